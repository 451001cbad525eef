/*
 * Connects CRS card-switch requests to two script functions taken from the bundle's CRS parameter
 * entry. create returns null when that entry is absent; otherwise the constructor resolves the
 * query and activate functions once. Each call uppercases the identifier and runs the script
 * function between super.isEnabled and super.release. Only the exact string "true" counts as
 * success. A successful switch then notifies the host through notifyInstalled, while this class's
 * own isEnabled always returns true and its release does nothing.
 */
package app.core;

import java.util.Locale;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

final class CrsService extends ScriptModule implements CardSwitchHandler {
    private SeWallet host;
    protected final String queryStatusMethod;
    protected final String activateMethod;

    /**
     * Returns null rather than throwing when the config lookup yields no entry, so callers must
     * handle a bundle without a CRS module.
     */
    static CrsService create(WalletBundle walletBundle) throws ScriptErrorException {
        WalletObserver2 service = ((WalletObserver2) walletBundle.config.getParameter("ChtWalletCRS", "CRSActivate", "CRSQueryStatus"));
        if (service == null) {
            return null;
        }
        return new CrsService(walletBundle, service);
    }

    private CrsService(WalletBundle walletBundle, WalletObserver2 walletObserver2) throws ScriptErrorException {
        super(walletBundle, walletObserver2);
        this.host = walletBundle.host;
        this.queryStatusMethod = getFunction("CRSQueryStatus");
        this.activateMethod = getFunction("CRSActivate");
    }

    @Override
    public synchronized boolean isEnabled() {
        return true;
    }

    @Override
    public synchronized void release() {
    }

    @Override
    public boolean queryCrsStatus(String str) {
        try {
            // Locale.ENGLISH keeps the uppercase mapping independent of the device locale, so an
            // "i" does not become a dotted capital under a Turkish locale.
            String serviceName = str.toUpperCase(Locale.ENGLISH);
            (new Object[1])[0] = serviceName;
            // super.isEnabled is paired with super.release in finally so it is undone even if
            // callFunction throws.
            super.isEnabled();
            try {
                // Any other result, including null, reads as inactive because the comparison is
                // called on the literal.
                return "true".equals(callFunction(this.queryStatusMethod, "CRS_QUERYSTATUS", serviceName));
            } finally {
                super.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean switchCard(WalletBundle walletBundle, String str, boolean z) {
        try {
            String serviceName = str.toUpperCase(Locale.ENGLISH);
            super.isEnabled();
            Object[] objArr = new Object[2];
            objArr[0] = z ? "activate " : "deactivate ";
            objArr[1] = walletBundle.getDeviceId();
            boolean ok;
            try {
                ok = "true".equals(callFunction(this.activateMethod, "CRS_CARDSWITCH", serviceName, Boolean.valueOf(z)));
            } finally {
                super.release();
            }
            // The host is notified only after release and only when the script reported "true", so
            // a failed switch triggers no install callback.
            if (ok) {
                this.host.notifyInstalled(walletBundle, z);
            }
            return ok;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // path.
        throw (T) thrown;
    }
}
