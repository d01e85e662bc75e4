/*
 * Drives a client-details screen. It loads the layCliente layout and lets the user type a client's
 * surname, name and contact fields. It saves them as an eight-line cliente.txt under the internal
 * Clienti/<surname>_<name> folder, and it can reload, search for, delete one or delete all such
 * folders. The Android lifecycle methods forward into a BA runtime object, processBA, which is
 * created once per process and raises named events such as activity_create and btnmenunext_click
 * into the static underscore methods; those methods act on the live instance through mostCurrent.
 * Actions that wait on a dialog or a file listing run as resumable state machines: they return at
 * each WaitFor and continue when the answer arrives. Client and visit values are shared with other
 * screens through main._hairclient and main._hairvisit.
 */
package b4a.HealthyHairApp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actcliente extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static event method reads it, so those methods act on
	 * whichever instance is current.
	 */
	public static actcliente mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout; it is
	 * reset in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that onPause left behind while it was not finishing; a later onCreate finishes it,
     * so at most one old instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but does not mark the activity paused or drop
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Written by _saveclient and read by the next-button flow to decide whether the privacy
     * warning is needed.
     */
    public static boolean _hassensitivedata;
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist; null means
     * the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ButtonWrapper _btnmenunext = null;
    public ButtonWrapper _btnmenuprev = null;
    public B4XViewWrapper.XUI _xui = null;
    public EditTextWrapper _edtcognome = null;
    public EditTextWrapper _edtnome = null;
    public EditTextWrapper _edtcomune = null;
    public EditTextWrapper _edtemail = null;
    public EditTextWrapper _edteta = null;
    public EditTextWrapper _edtprofessione = null;
    public EditTextWrapper _edttelefono = null;
    public ImageViewWrapper _imgdelete = null;
    public PanelWrapper _pnlfinder = null;
    public ImageViewWrapper _imgclean = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkgdpr = null;
    public ImageViewWrapper _imglastvisit = null;
    public LabelWrapper _lblultimavisita = null;
    public ListViewWrapper _searchresultslist = null;
    public EditTextWrapper _searchedittext = null;
    /**
     * Client folder names gathered by the find action; _filterclients reads this list to fill the
     * result list.
     */
    public List _clientnames = null;
    public main _main = null;
    public actcondizionicapello _actcondizionicapello = null;
    public actcondizionicuoio _actcondizionicuoio = null;
    public actfrequenzalavaggi _actfrequenzalavaggi = null;
    public actinestetismicuoio _actinestetismicuoio = null;
    public actinestetismicapelli _actinestetismicapelli = null;
    public actcadutacapelli _actcadutacapelli = null;
    public actprodotticonsigliati _actprodotticonsigliati = null;
    public starter _starter = null;

	@Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so it is built only for the first instance in the process, and the
		// display density is stored once alongside it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.HealthyHairApp", "b4a.HealthyHairApp.actcliente");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actcliente).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title bar is removed before setContentView, because requestFeature must be called
        // before content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the previous activity BA so that events cannot reach a stale layout before
        // afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is queued here after 5 ms; on
        // false, this method does not queue it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
		}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its measured size into the layout
	 * params and runs afterFirstLayout once. It gives up if afterFirstLayout is already true or no
	 * instance is current.
	 */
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
			// Copies the measured size into the params, so the params hold concrete values instead
			// of the ones set before layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
		/**
		 * Builds the activity-level BA on the laid-out view, initializes the globals, then raises
		 * activity_create and activity_resume in that order. The check against mostCurrent skips
		 * all of this for an instance that has already been replaced.
		 */
		private void afterFirstLayout() {
			if (this != mostCurrent)
				return;
            // The activity BA is tied to this instance's layout, while the process BA keeps only a
            // weak reference to it, so a destroyed instance can still be collected.
            activityBA = new BA(this, layout, processBA, "b4a.HealthyHairApp", "b4a.HealthyHairApp.actcliente");
			
            processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only in shell mode are SHELL and CREATE raised and the activity wrapper rebuilt.
            if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst)
					processBA.raiseEvent2(null, true, "SHELL", false);
		    	processBA.raiseEvent2(null, true, "CREATE", true, "b4a.HealthyHairApp.actcliente", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		    	_activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals and then activity globals must run before activity_create, since
            // _activity_create uses the wrappers that _globals creates.
            initializeProcessGlobals();		
            initializeGlobals();
            
            BA.LogInfo("** Activity (actcliente) Create " + (isFirst ? "(first time)" : "") + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		    // Cleared after the first create so that later instances receive false.
		    isFirst = false;
		    // If mostCurrent changed while activity_create ran, this instance stops here and no
		    // resume is raised for it.
		    if (this != mostCurrent)
		    	return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actcliente) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
            // rebuilt with the items added during create; failures are only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
		/**
		 * Items gathered here become real menu entries in onCreateOptionsMenu; the list is created
		 * on first use.
		 */
		@Override
		public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
		@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
	        try {
	            // The home button is enabled only when an activity_actionbarhomeclick handler
	            // exists; reflection keeps the call away from APIs that lack it.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        // A hook that returns true takes over menu creation.
	        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	            return true;
			// No menu is shown when no items were added.
			if (menuItems == null)
				return false;
			for (B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				// Clicks raise <eventname>_click in lower case; for example, an item with event
				// name Mnu raises mnu_click.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
			return true;
		}   
		@Override
		 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The home button is raised as activity_actionbarhomeclick. Every other item falls
            // through to the default handling.
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            else
                return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            // Hooks see the menu before each display, and the method returns true so the menu is
            // always shown.
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
        }
	 protected void onStart() {
		 super.onStart();
         processBA.runHook("onstart", this, null);
	}
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class; StartActivity takes this kind of value to open a screen, as this
     * file does with the other screens' getObject.
     */
    public static Class<?> getObject() {
		return actcliente.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The handler lookup is done once and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is handled in a posted runnable and reported as
			// consumed at once, so the keypress event runs only after onKeyDown has returned.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised at once; a false result lets the default handling run.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity here, because the original event was already consumed; on
		 * other keys, it returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Follows the same rule as keypress: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the intent that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause before afterFirstLayout has built _activity, or when another
        // instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actcliente) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actcliente) Pause event (activity is not paused). **");
        // UserClosed is isFinishing: true when the activity is finishing, false when it is only
        // moving to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes any pending ResumeMessage do nothing until onResume sets
            // it again.
            mostCurrent = null;
        }
        // Kept only when the activity is not finishing, so that the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that the next onCreate has no instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting lets the resume event run after onResume has returned.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after a later resume, but only if the activity it was posted for is
     * still current; a stale message does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actcliente) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the runtime first and then to the hooks, which receive only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to recreate the view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			// Each permission raises activity_permissionresult with its name and the granted flag.
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            // Sent through the cross-thread path as one event per entry, so three permissions
            // raise three events.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
		}
			
	}

