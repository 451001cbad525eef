/*
 * Runs each of nine static entry points as a loop that fetches an opcode from bytecodeSegment,
 * passes it to a fresh StackMachine13 built from the caller's arguments, and handles the negative
 * code that execute returns. A handled code can jump to a new ip, call RsaKeyManager, call
 * decodeChars, build a RetrieveKeyException, or invoke a constructor or method by reflection. The
 * class and member names for those reflective calls are rebuilt by lookupLiteral from fixed
 * arguments. The static fields cursor and marker pass values between the machine and decodeChars
 * and stay set from one call to the next. Any throwable that a dispatcher's handler table does not
 * catch leaves through sneakyThrow unchanged, and loadSecret is a null check wrapped around
 * exportPublicKey.
 */
package app.core;

import android.content.Context;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import tw.com.galvonex.guardians.RetrieveKeyException;

/**
 * 與加解密相關的底層實作橋接類別。
 */
class CipherBridge {

    // 字串常數的編碼表
    private static final byte[] buffer = {};
    /**
     * salt is never reassigned in this class, so every offset built from it is a fixed number:
     * salt - 5 is 223, salt >>> 1 is 114, salt | 0x10b is 495 (0xE4 | 0x10B = 0x1EF), salt & 0x178
     * is 96 (0xE4 & 0x178 = 0x60) and salt | 0xa is 238 (0xEE). The comments below name classes
     * and members by these offsets.
     */
    private static int salt = 228;
    /**
     * Shared across calls and threads. decodeChars reads it to choose its start index. The -2, -8,
     * -10, -17, -24 and -3 style cases load it into sm.operand, and the cases that run execute(13)
     * after operand 1 overwrite it with sm.result. Not every method that writes it holds the class
     * lock.
     */
    private static int cursor = 0;
    /**
     * Written by decodeChars as a value mod 128, which lies in 0..127 whenever cursor is
     * non-negative. Dispatcher cases also overwrite it from sm.result, and other cases pass it to
     * the machine as sm.operand before execute(6).
     */
    private static int marker = 1;
    /**
     * Used in two places in decodeChars: as the key argument to CharCipher.decode, and as the
     * per-position multiplier in the mask loop, where only the low 16 bits of each product reach
     * the output.
     */
    private static long cipherKey = -9018083122301813275L;

    /**
     * 以內建金鑰還原混淆過的字元陣列，略去前四個字元的標頭。
     */
    private static String decodeChars(char[] encryptedChars) {
        // The parity of cursor picks the header length. An even cursor makes step odd, which
        // selects case 1 and starts unmasking at index 4. An odd cursor makes step even and starts
        // at 5. For example, cursor 0 gives step 109, stores 109 in marker and starts at index 4.
        int step = cursor + 109;
        marker = step % 128;
        char[] chars;
        int index;
        // Both branches decode the input the same way and differ only in where the mask loop
        // starts. Starting at 5 leaves position 4 exactly as CharCipher.decode returned it, and
        // that char still ends up in the returned string because the copy below begins at offset
        // 4.
        switch (step % 2 == 0 ? 0 : 1) {
            case 1:
                // The first four chars of the decoded array act as a header that is never
                // modified, since the loop only writes at index 4 and above. The decoded array
                // must have at least 4 chars, or the String constructor below receives a negative
                // count and throws IndexOutOfBoundsException.
                chars = CharCipher.decode(cipherKey, encryptedChars);
                index = 4;
                break;
            default:
                chars = CharCipher.decode(cipherKey, encryptedChars);
                index = 5;
                break;
        }

        // 抹去每個位置上的遮罩
        while (index < chars.length) {
            // index % 4 cycles through the header chars, so positions 4, 8 and 12 use chars[0],
            // position 5 uses chars[1], position 6 uses chars[2], and so on. The header stays
            // unchanged for the whole loop because no write ever lands below index 4.
            long masked = chars[index] ^ chars[index % 4];
            // (index - 4) * cipherKey is computed in long arithmetic and may overflow, but
            // wrapping does not change its low 16 bits, and the char cast keeps only those. At
            // index 4 the multiplier is 0, so that position is XORed with chars[0] only. At index
            // 5 the value is chars[5] ^ chars[1] ^ cipherKey, truncated to 16 bits.
            chars[index] = (char) (int) (masked ^ (index - 4) * cipherKey);
            index++;
        }
        // Drops the four header chars. A decoded array of exactly four chars never enters the loop
        // and yields a zero-length string.
        String text = new String(chars, 4, chars.length - 4);
        // A second parity test on cursor. 65 is odd, so an even cursor gives an odd next. Cursor
        // 0, for example, stores 65 in marker.
        int next = cursor + 65;
        marker = next % 128;
        // With an even cursor, next is odd, the switch takes the default arm, and the unmasked
        // text is returned.
        switch (next % 2 == 0 ? 74 : 62) {
            case 74:
                int trap = 87 / 0;
                return text;
            default:
                return text;
        }
    }

