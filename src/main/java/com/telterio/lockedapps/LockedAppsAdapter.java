/*
 * Binds AppInfo rows to a name, an icon from PackageManager and a lock switch whose state comes
 * from DatabaseHelper, not from AppInfo. Each bind attaches a LockSwitchListener. When a switch
 * goes off, the listener calls removeApp, which drops the row with a removal animation and
 * schedules NotifyDataTask a second later. removeApp also shows the activity's empty-state views
 * once no rows are left.
 */
package com.telterio.lockedapps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.DatabaseHelper;
import com.telterio.unlockedapp.UnlockedAppLoader;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class LockedAppsAdapter extends RecyclerView.Adapter {
	/**
	 * Kept by reference, so removeApp also shrinks the caller's lockedApps or filteredApps.
	 */
	ArrayList apps;
	Context context;
	RecyclerView recyclerView;
	View itemView;
	/**
	 * Overwritten on each bind, so it holds only the most recently bound row.
	 */
	AppInfo selectedApp;
	DatabaseHelper lockStore;
	UnlockedAppLoader lockWriter;
	ImageView emptyIcon;
	TextView emptyText;

	public LockedAppsAdapter(ArrayList apps, Context context,
			RecyclerView recyclerView, ImageView emptyIcon, TextView emptyText) {
		this.apps = apps;
		this.context = context;
		this.recyclerView = recyclerView;
		lockStore = new DatabaseHelper(context);
		lockWriter = new UnlockedAppLoader(context);
		this.emptyIcon=emptyIcon;
		this.emptyText=emptyText;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	public AppViewHolder inflateHolder(ViewGroup parent, int viewType) {
		itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.applicationlist_item, parent, false);

		return new AppViewHolder(itemView);
	}

	public void removeApp(AppInfo info) {
		// AppInfo does not override equals, so indexOf finds only this same instance; if it is
		// absent, nothing is removed, but the delayed refresh and the empty check still run.
		int position=apps.indexOf(info);
		if(position !=-1){
			apps.remove(position);
			notifyItemRemoved(position);
		}
		// The full rebind comes after the removal animation and gives every row a new
		// LockSwitchListener with its current position, since the removal shifts later positions.
		Handler handler = new Handler();
		handler.postDelayed(new NotifyDataTask(this), 1000);

		if (apps.size() == 0) {
			emptyIcon.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);
			emptyIcon.setImageResource(R.drawable.lockedappicon);
			emptyText.setText("No apps are locked");
		}
	}

	public void bindHolder(final AppViewHolder holder, final int position) {

		selectedApp = (AppInfo) apps.get(position);
		holder.nameText.setText(selectedApp.getName());
		// If the package is gone, the catch shows the default icon and still binds the switch to
		// this row.
		try {
			holder.iconView.setImageDrawable(context.getPackageManager()
					.getApplicationIcon(selectedApp.getPackageName()));
			if (lockStore.isAppLocked(selectedApp.getPackageName())) {
				holder.lockSwitch.setChecked(true);
			}
			else {
				holder.lockSwitch.setChecked(false);
			}
			holder.lockSwitch
					.setOnCheckedChangeListener(new LockSwitchListener(this,
							position,holder));
		} catch (PackageManager.NameNotFoundException e) {
			// package is no longer installed
			holder.iconView.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
			holder.lockSwitch.setChecked(lockStore.isAppLocked(selectedApp.getPackageName()));
			holder.lockSwitch.setOnCheckedChangeListener(new LockSwitchListener(this, position, holder));
		}
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((AppViewHolder) holder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return inflateHolder(parent, viewType);
	}


}
