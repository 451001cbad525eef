/*
 * Implements AppUtils2.ResultCallback2 by sending each boolean result, together with the fragment
 * captured at construction, to the static PointFragment.handleResult.
 */
package app.core;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * ResultCallback2 的實作：將 boolean 結果轉送回 PointFragment。
 */
public class PointFragmentBooleanCallback implements AppUtils2.ResultCallback2 {
    private final PointFragment fragment;

    public PointFragmentBooleanCallback(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean ok) {
        PointFragment.handleResult(fragment, ok);
    }
}
