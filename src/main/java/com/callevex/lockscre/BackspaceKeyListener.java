/*
 * Backspace handler for the PIN keypad. It drops the last character of the pin field and keeps the
 * shared pinBuffer in step with it.
 */
package com.callevex.lockscre;

import android.view.View;

class BackspaceKeyListener implements android.view.View.OnClickListener {

	final PinKeypad pinPad;

	BackspaceKeyListener(PinKeypad pinkeypad) {

		pinPad = pinkeypad;
	}

	@Override
	public void onClick(View view) {
		
		
		// On an empty field nothing happens.
		if (pinPad.pinField.length() > 0) {
			pinPad.pinField
					.getText()
					.delete(pinPad.pinField.length() - 1,
							pinPad.pinField.length());
			// The buffer is resynced so the next digit appends to the shortened text. Example:
			// "123" becomes "12", then pressing 4 gives "124".
			PinKeypad.pinBuffer = ((pinPad.pinField.getText().toString()));

		}
	}
}
