/*
 * Receives one outcome, either a result or an error, as JSON text.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

interface ResultCallback {
    void onResult(String resultJson);

    void onError(String errorJson);
}
