/*
 * Runs one opcode per execute() call on a ten-slot stack whose int and object arrays share the
 * pointer isp, so one slot can hold an int, an object or both. execute() reads operand and input,
 * and it writes flag and result. The constructors seed object slots 4 and 5, and int slots 6 to 8,
 * which lie in the range the stack grows into. Opcode 3 sets iarg for the in-order reads of
 * opcodes 4 and 19, and opcodes 7 and 29 move a value between the top of the stack and int slot 9.
 */
package app.core;

/**
 * Small stack interpreter: execute() runs one opcode against the int and
 * object stacks and returns 0, or the opcode itself when it is not known.
 */
public class StackMachineB {
    /**
     * The arrays are indexed together by isp, and int slot 9 also serves as a save register for
     * opcodes 7 and 29, so a stack nine deep shares that slot.
     */
    private final int[] ints    = new int[10];
    private final long[] longs   = new long[10];
    private final float[] floats   = new float[10];
    private final double[] doubles = new double[10];
    private final Object[] objs    = new Object[10];
    /**
     * Index of the next free slot: a push writes at isp and then increments it, and a pop
     * decrements it first.
     */
    private int isp;
    /**
     * Cursor for opcodes 4 and 19; until opcode 3 sets it, it is -1, and reading slot -1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private int iarg;
    public double doubleOperand;
    public long longOperand;
    public float floatOperand;
    public Object result;
    public int operand;
    public Object input;
    public int flag;
    public float floatResult;
    public long longResult;
    public double doubleValue;

    /**
     * The stack starts empty, and the int slots keep Java's default of zero.
     */
    public StackMachineB (Object a, Object b) {
        objs[4] = a;
        objs[5] = b;
        isp = 0;
        iarg = -1;
    }

    /**
     * Also seeds int slots 6, 7 and 8 with f, g and h.
     */
    public StackMachineB (Object a, Object b, int f, int g, int h) {
        objs[4] = a;
        objs[5] = b;
        ints[6] = f;
        ints[7] = g;
        ints[8] = h;
        isp = 0;
        iarg = -1;
    }

