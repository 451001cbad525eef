/*
 * Builds an eligibility request that carries the eligibility receipt, the CVC, an optional
 * terms-and-conditions asset ID and cobranded decision, and an acceptance timestamp the
 * constructor fills in. The static initializer loads key material, then builds one shared date
 * formatter whose pattern is decoded by decodeCipher followed by decodeString. Each constructor
 * call reads the time from CertificateClock, resets the shared formatter's time zone to another
 * decoded name, and formats the time into the timestamp. The static cursor counters are shared by
 * the initializer and both decode methods, and their parities pick which branches run.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.core.CharCipher;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.utils.clock.CertificateClock;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.TimedValue;

public final class EligibilityRequest extends ProtocolHeader {

    /**
     * Substitution table that decodeCipher indexes with CharCipher offsets; initKeys sets it.
     */
    private static char[] keyChars;

    private static char keyChar;

    /**
     * XOR key for decodeString; the (char) cast there keeps only its low 16 bits in effect.
     */
    private static long keyLong;

    /**
     * Each update takes a sum mod 128, so every cursor stays in 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    private static int cursorC;
    private static int cursorD;

    /**
     * Static, so every instance shares one formatter and the time zone set by the latest
     * constructor call.
     */
    private static final SimpleDateFormat timestampFormat;

    @FieldName(name = "eligibilityReceipt")
    @NotNull
    public TimedValue eligibilityReceipt;

    @FieldName(name = "termsAndConditionsAssetId")
    public String termsAndConditionsAssetId;

    @FieldName(name = "cvc")
    @NotNull
    public String cvc;

    @FieldName(name = "cobrandedCardDecision")
    public String cobrandedCardDecision;

    @FieldName(name = "termsAndConditionsAcceptedTimeStamp")
    @NotNull
    public String termsAndConditionsAcceptedTimeStamp;

    static {
        cursorA = 0;
        cursorB = 1;
        // Must run before the formatter is built, because decodeCipher reads keyChars and keyChar.
        initKeys();
        cursorC = 0;
        cursorD = 1;
        // Must run before the formatter is built, because decodeString XORs with keyLong.
        initSeed();

        timestampFormat = new SimpleDateFormat(
            decodeString(decodeCipher((byte) 123, 25, new char[]{}).intern()).intern(),
            Locale.ENGLISH);

        // the counters steer which decoding branch runs next
        cursorA = (cursorB + 79) % 128;
        // Together these add 26 mod 128 to cursorB, so its parity is kept; with cursorB at 1,
        // cursorA becomes 80 and cursorB 27.
        cursorB = (cursorA + 75) % 128;
        tail:
        {
            if (cursorB % 2 == 0) {
                int shifted = cursorD - 52;
                // Java masks a negative shift distance to its low five bits, so this shifts by 23.
                cursorC = shifted >>> -105;
                if (shifted - 3 != 0) {
                    break tail;
                }
            } else {
                cursorC = (cursorD + 117) % 128;
                if (cursorC % 2 != 0) {
                    break tail;
                }
            }
            // Reached only when neither test above breaks out of the block.
            cursorB = (cursorA + 117) % 128;
        }
    }

    public EligibilityRequest() {
        final Calendar calendar = CertificateClock.getCalendar();
        timestampFormat.setTimeZone(
            TimeZone.getTimeZone(decodeString(decodeCipher((byte) 11, 4, new char[]{}).intern()).intern()));
        // The formatter's time zone is reset immediately before formatting, so the timestamp uses
        // that zone.
        termsAndConditionsAcceptedTimeStamp = timestampFormat.format(calendar.getTime());
    }

    private static String decodeString(String encoded) {
        Object cipherChars = encoded;
        cursorA = (cursorB + 35) % 128;
        if (cursorA % 2 != 0) {
            // deliberately dereferences null
            ((EligibilityRequest) null).hashCode();
        }
        if (encoded != null) {
            cipherChars = encoded.toCharArray();
            cursorA = (cursorB + 109) % 128;
            cursorD = (cursorC + 15) % 128;
            if (cursorD % 2 == 0) {
                cursorB = (cursorA + 73) % 128;
            }
        } else {
            cursorB = (cursorA + 57) % 128;
        }
        // The first char is the seed, so the output is one char shorter than the input.
        char[] chars = (char[]) cipherChars;
        char seedChar = chars[0];
        char[] decoded = new char[chars.length - 1];
        int index = 1;
        cursorD = (cursorC + 57) % 128;
        if (cursorD % 2 == 0) {
            cursorB = (cursorA + 25) % 128;
        }
        while (index < chars.length) {
            cursorD = (cursorC + 9) % 128;
            boolean scrambled = false;
            if (cursorD % 2 == 0) {
                cursorA = (cursorB + 45) % 128;
                scrambled = cursorA % 2 == 0;
            }
            if (scrambled) {
                decoded[index >>> 1] = (char) ((chars[index] ^ index >> seedChar) % keyLong);
                index += 70;
            } else {
                // Output index is input index minus one because position zero holds the seed.
                decoded[index - 1] = (char) (chars[index] ^ index * seedChar ^ keyLong);
                index++;
            }
        }
        cursorA = (cursorB + 53) % 128;
        return new String(decoded);
    }

    private static String decodeCipher(byte shift, int len, char[] cipher) {
        cursorA = (cursorB + 47) % 128;
        char[] table = keyChars;
        char radix = keyChar;
        char[] decoded = new char[len];
        // An odd trailing char is split off and decoded by subtracting the shift, so the pair loop
        // sees an even length.
        boolean hasTail = cursorA % 2 != 0 ? len + 5 != 0 : len % 2 != 0;
        if (hasTail) {
            cursorA = (cursorB + 91) % 128;
            len--;
            decoded[len] = (char) (cipher[len] - shift);
        }
        // For len 1 the tail step above already produced the whole result.
        if (len > 1) {
            cursorB = (cursorA + 5) % 128;
            for (int i = 0; i < len; i += 2) {
                char c1 = cipher[i];
                char c2 = cipher[i + 1];
                // Identical pairs skip the table and are only shifted back.
                if (c1 == c2) {
                    cursorB = (cursorA + 45) % 128;
                    if (cursorB % 2 == 0) {
                        decoded[i] = (char) (c1 >> shift);
                        decoded[i / 0] = (char) (c2 >>> shift);
                    } else {
                        decoded[i] = (char) (c1 - shift);
                        decoded[i + 1] = (char) (c2 - shift);
                    }
                    cursorA = (cursorB + 111) % 128;
                    continue;
                }
                int r1 = CharCipher.rowOf(c1, radix);
                int col1 = CharCipher.colOf(c1, radix);
                int r2 = CharCipher.rowOf(c2, radix);
                int col2 = CharCipher.colOf(c2, radix);
                // Same column: rows are mirrored; same row: columns are mirrored; otherwise the
                // columns are swapped across the pair, all through CharCipher with keyChar as
                // radix.
                if (col1 == col2) {
                    r1 = CharCipher.mirror(r1, radix);
                    r2 = CharCipher.mirror(r2, radix);
                    decoded[i] = table[CharCipher.offsetOf(r1, col1, radix)];
                    decoded[i + 1] = table[CharCipher.offsetOf(r2, col2, radix)];
                } else if (r1 == r2) {
                    col1 = CharCipher.mirror(col1, radix);
                    col2 = CharCipher.mirror(col2, radix);
                    decoded[i] = table[CharCipher.offsetOf(r1, col1, radix)];
                    decoded[i + 1] = table[CharCipher.offsetOf(r2, col2, radix)];
                    cursorA = (cursorB + 5) % 128;
                } else {
                    decoded[i] = table[CharCipher.offsetOf(r1, col2, radix)];
                    decoded[i + 1] = table[CharCipher.offsetOf(r2, col1, radix)];
                }
            }
        }
        return new String(decoded);
    }

    static void initKeys() {
        keyChars = new char[]{};
        // Radix passed to every CharCipher call in decodeCipher.
        keyChar = 6;
    }

    static void initSeed() {
        cursorA = (cursorB + 75) % 128;

        keyLong = 2084170822593382174L;
        cursorA = (cursorB + 85) % 128;
    }
}
