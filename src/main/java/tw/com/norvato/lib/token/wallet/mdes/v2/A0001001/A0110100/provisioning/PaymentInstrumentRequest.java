/*
 * Request body that carries an encrypted payment instrument, its PAN source, consumer entry mode
 * and locale, plus a private platformType that callers cannot set. The constructor computes
 * platformType in two steps: decryptChars turns a char array into a string using keySeed, and
 * decodeString then rebuilds characters from keyChars under four integer arguments. The static
 * block sets keySeed through initConstants and then fills keyChars, so both are ready before any
 * constructor runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import app.core.StringCipher;
import java.io.UnsupportedEncodingException;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class PaymentInstrumentRequest extends ProtocolHeader {
    public @FieldName(name = "encPaymentInstrument") @NotNull String encPaymentInstrument;
    public @FieldName(name = "panSource") @NotNull String panSource;
    public @FieldName(name = "consumerEntryMode") @NotNull String consumerEntryMode;
    public @FieldName(name = "locale") @NotNull String locale;
    private @FieldName(name = "platformType") @NotNull String platformType;

    /**
     * Each new instance recomputes platformType here, so the value is fixed from construction.
     */
    public PaymentInstrumentRequest() {this.platformType = decodeString(decryptChars(new char[] {}).intern(), new int[] {}, true).intern();}

    /**
     * Seed passed to StringCipher.decrypt and mixed into every character in decryptChars; only
     * initConstants sets it.
     */
    private static long keySeed;
    private static char[] keyChars;

    // Rebuilds a string from the key table: delta-decodes, rotates, reverses and shifts the characters.
    static private String decodeString(String input, int[] args, boolean reverse) {
        Object ss = input;
        if (input != null) {
            try {
                ss = input.getBytes(decryptChars(new char[] {}).intern());
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        byte[] flg = (byte[]) ss;

        // args needs at least four entries, read in order as start index in keyChars, length,
        // subtraction amount and rotation count.
        int offset = args[0];
        int siz = args[1];
        int shift = args[2];
        int rotate = args[3];


        char[] k = keyChars;
        char[] r = new char[siz];

        // offset plus siz must not exceed keyChars.length, or arraycopy throws.
        System.arraycopy(k, offset, r, 0, siz);

        if (flg != null) {
            // decode chars
            char[] src1 = new char[siz];

            char lastc = 0;
            for (int i=0; i<siz; i++) {
                // Each output char is twice the table char, plus one when the input byte is 1,
                // minus the previous output char; for example, table 3, flag 1 and previous 2 give
                // 5.
                if (flg[i] == 1) {
                    src1[i] = (char) ((r[i] * 2 + 1) - lastc);
                } else {
                    src1[i] = (char) ((r[i] * 2) - lastc);
                }
                lastc = src1[i];
            }
            r = src1;
        }

        if (rotate > 0) {
            // Rotate array
            char[] src2 = new char[siz];
            System.arraycopy(r, 0, src2, 0, siz);
            // This is a left rotation: with siz 5 and rotate 2, abcde becomes cdeab.
            System.arraycopy(src2,0, r,siz - rotate, rotate);
            System.arraycopy(src2, rotate, r, 0, siz - rotate);
        }

        if (reverse) {
            char[] src3 = new char[siz];
            for (int i=0; i<siz; i++) {
                src3[i] = r[siz - i - 1];
            }
            r = src3;
        }

        if (shift > 0) {
            for (int i=0; i<siz; i++) {
                r[i] = (char) ((r[i]) - args[2]);
            }
        }

        return new String(r);
    }


    private static String decryptChars(char[] source) {
        long key32 = keySeed;
        char[] encry=StringCipher.decrypt(key32, source);
        // The first four decrypted chars act as a repeating mask: char i is XORed with char i mod
        // 4 and with (i-4) times keySeed cut to a char, and the four-char prefix is then dropped.
        for (int i=4; i < encry.length; i++) {
            int offset = i -4;
            encry[i] = (char) (encry[i] ^ encry[i % 4] ^ (offset * key32));
        }
        return new String(encry, 4, encry.length - 4);
    }

    static void initConstants() {
        keySeed = 7109836735144169342L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the checked exception propagates;
        // callers write throw sneakyThrow(e) so the compiler sees that branch end.
        throw (T) thrown;
    }

    static {
        initConstants();
        keyChars = new char[] {
        };
    }
}
