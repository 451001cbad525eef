/*
 * Runs a small stack-based instruction set one opcode at a time. A caller sets an operand field,
 * calls execute with an opcode, and reads any result from intValue or objectValue. The int and
 * object arrays share one stackTop index, so each slot has an int cell and an object cell, and
 * several pops also clear the object cell of the dropped slot. Opcode 9 lowers the top by
 * intOperand and points cursor at the first dropped slot, so opcodes 10 and 15 can then read the
 * dropped slots upward. The constructors only preset cells 6 to 10; the stack starts empty and no
 * read window is set.
 */
package app.core;

/**
 * A small stack machine that executes one opcode at a time on int and object stacks.
 */
public class StackVm2 {
    /**
     * Values read by opcodes and results written by them.
     */
    public int    intOperand;
    public long   longOperand;
    public float  floatOperand;
    public double doubleOperand;
    public Object objectOperand;
    public int    intValue;
    public long   longValue;
    public float  floatValue;
    public double doubleValue;
    public Object objectValue;

    /**
     * Small software stacks; cells 6 to 10 are preloaded by the constructors.
     */
    private final int[] intStack         = new int[11];
    private final long[] longStack       = new long[11];
    private final float[] floatStack     = new float[11];
    private final double[] doubleStack   = new double[11];
    private final Object[] objectStack   = new Object[11];

    /**
     * Index of the next free stack cell, and a read pointer set by opcode 9.
     */
    private int stackTop;
    /**
     * Starts at -1, so opcodes 10 and 15 must follow opcode 9. Before that they index cell -1 and
     * throw.
     */
    private int cursor;

    /**
     * @param mem object stored in object cell 6
     * @param pos object stored in object cell 7
     */
    public StackVm2(Object mem, Object pos) {
        objectStack[6] = mem;
        objectStack[7] = pos;
        // Pushes start at cell 0, so after six pushes new slots land on the preset cells and
        // overwrite them.
        stackTop       = 0;
        cursor         = -1;
    }

    public StackVm2(Object mem, Object pos, int pos1, int pos2, int pos3) {
        objectStack[6] = mem;
        objectStack[7] = pos;
        // Unlike the two-argument constructor, this also presets int cells 8 to 10. Object cells 8
        // to 10 stay null.
        intStack[8] = pos1;
        intStack[9] = pos2;
        intStack[10]= pos3;
        stackTop       = 0;
        cursor         = -1;
    }

