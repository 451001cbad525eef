/*
 * Holds a grid fragment, a key and a service fee item until a boolean result arrives. It then
 * passes all four to the fragment class's static handleGridResult.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.SPayGridFragment;

public class GridSelectListener implements AppUtils2.ResultCallback2 {
    private final SPayGridFragment fragment;
    private final String key;
    private final ServiceFeeItem option;

    public GridSelectListener(SPayGridFragment fragment, String key, ServiceFeeItem option) {
        this.fragment = fragment;
        this.key = key;
        this.option = option;
    }

    @Override
    public void onResult(boolean confirmed) {
        SPayGridFragment.handleGridResult(fragment, key, option, confirmed);
    }
}
