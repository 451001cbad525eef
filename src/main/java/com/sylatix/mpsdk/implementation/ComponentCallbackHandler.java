/*
 * Connects payment operation callbacks to a Listener and records outcomes through a
 * SingleUseKeyService. When a result carries one of the four logged options, and on every failure,
 * it builds a TransactionLogRecord from the session's key data and registers it, then closes and
 * clears the session before notifying the listener. Errors go straight to the listener and leave
 * the session alone. Static tables filled in the static initializer feed two private helpers that
 * turn encoded ints into strings; here they build the logger's name.
 */
package com.sylatix.mpsdk.implementation;

import app.core.BlockCipher;
import com.sylatix.crypto.TransactionContext;
import com.sylatix.mpsdk.api.Listener;
import com.sylatix.mpsdk.componentinterface.service.exception.FallbackException;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.callback.OperationCallback;
import com.sylatix.payment.core.model.Config;
import com.sylatix.payment.core.model.CryptoResult;

import java.io.UnsupportedEncodingException;

public class ComponentCallbackHandler implements OperationCallback {

    private static int[] lookupKey;
    private static boolean decodeChars;
    private static int charShift;
    private static boolean decodeBytes;
    private static char[] charTable;
    /**
     * The name is a decoded prefix followed by the fully qualified class name; this runs per
     * instance, after the static initializer has filled lookupKey and charTable.
     */
    private EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decodeString(null, null, 127,
            decryptLookup(6, new int[]{373336565, -1151278933, 2120690169, 2073955185}).intern()).intern())
            .append(ComponentCallbackHandler.class.getName()).toString());
    private SingleUseKeyService session;
    private Listener listener;

    public ComponentCallbackHandler(SingleUseKeyService single, Listener listener) {

        this.session = single;
        this.listener = listener;
    }

    /**
     * The result callback on a successful operation.
     *
     * @param context the transaction context of the action
     */
    @Override
    public void onResult(final TransactionContext context) {
        // only these options are recorded in the transaction log
        switch (context.getOptions()) {
            case LOGGED_PRIMARY:
            case LOGGED_SECONDARY:
            case LOGGED_TERTIARY:
            case LOGGED_QUATERNARY:
                // A FallbackException from building or registering the record is swallowed, so the
                // session is still closed and cleared and the listener is still told of success.
                try {
                    TransactionLogRecord buildRecord = new TransactionLogRecord(session.getKeyData(), context);
                    session.register(buildRecord);
                } catch (FallbackException ignored) {
                }
                break;
            default:
                break;
        }
        // Close then clear runs for every result, logged or not, before the listener receives the
        // session.
        session.close();
        session.clear();
        listener.onSuccess(session, context);
    }

    /**
     * The result callback on a failure.
     *
     * @param result    the result of the action being performed
     * @param exception is an exception containing information on the failure of the action
     */
    @Override
    public void onFailure(CryptoResult result, Exception exception) {
        try {
            // No context exists on failure, so null is passed, with the current time, zeros, the
            // fixed byte 6 and an empty payload.
            TransactionLogRecord buildRecord = new TransactionLogRecord(session.getKeyData(), null, System.currentTimeMillis(), 0L, 0, (byte) 6, new byte[0]);
            session.register(buildRecord);
        } catch (FallbackException ignored) {
        }
        session.close();
        session.clear();
        listener.onFailure(session, result, exception);
    }

    /**
     * The error callback.
     *
     * @param exception the exception raised
     */
    @Override
    public void onError(final Exception exception) {
        // Unlike the other two callbacks, nothing is logged and the session is neither closed nor
        // cleared.
        listener.onError(session, exception);
    }

    static {
        // Must run before any decryptLookup call, because decryptLookup clones lookupKey.
        initLookupKey();
        decodeChars = true;
        charShift = 19;
        decodeBytes = true;
        charTable = new char[]{'f', 'W', '^', '3', '\u008f'};
    }

    /**
     * Text is turned into bytes using a charset name from decryptLookup; since decodeBytes is
     * true, the bytes branch is the one taken, and output position i reads input unit length-1-i,
     * shifts it by offset, indexes charTable and subtracts charShift.
     */
    private static String decodeString(String chars, int[] codes, int offset, String text) {
        byte[] bytes = null;
        if (text != null) {
            try {
                bytes = text.getBytes(decryptLookup(10,
                        new int[]{-660200695, 2021257286, 987126074, -1928111338, -519550506, 721083167})
                        .intern());
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        char[] charInput = null;
        if (chars != null) {
            charInput = chars.toCharArray();
        }
        char[] table = charTable;
        int shift = charShift;
        // each input unit indexes the table in reverse order
        if (decodeBytes) {
            // Requires non-null text, since bytes is otherwise null and this throws
            // NullPointerException.
            int length = bytes.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(result);
        }
        // Reached only when decodeBytes is false; the char and int branches subtract offset
        // instead of adding it.
        if (decodeChars) {
            int length = charInput.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[charInput[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
        int length = codes.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
        }
        return new String(result);
    }

    /**
     * Reads data two ints at a time, splitting each into its high and low 16 bits, decrypts that
     * four-char block and copies it out; data.length must be even or data[index + 1] goes out of
     * bounds. For example, four ints yield eight chars, and a length of 6 keeps the first six.
     */
    private static String decryptLookup(int length, int[] data) {
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        // Working on a copy means any change decrypt makes to the key array leaves lookupKey
        // untouched for later calls.
        int[] key = lookupKey.clone();
        int index = 0;
        while (index < data.length) {
            // each pair of ints holds four chars
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.decrypt(block, key, false);
            result[index << 1] = block[0];
            result[(index << 1) + 1] = block[1];
            result[(index << 1) + 2] = block[2];
            result[(index << 1) + 3] = block[3];
            index += 2;
        }
        return new String(result, 0, length);
    }

    static void initLookupKey() {
        lookupKey = new int[]{-882015642, -1716849285, -859771468, -804442319, 2064095354, -1289603394, 276036868, -111269813,
                -1956935089, -1111735957, -1234266162, -1288706131, -1477531537, -1492163571, -668454901, -358780162,
                -1241044964, -1268722473};
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause; it never
     * returns, and the return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
