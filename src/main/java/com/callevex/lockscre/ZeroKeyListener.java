/*
 * Click handler for the 0 key. It writes "0" into the given field and hands that text to
 * PinKeypad.onDigitEntered, which appends it to the shared buffer.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

class ZeroKeyListener implements android.view.View.OnClickListener {

	final PinKeypad pinPad;
	private final EditText digitField;
	private final Activity activity;
	
	
	ZeroKeyListener(PinKeypad pinkeypad, EditText editText, Activity activity2)
    {
        pinPad = pinkeypad;
        this.digitField = editText;
        this.activity = activity2;
    }
	
	@Override
	public void onClick(View v) {
		// Only this key clears every compound drawable from the pin field before the digit is
		// entered.
		pinPad.pinField
				.setCompoundDrawables(null, null, null, null);
		// The field given by bindKeys is the pin field, so onDigitEntered right away replaces this
		// single digit with the full buffer.
		digitField.setText("0");
		pinPad.onDigitEntered(digitField.getText().toString(), activity);
	}

	
}