/**
 * Process globals are initialized through main's initializeProcessGlobals, found by reflection
 * from the package name; any failure is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Loads the layout, then sets the keyboards: digits for age, a phone pad for telephone and text
 * for the rest. The delete icon stays hidden until _loadclient finds a saved client.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layCliente",mostCurrent.activityBA);
mostCurrent._edtcognome.setInputType(mostCurrent._edtcognome.INPUT_TYPE_TEXT);
mostCurrent._edtnome.setInputType(mostCurrent._edtnome.INPUT_TYPE_TEXT);
mostCurrent._edtcomune.setInputType(mostCurrent._edtcomune.INPUT_TYPE_TEXT);
mostCurrent._edtemail.setInputType(mostCurrent._edtemail.INPUT_TYPE_TEXT);
mostCurrent._edteta.setInputType(mostCurrent._edteta.INPUT_TYPE_NUMBERS);
mostCurrent._edtprofessione.setInputType(mostCurrent._edtprofessione.INPUT_TYPE_TEXT);
mostCurrent._edttelefono.setInputType(mostCurrent._edttelefono.INPUT_TYPE_PHONE);
mostCurrent._imgdelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs the next-button flow as a resumable sub, which returns at each dialog and continues when
 * the answer arrives.
 */
public static void  _btnmenunext_click() throws Exception{
new ResumableSub_btnMenuNext_Click(null).resume(processBA, null);
}
/**
 * Case 1 checks that surname and name are filled, 13 saves, 16 to 24 handle the privacy warning,
 * 27 to 33 ask whether to continue, and 37 resets the visit and opens actcondizionicuoio.
 * _blnprosegui carries the decision from one step to the next.
 */
