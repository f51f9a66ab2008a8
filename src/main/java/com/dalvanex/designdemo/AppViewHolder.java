/*
 * Looks up a row's name, icon, switch, header icon and header label once per inflated row so each
 * bind reuses the references. The header views start hidden, and the switch is shrunk when
 * MainActivity.screenHeight is at most 900.
 */
package com.dalvanex.designdemo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import supers.applock2.patternlock.applock.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    TextView appName;
    ImageView appIcon;
    SwitchCompat checkBox;
    ImageView changeImage;
    TextView  divider;

    AppViewHolder(View itemView) {
        super(itemView);
        appName = (TextView)itemView.findViewById(R.id.app_text);
        appIcon = (ImageView)itemView.findViewById(R.id.app_icon);
        checkBox = (SwitchCompat) itemView.findViewById(R.id.checkbox);
        changeImage = (ImageView) itemView.findViewById(R.id.chageimage);
        divider = (TextView) itemView.findViewById(R.id.dividername);
        changeImage.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);
        // For example a screenHeight of 800 gets a 45 by 25 pixel switch, while 901 keeps the
        // layout's own size.
        if(MainActivity.screenHeight<=900) {
            checkBox.setSwitchMinWidth(45);
            checkBox.setWidth(45);
            checkBox.setHeight(25);
        }
    }
}
