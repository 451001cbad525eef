/*
 * On click, shows the fragment's loading view, prepares its host, then triggers one presenter call
 * picked by the fragment's mode.
 */
package app.core;

import android.view.View;

class TransRecordRetryClickListener implements View.OnClickListener {
    final TransRecordFragment fragment;

    TransRecordRetryClickListener(TransRecordFragment transRecordFragment) {
        this.fragment = transRecordFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.statusView.showLoading();
        BannerLifecycle bannerLifecycle = this.fragment.host;
        bannerLifecycle.prepare();
        // Mode 0 maps to 3 and so to refreshState; any other mode maps to 43, which calls
        // finishState.
        switch (this.fragment.mode == 0 ? 3 : 43) {
            case 43:
                this.fragment.presenter.finishState();
                break;
            default:
                this.fragment.presenter.refreshState();
                break;
        }
    }
}
