/*
 * Forces the soft keyboard open and moves focus to the activity's search field. It runs 400 ms
 * after the search menu item is chosen, and onPause closes the keyboard again.
 */
package com.telterio.unlockedapp;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSearchKeyboard implements Runnable {


    final UnlockedApplication activity;

    ShowSearchKeyboard(UnlockedApplication unlockedappactivity){
        activity = unlockedappactivity;

    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        activity.searchEditText.requestFocus();


    }
}
