/*
 * Runs functions named in the ChtWalletM4Mv2 script configuration to switch an M4Mv2 card on or
 * off, query activation and activate a container. Its own open and close do nothing, so the
 * superclass open and close run only around each single callFunction, never across calls. Each
 * operation opens, calls, rethrows any ScriptErrorException, and in finally closes. A close
 * failure is only logged, so it cannot replace an error from the call. After a successful switch,
 * the host wallet is notified.
 */
package app.core;

import lombok.SneakyThrows;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

final class M4Mv2Session extends ScriptModule implements M4Mv2Service
{
    private final String queryFunction;
    private final String activateFunction;
    private final String containerFunction;
    private SeWallet channelManager;

    /**
     * Returns null when the configuration yields no parameters for this script, so callers must
     * check for null before use.
     */
    static M4Mv2Session open(WalletBundle bundle) throws ScriptErrorException
    {
        ScriptParams params = bundle.config.getParameter(
                "ChtWalletM4Mv2",
                "M4MActivate",
                "M4MQuery",
                "ActivateM4Mv1Container"
        );
        if (params == null) {
            return null;
        }
        return new M4Mv2Session(bundle, params);
    }

    private M4Mv2Session(WalletBundle bundle, ScriptParams parameters) throws ScriptErrorException
    {
        super(bundle, parameters);
        channelManager = bundle.host;
        activateFunction = getFunction("M4MActivate");
        queryFunction = getFunction("M4MQuery");
        containerFunction = getFunction("ActivateM4Mv1Container");
    }

    /**
     * Reports open without touching the script; the real opening happens per operation through
     * super.open().
     */
    @Override
    public synchronized boolean open()
    {
        return true;
    }

    @Override
    public synchronized void close()
    {
    }

    @SneakyThrows
    @Override
    public boolean activateM4Mv2(M4mV2Script channel, boolean activate)
    {
        boolean success;
        try {
            super.open();
            String result = callFunction(activateFunction, "M4MV2_CARDSWITCH",
                    channel.getDataLoader().aid,
                    activate
            );
            // Only the exact string true counts; null, TRUE or any other text gives false.
            success = "true".equals(result);
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 4");
            }
        }
        // Runs only on success and after the script is closed, passing the channel's session cast
        // to WalletBundle.
        if (success) {
            channelManager.notifyUpdated((WalletBundle) channel.session, activate);
        }
        return success;
    }

    @SneakyThrows
    @Override
    public String queryActivated()
    {
        try {
            super.open();
            return callFunction(queryFunction, "M4MV2_QUERY_ACTIVATED");
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 5");
            }
        }
    }

    @SneakyThrows
    @Override
    public void activateContainer()
    {
        try {
            super.open();
            callFunction(containerFunction, "ACTIVATE_M4MV1_CONTAINER");
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 6");
            }
        }
    }
}
