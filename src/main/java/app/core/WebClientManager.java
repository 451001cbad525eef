package app.core;

import android.webkit.WebView;

/** The web client settings that the licensed manager hands out; one instance in the app. */
public class WebClientManager {
    private static WebClientManager instance;
    private CardAction action = CardAction.DEFAULT;
    private RateListener listener;

    public static synchronized WebClientManager getInstance() {
        if (instance == null) {
            instance = new WebClientManager();
        }
        return instance;
    }

    /**
     * Readies the web view for a card action: scripts and storage on. The action and the
     * listener are kept for the wallet operation of that action; the tree shows no call that
     * starts one from here, so the listener is not called by this class.
     */
    public WebView prepareView(CardAction action, WebView view, RateListener listener) {
        this.action = action;
        this.listener = listener;
        if (view != null) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
        }
        return view;
    }
}
