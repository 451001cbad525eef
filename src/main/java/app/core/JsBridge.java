/*
 * Exposes four SpcpFileLoader methods to JavaScript in a WebView. Each override only adds the
 * JavascriptInterface annotation and passes its arguments to the superclass unchanged.
 */
package app.core;

import android.webkit.JavascriptInterface;

final class JsBridge extends SpcpFileLoader {
    /**
     * The wallet and callbacks go straight to the superclass; this class keeps no state of its
     * own.
     */
    JsBridge(SeWallet bridge, WalletCallbacks callback) {
        super(bridge, callback);
    }

    @Override
    @JavascriptInterface
    public void getSPCPFileID(String fileId) {
        super.getSPCPFileID(fileId);
    }

    @Override
    @JavascriptInterface
    public void requestLaunchApplication(String appID, String microPdfInfo) {
        super.requestLaunchApplication(appID, microPdfInfo);
    }

    @Override
    @JavascriptInterface
    public void putUserDataPair(String key, String value) {
        super.putUserDataPair(key, value);
    }

    @Override
    @JavascriptInterface
    public void putUserDataPairAndVisibleForClient(String key, String value, boolean isVisibleForClient) {
        super.putUserDataPairAndVisibleForClient(key, value, isVisibleForClient);
    }
}