public static class ResumableSub_btnMenuNext_Click extends BA.ResumableSub {
public ResumableSub_btnMenuNext_Click(b4a.HealthyHairApp.actcliente parent) {
this.parent = parent;
}
b4a.HealthyHairApp.actcliente parent;
boolean _blnprosegui = false;
Object _objresponse = null;
String _strcampimancanti = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_blnprosegui = false;
_objresponse = new Object();
if (true) break;

case 1:
this.state = 12;
// Either field being blank after trimming, for example a surname of two spaces, leads to the
// missing-field message.
if (parent.mostCurrent._edtcognome.getText().trim().equals("") || parent.mostCurrent._edtnome.getText().trim().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strcampimancanti = "";
if (true) break;

case 4:
this.state = 11;
// Picks the label: both blank gives "Cognome e Nome", only the surname blank gives "Cognome", and
// otherwise only the name is missing.
if (parent.mostCurrent._edtcognome.getText().trim().equals("") && parent.mostCurrent._edtnome.getText().trim().equals("")) { 
this.state = 6;
}else if(parent.mostCurrent._edtcognome.getText().trim().equals("")) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_strcampimancanti = "Cognome e Nome";
 if (true) break;

case 8:
this.state = 11;
_strcampimancanti = "Cognome";
 if (true) break;

case 10:
this.state = 11;
_strcampimancanti = "Nome";
 if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Il campo "+_strcampimancanti+" è obbligatorio."),BA.ObjectToCharSequence("Healthy Hair"));
// No WaitFor is registered before this return, so nothing resumes the sub and the flow ends after
// the message.
if (true) return ;
 if (true) break;

case 12:
this.state = 13;
// Reached when both fields are filled.
_blnprosegui = true;
 if (true) break;

case 13:
this.state = 35;
// A true save goes straight to case 35 with _blnprosegui true. False is returned only when
// sensitive fields are filled without consent, so the test in case 16 holds on this path.
if (_saveclient()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 25;
if (_hassensitivedata && parent.mostCurrent._chkgdpr.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_objresponse = parent.mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Sono stati inseriti dati potenzialmenti sensibili e non è stato dato il consenso alla privacy."),BA.ObjectToCharSequence("Healty Hair"),"Ok","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
// Waits for the dialog's msgbox_result; the sub resumes in case 39 with the button code in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _objresponse);
this.state = 39;
return;
case 39:
this.state = 19;
_result = (Integer) result[0];
;
if (true) break;

case 19:
this.state = 24;
// Only a positive answer keeps _blnprosegui true; any other result stops the flow.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
_blnprosegui = true;
 if (true) break;

case 23:
this.state = 24;
_blnprosegui = false;
 if (true) break;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = 34;
// After a positive answer to the warning, the user is asked again whether to go on without the
// data: Si continues, while Annulla or No stops.
if (_blnprosegui) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_objresponse = parent.mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Vuoi proseguire senza inserire i tuoi dati ?"),BA.ObjectToCharSequence("Healty Hair (in attesa ...)"),"Si","Annulla","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _objresponse);
this.state = 40;
return;
case 40:
this.state = 28;
_result = (Integer) result[0];
;
if (true) break;

case 28:
this.state = 33;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
_blnprosegui = true;
 if (true) break;

case 32:
this.state = 33;
_blnprosegui = false;
 if (true) break;

case 33:
this.state = 34;
;
 if (true) break;

case 34:
this.state = 35;
;
 if (true) break;

case 35:
this.state = 38;
// Continuing resets the five visit scores before opening actcondizionicuoio, so the next screens
// start from 0.
if (_blnprosegui) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
main._hairvisit.CadutaCapelli = 0;
main._hairvisit.CondizioniCapello = 0;
main._hairvisit.CondizioniCuoio = 0;
main._hairvisit.FrequenzaLavaggi = 0;
main._hairvisit.ProdottoUsato = 0;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,parent.mostCurrent._actcondizionicuoio.getObject());
 if (true) break;

case 38:
this.state = -1;
;
if (true) return ;
 if (true) break;
            }
        }
    }
}
public static String  _btnmenuprev_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
return "";
}
/**
 * Before the find panel has been opened, the result list is not initialized and typing filters
 * nothing.
 */
public static String  _edtsearch_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._searchresultslist.IsInitialized()) { 
_filterclients(_newtext);
 };
