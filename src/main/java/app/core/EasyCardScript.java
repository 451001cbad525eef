/*
 * Card script that looks up eight named script functions once in its constructor and offers them
 * as typed calls. Each call passes the resolved function and a tag string to callFunction, and
 * getLog turns the returned JSON into a TxnHistory.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public final class EasyCardScript extends CardScript {

    protected final String getIdFunc;
    protected final String getTypeFunc;
    protected final String getLastLogFunc;
    protected final String getExpireDateFunc;
    protected final String getAppletVersionFunc;
    protected final String getKeyVersionFunc;
    protected final String doApduFunc;
    protected final String getAreaCodeFunc;

    /**
     * The lookups run in the order listed, after the superclass constructor has finished. A
     * ScriptErrorException raised during construction means no instance is created.
     */
    EasyCardScript(ScriptHost source, ScriptParams options) throws ScriptErrorException {
        super(source, options);
        this.getIdFunc = this.getFunction("GetEasyCardID");
        this.getTypeFunc = this.getFunction("GetEasyCardType");
        this.getLastLogFunc = this.getFunction("GetEasyCardLastLog");
        this.getExpireDateFunc = this.getFunction("GetEasyCardExpireDate");
        this.getAppletVersionFunc = this.getFunction("GetAppletVersion");
        this.getKeyVersionFunc = this.getFunction("GetKeyVersion");
        this.doApduFunc = this.getFunction("DoApdu");
        this.getAreaCodeFunc = this.getFunction("GetAreaCode");
    }

    @Override
    public String invokeDefault() {
        return super.invokeDefault();
    }

    public String getCardId() {
        return this.callFunction(this.getIdFunc, "EASYCARD_GETID");
    }

    /**
     * Parsing is lenient: if the script output is not valid JSON, TxnHistory.fromJson returns an
     * empty history instead of throwing.
     */
    public TxnHistory getLog() {
        return TxnHistory.fromJson(this.callFunction(this.getLastLogFunc, "EASYCARD_GETLOG"));
    }

    public String getKeyVersion() {
        return this.callFunction(this.getKeyVersionFunc, "EASYCARD_KEYVERSION");
    }

    /**
     * The apdu string is passed to the script function as an extra argument after the tag.
     */
    public String doApdu(String apdu) {
        return this.callFunction(this.doApduFunc, "EASYCARD_DOAPDU", apdu);
    }

    public String getAreaCode() {
        return this.callFunction(this.getAreaCodeFunc, "EASYCARD_GETAREACODE");
    }
}
