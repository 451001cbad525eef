/*
 * Interprets one opcode per call to execute against five parallel arrays that share a single stack
 * pointer. A slot index therefore picks an int, a long, a float, a double and an object cell
 * together, and each int push or object push uses up a slot. Opcodes push constants, the operand
 * field or saved slots, run int arithmetic and bitwise steps on the top entries, and move values
 * between the stack and the slots above it. Results come back through the result and pendingObject
 * fields. Opcode 1 must run before opcodes 2 or 13, because those read from the position it marks.
 */
package app.core;

/**
 * Small stack machine driven by opcodes. Slots 15 to 21 of the stacks hold the
 * constructor arguments, slots 22 to 24 serve as registers.
 */
public class ExecutionContext {

    public double spareDouble;
    public double scratchDouble;

    public long spareLong;
    public long scratchLong;

    public float spareFloat;
    public float scratchFloat;

    /**
     * Each array has 25 cells indexed by the same stackPointer, and the working stack grows upward
     * from 0. An object push made at depth 15 or more lands on the argument and register slots,
     * and a push at depth 25 throws ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[25];
    private final long[] longStack = new long[25];
    private final float[] floatStack = new float[25];
    private final double[] doubleStack = new double[25];
    private final Object[] objectStack = new Object[25];

    /**
     * Read by opcode 15, which pushes it as an int, and by opcode 1, which lowers the stack
     * pointer by this many slots.
     */
    public int operand;
    /**
     * Pushed as an object by opcode 3, and by opcode 61 after it empties the stack.
     */
    public Object value;

    /**
     * Index of the next free slot, so the top entry is at stackPointer - 1.
     */
    private int stackPointer;
    /**
     * Set only by opcode 1, to the lowered stack pointer. Each read through opcode 2 or 13 then
     * advances it by one, so the slots just removed can be read out in push order.
     */
    private int readPointer;

    /**
     * Receives an object taken from the stack by opcode 2 or 12, and that stack cell is set to
     * null at the same time.
     */
    public Object pendingObject;

    /**
     * Output of opcodes 13 and 14, which copy an int, and of opcodes 37 and 41, which store 1 or 0
     * from a truth test.
     */
    public int result;

    public ExecutionContext(
        Object register15,
        Object register16,
        Object register17,
        int intBase,
        Object register19,
        Object register20,
        Object register21
    ) {
        objectStack[15] = register15;
        objectStack[16] = register16;
        objectStack[17] = register17;
        // The fourth argument is the only one held in the int array, at slot 18, and
        // objectStack[18] stays null.
        intStack[18] = intBase;
        objectStack[19] = register19;
        objectStack[20] = register20;
        objectStack[21] = register21;
        stackPointer = 0;
        // Until opcode 1 runs, a read through opcode 2 or 13 indexes -1 and throws
        // ArrayIndexOutOfBoundsException.
        readPointer = -1;
    }

