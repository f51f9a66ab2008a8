/*
 * Tapping the gesforget icon opens the popup menu from PasswordLockService.showPopupMenu, anchored
 * to the tapped view.
 */
package com.aldanix.activities;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

  final PasswordLockService service;

  MenuClickListener(PasswordLockService pas) {
    service = pas;
  }

  @Override
  public void onClick(final View view) {
    service.showPopupMenu(view);
  }
}
