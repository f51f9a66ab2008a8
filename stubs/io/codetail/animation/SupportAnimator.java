// Stands in for CircularReveal's SupportAnimator (ozodrukh/CircularReveal, io.codetail.animation),
// handing the work on to the platform's android.view.ViewAnimationUtils.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Wraps one platform circular-reveal Animator and hands start, cancel, duration, interpolator and
 * listeners to it, so this stub reveals only where the platform's
 * android.view.ViewAnimationUtils.createCircularReveal exists, unlike the CircularReveal library,
 * which also brings the reveal to older Android releases.
 */
public class SupportAnimator {

    public interface AnimatorListener {

        /** The reveal started. */
        void onAnimationStart();

        /** The reveal ended. */
        void onAnimationEnd();

        /** The reveal was cancelled. */
        void onAnimationCancel();

        /** The reveal repeated. */
        void onAnimationRepeat();
    }

    private final View view;
    private final int cx;
    private final int cy;
    private final float startRadius;
    private final float endRadius;
    private final Animator animator;

    SupportAnimator(View view, int cx, int cy, float startRadius, float endRadius) {
        this.view = view;
        this.cx = cx;
        this.cy = cy;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.animator = android.view.ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius);
    }

    /** The same circle run back from the end radius to the start radius. */
    public SupportAnimator reverse() {
        return new SupportAnimator(view, cx, cy, endRadius, startRadius);
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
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
