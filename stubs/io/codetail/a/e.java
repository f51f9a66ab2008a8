// Stands in for CircularReveal's SupportAnimator (ozodrukh/CircularReveal, io.codetail.animation),
// handing the work on to the platform's android.view.ViewAnimationUtils.
package io.codetail.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewAnimationUtils;

public class e {

    private final View view;
    private final int cx;
    private final int cy;
    private final float startRadius;
    private final float endRadius;
    private final Animator animator;

    e(View view, int cx, int cy, float startRadius, float endRadius) {
        this.view = view;
        this.cx = cx;
        this.cy = cy;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius);
    }

    /** The same circle run back from the end radius to the start radius. */
    public e a() {
        return new e(view, cx, cy, endRadius, startRadius);
    }

    public void a(final f listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d();
            }
        });
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void cancel() {
        animator.cancel();
    }

    public void start() {
        animator.start();
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
