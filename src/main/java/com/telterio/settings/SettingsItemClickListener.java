/*
 * Maps taps on the settings list to actions by row position, so the positions must follow the row
 * order built in Settings.loadItems. Positions 0 through 4 and 14 trigger nothing here. Rows 7 and
 * 8 set Settings.refreshOnResume before starting their editor so the list is rebuilt on return,
 * and rows 11 and 15 both open the store page through rateApp.
 */
package com.telterio.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.aldanix.activities.savelockpattern;
import com.aldanix.store.GestureName;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import supers.applock2.patternlock.applock.R;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final Settings settingsScreen;

    SettingsItemClickListener(Settings param) {
        this.settingsScreen = param;

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position == 5) {
            this.settingsScreen.showLockTypeDialog();
        } else if (position == 6) {
            settingsScreen.startActivity(new Intent(settingsScreen, Changepassword.class));
        } else if (position == 7) {
            Settings.refreshOnResume = true;
            Intent appSelectedIntent = new Intent(settingsScreen, SampleSetPatternActivity.class);
            // Passes this app's own package name to the pattern editor under the PAKAGENAME key.
            appSelectedIntent.putExtra("PAKAGENAME", settingsScreen.getPackageName());
            settingsScreen.startActivity(appSelectedIntent);
        } else if (position == 8) {

            Settings.refreshOnResume = true;
            GestureName checkPrev = GestureName.createUnlock(
                    settingsScreen.getString(R.string.KEy));
            System.out.println("---------------setting..............." + checkPrev);

            Intent main = new Intent(settingsScreen, savelockpattern.class);
            main.putExtra("lock", checkPrev);
            settingsScreen.startActivity(main);


        } else if (position == 9) {
            settingsScreen.startActivity(new Intent(settingsScreen, Change_Emial_id.class));
        } else if (position == 10) {


            TimeDelayDialog timeDialog = new TimeDelayDialog(
                    settingsScreen);
            // requestFeature has to run before show, because a window rejects feature requests
            // once its content is set.
            timeDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            timeDialog.show();
            timeDialog.setCanceledOnTouchOutside(false);
            // Back presses and outside touches do not dismiss it.
            timeDialog.setCancelable(false);

            // A transparent window background leaves only the dialog's layout visible.
            timeDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

        } else if (position == 11)//submit rating
        {

            settingsScreen.rateApp();

        } else if (position == 12 )

        {
            settingsScreen.shareApp();

        } else  if( position == 13) {


            settingsScreen.sendFeedback();

        }else if (position == 14)//version


        {

        } else if (position == 15)//check for update


        {
            settingsScreen.rateApp();

        }else if (position == 16)//licence agreement


        {
            // Uses the static Settings.instance as the dialog's context.
            new EulaDialog(Settings.instance).showEulaDialog();// start license dialog

        }

    }

}
