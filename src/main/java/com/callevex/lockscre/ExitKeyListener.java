/*
 * The exit key of the PIN keypad clears the static typed-PIN buffer and the visible field, then
 * hands Back to the activity.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.view.View;

class ExitKeyListener implements android.view.View.OnClickListener {

	final PinKeypad pinPad;
	private final Activity activity;

	ExitKeyListener(PinKeypad pinkeypad, Activity activity2)
    {
        pinPad = pinkeypad;
        this.activity = activity2;
    }

	@Override
	public void onClick(View view) {
		PinKeypad.pinBuffer = "";
		pinPad.pinField.setText("");
		activity.onBackPressed();
	}
}
