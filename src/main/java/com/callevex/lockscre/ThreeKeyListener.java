/*
 * Click handler for the 3 key. It writes "3" into the given field and hands that text to
 * PinKeypad.onDigitEntered, which appends it to the shared buffer.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

class ThreeKeyListener implements android.view.View.OnClickListener {

	final PinKeypad pinPad;
	private final EditText digitField;
	private final Activity activity;
	
	
	ThreeKeyListener(PinKeypad pinkeypad, EditText editText, Activity activity2)
    {
        pinPad = pinkeypad;
        this.digitField = editText;
        this.activity = activity2;
    }
	@Override 
	public void onClick(View v) {
		// The field given by bindKeys is the pin field, so onDigitEntered right away replaces this
		// single digit with the full buffer.
		digitField.setText("3");
		pinPad.onDigitEntered(digitField.getText().toString(),activity);
	}

}
