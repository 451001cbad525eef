/*
 * Runs one opcode per call to execute against a ten-slot int stack and a ten-slot object stack
 * that share a single top index, stackTop. Int opcodes push constants, duplicate, rotate and
 * combine the top values. Object opcodes push an input object or move an entry into pendingObject.
 * Several opcodes leave a 0/1 flag or a popped value in compareResult. Opcode 4 drops operand
 * entries and points readIndex at them, so opcodes 5 and 10 can then read that region upward.
 */
package app.core;

/**
 * Small stack interpreter: each opcode passed to {@link #execute(int)} runs one step
 * on the int and object stacks.
 */
public class StackMachine11 {
    /**
     * Both stacks are indexed by stackTop, so pushing past ten entries or popping below zero
     * throws ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[10];
    private final long[] longStack = new long[10];
    private final float[] floatStack = new float[10];
    private final double[] doubleStack = new double[10];
    /**
     * The constructors store their objects in slots 5 and 6, which lie inside the range that
     * pushes use, so pushes or pops that reach those depths overwrite or null them.
     */
    private final Object[] objectStack = new Object[10];
    /**
     * An int push leaves the object slot at this index untouched, while pops such as opcodes 32
     * and 42 null the object slot they vacate.
     */
    private int stackTop;
    /**
     * Starts at -1, so running opcode 5 or 10 before opcode 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private int readIndex;
    /**
     * Opcode 1 pushes this value, and opcode 4 uses it as the number of entries to drop.
     */
    public int operand;
    public Object input;
    /**
     * Opcodes 8, 25 and 41 store 1 or 0 here, and opcodes 5 and 23 store a raw int.
     */
    public int compareResult;
    public long counterLong;
    public double scratchDouble;
    public float scratchFloat;
    public long spareLong;
    public double spareDouble;
    public float spareFloat;
    public Object pendingObject;

    /**
     * The arguments go only into object slots 5 and 6, and the input and pendingObject fields stay
     * null until assigned. Opcode 9 reads slot 5, while opcodes 11 and 48 push the field.
     */
    public StackMachine11(Object input, Object pendingObject) {
        this.objectStack[5] = input;
        this.objectStack[6] = pendingObject;
        this.stackTop = 0;
        this.readIndex = -1;
    }

    /**
     * The three ints go only into int slots 7 to 9, and the fields with the same names keep their
     * defaults.
     */
    public StackMachine11(Object input, Object pendingObject, int operand, int compareResult, int counterLong) {
        this.objectStack[5] = input;
        this.objectStack[6] = pendingObject;
        this.intStack[7] = operand;
        this.intStack[8] = compareResult;
        this.intStack[9] = counterLong;
        this.stackTop = 0;
        this.readIndex = -1;
    }

