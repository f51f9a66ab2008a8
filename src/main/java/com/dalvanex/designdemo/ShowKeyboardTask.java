/*
 * Posted with a delay from the main activity's search action. It forces the soft keyboard open and
 * then moves focus to the search field.
 */
package com.dalvanex.designdemo;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {

    final private MainActivity activity;

    ShowKeyboardTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {

        InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        activity.searchEditText.requestFocus();
    }
}
