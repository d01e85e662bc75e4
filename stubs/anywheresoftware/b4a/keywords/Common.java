// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/** B4A's keywords. */
public class Common {
	public static float Density = 1;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;

	public static class Colors {
		public static final int Black = 0xFF000000;
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void LogImpl(String line, String text, int color) {
		Log.i("B4A", text);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Opens the activity through the module's current activity where there is one. */
	public static void StartActivity(BA ba, Object activity) {
		// Here the activity starts at once and must be given as a Class. B4A also takes the
		// module's name as a string and starts the activity only once the message queue is free.
		Activity current = ba.currentActivity();
		Context context = current != null ? current : BA.applicationContext;
		Intent intent = new Intent(context, (Class<?>) activity);
		if (current == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** The sub resumes when that sender raises that event, with the event's values. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sub, sender);
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}

		/** Each line of the file is an item. */
		public static List ReadList(String dir, String name) throws IOException {
			List list = new List();
			list.Initialize();
			try (BufferedReader reader = new BufferedReader(new FileReader(new java.io.File(dir, name)))) {
				for (String line = reader.readLine(); line != null; line = reader.readLine())
					list.Add(line);
			}
			return list;
		}

		/** Writes each item on a line of its own. */
		public static void WriteList(String dir, String name, List list) throws IOException {
			try (FileWriter writer = new FileWriter(new java.io.File(dir, name))) {
				for (int i = 0; i < list.getSize(); i++)
					writer.write(String.valueOf(list.Get(i)) + "\n");
			}
		}

		/** An empty name deletes the folder itself. */
		public static boolean Delete(String dir, String name) {
			return new java.io.File(dir, name).delete();
		}

		/** Raises complete(success, names) from the returned sender once the caller waits for it; a failed listing hands an uninitialized list. */
		public static Object ListFilesAsync(final BA ba, String dir) {
			final Object sender = new Object();
			final String[] names = new java.io.File(dir).list();
			final List files = new List();
			if (names != null) {
				files.Initialize();
				for (String n : names)
					files.Add(n);
			}
			BA.handler.post(new Runnable() {
				public void run() {
					ba.raiseEvent(sender, "complete", names != null, files);
				}
			});
			return sender;
		}
	}
}