    /**
     * Each listed case yields 0 and default yields the opcode, so opcode 0 also returns 0. Int
     * arithmetic wraps on overflow.
     */
    public int execute(int opcode) {
        return switch (opcode) {
            case   1: {intStack[stackTop++] = operand; yield 0; }
            // Adds 15 to the top, so 7 becomes 22.
            case   2: {intStack[stackTop++] = 15; stackTop--; intStack[stackTop-1] += intStack[stackTop]; yield 0; }
            // Java evaluates the index stackTop++ before the right side, so stackTop - 2 names the
            // old top. The step duplicates the top and reduces the copy modulo 128: [300] becomes
            // [300, 44], and a copy of -130 gives -2.
            case   3: {intStack[stackTop++] = intStack[stackTop - 2]; intStack[stackTop++] = 128; stackTop--; intStack[stackTop-1] %= intStack[stackTop]; yield 0; }
            // With stackTop 6 and operand 2, both stackTop and readIndex become 4, so two runs of
            // opcode 5 read slots 4 and 5.
            case   4: {readIndex = stackTop -= operand; yield 0; }
            case   5: {compareResult = intStack[readIndex++]; yield 0; }
            case   6: {intStack[stackTop++] = 2; yield 0; }
            case   7: {stackTop--; intStack[stackTop-1] %= intStack[stackTop]; yield 0; }
            // Pops the top and sets compareResult to 1 only when the popped value is 0.
            case   8: {compareResult = intStack[--stackTop] == 0 ? 1 : 0; yield 0; }
            case   9: {
                // Slot 5 still holds the constructor's input unless a push or pop has reached it.
                objectStack[stackTop++] = objectStack[5];
                yield 0;
            }
            case  10: {
                // Clears the slot it read and advances readIndex, leaving stackTop unchanged.
                Object x = objectStack[readIndex++];
                objectStack[readIndex - 1] = null;
                pendingObject = x;
                yield 0;
            }
            case  11: {
                objectStack[stackTop++] = input;
                yield 0;
            }
            case  12: {
                intStack[stackTop++] = 22;
                yield 0;
            }
            case  13: {
                intStack[stackTop++] = 0;
                yield 0;
            }
            case  14: {
                intStack[stackTop++] = 99;
                yield 0;
            }
            case  15: {
                intStack[stackTop++] = 79;
                yield 0;
            }
            case  16: {
                // Negates the top, then appends a copy of the pair with the copy's top negated
                // back, so [3, 5] becomes [3, -5, 3, 5].
                intStack[stackTop-1] = -intStack[stackTop-1];
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[base] = intStack[stackTop-4];
                intStack[stackTop-1] = -intStack[stackTop-1];
                yield 0;
            }
            case  17: {
                stackTop--;
                intStack[stackTop-1] |= intStack[stackTop];
                yield 0;
            }
            case  18: {
                intStack[stackTop++] = 1;
                yield 0;
            }
            case  19: {
                // Shifts the second value left by the popped count. It then copies the top below
                // the next three and pops the copy, so [p, q, r] ends as [r, p, q].
                stackTop--;
                intStack[stackTop-1] <<= intStack[stackTop];
                // Copy the second value to the top and rotate it down below the next three
                int copied = intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = copied;
                stackTop--;
                objectStack[stackTop] = null;
                yield 0;
            }
            case  20: {
                // Turns [a, b, c] into [a - (b ^ -c)]: 10, 6, 2 gives 10 - (6 ^ -2) = 10 - (-8) =
                // 18.
                intStack[stackTop-1] = -intStack[stackTop-1];
                stackTop--;
                intStack[stackTop-1] ^= intStack[stackTop];
                stackTop--;
                intStack[stackTop-1] -= intStack[stackTop];
                yield 0;
            }
            case  21: {
                // Duplicates the top, with the same index evaluation as opcode 3.
                intStack[stackTop++] = intStack[stackTop - 2];
                yield 0;
            }
            case  22: {intStack[stackTop++] = 128; yield 0; }
            case  23: {compareResult = intStack[--stackTop]; yield 0; }
            case  24: {intStack[stackTop++] = 4; yield 0; }
            // Pops two values and sets compareResult to 1 when they are equal.
            case  25: {stackTop -= 2; compareResult = intStack[stackTop] == intStack[stackTop+1] ? 1 : 0; yield 0; }
            case  26: {
                // Moves the top object into pendingObject and clears its slot without lowering
                // stackTop.
                Object top = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                pendingObject = top;
                yield 0;
            }
            case  27: {
                yield 0;
            }
            case  28: {intStack[stackTop++] = 21; yield 0; }
            case  29: {intStack[stackTop-1] = -intStack[stackTop-1]; yield 0; }
            case  30: {intStack[stackTop-1] = -intStack[stackTop-1]; intStack[stackTop++] = -1; yield 0; }
            case  31: {stackTop--; intStack[stackTop-1] ^= intStack[stackTop]; yield 0; }
            case  32: {
                // Swaps the top two and pops, so [a, b] becomes [b].
                int c__ = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = c__;
                stackTop--;
                objectStack[stackTop] = null;
                yield 0;
            }
            case  33: {stackTop--; intStack[stackTop-1] -= intStack[stackTop]; yield 0; }
            case  34: {intStack[stackTop++] = 1; stackTop--; intStack[stackTop-1] -= intStack[stackTop]; yield 0; }
            // Java's % keeps the dividend's sign, so -130 becomes -2.
            case  35: {intStack[stackTop++] = 128; stackTop--; intStack[stackTop-1] %= intStack[stackTop]; yield 0; }
            case  36: {intStack[stackTop++] = 61; yield 0; }
            // Duplicates the top pair, then ANDs the copies, so [6, 3] becomes [6, 3, 2].
            case  37: {int base = stackTop; stackTop = base + 2; intStack[stackTop-1] = intStack[stackTop-3]; intStack[base] = intStack[stackTop-4]; stackTop--; intStack[stackTop-1] &= intStack[stackTop]; yield 0; }
            case  38: {
                // Copies the top below the next three, so [p, q, r] becomes [r, p, q, r]. At least
                // three entries are needed to keep stackTop - 4 in range.
                int copied = intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = copied;
                yield 0;
            }
            case  39: {
                // Pops one entry, then folds the next three: [a, b, c, d] becomes [a + (b | c)],
                // so 1, 4, 2 gives 7.
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop-1] |= intStack[stackTop];
                stackTop--;
                intStack[stackTop-1] += intStack[stackTop];
                yield 0;
            }
            // Reduces the top modulo 2, giving -1 for negative odd values.
            case  40: {intStack[stackTop++] = 2; stackTop--; intStack[stackTop-1] %= intStack[stackTop]; yield 0; }
            case  41: {stackTop--; compareResult = intStack[stackTop] != 0 ? 1 : 0; yield 0; }
            case  42: {
                // Clears only the object slot; the int value below stays in the array.
                objectStack[--stackTop] = null;
                yield 0;
            }
            // The net effect is a push of 12.
            case  43: {intStack[stackTop++] = 3; intStack[stackTop++] = 4; stackTop--; intStack[stackTop-1] *= intStack[stackTop]; yield 0; }
            case  44: {intStack[stackTop++] = 39; yield 0; }
            case  45: {
                // Folds [a, b, c] into [b ^ c], because the swap brings a to the top and the pop
                // drops it. For example, 1, 6, 3 gives 5.
                stackTop--;
                intStack[stackTop-1] ^= intStack[stackTop];
                int c__ = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = c__;
                stackTop--;
                objectStack[stackTop] = null;
                yield 0;
            }
            // Decrements the top, then duplicates it.
            case  46: {intStack[stackTop++] = 1; stackTop--; intStack[stackTop-1] -= intStack[stackTop]; intStack[stackTop++] = intStack[stackTop - 2]; yield 0; }
            case  47: {intStack[stackTop++] = 2; intStack[stackTop++] = 2; yield 0; }
            case  48: {
                // Int values are left in place; only the object slots below stackTop are cleared
                // before the input field becomes the sole entry.
                for (int i = stackTop; --i >= 0; ) {
                    objectStack[i] = null;
                }
                stackTop = 0;
                objectStack[stackTop++] = input;
                yield 0;
            }
            case  49: {intStack[stackTop++] = 113; yield 0; }
            case  50: {
                // Does the same rotation as opcode 38, then pops the copy, so [p, q, r] becomes
                // [r, p, q].
                int copied = intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = copied;
                objectStack[--stackTop] = null;
                yield 0;
            }
            case  51: {
                // Turns [a, b, c] into [a + (b | c)].
                stackTop--;
                intStack[stackTop-1] |= intStack[stackTop];
                stackTop--;
                intStack[stackTop-1] += intStack[stackTop];
                yield 0;
            }
            case  52: {intStack[stackTop++] = 52; yield 0; }
            case  53: {intStack[stackTop++] = 0; stackTop--; intStack[stackTop-1] /= intStack[stackTop]; objectStack[--stackTop] = null; yield 0; }
            // The net effect is a push of 0, since 2 % 2 is 0.
            case  54: {intStack[stackTop++] = 2; intStack[stackTop++] = 2; stackTop--; intStack[stackTop-1] %= intStack[stackTop]; yield 0; }
            case  55: {intStack[stackTop++] = 105; intStack[stackTop-1] = -intStack[stackTop-1]; yield 0; }
            // Duplicates the top, negates the copy and pushes -1, so [4] becomes [4, -4, -1].
            case  56: {intStack[stackTop++] = intStack[stackTop - 2]; intStack[stackTop-1] = -intStack[stackTop-1]; intStack[stackTop++] = -1; yield 0; }
            // Turns [a, b] into [a - b - 1], so 10, 3 gives 6.
            case  57: {stackTop--; intStack[stackTop-1] -= intStack[stackTop]; intStack[stackTop++] = 1; stackTop--; intStack[stackTop-1] -= intStack[stackTop]; yield 0; }
            // Unknown opcodes leave both stacks unchanged.
            default: yield opcode;
        };
    }
}
