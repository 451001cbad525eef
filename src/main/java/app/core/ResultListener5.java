/*
 * Base listener for an ErrorCode2 response, extended by the string and object listeners.
 */
package app.core;

public interface ResultListener5 {

    void onResponse(ErrorCode2 errorCode);
}
