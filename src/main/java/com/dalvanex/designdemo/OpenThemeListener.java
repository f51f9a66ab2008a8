/*
 * Click handler for the imageView1 icon that setupClickListeners wires up; it starts the
 * Theamemain activity from the fragment.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.view.View;

import com.telterio.theam.Theamemain;

class OpenThemeListener implements android.view.View.OnClickListener {
    final AppsFragment fragment;

    OpenThemeListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        final Intent i = new Intent(fragment.getActivity(), Theamemain.class);
        fragment.startActivity(i);
    }
}
