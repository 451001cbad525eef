/*
 * Drives card switching and card queries through three script functions. Every script call is
 * bracketed by the base class's isSupported and release while the shared task's aid points at the
 * target card. Each card method sets that aid first, calls the script, then releases and clears
 * the aid in nested finally blocks, so a failed call or a failed release still resets it. Script
 * errors reach callers unchecked; release errors are only logged.
 */
package app.core;

import java.util.Locale;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

final class M4mWalletBridge extends ScriptModule implements CardInfoProvider {
    private final String activateFunction;
    private SeWallet host;
    private final String queryFunction;
    private final String getIdFunction;

    static M4mWalletBridge create(WalletBundle id) throws ScriptErrorException {
        WalletParameters params = id.config.getParameter(
                "ChtWalletM4M", "M4MActivate", "M4MQuery", "M4MGetID");
        // No bridge is built when the configuration lacks these parameters, so callers receive
        // null.
        if (params == null) {
            return null;
        }
        return new M4mWalletBridge(id, params);
    }

    private M4mWalletBridge(WalletBundle id, WalletParameters params) throws ScriptErrorException {
        super(id, params);
        this.host = id.host;
        this.activateFunction = getFunction("M4MActivate");
        this.queryFunction = getFunction("M4MQuery");
        this.getIdFunction = getFunction("M4MGetID");
    }

    /**
     * These overrides report support unconditionally and do nothing on release; the card methods
     * below call the base versions directly instead.
     */
    @Override
    public synchronized boolean isSupported() {
        return true;
    }

    @Override
    public synchronized void release() {
    }

    @Override
    public boolean applyCard(M4mScript card, boolean state) {
        // The shared task is a DataLoader whose aid selects the card for the script call; it is
        // borrowed here and reset to null at the end.
        DataLoader dataLoader = (DataLoader) this.task;
        dataLoader.aid = card.getDataLoader().aid;
        boolean bool;
        try {
            // an already open session is closed before a card is switched on
            if (state && ((WalletBundle) this.scriptHost).host.seService.activeSession != null) {
                ((WalletBundle) this.scriptHost).host.seService.activeSession.close();
            }
            // Base isSupported runs before the script call and is paired with base release in the
            // finally block.
            super.isSupported();
            // Only the exact text "true" from the script counts as success; any other reply,
            // including null, is a failure.
            bool = "true".equals(callFunction(
                    this.activateFunction, "M4M_CARDSWITCH", card.expectedAid, Boolean.valueOf(state)));
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        } finally {
            try {
                super.release();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 3");
            } finally {
                // Cleared last, after release, so the next call starts without a stale aid even
                // when release throws.
                dataLoader.aid = null;
            }
        }
        // The host is told about the new state only after a successful switch.
        if (bool) {
            this.host.notifyEnabled((WalletBundle) card.session, state);
        }
        return bool;
    }

    @Override
    public String fetchToken(M4mScript card) {
        String fetchId;
        DataLoader dataLoader = (DataLoader) this.task;
        dataLoader.aid = card.getDataLoader().aid;
        try {
            super.isSupported();
            fetchId = callFunction(this.queryFunction, "M4M_QUERY");
            // A null reply becomes "None", which the final upper-casing turns into "NONE".
            if (fetchId == null) {
                fetchId = "None";
            }
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        } finally {
            try {
                super.release();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 2");
            } finally {
                dataLoader.aid = null;
            }
        }
        return fetchId.toUpperCase(Locale.ENGLISH);
    }

    @Override
    public String fetchStatus(M4mScript card) {
        String query;
        DataLoader dataLoader = (DataLoader) this.task;
        dataLoader.aid = card.getDataLoader().aid;
        try {
            super.isSupported();
            query = callFunction(this.getIdFunction, "M4M_GET_ID");
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        } finally {
            try {
                super.release();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 1");
            } finally {
                dataLoader.aid = null;
            }
        }
        // The reply is converted from hex to bytes and back, so the returned text is always in the
        // output format of ByteUtils.toHex; a null reply or any conversion exception becomes a
        // ScriptErrorException with an empty message.
        try {
            if (query == null) {
                throw new NullPointerException();
            }
            return ByteUtils.toHex(ByteUtils.fromHex(query));
        } catch (Exception e) {
            throw sneakyThrow(new ScriptErrorException(""));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
