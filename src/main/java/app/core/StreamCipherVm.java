/*
 * Declares an abstract two-way stream-wrapping type and two static entry points, decrypt and
 * encrypt. Each entry point feeds its own fixed list of op codes to a new ScriptVm built from the
 * caller's tid and ptr. After each op, the host switches on the code the VM returns. It may jump,
 * hand strings, cipher-stream objects or the results of reflective calls to the VM through context
 * and count, or read operands back from result and flag. Class and method names for the reflective
 * calls are rebuilt by decodeName from the static program table. Faults go through a per-method
 * table of pc ranges, and anything unmatched escapes unchecked via sneakyThrow.
 */
package app.core;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The same two method names are called on the CipherStream objects below: wrapInput only from
 * decrypt and wrapOutput only from encrypt, each time on an object the op list created just
 * before.
 */
public abstract class StreamCipherVm {
	/**
	 * Both hooks are package-private and abstract, so only types in app.core can implement or call
	 * them. Each takes one stream and returns a stream of the same direction.
	 */
	abstract OutputStream wrapOutput(OutputStream os);
	abstract InputStream wrapInput(InputStream is);

	/**
	 * Byte table read by decodeName. Each name comes from a run of consecutive entries. Several
	 * call sites also take single entries (indices 0, 4, 6, 9, 13, 14, 19, 20, 32, 35, 37, 49, 55,
	 * 82, 102, 103 and 165) as the length, offset or starting value of a name. Changing any byte
	 * therefore changes every name that depends on it.
	 */
	private static final byte[] program = {
	    52,-67,-128,59,8,-22,20,50,-60,-7,64,-34,-39,0,3,-6,
	    0,32,-34,1,12,3,-13,12,3,-4,-3,8,-6,-7,32,-34,18,
	    -3,-9,22,-31,16,-3,-3,8,-22,20,50,-60,-7,64,-21,-56,
	    4,14,35,-50,-1,16,-25,41,-39,0,3,-6,0,32,-34,1,
	    12,3,-13,8,-22,20,50,-60,-7,64,-28,-7,9,-52,20,-3,
	    -12,-5,10,-7,0,8,-22,20,50,-60,-7,64,-21,-56,4,14,
	    35,-50,-1,16,-25,47,-38,-3,-6,0,32,-34,1,12,3,-13,
	    -13,-5,19,-12,-8,4,44,-56,4,14,35,-50,-1,16,-25,8,
	    -22,20,50,-63,10,-14,6,56,-34,-20,-9,4,1,-18,8,-22,
	    20,50,-63,10,-14,6,56,-38,-34,1,8,-6,6,4,8,-12,
	    14,-10,-4,-5,13,8,-22,20,50,-60,-7,64,-28,-38,-3,-6,
	    0,32,-34,1,12,3,-13
	};
	private static int entryPoint = 0xc9;
	/**
	 * Static and mutable, so it is shared by every call of decrypt and encrypt, concurrent ones
	 * included. Decrypt case -28 and encrypt case -27 store an int operand from the VM here.
	 * Decrypt case -17 and encrypt case -68 push it back through count.
	 */
	private static int slotA = 0;
	/**
	 * Shared the same way as slotA but starts at 1. It is written by decrypt case -18 and encrypt
	 * case -69, and pushed back by decrypt case -27 and encrypt case -26. Whatever one call leaves
	 * here is what the next call reads.
	 */
	private static int slotB = 1;
	static final Object lock = new Object();

	// Rebuilds a class or member name from the program table.
	private static String decodeName(short delta, short adj, int depth) {
	    // Produces delta + 4 bytes. The first byte is 119 - depth, and each later byte is the
	    // previous one minus the next table entry minus one. Example with made-up inputs: depth 10
	    // gives a first byte of 109; if the entry read next were -3, the second byte would be 109
	    // + 3 - 1 = 111.
	    int idx = 0;
	    int acc = 119 - depth;
	    // A delta of exactly -4 makes n zero, so the first store into buf throws
	    // ArrayIndexOutOfBoundsException. A delta below -4 makes n negative, so the allocation
	    // throws NegativeArraySizeException.
	    int n = delta + 4;
	    byte[] table = program;
	    // Byte k (k >= 1) reads program[165 - adj + k], so the reads run from 166 - adj to 164 -
	    // adj + n. adj and delta must keep that span inside program; an adj above 166 starts at a
	    // negative index.
	    int i = 165 - adj;
	    byte[] buf = new byte[n];
	    int end = n - 1;

	    if (table == null) {
	        acc = i + -acc - 1;
	    }

	    // i is bumped after every stored byte but read only when the next byte is computed. A
	    // one-byte result therefore reads no table entry at all.
	    while (true) {
	        buf[idx] = (byte) acc;
	        i++;

	        if (idx == end) {
	            break;
	        }

	        idx++;
	        // The sum is computed in int and narrowed to a byte on the next store, so values wrap
	        // modulo 256.
	        acc = acc + -table[i] - 1;
	    }

	    // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the char with
	    // the same unsigned value, 0 to 255, with no charset decoding.
	    return new String(buf, 0);
	}

