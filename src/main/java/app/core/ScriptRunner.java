package app.core;

/**
 * Runs five fixed opcode tables through a StackMachine5 bound to this instance. The static
 * counters below are shared by every instance and every call.
 */
public class ScriptRunner {
    private static ScriptRunner instance;

    /**
     * Only modeNone has a constant initializer. The other three modes are assigned in the static
     * block.
     */
    public static int modeNone = 0;
    public static int modeRead;
    public static int modeWrite;
    public static int modeSeek;

    /**
     * These initializers run per instance, after class initialization has finished, so all three
     * offsets start at modeRead, which is 1 on both branches of the static block.
     */
    private int readOffset = modeRead;
    private int writeOffset = modeRead;
    private int readLimit = modeRead;

    // Shared counters, updated by every interpreted method
    private static int lastValue = 0;
    /**
     * Starts at 1, but the static block overwrites it before any instance exists.
     */
    private static int lastResult = 1;

    static {
        // With lastValue at 0, seed is 0 + 46 - 1 = 45, so lastResult becomes 45 % 128 = 45.
        int seed = lastValue + 46 - 1;
        lastResult = seed % 128;
        // The seed is odd (45), so the else branch runs and modeWrite ends up as 2. Both branches
        // set modeRead to 1 and modeSeek to 3.
        if (seed % 2 == 0) {
            modeRead = 1;
            modeWrite = 4;
            modeSeek = 3;
        } else {
            modeRead = 1;
            modeWrite = 2;
            modeSeek = 3;
        }
        // (a | b) * 2 - (a ^ b) equals a + b. With a = 45 and b = 0x33 (51) this gives 126 - 30 =
        // 96, so lastValue becomes 96.
        int next = ((lastResult | 0x33) << 1) - (lastResult ^ 0x33);
        lastValue = next % 128;
        // next is 96, which is even, so this call on a null reference is not reached during class
        // initialization.
        if (next % 2 != 0) {
            ((ScriptRunner) null).baseHashCode();
        }
    }

    public ScriptRunner() {
    }

    /**
     * Creates one shared instance on first use. The second null check inside the lock keeps two
     * threads that both saw null from each creating one.
     */
    public static ScriptRunner getInstance() {
        if (instance == null) {
            synchronized (ScriptRunner.class) {
                if (instance == null) {
                    instance = new ScriptRunner();
                }
            }
        }
        return instance;
    }

