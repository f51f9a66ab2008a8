/*
 * Shows the apps stored with status 1 in UnlockedAppLoader as a name-sorted list of switches, with
 * a search bar that narrows the list by name prefix and a wave swipe-to-refresh. onCreate must run
 * first: it binds the views, creates the database helper and builds the first AppListAdapter, and
 * filterApps, searchApps, onPause and the helper runnables all rely on that. Each filter pass
 * builds a new adapter over a fresh query instead of changing the old one. RefreshRunnable and
 * ShowSearchKeyboard read the adapter, swipeRefreshLayout and searchEditText fields directly, so
 * those fields must stay package-visible and be set.
 */
package com.telterio.unlockedapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.AttributeSet;
import android.view.Menu;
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
import com.dalvanex.designdemo.SearchReveal;

import java.util.ArrayList;
import java.util.Collections;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import supers.applock2.patternlock.applock.R;


public class UnlockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    UnlockedAppLoader database;
    /**
     * Holds the last full query result, and both filterApps and searchApps overwrite it. An
     * adapter keeps the list it was given, so replacing this field does not change an adapter that
     * already exists.
     */
    public ArrayList apps;

    /**
     * Filled by searchApps, and read by filterApps straight afterwards to choose the empty-state
     * view.
     */
    ArrayList searchResults;

    ImageView clearSearchButton;

    EditText searchEditText;
    ImageView searchBackButton;
    LinearLayout searchLayout;

    WaveSwipeRefreshLayout swipeRefreshLayout;

    public static UnlockedApplication instance;
    AppListAdapter adapter;
    ImageView emptyIcon;
    TextView infoText;
    SearchReveal searchController;



    /**
     * Must run after setContentView, since it looks up R.id.main_swipe, and before any
     * RefreshRunnable fires, because that reads swipeRefreshLayout.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        swipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setWaveColor(Color.argb(255, 46, 46, 46));
    }
    /**
     * Gives the refresh a fixed 3000 ms run. The data is not queried again, because
     * RefreshRunnable only rebinds the existing adapter.
     */
    private void scheduleRefresh() {
        new Handler().postDelayed(
                new RefreshRunnable(this), 3000);
    }

    /**
     * An empty query reloads every status-1 app, sorts it by name ignoring case and shows it. Any
     * other text shows only the prefix matches from searchApps. Either way a new adapter, layout
     * manager and animator are attached, and the empty-state icon and text become visible only
     * when the resulting list is empty. Example: with Maps and Mail stored, both "" and "ma" show
     * both apps, while "mai" shows only Mail.
     */
    public void filterApps(String s) {
        if (s.equalsIgnoreCase("")) {
            apps = database.getAllUnlockedApps();
            Collections.sort(apps, new AppNameSorter(this));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new AppListAdapter(apps, this.getApplication(), recyclerView, emptyIcon, infoText);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000L);
            itemAnimator.setRemoveDuration(300L);
            recyclerView.setItemAnimator(itemAnimator);

            if (apps.size() == 0) {
                emptyIcon.setVisibility(View.VISIBLE);
                infoText.setVisibility(View.VISIBLE);
                emptyIcon.setImageResource(R.drawable.unlockicon);
                infoText.setText("No apps are unlocked");
            } else {
                emptyIcon.setVisibility(View.INVISIBLE);
                infoText.setVisibility(View.INVISIBLE);
                emptyIcon.setImageResource(R.drawable.lockedappicon);
                infoText.setText("No apps are locked");
            }

        } else {
            // searchApps runs inside the constructor arguments, so searchResults is already filled
            // when the size check below reads it.
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new AppListAdapter(searchApps(s), this.getApplication(), recyclerView, emptyIcon, infoText);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000L);
            itemAnimator.setRemoveDuration(300L);
            recyclerView.setItemAnimator(itemAnimator);
            if (searchResults.size() == 0) {
                emptyIcon.setVisibility(View.VISIBLE);
                infoText.setVisibility(View.VISIBLE);
                emptyIcon.setImageResource(R.drawable.unlockicon);
                infoText.setText("No apps are unlocked");
            } else {
                emptyIcon.setVisibility(View.INVISIBLE);
                infoText.setVisibility(View.INVISIBLE);
                emptyIcon.setImageResource(R.drawable.lockedappicon);
                infoText.setText("No apps are locked");
            }
        }


    }
    /**
     * Queries the database again on every call and keeps, in database order without sorting, each
     * app whose upper-cased name starts with the upper-cased query. For the query "ch" with
     * Chrome, Calendar and Gmail stored, only Chrome matches, because the test is a prefix match
     * and not a match anywhere in the name. As a side effect it also replaces apps and
     * searchResults.
     */
    public ArrayList searchApps(String query) {
        apps = database.getAllUnlockedApps();
        int count = apps.size();
        searchResults = new ArrayList();
        for (int i = 0; i < count; i++) {
            AppInfo app = (AppInfo) apps.get(i);
            String upperName = app.getAppName();
            upperName = upperName.toUpperCase();
            query = query.toUpperCase();
            System.out.println("S1=" + upperName + " s " + query);
            if (upperName.startsWith(query)) {
                searchResults.add(app);
            }
        }
        return searchResults;
    }

    /**
     * Hands off to scheduleRefresh, and RefreshRunnable ends the refreshing state once the delay
     * has passed.
     */
    @Override
    public void onRefresh() {
        this.scheduleRefresh();

        System.out.println("dddcc");

    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lockapp);
        AdManager.loadBanner(getApplicationContext(), findViewById(R.id.adlay));
        AdManager.loadInterstitial(getApplicationContext());

        UnlockedApplication.instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Unlocked Apps");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The window flags and the R.color.status bar tint are applied only on SDK levels above
        // 19. The @SuppressLint above silences lint's API-level check for these calls.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        // The database helper must exist before the first getAllUnlockedApps call below, and the
        // empty-state views must be bound before the size check.
        initSwipeRefresh();
        database = new UnlockedAppLoader(getApplicationContext());
        apps = new ArrayList();
        infoText = (TextView) findViewById(R.id.infotextlock);
        emptyIcon = (ImageView) findViewById(R.id.iconlockunlok);
        emptyIcon.setVisibility(View.INVISIBLE);
        infoText.setVisibility(View.INVISIBLE);


        searchLayout = (LinearLayout) findViewById(R.id.linearLayout_search);
        searchController = new SearchReveal(this);
        searchBackButton = (ImageView) findViewById(R.id.image_search_back);
        searchEditText = (EditText) findViewById(R.id.editText1);
        clearSearchButton = (ImageView) findViewById(R.id.clearSearch);

        // Sorting ignores case, so "camera" comes before "Chrome". As in filterApps, the empty
        // state uses the unlock icon.
        apps = database.getAllUnlockedApps();
        Collections.sort(apps, new AppNameComparator(this));
        if (apps.size() == 0) {
            emptyIcon.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.unlockicon);
            infoText.setText("No apps are unlocked");
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new AppListAdapter(apps, this.getApplication(), recyclerView, emptyIcon, infoText);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list wiring is the same as in filterApps: a linear layout and an animator with add and
        // remove durations of 1000 and 300 ms.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000L);
        itemAnimator.setRemoveDuration(300L);
        recyclerView.setItemAnimator(itemAnimator);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(View view, String s, Context context, AttributeSet attributeset) {
        return super.onCreateView(view, s, context, attributeset);
    }


    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeset) {
        return super.onCreateView(s, context, attributeset);
    }

    /**
     * Always returns true, so every item counts as handled, including items that no case below
     * matches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            default:
                break;

            case R.id.serchview:
                // The keyboard task is posted first but runs 400 ms later, by which time
                // toggleSearch below has already returned on this thread.
                new Handler().postDelayed(new ShowSearchKeyboard(this), 400);
                this.searchController.toggleSearch(this.searchLayout, this.searchBackButton, this.searchEditText, this.clearSearchButton,"UNLOCKAPP");

                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


    /**
     * Closes the keyboard that ShowSearchKeyboard forces open. It relies on searchEditText having
     * been set in onCreate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }
}
