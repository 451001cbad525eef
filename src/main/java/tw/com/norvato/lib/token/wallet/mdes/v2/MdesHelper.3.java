package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.os.Build;
import android.util.Log;
import app.core.CipherKey;
import app.core.SessionKeys;
import java.util.Locale;
import java.util.concurrent.Future;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.device.info.DeviceIdentity;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.CardInfoRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.provisioning.ProvisionCallback;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenAuthMethodRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenDataResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.common.card.payload.AuthenticationMethod;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.CardInfo;

final class MdesHelper implements WalletResult.ErrorSource {
    private static final byte[] keyBytes;
    static int counterD;
    static int counterB;
    private static int keyOffset;
    private Future<byte[]> pendingFuture;
    static int counterC;
    WalletSession session;
    static int counterA;

    private static char[] charBuffer;

    ProvisionCallback sendEncryptedRequest(StringBuffer indexParam, StringBuffer valueParam,
                                           StringBuffer secondParam, PayloadSource mode) {
        try {
            int sessionParity = 2 % 2;
            int sessionStep = counterB + 35;
            counterA = sessionStep % 128;
            SessionKeys sessionKeys = session.getSessionKeys();
            if (sessionStep % 2 != 0) {
                ((MdesHelper) null).superHashCode();
            }
            if (sessionKeys == null) return null;

            CardInfoRequest requestBody = new CardInfoRequest();
            requestBody.consumerLanguage = Locale.getDefault().getLanguage();
            requestBody.deviceName = DeviceIdentity.getDeviceName();

            if (TextUtils2.isEmpty(requestBody.deviceName)) {
                requestBody.deviceName = Build.DEVICE;
            } else {
                int nameStep = counterB + 93;
                counterA = nameStep % 128;
            }

            CardInfo cardInfo = new CardInfo();
            requestBody.cardInfoData = cardInfo;

            byte[] prefixBuf = new byte[indexParam.length()];
            int i = 0;
            while (i < prefixBuf.length) {
                prefixBuf[i] = (byte) indexParam.charAt(i);
                i++;
            }
            int copyStep = counterA + 107;
            counterB = copyStep % 128;
            try {
                CipherKey key = sessionKeys.getCipherKey();
                byte[] encrypted = WalletSession.encrypt(key, prefixBuf);
                String encryptedA = HexCodec.bytesToText(encrypted);
                requestBody.cardInfoData.encryptedPan = encryptedA;
            } catch (Exception e) {
                try {
                    // invokes a method on the caught exception; its name is decoded at runtime
                    Class<Exception> cls = Exception.class;
                    byte ch = keyBytes[12];
                    cls.getMethod(decodeAscii(ch, ch, (byte) keyOffset), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    int failStep = counterB + 79;
                    counterA = failStep % 128;
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\u0000', 0, 3).intern(),
                        Log.getStackTraceString(e));
                session.dispatcher.dispatch(new WalletResult(
                        session.dispatcher, this, (byte) 17, WalletErrorCode.ENCRYPTION_ERROR, e));
                return null;
            } finally {
                HexCodec.wipe(prefixBuf);
                indexParam.delete(0, indexParam.length());
            }
            int expiryParity = 2 % 2;
            int sourceStep = counterC + 99;
            counterD = sourceStep % 128;
            requestBody.cardInfoData.source = mode.value;
            byte[] flagArray = new byte[valueParam.length()];
            int j = 0;
            while (j < flagArray.length) {
                int flagStep = counterC + 115;
                counterD = flagStep % 128;
                if (flagStep % 2 == 0) {
                    flagArray[j] = (byte) valueParam.charAt(j);
                    j += 18;
                    continue;
                }
                flagArray[j] = (byte) valueParam.charAt(j);
                j++;
            }
            try {
                CipherKey key = sessionKeys.getCipherKey();
                byte[] encrypted = WalletSession.encrypt(key, flagArray);
                String fieldA = HexCodec.bytesToText(encrypted);
                requestBody.cardInfoData.encryptedExpiry = fieldA;
            } catch (Exception e) {
                try {
                    Class<Exception> cls = Exception.class;
                    byte ch = keyBytes[12];
                    cls.getMethod(decodeAscii(ch, ch, (byte) keyOffset), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    int failStep = counterA + 45;
                    counterB = failStep % 128;
                    if (failStep % 2 == 0) {
                        int trap = 31 / 0;
                    }
                    throw cause;
                }
                ReportUtils.reportEvent(decodeString('\u0000', 0, 3).intern(),
                        Log.getStackTraceString(e));
                session.dispatcher.dispatch(new WalletResult(
                        session.dispatcher, this, (byte) 18, WalletErrorCode.ENCRYPTION_ERROR, e));
                int reportStep = counterC + 85;
                counterD = reportStep % 128;
                return null;
            } finally {
                HexCodec.wipe(flagArray);
                valueParam.delete(0, valueParam.length());
            }
            int thirdStep = counterA + 19;
            counterB = thirdStep % 128;
            int nextCounterParity = 2 % 2;
            byte[] suffixBuf = new byte[secondParam.length()];
            int k = 0;
            while (true) {
                boolean copying;
                if (k < suffixBuf.length) {
                    copying = true;
                } else {
                    int loopStep = counterB + 25;
                    counterA = loopStep % 128;
                    copying = loopStep % 2 != 0;
                }
                if (!copying) {
                    break;
                }
                int charStep = counterD + 111;
                counterC = charStep % 128;
                if (charStep % 2 != 0) {
                    suffixBuf[k] = (byte) secondParam.charAt(k);
                    k += 122;
                } else {
                    int innerStep = counterA + 27;
                    counterB = innerStep % 128;
                    suffixBuf[k] = (byte) secondParam.charAt(k);
                    k++;
                }
            }
            try {
                CipherKey key = sessionKeys.getCipherKey();
                byte[] encrypted = WalletSession.encrypt(key, suffixBuf);
                String fieldB = HexCodec.bytesToText(encrypted);
                requestBody.cardInfoData.encryptedCvv = fieldB;
            } catch (Exception e) {
                try {
                    Class<Exception> cls = Exception.class;
                    byte ch = keyBytes[12];
                    cls.getMethod(decodeAscii(ch, ch, (byte) keyOffset), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\u0000', 0, 3).intern(),
                        Log.getStackTraceString(e));
                session.dispatcher.dispatch(new WalletResult(
                        session.dispatcher, this, (byte) 19, WalletErrorCode.ENCRYPTION_ERROR, e));
                return null;
            } finally {
                HexCodec.wipe(suffixBuf);
                secondParam.delete(0, secondParam.length());
            }

            requestBody.cardInfoData.kind = CardInfo.Kind.PAYMENT_ACCOUNT;

            // log message and arguments are built but not emitted
            String uploadName = decodeString('\u0000', 438, 29).intern();
            Object[] loggerParams = new Object[1];
            loggerParams[0] = requestBody;

            String url = decodeString('\u0000', 467, 43).intern() + session.dispatcher.settings.baseUrl();
            String payload = requestBody.toString();
            String responseJson = session.post(url, payload);

            switch (TextUtils2.isEmpty(responseJson) ? 92 : 56) {
                case 92: {
                    int emptyStep = counterC + 23;
                    counterD = emptyStep % 128;
                    if (emptyStep % 2 == 0) {
                        ((MdesHelper) null).superHashCode();
                    } else {
                        int checkStep = counterB + 45;
                        counterA = checkStep % 128;
                        if (checkStep % 2 != 0) {
                            int trap = 91 / 0;
                        }
                    }
                    int returnStep = counterA + 73;
                    counterB = returnStep % 128;
                    if (returnStep % 2 == 0) {
                        ((MdesHelper) null).superHashCode();
                        return null;
                    }
                    return null;
                }

                default: {
                    ProvisionCallback callback = ProvisionCallback.parse(responseJson);
                    String logName = decodeString('\u0000', 510, 30).intern();
                    Object[] loggerParams1 = new Object[1];
                    loggerParams1[0] = callback;
                    session.dispatcher.dispatch(new WalletResult());
                    return callback;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    TokenDataResponse sendCommand(String tokenRef, String authJson) {
        try {
            int base = 2 % 2;
            TokenAuthMethodRequest authRequest = new TokenAuthMethodRequest();
            authRequest.tokenUniqueReference = tokenRef;
            AuthenticationMethod authMethod = JsonBinder.fromJson(authJson, AuthenticationMethod.class);
            authRequest.authenticationMethod = authMethod;

            // log message and arguments are built but not emitted
            String log1 = decodeString('\u44d4', 540, 34).intern();
            Object[] logArray1 = new Object[1];
            logArray1[0] = authRequest;

            String url = decodeString('\u0000', 574, 47).intern() + session.dispatcher.settings.baseUrl();
            String responseJson = session.post(url, authRequest.toString());

            switch (TextUtils2.isEmpty(responseJson) ? 48 : 11) {
                case 11: {
                    TokenDataResponse result = TokenDataResponse.parseTokenDataResponse(responseJson);
                    String log2 = decodeString('\u0000', 621, 35).intern();
                    Object[] arr2 = new Object[1];
                    arr2[0] = result;
                    session.dispatcher.dispatch(new WalletResult());
                    return result;
                }
                default: {
                    int emptyStep = counterC + 91;
                    counterD = emptyStep % 128;
                    boolean adjust;
                    if (emptyStep % 2 == 0) {
                        int branchStep = counterB + 3;
                        counterA = branchStep % 128;
                        adjust = false;
                    } else {
                        int branchStep = counterA + 81;
                        counterB = branchStep % 128;
                        adjust = true;
                    }

                    if (adjust) {
                        int adjustStep = counterB + 115;
                        counterA = adjustStep % 128;
                        int flag = adjustStep % 2;
                    }
                    int returnStep = counterC + 79;
                    counterD = returnStep % 128;
                    if (returnStep % 2 == 0) {
                        return null;
                    }
                    int trapStep = counterB + 109;
                    counterA = trapStep % 128;
                    if (trapStep % 2 != 0) {
                        ((MdesHelper) null).superHashCode();
                        return null;
                    }
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
