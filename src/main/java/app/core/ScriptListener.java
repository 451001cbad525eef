package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * Makes the script modules of a wallet factory: tells which wallet categories a candidate
 * supports and builds the module for one.
 */
public interface ScriptListener {
    boolean isSupported(ScriptCandidate candidate, WalletCategory category);

    ScriptModule create(ScriptFactory factory, ScriptCandidate candidate, WalletCategory category) throws ScriptErrorException;
}
