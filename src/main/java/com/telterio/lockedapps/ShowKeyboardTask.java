/*
 * Posted 400 ms after the search menu item is chosen, this task forces the soft keyboard open and
 * then gives focus to the activity's searchEdit, which must already be set.
 */
package com.telterio.lockedapps;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {


    final LockedApplication activity;

    ShowKeyboardTask(LockedApplication lockedApplication) {
       activity=lockedApplication;
    }
     @Override
        public void run() {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            activity.searchEdit.requestFocus();
        }

}
