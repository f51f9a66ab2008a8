package com.dalvanex.designdemo;

import android.content.Intent;
import android.view.View;

import com.telterio.settings.Settings;

/**
 * Opens the Settings screen from com.telterio.settings, not the system settings, when its icon is
 * tapped.
 */
class OpenSettingsListener implements android.view.View.OnClickListener {
    final AppsFragment fragment;

    OpenSettingsListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        final Intent i = new Intent(fragment.getActivity(), Settings.class);
        fragment.startActivity(i);
    }
}
