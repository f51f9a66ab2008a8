/*
 * Plain holder for one settings row; the constructor takes the description before the title.
 */
package com.telterio.settings;

public class SettingsItem {

	public String description;
	public String title;

	public SettingsItem(String description, String title) {
		this.description = description;
		this.title = title;
	}

}
