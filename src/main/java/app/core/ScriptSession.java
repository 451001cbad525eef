/*
 * A public session over ScriptSessionBase whose completion check and stop are final pass-throughs.
 * getOutput also delegates but stays open to subclasses.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

@SuppressWarnings("unused")
public class ScriptSession extends ScriptSessionBase {

  public ScriptSession(ScriptHost host, ScriptParams params) throws ScriptErrorException {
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

  @Override
  public String getOutput() throws ScriptErrorException {
    return super.getOutput();
  }

}
