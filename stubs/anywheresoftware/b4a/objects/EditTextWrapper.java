// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** An edit text; raises <event>_textchanged(old, new) where the module has that sub. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
	public static final int INPUT_TYPE_PHONE = InputType.TYPE_CLASS_PHONE;

	public void Initialize(BA ba, String eventName) {
		initialize(ba, new EditText(ba.context), eventName);
	}

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String event = eventName + "_textchanged";
		if (ba.subExists(event))
			getObject().addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(getObject(), event, old, s.toString());
				}
			});
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