return "";
}
/**
 * Recreates every view wrapper and the name list for the current instance; it runs on each create,
 * before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._btnmenunext = new ButtonWrapper();
mostCurrent._btnmenuprev = new ButtonWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._edtcognome = new EditTextWrapper();
mostCurrent._edtnome = new EditTextWrapper();
mostCurrent._edtcomune = new EditTextWrapper();
mostCurrent._edtemail = new EditTextWrapper();
mostCurrent._edteta = new EditTextWrapper();
mostCurrent._edtprofessione = new EditTextWrapper();
mostCurrent._edttelefono = new EditTextWrapper();
mostCurrent._imgdelete = new ImageViewWrapper();
mostCurrent._pnlfinder = new PanelWrapper();
mostCurrent._imgclean = new ImageViewWrapper();
mostCurrent._chkgdpr = new CompoundButtonWrapper.CheckBoxWrapper();
// Cleared on every activity create and at the start of each _saveclient.
_hassensitivedata = false;
mostCurrent._imglastvisit = new ImageViewWrapper();
mostCurrent._lblultimavisita = new LabelWrapper();
mostCurrent._searchresultslist = new ListViewWrapper();
mostCurrent._searchedittext = new EditTextWrapper();
mostCurrent._clientnames = new List();
return "";
}
/**
 * Clears the form, hides the last-visit label and icons, and zeroes the shared visit scores;
 * main._hairclient is left as it is.
 */
public static String  _imgclean_click() throws Exception{
mostCurrent._edtcognome.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtnome.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtprofessione.setText(BA.ObjectToCharSequence(""));
mostCurrent._edteta.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtcomune.setText(BA.ObjectToCharSequence(""));
mostCurrent._edttelefono.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtemail.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblultimavisita.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imglastvisit.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
main._hairvisit.CadutaCapelli = 0;
main._hairvisit.CondizioniCapello = 0;
main._hairvisit.CondizioniCuoio = 0;
main._hairvisit.FrequenzaLavaggi = 0;
main._hairvisit.ProdottoUsato = 0;
return "";
}
/**
 * Asks for confirmation, then removes the folder named after the surname and name currently in the
 * form.
 */
public static void  _imgdelete_click() throws Exception{
new ResumableSub_imgDelete_Click(null).resume(processBA, null);
}
public static class ResumableSub_imgDelete_Click extends BA.ResumableSub {
public ResumableSub_imgDelete_Click(b4a.HealthyHairApp.actcliente parent) {
this.parent = parent;
}
b4a.HealthyHairApp.actcliente parent;
String _strdirname = "";
Object _objresponse = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_strdirname = "";
_objresponse = new Object();
// The folder name comes from the fields as typed now: Rossi and Mario give Rossi_Mario, matching
// the name that _saveclient uses.
_strdirname = parent.mostCurrent._edtcognome.getText()+"_"+parent.mostCurrent._edtnome.getText();
_objresponse = parent.mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Vuoi eliminare il cliente "+parent.mostCurrent._edtcognome.getText()+" "+parent.mostCurrent._edtnome.getText()+" ?"),BA.ObjectToCharSequence("Healthy Hair"),"Si","Annulla","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _objresponse);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only Si deletes; Annulla or No end the sub without any change.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The two files are removed first so the folder is empty when it is deleted with an empty file
// name.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/"+_strdirname,"visita.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/"+_strdirname,"cliente.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/"+_strdirname,"");
// Clears the form afterwards so the deleted client is no longer shown.
_imgclean_click();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cliente eliminato"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 4:
this.state = -1;
;
if (true) return ;
 if (true) break;
            }
        }
    }
}
/**
 * A long click deletes every client folder after confirmation, using the same per-folder steps as
 * the single delete.
 */
public static void  _imgdelete_longclick() throws Exception{
new ResumableSub_imgDelete_LongClick(null).resume(processBA, null);
}
public static class ResumableSub_imgDelete_LongClick extends BA.ResumableSub {
public ResumableSub_imgDelete_LongClick(b4a.HealthyHairApp.actcliente parent) {
this.parent = parent;
}
b4a.HealthyHairApp.actcliente parent;
String _strdir = "";
String _strdirclienti = "";
Object _objresponse = null;
boolean _blnprosegui = false;
int _result = 0;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_strdir = "";
_strdirclienti = "";
_objresponse = new Object();
_blnprosegui = false;
_objresponse = parent.mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Vuoi cancellare tutti dati dei clienti e delle visite ?"),BA.ObjectToCharSequence("Healty Hair"),"Si","Annulla","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _objresponse);
this.state = 14;
return;
case 14:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_blnprosegui = true;
 if (true) break;

