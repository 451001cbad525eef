package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * The script of a transport card whose own functions its presenter names; its output is the
 * card's balance.
 */
public abstract class ScriptBase extends TransportBalance {
    protected ScriptBase(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
    }

    /** The script function that the parameters name under the key. */
    protected final String lookupName(String key) throws ScriptErrorException {
        return getFunction(key);
    }

    public String getOutput() throws ScriptErrorException {
        return getBalance();
    }
}
