/*
 * Dialog button callback that keeps an integer code and passes it, with the builder and response,
 * to DialogManager.trackEvent.
 */
package app.core;

class CodeResultCallback implements DialogBuilder.ButtonCallback {
    private final int code;

    public CodeResultCallback(int code) {
        this.code = code;
    }

    @Override
    public void onResult(DialogBuilder dialogBuilder, ClientResponse clientResponse) {
        DialogManager.trackEvent(this.code, dialogBuilder, clientResponse);
    }
}
