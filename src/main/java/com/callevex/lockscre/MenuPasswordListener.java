/*
 * Popup-menu handler for the change-PIN screen. The fpass item opens pattern confirmation and the
 * gpass item opens gesture confirmation, both for this app's own package with an empty activity
 * name.
 */
package com.callevex.lockscre;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import supers.applock2.patternlock.applock.R;

class MenuPasswordListener implements PopupMenu.OnMenuItemClickListener {
    final Changepincode changePinActivity;

    MenuPasswordListener(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
    	 // Any other item returns false, so the menu passes it on to other handlers.
    	 boolean handled = true;
    	 switch (menuitem.getItemId()) {
		
		case R.id.fpass:
			changePinActivity.openPatternConfirm(changePinActivity.getPackageName(), "");
			break;
		case R.id.gpass:
			changePinActivity.openGestureConfirm(changePinActivity.getPackageName(), "");
			break;

		default:
			handled = false;
			break;
		}
    	 
    	 return handled;
    }
        }
