/*
 * Implements DialogBuilder.ButtonCallback by pairing a MainActivity with a message string.
 * onResult forwards both to MainActivity.handleDialog, followed by the dialog builder and client
 * response it receives.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ResponseHandlerBinding implements DialogBuilder.ButtonCallback {
    private final MainActivity activity;
    private final String message;

    public ResponseHandlerBinding(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override  // DialogBuilder.ButtonCallback
    public void onResult(DialogBuilder dialogBuilder, ClientResponse clientResponse) {
        MainActivity.handleDialog(this.activity, this.message, dialogBuilder, clientResponse);
    }
}
