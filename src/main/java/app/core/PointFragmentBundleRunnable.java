/*
 * Runnable that captures a fragment and a Bundle at construction and, when run, passes both to the
 * static PointFragment.handleBundle, on whatever thread runs it.
 */
package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 執行時將 bundle 交給 PointFragment 處理。
 */
public class PointFragmentBundleRunnable implements Runnable {
    private final PointFragment fragment;
    private final Bundle bundle;

    public PointFragmentBundleRunnable(PointFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        PointFragment.handleBundle(fragment, bundle);
    }
}
