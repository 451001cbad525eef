package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0010011.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0011010;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1011100;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.core.SessionKeys;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TaskRunner;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.CertUtils;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model.KeysetConfig;

final class MdesHelper implements WalletResult.ErrorSource {

    private static long charSeed;
    private static long charStep;
    private static char[] charTable;
    private static char[] shiftTable;
    static int flowCounter;
    static int flowParity;
    static int branchCounter;
    static int branchParity;
    private static final byte[] keyBytes;
    private static int keyOffset;
    private Future<byte[]> pendingFuture;
    MdesStatus session;

    // Sets up the state and tables used to decode the encoded strings
    static {
        flowCounter = 0;
        flowParity = 1;
        initCharTable();
        branchCounter = 0;
        branchParity = 1;
        initShiftTable();
        keyBytes = new byte[]{5, -88, 2, -71, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -28, -33,
                -12, 6, -16, 14, -14, 22, -21, -1, -21, 0, 6, -14, -8, 49, -54, 18, -5, -14, -7, 8, -9,
                -2, -5, 6, -8, -9, 30, -36, 16, -5, -11, 20, -33, 14, -5, -5, 6, -24, 18, 48, -62, -9,
                62, -30, -9, 7, -54, 18, -5, -14, -7, 8, -9, -2, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6,
                -14, -8, 72, -32, -29, -23, 41, -23, -16, 10, -9, -1, -11, 5, -12, -9, 44, -54, 18, -5,
                -14, -7, 8, -9, -2, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -35, -36, 25,
                -37, 15, -8, 36, -46, 2, -11, -6, 6, -14, 9, -8, 37, -54, 18, -5, -14, -7, 8, -9, -2};
        keyOffset = 36;
    }

    MdesHelper(MdesStatus session) {
        this.session = session;
    }

    /**
     * Blocks until the future from startFetch completes. startFetch must run first, or
     * pendingFuture is still null here.
     */
    void awaitResult() {
        try {
            handleResponse(pendingFuture.get());
        } catch (InterruptedException | ExecutionException error) {
            // Calls a method on the exception by its encoded name
            try {
                // Any throwable from the reflective call is rethrown unchecked. Its cause comes
                // first, because invoke wraps exceptions the target throws.
                Exception.class.getMethod(decodeAscii(keyBytes[12], keyBytes[12], (byte) keyOffset)).invoke(error);
            } catch (Throwable cause) {
                if (cause.getCause() != null) {
                    throw sneakyThrow(cause.getCause());
                } else {
                    throw sneakyThrow(cause);
                }
            }
            ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(error));
            // Code 35 marks a failed or interrupted fetch. Each report site below uses its own
            // byte code so that failures can be told apart.
            session.card.report(new WalletResult(session.card, this, (byte) 35, WalletErrorCode.INTERNAL_ERROR, error));
        }
    }

    private void handleResponse(byte[] responseBytes) {
        // A null response ends the flow without reporting any result to the card.
        if (responseBytes == null) {
            return;
        }
        SessionKeys keys = SessionKeys.parse(responseBytes);
        if (keys == null) {
            // Code 1 means the response bytes could not be parsed into session keys.
            session.card.report(new WalletResult(session.card, this, (byte) 1, WalletErrorCode.INTERNAL_ERROR, ""));
            return;
        }

        // The key store is unlocked before wrapping and opening the channel. The channel callback
        // below reads from the store through load().
        session.card.keyStore.unlock();

        byte[] url;
        // This local shadows the session field, so the field is reached through this.session from
        // here on.
        A0010001 session;
        try {
            url = keys.getKeys().wrap(decodeString('\0', 3, 3).intern());
            session = this.session.card.openChannel(url, new A0111101() {
                @Override
                public A1110000 A0000010() {
                    return null;
                }

                @Override
                public A1110000 A0111100() {
                    return new A1110000(MdesHelper.this.session.card.keyStore.load());
                }
            });
        } catch (IOException | GeneralSecurityException error) {
            try {
                Exception.class.getMethod(decodeAscii(keyBytes[12], keyBytes[12], (byte) keyOffset)).invoke(error);
            } catch (Throwable cause) {
                if (cause.getCause() != null) {
                    throw sneakyThrow(cause.getCause());
                } else {
                    throw sneakyThrow(cause);
                }
            }
            ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(error));
            // Code 2 covers wrapping and channel failures. The flow stops here and does not parse
            // anything.
            this.session.card.report(new WalletResult(this.session.card, this, (byte) 2, WalletErrorCode.CRYPTO_ERROR, error));
            return;
        }

        byte[] plain = CertUtils.transformAll(url);
        KeysetConfig operation = parseResponse(plain, session.A0000010(), session.A0111100());
        // A null parse result resets the payment SDK and reports nothing.
        if (operation == null) {
            this.session.card.paymentSdk.A1001011();
        } else if (operation.mobileKeys != null && !TextUtils2.isEmpty(operation.mobileKeysetId) && !TextUtils2.isEmpty(operation.remoteManagementUrl)) {
            MdesStatus security = this.session;
            // The store is locked again before the new keys are handed to loadKeys.
            security.card.keyStore.lock();

            try {
                // Each key is hex-decoded only when the SDK calls its accessor, so malformed hex
                // surfaces inside loadKeys rather than here.
                this.session.card.loadKeys(new A1011100() {
                    @Override
                    public A0011010 A0111011() {
                        return new A0011010(HexCodec.parseHex(operation.mobileKeys.secondary));
                    }

                    @Override
                    public A0011010 A0000010() {
                        return new A0011010(HexCodec.parseHex(operation.mobileKeys.primary));
                    }

                    @Override
                    public A0011010 A1001011() {
                        return new A0011010(HexCodec.parseHex(operation.mobileKeys.tertiary));
                    }

                    @Override
                    public String A1110011() {
                        return operation.mobileKeysetId;
                    }
                }, operation.remoteManagementUrl);
                // A WalletResult built without arguments is reported after the keys load without
                // error.
                this.session.card.report(new WalletResult());
            } catch (GeneralSecurityException error) {
                try {
                    Class.forName(decodeAscii((byte) -keyBytes[10], (byte) -keyBytes[88], (byte) keyBytes[10])).getMethod(decodeAscii(keyBytes[12], keyBytes[12], (byte) keyOffset)).invoke(error);
                } catch (Throwable cause) {
                    if (cause.getCause() != null) {
                        throw sneakyThrow(cause.getCause());
                    } else {
                        throw sneakyThrow(cause);
                    }
                }
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(error));
                // Code 4 means loadKeys threw a security exception.
                this.session.card.report(new WalletResult(this.session.card, this, (byte) 4, WalletErrorCode.CRYPTO_ERROR, error));
            }
        } else {
            // A response that is present but incomplete resets the payment SDK and is reported as
            // code 3, INVALID_RESPONSE.
            this.session.card.paymentSdk.A1001011();
            this.session.card.report(new WalletResult(this.session.card, this, (byte) 3, WalletErrorCode.INVALID_RESPONSE, ""));
        }
    }

    void startFetch() {
        // Runs the fetch on TaskRunner and stores the pending result for awaitResult. Calling this
        // again replaces the earlier future.
        pendingFuture = TaskRunner.submit(new Callable<byte[]>() {
            @Override
            public byte[] call() {
                return fetch();
            }

            public byte[] fetch() {
                return fetchBytes();
            }
        });
    }

}
