/*
 * Forwards every edit of a search box to one screen's filter, chosen by filter as "UNLOCKAPP",
 * "ALLAPP" or "LOCKEDAPP" ignoring case; any other value filters nothing. The before and after
 * callbacks only print to standard output.
 */
package com.dalvanex.designdemo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telterio.lockedapps.LockedApplication;
import com.telterio.unlockedapp.UnlockedApplication;

class SearchTextWatcher implements TextWatcher {
    final SearchReveal owner;
    private final EditText searchBox;
    private final String filter;

    SearchTextWatcher(SearchReveal owner, EditText searchBox, String filter) {
        this.owner = owner;
        this.searchBox = searchBox;
        this.filter = filter;
    }

    public void afterTextChanged(Editable s) {
        System.out.println("after" + s);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        System.out.println("after" + after);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query sent is the box's full current text, e.g. typing "m" after "Ga" sends "Gam",
        // and clearing the box sends "".
        String textFromSearchBox = searchBox.getText().toString();  //getting text from search box
        if (filter.equalsIgnoreCase("UNLOCKAPP")) {
            UnlockedApplication.instance.filterApps(textFromSearchBox);
        } else if (filter.equalsIgnoreCase("ALLAPP")) {
            MainActivity.instance.onSearchTextChanged(textFromSearchBox);
        } else if (filter.equalsIgnoreCase("LOCKEDAPP")) {
            LockedApplication.instance.applySearch(textFromSearchBox);
        }
    }
}
