/*
 * Applies an online flag to the token service's status. run passes the flag to status.isOnline on
 * the object returned by MdesTokenService.initializeKey, and when the flag is true it also calls
 * status.setOnline. A static initializer sets the cipher key, an empty character table and the
 * byte data, and advances the shared counters. decrypt, decryptKey and buildString rebuild strings
 * from the table, from a StringCipher-decoded array and from the byte data. run calls them only
 * when setOnline throws NetworkException. Every throwable leaves through throwable, which rethrows
 * it unchecked.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import app.core.StringCipher;

class ToggleRunnable implements Runnable {

    /**
     * There are two static counter pairs. Each step adds a constant to one member and stores the
     * sum modulo 128 in the other, so values stay within 0..127. Every instance and every helper
     * below shares them.
     */
    private static int flowCounter;
    private static int flowCheck;
    private static int altCounter;
    private static int altCheck;
    /**
     * Assigned by initKey during static setup. decryptKey uses it both as the StringCipher key and
     * as a multiplier in its per-character mix.
     */
    private static long cipherKey;
    /**
     * Assigned by initTable. decrypt copies a slice of it selected by layout[0] and layout[1].
     */
    private static char[] charTable;

    /**
     * The value passed to status.isOnline; true also causes run to call status.setOnline.
     */
    final boolean flag;
    final MdesTokenService tokenService;

    /**
     * Byte source for buildString. run reads element 23 and passes it as two of buildString's
     * arguments, so the array needs more than 23 entries for that path.
     */
    private static final byte[] classNameData;

    private static int dataSize;

    static {
        // Order matters here: initKey and initTable must run before any helper reads cipherKey or
        // charTable, and classNameData must be set before run reaches buildString.
        try {
            flowCounter = 0;
            flowCheck = 1;
            initKey();
            altCounter = 0;
            altCheck = 1;
            initTable();
            classNameData = new byte[]{};
            dataSize = 216;
            int counter;
            Exception error;
            try {
                counter = flowCounter;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // flowCounter was just set to 0, so step is 123 and flowCheck becomes 123.
            int step = counter + 123;
            int next = step % 128;
            try {
                flowCheck = next;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (step % 2 == 0) {
            }
            // altCheck was just set to 1, so altStep is 18, which is even. The else branch is
            // taken and selector becomes 36; the final switch does the same thing for every
            // selector.
            int altStep = altCheck + 17;
            altCounter = altStep % 128;
            int selector;
            if (altStep % 2 != 0) {
                branch:
                {
                    try {
                        int inner = flowCheck + 5;
                        flowCounter = inner % 128;
                        switch (inner % 2 != 0 ? 0 : 1) {
                            case 1:
                                break;
                            default:
                                break branch;
                        }
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                    int unused = 2 % 2;
                }
                try {
                    int inner = flowCheck + 81;
                    flowCounter = inner % 128;
                    switch (inner % 2 != 0 ? 1 : 0) {
                        case 0:
                            selector = 48;
                            break;
                        default:
                            selector = 64;
                            break;
                    }
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
            } else {
                int unused = 2 % 2;
                selector = 36;
            }
            switch (selector) {
                case 36:
                    break;
                default:
                    break;
            }
        } catch (Throwable thrown) {
            // Any failure during static setup is rethrown unchanged, so it surfaces as a failure
            // to initialize this class.
            throw throwable(thrown);
        }
    }

    ToggleRunnable(MdesTokenService tokenService, boolean flag) {
        this.tokenService = tokenService;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            int unused = 2 % 2;
            // These lines advance both counter pairs; the empty parity branches do not affect the
            // status calls below.
            int step = flowCheck + 57;
            flowCounter = step % 128;
            if (step % 2 != 0) {
            }
            int altStep = altCounter + 31;
            altCheck = altStep % 128;
            if (altStep % 2 == 0) {
            }
            MdesTokenService service;
            try {
                service = tokenService;
            } catch (Exception e) {
                throw e;
            }
            int enabled;
            try {
                // isOnline receives the flag on every run and its return value is ignored. Only
                // the flag decides whether setOnline follows.
                MdesTokenService.initializeKey(service).status.isOnline(this.flag);
                enabled = this.flag ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            // enabled is 1 exactly when flag is true, and only then is setOnline called, once,
            // whichever branch is taken.
            switch (enabled) {
                case 0:
                    break;
                default: {
                    int next = altCheck + 13;
                    altCounter = next % 128;
                    int branch = next % 2 != 0 ? 0 : 1;
                    try {
                        if (false) {
                            throw (MdesTokenService.NetworkException) null;
                        }
                        switch (branch) {
                            case 1:
                                MdesTokenService.initializeKey(tokenService).status.setOnline();
                                break;
                            default:
                                MdesTokenService.initializeKey(tokenService).status.setOnline();
                                break;
                        }
                        break;
                    } catch (MdesTokenService.NetworkException networkException) {
                        try {
                            String encoded = decryptKey(new char[]{}).intern();
                            int[] layout = {};
                            MdesTokenService.NetworkException.class.getMethod(decrypt(encoded, layout, true).intern(), null).invoke(networkException, null);
                        } catch (Throwable e) {
                            // Method.invoke wraps exceptions from the called method in
                            // InvocationTargetException. Throwing its non-null cause surfaces the
                            // original exception rather than the wrapper.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int altNext = altCounter + 117;
                        altCheck = altNext % 128;
                        if (altNext % 2 == 0) {
                            int mod = 2 % 2;
                        }
                        try {
                            Object[] args = {""};
                            byte first = classNameData[23];
                            byte second = first;
                            // The new throwable is thrown inside this try, so the catch below
                            // handles it as well. If it has a cause, the cause is thrown in its
                            // place; otherwise the throwable itself is thrown. Failures in forName
                            // or newInstance are unwrapped the same way.
                            throw (Throwable) Class.forName(buildString(first, second, second))
                                    .getDeclaredConstructor(String.class).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                int mod = 2 % 2;
                                throw cause;
                            }
                            int mod = 2 % 2;
                            throw e;
                        }
                    }
                }
            }
            // This advances flowCounter once more on the way out of run.
            int tail = flowCheck + 11;
            flowCounter = tail % 128;
            switch (tail % 2 != 0 ? 1 : 0) {
                case 1:
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, unchanged, which lets run propagate
            // them despite Runnable's signature.
            throw throwable(thrown);
        }
    }

    // Rebuilds a string from the shared character table using the given layout.
    private static String decrypt(String text, int[] layout, boolean reverse) {
        try {
            Object source = text;
            int unused = 2 % 2;
            try {
                int step = flowCounter + 27;
                flowCheck = step % 128;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            int altStep = altCheck + 57;
            altCounter = altStep % 128;
            if (altStep % 2 != 0) {
            }
            // A non-null text is converted to bytes using the charset named by decryptKey's
            // result, and those bytes act as per-position markers below. A null text leaves source
            // null, which skips the marker pass entirely.
            if (text != null) {
                int step = flowCounter + 97;
                flowCheck = step % 128;
                if (step % 2 == 0) {
                }
                try {
                    source = text.getBytes(decryptKey(new char[]{}).intern());
                } catch (Exception e) {
                    throw e;
                }
            }
            byte[] bytes = (byte[]) source;
            // layout must hold at least four ints, in this order: start offset in charTable,
            // output length, an amount subtracted from each char, and a left-rotation count.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            char[] chars = new char[length];
            // Copies length chars starting at offset. If offset + length exceeds charTable,
            // arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length);
            switch (bytes != null ? 71 : 8) {
                case 8:
                    break;
                default: {
                    int altNext = altCheck + 77;
                    altCounter = altNext % 128;
                    if (altNext % 2 != 0) {
                    }
                    char[] decoded = new char[length];
                    char previous = '\0';
                    int index = 0;
                    int altLoop = altCounter + 61;
                    altCheck = altLoop % 128;
                    if (altLoop % 2 == 0) {
                    }
                    // Each position uses the previously decoded char, so the loop must run in
                    // order. When the marker is not 1, the char becomes (c << 1) - previous; for
                    // example, c = 0x30 and previous = 0x10 give 0x60 - 0x10 = 0x50. A marker of 1
                    // with an even flowStep adds 1 to that value. The bytes must be at least
                    // length long.
                    for (; index < length; index++) {
                        if (bytes[index] == 1) {
                            int flowStep = flowCheck + 33;
                            flowCounter = flowStep % 128;
                            switch (flowStep % 2 != 0 ? 1 : 0) {
                                case 0:
                                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                                    break;
                                default:
                                    decoded[index] = (char) (chars[index] / 1 / 1 / previous);
                                    break;
                            }
                        } else {
                            int flowStep = flowCounter + 41;
                            flowCheck = flowStep % 128;
                            if (flowStep % 2 == 0) {
                            }
                            int mod = 2 % 2;
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                    }
                    chars = decoded;
                    break;
                }
            }
            // Rotates left by rotation: copy[rotation..] moves to the front and copy[0..rotation)
            // goes to the end. For example, length 5 with rotation 2 turns ABCDE into CDEAB.
            // rotation must not exceed length.
            switch (rotation > 0 ? 1 : 0) {
                case 0:
                    break;
                default: {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                    break;
                }
            }
            int mode;
            // reverse = true selects the reversal pass below; false skips it.
            if (reverse) {
                mode = 14;
            } else {
                int flowStep = flowCounter + 109;
                flowCheck = flowStep % 128;
                if (flowStep % 2 == 0) {
                }
                mode = 60;
            }
            reversal:
            switch (mode) {
                case 60:
                    break;
                default: {
                    char[] reversed = new char[length];
                    int index = 0;
                    // When altNext is odd, reversed[i] takes chars[length - 1 - i], so ABC becomes
                    // CBA. The result replaces chars once i reaches length.
                    while (true) {
                        switch (index < length ? 88 : 32) {
                            case 32:
                                chars = reversed;
                                break reversal;
                            default: {
                                int altNext = altCounter + 81;
                                altCheck = altNext % 128;
                                if (altNext % 2 == 0) {
                                    reversed[index] = chars[(length + index) * 1];
                                    index += 38;
                                    int mod = 2 % 2;
                                } else {
                                    reversed[index] = chars[length - index - 1];
                                    index++;
                                }
                                int mod = 2 % 2;
                                continue;
                            }
                        }
                    }
                }
            }
            // A positive shift subtracts layout[2] from every char; for example, a shift of 3
            // turns 'd' into 'a'. Zero or a negative value leaves chars unchanged.
            if (shift > 0) {
                int flowStep = flowCheck + 11;
                flowCounter = flowStep % 128;
                if (flowStep % 2 != 0) {
                }
                int mod = 2 % 2;
                int flowNext = flowCheck + 9;
                flowCounter = flowNext % 128;
                int index;
                switch (flowNext % 2 != 0 ? 0 : 1) {
                    case 0:
                        index = 0;
                        break;
                    default:
                        index = 0;
                        break;
                }
                int altNext = altCounter + 89;
                altCheck = altNext % 128;
                subtraction:
                switch (altNext % 2 == 0 ? 5 : 47) {
                    default:
                        while (true) {
                            switch (index < length ? 1 : 0) {
                                case 0:
                                    break subtraction;
                                default:
                                    chars[index] -= layout[2];
                                    index++;
                                    continue;
                            }
                        }
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Any failure, including a checked one, is rethrown unchanged to the caller.
            throw throwable(thrown);
        }
    }

    /**
     * Called once from the static initializer. cipherKey must be set before decryptKey runs.
     */
    static void initKey() {
        cipherKey = -2518912589459381484L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException throwable(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes a character array with the cipher key, dropping the four leading characters.
    private static String decryptKey(char[] encoded) {
        try {
            int unused = 2 % 2;
            // The parity of step picks the starting index: 2 when step is odd, 4 when it is even.
            // Both paths decode the input with StringCipher.decode and cipherKey.
            int step = flowCheck + 125;
            flowCounter = step % 128;
            char[] chars;
            int index;
            if (step % 2 != 0) {
                try {
                    chars = StringCipher.decode(cipherKey, encoded);
                    index = 2;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                chars = StringCipher.decode(cipherKey, encoded);
                index = 4;
            }
            // With an even flowStep, chars[i] becomes chars[i] ^ chars[i % 4] ^ (i - 4) *
            // cipherKey, cut to a char, and i advances by 1. For i = 4 the key term is zero, so
            // chars[4] becomes chars[4] XOR chars[0]. With an odd flowStep, (i / 3) * cipherKey is
            // ORed onto chars[i] ^ chars[i >> 2] instead, and i jumps by 32.
            while (true) {
                switch (index < chars.length ? 1 : 0) {
                    case 1: {
                        int flowStep = flowCheck + 15;
                        flowCounter = flowStep % 128;
                        if (flowStep % 2 != 0) {
                            int third = index / 3;
                            chars[index] = (char) (chars[index] ^ chars[index >> 2] | third * cipherKey);
                            index += 32;
                            continue;
                        }
                        chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherKey);
                        index++;
                        continue;
                    }
                    default: {
                        // The result drops the first four decoded chars, so the decoded array
                        // needs at least four entries or the String constructor throws.
                        String result = new String(chars, 4, chars.length - 4);
                        int counter;
                        Exception error;
                        try {
                            counter = flowCounter;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        int next = counter + 43;
                        int wrapped = next % 128;
                        try {
                            flowCheck = wrapped;
                            // When next is odd, the decoded string is returned at this point.
                            switch (next % 2 == 0 ? 41 : 9) {
                                case 9:
                                    return result;
                                default:
                                    break;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        try {
                            ((ToggleRunnable) null).superHashCode();
                            return result;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is passed to the caller unchanged.
            throw throwable(thrown);
        }
    }

    // Assembles a class name from the packed byte data.
    private static String buildString(int seconds, byte microsecs, byte millis) {
        try {
            int parity = 2 % 2;
            int parityCheck = 2 % 2;
            // Advances both counter pairs; altStep's parity then chooses which set of starting
            // values is used.
            int flowStep = flowCheck + 5;
            flowCounter = flowStep % 128;
            if (flowStep % 2 != 0) {
            }
            int altStep = altCounter + 103;
            altCheck = altStep % 128;
            int variant;
            // variant is 0 when altStep is even and 1 when it is odd.
            if (altStep % 2 == 0) {
                int mod = 2 % 2;
                variant = 0;
            } else {
                variant = 1;
            }
            int position;
            int index;
            byte[] data;
            byte[] result;
            int last;
            int value;
            prepared:
            {
                switch (variant) {
                    case 0: {
                        // In variant 0, the shift distance is 4 - microsecs because subtraction
                        // binds tighter than >>>, size is 15 - (3 >> millis), and the first value
                        // is (5 >> seconds) + 48.
                        position = 4 >>> 4 - microsecs;
                        index = -1;
                        int size = 15 - (3 >> millis);
                        value = (5 >> seconds) + 48;
                        data = classNameData;
                        result = new byte[size];
                        last = size + 10;
                        int check;
                        if (data == null) {
                            check = 42;
                        } else {
                            int flowNext = flowCounter + 27;
                            flowCheck = flowNext % 128;
                            if (flowNext % 2 == 0) {
                            }
                            check = 18;
                        }
                        switch (check) {
                            case 42:
                                break;
                            default:
                                break prepared;
                        }
                        break;
                    }
                    default: {
                        // In variant 1, the starting position is 3 - 4*microsecs, size is 26 -
                        // 4*millis, the first value is 3*seconds + 106, and the last slot is size
                        // - 1. For example, all three arguments at 0 give a 26-byte result whose
                        // first byte is 106; data reads then start at index 4.
                        position = 3 - microsecs * 4;
                        index = -1;
                        int size = 26 - millis * 4;
                        value = seconds * 3 + 106;
                        data = classNameData;
                        result = new byte[size];
                        last = size - 1;
                        switch (data == null ? 0 : 1) {
                            case 0:
                                break;
                            default:
                                break prepared;
                        }
                        break;
                    }
                }
                // Reached only when data is null. The first value is then recomputed as last +
                // position + 2.
                value = last + position + 2;
            }
            // Each pass writes value into the next result slot and stops once slot last is
            // written. Otherwise the next data byte plus 2 is added, so every output byte is a
            // running sum. For example, a first value of 106 followed by a data byte of 5 gives
            // 113 as the next byte, and each byte wraps to 8 bits when stored.
            while (true) {
                index++;
                position++;
                result[index] = (byte) value;
                if (index == last) {
                    Exception error;
                    finish:
                    {
                        int next;
                        int wrapped;
                        try {
                            next = flowCounter + 1;
                            wrapped = next % 128;
                        } catch (Exception caught) {
                            error = caught;
                            break finish;
                        }
                        try {
                            try {
                                flowCheck = wrapped;
                            } catch (Exception caught) {
                                error = caught;
                                break finish;
                            }
                        } catch (Exception caught) {
                            throw caught;
                        }
                        try {
                            int parityBit = next % 2;
                        } catch (Exception caught) {
                            error = caught;
                            break finish;
                        }
                        int mod = 2 % 2;
                        // String(byte[], int hibyte) maps each byte to a char with hibyte as the
                        // high 8 bits. With 0, every char lands in the range 0..255 without any
                        // charset lookup.
                        return new String(result, 0);
                    }
                    throw error;
                }
                int flowNext = flowCounter + 79;
                flowCheck = flowNext % 128;
                if (flowNext % 2 == 0) {
                }
                int spacer = 2 % 2;
                int flowBack = flowCheck + 45;
                flowCounter = flowBack % 128;
                if (flowBack % 2 != 0) {
                }
                byte current = data[position];
                int altNext = altCounter + 57;
                altCheck = altNext % 128;
                int branch;
                if (altNext % 2 == 0) {
                    int flowInner = flowCounter + 5;
                    flowCheck = flowInner % 128;
                    switch (flowInner % 2 == 0 ? 78 : 27) {
                        case 27:
                            branch = 12;
                            break;
                        default:
                            branch = 22;
                            break;
                    }
                } else {
                    int flowInner = flowCounter + 111;
                    flowCheck = flowInner % 128;
                    if (flowInner % 2 == 0) {
                    }
                    branch = 50;
                }
                switch (branch) {
                    default:
                        value = value + current + 2;
                        continue;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked one, is rethrown unchanged to the caller.
            throw throwable(thrown);
        }
    }

    /**
     * Called from the static initializer after initKey. charTable must be assigned before decrypt
     * reads it.
     */
    static void initTable() {
        int unused = 2 % 2;
        int flowStep = flowCheck + 111;
        flowCounter = flowStep % 128;
        if (flowStep % 2 != 0) {
        }
        try {
            // Assigns an empty array, so any later slice of charTable with a nonzero length throws
            // when copied.
            charTable = new char[]{};
        } catch (Exception e) {
            throw e;
        }
        int flowNext = flowCheck + 77;
        flowCounter = flowNext % 128;
        if (flowNext % 2 != 0) {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
