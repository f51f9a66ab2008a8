// Stands in for WaveSwipeRefreshLayout's OnRefreshListener (recruit-lifestyle/WaveSwipeRefreshLayout).
package jp.co.recruit_lifestyle.android.widget;

public interface o {

    /** Called when the user pulls the list down to refresh it. */
    void b_();
}
