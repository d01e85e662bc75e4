// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper {
	public static class XUI {
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
		public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

		public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", new CanvasWrapper.BitmapWrapper());
		}

		/**
		 * Shows the dialog and returns its sender, which raises msgbox_result with the button: positive -1, cancel -3,
		 * negative -2. An empty button text means no such button; a dialog closed without a button answers cancel.
		 */
		public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			final int[] answer = {DialogResponse_Cancel};
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					answer[0] = which;
				}
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message);
			if (positive.length() > 0)
				builder.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				builder.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				builder.setNegativeButton(negative, click);
			if (icon.IsInitialized())
				builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
			final AlertDialog dialog = builder.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					Msgbox.dialogs.remove(dialog);
					ba.raiseEvent(dialog, "msgbox_result", answer[0]);
				}
			});
			Msgbox.dialogs.add(dialog);
			dialog.show();
			return dialog;
		}
	}
}
