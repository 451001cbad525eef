/*
 * Implements Android's TextWatcher for a KeypadLayout. Each of the three callbacks wraps the
 * watcher and its arguments in a new StackMachine and walks a fixed table of int codes through
 * vm.execute, and the returned code picks the next entry, an inline step, a return or a throw.
 * Inline steps reach the outer layout, a ReflectiveEditText, and methods found by reflection, some
 * named by strings that decodeString builds from keyBytes. Two static ints carry machine flags
 * from one callback run to the next, so state passes between instances and calls. Failures go to
 * recovery entries by pc range or are rethrown through rethrow$.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher whose callbacks are driven by an instruction table run on a {@link StackMachine}.
 */
class FieldTextWatcher2 implements TextWatcher {
    /**
     * Source table for decodeString. Each output byte after the first comes from one entry read at
     * a running position, so changing any entry changes the names used for the reflective lookup
     * in onTextChanged.
     */
    private static final byte[] keyBytes = {101, 17, 123, -100, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -31, 4, 11, -3, 9,
            39, -49, 17, 2, 3, -11, 9, -7, 9, -11, 14};
    private static int seed = 78;
    /**
     * Static, so every instance and thread shares it. All three callbacks write it from the
     * machine flag after steps 2 and 24, and only onTextChanged reads it back as a step-5 operand.
     */
    private static int cachedFlag = 0;
    /**
     * Static and shared, starting at 1. Only onTextChanged overwrites it, and all three callbacks
     * feed it to step 5, so one callback can see a value left by an earlier onTextChanged run.
     */
    private static int cachedResult = 1;

    /** Outer-class reference. */
    final KeypadLayout this$0;