    /**
     * 由指令表驅動，將位元組資料轉為字串。
     */
    static String readText(byte[] inputBytes) {
        // The outer try catches every throwable that escapes the inner handler table and rethrows
        // it unchanged through sneakyThrow. Checked exceptions therefore reach the caller even
        // though readText declares none.
        try {
            // The machine is built from the caller's bytes and keeps its state between execute
            // calls. This method exchanges values with it only through the input, operand,
            // accumulator and result fields.
            StackMachine13 sm = new StackMachine13(inputBytes);
            int[] bytecodeSegment = {};
            // ip indexes bytecodeSegment. It is incremented as part of the fetch, so while a case
            // runs it already points at the next opcode: a case that does nothing simply moves on,
            // and a jump overwrites it.
            int ip = 0;
            // The loop has no exit condition. It ends only through the -9 return, the -7 throw, or
            // a throwable that no handler clause accepts.
            while (true) {
                try {
                    // Each opcode runs inside the machine first. The returned code selects a
                    // host-side action, and any code not listed falls into default, so the loop
                    // just fetches the next opcode.
                    switch (sm.execute(bytecodeSegment[ip++])) {
                        case -14:
                            // Unconditional jumps like this one only replace ip. The opcode at the
                            // new index is fetched on the next pass of the loop.
                            ip = 20;
                            break;
                        case -13:
                            // A conditional jump: execute(15) leaves a value in sm.result, and
                            // only a zero moves ip to 41. Any other value falls through to the
                            // opcode after the current one.
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 41;
                            }
                            break;
                        case -12:
                            ip = 25;
                            break;
                        case -11: {
                            // Setting operand to 2 before execute(3) goes with the two reads that
                            // follow: an execute(4) whose accumulator must be a byte[], then an
                            // execute(13) whose result supplies an int. A value of another type
                            // makes the cast throw ClassCastException, which then goes through the
                            // handler table.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            byte[] data = (byte[]) sm.accumulator;
                            sm.execute(13);
                            int flags = sm.result;
                            Object value;
                            try {
                                // The int is boxed into an Integer here, and Method.invoke unboxes
                                // it again for the int parameter of the target method.
                                Object[] args = {data, flags};
                                // Resolves a class and a static method taking (byte[], int), both
                                // by names from lookupLiteral, and calls it with a null receiver.
                                // The same two lookupLiteral triples appear in decryptString,
                                // exportPublicKey and toBytes, so every one of them reaches the
                                // same class.
                                value = Class.forName(lookupLiteral(440, (byte) buffer[219], (byte) buffer[10]))
                                        .getMethod(lookupLiteral(355, (byte) buffer[269], (byte) buffer[218]),
                                                byte[].class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps an exception thrown by the called method in
                                // InvocationTargetException. Throwing its cause lets the handler
                                // table below test the original type rather than the wrapper. A
                                // failure with no cause, such as a lookup that finds nothing, is
                                // rethrown as it is.
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            // Hands the returned object back to the machine as input, and
                            // execute(2) takes it in for later opcodes to read.
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -10:
                            ip = 18;
                            break;
                        case -9:
                            // execute(5) leaves the return value in the accumulator. If it is not
                            // a String, the cast throws ClassCastException inside the inner try,
                            // and the handler table sees it like any other failure.
                            sm.execute(5);
                            return (String) sm.accumulator;
                        case -8:
                            ip = 1;
                            break;
                        case -7:
                            // Throws whatever the machine leaves in the accumulator. Because the
                            // throw happens inside the inner try, the handler table can still
                            // redirect it, and a null accumulator turns into a
                            // NullPointerException.
                            sm.execute(5);
                            throw (Throwable) sm.accumulator;
                        case -6:
                            ip = 21;
                            break;
                        case -5:
                            ip = 24;
                            break;
                        case -4:
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 12;
                            }
                            break;
                        case -3:
                            // The operand 1, execute(3), execute(13) sequence yields a single int,
                            // and this case stores it in the shared marker, where later cases in
                            // any dispatcher can pass it back to a machine.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            marker = sm.result;
                            break;
                        case -2:
                            // Passes the shared cursor into the machine through execute(6). This
                            // is the path by which a value stored in cursor by one call reaches
                            // the machine of a later call.
                            sm.operand = cursor;
                            sm.execute(6);
                            break;
                        case -1:
                            ip = 14;
                            break;
                        default:
                            break;
                    }
                } catch (Throwable t1) {
                    // Handler ranges are measured on ip after the increment, so ip 25 means the
                    // failing opcode was fetched from index 24. A NullPointerException in 25..42
                    // sends control to 17 after the throwable is handed to the machine as input
                    // and execute(45) runs.
                    if (t1 instanceof NullPointerException && (ip >= 25 && ip <= 42)) {
                        ip = 17;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof NumberFormatException && (ip >= 36 && ip <= 42)) {
                        ip = 17;
                        sm.input = t1;
                        sm.execute(45);
                    } else {
                        // Anything unmatched leaves the loop and reaches the outer catch, which
                        // rethrows it unchanged.
                        throw t1;
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only tells the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 字串解碼流程。
     */
    static String decryptString(String inputText) throws java.security.NoSuchAlgorithmException, java.io.UnsupportedEncodingException {
        // The throws clause lists two checked types, but the outer catch rethrows any throwable
        // unchanged, so callers can receive other checked exceptions as well.
        try {
            // The machine is built from inputText. Every value read back below comes out of this
            // machine through its accumulator or result fields.
            StackMachine13 sm = new StackMachine13(inputText);
            int[] bytecodeSegment = {};
            int ip = 0;
            while (true) {
                try {
                    // Same fetch, execute and dispatch cycle as readText. The codes have their own
                    // meanings in this method; -14 here, for instance, has nothing to do with
                    // readText's -14.
                    switch (sm.execute(bytecodeSegment[ip++])) {
                        case -42:
                            ip = 63;
                            break;
                        case -41: {
                            // Reads one value and uses it as the receiver of a no-argument method,
                            // with the class named by the triple whose offset is the byte
                            // buffer[10] and the method name taken from offset 218.
                            // Class.getMethod and Method.invoke both treat a null array as no
                            // parameters or arguments.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            Object value;
                            try {
                                value = Class.forName(lookupLiteral((short) buffer[10], (byte) -buffer[97], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(218, (byte) -buffer[82], (byte) buffer[30]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -40: {
                            // Reads the receiver first and a byte[] second. Reversing the reads
                            // would fail the byte[] cast. The method is on the same class as in
                            // -41 and takes one byte[]; its return value is discarded, so nothing
                            // is handed back to the machine.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            sm.execute(4);
                            byte[] data = (byte[]) sm.accumulator;
                            try {
                                Object[] args = {data};
                                Class.forName(lookupLiteral((short) buffer[10], (byte) -buffer[97], (byte) buffer[49]))
                                        .getMethod(lookupLiteral((short) buffer[366], (byte) -buffer[82], (byte) -buffer[11]),
                                                byte[].class)
                                        .invoke(target, args);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case -39:
                            // A multiway branch on execute(24): only a result of 60 goes to 23,
                            // while 6 and every other value go to 40.
                            sm.execute(24);
                            switch (sm.result) {
                                case 6:
                                    ip = 40;
                                    break;
                                case 60:
                                    ip = 23;
                                    break;
                                default:
                                    ip = 40;
                                    break;
                            }
                            break;
                        case -38:
                            ip = 104;
                            break;
                        case -37:
                            ip = 31;
                            break;
                        case -36:
                            // Jumps to 100 only when execute(37) leaves 0 in result; otherwise
                            // execution continues in order.
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 100;
                            }
                            break;
                        case -35:
                            ip = 42;
                            break;
                        case -34:
                            ip = 102;
                            break;
                        case -33:
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 91;
                            }
                            break;
                        case -32:
                            // Stores an int from the machine in the shared cursor. The next
                            // decodeChars call on any thread reads it to choose header length 4 or
                            // 5.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            cursor = sm.result;
                            break;
                        case -31:
                            sm.operand = marker;
                            sm.execute(6);
                            break;
                        case -30:
                            // A result of 0 goes to 34, while 1 and every other value go to 54.
                            sm.execute(24);
                            switch (sm.result) {
                                case 0:
                                    ip = 34;
                                    break;
                                case 1:
                                    ip = 54;
                                    break;
                                default:
                                    ip = 54;
                                    break;
                            }
                            break;
                        case -29:
                            ip = 8;
                            break;
                        case -28:
                            ip = 28;
                            break;
                        case -27:
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 70;
                            }
                            break;
                        case -26:
                            // Hands a new empty char array to the machine. The -3 case below casts
                            // a value from the machine to char[] before passing it to decodeChars.
                            sm.input = new char[]{};
                            sm.execute(2);
                            break;
                        case -25:
                            // Only a result of 31 goes to 1; 62 and every other value go to 44.
                            sm.execute(24);
                            switch (sm.result) {
                                case 31:
                                    ip = 1;
                                    break;
                                case 62:
                                    ip = 44;
                                    break;
                                default:
                                    ip = 44;
                                    break;
                            }
                            break;
                        case -24:
                            sm.input = new char[]{};
                            sm.execute(2);
                            break;
                        case -23:
                            ip = 106;
                            break;
                        case -22:
                            ip = 92;
                            break;
                        case -21: {
                            // Reads the receiver and then one argument. The method name comes from
                            // offset 114 (salt >>> 1), and the declaring class and the parameter
                            // type are both resolved from offset 223, so the method takes an
                            // instance of its own class. The result is handed back to the machine.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            sm.execute(4);
                            Object argument = sm.accumulator;
                            Object value;
                            try {
                                Object[] args = {argument};
                                value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                        .getMethod(lookupLiteral((short) (salt >>> 1), (byte) -buffer[17], (byte) buffer[115]),
                                                Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                        .invoke(target, args);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -20:
                            sm.input = new char[]{};
                            sm.execute(2);
                            break;
                        case -19:
                            ip = 53;
                            break;
                        case -18:
                            ip = 78;
                            break;
                        case -17: {
                            // Makes the same static (byte[], int) call as readText's -11 case,
                            // with the same read order: the byte[] from the accumulator first,
                            // then the int from result.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            byte[] data = (byte[]) sm.accumulator;
                            sm.execute(13);
                            int flags = sm.result;
                            Object value;
                            try {
                                Object[] args = {data, flags};
                                value = Class.forName(lookupLiteral(440, (byte) buffer[219], (byte) buffer[10]))
                                        .getMethod(lookupLiteral(355, (byte) buffer[269], (byte) buffer[218]),
                                                byte[].class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -16:
                            ip = 29;
                            break;
                        case -15:
                            // The normal exit of decryptString. A value that is not a String turns
                            // into a ClassCastException inside the inner try.
                            sm.execute(5);
                            return (String) sm.accumulator;
                        case -14:
                            // The value read here is cast to CipherBridge, so any other type
                            // throws ClassCastException. The hash comes from Object.hashCode
                            // through superHashCode and reaches the machine through operand and
                            // execute(6).
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            sm.operand = ((CipherBridge) sm.accumulator).superHashCode();
                            sm.execute(6);
                            break;
                        case -13:
                            ip = 76;
                            break;
                        case -12:
                            ip = 74;
                            break;
                        case -11:
                            ip = 21;
                            break;
                        case -10:
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 20;
                            }
                            break;
                        case -9:
                            // Stores an int from the machine in the shared marker. This is the
                            // same role that -3 has in readText.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            marker = sm.result;
                            break;
                        case -8:
                            // Loads the shared cursor as the operand for execute(6).
                            sm.operand = cursor;
                            sm.execute(6);
                            break;
                        case -7:
                            // Throws the accumulator's value from inside the inner try, so the
                            // handler table below may redirect it instead of letting it leave the
                            // method.
                            sm.execute(5);
                            throw (Throwable) sm.accumulator;
                        case -6:
                            ip = 107;
                            break;
                        case -5: {
                            // Makes a static call with one argument: the class comes from the
                            // buffer[10] offset triple used in -41, the method name from offset
                            // 495 (salt | 0x10b), and the parameter type from offset 223. The
                            // result is handed back to the machine.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object argument = sm.accumulator;
                            Object value;
                            try {
                                Object[] args = {argument};
                                value = Class.forName(lookupLiteral((short) buffer[10], (byte) -buffer[97], (byte) buffer[49]))
                                        .getMethod(lookupLiteral((short) (salt | 0x10b), (byte) buffer[86], (byte) buffer[115]),
                                                Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -4: {
                            // Calls a no-argument method, named at offset 321, on a receiver of
                            // the class at offset 223, and hands the result back. Every dispatcher
                            // except readText and toBytes has a case that makes this exact call.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            Object value;
                            try {
                                value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -3:
                            // Passes a value from the machine to decodeChars, which must receive a
                            // char[] or the cast throws ClassCastException. decodeChars reads
                            // cursor and writes marker, so this case also changes shared state.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            sm.input = decodeChars((char[]) sm.accumulator);
                            sm.execute(2);
                            break;
                        case -2:
                            // Another empty char array handed to the machine, the same action as
                            // -26, -24 and -20.
                            sm.input = new char[]{};
                            sm.execute(2);
                            break;
                        case -1:
                            ip = 71;
                            break;
                        default:
                            break;
                    }
                } catch (Throwable t1) {
                    // Clauses are tested top to bottom and the first one whose type and range both
                    // match wins. Any Exception in 2..7 resumes at 7, but an Error there does not
                    // match this clause and is tested against the ones below.
                    if (t1 instanceof Exception && (ip >= 2 && ip <= 7)) {
                        ip = 7;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalArgumentException && (ip >= 3 && ip <= 4)) {
                        ip = 77;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalStateException && (ip >= 4 && ip <= 7)) {
                        ip = 77;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (ip >= 24 && ip <= 28) {
                        ip = 101;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalArgumentException && (ip >= 29 && ip <= 30)) {
                        ip = 7;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (ip >= 49 && ip <= 52) {
                        ip = 33;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (ip >= 59 && ip <= 63) {
                        ip = 52;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof NullPointerException && (ip >= 55 && ip <= 56)) {
                        ip = 77;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof RuntimeException && (ip >= 56 && ip <= 57)) {
                        ip = 7;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalStateException && (ip >= 57 && ip <= 58)) {
                        ip = 7;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalArgumentException && (ip >= 58 && ip <= 59)) {
                        ip = 77;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalStateException && (ip >= 63 && ip <= 64)) {
                        ip = 7;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof NumberFormatException && (ip >= 66 && ip <= 67)) {
                        ip = 7;
                        sm.input = t1;
                        sm.execute(45);
                    } else {
                        // Unmatched throwables leave the loop and reach the outer catch.
                        throw t1;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so the caller sees the original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 以 Context 初始化金鑰載入。
     */
    static void initialize(Context context) {
        // The only method here that starts a machine from a Context. Its normal exit is the -15
        // return, since the method returns void.
        try {
            // The machine is built from the Context argument, which the -8 case later casts a read
            // value back to.
            StackMachine13 sm = new StackMachine13(context);
            int[] bytecodeSegment = {};
            int ip = 0;
            while (true) {
                try {
                    switch (sm.execute(bytecodeSegment[ip++])) {
                        case -20:
                            ip = 27;
                            break;
                        case -19:
                            // Jumps to 44 when execute(37) leaves 0; otherwise execution continues
                            // at the next opcode.
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 44;
                            }
                            break;
                        case -18:
                            // Stores an int from the machine in the shared cursor. A later
                            // decodeChars call uses it, including the one made by this method's -6
                            // case.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            cursor = sm.result;
                            break;
                        case -17:
                            sm.operand = marker;
                            sm.execute(6);
                            break;
                        case -16:
                            ip = 11;
                            break;
                        case -15:
                            // The only normal exit of this method. It is reached only when the
                            // machine returns -15.
                            return;
                        case -14:
                            ip = 28;
                            break;
                        case -13:
                            ip = 1;
                            break;
                        case -12:
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 25;
                            }
                            break;
                        case -11:
                            sm.operand = 1;
                            // Stores an int from the machine in the shared marker.
                            sm.execute(3);
                            sm.execute(13);
                            marker = sm.result;
                            break;
                        case -10:
                            sm.operand = cursor;
                            sm.execute(6);
                            break;
                        case -9:
                            ip = 34;
                            break;
                        case -8: {
                            // Operand 4 goes with four reads in a fixed order: an RsaKeyManager, a
                            // Context, a String and then an int from execute(13). These become
                            // manager.init(c, m, int). A value of the wrong type throws
                            // ClassCastException, which the handler at 40..45 sends to 26 if the
                            // fault occurs there.
                            sm.operand = 4;
                            sm.execute(3);
                            sm.execute(4);
                            RsaKeyManager manager = (RsaKeyManager) sm.accumulator;
                            sm.execute(4);
                            Context c = (Context) sm.accumulator;
                            sm.execute(4);
                            String m = (String) sm.accumulator;
                            sm.execute(13);
                            manager.init(c, m, sm.result);
                            break;
                        }
                        case -7: {
                            // Calls the same no-argument method at offset 321 on a receiver of
                            // class 223 and hands the result back. This is the call decryptString
                            // makes in its -4 case.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            Object value;
                            try {
                                value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -6:
                            // Passes a value from the machine through decodeChars and hands the
                            // resulting String back.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            sm.input = decodeChars((char[]) sm.accumulator);
                            sm.execute(2);
                            break;
                        case -5:
                            sm.input = new char[]{};
                            sm.execute(2);
                            break;
                        case -4:
                            // Hands the manager from RsaKeyManager.getInstance() to the machine.
                            // That is the type the -8 case casts its first read to before calling
                            // init.
                            sm.input = RsaKeyManager.getInstance();
                            sm.execute(2);
                            break;
                        case -3:
                            // Throws the accumulator's value from inside the inner try, so the
                            // handler table can still catch it.
                            sm.execute(5);
                            throw (Throwable) sm.accumulator;
                        case -2:
                            ip = 3;
                            break;
                        case -1:
                            ip = 30;
                            break;
                        default:
                            break;
                    }
                } catch (Throwable t1) {
                    // A NumberFormatException in 3..11 resumes at 2. Most clauses in this table
                    // resume at either 2 or 26, and the throwable is first handed to the machine
                    // through execute(45).
                    if (t1 instanceof NumberFormatException && (ip >= 3 && ip <= 11)) {
                        ip = 2;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalArgumentException && (ip >= 5 && ip <= 6)) {
                        ip = 2;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof UnsupportedOperationException && (ip >= 6 && ip <= 11)) {
                        ip = 2;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof ArrayStoreException && (ip >= 7 && ip <= 11)) {
                        ip = 26;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof ArrayStoreException && (ip >= 9 && ip <= 10)) {
                        ip = 26;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof ArrayStoreException && (ip >= 11 && ip <= 26)) {
                        ip = 2;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IllegalArgumentException && (ip >= 20 && ip <= 26)) {
                        ip = 26;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof RuntimeException && (ip >= 34 && ip <= 35)) {
                        ip = 2;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof ClassCastException && (ip >= 40 && ip <= 45)) {
                        ip = 26;
                        sm.input = t1;
                        sm.execute(45);
                    } else {
                        throw t1;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 以金鑰與參數解密資料並轉為字串。
     */
    static String decryptWithKeys(byte[] encryptedPayload, byte[] aesEncryptedKey, byte[] aesEncryptedIV) {
        // Holds the class lock for the whole run, so this method, decryptBytes, encryptBytes and
        // transformWithKeys never run their machines at the same time. readText, decryptString,
        // initialize, exportPublicKey and toBytes do not take this lock.
        try {
            synchronized (CipherBridge.class) {
                // The three arrays are given to the machine in parameter order: payload, key
                // bytes, IV bytes.
                StackMachine13 sm = new StackMachine13(encryptedPayload, aesEncryptedKey, aesEncryptedIV);
                int[] bytecodeSegment = {};
                int ip = 0;
                while (true) {
                    try {
                        // Every exit from the loop also releases the lock, because the
                        // synchronized block encloses the loop.
                        switch (sm.execute(bytecodeSegment[ip++])) {
                            case -49:
                                // Goes to 74 only when execute(24) returns 1; 0 and every other
                                // value go to 66.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 66;
                                        break;
                                    case 1:
                                        ip = 74;
                                        break;
                                    default:
                                        ip = 66;
                                        break;
                                }
                                break;
                            case -48:
                                ip = 96;
                                break;
                            case -47:
                                sm.execute(15);
                                if (sm.result == 0) {
                                    ip = 129;
                                }
                                break;
                            case -46:
                                // Goes to 49 only for a result of 0; 1 and every other value go to
                                // 47.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 49;
                                        break;
                                    case 1:
                                        ip = 47;
                                        break;
                                    default:
                                        ip = 47;
                                        break;
                                }
                                break;
                            case -45:
                                ip = 83;
                                break;
                            case -44:
                                // Jumps to 110 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 110;
                                }
                                break;
                            case -43:
                                ip = 4;
                                break;
                            case -42:
                                ip = 9;
                                break;
                            case -41:
                                // Uses execute(59) as the test, and jumps to 101 when it leaves 0.
                                sm.execute(59);
                                if (sm.result == 0) {
                                    ip = 101;
                                }
                                break;
                            case -40:
                                ip = 97;
                                break;
                            case -39:
                                ip = 53;
                                break;
                            case -38: {
                                // Reads a byte[] and then one argument, and calls a constructor of
                                // class 223 that takes (byte[], an instance of the class at offset
                                // 159). Constructor.newInstance wraps constructor exceptions in
                                // InvocationTargetException, which the catch below unwraps.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data, argument};
                                    value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                            .getDeclaredConstructor(byte[].class,
                                                    Class.forName(lookupLiteral(159, (byte) buffer[215], (byte) buffer[49])))
                                            .newInstance(args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -37: {
                                // Makes a static call on the class at offset 159, with the method
                                // name at offset 326 and the parameter type from class 223.
                                // transformWithKeys has no case that touches class 159.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {argument};
                                    value = Class.forName(lookupLiteral(159, (byte) buffer[215], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(326, (byte) buffer[332], (byte) buffer[173]),
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -36:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -35: {
                                // Reads a receiver and then a byte[], and calls the method named
                                // at offset 121 that takes a byte[] on the class at offset 96
                                // (salt & 0x178). The result is handed back to the machine.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(121, (byte) buffer[332], (byte) buffer[30]), byte[].class)
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -34: {
                                // Operand 4 goes with four reads in a fixed order: the receiver,
                                // an int mode from execute(13), a Key and an
                                // AlgorithmParameterSpec. They feed the method named at offset 318
                                // on class 96, whose parameter types are int, the class at offset
                                // 424 and the class at offset 238. The return value is discarded.
                                sm.operand = 4;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(13);
                                int mode = sm.result;
                                sm.execute(4);
                                Key key = (Key) sm.accumulator;
                                sm.execute(4);
                                AlgorithmParameterSpec spec = (AlgorithmParameterSpec) sm.accumulator;
                                try {
                                    // mode is boxed to Integer here and unboxed by Method.invoke
                                    // for the int parameter.
                                    Object[] args = {mode, key, spec};
                                    Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(318, (byte) buffer[481], (byte) buffer[381]), int.class,
                                                    Class.forName(lookupLiteral(424, 24, (byte) buffer[49])),
                                                    Class.forName(lookupLiteral((short) (salt | 0xa), (byte) buffer[10], (byte) buffer[49])))
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                break;
                            }
                            case -33:
                                ip = 35;
                                break;
                            case -32:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -31:
                                ip = 84;
                                break;
                            case -30: {
                                // Makes a static call, named at offset 495, on class 96 with one
                                // argument of class 223, and hands the result back.
                                // decryptString's -5 case makes a call with the same name offset
                                // but on a different class.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {argument};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral((short) (salt | 0x10b), (byte) buffer[86], (byte) buffer[115]),
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -29:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -28:
                                ip = 40;
                                break;
                            case -27:
                                ip = 6;
                                break;
                            case -26:
                                // Jumps to 65 when execute(15) leaves 0.
                                sm.execute(15);
                                if (sm.result == 0) {
                                    ip = 65;
                                }
                                break;
                            case -25:
                                // Stores an int from the machine in the shared marker.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                marker = sm.result;
                                break;
                            case -24:
                                // Loads the shared cursor into the machine through execute(6).
                                sm.operand = cursor;
                                sm.execute(6);
                                break;
                            case -23:
                                ip = 102;
                                break;
                            case -22:
                                ip = 112;
                                break;
                            case -21:
                                ip = 20;
                                break;
                            case -20:
                                // Jumps to 38 when execute(57) leaves 0.
                                sm.execute(57);
                                if (sm.result == 0) {
                                    ip = 38;
                                }
                                break;
                            case -19:
                                ip = 2;
                                break;
                            case -18:
                                ip = 18;
                                break;
                            case -17:
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 34;
                                }
                                break;
                            case -16:
                                // Stores an int from the machine in the shared cursor.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                cursor = sm.result;
                                break;
                            case -15:
                                // Loads the shared marker into the machine through execute(6).
                                sm.operand = marker;
                                sm.execute(6);
                                break;
                            case -14:
                                ip = 1;
                                break;
                            case -13:
                                ip = 22;
                                break;
                            case -12: {
                                // Reads a byte[] and then one argument, and calls a constructor,
                                // on the class whose offset is the byte buffer[24], that takes a
                                // byte[] and an instance of class 223. transformWithKeys has a
                                // case that makes the same call.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data, argument};
                                    value = Class.forName(lookupLiteral((short) buffer[24], (byte) buffer[3], (byte) buffer[49]))
                                            .getDeclaredConstructor(byte[].class,
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .newInstance(args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -11: {
                                // The no-argument call at offset 321 on class 223, repeated from
                                // the other dispatchers.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                Object value;
                                try {
                                    value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                            .invoke(target, null);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -10:
                                // Passes a value from the machine through decodeChars, which also
                                // updates marker, and hands the resulting String back.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                sm.input = decodeChars((char[]) sm.accumulator);
                                sm.execute(2);
                                break;
                            case -9:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -8: {
                                // Reads one byte[] and calls a single-parameter constructor,
                                // taking byte[], on the class at offset 127. The new object goes
                                // back to the machine.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data};
                                    value = Class.forName(lookupLiteral(127, (byte) buffer[381], (byte) buffer[49]))
                                            .getDeclaredConstructor(byte[].class)
                                            .newInstance(args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -7:
                                // Throws the accumulator's value from inside the inner try, so the
                                // handler table may catch it.
                                sm.execute(5);
                                throw (Throwable) sm.accumulator;
                            case -6:
                                ip = 111;
                                break;
                            case -5:
                                // Normal exit. The cast requires a String, even though the inputs
                                // were byte arrays.
                                sm.execute(5);
                                return (String) sm.accumulator;
                            case -4:
                                // Hands a zero-length String to the machine.
                                sm.input = "";
                                sm.execute(2);
                                break;
                            case -3:
                                ip = 131;
                                break;
                            case -2:
                                // Goes to 4 only for a result of 0; 1 and every other value go to
                                // 114.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 4;
                                        break;
                                    case 1:
                                        ip = 114;
                                        break;
                                    default:
                                        ip = 114;
                                        break;
                                }
                                break;
                            case -1:
                                ip = 42;
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable t1) {
                        // Accepts any throwable in 50..53, Errors included, and resumes at 130.
                        if (ip >= 50 && ip <= 53) {
                            ip = 130;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof Exception && (ip >= 75 && ip <= 83)) {
                            ip = 39;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalStateException && (ip >= 76 && ip <= 77)) {
                            ip = 39;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof ArrayStoreException && (ip >= 77 && ip <= 83)) {
                            ip = 8;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NumberFormatException && (ip >= 78 && ip <= 79)) {
                            ip = 8;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof ArrayStoreException && (ip >= 85 && ip <= 96)) {
                            ip = 8;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalStateException && (ip >= 89 && ip <= 90)) {
                            ip = 39;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalStateException && (ip >= 90 && ip <= 91)) {
                            ip = 8;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof ArrayStoreException && (ip >= 91 && ip <= 92)) {
                            ip = 8;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NumberFormatException && (ip >= 92 && ip <= 96)) {
                            ip = 8;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof RuntimeException && (ip >= 93 && ip <= 96)) {
                            ip = 39;
                            sm.input = t1;
                            sm.execute(45);
                        } else {
                            // Unmatched throwables reach the outer catch. The lock is released as
                            // the exception leaves the synchronized block.
                            throw t1;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 將原始資料進行解密。
     */
    static byte[] decryptBytes(byte[] inputBytes) {
        try {
            // Takes the same class lock as decryptWithKeys, encryptBytes and transformWithKeys.
            synchronized (CipherBridge.class) {
                // The machine is built from the single input array.
                StackMachine13 sm = new StackMachine13(inputBytes);
                int[] bytecodeSegment = {};
                int ip = 0;
                while (true) {
                    try {
                        switch (sm.execute(bytecodeSegment[ip++])) {
                            case -45:
                                ip = 10;
                                break;
                            case -44: {
                                // Builds a RetrieveKeyException from a String read from the
                                // machine and hands it back as a value instead of throwing it.
                                // Only a later throw case raises whatever execute(5) leaves in the
                                // accumulator.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                String msg = (String) sm.accumulator;
                                sm.input = new RetrieveKeyException(msg);
                                sm.execute(2);
                                break;
                            }
                            case -43:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -42:
                                ip = 49;
                                break;
                            case -41:
                                // Jumps to 116 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 116;
                                }
                                break;
                            case -40:
                                ip = 1;
                                break;
                            case -39: {
                                // The static call named at offset 495 on class 96, as in
                                // decryptWithKeys' -30 case. The result is handed back to the
                                // machine.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {argument};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral((short) (salt | 0x10b), (byte) buffer[86], (byte) buffer[115]),
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -38:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -37:
                                // Normal exit. The value must be a byte[] or the cast throws
                                // ClassCastException inside the inner try.
                                sm.execute(5);
                                return (byte[]) sm.accumulator;
                            case -36:
                                ip = 45;
                                break;
                            case -35:
                                // Jumps to 89 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 89;
                                }
                                break;
                            case -34: {
                                // Wraps a Throwable read from the machine in a new
                                // RetrieveKeyException and hands it back. The read value must be a
                                // Throwable or the cast fails.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Throwable cause = (Throwable) sm.accumulator;
                                sm.input = new RetrieveKeyException(cause);
                                sm.execute(2);
                                break;
                            }
                            case -33:
                                ip = 7;
                                break;
                            case -32:
                                // Jumps to 72 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 72;
                                }
                                break;
                            case -31:
                                // Stores an int from the machine in the shared cursor.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                cursor = sm.result;
                                break;
                            case -30:
                                // Loads the shared marker into the machine.
                                sm.operand = marker;
                                sm.execute(6);
                                break;
                            case -29:
                                ip = 77;
                                break;
                            case -28: {
                                // Reads the manager first and then a String, and hands back what
                                // getPrivateKey returns for that String. A manager or name of the
                                // wrong type fails the cast.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                RsaKeyManager manager = (RsaKeyManager) sm.accumulator;
                                sm.execute(4);
                                sm.input = manager.getPrivateKey((String) sm.accumulator);
                                sm.execute(2);
                                break;
                            }
                            case -27: {
                                // The no-argument call at offset 321 on class 223.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                Object value;
                                try {
                                    value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                            .invoke(target, null);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -26:
                                // Passes a value from the machine through decodeChars and hands
                                // the String back.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                sm.input = decodeChars((char[]) sm.accumulator);
                                sm.execute(2);
                                break;
                            case -25:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -24:
                                // Hands the RsaKeyManager from getInstance() to the machine, for
                                // use by the -28 case.
                                sm.input = RsaKeyManager.getInstance();
                                sm.execute(2);
                                break;
                            case -23:
                                ip = 51;
                                break;
                            case -22:
                                ip = 101;
                                break;
                            case -21:
                                ip = 127;
                                break;
                            case -20:
                                ip = 94;
                                break;
                            case -19:
                                ip = 117;
                                break;
                            case -18:
                                // Uses execute(98) as the test, and jumps to 43 when it leaves 0.
                                sm.execute(98);
                                if (sm.result == 0) {
                                    ip = 43;
                                }
                                break;
                            case -17:
                                // Goes to 90 only for a result of 1; 0 and every other value go to
                                // 125.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 125;
                                        break;
                                    case 1:
                                        ip = 90;
                                        break;
                                    default:
                                        ip = 125;
                                        break;
                                }
                                break;
                            case -16:
                                ip = 123;
                                break;
                            case -15:
                                ip = 8;
                                break;
                            case -14:
                                // Jumps to 38 when execute(15) leaves 0.
                                sm.execute(15);
                                if (sm.result == 0) {
                                    ip = 38;
                                }
                                break;
                            case -13:
                                ip = 57;
                                break;
                            case -12:
                                ip = 23;
                                break;
                            case -11:
                                ip = 50;
                                break;
                            case -10:
                                // Jumps to 22 when execute(15) leaves 0.
                                sm.execute(15);
                                if (sm.result == 0) {
                                    ip = 22;
                                }
                                break;
                            case -9:
                                // Stores an int from the machine in the shared marker.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                marker = sm.result;
                                break;
                            case -8:
                                // Loads the shared cursor into the machine.
                                sm.operand = cursor;
                                sm.execute(6);
                                break;
                            case -7:
                                ip = 39;
                                break;
                            case -6:
                                ip = 40;
                                break;
                            case -5:
                                // Throws the accumulator's value inside the inner try. This is how
                                // a RetrieveKeyException built by -44 or -34 could be raised.
                                sm.execute(5);
                                throw (Throwable) sm.accumulator;
                            case -4:
                                ip = 26;
                                break;
                            case -3: {
                                // The byte[] call named at offset 121 on class 96, with the
                                // receiver read first. The result is handed back.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(121, (byte) buffer[332], (byte) buffer[30]), byte[].class)
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -2: {
                                // Operand 3 goes with three reads: the receiver, an int mode and a
                                // Key. Unlike decryptWithKeys' four-read case, this call resolves
                                // the offset-318 method with only (int, class 424) and passes no
                                // parameter spec.
                                sm.operand = 3;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(13);
                                int mode = sm.result;
                                sm.execute(4);
                                Key key = (Key) sm.accumulator;
                                try {
                                    Object[] args = {mode, key};
                                    Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(318, (byte) buffer[481], (byte) buffer[381]), int.class,
                                                    Class.forName(lookupLiteral(424, 24, (byte) buffer[49])))
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                break;
                            }
                            case -1:
                                ip = 46;
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable t1) {
                        // Any Exception at 10 or 11 resumes at 44.
                        if (t1 instanceof Exception && (ip >= 10 && ip <= 11)) {
                            ip = 44;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof RuntimeException && (ip >= 17 && ip <= 23)) {
                            ip = 129;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 51 && ip <= 57)) {
                            ip = 73;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (ip >= 91 && ip <= 94) {
                            ip = 6;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NumberFormatException && (ip >= 101 && ip <= 102)) {
                            ip = 129;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IndexOutOfBoundsException && (ip >= 111 && ip <= 112)) {
                            ip = 44;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NumberFormatException && (ip >= 118 && ip <= 119)) {
                            ip = 129;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof UnsupportedOperationException && (ip >= 119 && ip <= 123)) {
                            ip = 44;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NumberFormatException && (ip >= 120 && ip <= 121)) {
                            ip = 129;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 127 && ip <= 129)) {
                            ip = 73;
                            sm.input = t1;
                            sm.execute(45);
                        } else {
                            // Unmatched throwables reach the outer catch and release the lock on
                            // the way out.
                            throw t1;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 將原始資料進行加密。
     */
    static byte[] encryptBytes(byte[] inputBytes) {
        try {
            // Shares the class lock with the other three synchronized dispatchers.
            synchronized (CipherBridge.class) {
                // The machine is built from the single input array.
                StackMachine13 sm = new StackMachine13(inputBytes);
                int[] bytecodeSegment = {};
                int ip = 0;
                while (true) {
                    try {
                        switch (sm.execute(bytecodeSegment[ip++])) {
                            case -50:
                                // Normal exit. The value must be a byte[].
                                sm.execute(5);
                                return (byte[]) sm.accumulator;
                            case -49:
                                // Goes to 19 only for a result of 0; 1 and every other value go to
                                // 77.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 19;
                                        break;
                                    case 1:
                                        ip = 77;
                                        break;
                                    default:
                                        ip = 77;
                                        break;
                                }
                                break;
                            case -48:
                                // Goes to 39 only for a result of 77; 38 and every other value go
                                // to 133.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 38:
                                        ip = 133;
                                        break;
                                    case 77:
                                        ip = 39;
                                        break;
                                    default:
                                        ip = 133;
                                        break;
                                }
                                break;
                            case -47:
                                ip = 92;
                                break;
                            case -46:
                                ip = 46;
                                break;
                            case -45:
                                ip = 120;
                                break;
                            case -44:
                                // Jumps to 132 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 132;
                                }
                                break;
                            case -43:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -42: {
                                // Wraps a Throwable read from the machine in a
                                // RetrieveKeyException and hands it back without throwing it.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Throwable cause = (Throwable) sm.accumulator;
                                sm.input = new RetrieveKeyException(cause);
                                sm.execute(2);
                                break;
                            }
                            case -41:
                                ip = 55;
                                break;
                            case -40:
                                ip = 136;
                                break;
                            case -39:
                                // Jumps to 106 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 106;
                                }
                                break;
                            case -38:
                                // Jumps to 91 when execute(98) leaves 0.
                                sm.execute(98);
                                if (sm.result == 0) {
                                    ip = 91;
                                }
                                break;
                            case -37: {
                                // Builds a RetrieveKeyException from a String read from the
                                // machine and hands it back as a value.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                String msg = (String) sm.accumulator;
                                sm.input = new RetrieveKeyException(msg);
                                sm.execute(2);
                                break;
                            }
                            case -36:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -35:
                                ip = 38;
                                break;
                            case -34:
                                ip = 17;
                                break;
                            case -33:
                                ip = 1;
                                break;
                            case -32:
                                // Jumps to 68 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 68;
                                }
                                break;
                            case -31:
                                // Stores an int from the machine in the shared cursor.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                cursor = sm.result;
                                break;
                            case -30:
                                // Loads the shared marker into the machine.
                                sm.operand = marker;
                                sm.execute(6);
                                break;
                            case -29:
                                ip = 141;
                                break;
                            case -28:
                                ip = 139;
                                break;
                            case -27: {
                                // Reads the manager first and then a String, and hands back what
                                // getPublicKey returns. This is the getPrivateKey case of
                                // decryptBytes with the other key method.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                RsaKeyManager manager = (RsaKeyManager) sm.accumulator;
                                sm.execute(4);
                                sm.input = manager.getPublicKey((String) sm.accumulator);
                                sm.execute(2);
                                break;
                            }
                            case -26:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -25:
                                // Hands the RsaKeyManager from getInstance() to the machine.
                                sm.input = RsaKeyManager.getInstance();
                                sm.execute(2);
                                break;
                            case -24:
                                ip = 142;
                                break;
                            case -23:
                                ip = 57;
                                break;
                            case -22:
                                // Goes to 111 only for a result of 77; 62 and every other value go
                                // to 49.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 62:
                                        ip = 49;
                                        break;
                                    case 77:
                                        ip = 111;
                                        break;
                                    default:
                                        ip = 49;
                                        break;
                                }
                                break;
                            case -21:
                                ip = 69;
                                break;
                            case -20:
                                ip = 143;
                                break;
                            case -19:
                                // Jumps to 37 when execute(15) leaves 0.
                                sm.execute(15);
                                if (sm.result == 0) {
                                    ip = 37;
                                }
                                break;
                            case -18:
                                // Stores an int from the machine in the shared marker.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                marker = sm.result;
                                break;
                            case -17:
                                // Loads the shared cursor into the machine.
                                sm.operand = cursor;
                                sm.execute(6);
                                break;
                            case -16:
                                // Goes to 85 only for a result of 1; 0 and every other value go to
                                // 9.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 9;
                                        break;
                                    case 1:
                                        ip = 85;
                                        break;
                                    default:
                                        ip = 9;
                                        break;
                                }
                                break;
                            case -15:
                                ip = 145;
                                break;
                            case -14: {
                                // The byte[] call named at offset 121 on class 96, with its result
                                // handed back.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(121, (byte) buffer[332], (byte) buffer[30]), byte[].class)
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -13: {
                                // A three-read call to the offset-318 method on class 96, with
                                // (int mode, Key) and no parameter spec, as in decryptBytes. The
                                // return value is discarded.
                                sm.operand = 3;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(13);
                                int mode = sm.result;
                                sm.execute(4);
                                Key key = (Key) sm.accumulator;
                                try {
                                    Object[] args = {mode, key};
                                    Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(318, (byte) buffer[481], (byte) buffer[381]), int.class,
                                                    Class.forName(lookupLiteral(424, 24, (byte) buffer[49])))
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                break;
                            }
                            case -12:
                                ip = 28;
                                break;
                            case -11:
                                // Throws the accumulator's value inside the inner try, so the
                                // handler table still applies.
                                sm.execute(5);
                                throw (Throwable) sm.accumulator;
                            case -10:
                                ip = 3;
                                break;
                            case -9:
                                ip = 71;
                                break;
                            case -8:
                                // Jumps to 12 when execute(98) leaves 0.
                                sm.execute(98);
                                if (sm.result == 0) {
                                    ip = 12;
                                }
                                break;
                            case -7:
                                ip = 122;
                                break;
                            case -6: {
                                // The static call named at offset 495 on class 96, taking one
                                // argument of class 223.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {argument};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral((short) (salt | 0x10b), (byte) buffer[86], (byte) buffer[115]),
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -5: {
                                // The no-argument call at offset 321 on class 223.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                Object value;
                                try {
                                    value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                            .invoke(target, null);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -4:
                                // Passes a value from the machine through decodeChars and hands
                                // the String back.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                sm.input = decodeChars((char[]) sm.accumulator);
                                sm.execute(2);
                                break;
                            case -3:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -2:
                                ip = 27;
                                break;
                            case -1:
                                ip = 14;
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable t1) {
                        // A RuntimeException at 3 or 4 resumes at 147. The following
                        // IllegalStateException clause also resumes at 147, so at ip 4 the order
                        // of the two does not change the outcome.
                        if (t1 instanceof RuntimeException && (ip >= 3 && ip <= 4)) {
                            ip = 147;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalStateException && (ip >= 4 && ip <= 9)) {
                            ip = 147;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalArgumentException && (ip >= 5 && ip <= 6)) {
                            ip = 48;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalArgumentException && (ip >= 6 && ip <= 9)) {
                            ip = 147;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 49 && ip <= 55)) {
                            ip = 107;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NullPointerException && (ip >= 57 && ip <= 69)) {
                            ip = 147;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof Exception && (ip >= 64 && ip <= 69)) {
                            ip = 48;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof RuntimeException && (ip >= 80 && ip <= 85)) {
                            ip = 147;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof Exception && (ip >= 83 && ip <= 85)) {
                            ip = 147;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (ip >= 86 && ip <= 92) {
                            ip = 138;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof Exception && (ip >= 92 && ip <= 107)) {
                            ip = 48;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof NullPointerException && (ip >= 101 && ip <= 102)) {
                            ip = 48;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 111 && ip <= 120)) {
                            ip = 107;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (ip >= 116 && ip <= 120) {
                            ip = 13;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 139 && ip <= 141)) {
                            ip = 107;
                            sm.input = t1;
                            sm.execute(45);
                        } else {
                            // Unmatched throwables reach the outer catch, releasing the lock.
                            throw t1;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 以金鑰與參數處理資料，回傳位元組結果。
     */
    static byte[] transformWithKeys(byte[] payload, byte[] keyBytes, byte[] ivBytes) {
        try {
            // Takes the same class lock as the other three synchronized dispatchers. It makes the
            // same kinds of reflective calls as decryptWithKeys, minus the two cases that use the
            // class at offset 159, and it returns a byte[] instead of a String.
            synchronized (CipherBridge.class) {
                // The three arrays go to the machine in parameter order: payload, key bytes, IV
                // bytes.
                StackMachine13 sm = new StackMachine13(payload, keyBytes, ivBytes);
                int[] bytecodeSegment = {};
                int ip = 0;
                while (true) {
                    try {
                        switch (sm.execute(bytecodeSegment[ip++])) {
                            case -43:
                                // Hands an empty char array to the machine.
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -42:
                                ip = 34;
                                break;
                            case -41: {
                                // The static call named at offset 495 on class 96, taking one
                                // argument of class 223.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {argument};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral((short) (salt | 0x10b), (byte) buffer[86], (byte) buffer[115]),
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -40:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -39:
                                // Goes to 111 only for a result of 67; 84 and every other value go
                                // to 104.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 67:
                                        ip = 111;
                                        break;
                                    case 84:
                                        ip = 104;
                                        break;
                                    default:
                                        ip = 104;
                                        break;
                                }
                                break;
                            case -38:
                                ip = 2;
                                break;
                            case -37:
                                ip = 62;
                                break;
                            case -36:
                                // Jumps to 100 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 100;
                                }
                                break;
                            case -35:
                                ip = 87;
                                break;
                            case -34:
                                // Goes to 50 only for a result of 1; 0 and every other value go to
                                // 101.
                                sm.execute(24);
                                switch (sm.result) {
                                    case 0:
                                        ip = 101;
                                        break;
                                    case 1:
                                        ip = 50;
                                        break;
                                    default:
                                        ip = 101;
                                        break;
                                }
                                break;
                            case -33:
                                ip = 103;
                                break;
                            case -32:
                                ip = 18;
                                break;
                            case -31: {
                                // The two-argument constructor on the class at offset buffer[24],
                                // taking a byte[] and then a class-223 value, as in
                                // decryptWithKeys' -12 case.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                sm.execute(4);
                                Object argument = sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data, argument};
                                    value = Class.forName(lookupLiteral((short) buffer[24], (byte) buffer[3], (byte) buffer[49]))
                                            .getDeclaredConstructor(byte[].class,
                                                    Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])))
                                            .newInstance(args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -30: {
                                // The no-argument call at offset 321 on class 223.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                Object value;
                                try {
                                    value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                            .invoke(target, null);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -29:
                                // Passes a value from the machine through decodeChars and hands
                                // the String back.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                sm.input = decodeChars((char[]) sm.accumulator);
                                sm.execute(2);
                                break;
                            case -28:
                                sm.input = new char[]{};
                                sm.execute(2);
                                break;
                            case -27: {
                                // The single byte[] constructor on the class at offset 127.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data};
                                    value = Class.forName(lookupLiteral(127, (byte) buffer[381], (byte) buffer[49]))
                                            .getDeclaredConstructor(byte[].class)
                                            .newInstance(args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -26:
                                ip = 41;
                                break;
                            case -25:
                                ip = 46;
                                break;
                            case -24:
                                ip = 63;
                                break;
                            case -23:
                                // Jumps to 61 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 61;
                                }
                                break;
                            case -22:
                                ip = 101;
                                break;
                            case -21:
                                ip = 64;
                                break;
                            case -20:
                                // Jumps to 49 when execute(59) leaves 0.
                                sm.execute(59);
                                if (sm.result == 0) {
                                    ip = 49;
                                }
                                break;
                            case -19:
                                ip = 77;
                                break;
                            case -18:
                                ip = 32;
                                break;
                            case -17:
                                // Jumps to 44 when execute(57) leaves 0.
                                sm.execute(57);
                                if (sm.result == 0) {
                                    ip = 44;
                                }
                                break;
                            case -16:
                                // Normal exit. The value must be a byte[].
                                sm.execute(5);
                                return (byte[]) sm.accumulator;
                            case -15: {
                                // The byte[] call named at offset 121 on class 96, with the
                                // receiver read first.
                                sm.operand = 2;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(4);
                                byte[] data = (byte[]) sm.accumulator;
                                Object value;
                                try {
                                    Object[] args = {data};
                                    value = Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(121, (byte) buffer[332], (byte) buffer[30]), byte[].class)
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                sm.input = value;
                                sm.execute(2);
                                break;
                            }
                            case -14: {
                                // The four-read form: receiver, int mode, Key and
                                // AlgorithmParameterSpec, passed to the offset-318 method whose
                                // third parameter type is the class at offset 238. The return
                                // value is discarded.
                                sm.operand = 4;
                                sm.execute(3);
                                sm.execute(4);
                                Object target = sm.accumulator;
                                sm.execute(13);
                                int mode = sm.result;
                                sm.execute(4);
                                Key key = (Key) sm.accumulator;
                                sm.execute(4);
                                AlgorithmParameterSpec spec = (AlgorithmParameterSpec) sm.accumulator;
                                try {
                                    Object[] args = {mode, key, spec};
                                    Class.forName(lookupLiteral((short) (salt & 0x178), (byte) buffer[219], (byte) buffer[49]))
                                            .getMethod(lookupLiteral(318, (byte) buffer[481], (byte) buffer[381]), int.class,
                                                    Class.forName(lookupLiteral(424, 24, (byte) buffer[49])),
                                                    Class.forName(lookupLiteral((short) (salt | 0xa), (byte) buffer[10], (byte) buffer[49])))
                                            .invoke(target, args);
                                } catch (Throwable e) {
                                    if (e.getCause() != null) {
                                        throw e.getCause();
                                    } else {
                                        throw e;
                                    }
                                }
                                break;
                            }
                            case -13:
                                ip = 81;
                                break;
                            case -12:
                                ip = 79;
                                break;
                            case -11:
                                ip = 74;
                                break;
                            case -10:
                                // Jumps to 31 when execute(37) leaves 0.
                                sm.execute(37);
                                if (sm.result == 0) {
                                    ip = 31;
                                }
                                break;
                            case -9:
                                // Stores an int from the machine in the shared cursor.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                cursor = sm.result;
                                break;
                            case -8:
                                // Loads the shared marker into the machine.
                                sm.operand = marker;
                                sm.execute(6);
                                break;
                            case -7:
                                ip = 82;
                                break;
                            case -6:
                                ip = 76;
                                break;
                            case -5:
                                // Jumps to 17 when execute(15) leaves 0.
                                sm.execute(15);
                                if (sm.result == 0) {
                                    ip = 17;
                                }
                                break;
                            case -4:
                                // Stores an int from the machine in the shared marker.
                                sm.operand = 1;
                                sm.execute(3);
                                sm.execute(13);
                                marker = sm.result;
                                break;
                            case -3:
                                // Loads the shared cursor into the machine.
                                sm.operand = cursor;
                                sm.execute(6);
                                break;
                            case -2:
                                // Throws the accumulator's value inside the inner try.
                                sm.execute(5);
                                throw (Throwable) sm.accumulator;
                            case -1:
                                ip = 84;
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable t1) {
                        // A NumberFormatException in 2..18 resumes at 45.
                        if (t1 instanceof NumberFormatException && (ip >= 2 && ip <= 18)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IndexOutOfBoundsException && (ip >= 12 && ip <= 13)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalArgumentException && (ip >= 36 && ip <= 41)) {
                            ip = 1;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalArgumentException && (ip >= 39 && ip <= 41)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IndexOutOfBoundsException && (ip >= 50 && ip <= 51)) {
                            ip = 1;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof Exception && (ip >= 57 && ip <= 58)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof RuntimeException && (ip >= 69 && ip <= 70)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof ClassCastException && (ip >= 70 && ip <= 74)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalStateException && (ip >= 71 && ip <= 74)) {
                            ip = 1;
                            sm.input = t1;
                            sm.execute(45);
                        } else if (t1 instanceof IllegalArgumentException && (ip >= 87 && ip <= 88)) {
                            ip = 45;
                            sm.input = t1;
                            sm.execute(45);
                        } else {
                            // Unmatched throwables reach the outer catch, releasing the lock.
                            throw t1;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 取得已產生的金鑰（以其公鑰字串表示）；尚未產生時丟出 RetrieveKeyException。
     */
    static String loadSecret() throws RetrieveKeyException {
        // Only a null result triggers the exception here. Any throwable raised inside
        // exportPublicKey leaves it through sneakyThrow and passes through this method unchanged,
        // whatever its checked type.
        String key = exportPublicKey();
        if (key == null) {
            // The imported RetrieveKeyException type, which is the one this method declares.
            throw new RetrieveKeyException("key not generated");
        }
        return key;
    }

    /**
     * 取得公鑰並轉為字串。
     */
    static String exportPublicKey() {
        // Runs without the class lock, like readText, decryptString, initialize and toBytes.
        try {
            // The only machine in this class built with no arguments. Every value it uses comes
            // from opcodes and from host actions such as the getInstance case.
            StackMachine13 sm = new StackMachine13();
            int[] bytecodeSegment = {};
            int ip = 0;
            while (true) {
                try {
                    switch (sm.execute(bytecodeSegment[ip++])) {
                        case -44:
                            // Normal exit. The value must be a String. loadSecret treats a null
                            // here as a key that has not been generated.
                            sm.execute(5);
                            return (String) sm.accumulator;
                        case -43: {
                            // Wraps a Throwable read from the machine in a RetrieveKeyException
                            // and hands it back without throwing it.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Throwable cause = (Throwable) sm.accumulator;
                            sm.input = new RetrieveKeyException(cause);
                            sm.execute(2);
                            break;
                        }
                        case -42:
                            ip = 65;
                            break;
                        case -41:
                            // Jumps to 111 when execute(37) leaves 0.
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 111;
                            }
                            break;
                        case -40:
                            ip = 67;
                            break;
                        case -39: {
                            // Calls a no-argument method named at offset 332 on a receiver of the
                            // class at offset 386 and discards the result. The -34, -30, -27 and
                            // -12 cases call the same method name on the classes at offsets 278,
                            // 368, 458 and -buffer[199].
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            try {
                                Class.forName(lookupLiteral(386, (byte) buffer[329], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(332, (byte) buffer[366], (byte) buffer[153]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case -38:
                            ip = 117;
                            break;
                        case -37: {
                            // The same static (byte[], int) call used by readText and
                            // decryptString, reading the byte[] first and then the int.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            byte[] data = (byte[]) sm.accumulator;
                            sm.execute(13);
                            int flags = sm.result;
                            Object value;
                            try {
                                Object[] args = {data, flags};
                                value = Class.forName(lookupLiteral(440, (byte) buffer[219], (byte) buffer[10]))
                                        .getMethod(lookupLiteral(355, (byte) buffer[269], (byte) buffer[218]),
                                                byte[].class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -36: {
                            // Calls a no-argument method named at offset 346 on the class at
                            // offset 182 and hands the result back to the machine.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            Object value;
                            try {
                                value = Class.forName(lookupLiteral(182, (byte) buffer[218], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(346, (byte) buffer[24], (byte) buffer[115]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -35:
                            ip = 96;
                            break;
                        case -34: {
                            // Calls the method named at offset 332 on a receiver of class 278. The
                            // handler table routes throwables of class 278 to 70.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            try {
                                Class.forName(lookupLiteral(278, (byte) buffer[10], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(332, (byte) buffer[366], (byte) buffer[153]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case -33:
                            ip = 61;
                            break;
                        case -32:
                            // Goes to 117 only for a result of 63; 92 and every other value go to
                            // 1.
                            sm.execute(24);
                            switch (sm.result) {
                                case 63:
                                    ip = 117;
                                    break;
                                case 92:
                                    ip = 1;
                                    break;
                                default:
                                    ip = 1;
                                    break;
                            }
                            break;
                        case -31:
                            ip = 30;
                            break;
                        case -30: {
                            // Calls the method named at offset 332 on a receiver of class 368,
                            // whose throwables the handler table routes to 63.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            try {
                                Class.forName(lookupLiteral(368, (byte) buffer[219], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(332, (byte) buffer[366], (byte) buffer[153]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case -29:
                            // Throws the accumulator's value inside the inner try, where the
                            // class-based clauses below can redirect it.
                            sm.execute(5);
                            throw (Throwable) sm.accumulator;
                        case -28:
                            // Goes to 27 only for a result of 1; 0 and every other value go to 42.
                            sm.execute(24);
                            switch (sm.result) {
                                case 0:
                                    ip = 42;
                                    break;
                                case 1:
                                    ip = 27;
                                    break;
                                default:
                                    ip = 42;
                                    break;
                            }
                            break;
                        case -27: {
                            // Calls the method named at offset 332 on a receiver of class 458,
                            // whose throwables are routed to 59.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            try {
                                Class.forName(lookupLiteral(458, (byte) buffer[30], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(332, (byte) buffer[366], (byte) buffer[153]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case -26:
                            ip = 68;
                            break;
                        case -25:
                            ip = 84;
                            break;
                        case -24:
                            // Jumps to 58 when execute(15) leaves 0.
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 58;
                            }
                            break;
                        case -23:
                            ip = 91;
                            break;
                        case -22:
                            ip = 89;
                            break;
                        case -21:
                            // Jumps to 41 when execute(57) leaves 0.
                            sm.execute(57);
                            if (sm.result == 0) {
                                ip = 41;
                            }
                            break;
                        case -20:
                            ip = 46;
                            break;
                        case -19: {
                            // The no-argument call at offset 321 on class 223, with the result
                            // handed back.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            Object value;
                            try {
                                value = Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(321, (byte) -buffer[82], (byte) buffer[381]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = value;
                            sm.execute(2);
                            break;
                        }
                        case -18:
                            // Passes a value from the machine through decodeChars and hands the
                            // String back.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            sm.input = decodeChars((char[]) sm.accumulator);
                            sm.execute(2);
                            break;
                        case -17:
                            sm.input = new char[]{};
                            sm.execute(2);
                            break;
                        case -16:
                            // Hands the RsaKeyManager from getInstance() to the machine, for use
                            // by the -14 case.
                            sm.input = RsaKeyManager.getInstance();
                            sm.execute(2);
                            break;
                        case -15:
                            ip = 15;
                            break;
                        case -14: {
                            // Reads the manager first and then a String, and hands back what
                            // getPublicKey returns. encryptBytes makes the same call under the
                            // lock, while this method makes it without the lock.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            RsaKeyManager manager = (RsaKeyManager) sm.accumulator;
                            sm.execute(4);
                            sm.input = manager.getPublicKey((String) sm.accumulator);
                            sm.execute(2);
                            break;
                        }
                        case -13:
                            ip = 38;
                            break;
                        case -12: {
                            // Calls the method named at offset 332 on a receiver of the class at
                            // offset -buffer[199], whose throwables are routed to 25.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(4);
                            Object target = sm.accumulator;
                            try {
                                Class.forName(lookupLiteral((short) -buffer[199], (byte) buffer[3], (byte) buffer[49]))
                                        .getMethod(lookupLiteral(332, (byte) buffer[366], (byte) buffer[153]), null)
                                        .invoke(target, null);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case -11:
                            ip = 93;
                            break;
                        case -10:
                            ip = 112;
                            break;
                        case -9:
                            // Jumps to 24 when execute(37) leaves 0.
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 24;
                            }
                            break;
                        case -8:
                            // Stores an int from the machine in the shared cursor.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            cursor = sm.result;
                            break;
                        case -7:
                            // Loads the shared marker into the machine.
                            sm.operand = marker;
                            sm.execute(6);
                            break;
                        case -6:
                            ip = 77;
                            break;
                        case -5:
                            ip = 88;
                            break;
                        case -4:
                            // Jumps to 14 when execute(15) leaves 0.
                            sm.execute(15);
                            if (sm.result == 0) {
                                ip = 14;
                            }
                            break;
                        case -3:
                            // Stores an int from the machine in the shared marker.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            marker = sm.result;
                            break;
                        case -2:
                            // Loads the shared cursor into the machine.
                            sm.operand = cursor;
                            sm.execute(6);
                            break;
                        case -1:
                            ip = 72;
                            break;
                        default:
                            break;
                    }
                } catch (Throwable t1) {
                    // An IllegalArgumentException in 1..15 resumes at 62. NumberFormatException is
                    // a subclass of it, so one in 10..15 also matches here first, with the same
                    // target.
                    if (t1 instanceof IllegalArgumentException && (ip >= 1 && ip <= 15)) {
                        ip = 62;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof NumberFormatException && (ip >= 10 && ip <= 15)) {
                        ip = 62;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof ClassCastException && (ip >= 15 && ip <= 16)) {
                        ip = 66;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof ArrayStoreException && (ip >= 19 && ip <= 25)) {
                        ip = 62;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(386, (byte) buffer[329], (byte) buffer[49])).isInstance(t1) && (ip >= 27 && ip <= 30)) {
                        ip = 86;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(458, (byte) buffer[30], (byte) buffer[49])).isInstance(t1) && (ip >= 27 && ip <= 30)) {
                        ip = 59;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral((short) -buffer[199], (byte) buffer[3], (byte) buffer[49])).isInstance(t1) && (ip >= 27 && ip <= 30)) {
                        ip = 25;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(368, (byte) buffer[219], (byte) buffer[49])).isInstance(t1) && (ip >= 27 && ip <= 30)) {
                        ip = 63;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(278, (byte) buffer[10], (byte) buffer[49])).isInstance(t1) && (ip >= 27 && ip <= 30)) {
                        ip = 70;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 27 && ip <= 30)) {
                        ip = 113;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(386, (byte) buffer[329], (byte) buffer[49])).isInstance(t1) && (ip >= 33 && ip <= 38)) {
                        ip = 86;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(458, (byte) buffer[30], (byte) buffer[49])).isInstance(t1) && (ip >= 33 && ip <= 38)) {
                        ip = 59;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral((short) -buffer[199], (byte) buffer[3], (byte) buffer[49])).isInstance(t1) && (ip >= 33 && ip <= 38)) {
                        ip = 25;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(368, (byte) buffer[219], (byte) buffer[49])).isInstance(t1) && (ip >= 33 && ip <= 38)) {
                        ip = 63;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(278, (byte) buffer[10], (byte) buffer[49])).isInstance(t1) && (ip >= 33 && ip <= 38)) {
                        ip = 70;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 33 && ip <= 38)) {
                        ip = 113;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(386, (byte) buffer[329], (byte) buffer[49])).isInstance(t1) && (ip >= 42 && ip <= 46)) {
                        ip = 86;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(458, (byte) buffer[30], (byte) buffer[49])).isInstance(t1) && (ip >= 42 && ip <= 46)) {
                        ip = 59;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral((short) -buffer[199], (byte) buffer[3], (byte) buffer[49])).isInstance(t1) && (ip >= 42 && ip <= 46)) {
                        ip = 25;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(368, (byte) buffer[219], (byte) buffer[49])).isInstance(t1) && (ip >= 42 && ip <= 46)) {
                        ip = 63;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (Class.forName(lookupLiteral(278, (byte) buffer[10], (byte) buffer[49])).isInstance(t1) && (ip >= 42 && ip <= 46)) {
                        ip = 70;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof tw.com.galvonex.aks.wrapper.RetrieveKeyException && (ip >= 42 && ip <= 46)) {
                        ip = 113;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (ip >= 44 && ip <= 46) {
                        ip = 83;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof IndexOutOfBoundsException && (ip >= 96 && ip <= 112)) {
                        ip = 62;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof RuntimeException && (ip >= 107 && ip <= 112)) {
                        ip = 62;
                        sm.input = t1;
                        sm.execute(45);
                    } else {
                        // Unmatched throwables reach the outer catch.
                        throw t1;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 將字串轉為位元組資料。
     */
    static byte[] toBytes(String inputText) {
        // Runs without the class lock. It is the counterpart of readText, turning a String into a
        // byte[].
        try {
            // The machine is built from inputText.
            StackMachine13 sm = new StackMachine13(inputText);
            int[] bytecodeSegment = {};
            int ip = 0;
            while (true) {
                try {
                    switch (sm.execute(bytecodeSegment[ip++])) {
                        case -14:
                            // Normal exit. The value must be a byte[].
                            sm.execute(5);
                            return (byte[]) sm.accumulator;
                        case -13:
                            ip = 17;
                            break;
                        case -12:
                            // Jumps to 41 when execute(37) leaves 0.
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 41;
                            }
                            break;
                        case -11:
                            ip = 1;
                            break;
                        case -10: {
                            // Reads an object and then an int, and calls a static method on the
                            // same class 440 that readText uses, but with the name at offset 91
                            // and parameter types (class 223, int). The result is handed back to
                            // the machine.
                            sm.operand = 2;
                            sm.execute(3);
                            sm.execute(4);
                            Object charSequence = sm.accumulator;
                            sm.execute(13);
                            int flags = sm.result;
                            Object obj0;
                            try {
                                Object[] args = {charSequence, flags};
                                obj0 = Class.forName(lookupLiteral(440, (byte) buffer[219], (byte) buffer[10]))
                                        .getMethod(lookupLiteral(91, (byte) -buffer[82], (byte) buffer[30]),
                                                Class.forName(lookupLiteral((short) (salt - 5), (byte) -buffer[38], (byte) buffer[49])),
                                                int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                if (e.getCause() != null) {
                                    throw e.getCause();
                                } else {
                                    throw e;
                                }
                            }
                            sm.input = obj0;
                            sm.execute(2);
                            break;
                        }
                        case -9:
                            ip = 26;
                            break;
                        case -8:
                            sm.execute(5);
                            throw (Throwable) sm.accumulator;
                        case -7:
                            ip = 23;
                            break;
                        case -6:
                            ip = 42;
                            break;
                        case -5:
                            ip = 16;
                            break;
                        case -4:
                            // Jumps to 15 when execute(37) leaves 0.
                            sm.execute(37);
                            if (sm.result == 0) {
                                ip = 15;
                            }
                            break;
                        case -3:
                            // Stores an int from the machine in the shared cursor.
                            sm.operand = 1;
                            sm.execute(3);
                            sm.execute(13);
                            cursor = sm.result;
                            break;
                        case -2:
                            // Loads the shared marker into the machine.
                            sm.operand = marker;
                            sm.execute(6);
                            break;
                        case -1:
                            ip = 20;
                            break;
                        default:
                            break;
                    }
                } catch (Throwable t1) {
                    // A NullPointerException in 1..16 resumes at 18. An
                    // UnsupportedOperationException at 10 or 11 resumes at 19, and a
                    // NullPointerException in 24..26 also resumes at 19.
                    if (t1 instanceof NullPointerException && (ip >= 1 && ip <= 16)) {
                        ip = 18;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof UnsupportedOperationException && (ip >= 10 && ip <= 11)) {
                        ip = 19;
                        sm.input = t1;
                        sm.execute(45);
                    } else if (t1 instanceof NullPointerException && (ip >= 24 && ip <= 26)) {
                        ip = 19;
                        sm.input = t1;
                        sm.execute(45);
                    } else {
                        // Unmatched throwables reach the outer catch and leave through
                        // sneakyThrow.
                        throw t1;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 由編碼表還原字串常數
    private static String lookupLiteral(int offset, int count, short seed) {
        // index starts at -1 because it is incremented before each write, so the first byte lands
        // at 0.
        int index = -1;
        // The output length depends only on count. The call sites that pass a literal 24 get 17
        // bytes. A count of 41 gives a zero-length array that fails on the first write, and a
        // count above 41 throws NegativeArraySizeException. Negative counts, as from (byte)
        // -buffer[82], give lengths above 41.
        int length = 41 - count;
        byte[] table = buffer;
        // Reading starts four entries past the offset, so an offset of 223 first reads table[227].
        int position = offset + 4;
        // seed becomes the first output byte directly. For example, a seed of 10 writes 107 as
        // byte 0.
        int value = seed + 97;
        byte[] bytes = new byte[length];
        int last = length - 1;
        if (table == null) {
            int previous = position;
            position++;
            value = previous + -last - 2;
        }
        while (true) {
            index++;
            // Only the low 8 bits of value are stored. new String(bytes, 0) is the hibyte
            // constructor, which gives each char the value (0 << 8) | (b & 0xff), so every char
            // lies in 0..255.
            bytes[index] = (byte) value;
            // The loop writes length bytes but reads the table only length - 1 times, since it
            // returns before the read on the last pass. A 17-byte result consumes 16 table
            // entries.
            if (index == last) {
                return new String(bytes, 0);
            }
            byte step = table[position];
            position++;
            // Each table byte is signed (-128..127) and is subtracted together with a constant 2,
            // so with a step of 5, for example, a running value of 107 becomes 100. value is an
            // int and may drift past the byte range, which the cast at the write absorbs.
            value = value + -step - 2;
        }
    }

    // 不需宣告即可拋出受檢例外
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable is thrown as it is. At a call site like throw sneakyThrow(x), T is inferred as
        // RuntimeException, so the calling method needs no throws clause. The declared return
        // value is never produced.
        throw (T) thrown;
    }

    /**
     * CipherBridge extends Object directly, so this returns Object.hashCode for the instance. It
     * is private and called only from decryptString's -14 case on a value from the machine.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
