// Stands in for recruit-lifestyle/WaveSwipeRefreshLayout: pull to refresh on the support SwipeRefreshLayout.
package jp.co.recruit_lifestyle.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {

        /** Called when the user pulls the list down to refresh it. */
        void onRefresh();
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pull calls the listener's onRefresh(). */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /** The wave is drawn as the background of the spinner. */
    public void setWaveColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }
}
