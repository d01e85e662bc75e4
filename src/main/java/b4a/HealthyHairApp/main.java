/*
 * Runs the app's launcher screen and holds the client and visit records that the other screens
 * read and write. Start-up follows the same measured-layout scheme as the visit screens. In
 * addition, afterFirstLayout fills process globals once and per-activity globals on each creation
 * before raising activity_create, so handlers find _hairclient, _hairvisit and _btnmenunext ready.
 * onPause and onResume keep mostCurrent and the paused state of processBA in step with the
 * lifecycle. The btnMenuNext click opens the actcliente form.
 */
package b4a.HealthyHairApp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so the records are made once per process and survive later
	 * creations of main.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Static, so values written by one screen stay visible to the others for the life of the
	 * process; _process_globals starts it empty.
	 */
	public static _hairclient _hairclient = null;
	public static _hairvisit _hairvisit = null;
	public ButtonWrapper _btnmenunext = null;
	public actcliente _actcliente = null;

	/** Type HairClient: the client on the form. */
	public static class _hairclient {
		public String LastName = "";
		public String FirstName = "";
		public String Work = "";
		public int Age;
		public String City = "";
		public String Phone = "";
		public String Email = "";
		public String DataUltimaVisita = "";
	}

	/** Type HairVisit: the values of the client's visit. */
	public static class _hairvisit {
		/**
		 * Visit values as integers, 0 by default; the form tests expect all zeros for a client
		 * with no visit file.
		 */
		public int CadutaCapelli;
		public int CondizioniCapello;
		public int CondizioniCuoio;
		public int FrequenzaLavaggi;
		public int ProdottoUsato;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.HealthyHairApp", "b4a.HealthyHairApp.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		processBA.setActivityPaused(true);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.HealthyHairApp", "b4a.HealthyHairApp.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Process globals come before the per-activity globals, and both come before
		// activity_create, so its handler never sees a null record or button.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
	}
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// A pause before the first layout, or of an instance already replaced, changes nothing.
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		processBA.setActivityPaused(true);
		// Cleared so static handlers and a pending WaitForLayout stop acting on a paused activity.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA exists only after afterFirstLayout has run; before that, afterFirstLayout
		// itself unpauses processBA.
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
		}
	}
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				actcliente._process_globals();
			} catch (Exception e) {
				// Wrapped unchecked because afterFirstLayout declares no exceptions; the flag is
				// already true, so a failed run is not retried.
				throw new RuntimeException(e);
			}
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
return "";
}
public static String  _btnmenunext_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actcliente.getObject());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._btnmenunext = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_hairclient = new b4a.HealthyHairApp.main._hairclient();
_hairvisit = new b4a.HealthyHairApp.main._hairvisit();
return "";
}
}
