// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

/** The size, in pixels, and the scale of the page that a layout loads into. */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
