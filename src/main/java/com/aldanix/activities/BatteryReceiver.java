/*
 * Updates the lock screen's battery icon and percentage from ACTION_BATTERY_CHANGED broadcasts,
 * writing directly into PasswordLockService's batteryIcon and batteryText. The level extra
 * defaults to 0 when missing, and the text is always the raw level followed by a percent sign.
 */
package com.aldanix.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;

import supers.applock2.patternlock.applock.R;

class BatteryReceiver extends BroadcastReceiver {

  final PasswordLockService service;

  BatteryReceiver(PasswordLockService s) {
    service = s;
  }

  @Override
  public void onReceive(final Context arg, final Intent intent) {
    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    // EXTRA_PLUGGED is 0 on battery power. Any charging source gives a nonzero value and the
    // charging icon, whatever the level.
    if (plugged == 0) {
      // Quarter bands choose the icon: below 25 gives battery1, 25–49 battery2, 50–74 battery3,
      // and 75 or more battery4. For example, level 60 shows battery3.
      if (level < 25) {
        BitmapDrawable bmpDrawable = (BitmapDrawable) service.getResources().getDrawable(R.drawable.battery1);
        Bitmap bmp = bmpDrawable.getBitmap();
        service.batteryIcon.setImageBitmap(bmp);
        service.batteryText.setText(level + "%");

      } else if (level >= 25 && level < 50) {
        BitmapDrawable bmpDrawable = (BitmapDrawable) service.getResources().getDrawable(R.drawable.battery2);
        Bitmap bmp = bmpDrawable.getBitmap();
        service.batteryIcon.setImageBitmap(bmp);
        service.batteryText.setText(level + "%");

      } else if (level >= 50 && level < 75) {
        BitmapDrawable bmpDrawable = (BitmapDrawable) service.getResources().getDrawable(R.drawable.battery3);
        Bitmap bmp = bmpDrawable.getBitmap();
        service.batteryIcon.setImageBitmap(bmp);
        service.batteryText.setText(level + "%");

      } else {
        BitmapDrawable bmpDrawable = (BitmapDrawable) service.getResources().getDrawable(R.drawable.battery4);
        Bitmap bmp = bmpDrawable.getBitmap();
        service.batteryIcon.setImageBitmap(bmp);
        service.batteryText.setText(level + "%");

      }


    } else {
      BitmapDrawable bmpDrawable = (BitmapDrawable) service.getResources().getDrawable(R.drawable.battery_charging);
      Bitmap bmp = bmpDrawable.getBitmap();
        service.batteryIcon.setImageBitmap(bmp);
      service.batteryText.setText(level + "%");

    }


  }
}
