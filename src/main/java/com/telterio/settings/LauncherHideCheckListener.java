/*
 * Toggles the launcher icon on every switch change, ignoring isChecked; the stored HIDE flag
 * decides the direction. When visible it disables the LoginScreen component, and when hidden it
 * re-enables it. Both calls use DONT_KILL_APP so the running process stays up.
 */
package com.telterio.settings;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.telterio.loginscreen.LoginScreen;

class LauncherHideCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	final LauncherHide launcherHideScreen;

	LauncherHideCheckListener(LauncherHide param) {
		this.launcherHideScreen = param;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (!PreferenceHelper.isHidden(launcherHideScreen.getApplicationContext())) {
			Toast.makeText(launcherHideScreen.getApplicationContext(), "Icon Hide", Toast.LENGTH_LONG).show();
			PackageManager packageManager = launcherHideScreen.getApplicationContext().getPackageManager();
			packageManager.setComponentEnabledSetting(new ComponentName(launcherHideScreen.getApplicationContext(), LoginScreen.class),
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			// Saved after the component change so the next toggle goes the other way.
			PreferenceHelper.saveHidden(launcherHideScreen.getApplicationContext(), true);
		} else if (PreferenceHelper.isHidden(launcherHideScreen.getApplicationContext())) {
			Toast.makeText(launcherHideScreen.getApplicationContext(), "Icon Unhide",
					Toast.LENGTH_LONG).show();
			PackageManager packageManager = launcherHideScreen.getApplicationContext()
					.getPackageManager();
			packageManager.setComponentEnabledSetting(new ComponentName(launcherHideScreen.getApplicationContext(),
					LoginScreen.class),
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
			PreferenceHelper.saveHidden(launcherHideScreen.getApplicationContext(),
					false);

		}

	}

}