	/**
	 * Runs decrypt's op list on a new ScriptVm. It ends when the VM hands back the code for case
	 * -53, whose result is returned, or for -32, whose result is thrown. Any other throwable
	 * leaves through the exception table or sneakyThrow.
	 */
	public static byte[] decrypt(String tid, byte[] ptr) {
	    try {
	        // Each call gets its own VM instance built from tid and ptr. Within this class, only
	        // slotA and slotB outlive a call.
	        ScriptVm script_vm = new ScriptVm(tid, ptr);
	        // Op list indexed by pc and passed entry by entry to executeOp. Jump targets in the
	        // cases and ranges in the exception table are indices into this array. Inserting or
	        // removing an entry shifts the meaning of every one of them.
	        int[] ops = new int[] {
	            -1, -2, 10, -3, -4, -5, -6, 0x28,
	            0x29, 0x2a, 0x2, -7, 0x2b, -8, 0x2c,
	            0x2d, -9, 0x2e, -10, 0x2f, -11, 0x30,
	            0x31, -12, -13, 0x2, -14, 0x3,
	            -15, 0x6, -16, -17, 0x32, 0x33,
	            -18, 0x16, -19, -20, -21, 0x34,
	            -22, 0x35, 0xf, -23, -24, 0x36,
	            0x31, -12, -13, 0x2, -25, 0x3,
	            -26, 0x6, -16, -27, 0x37, 0x13,
	            0x24, 0x25, 0xe, -28, 0xd, 0xe,
	            -29, -30, -31, -32, -32, 0x2, -33,
	            0x3, -34, 0x6, -16, 0x2, -35, 0x3,
	            -36, 0x6, -37, -38, 0xa, -3,
	            -39, -40, -41, 0x1b, 0xf, -16,
	            0x2, -42, 0x3, -43, 0x6, -16,
	            0x38, -44, 0x17, 0x18, -45, 0x3,
	            -46, 0x38, -47, -48, -49, 0xa, -3,
	            -50, -51, -52, 0x9, -53, -17,
	            0x39, 0x3a, 0xe, -18, 0x16, -54,
	            -55, -56, 0xd, 0x20, -23, -57,
	            0xa, -3, -58, -59, -60, -61, 0x3b,
	            -11, 0x7, -62, -48, -17, 0x8, 0x13,
	            0x3c, 0xe, -18, 0x16, -63, -64,
	            -24, 0x2c, 0xe, 0xf, -16, 0x3d,
	            -22, 0x3e, -10, 0x10, -53, 0x40, -65,
	            -66, -67, -27, 0x41, 0x3c, 0xe,
	            -28, 0xd, 0xe, -68, -69, -70,
	            0x42, -71, 0x43, 0x31, -72, -73,
	            -13, -70, -74, 0xa, -3, -75, -76,
	            -77, -78, 0x45, 0xf, -16, 0x2,
	            -79, 0x3, -80, 0x6, -81, -82,
	            0xa, -3, -83, -84, -85, 0x2,
	            -86, 0x3, -87, 0x6, -16, 0x46,
	            -88, 0x1c, -89, 0xa, -3, -90,
	            -91, -92, -93
	        };
	        // Execution starts at index 0. There is no end-of-array check, so running past the
	        // last entry throws ArrayIndexOutOfBoundsException inside the guarded block, where the
	        // exception table sees it like any other fault.
	        int pc = 0;
	        while (true) {
	            // pc is advanced before the op runs. A case that stores no jump therefore
	            // continues at the next entry. A fault also leaves pc one past the faulting index,
	            // because every case stores its jump target last.
	            int current = pc++;
	            try {
	                // The switch is on the value executeOp returns, not on the op passed in. A
	                // returned value with no case does nothing here, and execution moves on to the
	                // next entry.
	                switch (script_vm.executeOp(ops[current])) {
	                // Multi-way branch: after op 0x22 the flag picks the target. 57 goes to 45,
	                // while 38 and any other value go to 21.
	                case -93:
	                    script_vm.executeOp(0x22);
	                    switch (script_vm.flag) {
	                    case 38:
	                        pc = 21;
	                        break;
	                    case 57:
	                        pc = 45;
	                        break;
	                    default:
	                        pc = 21;
	                        break;
	                    }
	                    break;
	                // Unconditional jumps like this one only rewrite pc; the next loop pass
	                // fetches ops[106].
	                case -92:
	                    pc = 106;
	                    break;
	                case -91:
	                    pc = 49;
	                    break;
	                case -90:
	                    // Conditional jump: if op 0xc leaves flag at 0, control moves to 216;
	                    // otherwise it falls through to the next entry. The other cases that test
	                    // op 0xc follow the same shape with their own targets.
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 216;
	                    }
	                    break;
	                case -89:
	                    // String constants reach the VM by storing them in context and issuing op
	                    // 0x1. The same pattern hands over the objects created in later cases.
	                    script_vm.context = "l_dek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -88:
	                    // count matches the number of operand reads that follow. Here a single op
	                    // 0x5 read yields the constructor argument in result, which must be a
	                    // byte[] or the cast throws ClassCastException.
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    byte[] initBytes = (byte[]) script_vm.result;
	                    Object created = null;
	                    try {
	                        Object[] args = new Object[] {
	                            initBytes
	                        };
	                        // The rebuilt class must declare a constructor taking exactly one
	                        // byte[]. Otherwise getDeclaredConstructor throws
	                        // NoSuchMethodException, which goes through the catch below and then
	                        // the exception table.
	                        Class< ? > owner = Class.forName(decodeName(( short) 24, ( short) 80, ( byte) program[165]));
	                        Constructor< ? > ctor = owner.getDeclaredConstructor(byte[].class);
	                        created = ctor.newInstance(args);
	                    } catch (Throwable e) {
	                        // Reflection wraps exceptions thrown by the called code in
	                        // InvocationTargetException. Rethrowing the cause lets the exception
	                        // table match the original type. Any other throwable that carries a
	                        // cause is unwrapped the same way.
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    // The new instance goes back to the VM through context and op 0x1, so
	                    // later ops can read it as an operand.
	                    script_vm.context = created;
	                    script_vm.executeOp(0x1);
	                    break;
	                case -87:
	                    // Two operand reads in order: the first must be a CipherStreamU, the
	                    // second an InputStream. The stream returned by wrapInput is pushed back
	                    // for later ops.
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamU streamU = (CipherStreamU) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceU = (InputStream) script_vm.result;
	                    script_vm.context = streamU.wrapInput(sourceU);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -86:
	                    // Each CipherStream type has a create case like this one and a wrap case
	                    // like -87. Because the wrap case casts its first operand, the VM must
	                    // supply the object made by the matching create case, or a
	                    // ClassCastException follows.
	                    script_vm.context = new CipherStreamU();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -85:
	                    pc = 112;
	                    break;
	                case -84:
	                    pc = 69;
	                    break;
	                case -83:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 201;
	                    }
	                    break;
	                case -82:
	                    script_vm.context = "cclKey";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -81:
	                    pc = 31;
	                    break;
	                case -80:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamR streamR = (CipherStreamR) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceR = (InputStream) script_vm.result;
	                    script_vm.context = streamR.wrapInput(sourceR);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -79:
	                    script_vm.context = new CipherStreamR();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -78:
	                    // After op 0x22, flag 54 branches to 172; 85 and every other value go to
	                    // 162.
	                    script_vm.executeOp(0x22);
	                    switch (script_vm.flag) {
	                    case 54:
	                        pc = 172;
	                        break;
	                    case 85:
	                        pc = 162;
	                        break;
	                    default:
	                        pc = 162;
	                        break;
	                    }
	                    break;
	                case -77:
	                    pc = 126;
	                    break;
	                case -76:
	                    pc = 75;
	                    break;
	                case -75:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 185;
	                    }
	                    break;
	                case -74:
	                    script_vm.context = "dst_dek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -73:
	                    pc = 55;
	                    break;
	                case -72:
	                    // Conditional jump on op 0x44: flag 0 goes to 178, anything else continues
	                    // at the next entry.
	                    script_vm.executeOp(0x44);
	                    if (script_vm.flag == 0) {
	                        pc = 178;
	                    }
	                    break;
	                case -71:
	                    // Reads a receiver and a byte[] argument, calls a reflectively named
	                    // one-argument method on the receiver, and pushes the int it returns.
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object checkerOwner = script_vm.result;
	                    script_vm.executeOp(0x5);
	                    byte[] checkerInput = (byte[]) script_vm.result;
	                    int checkerResult = 0;
	                    try {
	                        Object[] args = new Object[] {
	                            checkerInput
	                        };
	                        // Same name arguments as the owner class in case -45, so both calls
	                        // resolve the same class.
	                        String className = decodeName(( byte) (program[37] - 1), ( short) program[13], ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        byte seed = ( byte) (-program[82]);
	                        // (byte) program[13] | 143 sign-extends the byte before the OR. A
	                        // negative entry therefore keeps its high bits and yields a negative
	                        // adj, which decodeName turns into a start index above 166.
	                        String methodName = decodeName(( byte) program[13], ( short) (( byte) program[13] | 143), seed);
	                        Method method = owner.getMethod(methodName, byte[].class);
	                        // The method must return an Integer. A null return makes intValue
	                        // throw NullPointerException, which the catch below rethrows unchanged
	                        // because it has no cause.
	                        checkerResult = ((Integer) method.invoke(checkerOwner, args)).intValue();
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    // The int result goes to the VM as count with op 0xb, the same channel
	                    // used to push slotA, slotB and the 1 or 0 of boolean results.
	                    script_vm.count = checkerResult;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -70:
	                    pc = 96;
	                    break;
	                case -69:
	                    pc = 179;
	                    break;
	                case -68:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 171;
	                    }
	                    break;
	                case -67:
	                    pc = 133;
	                    break;
	                case -66:
	                    pc = 19;
	                    break;
	                case -65:
	                    // Conditional jump on op 0x3f: flag 0 goes to 161.
	                    script_vm.executeOp(0x3f);
	                    if (script_vm.flag == 0) {
	                        pc = 161;
	                    }
	                    break;
	                case -64:
	                    pc = 44;
	                    break;
	                case -63:
	                    // Conditional jump on op 0x26: flag 0 goes to 147; decrypt cases -54 and
	                    // -19 test the same op with other targets.
	                    script_vm.executeOp(0x26);
	                    if (script_vm.flag == 0) {
	                        pc = 147;
	                    }
	                    break;
	                case -62:
	                    // Reads one operand and calls a no-argument method on it, discarding any
	                    // return value. The owner class uses adj 98 and the same other arguments
	                    // as the type tested by the exception table below.
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object failure = script_vm.result;
	                    Object[] failureArgs = null;
	                    try {
	                        byte classLen = ( byte) (program[37] - 1);
	                        String className = decodeName(classLen, ( short) 98, ( byte) program[165]);
	                        byte methodLen = ( byte) (program[20] - 1);
	                        String methodName = decodeName(methodLen, ( short) 140, ( byte) (-program[9]));
	                        Class< ? > owner = Class.forName(className);
	                        // A null parameter-type array is treated as empty, so this finds a
	                        // public no-argument method, inherited ones included.
	                        Method method = owner.getMethod(methodName, (Class< ? >[]) null);
	                        // invoke accepts a null argument array when the method takes no
	                        // parameters.
	                        method.invoke(failure, failureArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -61:
	                    script_vm.executeOp(0x22);
	                    switch (script_vm.flag) {
	                    case 25:
	                        pc = 123;
	                        break;
	                    case 42:
	                        pc = 41;
	                        break;
	                    default:
	                        pc = 41;
	                        break;
	                    }
	                    break;
	                case -60:
	                    pc = 81;
	                    break;
	                case -59:
	                    pc = 25;
	                    break;
	                case -58:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 131;
	                    }
	                    break;
	                case -57:
	                    script_vm.context = "dst_mac";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -56:
	                    pc = 39;
	                    break;
	                case -55:
	                    pc = 152;
	                    break;
	                case -54:
	                    script_vm.executeOp(0x26);
	                    if (script_vm.flag == 0) {
	                        pc = 122;
	                    }
	                    break;
	                case -53:
	                    script_vm.executeOp(0x11);
	                    // The only return in decrypt: after op 0x11 the result field is cast to
	                    // byte[] and handed to the caller.
	                    return (byte[]) script_vm.result;
	                case -52:
	                    pc = 180;
	                    break;
	                case -51:
	                    pc = 202;
	                    break;
	                case -50:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 111;
	                    }
	                    break;
	                case -49:
	                    script_vm.context = "w_dek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -48:
	                    pc = 156;
	                    break;
	                case -47:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // Same receiver-only call as -62, but the class uses the negated entry 55
	                    // as length with adj 126, and the method name uses entries 19, 49 and 6.
	                    Object sink = script_vm.result;
	                    Object[] sinkArgs = null;
	                    try {
	                        byte classLen = ( byte) (-program[55]);
	                        String className = decodeName(classLen, ( short) 126, ( byte) program[165]);
	                        byte methodLen = ( byte) program[19];
	                        byte methodSeed = ( byte) program[6];
	                        String methodName = decodeName(methodLen, ( short) program[49], methodSeed);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(methodName, (Class< ? >[]) null);
	                        method.invoke(sink, sinkArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -46:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // The owner class is built with length 0x18 and adj 80, the same arguments
	                    // case -88 uses for the class it constructs from a byte[]. The method name
	                    // arguments match -47.
	                    Object keyed = script_vm.result;
	                    Object[] keyedArgs = null;
	                    try {
	                        byte classLen = ( byte) 0x18;
	                        String className = decodeName(classLen, ( short) 80, ( byte) program[165]);
	                        byte methodLen = ( byte) program[19];
	                        byte methodSeed = ( byte) program[6];
	                        String methodName = decodeName(methodLen, ( short) program[49], methodSeed);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(methodName, (Class< ? >[]) null);
	                        method.invoke(keyed, keyedArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -45:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // The owner class matches the one in case -71, and the method name
	                    // arguments match -47 and -46, so this is a no-argument call whose result
	                    // is dropped.
	                    Object checker = script_vm.result;
	                    Object[] checkerArgs = null;
	                    try {
	                        byte classLen = ( byte) (program[37] - 1);
	                        String className = decodeName(classLen, ( short) program[13], ( byte) program[165]);
	                        byte methodLen = ( byte) program[19];
	                        byte methodSeed = ( byte) program[6];
	                        String methodName = decodeName(methodLen, ( short) program[49], methodSeed);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(methodName, (Class< ? >[]) null);
	                        method.invoke(checker, checkerArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -44:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // Calls a no-argument method on the operand and pushes what it returns.
	                    // The class matches -47 and -7; the method name uses entries 9, 102 and
	                    // 14.
	                    Object resultOwner = script_vm.result;
	                    Object[] resultArgs = null;
	                    // created was declared in the -88 branch. Java keeps it in scope for later
	                    // case labels of the same switch, but not definitely assigned, so it must
	                    // be set before use here.
	                    created = null;
	                    try {
	                        byte classLen = ( byte) (-program[55]);
	                        String className = decodeName(classLen, ( short) 126, ( byte) program[165]);
	                        byte methodLen = ( byte) (-program[9]);
	                        String methodName = decodeName(methodLen, ( short) (program[102] + 1), ( byte) program[14]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(methodName, (Class< ? >[]) null);
	                        created = method.invoke(resultOwner, resultArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    script_vm.context = created;
	                    script_vm.executeOp(0x1);
	                    break;
	                case -43:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // Reads a CipherStreamW and an InputStream, in that order, and pushes the
	                    // stream returned by wrapInput.
	                    CipherStreamW streamW = (CipherStreamW) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceW = (InputStream) script_vm.result;
	                    script_vm.context = streamW.wrapInput(sourceW);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -42:
	                    script_vm.context = new CipherStreamW();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -41:
	                    pc = 1;
	                    break;
	                case -40:
	                    pc = 90;
	                    break;
	                case -39:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 86;
	                    }
	                    break;
	                case -38:
	                    script_vm.context = "rm_kek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -37:
	                    pc = 138;
	                    break;
	                case -36:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamP streamP = (CipherStreamP) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceP = (InputStream) script_vm.result;
	                    script_vm.context = streamP.wrapInput(sourceP);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -35:
	                    script_vm.context = new CipherStreamP();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -34:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamQ streamQ = (CipherStreamQ) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceQ = (InputStream) script_vm.result;
	                    script_vm.context = streamQ.wrapInput(sourceQ);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -33:
	                    script_vm.context = new CipherStreamQ();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -32:
	                    script_vm.executeOp(0x11);
	                    // The second way out: the value left after op 0x11 is thrown. If it is not
	                    // a Throwable, the cast throws ClassCastException instead, and that still
	                    // passes through the exception table.
	                    throw (Throwable) script_vm.result;
	                case -31:
	                    pc = 154;
	                    break;
	                case -30:
	                    pc = 17;
	                    break;
	                case -29:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 66;
	                    }
	                    break;
	                case -28:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x15);
	                    // Reads one int operand through the flag set by op 0x15 and stores it in
	                    // the static slotA, where it outlives this call.
	                    slotA = script_vm.flag;
	                    break;
	                case -27:
	                    // Pushes slotB back to the VM. If no call has written it yet, the value is
	                    // 1.
	                    script_vm.count = slotB;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -26:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamV streamV = (CipherStreamV) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceV = (InputStream) script_vm.result;
	                    script_vm.context = streamV.wrapInput(sourceV);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -25:
	                    script_vm.context = new CipherStreamV();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -24:
	                    pc = 148;
	                    break;
	                case -23:
	                    pc = 172;
	                    break;
	                case -22:
	                    pc = 132;
	                    break;
	                case -21:
	                    pc = 87;
	                    break;
	                case -20:
	                    pc = 187;
	                    break;
	                case -19:
	                    script_vm.executeOp(0x26);
	                    if (script_vm.flag == 0) {
	                        pc = 38;
	                    }
	                    break;
	                case -18:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x15);
	                    slotB = script_vm.flag;
	                    break;
	                case -17:
	                    // Pushes slotA back to the VM. If no call has written it yet, the value is
	                    // 0.
	                    script_vm.count = slotA;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -16:
	                    pc = 7;
	                    break;
	                case -15:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamN streamN = (CipherStreamN) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    InputStream sourceN = (InputStream) script_vm.result;
	                    script_vm.context = streamN.wrapInput(sourceN);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -14:
	                    script_vm.context = new CipherStreamN();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -13:
	                    pc = 158;
	                    break;
	                case -12:
	                    // Four operand reads in fixed order: receiver and byte[] through result,
	                    // then offset and length as ints through flag.
	                    script_vm.count = 4;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object rangeTarget = script_vm.result;
	                    script_vm.executeOp(0x5);
	                    byte[] rangeBytes = (byte[]) script_vm.result;
	                    script_vm.executeOp(0x15);
	                    int rangeOffset = script_vm.flag;
	                    script_vm.executeOp(0x15);
	                    int rangeLength = script_vm.flag;
	                    try {
	                        byte classLen = ( byte) (-program[55]);
	                        String className = decodeName(classLen, ( short) 126, ( byte) program[165]);
	                        byte methodLen = ( byte) program[19];
	                        byte methodSeed = ( byte) program[13];
	                        String methodName = decodeName(methodLen, ( short) program[4], methodSeed);
	                        Class< ? > owner = Class.forName(className);
	                        // Looks up a public method with (byte[], int, int) parameters. invoke
	                        // unboxes the two Integers built from rangeOffset and rangeLength.
	                        Method method = owner.getMethod(methodName, byte[].class, int.class, int.class);
	                        method.invoke(rangeTarget, new Object[] {
	                            rangeBytes,
	                            rangeOffset,
	                            rangeLength
	                        });
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -11:
	                    pc = 186;
	                    break;
	                case -10:
	                    pc = 217;
	                    break;
	                case -9:
	                    pc = 208;
	                    break;
	                case -8:
	                    pc = 114;
	                    break;
	                case -7:
	                    created = null;
	                    try {
	                        byte classLen = ( byte) (-program[55]);
	                        String className = decodeName(classLen, ( short) 126, ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        // Null parameter types select the no-argument constructor. The new
	                        // object is pushed through context for later ops.
	                        Constructor< ? > ctor = owner.getDeclaredConstructor((Class< ? >[]) null);
	                        created = ctor.newInstance((Object[]) null);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    script_vm.context = created;
	                    script_vm.executeOp(0x1);
	                    break;
	                case -6:
	                    pc = 196;
	                    break;
	                case -5:
	                    pc = 190;
	                    break;
	                case -4:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 6;
	                    }
	                    break;
	                case -3:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // Reads a receiver and one argument. It calls a one-argument method whose
	                    // parameter type is itself a rebuilt class name, then turns the Boolean
	                    // result into 1 or 0 for op 0xb.
	                    Object predicateOwner = script_vm.result;
	                    script_vm.executeOp(0x5);
	                    Object predicateArg = script_vm.result;
	                    boolean predicateResult = false;
	                    try {
	                        Object[] args = new Object[] {
	                            predicateArg
	                        };
	                        byte classLen = ( byte) program[20];
	                        byte classOffset = ( byte) (program[35] + 1);
	                        byte classSeed = ( byte) program[165];
	                        String className = decodeName(classLen, ( short) classOffset, classSeed);
	                        byte methodLen = ( byte) (program[14] - 1);
	                        byte methodSeed = ( byte) program[32];
	                        String methodName = decodeName(methodLen, ( short) (program[0] + 1), methodSeed);
	                        byte paramLen = ( byte) program[20];
	                        byte paramSeed = ( byte) program[165];
	                        String paramClassName = decodeName(paramLen, ( short) -program[103], paramSeed);
	                        Class< ? > owner = Class.forName(className);
	                        // Class.forName on the parameter type runs before getMethod. A
	                        // parameter class that cannot be loaded therefore fails with
	                        // ClassNotFoundException, even if the owner class loaded.
	                        Method method = owner.getMethod(methodName, Class.forName(paramClassName));
	                        // A null return makes booleanValue throw NullPointerException, and a
	                        // non-Boolean return throws ClassCastException. Either way count is
	                        // not set.
	                        predicateResult = ((Boolean) method.invoke(predicateOwner, args)).booleanValue();
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    script_vm.count = predicateResult ? 1 : 0;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -2:
	                    script_vm.context = "keyIdKey";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -1:
	                    pc = 14;
	                    break;
	                }
	            } catch (Throwable t) {
	                // Exception table: a fault inside a guarded op range resumes at that range's handler.
	                byte lenExc =  (byte) (program[37]-1);
					// lenExc, posExc and bKeyExc rebuild one class name that every class-typed
					// branch tests with isInstance. The name is decoded again for each such branch
					// that gets evaluated.
					byte posExc = 98;
					byte bKeyExc = (byte) program[165];
					// Branches are tried in order and the first match wins. Example: a fault while
					// ops[9] runs leaves pc at 10, inside 8..14, so an instance of the rebuilt
					// class resumes at 135.
					if (Class.forName(decodeName(lenExc, posExc, bKeyExc)).isInstance(t) && (pc >= 8) && (pc <= 14)) {
	                    pc = 135;
	                } else if (Class.forName(decodeName(lenExc, posExc, bKeyExc)).isInstance(t) && (pc >= 21) && (pc <= 25)) {
	                    pc = 135;
	                } else if ((t instanceof Exception) && (pc >= 31) && (pc <= 32)) {
	                    pc = 67;
	                } else if ((t instanceof Exception) && (pc >= 34) && (pc <= 35)) {
	                    pc = 68;
	                } else if (Class.forName(decodeName(lenExc, posExc, bKeyExc)).isInstance(t) && (pc >= 45) && (pc <= 49)) {
	                    pc = 135;
	                } else if ((t instanceof Exception) && (pc >= 93) && (pc <= 94)) {
	                    pc = 67;
	                } else if (Class.forName(decodeName(lenExc, posExc, bKeyExc)).isInstance(t) && (pc >= 96) && (pc <= 106)) {
	                    pc = 135;
	                } else if ((t instanceof Exception) && (pc >= 106) && (pc <= 107)) {
	                    pc = 68;
	                } else if ((t instanceof Exception) && (pc >= 108) && (pc <= 112)) {
	                    pc = 67;
	                } else if (Class.forName(decodeName(lenExc, posExc, bKeyExc)).isInstance(t) && (pc >= 158) && (pc <= 162)) {
	                    pc = 135;
	                } else if (Class.forName(decodeName(lenExc, posExc, bKeyExc)).isInstance(t) && (pc >= 172) && (pc <= 179)) {
	                    pc = 135;
	                } else {
	                    // Unmatched throwables leave the loop, and the outer catch rethrows them
	                    // via sneakyThrow. A ClassNotFoundException from Class.forName in the
	                    // tests above escapes the same way and skips the remaining branches.
	                    throw t;
	                }
	                // The caught throwable is handed to the VM through context and op 0x27 before
	                // execution resumes at the handler index. A fault inside that op is not caught
	                // here and ends the call.
	                script_vm.context = t;
	                script_vm.executeOp(0x27);
	            }
	        }
	    } catch (Throwable t) {
	        // sneakyThrow never returns; the throw keyword only satisfies the compiler. The
	        // original throwable, checked or not, reaches the caller without being wrapped.
	        throw sneakyThrow(t);
	    }
	}

	/**
	 * Mirrors decrypt with its own op list and case codes, but wraps output streams instead of
	 * input streams. Its only return is case -22, and it throws the VM's result in case -60.
	 */
	public static byte[] encrypt(String tid, byte[] ptr) {
	    try {
	        // Built from tid and ptr exactly as in decrypt; only the op list and the case table
	        // differ.
	        ScriptVm script_vm = new ScriptVm(tid, ptr);
	        int pc = 0;
	        // Encrypt's own op list. Jump targets and exception-table ranges in this method index
	        // into it, independently of decrypt's list.
	        int[] ops = {
	            -1, 0x2, -2, 0x3, -3, 0x6, -4, 0x7, -5, -6, 0x8, -7, 0x9, -8, -9, 0xa, -10, -11, -12, -13, 0xd, 0xd, 0xe, 0xf, -4, -14, 0xa, -10, -15, -16, -17,
	            -18, 0xa, -10, -19, -20, -21, 0x10, -22, 0x2, -23, 0x3, -24, 0x6, -4, -25, -26, 0x12, 0x13, 0x14, -27, 0x16, -28, -29, -30, 0x9, 0x17, 0x18, 0x19,
	            -31, 0x18, -32, 0x3, -33, 0x1a, -34, -35, 0x2, -36, 0x3, -37, 0x6, -38, 0x2, -39, 0x3, -40, 0x6, -41, 0x2, -42, 0x3, -43, 0x6, -4, 0x1b, 0xf, -44,
	            0x2, -45, 0x1c, -46, 0xa, -10, -47, -48, -49, 0x2, -50, 0x3, -51, 0x6, -4, 0x1d, 0x1e, 0x1f, -4, 0xd, 0x20, -4, -52, 0xa, -10, -53, -54, -55,
	            -56, 0xa, -10, -57, -58, -59, 0x21, -7, -60, 0x2, -61, 0x3, -62, 0x6, -4, 0xd, 0x20, -6, -63, 0xa, -10, -64, -65, -66, -67, 0x2, -22, -68, 0x23,
	            0x13, 0x24, 0x25, 0xe, -69, 0xd, 0xe, -70, -71, -25, -60
	        };
	        while (true) {
	            int current = pc++;
	            try {
	                // Case codes carry different meanings here than in decrypt. For example, -1
	                // jumps to 85 here, but to 14 in decrypt.
	                switch (script_vm.executeOp(ops[current])) {
	                case -71:
	                    pc = 45;
	                    break;
	                case -70:
	                    script_vm.executeOp(0x26);
	                    // Conditional jump on op 0x26: flag 0 goes to 154, anything else continues
	                    // at the next entry.
	                    if (script_vm.flag == 0) {
	                        pc = 154;
	                    }
	                    break;
	                case -69:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x15);
	                    // Stores an int operand in the shared slotB, which decrypt case -27 and
	                    // encrypt case -26 later push back.
	                    slotB = script_vm.flag;
	                    break;
	                case -68:
	                    script_vm.count = slotA;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -67:
	                    script_vm.executeOp(0x22);
	                    // After op 0x22, flag 1 goes to 20; 64 and all other values go to 103.
	                    switch (script_vm.flag) {
	                    case 1:
	                        pc = 20;
	                        break;
	                    case 64:
	                        pc = 103;
	                        break;
	                    default:
	                        pc = 103;
	                        break;
	                    }
	                    break;
	                case -66:
	                    pc = 116;
	                    break;
	                case -65:
	                    pc = 125;
	                    break;
	                case -64:
	                    script_vm.executeOp(0xc);
	                    // Conditional jump on op 0xc with target 139. The other op 0xc cases in
	                    // encrypt differ only in their target.
	                    if (script_vm.flag == 0) {
	                        pc = 139;
	                    }
	                    break;
	                case -63:
	                    script_vm.context = "rm_kek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -62:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // Reads a CipherStreamW and an OutputStream, in that order, and pushes the
	                    // stream returned by wrapOutput.
	                    CipherStreamW streamW = (CipherStreamW) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetW = (OutputStream) script_vm.result;
	                    script_vm.context = streamW.wrapOutput(targetW);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -61:
	                    script_vm.context = new CipherStreamW();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -60:
	                    script_vm.executeOp(0x11);
	                    // Throws whatever op 0x11 leaves in result. If that is not a Throwable,
	                    // the cast fails with ClassCastException, which the exception table then
	                    // sees.
	                    throw (Throwable) script_vm.result;
	                case -59:
	                    pc = 31;
	                    break;
	                case -58:
	                    pc = 97;
	                    break;
	                case -57:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 121;
	                    }
	                    break;
	                case -56:
	                    script_vm.context = "keyIdKey";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -55:
	                    pc = 14;
	                    break;
	                case -54:
	                    pc = 79;
	                    break;
	                case -53:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 115;
	                    }
	                    break;
	                case -52:
	                    script_vm.context = "w_dek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -51:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamR streamR = (CipherStreamR) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetR = (OutputStream) script_vm.result;
	                    script_vm.context = streamR.wrapOutput(targetR);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -50:
	                    script_vm.context = new CipherStreamR();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -49:
	                    pc = 110;
	                    break;
	                case -48:
	                    pc = 67;
	                    break;
	                case -47:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 96;
	                    }
	                    break;
	                case -46:
	                    script_vm.context = "l_dek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -45:
	                    // created is declared here and reused by the -33 branch, which assigns it
	                    // before reading it.
	                    Object created = null;
	                    try {
	                        byte classLen = ( byte) (-program[55]);
	                        String className = decodeName(classLen, ( short) 126, ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        Constructor< ? > ctor = owner.getDeclaredConstructor((Class< ? >[]) null);
	                        created = ctor.newInstance((Object[]) null);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    script_vm.context = created;
	                    script_vm.executeOp(0x1);
	                    break;
	                case -44:
	                    pc = 88;
	                    break;
	                case -43:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamU streamU = (CipherStreamU) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetU = (OutputStream) script_vm.result;
	                    script_vm.context = streamU.wrapOutput(targetU);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -42:
	                    script_vm.context = new CipherStreamU();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -41:
	                    pc = 46;
	                    break;
	                case -40:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamQ streamQ = (CipherStreamQ) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetQ = (OutputStream) script_vm.result;
	                    script_vm.context = streamQ.wrapOutput(targetQ);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -39:
	                    script_vm.context = new CipherStreamQ();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -38:
	                    pc = 107;
	                    break;
	                case -37:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamV streamV = (CipherStreamV) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetV = (OutputStream) script_vm.result;
	                    script_vm.context = streamV.wrapOutput(targetV);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -36:
	                    script_vm.context = new CipherStreamV();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -35:
	                    pc = 131;
	                    break;
	                case -34:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object sink = script_vm.result;
	                    Object[] sinkArgs = null;
	                    try {
	                        // Same owner class and method name arguments as decrypt case -47: a
	                        // no-argument call on the operand, with the return value discarded.
	                        String className = decodeName(( byte) (-program[55]), ( short) 126, ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(decodeName(( byte) program[19], ( short) program[49], ( byte) program[6]), (Class< ? >[]) null);
	                        method.invoke(sink, sinkArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -33:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object resultOwner = script_vm.result;
	                    Object[] resultArgs = null;
	                    // Reuses the local declared in the -45 branch; Java requires this
	                    // assignment before the variable is read in this case.
	                    created = null;
	                    try {
	                        byte classLen = ( byte) (-program[55]);
	                        String className = decodeName(classLen, ( short) 126, ( byte) program[165]);
	                        byte methodLen = ( byte) (-program[9]);
	                        String methodName = decodeName(methodLen, ( short) (program[102] + 1), ( byte) program[14]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(methodName, (Class< ? >[]) null);
	                        created = method.invoke(resultOwner, resultArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    script_vm.context = created;
	                    script_vm.executeOp(0x1);
	                    break;
	                case -32:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object feed = script_vm.result;
	                    Object[] feedArgs = null;
	                    try {
	                        // The owner class uses the full entry 37 as length with adj 162,
	                        // unlike the program[37] - 1 variants elsewhere. The method name
	                        // arguments match -34.
	                        String className = decodeName(( byte) program[37], ( short) 162, ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(decodeName(( byte) program[19], ( short) program[49], ( byte) program[6]), (Class< ? >[]) null);
	                        method.invoke(feed, feedArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -31:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    // Reads a receiver and a byte[] and calls a single-parameter byte[] method
	                    // on the same class as -32. Its name arguments (entries 19, 4 and 13)
	                    // match decrypt case -12's method, but the signature here takes only the
	                    // array.
	                    Object feedTarget = script_vm.result;
	                    script_vm.executeOp(0x5);
	                    byte[] feedBytes = (byte[]) script_vm.result;
	                    try {
	                        String className = decodeName(( byte) program[37], ( short) 162, ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(decodeName(( byte) program[19], ( short) program[4], ( byte) program[13]), byte[].class);
	                        method.invoke(feedTarget, new Object[] {
	                            feedBytes
	                        });
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -30:
	                    pc = 10;
	                    break;
	                case -29:
	                    pc = 122;
	                    break;
	                case -28:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        // Conditional jump on op 0xc: flag 0 goes to 54.
	                        pc = 54;
	                    }
	                    break;
	                case -27:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x15);
	                    // Stores an int operand in the shared slotA, read back by encrypt case -68
	                    // and decrypt case -17.
	                    slotA = script_vm.flag;
	                    break;
	                case -26:
	                    script_vm.count = slotB;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -25:
	                    pc = 141;
	                    break;
	                case -24:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamP streamP = (CipherStreamP) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetP = (OutputStream) script_vm.result;
	                    script_vm.context = streamP.wrapOutput(targetP);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -23:
	                    script_vm.context = new CipherStreamP();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -22:
	                    script_vm.executeOp(0x11);
	                    // The only return in encrypt: the value left in result after op 0x11 must
	                    // be a byte[].
	                    return (byte[]) script_vm.result;
	                case -21:
	                    pc = 12;
	                    break;
	                case -20:
	                    pc = 73;
	                    break;
	                case -19:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 36;
	                    }
	                    break;
	                case -18:
	                    script_vm.context = "cclKey";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -17:
	                    pc = 134;
	                    break;
	                case -16:
	                    pc = 1;
	                    break;
	                case -15:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 30;
	                    }
	                    break;
	                case -14:
	                    script_vm.context = "dst_mac";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -13:
	                    pc = 25;
	                    break;
	                case -12:
	                    pc = 39;
	                    break;
	                case -11:
	                    script_vm.executeOp(0xc);
	                    if (script_vm.flag == 0) {
	                        pc = 19;
	                    }
	                    break;
	                case -10:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object predicateOwner = script_vm.result;
	                    script_vm.executeOp(0x5);
	                    Object predicateArg = script_vm.result;
	                    Object[] predicateArgs = new Object[] {
	                        predicateArg
	                    };
	                    boolean predicateResult = false;
	                    try {
	                        String className = decodeName(( byte) program[20], ( short) (program[35] + 1), ( byte) program[165]);
	                        String methodName = decodeName(( byte) (program[14] - 1), ( short) (program[0] + 1), ( byte) program[32]);
	                        String paramClassName = decodeName(( byte) program[20], ( short) (-program[103]), ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(methodName, Class.forName(paramClassName));
	                        // predicateArg is reused to hold the boxed Boolean. A null or
	                        // non-Boolean return throws here, before count is set.
	                        predicateArg = (Boolean) method.invoke(predicateOwner, predicateArgs);
	                        predicateResult = ((Boolean) predicateArg).booleanValue();
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    script_vm.count = predicateResult ? 1 : 0;
	                    script_vm.executeOp(0xb);
	                    break;
	                case -9:
	                    script_vm.context = "dst_dek";
	                    script_vm.executeOp(0x1);
	                    break;
	                case -8:
	                    pc = 143;
	                    break;
	                case -7:
	                    pc = 140;
	                    break;
	                case -6:
	                    pc = 37;
	                    break;
	                case -5:
	                    script_vm.count = 1;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    Object failure = script_vm.result;
	                    Object[] failureArgs = null;
	                    try {
	                        // Same class and method name arguments as decrypt case -62, whose
	                        // class is also the one tested by the exception tables.
	                        String className = decodeName(( byte) (program[37] - 1), ( short) 98, ( byte) program[165]);
	                        Class< ? > owner = Class.forName(className);
	                        Method method = owner.getMethod(decodeName(( byte) (program[20] - 1), ( short) 140, ( byte) (-program[9])), (Class< ? >[]) null);
	                        method.invoke(failure, failureArgs);
	                    } catch (Throwable e) {
	                        Throwable cause = e.getCause();
	                        if (cause != null) {
	                            throw cause;
	                        }
	                        throw e;
	                    }
	                    break;
	                case -4:
	                    pc = 55;
	                    break;
	                case -3:
	                    script_vm.count = 2;
	                    script_vm.executeOp(0x4);
	                    script_vm.executeOp(0x5);
	                    CipherStreamN streamN = (CipherStreamN) script_vm.result;
	                    script_vm.executeOp(0x5);
	                    OutputStream targetN = (OutputStream) script_vm.result;
	                    script_vm.context = streamN.wrapOutput(targetN);
	                    script_vm.executeOp(0x1);
	                    break;
	                case -2:
	                    script_vm.context = new CipherStreamN();
	                    script_vm.executeOp(0x1);
	                    break;
	                case -1:
	                    pc = 85;
	                    break;
	                }
	            } catch (Throwable t) {
	                // Exception table: a fault inside a guarded op range resumes at that range's handler.
	                if ((t instanceof Exception) && (pc >= 42) && (pc <= 45)) {
	                    pc = 155;
	                } else if (Class.forName(decodeName(( byte) (program[37]-1), ( short) 98, ( byte) program[165])).isInstance(t) && (pc >= 57) && (pc <= 67)) {
	                    pc = 7;
	                } else if ((t instanceof Exception) && (pc >= 110) && (pc <= 116)) {
	                    // Any Exception with pc from 110 through 116 resumes at 124.
	                    pc = 124;
	                } else if ((t instanceof Exception) && (pc >= 112) && (pc <= 113)) {
	                    pc = 124;
	                } else {
	                    // Anything unmatched, including every Error outside 57..67, goes to the
	                    // outer catch and on to sneakyThrow.
	                    throw t;
	                }
	                // As in decrypt, the caught throwable goes to the VM through op 0x27 before
	                // execution resumes at the handler index.
	                script_vm.context = t;
	                script_vm.executeOp(0x27);
	            }
	        }
	    } catch (Throwable t) {
	        // Rethrows unchanged, so checked exceptions from the reflective calls reach callers
	        // even though encrypt declares none.
	        throw sneakyThrow(t);
	    }
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    // T is inferred at each call site, here as RuntimeException, so the compiler sees no
	    // checked exception. The cast is erased and never checked at run time, so the original
	    // throwable is thrown as-is. The declared return type lets callers write throw
	    // sneakyThrow(t).
	    throw (T) thrown;
	}
}
