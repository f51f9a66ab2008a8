/*
 * Set on the dialog's exit animation, so dismissal waits for onAnimationEnd and the dialog stays
 * up while the animation runs. The start and repeat callbacks do nothing.
 */
package com.telterio.settings;

import android.view.animation.Animation;

/**
 * Dismisses the time-delay dialog once its exit animation has ended.
 */
class BackAnimationListener implements Animation.AnimationListener
{
    final TimeDelayDialog dialog;

    BackAnimationListener(TimeDelayDialog timeDelayDialog)
    {
        dialog = timeDelayDialog;
    }

    public void onAnimationStart(Animation animation)
    {
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationEnd(Animation animation)
    {
        dialog.dismiss();
    }

}
