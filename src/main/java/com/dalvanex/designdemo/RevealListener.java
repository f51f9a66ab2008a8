/*
 * Ends the search bar's closing reveal by hiding the bar and clearing the animator the reveal came
 * from.
 */
package com.dalvanex.designdemo;

import android.view.View;
import android.widget.LinearLayout;

import io.codetail.animation.SupportAnimator;

class RevealListener implements SupportAnimator.AnimatorListener {

    final private SearchReveal owner;
    private final LinearLayout layout;

    RevealListener(SearchReveal owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
        // With no animator left, the next toggleSearch opens the bar with a fresh reveal.
        owner. revealAnimator=null;
        layout.setVisibility(View.INVISIBLE);
    }

    public void onAnimationCancel() {
    }

    public void onAnimationRepeat() {
    }
}
