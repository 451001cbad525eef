/*
 * Receives a message string and hands it to PointLifeshopActivity.access$4000, together with the
 * owner activity and the key fixed at construction.
 */
package app.core;

class DetailResultCallback implements AppUtils2.MessageCallback {
    private final PointLifeshopActivity owner;
    private final String key;

    public DetailResultCallback(PointLifeshopActivity x, String s) {
        owner = x;
        key = s;
    }

    @Override
    public void onMessage(String s) {
        PointLifeshopActivity.access$4000(owner, key, s);
    }
}
