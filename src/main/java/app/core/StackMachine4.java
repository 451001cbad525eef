/*
 * Runs one integer opcode per call against an int stack and an object stack that share the same
 * stackTop index, so each slot holds an int or a reference depending on which opcode wrote it.
 * Indexes 7 to 12 of the same arrays also serve as fixed variables. The constructors fill
 * objectStack[7] and intStack[8], and opcodes read and write objectStack[8], objectStack[9] and
 * intStack[10] to intStack[12]. Callers pass values in through the public fields operand and
 * input, and read outcomes from flag and result. They must set a field before the opcode that
 * reads it and read it right after the opcode that writes it. Each listed opcode returns 0, and an
 * unlisted one is returned unchanged.
 */
package app.core;

/**
 * Small stack machine that executes one opcode at a time on an int stack and an object stack.
 */
public class StackMachine4 {
    /**
     * The stack grows upward from index 0 while indexes 7 to 12 are used as variables. Pushing an
     * eighth entry therefore writes into index 7 and replaces the first of those variables. With
     * 13 slots, a push at index 13 throws ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[13];
    private final long[] longStack = new long[13];
    private final float[] floatStack = new float[13];
    private final double[] doubleStack = new double[13];
    private final Object[] objectStack = new Object[13];

    /**
     * Index of the next free slot in both intStack and objectStack, so the top entry is at
     * stackTop - 1. Pushes and pops change it without bounds checks. Popping an empty stack
     * decrements it to -1 and then throws ArrayIndexOutOfBoundsException, which leaves it at -1.
     */
    private int stackTop;
    /**
     * Only opcode 8 sets this, to the base of a block of entries it removes from the stack.
     * Opcodes 9 and 21 then read that block from the bottom up, one entry per call. It starts at
     * -1, so running 9 or 21 before any opcode 8 indexes -1 and throws.
     */
    private int argPointer;

    /**
     * Condition output. Opcodes 12, 26, 38, 62 and 147 set it to 1 or 0, while opcodes 1 and 9
     * copy an arbitrary int into it.
     */
    public int flag;
    /**
     * Read by opcode 2, which pushes it, and by opcode 8, which uses it as the count of entries to
     * drop.
     */
    public int operand;
    /**
     * Reference output written by opcodes 17 and 21. It keeps its value until one of them runs
     * again.
     */
    public Object result;
    /**
     * Reference pushed by opcode 22, and by opcode 52 after that opcode clears the stack.
     */
    public Object input;
    public long longOperand;
    public float floatOperand;
    public double doubleOperand;
    public long longResult;
    public float floatResult;
    public double doubleResult;

    /**
     * Stores param in variable slot objectStack[7], which opcodes 20, 99 and 155 push. The stack
     * starts empty, and argPointer stays at -1 until opcode 8 runs.
     */
    public StackMachine4(Object param) {
        objectStack[7] = param;
        stackTop = 0;
        argPointer = -1;
    }

    /**
     * Same setup as the one-argument constructor, plus param2 in intStack[8], which opcode 61
     * pushes.
     */
    public StackMachine4(Object param, int param2) {
        objectStack[7] = param;
        intStack[8] = param2;
        stackTop = 0;
        argPointer = -1;
    }

