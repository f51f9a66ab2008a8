/*
 * Attached to the setwall tile; it keeps a GestureCanvas reference, but its onClick has an empty
 * body.
 */
package com.aldanix.activities;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  final GestureCanvas canvas;

  EmptyClickListener(GestureCanvas c) {
    canvas = c;
  }

  @Override
  public void onClick(final View view) {
  }
}
