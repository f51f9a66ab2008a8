/*
 * Handles the No button of the accessibility prompt. It clears the "ASSIBILITY_POUP" flag just as
 * the Yes path does, then finishes the hosting activity and cancels the dialog.
 */
package com.dalvanex.designdemo;

import android.content.DialogInterface;

import com.telterio.settings.PreferenceHelper;

class CancelAccessibilityListener implements DialogInterface.OnClickListener {
    final AppsFragment fragment;

    CancelAccessibilityListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        PreferenceHelper.saveBoolean(fragment.getActivity(), "ASSIBILITY_POUP", false);
        fragment.getActivity().finish();
        dialog.cancel();
    }
}
