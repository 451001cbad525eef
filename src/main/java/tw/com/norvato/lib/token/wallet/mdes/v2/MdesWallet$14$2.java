/*
 * MdesWallet$14.execute posts this when the wallet's current result is already a failure, so the
 * callback receives that Result through onError on the executor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class MdesWallet$14$2
  implements Runnable
{
  final MdesWallet$14 this$1;
  final Result val$result;

  MdesWallet$14$2(MdesWallet$14 task, Result result)
  {
    this.this$1 = task;
    this.val$result = result;
  }

  @Override
  public void run()
  {
    this.this$1.val$callback.onError(this.val$result);
  }
}
