package app.core;

import android.content.Context;

/** Base of the service clients: each request is fetched on its own thread by an AsyncFetcher. */
public class ServiceClient2 {
    protected final Context context;

    public ServiceClient2(Context context) {
        this.context = context;
    }

    /**
     * Fetches host + endpoint and hands the body, or the error, to the callback on the main thread.
     * A plain request is sent without a body; otherwise the body goes out as the mode says.
     */
    protected void execute(String host, boolean plain, String endpoint, LoadMode mode, ResultCallback5 callback) {
        AsyncFetcher fetcher = new AsyncFetcher(context, callback);
        fetcher.setMode(mode);
        if (plain) {
            fetcher.enable();
        } else {
            fetcher.disable();
        }
        fetcher.startRequest(host + endpoint);
    }
}
