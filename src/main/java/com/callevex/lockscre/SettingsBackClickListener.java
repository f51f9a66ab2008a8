/*
 * Click handler that closes the settings activity it was built with.
 */
package com.callevex.lockscre;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final SettingsLollipop settingsActivity;

    SettingsBackClickListener(SettingsLollipop settingslollipop) {
        settingsActivity = settingslollipop;
    }

    @Override
    public void onClick(View view) {
        settingsActivity.finish();
    }
}
