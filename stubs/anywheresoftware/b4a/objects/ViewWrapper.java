// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A view and its events: <event>_click and <event>_longclick, wired only where the module has that sub. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Wraps a view that the code makes, with an id of its own, and wires its events. */
	protected void initialize(BA ba, T view, String eventName) {
		view.setId(++lastId);
		setObject(view);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	public void innerInitialize(final BA ba, final String eventName) {
		final T view = getObject();
		if (ba.subExists(eventName + "_click"))
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			view.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
	}

	/** A hidden view keeps its place and size. */
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getHeight();
	}
}
