/*
 * Reads wallet values through script evaluation. The constructor hands its collaborators to
 * ScriptPresenter. The two key fields are built for each instance from decoded char data passed
 * through resolve. getToken and getCardId each pass one key and a decoded script string to
 * evaluate, and throw ScriptErrorException on a null result. Decoding reads decodeKey and xorSeed,
 * which the static block sets. The sequence counters are static, so all instances share them.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import app.core.StringCipher;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletManager;
import lombok.SneakyThrows;

@PublicAPI
public class WalletQueryPresenter extends ScriptPresenter {
    /**
     * Set only through initDecodeKey, which the static block calls before any decodeChars call.
     */
    private static long decodeKey;
    /**
     * Most updates take a sum modulo 128, which keeps values in 0..127; some branches assign a
     * shifted or divided result instead.
     */
    private static int sequenceA = 0;
    private static int sequenceB;
    private static int sequenceC;
    private static int sequenceD;
    private static long xorSeed;
    /**
     * Field initializers run after class initialization, so decodeKey and xorSeed are already set
     * when these keys are decoded.
     */
    protected final String secondaryKey = resolve(decodeString(decodeChars(new char[]{}).intern()).intern());

    protected final String primaryKey = resolve(decodeString(decodeChars(new char[]{}).intern()).intern());

    static {
        sequenceB = 1;
        initDecodeKey();
        sequenceC = 0;
        sequenceD = 1;
        // decodeString reads this seed as the last XOR term for every char.
        xorSeed = 8295603016242900663L;
        int next = (sequenceA + 15) % 128;
        sequenceB = next;
    }

    public WalletQueryPresenter(
            WalletManager manager,
            NavigatorProvider navigatorProvider,
            WalletRequestKeys requestKeys
    ) {
        super(manager, navigatorProvider, requestKeys);
    }

    @SneakyThrows
    public String getToken() {
        // The counter sum wraps modulo 128: with sequenceB at 100, 100 + 89 = 189, giving 61.
        int next656 = sequenceB + 89;
        sequenceA = next656 % 128;
        int next655 = (sequenceC + 115) % 128;
        sequenceD = next655;
        if (next655 % 2 == 0) {
            int next654 = sequenceB + 1;
            sequenceA = next654 % 128;
        }
        // The inherited evaluate runs the decoded script against primaryKey. A null result becomes
        // a ScriptErrorException with an empty message, and @SneakyThrows lets it escape without a
        // throws clause.
        String evaluate = evaluate(
                primaryKey,
                decodeString(decodeChars(new char[]{}).intern()).intern()
        );
        if (evaluate == null) {
            throw new ScriptErrorException("");
        }
        int next653 = (sequenceB + 59) % 128;
        sequenceA = next653;
        if (next653 % 2 != 0) {
            int i = 52 / 0;
        }
        int next652 = sequenceB + 79;
        sequenceA = next652 % 128;
        if (next652 % 2 != 0) {
            sequenceC = (sequenceD >> 113) - 21581;
        } else {
            int next651 = sequenceD + 43;
            sequenceC = next651 % 128;
        }
        return evaluate;
    }

    @SneakyThrows
    public String getCardId() {
        int next657 = sequenceC + 19;
        sequenceD = next657 % 128;
        char c;
        if (next657 % 2 == 0) {
            c = 1;
        } else {
            int next660 = sequenceB + 29;
            sequenceA = next660 % 128;
            int next661 = sequenceA + 25;
            sequenceB = next661 % 128;
            c = 0;
        }
        // Same pattern as getToken, using secondaryKey.
        String evaluate = evaluate(
                secondaryKey,
                decodeString(decodeChars(new char[]{}).intern()).intern()
        );
        if (evaluate == null) {
            throw new ScriptErrorException("");
        }
        // c is 1 only when the earlier sum was even, and it selects only counter updates, not the
        // returned value.
        if (c != 0) {
            int next658 = sequenceB + 123;
            sequenceA = next658 % 128;
            if (next658 % 2 != 0) {
                int i = 4 / 2;
            }
        }
        int next659 = sequenceC + 111;
        sequenceD = next659 % 128;
        if (next659 % 2 == 0) {
            return evaluate;
        }
        return evaluate;
    }


    // Decodes an obfuscated string: the first char is the key, the rest are XOR-masked.
    private static String decodeString(String string) {
        Object value = string;
        int next688 = sequenceD + 5;
        sequenceC = next688 % 128;
        if (string != null) {
            if (next688 % 2 == 0) {
                int next687 = sequenceB + 117;
                sequenceA = next687 % 128;
            }
            value = string.toCharArray();
            int next686 = sequenceC + 81;
            sequenceD = next686 % 128;
            if (next686 % 2 == 0) {
                int next690 = sequenceA + 59;
                sequenceB = next690 % 128;
            }
        }
        char[] cArr = (char[]) value;
        char c = cArr[0];
        // The output is one char shorter because index 0 holds the key.
        char[] cArr2 = new char[cArr.length - 1];
        int i2 = 1;
        int next685 = sequenceD + 29;
        sequenceC = next685 % 128;
        while (true) {
            boolean finished;
            if (i2 < cArr.length) {
                int next684 = sequenceA + 35;
                sequenceB = next684 % 128;
                finished = false;
            } else {
                int next683 = sequenceB + 11;
                sequenceA = next683 % 128;
                finished = next683 % 2 == 0;
            }
            if (finished) {
                return new String(cArr2);
            }
            // Each char is XORed with its index times the key char and with xorSeed, then
            // truncated to 16 bits. For example, at index 2 with key char 3 the index mask is 6.
            cArr2[i2 - 1] = (char) (cArr[i2] ^ i2 * c ^ xorSeed);
            i2++;
            int next682 = sequenceB + 97;
            sequenceA = next682 % 128;
            if (next682 % 2 != 0) {
                int shifted = sequenceC << 70;
                sequenceD = shifted / 4915;
            } else {
                int next681 = sequenceC + 49;
                sequenceD = next681 % 128;
            }
        }
    }


    // Decrypts the char data and unmasks everything after the 4-char header.
    private static String decodeChars(char[] cArr) {
        int next690 = sequenceA + 99;
        sequenceB = next690 % 128;
        char[] output = StringCipher.decode(
                decodeKey,
                cArr
        );
        // Indices 0..3 form a header that repeats as a mask: position 9 is XORed with header char
        // 1 and 5 * decodeKey.
        int i = 4;
        while (i < output.length) {
            int next689 = sequenceA + 123;
            sequenceB = next689 % 128;
            output[i] = (char) (output[i] ^ (output[i % 4] ^ ((i - 4) * decodeKey)));
            i++;
            int next = sequenceA + 55;
            sequenceB = next % 128;
        }
        // Only the unmasked chars after the header are returned.
        return new String(
                output,
                4,
                output.length - 4
        );
    }

    static void initDecodeKey() {
        decodeKey = -2092425477849487671L;
    }
}
