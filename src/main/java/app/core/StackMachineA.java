/*
 * Runs one opcode per execute() call on a nine-slot stack whose int and object arrays share the
 * pointer isp, so one slot can hold an int, an object or both. execute() reads its inputs from the
 * public fields operand and arg and leaves its outputs in flg and result. The constructors seed
 * object slots 4 and 5, and int slots 6 to 8, which are the same slots the stack grows into.
 * Opcode 2 must run before opcodes 3 and 24, because it sets the cursor those two read from.
 */
package app.core;

/**
 * Small stack interpreter: execute() runs one opcode against the int and
 * object stacks and returns 0, or the opcode itself when it is not known.
 */
public class StackMachineA {
    /**
     * Slot i of ints pairs with slot i of objs through the shared isp, so a stack that grows past
     * index 3 reaches the slots the constructors fill.
     */
    private final int[] ints    = new int[9];
    private final long[] longs   = new long[9];
    private final float[] floats   = new float[9];
    private final double[] doubles = new double[9];
    private final Object[] objs    = new Object[9];
    /**
     * Index of the next free slot: a push writes at isp and then increments it, and a pop
     * decrements it first.
     */
    private int isp;
    /**
     * Read cursor for opcodes 3 and 24; while it is -1, either opcode indexes slot -1 and throws
     * ArrayIndexOutOfBoundsException.
     */
    private int iarg;
    public double resultD;
    public int flg;
    public int operand;
    public float f;
    public long l;
    public double d;
    public Object result;
    public long larg;
    public float farg;
    public Object arg;

    /**
     * The stack starts empty, and the int slots keep Java's default of zero.
     */
    public StackMachineA (Object charArray, Object wordArray) {
        objs[4] = charArray;
        objs[5] = wordArray;
        isp = 0;
        iarg = -1;
    }

    /**
     * Also seeds int slots 6, 7 and 8, in argument order.
     */
    public StackMachineA (Object key, Object value, int a, int b, int c) {
        objs[4] = key;
        objs[5] = value;
        ints[6] = a;
        ints[7] = b;
        ints[8] = c;
        isp = 0;
        iarg = -1;
    }

