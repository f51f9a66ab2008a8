/*
 * Main screen with a toolbar, a navigation drawer and a one-page pager that holds the apps list.
 * onCreate requests an interstitial, may show a captured photo once in a popup, resets the static
 * app lists and publishes itself through instance so fragments and listeners can reach it. Search
 * is a case-insensitive prefix filter over installedApps, shown by swapping the adapter on the
 * apps fragment's RecyclerView. Back closes the drawer first; otherwise it finishes the activity
 * and empties the shared lists.
 */
package com.dalvanex.designdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.AppLinks;
import com.telterio.loginscreen.SessionStore;
import com.telterio.settings.PreferenceHelper;
import com.telterio.unlockedapp.UnlockedAppLoader;

import java.io.File;
import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Built only when the CAMERA preference is set. CloseDialogListener dismisses it.
     */
    AlertDialog cameraDialog;

    /**
     * Static lists shared with the apps fragment and its loading task. Both onCreate and
     * onBackPressed replace them with empty lists.
     */
    public static ArrayList installedApps;
    public static ArrayList installedAppsCopy;
    public static ArrayList selectedApps;
    /**
     * Set in onCreate. Other code uses it as a context, as onSearchTextChanged does.
     */
    public static MainActivity instance;
    public static boolean isFirstRun = true;
    /**
     * Raw display size in pixels, recorded in onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;

    private ActionBar actionBar;
    ArrayList searchResults;
    EditText searchEditText;
    ImageView searchBackButton, clearSearchButton;
    LinearLayout searchLayout;
    DrawerLayout drawerLayout;
    SearchReveal searchReveal;
    private NavigationView navigationView;
    private RelativeLayout topLeftArea;
    private TextView userNameText;


    private void setupDrawerHeader(NavigationView navigationView) {
        View header = navigationView.inflateHeaderView(R.layout.drawer_header);

        topLeftArea = (RelativeLayout) header.findViewById(R.id.top_left_area);
        userNameText = (TextView) header.findViewById(R.id.upertext);
        TextView GmailId = (TextView) header.findViewById(R.id.Gmailidtext);

        // The header's email line comes from the saved session, and tapping the top-left area
        // opens the account information screen.
        GmailId.setText(SessionStore.getEmailId(this));

        topLeftArea.setOnClickListener(new GmailInfoClickListener(this));

    }

    /**
     * Case-insensitive prefix match over installedApps that keeps list order. For example, "ca"
     * matches "Camera" and "Calculator" but not "My Camera". An empty query matches every app,
     * because every string starts with "". The result also replaces searchResults.
     */
    public ArrayList searchApps(String searchCharSequence) {
        int size = installedApps.size();
        searchResults = new ArrayList();
        for (int i = 0; i < size; i++) {
            AppInfo appInfo = (AppInfo) installedApps.get(i);

            String upperName = appInfo.getName().toUpperCase();
            String upperQuery = searchCharSequence.toUpperCase();

            System.out.println("S1=" + upperName + " s " + upperQuery);
            if (upperName.startsWith(upperQuery)) {
                searchResults.add(appInfo);
            }
        }

        return searchResults;
    }

    /**
     * Three cases, each of which replaces the apps fragment's adapter and layout manager. The word
     * "khali" in any case shows the unlocked apps from UnlockedAppLoader. Empty text shows every
     * app with the adapter's last flag set to true. Any other text shows the prefix matches with
     * that flag set to false. AppsFragment.instance must already be set.
     */
    public void onSearchTextChanged(String s) {

        if (s.equalsIgnoreCase("khali")) {
            UnlockedAppLoader unlockAppLoader = new UnlockedAppLoader(getApplicationContext());
            ArrayList unlockedApp = unlockAppLoader.getAllApps(false);

            AppsFragment.instance.recyclerView.setAdapter(new AppListAdapter(unlockedApp, instance, AppsFragment.instance.recyclerView, true));
            AppsFragment.instance.recyclerView.setLayoutManager(new LinearLayoutManager(instance));

        } else if (s.equalsIgnoreCase("")) {
            AppsFragment.instance.recyclerView.setAdapter(new AppListAdapter(searchApps(s), instance, AppsFragment.instance.recyclerView, true));
            AppsFragment.instance.recyclerView.setLayoutManager(new LinearLayoutManager(instance));
        } else {
            AppsFragment.instance.recyclerView.setAdapter(new AppListAdapter(searchApps(s), instance, AppsFragment.instance.recyclerView, false));
            AppsFragment.instance.recyclerView.setLayoutManager(new LinearLayoutManager(instance));
            System.out.println("on text chnge text: " + s);
        }


    }

    /**
     * Closes the drawer if it is open; otherwise finishes the activity and clears the shared
     * lists.
     */
    public void onBackPressed() {

        // The drawer is closed first, so a back press while the drawer is open never leaves the
        // screen.
        if (this.drawerLayout.isDrawerOpen(this.navigationView)) {
            this.drawerLayout.closeDrawer(this.navigationView);
        } else {
            finish();

            // Emptied after finish, so code that still reads the static lists sees no apps from
            // this screen.
            MainActivity.installedApps = new ArrayList();
            MainActivity.selectedApps = new ArrayList();
            MainActivity.installedAppsCopy = new ArrayList();
        }


    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Requested first in onCreate. The ad network is chosen from AdManager.adConfigs.
        AdManager.loadInterstitial(getApplicationContext());

        // When the CAMERA flag is true, the photo stored as image.jpg in the photo album folder is
        // shown in a popup, and the flag is then cleared.
        if (PreferenceHelper.getBoolean2(getApplicationContext(), "CAMERA")) {
            try {
                cameraDialog = new AlertDialog.Builder(this).create();

                View view = getLayoutInflater().inflate(R.layout.popup,
                        null);
                cameraDialog.setView(view);
                // Requested before show(), because window features must be set before the dialog's
                // content is created.
                cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cameraDialog.show();

                // This lookup on the dialog works only after show() has inflated its content.
                ImageView imageView = (ImageView) cameraDialog.findViewById(R.id.goProDialogImage);
                imageView.setRotation(270);

                System.out.println("maro bitmap" + me.zhanghai.android.patternlock.IntruderPhoto.bitmap);

                File imagePath;

                Display display = getWindowManager().getDefaultDisplay();
                int height = display.getHeight();
                int width = display.getWidth();

                imagePath = new File(Environment.getExternalStorageDirectory() + "/" + Constants.PHOTO_ALBUM + "/image.jpg");

                System.out.println("--------------------------" + imagePath);
                Bitmap image = BitmapFactory.decodeFile(imagePath
                        .getAbsolutePath());

                System.out.println("--------------------------" + image);

                // The photo is scaled to a fixed 1000 x 650 and shown rotated by 270 degrees. A
                // missing file gives a null bitmap, which throws here, and the empty catch
                // swallows the exception.
                Bitmap resized = Bitmap.createScaledBitmap(image,
                        1000, 650, true);

                imageView.setImageBitmap(resized);

                System.out.println("imageview" + imageView);
            } catch (Exception e) {
            }
            // Cleared whether or not the popup loaded, so the photo appears at most once each time
            // the flag is set. The close button is then wired to dismiss the dialog.
            PreferenceHelper.saveBoolean(getApplicationContext(), "CAMERA", false);
            ((ImageView) cameraDialog.findViewById(R.id.cross))
                    .setOnClickListener(new CloseDialogListener(this));
        }

        // Fresh empty lists are made on every creation, before the pager builds the apps fragment
        // whose loading task fills them.
        MainActivity.installedApps = new ArrayList();
        MainActivity.selectedApps = new ArrayList();
        MainActivity.installedAppsCopy = new ArrayList();

        // Published before the views are built, so the listeners and fragments created below can
        // call back into this activity.
        MainActivity.instance = this;
        Display display = getWindowManager().getDefaultDisplay();
        MainActivity.screenWidth = display.getWidth();
        MainActivity.screenHeight = display.getHeight();


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Status bar coloring needs API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        searchLayout = (LinearLayout) findViewById(R.id.linearLayout_search);
        // One SearchReveal per activity, which keeps the reveal animator state between toggles.
        searchReveal = new SearchReveal(this);

        searchBackButton = (ImageView) findViewById(R.id.image_search_back);
        searchEditText = (EditText) findViewById(R.id.editText1);
        clearSearchButton = (ImageView) findViewById(R.id.clearSearch);


        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this));



        // Runs after navigationView is found, because the header is inflated into it.
        setupDrawerHeader(navigationView);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter has a single page, the apps list.
        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));

    }


    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public View onCreateView(View view, String s, Context context, AttributeSet attributeset) {
        return super.onCreateView(view, s, context, attributeset);
    }

    public View onCreateView(String s, Context context, AttributeSet attributeset) {
        return super.onCreateView(s, context, attributeset);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // BACK is consumed here; every other key goes on to the platform.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }

        // Returning true for BACK stops the platform from handling the key a second time after
        // onBackPressed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_settings:
                System.out.println("");
                return true;
            case android.R.id.home:
                // The toolbar's home button opens the drawer from the start edge.
                drawerLayout.openDrawer(Gravity.START);
                return true;
            case R.id.serchview:
                // The 400 ms delay outlasts SearchReveal's 300 ms reveal, so the keyboard opens
                // and the field takes focus after the reveal has run.
                new Handler().postDelayed(new ShowKeyboardTask(this), 400);
                searchReveal.toggleSearch(searchLayout, searchBackButton, searchEditText, clearSearchButton, "ALLAPP");
                return true;
            case R.id.rateit:
                AppLinks.rateApp(this);
                return true;
            case R.id.shareapp:
                AppLinks.shareApp(this);
                return true;
            case R.id.fblike:
                AppLinks.likeOnFacebook(this);
                return true;
            case R.id.cus:
                AppLinks.contactUs(this);
                return true;

        }

        // Ids not listed fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides any keyboard the search field opened. This relies on searchEditText having been set in
     * onCreate.
     */
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }
}
