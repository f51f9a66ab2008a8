/*
 * Empties the search box when tapped; clearing the Editable in place notifies the box's
 * TextWatchers just as an edit would.
 */
package com.dalvanex.designdemo;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {
    final SearchReveal owner;
    private final EditText searchBox;

    ClearTextListener(SearchReveal owner, EditText searchBox) {
        this.owner = owner;
        this.searchBox = searchBox;
    }

    public void onClick(View v) {
        searchBox.getText().clear();

    }
}
