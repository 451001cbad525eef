/*
 * Handles wallet callbacks from the token service. It keeps shared state in the WalletContext: the
 * token store, the card registry and the token operations manager. Most callbacks first unlock the
 * operations manager. They then update or remove the pending CallbackResult stored under the given
 * id, save the store and post follow-up work through DelayedExecutor so that delivery happens
 * after the callback returns. Failures are wrapped in WalletResult objects with a numeric code and
 * handed to the context's report methods. Any Throwable from the reflective paths is rethrown
 * unchecked through sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0100110;

import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class TokenCallbackHandler implements WalletContext.Handler {
    /**
     * Key mixed into every character by decodeString; it is set in initStringTable.
     */
    private static long charKey;
    /**
     * Character table that decodeString reads by offset and length; it must be filled before the
     * first decodeString call.
     */
    private static char[] encodedChars;
    /**
     * Byte table read by decodeName and used for the seed values in the catch blocks.
     */
    private static final byte[] encodedBytes;
    private static int byteSeed;

    /**
     * Shared wallet state; every callback reads or changes it, so handlers built on the same
     * context see each other's store updates.
     */
    final WalletContext context;

    static {
        // Runs first so the character table and key exist before any method decodes text.
        initStringTable();
        encodedBytes = new byte[]{};
        byteSeed = 32;
    }

    TokenCallbackHandler(WalletContext context) {
        this.context = context;
    }

    @Override
    public byte getStatusCode() {
        // Fixed code identifying this handler, independent of the context.
        return (byte) -15;
    }

    @Override
    public String describe() {
        // Joins a decoded prefix with the registry id, so the text differs per card registry.
        return decodeString('\0', 0, 25).intern() + context.cardRegistry.getId();
    }

    @Override
    public boolean addCard(String cardId) {
        try {
            decodeString('\0', 25, 27).intern();
            Object[] logArgs = {cardId};

            // Unlocked before the insert is enqueued, so the queued operation is not blocked by an
            // earlier lock.
            context.tokenOpsManager.unlock();
            try {
                if (false) {
                    throw (A0100110) null;
                }
                OtpTokenInfo token = context.tokenStore.getTokenInfo(cardId);
                // The task receives both this handler and the looked-up token, so the asynchronous
                // result can be tied back to the card.
                context.tokenOpsManager.insertToken(cardId).enqueue(new StringDecoderTask(this, token));

            } catch (A0100110 e) {
                // invoke a method of the exception looked up by its encoded name
                try {
                    Class<A0100110> exceptionClass = A0100110.class;
                    byte seed = encodedBytes[10];
                    exceptionClass.getMethod(decodeName(seed, seed, encodedBytes[12]), null).invoke(e, null);
                } catch (Throwable t) {
                    // Reflection wraps a failure from the invoked method; unwrapping makes the
                    // caller see the original exception instead of the wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Reached only if the reflective call returned normally; the stack trace is
                // reported as an event rather than thrown.
                ReportUtils.reportEvent(decodeString('\u7d0c', 52, 3).intern(), Log.getStackTraceString(e));
            }

            // Provisioning is marked and saved even when the insert path went through the catch
            // block.
            context.tokenStore.markProvisioned(cardId);
            context.tokenStore.save();

            DelayedExecutor.post(new CardAddedTask(this, cardId));
            return true;

        } catch (Throwable t) {
            // Passes checked and unchecked throwables through unchanged; the declared return value
            // is never produced.
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean onSessionError(String sessionId, String errorCode, Exception e) {
        // Both settings and a pending session are needed before the retry-policy test is reached;
        // otherwise the error is always reported.
        if (context.walletSettings != null && context.pendingSession.get() != null) {
            decodeString('\uf1c1', 55, 29).intern();
            Object[] logArgs = {context.sessionInfo.get()};
            if (context.retryPolicy.get().equalsIgnoreCase(decodeString('\0', 84, 10).intern())) {
                // On a case-insensitive policy match the handler only unlocks and returns, so
                // nothing is reported, reset or saved.
                context.tokenOpsManager.unlock();
                return true;
            }
        }

        context.reportSessionError(new WalletResult(context, this, (byte) 5, WalletErrorCode.WALLET_NO_ERROR, new MdesErrorInfo2(sessionId, errorCode, e, decodeString('\u2832', 94, 22).intern())));
        decodeString('\0', 116, 29).intern();
        Object[] closeArgs = {context.sessionState.get()};

        // Reset comes before unlock, so no new operation can start against the old state.
        context.tokenOpsManager.reset();
        context.tokenOpsManager.unlock();
        context.tokenStore.save();

        // Retry is posted only after the store is saved, so the retried work reads the saved
        // state.
        DelayedExecutor.post(new ProviderRetryTask(this));

        return true;
    }

    @Override
    public boolean onCardFailed(String cardId) {
        // Uses code 11 with an empty detail, and returns false, unlike most callbacks here.
        context.reportCardFailure(new WalletResult(context, this, (byte) 11, WalletErrorCode.WALL_CARD_ACTIVAT, ""));
        return false;
    }

    @Override
    public boolean onCardRemoved(String cardId) {
        context.tokenOpsManager.unlock();

        // Take the pending result stored for this card and remove it.
        CallbackResult callbackResult = (CallbackResult) context.tokenStore.get(cardId);
        // The store entry is removed and saved even when no result was stored for this card.
        context.tokenStore.remove(cardId);
        context.tokenStore.save();

        if (callbackResult != null) {
            // The result is marked removed before delivery is posted, so the delivered result
            // already carries that state.
            callbackResult.markRemoved();
            DelayedExecutor.post(new ResultDeliveryTask2(this, callbackResult));
        };

        return true;
    }

    @Override
    public boolean onRequestError(String requestId, String requestName, String requestFailureReason, Exception e) {
        try {
            context.tokenOpsManager.unlock();

            // Find the pending result for this request and record the error on it
            CallbackResult callbackResult = (CallbackResult) context.tokenStore.get(requestId);
            Result result;
            // With no pending result, a new result with code 12 is built from the error details;
            // otherwise the error is recorded on the existing result, keeping its earlier data.
            if (callbackResult == null) {
                result = new WalletResult(context, this, (byte) 12, WalletErrorCode.WALLET_NO_ERROR, new MdesErrorInfo2(requestName, requestFailureReason, e, decodeString('\0', 145, 15).intern()));
            } else {
                callbackResult.setRequestError(requestName, requestFailureReason, e);
                result = callbackResult.getResult();
            }

            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // Deletes the registry entry only when one exists for this request id.
                if (context.cardRegistry.find(requestId) != null) {
                    context.cardRegistry.delete(requestId);
                }
            } catch (GeneralSecurityException e1) {
                // invoke a method of the exception looked up by its encoded name
                try {
                    byte classSeed = encodedBytes[12];
                    Class<?> exceptionClass = Class.forName(decodeName(classSeed, classSeed, encodedBytes[10]));
                    byte methodSeed = encodedBytes[10];
                    exceptionClass.getMethod(decodeName(methodSeed, methodSeed, encodedBytes[12]), null).invoke(e1, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\u7d0c', 52, 3).intern(), Log.getStackTraceString(e1));
            }

            // The pending entry is removed whichever branch built the result, so a later callback
            // for the same id finds nothing.
            context.tokenStore.remove(requestId);
            context.tokenStore.save();

            DelayedExecutor.post(new ResultDeliveryTask(this, result));

            // Returns false after scheduling delivery, unlike most of the other callbacks.
            return false;

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean onStatusChanged(String providerId, int newStatus) {
        decodeString('\0', 160, 44).intern();
        Object[] logArgs = {providerId, newStatus};

        context.tokenOpsManager.unlock();
        // Only an existing pending result is marked completed; an unknown id leaves the store
        // unchanged.
        CallbackResult callbackResult = (CallbackResult) context.tokenStore.get(providerId);
        if (callbackResult != null) {
            callbackResult.markCompleted();
        }

        return true;
    }

    @Override
    public boolean onUpdateError(String providerId, String actionName, String actionFailureReason, Exception e) {
        decodeString('\0', 204, 39).intern();

        context.tokenOpsManager.unlock();
        CallbackResult callbackResult = (CallbackResult) context.tokenStore.get(providerId);
        if (callbackResult != null) {
            // An action name equal to the decoded string counts as completion. Any other name,
            // including null because equals(null) is false, records the error on the result.
            switch (decodeString('\0', 204, 39).intern().equals(actionName) ? 0 : 1) {
            case 0:
                callbackResult.markCompleted();
                break;

            case 1:
                callbackResult.setUpdateError(actionName, actionFailureReason, e);
                break;
            }
        }

        return true;
    }

    @Override
    public boolean onSyncError(String sessionId, String errorCode, Exception e) {
        // Reports with code 13 without unlocking, saving or posting a task.
        context.reportSyncError(new WalletResult(context, this, (byte) 13, WalletErrorCode.WALLET_NO_ERROR, new MdesErrorInfo2(sessionId, errorCode, e, decodeString('\u8227', 243, 22).intern())));

        return true;
    }

    @Override
    public boolean onComplete() {
        context.tokenOpsManager.unlock();
        // Release work is posted after the unlock, so it runs with the operations manager free.
        DelayedExecutor.post(new ReleaseTask(this));

        return true;
    }

    @Override
    public boolean onDeleteError(String sessionID, String errorId, Exception e) {
        context.tokenOpsManager.unlock();
        // Code 14; the error task is posted after reporting, so it runs once the report has been
        // made.
        context.reportDeleteError(new WalletResult(context, this, (byte) 14, WalletErrorCode.WALLET_NO_ERROR, new MdesErrorInfo2(sessionID, errorId, e, decodeString('\ubbbb', 265, 21).intern())));

        DelayedExecutor.post(new ErrorDeliveryTask(this));

        return true;
    }

    @Override
    public boolean onRefresh() {
        // Releases the session lock, not the operations manager that the other callbacks unlock.
        context.sessionLock.release();
        DelayedExecutor.post(new StopTask(this));
        return true;
    }

    // Decodes a string from the encoded char table.
    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is XORed with its index times the long key, cut to a char, and then
            // with the per-call key; the same index, key and table give the same text on every
            // call.
            chars[i] = (char) (encodedChars[offset + i] ^ i * charKey ^ key);
        }
        return new String(chars);
    }

    static void initStringTable() {
        encodedChars = new char[]{};
        charKey = -2284090578636096978L;
    }

    // Decodes a name from the encoded byte table.
    private static String decodeName(int lengthSeed, byte valueSeed, int offsetSeed) {
        // Builds bytes as a running sum: each byte after the first adds the next table byte minus
        // 3. The length is 38 minus 23 times lengthSeed, so seed 1 gives 15 bytes. The read start
        // is 40 minus 37 times offsetSeed, so seed 1 starts at index 3 and reads index 4 first.
        int value = valueSeed * 6 + 106;
        byte[] data = encodedBytes;
        int index = 40 - offsetSeed * 37;
        int length = 38 - lengthSeed * 23;
        int pos = 0;
        byte[] out = new byte[length];
        if (data == null) {
            value = index + value - 3;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // Uses the deprecated hibyte constructor with 0, so each byte becomes one char in
                // the range 0 to 255.
                return new String(out, 0);
            }
            index++;
            value = value + data[index] - 3;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so a checked throwable leaves without being
        // wrapped; the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
