/*
 * Single-method callback interface: implementers supply onComplete, which takes no arguments and
 * returns nothing.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

public interface CompletionListener {

    public void onComplete();
}
