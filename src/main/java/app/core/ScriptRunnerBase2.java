package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * The script of a payment (financial) card.
 */
public class ScriptRunnerBase2 extends ScriptModule {
    public ScriptRunnerBase2(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
    }

    /** Ends the script: releases its engine and channel. */
    public void stop() {
        execute();
    }
}
