/*
 * Click handler that asks the change-PIN activity to show its overflow menu anchored at the
 * clicked view.
 */
package com.callevex.lockscre;

import android.view.View;

class ChangePinClickListener implements View.OnClickListener {
    final Changepincode changePinActivity;

    ChangePinClickListener(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public void onClick(View view)
    {
        changePinActivity.showOverflowMenu(view);
    }
}
