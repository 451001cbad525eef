/*
 * Callback contract with three outcomes: completion, failure with a message, or an ApiError
 * result.
 */
package app.core;

public interface TransactionListener {
    void onComplete();

    void onFailure(String str);

    void onResult(ApiError error);
}
