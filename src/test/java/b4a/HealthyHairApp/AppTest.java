/*
 * Base for the app's Robolectric tests: each test begins as if in a fresh process, then drives the
 * screens the way a user does. newProcess clears the static state of every screen, and open builds
 * the activity named by an intent and runs its delayed layout polls. The helpers find views by
 * tag, read dialogs and prepare client folders under the app's files directory. The controller
 * field always holds the last opened activity, which every view lookup uses.
 */
package b4a.HealthyHairApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts each test from the state of a new process and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Visit screens whose statics must also be reset; a screen missing here would keep its
	 * processBA and flags from an earlier test.
	 */
	static final Class<?>[] SCREENS = {actcondizionicuoio.class, actcondizionicapello.class, actcadutacapelli.class,
			actfrequenzalavaggi.class, actinestetismicuoio.class, actinestetismicapelli.class, actprodotticonsigliati.class};
	ActivityController<? extends Activity> controller;

	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : SCREENS)
			reset(c);
		reset(main.class);
		reset(actcliente.class);
		anywheresoftware.b4a.Msgbox.dialogs.clear();
	}

	private static void reset(Class<?> module) throws Exception {
		for (Field f : module.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				// Boolean statics go back to their initial values, isFirst true and the rest
				// false, and every other static goes to null; a static of another primitive type
				// would make set throw.
				f.set(null, f.getType() == boolean.class ? (Object) f.getName().equals("isFirst") : null);
			}
		}
	}

	/** Opens the activity of the intent and lets its first layout pass run. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T open(Intent intent) throws Exception {
		controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		// One second of looper time runs the 5 ms WaitForLayout polls, so the screen's layout is
		// loaded before the caller looks for views.
		idle();
		return (T) controller.get();
	}

	/** Starts the app from its launcher entry, as Android does. */
	main launch() throws Exception {
		return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("b4a.HealthyHairApp"));
	}

	/** The client form, reached from main's btnMenuNext. */
	actcliente form() throws Exception {
		launch();
		click("btnMenuNext");
		return open(next());
	}

	static Intent next() {
		// Takes the intent off the queue of started activities, so each call returns the next one,
		// and null once none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	View view(String tag) {
		return controller.get().getWindow().getDecorView().findViewWithTag(tag);
	}

	void click(String tag) {
		view(tag).performClick();
		idle();
	}

	void type(String tag, String text) {
		((EditText) view(tag)).setText(text);
	}

	String text(String tag) {
		return ((EditText) view(tag)).getText().toString();
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Presses a button of the dialog on screen: AlertDialog.BUTTON_POSITIVE, _NEUTRAL or _NEGATIVE. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static File clients() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Clienti");
	}

	static void write(String client, String file, String... lines) throws IOException {
		File dir = new File(clients(), client);
		dir.mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, file))) {
			w.write(String.join("\n", lines) + "\n");
		}
	}
}