    /**
     * Executes a single opcode; returns 0 when it was handled, otherwise the opcode itself.
     */
    public int executeOpcode(int opcode) {
        // Holds a reference taken off the stack so its slot can be nulled before the value is
        // tested, measured or stored elsewhere.
        Object temp;

        // Binary operations share one pattern: stackTop-- drops the right operand's slot, and the
        // result overwrites the left operand at stackTop - 1, so ..., a, b becomes ..., a op b.
        // Popped int slots keep their old values, and only object slots are nulled.
        switch (opcode) {
            case 1:
                // The pre-decrement runs before the read, so flag receives the former top int.
                flag = intStack[--stackTop];
                return 0;
            case 2:
                intStack[stackTop++] = operand;
                return 0;
            case 3:
                {
                    // Pushes 69 and then copies the top two entries, so ..., x becomes ..., x, 69,
                    // x, 69. For example, 5 gives 5, 69, 5, 69.
                    intStack[stackTop++] = 69;
                    // duplicate the two topmost values
                    int base = stackTop;
                    // Claims two slots at once. After the jump, stackTop - 3 is the old top and
                    // stackTop - 4 the entry below it, so the copies keep their order.
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 4:
                {
                    // ANDs the top two ints and then moves the result under the next two: ..., a,
                    // b, c, d becomes ..., c&d, a, b, c&d.
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    // duplicate the top value and insert it three slots down
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    return 0;
                }
            case 5:
                // Nulls and drops an object slot, then ORs the two ints beneath it: ..., a, b, obj
                // becomes ..., a|b.
                objectStack[--stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            case 6:
                stackTop--;
                // Int addition wraps on overflow, so Integer.MAX_VALUE + 1 gives
                // Integer.MIN_VALUE.
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 7:
                // Duplicates the top int. The index stackTop++ is evaluated first, so stackTop - 2
                // on the right reads the old top.
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 8:
                // Drops operand entries in one step and sets argPointer to the new stackTop. The
                // dropped ints and references stay in place for opcodes 9 and 21 to read. If
                // operand exceeds stackTop, both fields become negative.
                argPointer = stackTop -= operand;
                return 0;
            case 9:
                // Copies the next int of the block marked by opcode 8 into flag and advances
                // argPointer. There is no check against the old top, so the caller must count how
                // many entries remain.
                flag = intStack[argPointer++];
                return 0;
            case 10:
                // Leaves the top int modulo 128. Java's % keeps the dividend's sign, so 300 gives
                // 44 while -5 stays -5.
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 11:
                intStack[stackTop++] = 2;
                return 0;
            case 12:
                stackTop--;
                // Pops the top int and sets flag to 1 when it is nonzero and 0 when it is zero.
                // For example, -3 gives 1.
                flag = (intStack[stackTop] != 0 ? 1 : 0);
                return 0;
            case 13:
                stackTop--;
                // Leaves the remainder of the second entry divided by the top. A zero top throws
                // ArithmeticException after stackTop has already been lowered.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 14:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                return 0;
            case 15:
                // Pops one slot and nulls its reference, so the array stops holding that object.
                objectStack[--stackTop] = null;
                return 0;
            case 16:
                // Does nothing and still reports the opcode as handled with 0.
                return 0;
            case 17:
                // Copies the top reference into result and nulls its slot without moving stackTop,
                // so that slot still counts as a stack entry, now holding null.
                result = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                return 0;
            case 18:
                intStack[stackTop++] = 19;
                return 0;
            case 19:
                // Turns ..., a, b into ..., a+b, a+b, 128. Running opcode 13 next would leave ...,
                // a+b, (a+b)%128.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            case 20:
                // Pushes the constructor's param from variable slot 7.
                objectStack[stackTop++] = objectStack[7];
                return 0;
            case 21:
                // Moves the next reference of the block marked by opcode 8 into result and nulls
                // its slot. argPointer has already advanced, hence the - 1 on the following line.
                result = objectStack[argPointer++];
                objectStack[argPointer - 1] = null;
                return 0;
            case 22:
                objectStack[stackTop++] = input;
                return 0;
            case 23:
                intStack[stackTop++] = 37;
                return 0;
            case 24:
                intStack[stackTop++] = 41;
                return 0;
            case 25:
                // Keeps the top and pushes its remainder by 128: ..., x becomes ..., x, x%128. For
                // example, 200 gives 200, 72.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 26:
                stackTop--;
                // Pops the top int and sets flag to 1 only when it is zero.
                flag = (intStack[stackTop] == 0 ? 1 : 0);
                return 0;
            case 27:
                // Pushes a null reference.
                objectStack[stackTop++] = null;
                return 0;
            case 28:
                intStack[stackTop++] = 0;
                return 0;
            case 29:
                intStack[stackTop++] = 85;
                // Negates the pushed 85 in place and then duplicates it, leaving -85 twice.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 30:
                // Turns ..., x into ..., -x, -1.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = -1;
                return 0;
            case 31:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            case 32:
                // Swaps the top two ints, reusing the opcode parameter as the temporary. The case
                // still returns the constant 0.
                opcode = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = opcode;
                return 0;
            case 33:
                // Drops an object and then subtracts: ..., a, b, obj becomes ..., a-b.
                objectStack[--stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 34:
                // Net effect subtracts 1 from the top int.
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 35:
                // Net effect leaves the top int modulo 2, which is 1, 0 or -1 depending on its
                // sign.
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 36:
                intStack[stackTop++] = 86;
                return 0;
            case 37:
                // Pushes the reference in variable slot objectStack[8], followed by int 0.
                objectStack[stackTop++] = objectStack[8];
                intStack[stackTop++] = 0;
                return 0;
            case 38:
                // The reference is saved in temp before its slot is nulled, so the null test still
                // sees the popped value. flag becomes 1 only when that value is null.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                flag = (temp == null ? 1 : 0);
                return 0;
            case 39:
                // Net effect adds 5 to the top int.
                intStack[stackTop++] = 5;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 40:
                intStack[stackTop++] = 128;
                return 0;
            case 41:
                intStack[stackTop++] = 1;
                return 0;
            case 42:
                // Pops a reference into variable slot objectStack[8]. Opcodes 37, 43, 145 and 159
                // push it back.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[8] = temp;
                return 0;
            case 43:
                objectStack[stackTop++] = objectStack[8];
                return 0;
            case 44:
                // Replaces the top reference with the length of the int array it holds. The slot
                // is nulled first, so a null still throws NullPointerException, and any other type
                // throws ClassCastException, after that clearing.
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = ((int[]) temp).length;
                return 0;
            case 45:
                intStack[stackTop++] = 33;
                return 0;
            case 46:
                intStack[stackTop++] = 88;
                return 0;
            case 47:
                intStack[stackTop++] = 45;
                return 0;
            case 48:
                intStack[stackTop++] = 0;
                return 0;
            case 49:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] / intStack[stackTop];
                objectStack[--stackTop] = null;
                return 0;
            case 50:
                intStack[stackTop++] = 98;
                return 0;
            case 51:
                intStack[stackTop++] = 55;
                return 0;

            case 52:
                // Nulls every object slot from the top down to index 0, then restarts the stack
                // with input as its only entry. Int slots keep their values. Variable slots at 7
                // and above are nulled only when stackTop was past them.
                int k = stackTop - 1;
                while (k >= 0)
                    objectStack[k--] = null;
                stackTop = 0;
                objectStack[stackTop++] = input;
                return 0;
            case 53:
                intStack[stackTop++] = 59;
                return 0;
            case 54:
                intStack[stackTop++] = 25;
                return 0;
            case 55:
                {
                    // Negates the top before the two-slot copy: ..., a, b becomes ..., a, -b, a,
                    // -b.
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 56:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 57:
                stackTop--;
                // ORs the top two ints and pushes 1: ..., a, b becomes ..., a|b, 1.
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            case 58:
                {
                    // Shifts, moves the result under the next two and drops the extra copy: ...,
                    // a, b, c, d becomes ..., c<<d, a, b.
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    // The pop only nulls the duplicate's object slot. Its int value stays in the
                    // array above stackTop.
                    objectStack[--stackTop] = null;
                    return 0;
                }
            case 59:
                // Performs XOR, then subtraction, then duplication: ..., a, b, c becomes a-(b^c)
                // twice. With 10, 6, 3, the XOR gives 5 and the subtraction gives 5, leaving 5, 5.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 60:
                intStack[stackTop++] = 31;
                return 0;
            case 61:
                // Pushes the param2 given to the two-argument constructor. With the one-argument
                // constructor the slot holds 0 unless the stack has grown into index 8.
                intStack[stackTop++] = intStack[8];
                return 0;
            case 62:
                // Pops two ints and sets flag to 1 when they are equal.
                stackTop -= 2;
                flag = (intStack[stackTop] == intStack[stackTop + 1] ? 1 : 0);
                return 0;
            case 63:
                intStack[stackTop++] = 67;
                return 0;
            case 64:
                {
                    // Copies the top two and ANDs the copies: ..., a, b becomes ..., a, b, a&b.
                    // For example, 12 and 10 give 12, 10, 8.
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            case 65:
                {
                    // Rotates the top three ints. The copy-and-insert moves the top under the next
                    // two, and the pop removes the extra copy, so ..., a, b, c becomes ..., c, a,
                    // b.
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    objectStack[--stackTop] = null;
                    return 0;
                }
            case 66:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            case 67:
                intStack[stackTop++] = 49;
                return 0;
            case 68:
                intStack[stackTop++] = 113;
                // Net effect pushes -113.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 69:
                // Turns ..., x into ..., x, -x, -1.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = -1;
                return 0;
            case 70:
                // Performs XOR, swap and drop: ..., a, b, c becomes ..., b^c. With 9, 6, 3, the
                // XOR gives 9, 5, the swap gives 5, 9, and the drop leaves 5.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                opcode = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = opcode;
                objectStack[--stackTop] = null;
                return 0;
            case 71:
                // Turns ..., a, b into ..., a-b-1. For example, 10 and 4 give 5.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 72:
                // Adds 55 to the top int and duplicates it, so 5 becomes 60, 60.
                intStack[stackTop++] = 55;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 73:
                intStack[stackTop++] = 3;
                return 0;
            case 74:
                intStack[stackTop++] = 0;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] / intStack[stackTop];
                objectStack[--stackTop] = null;
                return 0;
            case 75:
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = ((int[]) temp).length;
                objectStack[--stackTop] = null;
                return 0;
            case 76:
                {
                    // Pushes -13 and copies the top two: ..., x becomes ..., x, -13, x, -13.
                    intStack[stackTop++] = 13;
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 77:
                // Turns ..., a, b into ..., a|-b, 1. For example, 1 and 2 give -1, 1, because -2
                // already has every bit but the lowest set.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            case 78:
                {
                    // Turns ..., a, b, c, d into ..., c<<d, a, b, c<<d. The shift uses only the
                    // low five bits of d.
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    return 0;
                }
            case 79:
                // Turns ..., a, b into ..., a-b, a-b, 128.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            case 80:
                intStack[stackTop++] = 32;
                return 0;
            case 81:
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                objectStack[--stackTop] = null;
                return 0;
            case 82:
                intStack[stackTop++] = 100;
                return 0;
            case 83:
                {
                    intStack[stackTop++] = 61;
                    // Pushes 61, copies the top two and ANDs the copies: ..., x becomes ..., x,
                    // 61, x&61. For example, 6 gives 6, 61, 4.
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            case 84:
                {
                    // Copies the top under the next two: ..., a, b, c becomes ..., c, a, b, c.
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    return 0;
                }
            case 85:
                // Drops an object, ORs and then adds: ..., a, b, c, obj becomes ..., a+(b|c).
                objectStack[--stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 86:
                intStack[stackTop++] = -1;
                return 0;
            case 87:
                // Turns ..., a, b, obj into ..., a-b, 1.
                objectStack[--stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            case 88:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 89:
                intStack[stackTop++] = 10;
                return 0;
            case 90:
                intStack[stackTop++] = 64;
                return 0;
            case 91:
                intStack[stackTop++] = 11;
                // Net effect pushes -11.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 92:
                {
                    // Copies the top two ints: ..., a, b becomes ..., a, b, a, b. base is the old
                    // stackTop, so after the jump stackTop - 3 and stackTop - 4 name the old top
                    // and the entry below it.
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 93:
                {
                    // Negates the top, XORs it into the entry below and copies the result under
                    // the next two: ..., a, b, c, d becomes ..., c^-d, a, b, c^-d.
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    return 0;
                }
            case 94:
                objectStack[--stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 95:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            case 96:
                // Turns ..., a, b, c into a+(b<<c) twice. For example, 1, 3, 2 give 13, 13.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 97:
                // Pops a reference into variable slot objectStack[9], which opcodes 98, 99 and 109
                // push back.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[9] = temp;
                return 0;
            case 98:
                objectStack[stackTop++] = objectStack[9];
                return 0;
            case 99:
                // Pushes slot 9 and then slot 7, so the constructor's param ends on top.
                objectStack[stackTop++] = objectStack[9];
                objectStack[stackTop++] = objectStack[7];
                return 0;
            case 100:
                // Turns ..., x into ..., x, 119, 119, -1.
                intStack[stackTop++] = 119;
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                return 0;
            case 101:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                opcode = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = opcode;
                return 0;
            case 102:
                // Turns ..., x into ..., x, x, 128.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            case 103:
                intStack[stackTop++] = 16;
                return 0;
            case 104:
                intStack[stackTop++] = 79;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 105:
                intStack[stackTop++] = 15;
                return 0;
            case 106:
                intStack[stackTop++] = 46;
                return 0;
            case 107:
                intStack[stackTop++] = 26;
                return 0;
            case 108:
                // Net effect pushes 0, since 2 % 2 is 0.
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 109:
                // Stores the top reference in slot 9 and pushes it back, so the stack ends as it
                // began while slot 9 gains a copy.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[9] = temp;
                objectStack[stackTop++] = objectStack[9];
                return 0;
            case 110:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                objectStack[--stackTop] = null;
                return 0;
            case 111:
                intStack[stackTop++] = 94;
                return 0;
            case 112:
                stackTop--;
                // Integer division truncates toward zero, so -7 / 2 gives -3. A zero divisor
                // throws ArithmeticException, and Integer.MIN_VALUE / -1 wraps to
                // Integer.MIN_VALUE.
                intStack[stackTop - 1] = intStack[stackTop - 1] / intStack[stackTop];
                return 0;
            case 113:
                intStack[stackTop++] = 72;
                return 0;
            case 114:
                intStack[stackTop++] = 65;
                return 0;
            case 115:
                // Net effect pushes -15 twice.
                intStack[stackTop++] = 15;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 116:
                // Turns ..., a, b into ..., a-b, a-b.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 117:
                {
                    // Pushes 43, copies the top two and ANDs the copies: ..., x becomes ..., x,
                    // 43, x&43.
                    intStack[stackTop++] = 43;
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            case 118:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 119:
                objectStack[stackTop++] = null;
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = ((int[]) temp).length;
                objectStack[--stackTop] = null;
                return 0;
            case 120:
                intStack[stackTop++] = 5;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                objectStack[--stackTop] = null;
                return 0;
            case 121:
                // Turns ..., x into ..., x, 59, 59, -1.
                intStack[stackTop++] = 59;
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                return 0;
            case 122:
                intStack[stackTop++] = 81;
                return 0;
            case 123:
                {
                    // Pushes -3 and copies the top two: ..., x becomes ..., x, -3, x, -3.
                    intStack[stackTop++] = 3;
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 124:
                // Java uses only the low five bits of the shift count, so a count of 33 shifts by
                // 1.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            case 125:
                intStack[stackTop++] = 7;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 126:
                {
                    // Turns ..., a, b into ..., a, b, a&-b. For example, 6 and 4 give 6, 4, 4.
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                    return 0;
                }
            case 127:
                // Turns ..., a, b, c into a+(b|c) twice.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            case 128:
                {
                    // Pushes 111 and copies the top two: ..., x becomes ..., x, 111, x, 111.
                    intStack[stackTop++] = 111;
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 129:
                {
                    // XORs, moves the result under the next two and drops the extra copy: ..., a,
                    // b, c, d becomes ..., c^d, a, b.
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    objectStack[--stackTop] = null;
                    return 0;
                }
            case 130:
                // Adds twice the top to the entry below: ..., a, b becomes ..., a+(b<<1). For
                // example, 3 and 4 give 11.
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 131:
                {
                    // Pushes -121 and copies the top two.
                    intStack[stackTop++] = 121;
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    return 0;
                }
            case 132:
                // Net effect doubles the top int with a left shift, wrapping on overflow.
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            case 133:
                {
                    // Rotates the top three as opcode 65 does, then negates the new top: ..., a,
                    // b, c becomes ..., c, a, -b.
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    objectStack[--stackTop] = null;
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    return 0;
                }
            case 134:
                intStack[stackTop++] = 7;
                return 0;
            case 135:
                {
                    // Turns ..., a, b into ..., a, -b, a, b. The first negation is copied along
                    // with a, and the second reverses it on the copy.
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    return 0;
                }
            case 136:
                {
                    // Doubles the top and copies it under the next two: ..., a, b, c becomes ...,
                    // 2c, a, b, 2c.
                    intStack[stackTop++] = 1;
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    return 0;
                }
            case 137:
                intStack[stackTop++] = 22;
                return 0;
            case 138:
                intStack[stackTop++] = 5;
                return 0;
            case 139:
                // Increments int variable slot 11 in place without touching the stack.
                intStack[11]++;
                return 0;
            case 140:
                // Duplicates the top reference, then pushes int 0 and the value of int slot 12:
                // ..., r becomes ..., r, r, 0, v, where v is that value.
                objectStack[stackTop++] = objectStack[stackTop - 2];
                intStack[stackTop++] = 0;
                intStack[stackTop++] = intStack[12];
                return 0;
            case 141:
                // Pops three entries: an array reference, an int index and a reference value, from
                // bottom to top. It stores the value into the array. stackTop is already lowered
                // and both references nulled if the cast throws ClassCastException, the index
                // throws ArrayIndexOutOfBoundsException, or the element type throws
                // ArrayStoreException.
                stackTop -= 3;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                Object[] temp2 = (Object[]) temp;
                int i = intStack[stackTop + 1];
                Object temp3 = objectStack[stackTop + 2];
                objectStack[stackTop + 2] = null;
                temp2[i] = temp3;
                return 0;
            case 142:
                intStack[stackTop++] = 13;
                return 0;
            case 143:
                {
                    // Turns ..., a, b into ..., a, b, a|b, 1.
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                    intStack[stackTop++] = 1;
                    return 0;
                }
            case 144:
                // Turns ..., a, b, c into ..., a-(b^c).
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            case 145:
                // Moves the top reference into slot 9 and replaces it on the stack with the
                // reference from slot 8.
                stackTop--;
                temp = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[9] = temp;
                objectStack[stackTop++] = objectStack[8];
                return 0;
            case 146:
                intStack[stackTop++] = intStack[11];
                return 0;
            case 147:
                // Pops two ints and sets flag to 1 when the lower one is less than the former top.
                // For example, 3 then 5 gives 1.
                stackTop -= 2;
                flag = (intStack[stackTop] < intStack[stackTop + 1] ? 1 : 0);
                return 0;
            case 148:
                intStack[stackTop++] = intStack[10];
                return 0;
            case 149:
                intStack[stackTop++] = 35;
                return 0;
            case 150:
                {
                    stackTop--;
                    intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                    int value = intStack[stackTop++] = intStack[stackTop - 2];
                    intStack[stackTop - 2] = intStack[stackTop - 3];
                    intStack[stackTop - 3] = intStack[stackTop - 4];
                    intStack[stackTop - 4] = value;
                    return 0;
                }
            case 151:
                // Turns ..., a, b, obj into ..., a&b, 1.
                objectStack[--stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            case 152:
                // Turns ..., a, b, c into ..., a+(b<<c).
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 153:
                // Duplicates the top reference and pushes int 0.
                objectStack[stackTop++] = objectStack[stackTop - 2];
                intStack[stackTop++] = 0;
                return 0;
            case 154:
                intStack[stackTop++] = intStack[12];
                return 0;
            case 155:
                // Net effect pushes the constructor's param and also copies it into slot 9.
                objectStack[stackTop++] = objectStack[7];
                objectStack[9] = objectStack[--stackTop];
                objectStack[stackTop++] = objectStack[9];
                return 0;
            case 156:
                // Replaces the top reference with the length of the byte array it holds. A null or
                // any other type throws after the slot has been nulled.
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = ((byte[]) temp).length;
                return 0;
            case 157:
                // Pops the top int into variable slot 10, which opcode 148 pushes back.
                intStack[10] = intStack[stackTop - 1];
                stackTop--;
                return 0;
            case 158:
                // Pops the top int into variable slot 11, which opcode 146 pushes and opcode 139
                // increments.
                intStack[11] = intStack[stackTop - 1];
                stackTop--;
                return 0;
            case 159:
                // Loads arr[i] from ..., arr, i into variable slot 12 and then pushes slot 8's
                // reference. Bytes are sign-extended, so a stored byte of 0xFF becomes -1.
                stackTop--;
                temp = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = ((byte[]) temp)[intStack[stackTop]];
                // Pops the loaded byte straight into slot 12. Two pops and one push leave the
                // stack one entry shorter than before.
                stackTop--;
                intStack[12] = intStack[stackTop];
                objectStack[stackTop++] = objectStack[8];
                return 0;
            case 160:
                intStack[stackTop++] = 27;
                // Net effect pushes -27.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 161:
                // Net effect pushes -51.
                intStack[stackTop++] = 51;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            case 162:
                {
                    // Turns ..., a, b into ..., a, b, a, -b.
                    int base = stackTop;
                    stackTop = base + 2;
                    intStack[stackTop - 1] = intStack[stackTop - 3];
                    intStack[base] = intStack[stackTop - 4];
                    intStack[stackTop - 1] = -intStack[stackTop - 1];
                    return 0;
                }
            case 163:
                // Turns ..., a, b into ..., a&-b, 1.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            default:
                // Unknown opcodes leave all state untouched and come back as the return value.
                // Opcode 0 has no case, so it falls here and returns 0, the same as a handled
                // opcode.
                return opcode;
        }
    }
}
