/*
 * Sends a remote-management request that deletes one token and records the outcome on the remote
 * session. consume() is the entry point: it serializes a DeleteTokenRequest to JSON, wraps it with
 * the superclass's buildRequest, serializes that wrapper and hands it to the superclass's
 * sendRequest, routing caught failures into reportError with STATE_EXPIRED. handleResponse and
 * reset then set the request's count, action or result code and log events or warnings through the
 * session, keyed by the token id. Most overrides return the superclass's value unchanged while
 * advancing class-wide static counters whose parities pick branches. The fixed strings used in
 * logging are rebuilt at run time by the private static decoding helpers, which depend on keys set
 * up in the static initializer.
 */
package com.sylatix.mpsdk.remotemanagement.cmsd;

import app.core.CipherUtil;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.session2.SessionException;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.session2.SessionContext;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.constants.SessionFlags;
import com.sylatix.mpsdk.remotemanagement.constants.StateCode;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.DeleteTokenRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.session.store.ComponentHolder;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

/**
 * Each instance handles one token id, but the static fields below are shared by all instances, so
 * a call on one instance changes the branches taken by the next call on any other.
 */
public final class DeleteTokenOperation extends AbstractRemoteRequest {
    /**
     * Mixed into each decoded character by decryptString; set once by initKey during class
     * initialization.
     */
    private static long xorKey;
    /**
     * The four key characters passed to CipherUtil.decryptPair by decryptChars; initKeyChars
     * assigns them early in the static block.
     */
    private static char keyCharB;
    private static char keyCharA;
    private static char keyCharC;
    private static char keyCharD;
    // Rolling counters that drive the branch selection in every method
    private static int opCounterA;
    private static int opCounterB;
    /**
     * A second pair of counters updated in the same way as opCounterA and opCounterB; updates that
     * end in % 128 keep them in 0..127 when the sum is non-negative.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Byte table read by decodeBytes, which adds each byte to a running value; it is assigned
     * after initKey, so nothing earlier in the static block may call decodeBytes.
     */
    private static final byte[] encodedData;
    private static int encodedLength;
    /**
     * Id of the token being deleted; it goes into the request body, is passed to each session log
     * call in this class and is the only field equals compares.
     */
    private final String tokenId;
    /**
     * Per-key statuses included in the delete request; the array reference is kept as given, so
     * later changes by the caller show up in the request built by consume.
     */
    private final SingleUseKeyStatus[] keyStatuses;
    /**
     * Same value as the label handed to the superclass; consume passes it as the first argument of
     * DeleteTokenRequest.
     */
    private final String tokenRef;

