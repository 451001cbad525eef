/*
 * Runs a small stack machine one opcode at a time, with int values and object references held in
 * parallel arrays that share one top index. Low indices form the operand stack, and indices 6 to
 * 13 act as locals that some opcodes read or write directly by fixed index. A constructor seeds
 * local 6, or refs 6 and 7. The caller then sets `operand` or `input` as an opcode needs, calls
 * `execute` once per opcode and reads `resultInt` or `resultRef` afterwards. Opcode 10 opens a
 * read window over dropped stack slots, and opcodes 11 and 37 step through that window.
 */
package app.core;

/**
 * Stack machine: each opcode passed to {@link #execute(int)} performs one step
 * on the int and reference stacks; slots 6 and up also hold locals.
 */
public class Interpreter {
    /**
     * Indices 0 to 5 hold the operand stack and indices 6 to 13 hold int locals. A stack deeper
     * than six values writes over local 6 and the locals after it.
     */
    private final int[] intStack = new int[14];
    private final long[] longStack = new long[14];
    private final float[] floatStack = new float[14];
    private final double[] doubleStack = new double[14];
    /**
     * Reference counterpart of `intStack`, indexed the same way. Each pop that clears a reference
     * writes null here, so a popped object is not kept alive by the array.
     */
    private final Object[] refStack = new Object[14];
    /**
     * Index of the next free slot in both `intStack` and `refStack`. A single counter serves both
     * arrays, so a given slot holds an int or a reference depending on which opcode last wrote it.
     */
    private int stackTop;
    /**
     * Stays at -1 until opcode 10 runs. After that it indexes the next dropped slot that opcodes
     * 11 and 37 read, and each read advances it by one.
     */
    private int readPointer;
    /**
     * Pushed onto the reference stack by opcode 59, and by opcode 45 after it empties the stack.
     */
    public Object input;
    /**
     * Receives a popped or peeked int (opcodes 1, 4, 11), or a 0/1 flag from the test opcodes (13,
     * 23, 62, 115, 122, 192, 222).
     */
    public int resultInt;
    public long scratchLong;
    public float scratchFloat;
    public double scratchDouble;
    /**
     * Receives a reference taken from the top of the stack by opcode 2, or from the read window by
     * opcode 37.
     */
    public Object resultRef;
    /**
     * Read by opcode 5 as the value to push and by opcode 10 as the number of slots to drop. It
     * must be set before either opcode runs.
     */
    public int operand;
    public long scratchLong2;
    public float scratchFloat2;
    public double scratchDouble2;

    /**
     * Stores the argument in int local 6, which opcode 35 reads. The stack starts empty, and the
     * -1 read pointer means no argument window is open yet.
     */
    public Interpreter(int value) {
        intStack[6] = value;
        stackTop = 0;
        readPointer = -1;
    }

    /**
     * Stores the argument in reference local 6, which opcode 58 pushes.
     */
    public Interpreter(Object first) {
        refStack[6] = first;
        stackTop = 0;
        readPointer = -1;
    }

    /**
     * Stores both arguments in reference locals 6 and 7, which opcodes 58 and 157 push.
     */
    public Interpreter(Object first, Object second) {
        refStack[6] = first;
        refStack[7] = second;
        stackTop = 0;
        readPointer = -1;
    }