    /**
     * Executes a single opcode. Returns 0 if it was handled, otherwise the opcode itself.
     */
    public int execute(int op) {
        // Each case works in place on the top cells. A binary op first decrements stackTop, then
        // combines cell stackTop-1 (left) with cell stackTop (right) into stackTop-1. For example,
        // 7 and 3 on top under opcode 51 leave 4.
        switch (op) {
            case 1 : {
                intStack[stackTop++] = intOperand;
                break;
              }
            case 2 : {
                intStack[stackTop++] = 27;
                // Negates the constant just pushed, leaving -27 on top.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                // duplicate the top two ints
                int[] ints = intStack;
                // Grows the stack by two and copies the old top pair into the new cells. With a
                // and -27 on top, the stack ends as a, -27, a, -27.
                int index = stackTop;
                stackTop = index + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                ints[index] = intStack[stackTop - 4];
                break;
              }
            case 3 : {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
              }
            case 4 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                // copy the top int below the next two
                int[] ints = intStack;
                // Java evaluates the array index, including the stackTop++ increment, before the
                // right side. So the right side, at the new stackTop-2, reads the old top and
                // writes a copy of it one cell higher.
                int value = ints[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                // With x, y and the AND result v as the top three, the stack becomes v, x, y, v.
                // The pop that follows drops the extra v, so the AND result ends up under the two
                // values that were beneath it.
                ints[stackTop - 4] = value;
                stackTop--;
                // Clears the object cell of the dropped slot so the array stops holding that
                // reference.
                objectStack[stackTop] = null;
                break;
              }
            case 5 : {
                // Only the right operand is negated, so a and b become a | -b.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                break;
              }
            case 6 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                break;
              }
            case 7 : {
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
              }
            case 8 : {
                intStack[stackTop++] = 128;
                break;
              }
            case 9 : {
                // Drops intOperand slots and sets cursor to the lowest dropped one. For example,
                // with stackTop 5 and intOperand 2, both become 3, and opcode 10 then reads cell
                // 3, then cell 4. The dropped cells are not cleared, so they are still readable.
                cursor         =  stackTop -= intOperand;
                break;
              }
            case 10 : {
                // Reads a dropped cell without changing stackTop, then advances cursor for the
                // next read.
                intValue = intStack[cursor++];
                break;
              }
            case 11 : {
                stackTop--;
                // Java remainder keeps the sign of the dividend, so -7 % 3 is -1. A zero divisor
                // throws ArithmeticException.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
              }
            case 12 : {
                intStack[stackTop++] = 2;
                break;
              }
            case 13 : {
                stackTop--;
                // Pops the value and turns it into a flag: 1 if it was nonzero, 0 if it was zero.
                intValue  = intStack[stackTop] != 0 ? 1 : 0;
                break;
              }
            case 14 : {
                intStack[stackTop++] = 44;
                break;
              }
            case 15 : {
                Object[] objects = objectStack;
                int index = cursor;
                cursor = index + 1;
                Object value = objects[index];
                // Clears the read object cell, so the reference moves to objectValue instead of
                // staying in the array.
                objects[index] = null;
                objectValue = value;
                break;
              }
            case 16 : {
                objectStack[stackTop++] = objectOperand;
                break;
              }
            case 17 : {
                // Pushes whatever object cell 6 holds now: the constructor's mem argument, unless
                // a later push has overwritten it.
                objectStack[stackTop++] = objectStack[6];
                break;
              }
            case 18 : {
                stackTop--;
                objectStack[stackTop] = null;
                break;
              }
            case 19 : {
                // Pops the top int into intValue. The object cell of that slot is left unchanged.
                intValue     = intStack[--stackTop];
                break;
              }
            case 20 : {
                intStack[stackTop++] = 4;
                break;
              }
            case 21 : {
                objectStack[stackTop++] = null;
                int[] ints = intStack;
                int index = stackTop - 1;
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                ints[index] = ((int[]) value).length;
                stackTop--;
                objectStack[stackTop] = null;
                break;
              }
            case 22 : {
                stackTop -= 2;
                // Pops both operands and compares the lower cell with the upper one, giving 1 when
                // they are equal.
                intValue = intStack[stackTop] == intStack[stackTop + 1] ? 1 : 0;
                break;
              }
            case 23 : {
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                break;
              }
            case 24 : {
                intStack[stackTop++] = 3;
                break;
              }
            case 25 : {
                intStack[stackTop++] = 71;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int[] ints = intStack;
                int index = stackTop;
                stackTop = index + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                ints[index] = intStack[stackTop - 4];
                break;
              }
            case 26 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                break;
              }
            case 27 : {
                int[] ints = intStack;
                // Performs the same copy-under-two step as opcode 4 but without the final pop. So
                // x, y, v becomes v, x, y, v and the stack grows by one.
                int value = ints[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                ints[stackTop - 4] = value;
                break;
              }
            case 28 : {
                // a, b become (a & -b), 1. The right operand is negated before the AND, and the
                // constant 1 is pushed afterwards.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                break;
              }
            case 29 : {
                stackTop--;
                // An int shift uses only the low five bits of the count, so a count of 33 shifts
                // by 1. The shifted value is added to the cell below and the sum is duplicated.
                // For example, 10, 3, 2 gives 10 + 12 = 22, leaving 22, 22.
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
              }
            case 30 : {
                intStack[stackTop++] = 128;
                stackTop--;
                // Reduces the top modulo 128 while keeping its sign, so 300 becomes 44 and -5
                // stays -5.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
              }
            case 31 : {
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
              }
            case 32 : {
                intStack[stackTop++] = 107;
                break;
              }
            case 33 : {
                int[] ints = intStack;
                int index = stackTop;
                stackTop = index + 2;
                // With a, b on top, the pair copy gives a, b, a, b. Negating the new top and
                // XORing then leaves a, b, a ^ -b.
                intStack[stackTop - 1] = intStack[stackTop - 3];
                ints[index] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                break;
              }
            case 34 : {
                stackTop--;
                // Drops the top slot first. So with a, b, c on top the result is a & -b, and c is
                // discarded.
                objectStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                break;
              }
            case 35 : {
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                break;
              }
            case 36 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
              }
            case 37 : {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                break;
              }
            case 38 : {
                int $TOS           =  intStack[stackTop - 1];
                // The swap turns a, b, c into a, c, b. Then b is dropped and a - c is left.
                intStack[stackTop -1]  =  intStack[stackTop - 2];
                intStack[stackTop -2]  =  $TOS;
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                break;
              }
            case 39 : {
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                break;
              }
            case 40 : {
                intStack[stackTop++] = 99;
                break;
              }
            case 41 : {
                intStack[stackTop++] = 75;
                break;
              }
            case 42 : {
                stackTop--;
                intValue  = intStack[stackTop] == 0 ? 1 : 0;
                break;
              }
            case 43 : {
                intStack[stackTop++] = 0;
                break;
              }
            case 44 : {
                intStack[stackTop++] = 5;
                intStack[stackTop++] = 3;
                break;
              }
            case 45 : {
                stackTop--;
                // Integer division truncates toward zero, so 7 / 2 is 3 and -7 / 2 is -3. The
                // quotient is popped straight away, so the net effect is to remove two slots. A
                // zero divisor still throws before that pop.
                intStack[stackTop - 1] = intStack[stackTop - 1] / intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null;
                break;
              }
            case 46 : {
                intStack[stackTop++] = 1;
                break;
              }
            case 47 : {
                // Moves the top object into objectValue and nulls its cell but keeps stackTop
                // unchanged, so the slot stays counted.
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                objectValue = value;
                break;
              }
            case 48 : {
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                // 2 % 2 is always 0, so this leaves a single pushed 0.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
              }
            case 49 : {
                intStack[stackTop++] = 87;
                break;
              }
            case 50 : {
                // XOR with -1 flips every bit, so the top becomes ~x (5 becomes -6) before it is
                // swapped with the cell beneath it.
                intStack[stackTop++] = -1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int $TOS           =  intStack[stackTop - 1];
                intStack[stackTop -1]  =  intStack[stackTop - 2];
                intStack[stackTop -2]  =  $TOS;
                break;
              }
            case 51 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                break;
              }
            case 52 : {
                // Copies the top and reduces only the copy, so the original stays below its
                // remainder. For example, 130 becomes 130, 2.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
              }
            case 53 : {
                intStack[stackTop++] = 52;
                break;
              }
            case 54 : {
                intStack[stackTop++] = 85;
                break;
              }
            case 55 : {
                stackTop--;
                // Discards the top slot, then subtracts, so a, b, c leaves a - b.
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                break;
              }
            case 56 : {
                intStack[stackTop++] = 96;
                break;
              }
            case 57 : {
                intStack[stackTop++] = 76;
                break;
              }
            case 58 : {
                intStack[stackTop++] = 5;
                // Pushes 5, then duplicates the top pair, so a, 5 becomes a, 5, a, 5.
                int[] ints = intStack;
                int index = stackTop;
                stackTop = index + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                ints[index] = intStack[stackTop - 4];
                break;
              }
            case 59 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                break;
              }
            case 60 : {
                int[] ints = intStack;
                // Moves the top value under the two beneath it: x, y, v becomes v, x, y, v, and
                // the pop then leaves v, x, y.
                int value = ints[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                ints[stackTop - 4] = value;
                stackTop--;
                objectStack[stackTop] = null;
                break;
              }
            case 61 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                // a, b, c becomes a + (b | c), and that sum is then duplicated.
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
              }
            case 62 : {
                intStack[stackTop++] = 12;
                break;
              }
            case 63 : {
                // Clears object cells from the top slot down to cell 0. This includes cells 6 and
                // 7 only if the stack had grown past them. It then restarts the stack with
                // objectOperand as its only slot, and the int cells are left as they were.
                for (int $TOS = stackTop - 1; $TOS >= 0; $TOS--) {
                    objectStack[$TOS] = null;
                }
                stackTop    = 0;
                objectStack[stackTop++] = objectOperand;
                break;
              }
            case 64 : {
                // Handled with no effect on any state, and still returns 0.
                break;
              }
            case 65 : {
                objectStack[stackTop++] = null;
                int[] ints = intStack;
                int index = stackTop - 1;
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                ints[index] = ((int[]) value).length;
                break;
              }
            case 66 : {
                intStack[stackTop++] = 109;
                break;
              }
            case 67 : {
                // a, b becomes a, -b, a, b: the top is negated, the pair is duplicated, and the
                // new top is negated back.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int[] ints = intStack;
                int index = stackTop;
                stackTop = index + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                ints[index] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
              }
            case 68 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                break;
              }
            case 69 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                break;
              }
            case 70 : {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                // Subtracts, then duplicates the difference, so 9, 4 becomes 5, 5.
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
              }
            case 71 : {
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                // The remainder is dropped right after it is computed, so the net effect is to
                // remove two slots.
                objectStack[stackTop] = null;
                break;
              }
            case 72 : {
                intStack[stackTop++] = 69;
                // Leaves -69 on top.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
              }
            case 73 : {
                int[] ints = intStack;
                int index = stackTop;
                stackTop = index + 2;
                // Duplicates the top pair with the same steps that opcodes 2, 25, 58 and 67 use
                // after their own pushes.
                intStack[stackTop - 1] = intStack[stackTop - 3];
                ints[index] = intStack[stackTop - 4];
                break;
              }
            case 74 : {
                // Same as opcode 28 without the trailing push of 1, so a, b becomes a & -b.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                break;
              }
            default:
            	// An opcode with no case is returned unchanged so the caller can handle it. An
            	// opcode of 0 also returns 0, so it cannot be told apart from a handled one.
            	return op;
        }
    	return 0;
    }
}
