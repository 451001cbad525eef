/*
 * Adapts either an A0111101 record or a Transaction payload to the CardEntry interface. Each
 * constructor fills one of the two fields and leaves the other null. Most getters check cardInfo
 * first, so an instance built from A0111101 answers from that object, and one built from a
 * Transaction answers from its public fields. Date patterns, a time zone id and a report event
 * name are built at runtime by the static decode helpers, which depend on the keys and byte table
 * set in the static initializer.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.A0001001.A0001001.A1001011;
import com.sylatix.mpsdk.componentinterface.A0110100.A0111101;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

import app.core.CharTransform;
import app.core.StringCipher;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.Transaction;

import tw.com.norvato.lib.token.utils.HexCodec;
public final class MdesCardInfo implements CardEntry {
    private static long cipherKey;

    private static long transformKey;

    private static final byte[] encodedBytes;

    static {
        // The keys must be assigned before any decode helper runs, because decryptText and
        // decryptChars mix them into every output char.
        initKeyA();
        initKeyB();
        encodedBytes = new byte[]
                {
                };
    }

    static void initKeyA() {
        cipherKey = 7429994248041081339L;
    }

    static void initKeyB() {
        transformKey = -8283572226762776629L;
    }

    private A0111101 cardInfo = null;
    Transaction cardData = null;

    /**
     * The decoded text and the hex string are computed and then discarded, so only the cardInfo
     * assignment affects later getters.
     */
    MdesCardInfo(A0111101 cardInfo) {
        this.cardInfo = cardInfo;
        decryptText(decryptChars(new char[]{}).intern()).intern();
        HexCodec.encodeHex(cardInfo.A0000010());
    }

    MdesCardInfo(
          Transaction cardData) {
        this.cardData = cardData;
    }

    @Override
    public Kind getKind() {
        if (cardInfo != null) {
            return Kind.LOCAL;
        }
        if (cardData != null) {
            // Enum.valueOf throws IllegalArgumentException when the status text matches no Kind
            // constant name.
            return Kind.valueOf(cardData.status.toString());
        }
        return null;
    }

    @Override
    public Category getCategory() {
        if (cardInfo != null) {
            return null;
        }
        if (cardData == null) {
            return null;
        }
        return Category.valueOf(cardData.state.toString());
    }

    @Override
    public Currency getCurrency() {
        if (cardInfo != null) {
            // A zero value means no currency is known, so null is returned instead of a lookup.
            if (cardInfo.A0100001() == 0) {
                return null;
            }
            return A1001011.A0111011(cardInfo.A0100001());
        }
        if (cardData != null) {
            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // currency.
            return Currency.getInstance(cardData.currency);
        }
        return null;
    }

    @Override
    public State getState() {
        if (cardInfo == null) {
            return null;
        }

        // Codes 3 and 4 both map to CANCELLED, and any unlisted code, such as 0 or 5, falls
        // through to OTHER.
        switch (cardInfo.A1110011()) {
            case 1:
                return State.APPROVED;
            case 2:
                return State.DECLINED;
            case 3:
            case 4:
                return State.CANCELLED;
            case 6:
                return State.REFUNDED;
            default:
                return State.OTHER;
        }
    }

    @Override
    public long getTimestamp() {
        if (cardInfo != null) {
            return cardInfo.A1001011();
        }

        if (cardData != null) {
            // The first pattern is parsed in an explicitly set time zone, while the fallback
            // pattern below uses the default zone because none is set on it.
            SimpleDateFormat format = new SimpleDateFormat(decryptText(decryptChars(new char[]{}).intern()).intern(), Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone(decryptText(decryptChars(new char[]{}).intern()).intern()));
            try {
                return format.parse(cardData.date).getTime();
            } catch (ParseException e) {
                SimpleDateFormat altFormat = new SimpleDateFormat(decryptText(decryptChars(new char[]{}).intern()).intern(), Locale.ENGLISH);
                try {
                    return altFormat.parse(cardData.date).getTime();
                } catch (ParseException e1) {
                    // Invokes a method on the exception; class and method are resolved by name at runtime
                    try {
                        // The same table byte serves as both id and prefix, with one less as the
                        // suffix; the method-name call swaps this, using one less for id and
                        // prefix.
                        byte first = encodedBytes[16];
                        Class<?> type = Class.forName(decodeBytes(first, first, (byte) (first - 1)));
                        byte second = (byte) (encodedBytes[16] - 1);
                        type.getMethod(decodeBytes(second, second, encodedBytes[16]), (Class<?>[]) null).invoke(e1, (Object[]) null);
                    } catch (Throwable th) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when one exists.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw rethrow(th);
                        }
                        throw rethrow(cause);
                    }

                    ReportUtils.reportEvent(decryptText(decryptChars(new char[]{}).intern()).intern(), Log.getStackTraceString(e1));

                    // Zero is returned as the timestamp once neither pattern could parse the date
                    // and the failure has been reported.
                    return 0L;
                }
            }
        }

        return 0L;
    }

    @Override
    public double getAmount() {
        if (cardInfo != null) {
            // The raw amount is scaled using the currency from getCurrency, which may be null when
            // the currency code is zero.
            return A1001011.A0111100(cardInfo.A0011011(), getCurrency());
        }

        return cardData != null ? Double.valueOf(cardData.amount) : 0.0;
    }

    @Override
    public String getReferenceId() {
        if (cardInfo != null) {
            return "";
        }
        return cardData != null ? cardData.referenceId : null;
    }

    @Override
    public String getLabel() {
        if (cardInfo != null) {
            return "";
        }
        return cardData != null ? cardData.label : null;
    }

    @Override
    public String getDescription() {
        if (cardInfo != null) {
            return "";
        }
        return cardData != null ? cardData.description : null;
    }

    @Override
    public String getCardNumber() {
        // Unlike the other getters this ignores cardInfo, so an instance built from A0111101
        // always yields null here.
        return cardData != null ? cardData.cardNumber : null;
    }

    // Decodes an obfuscated string constant
    private static String decryptText(String encoded) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = CharTransform.transform(transformKey, data);

        // The first four chars act as a repeating mask and are dropped from the result, so the
        // transformed array needs at least four chars or the String constructor throws.
        int index = 4;
        while (index < decoded.length) {
            // Each char is also XORed with (index - 4) times the key, truncated to 16 bits, so
            // equal input chars at different positions decode differently.
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * transformKey);
            index++;
        }

        return new String(decoded, 4, decoded.length - 4);
    }

    // Decodes an obfuscated character array
    private static String decryptChars(char[] encoded) {
        char[] data = StringCipher.permute(cipherKey, encoded);

        int index = 4;
        while (index < data.length) {
            data[index] = (char) (data[index] ^ data[index % 4] ^ (index - 4) * cipherKey);
            index++;
        }

        return new String(data, 4, data.length - 4);
    }

    // Builds a string from running sums over the encoded byte table
    private static String decodeBytes(int id, int prefix, int suffix) {
        // The prefix sets the length, the suffix sets the first byte and the id sets the start
        // offset; for example prefix 1, suffix 2 and id 0 give 24 bytes starting at 118, reading
        // the table from offset 27.
        int length = prefix * 9 + 15;
        int loop = -1;
        int value = suffix * 6 + 106;
        byte[] data = encodedBytes;
        int off = 27 - id * 23;
        byte[] result = new byte[length];
        int end = length - 1;
        // Without a table the first byte comes from the offset and the length instead of from the
        // suffix.
        if (data == null) {
            value = off + end;
            off++;
        }
        while (true) {
            loop++;
            result[loop] = (byte) value;
            if (loop == end) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of its unsigned value.
                return new String(result, 0);
            }
            value += data[off];
            off++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
