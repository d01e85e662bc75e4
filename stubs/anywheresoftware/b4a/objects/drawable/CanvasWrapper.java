// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	/**
	 * BitmapWrapper has no members in this stub, unlike B4A's Bitmap, which offers Initialize,
	 * GetPixel, Width and Height.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
