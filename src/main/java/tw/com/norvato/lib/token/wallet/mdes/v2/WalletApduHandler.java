package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.A0010011.A0010001;
import com.pelvinex.cbp.sdk.facade.data.ApduResponse;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

import java.util.List;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.mdes.v2.storage.BaseStore;

final class WalletApduHandler implements A0010001 {
    private static char[] CHARS;
    private static long KEY;
    private static final byte[] NAME_TABLE;

    static {
        initTables();
        NAME_TABLE = new byte[]{};
    }

    private A0010001 delegate;
    WalletContext context;
    private SessionState session;
    private boolean offlineMode;
    private boolean sessionActive = false;

    private final byte[] okResponse = {(byte) 0x69, (byte) 0x86}; // status word 6986

    WalletApduHandler(WalletContext context, A0010001 delegate) {
        this.delegate = delegate;
        this.context = context;
        this.offlineMode = context.store.createStateHandler().getAction() == BaseStore.Action.PENDING;
    }

    void dispatch(CacheEntry op) {
        if (op instanceof CallbackResult) {
            decode('\0', 0, 18).intern();
            op.describe();
            CallbackResult ok = (CallbackResult) op;
            context.callbacks.notify(ok.result);
            offlineMode = false;
        } else if (op instanceof ErrorEvent) {
            decode('\0', 0, 18).intern();
            op.describe();
            ErrorEvent bad = (ErrorEvent) op;
            context.bindKey(bad.error);
            context.callbacks.notify(null);
            offlineMode = true;
        } else {
            context.callbacks.notify(null);
            BaseStore.KeySource src = context.store.createStateHandler();
            decode('s', 18, 27).intern();
            src.getAction();
            offlineMode = src.getAction() == BaseStore.Action.PENDING;
            if (offlineMode) {
                context.bindKey(src.getKey());
            }
        }
    }

    @Override
    public byte[] A1001011(byte[] input) {
        if (!offlineMode) {
            return delegate.A1001011(input);
        }
        boolean clearTokens = false;
        if (input != null && input.length >= 20) {
            clearTokens = decode('\uc7c2', 45, 40).intern().equals(HexCodec.formatBytes(input, 0, 20));
            ReportUtils.reportEvent(decode('\0', 85, 3).intern(), decode('\0', 88, 7).intern() + HexCodec.encodeHex(input));
        }
        if (clearTokens) {
            context.tokens.clear();
        } else {
            decode('\0', 95, 10).intern();
            context.keyProvider.peek();
            try {
                decode('\u02de', 105, 20).intern();
                context.tokens.isActive(context.selectedCard());
            } catch (VISARootException ignored) {
            }
            decode('\0', 125, 20).intern();
            context.sessionKey();
            if (input != null && input.length >= 5 + 6 + 19 + 32 && decode('\0', 145, 10).intern().equals(HexCodec.formatBytes(input, 0, 5))) {
                session = new SessionState();
                session.authCode = HexCodec.formatBytes(input, 5 + 6, 17);
                session.refId = HexCodec.formatBytes(input, 5 + 6 + 19, 32);
                decode('\0', 155, 22).intern();
            }
            try {
                if (session != null && !context.tokens.isActive(context.selectedCard())) {
                    decode('\0', 177, 24).intern();
                    sessionActive = true;
                    context.remote.notifyRemote(context.selectedCard(), session.refId, session.authCode);
                    return okResponse;
                }
            } catch (VISARootException ignored) {
            }
        }

        ApduResponse resp;
        try {
            resp = context.sendApdu(input, null, context.sessionKey());
        } catch (Exception ex) {
            // the exception's method is looked up by its encoded name
            try {
                Exception.class.getMethod(decodeName((byte) 0, (byte) 0, 0)).invoke(ex);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                throw sneakyThrow(cause != null ? cause : reflectError);
            }
            ReportUtils.reportEvent(decode('\0', 201, 3).intern(), Log.getStackTraceString(ex));
            return okResponse;
        }
        CbpError apduError = resp != null ? resp.getCbpError() : null;

        if (apduError != null) {
            if (apduError.getErrorCode() == SDKErrorType.CVM_VERIFICATION_REQUIRED.getCode()) {
                decode('\0', 177, 24).intern();
                sessionActive = true;
                context.remote.notifyRemote(context.selectedCard(), null, null);
            } else {
                ErrorReporter.report(decode('\ub904', 204, 12).intern(), HexCodec.encodeHexDump(resp.getApduData()), apduError.getErrorCode(), apduError.getErrorMessage());
            }
            return okResponse;
        }

        if (resp == null) {
            return okResponse;
        } else {
            return resp.getApduData();
        }
    }

    @Override
    public void A0000010() {
        if (!offlineMode) {
            delegate.A0000010();
            return;
        }

        if (session == null) {
            session = new SessionState();
        }

        boolean gotState = false;
        if (context != null && context.selectedCard() != null) {
            gotState = context.hasToken(context.selectedCard().getTokenKey());
        }
        decode('\0', 216, 29).intern();

        if (gotState) {
            List<TvlEntry> stored = context.loadEntries(context.selectedCard().getTokenKey());
            if (stored.size() > 0) {
                TvlEntry state = stored.get(stored.size() - 1);
                context.remote.notifyRemote(context.selectedCard(), session.refId, session.authCode, state);
            }
        }

        session = null;

        if (context != null && context.selectedCard() != null && !sessionActive) {
            try {
                context.finishCard(context.selectedCard());
            } catch (VISARootException ex) {
                try {
                    VISARootException.class.getMethod(decodeName((byte) 0, (byte) 0, 0)).invoke(ex);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    throw sneakyThrow(cause != null ? cause : reflectError);
                }
            }
        }
        sessionActive = false;
    }

    // XOR-decodes a slice of the character table
    private static String decode(char key, int offset, int length) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (int) (CHARS[offset + i] ^ i * KEY ^ key);
        }
        return new String(out);
    }

    // first byte is the seed, each further byte adds the next table entry to a running sum
    private static String decodeName(byte seed, byte step, int length) {
        int size = length * 3 + 15;
        byte[] out = new byte[size];
        int last = size - 1;
        int index = 3 - step * 2;
        int sum = seed * 3 + 112;
        int pos = 0;
        out[pos] = (byte) sum;
        while (pos != last) {
            index++;
            pos++;
            sum += NAME_TABLE[index];
            out[pos] = (byte) sum;
        }
        return new String(out, 0);
    }

    static void initTables() {
        CHARS = new char[]{};
        KEY = -5753605764852338746L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class SessionState {
        private String authCode;
        private String refId;

        private SessionState() {
        }
    }
}
