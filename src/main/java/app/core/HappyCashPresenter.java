/*
 * A script for one transport card type that looks up two script command names when it is built and
 * otherwise relies on ScriptBase. Any failure from getOutput is rethrown unchanged.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public final class HappyCashPresenter extends ScriptBase {
    /**
     * Field initializers run after super(host, params) returns, so these lookups see the base
     * class already set up.
     */
    protected final String happyCashIdCommand = lookupName("GetHappyCashID");
    protected final String happyCashRecordCommand = lookupName("GetHappyCashRecord");

    HappyCashPresenter(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
    }

    @Override
    public String getOutput() {
        try {
            return super.getOutput();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes a ScriptErrorException on to the caller without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
