/*
 * Exposes secure element operations to a web page as plain string and boolean calls. These open a
 * logical channel by hex AID, exchange hex APDUs, and query or switch CRS, M4M and M4Mv2 state
 * through scripts that the WalletBundle creates. Most public methods turn failures into a return
 * value of false, an empty string or null instead of throwing. One channel field is shared by
 * openChannelWithAID, getSelectResponse, exchange and closeService, so they depend on order: open,
 * then read or exchange, then close. Script-based calls create a fresh script each time and close
 * it in finally.
 */
package app.core;

import java.util.Locale;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

abstract class WalletWebpage
{
    private final WalletBundle context;

    /**
     * Null before the first open and after closeService. A failed open still leaves the new,
     * unopened channel here.
     */
    private ApduChannel channel;
    /**
     * When false, openChannelWithAID skips the isAllowed check; the CRS methods check isAllowed
     * either way.
     */
    private boolean aidCheckEnabled = true;

    private M4MHelper m4mHelper;
    private M4Mv2Helper m4mv2Helper;

    WalletWebpage(WalletBundle context)
    {
        this.context = context;
        m4mHelper = new M4MHelper();
        m4mv2Helper = new M4Mv2Helper();
    }

    void setAidCheckEnabled(boolean enabled)
    {
        aidCheckEnabled = enabled;
    }

    @Override
    public final String toString()
    {
        return "webpage:" + context.getAppVersion();
    }

