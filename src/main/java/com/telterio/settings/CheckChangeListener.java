/*
 * Handles a flip of a settings switch, using the row position fixed when the listener was built to
 * pick the action. Row 1 stores the new-app lock flag. Row 2 stores the notification flag and then
 * posts or removes the ongoing notification. Row 3 passes the switch to Settings for device-admin
 * handling. Other rows do nothing.
 */
package com.telterio.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.CompoundButton;

class CheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    private final int position;
    private final SettingsViewHolder holder;
    final SettingsAdapter adapter;

    CheckChangeListener(SettingsAdapter adapter, int position, SettingsViewHolder viewHolder)
    {
        this.adapter = adapter;
        this.position = position;
        holder = viewHolder;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if(position == 1)
        {
            PreferenceHelper.saveBoolean(adapter.act, "Lock_new_App", isChecked);
        } else
        if(position == 2)
        {
            PreferenceHelper.saveBoolean(adapter.act, "NOTIFACTION", isChecked);
            if(isChecked)
            {
                adapter.showRunningNotification();
            } else
            {
                NotificationManager notificationmanager = (NotificationManager)adapter.act.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 1 is the same id showRunningNotification posts with, so this removes exactly
                // that notification.
                notificationmanager.cancel(1);
            }
        } else
        if(position == 3)
        {
            // Nothing is saved here for row 3; Settings.instance gets the switch itself.
            Settings.instance.toggleDeviceAdmin(holder.checkBox);
            return;
        }
    }

}