case 5:
this.state = 6;
_blnprosegui = false;
 if (true) break;

case 6:
this.state = 13;
if (_blnprosegui) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_strdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/";
// ListFilesAsync answers through the complete event; the sub resumes in case 15 with the success
// flag and the list.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.ListFilesAsync(processBA,_strdir));
this.state = 15;
return;
case 15:
this.state = 9;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
// A failed listing hands an uninitialized list: it counts as no entries.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
_files.Initialize();
 };
;
 if (true) break;

case 9:
this.state = 12;
step = 1;
// Loop bounds: with three entries limit is 2 and _i runs 0, 1, 2. With none, limit is -1 and
// the body is skipped.
limit = _files.getSize()-1;
_i = 0;
this.state = 16;
if (true) break;

case 16:
this.state = 12;
// Ascending loop test; step is always 1 here, so only the first half of the condition applies.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 11;
if (true) break;

case 17:
this.state = 16;
_i = _i + step;
if (true) break;

case 11:
this.state = 17;
// Each listed name is treated as a client folder that holds visita.txt and cliente.txt.
_strdirclienti = BA.ObjectToString(_files.Get(_i));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/"+_strdirclienti,"visita.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/"+_strdirclienti,"cliente.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/"+_strdirclienti,"");
 if (true) break;

case 12:
this.state = 13;
// Runs whether or not anything was deleted, clearing the form and the visit scores.
_imgclean_click();
 if (true) break;

case 13:
this.state = -1;
;
if (true) return ;
 if (true) break;
            }
        }
    }
}
/**
 * Collects the client folder names, then builds a search box and a result list inside pnlfinder
 * and shows the panel.
 */
public static void  _imgfind_click() throws Exception{
new ResumableSub_imgFind_Click(null).resume(processBA, null);
}
public static class ResumableSub_imgFind_Click extends BA.ResumableSub {
public ResumableSub_imgFind_Click(b4a.HealthyHairApp.actcliente parent) {
this.parent = parent;
}
b4a.HealthyHairApp.actcliente parent;
String _strdir = "";
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_strdir = "";
_strdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Clienti/";
// Emptied at each open so that names from an earlier listing do not repeat.
parent.mostCurrent._clientnames.Initialize();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.ListFilesAsync(processBA,_strdir));
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 1:
this.state = 4;
// A failed listing or an empty Clienti folder shows the message; no WaitFor follows the return, so
// the panel is not built.
if (anywheresoftware.b4a.keywords.Common.Not(_success) || _files.getSize()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Nessun cliente trovato."),BA.ObjectToCharSequence("Healthy Hair"));
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
;
// Sorted ascending so the list shows clients in name order.
_files.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 5:
this.state = 8;
step = 1;
limit = _files.getSize()-1;
_i = 0;
this.state = 10;
if (true) break;

case 10:
this.state = 8;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 7;
if (true) break;

case 11:
this.state = 10;
_i = _i + step;
if (true) break;

case 7:
this.state = 11;
parent.mostCurrent._clientnames.Add(_files.Get(_i));
 if (true) break;

case 8:
this.state = -1;
;
// Earlier search views are removed first, so opening the finder again does not stack a second box
// and list.
parent.mostCurrent._pnlfinder.RemoveAllViews();
// The event prefix edtSearch routes typing to _edtsearch_textchanged, and lvClienti below routes
// taps to _lvclienti_itemclick.
parent.mostCurrent._searchedittext.Initialize(mostCurrent.activityBA,"edtSearch");
parent.mostCurrent._searchedittext.setHint("Cerca per cognome o nome...");
parent.mostCurrent._searchedittext.setTextSize(16);
parent.mostCurrent._searchedittext.setInputType(parent.mostCurrent._searchedittext.INPUT_TYPE_TEXT);
// The box has 5 dip margins and is 45 dip high. The list starts at 55 dip and is 60 dip shorter
// than the panel, so a 400 dip panel gives a 340 dip list.
parent.mostCurrent._pnlfinder.AddView(parent.mostCurrent._searchedittext.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),parent.mostCurrent._pnlfinder.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(45));
parent.mostCurrent._searchresultslist.Initialize(mostCurrent.activityBA,"lvClienti");
parent.mostCurrent._searchresultslist.getSingleLineLayout().Label.setTextSize(18);
parent.mostCurrent._searchresultslist.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._searchresultslist.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
parent.mostCurrent._pnlfinder.AddView(parent.mostCurrent._searchresultslist.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(55),parent.mostCurrent._pnlfinder.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10),parent.mostCurrent._pnlfinder.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
// An empty filter lists every usable name.
_filterclients("");
parent.mostCurrent._pnlfinder.SetVisibleAnimated(300,anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;
            }
        }
    }
}
public static String  _imglastvisit_click() throws Exception{
// Loads the visit for the names last put into main._hairclient by _loadclient or _saveclient, not
// the fields on screen, then opens actprodotticonsigliati.
_loadvisit(main._hairclient.LastName+"_"+main._hairclient.FirstName);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._actprodotticonsigliati.getObject());
return "";
}
/**
 * Fills the form from Clienti/<dirname>/cliente.txt. Its eight lines are surname, name,
 * profession, age, town, phone, e-mail and last-visit date, with "_" standing for an empty field.
 */
