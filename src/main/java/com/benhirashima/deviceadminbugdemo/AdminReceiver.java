package com.benhirashima.deviceadminbugdemo;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.settings.PreferenceHelper;

/**
 * Device-admin component that Settings enables and removes for "Prevent Uninstaller"; the
 * manifest declares it with the policies in @xml/device_admin. The system calls it when the
 * admin is granted or removed, and it keeps "PREVENTINSTALLER", which the Settings row shows.
 */
public class AdminReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		PreferenceHelper.saveBoolean(context, "PREVENTINSTALLER", true);
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		PreferenceHelper.saveBoolean(context, "PREVENTINSTALLER", false);
	}
}
