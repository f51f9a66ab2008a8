/*
 * Forwards taps on the add-app tile to GestureCanvas.addShortcut and discards its boolean result.
 */
package com.aldanix.activities;

import android.view.View;

class AddShortcutListener implements View.OnClickListener {
  final GestureCanvas canvas;

  AddShortcutListener(GestureCanvas c) {
    canvas = c;
  }

  @Override
  public void onClick(final View view) {
    canvas.addShortcut();
  }
}