public static String  _loadclient(String _dirname) throws Exception{
anywheresoftware.b4a.objects.collections.List _listwrapper = null;
_listwrapper = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname+"/cliente.txt")) { 
_listwrapper = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname+"/cliente.txt");
// A file shorter than eight lines shows an error and returns before any field changes, so the
// finder panel also stays as it was.
if (_listwrapper.getSize()<8) { 
anywheresoftware.b4a.keywords.Common.LogImpl("57012360","ERRORE: cliente.txt ha solo "+BA.NumberToString(_listwrapper.getSize())+" righe (servono 8)",0);
mostCurrent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("File cliente corrotto o incompleto."),BA.ObjectToCharSequence("Healthy Hair"));
if (true) return "";
 };
// A "_" line gives an empty field; the shared client name is updated only when a real value is
// present.
if (_listwrapper.Get(0)!= null && _listwrapper.Get(0).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtcognome.setText(BA.ObjectToCharSequence(_listwrapper.Get(0)));
main._hairclient.LastName = BA.ObjectToString(_listwrapper.Get(0));
 }else {
mostCurrent._edtcognome.setText(BA.ObjectToCharSequence(""));
 };
if (_listwrapper.Get(1)!= null && _listwrapper.Get(1).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtnome.setText(BA.ObjectToCharSequence(_listwrapper.Get(1)));
main._hairclient.FirstName = BA.ObjectToString(_listwrapper.Get(1));
 }else {
mostCurrent._edtnome.setText(BA.ObjectToCharSequence(""));
 };
if (_listwrapper.Get(2)!= null && _listwrapper.Get(2).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtprofessione.setText(BA.ObjectToCharSequence(_listwrapper.Get(2)));
 }else {
mostCurrent._edtprofessione.setText(BA.ObjectToCharSequence(""));
 };
if (_listwrapper.Get(3)!= null && _listwrapper.Get(3).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edteta.setText(BA.ObjectToCharSequence(_listwrapper.Get(3)));
 }else {
mostCurrent._edteta.setText(BA.ObjectToCharSequence(""));
 };
if (_listwrapper.Get(4)!= null && _listwrapper.Get(4).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtcomune.setText(BA.ObjectToCharSequence(_listwrapper.Get(4)));
 }else {
mostCurrent._edtcomune.setText(BA.ObjectToCharSequence(""));
 };
if (_listwrapper.Get(5)!= null && _listwrapper.Get(5).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edttelefono.setText(BA.ObjectToCharSequence(_listwrapper.Get(5)));
 }else {
mostCurrent._edttelefono.setText(BA.ObjectToCharSequence(""));
 };
if (_listwrapper.Get(6)!= null && _listwrapper.Get(6).equals("_")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtemail.setText(BA.ObjectToCharSequence(_listwrapper.Get(6)));
 }else {
mostCurrent._edtemail.setText(BA.ObjectToCharSequence(""));
 };
// Index 7 is checked only for null, so any value present shows the last-visit label and icon.
if (_listwrapper.Get(7)!= null) { 
mostCurrent._lblultimavisita.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblultimavisita.setText(BA.ObjectToCharSequence(" Ultima Visita ... "+BA.ObjectToString(_listwrapper.Get(7))));
mostCurrent._imglastvisit.setVisible(anywheresoftware.b4a.keywords.Common.True);
main._hairclient.DataUltimaVisita = BA.ObjectToString(_listwrapper.Get(7));
 }else {
mostCurrent._lblultimavisita.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imglastvisit.setVisible(anywheresoftware.b4a.keywords.Common.False);
main._hairclient.DataUltimaVisita = "";
 };
