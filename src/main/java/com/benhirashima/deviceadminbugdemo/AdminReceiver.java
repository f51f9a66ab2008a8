package com.benhirashima.deviceadminbugdemo;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device-admin component that Settings enables and removes for "Prevent Uninstaller"; the
 * manifest declares it with the policies in @xml/device_admin.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
