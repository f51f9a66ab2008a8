/*
 * Handles the search bar's button: it schedules the keyboard to hide, resets the target list's
 * search unless the box reads "khali", and then toggles the bar through SearchReveal. filter picks
 * the target, matched as "UNLOCKAPP", "ALLAPP" or "LOCKEDAPP" ignoring case; any other value only
 * toggles.
 */
package com.dalvanex.designdemo;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telterio.lockedapps.LockedApplication;
import com.telterio.unlockedapp.UnlockedApplication;

class SearchClickListener implements View.OnClickListener {
    final SearchReveal owner;
    private final EditText searchBox;
    private final String filter;
    private final LinearLayout layout;
    private final ImageView leftIcon;
    private final ImageView rightIcon;

    SearchClickListener(SearchReveal owner, EditText searchBox, String filter, LinearLayout layout, ImageView leftIcon, ImageView rightIcon) {
        this.owner = owner;
        this.searchBox = searchBox;
        this.filter = filter;
        this.layout = layout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public void onClick(View v) {
        Handler closeKeyboard = new Handler();
        // Posted 400 ms later to a Handler on the calling thread, so the hide runs after this
        // click has been handled.
        closeKeyboard.postDelayed(new HideKeyboardRunnable(this, searchBox), 400L);
        if(!searchBox.getText().toString().equalsIgnoreCase("khali")) {
            // Each target is then given an empty query to match the cleared box.
            searchBox.getText().clear();
            if(this.filter.equalsIgnoreCase("UNLOCKAPP"))
            {
                UnlockedApplication.instance.filterApps("");
            }else if(this.filter.equalsIgnoreCase("ALLAPP")){
                MainActivity.instance.onSearchTextChanged("");
            }else if(this.filter.equalsIgnoreCase("LOCKEDAPP")){
                LockedApplication.instance.applySearch("");
            }
        }
        owner.toggleSearch(layout,leftIcon,searchBox,rightIcon,filter);

    }
}
