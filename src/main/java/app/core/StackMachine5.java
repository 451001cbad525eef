/*
 * Interprets one opcode per execute call over parallel typed arrays that share a single stack
 * pointer, so an int and an object pushed at the same depth sit at the same index in their own
 * arrays. Operands come from the int stack, the public intOperand field, or the constructor
 * arguments parked in objectStack[5] and intStack[6]. Results leave through accumulator, result,
 * or the stack itself. State persists between calls, so a caller runs a program by issuing opcodes
 * in order on one instance, and opcode 11 must come before 12 and 21 because it sets the read
 * pointer they walk forward.
 */
package app.core;

/**
 * Small stack machine: each opcode runs a fixed sequence of stack operations
 * and returns 0; an unknown opcode is returned unchanged.
 */
public class StackMachine5 {
    public StackMachine5(Object base) {
        // Index 5 of objectStack is reserved for the base object, which opcodes 20 and 72 push
        // back onto the stack.
        objectStack[5] = base;
        stackPointer = 0;
        // A read pointer of -1 means not yet set; opcode 12 or 21 issued before opcode 11 would
        // index -1 and throw ArrayIndexOutOfBoundsException.
        readPointer = -1;
    }

    public StackMachine5(Object base, int input) {
        objectStack[5] = base;
        // Index 6 of intStack holds the input value, which opcodes 60 and 72 push.
        intStack[6] = input;
        stackPointer = 0;
        readPointer = -1;
    }

    public double primaryDouble;
    public double secondaryDouble;
    public long longValue;
    /**
     * Supplies the operand for opcode 3 (push) and opcode 11 (how many slots to drop).
     */
    public int intOperand;
    public float floatValue;
    public Object result;
    /**
     * Pushed by opcode 22 after it empties the stack; the constructors do not set it, since their
     * object goes to objectStack[5].
     */
    public Object baseValue;
    public int accumulator;
    public float floatRegister;
    public long longRegister;

    private final int[] intStack = new int[7];
    private final long[] longStack = new long[7];
    private final float[] floatStack = new float[7];
    private final double[] doubleStack = new double[7];
    private final Object[] objectStack = new Object[7];

    /**
     * Count of occupied slots, shared by all the typed arrays, so popping an object slot also
     * removes the int slot at that index.
     */
    private int stackPointer;
    /**
     * Index of the next slot opcodes 12 and 21 read, advancing by one per read.
     */
    private int readPointer;

