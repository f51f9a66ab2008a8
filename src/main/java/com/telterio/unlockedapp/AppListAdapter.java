/*
 * Binds a list of AppInfo rows to switch items. When a switch is turned on, AppCheckedListener
 * moves that app to the other database and removes it from this list. removeApp keeps the
 * activity's empty-state icon and text in step with the list size. The list passed in is used
 * directly and not copied, so removals also change the caller's list.
 */
package com.telterio.unlockedapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class AppListAdapter extends RecyclerView.Adapter {

    ArrayList apps;
    com.dalvanex.designdemo.DatabaseHelper dbHelper;
    AppInfo currentApp;
    Context context;
    RecyclerView recyclerView;
    ImageView emptyIcon;
    TextView infoText;
    UnlockedAppLoader database;
    View itemView;

    boolean active = true;

    public AppListAdapter(ArrayList appList, Context context, RecyclerView rv, ImageView emptyIcon, TextView infoText) {
        apps = appList;
        this.context = context;
        recyclerView = rv;
        dbHelper = new com.dalvanex.designdemo.DatabaseHelper(context);
        database = new UnlockedAppLoader(context);
        this.emptyIcon = emptyIcon;
        this.infoText = infoText;

    }
    public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item, parent, false);
        return new AppViewHolder(itemView);
    }

    /**
     * Finds the item by reference, since AppInfo does not override equals. If the item is missing,
     * nothing is removed but the refresh still runs. The full rebind one second later gives every
     * remaining switch a listener with its new position; for example, after row 0 of 3 is removed,
     * the old row 1 becomes position 0.
     */
    public void removeApp(AppInfo appInfo) {
        int pos = apps.indexOf(appInfo);
        if (pos != -1) {
            apps.remove(pos);
            notifyItemRemoved(pos);
        }

        new Handler().postDelayed(new AdapterRefresher(this), 1000);
        if (apps.size() == 0) {
            emptyIcon.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.unlockicon);
            infoText.setText("No apps are unlocked");
        }

    }

    /**
     * setChecked(false) runs before the new listener is attached, so on a recycled holder the old
     * listener receives false and does nothing. When the package is gone, the catch shows the
     * default icon and still attaches the listener for this position.
     */
    public void bindApp(AppViewHolder appViewHolder, int position) {
        currentApp = (AppInfo) apps.get(position);
        dbHelper.isAppLocked(currentApp.getPackageName());
        System.out.println("sdddd" + currentApp.getAppName());
        appViewHolder.checkBox.setChecked(false);
        appViewHolder.appNameView.setText(currentApp.getAppName());

        try {
            appViewHolder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(currentApp.getPackageName()));
            appViewHolder.checkBox.setOnCheckedChangeListener(new AppCheckedListener(this, position));
        } catch (PackageManager.NameNotFoundException e) {
            appViewHolder.iconView.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
            appViewHolder.checkBox.setOnCheckedChangeListener(new AppCheckedListener(this, position));
        }


    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerview) {
        super.onAttachedToRecyclerView(recyclerview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindApp((AppViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppViewHolder(parent, viewType);
    }

}
