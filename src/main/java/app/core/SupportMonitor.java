/*
 * Forwards AID-open, APDU, close and M4M AID events to monitor functions named in the
 * ChtWalletSupport script configuration. It is set active as soon as it is built. Its own open and
 * close are no-ops, so each handler puts the superclass open and close around one callFunction and
 * rethrows a ScriptErrorException from the call. A failure while closing is only logged, so it
 * cannot hide an earlier error. As an M4mAidListener, it can be handed to code that reports M4M
 * AID updates.
 */
package app.core;

import lombok.SneakyThrows;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

final class SupportMonitor extends ScriptModule implements M4mAidListener
{
    private final String apduFunc;
    private final String openAidFunc;
    private final String closeFunc;
    private final String m4mAidFunc;

    /**
     * Returns null when the configuration yields no parameters for this script, so callers must
     * check for null.
     */
    static SupportMonitor create(WalletBundle bundle) throws ScriptErrorException
    {
        ScriptParams params;
        params = bundle.config.getParameter(
                "ChtWalletSupport",
                "MonitorAPDU",
                "MonitorOpenAID",
                "MonitorClose",
                "MonitorM4MAID"
        );
        if (params == null) {
            return null;
        }
        return new SupportMonitor(bundle, params);
    }

    private SupportMonitor(WalletBundle bundle, ScriptParams parameters) throws ScriptErrorException
    {
        super(bundle, parameters);
        apduFunc = getFunction("MonitorAPDU");
        openAidFunc = getFunction("MonitorOpenAID");
        closeFunc = getFunction("MonitorClose");
        m4mAidFunc = getFunction("MonitorM4MAID");
        // Reached only after all four function names resolve; a failing getFunction throws out of
        // the constructor before this point.
        setActive(true);
    }

    /**
     * Reports open without touching the script; each handler opens the superclass for the length
     * of one call.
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
    public void onOpenAid(String aid, String biMode, String fbpMode)
    {
        try {
            super.open();
            // Passes aid, biMode and fbpMode to the script function unchanged and in that order.
            callFunction(openAidFunc, "SUPPORT_ONOPENAID", aid, biMode, fbpMode);
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                // A close failure is logged, not thrown; if the call itself failed, its exception
                // still propagates past this finally.
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 7");
            }
        }
    }

    @SneakyThrows
    public void onApdu(String apdu, String sw12)
    {
        try {
            super.open();
            // The status word sw12 goes to the script as a separate argument after the APDU text.
            callFunction(apduFunc, "SUPPORT_ONAPDU", apdu, sw12);
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 8");
            }
        }
    }

    @SneakyThrows
    public void onClose()
    {
        try {
            super.open();
            callFunction(closeFunc, "SUPPORT_ONCLOSE");
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 9");
            }
        }
    }

    @SneakyThrows
    @Override
    public void onSetM4mAid(String aid)
    {
        try {
            super.open();
            // Each AID update opens and closes the script on its own, so a burst of updates pays
            // that cost per update.
            callFunction(m4mAidFunc, "SUPPORT_ONSETM4MAID", aid);
        } catch (ScriptErrorException e) {
            throw e;
        } finally {
            try {
                super.close();
            } catch (ScriptErrorException e) {
                ErrorLogger2.log("ScriptErrorException 10");
            }
        }
    }
}
