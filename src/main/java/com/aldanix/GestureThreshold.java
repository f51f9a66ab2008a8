/*
 * Hosts the settings screen built from the settings_preferences XML. It also offers a static
 * reader for the stored recognition threshold that other code can call without opening this
 * activity. The value is read from the default shared preferences under the
 * key_recognition_threshold string and falls back to 1.3.
 */
package com.aldanix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import supers.applock2.patternlock.applock.R;

public class GestureThreshold extends PreferenceActivity {
  /**
   * Upper end of the threshold scale that RecognitionThresholdPreference maps its bar onto.
   */
  public static final float MAX_RECOGNITION_THRESHOLD = 6.0f;
  public static final float DEFAULT_RECOGNITION_THRESHOLD = 1.3f;

  @SuppressWarnings("deprecation")
  public static float getRecognitionThreshold(final Context context) {
    SharedPreferences prefs = PreferenceManager.
        getDefaultSharedPreferences(context);
    Resources resources = context.getResources();
    String key = resources.getString(R.string.key_recognition_threshold);
    return prefs.getFloat(key, DEFAULT_RECOGNITION_THRESHOLD);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings_preferences);
  }
}
