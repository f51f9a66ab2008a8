/*
 * Calls GestureCanvas.openSettings, which starts GestureThreshold, whenever the settings tile is
 * tapped.
 */
package com.aldanix.activities;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

  final GestureCanvas canvas;

  SettingsClickListener(GestureCanvas c) {
    canvas = c;
  }

  @Override
  public void onClick(final View view) {
    canvas.openSettings();
  }

}
