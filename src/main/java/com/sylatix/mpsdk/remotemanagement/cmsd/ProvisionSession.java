/*
 * Provisions a card profile for the current token over the remote-management channel. consume()
 * builds a ProvisionRequest from the token reference and key value, wraps and sends it through the
 * base class, decryptResponse parses the reply as a ProvisionResponse, and handleResponse turns
 * its ICC key encryption key and card profile into an MchipCardProfile handed to the event logger.
 * Failures go through reportError, which stores the message, sets the count to 4 and logs.
 * Messages come at run time from decode over static tables filled by the static initializer, and
 * some method names are resolved reflectively from bytes built by decodeBytes.
 */
package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrivateBytes;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.componentinterface.session2.SessionException;
import com.sylatix.mpsdk.componentinterface.session2.SessionContext;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.constants.SessionFlags;
import com.sylatix.mpsdk.remotemanagement.constants.StateCode;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.profile.DomainProfileBuilder;
import com.sylatix.mpsdk.remotemanagement.json.request.ProvisionRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.ProvisionResponse;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionResult;
import com.sylatix.mpsdk.session.store.ComponentHolder;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.security.GeneralSecurityException;

public class ProvisionSession extends AbstractRemoteRequest {

    /**
     * Set once in the constructor from a decoded prefix followed by this class's fully qualified
     * name.
     */
    private final EncodedLabel cardKeyRef;
    /**
     * When non-null, holding a result and ready, consume hands it to resultHandler before sending
     * the new request.
     */
    private SessionResult profileSource;
    /**
     * The token unique reference read from the remote session's manager at construction; it keys
     * both the request and every log entry.
     */
    private String tokenReference;

    private static char[] stringTable;
    private static long xorKey;
    private static final byte[] byteTable;

    static {
        // Fills stringTable and xorKey, which decode reads, before byteTable is assigned.
        initTables();
        byteTable = new byte[]{};
    }