// The visit scores are loaded from the same folder, and the delete icon is shown only once a
// client has been loaded.
_loadvisit(_dirname);
mostCurrent._imgdelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Il cliente non è presente in archivio."),BA.ObjectToCharSequence("Healty Hair"),"Ok","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
 };
// Reached after a load or after the missing-file message, so the finder closes either way.
mostCurrent._pnlfinder.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
return "";
}
/**
 * The value is the raw folder name that _filterclients stored, for example Rossi_Mario, not the
 * displayed Rossi Mario.
 */
public static String  _lvclienti_itemclick(int _position,Object _value) throws Exception{
_loadclient(BA.ObjectToString(_value));
mostCurrent._pnlfinder.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _complete(boolean _success,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
}
/**
 * Rebuilds the result list from _clientnames. A name matches when it, or its form with spaces,
 * contains the filter, ignoring case; an empty filter matches every name.
 */
public static String  _filterclients(String _filter) throws Exception{
String _clientname = "";
String _displayname = "";
mostCurrent._searchresultslist.Clear();
_clientname = "";
_displayname = "";
{
final int step = 1;
final int limit = mostCurrent._clientnames.getSize()-1;
for (int _i = 0; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step) {
_clientname = BA.ObjectToString(mostCurrent._clientnames.Get(_i));
// empty or placeholder names are skipped
if (_clientname.equals("_") || _clientname.equals("") || _clientname.trim().equals("")) { 
 if (true) continue;
 };
// Example: the filter "rossi m" fails on "rossi_mario" but matches "rossi mario", so Rossi_Mario
// is listed as Rossi Mario.
if (_filter.equals("") || _clientname.toLowerCase().contains(_filter.toLowerCase()) || _clientname.replace("_"," ").toLowerCase().contains(_filter.toLowerCase())) { 
_displayname = _clientname.replace("_"," ");
mostCurrent._searchresultslist.AddSingleLine2(BA.ObjectToCharSequence(_displayname),_clientname);
 };
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads Clienti/<name>/visita.txt into main._hairvisit, in the order CadutaCapelli,
 * CondizioniCapello, CondizioniCuoio, FrequenzaLavaggi, ProdottoUsato. A missing file sets them
 * to 0; fewer than 5 lines leaves main._hairvisit unchanged.
 */
public static String  _loadvisit(String _dirname) throws Exception{
anywheresoftware.b4a.objects.collections.List _listwrapper = null;
_listwrapper = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname+"/visita.txt")) { 
_listwrapper = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname+"/visita.txt");
if (_listwrapper.getSize()<5) { 
anywheresoftware.b4a.keywords.Common.LogImpl("57077898","ERRORE: visita.txt ha solo "+BA.NumberToString(_listwrapper.getSize())+" righe (servono 5)",0);
if (true) return "";
 };
if (_listwrapper.Get(0)!= null) { 
// A line such as "3" becomes 3, and a line such as "2.7" is cut to 2 by the int cast.
main._hairvisit.CadutaCapelli = (int) (BA.ObjectToNumber(_listwrapper.Get(0)));
 }else {
main._hairvisit.CadutaCapelli = 0;
 };
if (_listwrapper.Get(1)!= null) { 
main._hairvisit.CondizioniCapello = (int) (BA.ObjectToNumber(_listwrapper.Get(1)));
 }else {
main._hairvisit.CondizioniCapello = 0;
 };
if (_listwrapper.Get(2)!= null) { 
main._hairvisit.CondizioniCuoio = (int) (BA.ObjectToNumber(_listwrapper.Get(2)));
 }else {
main._hairvisit.CondizioniCuoio = 0;
 };
if (_listwrapper.Get(3)!= null) { 
main._hairvisit.FrequenzaLavaggi = (int) (BA.ObjectToNumber(_listwrapper.Get(3)));
 }else {
main._hairvisit.FrequenzaLavaggi = 0;
 };
if (_listwrapper.Get(4)!= null) { 
main._hairvisit.ProdottoUsato = (int) (BA.ObjectToNumber(_listwrapper.Get(4)));
 }else {
main._hairvisit.ProdottoUsato = 0;
 };
 }else {
main._hairvisit.CadutaCapelli = 0;
main._hairvisit.CondizioniCapello = 0;
main._hairvisit.CondizioniCuoio = 0;
main._hairvisit.FrequenzaLavaggi = 0;
main._hairvisit.ProdottoUsato = 0;
 };
if (true) return "";
return "";
}
/**
 * Builds the eight-line client record from the form, fills main._hairclient and writes
 * cliente.txt. It returns false without writing when sensitive fields are filled and consent is
 * unchecked, and true after the write.
 */
public static boolean  _saveclient() throws Exception{
anywheresoftware.b4a.objects.collections.List _listwrapper = null;
long _utime = 0L;
String _datestring = "";
String _dirname = "";
_listwrapper = new anywheresoftware.b4a.objects.collections.List();
_hassensitivedata = anywheresoftware.b4a.keywords.Common.False;
// Sets the format used by DateTime.Date, so the saved date is day-month-year, which _loadclient
// later shows after "Ultima Visita".
DateTime.setDateFormat("dd-MM-yyyy");
_utime = DateTime.getNow();
_datestring = DateTime.Date(_utime);
_listwrapper.Initialize();
// Surname Rossi and name Mario give the folder Clienti/Rossi_Mario; with both fields blank the
// folder is Clienti/_.
_dirname = mostCurrent._edtcognome.getText()+"_"+mostCurrent._edtnome.getText();
// the lower-case result is not used, the directory keeps the typed case
_dirname.toLowerCase();
// The folder is made before the consent check, which is why the refusing branch below deletes it.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname);
// Each blank field is written as "_" so the file always has eight lines; only Rossi and Mario give
// Rossi, Mario, five "_" lines and the date.
if (mostCurrent._edtcognome.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edtcognome.getText());
main._hairclient.LastName = mostCurrent._edtcognome.getText();
 }else {
_listwrapper.Add("_");
main._hairclient.LastName = "";
 };
if (mostCurrent._edtnome.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edtnome.getText());
main._hairclient.FirstName = mostCurrent._edtnome.getText();
 }else {
_listwrapper.Add("_");
main._hairclient.FirstName = "";
 };
