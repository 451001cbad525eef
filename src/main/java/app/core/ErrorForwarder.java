/*
 * ErrorListener that passes each reported exception unchanged to the AppController's logError.
 */
package app.core;

class ErrorForwarder implements ErrorListener {

    private final AppController owner;

    public ErrorForwarder(AppController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Exception e) {
        this.owner.logError(e);
    }
}
