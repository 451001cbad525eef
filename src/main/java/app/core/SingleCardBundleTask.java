/*
 * Captures an int, two strings and a Bundle, then gives them with the activity to
 * SingleCardDetailActivity.handleCallback when run() executes.
 */
package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.handleCallback.
 */
public class SingleCardBundleTask implements Runnable {
    private final SingleCardDetailActivity activity;
    private final int index;
    private final String first;
    private final String second;
    private final Bundle bundle;

    public SingleCardBundleTask(SingleCardDetailActivity activity,
                                int index,
                                String first,
                                String second,
                                Bundle bundle) {
        this.activity = activity;
        this.index = index;
        this.first = first;
        this.second = second;
        // The Bundle is held by reference, so entries put into it after construction are seen by
        // handleCallback.
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // Order is index, first, second, bundle, as in the constructor. The two Strings could be
        // swapped here without any compile error.
        SingleCardDetailActivity.handleCallback(activity, index, first, second, bundle);
    }
}
