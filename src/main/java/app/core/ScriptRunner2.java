/*
 * The constructor, completion check and stop all pass straight to ScriptRunnerBase2; the overrides
 * are final, so subclasses cannot change them.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

@SuppressWarnings("unused")
public class ScriptRunner2 extends ScriptRunnerBase2 {
  public ScriptRunner2(ScriptHost host, ScriptParams params) throws ScriptErrorException {
    super(host, params);
  }

  @Override
  public final boolean isComplete() {
    return super.isComplete();
  }

  @Override
  public final void stop() {
    super.stop();
  }
}
