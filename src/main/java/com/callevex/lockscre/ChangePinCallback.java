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
        Changepincode.restartPreview();
    }

    @Override
    public void onPinWrong()
    {
        Changepincode.restartPreview();
    }
}
