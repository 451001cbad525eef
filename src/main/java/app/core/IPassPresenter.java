/*
 * A script for one transport card type whose getters each call a script function through a command
 * name looked up at construction, passing a fixed label and rethrowing any failure unchanged.
 * getLog is the only getter that parses the text, turning it into a CardLog, whose records have no
 * location name.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public final class IPassPresenter extends ScriptBase {
    /**
     * Each name is resolved by lookupName once per instance, after ScriptBase's constructor has
     * run.
     */
    protected final String idCommand = lookupName("GetIPassID");
    protected final String outerIdCommand = lookupName("GetIPassOuterID");
    protected final String lastLogCommand = lookupName("GetIPassLastLog");
    protected final String regionCodeCommand = lookupName("GetRegionCode");
    protected final String cardNameCommand = lookupName("GetCardName");
    protected final String cardStatusCommand = lookupName("GetCardStatus");

    IPassPresenter(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
    }

    public String getCardStatus() {
        try {
            return this.callFunction(this.cardStatusCommand, "IPASS_GETCARDSTATUS");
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

    public String getOuterId() {
        try {
            return this.callFunction(this.outerIdCommand, "IPASS_GETOUTERID");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getId() {
        try {
            return this.callFunction(this.idCommand, "IPASS_GETID");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * If the returned text is not JSON, CardLog.parseLog still returns a log, with txns and
     * recharge both null, rather than throwing.
     */
    public CardLog getLog() {
        try {
            return CardLog.parseLog(this.callFunction(this.lastLogCommand, "IPASS_GETLOG"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getRegionCode() {
        try {
            return this.callFunction(this.regionCodeCommand, "IPASS_GETREGIONCODE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes a ScriptErrorException on to the caller without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so a checked exception passes through the public
        // getters even though they declare no throws.
        throw (T) thrown;
    }
}
