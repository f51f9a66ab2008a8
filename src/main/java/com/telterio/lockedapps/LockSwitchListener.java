/*
 * Acts only when the switch turns off. For the app at the position captured at bind time, it calls
 * lockWriter.updateStatus with 1, removes the row through removeApp, then deletes the package from
 * lockStore; turning the switch on does nothing.
 */
package com.telterio.lockedapps;

import android.widget.CompoundButton;

class LockSwitchListener implements CompoundButton.OnCheckedChangeListener{
	private final int position;
	private final AppViewHolder holder;
    final  LockedAppsAdapter adapter;
	
	LockSwitchListener(LockedAppsAdapter adapter,int position,AppViewHolder holder){
         this.adapter=adapter;
         this.position=position;
         this.holder=holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Skips positions past the end of the list, which earlier removals may have shortened.
		if(position < adapter.apps.size()){
			if (!isChecked) {
				AppInfo selected = (AppInfo) adapter.apps.get(position);
				holder.lockSwitch.setChecked(false);
				adapter.lockWriter.updateStatus(selected.getName(),
						selected.getPackageName(), 1);
				adapter.removeApp(selected);
				adapter.lockStore.removeApp(selected.getPackageName());
			}
			
		}		
	}

}
