/*
 * When clicked, starts the change-PIN activity's worker with the stored email id. It then
 * dismisses that activity's forgotDialog, finishes the activity, and also finishes the designdemo
 * MainActivity when its static instance is set.
 */
package com.callevex.lockscre;

import android.view.View;

class ApplyPinClickListener implements View.OnClickListener {
    final Changepincode changePinActivity;
    private final String emailId;

    ApplyPinClickListener(Changepincode changepincode, String emailId)
    {
        changePinActivity = changepincode;
        this.emailId = emailId;
    }

    @Override
    public void onClick(View view)
    {
        changePinActivity.startWorker(emailId);
        changePinActivity.forgotDialog.dismiss();
        changePinActivity.finish();
	// The static instance may be null, so it is finished only when set.
	if(com.dalvanex.designdemo.MainActivity.instance!=null)
            com.dalvanex.designdemo.MainActivity.instance.finish();
    }
}
