/*
 * Routes popup choices: fpass opens pattern confirmation and gpass opens PIN setup, both with the
 * app's own package name and an empty image path. Any other id returns false and leaves the click
 * unhandled.
 */
package com.aldanix.activities;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import supers.applock2.patternlock.applock.R;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
  final PasswordLockService service;

  MenuItemListener(PasswordLockService pa) {
    service = pa;
  }

  @Override
  public boolean onMenuItemClick(final MenuItem item) {
    boolean returnsValue = false;
    switch (item.getItemId()) {

      case R.id.fpass:
        service.launchPatternConfirm(service.getPackageName(), "");

        returnsValue = true;
        break;
      case R.id.gpass:
        service.openPinSetup(service.getPackageName(), "");
        returnsValue = true;
        break;


    }
    return returnsValue;
  }
}
