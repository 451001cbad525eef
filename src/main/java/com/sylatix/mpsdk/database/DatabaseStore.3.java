package com.sylatix.mpsdk.database;

import com.sylatix.mpsdk.mode.ResultCodes;

import java.nio.ByteBuffer;

public final class DatabaseStore extends SecureSessionBase {

    private static byte[] keyBytes = null;
    private static char[] lookupChars;
    private static long lastSeed;
    private static int keySeed;
    private static char[] chars;
    private static long key;
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    private static int counterE;
    private static int counterF;
    private static char[] charTable;
    private static long sessionId;
    private static Object lock;

    @Override
    public final synchronized void releaseInstance() {
        try {
            int noise = 2 % 2;
            int path;
            if (flushPending() == ResultCodes.STATE_CODE) {
                int pad = 2 % 2;
                int mix = counterB + 119;
                counterA = mix % 128;
                if (mix % 2 != 0) {}
                path = 0;
                int padAfter = 2 % 2;
            } else {
                int mix = counterC + 101;
                counterD = mix % 128;
                if (mix % 2 == 0) {}
                path = 1;
            }
            Exception failure;
            switch (path) {
                case 1:
                    break;
                default:
                    {
                        int mix = counterF + 107;
                        counterE = mix % 128;
                        int variant;
                        if (mix % 2 != 0) {
                            int innerMix = counterC + 43;
                            counterD = innerMix % 128;
                            int marker;
                            if (innerMix % 2 == 0) {
                                marker = 59;
                            } else {
                                int lastMix = counterB + 35;
                                counterA = lastMix % 128;
                                switch (lastMix % 2 != 0 ? 65 : 54) {
                                    case 54:
                                        marker = 87;
                                        break;
                                    default:
                                        marker = 74;
                                        break;
                                }
                            }
                            switch (marker) {
                                case 59:
                                    variant = 1;
                                    break;
                                default:
                                    variant = 1;
                                    break;
                            }
                        } else {
                            variant = 0;
                            int pad = 2 % 2;
                        }
                        switch (variant) {
                            case 0:
                                {
                                    String value;
                                    Exception caught;
                                    try {
                                        value = unpackLookup('\u8fda', 286, 39);
                                    } catch (Exception ex) {
                                        caught = ex;
                                        throw caught;
                                    }
                                    try {
                                        try {
                                            value.intern();
                                            break;
                                        } catch (Exception ex) {
                                            caught = ex;
                                        }
                                    } catch (Exception ex) {
                                        failure = ex;
                                        throw failure;
                                    }
                                    throw caught;
                                }
                            default:
                                {
                                    unpackLookup('\u8fda', 286, 39).intern();
                                    break;
                                }
                        }
                        break;
                    }
            }
            try {
                int mix = counterD + 97;
                counterC = mix % 128;
                int parity = mix % 2;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            int mix = counterF + 121;
            counterE = mix % 128;
            int exitCode;
            if (mix % 2 != 0) {
                int innerMix = counterB + 7;
                counterA = innerMix % 128;
                if (innerMix % 2 != 0) {}
                exitCode = 92;
            } else {
                int innerMix = counterC + 125;
                counterD = innerMix % 128;
                int marker;
                if (innerMix % 2 == 0) {
                    marker = 1;
                } else {
                    int lastMix = counterB + 75;
                    counterA = lastMix % 128;
                    if (lastMix % 2 != 0) {}
                    marker = 0;
                }
                switch (marker) {
                    case 0:
                        exitCode = 55;
                        break;
                    default:
                        exitCode = 87;
                        break;
                }
            }
            switch (exitCode) {
                case 92:
                    return;
                default:
                    {
                        int pad = 2 % 2;
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code size} characters of {@link #charTable} starting at {@code saltBase},
     * masked with the position, {@link #sessionId} and {@code seed}.
     */
    private static String decryptChars(final int size, final char seed, final int saltBase) {
        try {
            int noise = 2 % 2;
            int mix = counterE + 79;
            counterF = mix % 128;
            int selector;
            Exception failure;
            if (mix % 2 == 0) {
                int innerMix = counterA + 93;
                counterB = innerMix % 128;
                resolved: {
                    zeroSelector: {
                        switch (innerMix % 2 == 0 ? 1 : 0) {
                            case 0:
                                {
                                    int branchMix = counterC + 47;
                                    counterD = branchMix % 128;
                                    if (branchMix % 2 == 0) {
                                        break;
                                    }
                                    break zeroSelector;
                                }
                            default:
                                {
                                    int branchMix = counterC % 88;
                                    counterD = branchMix << 37;
                                    if (branchMix >> 3 == 0) {
                                        break;
                                    }
                                    break zeroSelector;
                                }
                        }
                        int counter;
                        try {
                            counter = counterB;
                        } catch (Exception ex) {
                            failure = ex;
                            throw failure;
                        }
                        counter += 91;
                        counterA = counter % 128;
                        if (counter % 2 != 0) {}
                        selector = 1;
                        break resolved;
                    }
                    selector = 0;
                }
                int tailMix = counterC + 63;
                counterD = tailMix % 128;
                if (tailMix % 2 == 0) {}
            } else {
                int innerMix = counterB + 17;
                counterA = innerMix % 128;
                int marker;
                if (innerMix % 2 != 0) {
                    int branchMix = counterD >> 126;
                    counterC = branchMix % 23145;
                    if (branchMix * 2 == 0) {
                        marker = 50;
                    } else {
                        marker = 83;
                    }
                } else {
                    int branchMix = counterD + 5;
                    counterC = branchMix % 128;
                    if (branchMix % 2 == 0) {
                        marker = 50;
                    } else {
                        marker = 83;
                    }
                }
                switch (marker) {
                    case 83:
                        selector = 1;
                        break;
                    default:
                        selector = 1;
                        break;
                }
            }
            char[] decodedChars;
            int index;
            switch (selector) {
                case 0:
                    decodedChars = new char[size];
                    index = 1;
                    break;
                default:
                    {
                        decodedChars = new char[size];
                        index = 0;
                        try {
                            int branchMix = counterB + 103;
                            counterA = branchMix % 128;
                            int parity = branchMix % 2;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        int branchMix = counterD + 107;
                        counterC = branchMix % 128;
                        switch (branchMix % 2 != 0 ? 94 : 84) {
                            default:
                                break;
                        }
                        break;
                    }
            }
            int postMix = counterE + 121;
            counterF = postMix % 128;
            if (postMix % 2 == 0) {
                int innerMix = counterB + 119;
                counterA = innerMix % 128;
                switch (innerMix % 2 != 0 ? 0 : 1) {
                    case 1:
                        {
                            int pad = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            while (true) {
                int proceed;
                if (index < size) {
                    proceed = 1;
                } else {
                    int pad = 2 % 2;
                    int loopMix = counterB + 105;
                    counterA = loopMix % 128;
                    if (loopMix % 2 != 0) {
                        int branchMix;
                        try {
                            branchMix = counterC % 101;
                            counterD = branchMix + 29417;
                        } catch (Exception ex) {
                            failure = ex;
                            break;
                        }
                        if (branchMix >> 2 != 0) {
                            int filler = 2 % 2;
                            proceed = 0;
                        } else {
                            int filler = 2 % 2;
                            proceed = 1;
                        }
                    } else {
                        int branchMix = counterC + 43;
                        counterD = branchMix % 128;
                        if (branchMix % 2 != 0) {
                            int filler = 2 % 2;
                            proceed = 0;
                        } else {
                            int filler = 2 % 2;
                            proceed = 1;
                        }
                    }
                }
                switch (proceed) {
                    case 1:
                        decodedChars[index] = (char) (int) (charTable[saltBase + index] ^ index * sessionId ^ seed);
                        index++;
                        continue;
                    default:
                        return new String(decodedChars);
                }
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code bits} characters of {@link #lookupChars} starting at {@code seedOffset},
     * masked with the position, {@link #lastSeed} and {@code obfOffset}.
     */
    private static String unpackLookup(final char obfOffset, final int seedOffset, final int bits) {
        int noise = 2 % 2;
        int mix = counterC + 111;
        counterD = mix % 128;
        int marker;
        if (mix % 2 == 0) {
            marker = 52;
            int innerMix = counterA + 15;
            counterB = innerMix % 128;
            if (innerMix % 2 == 0) {}
            int pad = 2 % 2;
        } else {
            int innerMix = counterB + 41;
            counterA = innerMix % 128;
            switch (innerMix % 2 != 0 ? 1 : 0) {
                case 0:
                    marker = 76;
                    break;
                default:
                    marker = 52;
                    break;
            }
            int tailMix = counterA + 5;
            counterB = tailMix % 128;
            switch (tailMix % 2 == 0 ? 0 : 1) {
                case 0:
                    {
                        int pad = 2 % 4;
                        break;
                    }
                default:
                    {
                        int pad = 2 % 2;
                        break;
                    }
            }
        }
        char[] decodedChars;
        int index;
        switch (marker) {
            case 52:
                decodedChars = new char[bits];
                index = 0;
                break;
            default:
                {
                    decodedChars = new char[bits];
                    index = 0;
                    int branchMix = counterB + 41;
                    counterA = branchMix % 128;
                    if (branchMix % 2 != 0) {}
                    int pad = 2 % 2;
                    break;
                }
        }
        while (true) {
            switch (index < bits ? 1 : 0) {
                case 0:
                    return new String(decodedChars);
                default:
                    {
                        int loopMix = counterC + 13;
                        counterD = loopMix % 128;
                        if (loopMix % 2 == 0) {}
                        char[] table;
                        try {
                            table = lookupChars;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        long encoded = table[seedOffset + index];
                        long position = index;
                        long factor;
                        try {
                            factor = lastSeed;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        decodedChars[index] = (char) (int) (encoded ^ position * factor ^ obfOffset);
                        index++;
                        int tailMix = counterD + 41;
                        counterC = tailMix % 128;
                        if (tailMix % 2 != 0) {}
                        continue;
                    }
            }
        }
    }

    /**
     * Decodes {@code length} characters of {@link #chars} starting at {@code index},
     * masked with the position, {@link #key} and {@code mode}.
     */
    private static String decodeChunk(final int length, final char mode, final int index) {
        try {
            int noise = 2 % 2;
            int mix = counterA + 27;
            counterB = mix % 128;
            if (mix % 2 == 0) {}
            char[] decoded = new char[length];
            int position = 0;
            int pad = 2 % 2;
            while (true) {
                switch (position < length ? 0 : 1) {
                    case 0:
                        {
                            Exception failure;
                            failed: {
                                int counter;
                                try {
                                    counter = counterB;
                                } catch (Exception ex) {
                                    failure = ex;
                                    break failed;
                                }
                                int loopMix = counter + 113;
                                int wrapped = loopMix % 128;
                                stepped: {
                                    regular: {
                                        long encoded;
                                        long step;
                                        try {
                                            counterA = wrapped;
                                            switch (loopMix % 2 != 0 ? 5 : 68) {
                                                case 68:
                                                    break regular;
                                                default:
                                                    encoded = chars[index << position];
                                                    step = position;
                                                    break;
                                            }
                                        } catch (Exception ex) {
                                            failure = ex;
                                            break failed;
                                        }
                                        char value;
                                        try {
                                            try {
                                                value = (char) (int) (encoded * (step ^ key) * mode);
                                            } catch (Exception ex) {
                                                failure = ex;
                                                break failed;
                                            }
                                        } catch (Exception ex) {
                                            throw ex;
                                        }
                                        try {
                                            decoded[position] = value;
                                            position += 68;
                                            break stepped;
                                        } catch (Exception ex) {
                                            failure = ex;
                                            break failed;
                                        }
                                    }
                                    decoded[position] = (char) (int) (chars[index + position] ^ position * key ^ mode);
                                    position++;
                                }
                                try {
                                    int tailMix = counterA + 9;
                                    counterB = tailMix % 128;
                                    int parity = tailMix % 2;
                                } catch (Exception ex) {
                                    failure = ex;
                                    break failed;
                                }
                                int filler = 2 % 2;
                                continue;
                            }
                            throw failure;
                        }
                    default:
                        return new String(decoded);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string whose bytes follow running differences read from {@link #keyBytes}.
     */
    private static String buildLiteral(final short cryptKey, final byte salt, final short init) {
        try {
            int noise = 2 % 2;
            int counter;
            Exception failure;
            try {
                counter = counterD;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            int mix = counter + 59;
            int wrapped = mix % 128;
            int parity;
            try {
                counterC = wrapped;
                parity = mix % 2;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            byte[] decoded;
            done: {
                int keyIndex;
                byte[] source;
                int position;
                int last;
                int current;
                int delta;
                seeded: {
                    Exception innerFailure;
                    if (parity == 0) {
                        int innerMix = counterB + 21;
                        counterA = innerMix % 128;
                        int missing;
                        checked: {
                            switch (innerMix % 2 != 0 ? 1 : 0) {
                                case 0:
                                    {
                                        keyIndex = salt * 7 + 4;
                                        source = keyBytes;
                                        int size = init * 26 + 8;
                                        delta = 116 - cryptKey * 2;
                                        position = 0;
                                        decoded = new byte[size];
                                        last = size - 1;
                                        if (source == null) {
                                            missing = 1;
                                            break checked;
                                        }
                                        break;
                                    }
                                default:
                                    {
                                        keyIndex = (75 >> salt) + 36;
                                        source = keyBytes;
                                        int size = (8 >> init) + 0;
                                        delta = (3 - cryptKey) * 49;
                                        position = 1;
                                        decoded = new byte[size];
                                        last = size + 23;
                                        if (source == null) {
                                            missing = 1;
                                            break checked;
                                        }
                                        break;
                                    }
                            }
                            int tailMix = counterA + 115;
                            counterB = tailMix % 128;
                            if (tailMix % 2 == 0) {}
                            missing = 0;
                            int route;
                            try {
                                int lastMix = counterB + 21;
                                counterA = lastMix % 128;
                                route = lastMix % 2 != 0 ? 86 : 10;
                            } catch (Exception ex) {
                                innerFailure = ex;
                                throw innerFailure;
                            }
                            switch (route) {
                                case 86:
                                    break;
                                default:
                                    {
                                        int filler = 2 % 2;
                                        break;
                                    }
                            }
                        }
                        switch (missing) {
                            case 1:
                                current = last;
                                break seeded;
                            default:
                                break;
                        }
                    } else {
                        int innerMix = counterB + 95;
                        counterA = innerMix % 128;
                        if (innerMix % 2 != 0) {}
                        keyIndex = (7 >>> salt) + 33;
                        source = keyBytes;
                        int size = 107 % init + 67;
                        delta = 85 >> cryptKey + 4;
                        position = 1;
                        decoded = new byte[size];
                        last = size + 48;
                        int present;
                        if (source == null) {
                            present = 0;
                            int tail;
                            try {
                                tail = counterA;
                            } catch (Exception ex) {
                                innerFailure = ex;
                                throw innerFailure;
                            }
                            int tailMix = tail + 117;
                            counterB = tailMix % 128;
                            if (tailMix % 2 == 0) {
                                int filler = 3 / 4;
                            } else {
                                int filler = 2 % 2;
                            }
                        } else {
                            int tailMix = counterB + 25;
                            counterA = tailMix % 128;
                            present = tailMix % 2 != 0 ? 1 : 1;
                        }
                        switch (present) {
                            case 0:
                                current = last;
                                break seeded;
                            default:
                                break;
                        }
                    }
                    decoded[position] = (byte) delta;
                    if (position == last) {
                        break done;
                    }
                    current = delta;
                    position++;
                    delta = source[keyIndex];
                }
                while (true) {
                    current = current + -delta + 2;
                    keyIndex++;
                    int loopMix = counterD + 69;
                    counterC = loopMix % 128;
                    if (loopMix % 2 != 0) {
                        int filler = 2 % 2;
                    }
                    decoded[position] = (byte) current;
                    if (position == last) {
                        break;
                    }
                    position++;
                    delta = source[keyIndex];
                }
            }
            int filler = 2 % 2;
            return new String(decoded, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets {@link #keyBytes} and {@link #keySeed}.
     */
    private static void initKeyBytes() {
        try {
            int noise = 2 % 2;
            int mix = counterB + 39;
            counterA = mix % 128;
            switch (mix % 2 != 0 ? 0 : 1) {
                case 0:
                    break;
                default:
                    {
                        int pad = 2 % 2;
                        break;
                    }
            }
            int variantMix = counterD + 35;
            counterC = variantMix % 128;
            int variant;
            if (variantMix % 2 != 0) {
                variant = 48;
            } else {
                variant = 46;
                int pad = 2 % 2;
            }
            switch (variant) {
                case 46:
                    {
                        keyBytes = new byte[]{};
                        keySeed = 54;
                        int pad = 2 % 2;
                        break;
                    }
                default:
                    {
                        try {
                            keyBytes = new byte[]{};
                            keySeed = 53;
                        } catch (Exception ex) {
                            throw ex;
                        }
                        int tailMix = counterA + 45;
                        counterB = tailMix % 128;
                        switch (tailMix % 2 == 0 ? 0 : 1) {
                            case 1:
                                {
                                    int pad = 2 % 2;
                                    break;
                                }
                            default:
                                break;
                        }
                        break;
                    }
            }
            int tail;
            Exception failure;
            try {
                tail = counterD;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            tail += 3;
            int wrapped = tail % 128;
            try {
                counterC = wrapped;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            if (tail % 2 != 0) {}
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills {@link #lookupChars} from the encoded buffer decoded out of {@link #chars}
     * and sets {@link #lastSeed}.
     */
    static void initCharTable() {
        try {
            int noise = 2 % 2;
            int mix = counterA + 107;
            counterB = mix % 128;
            if (mix % 2 == 0) {}
            char[] table = new char[3137];
            ByteBuffer.wrap(decodeChunk(6274, '\0', 0).intern().getBytes(decodeChunk(10, '\u9ecc', 6274).intern())).asCharBuffer()
                    .get(table, 0, 3137);
            lookupChars = table;
            lastSeed = 373097857093293950L;
            int tailMix = counterA + 7;
            counterB = tailMix % 128;
            switch (tailMix % 2 == 0 ? 1 : 0) {
                case 0:
                    return;
                default:
                    try {
                        ((DatabaseStore) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
