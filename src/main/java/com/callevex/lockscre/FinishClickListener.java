/*
 * Close handler for the forgot-password dialog. It finishes the change-PIN activity and the
 * designdemo MainActivity when that instance is set, then dismisses the dialog.
 */
package com.callevex.lockscre;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final Changepincode changePinActivity;
	
	FinishClickListener(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }
	@Override
	public void onClick(View view) {
		changePinActivity.finish();
	    if(com.dalvanex.designdemo.MainActivity.instance!=null)
	            com.dalvanex.designdemo.MainActivity.instance.finish();
	    changePinActivity.forgotDialog.dismiss();
	}
	
}