    // Each method runs an opcode table through the stack machine; negative results
    // are control transfers, exceptions in a covered ip range jump to a handler.
    public int execute() throws Throwable {
        // A new machine is built per call, so no operand or accumulator state carries over between
        // calls. Only the static counters persist.
        StackMachine5 vm = new StackMachine5(this);
        int[] bc = new int[] {-1, 2, -2, -3, 4, 5, 6, 7, 8, 9, 10, -4, 13, 10, -5, -6, -7, -8, 13, 13, 10, 16, -9,
                -10, -8, -3, 17, 18, 10, -4, 19, -11, -12, -10, -7, 20, -13, -14};
        // ip has already moved past the opcode being run. Jump targets and the handler ranges
        // below are compared against this advanced value.
        int ip = 0;
        while (true) {
            try {
                int opcode = bc[ip++];
                // Non-negative results fall through to default and simply continue with the next
                // table entry. Negative results are dispatched here.
                switch (vm.execute(opcode)) {
                    case -14:
                        ip = 3;
                        continue;
                    case -13: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(21);
                        vm.operand = ((ScriptRunner) vm.result).readOffset;
                        vm.execute(3);
                        continue;
                    }
                    case -12:
                        ip = 23;
                        continue;
                    case -11: {
                        vm.execute(14);
                        // A zero accumulator after opcode 14 diverts to entry 33. Otherwise
                        // execution carries on at the current ip.
                        if (vm.accumulator == 0) {
                            ip = 33;
                        }
                        continue;
                    }
                    case -10:
                        ip = 35;
                        continue;
                    case -9:
                        ip = 25;
                        continue;
                    case -8: {
                        vm.execute(15);
                        // The value produced by opcode 15 is rethrown as is. A ClassCastException
                        // results if it is not a Throwable.
                        throw (Throwable) vm.result;
                    }
                    case -7:
                        ip = 1;
                        continue;
                    case -6:
                        ip = 34;
                        continue;
                    case -5: {
                        vm.execute(14);
                        if (vm.accumulator == 0) {
                            ip = 16;
                        }
                        continue;
                    }
                    case -4: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(12);
                        // Writes the machine's accumulator into the shared counter, which changes
                        // what later calls see through case -3 and its counterparts.
                        lastResult = vm.accumulator;
                        continue;
                    }
                    case -3: {
                        // Pushes the shared lastValue, so the result depends on what earlier calls
                        // on any instance left there.
                        vm.operand = lastValue;
                        vm.execute(3);
                        continue;
                    }
                    case -2: {
                        vm.execute(1);
                        // Opcode 1 is the last step before returning. Its accumulator is this
                        // method's result.
                        return vm.accumulator;
                    }
                    case -1:
                        ip = 18;
                        continue;
                    default:
                        continue;
                }
            } catch (Throwable e) {
                // Ranges are checked in order and the first match wins. Every handled case resumes
                // at entry 24 with the exception handed to the machine through opcode 22. Anything
                // unmatched propagates to the caller.
                if (e instanceof IndexOutOfBoundsException && ip >= 25 && ip <= 34) {
                    ip = 24;
                } else if (e instanceof RuntimeException && ip >= 29 && ip <= 34) {
                    ip = 24;
                } else if (e instanceof Exception && ip >= 36 && ip <= 38) {
                    ip = 24;
                } else {
                    throw e;
                }
                vm.exception = e;
                vm.execute(22);
            }
        }
    }

    public void executeAt(int startPc) throws Throwable {
        // The machine is started at the caller's startPc. The local ip still begins at 0.
        StackMachine5 vm = new StackMachine5(this, startPc);
        int[] bc = new int[] {-1, -2, -3, -4, 64, 55, 65, 32, 66, 9, 10, -5, 19, -6, -7, -8, 20, 60, -9, -10, 2, -11,
                -3, -4, 67, 68, 69, 70, 16, 71, 9, 10, -5, 13, 10, -12, -13, -2, -8, 13, 13, 10, 16, -14};
        int ip = 0;
        while (true) {
            try {
                int opcode = bc[ip++];
                // Dispatch works as in execute. The case numbers map to different jumps in each
                // method, so they cannot be shared between tables.
                switch (vm.execute(opcode)) {
                    case -14:
                        ip = 23;
                        continue;
                    case -13:
                        ip = 1;
                        continue;
                    case -12: {
                        vm.execute(46);
                        if (vm.accumulator == 0) {
                            ip = 37;
                        }
                        continue;
                    }
                    case -11:
                        // Normal completion. Every other way out of the loop is by a thrown
                        // Throwable.
                        return;
                    case -10:
                        ip = 3;
                        continue;
                    case -9: {
                        vm.operand = 2;
                        vm.execute(11);
                        vm.execute(21);
                        // The receiver is fetched before opcode 12 runs, so the value is stored
                        // into that object rather than into this.
                        ScriptRunner runner = (ScriptRunner) vm.result;
                        vm.execute(12);
                        runner.writeOffset = vm.accumulator;
                        continue;
                    }
                    case -8:
                        ip = 20;
                        continue;
                    case -7:
                        ip = 38;
                        continue;
                    case -6: {
                        vm.execute(46);
                        if (vm.accumulator == 0) {
                            ip = 15;
                        }
                        continue;
                    }
                    case -5: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(12);
                        lastValue = vm.accumulator;
                        continue;
                    }
                    case -4: {
                        vm.operand = lastResult;
                        vm.execute(3);
                        continue;
                    }
                    case -3: {
                        vm.execute(15);
                        throw (Throwable) vm.result;
                    }
                    case -2:
                        ip = 16;
                        continue;
                    case -1:
                        ip = 39;
                        continue;
                    default:
                        continue;
                }
            } catch (Throwable e) {
                // Both ArrayStoreException ranges and the NumberFormatException range resume at
                // entry 2.
                if (e instanceof ArrayStoreException && ip >= 3 && ip <= 16) {
                    ip = 2;
                } else if (e instanceof NumberFormatException && ip >= 11 && ip <= 16) {
                    ip = 2;
                } else if (e instanceof ArrayStoreException && ip >= 18 && ip <= 20) {
                    ip = 2;
                } else {
                    throw e;
                }
                vm.exception = e;
                vm.execute(22);
            }
        }
    }

    /**
     * Returns the accumulator at case -11. Case -10 branches on the accumulator from opcode 23: 80
     * goes to entry 1, and any other value goes to 26.
     */
    public int evaluate() throws Throwable {
        StackMachine5 vm = new StackMachine5(this);
        int[] bc = new int[] {-1, 20, -2, -3, -4, 41, 42, 31, 43, 44, 45, 10, -5, 13, 10, -6, -7, -8, 47, -9, -10, 2,
                -11, -12, 48, -9, 20, -2, 49, -3, 50, 16, -13, -12, -12};
        int ip = 0;
        while (true) {
            try {
                int opcode = bc[ip++];
                switch (vm.execute(opcode)) {
                    case -13:
                        ip = 4;
                        continue;
                    case -12: {
                        vm.execute(15);
                        throw (Throwable) vm.result;
                    }
                    case -11: {
                        vm.execute(1);
                        return vm.accumulator;
                    }
                    case -10: {
                        vm.execute(23);
                        // The two explicit cases exist only for 66 and 80. Value 66 lands on the
                        // same target as the default.
                        switch (vm.accumulator) {
                            case 66:
                                ip = 26;
                                continue;
                            case 80:
                                ip = 1;
                                continue;
                            default:
                                ip = 26;
                                continue;
                        }
                    }
                    case -9:
                        ip = 20;
                        continue;
                    case -8:
                        ip = 24;
                        continue;
                    case -7:
                        ip = 18;
                        continue;
                    case -6: {
                        vm.execute(46);
                        if (vm.accumulator == 0) {
                            ip = 17;
                        }
                        continue;
                    }
                    case -5: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(12);
                        lastValue = vm.accumulator;
                        continue;
                    }
                    case -4: {
                        vm.operand = lastResult;
                        vm.execute(3);
                        continue;
                    }
                    case -3:
                        ip = 21;
                        continue;
                    case -2: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(21);
                        // Pushes readLimit of the object returned by opcode 21. That object must
                        // be a ScriptRunner or the cast throws.
                        vm.operand = ((ScriptRunner) vm.result).readLimit;
                        vm.execute(3);
                        continue;
                    }
                    case -1:
                        ip = 30;
                        continue;
                    default:
                        continue;
                }
            } catch (Throwable e) {
                // An IllegalStateException at ip 4 matches this first clause and goes to 34, even
                // though ip 4 also falls in the next range.
                if (e instanceof IllegalStateException && ip >= 2 && ip <= 4) {
                    ip = 34;
                } else if (e instanceof UnsupportedOperationException && ip >= 4 && ip <= 18) {
                    ip = 34;
                } else if (e instanceof IndexOutOfBoundsException && ip >= 12 && ip <= 18) {
                    ip = 23;
                } else if (ip >= 28 && ip <= 30) {
                    ip = 33;
                } else {
                    throw e;
                }
                vm.exception = e;
                vm.execute(22);
            }
        }
    }

    public int compute() throws Throwable {
        StackMachine5 vm = new StackMachine5(this);
        // Entry 0 yields -1, which jumps to 2, so execution normally begins at entry 2 of this
        // 60-entry table.
        int[] bc = new int[] {-1, -2, 13, 19, 16, -3, -4, 24, -5, -4, 20, -6, 25, 26, -7, -8, 4, 27, 28, 29, 30, 31,
                32, 33, -9, 13, 10, -10, -11, -12, 20, -6, -7, -4, -13, 34, -14, 2, -15, -4, 35, -5, 2, 36, 37, 16,
                -15, 31, -14, -8, 38, 39, 40, 10, -9, 13, 10, -16, -17, -18};
        int ip = 0;
        while (true) {
            try {
                int opcode = bc[ip++];
                switch (vm.execute(opcode)) {
                    case -18:
                        ip = 35;
                        continue;
                    case -17:
                        ip = 47;
                        continue;
                    case -16: {
                        vm.execute(14);
                        if (vm.accumulator == 0) {
                            ip = 59;
                        }
                        continue;
                    }
                    case -15: {
                        vm.execute(1);
                        return vm.accumulator;
                    }
                    case -14:
                        ip = 34;
                        continue;
                    case -13: {
                        vm.execute(23);
                        // Only 0 changes the path, to entry 30. A value of 1 and any other value
                        // both go to entry 10.
                        switch (vm.accumulator) {
                            case 0:
                                ip = 30;
                                continue;
                            case 1:
                                ip = 10;
                                continue;
                            default:
                                ip = 10;
                                continue;
                        }
                    }
                    case -12:
                        ip = 7;
                        continue;
                    case -11:
                        ip = 40;
                        continue;
                    case -10: {
                        vm.execute(14);
                        if (vm.accumulator == 0) {
                            ip = 29;
                        }
                        continue;
                    }
                    case -9: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(12);
                        lastResult = vm.accumulator;
                        continue;
                    }
                    case -8: {
                        vm.operand = lastValue;
                        vm.execute(3);
                        continue;
                    }
                    case -7:
                        ip = 15;
                        continue;
                    case -6: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(21);
                        vm.operand = ((ScriptRunner) vm.result).writeOffset;
                        vm.execute(3);
                        continue;
                    }
                    case -5:
                        ip = 1;
                        continue;
                    case -4: {
                        vm.execute(15);
                        throw (Throwable) vm.result;
                    }
                    case -3:
                        ip = 49;
                        continue;
                    case -2: {
                        vm.execute(23);
                        // A value of 61 goes to entry 42. A value of 23 and any other value both
                        // go to entry 37.
                        switch (vm.accumulator) {
                            case 23:
                                ip = 37;
                                continue;
                            case 61:
                                ip = 42;
                                continue;
                            default:
                                ip = 37;
                                continue;
                        }
                    }
                    case -1:
                        ip = 2;
                        continue;
                    default:
                        continue;
                }
            } catch (Throwable e) {
                // This untyped clause comes first, so for ip 12 any exception, an
                // IllegalArgumentException included, resumes at 9 rather than 39. The same holds
                // for an IndexOutOfBoundsException at ip 15.
                if (ip >= 12 && ip <= 15) {
                    ip = 9;
                } else if (e instanceof IllegalArgumentException && ip >= 11 && ip <= 12) {
                    ip = 39;
                } else if (e instanceof IndexOutOfBoundsException && ip >= 15 && ip <= 16) {
                    ip = 39;
                } else if (e instanceof RuntimeException && ip >= 24 && ip <= 30) {
                    // Any RuntimeException at ip 31 is handled by the NullPointerException clause
                    // below. Both resume at entry 33.
                    ip = 33;
                } else if (e instanceof NullPointerException && ip >= 31 && ip <= 33) {
                    ip = 33;
                } else if (ip >= 43 && ip <= 47) {
                    ip = 6;
                } else {
                    throw e;
                }
                vm.exception = e;
                vm.execute(22);
            }
        }
    }

    /**
     * Stores the accumulator into readLimit through case -4 and returns only through case -12.
     */
    public void apply(int startPc) throws Throwable {
        StackMachine5 vm = new StackMachine5(this, startPc);
        int[] bc = new int[] {-1, -2, 13, 19, 16, -3, 72, -4, -5, -2, 34, -6, -7, 73, 54, 68, 74, 75, 76, 33, -8, 19,
                -9, -10, -11, 31, -6, 72, -4, 36, 37, 16, -5, 2, -12, -2, -13};
        int ip = 0;
        while (true) {
            try {
                int opcode = bc[ip++];
                switch (vm.execute(opcode)) {
                    case -13: {
                        vm.execute(23);
                        // Accumulator 0 goes to entry 27. Every other value goes to entry 6.
                        switch (vm.accumulator) {
                            case 0:
                                ip = 27;
                                continue;
                            case 1:
                                ip = 6;
                                continue;
                            default:
                                ip = 6;
                                continue;
                        }
                    }
                    case -12:
                        return;
                    case -11:
                        ip = 25;
                        continue;
                    case -10:
                        ip = 10;
                        continue;
                    case -9: {
                        vm.execute(46);
                        if (vm.accumulator == 0) {
                            ip = 24;
                        }
                        continue;
                    }
                    case -8: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(12);
                        lastValue = vm.accumulator;
                        continue;
                    }
                    case -7: {
                        vm.operand = lastResult;
                        vm.execute(3);
                        continue;
                    }
                    case -6:
                        ip = 36;
                        continue;
                    case -5:
                        ip = 33;
                        continue;
                    case -4: {
                        vm.operand = 2;
                        vm.execute(11);
                        vm.execute(21);
                        ScriptRunner runner = (ScriptRunner) vm.result;
                        vm.execute(12);
                        runner.readLimit = vm.accumulator;
                        continue;
                    }
                    case -3:
                        ip = 12;
                        continue;
                    case -2: {
                        vm.execute(15);
                        throw (Throwable) vm.result;
                    }
                    case -1:
                        ip = 2;
                        continue;
                    default:
                        continue;
                }
            } catch (Throwable e) {
                if (e instanceof RuntimeException && ip >= 7 && ip <= 9) {
                    ip = 35;
                } else if (e instanceof UnsupportedOperationException && ip >= 12 && ip <= 13) {
                    ip = 35;
                } else if (e instanceof ClassCastException && ip >= 20 && ip <= 25) {
                    ip = 9;
                } else if (ip >= 29 && ip <= 33) {
                    ip = 1;
                } else if (e instanceof Exception && ip >= 28 && ip <= 29) {
                    ip = 35;
                } else {
                    throw e;
                }
                vm.exception = e;
                vm.execute(22);
            }
        }
    }

    /**
     * The only method that reaches baseHashCode, through case -12, and the only one that writes
     * readOffset, through case -11.
     */
    public void process(int startPc) throws Throwable {
        StackMachine5 vm = new StackMachine5(this, startPc);
        int[] bc = new int[] {-1, -2, 51, 52, 53, 16, 54, 55, 32, 56, 9, 10, -3, 13, 10, -4, -5, -6, 34, -7, 2, 57, 58,
                16, -8, 59, -9, -10, -10, 20, 60, -11, 36, -12, 16, -13, 2, -8, -10, 31, -7, 20, 60, -11, -13, -2, 61,
                62, -3, 13, 10, -14, -15, -16, -17, -10, 13, 13, 10, 16, -18, 63, -9, -19};
        int ip = 0;
        while (true) {
            try {
                int opcode = bc[ip++];
                switch (vm.execute(opcode)) {
                    case -19: {
                        vm.execute(23);
                        // Value 39 goes to entry 36. A value of 98 and any other value go to entry
                        // 20.
                        switch (vm.accumulator) {
                            case 39:
                                ip = 36;
                                continue;
                            case 98:
                                ip = 20;
                                continue;
                            default:
                                ip = 20;
                                continue;
                        }
                    }
                    case -18:
                        ip = 1;
                        continue;
                    case -17: {
                        vm.execute(23);
                        // Value 1 goes to entry 29. A value of 0 and any other value go to entry
                        // 41.
                        switch (vm.accumulator) {
                            case 0:
                                ip = 41;
                                continue;
                            case 1:
                                ip = 29;
                                continue;
                            default:
                                ip = 41;
                                continue;
                        }
                    }
                    case -16:
                        ip = 25;
                        continue;
                    case -15:
                        ip = 61;
                        continue;
                    case -14: {
                        vm.execute(46);
                        if (vm.accumulator == 0) {
                            ip = 53;
                        }
                        continue;
                    }
                    case -13:
                        ip = 45;
                        continue;
                    case -12: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(21);
                        // Pushes the identity-based hash from Object rather than any overriding
                        // hashCode.
                        vm.operand = ((ScriptRunner) vm.result).baseHashCode();
                        vm.execute(3);
                        continue;
                    }
                    case -11: {
                        vm.operand = 2;
                        vm.execute(11);
                        vm.execute(21);
                        ScriptRunner runner = (ScriptRunner) vm.result;
                        vm.execute(12);
                        runner.readOffset = vm.accumulator;
                        continue;
                    }
                    case -10: {
                        vm.execute(15);
                        throw (Throwable) vm.result;
                    }
                    case -9:
                        ip = 63;
                        continue;
                    case -8:
                        return;
                    case -7:
                        ip = 54;
                        continue;
                    case -6:
                        ip = 18;
                        continue;
                    case -5:
                        ip = 39;
                        continue;
                    case -4: {
                        vm.execute(46);
                        if (vm.accumulator == 0) {
                            ip = 17;
                        }
                        continue;
                    }
                    case -3: {
                        vm.operand = 1;
                        vm.execute(11);
                        vm.execute(12);
                        lastValue = vm.accumulator;
                        continue;
                    }
                    case -2: {
                        vm.operand = lastResult;
                        vm.execute(3);
                        continue;
                    }
                    case -1:
                        ip = 56;
                        continue;
                    default:
                        continue;
                }
            } catch (Throwable e) {
                // A ClassCastException anywhere in 1..18 is taken here first. Only other
                // exceptions reach the UnsupportedOperationException clause for 12..18.
                if (e instanceof ClassCastException && ip >= 1 && ip <= 18) {
                    ip = 38;
                } else if (e instanceof UnsupportedOperationException && ip >= 12 && ip <= 18) {
                    ip = 27;
                } else if (ip >= 21 && ip <= 25) {
                    ip = 55;
                } else if (ip >= 32 && ip <= 36) {
                    ip = 28;
                } else if (e instanceof UnsupportedOperationException && ip >= 45 && ip <= 54) {
                    ip = 38;
                } else if (e instanceof IndexOutOfBoundsException && ip >= 48 && ip <= 54) {
                    ip = 38;
                } else {
                    throw e;
                }
                vm.exception = e;
                vm.execute(22);
            }
        }
    }

    /**
     * Calls Object.hashCode directly, so an override elsewhere in the hierarchy does not change
     * the value pushed in process.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
