/*
 * Looks up a row's name text, icon and lock switch once per inflated view. When
 * MainActivity.screenHeight is 900 or less, it shrinks the switch to a width of 45 and a height of
 * 25 pixels.
 */
package com.telterio.lockedapps;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;

import supers.applock2.patternlock.applock.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
		TextView nameText;
		ImageView iconView;
		SwitchCompat lockSwitch;

		AppViewHolder(View itemView) {
			super(itemView);
			this.nameText = (TextView) itemView.findViewById(R.id.app_text);
			this.iconView = (ImageView) itemView.findViewById(R.id.app_icon);
			this.lockSwitch = (SwitchCompat) itemView.findViewById(R.id.checkbox);
			if(MainActivity.screenHeight <= 900)
			{
				this.lockSwitch.setSwitchMinWidth(45);
				this.lockSwitch.setWidth(45);
				this.lockSwitch.setHeight(25);
			}
		}

}
