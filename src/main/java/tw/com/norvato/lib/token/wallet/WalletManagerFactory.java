package tw.com.norvato.lib.token.wallet;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayMixer;

/**
 * Wallet manager factory
 */
@PublicAPI
public class WalletManagerFactory {

    private static boolean useAltDecoder;
    private static int cipherKey;
    private static int xorKeyA;
    private static char xorKeyB;
    private static long xorKeyC;
    private static boolean useCharTable;
    private static char[] charTable;

    static {
        initTables();
        initKeys();
    }

    /**
     * Sets up the lookup table and the decoder selection.
     */
    static void initTables() {

        charTable = new char[]{};
        useCharTable = true;
        useAltDecoder = true;
        cipherKey = 264;

    }

    /**
     * Sets up the XOR keys used by {@link #decryptString}.
     */
    static void initKeys() {

        xorKeyA = 0;
        xorKeyC = 0l;
        xorKeyB = '\ue7bf';
    }

    /**
     * WalletManager provider list
     */
    private static List<WalletManagerFactory2> providers = new ArrayList<>();

    static synchronized void registerProvider(WalletManagerFactory2 provider) {
        providers.add(provider);
        WalletManagerFactory.decryptString(-881961717, WalletManagerFactory.decryptBytes(127, new byte[]{}, null, null).intern(), '\u0000', WalletManagerFactory.decryptBytes(127, new byte[]{}, null, null).intern(), WalletManagerFactory.decryptBytes(127, new byte[]{}, null, null).intern()).intern();
    }

    /**
     * Creates the wallet manager by asking each registered provider in turn.
     *
     * @param tcm    value passed on to each provider
     * @param config the config
     * @return the first non-null {@link WalletManager}, or null if no provider created one
     */
    protected WalletManager createManager(int tcm, WalletConfig config) {
        for (WalletManagerFactory2 provider : providers) {
            WalletManager result = provider.create(tcm, config);
            if (result != null)
                return result;
        }
        return null;
    }

    private static String decryptString(int shift, String ivText, char keyMask, String data, String keyText) {
        char[] dataChars, keyChars, ivChars;
        dataChars = data != null ? data.toCharArray() : (char[]) null;
        keyChars = keyText != null ? keyText.toCharArray() : (char[]) null;
        ivChars = ivText != null ? ivText.toCharArray() : (char[]) null;
        keyChars = keyChars.clone();
        ivChars = ivChars.clone();
        keyChars[0] ^= keyMask;
        ivChars[2] += shift;
        char[] dstBuf = new char[dataChars.length];
        for (int t = 0, s = dataChars.length; t < s; ++t) {
            ArrayMixer.mix(keyChars, ivChars, t);
            dstBuf[t] = (char) (dataChars[t] ^ keyChars[(t + 3) % 4] ^ (char) xorKeyC ^ (char) xorKeyA ^ (char) xorKeyB);
        }
        return new String(dstBuf);
    }

    private static String decryptBytes(int offset, byte[] byteCodes, char[] charCodes, int[] intCodes) {
        char[] table = charTable;
        int keyModifier = cipherKey;
        if (useAltDecoder) {
            char[] result;
            result = new char[byteCodes.length];
            for (int t = 0, s = byteCodes.length; t < s; ++t) {
                result[t] = (char) (table[byteCodes[s - 1 - t] + offset] - keyModifier);
            }
            return new String(result);
        } else if (useCharTable) {
            char[] result;
            result = new char[charCodes.length];
            for (int t = 0, s = charCodes.length; t < s; ++t) {
                result[t] = (char) (table[(charCodes[s - 1 - t] - offset)] - keyModifier);
            }
            return new String(result);
        } else {
            char[] result;
            result = new char[intCodes.length];
            for (int t = 0, s = intCodes.length; t < s; ++t) {
                result[t] = (char) (table[(intCodes[s - 1 - t] - offset)] - keyModifier);
            }
            return new String(result);
        }
    }
}
