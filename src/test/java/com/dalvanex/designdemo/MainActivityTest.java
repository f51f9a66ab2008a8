/*
 * Robolectric tests drive the main app-list screen and the screens it reaches: the first-run load
 * behind a progress dialog, the list split into "Advanced" and "General" sections, lock switches
 * that move an app between the locked-app database and the unlocked-app store, search on the main,
 * locked and unlocked screens, the drawer and options menu, the accessibility prompt and
 * pull-to-refresh. setUp prepares the phone, gives the package manager icons for the listed
 * packages and makes async tasks run inline, and a test replaces that executor when it must hold
 * or forbid background work. The static helpers lay out a RecyclerView at a fixed size so its rows
 * exist as children, then read names, switches and headers from those children by position.
 */
package com.dalvanex.designdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.callevex.lockscre.Phone.idle;
import static com.callevex.lockscre.Phone.later;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.callevex.lockscre.DetectorService;
import com.callevex.lockscre.SettingsLollipop;
import com.google.android.gms.ads.AdView;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.unlockedapp.UnlockedAppLoader;
import com.telterio.unlockedapp.UnlockedApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

/**
 * The h900dp qualifier runs every test here on a screen 900dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MainActivityTest {

    /**
     * Expected main-list rows, top to bottom: index 0 and 4 are the placeholder rows that
     * assertSections requires to carry the "Advanced" and "General" headers, 1-3 are the apps
     * under the first and 5-8 those under the second. lockSwitch also uses an app's index here as
     * its child index in the laid-out list.
     */
    static final List<String> LIST = Arrays.asList("ds", "Package installer", "Play Store", "Settings", "zzz",
            "Calculator", "Camera", "Chrome", "Contacts");
    /**
     * Market link that both the drawer's Rate row and the rateit menu item must open; target()
     * turns such a data intent into this string.
     */
    static final String RATE = "market://details?id=supers.applock2.patternlock.applock";

    /**
     * Robolectric's application, set anew in setUp and used for the package manager, the stores
     * and the explicit intents.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Start.setUpPhone(app);
        // Robolectric's getApplicationIcon(String) knows only the icons set here.
        for (String pkg : new String[]{"com.android.vending", "com.android.settings", "com.android.packageinstaller",
                "com.android.calculator2", "com.android.camera2", "com.android.chrome", "com.android.contacts"}) {
            shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF3366CC));
        }
        // AsyncTask work then runs at once on the calling thread, so open() returns with the list
        // already loaded; the first-run test queues tasks instead, and the later-run test makes
        // any task start fail.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Creates, starts and resumes MainActivity with an explicit intent, then calls idle() before
     * returning it; every test that reads the main list opens it this way except the first-run
     * test, which must catch the spinner before the load ends.
     */
    MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        return main;
    }

    /**
     * A RecyclerView creates its row views only during layout, so this measures and lays it out at
     * exactly 360 by 2000 px; getChildCount then counts just the rows bound within that height,
     * and child i matches position i while the list sits at its top.
     */
    static RecyclerView list(Activity screen, int id) {
        RecyclerView recycler = screen.findViewById(id);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 360, 2000);
        return recycler;
    }

    /**
     * Collects the app_text of each laid-out row in order, so placeholder rows contribute their
     * own names ("ds", "zzz") just as app rows do.
     */
    static List<String> names(Activity screen, int id) {
        List<String> names = new ArrayList<>();
        RecyclerView recycler = list(screen, id);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.app_text)).getText().toString());
        }
        return names;
    }

    /**
     * Finds a row by the name's index in LIST, so it holds only while the full unfiltered list is
     * shown; a name not in LIST gives index -1, for which getChildAt returns null.
     */
    static CompoundButton lockSwitch(MainActivity main, String name) {
        return list(main, R.id.recycler).getChildAt(LIST.indexOf(name)).findViewById(R.id.checkbox);
    }

    /**
     * Checks the whole sectioned list: names as in LIST, a visible divider only on rows 0 and 4
     * with the right title, and for those two rows that the header blocks the placeholder's
     * switch. It also requires the locked-app table to be empty, so it is called only while no app
     * is locked.
     */
    static void assertSections(MainActivity main) {
        assertEquals(LIST, names(main, R.id.recycler));
        RecyclerView recycler = list(main, R.id.recycler);
        for (int i = 0; i < LIST.size(); i++) {
            TextView divider = recycler.getChildAt(i).findViewById(R.id.dividername);
            // A divider that is INVISIBLE or GONE counts as no header.
            String header = divider.getVisibility() == View.VISIBLE ? divider.getText().toString() : null;
            // Row 0 expects "Advanced", row 4 "General", every other row no header.
            assertEquals(i == 0 ? "Advanced" : i == 4 ? "General" : null, header);
            if (header != null) {
                // The header covers the placeholder row whole, and a tap on its switch reaches no switch.
                View row = recycler.getChildAt(i), cover = row.findViewById(R.id.chageimage);
                CompoundButton hidden = row.findViewById(R.id.checkbox);
                assertEquals(View.VISIBLE, cover.getVisibility());
                // Cover and divider must match the row's height, and the divider its width, so no
                // part of the placeholder row shows around them.
                assertTrue(cover.getHeight() == row.getHeight() && divider.getHeight() == row.getHeight() && divider.getWidth() == row.getWidth());
                // Centre of the hidden switch in row coordinates: its left within its parent plus
                // the parent's left within the row, which holds while the switch sits two levels
                // below the row. A parent at 280 px with a switch at 20 px, 40 px wide, gives x =
                // 320.
                float x = hidden.getLeft() + ((View) hidden.getParent()).getLeft() + hidden.getWidth() / 2f, y = row.getHeight() / 2f;
                // A down and an up at the same point form a tap, which the row delivers to
                // whichever child it finds on top there.
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                assertFalse(hidden.isChecked());
                // The tap must not have locked anything either.
                assertTrue(new DatabaseHelper(main).loadApps().isEmpty());
            }
        }
    }

    /**
     * Names of the apps in the unlocked-app store, in the loader's order; each entry comes back as
     * Object and is cast to the unlockedapp AppInfo.
     */
    List<String> unlockedNames() {
        List<String> names = new ArrayList<>();
        for (Object stored : new UnlockedAppLoader(app).getAllUnlockedApps()) {
            names.add(((com.telterio.unlockedapp.AppInfo) stored).getAppName());
        }
        return names;
    }

    @Test
    public void firstRunShowsSpinnerThenSectionsSavesThemAndBanner() {
        // Async tasks are queued here instead of run, so the spinner is still up when the screen
        // first shows.
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Registration goes through the real login screen; its save click records the MainActivity
        // intent that the next line launches, so MainActivity starts as it does right after a
        // first registration.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        ((EditText) login.findViewById(R.id.enterpass)).setText("1234");
        ((EditText) login.findViewById(R.id.reenterpass)).setText("1234");
        ((EditText) login.findViewById(R.id.enteremailid)).setText("me@gmail.com");
        login.findViewById(R.id.savebutton).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        // With the load still queued, the newest dialog is the loading spinner.
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        assertEquals("Getting All application......", shadowOf(spinner).getMessage());
        // Running the first queued task does the app load on the test thread; idle() then lets its
        // completion reach the main thread, which hides the spinner.
        background.get(0).run();
        idle();
        assertFalse(spinner.isShowing());
        assertSections(main);
        // The load also fills the unlocked store with the seven real apps, without the two
        // placeholders, in the order they appear in the list.
        assertEquals(Arrays.asList("Package installer", "Play Store", "Settings", "Calculator", "Camera", "Chrome", "Contacts"), unlockedNames());
        // An AdView is the first child of the ad container once the screen is up.
        assertTrue(((ViewGroup) main.findViewById(R.id.adlay)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void firstRunWithAnotherSettingsLabelShowsTheList() {
        // A settings activity labelled "Einstellungen" is registered before the first load, to
        // check that the list shows the label the package manager gives rather than a fixed
        // English name.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings", "com.android.settings.Main")).nonLocalizedLabel = "Einstellungen";
        assertTrue(names(open(), R.id.recycler).contains("Einstellungen"));
    }

    @Test
    public void laterRunRebuildsTheSameListFromSavedRows() {
        // The first open loads and saves the rows; finishing it leaves only what was stored.
        open().finish();
        // From here any AsyncTask start throws, so the second open can pass only by building the
        // list from the saved rows.
        ShadowPausedAsyncTask.overrideExecutor(command -> { throw new AssertionError("no second load"); });
        assertSections(open());
    }

    @Test
    public void lockSwitchStoresBothWaysAndShowsStoredState() {
        // Lock state is read straight from the database, apart from the screen.
        DatabaseHelper locks = new DatabaseHelper(app);
        // Switching Chrome on locks it and takes it out of the unlocked store.
        lockSwitch(open(), "Chrome").performClick();
        assertTrue(locks.isAppLocked("com.android.chrome"));
        assertFalse(unlockedNames().contains("Chrome"));

        // A fresh screen must show each switch from stored state: Camera off, Chrome on.
        MainActivity again = open();
        assertFalse(lockSwitch(again, "Camera").isChecked());
        CompoundButton chrome = lockSwitch(again, "Chrome");
        assertTrue(chrome.isChecked());
        // Switching Chrome off reverses both stores.
        chrome.performClick();
        assertFalse(locks.isAppLocked("com.android.chrome"));
        assertTrue(unlockedNames().contains("Chrome"));
    }

    @Test
    public void uninstalledAppsRowShowsAndSetsItsOwnLock() {
        // Opening once saves the list, then Clock is put in the unlocked store although its
        // package has no icon or installed entry here.
        open().finish();
        new UnlockedAppLoader(app).unlockApp(new com.telterio.unlockedapp.AppInfo(null, "Clock", "com.android.deskclock", 1));
        MainActivity main = open();
        // Locking Chrome is what sets off the refresh that the next line waits out.
        lockSwitch(main, "Chrome").performClick();
        later(3000); // the refresh binds the rows again, into other rows' views
        // Child 8 is expected to be the Clock row, right after Chrome; after rebinding its switch
        // may sit in a view that showed another app before, yet it must show Clock's own unlocked
        // state.
        CompoundButton clock = list(main, R.id.recycler).getChildAt(8).findViewById(R.id.checkbox);
        assertFalse(clock.isChecked());
        clock.performClick();
        DatabaseHelper locks = new DatabaseHelper(app);
        // Clicking Clock's switch locks Clock and must leave Chrome locked too.
        assertTrue(locks.isAppLocked("com.android.deskclock") && locks.isAppLocked("com.android.chrome"));
    }

    @Test
    public void mainSearchKeepsPrefixMatchesIgnoringCaseAndBackArrowCloses() {
        MainActivity main = open();
        View bar = main.findViewById(R.id.linearLayout_search);
        EditText box = main.findViewById(R.id.editText1);
        // The search menu item opens the search bar, and later(400) lets 400 ms pass before the
        // bar is checked.
        shadowOf(main).clickMenuItem(R.id.serchview);
        later(400);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // "cH" keeps Chrome only: prefix matching ignores case, and neither headers nor
        // placeholder rows survive a filter.
        box.setText("cH");
        assertEquals(Arrays.asList("Chrome"), names(main, R.id.recycler));
        // Clearing the box restores the full sectioned list.
        main.findViewById(R.id.clearSearch).performClick();
        assertSections(main);
        // Text left in the box when the back arrow is pressed must be emptied, and the full list
        // must come back.
        box.setText("ca");
        main.findViewById(R.id.image_search_back).performClick();
        later(400);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals("", box.getText().toString());
        assertSections(main);
    }

    @Test
    public void lockedAndUnlockedScreensSearchTheSameWay() {
        // The same three apps go into both the locked database and the unlocked store, so each
        // screen lists Calculator, Camera and Chrome.
        for (String[] row : new String[][]{{"Calculator", "com.android.calculator2"}, {"Camera", "com.android.camera2"}, {"Chrome", "com.android.chrome"}}) {
            new DatabaseHelper(app).addApp(row[0], row[1], 1);
            new UnlockedAppLoader(app).unlockApp(new com.telterio.unlockedapp.AppInfo(null, row[0], row[1], 1));
        }
        // Both screens must behave alike, so one loop runs the same steps on each; their list id
        // is recyclerview, not recycler.
        for (Class<? extends Activity> type : Arrays.asList(LockedApplication.class, UnlockedApplication.class)) {
            Activity screen = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
            View bar = screen.findViewById(R.id.linearLayout_search);
            EditText box = screen.findViewById(R.id.editText1);
            shadowOf(screen).clickMenuItem(R.id.serchview);
            later(400);
            assertEquals(View.VISIBLE, bar.getVisibility());
            box.setText("cH");
            assertEquals(Arrays.asList("Chrome"), names(screen, R.id.recyclerview));
            screen.findViewById(R.id.clearSearch).performClick();
            assertEquals(Arrays.asList("Calculator", "Camera", "Chrome"), names(screen, R.id.recyclerview));
            // "x" matches nothing; closing the bar with the back arrow must still bring back all
            // three rows.
            box.setText("x");
            screen.findViewById(R.id.image_search_back).performClick();
            later(400);
            assertEquals(View.INVISIBLE, bar.getVisibility());
            assertEquals(Arrays.asList("Calculator", "Camera", "Chrome"), names(screen, R.id.recyclerview));
        }
    }

    // The drawer slides in computeScroll, which only a drawn frame calls.
    static void frames(MainActivity main) {
        // Each of the 40 frames advances the clock 16 ms and draws the decor view into a bitmap of
        // its size, about 640 ms of frames in all.
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            later(16);
            decor.draw(canvas);
        }
    }

    @Test
    public void backClosingTheDrawerKeepsTheListForSearch() {
        MainActivity main = open();
        // The home item opens the drawer, which needs drawn frames to finish sliding.
        shadowOf(main).clickMenuItem(android.R.id.home);
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // The first back only closes the drawer; the activity keeps running.
        main.onBackPressed();
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        // Search still works afterwards: "ca" leaves Calculator and Camera, so the app list was
        // kept when the drawer closed.
        main.onSearchTextChanged("ca");
        assertEquals(Arrays.asList("Calculator", "Camera"), names(main, R.id.recycler));
        // A second back finishes the screen, and the static installedApps list is empty
        // afterwards.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(MainActivity.installedApps.isEmpty());
    }

    /**
     * Reduces a started intent to one comparable string: the simple class name for an explicit
     * intent (the regex drops everything through the last dot, so "a.b.Settings" gives
     * "Settings"), otherwise its data string, otherwise its action, as for a chooser intent.
     */
    static String target(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent().getClassName().replaceAll(".*\\.", "");
        return intent.getData() != null ? intent.getDataString() : intent.getAction();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; contentEquals
     * compares characters, so styled text matches too. Views that are not groups skip the loop,
     * and null comes back when nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void drawerHeaderAndMenuOpenTheirScreensAndLinks() {
        // The email is seeded in the same preferences file that registration writes, and the
        // drawer header must show it.
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("EMAIL_ID", "me@gmail.com").commit();
        MainActivity main = open();
        View header = main.findViewById(R.id.top_left_area);
        assertEquals("me@gmail.com", ((TextView) header.findViewById(R.id.Gmailidtext)).getText().toString());
        header.performClick();
        assertEquals("GmailId_Info", target(shadowOf(main).getNextStartedActivity()));

        // Each pair is a drawer label and the target() of the intent it must start: a class name,
        // a link or the chooser action.
        String[][] drawer = {{"Settings", "Settings"}, {"Unlocked App", "UnlockedApplication"}, {"Locked App", "LockedApplication"},
                {"Themes", "Theamemain"}, {"Icon Hide", "LauncherHide"}, {"Uninstaller", "Uninstallfragement"}, {"Capture Image", "GridViewActivity"},
                {"More Apps", "https://www.example.com/applock/more-apps"}, {"Share", Intent.ACTION_CHOOSER}, {"Rate", RATE}};
        for (String[] item : drawer) {
            shadowOf(main).clickMenuItem(android.R.id.home);
            // From the label the loop climbs to its first clickable ancestor, the label itself if
            // it is clickable, and that view takes the click; the label must be present, or find
            // returns null.
            View view = find(main.findViewById(R.id.navigation_view), item[0]);
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            // item[0] is the failure message, naming the row whose target differs.
            assertEquals(item[0], item[1], target(shadowOf(main).getNextStartedActivity()));
        }

        // Contact goes to Gmail's compose screen, so the phone gets Gmail.
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        // The package, an activity in it and a launcher filter for that activity are all
        // registered in Robolectric's package manager.
        shadowOf(app.getPackageManager()).installPackage(gmail);
        ComponentName gmailMain = new ComponentName(gmail.packageName, gmail.packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gmailMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gmailMain, launcher);
        // Options menu items and the target each must start, index by index; Contact must end on a
        // component named ComposeActivityGmail.
        int[] items = {R.id.rateit, R.id.shareapp, R.id.fblike, R.id.cus};
        String[] targets = {RATE, Intent.ACTION_CHOOSER, "https://www.example.com/applock/like", "ComposeActivityGmail"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            assertEquals(targets[i], target(shadowOf(main).getNextStartedActivity()));
        }
    }

    @Test
    public void accessibilityPromptYesOpensSettingsThenGuideNoClosesScreen() {
        MainActivity main = open();
        // Opening while the detector is not connected shows the accessibility prompt.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Yes first opens accessibility settings and nothing else at once; the guide screen
        // follows only after 500 ms.
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).peekNextStartedActivity());
        later(500);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals("SettingsLollipop", target(guide));
        SettingsLollipop lollipop = Robolectric.buildActivity(SettingsLollipop.class, guide).setup().get();
        // The guide's multiop button closes the guide.
        lollipop.findViewById(R.id.multiop).performClick();
        assertTrue(lollipop.isFinishing());

        // A second open gets the prompt again, and No on it finishes that MainActivity.
        MainActivity second = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(second.isFinishing());

        // With the detector marked connected, a new open must show no dialog, so the newest dialog
        // stays the one from before.
        DetectorService.connected = true;
        try {
            Dialog before = ShadowDialog.getLatestDialog();
            open();
            assertSame(before, ShadowDialog.getLatestDialog());
        } finally {
            DetectorService.connected = false;
        }
    }

    @Test
    public void pullToRefreshEndsAfterThreeSeconds() {
        MainActivity main = open();
        SwipeRefreshLayout swipe = main.findViewById(R.id.main_swipe);
        later(3000); // past the refresh that onResume schedules
        long t = SystemClock.uptimeMillis();
        // A drag straight down from y 10 to 400 in 20 px steps, 20 moves in all, each stamped with
        // one time, pulls far enough to start a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // The spinner's view animation ends on a drawn frame, which Robolectric does not draw: end it as the frame would.
        ReflectionHelpers.callInstanceMethod(View.class, ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd");
        assertTrue(swipe.isRefreshing());
        // Starting the refresh leaves a task due 3000 ms ahead as the latest one queued on the
        // main looper.
        assertEquals(SystemClock.uptimeMillis() + 3000, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
        // Once those 3 s pass, the refresh ends.
        later(3000);
        assertFalse(swipe.isRefreshing());
    }
}
