/*
 * Interprets one numbered instruction per call to execute, working on a small operand stack and
 * leaving values in public result fields. Every stack array is indexed by the same stackTop, so a
 * slot counts as an int or an object depending on which array an instruction touches, and pops
 * usually null the object entry to release its reference. The constructors place their arguments
 * in object slots 6 to 8, which instructions copy onto the stack, while input and operand are fed
 * through public fields before the instructions that read them. Results come back through
 * intResult and objectResult, and the sequential reads of cases 4 and 8 need case 3 to run first
 * to set readIndex.
 */
package app.core;

public class StackMachine14 {

    // Registers
    public Object input;
    public double doubleRegA;
    public double doubleRegB;
    public long longReg;
    public float floatReg;
    /**
     * Read by cases 3 and 15, so it must hold the wanted count or value before those opcodes run.
     */
    public int operand;

    // Output
    public int intResult;
    public long longResult;
    public float floatResult;
    /**
     * Set by cases 1 and 8, and keeps the last object taken until one of them runs again.
     */
    public Object objectResult;

    // Operand stacks, one per value type; object slots 6-8 hold the constructor arguments
    private final int[] intStack = new int[9];
    private final long[] longStack = new long[9];
    private final float[] floatStack = new float[9];
    private final double[] doubleStack = new double[9];
    private final Object[] objectStack = new Object[9];

    /**
     * Index of the next free slot; pops decrement it before reading. It starts at 0, so slots 0 to
     * 5 lie below the argument slots, and any push past index 5 writes into slots 6 to 8,
     * replacing the arguments stored there.
     */
    private int stackTop;
    /**
     * Stays -1 until case 3 sets it, and is then advanced by one on each read by case 4 or 8.
     */
    private int readIndex;

