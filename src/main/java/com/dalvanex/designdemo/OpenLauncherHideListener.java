/*
 * Click handler for the imageView3 icon that setupClickListeners wires up; it starts the
 * LauncherHide activity from the fragment.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.view.View;

import com.telterio.settings.LauncherHide;

class OpenLauncherHideListener implements android.view.View.OnClickListener {
    final AppsFragment fragment;

    OpenLauncherHideListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        final Intent i = new Intent(fragment.getActivity(), LauncherHide.class);
        fragment.startActivity(i);
    }
}
