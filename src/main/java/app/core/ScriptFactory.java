/*
 * Builds scripts and runners for a wallet category, accepts a listener and says whether a
 * candidate suits a category; creation can throw ScriptErrorException.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public interface ScriptFactory {

    Script createScript(ScriptHost host, WalletCategory category, ScriptParams params) throws ScriptErrorException;
    ScriptModule createRunner(ScriptHost host, WalletCategory category) throws ScriptErrorException;
    void register(ScriptListener listener);
    boolean canHandle(ScriptCandidate candidate, WalletCategory category);

}
