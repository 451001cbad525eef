/*
 * Runs a small stack machine one opcode at a time over parallel int, long, float, double and
 * Object arrays of 13 slots, all indexed by one shared stackTop. The low indices serve as the
 * operand stack, while objectStack slots 4 to 11 and intStack[12] act as fixed locals, with slots
 * 4 and 5 seeded from the constructor. Public fields carry values in and out: opcodes read context
 * and count, and write their outputs to result and flag. Opcode 4 sets the read pointer that
 * opcodes 5 and 21 then walk forward, so it must run before them.
 */
package app.core;

public class ScriptVm {
    public Object context;
    public Object result;
    public int count;
    public int flag;

    public float floatValue;
    public float floatTemp;
    public double doubleValue;
    public double doubleTemp;
    public long longResult;
    public long longTemp;

    /**
     * Each stack depth has a slot in every typed array, so pushing an int leaves the Object at
     * that depth in place, and the reverse also holds; a push that reaches index 4 lands on the
     * locals.
     */
    private final int[] intStack = new int[13];
    private final long[] longStack = new long[13];
    private final float[] floatStack = new float[13];
    private final double[] doubleStack = new double[13];
    private final Object[] objectStack = new Object[13];

    /**
     * Starts at -1, so opcodes 5 and 21 index out of bounds until opcode 4 has set it.
     */
    private int readPointer;
    private int stackTop;

    public ScriptVm(Object firstArg, Object secondArg) {
        this.objectStack[4] = firstArg;
        this.objectStack[5] = secondArg;
        this.stackTop = 0;
        this.readPointer = -1;
    }

