package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.concurrent.Future;

import app.core.SessionKeys;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.network.http.TokenApi;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.EligibilityRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.network.http.model.ProvisionCallback;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenAuthenticationRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenList;
import tw.com.norvato.lib.token.wallet.mdes.v2.network.http.model.TokenListRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.TokenRecord;

/**
 * Runs the eligibility, authentication and token-list requests through the current session and
 * reports each outcome through session.callback.onResult. Every method returns null when it fails.
 */
final class MdesHelper implements WalletResult.ErrorSource {
    private static long sessionStampA, sessionStampB;
    private static char[] charBuffer;
    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;
    private static final byte[] keyBytes;
    private static int keyOffset;
    private Future<byte[]> pendingFuture;
    MdesStatus session;

    /**
     * Encrypts the card number with the session key, sends the eligibility request and returns the
     * parsed record, or null. The caller's pan buffer is emptied on every path that reaches
     * encryption.
     */
    TokenRecord sendCommand(EligibilityResult record, StringBuffer pan, String type) {
        try {
            int step = counterA + 87;
            counterB = step % 128;
            step = counterD + 9;
            counterC = step % 128;
            SessionKeys keys = session.getSessionKeys();
            if (step % 2 != 0) {
                ((MdesHelper) null).superHashCode();
            }
            // With no session keys the method returns null before anything is built, and no
            // callback result is reported.
            if (keys == null) {
                return null;
            }

            // build request
            EligibilityRequest request = new EligibilityRequest();
            // The array holds one byte per char. The narrowing cast keeps only the low 8 bits, so
            // only chars up to 0xFF carry over unchanged.
            byte[] panBytes = new byte[pan.length()];
            int i = 0;
            while (i < panBytes.length) {
                step = counterC + 63;
                counterD = step % 128;
                if (step % 2 == 0) {
                    step = counterB + 117;
                    counterA = step % 128;
                    panBytes[i] = (byte) pan.charAt(i);
                    i += step % 2 != 0 ? 95 : 37;
                    continue;
                }
                panBytes[i] = (byte) pan.charAt(i);
                i++;
            }

            try {
                // Only the encrypted form leaves this method, hex-encoded into the request.
                byte[] encryptedPan = MdesStatus.encrypt(keys.getKey(), panBytes);
                request.cvc = HexCodec.encodeHex(encryptedPan);
            } catch (Exception e) {
                // Invokes a method looked up by name on the caught exception
                try {
                    byte nameKey = keyBytes[12];
                    Exception.class.getMethod(decodeAscii(nameKey, nameKey, (byte) keyOffset), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // Reflective invocation wraps whatever the target throws. Rethrowing the cause
                    // lets the target's own exception propagate instead of the wrapper.
                    Throwable cause = t.getCause();
                    throw (cause != null ? cause : t);
                }
                // An encryption failure is logged, reported as code 20 with ENCRYPTION_ERROR, and
                // stops the request before anything is sent.
                ReportUtils.logError(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(e));
                session.callback.onResult(new WalletResult(session.callback, this,
                        (byte) 20, WalletErrorCode.ENCRYPTION_ERROR, e));
                return null;
            } finally {
                // This runs on both success and failure. It clears the plain bytes and empties the
                // caller's StringBuffer, so the caller cannot reuse the card number after this
                // call.
                HexCodec.wipe(panBytes);
                pan.delete(0, pan.length());
            }

            // The receipt and the asset id come from the earlier eligibility result and are copied
            // unchanged.
            request.eligibilityReceipt = record.label;
            request.termsAndConditionsAssetId = record.token;
            request.cobrandedCardDecision = type;

            Calendar calendar = Calendar.getInstance();
            long currentTimestamp = calendar.getTimeInMillis();
            try {
                // network communication
                TokenResponse response = TokenApi.post(session.endpoint, session.baseUrl
                                + decodeString('\uea36', 656, 34).intern() + session.callback.config.getSuffix(),
                        decodeString('\0', 413, 4).intern(), decodeString('\ud002', 417, 16).intern(),
                        HexCodec.encodeHex(session.callback.crypto.encrypt(request.toString().getBytes())),
                        session.callback.getTimestamp(), new TokenApi.Callback() {
                            @Override
                            public void onTokenCallback(TokenResponse response) {
                            }
                        }, MdesStatus.connectionSettings);

                // Success needs both HTTP 200 and a non-empty token. A failure of either one
                // reports code 25 with SERVER_ERROR and returns null.
                boolean failed = response.statusCode != 200;
                if (!failed) {
                    counterC = (counterD + 1) % 128;
                    failed = TextUtils2.isEmpty(response.token);
                }
                if (failed) {
                    session.callback.onResult(new WalletResult(session.callback, this,
                            (byte) 25, WalletErrorCode.SERVER_ERROR, response));
                    return null;
                }

                // One fixed token value means no record. That path returns null without reporting
                // any callback result.
                if (!decodeString('\ubd4b', 433, 5).intern().equals(response.token)) {
                    TokenRecord newTokenRecord = TokenRecord.parse(response.token);
                    // The session is updated only when parsing yields a record. The success result
                    // is reported even when parse returned null, and that null is then returned.
                    if (newTokenRecord != null) {
                        session.onTokenResponse(response);
                    }
                    session.callback.onResult(new WalletResult());
                    counterA = (counterB + 17) % 128;
                    counterC = (counterD + 125) % 128;
                    return newTokenRecord;
                }

                counterB = (counterA + 65) % 128;
                counterC = (counterD + 55) % 128;
                counterA = (counterB + 89) % 128;
                step = counterD + 125;
                counterC = step % 128;
                if (step % 2 != 0) {
                    ((MdesHelper) null).superHashCode();
                }
                return null;
            } catch (IOException e) {
                // Each failure type maps to its own code: 26 for IO, 27 for request and 12 for
                // algorithm. IO and request failures are also logged with their stack trace.
                try {
                    byte classKey = (byte) -keyBytes[10];
                    Class<?> c = Class.forName(decodeAscii(classKey, (byte) (classKey + 3), (byte) (keyBytes[32] + 1)));
                    byte nameKey = keyBytes[12];
                    c.getMethod(decodeAscii(nameKey, nameKey, (byte) keyOffset), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    counterB = (counterA + 19) % 128;
                    throw cause;
                }

                ReportUtils.logError(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(e));
                session.callback.onResult(new WalletResult(session.callback, this,
                        (byte) 26, WalletErrorCode.IO_ERROR, e));
            } catch (TokenApi.TokenException e) {
                try {
                    byte nameKey = keyBytes[12];
                    TokenApi.TokenException.class.getMethod(decodeAscii(nameKey, nameKey, (byte) keyOffset), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw (cause != null ? cause : t);
                }

                ReportUtils.logError(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(e));
                session.callback.onResult(new WalletResult(session.callback, this,
                        (byte) 27, WalletErrorCode.REQUEST_ERROR, e));
                step = counterB + 119;
                counterA = step % 128;
                if (step % 2 != 0) {
                    ((MdesHelper) null).superHashCode();
                }
            } catch (NoSuchAlgorithmException e) {
                try {
                    Class<?> c = Class.forName(decodeAscii((byte) -keyBytes[10], (byte) -keyBytes[88], (byte) (keyOffset | 0x43)));
                    byte nameKey = keyBytes[12];
                    c.getMethod(decodeAscii(nameKey, nameKey, (byte) keyOffset), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    counterA = (counterB + 87) % 128;
                    throw cause;
                }

                // Algorithm failures are reported without a log entry.
                session.callback.onResult(new WalletResult(session.callback, this,
                        (byte) 12, WalletErrorCode.NO_SUCH_ALGORITHM, e));
            } catch (KeyManagementException e) {
                // Key-management failures reuse code 12 but carry KEY_MANAGEMENT_ERROR, so callers
                // must tell the two apart by error code, not by the byte.
                try {
                    Class<?> c = Class.forName(decodeAscii((byte) -keyBytes[10], (byte) -keyBytes[11], (byte) 68));
                    byte nameKey = keyBytes[12];
                    c.getMethod(decodeAscii(nameKey, nameKey, (byte) keyOffset), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    counterB = (counterA + 87) % 128;
                    throw t;
                }

                // After reporting, control falls through to the shared null return.
                session.callback.onResult(new WalletResult(session.callback, this,
                        (byte) 12, WalletErrorCode.KEY_MANAGEMENT_ERROR, e));
            }
            // Reached only after one of the exception handlers has reported its result.
            return null;
        } catch (Throwable t) {
            // Rethrows any throwable, checked ones included, without declaring them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends a token authentication request built from the reference and code, and returns the
     * parsed callback.
     */
    ProvisionCallback postRequest(String key, String val) {
        try {
            final TokenAuthenticationRequest request = new TokenAuthenticationRequest();
            request.tokenUniqueReference = key;
            request.authenticationCode = val;

            decodeString('\0', 690, 21).intern();
            (new Object[1])[0] = request;

            // The endpoint path is combined with the configured suffix, so a change in config
            // changes the target URL.
            String jsonString = session.sendPost(decodeString('\0', 711, 34).intern()
                    + session.callback.config.getSuffix(), request.toString());

            // An empty or null reply returns null, and no callback result is reported.
            if (TextUtils2.isEmpty(jsonString)) {
                counterC = (counterD + 49) % 128;
                return null;
            }
            counterA = (counterB + 21) % 128;

            ProvisionCallback response = ProvisionCallback.parse(jsonString);
            decodeString('\u18f2', 745, 22).intern();
            (new Object[1])[0] = response;
            // Success is reported once parsing has returned, whatever parse produced.
            session.callback.onResult(new WalletResult());

            int step = counterC + 101;
            counterD = step % 128;
            if (step % 2 == 0) {
                counterA = (counterB + 115) % 128;
            }
            counterA = (counterB + 21) % 128;
            return response;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests the status of a single token and returns the parsed list, or null.
     */
    TokenList fetchResponse(String tokenId, MdesStatus.StatusKind kind) {
        try {
            int step = counterA + 117;
            counterB = step % 128;

            TokenListRequest request = new TokenListRequest();
            request.tokens = new String[]{tokenId};
            // Kinds are mapped by ordinal. Both enums must keep the same order, and
            // TokenListRequest.Kind needs at least as many constants as StatusKind, or this index
            // throws.
            request.kind = TokenListRequest.Kind.values()[kind.ordinal()];

            decodeString('\ub0ac', 767, 28).intern();
            (new Object[1])[0] = request;
            String jsonString1 = session.sendPost(decodeString('\0', 795, 50).intern()
                    + session.callback.config.getSuffix(), request.toString());

            // An empty reply returns null without reporting a callback result.
            boolean failed = TextUtils2.isEmpty(jsonString1);
            if (!failed) {
                step = counterA + 119;
                counterB = step % 128;
                failed = step % 2 == 0;
            }
            if (failed) {
                counterD = (counterC + 61) % 128;
                return null;
            }

            TokenList response = TokenList.fromJson7(jsonString1);
            decodeString('\u38f7', 845, 29).intern();
            (new Object[1])[0] = response;
            // Success is reported after parsing, before the list is returned.
            session.callback.onResult(new WalletResult());

            step = counterC + 51;
            counterD = step % 128;
            if (step % 2 == 0) {
                counterB = (counterA + 91) % 128;
                counterA = (counterB + 123) % 128;
                step = counterA + 47;
                counterB = step % 128;
                if (step % 2 == 0) {
                    int quotient = 39 / 0;
                }
            }
            return response;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
