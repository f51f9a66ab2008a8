/*
 * Delayed task that empties the shared pinBuffer and the keypad's pin field after a wrong PIN of
 * full length.
 */
package com.callevex.lockscre;

class ClearPinDelayRunnable implements Runnable {
	final PinKeypad pinPad;
	ClearPinDelayRunnable(PinKeypad pin)
    {
        pinPad = pin;
    }

	@Override
	public void run() {
		PinKeypad.pinBuffer = "";
		pinPad.pinField.setText("");
	}

}
