/*
 * Closes the forgot overlay by removing forgotView through the window manager that forgot stored
 * on the service.
 */
package com.aldanix.activities;

import android.view.View;

class ForgotDismissListener implements View.OnClickListener {
  final PasswordLockService service;

  ForgotDismissListener(PasswordLockService pas) {
    service = pas;
  }
  @Override
  public void onClick(final View view) {
    service.windowManager.removeView(service.forgotView);
  }
}
