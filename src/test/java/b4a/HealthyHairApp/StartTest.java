/*
 * Runs the app under Robolectric and checks its screens. The first test covers the main screen's
 * Avanti button, the button's auto-scaled width and the client form it opens. The second checks
 * that each screen in SCREENS loads exactly one layout into its root.
 */
package b4a.HealthyHairApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
	@Test
	public void mainShowsItsLayoutAndOpensTheClientForm() throws Exception {
		launch();
		Button next = (Button) view("btnMenuNext");
		assertEquals("Avanti", next.getText().toString());
		View page = (View) next.getParent();
		// This uses the same formula as LayoutBuilder.scaleAll with rate 0.3, but divides by 800
		// without the density, so it matches only while Common.Density is 1, for a button laid out
		// 100 wide. For a 480 x 800 page, 1 + 0.3 * (1280 / 800 - 1) = 1.18, so the button should
		// be 118 pixels wide.
		double scale = 1 + 0.3 * ((page.getWidth() + page.getHeight()) / 800.0 - 1);
		assertEquals(Math.round(100 * scale), next.getWidth());
		click("btnMenuNext");
		actcliente form = open(next());
		// The form's field and the view found by its tag are the same object, because
		// LayoutBuilder.bind fills each _name field with the view whose tag matches that name.
		assertEquals(view("edtCognome"), form._edtcognome.getObject());
		assertEquals(InputType.TYPE_CLASS_NUMBER, form._edteta.getObject().getInputType());
		assertEquals(InputType.TYPE_CLASS_PHONE, form._edttelefono.getObject().getInputType());
		assertEquals(View.INVISIBLE, view("imgDelete").getVisibility());
	}

	@Test
	public void everyScreenOpensWithItsLayout() throws Exception {
		for (Class<?> screen : SCREENS) {
			ViewGroup content = open(new Intent(RuntimeEnvironment.getApplication(), screen)).findViewById(android.R.id.content);
			// The content holds the BALayout, and loadLayout adds the inflated AbsoluteLayout to
			// it, so a single child means the layout was loaded once.
			BALayout root = (BALayout) content.getChildAt(0);
			assertEquals(screen.getName(), 1, root.getChildCount());
			assertTrue(root.getChildAt(0) instanceof AbsoluteLayout);
		}
	}
}
