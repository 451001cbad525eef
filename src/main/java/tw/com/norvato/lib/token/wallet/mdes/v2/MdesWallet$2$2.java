/*
 * Delivers a Throwable to MdesCore.instance.callback through notifySuccess, wrapped as an
 * ERROR_APPLICATION WalletResult with code byte 35. When no callback is set, the error is dropped
 * silently.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class MdesWallet$2$2
  implements Runnable
{
  final MdesWallet$2 this$0;
  final Throwable val$error;

  MdesWallet$2$2(MdesWallet$2 task, Throwable error)
  {
    this.this$0 = task;
    this.val$error = error;
  }

  @Override
  public void run()
  {
    if (MdesCore.instance.callback != null) {
      MdesCore.instance.callback.notifySuccess(new WalletResult(MdesCore.instance, MdesCore.instance, (byte)35, WalletErrorCode.ERROR_APPLICATION, this.val$error));
    }
  }
}
