/*
 * Each method builds an intent from the given activity and starts it from there. The link texts
 * come from string resources or are built from the running package name, so the code works under
 * any application id. likeOnFacebook, moreApps and openLink all go through openUrl with a plain
 * ACTION_VIEW. contactUs names the mail app's compose activity directly, so it first checks that
 * the mail package has a launcher activity.
 */
package com.benhirashima.deviceadminbugdemo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.telterio.settings.Settings;

import java.util.List;

import supers.applock2.patternlock.applock.R;

/**
 * Store, share, contact and web links opened from the main screen, its drawer and the account
 * screen.
 */
public class AppLinks {

	/**
	 * Opens the store page only when online, as Settings.rateApp does.
	 */
	public static void rateApp(Activity activity) {
		if (Settings.isOnline(activity.getApplicationContext())) {
			try {
				Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + activity.getPackageName()));
				activity.startActivity(rateIntent);

			} catch (ActivityNotFoundException e) {
			}
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"check your internet connection", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Shares the store link through a chooser titled with the app name, as Settings.shareApp does.
	 */
	public static void shareApp(Activity activity) {
		// The running package name is appended to this text, so the shared message ends with the
		// store link for whatever package is running.
		String link = "Download the app for free and enjoy https://play.google.com/store/apps/details?id=";
		String appName = activity.getString(R.string.app_name);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, link + activity.getPackageName());
		activity.startActivity(Intent.createChooser(share, appName));
	}

	public static void likeOnFacebook(Activity activity) {
		openUrl(activity, activity.getString(R.string.like_link));
	}

	/**
	 * Opens the feedback mail in Gmail's compose screen, as Settings.sendFeedback does.
	 */
	public static void contactUs(Activity activity) {
		if (isGmailInstalled(activity)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setType("plain/text");
			intent.setData(Uri.parse(activity.getString(R.string.contact_mail)));
			// Naming the compose activity by class skips the app chooser, which is why the
			// installed check above must pass first.
			intent.setClassName("com.google.android.gm",
					"com.google.android.gm.ComposeActivityGmail");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			intent.putExtra(Intent.EXTRA_TEXT, "");
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getApplicationContext(), "Kindly Install Gmail",
					Toast.LENGTH_SHORT).show();
		}
	}

	public static void moreApps(Activity activity) {
		openUrl(activity, activity.getString(R.string.more_apps_link));
	}

	public static void openLink(Activity activity) {
		openUrl(activity, activity.getString(R.string.info_link));
	}

	/**
	 * This is a plain ACTION_VIEW, so the system picks the handler for the URL taken from the
	 * string resource.
	 */
	private static void openUrl(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}

	private static boolean isGmailInstalled(Activity activity) {
		// Lists every launcher activity on the device and returns true at the first one from the
		// mail package; it returns false when none match, including when the list is empty.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> appList = activity.getPackageManager().queryIntentActivities(mainIntent, 0);
		for (ResolveInfo appInfo : appList) {
			if (appInfo.activityInfo.applicationInfo.packageName.equals("com.google.android.gm")) {
				return true;
			}
		}
		return false;
	}
}