    public boolean openChannelWithAID(String aid)
    {
        try {
            // The channel is stored before openChannel runs. Any RuntimeException while parsing
            // the AID, building the channel or opening it is swallowed and reported as false.
            if (!aidCheckEnabled || context.isAllowed(aid)) {
                channel = new ApduChannel(ByteUtils.parseHex(aid));
                return context.host.seAccess.openChannel(channel);
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    public String getSelectResponse()
    {
        try {
            // If no channel has been opened yet, the NullPointerException is caught here, so the
            // caller gets an empty string.
            return ByteUtils.toHex(channel.getResponse());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String exchange(String request)
    {
        if (channel == null) {
            return "";
        }
        try {
            // An empty result can mean no channel, an empty or unparseable request, no response,
            // or a runtime failure; callers cannot tell these apart.
            return channel.exchangeApdu(request);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public void closeService()
    {
        if (channel != null) {
            channel.close();
            // Clearing the field makes later exchange calls return empty until a new channel is
            // opened; a second call does nothing.
            channel = null;
        }
    }

    public boolean queryCRSWithAID(String aid)
    {
        // Unlike openChannelWithAID, this check ignores aidCheckEnabled.
        if (!context.isAllowed(aid)) {
            LogHelper.logError("Cannot query this aid");
            return false;
        }
        if (!context.isInitialized()) {
            LogHelper.logError("No CRS support");
            return false;
        }
        CrsChannel crs = (CrsChannel) context.createScript(WalletCategory.CRS);
        try {
            // If the script is not open the answer is false. Close still runs in finally in every
            // case, and its errors are ignored.
            if (crs.isOpen()) {
                return crs.isSelectable(aid);
            } else {
                return false;
            }
        } catch (ScriptErrorException e) {
            return false;
        } finally {
            try {
                crs.close();
            } catch (ScriptErrorException ignored) {
            }
        }
    }

    public boolean CRSActivate(String aid, boolean activate)
    {
        if (!context.isAllowed(aid)) {
            LogHelper.logError("Cannot query this aid");
            return false;
        }
        if (!context.isInitialized()) {
            LogHelper.logError("No CRS support");
            return false;
        }
        CrsChannel crs = (CrsChannel) context.createScript(WalletCategory.CRS);
        try {
            if (crs.isOpen()) {
                // Returns the script's own result for the switch; the guards and cleanup are the
                // same as in queryCRSWithAID.
                return crs.activate(aid, activate);
            } else {
                return false;
            }
        } catch (ScriptErrorException e) {
            return false;
        } finally {
            try {
                crs.close();
            } catch (ScriptErrorException ignored) {
            }
        }
    }

    public boolean M4MActivate(boolean activate)
    {
        try {
            // Any exception from the helper, checked or not, becomes false.
            return m4mHelper.activate(activate);
        } catch (Exception e) {
            return false;
        }
    }

    public String queryMifareId()
    {
        try {
            return m4mHelper.readMifareId();
        } catch (Exception ex) {
            return null;
        }
    }

    public boolean isActivatedM4M()
    {
        try {
            return m4mHelper.isActivated();
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean M4Mv2Activate(boolean activate)
    {
        try {
            return m4mv2Helper.activate(activate);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Drives the M4Mv2 script under the financial check, creating a new script on each call and
     * closing it afterwards.
     */
    final class M4Mv2Helper
    {
        private M4Mv2Helper()
        {
        }

        boolean activate(boolean activate)
        {
            if (!context.hasFinancial()) {
                LogHelper.logError("No M4Mv2 support");
                return false;
            }
            M4mV2Script channel = (M4mV2Script) context.createScript(WalletCategory.M4Mv2);
            if (channel == null) {
                return false;
            }
            try {
                if (channel.isOpen()) {
                    // activate true calls open and false calls openWithoutSelect. The chosen
                    // call's boolean is returned, and close runs afterwards in finally.
                    return activate ? channel.open() : channel.openWithoutSelect();
                } else {
                    return false;
                }
            } catch (ScriptErrorException e) {
                return false;
            } finally {
                try {
                    channel.close();
                } catch (ScriptErrorException ignored) {
                }
            }
        }
    }

    /**
     * Drives the M4M script under the transport check. Each method creates a new script, requires
     * it to be open, and closes it in finally.
     */
    final class M4MHelper
    {
        private M4MHelper()
        {
        }

        boolean activate(boolean activate)
        {
            if (!context.hasTransport()) {
                LogHelper.logError("No M4M support");
                return false;
            }
            M4mScript channel = (M4mScript) context.createScript(WalletCategory.M4M);
            if (channel == null) {
                return false;
            }
            try {
                if (channel.isOpen()) {
                    if (activate) {
                        return channel.open();
                    } else {
                        return channel.openWithoutSelect();
                    }
                } else {
                    return false;
                }
            } catch (ScriptErrorException e) {
                return false;
            } finally {
                try {
                    channel.close();
                } catch (ScriptErrorException ignored) {
                }
            }
        }

        String readMifareId()
        {
            // Without transport support the result is an empty string; a null or unopened script,
            // or a script error, gives null instead.
            if (!context.hasTransport()) {
                LogHelper.logError("No M4M support");
                return "";
            }
            M4mScript channel = (M4mScript) context.createScript(WalletCategory.M4M);
            if (channel == null) {
                return null;
            }
            try {
                if (channel.isOpen()) {
                    return channel.getValue();
                } else {
                    return null;
                }
            } catch (ScriptErrorException e) {
                return null;
            } finally {
                try {
                    channel.close();
                } catch (ScriptErrorException ignored) {
                }
            }
        }

        boolean isActivated()
        {
            if (!context.hasTransport()) {
                LogHelper.logError("No M4M support");
                return false;
            }
            M4mScript channel = (M4mScript) context.createScript(WalletCategory.M4M);
            if (channel == null) {
                return false;
            }
            try {
                if (channel.isOpen()) {
                    // Activation is judged by isAidMatched on the opened script.
                    return channel.isAidMatched();
                } else {
                    return false;
                }
            } catch (ScriptErrorException e) {
                return false;
            } finally {
                try {
                    channel.close();
                } catch (ScriptErrorException ignored) {
                }
            }
        }
    }

    /**
     * Raw APDU channel on the host reader, with the AID bytes as its session data.
     */
    final class ApduChannel extends CardSession2
    {
        private ApduChannel(byte[] data)
        {
            super(context.host.seAccess.reader);
            sessionData = data;
        }

        private String exchangeApdu(String request)
        {
            // Returns an empty string for an empty request, for hex that parseHex rejects as null,
            // and when transmit yields no response.
            if (StringUtils2.isEmpty(request)) {
                return "";
            }
            byte[] requestData = ByteUtils.parseHex(request);
            if (requestData == null) {
                return "";
            }
            byte[] response = transmit(requestData);
            if (response == null) {
                return "";
            }
            String responseString = ByteUtils.toHex(response);
            // Only a bare two-byte reply is checked. A status that isOkStatus rejects is logged
            // with the request but still returned as hex, so callers must inspect it themselves. A
            // longer reply is returned without any check, even if it ends in a status word.
            if (response.length == 2 && !CardSession2.isOkStatus(response)) {
                String msg = String.format(Locale.ENGLISH,
                        "Exchange data:%s got sw12=%s",
                        request, responseString
                );
                ErrorLogger2.log(msg);
            }
            return responseString;
        }
    }
}
