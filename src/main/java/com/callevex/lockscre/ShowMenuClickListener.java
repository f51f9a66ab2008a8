/*
 * Click handler that opens the change-PIN activity's forgot-password dialog.
 */
package com.callevex.lockscre;

import android.view.View;

class ShowMenuClickListener implements android.view.View.OnClickListener {
    final Changepincode changePinActivity;

    ShowMenuClickListener(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public void onClick(View view)
    {
        changePinActivity.showForgotPasswordDialog();
    }
}
