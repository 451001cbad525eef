/*
 * Supplies the application-wide Android Context and creates request builders bound to itself,
 * serving as both request factory and context provider. The constructor gets an EncodedLabel whose
 * name joins a text decoded at run time with the class name. decodePairs produces that text and
 * decodeText then transforms it. Both decoders read static key state that the static initializer
 * fills before any instance exists.
 */
package com.sylatix.mpsdk.implementation;

import android.app.Application;
import android.content.Context;

import app.core.CharCipher;

@SuppressWarnings("PMD")
class ApplicationContextProvider implements com.sylatix.mpsdk.api.RequestFactory, ContextProvider {
    private com.sylatix.mpsdk.session.store.EncodedLabel tag;
    private Application application;

    static {
        // initKeys fills the key grid and seed first, and shiftKey is then set, so every decoder
        // input is ready before the constructor can run.
        initKeys();
        shiftKey = 48;
    }

    public ApplicationContextProvider(Application application) {
        // The label text passes through pair decoding and then shift-and-rotate decoding, and is
        // interned at each stage before the class name is appended.
        tag = com.sylatix.mpsdk.session.store.EncodedLabel.getOrCreate((decodeText(1, true, 6, decodePairs((byte) 112, 6, new char[]{}).intern(), 117).intern()) + (ApplicationContextProvider.class.getName()));
        this.application = application;
    }

    @Override
    public final Context getContext() {
        // Hands out the context returned by getApplicationContext, not the Application instance
        // passed to the constructor.
        Context realContext = application.getApplicationContext();
        return realContext;
    }

    @Override
    public com.sylatix.mpsdk.api.RequestBuilder newBuilder() {
        // Each call creates a new MobileSdkBuilder that is given this provider.
        MobileSdkBuilder builder = new MobileSdkBuilder(this);
        return builder;
    }

    /**
     * Works on the first difference characters in three steps. Each character is shifted by
     * shiftDelta minus shiftKey, the result is rotated left by size when size is positive, and
     * then it is reversed if shouldRotate is set. For example, with size 1, difference 6, zero net
     * shift and shouldRotate true, "abcdef" becomes "bcdefa" and then "afedcb".
     */
    private static String decodeText(int size, boolean shouldRotate, int difference, String input, int shiftDelta) {
        char[] inputArray = (input != null) ? ((String) input).toCharArray() : ((char[]) (Object) input);
        char[] outputArray = new char[difference];
        for (int i = 0; i < difference; i++) {
            outputArray[i] = (char)(inputArray[i] + shiftDelta);
            outputArray[i] -= shiftKey;
        }
        // The two copies move the first size characters to the end; size above difference makes
        // arraycopy throw.
        if (size > 0) {
            char[] duplicate = new char[difference];
            System.arraycopy(outputArray, (int) 0, duplicate, 0, difference);
            System.arraycopy(duplicate, 0, outputArray, difference - size, size);
            System.arraycopy(duplicate, size, outputArray, 0, difference - size);
        }
        if (shouldRotate) {
            char[] temp = new char[difference];
            for (int idx = 0; idx < difference; idx++) {
                temp[idx] = outputArray[difference - idx - 1];
            }
            outputArray = temp;
        }
        return new String(outputArray);
    }

    /**
     * Decodes pairs against a key grid that CharCipher addresses with keyChar as its seed. Equal
     * characters are only lowered by prefix. A pair sharing a column moves each character to the
     * next row, and a pair sharing a row moves each to the next column. Any other pair swaps
     * columns.
     */
    private static String decodePairs(byte prefix, int outputLength, char[] input) {
        char[] keys = keyChars;
        char keySeed = ApplicationContextProvider.keyChar;
        char[] decoded = new char[outputLength];
        // A trailing unpaired character is only shifted.
        if (outputLength % 2 != 0) {
            outputLength--;
            decoded[outputLength] = (char) (input[outputLength] - prefix);
        }
        if (outputLength > 1) {
            int first = 0;
            while (first < outputLength) {
                char left = input[first];
                char right = input[first + 1];
                if (left == right) {
                    decoded[first] = (char) (left - prefix);
                    decoded[first + 1] = (char) (right - prefix);
                } else {
                    int leftRow = CharCipher.rowOf(left, keySeed);
                    int leftCol = CharCipher.columnOf(left, keySeed);
                    int rightRow = CharCipher.rowOf(right, keySeed);
                    int rightCol = CharCipher.columnOf(right, keySeed);
                    if (leftCol == rightCol) {
                        int shiftedLeftRow = CharCipher.nextIndex(leftRow, keySeed);
                        int shiftedRightRow = CharCipher.nextIndex(rightRow, keySeed);
                        int newLeft = CharCipher.cellIndex(shiftedLeftRow, leftCol, keySeed);
                        int newRight = CharCipher.cellIndex(shiftedRightRow, rightCol, keySeed);
                        decoded[first] = keys[newLeft];
                        decoded[first + 1] = keys[newRight];
                    } else if (leftRow == rightRow) {
                        int shiftedLeftCol = CharCipher.nextIndex(leftCol, keySeed);
                        int shiftedRightCol = CharCipher.nextIndex(rightCol, keySeed);
                        int newLeft = CharCipher.cellIndex(leftRow, shiftedLeftCol, keySeed);
                        int newRight = CharCipher.cellIndex(rightRow, shiftedRightCol, keySeed);
                        decoded[first] = keys[newLeft];
                        decoded[first + 1] = keys[newRight];
                    } else {
                        // Opposite corners: each character keeps its own row and takes the other's
                        // column.
                        int crossLeft = CharCipher.cellIndex(leftRow, rightCol, keySeed);
                        int crossRight = CharCipher.cellIndex(rightRow, leftCol, keySeed);
                        decoded[first] = keys[crossLeft];
                        decoded[first + 1] = keys[crossRight];
                    }
                }
                first += 2;
            }
        }
        return new String(decoded);
    }

    private static int shiftKey;

    /**
     * Sets the key table and seed that decodePairs reads; it runs from the static initializer.
     */
    static void initKeys() {
        keyChars = new char[]{};
        ApplicationContextProvider.keyChar = (char) 3;
    }

    private static char[] keyChars;

    private static char keyChar;
}
