package com.aldanix.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

class TimeTickReceiver extends BroadcastReceiver {

  final PasswordLockService service;

  TimeTickReceiver(PasswordLockService serv) {
    service = serv;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Called once a minute while registered; refreshes the clock and date on the overlay.
    service.dateText.setText(service.dateFormat.format(new Date()));
    service.timeText.setText(service.timeFormat.format(new Date()));
  }
}
