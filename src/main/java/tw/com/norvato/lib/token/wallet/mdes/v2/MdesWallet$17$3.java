/*
 * Reports a Throwable to the enclosing MdesWallet$17 task's callback as an ERROR_APPLICATION
 * WalletResult with code byte 31. That task's wallet is passed for both wallet arguments.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class MdesWallet$17$3
  implements Runnable
{
  final MdesWallet$17 this$0;
  final Throwable val$error;

  MdesWallet$17$3(MdesWallet$17 task, Throwable error)
  {
    this.this$0 = task;
    this.val$error = error;
  }

  @Override
  public void run()
  {
    this.this$0.val$callback.onError(new WalletResult(this.this$0.val$wallet, this.this$0.val$wallet, (byte)31, WalletErrorCode.ERROR_APPLICATION, this.val$error));
  }
}
