/*
 * Robolectric tests for the settings list and the screens it opens. Each test stores a registered
 * user with password 1234 in SplashScreen_sportGuru and clears the static refresh flag. It then
 * opens Settings with the drawer's intent and taps rows by position, so every test relies on the
 * row order checked in the first test. Results are read back from toasts, stored preferences and
 * the next activity started on the application. Rows 1 to 4 hold switches and row 5 opens the
 * lock-type dialog. Rows 6 to 9 open editors, row 10 the time-delay dialog, and rows 11 to 16
 * store, share, email, version, update and EULA.
 */
package com.telterio.settings;

import static org.junit.Assert.*;
import static com.callevex.lockscre.Phone.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.*;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.*;

import com.aldanix.activities.savelockpattern;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.dalvanex.designdemo.MainActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app;
    /**
     * Kept so tests can run the activity through pause, stop, restart and resume, which is how a
     * return from an editor is played out.
     */
    ActivityController<Settings> ctl;
    Settings settings;

    @Before
    public void registered() {
        app = RuntimeEnvironment.getApplication();
        // what LoginScreen's save stores
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PASSWORD", "1234")
                .putString("EMAIL_ID", "me@gmail.com").putBoolean("FIRSTTIME", true).commit();
        // A static flag, so it would otherwise keep a value set by an earlier test.
        Settings.refreshOnResume = false;
    }

    void open(Intent intent) {
        // setup() drives the activity to resumed and lays out its views, so the list's rows exist
        // as children before any row is read.
        ctl = Robolectric.buildActivity(Settings.class, intent).setup();
        settings = ctl.get();
        idle();
    }

    void open() { // the intent the drawer builds
        open(new Intent(app, Settings.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * getChildAt counts only the rows currently laid out, so index i equals list position i only
     * while the list sits at the top.
     */
    View row(int i) { return ((ListView) settings.findViewById(R.id.listView1)).getChildAt(i); }
    String text(int i, int id) { return ((TextView) row(i).findViewById(id)).getText().toString(); }
    SwitchCompat toggle(int i) { return (SwitchCompat) row(i).findViewById(R.id.settingcheckbox); }
    /**
     * Passes the row's view, its position and the position as id, as a real touch would deliver
     * them to the item-click listener.
     */
    void tap(int i) { ListView l = (ListView) settings.findViewById(R.id.listView1); l.performItemClick(row(i), i, i); idle(); }
    /**
     * Pops the oldest unread activity started through the application; null when none is left,
     * which tests use to prove nothing was launched.
     */
    Intent started() { return shadowOf(app).getNextStartedActivity(); }
    String startedClass() { return started().getComponent().getClassName(); }
    static void save(Activity a) { a.findViewById(R.id.savebutton).performClick(); }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }
    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }
    void pick(int item) {
        // Reads the list of the most recent AlertDialog, which for row 5 is the lock-type chooser.
        ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        l.performItemClick(l.getChildAt(item), item, item);
        idle();
    }

    @Test
    public void drawerAndGearOpenSettingsWithEveryRowInItsPlace() {
        Start.setUpPhone(app);
        // Cleared so LoginScreen sees a first run and its own save writes the registration.
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().clear().commit();
        Activity login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        type(login, R.id.enterpass, "1234");
        type(login, R.id.reenterpass, "1234");
        type(login, R.id.enteremailid, "me@gmail.com");
        save(login);
        // MainActivity is built with the intent the login save started, so it receives what the
        // app sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started()).setup().get();
        idle();
        // The gear icon on the main screen must start Settings.
        main.findViewById(R.id.imageView2).performClick();
        assertEquals(Settings.class.getName(), startedClass());
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        ((MenuBuilder) nav.getMenu()).performItemAction(nav.getMenu().getItem(0), 0);
        open(started());

        String[] titles = {"space", "Lock new app", "Notification", "Prevent Uninstaller", "space", "Lock Type",
                "Change Password", "Change Pattern", "Change Gesture", "Change Email ID", "Time Delay", "Submit Review",
                "Share", "Email", "Version", "Check for update", "EULA"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(i, R.id.txtTitle));
            // a section header covers the spacers only, not Time Delay
            assertEquals(i == 0 || i == 4, row(i).findViewById(R.id.button1).getVisibility() == View.VISIBLE);
            // Switches are visible on rows 1 to 4, which includes the second spacer at 4; every
            // other row hides its switch.
            assertEquals(i >= 1 && i <= 4, toggle(i).getVisibility() == View.VISIBLE);
        }
        // Row 5 shows the current lock type, row 10 the delay and row 14 the version.
        assertEquals("Password", text(5, R.id.discrption));
        assertEquals("0 Second", text(10, R.id.discrption));
        assertEquals("1.0", text(14, R.id.discrption));
        // Tapping Version starts nothing.
        tap(14);
        assertNull(started());
    }

    @Test
    public void lockNewAppSwitchStoresTheFlag() {
        open();
        // Lock new app starts checked for a fresh registration, and each click flips the stored
        // Lock_new_App flag.
        assertTrue(toggle(1).isChecked());
        toggle(1).performClick();
        assertFalse(PreferenceHelper.getBoolean2(app, "Lock_new_App"));
        toggle(1).performClick();
        assertTrue(PreferenceHelper.getBoolean2(app, "Lock_new_App"));
        // a row scrolled out is reused for another row without touching its own flag
        Settings.listAdapter.getView(2, row(1), (ListView) settings.findViewById(R.id.listView1));
        assertTrue(PreferenceHelper.getBoolean2(app, "Lock_new_App"));
    }

    @Test
    public void notificationSwitchShowsAndCancelsTheRunningNotification() {
        open();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Switching on posts notification id 1 with the running text and FLAG_NO_CLEAR, so it
        // cannot be swiped away.
        toggle(2).performClick();
        assertTrue(PreferenceHelper.getBoolean2(app, "NOTIFACTION"));
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("AppLock is running", shadowOf(n).getContentText());
        assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
        // Switching off cancels it and leaves no notification at all.
        toggle(2).performClick();
        assertFalse(PreferenceHelper.getBoolean2(app, "NOTIFACTION"));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void preventUninstallerAsksForDeviceAdminAndRemovesIt() {
        open();
        ComponentName admin = new ComponentName(app, AdminReceiver.class);
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The click does not check the switch yet. It asks for device admin with request code 808,
        // naming AdminReceiver and the app's explanation string.
        toggle(3).performClick();
        assertFalse(toggle(3).isChecked());
        ShadowActivity.IntentForResult ask = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(808, ask.requestCode);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.intent.getAction());
        assertEquals(admin, ask.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertEquals(app.getString(R.string.app_message), ask.intent.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));

        SettingsAdapter before = Settings.listAdapter;
        // A cancelled result keeps the same adapter, so the list is not rebuilt.
        shadowOf(settings).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, Settings.listAdapter);
        shadowOf(dpm).setActiveAdmin(admin);
        // the shadow hands out its live list (a device returns a copy): keep ours first so the removal loop ends
        shadowOf(dpm).setActiveAdmin(new ComponentName("other.admin", "other.admin.Receiver"));
        // the system calls the admin component when the grant or the removal takes effect
        new AdminReceiver().onEnabled(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        // An OK result rebuilds the adapter. After idling, and again on reopening, the switch
        // reads checked because the admin is active.
        shadowOf(settings).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertNotSame(before, Settings.listAdapter);
        idle();
        assertTrue(toggle(3).isChecked());
        open();
        assertTrue(toggle(3).isChecked());

        // Clicking the checked switch removes the admin at once. The switch reads unchecked after
        // onDisabled and after reopening.
        toggle(3).performClick();
        assertFalse(dpm.isAdminActive(admin));
        new AdminReceiver().onDisabled(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        assertFalse(toggle(3).isChecked());
        open();
        assertFalse(toggle(3).isChecked());
    }

    @Test
    public void lockTypeDialogStoresTheTypeAndOpensTheFirstEditor() {
        open();
        tap(5);
        // Position 1, Password, is preselected to match the registered type.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        // Choosing Pattern with no pattern saved opens the pattern editor for this package.
        pick(0);
        Intent editor = started();
        assertEquals(SampleSetPatternActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(app.getPackageName(), editor.getStringExtra("PAKAGENAME"));
        // Plays the return from the editor.
        ctl.pause().stop().restart().start().resume();
        idle();
        // backed out of the editor: no pattern, so the type stays and the editor opens again
        assertEquals("Password", text(5, R.id.discrption));
        tap(5);
        pick(0);
        assertEquals(SampleSetPatternActivity.class.getName(), startedClass());
        // what the editor stores on save
        PreferenceHelper.saveBoolean(app, "Firstpattern", true);
        PreferenceHelper.saveString(app, "MyPrefsFile", "PATTERN");
        // After a restart with Firstpattern and PATTERN stored, the row reads Pattern.
        ctl.pause().stop().restart().start().resume();
        idle();
        assertEquals("Pattern", text(5, R.id.discrption));

        tap(5);
        // The dialog now preselects position 0, the current type.
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        // Password needs no editor, so the type is stored at once.
        pick(1);
        assertEquals("PASSWORD", PreferenceHelper.getPrefString(app, "MyPrefsFile", ""));
        assertEquals("Password", text(5, R.id.discrption));

        tap(5);
        // Gesture stores GESTURE at once, before any gesture exists, and opens the gesture editor
        // with a parcelable "lock" extra.
        pick(2);
        editor = started();
        assertEquals(savelockpattern.class.getName(), editor.getComponent().getClassName());
        assertNotNull(editor.getParcelableExtra("lock"));
        assertEquals("GESTURE", PreferenceHelper.getPrefString(app, "MyPrefsFile", ""));
        // backed out: no gesture, so the editor opens again; then it saves one
        tap(5);
        pick(2);
        assertEquals(savelockpattern.class.getName(), startedClass());
        PreferenceHelper.saveBoolean(app, "Firstges", true);

        // pattern again: already set up, so only the type changes
        tap(5);
        pick(0);
        assertNull(started());
        assertEquals("PATTERN", PreferenceHelper.getPrefString(app, "MyPrefsFile", ""));
        assertEquals("Pattern", text(5, R.id.discrption));
        tap(5);
        pick(2);
        assertNull(started());
        assertEquals("Gesture", text(5, R.id.discrption));
    }

    @Test
    public void changePatternAndGestureOpenTheirEditorsAndTheListIsRebuiltOnReturn() {
        open();
        // Rows 7 and 8 open their editors. After the lifecycle round trip the static adapter is a
        // new instance, so the list is rebuilt on resume.
        tap(7);
        Intent pattern = started();
        assertEquals(SampleSetPatternActivity.class.getName(), pattern.getComponent().getClassName());
        assertEquals(app.getPackageName(), pattern.getStringExtra("PAKAGENAME"));
        tap(8);
        Intent gesture = started();
        assertEquals(savelockpattern.class.getName(), gesture.getComponent().getClassName());
        assertNotNull(gesture.getParcelableExtra("lock"));
        SettingsAdapter before = Settings.listAdapter;
        ctl.pause().stop().restart().start().resume();
        assertNotSame(before, Settings.listAdapter);
    }

    @Test
    public void changePasswordChecksOldNewAndConfirmation() {
        open();
        tap(6);
        // Built from the started intent, so the screen gets the same extras as in the app.
        Activity screen = Robolectric.buildActivity(Changepassword.class, started()).setup().get();
        // enterpass = old, enteremailid = new, reenterpass = confirmation
        type(screen, R.id.enterpass, "1234");
        // Only the old field is filled, so the empty-field check is the first to fail.
        save(screen);
        assertEquals("Enter password", toast());
        type(screen, R.id.enteremailid, "5678");
        type(screen, R.id.reenterpass, "5678");
        // New and confirmation match, so the wrong old password is the check that fails.
        type(screen, R.id.enterpass, "9999");
        save(screen);
        assertEquals("Old Password not match", toast());
        type(screen, R.id.enterpass, "1234");
        // The old password is right but the confirmation differs. After all three failures the
        // password is still 1234 and nothing has started.
        type(screen, R.id.reenterpass, "5679");
        save(screen);
        assertEquals("Password not match", toast());
        assertEquals("1234", SessionStore.getPassword(app));
        assertNull(started());

        type(screen, R.id.reenterpass, "5678");
        // On success the new password is stored, MainActivity starts and the screen finishes.
        save(screen);
        assertEquals("Password Changed successfully", toast());
        assertEquals("5678", SessionStore.getPassword(app));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeEmailChecksTheOldIdAndTheNewOne() {
        open();
        tap(9);
        Activity screen = Robolectric.buildActivity(Change_Emial_id.class, started()).setup().get();
        // With every field empty, the missing-id check fails first.
        save(screen);
        assertEquals("Enter Gmial Id", toast());
        type(screen, R.id.oldemailid, "other@gmail.com");
        type(screen, R.id.newemailid, "you@gmail.com");
        save(screen);
        assertEquals("Old gmail id not match", toast());
        // The old id differs from the stored one only in case and is accepted. The new id is
        // rejected here, while the same id with .com passes below.
        type(screen, R.id.oldemailid, "ME@gmail.com");
        type(screen, R.id.newemailid, "you@gmail");
        save(screen);
        assertEquals("Enter valid Gmial Id", toast());
        assertNull(started());

        type(screen, R.id.newemailid, "you@gmail.com");
        save(screen);
        assertEquals("you@gmail.com", SessionStore.getEmailId(screen));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timeDelayStoresMillisecondsAndKeepsTheRowOrder() {
        open();
        // The six options map index by index to a stored delay and a label; for example, index 3,
        // oneminte, stores 60000 and shows "1 Minute".
        int[] options = {R.id.zerosec, R.id.fifteensec, R.id.thrteensec, R.id.oneminte, R.id.threeemints, R.id.fivemints};
        int[] ms = {0, 15000, 30000, 60000, 180000, 300000};
        String[] labels = {"0 Second", "15 Second", "30 Second", "1 Minute", "3 Minute", "5 Minute"};
        // Runs from the last option down, so each pick differs from the stored value before it,
        // and the loop ends back on 0.
        for (int i = options.length - 1; i >= 0; i--) {
            tap(10);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must close after a pick, and row 10 keeps its title while its description
            // changes.
            assertTrue(dialog instanceof TimeDelayDialog && dialog.isShowing());
            dialog.findViewById(options[i]).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(ms[i], new PreferenceHelper().getRelockTimer(app));
            assertEquals("Time Delay", text(10, R.id.txtTitle));
            assertEquals(labels[i], text(10, R.id.discrption));
        }
        // After six rebuilds the neighbouring rows keep their places: row 8 is still Change
        // Gesture and row 9 still opens the email editor.
        assertEquals("Change Gesture", text(8, R.id.txtTitle));
        tap(9);
        assertEquals(Change_Emial_id.class.getName(), startedClass());

        tap(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back dismisses the dialog without a choice.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewAndUpdateOpenTheStoreOnlyWhenOnline() {
        open();
        // Submit Review (row 11) and Check for update (row 15) both open this package's store
        // page.
        for (int r : new int[] {11, 15}) {
            tap(r);
            Intent store = started();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both network types cleared there is no connection, so a tap only shows the toast.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        tap(11);
        assertEquals("check your internet connection", toast());
        assertNull(started());
    }

    @Test
    public void shareOpensTheChooserWithTheStoreLink() {
        open();
        tap(12);
        Intent chooser = started();
        // The chooser is titled with the app name and wraps an ACTION_SEND carrying the store
        // link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Download the app for free and enjoy https://play.google.com/store/apps/details?id="
                + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailNeedsGmail() {
        open();
        // With no Gmail launcher activity present, only the toast appears.
        tap(13);
        assertEquals("Kindly Install Gmail", toast());
        assertNull(started());

        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.Main");
        // Registering a launcher activity for the Gmail package makes the lookup succeed; the mail
        // intent then targets its compose activity with subject Feedback.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gmail, launcher);
        tap(13);
        Intent mail = started();
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void eulaIsTitledWithNameAndVersionAndOkStoresTheAcceptance() {
        open();
        tap(16);
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = (TextView) eula.findViewById(R.id.alertTitle);
        // The title is the app name, two spaces and V1.0.
        assertEquals(app.getString(R.string.app_name) + "  V1.0", title.getText().toString());
        // OK stores eula_1 as true in the default shared preferences.
        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("eula_1", false));
    }
}