    /**
     * Returns 0 after any recognised opcode, so opcode 0 itself, which falls to default, also
     * returns 0 and looks the same to a caller as a success.
     */
    public int execute(int opcode) {
        switch(opcode) {
            case 1 -> accumulator = intStack[stackPointer - 1];
            case 2 -> {}
            case 3 -> intStack[stackPointer++] = intOperand;
            case 4 -> intStack[stackPointer++] = 47;
            case 5 -> {
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                // Java evaluates the array index before the right side, so the post-increment has
                // already happened and stackPointer - 2 is the old top: this duplicates it,
                // turning x into -x, -x and then -x, x.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
            }
            case 6 -> {
                intStack[stackPointer++] = -1;
                // Same index-first order: the pointer drops, then slot sp-1 combines with the
                // popped slot, so XOR with -1 gives the bitwise complement; with b, a the case
                // ends as ~a, b after the swap.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                int temp = intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = temp;
            }
            case 7 -> {
                // Drops one slot through the object array, then subtracts the top from the one
                // below it, e.g. 7, 3 gives 4, and pushes 1.
                objectStack[--stackPointer] = null;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                intStack[stackPointer++] = 1;
            }
            case 8 -> {
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
            }
            case 9 -> intStack[stackPointer++] = 128;
            // Java's % keeps the sign of the dividend, e.g. -7 % 3 is -1; a zero divisor throws
            // ArithmeticException.
            case 10 -> intStack[--stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
            // Discards intOperand slots and marks the first discarded slot as the read start, e.g.
            // with sp 5 and intOperand 2 both become 3, so opcode 12 then reads intStack[3].
            case 11 -> readPointer = stackPointer -= intOperand;
            case 12 -> accumulator = intStack[readPointer++];
            case 13 -> intStack[stackPointer++] = 2;
            // Pops the value and sets accumulator to 1 only when it was zero; opcode 46 is the
            // inverse test.
            case 14 -> accumulator = intStack[--stackPointer] == 0 ? 1 : 0;
            case 15 -> {
                Object obj = objectStack[stackPointer - 1];
                // Leaves stackPointer unchanged, so the slot stays counted but now holds null.
                objectStack[stackPointer - 1] = null;
                result = obj;
            }
            case 16 -> objectStack[--stackPointer] = null;
            case 17 -> intStack[stackPointer++] = 119;
            case 18 -> {
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
            }
            case 19 -> {
                intStack[stackPointer++] = 2;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
            }
            case 20 -> objectStack[stackPointer++] = objectStack[5];
            case 21 -> {
                result = objectStack[readPointer];
                objectStack[readPointer++] = null;
            }
            case 22 -> {
                // Nulls only the occupied object slots, then restarts the stack with baseValue as
                // its only entry.
                for (int i = stackPointer - 1; i >= 0; i--) {
                    objectStack[i] = null;
                }
                stackPointer = 0;
                objectStack[stackPointer++] = baseValue;
            }
            case 23 -> accumulator = intStack[--stackPointer];
            case 24 -> intStack[stackPointer++] = 23;
            case 25 -> {
                intStack[stackPointer++] = 93;
                intStack[stackPointer++] = 0;
            }
            case 26 -> {
                // Integer division truncates toward zero, e.g. -7 / 2 is -3, then one more slot is
                // dropped.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] / intStack[stackPointer];
                objectStack[--stackPointer] = null;
            }
            case 27 -> {
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                intStack[stackPointer++] = intStack[stackPointer - 2];
            }
            case 28 -> {
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                intStack[stackPointer++] = -1;
                // Negating and then complementing yields x - 1, e.g. 5 becomes -5 and then ~(-5) =
                // 4.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
            }
            case 29 -> {
                int temp = intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = temp;
            }
            case 30 -> {
                objectStack[--stackPointer] = null;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
            }
            case 31 -> intStack[stackPointer++] = 1;
            case 32 -> intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
            case 33 -> {
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
            }
            case 34 -> intStack[stackPointer++] = 0;
            case 35 -> intStack[stackPointer++] = 61;
            case 36 -> objectStack[stackPointer++] = null;
            case 37 -> {
                Object obj = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                // The top object must be an int[]; its length replaces the int at the same index,
                // e.g. an array of 4 leaves 4 on top.
                intStack[stackPointer - 1] = ((int[])obj).length;
            }
            case 38 -> intStack[stackPointer++] = 121;
            case 39 -> intStack[--stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
            case 40 -> {
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
            }
            case 41 -> intStack[stackPointer++] = 63;
            case 42 -> {
                // Duplicates the top two ints, a, b becoming a, b, a, b, then ORs the copies,
                // leaving a, b, a|b.
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[stackPointer - 2] = intStack[stackPointer - 4];
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
            }
            // Java masks the shift count to its low 5 bits, so 1 << 33 gives 2.
            case 43 -> intStack[--stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
            case 44 -> {
                // Copies the top value beneath the next two: c, b, a becomes a, c, b, a; the
                // object-slot pop and XOR then leave a, c^b.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                intStack[stackPointer - 3] = intStack[stackPointer - 4];
                intStack[stackPointer - 4] = intStack[stackPointer - 1];
                objectStack[--stackPointer] = null;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
            }
            case 45 -> {
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = 128;
            }
            case 46 -> accumulator = intStack[--stackPointer] != 0 ? 1 : 0;
            case 47 -> intStack[stackPointer++] = 66;
            case 48 -> intStack[stackPointer++] = 80;
            case 49 -> {
                objectStack[stackPointer++] = null;
                Object obj = objectStack[stackPointer - 1];
                objectStack[stackPointer - 1] = null;
                intStack[stackPointer - 1] = ((int[])obj).length;
                objectStack[--stackPointer] = null;
            }
            case 50 -> {
                // Computes 2 % 2, so the net effect is one pushed 0.
                intStack[stackPointer++] = 2;
                intStack[stackPointer++] = 2;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
            }
            case 51 -> {
                intStack[stackPointer++] = 67;
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                // After pushing -67 the top pair is duplicated, so x becomes x, -67, x, -67.
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[stackPointer - 2] = intStack[stackPointer - 4];
            }
            case 52 -> {
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
            }
            case 53 -> {
                intStack[stackPointer++] = 1;
                // Shifting left by 1 doubles the top, e.g. 6 becomes 12, before the top is copied
                // beneath the next two as in opcode 44.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                intStack[stackPointer - 3] = intStack[stackPointer - 4];
                intStack[stackPointer - 4] = intStack[stackPointer - 1];
            }
            case 54 -> intStack[stackPointer - 1] = -intStack[stackPointer - 1];
            case 55 -> intStack[--stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
            case 56 -> intStack[stackPointer++] = intStack[stackPointer - 2];
            case 57 -> intStack[stackPointer++] = 48;
            case 58 -> {
                intStack[stackPointer++] = 0;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] / intStack[stackPointer];
            }
            case 59 -> intStack[stackPointer++] = 39;
            case 60 -> intStack[stackPointer++] = intStack[6];
            case 61 -> {
                intStack[stackPointer++] = 83;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
            }
            case 62 -> {
                intStack[stackPointer++] = 128;
                // Reduces the top modulo 128 with the dividend's sign, e.g. 300 gives 44 and -5
                // stays -5.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
            }
            case 63 -> intStack[stackPointer++] = 98;
            case 64 -> {
                intStack[stackPointer++] = 49;
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer++] = -1;
            }
            case 65 -> {
                int temp = intStack[stackPointer - 1];
                intStack[stackPointer - 1] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = temp;
                // After the swap the pop removes the value that was second, keeping the old top.
                objectStack[--stackPointer] = null;
            }
            case 66 -> {
                intStack[stackPointer++] = 1;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
            }
            case 67 -> intStack[stackPointer++] = 93;
            case 68 -> {
                stackPointer += 2;
                intStack[stackPointer - 1] = intStack[stackPointer - 3];
                intStack[stackPointer - 2] = intStack[stackPointer - 4];
            }
            case 69 -> {
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
                intStack[stackPointer++] = 1;
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
            }
            case 70 -> {
                // Copies the top value beneath the next two without further work: c, b, a becomes
                // a, c, b, a.
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                intStack[stackPointer - 3] = intStack[stackPointer - 4];
                intStack[stackPointer - 4] = intStack[stackPointer - 1];
            }
            case 71 -> {
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                // With c, b, a this leaves c - (b ^ a) and then duplicates it.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
            }
            case 72 -> {
                // Pushes two slots, the base object at index sp and the input int at index sp + 1.
                objectStack[stackPointer++] = objectStack[5];
                intStack[stackPointer++] = intStack[6];
            }
            case 73 -> intStack[stackPointer++] = 7;
            case 74 -> {
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
                intStack[stackPointer++] = intStack[stackPointer - 2];
                intStack[stackPointer - 2] = intStack[stackPointer - 3];
                intStack[stackPointer - 3] = intStack[stackPointer - 4];
                intStack[stackPointer - 4] = intStack[stackPointer - 1];
            }
            case 75 -> {
                objectStack[--stackPointer] = null;
                intStack[stackPointer - 1] = -intStack[stackPointer - 1];
                // The first pop discards a slot; the new top is negated and ANDed with the value
                // below it.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
            }
            case 76 -> {
                intStack[stackPointer++] = 1;
                // With b, a this leaves b + (a << 1), e.g. 10, 3 gives 16.
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
                intStack[--stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
            }
            default -> {
                return opcode;
            }
        }
        return 0;
    }
}