    /**
     * Each case returns 0 after it changes the stack in place; opcode 0 has no case, so it falls
     * through and also returns 0.
     */
    public int execute (int ins) {
        switch (ins)
        {
            case 1:
                flag = ints[--isp];
                return 0;
            case 2:
                objs[isp++] = objs[4];
                return 0;
            case 3: {
                // Drops operand slots and aims iarg at the lowest dropped slot, so opcodes 4 and
                // 19 then walk those slots from bottom to top.
                isp -= operand;
                iarg = isp;
                return 0;
            }
            case 4: {
                // Clears the object after it is copied to result, and advances the cursor by one.
                result = objs[iarg];
                objs[iarg++] = null;
                return 0;
            }
            case 5:
                objs[isp++] = input;
                return 0;
            case 6: {
                ints[isp++] = operand;
                return 0;
            }
            case 7: {
                // pop into register slot 9
                isp--;
                ints[9] = ints[isp];
                return 0;
            }
            case 8:
                objs[isp++] = null;
                return 0;
            case 9:
                objs[--isp] = null;
                return 0;
            case 10:
                ints[isp] = 3;
                isp++;
                return 0;
            case 11: {
                isp--;
                // After the first decrement, isp-1 is the second slot and isp is the old top; both
                // slots are popped, and flag is 1 only when they are equal.
                flag = ints[isp-1] == ints[isp] ? 1 : 0;
                isp--;
                return 0;
            }
            case 12: {
                // Copies the top object to result and clears it, but does not pop it, so isp still
                // counts that slot.
                result = objs[isp-1];
                objs[isp - 1] = null;
                return 0;
            }
            case 13: {
                ints[isp] = 1;
                isp++;
                return 0;
            }
            case 14: {
                ints[isp++] = 4;
                return 0;
            }
            case 15: {
                ints[isp] = 0;
                isp++;
                return 0;
            }
            case 16: {
                // The pushed 91 is consumed right away, so the net effect is top += 91.
                ints[isp++] = 91;
                ints[--isp - 1] += ints[isp];
                return 0;
            }
            case 17: {
                // The index is taken before isp++, and the right side after it, so isp-2 is the
                // old top and this pushes a copy of it.
                ints[isp++] = ints[isp-2];
                return 0;
            }
            case 18: {
                ints[isp++] = 128;
                // The top becomes top % 128; Java's remainder keeps the dividend's sign, so 300
                // gives 44 and -5 gives -5.
                ints[isp - 2] = ints[isp-2] % ints[--isp];
                return 0;
            }
            case 19: {
                flag = ints[iarg++];
                return 0;
            }
            case 20: {
                flag = ints[--isp] != 0 ? 1 : 0;
                return 0;
            }
            case 21: {
                ints[isp++] = 2;
                // The top becomes top % 2, which is 0, 1 or -1.
                ints[isp-2] %= ints[--isp];
                return 0;
            }
            case 22: {
                ints[isp++] = 37;
                return 0;
            }
            case 23: {
                /* dup2 */
                isp += 2;
                ints[isp - 1] = ints[isp-3];
                ints[isp - 2] = ints[isp-4];
                ints[--isp - 1] ^= ints[isp];
                return 0;
            }
            case 24: {
                // dup_x2 followed by a pop rotates the top three slots: [p, q, r] becomes [r, p,
                // q].
                ints[isp++] = ints[isp-2]; /* dup_x2 */
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                objs[--isp] = null;
                return 0;
            }
            case 25: {
                ints[--isp - 1] &= ints[isp];
                return 0;
            }
            case 26: {
                // The shift, add and dup fold the top three slots together: [a, b, c] becomes [s,
                // s], where s = a + (b << c).
                ints[--isp - 1] = ints[isp-1] << ints[isp];
                ints[--isp - 1] += ints[isp];
                ints[isp++] = ints[isp-2];
                return 0;
            }
            case 27: {
                ints[isp++] = 128;
                return 0;
            }
            case 28: {
                ints[--isp - 1] = ints[isp-1] % ints[isp];
                return 0;
            }
            case 29: {
                ints[isp++] = ints[9];
                return 0;
            }
            case 30: {
                ints[isp++] = 26;
                return 0;
            }
            case 31: {
                ints[isp] = 2;
                isp++;
                return 0;
            }
            case 32: {
                // For example, [x] becomes [x, 31], dup2 makes it [x, 31, x, 31], and the and
                // leaves [x, 31, x & 31].
                ints[isp++] = 31;
                /* dup2 */
                isp += 2;
                ints[isp - 1] = ints[isp-3];
                ints[isp - 2] = ints[isp-4];
                ints[--isp - 1] &= ints[isp];
                return 0;
            }
            case 33: {
                // Rotates the top three slots and then ors the top two, so [p, q, r] becomes [r, p
                // | q].
                ints[isp++] = ints[isp-2]; /* dup_x2 */
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                objs[--isp] = null;
                ints[--isp - 1] |= ints[isp];
                return 0;
            }
            case 34: {
                // Adds the top two and then duplicates the sum, so [a, b] becomes [a + b, a + b].
                ints[--isp - 1] += ints[isp];
                ints[isp++] = ints[isp-2];
                return 0;
            }
            case 35: {
                isp--;
                flag = ints[isp] == 0 ? 1 : 0;
                return 0;
            }
            case 36: {
                ints[isp++] = 97;
                return 0;
            }
            case 37: {
                /* dup2 */
                isp += 2;
                ints[isp - 1] = ints[isp-3];
                ints[isp - 2] = ints[isp-4];
                return 0;
            }
            case 38: {
                // For example, [p, q, r, s] becomes [p, q, r & s] after the and, then [r & s, p,
                // q, r & s] after the dup_x2.
                ints[--isp - 1] &= ints[isp];
                ints[isp++] = ints[isp-2];
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                return 0;
            }
            case 39: {
                // Pops an object slot, then folds the next three ints: [a, b, c, obj] becomes [a +
                // (b | c)].
                objs[--isp] = null;
                ints[--isp - 1] |= ints[isp];
                ints[--isp - 1] += ints[isp];
                return 0;
            }
            case 40: {
                ints[isp++] = 40;
                return 0;
            }
            case 41: {
                return 0;
            }
            case 42: {
                objs[isp++] = null;
                ints[isp - 1] = ((int[]) objs[isp - 1]).length;
                objs[isp - 1] = null;
                objs[--isp] = null;
                return 0;
            }
            case 43: {
                ints[isp++] = 96;
                return 0;
            }
            case 44: {
                ints[isp++] = 12;
                return 0;
            }
            case 45: {
                // Clears the object slots from the top down to 0, leaving their ints as they are,
                // then restarts the stack with input as its only entry.
                for (int i = isp - 1; i >= 0; i--) {
                    objs[i] = null;
                }
                isp = 0;
                objs[isp++] = input;
                return 0;
            }
            case 46: {
                ints[isp++] = 115;
                return 0;
            }
            case 47: {
                ints[isp - 1] = -ints[isp-1];
                return 0;
            }
            case 48: {
                ints[isp - 1] = -ints[isp-1];
                // After the negation, the xor gives [a, b] the result [a ^ -b].
                ints[--isp - 1] ^= ints[isp];
                return 0;
            }
            case 49: {
                ints[isp++] = ints[isp-2]; /* dup_x2 */
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                return 0;
            }
            case 50: {
                isp--;
                // The negation applies to the int in the slot that becomes the top once the object
                // slot is popped.
                objs[isp] = null;
                ints[isp - 1] = -ints[isp-1];
                return 0;
            }
            case 51: {
                // The and of the top two is followed by a pushed 1, so [a, b] becomes [a & b, 1].
                ints[--isp - 1] &= ints[isp];
                ints[isp++] = 1;
                return 0;
            }
            case 52: {
                ints[--isp - 1] = ints[isp-1] << ints[isp];
                return 0;
            }
            case 53: {
                // The remainder goes into the new top, and the object pop then removes that same
                // slot, so two slots leave the stack.
                ints[--isp - 1] = ints[isp-1] % ints[isp];
                objs[--isp] = null;
                return 0;
            }
            case 54: {
                ints[isp++] = 80;
                ints[isp++] = 0;
                ints[--isp - 1] = ints[isp-1] / ints[isp];
                return 0;
            }
            case 55: {
                // Writes the length of the int[] into its slot's int, then pops that slot; a null
                // slot throws NullPointerException, and a non-array throws ClassCastException.
                ints[isp - 1] = ((int[]) objs[isp - 1]).length;
                objs[isp - 1] = null;
                objs[--isp] = null;
                return 0;
            }
            case 56: {
                ints[isp++] = 73;
                // The pushed 73 is consumed right away, so the net effect is top += 73.
                ints[--isp - 1] += ints[isp];
                return 0;
            }
            case 57: {
                // For example, [x] becomes [x, x % 128], with the original value kept below its
                // remainder.
                ints[isp++] = ints[isp-2]; /* dup */
                ints[isp++] = 128;
                ints[isp - 2] = ints[isp-2] % ints[--isp];
                return 0;
            }
            case 58: {
                ints[isp++] = 98;
                return 0;
            }
            case 59: {
                ints[isp++] = 66;
                return 0;
            }
            case 60: {
                // Since 2 % 2 is 0, the net effect is a single pushed 0.
                ints[isp++] = 2;
                ints[isp++] = 2;
                ints[isp - 2] = ints[isp-2] % ints[--isp];
                return 0;
            }
        }
        return ins;
    }
}
