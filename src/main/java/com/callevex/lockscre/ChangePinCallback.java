package com.callevex.lockscre;

class ChangePinCallback implements PinCallback {
    final Changepincode changePinActivity;

    ChangePinCallback(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public void onPinCorrect()
    {
        Changepincode.closeLockScreen();
    }

    @Override
    public void onPinWrong()
    {
        Changepincode.closeLockScreen();
    }
}
