/*
 * Delayed step that AccessibilityDialogListener posts 500 ms after opening the accessibility
 * settings. It starts SettingsLollipop through that listener's fragment.
 */
package com.dalvanex.designdemo;

import android.content.Intent;

import com.callevex.lockscre.SettingsLollipop;

class OpenSettingsLollipopRunnable implements Runnable {
    final AccessibilityDialogListener listener;

    OpenSettingsLollipopRunnable(AccessibilityDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), SettingsLollipop.class));
    }
}
