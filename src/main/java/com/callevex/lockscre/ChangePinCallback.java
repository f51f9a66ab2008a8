/*
 * Home-key callback for the change-PIN screen. Both a short and a long home press close the lock
 * screen through the static Changepincode.closeLockScreen.
 */
package com.callevex.lockscre;

class ChangePinCallback implements PinCallback {
    final Changepincode changePinActivity;

    ChangePinCallback(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public void onHomePressed()
    {
        Changepincode.closeLockScreen();
    }

    @Override
    public void onHomeLongPressed()
    {
        Changepincode.closeLockScreen();
    }
}
