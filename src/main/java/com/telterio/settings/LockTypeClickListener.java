package com.telterio.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.aldanix.activities.savelockpattern;
import com.aldanix.store.GestureName;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import supers.applock2.patternlock.applock.R;

/**
 * Handles the lock-type choice dialog; the item index selects which lock is stored under
 * "MyPrefsFile".
 */
class LockTypeClickListener implements DialogInterface.OnClickListener
{
    final Settings settings;

    LockTypeClickListener(Settings settings)
    {
        this.settings = settings;
    }

    // 0 = pattern, 1 = password, 2 = gesture
    public void onClick(DialogInterface dialogInterface, int i)
    {
        if(i == 0)
        {
            // Once "Firstpattern" is set, choosing pattern only switches the stored type, skips
            // the setup screen and rebuilds the list so the Lock Type row shows it.
            if(PreferenceHelper.getBoolean2(settings.getApplicationContext(), "Firstpattern"))
            {
                dialogInterface.cancel();
                PreferenceHelper.saveString(Settings.instance, "MyPrefsFile", "PATTERN");
                settings.loadItems();
            } else
            {
                // Set before starting setup so Settings can tell that a lock setup flow is in
                // progress.
                Settings.refreshOnResume = true;
                dialogInterface.cancel();
                System.out.println("PATTERN");
                // SampleSetPatternActivity stores "Firstpattern" and the type once a pattern is
                // saved, so a setup abandoned midway leaves both as they were.
                Intent intent = new Intent(settings, SampleSetPatternActivity.class);
                intent.putExtra("PAKAGENAME", settings.getPackageName());
                settings.startActivity(intent);
            }
        } else
        if(i == 1)
        {
            PreferenceHelper.saveString(Settings.instance, "MyPrefsFile", "PASSWORD");
            System.out.println("PASSWORD");
            // Password has no first-time flag, so its setup is shown on every selection.
            settings.showPasswordSetup();
            dialogInterface.cancel();
        } else
        if(i == 2)
        {
            // Same first-time rule as the pattern branch, keyed on "Firstges".
            if(PreferenceHelper.getBoolean2(settings.getApplicationContext(), "Firstges"))
            {
                dialogInterface.cancel();
                PreferenceHelper.saveString(Settings.instance, "MyPrefsFile", "GESTURE");
                settings.loadItems();
            } else
            {
                Settings.refreshOnResume = true;
                dialogInterface.cancel();
                // savelockpattern stores "Firstges" once a gesture is saved.
                PreferenceHelper.saveString(Settings.instance, "MyPrefsFile", "GESTURE");
                System.out.println("GESTURE");
                GestureName gestureName = GestureName.createUnlock(settings.getString(R.string.KEy));
                Intent intent = new Intent(settings, savelockpattern.class);
                intent.putExtra("lock", gestureName);
                intent.putExtra("PAKAGENAME", settings.getPackageName());
                settings.startActivity(intent);
            }
        } else
        {
            // Any index outside 0 to 2 falls back to password setup without changing the stored
            // type.
            settings.showPasswordSetup();
            dialogInterface.cancel();
        }
        System.out.println("-------------which---------------" + i);
    }

}
