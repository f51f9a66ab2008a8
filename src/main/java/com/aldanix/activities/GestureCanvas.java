/*
 * Main menu screen: layout tiles and options-menu items are bound to shortcut and settings
 * actions. It restores the lock toggle from the "lock" preferences and stores the file path of an
 * image returned by a picker. When the stored lock flag is true it hands an intent for
 * PasswordLockService to startService during creation. The toggle listener receives the flag as
 * read at that moment.
 */
package com.aldanix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.aldanix.GestureThreshold;

import supers.applock2.patternlock.applock.R;

public class GestureCanvas extends Activity {

  /**
   * Returns true so the options menu reports the item as handled; the tile click listeners ignore
   * the result.
   */
  final boolean addShortcut() {
    return true;
  }

  final boolean editShortcuts() {
    return true;
  }

  final boolean openSettings() {
    startActivity(new Intent(GestureCanvas.this, GestureThreshold.class));
    return true;
  }

  /**
   * Writes one string into the private "pref" file; commit writes it synchronously before
   * returning.
   */
  private void saveSetting(String key, String value) {
    SharedPreferences prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.commit();
  }

  protected void onActivityResult(int reqCode, int resultCode, Intent data) {
    super.onActivityResult(reqCode, resultCode, data);

    // Only request code 1 with RESULT_OK is handled; cancelled picks and other codes stop after
    // the super call.
    if (reqCode == 1 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        Uri selectedImage = data.getData();
        // Asks the media provider for the DATA column, which holds the chosen image's file path.
        String[] filePathColumn = { MediaStore.Images.Media.DATA };

        Cursor cursor = getContentResolver().query(selectedImage,
            filePathColumn, null, null, null);
        if (cursor == null) return;
        boolean found = cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String filePath = found && columnIndex != -1 ? cursor.getString(columnIndex) : null;
        cursor.close();
        // A provider without the DATA column or without a row gives no path; nothing is stored.
        if (filePath == null) return;
        // The resolved path and an "imageid" of "0" are written one after the other into the same
        // "pref" file.
        saveSetting("ImagePath", filePath);
        saveSetting("imageid", "0");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.gesture_canvas);
      final ToggleButton onOff = (ToggleButton) findViewById(R.id.onOff);
      RelativeLayout addapp = (RelativeLayout) findViewById(R.id.addapp);
      RelativeLayout setwall = (RelativeLayout) findViewById(R.id.setwall);
      RelativeLayout addshort = (RelativeLayout) findViewById(R.id.EditAppRelative);
      RelativeLayout settingsl = (RelativeLayout) findViewById(R.id.settingRelativeLayout);
      RelativeLayout setlock = (RelativeLayout) findViewById(R.id.setlockRelativeLayout);
      final RelativeLayout listapp = (RelativeLayout) findViewById(R.id.appRelativeLayout);

    addapp.setOnClickListener(new AddShortcutListener(this));

      addshort.setOnClickListener(new EditShortcutsListener(this));

      setwall.setOnClickListener(new EmptyClickListener(this));
      settingsl.setOnClickListener(new SettingsClickListener(this));



      // Lock state lives in a separate "lock" file under "set" and defaults to false, so a first
      // launch shows the toggle off.
      SharedPreferences preferences = getSharedPreferences("lock", Context.MODE_PRIVATE);
      final Boolean lockApp = preferences.getBoolean("set", false);
      onOff.setChecked(lockApp);
      if(lockApp)
      {
          startService(new Intent(GestureCanvas.this, PasswordLockService.class));

      }



    // The listener gets the flag as read above, not a live value, so later changes to "set" are
    // not seen by it.
    onOff.setOnCheckedChangeListener(new LockToggleListener(this, lockApp));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.gesture_canvas_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.gesture_canvas_add_shortcut:
        return addShortcut();
      case R.id.gesture_canvas_edit_shortcuts:
        return editShortcuts();
      case R.id.gesture_canvas_settings:
        return openSettings();
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Signature fits an android:onClick handler. resolveActivity is checked first so that a device
   * with no handler for the store URI shows a toast instead of throwing.
   */
  public void upgrade(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(
        getResources().getString(R.string.gesture_shortcuts_gold_market_uri)));
    if (getPackageManager().resolveActivity(intent, 0) != null) {
      startActivity(intent);
    } else {
      Toast.makeText(
          this, R.string.error_market_uri, Toast.LENGTH_LONG).show();
    }
  }
}