    static {
        // Counters are seeded before initKey runs because initKey reads opCounterA and writes
        // opCounterB.
        opCounterA = 0;
        opCounterB = 1;
        initKeyChars();
        stateIndexA = 0;
        stateIndexB = 1;
        initKey();
        encodedData = new byte[]{};
        encodedLength = 242;
        // Traced from the seeds: initKey leaves opCounterB at 113, then step is 0 + 95 = 95, so
        // stateIndexB becomes 95 and the odd branch runs, giving opCounterB = (0 + 15) % 128 = 15;
        // 15 is odd, so the nested block is skipped and class initialization completes.
        int step = stateIndexA + 95;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            int step2 = opCounterB + 49;
            opCounterA = step2 % 128;
            if (step2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        } else {
            int step2 = opCounterA + 15;
            opCounterB = step2 % 128;
            if (step2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        }
    }

    /**
     * The label is stored twice, once by the superclass constructor and once as tokenRef for the
     * request body; no argument is checked here.
     */
    public DeleteTokenOperation(String label, SessionProvider sessionProvider, TokenManager keyManager, RemoteSession session, KeyContext context, KeyEventLogger logger, SessionState sessionState, String tokenId, SingleUseKeyStatus[] keyStatuses, KeyCounters keyCounters) {
        super(label, sessionProvider, keyManager, session, context, logger, sessionState, keyCounters);
        this.tokenId = tokenId;
        this.keyStatuses = keyStatuses;
        this.tokenRef = label;
    }

    /**
     * Returns the superclass's retry count; the surrounding arithmetic only moves the shared
     * counters and does not affect the value.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final int getRetryCount() {
        int step = stateIndexB + 3;
        stateIndexA = step % 128;
        int count = super.getRetryCount();
        step = stateIndexB + 35;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            int step2 = opCounterB + 1;
            opCounterA = step2 % 128;
        }
        step = opCounterB + 101;
        opCounterA = step % 128;
        return count;
    }

    /**
     * Returns the superclass's description as is; the counter updates before and after the call
     * change no result.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final String getDescription() {
        int step = opCounterB + 49;
        opCounterA = step % 128;
        step = stateIndexB + 29;
        stateIndexA = step % 128;
        String description = super.getDescription();
        step = stateIndexA + 87;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            int step2 = opCounterB + 91;
            opCounterA = step2 % 128;
            step2 = opCounterA + 31;
            opCounterB = step2 % 128;
        }
        return description;
    }

    /**
     * Returns super.getCode(); the branch taken before the call only decides the new value of
     * stateIndexA.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final int getCode() {
        int step = opCounterB + 89;
        opCounterA = step % 128;
        step = opCounterB + 105;
        opCounterA = step % 128;
        if (step % 2 != 0) {
            int step2 = stateIndexB % 126;
            stateIndexA = step2 >> 52;
        } else {
            int step2 = stateIndexB + 125;
            stateIndexA = step2 % 128;
        }
        int code = super.getCode();
        step = stateIndexB + 97;
        stateIndexA = step % 128;
        return code;
    }

    /**
     * Delegates to super.getRemaining(); the returned value is not altered here.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final int getRemaining() {
        int step = opCounterB + 85;
        opCounterA = step % 128;
        step = stateIndexA + 85;
        stateIndexB = step % 128;
        if (step % 2 != 0) {
            int step2 = opCounterB + 119;
            opCounterA = step2 % 128;
        }
        int remaining = super.getRemaining();
        step = stateIndexA + 101;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        } else {
            int step2 = opCounterA + 59;
            opCounterB = step2 % 128;
        }
        return remaining;
    }

    /**
     * Forwards count to the superclass once, then sets stateIndexB from one of two formulas chosen
     * by the parity of opCounterB + 31.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final void markUsed(int count) {
        int step = opCounterB + 19;
        opCounterA = step % 128;
        step = stateIndexB + 125;
        stateIndexA = step % 128;
        super.markUsed(count);
        step = opCounterB + 31;
        opCounterA = step % 128;
        if (step % 2 != 0) {
            stateIndexB = (stateIndexA >> 124) * 8068;
        } else {
            int step2 = stateIndexA + 85;
            stateIndexB = step2 % 128;
        }
    }

    /**
     * Both branches forward json to super.sendRequest exactly once and differ only in the counter
     * updates around the call. consume calls the superclass method directly and does not go
     * through this override.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final void sendRequest(String json) {
        int step = opCounterB + 17;
        opCounterA = step % 128;
        step = stateIndexA + 85;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            int step2 = opCounterB + 71;
            opCounterA = step2 % 128;
            super.sendRequest(json);
            Object obj = null;
            obj.hashCode();
        } else {
            super.sendRequest(json);
        }
    }

    /**
     * The parity of stateIndexA + 3 sets the flag before delegation and the flag is acted on after
     * it, so the superclass builds the request first on either branch.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final CmsDRequest buildRequest(String json) {
        int step = stateIndexA + 3;
        stateIndexB = step % 128;
        boolean crash;
        if (step % 2 == 0) {
            int step2 = opCounterB + 75;
            opCounterA = step2 % 128;
            crash = true;
        } else {
            int step2 = opCounterA + 73;
            opCounterB = step2 % 128;
            crash = step2 % 2 == 0;
        }
        CmsDRequest request = super.buildRequest(json);
        if (crash) {
            Object obj = null;
            obj.hashCode();
        }
        step = opCounterB + 27;
        opCounterA = step % 128;
        return request;
    }

    /**
     * Forwards count to super.setCount unchanged; the branch after the call is chosen by the
     * parity of stateIndexB + 83.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final void setCount(int count) {
        int step = opCounterA + 43;
        opCounterB = step % 128;
        step = stateIndexB + 63;
        stateIndexA = step % 128;
        super.setCount(count);
        step = stateIndexB + 83;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            int step2 = opCounterA + 113;
            opCounterB = step2 % 128;
            Object obj = null;
            obj.hashCode();
        } else {
            int step2 = opCounterB + 77;
            opCounterA = step2 % 128;
        }
    }

    /**
     * Returns super.getStatusCode(); updateAfter only decides whether opCounterB is advanced after
     * the call. reset calls the superclass method and bypasses this override.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final int getStatusCode() {
        int step = stateIndexA + 121;
        stateIndexB = step % 128;
        boolean updateAfter;
        if (step % 2 != 0) {
            int step2 = opCounterB + 97;
            opCounterA = step2 % 128;
            updateAfter = step2 % 2 != 0;
        } else {
            int step2 = opCounterB + 1;
            opCounterA = step2 % 128;
            updateAfter = true;
        }
        int status = super.getStatusCode();
        if (updateAfter) {
            int step2 = opCounterA + 121;
            opCounterB = step2 % 128;
        }
        step = stateIndexB + 21;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            int step2 = opCounterA + 117;
            opCounterB = step2 % 128;
            if (step2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        } else {
            int step2 = opCounterB + 31;
            opCounterA = step2 % 128;
        }
        return status;
    }

    /**
     * Returns the superclass's key id unchanged. When opCounterA + 21 is even, stateIndexA takes
     * (stateIndexB - 116) % 19661, which is negative when stateIndexB is below 116; for example
     * stateIndexB = 10 gives -106, outside 0..127.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final String getKeyId() {
        int step = opCounterA + 77;
        opCounterB = step % 128;
        step = stateIndexA + 1;
        stateIndexB = step % 128;
        String keyId = super.getKeyId();
        step = opCounterA + 21;
        opCounterB = step % 128;
        if (step % 2 == 0) {
            int step2 = stateIndexB - 116;
            stateIndexA = step2 % 19661;
        } else {
            int step2 = stateIndexB + 29;
            stateIndexA = step2 % 128;
        }
        return keyId;
    }

    /**
     * Returns super.getKeyValue(); the parity check ahead of the call fixes crash before
     * delegating, and opCounterA is advanced only when crash is false.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final String getKeyValue() {
        int step = opCounterA + 115;
        opCounterB = step % 128;
        step = opCounterA + 107;
        opCounterB = step % 128;
        boolean crash;
        if (step % 2 == 0) {
            int step2 = stateIndexB * 75;
            stateIndexA = step2 / 9635;
            crash = step2 % 2 != 0;
        } else {
            int step2 = stateIndexB + 17;
            stateIndexA = step2 % 128;
            crash = step2 % 2 != 0;
        }
        if (!crash) {
            int step2 = opCounterB + 3;
            opCounterA = step2 % 128;
        }
        String keyValue = super.getKeyValue();
        if (crash) {
            Object obj = null;
            obj.hashCode();
        }
        step = stateIndexB + 69;
        stateIndexA = step % 128;
        return keyValue;
    }

    /**
     * Returns super.isActive(); extraStep only decides whether opCounterA is advanced from
     * opCounterB + 7 before the call.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final boolean isActive() {
        int step = opCounterA + 21;
        opCounterB = step % 128;
        step = opCounterB + 103;
        opCounterA = step % 128;
        boolean extraStep;
        if (step % 2 == 0) {
            int step2 = stateIndexB + 91;
            stateIndexA = step2 % 128;
            extraStep = step2 % 2 != 0;
        } else {
            int step2 = stateIndexB % 111;
            stateIndexA = step2 * 1065;
            extraStep = step2 - 3 != 0;
        }
        if (extraStep) {
            int step2 = opCounterB + 7;
            opCounterA = step2 % 128;
        }
        boolean isActive = super.isActive();
        step = stateIndexB + 49;
        stateIndexA = step % 128;
        return isActive;
    }

    /**
     * The token is a fixed value rebuilt on each call by running the char literal through
     * decryptChars and then decryptString; both results are interned, so repeated calls yield the
     * same String instance.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    final String getSessionToken() {
        int step = stateIndexA + 123;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            int step2 = opCounterA + 71;
            opCounterB = step2 % 128;
        } else {
            int step2 = opCounterB + 105;
            opCounterA = step2 % 128;
        }
        String token = decryptString(decryptChars(new char[]{}).intern()).intern();
        step = stateIndexA + 75;
        stateIndexB = step % 128;
        return token;
    }

    /**
     * Parsing is left entirely to CmsDBaseResponse.valueOf; this override adds only counter
     * updates around it.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    final CmsDBaseResponse decryptResponse(byte[] input) {
        int step = opCounterA + 1;
        opCounterB = step % 128;
        step = stateIndexA + 65;
        stateIndexB = step % 128;
        CmsDBaseResponse response = CmsDBaseResponse.valueOf(input);
        step = stateIndexB + 35;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        } else {
            int step2 = opCounterA + 25;
            opCounterB = step2 % 128;
        }
        return response;
    }

    /**
     * The response argument is not read. The parity of stateIndexA + 117 picks the count for
     * super.setCount, 5 when even and 3 when odd; for example stateIndexA = 10 gives 127, so the
     * count becomes 3. On both branches action is set to ACTION_DELETE before logKeyEvent receives
     * this object.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    final void handleResponse(CmsDBaseResponse response) {
        int step = opCounterA + 7;
        opCounterB = step % 128;
        step = stateIndexA + 117;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            super.setCount(5);
            this.action = ActionCode.ACTION_DELETE;
            this.session.logKeyEvent(this, this.tokenId);
        } else {
            super.setCount(3);
            this.action = ActionCode.ACTION_DELETE;
            this.session.logKeyEvent(this, this.tokenId);
            int step2 = opCounterB + 103;
            opCounterA = step2 % 128;
        }
    }

    /**
     * Stores the message and error code and sets the count to 4 on every path; the warning at the
     * end is logged only when errorCode equals STATE_EXPIRED.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    final void reportError(int errorCode, String responseMessage, String raw, Exception cause) {
        int step = stateIndexA + 109;
        stateIndexB = step % 128;
        boolean strictPath;
        // strictPath is true only on this odd branch when opCounterA + 25 is odd; the even branch
        // always sets it false.
        if (step % 2 != 0) {
            int step2 = opCounterA + 25;
            opCounterB = step2 % 128;
            strictPath = step2 % 2 != 0;
        } else {
            int step2 = opCounterA + 83;
            opCounterB = step2 % 128;
            strictPath = false;
        }
        this.responseMessage = responseMessage;
        super.setCount(4);
        this.resultCode = errorCode;
        // Under strictPath a matching STATE_EXPIRED code still returns without logging when
        // opCounterB + 33 is odd, so the warning depends on counter state as well as on the error
        // code.
        if (strictPath) {
            if (this.resultCode != StateCode.STATE_EXPIRED) {
                return;
            }
            int step2 = opCounterB + 33;
            opCounterA = step2 % 128;
            if (step2 % 2 != 0) {
                return;
            }
        } else if (this.resultCode != StateCode.STATE_EXPIRED) {
            int step2 = opCounterA + 79;
            opCounterB = step2 % 128;
            return;
        }
        // raw and cause are forwarded with the message, so the session log receives the underlying
        // exception.
        this.session.logKeyWarning(this, this.tokenId, responseMessage, raw, cause);
        step = stateIndexB + 15;
        stateIndexA = step % 128;
        if (step % 2 == 0) {
            int step2 = opCounterA + 19;
            opCounterB = step2 % 128;
        }
    }

    /**
     * The delete body is built from tokenRef, tokenId and keyStatuses and serialized; buildRequest
     * wraps that JSON in a CmsDRequest, which is serialized again before sending. Each catch
     * reports STATE_EXPIRED through reportError and returns, unless the reflective detail lookup
     * for a CryptoException itself fails.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final void consume() {
        try {
            DeleteTokenRequest deleteTokenRequest = new DeleteTokenRequest(this.tokenRef, this.tokenId, this.keyStatuses);
            ComponentHolder.getComponent();
            // Calls the superclass methods directly, so the counter-driven branches in this
            // class's buildRequest and sendRequest overrides are skipped.
            super.sendRequest(super.buildRequest(deleteTokenRequest.buildAsJson()).buildAsJson());
        } catch (SessionException spe) {
            String message = decryptString(decryptChars(new char[]{}).intern()).intern();
            String detail = decryptString(decryptChars(new char[]{}).intern()).intern();
            reportError(StateCode.STATE_EXPIRED, message, detail, spe);
            return;
        } catch (GeneralSecurityException gse) {
            String message2 = decryptString(decryptChars(new char[]{}).intern()).intern();
            String detail2 = decryptString(decryptChars(new char[]{}).intern()).intern();
            reportError(StateCode.STATE_EXPIRED, message2, detail2, gse);
            return;
        } catch (CryptoException cpe) {
            // For a CryptoException the message comes from its context and the detail from a
            // no-argument Throwable method looked up reflectively by the name decodeBytes returns
            // for arguments 0, 0 and 0.
            int reason = StateCode.STATE_EXPIRED;
            String message3 = cpe.getContext();
            String detail3;
            try {
                Method method = Throwable.class.getMethod(decodeBytes((short) 0, 0, 0), new Class[0]);
                detail3 = (String) method.invoke(cpe, new Object[0]);
            } catch (Throwable failure) {
                // Method.invoke wraps errors raised inside the target in
                // InvocationTargetException, so a non-null cause is the real failure and is
                // rethrown unchecked; a lookup failure such as NoSuchMethodException has no cause
                // and is rethrown itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                int step = opCounterB + 35;
                opCounterA = step % 128;
                if (step % 2 != 0) {
                    int crash = 73 / 0;
                }
                throw sneakyThrow(failure);
            }
            // Reached only when the reflective call returned; detail3 holds its result cast to
            // String.
            reportError(reason, message3, detail3, cpe);
            int step = stateIndexB + 31;
            stateIndexA = step % 128;
            if (step % 2 == 0) {
                int step2 = opCounterA + 29;
                opCounterB = step2 % 128;
            }
            return;
        }
        // After a successful send the remaining lines only move the counters; both early returns
        // and the fall-through end the call with the same outcome.
        int step = opCounterB + 105;
        opCounterA = step % 128;
        if (step % 2 == 0) {
            int step2 = stateIndexA + 13;
            stateIndexB = step2 % 128;
            if (step2 % 2 != 0) {
                return;
            }
        } else {
            int step2 = stateIndexA * 126;
            stateIndexB = step2 + 973;
            if (step2 % 3 != 0) {
                return;
            }
        }
        step = opCounterA + 113;
        opCounterB = step % 128;
    }

    /**
     * Picks a warning by the superclass's status code: FLAG_COMPLETED is checked first, then
     * FLAG_FAILED, each logging its own fixed strings and returning; any other status sets the
     * count to 5, logs a third warning and marks the result STATE_EXPIRED.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final void reset() {
        int step = opCounterA + 69;
        opCounterB = step % 128;
        if (super.getStatusCode() == SessionFlags.FLAG_COMPLETED) {
            int step2 = stateIndexB + 69;
            stateIndexA = step2 % 128;
            String cause = decryptString(decryptChars(new char[]{}).intern()).intern();
            String detail = decryptString(decryptChars(new char[]{}).intern()).intern();
            this.session.logKeyWarning(this, this.tokenId, cause, detail, null);
            return;
        }
        // Each branch logs one warning; they differ only in whether opCounterA is advanced before
        // or after the log call.
        if (super.getStatusCode() == SessionFlags.FLAG_FAILED) {
            int step2 = stateIndexB + 59;
            stateIndexA = step2 % 128;
            if (step2 % 2 != 0) {
                String cause = decryptString(decryptChars(new char[]{}).intern()).intern();
                String detail = decryptString(decryptChars(new char[]{}).intern()).intern();
                this.session.logKeyWarning(this, this.tokenId, cause, detail, null);
                int step3 = opCounterB + 43;
                opCounterA = step3 % 128;
            } else {
                int step3 = opCounterB + 61;
                opCounterA = step3 % 128;
                String cause = decryptString(decryptChars(new char[]{}).intern()).intern();
                String detail = decryptString(decryptChars(new char[]{}).intern()).intern();
                this.session.logKeyWarning(this, this.tokenId, cause, detail, null);
            }
            return;
        }
        int step2 = opCounterA + 115;
        opCounterB = step2 % 128;
        // Only this path changes state: count 5 is set before logging and resultCode is set to
        // STATE_EXPIRED after it, so the log call still receives the earlier result code.
        super.setCount(5);
        String cause2 = decryptString(decryptChars(new char[]{}).intern()).intern();
        String detail2 = decryptString(decryptChars(new char[]{}).intern()).intern();
        this.session.logKeyWarning(this, this.tokenId, cause2, detail2, null);
        this.resultCode = StateCode.STATE_EXPIRED;
    }

    /**
     * Always returns SessionContext.ACTIVE; the branch only picks which counter is advanced.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.cmsd.AbstractRemoteRequest
    public final SessionContext getKeyDetails() {
        int step = opCounterA + 59;
        opCounterB = step % 128;
        step = stateIndexB + 63;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            int step2 = opCounterA + 3;
            opCounterB = step2 % 128;
        } else {
            int step2 = opCounterB + 21;
            opCounterA = step2 % 128;
        }
        return SessionContext.ACTIVE;
    }

    /**
     * Two operations are equal when their token ids match ignoring case; label, key statuses and
     * superclass state are not compared, and any object that is not a DeleteTokenOperation,
     * including null, is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        int step = stateIndexB + 47;
        stateIndexA = step % 128;
        if (step % 2 == 0) {
            int step2 = opCounterB + 5;
            opCounterA = step2 % 128;
        }
        if (!(obj instanceof DeleteTokenOperation)) {
            return false;
        }
        step = stateIndexB + 35;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            int step2 = opCounterB + 15;
            opCounterA = step2 % 128;
        }
        return ((DeleteTokenOperation) obj).tokenId.equalsIgnoreCase(this.tokenId);
    }

    // Decodes an obfuscated string: the first char is the key, the rest is xor-encoded
    private static String decryptString(String s) {
        Object source = s;
        int step = opCounterB + 73;
        opCounterA = step % 128;
        if (step % 2 != 0) {
            int crash = 91 / 0;
        }
        // A non-null s is converted to a char array on both branches, which differ only in counter
        // updates.
        if (s != null) {
            int step2 = stateIndexA + 83;
            stateIndexB = step2 % 128;
            if (step2 % 2 == 0) {
                int step3 = opCounterA + 21;
                opCounterB = step3 % 128;
                source = s.toCharArray();
                if (step3 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            } else {
                source = s.toCharArray();
            }
            step2 = stateIndexA + 17;
            stateIndexB = step2 % 128;
        }
        char[] value = (char[]) source;
        char key = value[0];
        // The key char is not copied into the output, so the result is one char shorter than the
        // input.
        char[] resultValue = new char[value.length - 1];
        int resultIndex = 1;
        while (true) {
            boolean done;
            // While resultIndex is below the length done stays false, so each position is written
            // before the string is built.
            if (resultIndex < value.length) {
                int step2 = opCounterA + 37;
                opCounterB = step2 % 128;
                done = false;
            } else {
                int step2 = opCounterB + 87;
                opCounterA = step2 % 128;
                done = step2 % 2 == 0;
            }
            if (done) {
                String valString = new String(resultValue);
                int step2 = stateIndexA + 87;
                stateIndexB = step2 % 128;
                return valString;
            }
            // Output char i-1 is input char i XORed with i times the key and with xorKey; the
            // expression is computed as a long and the char cast keeps the low 16 bits, so the
            // same input char decodes differently at each position.
            resultValue[resultIndex - 1] = (char) (value[resultIndex] ^ resultIndex * key ^ xorKey);
            resultIndex++;
        }
    }

    // Deciphers the input two chars at a time; the first output char holds the length
    private static String decryptChars(char[] input) {
        // The branch taken here sets where decoding starts, index 0 or 1, and the size of the work
        // array, of which only the first two slots are used.
        int step = opCounterA + 105;
        opCounterB = step % 128;
        char[] crypto;
        int counter;
        char[] array;
        if (step % 2 == 0) {
            crypto = new char[input.length];
            counter = 1;
            array = new char[5];
        } else {
            crypto = new char[input.length];
            counter = 0;
            array = new char[2];
        }
        // Each step reads input[counter + 1], so the chars from the start index to the end must
        // come in complete pairs.
        while (counter < input.length) {
            array[0] = input[counter];
            array[1] = input[counter + 1];
            // The key chars go to CipherUtil.decryptPair in the order C, A, D, B, which differs
            // from their declaration order; keep it as written when editing.
            CipherUtil.decryptPair(array, keyCharC, keyCharA, keyCharD, keyCharB);
            crypto[counter] = array[0];
            crypto[counter + 1] = array[1];
            counter += 2;
        }
        // The first decoded char is read as a count and the string is built from the chars after
        // it, so decoded chars beyond that count are dropped.
        char len = crypto[0];
        String val = new String(crypto, 1, len);
        step = opCounterB + 89;
        opCounterA = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return val;
    }

    // Builds a string from the running sum of the encoded bytes
    private static String decodeBytes(short beg, int len, int end) {
        // key starts at -1 so the first increment writes result[0]. With the arguments consume
        // uses, 0, 0 and 0, the result is 10 bytes long, its first byte is 103 and reading of data
        // begins at index 4.
        int key = -1;
        int length = len * 3 + 10;
        byte[] data = encodedData;
        int pos = 4 - end * 2;
        int index = beg * 2 + 103;
        byte[] result = new byte[length];
        int resIndex = length - 1;
        // When data is null the first step is taken here without reading the table: pos moves on
        // by one and index gains resIndex - 7.
        if (data == null) {
            int step = stateIndexB + 25;
            stateIndexA = step % 128;
            if (step % 2 == 0) {
                int step2 = opCounterA + 25;
                opCounterB = step2 % 128;
            }
            pos++;
            index = resIndex + index - 7;
            step = stateIndexA + 89;
            stateIndexB = step % 128;
        } else {
            int step = opCounterB + 123;
            opCounterA = step % 128;
        }
        // Each pass stores the low 8 bits of index, stops after the byte at resIndex is written,
        // and otherwise adds the next table byte minus 7, so each output byte depends on all bytes
        // read before it.
        while (true) {
            key++;
            result[key] = (byte) index;
            if (key == resIndex) {
                // The high-byte constructor sets each char's upper 8 bits to 0, so each stored
                // byte b becomes the char b & 0xff.
                return new String(result, 0);
            }
            int step = opCounterB + 51;
            opCounterA = step % 128;
            byte b = data[pos];
            pos++;
            index = index + b - 7;
            step = stateIndexA + 89;
            stateIndexB = step % 128;
        }
    }

    /**
     * Called once from the static initializer after the counters are seeded; it advances
     * opCounterB before xorKey is set.
     */
    static void initKey() {
        int step = opCounterA + 113;
        opCounterB = step % 128;
        xorKey = -1469008206180808728L;
        if (step % 2 == 0) {
            int crash = 98 / 0;
        }
    }

    /**
     * Assigns the four key chars used by decryptChars; it reads no other field, so its place in
     * the static block only has to precede the first decoding call.
     */
    static void initKeyChars() {
        keyCharA = (char) 49418;
        keyCharB = (char) 11041;
        keyCharD = (char) 58485;
        keyCharC = (char) 13327;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site as an unchecked type such as RuntimeException, so a
        // checked throwable passes the compiler; the method never returns, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
