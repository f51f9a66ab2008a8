/*
 * Reacts to the lock toggle on GestureCanvas. Switching it on while the lock was off at creation
 * opens savelockpattern with an unlock GestureName under the "lock" extra. Switching it off does
 * nothing here.
 */
package com.aldanix.activities;

import android.content.Intent;
import android.widget.CompoundButton;

import com.aldanix.store.GestureName;

import supers.applock2.patternlock.applock.R;

class LockToggleListener implements CompoundButton.OnCheckedChangeListener {

  private final Boolean lockEnabled;
  final GestureCanvas canvas;

  LockToggleListener(GestureCanvas cc, Boolean enabled) {
    canvas = cc;
    lockEnabled = enabled;
  }

  @Override
  public void onCheckedChanged(
      final CompoundButton button, final boolean checked) {
    if (checked) {
      if (!lockEnabled) {
        GestureName gestureName = GestureName.createUnlock(
            canvas.getString(R.string.KEy));
        Intent intent = new Intent(canvas, savelockpattern.class);
        intent.putExtra("lock", gestureName);
        canvas.startActivity(intent);
      }
    }
  }
}
