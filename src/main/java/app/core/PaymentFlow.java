/*
 * Starts a card request: it logs progress, sets up the settings store, then hands four
 * caller-supplied buffers to a RemoteConfig and asks it to load settings. Two anonymous callbacks
 * attached to the RemoteConfig route entry messages to the caller's onError and error codes to
 * onResult as an ApiError. Any exception during setup or loading is wrapped in a
 * CreditCardException, whose ApiError goes to onResult instead. Every log text and format string
 * is rebuilt at runtime by one of three private static decoders from the static tables declared at
 * the end of the class.
 */
package app.core;

import android.content.Context;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class PaymentFlow {
    /**
     * Initialises the settings store and logs the token it reports.
     */
    private void sendReport(Context context) {
        // The store is set up before fetchToken is read, and the number 11267 here is the same one
        // appended to the log line below.
        SettingsStore.initInstance(context, 11267, decodeString(64, '\u4e69', 0), Phase.IS_DEBUG);
        HceHelper.logWarning(
                decodeString(13, '\0', 64),
                decodeString(12, '\u594d', 77),
                decodeString(13, '\0', 89) + SettingsStore.fetchToken()
                        + decodeString(6, '\0', 102) + 11267
        );
    }

    public void startCardRequest(Context context, final StringBuffer requestBuffer, final StringBuffer logBuffer, final StringBuffer responseBuffer, final StringBuffer payloadBuffer, final ResultListener7 listener) {
        String tag = decodeString(11, '\u8c9f', 108);
        // Final so the error callback and the catch block both attach the same detail to the
        // ApiError they report.
        final ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decodeString(13, '\0', 64), tag);
        try {
            HceHelper.logWarning(decodeString(13, '\0', 64), tag, decodeString(13, '\0', 119));
            // Runs before any listener or RemoteConfig exists, so a failure here reaches the catch
            // block and is reported through onResult.
            sendReport(context);
            HceHelper.logWarning(decodeString(13, '\0', 64), tag, decodeString(7, '\0', 132));
            // Entry callbacks log a prefixed copy of the message but pass the caller the
            // unprefixed message through onError, not onResult.
            EntryListener store = new EntryListener() {

                @Override
                public void onEntry(String message, Entry entry) {
                    String message2 = decodeEntryString(new char[]{}) + message;
                    HceHelper.logWarning(decodeEntryString(new char[]{}), decodeEntryString(new char[]{}), message2);
                    listener.onError(message);
                }

            };
            ErrorListener sink = new ErrorListener() {
                @Override
                public void onError(int code, String message) {
                    String message2 = String.format(decodeErrorString((byte) -51, -143664327, (short) -88, -667256831, -91), code, message);
                    HceHelper.logWarning(decodeErrorString((byte) 32, -143664326, (short) 10, -667256810, -100),
                            decodeErrorString((byte) -79, -143664311, (short) -53, -667256798, -102), message2);
                    // Every error from the sink is reported under the fixed code 506; the numeric
                    // code from RemoteConfig survives only inside the formatted text.
                    listener.onResult(new ApiError(errorDetail, 506, message,
                            String.format(decodeErrorString((byte) 109, -143664373, (short) -126, -667256788, -111), code)));
                }
            };
            // The store and sink are attached before loadSettings is called, so callbacks raised
            // during loading can reach them.
            new RemoteConfig(context, requestBuffer, logBuffer, responseBuffer, payloadBuffer)
                    .withStore(store).withSink(sink).loadSettings(decodeString(7, '\0', 139));
        } catch (Exception e) {
            CreditCardException cardException = CreditCardException.wrap(e, errorDetail, decodeString(2, '\u4d11', 146));
            HceHelper.logError(decodeString(13, '\0', 64), tag, decodeString(17, '\0', 148) + cardException.getErrorMessage());
            listener.onResult(cardException.getApiError());
        }
    }

    private static long keyStep = 8070541022281349529L;
    private static char[] keyTable = {};

    private static long entryKey = -4626878063235777634L;

    private static short[] errorShortTable;
    private static int errorOffset = 667256831;
    private static byte[] errorByteTable = {};
    private static int errorBase = 113;
    private static int errorCharBase = 143664410;

    // Decodes a string constant stored in keyTable.
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table entry XORed with keyStep times its position and with the key;
            // calls use adjacent slices, for example 13 chars from offset 64, then 12 from offset
            // 77.
            result[i] = (char) (((keyTable[offset + i]) ^ (keyStep * i)) ^ key);
        }
        return new String(result).intern();
    }

    // Decodes a string constant; the first four decoded chars only serve as the key for the rest.
    private static String decodeEntryString(char[] data) {
        char[] chars = StringCipher.decode(entryKey, data);
        for (int i = 4; i < chars.length; i++) {
            // Positions 0 to 3 are the key; for example, position 6 is XORed with char 2 and with
            // 2 times entryKey.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * entryKey);
        }
        return new String(chars, 4, chars.length - 4).intern();
    }

    // Decodes a string constant from the error tables; a length of -1 means the length is stored in the table.
    private static String decodeErrorString(byte mask, int first, short shift, int index, int lengthKey) {
        StringBuilder builder = new StringBuilder();
        // For example, lengthKey -91 gives 113 - 91 = 22 chars.
        int length = errorBase + lengthKey;
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (errorByteTable != null) {
                length = (byte) (errorByteTable[errorOffset + index] + errorBase);
            } else {
                length = (short) (errorShortTable[errorOffset + index] + errorBase);
            }
        }
        if (length > 0) {
            // errorOffset cancels the large negative index: with index -667256831 and length 22,
            // position starts at 20 and is read downward.
            int position = index + length - 2 + errorOffset + (lengthInTable ? 1 : 0);
            char c = (char) (errorCharBase + first);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                if (errorByteTable != null) {
                    // Each char after the first is the previous char plus the masked, shifted
                    // table value, so each char depends on all earlier ones.
                    c = (char) (((byte) (errorByteTable[position--] + shift) ^ mask) + c);
                } else {
                    c = (char) (((short) (errorShortTable[position--] + shift) ^ mask) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString().intern();
    }

}
