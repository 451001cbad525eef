/*
 * A script for one transport card type. Each getter calls a script function through a command name
 * looked up at construction, passes a fixed label, and rethrows any failure unchanged. getLog
 * parses the result into a TransitLog, whose records carry location names.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public final class ICashPresenter extends ScriptBase {
    /**
     * Resolved once per instance, after the ScriptBase constructor has run, and reused on every
     * later call.
     */
    protected final String iCashIdCommand = lookupName("GetICashID");
    protected final String iCashRecordCommand = lookupName("GetICashRecord");
    protected final String cardStatusCommand = lookupName("GetCardStatus");

    ICashPresenter(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
    }

    public String getCardStatus() {
        try {
            return this.callFunction(this.cardStatusCommand, "ICASH_GETCARDSTATUS");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getOutput() {
        try {
            return super.getOutput();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getId() {
        try {
            return this.callFunction(this.iCashIdCommand, "ICASH_GETID");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TransitLog getLog() {
        try {
            return TransitLog.parseLog(this.callFunction(this.iCashRecordCommand, "ICASH_GETLOG"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes a ScriptErrorException on to the caller without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is rethrown as it is.
        // Because T is inferred as RuntimeException at the call sites, those methods need no
        // throws clause.
        throw (T) thrown;
    }
}
