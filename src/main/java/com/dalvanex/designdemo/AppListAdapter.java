/*
 * Feeds a RecyclerView with one row per AppInfo in an untyped list. Each bind shows the label,
 * fetches the icon from PackageManager by package name, and sets the switch from DatabaseHelper's
 * lock lookup. Taps go to per-row listeners that read the same list by position and use this
 * adapter's dbHelper and lockHelper, so the list must keep its order while rows are shown. With
 * showHeaders on, positions 0 and 4 also show a section label.
 */
package com.dalvanex.designdemo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telterio.unlockedapp.UnlockedAppLoader;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class AppListAdapter extends RecyclerView.Adapter {
    ArrayList apps;
    RecyclerView recyclerView;
    /**
     * Overwritten on every bind, so it holds the app of the most recently bound row rather than
     * any particular visible one; ImageClickListener reads it.
     */
    AppInfo currentApp;
    View currentView;
    Context context;
    DatabaseHelper dbHelper;
    boolean showHeaders = true;
    UnlockedAppLoader lockHelper;

    public AppListAdapter(ArrayList list, Context context, RecyclerView recyclerView, boolean showHeaders) {
        apps = list;
        this.context = context;
        this.recyclerView = recyclerView;
        this.showHeaders = showHeaders;
        // Both helpers are created once per adapter and shared by every row's listeners.
        dbHelper = new DatabaseHelper(context);
        lockHelper= new UnlockedAppLoader(context);
    }

    public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
        currentView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.applicationlist_item, parent, false);
        return new AppViewHolder(currentView);
    }

    public void bindAppViewHolder(AppViewHolder holder, int position) {

        // Holders are reused across positions, so the else branch must hide the header icon and
        // label; otherwise a holder that once showed "Advanced" at position 0 would keep it when
        // rebound to, say, position 7.
        if((position == 0 || position == 4) && showHeaders) {
            if(position == 0) {
                holder.changeImage.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.changeImage.setBackgroundResource(R.drawable.chatlock);
                holder.divider.setText("Advanced");
            } else {
                holder.changeImage.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.changeImage.setBackgroundResource(R.drawable.chatlock);
                holder.divider.setText("General");
            }
        } else{
            holder.divider.setVisibility(View.INVISIBLE);
            holder.changeImage.setVisibility(View.INVISIBLE);
        }
        currentApp = (AppInfo)apps.get(position);
        holder.appName.setText(currentApp.getName());
        // If the package is not installed, the row gets no icon; its switch still shows and sets
        // this app's lock.
        try {
            holder.appIcon.setImageDrawable(context
                    .getPackageManager().getApplicationIcon(currentApp.getPackageName()));
            holder.appIcon.setOnClickListener(new ImageClickListener(this));
            // Set both ways on every bind because a reused holder keeps the previous row's switch
            // state.
            if (dbHelper.isAppLocked(currentApp.getPackageName())) {
                holder.checkBox.setChecked(true);
            }
            else {
                holder.checkBox.setChecked(false);
            }
            // The listener keeps this bound position and looks the app up again by it when tapped.
            holder.checkBox.setOnClickListener(new CheckChangeListener(this,position));
        } catch (PackageManager.NameNotFoundException e) {
            holder.appIcon.setImageDrawable(null);
            holder.checkBox.setChecked(dbHelper.isAppLocked(currentApp.getPackageName()));
            holder.checkBox.setOnClickListener(new CheckChangeListener(this,position));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createAppViewHolder.
        bindAppViewHolder((AppViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppViewHolder(parent, viewType);
    }

}
