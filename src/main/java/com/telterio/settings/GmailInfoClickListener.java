/*
 * On click, opens the link handled by AppLinks.openLink with the Gmail info screen as context.
 */
package com.telterio.settings;

import android.view.View;

class GmailInfoClickListener implements View.OnClickListener {

	final GmailId_Info gmailInfoScreen;

	GmailInfoClickListener(GmailId_Info param) {
		this.gmailInfoScreen = param;
	}

	@Override
	public void onClick(View v) {
		com.benhirashima.deviceadminbugdemo.AppLinks.openLink(gmailInfoScreen);
	}

}
