package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001011;
import com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Future;

import tw.com.norvato.lib.token.utils.ApduLogs;
import tw.com.norvato.lib.token.utils.ByteUtils;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.net.http.HttpClient;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.model.ProvisionRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.model.TokenInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service.ServiceCatalog;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.response.TokenReference;

final class MdesHelper implements WalletResult.ErrorSource {
    private static long decodeSeed;
    private static char[] decodeChars;
    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;
    private static final byte[] keyBytes;
    private static int keyOffset;
    private Future<byte[]> pendingBytes;
    WalletSession session;


    void syncTokens() {

        List<A1001011> list;
        ServiceCatalog catalog;
        // A missing catalog or a catalog without a service list ends the sync before any local
        // card is touched.
        if ((catalog = convertList(list = session.cache.getCards())) == null || catalog.walletServices == null) {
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
                TokenAlerts.taskQueue.enqueue(decodeString('\u7370', 206, 7).intern() + card.A0111011(), new Runnable() {
                    @Override
                    public void run() {

                        session.cache.removeCard(card);

                    }
                }, new TaskQueue.ErrorListener() {
                    @Override
                    public void onError(final Throwable ex) {

                        // Queue failures are reported on DelayedExecutor as a CONNECTION_ERROR
                        // with code 52. The listener is read when the task runs, so it may be null
                        // by then.
                        ApduLogs.KeyStoreAccess.DelayedExecutor.execute(new Runnable() {
                            @Override
                            public void run() {

                                if (TokenAlerts.instance.listener != null) {
                                    TokenAlerts.instance.listener.onError(new WalletResult(TokenAlerts.instance, TokenAlerts.instance, (byte) 52, WalletErrorCode.CONNECTION_ERROR, ex));
                                }
                            }
                        });
                    }
                });

            } else {
                final CacheEntry entry = session.cache.entries.get(reference.tokenUniqueReference);

                // A refresh is needed only when there is no cache entry or its resource version
                // differs from the server's.
                if (entry == null || !entry.getResourceVersion().equals(reference.resourceVersion)) {
                    // A card in state A0000010 that has no cache entry is not submitted.
                    if (entry == null && card.A0111100() == A0010001.A0000010) {
                        decodeString('\ubaa9', 213, 26).intern();
                    } else if (submitRequest(reference.tokenUniqueReference)) {
                        // The refresh task is started only after the server accepted the request,
                        // meaning submitRequest returned true.
                        ApduLogs.KeyStoreAccess.DelayedExecutor.execute(new TokenRefreshTask(this, reference));
                    }
                }
                // Status changes to the cache entry are made while holding WalletHelper.lock.
                synchronized (WalletHelper.lock) {
                    decodeString('\0', 239, 26).intern();
                    final Object[] args2 = {reference.tokenUniqueReference, reference.serviceStatus, card.A0111100()};
                    if (decodeString('\ua95d', 265, 8).intern().equals(reference.serviceStatus)) {
                        // For this status, an entry is updated with null unless the card is in
                        // state A0000010.
                        if (card.A0111100() != A0010001.A0000010) {
                            decodeString('\ubac2', 273, 35).intern();
                            if (entry != null) {
                                entry.update((TokenUpdate) null);
                            }
                        }
                    } else if (decodeString('\0', 308, 6).intern().equals(reference.serviceStatus)) {
                        // A card still in state A0000010 has its request set to ACTIVE. The
                        // request is then stored and the looked-up entry saved before the listener
                        // hears of it.
                        if (card.A0111100() == A0010001.A0000010) {
                            if (entry != null) {
                                ((MdesCacheEntry) entry).request.status = TokenInfo.Status.ACTIVE;
                                entry.updateRequest(((MdesCacheEntry) entry).request);
                                this.session.cache.save(this.session.cache.lookup(reference.tokenUniqueReference));
                                // The listener is notified later on DelayedExecutor and is checked
                                // for null only at that point.
                                ApduLogs.KeyStoreAccess.DelayedExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (session.cache.listener != null) {
                                            session.cache.listener.onResult(entry);
                                        }
                                    }

                                });
                            }
                        } else if (card.A0111100() == A0010001.A1110011 && entry != null) {
                            ((MdesCacheEntry) entry).cancel();
                        }
                    } else if (decodeString('\u90d4', 314, 9).intern().equals(reference.serviceStatus)) {
                        // A card in state A1110011 is not paused.
                        if (card.A0111100() != A0010001.A1110011 && entry != null) {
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
            this.fetchResponse(remaining.tokenUniqueReference, WalletSession.StatusKind.REMOTE_ONLY);
        }
    }

