/*
 * Wraps another SSLSocketFactory and runs every public factory method through an instruction loop.
 * Each method builds a BytecodeInterpreter from this and its own arguments, then fetches words
 * from a local program array. The value that execute returns for each word selects a host-side
 * action, a jump or a conditional branch. The socket methods can read the delegate field, call the
 * delegate's matching createSocket, pass the new socket to wrapSocket, and return or throw
 * whatever the interpreter holds; the cipher-suite methods read the delegate's suite lists
 * instead. wrapSocket and verifySocket make reflective calls whose class, method and field names
 * are built at run time by decodeString and decodeChars. The static savedState and currentState
 * are shared by all calls and written both by decodeChars and by interpreter-driven cases, so the
 * order of those calls changes later results.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An SSLSocketFactory that keeps a second factory and answers the five createSocket overloads and
 * both cipher-suite queries through interpreter loops. Sockets that the loops create can be passed
 * through the static wrapSocket before they are returned.
 */
public class DelegatingSslSocketFactory extends SSLSocketFactory {

    /**
     * Source table for decodeString: callers read single entries from it (as high as index 195) to
     * build their seed, key and depth arguments, and decodeString reads its per-character deltas
     * from it starting at 192 - depth.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Combined by bitwise OR with constants to form decodeString depth arguments. With its value
     * of 1, baseSeed | 0x38 is 57 and baseSeed | 0xa4 is 165, so decodeString starts reading
     * deltas at 192 - 57 = 135 or 192 - 165 = 27. It is also passed directly as a key argument in
     * wrapSocket.
     */
    private static int baseSeed = 1;
    /**
     * Shared across every call and every instance: decodeChars derives its new currentState and
     * its per-character branch from this value, and the interpreter cases that read one integer
     * can overwrite it. It is also pushed back into the interpreter, so a write in one method is
     * seen by the next decodeChars call in any method.
     */
    private static int savedState = 0;
    /**
     * Overwritten on every decodeChars call (first with (savedState + 97) % 128, then with
     * (savedState + 27) % 128 for each character) and also by interpreter cases, then pushed back
     * into the interpreter by other cases. The value the interpreter sees depends on which of
     * these ran last.
     */
    private static int currentState = 1;
    /**
     * Mixed into each character by decodeChars. Because index * xorKey is a long product, the XOR
     * there runs in 64-bit arithmetic before the cast down to char keeps only the low 16 bits.
     */
    private static long xorKey = -5330312029569864390L;
    /**
     * Read by decodeChars at positions offset through offset + length - 1. An offset that runs
     * past its end raises ArrayIndexOutOfBoundsException from inside the decode loop.
     */
    private static char[] charTable = {};

    /**
     * The wrapped factory that actually opens connections and reports cipher suites. It is set
     * only by the constructor, and the interpreter cases reach it by casting an interpreter value
     * to this class and reading the field.
     */
    private SSLSocketFactory delegate;