    public ProvisionSession(String sessionToken,
                            SessionProvider cryptoProvider,
                            TokenManager tokenManager,
                            RemoteSession remoteSession,
                            KeyContext keyContext,
                            KeyEventLogger store,
                            SessionState kds,
                            KeyCounters otk,
                            SessionResult profile) {
        super(sessionToken,
                cryptoProvider,
                tokenManager,
                remoteSession,
                keyContext,
                store,
                kds,
                otk);
        // Any Throwable raised here, checked ones from reflection included, is rethrown unchecked
        // through sneakyThrow, so the constructor declares no exceptions.
        try {
            final StringBuilder builder = new StringBuilder(decode('\uc713', 0, 20).intern())
                    .append(ProvisionSession.class.getName());
            final String label;
            // resolves the method by its encoded name and invokes it on the builder
            try {
                final Class<Object> type = Object.class;
                // The same byte serves as seed, length and offset for decodeBytes, which yields
                // the name of the no-argument method invoked on the builder.
                final byte b = (byte) (byteTable[4] + 1);
                label = (String) type.getMethod(decodeBytes(b, b, b), (Class<?>[]) null).invoke(builder, (Object[]) null);
            } catch (Throwable e) {
                // Reflective invocation wraps the target's exception, so the cause, when present,
                // is rethrown instead of the wrapper.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.cardKeyRef = EncodedLabel.getOrCreate(label);
            this.profileSource = profile;
            this.tokenReference = remoteSession.getManager().getSession().getTokenUniqueReference();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    final String getSessionToken() {
        // Returns a fixed decoded 25-character string read from offset 20, not the token passed to
        // the constructor.
        return decode('\0', 20, 25).intern();
    }

    @Override
    public final void setCount(int i) {
        super.setCount(i);
    }

    @Override
    public final int getRetryCount() {
        return super.getRetryCount();
    }

    @Override
    public final String getKeyId() {
        return super.getKeyId();
    }

    @Override
    public final int getLimit() {
        return super.getLimit();
    }

    @Override
    public final String getKeyValue() {
        return super.getKeyValue();
    }

    @Override
    public boolean equals(Object other) {
        return false;
    }

    @Override
    public final int getStatusCode() {
        return super.getStatusCode();
    }

    @Override
    public final int getRemaining() {
        return super.getRemaining();
    }

    @Override
    public final String getLabel() {
        return super.getLabel();
    }

    @Override
    public final void markUsed(int size) {
        super.markUsed(size);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    /**
     * Chooses by status code: ACTION_RESET only logs, ACTION_DISABLE only logs, and any other code
     * also sets the count to 5 and the result code to STATE_EXPIRED; all three branches share the
     * same 8-character decoded title.
     */
    @Override
    public final void reset() {
        if (super.getStatusCode() == ActionCode.ACTION_RESET) {
            eventLogger.logError(tokenReference, decode('\u2be8', 170, 8).intern(), decode('\0', 178, 37).intern(), null);
        } else if (super.getStatusCode() != ActionCode.ACTION_DISABLE) {
            super.setCount(5);
            eventLogger.logError(tokenReference, decode('\u2be8', 170, 8).intern(), decode('\ue635', 232, 71).intern(), null);
            resultCode = StateCode.STATE_EXPIRED;
        } else {
            eventLogger.logError(tokenReference, decode('\u2be8', 170, 8).intern(), decode('\u139a', 215, 17).intern(), null);
        }
    }

    @Override
    final void handleResponse(final CmsDBaseResponse response) {
        // The cast relies on decryptResponse, which always builds a ProvisionResponse.
        final ProvisionResponse casted = (ProvisionResponse) response;

        // reports the error but still goes on with the provisioning
        if (!keySource.isActive()) {
            reportError(StateCode.STATE_EXPIRED, decode('\0', 303, 36).intern(), decode('\uaf5b', 339, 19).intern(), null);
        }

        // read the ICC key encryption key from the response
        final PrivateBytes accountKey;
        final String keyHex;
        try {
            keyHex = casted.getIccKek();
            // A null or whitespace-only hex string, such as "  ", yields a null key that is still
            // passed on to the profile builder.
            accountKey = keyHex != null && !keyHex.trim().isEmpty() ?
                    new PrivateBytes(ByteBuffer2.ofHex(keyHex).getBytes()) :
                    null;
        } catch (GeneralSecurityException gse) {
            reportError(StateCode.STATE_EXPIRED, decode('\0', 358, 29).intern(), decode('\ue17b', 108, 27).intern(), gse);
            // Stops here so no profile is built from a key that failed to parse.
            return;
        }

        // convert the card profile
        try {
            // The modulus comes from the key source's marker and is used with the account key when
            // the profile is built.
            final ModulusBytes modulusBytes = keySource.getMarker().getModulus();
            final MchipCardProfile profile = DomainProfileBuilder.build(
                    casted.getCardProfile(),
                    accountKey,
                    modulusBytes,
                    cryptoProvider);
            // Reached only after the profile was built, so count 3 and FLAG_PENDING mark a
            // successful provisioning before the profile goes to the logger.
            super.setCount(3);
            retries = SessionFlags.FLAG_PENDING;
            eventLogger.logEvent(profile, tokenReference);
        } catch (GeneralSecurityException gse) {
            // Uses the same decoded message pair as a key parse failure, so the two cases log
            // alike.
            reportError(StateCode.STATE_EXPIRED, decode('\0', 358, 29).intern(), decode('\ue17b', 108, 27).intern(), gse);
        }
    }

    /**
     * The count becomes 4 for every code, but logging happens only for STATE_EXPIRED; every caller
     * in this class passes STATE_EXPIRED, so each reported error is logged.
     */
    @Override
    final void reportError(int code, String message, String sanitizedMessage, Exception e) {
        responseMessage = message;
        super.setCount(4);
        resultCode = code;
        if (resultCode == StateCode.STATE_EXPIRED) {
            eventLogger.logError(tokenReference, message, sanitizedMessage, e);
        }
    }

    @Override
    public final void sendRequest(String request) {
        super.sendRequest(request);
    }

    @Override
    public final SessionContext getKeyDetails() {
        // Returns the shared default context whatever the session state.
        return SessionContext.DEFAULT;
    }

    @Override
    public final CmsDRequest buildRequest(String json) {
        return super.buildRequest(json);
    }

    // parses the response bytes into a provisioning response
    @Override
    final CmsDBaseResponse decryptResponse(final byte[] response) {
        return ProvisionResponse.valueOf(response);
    }

    /**
     * Processes any ready pending profile, then builds the provision request, wraps it through
     * buildRequest, serializes the wrapper and sends it; each failure type maps to its own decoded
     * message pair.
     */
    @Override
    public final void consume() {
        try {
            try {
                if (profileSource != null
                        && profileSource.getResult() != null
                        && profileSource.isReady()) {
                    resultHandler.process(profileSource);
                }
                final ProvisionRequest request = new ProvisionRequest(tokenReference, super.getKeyValue());
                ComponentHolder.getComponent();
                final String main = super.buildRequest(request.buildAsJson()).buildAsJson();
                super.sendRequest(main);
            } catch (SessionException sce) {
                reportError(StateCode.STATE_EXPIRED, decode('\0', 45, 23).intern(), decode('\uc9c0', 68, 40).intern(), sce);
            } catch (GeneralSecurityException gse) {
                reportError(StateCode.STATE_EXPIRED, decode('\ue17b', 108, 27).intern(), decode('\0', 135, 35).intern(), gse);
            } catch (CryptoException ce) {
                // Unlike the other cases, the message is the exception's own context and the
                // sanitized text comes from a method invoked reflectively on the exception.
                final int code = StateCode.STATE_EXPIRED;
                final String context = ce.getContext();
                final String message;
                // resolves the method by its encoded name and invokes it on the exception
                try {
                    final Class<Throwable> type = Throwable.class;
                    // The seed here is the negated table byte, where the constructor adds one, so
                    // a different method name is produced.
                    final byte b = (byte) -byteTable[4];
                    message = (String) type.getMethod(decodeBytes(b, b, b), (Class<?>[]) null).invoke(ce, (Object[]) null);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                reportError(code, context, message, ce);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Output char i is table[offset + i] XOR (i * xorKey) XOR key; the product is computed as a
     * long and only its low 16 bits survive the char cast. For i = 0 and key '\0' the table char
     * passes through unchanged. offset + length must not exceed the table length.
     */
    private static String decode(final char key, final int offset, final int length) {
        final char[] buffer = new char[length];
        int i = 0;
        while (i < length) {
            buffer[i] = (char) (stringTable[offset + i] ^ i * xorKey ^ key);
            i++;
        }
        return new String(buffer);
    }

    /**
     * Produces length * 2 + 8 bytes: the first is 116 - offset * 13 and each next one is the
     * previous minus the current table increment minus 3, reading increments from index 13 - seed
     * * 9 onward. For length 1 and offset 0 that is 10 bytes starting at 116.
     */
    private static String decodeBytes(final byte seed, final short length, final short offset) {
        int value = 116 - offset * 13;
        int j = 0;
        final int size = length * 2 + 8;
        final byte[] array = byteTable;
        int k = 13 - seed * 9;
        final byte[] index = new byte[size];
        final int last = size - 1;
        int increment;

        if (array != null) {
            index[j] = (byte) value;
            if (j == last) {
                // The hibyte-0 String constructor maps each byte to a char whose high byte is
                // zero.
                return new String(index, 0);
            }
            j++;
            increment = array[k];
        } else {
            increment = last;
        }

        // Writes one byte per pass and exits once the last index is filled, reading the next
        // increment only when another byte follows.
        while (true) {
            k++;
            value = value - increment - 3;
            index[j] = (byte) value;
            if (j == last) {
                break;
            }
            j++;
            increment = array[k];
        }

        return new String(index, 0);
    }

    /**
     * Package-private and callable again, in which case it refills both decode inputs.
     */
    static void initTables() {
        stringTable = new char[]{};
        xorKey = 4849035176984680641L;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