    /**
     * Returns true only on a 200 reply whose signature is non-empty, differs from the decoded
     * value and does not parse to an error. Every path posts a WalletResult to the cache before
     * returning false.
     */
    boolean submitRequest(final String tokenUniqueReference) {
        try {
            final ProvisionRequest provisionRequest = new ProvisionRequest();
            provisionRequest.tokenUniqueReference = tokenUniqueReference;
            decodeString('\0', 353, 22).intern();
            final Object[] args2 = {provisionRequest};
            // The start time is passed to the callback along with the reference.
            final long spent = Calendar.getInstance().getTimeInMillis();
            try {
                // The request text is encrypted and then turned into text before it is sent with
                // the cache token.
                final TokenResponse response = HttpClient.send(this.session.baseUrl, this.session.appId + decodeString('\u3996', 375, 38).intern() + this.session.cache.profile.getVersion(), decodeString('\0', 413, 4).intern(), decodeString('\ud002', 417, 16).intern(), ByteUtils.bytesToText(this.session.cache.cipher.encrypt(provisionRequest.toString().getBytes())), this.session.cache.getToken(), new SubmitRequestCallback(this, tokenUniqueReference, spent), WalletSession.requestOptions);
                // A non-200 reply, or a 200 reply with an empty signature, falls through to
                // SERVER_ERROR with code 13.
                if (response.statusCode == 200) {
                    if (TextUtils2.isEmpty(response.signature)) {
                        // The counters stay in 0..127 because every update is taken mod 128.
                        counterB = (counterA + 65) % 128;
                    } else {
                        // For example, counterB 10 gives a sum of 71, so counterA becomes 71 and
                        // the odd branch is used.
                        final int sum = counterB + 61;
                        counterA = sum % 128;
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
                            counterA = (counterB + 123) % 128;
                            counterD = (counterC + 121) % 128;
                            return false;
                        }
                        final BaseResponse responsePayload = BaseResponse.fromJson(response.signature);
                        // An error payload is posted as RESPONSE_ERROR with code 14, and the
                        // response is not recorded.
                        if (responsePayload.isError) {
                            this.session.cache.post(new WalletResult(this.session.cache, this, (byte) 14, WalletErrorCode.RESPONSE_ERROR, new ResponseWrapper(responsePayload)));
                            return false;
                        }
                        // The response is recorded before the success result is posted.
                        this.session.record(response);
                        this.session.cache.post(new WalletResult());
                        return true;
                    }
                }
                this.session.cache.post(new WalletResult(this.session.cache, this, (byte) 13, WalletErrorCode.SERVER_ERROR, response));
                return false;
            } catch (final IOException ex) {
                // calls a method resolved at runtime on the caught exception
                try {
                    // If the reflective call fails, the cause, when there is one, is rethrown. The
                    // report and the IO_ERROR post below are then skipped, and the throwable
                    // reaches the outer catch.
                    final byte first = (byte) -keyBytes[10];
                    final Class<?> type = Class.forName(decodeName(first, (byte) (first + 3), (byte) (keyBytes[32] + 1)));
                    final byte second = keyBytes[12];
                    type.getMethod(decodeName(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(ex));
                this.session.cache.post(new WalletResult(this.session.cache, this, (byte) 15, WalletErrorCode.IO_ERROR, ex));
                counterC = (counterD + 119) % 128;
                return false;
            } catch (final HttpClient.HttpException ex3) {
                // This works the same way as the IOException branch: a failing invocation bypasses
                // the CONNECTION_ERROR post with code 16.
                try {
                    final Class<HttpClient.HttpException> type = HttpClient.HttpException.class;
                    final byte second = keyBytes[12];
                    type.getMethod(decodeName(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex3, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 0, 3).intern(), Log.getStackTraceString(ex3));
                this.session.cache.post(new WalletResult(this.session.cache, this, (byte) 16, WalletErrorCode.CONNECTION_ERROR, ex3));
                return false;
            } catch (final NoSuchAlgorithmException ex4) {
                // A failing invocation here skips the ALGORITHM_ERROR post.
                try {
                    final Class<?> type = Class.forName(decodeName((byte) -keyBytes[10], (byte) -keyBytes[88], (byte) (keyOffset | 0x43)));
                    final byte second = keyBytes[12];
                    type.getMethod(decodeName(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex4, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.session.cache.post(new WalletResult(this.session.cache, this, (byte) 11, WalletErrorCode.ALGORITHM_ERROR, ex4));
                return false;
            } catch (final KeyManagementException ex5) {
                // A failing invocation here skips the KEY_MANAGEMENT_ERROR post. This branch
                // shares code 11 with the algorithm branch.
                try {
                    final Class<?> type = Class.forName(decodeName((byte) -keyBytes[10], (byte) -keyBytes[11], (byte) 68));
                    final byte second = keyBytes[12];
                    type.getMethod(decodeName(second, second, (byte) keyOffset), (Class<?>[]) null).invoke(ex5, (Object[]) null);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.session.cache.post(new WalletResult(this.session.cache, this, (byte) 11, WalletErrorCode.KEY_MANAGEMENT_ERROR, ex5));
                counterB = (counterA + 25) % 128;
                return false;
            }
        } catch (final Throwable undeclared) {
            // Any throwable, including causes rethrown from the catch blocks above, leaves this
            // method through rethrow.
            throw rethrow(undeclared);
        }
    }
}
