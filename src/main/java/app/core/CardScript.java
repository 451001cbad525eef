/*
 * Wraps the base script so that its function calls and its output read can throw the checked
 * script error without declaring it.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * A transport card's script whose calls report a script error unchecked.
 */
public abstract class CardScript extends ScriptBase {
    protected CardScript(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
    }

    @Override
    protected String callFunction(String function, String tag, Object... args) {
        try {
            return super.callFunction(function, tag, args);
        } catch (ScriptErrorException e) {
            // The error is passed on unwrapped, so a caller that catches Exception still gets the
            // ScriptErrorException.
            throw sneakyThrow(e);
        }
    }

    /** The card's balance. */
    public String invokeDefault() {
        try {
            return getOutput();
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
