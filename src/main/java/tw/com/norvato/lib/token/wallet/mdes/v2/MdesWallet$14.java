/*
 * Wallet task that makes one engine.process call on behalf of a PayloadCallback. If the wallet's
 * current result is already a failure, it only posts MdesWallet$14$2 to report it. Otherwise it
 * registers the callback, passes both callback parameters to the listener as a ResultCallback,
 * calls the engine, and posts MdesWallet$14$1 with the current result and the returned string.
 * Both outcomes reach the callback through DelayedExecutor rather than on the calling thread.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class MdesWallet$14
  extends MdesWallet.WalletTask
{
  final MdesWallet this$0$$;
  final PayloadCallback val$callback;
  final WalletListener val$listener;
  final String val$errorCallbackParam;
  final String val$resultCallbackParam;
  final StringBuffer val$outParams;
  final String val$extra;

  MdesWallet$14(MdesWallet wallet, PayloadCallback callback, WalletListener listener, String errorCallbackParam, String resultCallbackParam, StringBuffer outParams, String extra)
  {
    wallet.super();
    this.this$0$$ = wallet;
    this.val$callback = callback;
    this.val$listener = listener;
    this.val$errorCallbackParam = errorCallbackParam;
    this.val$resultCallbackParam = resultCallbackParam;
    this.val$outParams = outParams;
    this.val$extra = extra;
  }

  @Override
  void execute()
  {
    if (!this.this$0$$.currentResult().isSuccess())
    {
      Result result = this.this$0$$.currentResult();
      DelayedExecutor.post(new MdesWallet$14$2(this, result));
      return;
    }
    // The next two lines cast the listener to ResultCallback unconditionally, so any listener
    // given to this task must implement it or a ClassCastException is thrown.
    MdesWallet.access$3800(this.this$0$$, this.val$callback);
    ((ResultCallback)this.val$listener).onError(this.val$errorCallbackParam);
    ((ResultCallback)this.val$listener).onResult(this.val$resultCallbackParam);
    String str = null;
    try
    {
      // str stays null if process throws, and that null is what MdesWallet$14$1 receives as its
      // extra.
      str = this.this$0$$.engine.process(this.val$listener, this.val$outParams, this.val$extra);
    }
    catch (VISARootException localVISARootException)
    {
      // The exception is recorded on the wallet as an ERROR_HOST_LIBRARY result instead of
      // propagating. currentResult is read only after this step, so the posted task sees the
      // wallet's result as it stands after the report.
      this.this$0$$.reportError(new WalletResult(this.this$0$$, this.this$0$$, (byte)2, WalletErrorCode.ERROR_HOST_LIBRARY, new VISARootErrorInfo(localVISARootException)));
    }
    Result result = this.this$0$$.currentResult();
    DelayedExecutor.post(new MdesWallet$14$1(this, result, str));
  }
}
