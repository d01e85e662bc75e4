// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

/** A panel whose views stand at absolute places. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** Fades the panel in or out over that many milliseconds. */
	public void SetVisibleAnimated(int duration, final boolean visible) {
		View panel = getObject();
		if (visible) {
			panel.setAlpha(0);
			setVisible(true);
		}
		panel.animate().alpha(visible ? 1 : 0).setDuration(duration).withEndAction(new Runnable() {
			public void run() {
				setVisible(visible);
			}
		});
	}
}
