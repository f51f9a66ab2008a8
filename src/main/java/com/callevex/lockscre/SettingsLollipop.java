/*
 * Settings screen that shows the settinglollipo layout and closes when its multiop layout is
 * tapped.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import supers.applock2.patternlock.applock.R;

public class SettingsLollipop extends Activity  {
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       
       setContentView(R.layout.settinglollipo);
      LinearLayout  multiop = (LinearLayout)findViewById(R.id.multiop);
       // The whole multiop layout acts as a back button through SettingsBackClickListener.
       multiop.setOnClickListener(new SettingsBackClickListener(this));
         
        
    }
}
