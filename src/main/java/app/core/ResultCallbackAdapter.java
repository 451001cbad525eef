/*
 * Keeps two strings and a flag fixed when built and passes them in that order, followed by the
 * builder and response, to DialogManager.sendAnalytics on each button result.
 */
package app.core;

/**
 * Button callback that forwards its captured values to {@link DialogManager}.
 */
class ResultCallbackAdapter implements DialogBuilder.ButtonCallback {

    private final String key;
    private final boolean flag;
    private final String value;

    public ResultCallbackAdapter(String key, boolean flag, String value) {
        this.key = key;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public void onResult(DialogBuilder builder, ClientResponse response) {
        DialogManager.sendAnalytics(key, flag, value, builder, response);
    }
}