    // Executes one opcode of the stack machine; returns 0 when handled, otherwise the opcode itself.
    public int executeOp(int opcode) {
        switch(opcode) {
            case 1:
                objectStack[stackTop++] = this.context;
                return 0;
            case 2:
                return 0;
            case 3:
                objectStack[stackTop++] = this.objectStack[6];
                return 0;
            case 4:
                // Rewinds past the top count entries and points readPointer at the lowest of them,
                // e.g. stackTop 3 with count 2 leaves both at 1, so opcode 5 then reads slots 1
                // and 2 in order.
                stackTop = stackTop - count;
                readPointer = stackTop;
                return 0;
            case 5:
                Object tempObj = this.objectStack[readPointer];
                // Clears each slot as it reads it and advances, so repeated opcode 5 calls consume
                // the block that opcode 4 marked.
                this.objectStack[readPointer++] = null;
                this.result = tempObj;
                return 0;
            case 6:
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[7] = tempObj;
                return 0;
            case 7:
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[9] = tempObj;
                // Stores the top into local 9 without removing it, since the same value is pushed
                // straight back.
                this.objectStack[stackTop++] = this.objectStack[9];
                return 0;
            case 8:
                this.intStack[stackTop++] = 1;
                return 0;
            case 9:
                this.objectStack[stackTop++] = null;
                return 0;
            case 10:
                objectStack[stackTop++] = this.objectStack[4];
                return 0;
            case 11:
                intStack[stackTop++] = this.count;
                return 0;
            case 12:
                stackTop--;
                // Each opcode encodes flag its own way: 12 gives 1 for nonzero, 38 for zero, 68
                // for positive and 63 for unequal, while 34 copies the raw value.
                this.flag = (this.intStack[stackTop] == 0 ? 0 : 1);
                return 0;
            case 13:
                this.intStack[stackTop++] = 2;
                return 0;
            case 14:
                stackTop--;
                // Pops the divisor and replaces the dividend with the remainder, e.g. 7 and 3
                // become 1; a zero divisor throws ArithmeticException, and so does the division in
                // opcode 31.
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] % this.intStack[stackTop];
                return 0;
            case 15:
                stackTop--;
                this.objectStack[stackTop] = null;
                return 0;
            case 16:
                objectStack[stackTop++] = this.objectStack[8];
                return 0;
            case 17:
                tempObj = this.objectStack[stackTop - 1];
                // Unlike opcode 6, this leaves stackTop unchanged, so the emptied slot still
                // counts as part of the stack.
                this.objectStack[stackTop - 1] = null;
                this.result = tempObj;
                return 0;
            case 18:
                intStack[stackTop++] = 13;
                return 0;
            case 19:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 20:
                // Java evaluates the left index and its increment before the right side, so
                // stackTop - 2 names the old top and this line duplicates it; a top of 300 ends as
                // 300 and 300 % 128 = 44.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] %  intStack[stackTop];
                return 0;
            case 21:
                flag = intStack[readPointer++];
                return 0;
            case 22:
                intStack[stackTop++] = 2;
                stackTop--;
                // Reduces the top modulo 2 in place, e.g. 9 becomes 1.
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] % this.intStack[stackTop];
                return 0;
            case 23:
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[8] = tempObj;
                return 0;
            case 24:
                this.objectStack[stackTop++] = this.objectStack[7];
                return 0;
            case 25:
                this.objectStack[stackTop++] = this.objectStack[5];
                return 0;
            case 26:
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[8] = tempObj;
                this.objectStack[stackTop++] = this.objectStack[6];
                return 0;
            case 27:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                stackTop--;
                // Leaves a single 0 on the stack, as 2 % 2; opcode 53 leaves 2 and opcode 69
                // leaves 10 the same way.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 28:
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[6] = tempObj;
                return 0;
            case 29:
                intStack[stackTop++] = 4;
                return 0;
            case 30:
                intStack[stackTop++] = 3;
                return 0;
            case 31:
                stackTop--;
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] / this.intStack[stackTop];
                stackTop--;
                // Computes the quotient and then drops it, clearing the Object slot at that depth;
                // opcodes 32 and 45 do the same with a remainder.
                this.objectStack[stackTop] = null;
                return 0;
            case 32:
                this.intStack[stackTop++] = 2;
                stackTop--;
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] % this.intStack[stackTop];
                stackTop--;
                this.objectStack[stackTop] = null;
                return 0;
            case 33:
                this.intStack[stackTop++] = 64;
                return 0;
            case 34:
                this.flag = this.intStack[--stackTop];
                return 0;
            case 35:
                this.intStack[stackTop++] = 121;
                return 0;
            case 36:
                this.intStack[stackTop++] = this.intStack[stackTop - 2];
                return 0;
            case 37:
                this.intStack[stackTop++] = 128;
                return 0;
            case 38:
                stackTop--;
                this.flag = (this.intStack[stackTop] == 0 ? 1 : 0);
                return 0;
            case 39:
                // Clears Object slots only, so int and other typed entries below the old top keep
                // their values.
                for (int i = stackTop - 1; i >= 0; i--) {
                    this.objectStack[i] = null;
                }
                stackTop = 0;
                this.objectStack[stackTop++] = this.context;
                return 0;
            case 40:
                this.objectStack[stackTop++] = null;
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                // Pushing null and popping it into local 8 simply sets local 8 to null.
                this.objectStack[8] = tempObj;
                return 0;
            case 41:
                intStack[stackTop++] = 512;
                return 0;
            case 42:
                // Allocates a byte array sized by the int on top and moves it into local 10, so
                // opcode 41 followed by 42 yields a 512-byte buffer; a negative size throws
                // NegativeArraySizeException.
                this.objectStack[stackTop - 1] = new byte[this.intStack[stackTop - 1]];
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[10] = tempObj;
                return 0;
            case 43:
                stackTop--;
                tempObj = this.objectStack[stackTop];
                this.objectStack[stackTop] = null;
                this.objectStack[11] = tempObj;
                return 0;
            case 44:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                return 0;
            case 45:
                stackTop--;
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] % this.intStack[stackTop];
                stackTop--;
                this.objectStack[stackTop] = null;
                return 0;
            case 46:
                intStack[stackTop++] = 38;
                return 0;
            case 47:
                intStack[stackTop++] = 85;
                return 0;
            case 48:
                this.objectStack[stackTop++] = this.objectStack[11];
                this.objectStack[stackTop++] = this.objectStack[10];
                this.intStack[stackTop++] = 1;
                return 0;
            case 49:
                this.intStack[stackTop++] = this.intStack[12];
                return 0;
            case 50:
                intStack[stackTop++] = 43;
                stackTop--;
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] + this.intStack[stackTop];
                // Adds 43 to the top and duplicates the sum, so 10 becomes 53, 53.
                intStack[stackTop++] = this.intStack[stackTop - 2];
                return 0;
            case 51:
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] =  intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 52:
                intStack[stackTop++] = 25;
                return 0;
            case 53:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 4;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 54:
                this.objectStack[stackTop++] = this.objectStack[11];
                this.objectStack[stackTop++] = this.objectStack[10];
                this.intStack[stackTop++] = 0;
                return 0;
            case 55:
                intStack[stackTop++] = 77;
                return 0;
            case 56:
                objectStack[stackTop++] = this.objectStack[11];
                return 0;
            case 57:
                intStack[stackTop++] = 109;
                return 0;
            case 58:
                stackTop--;
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] + this.intStack[stackTop];
                // Adds the top two ints, duplicates the sum and pushes 128, ready for a remainder
                // such as opcode 51.
                intStack[stackTop++] = this.intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            case 59:
                intStack[stackTop++] = 54;
                return 0;
            case 60:
                intStack[stackTop++] = this.intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            case 61:
                intStack[stackTop++] = 42;
                return 0;
            case 62:
                intStack[stackTop++] = 57;
                return 0;
            case 63:
                this.stackTop -= 2;
                // Pops both compared ints; flag is 0 when they are equal and 1 otherwise.
                this.flag = (this.intStack[this.stackTop] == this.intStack[this.stackTop + 1] ? 0 : 1);
                return 0;
            case 64:
                intStack[stackTop++] = this.intStack[12];
                intStack[stackTop++] = 512;
                return 0;
            case 65:
                intStack[stackTop++] = 71;
                stackTop--;
                this.intStack[stackTop - 1] = this.intStack[stackTop - 1] + this.intStack[stackTop];
                return 0;
            case 66:
                this.objectStack[stackTop++] = this.objectStack[7];
                this.objectStack[stackTop++] = this.objectStack[10];
                return 0;
            case 67:
                stackTop--;
                // intStack[12] acts as an int local, which opcodes 49 and 64 read back.
                this.intStack[12] = this.intStack[stackTop];
                return 0;
            case 68:
                stackTop--;
                flag = (this.intStack[stackTop] > 0 ? 1 : 0);
                return 0;
            case 69:
                intStack[stackTop++] = 5;
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] * intStack[stackTop];
                return 0;
            case 70:
                objectStack[stackTop++] = this.objectStack[5];
                return 0;
            default:
                // Any other value, including 0, comes back unchanged so the caller can handle it.
                return opcode;
        }
    }
}
