/*
 * Handles the Yes button of the accessibility prompt that AppsFragment.checkAccessibilityService
 * builds. It opens the system accessibility settings, clears the "ASSIBILITY_POUP" flag, and then
 * schedules a second screen.
 */
package com.dalvanex.designdemo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.telterio.settings.PreferenceHelper;

class AccessibilityDialogListener implements DialogInterface.OnClickListener {
    final AppsFragment fragment;

    AccessibilityDialogListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 808 is the value of AppsFragment.ACTIVITY_RESULT_DEVICE_ADMIN.
        fragment.startActivityForResult(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS), 808);
        PreferenceHelper.saveBoolean(fragment.getActivity(), "ASSIBILITY_POUP", false);
        System.out.println("---------");
        // Half a second later, OpenSettingsLollipopRunnable starts SettingsLollipop through this
        // listener's fragment.
        new Handler().postDelayed(new OpenSettingsLollipopRunnable(this), 500);
    }
}
