/*
 * Binds its calls to SafetyNetOptions.API so that they run against a SafetyNetConnection client.
 */
package app.core;

abstract class SafetyNetCall<R extends Result2> extends ResultCalls.ResultImpl<R, SafetyNetConnection> {

    @SuppressWarnings({"all"})
    public SafetyNetCall(ApiClient googleApiClient) {
        super(SafetyNetOptions.API, googleApiClient);
    }


}
