/*
 * Opens and closes a search bar with a circular reveal. revealAnimator holds the state: when it is
 * null the bar is closed and a toggle opens it. A finished animator is reversed to close the bar,
 * and a running one is cancelled.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SearchReveal {

    Activity activity;
    String query = "";

    SupportAnimator revealAnimator;

    public SearchReveal(Activity activity) {
        this.activity = activity;
    }

    /**
     * Euclidean length of (x1, y1); for 3 and 4 it returns 5.
     */
    static float distance(int x1, int y1) {

        return (float) Math.sqrt(Math.pow(x1, 2) + Math.pow(y1, 2));
    }

    public void toggleSearch(LinearLayout lay, ImageView back, EditText edtText, ImageView close, String callFrom) {

        float radius;

        if ((revealAnimator != null) && (!revealAnimator.isRunning())) {

            revealAnimator = revealAnimator.reverse();
            revealAnimator.addListener(new RevealListener(this, lay));

        } else if (revealAnimator != null) {

            revealAnimator.cancel();
            // A second tap during the animation only cancels it, and nothing new starts.
            return;

        } else {

            lay.setVisibility(View.VISIBLE);
            // The layout's diagonal is used as the radius, so a circle grown from a corner covers
            // the whole bar.
            radius = distance(lay.getWidth(), lay.getHeight());
            revealAnimator = ViewAnimationUtils.createCircularReveal(lay, lay.getRight(), lay.getTop(), 0, radius);

        }

        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(300);
        revealAnimator.start();

        // Listeners are set on every toggle, and each gets this SearchReveal and the callFrom tag.
        back.setOnClickListener(new SearchClickListener(this, edtText, callFrom, lay, back, close));
        edtText.addTextChangedListener(new SearchTextWatcher(this, edtText, callFrom));
        close.setOnClickListener(new ClearTextListener(this, edtText));
    }
}
