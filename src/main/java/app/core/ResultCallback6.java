/*
 * Receives the outcome of a request, tagged with the request's type code.
 */
package app.core;

public interface ResultCallback6 {

    void onSuccess(final int requestType, final Object result);

    void onFailure(final int requestType, final Object error);
}
