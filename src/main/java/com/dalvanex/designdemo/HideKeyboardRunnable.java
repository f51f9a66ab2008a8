/*
 * Hides the soft keyboard attached to the search box's window, using the activity reached through
 * the click listener's SearchReveal owner.
 */
package com.dalvanex.designdemo;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardRunnable implements Runnable {
    final SearchClickListener parent;
    private final EditText searchBox;

    HideKeyboardRunnable(SearchClickListener parent, EditText searchBox) {
        this.parent = parent;
        this.searchBox = searchBox;
    }

    public void run() {
        InputMethodManager imm = (InputMethodManager) parent.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE); //hiding keyboard
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }
}
