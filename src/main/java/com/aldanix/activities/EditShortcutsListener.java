/*
 * Forwards taps on the edit tile to GestureCanvas.editShortcuts and discards the returned boolean.
 */
package com.aldanix.activities;

import android.view.View;

class EditShortcutsListener implements View.OnClickListener {
  final GestureCanvas canvas;

  EditShortcutsListener(GestureCanvas c) {
    canvas = c;
  }

  @Override
  public void onClick(final View view) {
    canvas.editShortcuts();
  }
}
