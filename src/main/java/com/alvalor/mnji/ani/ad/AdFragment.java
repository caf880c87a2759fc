/*
 * Gives fragments the same kind of ad hooks as AdActivity. refreshFeed goes straight on to
 * openPendingTarget, which subclasses override, and loadFeedAd leaves the given container
 * untouched.
 */
package com.alvalor.mnji.ani.ad;

import android.widget.FrameLayout;

import com.alvalor.mnji.ani.base.BaseFragment;

/**
 * Fragments with ad points. Ads are a plain stand-in here (no ad network): the ad point opens the
 * pending target at once and the feed stays empty.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Opens whatever a click left pending.
     */
    protected void openPendingTarget() {
    }

    /**
     * The ad point; afterwards openPendingTarget runs.
     */
    protected void refreshFeed() {
        openPendingTarget();
    }

    protected void loadFeedAd(FrameLayout container) {
    }
}
