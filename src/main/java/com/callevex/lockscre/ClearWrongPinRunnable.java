/*
 * Delayed task that empties the shared pinBuffer and the pin field after too many digits have been
 * entered.
 */
package com.callevex.lockscre;

class ClearWrongPinRunnable implements Runnable {
    
	final PinKeypad pinPad;
	ClearWrongPinRunnable(PinKeypad pin)
    {
        this.pinPad = pin;
    }

	@Override
	public void run() {
		PinKeypad.pinBuffer = "";
		pinPad.pinField.setText("");
	}

}
