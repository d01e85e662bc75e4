// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

/** The runtime's open dialogs. */
public class Msgbox {
	public static boolean isDismissing;
	public static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	/** Closes every open dialog. */
	public static void dismiss(boolean force) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(dialogs))
			d.dismiss();
		dialogs.clear();
	}
}
