// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
