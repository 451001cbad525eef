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
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model.KeysetConfig;
import com.sylatix.mpsdk.componentinterface.A1001011;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;
import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.net.http.HttpClient;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.model.TokenInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service.ServiceCatalog;
import tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service.TokenReference;
import android.os.Build;
import app.core.CipherKey;
import java.util.Locale;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.apkintegrity.DeviceName;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.CardInfoRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.provisioning.ProvisionCallback;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenAuthMethodRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenDataResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.data.remote.model.auth.AuthenticationMethod;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.CardInfo;
import tw.com.norvato.lib.token.utils.network.http.TokenApi;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.EligibilityRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.EligibilityResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenAuthenticationRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning.TokenList;
import tw.com.norvato.lib.token.wallet.mdes.v2.network.http.model.TokenListRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.TokenRecord;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.Token;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.TransactionList;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;
final class MdesHelper implements WalletResult.ErrorSource {

    private static long charSeed;
    private static long charStep;
    private static char[] charTable;
    private static char[] shiftTable;
    // Shared branch state, stepped by every method as it runs.
    static int flowCounter;
    static int flowParity;
    static int branchCounter;
    static int branchParity;
    // Source table for decodeAscii; assigned where the class is initialised.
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
                    throw rethrow(cause.getCause());
                } else {
                    throw rethrow(cause);
                }
            }
            ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(error));
            // Code 35 marks a failed or interrupted fetch. Each report site below uses its own
            // byte code so that failures can be told apart.
            session.context.setResult(new WalletResult(session.context, this, (byte) 35, WalletErrorCode.INTERNAL_ERROR, error));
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
            session.context.setResult(new WalletResult(session.context, this, (byte) 1, WalletErrorCode.INTERNAL_ERROR, ""));
            return;
        }

        // The key store is unlocked before wrapping and opening the channel. The channel callback
        // below reads from the store through load().
        session.context.keyStore.unlock();

        byte[] url;
        // This local shadows the session field, so the field is reached through this.session from
        // here on.
        A0010001 session;
        try {
            url = keys.getKey().serializeAs(decodeString('\0', 3, 3).intern());
            session = this.session.cardManager.fetchCredentials(url, new A0111101() {
                @Override
                public A1110000 A0000010() {
                    return null;
                }

                @Override
                public A1110000 A0111100() {
                    return new A1110000(MdesHelper.this.session.context.keyStore.load());
                }
            });
        } catch (IOException | GeneralSecurityException error) {
            try {
                Exception.class.getMethod(decodeAscii(keyBytes[12], keyBytes[12], (byte) keyOffset)).invoke(error);
            } catch (Throwable cause) {
                if (cause.getCause() != null) {
                    throw rethrow(cause.getCause());
                } else {
                    throw rethrow(cause);
                }
            }
            ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(error));
            // Code 2 covers wrapping and channel failures. The flow stops here and does not parse
            // anything.
            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 2, WalletErrorCode.CRYPTO_ERROR, error));
            return;
        }

        byte[] plain = SignatureVerifier.transformAll(url);
        KeysetConfig operation = parseResponse(plain, session.A0000010(), session.A0111100());
        // A null parse result resets the payment SDK and reports nothing.
        if (operation == null) {
            this.session.cardManager.resetState();
        } else if (operation.mobileKeys != null && !TextUtils2.isEmpty(operation.mobileKeysetId) && !TextUtils2.isEmpty(operation.remoteManagementUrl)) {
            MdesStatus security = this.session;
            // The store is locked again before the new keys are handed to loadKeys.
            security.context.keyStore.lock();

            try {
                // Each key is hex-decoded only when the SDK calls its accessor, so malformed hex
                // surfaces inside loadKeys rather than here.
                this.session.cardManager.applyUpdate(new A1011100() {
                    @Override
                    public A0011010 A0111011() {
                        return new A0011010(HexCodec.parseHex(operation.mobileKeys.transportKey));
                    }

                    @Override
                    public A0011010 A0000010() {
                        return new A0011010(HexCodec.parseHex(operation.mobileKeys.macKey));
                    }

                    @Override
                    public A0011010 A1001011() {
                        return new A0011010(HexCodec.parseHex(operation.mobileKeys.dataEncryptionKey));
                    }

                    @Override
                    public String A1110011() {
                        return operation.mobileKeysetId;
                    }
                }, operation.remoteManagementUrl);
                // A WalletResult built without arguments is reported after the keys load without
                // error.
                this.session.context.setResult(new WalletResult());
            } catch (GeneralSecurityException error) {
                try {
                    Class.forName(decodeAscii((byte) -keyBytes[10], (byte) -keyBytes[88], (byte) keyBytes[10])).getMethod(decodeAscii(keyBytes[12], keyBytes[12], (byte) keyOffset)).invoke(error);
                } catch (Throwable cause) {
                    if (cause.getCause() != null) {
                        throw rethrow(cause.getCause());
                    } else {
                        throw rethrow(cause);
                    }
                }
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(error));
                // Code 4 means loadKeys threw a security exception.
                this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 4, WalletErrorCode.CRYPTO_ERROR, error));
            }
        } else {
            // A response that is present but incomplete resets the payment SDK and is reported as
            // code 3, INVALID_RESPONSE.
            this.session.cardManager.resetState();
            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 3, WalletErrorCode.INVALID_RESPONSE, ""));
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


    void syncTokens() {

        List<A1001011> list;
        ServiceCatalog catalog;
        // A missing catalog or a catalog without a service list ends the sync before any local
        // card is touched.
        if ((catalog = convertList(list = session.cardManager.listCards())) == null || catalog.walletServices == null) {
            return;
        }
        // Every service must carry a reference, a resource version and a status. One incomplete
        // entry ends the whole sync rather than skipping that entry, and this check runs before
        // any card is removed or updated.
        for (final TokenReference service : catalog.walletServices) {
            if (TextUtils2.isEmpty(service.tokenUniqueReference) || TextUtils2.isEmpty(service.resourceVersion) || TextUtils2.isEmpty(service.serviceStatus)) {
                return;

            }
        }
        // Each local card is matched against the server list by its A0111011() value. The first
        // match wins.
        for (final A1001011 card : list) {
            TokenReference reference;
            reference = null;
            for (final TokenReference candidate : catalog.walletServices) {
                if (candidate.tokenUniqueReference.equals(card.A0111011())) {
                    reference = candidate;
                    break;
                }
            }
            // A matched service is taken out of the server list so that only services with no
            // local card are left for the final loop. When nothing matched, the reference is null,
            // so the removal changes nothing.
            catalog.walletServices.remove(reference);
            if (reference == null) {
                // A local card with no server counterpart is queued for removal under a key built
                // from a decoded prefix and the card's reference.
                MdesCore.taskQueue.add(decodeString('\u7370', 206, 7).intern() + card.A0111011(), new Runnable() {
                    @Override
                    public void run() {

                        session.cardManager.removeCardAsync(card);

                    }
                }, new TaskQueue.ErrorListener() {
                    @Override
                    public void onError(final Throwable ex) {

                        // Queue failures are reported on DelayedExecutor as a CONNECTION_ERROR
                        // with code 52. The listener is read when the task runs, so it may be null
                        // by then.
                        DelayedExecutor.execute(new Runnable() {
                            @Override
                            public void run() {

                                if (MdesCore.instance.walletCallback != null) {
                                    MdesCore.instance.walletCallback.onError(new WalletResult(MdesCore.instance, MdesCore.instance, (byte) 52, WalletErrorCode.CONNECTION_ERROR, ex));
                                }
                            }
                        });
                    }
                });

            } else {
                final CacheEntry entry = session.context.entries.get(reference.tokenUniqueReference);

                // A refresh is needed only when there is no cache entry or its resource version
                // differs from the server's.
                if (entry == null || !entry.getResourceVersion().equals(reference.resourceVersion)) {
                    // A card in state A0000010 that has no cache entry is not submitted.
                    if (entry == null && card.A0111100() == com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001.A0000010) {
                        decodeString('\ubaa9', 213, 26).intern();
                    } else if (submitRequest(reference.tokenUniqueReference)) {
                        // The refresh task is started only after the server accepted the request,
                        // meaning submitRequest returned true.
                        DelayedExecutor.execute(new TokenRefreshTask(this, reference));
                    }
                }
                // Status changes to the cache entry are made while holding WalletHelper.lock.
                synchronized (WalletHelper.lock) {
                    decodeString('\0', 239, 26).intern();
                    final Object[] args2 = {reference.tokenUniqueReference, reference.serviceStatus, card.A0111100()};
                    if (decodeString('\ua95d', 265, 8).intern().equals(reference.serviceStatus)) {
                        // For this status, an entry is updated with null unless the card is in
                        // state A0000010.
                        if (card.A0111100() != com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001.A0000010) {
                            decodeString('\ubac2', 273, 35).intern();
                            if (entry != null) {
                                entry.update((TokenUpdate) null);
                            }
                        }
                    } else if (decodeString('\0', 308, 6).intern().equals(reference.serviceStatus)) {
                        // A card still in state A0000010 has its request set to ACTIVE. The
                        // request is then stored and the looked-up entry saved before the listener
                        // hears of it.
                        if (card.A0111100() == com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001.A0000010) {
                            if (entry != null) {
                                ((MdesCacheEntry) entry).request.status = TokenInfo.Status.ACTIVE;
                                entry.updateRequest(((MdesCacheEntry) entry).request);
                                MdesCore.instance.store.save(MdesCore.instance.store.load(reference.tokenUniqueReference));
                                // The listener is notified later on DelayedExecutor and is checked
                                // for null only at that point.
                                DelayedExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (session.context.callback != null) {
                                            session.context.callback.notifyReadyToken(entry);
                                        }
                                    }

                                });
                            }
                        } else if (card.A0111100() == com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001.A1110011 && entry != null) {
                            ((MdesCacheEntry) entry).cancel();
                        }
                    } else if (decodeString('\u90d4', 314, 9).intern().equals(reference.serviceStatus)) {
                        // A card in state A1110011 is not paused.
                        if (card.A0111100() != com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001.A1110011 && entry != null) {
                            ((MdesCacheEntry) entry).pause();
                        }
                    } else if (decodeString('\0', 323, 11).intern().equals(reference.serviceStatus)) {
                        if (entry != null) {
                            // A VISARootException from resume is dropped, so the loop goes on with
                            // the next card.
                            try {
                                ((MdesCacheEntry) entry).resume();
                            } catch (final VISARootException ex2) {
                            }
                        }
                    } else {
                        decodeString('\0', 334, 19).intern();
                        final Object[] args = {reference.serviceStatus};
                    }
                }
            }
        }
        // services the server lists that have no local card
        for (final TokenReference remaining : catalog.walletServices) {
            // Whatever is still in the list exists only on the server and is fetched as
            // REMOTE_ONLY.
            this.fetchResponse(remaining.tokenUniqueReference, MdesStatus.StatusKind.REMOTE_ONLY);
        }
    }

    /**
     * Returns true only on a 200 reply whose signature is non-empty, differs from the decoded
     * value and does not parse to an error. Every path posts a WalletResult to the cache before
     * returning false.
     */
    boolean submitRequest(final String tokenUniqueReference) {
        try {
            final tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.TokenReference provisionRequest = new tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.TokenReference();
            provisionRequest.tokenUniqueReference = tokenUniqueReference;
            decodeString('\0', 353, 22).intern();
            final Object[] args2 = {provisionRequest};
            // The start time is passed to the callback along with the reference.
            final long spent = Calendar.getInstance().getTimeInMillis();
            try {
                // The request text is encrypted and then turned into text before it is sent with
                // the cache token.
                final TokenResponse response = HttpClient.send(this.session.baseUrl, this.session.baseUrl + decodeString('\u3996', 375, 38).intern() + this.session.context.profile.getVersion(), decodeString('\0', 413, 4).intern(), decodeString('\ud002', 417, 16).intern(), HexCodec.bytesToText(this.session.context.cipher.encrypt(provisionRequest.toString().getBytes())), this.session.context.getToken(), new ResponseHandler(this, tokenUniqueReference, spent), MdesStatus.requestOptions);
                // A non-200 reply, or a 200 reply with an empty signature, falls through to
                // SERVER_ERROR with code 13.
                if (response.statusCode == 200) {
                    if (TextUtils2.isEmpty(response.signature)) {
                        // The counters stay in 0..127 because every update is taken mod 128.
                        flowParity = (flowCounter + 65) % 128;
                    } else {
                        // For example, flowParity 10 gives a sum of 71, so flowCounter becomes 71 and
                        // the odd branch is used.
                        final int sum = flowParity + 61;
                        flowCounter = sum % 128;
                        // the decoded value compared against depends on the counter's parity
                        final boolean bodyMatches;
                        if (sum % 2 == 0) {
                            bodyMatches = decodeString('\ubd4b', 433, 5).intern().equals(response.signature);
                        } else {
                            bodyMatches = decodeString('\ubd4b', 11544, 4).intern().equals(response.signature);
                        }
                        // A signature equal to the decoded value ends the call with false and
                        // posts no result.
                        if (bodyMatches) {
                            flowCounter = (flowParity + 123) % 128;
                            branchParity = (branchCounter + 121) % 128;
                            return false;
                        }
                        final BaseResponse responsePayload = BaseResponse.fromJson(response.signature);
                        // An error payload is posted as RESPONSE_ERROR with code 14, and the
                        // response is not recorded.
                        if (responsePayload.isError) {
                            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 14, WalletErrorCode.RESPONSE_ERROR, new ResponseWrapper(responsePayload)));
                            return false;
                        }
                        // The response is recorded before the success result is posted.
                        this.session.record(response);
                        this.session.context.setResult(new WalletResult());
                        return true;
                    }
                }
                this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 13, WalletErrorCode.SERVER_ERROR, response));
                return false;
            } catch (final IOException ex) {
                // calls a method resolved at runtime on the caught exception
                try {
                    // If the reflective call fails, the cause, when there is one, is rethrown. The
                    // report and the IO_ERROR post below are then skipped, and the throwable
                    // reaches the outer catch.
                    final byte first = (byte) -keyBytes[10];
                    final Class<?> type = Class.forName(decodeAscii(first, (byte) (first + 3), (byte) (keyBytes[32] + 1)));
                    final byte second = keyBytes[12];
                    type.getMethod(decodeAscii(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(ex));
                this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 15, WalletErrorCode.IO_ERROR, ex));
                branchCounter = (branchParity + 119) % 128;
                return false;
            } catch (final HttpClient.HttpException ex3) {
                // This works the same way as the IOException branch: a failing invocation bypasses
                // the CONNECTION_ERROR post with code 16.
                try {
                    final Class<HttpClient.HttpException> type = HttpClient.HttpException.class;
                    final byte second = keyBytes[12];
                    type.getMethod(decodeAscii(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex3, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(ex3));
                this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 16, WalletErrorCode.CONNECTION_ERROR, ex3));
                return false;
            } catch (final NoSuchAlgorithmException ex4) {
                // A failing invocation here skips the ALGORITHM_ERROR post.
                try {
                    final Class<?> type = Class.forName(decodeAscii((byte) -keyBytes[10], (byte) -keyBytes[88], (byte) (keyOffset | 0x43)));
                    final byte second = keyBytes[12];
                    type.getMethod(decodeAscii(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex4, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 11, WalletErrorCode.ALGORITHM_ERROR, ex4));
                return false;
            } catch (final KeyManagementException ex5) {
                // A failing invocation here skips the KEY_MANAGEMENT_ERROR post. This branch
                // shares code 11 with the algorithm branch.
                try {
                    final Class<?> type = Class.forName(decodeAscii((byte) -keyBytes[10], (byte) -keyBytes[11], (byte) 68));
                    final byte second = keyBytes[12];
                    type.getMethod(decodeAscii(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex5, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 11, WalletErrorCode.KEY_MANAGEMENT_ERROR, ex5));
                flowParity = (flowCounter + 25) % 128;
                return false;
            }
        } catch (final Throwable undeclared) {
            // Any throwable, including causes rethrown from the catch blocks above, leaves this
            // method through rethrow.
            throw rethrow(undeclared);
        }
    }

    ProvisionCallback sendEncryptedRequest(StringBuffer indexParam, StringBuffer valueParam,
                                           StringBuffer secondParam, PayloadSource mode) {
        try {
            int sessionParity = 2 % 2;
            int sessionStep = flowParity + 35;
            flowCounter = sessionStep % 128;
            SessionKeys sessionKeys = session.getSessionKeys();
            if (sessionStep % 2 != 0) {
                ((MdesHelper) null).superHashCode();
            }
            if (sessionKeys == null) return null;

            CardInfoRequest requestBody = new CardInfoRequest();
            requestBody.consumerLanguage = Locale.getDefault().getLanguage();
            requestBody.deviceName = DeviceName.getDeviceName();

            if (TextUtils2.isEmpty(requestBody.deviceName)) {
                requestBody.deviceName = Build.DEVICE;
            } else {
                int nameStep = flowParity + 93;
                flowCounter = nameStep % 128;
            }

            CardInfo cardInfo = new CardInfo();
            requestBody.cardInfoData = cardInfo;

            byte[] prefixBuf = new byte[indexParam.length()];
            int i = 0;
            while (i < prefixBuf.length) {
                prefixBuf[i] = (byte) indexParam.charAt(i);
                i++;
            }
            int copyStep = flowCounter + 107;
            flowParity = copyStep % 128;
            try {
                CipherKey key = sessionKeys.getCipherKey();
                byte[] encrypted = MdesStatus.encrypt(key, prefixBuf);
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
                    int failStep = flowParity + 79;
                    flowCounter = failStep % 128;
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\u0000', 0, 3).intern(),
                        Log.getStackTraceString(e));
                session.context.setResult(new WalletResult(
                        session.context, this, (byte) 17, WalletErrorCode.ENCRYPTION_ERROR, e));
                return null;
            } finally {
                HexCodec.wipe(prefixBuf);
                indexParam.delete(0, indexParam.length());
            }
            int expiryParity = 2 % 2;
            int sourceStep = branchCounter + 99;
            branchParity = sourceStep % 128;
            requestBody.cardInfoData.source = mode.value;
            byte[] flagArray = new byte[valueParam.length()];
            int j = 0;
            while (j < flagArray.length) {
                int flagStep = branchCounter + 115;
                branchParity = flagStep % 128;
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
                byte[] encrypted = MdesStatus.encrypt(key, flagArray);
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
                    int failStep = flowCounter + 45;
                    flowParity = failStep % 128;
                    if (failStep % 2 == 0) {
                        int trap = 31 / 0;
                    }
                    throw cause;
                }
                ReportUtils.reportEvent(decodeString('\u0000', 0, 3).intern(),
                        Log.getStackTraceString(e));
                session.context.setResult(new WalletResult(
                        session.context, this, (byte) 18, WalletErrorCode.ENCRYPTION_ERROR, e));
                int reportStep = branchCounter + 85;
                branchParity = reportStep % 128;
                return null;
            } finally {
                HexCodec.wipe(flagArray);
                valueParam.delete(0, valueParam.length());
            }
            int thirdStep = flowCounter + 19;
            flowParity = thirdStep % 128;
            int nextCounterParity = 2 % 2;
            byte[] suffixBuf = new byte[secondParam.length()];
            int k = 0;
            while (true) {
                boolean copying;
                if (k < suffixBuf.length) {
                    copying = true;
                } else {
                    int loopStep = flowParity + 25;
                    flowCounter = loopStep % 128;
                    copying = loopStep % 2 != 0;
                }
                if (!copying) {
                    break;
                }
                int charStep = branchParity + 111;
                branchCounter = charStep % 128;
                if (charStep % 2 != 0) {
                    suffixBuf[k] = (byte) secondParam.charAt(k);
                    k += 122;
                } else {
                    int innerStep = flowCounter + 27;
                    flowParity = innerStep % 128;
                    suffixBuf[k] = (byte) secondParam.charAt(k);
                    k++;
                }
            }
            try {
                CipherKey key = sessionKeys.getCipherKey();
                byte[] encrypted = MdesStatus.encrypt(key, suffixBuf);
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
                session.context.setResult(new WalletResult(
                        session.context, this, (byte) 19, WalletErrorCode.ENCRYPTION_ERROR, e));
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

            String url = decodeString('\u0000', 467, 43).intern() + session.context.settings.baseUrl();
            String payload = requestBody.toString();
            String responseJson = session.post(url, payload);

            switch (TextUtils2.isEmpty(responseJson) ? 92 : 56) {
                case 92: {
                    int emptyStep = branchCounter + 23;
                    branchParity = emptyStep % 128;
                    if (emptyStep % 2 == 0) {
                        ((MdesHelper) null).superHashCode();
                    } else {
                        int checkStep = flowParity + 45;
                        flowCounter = checkStep % 128;
                        if (checkStep % 2 != 0) {
                            int trap = 91 / 0;
                        }
                    }
                    int returnStep = flowCounter + 73;
                    flowParity = returnStep % 128;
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
                    session.context.setResult(new WalletResult());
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
            AuthenticationMethod authMethod = JsonBinder.parse(authJson, AuthenticationMethod.class);
            authRequest.authenticationMethod = authMethod;

            // log message and arguments are built but not emitted
            String log1 = decodeString('\u44d4', 540, 34).intern();
            Object[] logArray1 = new Object[1];
            logArray1[0] = authRequest;

            String url = decodeString('\u0000', 574, 47).intern() + session.context.settings.baseUrl();
            String responseJson = session.post(url, authRequest.toString());

            switch (TextUtils2.isEmpty(responseJson) ? 48 : 11) {
                case 11: {
                    TokenDataResponse result = TokenDataResponse.parseTokenDataResponse(responseJson);
                    String log2 = decodeString('\u0000', 621, 35).intern();
                    Object[] arr2 = new Object[1];
                    arr2[0] = result;
                    session.context.setResult(new WalletResult());
                    return result;
                }
                default: {
                    int emptyStep = branchCounter + 91;
                    branchParity = emptyStep % 128;
                    boolean adjust;
                    if (emptyStep % 2 == 0) {
                        int branchStep = flowParity + 3;
                        flowCounter = branchStep % 128;
                        adjust = false;
                    } else {
                        int branchStep = flowCounter + 81;
                        flowParity = branchStep % 128;
                        adjust = true;
                    }

                    if (adjust) {
                        int adjustStep = flowParity + 115;
                        flowCounter = adjustStep % 128;
                        int flag = adjustStep % 2;
                    }
                    int returnStep = branchCounter + 79;
                    branchParity = returnStep % 128;
                    if (returnStep % 2 == 0) {
                        return null;
                    }
                    int trapStep = flowParity + 109;
                    flowCounter = trapStep % 128;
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
/**
 * Runs the eligibility, authentication and token-list requests through the current session and
 * reports each outcome through session.context.setResult. Every method returns null when it fails.
 */

    private static long sessionStampA, sessionStampB;

    /**
     * Encrypts the card number with the session key, sends the eligibility request and returns the
     * parsed record, or null. The caller's pan buffer is emptied on every path that reaches
     * encryption.
     */
    TokenRecord sendCommand(EligibilityResponse record, StringBuffer pan, String type) {
        try {
            int step = flowCounter + 87;
            flowParity = step % 128;
            step = branchParity + 9;
            branchCounter = step % 128;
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
                step = branchCounter + 63;
                branchParity = step % 128;
                if (step % 2 == 0) {
                    step = flowParity + 117;
                    flowCounter = step % 128;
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
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(e));
                session.context.setResult(new WalletResult(session.context, this,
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
            request.eligibilityReceipt = record.eligibilityReceiptID;
            request.termsAndConditionsAssetId = record.termsAndConditionsID;
            request.cobrandedCardDecision = type;

            Calendar calendar = Calendar.getInstance();
            long currentTimestamp = calendar.getTimeInMillis();
            try {
                // network communication
                TokenResponse response = TokenApi.post(session.baseUrl, session.baseUrl
                                + decodeString('\uea36', 656, 34).intern() + session.context.config.getSuffix(),
                        decodeString('\0', 413, 4).intern(), decodeString('\ud002', 417, 16).intern(),
                        HexCodec.encodeHex(session.context.crypto.encrypt(request.toString().getBytes())),
                        session.context.getToken(), new TokenApi.Callback() {
                            @Override
                            public void onTokenCallback(TokenResponse response) {
                            }
                        }, MdesStatus.requestOptions);

                // Success needs both HTTP 200 and a non-empty token. A failure of either one
                // reports code 25 with SERVER_ERROR and returns null.
                boolean failed = response.statusCode != 200;
                if (!failed) {
                    branchCounter = (branchParity + 1) % 128;
                    failed = TextUtils2.isEmpty(response.token);
                }
                if (failed) {
                    session.context.setResult(new WalletResult(session.context, this,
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
                    session.context.setResult(new WalletResult());
                    flowCounter = (flowParity + 17) % 128;
                    branchCounter = (branchParity + 125) % 128;
                    return newTokenRecord;
                }

                flowParity = (flowCounter + 65) % 128;
                branchCounter = (branchParity + 55) % 128;
                flowCounter = (flowParity + 89) % 128;
                step = branchParity + 125;
                branchCounter = step % 128;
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
                    flowParity = (flowCounter + 19) % 128;
                    throw cause;
                }

                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(e));
                session.context.setResult(new WalletResult(session.context, this,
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

                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(e));
                session.context.setResult(new WalletResult(session.context, this,
                        (byte) 27, WalletErrorCode.REQUEST_ERROR, e));
                step = flowParity + 119;
                flowCounter = step % 128;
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
                    flowCounter = (flowParity + 87) % 128;
                    throw cause;
                }

                // Algorithm failures are reported without a log entry.
                session.context.setResult(new WalletResult(session.context, this,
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
                    flowParity = (flowCounter + 87) % 128;
                    throw t;
                }

                // After reporting, control falls through to the shared null return.
                session.context.setResult(new WalletResult(session.context, this,
                        (byte) 12, WalletErrorCode.KEY_MANAGEMENT_ERROR, e));
            }
            // Reached only after one of the exception handlers has reported its result.
            return null;
        } catch (Throwable t) {
            // Rethrows any throwable, checked ones included, without declaring them.
            throw rethrow(t);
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
            String jsonString = session.post(decodeString('\0', 711, 34).intern()
                    + session.context.config.getSuffix(), request.toString());

            // An empty or null reply returns null, and no callback result is reported.
            if (TextUtils2.isEmpty(jsonString)) {
                branchCounter = (branchParity + 49) % 128;
                return null;
            }
            flowCounter = (flowParity + 21) % 128;

            ProvisionCallback response = ProvisionCallback.parse(jsonString);
            decodeString('\u18f2', 745, 22).intern();
            (new Object[1])[0] = response;
            // Success is reported once parsing has returned, whatever parse produced.
            session.context.setResult(new WalletResult());

            int step = branchCounter + 101;
            branchParity = step % 128;
            if (step % 2 == 0) {
                flowCounter = (flowParity + 115) % 128;
            }
            flowCounter = (flowParity + 21) % 128;
            return response;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Requests the status of a single token and returns the parsed list, or null.
     */
    TokenList fetchResponse(String tokenId, MdesStatus.StatusKind kind) {
        try {
            int step = flowCounter + 117;
            flowParity = step % 128;

            TokenListRequest request = new TokenListRequest();
            request.tokens = new String[]{tokenId};
            // Kinds are mapped by ordinal. Both enums must keep the same order, and
            // TokenListRequest.Kind needs at least as many constants as StatusKind, or this index
            // throws.
            request.kind = TokenListRequest.Kind.values()[kind.ordinal()];

            decodeString('\ub0ac', 767, 28).intern();
            (new Object[1])[0] = request;
            String jsonString1 = session.post(decodeString('\0', 795, 50).intern()
                    + session.context.config.getSuffix(), request.toString());

            // An empty reply returns null without reporting a callback result.
            boolean failed = TextUtils2.isEmpty(jsonString1);
            if (!failed) {
                step = flowCounter + 119;
                flowParity = step % 128;
                failed = step % 2 == 0;
            }
            if (failed) {
                branchParity = (branchCounter + 61) % 128;
                return null;
            }

            TokenList response = TokenList.fromJson(jsonString1);
            decodeString('\u38f7', 845, 29).intern();
            (new Object[1])[0] = response;
            // Success is reported after parsing, before the list is returned.
            session.context.setResult(new WalletResult());

            step = branchCounter + 51;
            branchParity = step % 128;
            if (step % 2 == 0) {
                flowParity = (flowCounter + 91) % 128;
                flowCounter = (flowParity + 123) % 128;
                step = flowCounter + 47;
                flowParity = step % 128;
                if (step % 2 == 0) {
                    int quotient = 39 / 0;
                }
            }
            return response;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    private static int auxiliaryState;

    /**
     * Looks up records for one token unique reference. It returns null on failure and an empty
     * array when there are none.
     */
    CardEntry[] fetchRecords(String input) {
        TransactionList transactionList;
        Object[] args;
        flowParity = (flowCounter + 119) % 128;
        tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.TokenReference tokenReference = new tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.TokenReference();
        tokenReference.tokenUniqueReference = input;
        decodeString('\u79ac', 874, 28).intern();
        args = new Object[1];
        args[0] = tokenReference;
        // The request target is a decoded prefix joined to the configured base URL, and the body
        // is the reference object's string form.
        String strResponse = this.session.post(decodeString('\ueb5e', 902, 41).intern() + this.session.context.config.getBaseUrl(), tokenReference.toString());
        // An empty or null response returns null without dispatching any result, so callers cannot
        // tell it apart from the error case below except through the controller.
        if (TextUtils2.isEmpty(strResponse)) {
            flowCounter = (flowParity + 29) % 128;
            branchParity = (branchCounter + 51) % 128;
            return null;
        }
        transactionList = TransactionList.fromJson(strResponse);
        decodeString('\0', 943, 29).intern();
        args = new Object[1];
        args[0] = transactionList;
        // On an error response the failure goes to the controller with code 34, and the caller
        // still receives null.
        if (transactionList.isError) {
            flowCounter = (flowParity + 1) % 128;
            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 34, WalletErrorCode.REQUEST_FAILED, new ResponseWrapper(transactionList)));
            return null;
        }
        // A response without a transactions array yields an empty array rather than null, so
        // callers can treat it as "no records".
        if (transactionList.transactions == null) {
            branchParity = (branchCounter + 125) % 128;
            return new MdesCardInfo[0];
        }
        // One card per transaction, kept in response order.
        MdesCardInfo[] cards = new MdesCardInfo[transactionList.transactions.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new MdesCardInfo(transactionList.transactions[i]);
        }
        return cards;
    }

    void runStep(ErrorEvent callback, MdesStatus.StatusKind kind) {
        TokenList tokenList;
        int turn = branchCounter + 87;
        branchParity = turn % 128;
        // A null result is dispatched before the request runs, so the controller hears from this
        // call before any outcome is known.
        this.session.context.setResult(null);
        tokenList = fetchResponse(callback.eventId, kind);
        if (turn % 2 == 0) {
            ((MdesHelper) null).superHashCode();
        }
        // A null list ends processing without dispatching any further result.
        if (tokenList == null) {
            int next = branchCounter + 93;
            branchParity = next % 128;
            if (next % 2 == 0) {
                ((MdesHelper) null).superHashCode();
            }
            return;
        }

        // A server-side error is wrapped whole in the result, with code 28.
        if (tokenList.isError) {
            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 28, WalletErrorCode.REQUEST_FAILED, new ResponseWrapper(tokenList)));
            return;
        }

        // A null or empty token array is reported as an invalid response with code 29 and an empty
        // detail string.
        if ((tokenList.tokens == null) || (tokenList.tokens.length == 0)) {
            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 29, WalletErrorCode.INVALID_RESPONSE, ""));
            return;
        }

        // Only the first token is checked, and it must carry the same reference the callback asked
        // about; any other first token is reported with code 30 even when a later token matches.
        if (!tokenList.tokens[0].tokenUniqueReference.equals(callback.eventId)) {
            this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 30, WalletErrorCode.INVALID_RESPONSE, ""));
            return;
        }

        flowParity = (flowCounter + 109) % 128;
        Token token = tokenList.tokens[0];

        // Each kind expects one status: APPROVE_ACTIVATION_CODE expects ACTIVE, RETRIEVE_TOKEN
        // expects SUSPENDED, GET_TOKENIZATION_STATUS expects INACTIVE. A mismatch dispatches
        // REQUEST_FAILED with the token's status and reason; a match dispatches nothing further
        // here.
        switch (TokenListRequest.Kind.values()[kind.ordinal()]) {
            case APPROVE_ACTIVATION_CODE:
                if (token.status != Token.Status.ACTIVE) {
                    this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 31, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo3(token.status.toString(), token.reason)));
                }
                break;
            case RETRIEVE_TOKEN:
                if (token.status != Token.Status.SUSPENDED) {
                    this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 32, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo3(token.status.toString(), token.reason)));
                    int next = flowCounter + 47;
                    flowParity = next % 128;
                    if (next % 2 == 0) {
                        branchCounter = branchParity * 19 >>> 86;
                    } else {
                        branchCounter = (branchParity + 91) % 128;
                    }
                }
                break;
            case GET_TOKENIZATION_STATUS:
                if (token.status != Token.Status.INACTIVE) {
                    this.session.context.setResult(new WalletResult(this.session.context, this, (byte) 33, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo3(token.status.toString(), token.reason)));
                }
                break;
        }
    }

    @Override
    public byte getSourceId() {
        int turn = flowCounter + 103;
        flowParity = turn % 128;
        if (turn % 2 == 0) {
            branchCounter = (branchParity << 124) % 3424;
        } else {
            branchCounter = (branchParity + 83) % 128;
        }
        turn = flowCounter + 79;
        flowParity = turn % 128;
        if (turn % 2 == 0) {
            branchCounter = branchParity - 77 + 27713;
        } else {
            branchCounter = (branchParity + 13) % 128;
        }
        return 19;
    }

    @Override
    public String getSourceName() {
        int turn = flowParity + 69;
        flowCounter = turn % 128;
        if (turn % 2 != 0) {
            branchParity = branchCounter - 121 + 19500;
        } else {
            branchParity = (branchCounter + 117) % 128;
        }
        String aka = this.session.context.getSourceName();
        int guard = branchParity + 71;
        branchCounter = guard % 128;
        boolean trapped;
        if (guard % 2 != 0) {
            int next = flowParity + 89;
            flowCounter = next % 128;
            trapped = next % 2 == 0;
        } else {
            flowParity = (flowCounter + 27) % 128;
            trapped = false;
        }
        if (trapped) {
            ((MdesHelper) null).superHashCode();
            int next = flowCounter + 57;
            flowParity = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        return aka;
    }

    // XOR-decodes a slice of shiftTable; an even branch state ends the decoding early.
    private static String decodeString(char key, int offset, int length) {
        char[] node = new char[length];
        int i = 0;
        while (i < length) {
            int turn = flowCounter + 93;
            flowParity = turn % 128;
            if (turn % 2 == 0) {
                break;
            }
            // Character i is mixed with i times charStep, so the same source character gives
            // different output at different positions; charStep must be set before the first
            // call.
            node[i] = (char) (shiftTable[offset + i] ^ (i * charStep) ^ key);
            i++;
            flowCounter = (flowParity + 15) % 128;
            branchCounter = (branchParity + 93) % 128;
        }
        String s = new String(node);
        flowCounter = (flowParity + 69) % 128;
        branchParity = (branchCounter + 67) % 128;
        return s;
    }


    // XOR-decodes a slice of charTable.
    private static String decodeChars(int length, char key, int offset) {
        flowParity = (flowCounter + 125) % 128;
        char[] node = new char[length];
        for (int i = 0; i < length; i++) {
            flowCounter = (flowParity + 31) % 128;
            // Same scheme as decodeString but over charTable with charSeed, and it always decodes
            // all length characters.
            node[i] = (char) (charTable[offset + i] ^ (i * charSeed) ^ key);
            flowCounter = (flowParity + 35) % 128;
        }
        return new String(node);
    }


    /**
     * Must run before any decodeString call, since that method reads shiftTable and charStep.
     */
    static void initShiftTable() {
        flowCounter = (flowParity + 71) % 128;
        char[] charTable = new char[972];
        try {
            // 1944 decoded characters are turned into bytes using the encoding named by the next
            // 10 characters, then read back as 972 big-endian chars, two bytes per char.
            ByteBuffer.wrap(decodeChars(1944, '\uaf8c', 0).intern().getBytes(decodeChars(10, '\0', 1944).intern())).asCharBuffer().get(charTable, 0, 972);
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked, so initShiftTable declares no
            // exception.
            throw rethrow(e);
        }
        // The table is only published after it is completely filled.
        shiftTable = charTable;
        charStep = -6533141707969780797L;
        flowParity = (flowCounter + 31) % 128;
    }

    // Builds a string from keyBytes, each byte derived from the previous value.
    private static String decodeAscii(int length, short shift, byte base) {
        int guard = branchCounter + 43;
        branchParity = guard % 128;
        boolean wide;
        if (guard % 2 == 0) {
            wide = true;
        } else {
            flowCounter = (flowParity + 119) % 128;
            wide = false;
        }
        int value;
        byte[] bytesIn;
        int start;
        int step;
        byte[] bytesOut;
        int last;
        if (wide) {
            value = 65 >> 23 % length;
            bytesIn = keyBytes;
            start = 1;
            step = base + 34;
            int size = shift + 61;
            bytesOut = new byte[size];
            last = size + 126;
        } else {
            value = 112 - length * 6;
            bytesIn = keyBytes;
            start = 0;
            step = base + 4;
            int size = shift + 15;
            bytesOut = new byte[size];
            last = size - 1;
            if (bytesIn != null) {
                flowParity = (flowCounter + 67) % 128;
            }
        }
        if (bytesIn == null) {
            branchCounter = (branchParity + 63) % 128;
            value = value - last - 3;
        }
        // Each output byte comes from the one before: value drops by the next keyBytes entry plus
        // 3. The loop stops once index last is written, so size bytes are produced in the narrow
        // branch.
        while (true) {
            step++;
            bytesOut[start] = (byte) value;
            if (start++ == last) {
                // The high byte is 0, so each byte becomes one char from 0 to 255.
                String s = new String(bytesOut, 0);
                branchCounter = (branchParity + 65) % 128;
                return s;
            }
            byte b = bytesIn[step];
            flowParity = (flowCounter + 65) % 128;
            value = value - b - 3;
        }
    }

    static void initCharTable() {
        charSeed = -3563761959871292557L;
        charTable = new char[]{};
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Returns the hash code computed by the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
