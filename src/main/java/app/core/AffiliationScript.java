/*
 * Script session that looks up the GetAffiliation function when it is built and returns the
 * affiliation by running the session's default invocation.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public class AffiliationScript extends ScriptSession {
    protected final String getAffiliationFunc = this.getFunction("GetAffiliation");

    public AffiliationScript(ScriptHost profile, ScriptParams bridge) throws ScriptErrorException {
        super(profile, bridge);
    }

    public String fetchAffiliation() {
        return super.invokeDefault();
    }
}
