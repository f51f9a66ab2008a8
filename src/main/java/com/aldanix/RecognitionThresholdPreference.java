/*
 * Shows a seek bar preference that maps slider progress onto a recognition threshold between 0 and
 * 6 and stores the result as a float. onBindView loads the persisted value (default 1.3) into the
 * bar. Only releasing the bar in onStopTrackingTouch writes a new value, so dragging alone changes
 * nothing that is stored.
 */
package com.aldanix;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import supers.applock2.patternlock.applock.R;

public class RecognitionThresholdPreference extends Preference
    implements SeekBar.OnSeekBarChangeListener {

  private int maxValue;

  public RecognitionThresholdPreference(
      final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(R.layout.preference_recognition_threshold);
    // The bar's step count comes from the android:max attribute and falls back to 100. It is the
    // divisor in progressToThreshold and the multiplier in thresholdToProgress.
    maxValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
  }

  private float progressToThreshold(int progress) {
    // Linear scale: with maxValue 100, progress 50 gives 6 * 0.5 = 3.0.
    return GestureThreshold.MAX_RECOGNITION_THRESHOLD * ((float) progress / maxValue);
  }

  private int thresholdToProgress(float threshold) {
    // Adding 0.5 before the int cast rounds to the nearest step. For the default 1.3 with maxValue
    // 100 this gives 21.67 + 0.5, which truncates to 22.
    return (int) (maxValue * (threshold / GestureThreshold.MAX_RECOGNITION_THRESHOLD) + 0.5f);
  }

  @Override
  protected void onBindView(final View view) {
    super.onBindView(view);
    SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
    seekBar.setOnSeekBarChangeListener(this);
    // setMax has to come before setProgress, otherwise the progress would be clamped to the bar's
    // previous maximum.
    seekBar.setMax(maxValue);
    final float threshold = getPersistedFloat(GestureThreshold.DEFAULT_RECOGNITION_THRESHOLD);
    seekBar.setProgress(thresholdToProgress(threshold));
  }

  @Override
  public void onProgressChanged(
      final SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(final SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {
    final float threshold = progressToThreshold(seekBar.getProgress());
    persistFloat(threshold);
  }
}
