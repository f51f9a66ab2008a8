/*
 * Looks up the icon, name and switch views of one list row once, so binding only has to set their
 * contents. When MainActivity.screenHeight is 900 or less, the switch is shrunk to 45 pixels wide
 * and 25 high, with a minimum switch width of 45.
 */
package com.telterio.unlockedapp;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;

import supers.applock2.patternlock.applock.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    TextView appNameView;
    SwitchCompat checkBox;

    AppViewHolder(View v) {

        super(v);
        appNameView = (TextView) v.findViewById(R.id.app_text);
        iconView = (ImageView) v.findViewById(R.id.app_icon);
        checkBox = (SwitchCompat) v.findViewById(R.id.checkbox);
        if (MainActivity.screenHeight <= 900) {
            checkBox.setSwitchMinWidth(45);
            checkBox.setWidth(45);
            checkBox.setHeight(25);
        }
    }
}
