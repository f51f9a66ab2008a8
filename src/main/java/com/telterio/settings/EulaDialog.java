/*
 * Builds and shows the license dialog. Its title carries the app name and version name, and its
 * body joins the updates text and the EULA text with a blank line between them. OK stores an
 * acceptance flag keyed by version code through EulaAcceptListener. Cancel only dismisses through
 * EulaDismissListener. showEulaDialog does not check that flag itself, so it shows the dialog on
 * every call.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import supers.applock2.patternlock.applock.R;

public class EulaDialog
{
	private Activity context;
	private String eulaPrefix = "eula_"; 
	public EulaDialog(Activity context) {
		this.context = context;
	}

	private PackageInfo loadPackageInfo() 
	{
		PackageInfo info = null;
		try 
		{
			info = context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_ACTIVITIES);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		return info;
	}

	public void showEulaDialog()
	{

		final PackageInfo versionInfo = loadPackageInfo();
		// Example: version code 12 gives the key "eula_12", so each new version code needs its own
		// acceptance.
		final String eulaKey = eulaPrefix + versionInfo.versionCode;
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Example: version name 2.1 gives a title of the app name, two spaces, then "V2.1".
		String title = context.getString(R.string.app_name) + "  V"+ versionInfo.versionName ; 

		android.support.v7.app.AlertDialog.Builder build = new android.support.v7.app.AlertDialog.Builder(context).setTitle(title).setMessage(context.getString(R.string.updates)+"\n\n"+context.getString(R.string.eula)) .setPositiveButton(android.R.string.ok, new EulaAcceptListener(this, preferences, eulaKey)).setNegativeButton(android.R.string.cancel, new EulaDismissListener(this));

		build.create().show();
	}

}
