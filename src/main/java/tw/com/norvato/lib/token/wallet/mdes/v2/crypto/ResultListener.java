/*
 * Listener type extending A1101001 that takes a completion signal, a PayloadCallback result and a
 * success flag.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import com.sylatix.mpsdk.componentinterface.A1001101.A1101001;

public interface ResultListener extends A1101001 {
  void onComplete();

  void onResult(final PayloadCallback p0);

  void setSuccess(final boolean p0);
}
