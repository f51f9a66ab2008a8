/*
 * Routes the main activity's drawer menu choices. Each tap marks the item checked, closes the
 * drawer and then matches the item's title, ignoring case, against fixed labels. Most labels start
 * a screen with the same two flags, while "More Apps", "Share" and "Rate" call AppLinks helpers
 * instead. A title that matches no label does nothing beyond the check and the close.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.benhirashima.deviceadminbugdemo.AppLinks;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Settings;
import com.telterio.settings.Uninstallfragement;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;

class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        menuItem.setChecked(true);
        // Closed before the next screen starts, so the drawer is shut when the user comes back.
        activity.drawerLayout.closeDrawers();

        // The cast requires the title to be a String. Routing depends on the visible title, so
        // renaming a menu item in its resource changes or stops its action.
        String label = (String) menuItem.getTitle();

        if (label.equalsIgnoreCase("Settings")) {

            Intent intent = new Intent(activity,
                    Settings.class);
            // CLEAR_TOP brings back an existing copy of the target in the task and closes the
            // activities above it, instead of stacking another copy. NO_ANIMATION skips the
            // transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        } else if (label.equalsIgnoreCase("Unlocked App")) {

            Intent intent = new Intent(activity,
                    UnlockedApplication.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        } else if (label.equalsIgnoreCase("Locked App")) {

            Intent intent = new Intent(activity,
                    LockedApplication.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        } else if (label.equalsIgnoreCase("Themes")) {

            Intent intent = new Intent(activity,
                    Theamemain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        } else if (label.equalsIgnoreCase("Icon Hide")) {

            Intent intent = new Intent(activity,
                    LauncherHide.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        } else if (label.equalsIgnoreCase("Uninstaller")) {

            Intent intent = new Intent(activity,
                    Uninstallfragement.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        }  else if (label.equalsIgnoreCase("Capture Image")) {

            // Opens the image grid screen for captured photos.
            Intent intent = new Intent(activity,
                    GridViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

        } else if (label.equalsIgnoreCase("More Apps")) {

            AppLinks.moreApps(activity);

        } else if (label.equalsIgnoreCase("Share")) {

            AppLinks.shareApp(activity);

        } else if (label.equalsIgnoreCase("Rate")) {
            AppLinks.rateApp(activity);
        }

        // Returning true shows the tapped item as selected, even when its title matched nothing.
        return true;
    }
}
