package com.dalvanex.designdemo;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the keyboard and focuses the search field; it is posted with a delay from the search
 * action.
 */
class ShowKeyboardTask implements Runnable {

    final private MainActivity activity;

    ShowKeyboardTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {

        InputMethodManager localInputMethodManager = ((InputMethodManager) activity.getSystemService("input_method"));
        Context localContext = activity.getApplicationContext();
        // Flag 2 is SHOW_FORCED, so the keyboard stays up until it is hidden explicitly.
        localInputMethodManager.toggleSoftInput(2, 0);
        activity.searchEditText.requestFocus();
    }
}
