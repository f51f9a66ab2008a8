/*
 * Lists the apps that DatabaseHelper reports as locked, with an empty-state icon and text, a
 * prefix search over app names, and a WaveSwipeRefreshLayout. onCreate loads the list once and
 * attaches a LockedAppsAdapter, while applySearch builds a new adapter on every call, either from
 * a fresh load or from filterApps. ShowKeyboardTask and RefreshTask run later through Handler
 * delays and read this activity's package-private fields. So searchEdit, swipeLayout and the
 * empty-state views must be set in onCreate before those tasks fire.
 */
package com.telterio.lockedapps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvanex.designdemo.AdManager;
import com.dalvanex.designdemo.DatabaseHelper;
import com.dalvanex.designdemo.SearchReveal;

import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import supers.applock2.patternlock.applock.R;

public class LockedApplication extends AppCompatActivity implements
        WaveSwipeRefreshLayout.OnRefreshListener {
    EditText searchEdit;
    ImageView clearSearch;
    /**
     * Every loadApps call here replaces this list, so it holds the last full load from lockStore
     * and never the filtered list.
     */
    public ArrayList lockedApps;
    LockedAppsAdapter adapter;
    DatabaseHelper lockStore;
    TextView emptyText;
    ImageView emptyIcon;
    WaveSwipeRefreshLayout swipeLayout;
    /**
     * Set to the newest activity in onCreate.
     */
    public static LockedApplication instance;
    SearchReveal searchHelper;
    /**
     * Each filterApps call rebuilds this list, and applySearch reads its size right afterwards to
     * pick the empty state.
     */
    ArrayList filteredApps;
    LinearLayout searchLayout;
    ImageView searchBack;

    /**
     * Must run after setContentView because it looks up main_swipe; it passes this activity to the
     * layout as its listener.
     */
    private void initSwipeRefresh() {
        swipeLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        swipeLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setWaveColor(Color.argb(255, 46, 46, 46));
    }

    /**
     * Handler() binds to the calling thread's looper, and RefreshTask fires 3000 ms later, so the
     * refreshing indicator stays up for three seconds whatever the data does.
     */
    private void stopRefreshLater() {
        Handler h = new Handler();
        h.postDelayed(new RefreshTask(this), 3000);
    }

    /**
     * Reloads the full list from lockStore on each call and keeps the apps whose upper-cased name
     * starts with the upper-cased query, so "ca" keeps "Camera" and "Calendar" but not "Phone
     * Camera". As a side effect it replaces both lockedApps and filteredApps.
     */
    public ArrayList filterApps(String query) {
        AppInfo selectedApp;
        lockedApps = lockStore.loadApps();
        int count = lockedApps.size();
        filteredApps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            selectedApp = (AppInfo) lockedApps.get(i);
            String upperName = selectedApp.getName().toUpperCase();
            String upperQuery = query.toUpperCase();
            System.out.println("S1=" + upperName + " s " + upperQuery);
            if (upperName.startsWith(upperQuery)) {
               filteredApps.add(selectedApp);
            }
        }
        return filteredApps;
    }

    /**
     * Each call creates a fresh adapter, layout manager and animator for the RecyclerView. The
     * empty-state views are shown only when the list just bound is empty, and hidden otherwise.
     */
    public void applySearch(String s) {
        // Only an exactly empty query shows the full list; anything else, spaces included, goes
        // through the prefix filter.
        if (s.equalsIgnoreCase("")) {
            lockedApps = lockStore.loadApps();
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new LockedAppsAdapter(lockedApps, getApplication(), recyclerView, emptyIcon, emptyText);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DefaultItemAnimator anim = new DefaultItemAnimator();
            anim.setAddDuration(1000);
            anim.setRemoveDuration(300);
            recyclerView.setItemAnimator(anim);
            if (lockedApps.size() == 0) {
                emptyIcon.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                emptyIcon.setImageResource(R.drawable.lockedappicon);
                emptyText.setText("No apps are locked");

            } else {
                emptyIcon.setVisibility(View.INVISIBLE);
                emptyText.setVisibility(View.INVISIBLE);
                emptyIcon.setImageResource(R.drawable.lockedappicon);
                emptyText.setText("No apps are locked");
            }
        } else {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

            // filterApps must run here, before the size check below, because that check reads the
            // filteredApps it has just rebuilt.
            adapter = new LockedAppsAdapter(filterApps(s), getApplication(), recyclerView, emptyIcon, emptyText);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DefaultItemAnimator anim = new DefaultItemAnimator();
            anim.setAddDuration(1000);
            anim.setRemoveDuration(300);
            recyclerView.setItemAnimator(anim);

            if (filteredApps.size() == 0) {
                emptyIcon.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                emptyIcon.setImageResource(R.drawable.lockedappicon);
                emptyText.setText("No apps are locked");
            } else {
                emptyIcon.setVisibility(View.INVISIBLE);
                emptyText.setVisibility(View.INVISIBLE);
                emptyIcon.setImageResource(R.drawable.lockedappicon);
                emptyText.setText("No apps are locked");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById, including the lookup inside
        // initSwipeRefresh.
        setContentView(R.layout.lockapp);
        instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Locked Apps");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loads a banner into the adlay view and an interstitial, both with the application
        // context.
        AdManager.loadBanner(getApplicationContext(),findViewById(R.id.adlay));
        AdManager.loadInterstitial(getApplicationContext());
        // Above API 19, drops the translucent status flag and lets the window draw the status bar
        // in R.color.status.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        initSwipeRefresh();
        lockStore = new DatabaseHelper(getApplicationContext());
        lockedApps = new ArrayList();
        lockedApps = lockStore.loadApps();
        emptyText = (TextView) findViewById(R.id.infotextlock);
        emptyIcon = (ImageView) findViewById(R.id.iconlockunlok);
        // Hidden by default and shown below only when the load is empty.
        emptyIcon.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.INVISIBLE);

        searchLayout = (LinearLayout) findViewById(R.id.linearLayout_search);
        searchHelper = new SearchReveal(this);
        searchBack = (ImageView) findViewById(R.id.image_search_back);
        searchEdit = (EditText) findViewById(R.id.editText1);
        clearSearch = (ImageView) findViewById(R.id.clearSearch);

        if (lockedApps.size() == 0) {
            emptyIcon.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.lockedappicon);
            emptyText.setText("No apps are locked");
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // emptyIcon and emptyText go to the adapter so that removeApp can show them once the last
        // row is unlocked.
        adapter = new LockedAppsAdapter(lockedApps, getApplication(), recyclerView, emptyIcon, emptyText);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator anim = new DefaultItemAnimator();
        anim.setAddDuration(1000);
        anim.setRemoveDuration(300);
        recyclerView.setItemAnimator(anim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        return super.onCreateView(name, context, attrs);

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
    /**
     * The search item posts ShowKeyboardTask 400 ms ahead and reveals the search bar at once, and
     * home acts as back. The method always returns true, so unmatched ids also count as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.serchview:
                Handler h = new Handler();
                h.postDelayed(new ShowKeyboardTask(this), 400);
                searchHelper.toggleSearch(searchLayout, searchBack, searchEdit, clearSearch,"LOCKEDAPP");
                break;
            case android.R.id.home:
                onBackPressed();
                break;


        }

        return true;
    }

    /**
     * Only schedules RefreshTask and reloads nothing from lockStore, so the adapter is just told
     * that its current list changed.
     */
    @Override
    public void onRefresh() {
        stopRefreshLater();
        System.out.println("dddcc");
    }



    /**
     * Hides any soft keyboard on searchEdit's window, which ShowKeyboardTask may have forced open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }
}
