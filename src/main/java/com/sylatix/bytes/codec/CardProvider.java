/*
 * Holds a three-byte card value and answers yes/no questions about bit fields in it, while a few
 * static counters are stepped on every call. The private constructor starts each holder with a
 * three-byte sequence stored as both handle and value. setHandle later replaces both together, so
 * the predicate methods read whatever sequence was last stored through the inherited value field.
 * createProvider hands out a factory whose createHolder builds a fresh holder on each call.
 * createHandle builds a sequence from hex text made by running decodeChars and then decryptString,
 * and both of those use keys set up in the static initializer.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.errors.CryptoException;
import java.util.Arrays;

public class CardProvider extends BaseHolder<ByteSequence> {
    /**
     * Key mixed into every character by decodeChars; it is assigned only in initKeys.
     */
    private static long xorKey;
    /**
     * stateA, stateB, counter and index are shared by all instances and by most methods, which add
     * a constant to one of them and store the sum modulo 128 in another. The parity of these sums
     * picks which branch runs, so results of some predicates depend on how many calls came before.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Mask mixed into each character by decryptString, set in the static initializer below.
     */
    private static long maskKey;

    private static int counter;
    private static int index;

    static {
        stateA = 0;
        stateB = 1;
        // initKeys runs here, before any method can decode, so xorKey already holds its value when
        // decodeChars first reads it.
        initKeys();
        counter = 0;
        index = 1;
        maskKey = -2546767684947048029L;
        // stateB is 1 at this point, so i10 is 22 and stateA starts at 22.
        int i10 = stateB + 21;
        stateA = i10 % 128;
        int i11 = i10 % 2;
    }

    /**
     * Delegates to the private constructor; the byte argument is not read.
     */
    CardProvider(byte ignored) {
        this();
    }

    @Override
    public final ByteSequence createHandle() {
        // The counter steps below only move shared state; both branches of each switch end the
        // same way, so the returned sequence does not depend on them.
        int v0 = 2 % 2;
        int first = stateA + 37;
        stateB = first % 128;
        switch (first % 2 == 0 ? 13 : 83) {
            case 83: {
                int v1 = 2 % 2;
                break;
            }
            default:
                break;
        }

        int second = stateA + 107;
        stateB = second % 128;
        switch (second % 2 == 0 ? 1 : 0) {
            case 1:
                break;
            default: {
                int v1 = 2 % 2;
                break;
            }
        }

        int third = counter + 73;
        index = third % 128;
        boolean evenRound;
        if (third % 2 == 0) {
            int fourth = stateA + 15;
            stateB = fourth % 128;
            if (fourth % 2 == 0) {}
            evenRound = true;
            int v1 = 2 % 2;
        } else {
            evenRound = false;
        }

        // Both branches do the same work: decodeChars yields text, decryptString turns it into hex
        // text, and ByteSequence.fromHex parses that into bytes. The intern calls make equal
        // strings share one instance.
        ByteSequence sequence;
        if (!evenRound) {
            String decoded = decodeChars(new char[]{});
            sequence = ByteSequence.fromHex(decryptString(decoded.intern()).intern());
        } else {
            sequence = ByteSequence.fromHex(decryptString(decodeChars(new char[]{}).intern()).intern());
        }
        return sequence;
    }

    private CardProvider() {
        try {
            // isEmpty compares the value against three zero bytes and the predicates read bytes 0
            // and 1, so any stored sequence needs at least two bytes for them.
            ByteSequence sequence = ByteSequence.allocate(3);

            // The same object becomes both handle and value, so later reads through value see this
            // sequence. A RuntimeException from these calls is caught and not rethrown, so
            // construction still completes.
            super.setHandle(sequence);

            super.setValue(sequence);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Returns a new factory on each call; the counter steps around it do not change what is
     * returned.
     */
    public static Factory<ByteSequence> createProvider() {
        int v0 = 2 % 2;
        int first = stateA + 109;
        stateB = first % 128;
        switch (first % 2 == 0 ? 1 : 0) {
            case 1:
                break;
            default: {
                int v1 = 2 % 2;
                break;
            }
        }

        int v2 = 2 % 2;

        Factory<ByteSequence> factory = new Factory<ByteSequence>() {
            // These static fields shadow the outer index and counter, so createHolder updates its
            // own pair and leaves the outer ones alone.
            private static int index = 0;

            private static int counter = 1;

            @Override
            public final BaseHolder<ByteSequence> createHolder() {
                // Each call builds a new holder with its own three-byte sequence; both switch
                // cases return it unchanged.
                CardProvider holder = new CardProvider((byte) 0);

                int next = counter + 33;
                index = next % 128;

                switch (next % 2 != 0 ? 0 : 1) {
                    case 0:
                        return holder;
                    default:
                        return holder;
                }
            }
        };

        int second = stateB + 105;
        stateA = second % 128;
        if (second % 2 != 0) {}

        // Outside the factory body, index and counter again refer to the outer class's fields.
        int third = index + 71;
        counter = third % 128;
        if (third % 2 == 0) {
            int v3 = 2 % 2;
        }

        return factory;
    }

    /**
     * Stores the given sequence as both handle and value, keeping the two in step as the
     * constructor does, so the predicate methods read it next. Both exits of the final switch
     * return normally.
     */
    @Override
    public final void setHandle(ByteSequence sequence) {
        int v0 = 2 % 2;
        int first = stateA + 11;
        stateB = first % 128;
        switch (first % 2 == 0 ? 82 : 44) {
            case 44: {
                int v1 = 2 % 2;
                break;
            }
            default:
                break;
        }

        int second = counter + 77;
        index = second % 128;
        if (second % 2 == 0) {}

        // Handle first, then value, the same order the constructor uses.
        super.setHandle(sequence);

        super.setValue(sequence);

        int third = counter + 21;
        index = third % 128;
        int exit;
        if (third % 2 == 0) {
            int step = stateB + 69;
            stateA = step % 128;
            if (step % 2 != 0) {}
            int v1 = 2 % 2;
            int again = stateA + 3;
            stateB = again % 128;
            if (again % 2 == 0) {}
            exit = 1;
            int v2 = 2 % 2;
        } else {
            int v1 = 2 % 2;
            exit = 0;
        }

        switch (exit) {
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Returns false unless the byte check for the chosen route passes: on route 17 byte 0 must be
     * 10, on the others byte 1 must be 8. The route comes from the parity of counter + 105 and
     * stateB + 87, not from the bytes.
     */
    public final boolean isValid() {
        int v0 = 2 % 2;
        int v1 = 2 % 2;

        int roll = counter + 105;
        index = roll % 128;
        int route;
        // If counter is 0, roll is 105, which is odd, so route 26 checks byte 1. If counter is 1,
        // roll is 106; then with stateB 1, next is 88, which is even, so route 17 checks byte 0.
        if (roll % 2 == 0) {
            int next = stateB + 87;
            stateA = next % 128;
            switch (next % 2 != 0 ? 1 : 0) {
                case 1:
                    route = 75;
                    break;
                default:
                    route = 17;
                    break;
            }
        } else {
            int v2 = 2 % 2;
            route = 26;
        }

        switch (route) {
            case 17:
                if (value.getByte(0) == 10) {
                    break;
                }
                return false;
            default: {
                int check;
                if (value.getByte(1) == 8) {
                    check = 33;
                } else {
                    int next = stateA + 17;
                    stateB = next % 128;
                    if (next % 2 == 0) {}
                    int v2 = 2 % 2;
                    check = 27;
                }
                switch (check) {
                    case 33:
                        break;
                    default:
                        return false;
                }
                break;
            }
        }

        // After a passing byte check, the result is true only when index + 119 is even, that is
        // when index is odd; otherwise outcome is 45 or 18 and the result is false.
        int after = index + 119;
        counter = after % 128;
        int outcome;
        if (after % 2 != 0) {
            int next = stateB + 61;
            stateA = next % 128;
            switch (next % 2 != 0 ? 1 : 0) {
                case 1:
                    outcome = 45;
                    break;
                default:
                    outcome = 18;
                    break;
            }
        } else {
            outcome = 78;
        }

        boolean result;
        switch (outcome) {
            case 78:
                result = true;
                break;
            default:
                result = false;
                break;
        }

        int last = index + 97;
        counter = last % 128;
        if (last % 2 == 0) {
            int v2 = 2 % 2;
        }

        return result;
    }

    /**
     * True when the top five bits of byte 1 are 01000, that is when (byte & 0xF8) == 64; the low
     * three bits do not matter.
     */
    public final boolean checkFlags() {
        int v0 = 2 % 2;
        int v1 = 2 % 2;

        int first = counter + 21;
        index = first % 128;
        if (first % 2 == 0) {
            int v2 = 2 % 2;
        } else {
            int second = stateA + 85;
            stateB = second % 128;
            int route = second % 2 == 0 ? 75 : 6;
            switch (route) {
                case 75:
                    break;
                default: {
                    int v2 = 2 % 2;
                    break;
                }
            }
        }

        int flag;
        // For example, 0x43 & 0xF8 is 0x40, which is 64, so the method returns true; 0x48 & 0xF8
        // stays 0x48, so it returns false.
        if ((value.getByte(1) & 0xf8) == 64) {
            flag = 0;
        } else {
            int next = stateB + 109;
            stateA = next % 128;
            if (next % 2 != 0) {}
            flag = 1;
        }

        switch (flag) {
            case 0: {
                int next = counter + 69;
                index = next % 128;
                if (next % 2 == 0) {}
                return true;
            }
            default: {
                int next = stateA + 103;
                stateB = next % 128;
                switch (next % 2 == 0 ? 0 : 1) {
                    case 0: {
                        int shifted = counter % 56;
                        // Java uses only the low five bits of an int shift count, so >> -105
                        // shifts by 23. Since counter % 56 is far below 2^23, index becomes 0
                        // whenever counter is non-negative.
                        index = shifted >> -105;
                        if (shifted / 5 == 0) {}
                        break;
                    }
                    default: {
                        int shifted = counter + 87;
                        index = shifted % 128;
                        if (shifted % 2 == 0) {}
                        break;
                    }
                }
                return false;
            }
        }
    }

    /**
     * True only when (byte 1 & 0xF8) == 32, meaning the top five bits are 00100, and counter + 69
     * is then odd; any other byte value gives false at once.
     */
    public final boolean isActive() {
        int v0 = 2 % 2;

        int first = index + 121;
        counter = first % 128;
        if (first % 2 != 0) {}

        int flag;
        if ((value.getByte(1) & 0xf8) == 32) {
            flag = 1;
        } else {
            int second = stateB + 109;
            stateA = second % 128;
            if (second % 2 != 0) {}
            int v1 = 2 % 2;
            flag = 0;
            int third = stateB + 43;
            stateA = third % 128;
            if (third % 2 != 0) {}
            int v2 = 2 % 2;
        }

        switch (flag) {
            case 1: {
                int next = counter + 69;
                index = next % 128;
                int choice;
                // If counter is 0 here, next is 69, which is odd, so choice is 1 and the result is
                // true; if counter is 1, next is 70 and the result is false.
                if (next % 2 == 0) {
                    choice = 0;
                } else {
                    int step = stateB + 25;
                    stateA = step % 128;
                    if (step % 2 != 0) {}
                    choice = 1;
                }

                boolean result;
                switch (choice) {
                    case 1:
                        result = true;
                        break;
                    default: {
                        result = false;
                        int v1 = 2 % 2;
                        break;
                    }
                }

                int last = stateA + 71;
                stateB = last % 128;
                if (last % 2 == 0) {}

                return result;
            }
            default:
                return false;
        }
    }

    /**
     * Returns false when the value equals three zero bytes and takes the true-returning branch
     * otherwise. Arrays.equals also compares lengths, so an all-zero sequence of any other length
     * does not match and takes that same branch.
     */
    public final boolean isEmpty() {
        int v0 = 2 % 2;

        switch (!Arrays.equals(value.toBytes(), new byte[3]) ? 29 : 88) {
            case 88: {
                int first = stateA + 99;
                stateB = first % 128;
                int branch = first % 2 == 0 ? 4 : 2;
                switch (branch) {
                    case 2: {
                        int v2 = 2 % 2;
                        break;
                    }
                    default:
                        break;
                }

                // The labeled blocks below only choose a route value, and every route returns
                // false, so none of this changes the result.
                int second = stateA + 35;
                stateB = second % 128;
                int route;
                settled:
                {
                    skipped:
                    {
                        switch (second % 2 == 0 ? 1 : 0) {
                            case 0: {
                                int third = index + 109;
                                counter = third % 128;
                                if (third % 2 != 0) {
                                    break;
                                }
                                break skipped;
                            }
                            default: {
                                // Shift counts are masked to five bits, so >> 54 shifts by 22, >>
                                // 84 by 20, and << 3 stays 3.
                                int third = index >> 54;
                                counter = third >> 84;
                                if (third << 3 != 0) {
                                    break;
                                }
                                break skipped;
                            }
                        }
                        int fourth = stateA + 75;
                        stateB = fourth % 128;
                        switch (fourth % 2 == 0 ? 0 : 1) {
                            case 0:
                                route = 109;
                                break;
                            default:
                                route = 86;
                                break;
                        }
                        int fifth = stateB + 75;
                        stateA = fifth % 128;
                        if (fifth % 2 != 0) {}
                        int v4 = 2 % 2;
                        break settled;
                    }
                    route = 93;
                }

                switch (route) {
                    case 86:
                        return false;
                    default:
                        return false;
                }
            }
            default: {
                int first = stateB + 95;
                stateA = first % 128;
                int v2 = first % 2;

                int second = index + 81;
                counter = second % 128;
                if (second % 2 != 0) {
                    ((CardProvider) null).hashCode();
                    return true;
                }

                int v4 = 2 % 2;
                return true;
            }
        }
    }

    /**
     * True only when byte 1 has both bit 0x20 and bit 0x40 set and stateB + 17 is even at the
     * route check. For example, 0x60 sets both bits and can pass, while 0x20 alone gives false.
     */
    public final boolean hasPermission() {
        int v0 = 2 % 2;

        int first = stateA + 111;
        stateB = first % 128;
        if (first % 2 == 0) {}

        int marker;
        if ((value.getByte(1) & 0x20) != 0) {
            int second = stateA + 73;
            stateB = second % 128;
            switch (second % 2 == 0 ? 7 : 19) {
                case 7:
                    break;
                default: {
                    int v1 = 2 % 2;
                    break;
                }
            }
            marker = 26;
        } else {
            marker = 79;
            int v1 = 2 % 2;
        }

        int flag;
        switch (marker) {
            case 79:
                flag = 0;
                break;
            default:
                flag = 1;
                break;
        }

        int route;
        // flag is 1 exactly when bit 0x20 was set. Then an even stateB + 17 gives route 84, the
        // only route that reads bit 0x40, while an odd sum gives route 61 and false.
        if (flag != 0) {
            int next = stateB + 17;
            stateA = next % 128;
            switch (next % 2 != 0 ? 35 : 59) {
                case 35:
                    route = 61;
                    break;
                default:
                    route = 84;
                    break;
            }
        } else {
            route = 44;
        }

        switch (route) {
            case 84: {
                int granted;
                if ((value.getByte(1) & 0x40) != 0) {
                    int step = stateB + 7;
                    stateA = step % 128;
                    if (step % 2 != 0) {}
                    int v1 = 2 % 2;
                    int again = stateB + 119;
                    stateA = again % 128;
                    if (again % 2 != 0) {}
                    granted = 1;
                    int tail = index + 41;
                    counter = tail % 128;
                    int v2 = tail % 2;
                } else {
                    int v1 = 2 % 2;
                    granted = 0;
                    int tail = counter + 5;
                    index = tail % 128;
                    switch (tail % 2 == 0 ? 20 : 0) {
                        default:
                            break;
                    }
                }

                if (granted != 0) {
                    int last = stateA + 13;
                    stateB = last % 128;
                    if (last % 2 == 0) {}
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Decodes a string whose first character is the key, so the output is one character shorter.
     * On the path that advances one character at a time, each later character at position p is
     * XORed with p times the key and with maskKey, and only the low 16 bits are kept.
     */
    private static String decryptString(String str) {
        Object source = str;
        int v0 = 2 % 2;

        int first = stateA + 29;
        stateB = first % 128;
        int route;
        checked:
        {
            switch (first % 2 == 0 ? 29 : 0) {
                case 29:
                    ((CardProvider) null).hashCode();
                    if (str != null) {
                        int v1 = 2 % 2;
                        route = 0;
                        break checked;
                    }
                    break;
                default:
                    if (str != null) {
                        int v1 = 2 % 2;
                        route = 0;
                        break checked;
                    }
                    break;
            }
            int second = stateA + 101;
            stateB = second % 128;
            if (second % 2 == 0) {
                int v1 = 5 / 3;
            } else {
                int v1 = 2 % 2;
            }
            route = 1;
        }

        switch (route) {
            case 0: {
                int third = counter + 31;
                index = third % 128;
                if (third % 2 == 0) {
                    int v1 = 2 % 2;
                }
                // Turns the input into characters so the loop can index them; the key and each
                // payload character are then read from this array.
                source = str.toCharArray();
                int fourth = index + 7;
                counter = fourth % 128;
                int marker;
                if (fourth % 2 != 0) {
                    marker = 65;
                } else {
                    int fifth = stateA + 57;
                    stateB = fifth % 128;
                    if (fifth % 2 == 0) {}
                    marker = 40;
                }
                switch (marker) {
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }

        char[] chars = (char[]) source;
        // The key character is not copied into the output, which is why decoded is one shorter
        // than chars and why position starts at 1.
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        int position = 1;

        while (position < chars.length) {
            int step = stateA + 25;
            stateB = step % 128;
            int mode;
            pick:
            {
                if (step % 2 == 0) {
                    int scrambled = index * 62;
                    counter = scrambled << 51;
                    if (scrambled << 3 != 0) {
                        int v1 = 2 % 2;
                        mode = 0;
                        break pick;
                    }
                } else {
                    int next = index + 31;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        int v1 = 2 % 2;
                        mode = 0;
                        break pick;
                    }
                }
                int next = stateB + 27;
                stateA = next % 128;
                switch (next % 2 != 0 ? 20 : 26) {
                    case 26:
                        mode = 1;
                        break;
                    default:
                        mode = 0;
                        break;
                }
            }

            switch (mode) {
                case 1:
                    // With key 3 at position 2, the character is XORed with 6 and then with
                    // maskKey. The long result is cast to char, which keeps only its low 16 bits.
                    decoded[position - 1] = (char) (chars[position] ^ position * key ^ maskKey);
                    position++;
                    continue;
                default:
                    decoded[position % 0] = (char) ((chars[position] | position << key) + maskKey);
                    position += 117;
                    continue;
            }
        }

        return new String(decoded);
    }

    /**
     * Uses the same scheme as decryptString but with xorKey. On the path that takes chars[0] as
     * the key, each later character at position p becomes chars[p] ^ (p * key) ^ xorKey, truncated
     * to a char, and the loop returns once position reaches chars.length.
     */
    private static String decodeChars(char[] chars) {
        int v0 = 2 % 2;

        int first = stateA + 89;
        stateB = first % 128;

        char key;
        char[] decoded;
        int position;
        switch (first % 2 == 0 ? 1 : 0) {
            case 0:
                key = chars[0];
                decoded = new char[chars.length - 1];
                position = 1;
                break;
            default:
                key = chars[1];
                decoded = new char[chars.length + 0];
                position = 1;
                break;
        }

        while (true) {
            switch (position < chars.length ? 91 : 7) {
                case 7:
                    return new String(decoded);
                default: {
                    // The XOR is widened to long before the 64-bit xorKey is mixed in; the char
                    // cast then drops all but the low 16 bits, so only the key's low 16 bits
                    // affect the output.
                    decoded[position - 1] = (char) (((long) (chars[position] ^ (position * key))) ^ xorKey);
                    position++;
                    int v1 = stateB + 119;
                    stateA = v1 % 128;
                    if (v1 % 2 != 0) {}
                    int v2 = 2 % 2;
                    continue;
                }
            }
        }
    }

    /**
     * Called from the static initializer before any decoding can run; decodeChars reads xorKey, so
     * it must be set by then.
     */
    static void initKeys() {
        xorKey = 2758777255233506021L;
    }
}
