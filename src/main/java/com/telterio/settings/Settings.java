/*
 * Builds the lock app's settings screen. onCreate sets up the toolbar, ads, device-policy handles
 * and the preference helper. It then calls loadItems, which reads the stored lock type and relock
 * delay and fills the list with a fixed row sequence that SettingsItemClickListener addresses by
 * position. Row actions call back into rateApp, shareApp, sendFeedback and showLockTypeDialog
 * here. loadItems relies on the static instance, prefs and listView being set by onCreate first,
 * and onResume and onActivityResult rebuild the list when the user returns from an editor or the
 * device-admin prompt.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.dalvanex.designdemo.AdManager;
import com.callevex.lockscre.DetectorService;

import java.util.List;

import supers.applock2.patternlock.applock.R;

public class Settings extends android.support.v7.app.AppCompatActivity {
	/**
	 * Replaced with a new adapter on every loadItems call.
	 */
	public static SettingsAdapter listAdapter;
	static public boolean lockNewAppEnabled = true;
	static public boolean notificationEnabled = false;
	static public PackageInfo ownPackageInfo = null;
	static public Settings instance;
	/**
	 * Set by SettingsItemClickListener before it opens the pattern or gesture editor, so that
	 * onResume rebuilds the list on return.
	 */
	static public boolean refreshOnResume = false;
	/**
	 * Index order must match currentType in showLockTypeDialog: 0 pattern, 1 password, 2 gesture.
	 */
	CharSequence[] lockTypeNames = { "Pattern Lock", "Password",
			"Gesture lock" };

	/**
	 * Reports whether mobile or Wi-Fi data is connected; && binds tighter than ||, so each
	 * type is tested as "present and connected" on its own. The flag starts true, so if the lookup
	 * throws, the answer is true.
	 */
	public static boolean isOnline(Context context) {
		boolean online = true;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			online = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
					&& cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
					&& cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
		} catch (Exception e) {
		}

		return online;
	}

	/**
	 * Opens the store page only when online; without a connection a toast is shown instead, and a
	 * missing store app is swallowed by the catch.
	 */
	final void rateApp() {
		if (isOnline(getApplicationContext())) {
			try {
				Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName()));
				startActivity(rateIntent);

			} catch (ActivityNotFoundException e) {
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"check your internet connection", Toast.LENGTH_SHORT)
					.show();
		}
	}

	// share app
	final void shareApp() {
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The shared text is this prefix followed by the package name, and the chooser is titled
		// with the app name.
		String link = "Download the app for free and enjoy https://play.google.com/store/apps/details?id=";
		String appName = getString(R.string.app_name);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, link + getPackageName());
		startActivity(Intent.createChooser(share, appName));
	}

	// send app feedback
	final void sendFeedback() {
		// The compose screen is named by explicit class, so Gmail's presence is checked first;
		// starting an explicit intent to a missing activity throws.
		if (isGmailInstalled()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setType("plain/text");
			intent.setData(Uri.parse("support@feedback.example"));
			intent.setClassName("com.google.android.gm",
					"com.google.android.gm.ComposeActivityGmail");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			intent.putExtra(Intent.EXTRA_TEXT, "");
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "Kindly Install Gmail",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Scans launcher activities and stops at the first one whose application package is Gmail's;
	 * an app without a launcher entry is not found.
	 */
	private boolean isGmailInstalled() {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		final PackageManager pm = getPackageManager();
		List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent,
				0);
		boolean appInstalled = false;
		for (ResolveInfo appInfo : appList) {
			if (appInfo.activityInfo.applicationInfo.packageName
					.equals("com.google.android.gm")) {
				appInstalled = true;
				break;
			}
		}

		return appInstalled;

	}

	/**
	 * Reads through the static instance, so it works only after onCreate has set it; returns null
	 * when the package lookup fails.
	 */
	private PackageInfo getOwnPackageInfo() {
		PackageInfo pInfo = null;

		try {
			pInfo = instance.getPackageManager().getPackageInfo(
					instance.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return pInfo;
	}

	/**
	 * Opens a single-choice dialog with the current lock type preselected, hands the pick to
	 * LockTypeClickListener and routes Cancel to CancelClickListener.
	 */
	final void showLockTypeDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
				this);
		int currentType = 0;
		// getPrefString ignores its third argument for MY_LOCK_NAME and falls back to PASSWORD.
		// With nothing stored, the first test fails, the second matches and currentType becomes 1.
		if (PreferenceHelper.PATTERN.equals(PreferenceHelper.getPrefString(instance,
				PreferenceHelper.MY_LOCK_NAME, PreferenceHelper.PATTERN)))
			currentType = 0;
		else if (PreferenceHelper.PASSWORD.equals(PreferenceHelper.getPrefString(instance,
				PreferenceHelper.MY_LOCK_NAME, PreferenceHelper.PASSWORD)))
			currentType = 1;
		else if (PreferenceHelper.GESTURE.equals(PreferenceHelper.getPrefString(instance,
				PreferenceHelper.MY_LOCK_NAME, PreferenceHelper.GESTURE)))
			currentType = 2;

		builder.setSingleChoiceItems(lockTypeNames, currentType,
				new LockTypeClickListener(this));
		builder.setCancelable(false);

		builder.setNegativeButton("Cancel", new CancelClickListener(this));
		builder.show();
	}

	/**
	 * Rebuilds the whole list from stored settings; call it only after onCreate has assigned
	 * instance, prefs and listView.
	 */
	final void loadItems() {

		// The label stays empty if the stored value is none of the three types; with nothing
		// stored it reads "Password" because of the PASSWORD fallback.
		String locktype = "";
		if (PreferenceHelper.PASSWORD.equals(PreferenceHelper.getPrefString(instance,
				PreferenceHelper.MY_LOCK_NAME, PreferenceHelper.PASSWORD)))
			locktype = "Password";
		else if (PreferenceHelper.PATTERN.equals(PreferenceHelper.getPrefString(instance,
				PreferenceHelper.MY_LOCK_NAME, PreferenceHelper.PATTERN)))
			locktype = "Pattern";
		else if (PreferenceHelper.GESTURE.equals(PreferenceHelper.getPrefString(instance,
				PreferenceHelper.MY_LOCK_NAME, PreferenceHelper.GESTURE)))
			locktype = "Gesture";

		String timer = "";
		// Maps the stored delay in milliseconds to a label, e.g. 180000 becomes "3 Minute"; any
		// other value leaves the label empty. Each branch reads the preference again.
		if (prefs.getRelockTimer(instance) == 0)
			timer = "0 Second";
		else if (prefs.getRelockTimer(instance) == 15000)
			timer = "15 Second";
		else if (prefs.getRelockTimer(instance) == 30000)
			timer = "30 Second";
		else if (prefs.getRelockTimer(instance) == 60000)
			timer = "1 Minute";
		else if (prefs.getRelockTimer(instance) == 180000)
			timer = "3 Minute";
		else if (prefs.getRelockTimer(instance) == 300000)
			timer = "5 Minute";

		ownPackageInfo = getOwnPackageInfo();
		// Row order is fixed: positions 0 and 4 are spacers, and positions 5 to 16 are the ones
		// SettingsItemClickListener switches on. Inserting or moving a row shifts every action
		// after it.
		listAdapter = new SettingsAdapter(instance, this,
				R.layout.listview_item_row, new SettingsItem[] {
						new SettingsItem("ss", "space"),
						new SettingsItem("Ask after installation",
								"Lock new app"),
						new SettingsItem("Show notification", "Notification"),
						new SettingsItem("For more protection",
								"Prevent Uninstaller"),
						new SettingsItem("ss", "space"),
						new SettingsItem(locktype, "Lock Type"),
						new SettingsItem("Change AppLock Password",
								"Change Password"),
						new SettingsItem("Change AppLock Pattern",
								"Change Pattern"),
						new SettingsItem("Change AppLock Gesture",
								"Change Gesture"),
						new SettingsItem("Change Email ID ", "Change Email ID"),
						new SettingsItem(timer, "Time Delay"),
						new SettingsItem("Please support it with your good rating.",
								"Submit Review"),
						new SettingsItem("Do you want to share this app with your friends?", "Share"),
						new SettingsItem("Kindly send your feedback ", "Email"),
						new SettingsItem(ownPackageInfo.versionName, "Version"),
						new SettingsItem("Current Version "
								+ ownPackageInfo.versionName, "Check for update"),
						new SettingsItem("Licence Agreement", "EULA") });
		listView.setFocusable(false);
		listView.setAdapter(listAdapter);
		// Sizes the list to its full content so every row is laid out at once.
		ListViewUtils.setListViewHeightToContent(listView);
	}

	/**
	 * Called after Password is chosen as the lock type; the PIN screen checks the app password,
	 * so only the list is rebuilt and the Lock Type row reads Password.
	 */
	final void showPasswordSetup() {
		loadItems();
	}

	private static final int DIALOG_LOGIN = 1;

	/**
	 * If this app is already an active admin, every matching entry is removed. Otherwise the
	 * switch is reset to off and the system add-admin screen is started; its result arrives in
	 * onActivityResult.
	 */
	public void toggleDeviceAdmin(SwitchCompat checkbox) {

		if (devicePolicyManager.isAdminActive(adminComponent)) {
			List<ComponentName> admins = devicePolicyManager.getActiveAdmins();

			if (admins != null) {
				int count = 0;
				for (ComponentName admin : admins) {
					if (admin.equals(adminComponent)) {
						devicePolicyManager.removeActiveAdmin(admin);
						count++;
					}
				}
			}

		} else { // ask for permission to activate this application as a
							// device administrator

			checkbox.setChecked(false);

			Intent enableAdminIntent = new Intent(
					DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);

			enableAdminIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
					adminComponent);

			enableAdminIntent.putExtra(
					DevicePolicyManager.EXTRA_ADD_EXPLANATION,
					getString(R.string.app_message));

			startActivityForResult(enableAdminIntent, ACTIVITY_RESULT_DEVICE_ADMIN);

		}

	}

	private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// On approval the list is rebuilt from the current state.
		case ACTIVITY_RESULT_DEVICE_ADMIN:
			if (resultCode == Activity.RESULT_OK) {
				loadItems();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public static boolean adminEnabled = false;
	ComponentName adminComponent;
	DevicePolicyManager devicePolicyManager;
	public static boolean gmailChecked = false;
	PreferenceHelper prefs;

	public static boolean lockTypeEnabled = true;
	public static boolean preventUninstallEnabled = true;
	public static ListView listView;

	@SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		// Must be set before anything reads the static instance, including loadItems and
		// getOwnPackageInfo below.
		instance = this;

        Toolbar toolbar = (Toolbar) findViewById(supers.applock2.patternlock.applock.R.id.toolbar);
        toolbar.setTitle("Settings");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        AdManager.loadBanner(getApplicationContext(), findViewById(R.id.adlay));
        AdManager.loadInterstitial(getApplicationContext());
        // Above KitKat the translucent status flag is cleared and the bar is painted with the
        // app's status color.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.status));
        }

		// The same admin identity serves toggleDeviceAdmin for both the active check and the
		// removal.
		adminComponent = new ComponentName(instance, AdminReceiver.class);
		devicePolicyManager = (DevicePolicyManager) instance.getSystemService(
				Context.DEVICE_POLICY_SERVICE);

		// Needed before loadItems, which calls the instance method getRelockTimer.
		prefs = new PreferenceHelper();

		listView = (ListView) findViewById(R.id.listView1);
		loadItems();
		listView.setOnItemClickListener(new SettingsItemClickListener(this));
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		default:
			break;
		}
		// Every menu item is reported as handled, including ones this switch ignores.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the rows when an editor was opened from this screen or when
		// DetectorService.connected is set, so changed labels appear.
		if (refreshOnResume || DetectorService.connected) {
			loadItems();
		}

	}

}
