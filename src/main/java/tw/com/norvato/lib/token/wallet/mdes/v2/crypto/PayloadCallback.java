/*
 * Declares four no-argument lifecycle hooks for a payload operation: start, success, error and
 * finish.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

public interface PayloadCallback {
    void onStart();

    void onSuccess();

    void onError();

    void onFinish();
}
