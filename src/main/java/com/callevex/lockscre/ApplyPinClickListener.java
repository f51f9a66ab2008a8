package com.callevex.lockscre;

import android.view.View;

class ApplyPinClickListener implements View.OnClickListener {
    final Changepincode changePinActivity;
    private final String password;

    ApplyPinClickListener(Changepincode changepincode, String s)
    {
        changePinActivity = changepincode;
        password = s;
    }

    @Override
    public void onClick(View view)
    {
        changePinActivity.startWorker(password);
        changePinActivity.forgotDialog.dismiss();
        changePinActivity.finish();
	if(com.dalvanex.designdemo.MainActivity.instance!=null)
            com.dalvanex.designdemo.MainActivity.instance.finish();
    }
}