    /**
     * Returns 0 for each opcode from 1 to 61. Any other value falls through the switch and comes
     * back unchanged, except that 0 also returns 0. Popped object cells are set to null, while
     * popped int cells keep their old value.
     */
    public int execute(int opcode) {
        switch (opcode) {
            case 3:
                objectStack[stackPointer++] = value;
                return 0;
            case 1:
                // Discards operand slots at once. For example, with stackPointer 5 and operand 3,
                // both pointers become 2, and opcodes 2 and 13 then read slots 2, 3 and 4 in turn.
                readPointer = (stackPointer -= operand);
                return 0;
            case 6:
                objectStack[stackPointer++] = objectStack[15];
                return 0;
            case 10:
                objectStack[stackPointer++] = objectStack[16];
                return 0;
            case 17:
                objectStack[stackPointer++] = objectStack[17];
                // The object and the int take two consecutive slots, so this opcode raises the
                // depth by 2.
                intStack[stackPointer++] = intStack[18];
                return 0;
            case 24:
                objectStack[stackPointer++] = objectStack[19];
                objectStack[stackPointer++] = objectStack[20];
                return 0;
            case 25:
                objectStack[stackPointer++] = objectStack[21];
                objectStack[stackPointer++] = objectStack[15];
                return 0;
            case 9:
                objectStack[stackPointer++] = objectStack[24];
                return 0;
            case 19:
                objectStack[stackPointer++] = objectStack[23];
                return 0;
            case 8:
                intStack[stackPointer++] = intStack[22];
                objectStack[stackPointer++] = objectStack[23];
                return 0;
            case 18:
                intStack[stackPointer++] = intStack[22];
                return 0;
            case 7:
                intStack[stackPointer++] = 48;
                return 0;
            case 23:
                intStack[stackPointer++] = 86;
                return 0;
            case 11:
                intStack[stackPointer++] = 3;
                return 0;
            case 32:
                intStack[stackPointer++] = 1;
                return 0;
            case 47:
                intStack[stackPointer++] = 2;
                return 0;
            case 38:
                intStack[stackPointer++] = 2;
                stackPointer--;
                // Java remainder keeps the sign of the dividend, so 7 gives 1 but -7 gives -1.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
                return 0;
            case 26:
                intStack[stackPointer++] = 2;
                intStack[stackPointer++] = 2;
                return 0;
            case 54:
                intStack[stackPointer++] = 65;
                return 0;
            case 40:
                // The index uses the old stackPointer, while the right side is read after the
                // increment. So stackPointer - 2 is the former top, and this duplicates it before
                // 128 is pushed.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
                return 0;
            case 35:
                intStack[stackPointer++] = 128;
                return 0;
            case 46:
                intStack[stackPointer++] = 128;
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
                return 0;
            case 15:
                intStack[stackPointer++] = operand;
                return 0;
            case 16:
                intStack[stackPointer++] = 0;
                return 0;
            case 59:
                intStack[stackPointer++] = 43;
                // Pushes 43, then copies the top two ints above themselves, so ...a becomes ...a,
                // 43, a, 43.
                int temp1 = stackPointer;
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[temp1] = intStack[stackPointer - 4];
                return 0;
            case 39:
                intStack[stackPointer++] = 11;
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
                return 0;
            case 34:
                intStack[stackPointer++] = intStack[stackPointer - 2];
                return 0;
            case 29:
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                return 0;
            case 43:
                intStack[stackPointer++] = 1;
                stackPointer--;
                // Shifts the top left by one and wraps on overflow: 5 becomes 10, and 0x40000000
                // becomes Integer.MIN_VALUE.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
                return 0;
            case 36:
                stackPointer--;
                // Pops the divisor and leaves the remainder in the dividend's slot. A divisor of 0
                // throws ArithmeticException.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
                return 0;
            case 28:
                intStack[stackPointer++] = 55;
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                return 0;
            case 58:
                stackPointer--;
                // Pops the top int into slot 22, which opcodes 8 and 18 push back.
                intStack[22] = intStack[stackPointer];
                return 0;
            case 49:
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                return 0;
            case 48:
                intStack[stackPointer++] = 47;
                return 0;
            case 37:
                stackPointer--;
                // Tests only the popped int: result is 1 for nonzero and 0 for zero, and opcode 41
                // stores the reverse.
                result = (intStack[stackPointer] != 0) ? 1 : 0;
                return 0;
            case 41:
                stackPointer--;
                result = (intStack[stackPointer] == 0) ? 1 : 0;
                return 0;
            case 5:
                stackPointer--;
                Object popped5 = objectStack[stackPointer];
                // Clearing the vacated cell leaves register 24 as the only holder of the object.
                // Opcode 4 does the same for register 23.
                objectStack[stackPointer] = null;
                objectStack[24] = popped5;
                return 0;
            case 4:
                stackPointer--;
                Object popped4 = objectStack[stackPointer];
                objectStack[stackPointer] = null;
                objectStack[23] = popped4;
                return 0;
            case 57:
                stackPointer--;
                // Folds three ints into one and duplicates it. With ...a, b, c the result is a -
                // (b ^ c), so 10, 6, 3 ends as 5, 5.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                return 0;
            case 56:
                stackPointer--;
                // Java uses only the low five bits of the shift count, so a count of 33 shifts by
                // 1.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
                // Copies the shifted value r beneath the two ints below it, then drops the top
                // slot. So ...c, d, a, b becomes ...r, c, d with r = a << b, and the object cell
                // at the old top is cleared.
                int temp2 = intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                intStack[stackPointer - 3] = intStack[stackPointer - 4];
                intStack[stackPointer - 4] = temp2;
                stackPointer--;
                objectStack[stackPointer] = null;
                return 0;
            case 2:
                // Moves the object at the read position into pendingObject, then advances the
                // position. Successive calls walk upward from the slot set by opcode 1.
                int slot = readPointer++;
                pendingObject = objectStack[slot];
                objectStack[slot] = null;
                return 0;
            case 21:
                objectStack[stackPointer++] = null;
                return 0;
            case 52:
                stackPointer--;
                objectStack[stackPointer] = null;
                // Pops an object slot, negates the int now on top and ANDs it into the int below.
                // ...a, b, obj gives a & -b, so 6, 4 yields 4.
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
                return 0;
            case 30:
                intStack[stackPointer++] = -1;
                stackPointer--;
                // XOR with -1 flips every bit, so the top b becomes ~b, which equals -b - 1. That
                // value is then swapped with the int below, so 9, 2 ends as -3, 9.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                int temp3 = intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = temp3;
                return 0;
            case 45:
                stackPointer--;
                objectStack[stackPointer] = null;
                stackPointer--;
                // Drops an object slot, then folds three ints as opcode 57 does, but without the
                // copy: ...a, b, c, obj leaves a - (b ^ c).
                intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                return 0;
            case 60:
                stackPointer--;
                // ANDs the top two ints and doubles the result: 12, 10 gives 8, then 16.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
                intStack[stackPointer++] = 1;
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
                return 0;
            case 61:
                // Nulls every object cell from the top down to slot 0, resets the depth to 0 and
                // pushes value as the only entry. readPointer is left where it was.
                for (int j = stackPointer - 1; j >= 0; j--) {
                    objectStack[j] = null;
                }
                stackPointer = 0;
                objectStack[stackPointer++] = value;
                return 0;
            case 55:
                // Copies the top two ints above themselves and ORs that copy into one value. So
                // ...a, b becomes ...a, b, a | b, and 5, 3 gives 5, 3, 7.
                int temp4 = stackPointer;
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[temp4] = intStack[stackPointer - 4];
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
                return 0;
            case 13:
                // Reads the next int from the window opened by opcode 1 without changing the stack
                // pointer.
                result = intStack[readPointer++];
                return 0;
            case 14:
                stackPointer--;
                result = intStack[stackPointer];
                return 0;
            case 20:
                return 0;
            case 27:
                stackPointer--;
                // Computes the remainder of the top two ints, then drops the slot holding it and
                // clears that object cell, so the depth falls by two.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
                stackPointer--;
                objectStack[stackPointer] = null;
                return 0;
            case 50:
                // Copies the top two ints and negates the upper copy, so ...a, b becomes ...a, b,
                // a, -b.
                int temp5 = stackPointer;
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[temp5] = intStack[stackPointer - 4];
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                return 0;
            case 33:
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                return 0;
            case 42:
                intStack[stackPointer++] = 15;
                // Pushes 15, copies the pair and ORs it, so ...a becomes ...a, 15, a | 15, and 32
                // gives 32, 15, 47.
                int temp6 = stackPointer;
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[temp6] = intStack[stackPointer - 4];
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
                return 0;
            case 22:
                stackPointer--;
                objectStack[stackPointer] = null;
                return 0;
            case 44:
                // Duplicates the top int and moves the copy under the two entries below it. So
                // ...c, b, x becomes ...x, c, b, x, and 1, 2, 3 ends as 3, 1, 2, 3.
                int temp7 = intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                intStack[stackPointer - 3] = intStack[stackPointer - 4];
                intStack[stackPointer - 4] = temp7;
                return 0;
            case 51:
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                return 0;
            case 53:
                stackPointer--;
                intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
                return 0;
            case 12:
                // Unlike opcode 2, this reads the top object without popping: the stack pointer
                // stays put and the cell is left null.
                pendingObject = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                return 0;
            case 31:
                stackPointer--;
                objectStack[stackPointer] = null;
                stackPointer--;
                // Drops an object slot, then subtracts the top int from the one below, so ...a, b,
                // obj leaves a - b.
                intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                return 0;
        }
        // Reached only for opcodes outside 1 to 61.
        return opcode;
    }
}
