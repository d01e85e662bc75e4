/*
 * Launches the app and prints every view in its window's tree that carries a string tag, depth
 * first: the tag, the view's class, a TextView's text and whether the view is shown.
 */
package b4a.HealthyHairApp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app in its host and prints the screen that it shows (mvn -B test -Dtest=StartApp). */
public class StartApp extends AppTest {
	@Test
	public void start() throws Exception {
		print(launch().getWindow().getDecorView());
	}

	static void print(View v) {
		if (v.getTag() instanceof String)
			System.out.println(v.getTag() + " (" + v.getClass().getSimpleName() + ")"
					+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
					+ (v.isShown() ? " visible" : " hidden"));
		// Children are visited whatever their parent's tag, so named views under untagged
		// containers still print.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
