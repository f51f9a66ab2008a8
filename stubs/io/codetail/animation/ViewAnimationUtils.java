// Stands in for CircularReveal's ViewAnimationUtils (ozodrukh/CircularReveal, io.codetail.animation).
package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {

    /** A circle around (cx, cy) on the view that grows from startRadius to endRadius. */
    public static SupportAnimator createCircularReveal(View view, int cx, int cy, float startRadius, float endRadius) {
        return new SupportAnimator(view, cx, cy, startRadius, endRadius);
    }
}
