package com.sylatix.mpsdk.crypto;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.componentinterface.ComponentTag;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import app.core.BlockCipher;

public final class SessionCrypto {
    private static char[] alphabet;
    private static boolean reverseOrder;
    private static boolean hasKeyWords;
    private static int shift;
    private static int[] keyWords;
    private static char[] gridAlphabet;
    private static char gridSize;

    private String lastError;
    private final EncodedLabel innerCipher;
    private String lastInput;
    private ComponentTag listener;
    private final CryptoProvider provider;

    static {
        initKeyWords();
        initState();
        gridAlphabet = new char[]{};
        gridSize = '\u0005';
    }

    public SessionCrypto(CryptoProvider provider, ComponentTag listener) {
        this.innerCipher = EncodedLabel.getOrCreate(
                decodeKeyed(null, null, 127,
                        decodeWords(8, new int[]{}).intern()).intern());
        this.listener = listener;
        this.provider = provider;
    }

    public final boolean hasListener() {
        return (listener != null);
    }

    // Returns true when the hashed signature differs from the data; lastError then holds the reason.
    public final boolean verifySignature(String label, byte[] data, byte[] signature) {
        boolean attention = false;
        if (listener != null) {
            attention = true;
        }

        if (!attention) {
            return false;
        }

        lastInput = label;
        byte[] result = transform(signature);

        if (result != null) {
            ByteBuffer2.wrap(result).toHexString();
        }

        ByteBuffer2.wrap(data).toHexString();

        if (!Arrays.equals(data, result)) {
            lastError = decodeText((byte) 43,
                    decodeKeyed(null, null, 127,
                            decodeWords(39, new int[]{}).intern()).intern(), 39)
                    .intern();
            return true;
        }

        return false;
    }

    public final byte[] transform(byte[] input) {
        byte[] result = new byte[0];

        try {
            result = provider.hash(input);
        } catch (RuntimeException e) {
            String decoded = decodeText((byte) 103,
                    decodeKeyed(null, null, 127,
                            decodeWords(53, new int[]{}).intern()).intern(), 53)
                    .intern();

            lastError = decoded;
        }

        return result;
    }

    // Decodes pairs of characters on a square grid with gridSize columns.
    private static String decodeText(byte offset, String text, int length) {
        char[] chars = text.toCharArray();
        char[] symbols = gridAlphabet;
        int gap = gridSize;
        char[] decoded = new char[length];

        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (chars[length] - offset);
        }

        int firstSymbolIndex = 0;

        while (firstSymbolIndex < length) {
            int secondSymbolIndex = firstSymbolIndex + 1;

            char firstSymbol = chars[firstSymbolIndex];
            char secondSymbol = chars[secondSymbolIndex];

            if (firstSymbol == secondSymbol) {
                decoded[firstSymbolIndex] = ((char) (firstSymbol - offset));
                decoded[secondSymbolIndex] = ((char) (secondSymbol - offset));
                firstSymbolIndex += 2;
                continue;
            }

            int firstRow = firstSymbol / gap;
            int firstColumn = firstSymbol % gap;
            int secondRow = secondSymbol / gap;
            int secondColumn = secondSymbol % gap;

            if (firstColumn == secondColumn) {
                int shiftedFirstRow = (firstRow + gap - 1) % gap;
                int shiftedSecondRow = (secondRow + gap - 1) % gap;

                decoded[firstSymbolIndex] = symbols[shiftedFirstRow * gap + firstColumn];
                decoded[secondSymbolIndex] = symbols[shiftedSecondRow * gap + secondColumn];

            } else if (firstRow == secondRow) {
                int shiftedFirstColumn = (firstColumn + gap - 1) % gap;
                int shiftedSecondColumn = (secondColumn + gap - 1) % gap;

                decoded[firstSymbolIndex] = symbols[firstRow * gap + shiftedFirstColumn];
                decoded[secondSymbolIndex] = symbols[secondRow * gap + shiftedSecondColumn];

            } else {
                decoded[firstSymbolIndex] = symbols[firstRow * gap + secondColumn];
                decoded[secondSymbolIndex] = symbols[secondRow * gap + firstColumn];
            }

            firstSymbolIndex += 2;
        }

        String result = new String(decoded);

        return result;
    }

    private static String decodeKeyed(String text, int[] words, int offset, String key) {
        byte[] keyBytes;

        if (key == null) {
            keyBytes = null;

        } else {
            try {
                keyBytes = key.getBytes(decodeWords(10, new int[]{}).intern());
            } catch (UnsupportedEncodingException e) {
                throw SessionCrypto.<RuntimeException>sneakyThrow(e);
            }
        }

        char[] textChars = text != null ? text.toCharArray() : null;

        char[] alphabetSymbols = alphabet;
        int alphabetShift = shift;

        char[] result;
        int index;

        if (hasKeyWords) {
            index = keyBytes.length;
            result = new char[index];

            while (index > 0) {
                index--;

                result[index] = ((char) (alphabetSymbols[keyBytes[keyBytes.length - 1 - index] + offset]
                        - alphabetShift));
            }

        } else if (reverseOrder) {
            index = textChars.length;
            result = new char[index];

            while (index > 0) {
                index--;

                result[index] = ((char) (alphabetSymbols[textChars[textChars.length - 1 - index]
                        - offset] - alphabetShift));
            }

        } else {
            index = words.length;
            result = new char[index];

            while (index > 0) {
                index--;

                result[index] = ((char) (alphabetSymbols[words[words.length - 1 - index]
                        - offset] - alphabetShift));
            }
        }

        return new String(result);
    }

    // Each pair of words holds four characters that are deciphered with the key table.
    private static String decodeWords(int length, int[] words) {
        char[] codePoints = new char[words.length << 1];

        int[] tableLocal = keyWords.clone();

        char[] blockStorage = new char[4];

        int blockIndex = 0;

        while (blockIndex < words.length) {
            blockStorage[0] = (char) (words[blockIndex] >> 16);
            blockStorage[1] = (char) words[blockIndex];
            blockStorage[2] = (char) (words[blockIndex + 1] >> 16);
            blockStorage[3] = (char) words[blockIndex + 1];

            BlockCipher.processBlock(blockStorage, tableLocal, false);

            codePoints[(blockIndex << 1)] = blockStorage[0];
            codePoints[(blockIndex << 1) + 1] = blockStorage[1];
            codePoints[(blockIndex << 1) + 2] = blockStorage[2];
            codePoints[(blockIndex << 1) + 3] = blockStorage[3];

            blockIndex = (blockIndex + 2);
        }

        return new String(codePoints, 0, length);
    }

    static void initState() {
        reverseOrder = true;
        shift = 123;
        hasKeyWords = true;
        alphabet = new char[]{};
    }

    static void initKeyWords() {
        keyWords = new int[]{};
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