    // Decodes a string from the character table using the xor key.
    private static String decodeChars(int length, char key, int offset) {
        int padding = 2 % 2;
        // Adding 97 to savedState and reducing modulo 128 keeps currentState in 0..127 for
        // non-negative input. With savedState 0 this sets currentState to 97, before the loop
        // overwrites it again. Because the result goes into shared state, calling decodeChars
        // changes what later interpreter cases push.
        int step = savedState + 97;
        currentState = step % 128;
        if (step % 2 == 0) {}
        // Sized from the caller's length. A negative length throws NegativeArraySizeException
        // before the loop starts, and a length of 0 skips the loop and returns an empty string.
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            // The switch on 41 or 83 is a two-way test of index < length: 41 decodes the next
            // character, and 83 falls to default, which builds the result. continue inside this
            // switch goes back to the enclosing while loop, not out of the method.
            switch (index < length ? 41 : 83) {
                case 41:
                    {
                        // nextStep depends only on savedState, which nothing in the loop changes,
                        // so every character of one call takes the same branch. currentState ends
                        // as (savedState + 27) % 128. For example, savedState 0 gives 27, which is
                        // odd, so case 1 is chosen for every character.
                        int nextStep = savedState + 27;
                        currentState = nextStep % 128;
                        // Odd nextStep goes to case 1 and even goes to default. Since 27 is odd,
                        // an even savedState selects case 1 and an odd savedState selects default.
                        switch (nextStep % 2 == 0 ? 0 : 1) {
                            case 1:
                                try {
                                    // charTable[offset + index] and key are widened to long, XORed
                                    // with index * xorKey, then narrowed through int to char,
                                    // keeping the low 16 bits. For index 0 the middle term is 0,
                                    // so the first character is just charTable[offset] ^ key.
                                    chars[index] = (char) (int) (charTable[offset + index] ^ index * xorKey ^ key);
                                    index++;
                                    continue;
                                } catch (Exception e) {
                                    throw e;
                                }
                            default:
                                // Computes (charTable[offset + index] % (index + xorKey)) / key in
                                // long arithmetic, so a key of 0 throws ArithmeticException here.
                                // Advancing index by 98 means only positions 0, 98, 196 and so on
                                // are written; every other slot keeps the char default of zero.
                                chars[index] = (char) (int) (charTable[offset + index] % (index + xorKey) / key);
                                index += 98;
                                continue;
                        }
                    }
                default:
                    // Builds the result from the whole char array, including any positions the
                    // default branch skipped.
                    return new String(chars);
            }
        }
    }

    /**
     * Stores the given factory as is, with no null check. It is protected, so instances come only
     * from subclasses or from code in the same package.
     */
    protected DelegatingSslSocketFactory(SSLSocketFactory delegate) {
        // The socket and cipher-suite methods read this field later through interpreter cases, so
        // it must be set before any of them run.
        this.delegate = delegate;
    }

    /**
     * Runs an interpreter loop over the given SSLSocket and returns true or false from case -37,
     * the only normal exit. Along the way, cases make reflective constructor, field and method
     * calls on names rebuilt by decodeString, decode strings with decodeChars, and exchange
     * savedState and currentState with the interpreter. Any throwable the handler table does not
     * claim leaves through rethrow without being wrapped.
     */
    protected static boolean verifySocket(SSLSocket socket) {
        try {
            // The interpreter is given only the socket. Every other value the cases use either
            // comes back out of it or is computed here.
            BytecodeInterpreter __vm = new BytecodeInterpreter(socket);
            // Holds the instruction words. Each word fetched is passed to execute, and only the
            // int that execute returns decides which case below runs.
            int[] program = {};
            int __pc = 0;
            while (true) {
                // __pc is advanced before dispatch, so while a case runs it already points at the
                // next instruction. A case that assigns __pc is a jump, and the handler ranges in
                // the catch below compare against this advanced value.
                int index = __pc++;
                try {
                    // Negative results select the host actions and jumps below. Any other result
                    // reaches default and moves straight on to the next instruction.
                    switch (__vm.execute(program[index])) {
                        case -83:
                            // An unconditional jump: only __pc changes, and the next loop pass
                            // fetches program[46].
                            __pc = 46;
                            continue;
                        case -82:
                            {
                                Object instance;
                                try {
                                    // Creates an object through the no-argument declared
                                    // constructor of the class whose name decodeString builds.
                                    // Passing null for the parameter types and the arguments means
                                    // no parameters. With baseSeed 1, the depth is 57, so the
                                    // deltas come from index 135 onward.
                                    instance = Class.forName(decodeString((byte) encodedBytes[18], (byte) encodedBytes[0], (short) (baseSeed | 0x38)))
                                            .getDeclaredConstructor(null).newInstance(null);
                                } catch (Throwable lt_cause) {
                                    // Reflective calls wrap the callee's exception in
                                    // InvocationTargetException, so throwing getCause surfaces the
                                    // callee's own exception to the handler table. A throwable
                                    // with no cause, such as a ClassNotFoundException from
                                    // Class.forName, is rethrown as it is.
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                // Results go back to the interpreter by setting pendingObject and
                                // then calling execute(4). Every case that produces an object uses
                                // this same pairing.
                                __vm.pendingObject = instance;
                                __vm.execute(4);
                                continue;
                            }
                        case -81:
                            {
                                // get(null) reads a static field and fails with
                                // NullPointerException for an instance field. The class name uses
                                // depth baseSeed | 0xa4, which is 165, so its deltas start at
                                // index 27. The field name uses a fixed depth of 92, so its deltas
                                // start at 100.
                                __vm.pendingObject = Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) (baseSeed | 0xa4)))
                                        .getField(decodeString((byte) (encodedBytes[123] - 1), (byte) encodedBytes[153], (short) 92)).get(null);
                                __vm.execute(4);
                                continue;
                            }
                        case -80:
                            __pc = 34;
                            continue;
                        case -79:
                            __pc = 3;
                            continue;
                        case -78:
                            {
                                // A conditional branch: __pc jumps to 251 only when the
                                // interpreter leaves 0 in intRegister after execute(42). Any other
                                // value falls through to the next instruction.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 251;
                                }
                                continue;
                            }
                        case -77:
                            __pc = 102;
                            continue;
                        case -76:
                            __pc = 14;
                            continue;
                        case -75:
                            {
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 225;
                                }
                                continue;
                            }
                        case -74:
                            __pc = 35;
                            continue;
                        case -73:
                            {
                                // The same branch shape as the execute(42) cases, but driven by
                                // execute(22): a zero result jumps to 211 and anything else
                                // continues in order.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 211;
                                }
                                continue;
                            }
                        case -72:
                            __pc = 100;
                            continue;
                        case -71:
                            __pc = 38;
                            continue;
                        case -70:
                            {
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 194;
                                }
                                continue;
                            }
                        case -69:
                            {
                                // A three-way branch on intRegister after execute(5). Result 1
                                // goes to 32; result 0 and every other value go to 16.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 16;
                                        continue;
                                    case 1:
                                        __pc = 32;
                                        continue;
                                    default:
                                        __pc = 16;
                                        continue;
                                }
                            }
                        case -68:
                            __pc = 152;
                            continue;
                        case -67:
                            __pc = 162;
                            continue;
                        case -66:
                            {
                                // Branches on execute(144): zero jumps to 168 and any other value
                                // falls through.
                                __vm.execute(144);
                                if (__vm.intRegister == 0) {
                                    __pc = 168;
                                }
                                continue;
                            }
                        case -65:
                            {
                                // Here result 1 goes to 226, while 0 and all other values go to
                                // 32, the reverse pairing of case -49 below.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 32;
                                        continue;
                                    case 1:
                                        __pc = 226;
                                        continue;
                                    default:
                                        __pc = 32;
                                        continue;
                                }
                            }
                        case -64:
                            {
                                // Only result 0 goes to 32. Result 1 and every other value go to
                                // 16.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 32;
                                        continue;
                                    case 1:
                                        __pc = 16;
                                        continue;
                                    default:
                                        __pc = 16;
                                        continue;
                                }
                            }
                        case -63:
                            __pc = 8;
                            continue;
                        case -62:
                            {
                                // Passes the constant 28420 to the interpreter by setting operand
                                // and then calling execute(13), the same pairing the
                                // integer-producing cases use.
                                __vm.operand = 28420;
                                __vm.execute(13);
                                continue;
                            }
                        case -61:
                            __pc = 45;
                            continue;
                        case -60:
                            {
                                // Result 1 goes to 59, and result 0 or any other value goes to 40.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 40;
                                        continue;
                                    case 1:
                                        __pc = 59;
                                        continue;
                                    default:
                                        __pc = 40;
                                        continue;
                                }
                            }
                        case -59:
                            {
                                // Result 0 goes to 123, and result 1 or any other value goes to
                                // 71.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 123;
                                        continue;
                                    case 1:
                                        __pc = 71;
                                        continue;
                                    default:
                                        __pc = 71;
                                        continue;
                                }
                            }
                        case -58:
                            __pc = 150;
                            continue;
                        case -57:
                            __pc = 106;
                            continue;
                        case -56:
                            __pc = 115;
                            continue;
                        case -55:
                            {
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 147;
                                }
                                continue;
                            }
                        case -54:
                            __pc = 104;
                            continue;
                        case -53:
                            __pc = 1;
                            continue;
                        case -52:
                            {
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 131;
                                }
                                continue;
                            }
                        case -51:
                            __pc = 212;
                            continue;
                        case -50:
                            {
                                // Passes the constant 0 to the interpreter through the operand and
                                // execute(13) pairing.
                                __vm.operand = 0;
                                __vm.execute(13);
                                continue;
                            }
                        case -49:
                            {
                                // Result 0 goes to 226, and result 1 or any other value goes to
                                // 32.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 226;
                                        continue;
                                    case 1:
                                        __pc = 32;
                                        continue;
                                    default:
                                        __pc = 32;
                                        continue;
                                }
                            }
                        case -48:
                            {
                                // Takes the throwable the interpreter holds and throws it. The
                                // throw is inside the inner try, so the handler table below can
                                // still route it to another instruction by the current __pc before
                                // it leaves the method.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -47:
                            __pc = 198;
                            continue;
                        case -46:
                            {
                                // Setting operand to 2 before execute(2) prepares two values. The
                                // two execute(3) calls then hand them back in order: first the
                                // object the method runs on, then its single argument.
                                __vm.operand = 2;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                __vm.execute(3);
                                Object invocationTarget = __vm.objectRegister;
                                try {
                                    Object[] methodArguments = {invocationTarget};
                                    // Looks up a public one-parameter method on a decoded class
                                    // and calls it for its side effect; the return value is
                                    // discarded. The parameter type comes from the same
                                    // decodeString arguments (entries 14, 0 and 17) that other
                                    // cases use for a class name, so both resolve to the same
                                    // string.
                                    Class.forName(decodeString((byte) encodedBytes[102], (byte) encodedBytes[0], (short) 188))
                                            .getMethod(decodeString((byte) (encodedBytes[49] - 1), (byte) encodedBytes[102], (short) 90),
                                            Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) encodedBytes[17])))
                                            .invoke(invocationHolder, methodArguments);
                                    continue;
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                            }
                        case -45:
                            __pc = 98;
                            continue;
                        case -44:
                            __pc = 238;
                            continue;
                        case -43:
                            __pc = 256;
                            continue;
                        case -42:
                            __pc = 196;
                            continue;
                        case -41:
                            __pc = 88;
                            continue;
                        case -40:
                            {
                                // Branches on execute(42): zero jumps to 80 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 80;
                                }
                                continue;
                            }
                        case -39:
                            {
                                // Three integers come back in order as length, key and offset,
                                // matching the decodeChars parameters. The key is narrowed to
                                // char, keeping its low 16 bits. The decoded string goes back as
                                // an object, and the call also overwrites currentState.
                                __vm.operand = 3;
                                __vm.execute(2);
                                __vm.execute(19);
                                int length = __vm.intRegister;
                                __vm.execute(19);
                                char key = (char) __vm.intRegister;
                                __vm.execute(19);
                                __vm.pendingObject = decodeChars(length, key, __vm.intRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -38:
                            {
                                // Passes the constant 15841 to the interpreter. wrapSocket's case
                                // -50 pushes the same value.
                                __vm.operand = 15841;
                                __vm.execute(13);
                                continue;
                            }
                        case -37:
                            {
                                // The only normal exit: execute(128) leaves the answer in
                                // intRegister, and any non-zero value becomes true.
                                __vm.execute(128);
                                return __vm.intRegister != 0;
                            }
                        case -36:
                            {
                                // Result 1 goes to 67, and result 0 or any other value goes to
                                // 169.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 169;
                                        continue;
                                    case 1:
                                        __pc = 67;
                                        continue;
                                    default:
                                        __pc = 169;
                                        continue;
                                }
                            }
                        case -35:
                            __pc = 30;
                            continue;
                        case -34:
                            __pc = 6;
                            continue;
                        case -33:
                            {
                                // Branches on execute(22): zero jumps to 65 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 65;
                                }
                                continue;
                            }
                        case -32:
                            __pc = 252;
                            continue;
                        case -31:
                            __pc = 254;
                            continue;
                        case -30:
                            {
                                // Branches on execute(42): zero jumps to 58 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 58;
                                }
                                continue;
                            }
                        case -29:
                            {
                                // Reads one integer from the interpreter into the shared
                                // savedState. This changes both the currentState and the branch
                                // parity that every later decodeChars call uses, in this or any
                                // other method.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                savedState = __vm.intRegister;
                                continue;
                            }
                        case -28:
                            {
                                // Passes the current shared currentState. Its value is whatever
                                // decodeChars or one of the cases that write currentState stored
                                // most recently.
                                __vm.operand = currentState;
                                __vm.execute(13);
                                continue;
                            }
                        case -27:
                            {
                                // Only the value 22 goes to 134. Value 39 and every other value go
                                // to 86, so the case 39 entry has the same effect as default.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 22:
                                        __pc = 134;
                                        continue;
                                    case 39:
                                        __pc = 86;
                                        continue;
                                    default:
                                        __pc = 86;
                                        continue;
                                }
                            }
                        case -26:
                            __pc = 36;
                            continue;
                        case -25:
                            __pc = 113;
                            continue;
                        case -24:
                            {
                                // Branches on execute(22): zero jumps to 44 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 44;
                                }
                                continue;
                            }
                        case -23:
                            {
                                // Two values come back: the object to call on and the single
                                // argument. The Boolean result becomes 1 or 0 because the
                                // interpreter only takes integers through operand. If the method
                                // returns null, unboxing throws NullPointerException inside the
                                // try, and it is rethrown unchanged because it has no cause.
                                __vm.operand = 2;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                __vm.execute(3);
                                Object invocationTarget = __vm.objectRegister;
                                int booleanValue;
                                try {
                                    Object[] methodArguments = {invocationTarget};
                                    // The owner class and the parameter type are rebuilt on every
                                    // pass. Identical decodeString arguments always give the same
                                    // name, because the result depends only on the arguments and
                                    // encodedBytes.
                                    Class<?> ownerClass = Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) encodedBytes[17]));
                                    String methodName = decodeString((byte) encodedBytes[49], (byte) encodedBytes[25], (short) 84);
                                    Class[] parameterTypes = new Class[1];
                                    byte seed = (byte) encodedBytes[14];
                                    byte key = (byte) encodedBytes[0];
                                    // key | 0x45 forces bits 0, 2 and 6 of the key on before it is
                                    // used as the depth. These seed and depth arguments match the
                                    // class lookup in case -7.
                                    parameterTypes[0] = Class.forName(decodeString(seed, key, (short) (key | 0x45)));
                                    booleanValue = ((Boolean) ownerClass.getMethod(methodName, parameterTypes).invoke(invocationHolder, methodArguments)).booleanValue() ? 1 : 0;
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.operand = booleanValue;
                                __vm.execute(13);
                                continue;
                            }
                        case -22:
                            {
                                // A one-value call: the object comes back out of the interpreter,
                                // and a public no-argument method is invoked on it. The method
                                // name uses a fixed depth of 170, so its deltas start at index 22.
                                // wrapSocket's case -52 makes the identical call.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                Object result;
                                try {
                                    result = Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) encodedBytes[17]))
                                            .getMethod(decodeString((byte) encodedBytes[49], (byte) encodedBytes[195], (short) 170), null)
                                            .invoke(invocationHolder, null);
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.pendingObject = result;
                                __vm.execute(4);
                                continue;
                            }
                        case -21:
                            __pc = 66;
                            continue;
                        case -20:
                            __pc = 160;
                            continue;
                        case -19:
                            __pc = 4;
                            continue;
                        case -18:
                            {
                                // Only value 81 goes to 175. Value 3 and every other value go to
                                // 154.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 3:
                                        __pc = 154;
                                        continue;
                                    case 81:
                                        __pc = 175;
                                        continue;
                                    default:
                                        __pc = 154;
                                        continue;
                                }
                            }
                        case -17:
                            __pc = 181;
                            continue;
                        case -16:
                            __pc = 148;
                            continue;
                        case -15:
                            __pc = 172;
                            continue;
                        case -14:
                            {
                                // Branches on execute(22): zero jumps to 29 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 29;
                                }
                                continue;
                            }
                        case -13:
                            {
                                // Reads one integer into the shared currentState. The next case
                                // that pushes currentState hands this value straight back, unless
                                // a decodeChars call runs first.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -12:
                            {
                                // Passes the shared savedState, which the -29 case or the matching
                                // cases in other methods may have written.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -11:
                            __pc = 151;
                            continue;
                        case -10:
                            __pc = 90;
                            continue;
                        case -9:
                            {
                                // Calls a public no-argument method on the object taken from the
                                // interpreter. The class name uses the same arguments as the
                                // constructor call in case -82, so the call targets the class
                                // instantiated there.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                Object result;
                                try {
                                    result = Class.forName(decodeString((byte) encodedBytes[18], (byte) encodedBytes[0], (short) (baseSeed | 0x38)))
                                            .getMethod(decodeString((byte) encodedBytes[25], (byte) encodedBytes[18], (short) encodedBytes[31]), null)
                                            .invoke(invocationHolder, null);
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.pendingObject = result;
                                __vm.execute(4);
                                continue;
                            }
                        case -8:
                            {
                                // Calls a one-argument method of the same class as case -82. Its
                                // parameter type is decoded from the same arguments as the owner
                                // class in case -23, and the result goes back to the interpreter.
                                __vm.operand = 2;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                __vm.execute(3);
                                Object invocationTarget = __vm.objectRegister;
                                Object result;
                                try {
                                    Object[] methodArguments = {invocationTarget};
                                    result = Class.forName(decodeString((byte) encodedBytes[18], (byte) encodedBytes[0], (short) (baseSeed | 0x38)))
                                            .getMethod(decodeString((byte) encodedBytes[49], (byte) encodedBytes[127], (short) encodedBytes[18]),
                                            Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) encodedBytes[17])))
                                            .invoke(invocationHolder, methodArguments);
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.pendingObject = result;
                                __vm.execute(4);
                                continue;
                            }
                        case -7:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                Object result;
                                try {
                                    // seed and key match the parameter-type lookup in case -23.
                                    // The method name arguments match case -9, so the same method
                                    // name is looked up on a second class.
                                    byte seed = (byte) encodedBytes[14];
                                    byte key = (byte) encodedBytes[0];
                                    result = Class.forName(decodeString(seed, key, (short) (key | 0x45)))
                                            .getMethod(decodeString((byte) encodedBytes[25], (byte) encodedBytes[18], (short) encodedBytes[31]), null)
                                            .invoke(invocationHolder, null);
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.pendingObject = result;
                                __vm.execute(4);
                                continue;
                            }
                        case -6:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                Object result;
                                try {
                                    // The class name uses a fixed depth of 150, so its deltas
                                    // start at index 42. wrapSocket uses the same arguments both
                                    // for its isInstance test and for its String[] setter call.
                                    result = Class.forName(decodeString((byte) encodedBytes[18], (byte) encodedBytes[0], (short) 150))
                                            .getMethod(decodeString((byte) encodedBytes[52], (byte) encodedBytes[111], (short) (encodedBytes[123] - 1)), null)
                                            .invoke(invocationHolder, null);
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.pendingObject = result;
                                __vm.execute(4);
                                continue;
                            }
                        case -5:
                            __pc = 171;
                            continue;
                        case -4:
                            __pc = 164;
                            continue;
                        case -3:
                            __pc = 132;
                            continue;
                        case -2:
                            __pc = 161;
                            continue;
                        case -1:
                            __pc = 81;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // Handler rules are checked from top to bottom and the first match wins. Each
                    // rule pairs a throwable type with a range of __pc, the failing index plus
                    // one. For example, a RuntimeException thrown while __pc is 20 sends control
                    // to 174.
                    if (t instanceof RuntimeException && __pc >= 16 && __pc <= 30) {
                        __pc = 174;
                    } else if (t instanceof NullPointerException && __pc >= 24 && __pc <= 25) {
                        __pc = 174;
                    } else if (__pc >= 61 && __pc <= 66) {
                        __pc = 195;
                    } else if (__pc >= 68 && __pc <= 71) {
                        __pc = 97;
                    } else if (t instanceof ClassCastException && __pc >= 73 && __pc <= 81) {
                        __pc = 174;
                    } else if (t instanceof NumberFormatException && __pc >= 75 && __pc <= 76) {
                        __pc = 174;
                    } else if (t instanceof UnsupportedOperationException && __pc >= 76 && __pc <= 77) {
                        __pc = 99;
                    } else if (t instanceof IllegalStateException && __pc >= 77 && __pc <= 78) {
                        __pc = 99;
                    } else if (t instanceof ArrayStoreException && __pc >= 154 && __pc <= 160) {
                        __pc = 99;
                    } else if (t instanceof ArrayStoreException && __pc >= 156 && __pc <= 157) {
                        __pc = 174;
                    } else if (t instanceof NumberFormatException && __pc >= 157 && __pc <= 160) {
                        __pc = 99;
                    } else {
                        // The last rule handles only an Exception thrown at __pc 158 or 159. Every
                        // other throwable, including any Error outside the type-free ranges, goes
                        // to the outer catch.
                        if (!(t instanceof Exception) || __pc < 158 || __pc > 159) {
                            throw t;
                        }
                        __pc = 99;
                    }
                    // A claimed throwable goes to the interpreter as pendingObject through
                    // execute(34). The loop then resumes at the handler's __pc, where a case such
                    // as -48 can fetch it and throw it again.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Passes the throwable on without wrapping, so checked exceptions from reflection or
            // the delegate reach the caller as they are. The throw keyword tells the compiler the
            // method ends here.
            throw rethrow(t);
        }
    }

    // Rebuilds a string from the encoded byte table.
    private static String decodeString(int vmSeed, int key, short depth) {
        // The bytes are built from a start value plus a running sum of deltas from encodedBytes.
        // The output depends only on the three arguments and that table.
        int index = 0;
        // Where the deltas begin: 192 - depth. A depth of 57 starts at index 135, and a depth of
        // 150 starts at 42.
        int position = 192 - depth;
        // The first byte is 116 - key. For example, a key of 16 gives 100.
        int currentValue = 116 - key;
        // The result length is 23 - vmSeed, so a vmSeed of 20 gives three bytes. A vmSeed of 23
        // makes the first store below fail with ArrayIndexOutOfBoundsException, and a vmSeed above
        // 23 throws NegativeArraySizeException.
        int arrayLength = 23 - vmSeed;
        byte[] table = encodedBytes;
        byte[] byteArray = new byte[arrayLength];
        if (table == null) {
            currentValue = arrayLength + position++ - 2;
        }
        while (true) {
            // The byte is stored before the length check, so the first value is written even for a
            // one-byte result. The int value wraps modulo 256 when cast, so running sums outside
            // the byte range still store a byte.
            byteArray[index] = (byte) currentValue;
            if (++index == arrayLength) {
                // The two-argument String(byte[], int) constructor takes the second argument as
                // the high byte. With 0, each stored byte b becomes the char b & 0xff, with no
                // charset involved, so a byte of 100 becomes 'd'.
                return new String(byteArray, 0);
            }
            byte delta = table[position];
            position++;
            // Each next value is the previous value plus the delta minus 2. Continuing the
            // example, the second byte is 100 + encodedBytes[135] - 2 and the third adds
            // encodedBytes[136] - 2. Exactly arrayLength - 1 deltas are read.
            currentValue = currentValue + delta - 2;
        }
    }

    /**
     * Runs an interpreter loop over a freshly created socket and returns a Socket from case -27 or
     * throws from case -28. Its cases can test the socket's type against a decoded class, call a
     * String[] setter or no-argument getters on it by reflection, build typed arrays, call
     * verifySocket, and read superHashCode. All five createSocket overloads pass their new socket
     * through here.
     */
    protected static Socket wrapSocket(Socket socket) {
        try {
            // As in verifySocket, the interpreter starts with only the socket, and every other
            // value is produced inside the loop.
            BytecodeInterpreter __vm = new BytecodeInterpreter(socket);
            int[] program = {};
            int __pc = 0;
            while (true) {
                // Post-increment again: during dispatch and in the handler table, __pc is the
                // fetched index plus one.
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -57:
                            __pc = 42;
                            continue;
                        case -56:
                            {
                                // Passes the constant 0 to the interpreter.
                                __vm.operand = 0;
                                __vm.execute(13);
                                continue;
                            }
                        case -55:
                            {
                                // Only result 0 goes to 52. Result 14 and every other value go to
                                // 55.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 52;
                                        continue;
                                    case 14:
                                        __pc = 55;
                                        continue;
                                    default:
                                        __pc = 55;
                                        continue;
                                }
                            }
                        case -54:
                            __pc = 70;
                            continue;
                        case -53:
                            __pc = 65;
                            continue;
                        case -52:
                            {
                                // The same call as verifySocket's case -22: a public no-argument
                                // method on the object taken from the interpreter, with the result
                                // handed back.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                Object result;
                                try {
                                    result = Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) encodedBytes[17]))
                                            .getMethod(decodeString((byte) encodedBytes[49], (byte) encodedBytes[195], (short) 170), null)
                                            .invoke(invocationHolder, null);
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                                __vm.pendingObject = result;
                                __vm.execute(4);
                                continue;
                            }
                        case -51:
                            {
                                // Three integers come back as length, key and offset for
                                // decodeChars. The call overwrites the shared currentState before
                                // the string goes back.
                                __vm.operand = 3;
                                __vm.execute(2);
                                __vm.execute(19);
                                int length = __vm.intRegister;
                                __vm.execute(19);
                                char key = (char) __vm.intRegister;
                                __vm.execute(19);
                                __vm.pendingObject = decodeChars(length, key, __vm.intRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -50:
                            {
                                // Passes the constant 15841, the same value verifySocket's case
                                // -38 pushes.
                                __vm.operand = 15841;
                                __vm.execute(13);
                                continue;
                            }
                        case -49:
                            __pc = 38;
                            continue;
                        case -48:
                            {
                                // Branches on execute(22): zero jumps to 119 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 119;
                                }
                                continue;
                            }
                        case -47:
                            __pc = 68;
                            continue;
                        case -46:
                            {
                                // Branches on execute(22): zero jumps to 100 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 100;
                                }
                                continue;
                            }
                        case -45:
                            __pc = 137;
                            continue;
                        case -44:
                            {
                                // Reads one integer as a length and builds an array whose element
                                // type is the decoded class. The decodeString arguments (entries
                                // 14, 0 and 17) match other cases in this class. A negative length
                                // makes Array.newInstance throw NegativeArraySizeException.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                int length = __vm.intRegister;
                                __vm.pendingObject = Array.newInstance(Class.forName(decodeString((byte) encodedBytes[14], (byte) encodedBytes[0], (short) encodedBytes[17])),
                                        length);
                                __vm.execute(4);
                                continue;
                            }
                        case -43:
                            __pc = 41;
                            continue;
                        case -42:
                            __pc = 21;
                            continue;
                        case -41:
                            __pc = 39;
                            continue;
                        case -40:
                            {
                                // Branches on execute(22): zero jumps to 78 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 78;
                                }
                                continue;
                            }
                        case -39:
                            {
                                // Stores one integer from the interpreter in the shared
                                // currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -38:
                            {
                                // Passes the shared savedState to the interpreter.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -37:
                            {
                                // Only value 94 goes to 101. Value 93 and every other value go to
                                // 81.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 93:
                                        __pc = 81;
                                        continue;
                                    case 94:
                                        __pc = 101;
                                        continue;
                                    default:
                                        __pc = 81;
                                        continue;
                                }
                            }
                        case -36:
                            __pc = 26;
                            continue;
                        case -35:
                            __pc = 126;
                            continue;
                        case -34:
                            {
                                // Takes two values: the object and a String[] argument. The cast
                                // throws ClassCastException if the second value is not a String[],
                                // before any reflective lookup. The setter's owner class uses the
                                // same arguments as the isInstance test in case -8, and the return
                                // value is discarded.
                                __vm.operand = 2;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object invocationHolder = __vm.objectRegister;
                                __vm.execute(3);
                                String[] suites = (String[]) __vm.objectRegister;
                                try {
                                    Object[] methodArguments = {suites};
                                    // The method name is rebuilt with the shared baseSeed as its
                                    // key, so with baseSeed 1 the first byte is 116 - 1 = 115. The
                                    // parameter type's name is decoded separately, with its deltas
                                    // starting at 192 - 110 = 82.
                                    Class.forName(decodeString((byte) encodedBytes[18], (byte) encodedBytes[0], (short) 150))
                                            .getMethod(decodeString((byte) encodedBytes[102], (byte) baseSeed, (short) 128),
                                            Class.forName(decodeString((byte) encodedBytes[102], (byte) encodedBytes[45], (short) 110)))
                                            .invoke(invocationHolder, methodArguments);
                                    continue;
                                } catch (Throwable lt_cause) {
                                    Throwable lt_intern = lt_cause.getCause();
                                    if (lt_intern != null) {
                                        throw lt_intern;
                                    }
                                    throw lt_cause;
                                }
                            }
                        case -33:
                            __pc = 134;
                            continue;
                        case -32:
                            __pc = 23;
                            continue;
                        case -31:
                            {
                                // Branches on execute(107): zero jumps to 64 and anything else
                                // continues.
                                __vm.execute(107);
                                if (__vm.intRegister == 0) {
                                    __pc = 64;
                                }
                                continue;
                            }
                        case -30:
                            {
                                // Result 0 goes to 126, and result 1 or any other value goes to
                                // 14.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 126;
                                        continue;
                                    case 1:
                                        __pc = 14;
                                        continue;
                                    default:
                                        __pc = 14;
                                        continue;
                                }
                            }
                        case -29:
                            {
                                // Casting to DelegatingSslSocketFactory lets this static method
                                // call the private superHashCode. A value of any other type throws
                                // ClassCastException, which the handler table can claim by its
                                // __pc range.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                __vm.operand = ((DelegatingSslSocketFactory) __vm.objectRegister).superHashCode();
                                __vm.execute(13);
                                continue;
                            }
                        case -28:
                            {
                                // Throws the throwable the interpreter holds from inside the inner
                                // try, so the handler table still gets a chance to route it.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -27:
                            {
                                // The normal exit: the cast fails with ClassCastException if the
                                // interpreter's object is not a Socket.
                                __vm.execute(6);
                                return (Socket) __vm.objectRegister;
                            }
                        case -26:
                            __pc = 25;
                            continue;
                        case -25:
                            {
                                // Branches on execute(42): zero jumps to 51 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 51;
                                }
                                continue;
                            }
                        case -24:
                            {
                                // Only value 60 goes to 2. Value 34 and every other value go to
                                // 126.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 34:
                                        __pc = 126;
                                        continue;
                                    case 60:
                                        __pc = 2;
                                        continue;
                                    default:
                                        __pc = 126;
                                        continue;
                                }
                            }
                        case -23:
                            __pc = 61;
                            continue;
                        case -22:
                            __pc = 69;
                            continue;
                        case -21:
                            __pc = 110;
                            continue;
                        case -20:
                            __pc = 130;
                            continue;
                        case -19:
                            __pc = 79;
                            continue;
                        case -18:
                            {
                                // Branches on execute(42): zero jumps to 31 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 31;
                                }
                                continue;
                            }
                        case -17:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Narrows the value to SSLSocket before verifySocket runs, so a
                                // plain Socket fails here with ClassCastException. The boolean
                                // answer goes back as 1 or 0.
                                __vm.operand = verifySocket((SSLSocket) __vm.objectRegister) ? 1 : 0;
                                __vm.execute(13);
                                continue;
                            }
                        case -16:
                            {
                                // Takes one object out of the interpreter and hands the same
                                // reference straight back through pendingObject.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                __vm.pendingObject = __vm.objectRegister;
                                __vm.execute(4);
                                continue;
                            }
                        case -15:
                            __pc = 120;
                            continue;
                        case -14:
                            __pc = 60;
                            continue;
                        case -13:
                            __pc = 129;
                            continue;
                        case -12:
                            __pc = 1;
                            continue;
                        case -11:
                            __pc = 19;
                            continue;
                        case -10:
                            __pc = 108;
                            continue;
                        case -9:
                            {
                                // Branches on execute(42): zero jumps to 18 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 18;
                                }
                                continue;
                            }
                        case -8:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                Object candidate = __vm.objectRegister;
                                // A type test without a cast: isInstance gives 0 for null or for
                                // an object of another class, and 1 otherwise. Later branches can
                                // then guard the String[] setter in case -34 on this answer.
                                __vm.operand = Class.forName(decodeString((byte) encodedBytes[18], (byte) encodedBytes[0], (short) 150)).isInstance(candidate) ? 1
                                        : 0;
                                __vm.execute(13);
                                continue;
                            }
                        case -7:
                            __pc = 132;
                            continue;
                        case -6:
                            __pc = 36;
                            continue;
                        case -5:
                            {
                                // Branches on execute(42): zero jumps to 13 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 13;
                                }
                                continue;
                            }
                        case -4:
                            {
                                // Reads one integer into the shared savedState, which changes the
                                // branch every later decodeChars call takes.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                savedState = __vm.intRegister;
                                continue;
                            }
                        case -3:
                            {
                                // Passes the shared currentState. A decodeChars call from case -51
                                // may have set it just before.
                                __vm.operand = currentState;
                                __vm.execute(13);
                                continue;
                            }
                        case -2:
                            {
                                // Only value 81 goes to 126. Value 14 and every other value go to
                                // 89.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 14:
                                        __pc = 89;
                                        continue;
                                    case 81:
                                        __pc = 126;
                                        continue;
                                    default:
                                        __pc = 89;
                                        continue;
                                }
                            }
                        case -1:
                            __pc = 32;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // First match wins, so a NullPointerException at __pc 46 to 52 is claimed by
                    // the earlier RuntimeException rule for 42 to 52. The rule for 56 to 60
                    // ignores the type and so also claims Errors.
                    if (t instanceof IllegalArgumentException && __pc >= 2 && __pc <= 14) {
                        __pc = 128;
                    } else if (t instanceof NumberFormatException && __pc >= 9 && __pc <= 10) {
                        __pc = 136;
                    } else if (t instanceof RuntimeException && __pc >= 27 && __pc <= 32) {
                        __pc = 136;
                    } else if (t instanceof RuntimeException && __pc >= 42 && __pc <= 52) {
                        __pc = 136;
                    } else if (t instanceof NullPointerException && __pc >= 46 && __pc <= 52) {
                        __pc = 136;
                    } else if (__pc >= 56 && __pc <= 60) {
                        __pc = 54;
                    } else if (t instanceof ArrayStoreException && __pc >= 89 && __pc <= 101) {
                        __pc = 136;
                    } else if (t instanceof NullPointerException && __pc >= 96 && __pc <= 101) {
                        __pc = 128;
                    } else if (t instanceof NullPointerException && __pc >= 121 && __pc <= 126) {
                        __pc = 136;
                    } else if (t instanceof IllegalArgumentException && __pc >= 123 && __pc <= 126) {
                        __pc = 128;
                    } else {
                        // The last rule handles only an UnsupportedOperationException at __pc 124
                        // or 125. Everything else goes to the outer catch.
                        if (!(t instanceof UnsupportedOperationException) || __pc < 124 || __pc > 125) {
                            throw t;
                        }
                        __pc = 136;
                    }
                    // Hands the claimed throwable to the interpreter, and the loop resumes at the
                    // handler's __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping, through the generic rethrow helper.
            throw rethrow(t);
        }
    }

    /**
     * Opens a socket to a host name and port. Case -13 reads the delegate, case -14 calls that
     * factory's createSocket(String, int), case -15 passes the new socket through wrapSocket, and
     * case -5 returns the interpreter's Socket.
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        try {
            // The interpreter is given this, host and port. Case -13 casts an interpreter value to
            // DelegatingSslSocketFactory to reach the delegate field.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this, host, port);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -18:
                            // A plain jump that sends the next fetch to program[1].
                            __pc = 1;
                            continue;
                        case -17:
                            {
                                // Branches on execute(42): zero jumps to 57 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 57;
                                }
                                continue;
                            }
                        case -16:
                            __pc = 41;
                            continue;
                        case -15:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // A non-Socket value fails the cast with ClassCastException before
                                // wrapSocket runs. The wrapped result goes back as an object.
                                __vm.pendingObject = wrapSocket((Socket) __vm.objectRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -14:
                            {
                                // Three values come back in order: the factory, the host string
                                // and the port. The delegate's IOException, such as a failed
                                // connect, is thrown from the factory call inside the inner try
                                // and is subject to the handler table.
                                __vm.operand = 3;
                                __vm.execute(2);
                                __vm.execute(3);
                                SSLSocketFactory factory = (SSLSocketFactory) __vm.objectRegister;
                                __vm.execute(3);
                                String targetHost = (String) __vm.objectRegister;
                                __vm.execute(19);
                                __vm.pendingObject = factory.createSocket(targetHost, __vm.intRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -13:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -12:
                            __pc = 10;
                            continue;
                        case -11:
                            __pc = 6;
                            continue;
                        case -10:
                            __pc = 8;
                            continue;
                        case -9:
                            {
                                // Branches on execute(42): zero jumps to 25 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 25;
                                }
                                continue;
                            }
                        case -8:
                            {
                                __vm.operand = 1;
                                // Writes one integer from the interpreter into the shared
                                // savedState.
                                __vm.execute(2);
                                __vm.execute(19);
                                savedState = __vm.intRegister;
                                continue;
                            }
                        case -7:
                            {
                                // Passes the shared currentState to the interpreter.
                                __vm.operand = currentState;
                                __vm.execute(13);
                                continue;
                            }
                        case -6:
                            __pc = 3;
                            continue;
                        case -5:
                            {
                                __vm.execute(6);
                                return (Socket) __vm.objectRegister;
                            }
                        case -4:
                            {
                                // Only value 95 goes to 32. Value 9 and every other value go to
                                // 58.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 9:
                                        __pc = 58;
                                        continue;
                                    case 95:
                                        __pc = 32;
                                        continue;
                                    default:
                                        __pc = 58;
                                        continue;
                                }
                            }
                        case -3:
                            {
                                // Throws the interpreter's throwable inside the inner try, so the
                                // handlers below may still redirect it.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -2:
                            __pc = 4;
                            continue;
                        case -1:
                            __pc = 26;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // First match wins. Anything thrown at __pc 37 to 41 goes to 30 regardless of
                    // type, so the later Exception rules only apply at 33 to 36.
                    if (t instanceof UnsupportedOperationException && __pc >= 10 && __pc <= 11) {
                        __pc = 2;
                    } else if (t instanceof Exception && __pc >= 20 && __pc <= 21) {
                        __pc = 2;
                    } else if (__pc >= 37 && __pc <= 41) {
                        __pc = 30;
                    } else if (t instanceof Exception && __pc >= 33 && __pc <= 41) {
                        __pc = 31;
                    } else if (t instanceof Exception && __pc >= 35 && __pc <= 36) {
                        __pc = 31;
                    } else {
                        // The last rule handles only a NumberFormatException at __pc 36 to 41.
                        // Everything else goes to the outer catch.
                        if (!(t instanceof NumberFormatException) || __pc < 36 || __pc > 41) {
                            throw t;
                        }
                        __pc = 31;
                    }
                    // Hands the claimed throwable to the interpreter, and the loop continues from
                    // the handler's __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping, so an IOException from the delegate
            // reaches the caller as it is.
            throw rethrow(t);
        }
    }

    /**
     * Opens a socket to a host name and port bound to a local address and port. It follows the
     * same delegate, createSocket, wrapSocket and return sequence as the two-argument overload,
     * but the factory call reads five values.
     */
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        try {
            // The interpreter receives all four arguments after this, and case -9 reads them back
            // in the same order.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this, host, port, localHost, localPort);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -20:
                            {
                                // Result 1 goes to 25, and result 0 or any other value goes to 14.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 14;
                                        continue;
                                    case 1:
                                        __pc = 25;
                                        continue;
                                    default:
                                        __pc = 14;
                                        continue;
                                }
                            }
                        case -19:
                            __pc = 23;
                            continue;
                        case -18:
                            __pc = 3;
                            continue;
                        case -17:
                            {
                                // Branches on execute(22): zero jumps to 74 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 74;
                                }
                                continue;
                            }
                        case -16:
                            __pc = 56;
                            continue;
                        case -15:
                            __pc = 6;
                            continue;
                        case -14:
                            {
                                // Branches on execute(22): zero jumps to 55 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 55;
                                }
                                continue;
                            }
                        case -13:
                            {
                                // Writes one integer from the interpreter into the shared
                                // currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -12:
                            {
                                // Passes the shared savedState to the interpreter.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -11:
                            __pc = 39;
                            continue;
                        case -10:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Passes the created socket through wrapSocket, with a cast that
                                // fails for non-Socket values.
                                __vm.pendingObject = wrapSocket((Socket) __vm.objectRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -9:
                            {
                                // Five values come back in order: the factory, the host, the
                                // remote port, the local InetAddress and the local port, matching
                                // the four-argument createSocket. A wrong type among them fails at
                                // its cast.
                                __vm.operand = 5;
                                __vm.execute(2);
                                __vm.execute(3);
                                SSLSocketFactory factory = (SSLSocketFactory) __vm.objectRegister;
                                __vm.execute(3);
                                String targetHost = (String) __vm.objectRegister;
                                __vm.execute(19);
                                int targetPort = __vm.intRegister;
                                __vm.execute(3);
                                InetAddress bindAddress = (InetAddress) __vm.objectRegister;
                                __vm.execute(19);
                                __vm.pendingObject = factory.createSocket(targetHost, targetPort, bindAddress, __vm.intRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -8:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns,
                                // so that object must be a DelegatingSslSocketFactory.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -7:
                            {
                                // Result 1 goes to 36, and result 0 or any other value goes to 1.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 1;
                                        continue;
                                    case 1:
                                        __pc = 36;
                                        continue;
                                    default:
                                        __pc = 1;
                                        continue;
                                }
                            }
                        case -6:
                            __pc = 58;
                            continue;
                        case -5:
                            __pc = 13;
                            continue;
                        case -4:
                            {
                                // Throws the interpreter's throwable inside the inner try, so the
                                // handlers may still redirect it.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -3:
                            __pc = 75;
                            continue;
                        case -2:
                            {
                                // The normal exit, which casts the interpreter's object to Socket.
                                __vm.execute(6);
                                return (Socket) __vm.objectRegister;
                            }
                        case -1:
                            __pc = 8;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // First match wins. Any throwable at __pc 32 to 35 goes to 11, so the
                    // NullPointerException, RuntimeException and UnsupportedOperationException
                    // rules whose ranges end at 35 only act below 32. Any throwable at 37 to 39
                    // goes to 12.
                    if (t instanceof IllegalArgumentException && __pc >= 15 && __pc <= 16) {
                        __pc = 35;
                    } else if (t instanceof NullPointerException && __pc >= 20 && __pc <= 21) {
                        __pc = 5;
                    } else if (t instanceof UnsupportedOperationException && __pc >= 21 && __pc <= 22) {
                        __pc = 35;
                    } else if (__pc >= 32 && __pc <= 35) {
                        __pc = 11;
                    } else if (t instanceof NullPointerException && __pc >= 26 && __pc <= 35) {
                        __pc = 5;
                    } else if (t instanceof RuntimeException && __pc >= 30 && __pc <= 35) {
                        __pc = 35;
                    } else if (t instanceof UnsupportedOperationException && __pc >= 31 && __pc <= 35) {
                        __pc = 5;
                    } else if (__pc >= 37 && __pc <= 39) {
                        __pc = 12;
                    } else if (t instanceof ClassCastException && __pc >= 39 && __pc <= 40) {
                        __pc = 5;
                    } else {
                        // The last rule handles only a NullPointerException at __pc 50 or 51.
                        // Everything else goes to the outer catch.
                        if (!(t instanceof NullPointerException) || __pc < 50 || __pc > 51) {
                            throw t;
                        }
                        __pc = 35;
                    }
                    // Hands the claimed throwable to the interpreter before the loop resumes at
                    // the handler's __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping, so checked exceptions pass through.
            throw rethrow(t);
        }
    }

    /**
     * Opens a socket to an InetAddress and port. Case -17 reads the delegate, case -18 calls its
     * createSocket(InetAddress, int), case -19 passes the result through wrapSocket, and case -2
     * returns it.
     */
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        try {
            // The interpreter receives this, the address and the port in that order.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this, host, port);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -20:
                            __pc = 8;
                            continue;
                        case -19:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Passes the created socket through wrapSocket after a cast to
                                // Socket.
                                __vm.pendingObject = wrapSocket((Socket) __vm.objectRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -18:
                            {
                                // Three values come back: the factory, the target address and the
                                // port.
                                __vm.operand = 3;
                                __vm.execute(2);
                                __vm.execute(3);
                                SSLSocketFactory factory = (SSLSocketFactory) __vm.objectRegister;
                                __vm.execute(3);
                                InetAddress targetAddress = (InetAddress) __vm.objectRegister;
                                __vm.execute(19);
                                __vm.pendingObject = factory.createSocket(targetAddress, __vm.intRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -17:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -16:
                            __pc = 23;
                            continue;
                        case -15:
                            {
                                // Branches on execute(22): zero jumps to 36 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 36;
                                }
                                continue;
                            }
                        case -14:
                            {
                                // Writes one integer into the shared currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -13:
                            {
                                // Passes the shared savedState.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -12:
                            {
                                // Only value 48 goes to 18. Value 47 and every other value go to
                                // 1.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 47:
                                        __pc = 1;
                                        continue;
                                    case 48:
                                        __pc = 18;
                                        continue;
                                    default:
                                        __pc = 1;
                                        continue;
                                }
                            }
                        case -11:
                            __pc = 39;
                            continue;
                        case -10:
                            __pc = 24;
                            continue;
                        case -9:
                            {
                                // Throws the interpreter's throwable inside the inner try.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -8:
                            __pc = 20;
                            continue;
                        case -7:
                            __pc = 37;
                            continue;
                        case -6:
                            {
                                // Branches on execute(42): zero jumps to 16 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 16;
                                }
                                continue;
                            }
                        case -5:
                            {
                                // Writes one integer into the shared savedState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                savedState = __vm.intRegister;
                                continue;
                            }
                        case -4:
                            {
                                // Passes the shared currentState.
                                __vm.operand = currentState;
                                __vm.execute(13);
                                continue;
                            }
                        case -3:
                            __pc = 25;
                            continue;
                        case -2:
                            {
                                __vm.execute(6);
                                return (Socket) __vm.objectRegister;
                            }
                        case -1:
                            __pc = 4;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // The first rule ignores the type: anything thrown at __pc 2 to 4 goes to 17.
                    // The NullPointerException rules send failures near 8 to 9 and 12 to 17 to
                    // different handlers.
                    if (__pc >= 2 && __pc <= 4) {
                        __pc = 17;
                    } else if (t instanceof NullPointerException && __pc >= 8 && __pc <= 9) {
                        __pc = 22;
                    } else if (t instanceof NullPointerException && __pc >= 12 && __pc <= 17) {
                        __pc = 46;
                    } else if (t instanceof UnsupportedOperationException && __pc >= 25 && __pc <= 37) {
                        __pc = 22;
                    } else {
                        // The last rule handles only an Exception at __pc 32 to 37. Everything
                        // else, including Errors, goes to the outer catch.
                        if (!(t instanceof Exception) || __pc < 32 || __pc > 37) {
                            throw t;
                        }
                        __pc = 46;
                    }
                    // Hands the claimed throwable to the interpreter, and the loop resumes at the
                    // handler's __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping.
            throw rethrow(t);
        }
    }

    /**
     * Opens a socket to an InetAddress and port bound to a local address and port. Its cases read
     * the delegate (-13), call its four-argument createSocket (-14), pass the result through
     * wrapSocket (-15) and return it (-7).
     */
    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        try {
            // The interpreter receives this and the four arguments in declaration order.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this, address, port, localAddress, localPort);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -16:
                            __pc = 18;
                            continue;
                        case -15:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Passes the created socket through wrapSocket after a cast to
                                // Socket.
                                __vm.pendingObject = wrapSocket((Socket) __vm.objectRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -14:
                            {
                                // Five values come back: the factory, the remote address, the
                                // remote port, the local address and the local port.
                                __vm.operand = 5;
                                __vm.execute(2);
                                __vm.execute(3);
                                SSLSocketFactory factory = (SSLSocketFactory) __vm.objectRegister;
                                __vm.execute(3);
                                InetAddress targetAddress = (InetAddress) __vm.objectRegister;
                                __vm.execute(19);
                                int targetPort = __vm.intRegister;
                                __vm.execute(3);
                                InetAddress bindAddress = (InetAddress) __vm.objectRegister;
                                __vm.execute(19);
                                __vm.pendingObject = factory.createSocket(targetAddress, targetPort, bindAddress, __vm.intRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -13:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -12:
                            __pc = 1;
                            continue;
                        case -11:
                            __pc = 14;
                            continue;
                        case -10:
                            __pc = 30;
                            continue;
                        case -9:
                            {
                                // Branches on execute(22): zero jumps to 29 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 29;
                                }
                                continue;
                            }
                        case -8:
                            {
                                // Throws the interpreter's throwable inside the inner try.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -7:
                            {
                                // The normal exit, which casts the interpreter's object to Socket.
                                __vm.execute(6);
                                return (Socket) __vm.objectRegister;
                            }
                        case -6:
                            __pc = 36;
                            continue;
                        case -5:
                            __pc = 17;
                            continue;
                        case -4:
                            {
                                // Branches on execute(22): zero jumps to 13 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 13;
                                }
                                continue;
                            }
                        case -3:
                            {
                                // Writes one integer into the shared currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -2:
                            {
                                // Passes the shared savedState.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -1:
                            __pc = 32;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // Only three rules exist. A ClassCastException at __pc 37 or 38 goes to 31,
                    // and any RuntimeException at 40 to 43 goes to 16.
                    if (t instanceof ClassCastException && __pc >= 37 && __pc <= 38) {
                        __pc = 31;
                    } else if (t instanceof RuntimeException && __pc >= 40 && __pc <= 43) {
                        __pc = 16;
                    } else {
                        // The last rule handles only an IllegalStateException at __pc 41 to 43.
                        // Everything else goes to the outer catch.
                        if (!(t instanceof IllegalStateException) || __pc < 41 || __pc > 43) {
                            throw t;
                        }
                        __pc = 16;
                    }
                    // Hands the claimed throwable to the interpreter before resuming at the
                    // handler's __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping.
            throw rethrow(t);
        }
    }

    /**
     * Layers TLS over an existing socket. Its cases read the delegate (-8), call its four-argument
     * createSocket(Socket, String, int, boolean) (-9), pass the result through wrapSocket (-10)
     * and return it (-5).
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        try {
            // The interpreter takes only objects and ints here, so autoClose goes in as 1 or 0 and
            // case -9 turns it back into a boolean with != 0.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this, socket, host, port, autoClose ? 1 : 0);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -19:
                            __pc = 15;
                            continue;
                        case -18:
                            __pc = 9;
                            continue;
                        case -17:
                            {
                                // Branches on execute(22): zero jumps to 54 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 54;
                                }
                                continue;
                            }
                        case -16:
                            __pc = 11;
                            continue;
                        case -15:
                            {
                                // Branches on execute(22): zero jumps to 40 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 40;
                                }
                                continue;
                            }
                        case -14:
                            {
                                // Writes one integer into the shared currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -13:
                            {
                                // Passes the shared savedState.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -12:
                            __pc = 28;
                            continue;
                        case -11:
                            __pc = 41;
                            continue;
                        case -10:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Passes the layered socket through wrapSocket after a cast to
                                // Socket.
                                __vm.pendingObject = wrapSocket((Socket) __vm.objectRegister);
                                __vm.execute(4);
                                continue;
                            }
                        case -9:
                            {
                                // Five values come back: the factory, the existing socket, the
                                // host, the port and the autoClose flag. Any non-zero flag means
                                // the delegate closes the underlying socket when the new one is
                                // closed.
                                __vm.operand = 5;
                                __vm.execute(2);
                                __vm.execute(3);
                                SSLSocketFactory factory = (SSLSocketFactory) __vm.objectRegister;
                                __vm.execute(3);
                                Socket baseSocket = (Socket) __vm.objectRegister;
                                __vm.execute(3);
                                String targetHost = (String) __vm.objectRegister;
                                __vm.execute(19);
                                int targetPort = __vm.intRegister;
                                __vm.execute(19);
                                __vm.pendingObject = factory.createSocket(baseSocket, targetHost, targetPort, __vm.intRegister != 0);
                                __vm.execute(4);
                                continue;
                            }
                        case -8:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -7:
                            __pc = 17;
                            continue;
                        case -6:
                            __pc = 3;
                            continue;
                        case -5:
                            {
                                // The normal exit, which casts the interpreter's object to Socket.
                                __vm.execute(6);
                                return (Socket) __vm.objectRegister;
                            }
                        case -4:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Gets the superclass hash code through the private helper. The
                                // cast fails with ClassCastException for any object that is not a
                                // DelegatingSslSocketFactory.
                                __vm.operand = ((DelegatingSslSocketFactory) __vm.objectRegister).superHashCode();
                                __vm.execute(13);
                                continue;
                            }
                        case -3:
                            {
                                // Only result 0 goes to 12. Result 1 and every other value go to
                                // 4.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 12;
                                        continue;
                                    case 1:
                                        __pc = 4;
                                        continue;
                                    default:
                                        __pc = 4;
                                        continue;
                                }
                            }
                        case -2:
                            {
                                // Throws the interpreter's throwable inside the inner try.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -1:
                            __pc = 25;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // First match wins. Anything thrown at __pc 5 to 9 goes to 1 regardless of
                    // type, and the RuntimeException rule for 18 to 25 claims most of what the
                    // Exception rule for 22 to 23 and the ArrayStoreException rule for 23 to 24
                    // would catch.
                    if (__pc >= 5 && __pc <= 9) {
                        __pc = 1;
                    } else if (t instanceof RuntimeException && __pc >= 18 && __pc <= 25) {
                        __pc = 14;
                    } else if (t instanceof Exception && __pc >= 22 && __pc <= 23) {
                        __pc = 14;
                    } else if (t instanceof ArrayStoreException && __pc >= 23 && __pc <= 24) {
                        __pc = 14;
                    } else if (t instanceof IllegalArgumentException && __pc >= 41 && __pc <= 42) {
                        __pc = 14;
                    } else {
                        // The last rule handles only an ArrayStoreException at __pc 50 to 55.
                        // Everything else goes to the outer catch.
                        if (!(t instanceof ArrayStoreException) || __pc < 50 || __pc > 55) {
                            throw t;
                        }
                        __pc = 2;
                    }
                    // Hands the claimed throwable to the interpreter and resumes at the handler's
                    // __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping, so an IOException from the delegate
            // reaches the caller as it is.
            throw rethrow(t);
        }
    }

    /**
     * Reports the default cipher suites. Case -2 reads the delegate, case -3 asks that factory for
     * its defaults, and case -7 returns the String[] the interpreter holds.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        try {
            // The interpreter is given only this, because the method takes no arguments.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -19:
                            __pc = 33;
                            continue;
                        case -18:
                            __pc = 57;
                            continue;
                        case -17:
                            {
                                // Branches on execute(22): zero jumps to 53 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 53;
                                }
                                continue;
                            }
                        case -16:
                            __pc = 41;
                            continue;
                        case -15:
                            __pc = 18;
                            continue;
                        case -14:
                            __pc = 5;
                            continue;
                        case -13:
                            __pc = 55;
                            continue;
                        case -12:
                            __pc = 35;
                            continue;
                        case -11:
                            {
                                // Branches on execute(22): zero jumps to 31 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 31;
                                }
                                continue;
                            }
                        case -10:
                            {
                                // Writes one integer into the shared currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -9:
                            {
                                // Passes the shared savedState.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -8:
                            {
                                // Only value 18 goes to 7. Value 63 and every other value go to
                                // 60.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 18:
                                        __pc = 7;
                                        continue;
                                    case 63:
                                        __pc = 60;
                                        continue;
                                    default:
                                        __pc = 60;
                                        continue;
                                }
                            }
                        case -7:
                            {
                                __vm.execute(6);
                                // The cast fails with ClassCastException if the interpreter's
                                // object is not a String[].
                                return (String[]) __vm.objectRegister;
                            }
                        case -6:
                            {
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -5:
                            {
                                // Only value 14 goes to 1. Value 19 and every other value go to
                                // 12.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 14:
                                        __pc = 1;
                                        continue;
                                    case 19:
                                        __pc = 12;
                                        continue;
                                    default:
                                        __pc = 12;
                                        continue;
                                }
                            }
                        case -4:
                            __pc = 19;
                            continue;
                        case -3:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Asks the factory taken from the interpreter for its defaults and
                                // hands back the array the factory returns.
                                __vm.pendingObject = ((SSLSocketFactory) __vm.objectRegister).getDefaultCipherSuites();
                                __vm.execute(4);
                                continue;
                            }
                        case -2:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -1:
                            __pc = 37;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // Two rules ignore the type: anything thrown at __pc 8 to 12 goes to 6, and
                    // anything at 15 to 18 goes to 32.
                    if (__pc >= 8 && __pc <= 12) {
                        __pc = 6;
                    } else if (__pc >= 15 && __pc <= 18) {
                        __pc = 32;
                    } else if (t instanceof IllegalStateException && __pc >= 41 && __pc <= 42) {
                        __pc = 54;
                    } else {
                        // The last rule handles only an Exception at __pc 48 to 54. Everything
                        // else goes to the outer catch, so a checked exception can leave this
                        // method even though it declares none.
                        if (!(t instanceof Exception) || __pc < 48 || __pc > 54) {
                            throw t;
                        }
                        __pc = 59;
                    }
                    // Hands the claimed throwable to the interpreter and resumes at the handler's
                    // __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping. The generic helper lets it leave a method
            // with no throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Reports the supported cipher suites. Case -2 reads the delegate, case -3 asks it for its
     * supported list, and case -19 returns the interpreter's String[].
     */
    @Override
    public String[] getSupportedCipherSuites() {
        try {
            // The interpreter is given only this.
            BytecodeInterpreter __vm = new BytecodeInterpreter(this);
            int[] program = {};
            int __pc = 0;
            while (true) {
                int index = __pc++;
                try {
                    switch (__vm.execute(program[index])) {
                        case -19:
                            {
                                __vm.execute(6);
                                // The normal exit, which casts the interpreter's object to
                                // String[].
                                return (String[]) __vm.objectRegister;
                            }
                        case -18:
                            __pc = 17;
                            continue;
                        case -17:
                            __pc = 12;
                            continue;
                        case -16:
                            {
                                // Branches on execute(22): zero jumps to 37 and anything else
                                // continues.
                                __vm.execute(22);
                                if (__vm.intRegister == 0) {
                                    __pc = 37;
                                }
                                continue;
                            }
                        case -15:
                            {
                                // Writes one integer into the shared currentState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                currentState = __vm.intRegister;
                                continue;
                            }
                        case -14:
                            {
                                // Passes the shared savedState.
                                __vm.operand = savedState;
                                __vm.execute(13);
                                continue;
                            }
                        case -13:
                            __pc = 44;
                            continue;
                        case -12:
                            __pc = 15;
                            continue;
                        case -11:
                            {
                                // Branches on execute(42): zero jumps to 28 and anything else
                                // continues.
                                __vm.execute(42);
                                if (__vm.intRegister == 0) {
                                    __pc = 28;
                                }
                                continue;
                            }
                        case -10:
                            {
                                // Writes one integer into the shared savedState.
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(19);
                                savedState = __vm.intRegister;
                                continue;
                            }
                        case -9:
                            {
                                // Passes the shared currentState.
                                __vm.operand = currentState;
                                __vm.execute(13);
                                continue;
                            }
                        case -8:
                            __pc = 14;
                            continue;
                        case -7:
                            {
                                // Only result 0 goes to 6. Result 1 and every other value go to 1.
                                __vm.execute(5);
                                switch (__vm.intRegister) {
                                    case 0:
                                        __pc = 6;
                                        continue;
                                    case 1:
                                        __pc = 1;
                                        continue;
                                    default:
                                        __pc = 1;
                                        continue;
                                }
                            }
                        case -6:
                            __pc = 42;
                            continue;
                        case -5:
                            {
                                // Throws the interpreter's throwable inside the inner try.
                                __vm.execute(6);
                                throw (Throwable) __vm.objectRegister;
                            }
                        case -4:
                            __pc = 29;
                            continue;
                        case -3:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Asks the factory taken from the interpreter for its supported
                                // list and hands back that array.
                                __vm.pendingObject = ((SSLSocketFactory) __vm.objectRegister).getSupportedCipherSuites();
                                __vm.execute(4);
                                continue;
                            }
                        case -2:
                            {
                                __vm.operand = 1;
                                __vm.execute(2);
                                __vm.execute(3);
                                // Reads the delegate field of the object the interpreter returns.
                                __vm.pendingObject = ((DelegatingSslSocketFactory) __vm.objectRegister).delegate;
                                __vm.execute(4);
                                continue;
                            }
                        case -1:
                            __pc = 38;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable t) {
                    // First match wins. An IndexOutOfBoundsException at __pc 2 to 5 goes to 46,
                    // while an UnsupportedOperationException at 3 to 5 goes to 5. Anything at 9 to
                    // 12 goes to 13 regardless of type.
                    if (t instanceof IndexOutOfBoundsException && __pc >= 2 && __pc <= 5) {
                        __pc = 46;
                    } else if (t instanceof UnsupportedOperationException && __pc >= 3 && __pc <= 5) {
                        __pc = 5;
                    } else if (__pc >= 9 && __pc <= 12) {
                        __pc = 13;
                    } else if (t instanceof IndexOutOfBoundsException && __pc >= 7 && __pc <= 8) {
                        __pc = 5;
                    } else if (t instanceof IllegalStateException && __pc >= 8 && __pc <= 9) {
                        __pc = 46;
                    } else if (t instanceof ClassCastException && __pc >= 29 && __pc <= 38) {
                        __pc = 46;
                    } else {
                        // The last rule handles only an UnsupportedOperationException at __pc 33
                        // or 34. Everything else goes to the outer catch.
                        if (!(t instanceof UnsupportedOperationException) || __pc < 33 || __pc > 34) {
                            throw t;
                        }
                        __pc = 5;
                    }
                    // Hands the claimed throwable to the interpreter and resumes at the handler's
                    // __pc.
                    __vm.pendingObject = t;
                    __vm.execute(34);
                }
            }
        } catch (Throwable t) {
            // Throws the throwable on without wrapping.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast to T does no check at run time and the original throwable is
        // thrown unchanged. Callers let T be inferred as RuntimeException, so checked exceptions
        // such as IOException need no throws clause. The method never returns, and its
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Gives the superclass hashCode result to wrapSocket and the layered createSocket. Being
     * private, it is reached from their interpreter cases through a cast to this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
