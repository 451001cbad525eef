package tw.com.norvato.lib.token.wallet.presenter;

import app.core.CharMixer;
import app.core.CharPairCipher;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletManager;

@PublicAPI
public class LegacyPresenter extends ScriptPresenter {

    /**
     * @param walletManager - wallet manager
     * @param host - navigator provider
     * @param walletRequestKeys - request keys
     */
    public LegacyPresenter(final WalletManager walletManager,
                           final NavigatorProvider host,
                           final WalletRequestKeys walletRequestKeys) {
        super(walletManager, host, walletRequestKeys);
    }

    @SuppressWarnings({"JavadocBlankLines", "RedundantSuppression", "SpellCheckingInspection"})
    public String getToken() {
        try {
            String tokenSrc = evaluate(encodedPath, decodeText(mixBytes(0,
                    new char[]{            }
                    , '\u0000',
                    new char[]{      }, new char[]{}
            ).intern()).intern());

            if (tokenSrc == null) {
                throw new ScriptErrorException("");
            }

            return tokenSrc;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes character pairs; the first decoded char holds the text length
    @SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "UnnecessaryInitCause", "DataFlowIssue"})
    private static String decodeText (final String src) {
        final char[] cipher;
        char key1, key2, key3, key4;

        if (src != null) {
            cipher = src.toCharArray();
        } else {
            cipher = null;
        }
        key1 = keyA;
        key2 = keyB;
        key3 = keyC;
        key4 = keyD;
        for (int i = 0; i < cipher.length; i += 2){
            char[] buffer = new char[2];
            buffer[0] = cipher[i];
            buffer[1] = cipher[i + 1];
            CharPairCipher.decipherPair(buffer, key1, key2, key3, key4);
            cipher[i] = buffer[0];
            cipher[i + 1] = buffer[1];
        }
        return new String(cipher, 1, cipher[0]);
    }

    /**
     * Decodes an obfuscated string with a keypad and state mixed per character.
     *
     * @param keyBase : added to the third keypad char
     * @param niceChars : initial keypad
     * @param offsetSeed : xor-ed into the first state char
     * @param nosy : encoded characters
     * @param saltSeed : initial state
     *
     * @return decoded String
     */
    @SuppressWarnings("SameParameterValue")
    private static String mixBytes(final int keyBase,
                                   final char[] niceChars,
                                   final char offsetSeed,
                                   final char[] nosy,
                                   final char[] saltSeed) {
        final char[] salty = saltSeed.clone();
        final char[] cayKeypad = niceChars.clone();
        char offsetChar = offsetSeed;
        salty[0] ^= offsetChar;
        cayKeypad[2] += keyBase;

        char[] modPatterns = new char[nosy.length];

        for (int i = 0; i < modPatterns.length; i++) {
            CharMixer.mix(salty, cayKeypad, i);
            modPatterns[i] = (char) (nosy[i]
                    ^ salty[(i + 3) % 4]
                    ^ seedLong
                    ^ seedInt
                    ^ seedChar);
        }

        return new String(modPatterns);
    }

    static {
        initKeys();
        keyD = '\uf51e';
        keyC = '\u4cae';
        keyB = '\u94ca';
        keyA = '\u4727';
    }

    protected final String encodedPath = resolveName(decodeText(mixBytes(0,
            new char[]{}
            , '\u0000',
            new char[]{}, new char[]{}
    ).intern()).intern());

    static void initKeys() {
        seedChar = '\0';
        seedLong = -4395635343038408514L;
        seedInt = 0;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static long seedLong;
    private static char seedChar;
    private static int seedInt;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
}
