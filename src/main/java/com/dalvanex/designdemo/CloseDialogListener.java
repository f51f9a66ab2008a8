/*
 * Click handler that dismisses the main activity's camera dialog, reading that dialog from the
 * activity when the click arrives.
 */
package com.dalvanex.designdemo;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final MainActivity activity;

    CloseDialogListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick(View view) {
       activity. cameraDialog.dismiss();
    }
}