    /**
     * Every case changes the stack in place and returns 0; opcode 0 has no case, so it falls
     * through and also returns 0.
     */
    public int execute (int ins) {
        switch (ins)
        {
            case 1:
                // Copies the top object to result and clears it, but leaves isp unchanged, so the
                // slot still counts as part of the stack.
                result = objs[isp-1];
                objs[isp - 1] = null;
                return 0;
            case 2:
                // Drops operand slots and points iarg at the lowest dropped slot, so opcodes 3 and
                // 24 then read those slots from bottom to top.
                isp -= operand;
                iarg = isp;
                return 0;
            case 3:
                // Clears each object after reading it, so the array no longer holds it once it is
                // in result.
                result = objs[iarg];
                objs[iarg++] = null;
                return 0;
            case 4:
                objs[isp++] = arg;
                return 0;
            case 5:
                ints[isp++] = operand;
                return 0;
            case 6:
                ints[isp++] = 4;
                return 0;
            case 7:
                // Java evaluates the left operand before --isp, so this compares the second slot
                // with the top slot and then pops both; for example, [7, 7] sets flg to 1.
                flg = ints[isp-2] == ints[--isp] ? 1 : 0;
                isp--;
                return 0;
            case 8:
                objs[isp++] = objs[4];
                return 0;
            case 9:
                objs[isp++] = null;
                return 0;
            case 10:
                // The top object must be an int[]: a null slot throws NullPointerException, and
                // any other type throws ClassCastException.
                ints[isp - 1] = ((int[]) objs[isp - 1]).length;
                objs[isp - 1] = null;
                return 0;
            case 11:
                objs[--isp] = null;
                return 0;
            case 12:
                ints[isp++] = 68;
                return 0;
            case 13:
                flg = ints[--isp];
                return 0;
            case 14:
                return 0;
            case 15:
                ints[isp++] = 30;
                return 0;
            case 16:
                ints[isp++] = 47;
                return 0;
            case 17:
                ints[isp++] = 109;
                return 0;
            case 18:
                /* negate, dup2, negate */
                ints[isp - 1] = -ints[isp-1];
                isp += 2;
                ints[isp - 1] = ints[isp-3];
                ints[isp - 2] = ints[isp-4];
                ints[isp - 1]     = -ints[isp - 1];
                return 0;
            case 19:
            {
                /* xor, then dup_x2 */
                ints[--isp - 1] ^= ints[isp];
                ints[isp++] = ints[isp-2];
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                return 0;
            }
            case 20:
                // The popped slot is an object slot; the negation then applies to the int in the
                // slot now on top.
                objs[--isp] = null;
                ints[isp - 1] = -ints[isp-1];
                return 0;
            case 21:
                ints[--isp - 1] &= ints[isp];
                return 0;
            case 22:
                ints[isp++] = 1;
                // The pushed 1 is consumed right away, so the net effect is that the top shifts
                // left by one bit.
                ints[--isp - 1] = ints[isp-1] << ints[isp];
                return 0;
            case 23:
                ints[--isp - 1] += ints[isp];
                ints[isp++] = ints[isp-2];
                return 0;
            case 24:
                flg = ints[iarg++];
                return 0;
            case 25:
                ints[isp++] = 128;
                // isp-2 is taken after the push, so it names the old top, and the top becomes top
                // % 128; Java keeps the dividend's sign, so 300 gives 44 and -5 gives -5.
                ints[isp - 2] = ints[isp-2] % ints[--isp];
                return 0;
            case 26:
                ints[isp++] = 2;
                return 0;
            case 27:
                flg = ints[--isp] == 0 ? 1 : 0;
                return 0;
            case 28:
                ints[--isp - 1] = ints[isp-1] % ints[isp];
                return 0;
            case 29:
                ints[isp++] = 81;
                ints[--isp - 1] += ints[isp];
                ints[isp++] = ints[isp-2];
                return 0;
            case 30:
                ints[isp++] = 128;
                return 0;
            case 31:
                flg = ints[--isp] != 0 ? 1 : 0;
                return 0;
            case 32:
                ints[isp++] = 1;
                return 0;
            case 33:
                ints[isp++] = 2;
                // The remainder top % 2 goes into the top slot, and the object pop then removes
                // that same slot, so the stack ends one slot lower than it started.
                ints[isp-2] %= ints[--isp];
                objs[--isp] = null;
                return 0;
            case 34:
                ints[isp++] = 107;
                return 0;
            case 35:
                /* dup2 */
                isp += 2;
                ints[isp - 1] = ints[isp-3];
                ints[isp - 2] = ints[isp-4];
                return 0;
            case 36:
                ints[--isp - 1] |= ints[isp];
                return 0;
            case 37:
                ints[--isp - 1] = ints[isp-1] << ints[isp];
                // After the shift, dup_x2 and the pop turn [p, q, r] into [r, p, q], a rotation of
                // the top three slots.
                ints[isp++] = ints[isp-2];
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                objs[--isp] = null;
                return 0;
            case 38:
                ints[--isp - 1] ^= ints[isp];
                return 0;
            case 39:
                ints[--isp - 1] -= ints[isp];
                ints[isp++] = ints[isp-2];
                return 0;
            case 40:
                ints[isp++] = 2;
                ints[isp-2] %= ints[--isp];
                return 0;
            case 41:
                ints[isp++] = 76;
                return 0;
            case 42:
                ints[isp++] = 0;
                return 0;
            case 43:
                // Clears the object slots from the top down to 0 but leaves their ints, then
                // restarts the stack with arg as its only entry.
                for (int i = isp - 1; i >= 0; i--) {
                    objs[i] = null;
                }
                isp = 0;
                objs[isp++] = arg;
                return 0;
            case 44:
                // For example, [x] becomes [x, 91], and dup2 then makes it [x, 91, x, 91].
                ints[isp++] = 91;
                /* dup2 */
                isp += 2;
                ints[isp - 1] = ints[isp-3];
                ints[isp - 2] = ints[isp-4];
                return 0;
            case 45:
                /* dup_x2 */
                ints[isp++] = ints[isp-2];
                ints[isp - 2] = ints[isp-3];
                ints[isp - 3] = ints[isp-4];
                ints[isp - 4] = ints[isp-1];
                return 0;
            case 46:
                objs[--isp] = null;
                ints[--isp - 1] |= ints[isp];
                return 0;
            case 47:
                // Since 2 % 2 is 0, the net effect is a single pushed 0.
                ints[isp++] = 2;
                ints[isp++] = 2;
                ints[isp-2] %= ints[--isp];
                return 0;
            case 48:
                ints[isp++] = 11;
                return 0;
            case 49:
                ints[--isp - 1] += ints[isp];
                return 0;
            case 50:
                // For example, [x] becomes [x, x % 128], with the original value kept below its
                // remainder.
                ints[isp++] = ints[isp-2]; /* dup */
                ints[isp++] = 128;
                ints[isp - 2] = ints[isp-2] % ints[--isp];
                return 0;
        }

        return ins;
    }
}
