/*
 * Click handler for the drawer header that opens the account information screen from the main
 * activity.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.view.View;

import com.telterio.settings.GmailId_Info;

class GmailInfoClickListener implements View.OnClickListener {

    final MainActivity activity;

    GmailInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {
        Intent intent = new Intent(activity, GmailId_Info.class);
        activity.startActivity(intent);
    }
}
