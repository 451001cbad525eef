/*
 * Builds a fresh handler object for each remote management operation: credentials, session
 * preparation, replenishment, provisioning notice, session configuration and token deletion. Every
 * factory method hands over the collaborators stored at construction, plus a new token from
 * createTimestampToken. That token is the current time, formatted in a fixed zone and pattern,
 * followed by a per-instance running number. The zone id and the pattern are rebuilt on every call
 * by decryptChars and decodeString. Both of those rely on the static decodeKey, which the static
 * initializer sets before any instance exists.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.remotemanagement.cmsd.CmsDRemoteHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.DeleteTokenOperation;
import com.sylatix.mpsdk.remotemanagement.cmsd.NotifyProvisionHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.PreparedSessionHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.RemoteSessionHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.ReplenishOperation;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class SingleUseKeyManagerImpl implements RemoteSessionFactory {

    private TokenManager tokenManager = null;
    private final RemoteSession remoteSession;
    private final KeyContext settings;
    /**
     * Not final, but assigned only in the constructor, so every handler receives the same
     * reference.
     */
    private SessionState sessionState;
    private SessionProvider keyStore = null;
    private final KeyCounters counters;

    private final KeyEventLogger logger;

    /**
     * {@inheritDoc}
     */
    @Override
    public final RemoteSessionHandler getCredentials() {
        return new RemoteSessionHandler(createTimestampToken(), keyStore, tokenManager, remoteSession, settings, logger, sessionState, counters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final PreparedSessionHandler prepareSession(SessionResult sessionResult) {
        return new PreparedSessionHandler(createTimestampToken(), keyStore, tokenManager, remoteSession, settings, logger, sessionState, counters, sessionResult);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ReplenishOperation createKeySet(final String jobSetId, final SingleUseKeyStatus[] keys) {
        return new ReplenishOperation(createTimestampToken(), keyStore, tokenManager, remoteSession, settings, logger, sessionState, jobSetId, keys, counters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final NotifyProvisionHandler createSession(final RemoteSession remoteSession, String payload, String requestId) {
        // The remoteSession parameter shadows the field, so this handler gets the caller's session
        // rather than the one given at construction.
        return new NotifyProvisionHandler(createTimestampToken(), keyStore, tokenManager, remoteSession, settings, logger, sessionState, payload, requestId, counters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final CmsDRemoteHandler getSessionConfig() {
        return new CmsDRemoteHandler(createTimestampToken(), keyStore, tokenManager, remoteSession, settings, logger, sessionState, counters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DeleteTokenOperation createKeyStore(final String jobSetId, final SingleUseKeyStatus[] keys) {
        return new DeleteTokenOperation(createTimestampToken(), keyStore, tokenManager, remoteSession, settings, logger, sessionState, jobSetId, keys, counters);
    }

    // Formatted current time followed by the next sequence number
    private String createTimestampToken() {
        // A new Calendar and SimpleDateFormat are made per call, so concurrent calls share no
        // formatter state. Locale.US keeps the output independent of the device locale.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(decodeString(2, true, 3, decryptChars(new char[]{}).intern(), 119).intern()));
        final DateFormat dateFormat = new SimpleDateFormat(decodeString(5, true, 17, decryptChars(new char[]{}).intern(), 139).intern(), Locale.US);
        // incrementAndGet makes the number unique per call even across threads. The first token of
        // an instance ends in 1, the second in 2, and so on.
        return dateFormat.format(calendar.getTime()) + String.valueOf(sequence.incrementAndGet());
    }


    /**
     * running number appended to each timestamp token
     */
    private final AtomicLong sequence;

    /**
     * Stores the arguments as given, with no null checks. errorHandler becomes the logger passed
     * to every handler, and the sequence starts at zero.
     */
    public SingleUseKeyManagerImpl(final SessionProvider keyStore, final TokenManager tokenManager, final KeyEventLogger errorHandler, final RemoteSession remoteSession, final KeyContext settings, SessionState sessionState, final KeyCounters counters) {
        this.sequence = new AtomicLong();
        this.keyStore = keyStore;
        this.tokenManager = tokenManager;
        this.remoteSession = remoteSession;
        this.settings = settings;
        this.logger = errorHandler;
        this.sessionState = sessionState;
        this.counters =counters;
    }
    /**
     * Read by decryptChars and set only by initDecodeKey. Because the static block runs at class
     * load, the key is in place before any token is made.
     */
    private static long decodeKey;

    private static int cryptMask = 41;
    static {
        initDecodeKey();
    }


    /**
     * Works in three steps. First each char is shifted by key minus cryptMask. Then, if rotation
     * is positive, the array is rotated left by rotation. Last, if reverse is set, the order is
     * reversed. value must hold at least length chars. For example, with rotation 2 and length 5,
     * shifted chars "abcde" become "cdeab", then "baedc" after reversal.
     */
    private static String decodeString(int rotation, boolean reverse, int length, String value, int key) {
        char[] source = new char[length];
        final char[] pos = value != null ? value.toCharArray() : (char[]) null;

        for (int index = 0; index < length; index++) {
            // The cast to char keeps only the low 16 bits of the sum. With key 50 and cryptMask
            // 41, every char moves up by 9.
            source[index] = (char) (pos[index] + key - cryptMask);
        }

        if(rotation > 0) {
            char[] decoded = new char[length];
            System.arraycopy(source, 0, decoded, 0, length);
            // Copies the first rotation chars to the end. The next line moves the remaining length
            // minus rotation chars to the front.
            System.arraycopy(decoded, 0, source, length - rotation, rotation);
            System.arraycopy(decoded, rotation, source, 0, length - rotation);

        }

        if(reverse) {

            char[] decoded = new char[length];

            for (int index = 0; index < length; index++) {
                decoded[index] = source[length - index - 1];
            }

            source = decoded;

        }
        return new String(source);
    }

    /**
     * The first char is the per-string key and is not part of the output, so the result is one
     * char shorter than the input.
     */
    private static String decryptChars(char[] encoded) {

        final char key = encoded[0];
        final char[] restored = new char[encoded.length - 1];

        for(int index = 1; index < encoded.length; ++index) {
            final int pos = index - 1;
            final long step1 = encoded[index];
            final long step2 = index * key;
            final long step3 = step1 ^ step2;
            // Each char is XORed with its index times the key, then with decodeKey. The cast keeps
            // only the low 16 bits, so only the low bits of decodeKey matter.
            final char b = (char) (step3 ^ decodeKey);
            restored[pos] = b;
        }

        return new String(restored);
    }

    static void initDecodeKey() {

        decodeKey = -5170169592960247685L;

    }

}
