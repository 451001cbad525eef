/*
 * Tests whether a card session is still below a transaction threshold. matches is true only while
 * the session's transaction count is under minCount, which the constructor sets to three. The
 * constructor also gets an EncodedLabel named from a run-time decoded text, built by
 * decodeWithKeys then decodeString, joined with the class name.
 */
package com.sylatix.mpsdk.implementation;

import app.core.CharTransform;

@SuppressWarnings("PMD")
public class ConfigChecker implements com.sylatix.mpsdk.componentinterface.CardPredicate {
    private com.sylatix.mpsdk.session.store.EncodedLabel storage;
    private int minCount;

    static {
        initKeys();
        seedKey = -1001054956846984520L;
    }

    public ConfigChecker() {
        minCount = 3;
        storage = com.sylatix.mpsdk.session.store.EncodedLabel.getOrCreate((decodeString(decodeWithKeys(127, new byte[]{}, null, null).intern()) .intern()) + (ConfigChecker.class.getName()));
    }

    @Override
    public boolean matches(com.sylatix.mpsdk.componentinterface.CardSession cardSession) {
        // The test is strict, so a count of 2 matches and a count of 3 does not.
        if (cardSession.getTransactionCount() >= minCount) {
            return false;
        }
        return true;
    }

    /**
     * After CharTransform, each character from index 4 on is XORed with character i % 4 and with
     * (i - 4) times seedKey, keeping the low 16 bits. For example, index 5 uses character 1 and
     * seedKey itself. The first four characters are never changed and are dropped, so fewer than
     * four characters makes the String constructor throw.
     */
    private static String decodeString(String cipherText) {
        char[] inputChars = CharTransform.transform(seedKey, cipherText != null ? cipherText.toCharArray() : null);
        // The first four characters serve as the key for the rest.
        int offset = 4;
        for (int i = offset; i < inputChars.length; ++i) {
            inputChars[i] = (char) ((inputChars[i]) ^ inputChars[i % 4] ^ ((i - 4) * seedKey));
        }

        return new String(inputChars, (int) 4, inputChars.length - 4);
    }

    private static long seedKey;

    private static boolean flagEnabled;

    /**
     * Reads key codes from last to first, so the output comes out reversed, and maps each one to
     * keyChars[code ± types] minus keyShift. The flags set in initKeys choose the branch. With
     * flagEnabled set, codeArray is read and types is added; otherwise letters or codes are read
     * and types is subtracted.
     */
    private static String decodeWithKeys(int types, byte[] codeArray, char[] letters, int[] codes) {
        char[] keyChars = ConfigChecker.keyChars;
        int keyShift = ConfigChecker.keyShift;
        if (flagEnabled) {
            char[] result = new char[codeArray.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = (char) (keyChars[codeArray[result.length - 1 - i] + types] - keyShift);
            }
            return new String(result);
        } else {
            if (useReverseKey) {
                char[] result = new char[letters.length];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char) (keyChars[letters[result.length - 1 - i] - types] - keyShift);
                }
                return new String(result);
            } else {
                char[] result = new char[codes.length];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char) (keyChars[codes[result.length - 1 - i] - types] - keyShift);
                }
                return new String(result);
            }
        }
    }

    private static int keyShift;

    /**
     * Selects the codeArray branch of decodeWithKeys and fills its key table and shift before
     * seedKey is assigned.
     */
    static void initKeys() {
        keyChars = new char[]{};
        useReverseKey = true;
        flagEnabled = true;
        keyShift = 208;
    }

    private static boolean useReverseKey;

    private static char[] keyChars;
}
