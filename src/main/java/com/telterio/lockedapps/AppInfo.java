/*
 * Holds one app's icon, label, package name and locked flag; the list screens read the name and
 * package name, while the icon and flag are stored but have no getters.
 */
package com.telterio.lockedapps;

import android.graphics.drawable.Drawable;

public class AppInfo {
	private Drawable icon;
	private String name, packageName;
	private boolean locked;

	public AppInfo(Drawable icon, String name, String packageName, boolean locked) {
		this.icon = icon;
		this.name = name;
		this.packageName = packageName;
		this.locked = locked;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
