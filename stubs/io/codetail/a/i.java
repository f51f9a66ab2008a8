// Stands in for CircularReveal's ViewAnimationUtils (ozodrukh/CircularReveal, io.codetail.animation).
package io.codetail.a;

import android.view.View;

public class i {

    /** A circle around (cx, cy) on the view that grows from startRadius to endRadius. */
    public static e a(View view, int cx, int cy, float startRadius, float endRadius) {
        return new e(view, cx, cy, startRadius, endRadius);
    }
}
