package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.session2.SessionException;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.session2.SessionContext;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.constants.SessionFlags;
import com.sylatix.mpsdk.remotemanagement.constants.StateCode;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;

import java.security.GeneralSecurityException;

public final class CmsDRemoteHandler extends AbstractRemoteRequest {

    public CmsDRemoteHandler(String vrmUrl, SessionProvider sessionProvider, TokenManager tokenManager,
                             RemoteSession remoteSession, KeyContext pc, KeyEventLogger logger,
                             SessionState sLevel, KeyCounters sC) {
        super(vrmUrl, sessionProvider, tokenManager, remoteSession, pc, logger, sLevel, sC);
    }

    @Override
    final String getSessionToken() {
        return decodeChars('\u28dd', 0, 22).intern();
    }

    @Override
    final CmsDBaseResponse decryptResponse(byte[] bytes) {
        return null;
    }

    @Override
    final void handleResponse(CmsDBaseResponse cmsDBaseResponse) {
        int deleteAction = ActionCode.ACTION_DELETE;
        super.setState(3);
        sessionFlag = SessionFlags.FLAG_PENDING;
        sessionKeys.flush();
    }

    @Override
    final void reportError(int resultCode, String logMessage, String logVerboseErr, Exception exception) {
        lastErrorMessage = logMessage;
        int activateAction = ActionCode.ACTION_ACTIVATE;
        super.setState(4);
        lastResultCode = resultCode;
        // Only expired results are forwarded to the logger
        if (lastResultCode == StateCode.STATE_EXPIRED) {
            sessionKeys.logWarning(logMessage, logVerboseErr, exception);
        }
    }

    @Override
    public final void consume() {
        try {
            try {
                super.sendRequest(null);
            } catch (SessionException se) {
                reportError(StateCode.STATE_EXPIRED, decodeChars('\u708c', 22, 23).intern(),
                        decodeChars('\ucab7', 45, 48).intern(), se);
            } catch (GeneralSecurityException gse) {
                reportError(StateCode.STATE_EXPIRED, decodeChars('\0', 93, 27).intern(),
                        decodeChars('\u3a4a', 120, 43).intern(), gse);
            } catch (CryptoException ce) {
                int expiredState = StateCode.STATE_EXPIRED;
                String context = ce.getContext();
                String message;
                // The message getter is looked up by an encoded method name
                try {
                    message = (String) Throwable.class
                            .getMethod(decodeBytes((short) 0, (short) 0, (byte) -1), (Class<?>[]) null)
                            .invoke(ce, (Object[]) null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                reportError(expiredState, context, message, ce);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void reset() {
        if (super.getStatusCode() == ActionCode.ACTION_RESET) {
            sessionKeys.logWarning(decodeChars('\u5dc4', 163, 8).intern(), decodeChars('\u8882', 171, 37).intern(), null);
        } else if (super.getStatusCode() == ActionCode.ACTION_DISABLE) {
            sessionKeys.logWarning(decodeChars('\u5dc4', 163, 8).intern(), decodeChars('\u4ca7', 208, 17).intern(), null);
        } else {
            int abortAction = ActionCode.ACTION_ABORT;
            super.setState(5);
            sessionKeys.logWarning(decodeChars('\u5dc4', 163, 8).intern(), decodeChars('\ue5ba', 225, 79).intern(), null);
            lastResultCode = StateCode.STATE_EXPIRED;
        }
    }

    @Override
    public final SessionContext getKeyDetails() {
        return SessionContext.OPEN;
    }

    @Override
    public final boolean equals(Object object) {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    // Decodes an obfuscated string from the character table
    private static String decodeChars(char param, int rows, int col) {
        char[] out = new char[col];
        for (int i = 0; i < col; i++) {
            out[i] = (char) (table[rows + i] ^ i * keys ^ param);
        }
        return new String(out);
    }

    private static long keys;
    private static char[] table;
    private static final byte[] byteTable;
    private static int byteSeed;

    static {
        initKeyTable();
        byteTable = new byte[] {};
        byteSeed = 165;
    }

    static void initKeyTable() {
        table = new char[] {};
        keys = -4446497226425409592L;
    }

    // Decodes an obfuscated string from the byte table
    private static String decodeBytes(short offset, short len, byte key) {
        byte[] out = byteTable;
        int i = key + 4;
        int j = 103 - offset * 4;
        int n = len * 2 + 10;
        int k = 0;
        byte[] dst = new byte[n];
        int last = n - 1;
        if (out == null) {
            j = i + last - 7;
        }
        while (true) {
            i++;
            dst[k] = (byte) j;
            if (k++ == last) {
                return new String(dst, 0);
            }
            j = j + out[i] - 7;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final int getRetryCount() {
        return super.getRetryCount();
    }

    @Override
    public final String getLabel() {
        return super.getLabel();
    }

    @Override
    public final int getLimit() {
        return super.getLimit();
    }

    @Override
    public final int getRemaining() {
        return super.getRemaining();
    }

    @Override
    public final void setCount(int val) {
        super.setCount(val);
    }

    @Override
    public final void sendRequest(String key) throws SessionException, GeneralSecurityException, CryptoException {
        super.sendRequest(key);
    }

    @Override
    public final CmsDRequest buildRequest(String key) {
        return super.buildRequest(key);
    }

    @Override
    public final void setState(int state) {
        super.setState(state);
    }

    @Override
    public final String getKeyId() {
        return super.getKeyId();
    }

    @Override
    public final String getKeyValue() {
        return super.getKeyValue();
    }

    @Override
    public final int getStatusCode() {
        return super.getStatusCode();
    }
}