    /** Runs one opcode; returns 0 when handled, otherwise the opcode itself. */
    public int execute(int opcode) {
        // Binary int opcodes pop the top value as the right operand and combine it with the slot
        // below, which is the left operand, leaving the result in that lower slot. Underflow
        // throws ArrayIndexOutOfBoundsException, and a zero divisor in / or % throws
        // ArithmeticException. No opcode catches either exception.
        switch (opcode) {
            // Copies the top int into `resultInt` without popping, so the stack depth stays the
            // same.
            case 1:
                resultInt = intStack[stackTop - 1];
                return 0;
            // Moves the top reference into `resultRef` and nulls that slot. `stackTop` does not
            // change, so the slot still counts as occupied, now holding null.
            case 2:
                {
                    Object returned = refStack[stackTop - 1];
                    refStack[stackTop - 1] = null;
                    resultRef = returned;
                    return 0;
                }
            case 3:
                intStack[stackTop++] = 0;
                return 0;
            // Pops the top int into `resultInt`.
            case 4:
                resultInt = intStack[--stackTop];
                return 0;
            // Pushes whatever the caller last stored in `operand`.
            case 5:
                intStack[stackTop++] = operand;
                return 0;
            case 6:
                intStack[stackTop++] = 69;
                return 0;
            // Adds the top two values, then duplicates the sum. In the duplicate idiom the left
            // index `stackTop++` is evaluated first, so the right side already sees the advanced
            // top, and `stackTop - 2` is the old top. For example, [4, 6] becomes [10, 10].
            case 7:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 8:
                intStack[stackTop++] = 128;
                return 0;
            // Takes the remainder with Java sign rules: the result has the dividend's sign, so
            // [-7, 3] gives -1.
            case 9:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            // Drops `operand` slots and points `readPointer` at the first dropped slot. For
            // example, with stackTop 5 and operand 2, both become 3, and the values at 3 and 4
            // stay in the arrays for opcodes 11 and 37 to read. Without this step, `readPointer`
            // is -1 and those opcodes throw.
            case 10:
                readPointer = stackTop -= operand;
                return 0;
            // Reads the int at `readPointer` into `resultInt` and advances the pointer. `stackTop`
            // is left alone.
            case 11:
                resultInt = intStack[readPointer++];
                return 0;
            case 12:
                intStack[stackTop++] = 2;
                return 0;
            // Pops the top int and sets `resultInt` to 1 if it was nonzero, or 0 if it was zero.
            case 13:
                stackTop--;
                resultInt = intStack[stackTop] != 0 ? 1 : 0;
                return 0;
            // Pushes 2 and takes x % 2 into the slot that is then popped. The net effect is one
            // pop, with that popped slot's reference cleared. For example, [x] becomes [].
            case 14:
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                refStack[stackTop] = null;
                return 0;
            case 15:
                intStack[stackTop++] = 93;
                return 0;
            // Duplicates the top pair, then ORs the copies. The duplicate-pair idiom records the
            // old top `sp`, raises `stackTop` by two, then copies `sp-1` to `sp+1` and `sp-2` to
            // `sp`. For example, [5, 2] becomes [5, 2, 5, 2] and then [5, 2, 7].
            case 16:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                    return 0;
                }
            // Shifts the top left by one, which doubles it with wraparound on overflow. For
            // example, 3 becomes 6.
            case 17:
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            // Copies the top value beneath the two values under it, and needs at least three
            // values. The copy is pushed first, the next two values shift up one slot, and the
            // saved copy is written three below the new top. For example, [c, b, a] becomes [a, c,
            // b, a].
            case 18:
                {
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    return 0;
                }
            // Pops one slot and nulls its reference entry. Because the arrays share the index,
            // this also releases any object left at that index even when the slot held an int.
            case 19:
                stackTop--;
                refStack[stackTop] = null;
                return 0;
            case 20:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            // The deeper slot is the left operand, so [10, 3] becomes 7.
            case 21:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            // Duplicates the top, then pushes 128. For example, [x] becomes [x, x, 128].
            case 22:
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            // Pops the top int and sets `resultInt` to 1 when it was zero, otherwise 0.
            case 23:
                stackTop--;
                resultInt = intStack[stackTop] == 0 ? 1 : 0;
                return 0;
            case 24:
                intStack[stackTop++] = 22;
                return 0;
            // Computes a % b into the lower slot and then pops that slot as well, so both operands
            // leave the stack. A zero divisor still throws before the pop.
            case 25:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                refStack[stackTop] = null;
                return 0;
            case 26:
                intStack[stackTop++] = 1;
                return 0;
            // Pushes 2 twice and takes 2 % 2, so the net effect is a single push of 0.
            case 27:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 28:
                intStack[stackTop++] = 63;
                return 0;
            // Pushes 7 and negates it, so -7 is pushed.
            case 29:
                intStack[stackTop++] = 7;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            // Duplicates the pair, negates the copied top and ANDs, so [a, b] becomes [a, b, a &
            // -b]. For example, [12, 8] gives 12 & -8 = 8.
            case 30:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            // Negates in place with wraparound, so Integer.MIN_VALUE stays Integer.MIN_VALUE.
            case 31:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            // ORs the top two values, adds that to the third value and duplicates the sum. For
            // example, [1, 4, 2] becomes [7, 7].
            case 32:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            // Pushes 128 and takes the remainder. For example, 300 becomes 44, while -5 stays -5
            // because Java % keeps the dividend's sign.
            case 33:
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            // Takes the remainder by 2, so 7 gives 1 and -7 gives -1, not 1.
            case 34:
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            // Pushes int local 6, which the int constructor sets.
            case 35:
                intStack[stackTop++] = intStack[6];
                return 0;
            case 36:
                refStack[stackTop++] = null;
                return 0;
            // Reference counterpart of opcode 11: it takes the reference at `readPointer` into
            // `resultRef`, nulls that slot and advances the pointer.
            case 37:
                {
                    Object[] refArr = refStack;
                    int rp = readPointer;
                    readPointer = rp + 1;
                    Object returned = refArr[rp];
                    refArr[rp] = null;
                    resultRef = returned;
                    return 0;
                }
            case 38:
                intStack[stackTop++] = 25;
                return 0;
            case 39:
                intStack[stackTop++] = 3;
                return 0;
            // Negates the top, duplicates the pair, then negates the new top. For example, [a, b]
            // becomes [a, -b], then [a, -b, a, -b], then [a, -b, a, b].
            case 40:
                {
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    return 0;
                }
            // Negates the top, ANDs it with the value below and pushes 1. For example, [a, b]
            // becomes [a & -b, 1].
            case 41:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            // Shifts left. Java uses only the low five bits of the count, so [1, 33] gives 2.
            case 42:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            case 43:
                intStack[stackTop++] = 95;
                return 0;
            // Pushes 3 and 5, then computes 3 >> 5, which is 0, so the net effect is a single push
            // of 0.
            case 44:
                intStack[stackTop++] = 3;
                intStack[stackTop++] = 5;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] >> intStack[stackTop];
                return 0;
            // Clears reference slots 0 through stackTop-1, resets the top to 0 and pushes `input`
            // as the only value. Int values are not cleared, but they become unreachable once the
            // top resets, and slots at or above the old top keep their contents.
            case 45:
                for (int i = stackTop - 1; i >= 0; i--) {
                    refStack[i] = null;
                }
                stackTop = 0;
                refStack[stackTop++] = input;
                return 0;
            case 46:
                intStack[stackTop++] = 4;
                return 0;
            case 47:
                intStack[stackTop++] = 3;
                return 0;
            // Multiplies with 32-bit wraparound: overflow is silent.
            case 48:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] * intStack[stackTop];
                return 0;
            case 49:
                intStack[stackTop++] = 47;
                return 0;
            // Negates the top, duplicates it and negates the copy, so [a] becomes [-a, a].
            case 50:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 51:
                intStack[stackTop++] = -1;
                return 0;
            // Swaps the top two values, pops the new top and subtracts. For example, [a, b, c]
            // becomes [a, c, b], then [a, c], then [a - c]; the middle value b is discarded.
            case 52:
                {
                    int swap = intStack[stackTop - 1];
                    intStack[stackTop - 1] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = swap;
                    stackTop--;
                    refStack[stackTop] = null;
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                    return 0;
                }
            // Subtracts one and duplicates the result, so [5] becomes [4, 4].
            case 53:
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 54:
                intStack[stackTop++] = 81;
                return 0;
            case 55:
                intStack[stackTop++] = 107;
                return 0;
            // Runs the copy-beneath-two step and then pops, which rotates the top two places down.
            // For example, [c, b, a] becomes [a, c, b].
            case 56:
                {
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    return 0;
                }
            // Subtracts, duplicates the difference and pushes 128. For example, [a, b] becomes
            // [a-b, a-b, 128].
            case 57:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            case 58:
                refStack[stackTop++] = refStack[6];
                return 0;
            // Pushes `input` without resetting the stack, unlike opcode 45.
            case 59:
                refStack[stackTop++] = input;
                return 0;
            case 60:
                intStack[stackTop++] = 52;
                return 0;
            case 61:
                intStack[stackTop++] = 51;
                return 0;
            // Pops a reference, clears its slot and sets `resultInt` to 1 when the reference was
            // non-null.
            case 62:
                {
                    stackTop--;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    resultInt = returned != null ? 1 : 0;
                    return 0;
                }
            case 63:
                intStack[stackTop++] = 98;
                return 0;
            // The duplicate reads the 59 that was just pushed, so the stack gains [59, 59, -1].
            case 64:
                intStack[stackTop++] = 59;
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                return 0;
            // XORs the top two values, swaps the result with the third value and pops. For
            // example, [c, b, a] becomes [c, b^a], then [b^a, c], then [b^a].
            case 65:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int swap = intStack[stackTop - 1];
                    intStack[stackTop - 1] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = swap;
                    stackTop--;
                    refStack[stackTop] = null;
                    return 0;
                }
            // Subtracts one from the top.
            case 66:
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 67:
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 68:
                intStack[stackTop++] = 53;
                return 0;
            // Negates the top, then duplicates it, so [a] becomes [-a, -a].
            case 69:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            // Negates the top, then pushes -1, so [a] becomes [-a, -1].
            case 70:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = -1;
                return 0;
            // XORs the top two values, then swaps, so [c, b, a] becomes [c, b^a] and then [b^a,
            // c].
            case 71:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int swap = intStack[stackTop - 1];
                    intStack[stackTop - 1] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = swap;
                    return 0;
                }
            // Computes a - b - 1, so [10, 3] gives 6.
            case 72:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            // Keeps the original and pushes its remainder by 128, so [x] becomes [x, x % 128],
            // with the sign following x.
            case 73:
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 74:
                intStack[stackTop++] = 86;
                return 0;
            case 75:
                intStack[stackTop++] = 26;
                return 0;
            // Replaces the top reference with the length of that int array. The same index then
            // holds an int. A null throws NullPointerException and a non-int[] object throws
            // ClassCastException.
            case 76:
                {
                    int[] intArr = intStack;
                    int sp = stackTop - 1;
                    Object returned = refStack[stackTop - 1];
                    refStack[stackTop - 1] = null;
                    intArr[sp] = ((int[]) returned).length;
                    return 0;
                }
            case 77:
                intStack[stackTop++] = 117;
                return 0;
            // Duplicates the pair, ORs the copies and pushes 1, so [a, b] becomes [a, b, a|b, 1].
            case 78:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                    intStack[stackTop++] = 1;
                    return 0;
                }
            // Shifts, copies the result beneath two values and pops. With x = b << a, [d, c, b, a]
            // becomes [d, c, x], then [x, d, c, x], then [x, d, c].
            case 79:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    return 0;
                }
            // XORs the top two values, then subtracts the result from the third value, so [a, b,
            // c] becomes [a - (b^c)].
            case 80:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 81:
                intStack[stackTop++] = 54;
                return 0;
            case 82:
                intStack[stackTop++] = 85;
                return 0;
            // Duplicates the top, negates the copy and pushes -1, so [x] becomes [x, -x, -1].
            case 83:
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = -1;
                return 0;
            // Swaps the top two int values. Reference entries are not touched.
            case 84:
                {
                    int swap = intStack[stackTop - 1];
                    intStack[stackTop - 1] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = swap;
                    return 0;
                }
            case 85:
                intStack[stackTop++] = 9;
                return 0;
            // Duplicates the pair and XORs the copies, so [a, b] becomes [a, b, a^b].
            case 86:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    return 0;
                }
            // ANDs the top two values, then pushes 1.
            case 87:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            // Shifts, then adds, so [a, b, c] becomes [a + (b << c)]. For example, [1, 3, 2] gives
            // 13.
            case 88:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 89:
                intStack[stackTop++] = 61;
                return 0;
            case 90:
                intStack[stackTop++] = 71;
                return 0;
            // XOR with -1 flips every bit, so 5 becomes -6.
            case 91:
                intStack[stackTop++] = -1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            case 92:
                intStack[stackTop++] = 33;
                return 0;
            case 93:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                return 0;
            // Pushes 2 and 5, then duplicates the pair, giving [2, 5, 2, 5].
            case 94:
                {
                    intStack[stackTop++] = 2;
                    intStack[stackTop++] = 5;
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            case 95:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            // Copies the top beneath two values, pops, then XORs. For example, [c, b, a] becomes
            // [a, c, b] and then [a, c^b].
            case 96:
                {
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    return 0;
                }
            // Subtracts, then pops the difference, so both operands leave the stack.
            case 97:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                stackTop--;
                refStack[stackTop] = null;
                return 0;
            case 98:
                intStack[stackTop++] = 60;
                return 0;
            case 99:
                intStack[stackTop++] = 66;
                return 0;
            case 100:
                intStack[stackTop++] = 43;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            // Duplicates the top pair alone, so [a, b] becomes [a, b, a, b].
            case 101:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            // Negates the top, then ORs, so [a, b] becomes [a | -b].
            case 102:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            // Copies the top beneath two values, pops, then negates, so [c, b, a] becomes [a, c,
            // -b].
            case 103:
                {
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    return 0;
                }
            // Subtracts, then duplicates the difference.
            case 104:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 105:
                intStack[stackTop++] = 45;
                return 0;
            case 106:
                intStack[stackTop++] = 41;
                return 0;
            // Same effect as opcode 3: it pushes 0.
            case 107:
                intStack[stackTop++] = 0;
                return 0;
            // Divides with truncation toward zero and then pops the quotient, so [-7, 2] computes
            // -3 and discards it. A zero divisor throws first.
            case 108:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] / intStack[stackTop];
                stackTop--;
                refStack[stackTop] = null;
                return 0;
            // ANDs, then copies the result beneath two values. With x = b & a, [d, c, b, a]
            // becomes [x, d, c, x].
            case 109:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    return 0;
                }
            // Pops the top, negates the new top and ORs it into the value below, so [a, b, c]
            // becomes [a | -b].
            case 110:
                stackTop--;
                refStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            // Pushes reference local 10, which opcodes 126, 164 and 184 set.
            case 111:
                refStack[stackTop++] = refStack[10];
                return 0;
            case 112:
                intStack[stackTop++] = 99;
                return 0;
            // Routes the constant 1 through a stack slot into int local 7. The net stack depth
            // does not change.
            case 113:
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[7] = intStack[stackTop];
                return 0;
            case 114:
                intStack[stackTop++] = 15;
                return 0;
            // Pops two values and sets `resultInt` to 1 when they are equal.
            case 115:
                stackTop -= 2;
                resultInt = intStack[stackTop] == intStack[stackTop + 1] ? 1 : 0;
                return 0;
            case 116:
                intStack[stackTop++] = 75;
                return 0;
            // Negates the top, then duplicates the pair, so [a, b] becomes [a, -b, a, -b].
            case 117:
                {
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            // Negates the top, ORs, then pushes 1, so [a, b] becomes [a | -b, 1].
            case 118:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            // XORs, subtracts and duplicates, so [a, b, c] becomes [r, r] with r = a - (b^c).
            case 119:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 120:
                intStack[stackTop++] = 11;
                return 0;
            case 121:
                intStack[stackTop++] = 80;
                return 0;
            // Pops a reference, clears its slot and sets `resultInt` to 1 when it was null.
            case 122:
                {
                    stackTop--;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    resultInt = returned == null ? 1 : 0;
                    return 0;
                }
            // Routes the constant 0 through a stack slot into int local 7.
            case 123:
                intStack[stackTop++] = 0;
                stackTop--;
                intStack[7] = intStack[stackTop];
                return 0;
            // Stores the top reference into local 8 and pushes it back. The depth is unchanged,
            // and local 8 and the stack now refer to the same object.
            case 124:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[8] = returned;
                    refStack[stackTop++] = refStack[8];
                    return 0;
                }
            // Same as opcode 124, but stores into reference local 9.
            case 125:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[9] = returned;
                    refStack[stackTop++] = refStack[9];
                    return 0;
                }
            // Pops the top reference into local 10 without pushing it back.
            case 126:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[10] = returned;
                    return 0;
                }
            case 127:
                intStack[stackTop++] = 103;
                return 0;
            // Duplicates the top, then pushes -1, so [x] becomes [x, x, -1].
            case 128:
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                return 0;
            // Pops and clears the top, then subtracts, so [a, b, c] becomes [a - b].
            case 129:
                stackTop--;
                refStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 130:
                intStack[stackTop++] = 30;
                return 0;
            // Adds 79, then duplicates, so [1] becomes [80, 80].
            case 131:
                intStack[stackTop++] = 79;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 132:
                intStack[stackTop++] = 88;
                return 0;
            case 133:
                intStack[stackTop++] = 79;
                return 0;
            case 134:
                intStack[stackTop++] = 40;
                return 0;
            case 135:
                intStack[stackTop++] = 16;
                return 0;
            // Duplicates the pair, XORs the copies, then copies the result beneath the original
            // pair. With x = a^b, [a, b] becomes [x, a, b, x].
            case 136:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int[] intArr2 = intStack;
                    int top2 = intArr2[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr2[stackTop - 4] = top2;
                    return 0;
                }
            // ANDs, then shifts left by one, so [6, 3] gives 2 << 1 = 4.
            case 137:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            // Adds, duplicates the sum and pushes 128, so [a, b] becomes [s, s, 128].
            case 138:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            // Pops the top int into int local 7.
            case 139:
                stackTop--;
                intStack[7] = intStack[stackTop];
                return 0;
            case 140:
                intStack[stackTop++] = 19;
                return 0;
            // Works like opcode 136 with AND in place of XOR: [a, b] becomes [x, a, b, x] with x =
            // a & b.
            case 141:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    int[] intArr2 = intStack;
                    int top2 = intArr2[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr2[stackTop - 4] = top2;
                    return 0;
                }
            // Pops and clears the top, then ORs, so [a, b, c] becomes [a | b].
            case 142:
                stackTop--;
                refStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            case 143:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            // Pushes 107, duplicates the pair and ORs, so [x] becomes [x, 107, x | 107].
            case 144:
                {
                    intStack[stackTop++] = 107;
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                    return 0;
                }
            // Pops and clears the top, then XORs, so [a, b, c] becomes [a ^ b].
            case 145:
                stackTop--;
                refStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            case 146:
                intStack[stackTop++] = 17;
                return 0;
            case 147:
                intStack[stackTop++] = 91;
                return 0;
            case 148:
                intStack[stackTop++] = 90;
                return 0;
            // Does nothing, but still returns 0, so the caller treats it as handled.
            case 149:
                return 0;
            // Stores the top into int local 11 and pushes it back, so the depth is unchanged.
            case 150:
                stackTop--;
                intStack[11] = intStack[stackTop];
                intStack[stackTop++] = intStack[11];
                return 0;
            case 151:
                intStack[stackTop++] = 111;
                return 0;
            case 152:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    return 0;
                }
            case 153:
                intStack[stackTop++] = 115;
                return 0;
            // XORs, then copies the result beneath two values. With x = b ^ a, [d, c, b, a]
            // becomes [x, d, c, x].
            case 154:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    return 0;
                }
            case 155:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            // Pushes int local 7, which opcodes 113, 123, 139, 181, 201 and 215 affect.
            case 156:
                intStack[stackTop++] = intStack[7];
                return 0;
            // Pushes reference local 7, which only the two-argument constructor sets among the
            // shown code.
            case 157:
                refStack[stackTop++] = refStack[7];
                return 0;
            // Pops the top reference into local 9.
            case 158:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[9] = returned;
                    return 0;
                }
            case 159:
                intStack[stackTop++] = 94;
                return 0;
            case 160:
                intStack[stackTop++] = 77;
                return 0;
            // Pushes reference local 9, then int 0 at the next index. The two values land in
            // different arrays at consecutive slots.
            case 161:
                refStack[stackTop++] = refStack[9];
                intStack[stackTop++] = 0;
                return 0;
            case 162:
                refStack[stackTop++] = refStack[9];
                return 0;
            // Pops and clears a reference, then pushes int local 8 into that same index. The depth
            // is unchanged, but the slot now holds an int.
            case 163:
                stackTop--;
                refStack[stackTop] = null;
                intStack[stackTop++] = intStack[8];
                return 0;
            // Pops a reference into local 10, then pushes reference local 9, so the depth is
            // unchanged.
            case 164:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[10] = returned;
                    refStack[stackTop++] = refStack[9];
                    return 0;
                }
            // Pushes -117 and duplicates it, adding two values.
            case 165:
                intStack[stackTop++] = 117;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 166:
                intStack[stackTop++] = 57;
                return 0;
            // Pops the top reference into local 11. Opcodes 169 and 188 push it back later.
            case 167:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[11] = returned;
                    return 0;
                }
            // Pops the top reference into local 12.
            case 168:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[12] = returned;
                    return 0;
                }
            // Pushes reference locals 12 and 11 in that order, so local 11 ends on top.
            case 169:
                refStack[stackTop++] = refStack[12];
                refStack[stackTop++] = refStack[11];
                return 0;
            case 170:
                intStack[stackTop++] = 32;
                return 0;
            // Routes the constant 1 through a stack slot into int local 8.
            case 171:
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[8] = intStack[stackTop];
                return 0;
            case 172:
                stackTop--;
                intStack[8] = intStack[stackTop];
                return 0;
            case 173:
                intStack[stackTop++] = 13;
                return 0;
            // Adds 51 to the top.
            case 174:
                intStack[stackTop++] = 51;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 175:
                // Pops the top reference into local 13, which opcode 177 pushes.
                intStack[stackTop++] = 68;
                return 0;
            case 176:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[13] = returned;
                    return 0;
                }
            case 177:
                refStack[stackTop++] = refStack[13];
                return 0;
            case 178:
                intStack[stackTop++] = 21;
                return 0;
            case 179:
                {
                    intStack[stackTop++] = 1;
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    return 0;
                }
            case 180:
                {
                    refStack[stackTop++] = null;
                    int[] intArr = intStack;
                    int sp = stackTop - 1;
                    Object returned = refStack[stackTop - 1];
                    refStack[stackTop - 1] = null;
                    intArr[sp] = ((int[]) returned).length;
                    return 0;
                }
            // Pops the top into int local 7, then pushes 9.
            case 181:
                stackTop--;
                intStack[7] = intStack[stackTop];
                intStack[stackTop++] = 9;
                return 0;
            // Pops the top reference into local 8, which opcode 183 pushes.
            case 182:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[8] = returned;
                    return 0;
                }
            case 183:
                refStack[stackTop++] = refStack[8];
                return 0;
            // Pops a reference into local 10, then pushes locals 10 and 9, so the net depth grows
            // by one.
            case 184:
                {
                    stackTop--;
                    Object[] refArr = refStack;
                    Object returned = refStack[stackTop];
                    refStack[stackTop] = null;
                    refArr[10] = returned;
                    refStack[stackTop++] = refStack[10];
                    refStack[stackTop++] = refStack[9];
                    return 0;
                }
            // Duplicates the pair, negates the copied top and XORs, so [a, b] becomes [a, b, a ^
            // -b].
            case 185:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    return 0;
                }
            // Shifts, adds and duplicates, so [a, b, c] becomes [r, r] with r = a + (b << c).
            case 186:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            // Pushes 93, then duplicates the pair, so [x] becomes [x, 93, x, 93].
            case 187:
                {
                    intStack[stackTop++] = 93;
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            case 188:
                refStack[stackTop++] = refStack[11];
                return 0;
            case 189:
                intStack[stackTop++] = 3;
                intStack[stackTop++] = 5;
                return 0;
            // Pushes 64.
            case 190:
                intStack[stackTop++] = 64;
                return 0;
            case 191:
                intStack[stackTop++] = intStack[11];
                return 0;
            // Pops two values and sets `resultInt` to 1 when the deeper value is greater. For
            // example, [5, 3] gives 1 and [3, 5] gives 0.
            case 192:
                stackTop -= 2;
                resultInt = intStack[stackTop] > intStack[stackTop + 1] ? 1 : 0;
                return 0;
            // Pushes 43, then duplicates the pair, so [x] becomes [x, 43, x, 43].
            case 193:
                {
                    intStack[stackTop++] = 43;
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            // Pushes 23, then duplicates the pair, so [x] becomes [x, 23, x, 23].
            case 194:
                {
                    intStack[stackTop++] = 23;
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            // ORs, then shifts left by one, so [4, 1] gives 5 << 1 = 10.
            case 195:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            // Pushes int locals 8 and 11, with local 11 on top.
            case 196:
                intStack[stackTop++] = intStack[8];
                intStack[stackTop++] = intStack[11];
                return 0;
            // Pops and clears the top, negates the next value and XORs it into the one below, so
            // [a, b, c] becomes [a ^ -b].
            case 197:
                stackTop--;
                refStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            // Pops the top into int local 8 and decrements int local 9 in place. Local 9 does not
            // pass through the stack.
            case 198:
                stackTop--;
                intStack[8] = intStack[stackTop];
                intStack[9]--;
                return 0;
            case 199:
                intStack[stackTop++] = 39;
                return 0;
            // Pops and clears the top, subtracts, then pushes 1, so [a, b, c] becomes [a - b, 1].
            case 200:
                stackTop--;
                refStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            // Stores the top into int local 7 and pushes it back, so the depth is unchanged.
            case 201:
                stackTop--;
                intStack[7] = intStack[stackTop];
                intStack[stackTop++] = intStack[7];
                return 0;
            // Performs an unsigned right shift that fills with zeros and then pops the result, so
            // two values leave the stack. For example, -8 >>> 28 gives 15 before being discarded.
            case 202:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] >>> intStack[stackTop];
                stackTop--;
                refStack[stackTop] = null;
                return 0;
            // Adds 77 to int local 11 directly. The stack is not touched.
            case 203:
                intStack[11] += 77;
                return 0;
            // Copies the top beneath two values, pops, then ANDs, so [c, b, a] becomes [a, c & b].
            case 204:
                {
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            // Pushes int local 8, then the constant 10.
            case 205:
                intStack[stackTop++] = intStack[8];
                intStack[stackTop++] = 10;
                return 0;
            // Pushes -9, duplicates the pair and XORs, so [x] becomes [x, -9, x ^ -9].
            case 206:
                {
                    intStack[stackTop++] = -9;
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    return 0;
                }
            // Shifts the top left by one and adds it to the value below, so [a, b] becomes [a + (b
            // << 1)]. For example, [1, 3] gives 7.
            case 207:
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            // Pops the top into int local 11.
            case 208:
                stackTop--;
                intStack[11] = intStack[stackTop];
                return 0;
            // Pushes int local 9, which opcodes 198 and 220 change.
            case 209:
                intStack[stackTop++] = intStack[9];
                return 0;
            // Pops the top into int local 10, which opcodes 205 and 211 push.
            case 210:
                stackTop--;
                intStack[10] = intStack[stackTop];
                return 0;
            case 211:
                intStack[stackTop++] = intStack[10];
                return 0;
            // Pushes int local 11, then 2.
            case 212:
                intStack[stackTop++] = intStack[11];
                intStack[stackTop++] = 2;
                return 0;
            // XORs, copies the result beneath two values and pops. With x = b ^ a, [d, c, b, a]
            // becomes [x, d, c].
            case 213:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int[] intArr = intStack;
                    int top = intArr[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intArr[stackTop - 4] = top;
                    stackTop--;
                    refStack[stackTop] = null;
                    return 0;
                }
            // Subtracts, then pushes 1, so [a, b] becomes [a - b, 1].
            case 214:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            // Pops the top into int local 11, then pushes int local 7.
            case 215:
                stackTop--;
                intStack[11] = intStack[stackTop];
                intStack[stackTop++] = intStack[7];
                return 0;
            // Multiplies the top two values and pops the product into int local 11. For example,
            // [a, b, c] leaves [a] on the stack, and local 11 becomes b * c.
            case 216:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] * intStack[stackTop];
                stackTop--;
                intStack[11] = intStack[stackTop];
                return 0;
            // Routes the constant 0 through a stack slot into int local 8.
            case 217:
                intStack[stackTop++] = 0;
                stackTop--;
                intStack[8] = intStack[stackTop];
                return 0;
            // Pushes -1, then duplicates the pair, so [x] becomes [x, -1, x, -1].
            case 218:
                {
                    intStack[stackTop++] = 1;
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    return 0;
                }
            // Pops and clears the top, ANDs, then pushes 1, so [a, b, c] becomes [a & b, 1].
            case 219:
                stackTop--;
                refStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            // Shifts, adds and pops the result into int local 9, which consumes three values. For
            // example, [1, 1, 3] leaves local 9 at 1 + (1 << 3) = 9.
            case 220:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                stackTop--;
                intStack[9] = intStack[stackTop];
                return 0;
            case 221:
                intStack[stackTop++] = 65;
                return 0;
            // Pops the top and sets `resultInt` to 1 for zero or any positive value.
            case 222:
                stackTop--;
                resultInt = intStack[stackTop] >= 0 ? 1 : 0;
                return 0;
            // Duplicates the pair and ANDs the copies, so [a, b] becomes [a, b, a & b].
            case 223:
                {
                    int[] intArr = intStack;
                    int sp = stackTop;
                    stackTop = sp + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intArr[sp] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            // ORs the top two values, then adds the third, so [a, b, c] becomes [a + (b | c)].
            case 224:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 225:
                intStack[stackTop++] = 109;
                return 0;
            // Adds 95, then duplicates the sum.
            case 226:
                intStack[stackTop++] = 95;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            // Every unlisted opcode comes back unchanged so the caller can dispatch it elsewhere.
            // Opcode 0 is not listed, yet it returns 0 here, which matches the value returned for
            // a handled opcode.
            default:
                return opcode;
        }
    }
}
