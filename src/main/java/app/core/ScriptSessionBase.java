package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * The script of an identification card: it reads the card's information.
 */
public class ScriptSessionBase extends ScriptModule {
    private final String infoFunction;

    public ScriptSessionBase(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
        this.infoFunction = getFunction("GetInfo");
    }

    /** Ends the script: releases its engine and channel. */
    public void stop() {
        execute();
    }

    /** The card's information, as the script reads it from the card. */
    public String getOutput() throws ScriptErrorException {
        open();
        try {
            return callFunction(infoFunction, "IDENTIFICATION_GETINFO");
        } finally {
            close();
        }
    }

    /** The card's information; a script error goes on unchecked. */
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
