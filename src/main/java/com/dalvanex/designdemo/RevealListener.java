package com.dalvanex.designdemo;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Resets the reveal after the hide animation ends.
 */
class RevealListener implements io.codetail.a.f {

    final private SearchReveal owner;
    private final LinearLayout layout;

    RevealListener(SearchReveal owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    public void a() {
    }

    /**
     * Clearing the animator makes the next toggle reveal again instead of reversing.
     */
    public void b() {
        owner. revealAnimator=null;
        layout.setVisibility(View.INVISIBLE);
    }

    public void c() {
    }

    public void d() {
    }
}
