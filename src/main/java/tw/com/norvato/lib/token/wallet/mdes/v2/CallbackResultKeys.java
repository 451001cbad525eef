/*
 * Supplies the WalletRequestKeys values for a CallbackResult. getServiceName builds its text in
 * two steps: decodeString copies a slice of the static charTable and unscrambles it according to a
 * four-entry spec, then decryptString runs the result through CharPairCipher two chars at a time
 * and reads a length-prefixed string out of it, interning each step. resolveKey returns the empty
 * string whenever it returns normally. All state is static: charTable and the four key chars are
 * fixed in the static initializer, while counter, seed, auxCounter and auxSeed are rewritten as
 * modulo-128 ticks whose parity picks between branches.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.CharPairCipher;
import tw.com.norvato.lib.token.wallet.presenter.WalletRequestKeys;

class CallbackResultKeys implements WalletRequestKeys {

    /**
     * Character pool that decodeString slices by spec offset and length; initCharTable assigns it
     * during static initialization, before any decode can run.
     */
    private static char[] charTable;
    // Opaque branch counters.
    private static int counter;
    private static int seed;
    private static int auxCounter;
    private static int auxSeed;
    /**
     * The four key chars reach CharPairCipher.decrypt in the order keyPart1, keyPart2, keyPart3,
     * keyPart4, the reverse of the order in which the static block assigns them.
     */
    private static char keyPart4;
    private static char keyPart3;
    private static char keyPart2;
    private static char keyPart1;
    final CallbackResult this$0;

    static {
        counter = 0;
        seed = 1;
        // charTable is filled here, inside the static initializer, so every decodeString call
        // finds it already set.
        initCharTable();
        auxCounter = 0;
        auxSeed = 1;
        // These fixed key chars are read by decryptString for every pair, so changing any one of
        // them changes every decrypted string.
        keyPart4 = '\ucc00';
        keyPart3 = '\ue70b';
        keyPart2 = '\u1f96';
        keyPart1 = '\ufa0e';
        int tick = seed + 33;
        counter = tick % 128;
        if (tick % 2 != 0) {}
    }

    CallbackResultKeys(CallbackResult callbackresult) {
        super();
        this$0 = callbackresult;
    }

    @Override
    public String getServiceName() {
        // Every throwable from the body, checked or not, is handed to rethrow and leaves the
        // method as the same object.
        try {
            int filler = 2 % 2;
            int tick = counter + 11;
            seed = tick % 128;
            if (tick % 2 == 0) {}
            int filler2 = 2 % 2;
            int step = counter + 95;
            seed = step % 128;
            int branch;
            Exception error;
            // The decide block only picks branch (95, 17 or 90) and advances the static counters;
            // none of its values reach the returned name.
            decide: {
                switch (step % 2 == 0 ? 58 : 10) {
                    case 10:
                        {
                            int turn = auxSeed + 71;
                            auxCounter = turn % 128;
                            if (turn % 2 != 0) {
                                branch = 95;
                                break decide;
                            }
                            break;
                        }
                    default:
                        {
                            int turn = auxSeed - 67;
                            auxCounter = turn << 125;
                            if (turn << 3 != 0) {
                                branch = 95;
                                break decide;
                            }
                            break;
                        }
                }
                try {
                    int turn = counter + 31;
                    seed = turn % 128;
                    int parity = turn % 2;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int filler3 = 2 % 2;
                // When neither turn test breaks out, round parity picks the branch: an even round
                // gives 17 and an odd round gives 90.
                int round = seed + 75;
                counter = round % 128;
                switch (round % 2 != 0 ? 53 : 95) {
                    case 95:
                        branch = 17;
                        break;
                    default:
                        branch = 90;
                        break;
                }
            }
            String result;
            // Both arms evaluate the same expression, so the returned name does not depend on
            // which branch was chosen.
            switch (branch) {
                case 95:
                    {
                        // decodeString runs first with reverse set to true; its interned output is
                        // the ciphertext that decryptString turns into the name, which is then
                        // interned again.
                        result = decryptString(decodeString(true, new byte[]{},
                                new int[]{}).intern()).intern();
                        int filler4 = 2 % 2;
                        break;
                    }
                default:
                    result = decryptString(decodeString(true, new byte[]{},
                            new int[]{}).intern()).intern();
                    break;
            }
            int parity;
            // This trailing parity check only advances auxSeed, because result is already fixed.
            try {
                int tock = auxCounter + 81;
                auxSeed = tock % 128;
                parity = tock % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (parity == 0) {
                int filler5 = 2 % 2;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The only return statement in resolveKey yields the empty string; the nested labelled blocks
     * just update the static counters and choose branch 80 or 77 on the way there.
     */
    @Override
    public String resolveKey(String key) {
        try {
            int filler = 2 % 2;
            int tick = seed + 21;
            counter = tick % 128;
            switch (tick % 2 != 0 ? 1 : 0) {
                case 1:
                    break;
                default:
                    {
                        int filler2 = 2 % 2;
                        break;
                    }
            }
            int step = counter + 105;
            seed = step % 128;
            int branch;
            // break resolved leaves with branch 80, break pending falls through to set branch 77,
            // and a caught exception leaves as error or inner.
            resolved: {
                pending: {
                    Exception error;
                    switch (step % 2 == 0 ? 1 : 0) {
                        case 0:
                            {
                                Exception inner;
                                failed: {
                                    int turn;
                                    int next;
                                    try {
                                        turn = auxCounter + 67;
                                        next = turn % 128;
                                    } catch (Exception caught) {
                                        inner = caught;
                                        break failed;
                                    }
                                    try {
                                        try {
                                            auxSeed = next;
                                        } catch (Exception caught) {
                                            inner = caught;
                                            break failed;
                                        }
                                    } catch (Exception caught) {
                                        error = caught;
                                        break;
                                    }
                                    int parity;
                                    try {
                                        parity = turn % 2;
                                    } catch (Exception caught) {
                                        inner = caught;
                                        break failed;
                                    }
                                    if (parity == 0) {
                                        branch = 80;
                                        break resolved;
                                    }
                                    break pending;
                                }
                                throw inner;
                            }
                        default:
                            {
                                int turn;
                                try {
                                    turn = auxCounter - 15;
                                    auxSeed = turn * 31551;
                                } catch (Exception caught) {
                                    error = caught;
                                    break;
                                }
                                if (turn << 4 == 0) {
                                    branch = 80;
                                    break resolved;
                                }
                                break pending;
                            }
                    }
                    // Reached only when a step in the switch above caught an exception and broke
                    // out with error set.
                    throw error;
                }
                int round = seed + 51;
                counter = round % 128;
                if (round % 2 != 0) {}
                int filler3 = 2 % 2;
                branch = 77;
            }
            switch (branch) {
                case 77:
                    {
                        int filler4 = 2 % 2;
                        break;
                    }
                default:
                    try {
                        ((CallbackResultKeys) null).superHashCode();
                        break;
                    } catch (Throwable caught) {
                        throw caught;
                    }
            }
            return "";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decrypts a string stored as char pairs: each pair goes through CharPairCipher.decrypt with
     * the four key chars, and the decrypted buffer is read as a length char followed by the text.
     */
    private static String decryptString(String s) {
        try {
            Object source = s;
            int filler = 2 % 2;
            int branch;
            // Branch 0, taken when tick is even, converts s to a char array; both route arms below
            // do the same conversion.
            if (s != null) {
                int tick = seed + 83;
                counter = tick % 128;
                switch (tick % 2 != 0 ? 91 : 60) {
                    case 60:
                        branch = 0;
                        break;
                    default:
                        branch = 1;
                        break;
                }
            } else {
                branch = 1;
                int tick = counter + 77;
                seed = tick % 128;
                switch (tick % 2 == 0 ? 56 : 33) {
                    case 33:
                        {
                            int filler2 = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            switch (branch) {
                case 1:
                    break;
                default:
                    {
                        int turn = auxSeed + 51;
                        auxCounter = turn % 128;
                        int route;
                        if (turn % 2 != 0) {
                            int filler3 = 2 % 2;
                            route = 47;
                        } else {
                            int filler3 = 2 % 2;
                            int round = seed + 115;
                            counter = round % 128;
                            route = round % 2 != 0 ? 10 : 57;
                        }
                        switch (route) {
                            case 57:
                                source = s.toCharArray();
                                break;
                            default:
                                source = s.toCharArray();
                                break;
                        }
                        break;
                    }
            }
            char[] encrypted = (char[]) source;
            // decrypted has the same length as the input, but only the chars after the leading
            // length char go into the result.
            char[] decrypted = new char[encrypted.length];
            int index = 0;
            char[] pair = new char[2];
            // Each pass reads encrypted[index] and encrypted[index + 1], so the input must have an
            // even length; for example, six chars give three decrypt calls, at index 0, 2 and 4.
            while (index < encrypted.length) {
                int tick = auxSeed + 15;
                auxCounter = tick % 128;
                if (tick % 2 != 0) {}
                pair[0] = encrypted[index];
                pair[1] = encrypted[index + 1];
                Exception error;
                failed: {
                    char first;
                    try {
                        first = keyPart1;
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                    char second;
                    try {
                        try {
                            second = keyPart2;
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                    } catch (Exception caught) {
                        throw caught;
                    }
                    try {
                        // After the call, the two chars now in pair are written to the same
                        // positions in decrypted, and index advances by 2.
                        CharPairCipher.decrypt(pair, first, second, keyPart3, keyPart4);
                        decrypted[index] = pair[0];
                        decrypted[index + 1] = pair[1];
                        index += 2;
                        continue;
                    } catch (Exception caught) {
                        error = caught;
                    }
                }
                throw error;
            }
            // The first decrypted char holds the length of the text.
            char length = decrypted[0];
            // The buffer must hold at least length + 1 chars: a six-char buffer whose first char
            // is 4 yields the four chars at positions 1 to 4.
            String result = new String(decrypted, 1, length);
            int round = seed + 81;
            counter = round % 128;
            if (round % 2 != 0) {}
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string from charTable as described by spec: spec[0] is the start offset, spec[1]
     * the length, spec[2] a value subtracted from each char, and spec[3] a left rotation; bits,
     * when non-null, drives a running expansion, and reverse flips the order.
     */
    private static String decodeString(boolean reverse, byte[] bits, int[] spec) {
        try {
            int filler = 2 % 2;
            // spec needs at least four entries, bits (when given) needs at least spec[1] entries,
            // and offset plus length must stay within charTable.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            Exception error;
            // Expansion: each char becomes twice its value, plus 1 when the bit test passes, minus
            // the previous expanded char; for example, 3 with the extra 1 after 0 gives 7, then 5
            // without it gives 10 - 7 = 3.
            if (bits != null) {
                char[] expanded = new char[length];
                char previous = '\0';
                int index = 0;
                while (true) {
                    switch (index < length ? 80 : 23) {
                        case 80:
                            {
                                int tick = seed + 91;
                                counter = tick % 128;
                                // Which bit value counts as a pass depends on tick parity: an odd
                                // tick adds 1 for bits[index] == 0, and an even tick adds 1 for
                                // bits[index] == 1.
                                if (tick % 2 != 0 ? bits[index] == 0 : bits[index] == 1) {
                                    expanded[index] = (char) ((chars[index] << 1) + 1 - previous);
                                } else {
                                    expanded[index] = (char) ((chars[index] << 1) - previous);
                                }
                                // Each result feeds into the next char's computation, so the chars
                                // must be expanded in order.
                                previous = expanded[index];
                                index++;
                                continue;
                            }
                        default:
                            {
                                chars = expanded;
                                try {
                                    int tick = seed + 105;
                                    counter = tick % 128;
                                    int parity = tick % 2;
                                } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                }
                                int filler2 = 2 % 2;
                                break;
                            }
                    }
                    break;
                }
            }
            // Left rotation by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
            // since the first two chars move to the end; rotation must not exceed length, or the
            // copy lengths go negative.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            Exception failure;
            if (reverse) {
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    int current;
                    try {
                        current = counter;
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    int tick = current + 109;
                    seed = tick % 128;
                    if (tick % 2 == 0) {
                        reversed[index] = chars[(length - index) % 0];
                        index += 60;
                    } else {
                        // On this path the chars are copied back to front one at a time, so abc
                        // becomes cba.
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    int filler2 = 2 % 2;
                }
                chars = reversed;
            }
            // Each char is lowered by spec[2], so with a shift of 3 a d becomes an a; the loop
            // starts at index 0 whichever arm sets it.
            if (shift > 0) {
                int current;
                try {
                    current = counter;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int tick = current + 35;
                int next = tick % 128;
                int index;
                try {
                    seed = next;
                    switch (tick % 2 == 0 ? 88 : 15) {
                        case 15:
                            index = 0;
                            break;
                        default:
                            index = 0;
                            break;
                    }
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int filler3 = 2 % 2;
                while (true) {
                    switch (index < length ? 99 : 25) {
                        case 25:
                            break;
                        default:
                            chars[index] -= spec[2];
                            index++;
                            continue;
                    }
                    break;
                }
            }
            // The stages run in a fixed order: expand, rotate, reverse, then shift.
            String result = new String(chars);
            int round = counter + 13;
            seed = round % 128;
            if (round % 2 == 0) {
                try {
                    int trap = 31 / 0;
                    return result;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the pool that decodeString reads; the static initializer calls it before it sets the
     * remaining counters.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable leaves as is;
        // returning RuntimeException lets callers write throw rethrow(x), so the compiler sees
        // that path end.
        throw (T) thrown;
    }

    // Called on a null reference, so the call throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
