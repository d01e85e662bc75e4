// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads a layout: B4A's .bal files are not here, so each layout is res/layout/<name in lower case>.xml, an
 * AbsoluteLayout in dip for a 320 x 480 page whose named views carry their B4A name in android:tag.
 */
public class LayoutBuilder {
	private static double rate = 0.3;
	private static LayoutValues page;

	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	/** Inflates the layout into parent, binds each named view to the module's variable, where it has one, and to its subs, then runs its designer script. */
	public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
		String name = file.toLowerCase(BA.cul);
		Context c = ba.context;
		View root = LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, false);
		parent.addView(root, new AbsoluteLayout.LayoutParams(parent.getWidth(), parent.getHeight(), 0, 0));
		Map<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		bind(root, ba, views);
		page = new LayoutValues();
		page.Width = parent.getWidth();
		page.Height = parent.getHeight();
		page.Scale = Common.Density;
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, root, page, Collections.emptyMap(), views, page.Width, page.Height, page.Scale);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(View v, BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getTag() instanceof String) {
			String name = ((String) v.getTag()).toLowerCase(BA.cul);
			ViewWrapper w;
			try {
				w = (ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity);
			} catch (NoSuchFieldException e) {
				w = new ViewWrapper(); // a view that the module has no variable for still raises its events
			}
			w.setObject(v);
			w.innerInitialize(ba, name);
			views.put(name, new ViewWrapperAndAnchor(v));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}

	public static void setScaleRate(double value) {
		rate = value;
	}

	/** Auto-scale: each view grows or shrinks by 1 + rate * ((page width + height) / (320 + 480 dip) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + rate * ((page.Width + page.Height) / (800.0 * page.Scale) - 1);
		// Only position and size change here; B4A's AutoScaleAll also scales the text size of
		// views that show text.
		for (ViewWrapperAndAnchor vw : views.values()) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vw.view.getLayoutParams();
			lp.x = (int) Math.round(lp.x * scale);
			lp.y = (int) Math.round(lp.y * scale);
			lp.width = (int) Math.round(lp.width * scale);
			lp.height = (int) Math.round(lp.height * scale);
			vw.view.setLayoutParams(lp);
		}
	}
}
