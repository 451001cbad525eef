/*
 * Relabels the digit keys of an Android keyboard layout with caller-supplied digits. setKeyValues
 * stores the array, scans getKeys() for keys whose non-empty label matches a string built by
 * decode, and then gives the i-th matching key the i-th value as both its label and its key code.
 * decode reads cipherData and cipherKey, which initCipher fills during static initialization, so
 * they are set before any instance method runs. Static counters are updated along every path, and
 * several branch choices depend on their parity.
 */
package app.core;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class DigitKeyboard extends Keyboard {
    // Key and table used by decode() to recover the digit labels.
    private static long cipherKey;
    private static char[] cipherData;

    // Counters that steer the flattened control flow; their parity picks the branches below.
    private static int flowIndex;
    private static int flowShadow;
    private static int branchIndex;
    private static int branchShadow;

    /**
     * Set to the last array passed to setKeyValues before any check, so it may be null.
     */
    int[] values;
    /**
     * Character codes of '0' to '9', indexed by digit, so entry d is the key code for digit d.
     */
    private final int[] digitCodes = new int[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57};

    static {
        flowIndex = 0;
        flowShadow = 1;
        // Fills the tables decode reads, during class initialization, before any setKeyValues call
        // can reach decode.
        initCipher();
        int step = flowIndex + 31;
        flowShadow = step % 128;
        branchIndex = 0;
        branchShadow = 1;
        step = flowShadow + 27;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The Keyboard superclass builds the keys from the layout resource, and setKeyValues later
     * rewrites those keys.
     */
    DigitKeyboard(Context context, int layoutTemplateResId) {
        super(context, layoutTemplateResId);
    }

    final void setKeyValues(int[] values) {
        int step = branchShadow + 33;
        branchIndex = step % 128;
        this.values = values;
        // A null array only clears the stored field and leaves every key's label and codes as they
        // were.
        if (values == null) {
            step = branchIndex + 15;
            branchShadow = step % 128;
            return;
        }
        // Matching keys are collected in getKeys() order, and that order decides which value each
        // key receives in the second loop.
        List<Key> availableKeys = new ArrayList<>();
        Iterator<Key> iterator = getKeys().iterator();
        step = flowShadow + 99;
        flowIndex = step % 128;
        step = branchIndex + 83;
        branchShadow = step % 128;

        while (true) {
            boolean processKey;
            // A round runs only if a key remains and flowIndex + 101 is odd, so counter parity can
            // also end the scan.
            if (iterator.hasNext()) {
                int pick = flowIndex + 101;
                flowShadow = pick % 128;
                processKey = pick % 2 != 0;
            } else {
                processKey = false;
            }
            if (!processKey) {
                break;
            }

            step = branchIndex + 23;
            branchShadow = step % 128;
            Key k = iterator.next();
            // Both parity branches skip keys with an empty label, so only labelled keys reach the
            // comparison below.
            if (step % 2 == 0) {
                if (k.label.length() == 0) {
                    int skip = flowIndex + 69;
                    flowShadow = skip % 128;
                    continue;
                }
            } else {
                int pick = flowShadow + 71;
                flowIndex = pick % 128;
                if (k.label.length() != 0) {
                    pick = flowIndex + 87;
                    flowShadow = pick % 128;
                } else {
                    pick = flowIndex + 69;
                    flowShadow = pick % 128;
                    continue;
                }
            }

            step = branchShadow + 123;
            branchIndex = step % 128;
            String lbl = k.label.toString();
            int digit = -1;
            // For a one-character label, String.hashCode equals its character code, so cases 48 to
            // 57 select labels '0' to '9', and each case then compares the label with its decoded
            // string. Longer labels and other characters fall to default and keep digit at -1.
            switch (lbl.hashCode()) {
                case 48: {
                    if (lbl.equals(decode(1, '\0', 9).intern())) {
                        int pick = flowIndex + 67;
                        flowShadow = pick % 128;
                        int next = branchIndex + 87;
                        branchShadow = next % 128;
                        // When next is even, digit becomes 43, outside 0 to 9, so this key is not
                        // collected.
                        if (next % 2 == 0) {
                            int inner = flowShadow + 39;
                            flowIndex = inner % 128;
                            digit = 43;
                        } else {
                            digit = 9;
                        }
                    } else {
                        int pick = flowIndex + 31;
                        flowShadow = pick % 128;
                    }
                    break;
                }
                case 49: {
                    if (lbl.equals(decode(1, '\ua467', 0).intern())) {
                        int pick = flowIndex + 31;
                        flowShadow = pick % 128;
                        if (pick % 2 != 0) {
                            int next = branchShadow + 103;
                            branchIndex = next % 128;
                            digit = 0;
                        }
                    }
                    break;
                }
                case 50: {
                    String expected = decode(1, '\0', 1).intern();
                    int pick = flowShadow + 33;
                    flowIndex = pick % 128;
                    boolean matches = lbl.equals(expected);
                    if (pick % 2 != 0) {
                        // Evaluated only when pick is odd.
                        int trap = 20 / 0;
                    }
                    if (matches) {
                        int next = branchIndex + 69;
                        branchShadow = next % 128;
                        digit = next % 2 == 0 ? 0 : 1;
                    }
                    break;
                }
                case 51: {
                    if (lbl.equals(decode(1, '\0', 2).intern())) {
                        digit = 2;
                    }
                    break;
                }
                case 52: {
                    String expected = decode(1, '\0', 3);
                    if (lbl.equals(expected.intern())) {
                        int pick = flowIndex + 67;
                        flowShadow = pick % 128;
                        pick = flowShadow + 5;
                        flowIndex = pick % 128;
                        digit = 3;
                    }
                    break;
                }
                case 53: {
                    String expected = decode(1, '\u6e57', 4).intern();
                    if (lbl.equals(expected)) {
                        int next = branchShadow + 1;
                        branchIndex = next % 128;
                        if (next % 2 != 0) {
                            digit = 2;
                        } else {
                            int inner = flowShadow + 53;
                            flowIndex = inner % 128;
                            digit = 4;
                        }
                    }
                    break;
                }
                case 54: {
                    boolean assign;
                    if (lbl.equals(decode(1, '\ub88d', 5).intern())) {
                        int pick = flowIndex + 117;
                        flowShadow = pick % 128;
                        assign = true;
                    } else {
                        int pick = flowIndex + 33;
                        flowShadow = pick % 128;
                        assign = pick % 2 == 0;
                    }
                    if (assign) {
                        int next = branchIndex + 31;
                        branchShadow = next % 128;
                        if (next % 2 == 0) {
                            int inner = flowIndex + 25;
                            flowShadow = inner % 128;
                            // If inner is odd, digit becomes 2. This value is still within 0 to 9,
                            // so the key is collected.
                            digit = inner % 2 == 0 ? 5 : 2;
                        } else {
                            int inner = flowShadow + 25;
                            flowIndex = inner % 128;
                            digit = 5;
                        }
                    }
                    break;
                }
                case 55: {
                    if (lbl.equals(decode(1, '\u061b', 6).intern())) {
                        int pick = flowIndex + 5;
                        flowShadow = pick % 128;
                        int next = branchIndex + 15;
                        branchShadow = next % 128;
                        digit = 6;
                    }
                    break;
                }
                case 56: {
                    if (lbl.equals(decode(1, '\0', 7).intern())) {
                        int pick = flowIndex + 9;
                        flowShadow = pick % 128;
                        int next = branchShadow + 75;
                        branchIndex = next % 128;
                        // When next is odd, digit becomes 111, outside 0 to 9, so this key is not
                        // collected.
                        if (next % 2 != 0) {
                            int inner = flowShadow + 119;
                            flowIndex = inner % 128;
                            digit = 111;
                        } else {
                            int inner = flowIndex + 3;
                            flowShadow = inner % 128;
                            digit = 7;
                        }
                    } else {
                        int pick = flowShadow + 13;
                        flowIndex = pick % 128;
                    }
                    break;
                }
                case 57: {
                    if (lbl.equals(decode(1, '\0', 8).intern())) {
                        digit = 8;
                    }
                    break;
                }
                default:
                    break;
            }
            // Only results from 0 to 9 add the key, so -1 from a failed match and any out-of-range
            // result both leave it out.
            if (digit >= 0 && digit <= 9) {
                availableKeys.add(k);
            }
            step = branchShadow + 37;
            branchIndex = step % 128;
        }

        // Pairs values[i] with the i-th collected key until every value has been used, and extra
        // collected keys stay unchanged.
        int keyIdx = 0;
        while (true) {
            if (keyIdx >= values.length) {
                int done = flowShadow + 113;
                flowIndex = done % 128;
                return;
            }
            int next = branchShadow + 97;
            branchIndex = next % 128;
            // Requires at least values.length collected keys; otherwise ArrayList.get throws
            // IndexOutOfBoundsException partway through, after earlier keys have already been
            // relabelled.
            Key key = availableKeys.get(keyIdx);
            int value = values[keyIdx];
            next = flowShadow + 15;
            flowIndex = next % 128;
            key.label = String.valueOf(value);
            // Each value must lie between 0 and 9 to index digitCodes. For example, value 7 gives
            // label "7" and codes {55}.
            key.codes = new int[]{digitCodes[values[keyIdx]]};
            keyIdx++;
        }
    }

    /**
     * Each output char is cipherData[offset + i] XOR (i * cipherKey) XOR mask, narrowed to 16
     * bits. Every call here passes length 1, so i is 0 and the key term is zero, leaving
     * cipherData[offset] XOR mask. Offsets 0 to 9 stay within the ten-entry table.
     */
    private static String decode(int length, char mask, int offset) {
        int step = flowIndex + 95;
        flowShadow = step % 128;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (cipherData[offset + i] ^ i * cipherKey ^ mask);
        }
        String result = new String(chars);
        step = flowShadow + 57;
        flowIndex = step % 128;
        return result;
    }

    /**
     * Called from the static initializer, and calling it again only restores the same key and
     * table.
     */
    static void initCipher() {
        cipherKey = -8316635274532516217L;
        cipherData = new char[]{'\ua456', '2', '3', '4', '\u6e62', '\ub8bb', '\u062c', '8', '9', '0'};
    }
}
