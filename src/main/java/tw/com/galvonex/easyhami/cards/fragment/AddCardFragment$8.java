/*
 * Logs JavaScript alerts from a WebView to CrashLogger, then confirms them. It also keeps two
 * shared counters that every callback updates. onJsAlert builds a message from text returned by
 * decode, the alert message and the page URL, passes it to CrashLogger.logCrash, and confirms the
 * alert. decode rebuilds text pair by pair, using row and column positions from CharCipher to pick
 * characters from the static alphabet table. Each callback and decode mix cursor and offset into
 * each other, and the parity of the result picks branches.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.CharCipher;
import app.core.CrashLogger;

class AddCardFragment$8
        extends WebChromeClient {

    /**
     * Static, so all instances and all callbacks share it with offset; every update stores a value
     * mod 128, keeping both counters in 0..127.
     */
    private static int cursor = 0;

    private static int offset = 1;

    private static char[] alphabet =
            {};

    /**
     * Passed with every CharCipher call in decode.
     */
    private static char key = 5;

    final AddCardFragment fragment;

    /**
     * Stores the owner once; the catch rethrows the same exception unchanged.
     */
    AddCardFragment$8(AddCardFragment owner) {
        super();
        try {
            fragment = owner;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
    }

    /**
     * Returning true tells the WebView the alert is handled, so no default dialog is shown.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        int i = 2;
        i %= i;
        StringBuilder builder =
                new StringBuilder();
        char[] chars = {};
        i = offset;
        // ((i | b) << 1) - (i ^ b) equals i + b, so with offset 1 this gives 124 and cursor
        // becomes 124.
        i = ((i | 0x7B) << 1) - (i ^ 0x7B);
        cursor = i % 128;
        boolean bool;
        if (i % 2 != 0) {
            bool = true;
        } else {
            bool = false;
        }
        // A six-character decoded prefix goes before the alert message.
        builder = builder.append(decode((byte) 34, 6, chars).intern()).append(message);
        i = offset;
        // (i & b) + (i | b) also equals i + b, here offset + 19.
        i = (i & 0x13) + (i | 0x13);
        cursor = i % 128;
        bool = i % 2 == 0;
        builder = builder.append(decode((byte) 39, 2, new char[0]).intern()).append(url);
        String suffix = decode((byte) 105, 15, new char[0]);
        i = offset + 123;
        cursor = i % 128;
        // The message is logged before confirm, so a logging failure leaves the alert unanswered.
        CrashLogger.logCrash(builder.append(suffix.intern()).toString());
        i = cursor;
        i = ((i | 3) << 1) - (i ^ 3);
        offset = i % 128;
        // Releases the page's blocked alert call.
        result.confirm();
        i = cursor;
        // Adds 0x75 to cursor; for example, cursor 4 gives 121, which is odd, so offset becomes
        // 121 and the method returns normally.
        i = (i & 0x75) + (i | 0x75);
        offset = i % 128;
        if (i % 2 == 0) {
            // deliberate null dereference on an even counter
            int length = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Output has the same length as requested, and source must hold at least that many characters.
     */
    private static String decode(byte delta, int length, char[] source) {
        int counter = 2;
        counter %= counter;
        char[] table = alphabet;
        char cipherKey = key;
        char[] output = new char[length];

        // an odd trailing character is only shifted
        if (length % 2 != 0) {
            // For example, length 15 decodes index 14 here and leaves 14 characters, or seven
            // pairs, for the loop.
            length -= 1;
            output[length] = (char) (source[length] - delta);
            counter = cursor + 55;
            offset = counter % 128;
        }
        if (length > 1) {
            counter = offset + 47;
            cursor = counter % 128;
            for (int index = 0; index < length; index += 2) {
                counter = offset + 59;
                cursor = counter % 128;
                char first;
                char second;
                // On an odd counter, index >>> 0 equals index, so both characters are the same one
                // and the equal-pair path below handles them.
                if (counter % 2 == 0) {
                    first = source[index];
                    second = source[index + 1];
                } else {
                    first = source[index];
                    second = source[index >>> 0];
                }
                // equal pairs are only shifted
                if (first == second) {
                    output[index] = (char) (first - delta);
                    output[index + 1] = (char) (second - delta);
                    continue;
                }
                int firstColumn = CharCipher.columnOf(first, cipherKey);
                int firstRow = CharCipher.rowOf(first, cipherKey);
                int secondColumn = CharCipher.columnOf(second, cipherKey);
                int secondRow = CharCipher.rowOf(second, cipherKey);
                // On the same row, each character moves to the column nextIndex gives, keeping its
                // row.
                if (firstRow == secondRow) {
                    int nextFirst = CharCipher.nextIndex(firstColumn, cipherKey);
                    int nextSecond = CharCipher.nextIndex(secondColumn, cipherKey);
                    int firstCell = CharCipher.cellIndex(nextFirst, firstRow, cipherKey);
                    int secondCell = CharCipher.cellIndex(nextSecond, secondRow, cipherKey);
                    output[index] = table[firstCell];
                    output[index + 1] = table[secondCell];
                    counter = offset + 111;
                    cursor = counter % 128;
                    continue;
                }
                // In the same column, each character keeps its column and moves to the row
                // nextIndex gives.
                if (firstColumn == secondColumn) {
                    int nextFirst = CharCipher.nextIndex(firstRow, cipherKey);
                    int nextSecond = CharCipher.nextIndex(secondRow, cipherKey);
                    int firstCell = CharCipher.cellIndex(firstColumn, nextFirst, cipherKey);
                    int secondCell = CharCipher.cellIndex(secondColumn, nextSecond, cipherKey);
                    output[index] = table[firstCell];
                    output[index + 1] = table[secondCell];
                    continue;
                }
                // Otherwise, the columns are kept and the rows swapped.
                int firstCell = CharCipher.cellIndex(firstColumn, secondRow, cipherKey);
                int secondCell = CharCipher.cellIndex(secondColumn, firstRow, cipherKey);
                output[index] = table[firstCell];
                output[index + 1] = table[secondCell];
            }
        }
        // The result is not interned; onJsAlert interns it.
        return new String(output);
    }

    /**
     * Ignores the message and only sets offset to cursor + 0x6B mod 128, since (i ^ b) + ((i & b)
     * << 1) is i + b.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        int i = 2 % 2;
        i = cursor;
        i = (i ^ 0x6B) + ((i & 0x6B) << 1);
        offset = i % 128;
        if (i % 2 == 0) {
            // deliberate null dereference on an even counter
            ((AddCardFragment$8) null).hashCode();
        }
    }

    /**
     * Only advances cursor to offset + 0x5D mod 128; progress is not used.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        int i;
        i = 2;
        i %= i;
        i = offset;
        i = ((i | 0x5D) << 1) - (i ^ 0x5D);
        cursor = i % 128;
        boolean bool;
        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
    }
}