    /**
     * Only slot 6 is set; slots 7 and 8 stay null until an instruction such as case 2 fills slot
     * 7.
     */
    public StackMachine14(Object value) {
        objectStack[6] = value;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Fills all three argument slots, which cases 34, 81, 83 and 84 copy onto the stack.
     */
    public StackMachine14(Object a, Object b, Object c) {
        objectStack[6] = a;
        objectStack[7] = b;
        objectStack[8] = c;
        stackTop = 0;
        readIndex = -1;
    }

    // Runs one instruction; returns 0 when the opcode is handled, otherwise the opcode itself.
    public int execute(int cmd) {
        // Each call runs one opcode and leaves stackTop, readIndex and the result fields for the
        // next call. It returns 0 when the opcode is handled and the opcode itself otherwise. No
        // depth checks are made, so popping below slot 0 or pushing past slot 8 throws
        // ArrayIndexOutOfBoundsException. In the notes below, [a, b] means b is the top int.
        Object temp;
        switch (cmd) {
            // take top object (slot cleared, stack pointer unchanged) into objectResult
            case 1: {
                // Reads the slot under stackTop without moving stackTop, so that index stays
                // counted on the stack with a null object until a later pop such as case 27
                // removes it. With stackTop 0 this indexes -1 and throws.
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                objectResult = temp;
                break;
            }

            // pop object into slot 7
            case 2: {
                // Replaces whatever the constructor put in slot 7; cases 9, 81 and 83 push slot 7
                // back.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[7] = temp;
                break;
            }

            // drop operand entries and start reading from there
            case 3: {
                // Lowers stackTop by operand but leaves the entries in place, so cases 4 and 8 can
                // read them in push order from the lowest up. For example, stackTop 5 and operand
                // 3 give stackTop 2 and readIndex 2, after which reads return slots 2, 3 and 4.
                // Any later push overwrites those slots.
                stackTop -= operand;
                readIndex = stackTop;
                break;
            }

            // read next int into intResult
            case 4: {
                // Reading before case 3 has run indexes -1 and throws
                // ArrayIndexOutOfBoundsException.
                intResult = intStack[readIndex++];
                break;
            }

            // push input
            case 5: {
                objectStack[stackTop++] = input;
                break;
            }

            // push 1
            case 6: {
                intStack[stackTop++] = 1;
                break;
            }

            // push 0
            case 7: {
                intStack[stackTop++] = 0;
                break;
            }

            // read next object into objectResult
            case 8: {
                // Like case 4 but for objects, and it nulls the slot it read, so the array no
                // longer holds that reference.
                temp = objectStack[readIndex];
                objectStack[readIndex++] = null;
                objectResult = temp;
                break;
            }

            // push slot 7
            case 9: {
                objectStack[stackTop++] = objectStack[7];
                break;
            }

            // object array store: array, index, value
            case 10: {
                // Pops three entries at once. With base being the new stackTop, base holds the
                // Object[] target, base+1 the int index and base+2 the value, and both object
                // slots are nulled before the store. A target that is not an Object[] throws
                // ClassCastException, a bad index throws ArrayIndexOutOfBoundsException, and a
                // value of the wrong runtime type for the array throws ArrayStoreException.
                stackTop -= 3;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                Object[] arr = (Object[]) temp;
                int idx = intStack[stackTop + 1];
                Object val = objectStack[stackTop + 2];
                objectStack[stackTop + 2] = null;
                arr[idx] = val;
                break;
            }

            // push 73
            case 11: {
                intStack[stackTop++] = 73;
                break;
            }

            // Changes nothing and still counts as handled, returning 0.
            case 12:
                break;

            // pop int into intResult
            case 13: {
                intResult = intStack[--stackTop];
                break;
            }

            // pop object into slot 7, push 1
            case 14: {
                // Pops the top object into slot 7 and then reuses the same index for an int 1, so
                // depth is unchanged. For example, stackTop 3 goes to 2 and back to 3, with
                // intStack[2] = 1 and objectStack[2] null.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[7] = temp;
                intStack[stackTop++] = 1;
                break;
            }

            // push operand
            case 15: {
                intStack[stackTop++] = operand;
                break;
            }

            // copy second int, then invert it with -1
            case 16: {
                // Java evaluates the index stackTop++ before the right side, so stackTop - 2 there
                // already names the old top, and this line duplicates the top int. Pushing -1 and
                // xoring then turns the copy into its bitwise complement, so [5] becomes [5, -6].
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                stackTop--;
                intStack[stackTop - 1] ^= intStack[stackTop];
                break;
            }

            // swap top two ints, then pop and clear object slot
            case 17: {
                // [a, b] becomes [b] after the swap and pop, so the lower value is the one
                // dropped. The popped index also loses its object reference.
                int a = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = a;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // subtract
            case 18: {
                // [a, b] becomes [a - b], and int overflow wraps around.
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                break;
            }

            // subtract 1, then copy second int
            case 19: {
                // Net effect is that [x] becomes [x - 1, x - 1], because the final copy reads the
                // new top through the post-increment order.
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // remainder by 128
            case 20: {
                // Java's % keeps the sign of the dividend, so [-5] stays [-5] and [200] becomes
                // [72].
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            }

            // pop: intResult = value != 0
            case 21: {
                // Consumes the int; intResult becomes 1 for any nonzero value and 0 for zero.
                stackTop--;
                intResult = (intStack[stackTop] != 0) ? 1 : 0;
                break;
            }

            // remainder by 2
            case 22: {
                // The result is -1, 0 or 1 depending on sign and parity; for example, [-3] gives
                // [-1].
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            }

            // push -21, then duplicate top two ints
            case 23: {
                // After the push and negate, a is the free index above -21, and the two copies
                // fill a and a+1 from a-2 and a-1. So [x] becomes [x, -21, x, -21].
                intStack[stackTop++] = 21;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int a = stackTop;
                stackTop = a + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[a] = intStack[stackTop - 4];
                break;
            }

            // negate
            case 24: {
                // Integer.MIN_VALUE stays MIN_VALUE under negation.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
            }

            // or
            case 25: {
                stackTop--;
                intStack[stackTop - 1] |= intStack[stackTop];
                break;
            }

            // shift left, then copy second int below the top three
            case 26: {
                // After the shift, the chained assignment duplicates the new top, and the three
                // moves slide the two values below it up one slot, putting the copy underneath
                // them. So [p, q, v, n] becomes [r, p, q, r] with r = v << n. Java masks the shift
                // count to its low five bits, so n = 33 shifts by 1.
                stackTop--;
                intStack[stackTop - 1] <<= intStack[stackTop];
                int a = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = a;
                break;
            }

            // pop and clear object slot
            case 27: {
                // Only the object entry is cleared; the int stays in the array but now lies above
                // stackTop.
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            case 28: // negate, xor
            case 48: // negate, xor, subtract
            {
                // Negates the top and xors it into the value below, so [x, y] becomes [x ^ -y].
                // With opcode 48, that result is then subtracted from the next value down, so [w,
                // x, y] becomes [w - (x ^ -y)].
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] ^= intStack[stackTop];
                // Only opcode 48 takes the extra subtract, so it needs one more int below the
                // operands than opcode 28 does.
                if (cmd == 48) {
                    stackTop--;
                    intStack[stackTop - 1] -= intStack[stackTop];
                }
                break;
            }

            // copy second int
            case 29: {
                // Duplicates the top int, not the second one. The index is taken before stackTop
                // increments and the read uses the incremented value, so [a, b] becomes [a, b, b].
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // push 128
            case 30: {
                intStack[stackTop++] = 128;
                break;
            }

            // remainder
            case 31: {
                stackTop--;
                // [a, b] becomes [a % b], and a b of 0 throws ArithmeticException.
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            }

            // pop: intResult = value == 0
            case 32: {
                // Logical negation of the popped int, giving 1 only for zero.
                stackTop--;
                intResult = (intStack[stackTop] == 0) ? 1 : 0;
                break;
            }

            // push 82
            case 33: {
                intStack[stackTop++] = 82;
                break;
            }

            // push slot 6
            case 34: {
                objectStack[stackTop++] = objectStack[6];
                break;
            }

            // Has the same effect as case 34.
            case 35: {
                objectStack[stackTop++] = objectStack[6];
                break;
            }

            // push null, take the length of the top object as int array, then pop
            case 36: {
                objectStack[stackTop++] = null;
                int slot = stackTop - 1;
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[slot] = ((int[]) temp).length;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // push 2 twice
            case 37: {
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                break;
            }

            // clear the object stack, then push input
            case 38: {
                // Nulls every object entry from the old top down to index 0, then resets stackTop
                // so the stack restarts holding input alone. The int entries are left in place but
                // now lie above stackTop, and readIndex is not reset. Argument slot 6 is cleared
                // too if stackTop was above 6.
                for (int i = stackTop - 1; i >= 0; i--)
                    objectStack[i] = null;
                stackTop = 0;
                objectStack[stackTop++] = input;
                break;
            }

            // push 1
            case 39: {
                intStack[stackTop++] = 1;
                break;
            }

            // push 32
            case 40: {
                intStack[stackTop++] = 32;
                break;
            }

            // push 89
            case 41: {
                intStack[stackTop++] = 89;
                break;
            }

            // push 2
            case 42: {
                intStack[stackTop++] = 2;
                break;
            }

            // push 105
            case 43: {
                intStack[stackTop++] = 105;
                break;
            }

            // add, then copy second int
            case 44: {
                // [a, b] becomes [a + b, a + b].
                stackTop--;
                intStack[stackTop - 1] += intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // push -93, then duplicate top two ints
            case 45: {
                // Same pattern as case 23 with 93, so [x] becomes [x, -93, x, -93].
                intStack[stackTop++] = 93;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int a = stackTop;
                stackTop = a + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[a] = intStack[stackTop - 4];
                break;
            }

            // or, push 1
            case 46: {
                // [a, b] becomes [a | b, 1].
                stackTop--;
                intStack[stackTop - 1] |= intStack[stackTop];
                intStack[stackTop++] = 1;
                break;
            }

            // shift left, copy second int below the top three, pop and clear object slot
            case 47: {
                // Shifts, then rotates: the shifted value is copied under the two ints below it,
                // and the copy on top is popped again. So [p, q, v, n] becomes [v << n, p, q], and
                // the popped index loses its object entry.
                stackTop--;
                intStack[stackTop - 1] <<= intStack[stackTop];
                int a = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = a;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // push null
            case 49: {
                // Pushes a null object and leaves the int entry at that index as it was.
                objectStack[stackTop++] = null;
                break;
            }

            // push 13
            case 50: {
                intStack[stackTop++] = 13;
                break;
            }

            // push 9
            case 51: {
                intStack[stackTop++] = 9;
                break;
            }

            // push 93
            case 52: {
                intStack[stackTop++] = 93;
                break;
            }

            // push -13, then copy second int
            case 53: {
                // [x] becomes [x, -13, -13] through the same post-increment duplicate.
                intStack[stackTop++] = 13;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // invert with -1, then swap top two ints
            case 54: {
                // x ^ -1 equals ~x, so [a, b] becomes [~b, a] after the swap.
                intStack[stackTop++] = -1;
                stackTop--;
                intStack[stackTop - 1] ^= intStack[stackTop];
                int a = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = a;
                break;
            }

            // pop and clear object slot, then subtract
            case 55: {
                // [a, b, X] becomes [a - b]: the top is discarded along with its object reference,
                // then the two ints below are subtracted.
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                break;
            }

            // push 32 and 48
            case 56: {
                intStack[stackTop++] = 32;
                intStack[stackTop++] = 48;
                break;
            }

            // remainder, then pop and clear object slot
            case 57: {
                // [a, b, c] becomes [a]. b % c is computed and then popped along with its object
                // entry, and a c of 0 still throws ArithmeticException before the pop.
                stackTop--;
                intStack[stackTop - 1] %= intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // push 41
            case 58: {
                intStack[stackTop++] = 41;
                break;
            }

            // duplicate top two ints, or, push 1
            case 59: {
                // Duplicates the top pair, ors the copies and pushes 1, so [x, y] becomes [x, y, x
                // | y, 1].
                int a = stackTop;
                stackTop = a + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[a] = intStack[stackTop - 4];
                stackTop--;
                intStack[stackTop - 1] |= intStack[stackTop];
                intStack[stackTop++] = 1;
                break;
            }

            // shift left
            case 60: {
                // [a, n] becomes [a << n], and only the low five bits of n count.
                stackTop--;
                intStack[stackTop - 1] <<= intStack[stackTop];
                break;
            }

            // copy second int below the top three, pop and clear object slot
            case 61: {
                // A duplicate under two followed by a pop rotates the top int down two places, so
                // [p, q, r] becomes [r, p, q]. The object at the popped index is nulled.
                int a = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = a;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // xor, subtract
            case 62: {
                // [a, b, c] becomes [a - (b ^ c)].
                stackTop--;
                intStack[stackTop - 1] ^= intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                break;
            }

            // push 119
            case 63: {
                intStack[stackTop++] = 119;
                break;
            }

            // add, copy second int, push 128
            case 64: {
                // [a, b] becomes [a + b, a + b, 128].
                stackTop--;
                intStack[stackTop - 1] += intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                break;
            }

            // push 62
            case 65: {
                intStack[stackTop++] = 62;
                break;
            }

            // push -89, then copy second int
            case 66: {
                // [x] becomes [x, -89, -89].
                intStack[stackTop++] = 89;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // negate, push -1
            case 67: {
                // [x] becomes [-x, -1].
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = -1;
                break;
            }

            // xor, swap top two ints, pop and clear object slot
            case 68: {
                // [a, b, c] becomes [b ^ c]: the xor result is swapped under a, and a is then
                // popped along with its object entry.
                stackTop--;
                intStack[stackTop - 1] ^= intStack[stackTop];
                int a = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = a;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // subtract, push 1
            case 69: {
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                intStack[stackTop++] = 1;
                break;
            }

            // subtract, then copy second int
            case 70: {
                // [a, b] becomes [a - b, a - b].
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // push 113
            case 71: {
                intStack[stackTop++] = 113;
                break;
            }

            // duplicate top two ints, negate
            case 72: {
                // [x, y] becomes [x, y, x, -y].
                int a = stackTop;
                stackTop = a + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[a] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
            }

            // and, copy second int below the top three, pop and clear object slot
            case 73: {
                // Ands, then applies the same rotation as case 61, so [p, q, v, m] becomes [v & m,
                // p, q].
                stackTop--;
                intStack[stackTop - 1] &= intStack[stackTop];
                int a = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = a;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }

            // push 11
            case 74: {
                intStack[stackTop++] = 11;
                break;
            }

            // push 0
            case 75: {
                intStack[stackTop++] = 0;
                break;
            }

            // divide
            case 76: {
                // [a, b] becomes [a / b], truncated toward zero. A b of 0 throws
                // ArithmeticException, and Integer.MIN_VALUE / -1 wraps to MIN_VALUE.
                stackTop--;
                intStack[stackTop - 1] /= intStack[stackTop];
                break;
            }

            // push 71
            case 77: {
                intStack[stackTop++] = 71;
                break;
            }

            // push 3
            case 78: {
                intStack[stackTop++] = 3;
                break;
            }

            // push 125, then copy second int
            case 79: {
                // Leaves [125, 125] on top.
                intStack[stackTop++] = 125;
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            }

            // push -1
            case 80: {
                intStack[stackTop++] = -1;
                break;
            }

            // push slots 7 and 8
            case 81: {
                // Slot 8 ends up on top, above slot 7.
                objectStack[stackTop++] = objectStack[7];
                objectStack[stackTop++] = objectStack[8];
                break;
            }

            // push 49
            case 82: {
                intStack[stackTop++] = 49;
                break;
            }

            // push slots 6 and 7
            case 83: {
                objectStack[stackTop++] = objectStack[6];
                objectStack[stackTop++] = objectStack[7];
                break;
            }

            // push slot 8
            case 84: {
                objectStack[stackTop++] = objectStack[8];
                break;
            }

            // push 99
            case 85: {
                intStack[stackTop++] = 99;
                break;
            }

            // push 2
            case 86: {
                intStack[stackTop++] = 2;
                break;
            }

            // push 2, push 2, remainder
            case 87: {
                // 2 % 2 is 0, so the net effect is a single pushed 0.
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            }

            // push 36
            case 88: {
                intStack[stackTop++] = 36;
                break;
            }

            // push 76
            case 89: {
                intStack[stackTop++] = 76;
                break;
            }

            // replace top object (int array) by its length
            case 90: {
                // Keeps stackTop and reuses the index: the object entry is nulled and the int
                // entry receives the length. The top must be a non-null int[], or
                // ClassCastException or NullPointerException is thrown.
                int slot = stackTop - 1;
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[slot] = ((int[]) temp).length;
                break;
            }

            // push 0, then place a byte array of that size in the same slot
            case 91: {
                // The pushed 0 is used as the size, so the same index ends up holding int 0 and a
                // zero-length byte array.
                intStack[stackTop++] = 0;
                objectStack[stackTop - 1] = new byte[intStack[stackTop - 1]];
                break;
            }

            // push 86
            case 92: {
                intStack[stackTop++] = 86;
                break;
            }

            // push -23
            case 93: {
                intStack[stackTop++] = 23;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
            }

            // duplicate top two ints, negate, and
            case 94: {
                // [x, y] becomes [x, y, x & -y]; for example, x 12 and y 4 give 12 & -4 = 12.
                int a = stackTop;
                stackTop = a + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[a] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] &= intStack[stackTop];
                break;
            }

            // copy second int below the top three
            case 95: {
                // Copies the top int under the two below it, so [p, q, r] becomes [r, p, q, r] and
                // stackTop grows by one.
                int a = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = a;
                break;
            }

            // pop and clear object slot, negate, or
            case 96: {
                // [a, b, X] becomes [a | -b], with the top's object entry nulled.
                stackTop--;
                objectStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] |= intStack[stackTop];
                break;
            }

            // add
            case 97: {
                // [a, b] becomes [a + b], and overflow wraps around.
                stackTop--;
                intStack[stackTop - 1] += intStack[stackTop];
                break;
            }

            // push 19, duplicate top two ints, or
            case 98: {
                // [x] becomes [x, 19, x | 19]; for example, x 4 gives [4, 19, 23].
                intStack[stackTop++] = 19;
                int a = stackTop;
                stackTop = a + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[a] = intStack[stackTop - 4];
                stackTop--;
                intStack[stackTop - 1] |= intStack[stackTop];
                break;
            }

            // shift left by 1
            case 99: {
                // [x] becomes [x << 1], so 0x40000000 becomes Integer.MIN_VALUE.
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] <<= intStack[stackTop];
                break;
            }

            // pop and clear object slot, xor, subtract
            case 100: {
                // [a, b, c, X] becomes [a - (b ^ c)].
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] ^= intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] -= intStack[stackTop];
                break;
            }

            // copy second int, push 128
            case 101: {
                // [x] becomes [x, x, 128].
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                break;
            }

            // Unknown opcodes change no state and are handed back to the caller.
            default:
                return cmd;
        }
        return 0;
    }
}