if (mostCurrent._edtprofessione.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edtprofessione.getText());
main._hairclient.Work = mostCurrent._edtprofessione.getText();
 }else {
_listwrapper.Add("_");
main._hairclient.Work = "";
 };
if (mostCurrent._edteta.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edteta.getText());
// Parsed as a double and truncated, so "42" gives 42.
main._hairclient.Age = (int)(Double.parseDouble(mostCurrent._edteta.getText()));
// Age, town, phone and e-mail mark the data as sensitive; surname, name and profession do not. The
// flag is cleared at the start of each save, so it only reflects the fields filled now.
_hassensitivedata = anywheresoftware.b4a.keywords.Common.True;
 }else {
_listwrapper.Add("_");
main._hairclient.Age = 0;
 };
if (mostCurrent._edtcomune.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edtcomune.getText());
main._hairclient.City = mostCurrent._edtcomune.getText();
_hassensitivedata = anywheresoftware.b4a.keywords.Common.True;
 }else {
_listwrapper.Add("_");
main._hairclient.City = "";
 };
if (mostCurrent._edttelefono.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edttelefono.getText());
main._hairclient.Phone = mostCurrent._edttelefono.getText();
_hassensitivedata = anywheresoftware.b4a.keywords.Common.True;
 }else {
_listwrapper.Add("_");
main._hairclient.Phone = "";
 };
if (mostCurrent._edtemail.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(mostCurrent._edtemail.getText());
main._hairclient.Email = mostCurrent._edtemail.getText();
_hassensitivedata = anywheresoftware.b4a.keywords.Common.True;
 }else {
_listwrapper.Add("_");
main._hairclient.Email = "";
 };
if (_datestring.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_listwrapper.Add(_datestring);
main._hairclient.DataUltimaVisita = _datestring;
 }else {
_listwrapper.Add("_");
main._hairclient.DataUltimaVisita = "";
 };
// sensitive data is only written once the privacy consent is checked
if (_hassensitivedata==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkgdpr.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
// Removes the folder made above when it is still empty.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Written only after the consent check passes, replacing any earlier record in the same folder.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Clienti/"+_dirname+"/cliente.txt",_listwrapper);
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
}