    FieldTextWatcher2(KeypadLayout outer) {
        try {
            // Keeps the enclosing layout so onTextChanged can hand it to the machine in the -8
            // case. The surrounding catch passes an ArrayStoreException on unchanged.
            this.this$0 = outer;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    // Decodes a string from the keyBytes table.
    private static String decodeString(byte lengthSeed, int offsetSeed, short startSeed) {
        // The first output byte is startSeed * 2 + 106, and the length is lengthSeed * 16 + 6, so
        // lengthSeed 0 yields 6 bytes and lengthSeed 1 yields 22.
        int value = startSeed * 2 + 106;
        int length = lengthSeed * 16 + 6;
        int index = 0;
        byte[] table = keyBytes;
        // Start index into the table: offsetSeed 0 gives 24 and offsetSeed 1 gives 3. Position is
        // bumped before each read, so the first entry used is the one after it; with seeds 0 and 0
        // the reads are entries 25 to 29.
        int position = 24 - offsetSeed * 21;
        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = value + -last + 2;
        }
        // Each pass stores the current value and stops once the last slot is filled. Otherwise the
        // next value is the previous one minus the table entry plus 2, kept as an int and
        // truncated to a byte when stored, so a length of 6 takes 5 table reads.
        while (true) {
            out[index] = (byte) value;
            int current = index;
            position++;
            index++;
            if (current == last) {
                // The hibyte constructor maps each byte to a char with a zero high byte, so
                // negative bytes become chars 128 to 255 and no charset is applied.
                return new String(out, 0);
            }
            value = value + -table[position] + 2;
        }
    }

    /**
     * Runs after the text has changed. The loop ends only by returning on code -2 or by a throw.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            // A new machine per call holds this watcher and the Editable. Only values that steps
            // copy into the static fields outlive the call.
            StackMachine vm = new StackMachine(this, s);
            int[] program = {-1, 14, -2, -3, 26, 33, -4, -5, -6, 48, 49, 50, -7, 40, -8, -9, -10, -3, -10};
            int pc = 0;
            while (true) {
                try {
                    // The switch tests what execute returns. A returned -1 sets pc to 4, so the
                    // next entry fetched is program[4], which is 26. A code with no case falls
                    // through to the next entry.
                    switch (vm.execute(program[pc++])) {
                        case -10:
                            pc = 1;
                            continue;
                        case -9:
                            pc = 18;
                            continue;
                        case -8:
                            {
                                // Step 31 sets the flag. A zero flag jumps to entry 16, which
                                // holds -10, and -10 restarts at entry 1; any other value
                                // continues at the following entry.
                                vm.execute(31);
                                if (vm.flag == 0) {
                                    pc = 16;
                                }
                                continue;
                            }
                        case -7:
                            {
                                // Runs steps 2 and 24 with operand 1 and saves the resulting flag
                                // in the shared cachedFlag, where a later onTextChanged run reads
                                // it.
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(24);
                                cachedFlag = vm.flag;
                                continue;
                            }
                        case -6:
                            {
                                // Feeds the shared cachedResult, which an earlier onTextChanged
                                // may have set, to step 5 as its operand.
                                vm.operand = cachedResult;
                                vm.execute(5);
                                continue;
                            }
                        case -5:
                            pc = 8;
                            continue;
                        case -4:
                            pc = 7;
                            continue;
                        case -3:
                            {
                                // Step 1 leaves the object to throw in vm.result. If that value is
                                // not a Throwable, the cast fails with ClassCastException instead.
                                vm.execute(1);
                                throw (Throwable) vm.result;
                            }
                        case -2:
                            return;
                        case -1:
                            pc = 4;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable e) {
                    // pc has already moved past the failing entry, so a fault while entry 9 runs
                    // leaves pc at 10, inside the 8..17 range. Both accepted cases resume at entry
                    // 17, which holds -3, the code whose case throws vm.result; any other
                    // throwable leaves the loop.
                    if (e instanceof IllegalStateException && pc >= 8 && pc <= 17) {
                        pc = 17;
                    } else {
                        if (!(e instanceof ClassCastException) || pc < 12 || pc > 17) {
                            throw e;
                        }
                        pc = 17;
                    }
                    // The caught throwable becomes machine input, and step 43 runs before the
                    // resumed entry is fetched.
                    vm.input = e;
                    vm.execute(43);
                }
            }
        } catch (Throwable ex) {
            // rethrow$ passes checked throwables on without wrapping, so callers see the original
            // type.
            throw rethrow$(ex);
        }
    }

    /**
     * Runs before the text changes. The loop ends only by returning on code -3 or by a throw.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            // Same scheme as afterTextChanged, with the machine holding the sequence and the three
            // int arguments; here -3 returns and -9 throws.
            StackMachine vm = new StackMachine(this, s, start, count, after);
            int[] program = {-1, -2, 14, -3, -4, -5, 44, 21, 45, 46, 23, 30, 28, -6, 26, 28, -7, -8, -2, -9, -9, 47, 11, -10};
            int pc = 0;
            while (true) {
                try {
                    // A returned -1 jumps to entry 21, which holds 47. Entry 1 holds -2, whose
                    // case sends pc to 2, the entry that would come next anyway.
                    switch (vm.execute(program[pc++])) {
                        case -10:
                            pc = 4;
                            continue;
                        case -9:
                            {
                                vm.execute(1);
                                throw (Throwable) vm.result;
                            }
                        case -8:
                            pc = 1;
                            continue;
                        case -7:
                            {
                                // A zero flag from step 31 jumps to entry 18, which holds -2; a
                                // nonzero flag continues at entry 17.
                                vm.execute(31);
                                if (vm.flag == 0) {
                                    pc = 18;
                                }
                                continue;
                            }
                        case -6:
                            {
                                // Same shared write as in afterTextChanged: steps 2 and 24 with
                                // operand 1, with the flag stored in cachedFlag.
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(24);
                                cachedFlag = vm.flag;
                                continue;
                            }
                        case -5:
                            {
                                vm.operand = cachedResult;
                                vm.execute(5);
                                continue;
                            }
                        case -4:
                            pc = 5;
                            continue;
                        case -3:
                            return;
                        case -2:
                            pc = 2;
                            continue;
                        case -1:
                            pc = 21;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable e) {
                    // An ArrayStoreException at pc 5 to 19, or a NullPointerException at pc 13 to
                    // 19, resumes at entry 20. That entry holds -9, whose case throws vm.result
                    // after step 1; anything else is rethrown.
                    if (e instanceof ArrayStoreException && pc >= 5 && pc <= 19) {
                        pc = 20;
                    } else {
                        if (!(e instanceof NullPointerException) || pc < 13 || pc > 19) {
                            throw e;
                        }
                        pc = 20;
                    }
                    vm.input = e;
                    vm.execute(43);
                }
            }
        } catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }

    /**
     * Runs as the text changes. The loop ends only by returning on code -18 or by a throw.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // The machine holds the sequence and start, before and count. This table mixes
            // reflective calls, outer-layout access and three multiway branches driven by step 13.
            StackMachine vm = new StackMachine(this, s, start, before, count);
            int[] program = {-1, -2, -3, -4, 6, -5, -6, -7, 8, -8, -9, 8, -8, -10, 9, 10, 11, -11, -12, 8, -8, -13, -14, 11,
                    -15, -2, 12, -16, -17, 14, -18, 8, -8, -13, -14, 11, 9, -19, 11, -15, 15, -20, -21, 16, -20, -22,
                    17, 18, 19, 20, 21, 22, 23, 25, -23, 26, 28, -24, -25, -26, -27, 29, 30, 28, -28, 26, 28, -29, -30,
                    -31, 32, -32, -31, -2, -33, 8, -8, -9, 8, -8, -10, -11, -2, 26, 33, -34, -27, 34, 35, 36, 32, 37,
                    38, 39, 25, -28, 40, -35, -36, -37, 41, -16, 42, -32};
            int pc = 0;
            while (true) {
                try {
                    switch (vm.execute(program[pc++])) {
                        case -37:
                            pc = 40;
                            continue;
                        case -36:
                            pc = 43;
                            continue;
                        case -35:
                            {
                                // A zero flag jumps to entry 99, which holds -37, whose case sends
                                // pc to 40.
                                vm.execute(31);
                                if (vm.flag == 0) {
                                    pc = 99;
                                }
                                continue;
                            }
                        case -34:
                            pc = 45;
                            continue;
                        case -33:
                            {
                                vm.execute(13);
                                // Step 13 yields a selector. 47 goes to entry 31, while 30 and any
                                // other value go to entry 19, so only 47 changes the path.
                                switch (vm.flag) {
                                    case 30:
                                        pc = 19;
                                        continue;
                                    case 47:
                                        pc = 31;
                                        continue;
                                    default:
                                        pc = 19;
                                        continue;
                                }
                            }
                        case -32:
                            pc = 42;
                            continue;
                        case -31:
                            pc = 29;
                            continue;
                        case -30:
                            pc = 72;
                            continue;
                        case -29:
                            {
                                // A zero flag jumps to entry 69, which holds -31, whose case sends
                                // pc to 29.
                                vm.execute(31);
                                if (vm.flag == 0) {
                                    pc = 69;
                                }
                                continue;
                            }
                        case -28:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(24);
                                cachedFlag = vm.flag;
                                continue;
                            }
                        case -27:
                            {
                                vm.operand = cachedResult;
                                vm.execute(5);
                                continue;
                            }
                        case -26:
                            pc = 26;
                            continue;
                        case -25:
                            pc = 100;
                            continue;
                        case -24:
                            {
                                // Step 27 sets the flag. Zero jumps to entry 59, which holds -26,
                                // whose case moves on to entry 26.
                                vm.execute(27);
                                if (vm.flag == 0) {
                                    pc = 59;
                                }
                                continue;
                            }
                        case -23:
                            {
                                // Unlike the -28 case, this stores the flag in cachedResult, the
                                // value every callback later feeds to step 5.
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(24);
                                cachedResult = vm.flag;
                                continue;
                            }
                        case -22:
                            {
                                // Reads cachedFlag, which any of the three callbacks may have set
                                // on an earlier call.
                                vm.operand = cachedFlag;
                                vm.execute(5);
                                continue;
                            }
                        case -21:
                            {
                                vm.execute(13);
                                // Selector 0 continues at entry 86, which holds -27. 1 and any
                                // other value go to entry 18, which holds -12.
                                switch (vm.flag) {
                                    case 0:
                                        pc = 86;
                                        continue;
                                    case 1:
                                        pc = 18;
                                        continue;
                                    default:
                                        pc = 18;
                                        continue;
                                }
                            }
                        case -20:
                            pc = 74;
                            continue;
                        case -19:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                // Gives step 5 Object's identity-based hash of the watcher through
                                // super$hashCode, so the value depends only on which watcher
                                // object this is.
                                vm.operand = ((FieldTextWatcher2) vm.result).super$hashCode();
                                vm.execute(5);
                                continue;
                            }
                        case -18:
                            return;
                        case -17:
                            {
                                vm.execute(13);
                                // Selector 76 jumps back to entry 8, where earlier entries can run
                                // again. 68 and any other value go to entry 75.
                                switch (vm.flag) {
                                    case 68:
                                        pc = 75;
                                        continue;
                                    case 76:
                                        pc = 8;
                                        continue;
                                    default:
                                        pc = 75;
                                        continue;
                                }
                            }
                        case -16:
                            pc = 28;
                            continue;
                        case -15:
                            pc = 18;
                            continue;
                        case -14:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                ReflectiveEditText field = (ReflectiveEditText) vm.result;
                                int focused;
                                try {
                                    // Calls requestFocus through reflection. A null parameter-type
                                    // array selects the no-argument overload, and the Boolean
                                    // result becomes 1 or 0 for step 5.
                                    focused = ((Boolean) ReflectiveEditText.class.getMethod("requestFocus", null).invoke(field, null))
                                            .booleanValue() ? 1 : 0;
                                } catch (Throwable e) {
                                    // Method.invoke wraps exceptions thrown by the target in
                                    // InvocationTargetException. Unwrapping the cause lets the
                                    // pc-range handler see the real type, while failures with no
                                    // cause propagate as themselves.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                vm.operand = focused;
                                vm.execute(5);
                                continue;
                            }
                        case -13:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                // The value from access$3500 reaches the machine through input and
                                // step 4, the same route the -8 and -10 cases use.
                                vm.input = KeypadLayout.access$3500((KeypadLayout) vm.result);
                                vm.execute(4);
                                continue;
                            }
                        case -12:
                            pc = 60;
                            continue;
                        case -11:
                            pc = 2;
                            continue;
                        case -10:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                vm.input = KeypadLayout.access$3600((KeypadLayout) vm.result);
                                vm.execute(4);
                                continue;
                            }
                        case -9:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                // Only the side effect of access$3900 is used here; nothing is
                                // handed to the machine.
                                KeypadLayout.access$3900((KeypadLayout) vm.result);
                                continue;
                            }
                        case -8:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                // Passes the outer layout reference to the machine. A vm.result
                                // that is not a FieldTextWatcher2 fails the cast.
                                vm.input = ((FieldTextWatcher2) vm.result).this$0;
                                vm.execute(4);
                                continue;
                            }
                        case -7:
                            pc = 70;
                            continue;
                        case -6:
                            pc = 102;
                            continue;
                        case -5:
                            {
                                // Step 7 sets the flag. Zero jumps to entry 7, which holds -7;
                                // otherwise execution continues at entry 6.
                                vm.execute(7);
                                if (vm.flag == 0) {
                                    pc = 7;
                                }
                                continue;
                            }
                        case -4:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                Object target = vm.result;
                                int value;
                                try {
                                    // Both seeds for the class name come from one keyBytes entry,
                                    // with startSeed one less. The call with seeds 0, 0, 1 yields
                                    // a 6-byte method name, and the method's result must be an
                                    // Integer or the cast throws.
                                    byte lengthSeed = (byte) (keyBytes[22] - 1);
                                    byte offsetSeed = (byte) lengthSeed;
                                    value = (Integer) Class.forName(decodeString(lengthSeed, offsetSeed, (byte) (offsetSeed - 1)))
                                            .getMethod(decodeString((byte) 0, 0, (short) 1), null).invoke(target, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                vm.operand = value;
                                vm.execute(5);
                                continue;
                            }
                        case -3:
                            {
                                vm.operand = 1;
                                vm.execute(2);
                                vm.execute(3);
                                // Takes the text buffer of the ReflectiveEditText in vm.result and
                                // hands it to the machine through input and step 4.
                                vm.input = ((ReflectiveEditText) vm.result).getTextBuffer();
                                vm.execute(4);
                                continue;
                            }
                        case -2:
                            {
                                vm.execute(1);
                                throw (Throwable) vm.result;
                            }
                        case -1:
                            pc = 83;
                            continue;
                        default:
                            continue;
                    }
                } catch (Throwable e) {
                    // Rules are tried in order and the first match wins. A NullPointerException at
                    // pc 15 hits the first rule (any throwable at 14..18) and resumes at 25, so it
                    // never reaches the 9..18 rule that goes to 82. Every target here (1, 25, 73,
                    // 82) holds -2, whose case throws vm.result.
                    if (pc >= 14 && pc <= 18) {
                        pc = 25;
                    } else if (e instanceof NullPointerException && pc >= 9 && pc <= 18) {
                        pc = 82;
                    } else if (e instanceof Exception && pc >= 10 && pc <= 11) {
                        pc = 1;
                    } else if (e instanceof ClassCastException && pc >= 12 && pc <= 18) {
                        pc = 1;
                    } else if (e instanceof IndexOutOfBoundsException && pc >= 13 && pc <= 14) {
                        pc = 82;
                    } else if (pc >= 36 && pc <= 40) {
                        pc = 73;
                    } else if (e instanceof ClassCastException && pc >= 60 && pc <= 70) {
                        pc = 82;
                    } else if (e instanceof UnsupportedOperationException && pc >= 64 && pc <= 70) {
                        pc = 1;
                    } else if (e instanceof IllegalStateException && pc >= 76 && pc <= 77) {
                        pc = 1;
                    } else if (e instanceof ClassCastException && pc >= 77 && pc <= 78) {
                        pc = 82;
                    } else if (e instanceof NullPointerException && pc >= 86 && pc <= 100) {
                        pc = 1;
                    } else {
                        if (!(e instanceof ClassCastException) || pc < 95 || pc > 100) {
                            throw e;
                        }
                        pc = 82;
                    }
                    // As in the other callbacks, the caught throwable becomes machine input for
                    // step 43 before the resumed entry is fetched.
                    vm.input = e;
                    vm.execute(43);
                }
            }
        } catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown as-is, checked or not. The
        // declared RuntimeException return lets callers write throw rethrow$(ex), but the method
        // never returns one.
        throw (T) thrown;
    }

    private int super$hashCode() {
        // Returns Object's identity hash. The -19 case in onTextChanged uses it as a step-5
        // operand.
        return super.hashCode();
    }
}
