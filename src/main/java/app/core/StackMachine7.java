/*
 * Interprets one numbered handler per call to execute, against state shared across calls: parallel
 * int and object arrays indexed by one stackTop, a readIndex cursor, and public argument and
 * result fields. Callers set fields such as frameSize or objectArg before a handler reads them,
 * and read intResult or objectResult after a handler writes them. Int pushes and object pops move
 * the same stackTop, so handlers freely mix the two arrays at neighbouring depths. Handler 0x0A
 * drops a frame and starts readIndex at the new top, after which 0x0B and 0x0E read upward from
 * there.
 */
package app.core;

public class StackMachine7 {
    /**
     * frameSize is read by 0x01 and 0x0A, and objectArg by 0x0F and 0x3C; intResult and
     * objectResult are written by handlers such as 0x0B, 0x28, 0x0E and 0x3A.
     */
    public float floatArg;
    public int frameSize;
    public int intResult;
    public Object objectArg;
    public Object objectResult;
    public long longArg;
    public float floatResult;
    public long longResult;
    public double doubleArg;
    public double doubleResult;

    /**
     * Each array has nine slots and stackTop is never range-checked, so a push past index 8 or a
     * read below index 0 throws ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[9];
    private final long[] longStack = new long[9];
    private final float[] floatStack = new float[9];
    private final double[] doubleStack = new double[9];
    // Slots 6, 7 and 8 double as object registers.
    private final Object[] objectStack = new Object[9];

    /**
     * One depth counter shared by every array, so slot n of the int array and slot n of the object
     * array are the same stack position.
     */
    private int stackTop;
    /**
     * Stays -1 until 0x0A runs, so 0x0B or 0x0E before then indexes -1 and throws.
     */
    private int readIndex;

    public StackMachine7(Object initialObject)
    {
        // Register 6 is read back by 0x16 and 0x3B; because registers share the array with the
        // stack, an object pushed while stackTop is 6 lands in this slot.
        objectStack[6] = initialObject;
        stackTop = 0;
        readIndex = -1;
    }

    // Runs a single handler; returns 0 if it was known, otherwise the handler number itself.
    public int execute(int handler)
    {
        Object[] objects;
        int temp;

        switch (handler)
        {
            case 0x01:
                intStack[stackTop++] = frameSize;
                break;
            // The index stackTop++ is evaluated before the right side, so stackTop - 2 names the
            // old top and the copy duplicates it: [a] becomes [a, 25, 25].
            case 0x02:
                intStack[stackTop++] = 25;
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            case 0x03:
                intStack[stackTop++] = -1;
                break;
            case 0x04:
                // Pops b and leaves a ^ b: [6, 3] becomes [5].
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                break;
            case 0x05:
                temp = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = temp;
                break;
            case 0x06:
                // The top slot is cleared as an object, then the two int slots below it are
                // subtracted: [10, 3, obj] becomes [7].
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                break;
            case 0x07:
                intStack[stackTop++] = 1;
                break;
            case 0x08:
                // Subtracts, duplicates the difference and pushes 128: [9, 4] becomes [5, 5, 128].
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                break;
            case 0x09:
                stackTop--;
                // Java remainder takes the sign of the dividend, so -7 % 128 is -7, and a zero
                // divisor throws ArithmeticException.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 0x0A:
                // Only the counter moves; object slots above the new top keep their references
                // until 0x0E reads them.
                stackTop -= frameSize;
                readIndex = stackTop;
                break;
            case 0x0B:
                // Reads upward from the frame base without changing stackTop.
                intResult = intStack[readIndex++];
                break;
            case 0x0C:
                intStack[stackTop++] = 2;
                break;
            case 0x0D:
                stackTop--;
                intResult = intStack[stackTop] != 0 ? 1 : 0;
                break;
            case 0x0E:
            {
                objects = objectStack;
                // The slot is nulled after being read, so each frame object can be taken once.
                int idx = readIndex++;
                Object result = objects[idx];
                objects[idx] = null;
                objectResult = result;
                break;
            }
            case 0x0F:
                objectStack[stackTop++] = objectArg;
                break;
            case 0x10:
                // Moves the top object into register 7 and clears the stack slot it came from.
                stackTop--;
                objects = objectStack;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objects[7] = value;
                break;
            case 0x11:
                objectStack[stackTop++] = objectStack[7];
                break;
            case 0x12:
                intStack[stackTop++] = 85;
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = -1;
                break;
            case 0x13:
                // XOR then swap: [x, a, b] becomes [a ^ b, x].
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int swap1 = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = swap1;
                break;
            case 0x14:
                // Pushing 1 then subtracting decrements the top, which is then duplicated: [5]
                // becomes [4, 4].
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            case 0x15:
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 0x16:
                objectStack[stackTop++] = objectStack[6];
                break;
            case 0x17:
                intStack[stackTop++] = 0;
                break;
            case 0x18:
                // After pushing -75, the two writes copy the top pair upward: [a] becomes [a, -75,
                // a, -75].
                intStack[stackTop++] = 75;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int swap2 = stackTop;
                stackTop = swap2 + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[swap2] = intStack[stackTop - 4];
                break;
            case 0x19:
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
            case 0x1A:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                break;
            case 0x1B:
            {
                // Duplicates the top, shifts the next two up and puts the copy under them, then
                // pops the copy's slot: [a, b, c] becomes [c, a, b].
                int swap3 = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = swap3;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            }
            case 0x1C:
                // OR then add: [1, 2, 4] becomes [1 + 6] = [7].
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                break;
            case 0x1D:
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                break;
            case 0x1E:
                intStack[stackTop++] = 2;
                stackTop--;
                // For a negative top the remainder is -1, so odd values give 1 or -1.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 0x1F:
                intStack[stackTop++] = 15;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                break;
            case 0x20:
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            case 0x21:
                intStack[stackTop++] = 128;
                break;
            case 0x22:
                stackTop--;
                // Inverse of 0x0D: intResult is 1 only when the popped int is zero.
                intResult = intStack[stackTop] == 0 ? 1 : 0;
                break;
            case 0x23:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null;
                break;
            case 0x24:
                // Peeks the top without popping, unlike 0x28.
                intResult = intStack[stackTop - 1];
                break;
            // Known but does nothing, so it still returns 0.
            case 0x25:
                break;
            case 0x26:
                intStack[stackTop++] = 29;
                break;
            case 0x27:
                intStack[stackTop++] = 77;
                break;
            case 0x28:
                intResult = intStack[--stackTop];
                break;
            case 0x29:
                // Same pair copy as 0x18 with -29: [a] becomes [a, -29, a, -29].
                intStack[stackTop++] = 29;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int swap4 = stackTop;
                stackTop = swap4 + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[swap4] = intStack[stackTop - 4];
                break;
            case 0x2A:
                // Negates the top then ORs: [a, b] becomes [a | -b].
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                break;
            case 0x2B:
                stackTop--;
                // Java int shifts use only the low five bits of the count, so 1 << 33 gives 2.
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                break;
            case 0x2C:
                // [a, b, c] becomes [a - (b ^ c)], then that result is duplicated.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            case 0x2D:
                stackTop--;
                // Register 8 counterpart of 0x10.
                objects = objectStack;
                value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objects[8] = value;
                break;
            case 0x2E:
                stackTop--;
                Object bool = objectStack[stackTop];
                objectStack[stackTop] = null;
                // Tests for null, not for a Boolean value.
                intResult = bool != null ? 1 : 0;
                break;
            case 0x2F:
                objectStack[stackTop++] = objectStack[8];
                break;
            case 0x30:
                // Pushes 115 and copies the top pair: [a] becomes [a, 115, a, 115].
                intStack[stackTop++] = 115;
                int swap5 = stackTop;
                stackTop = swap5 + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[swap5] = intStack[stackTop - 4];
                break;
            case 0x31:
                stackTop--;
                // XOR then place a copy under the next two: [x, y, a, b] becomes [a ^ b, x, y, a ^
                // b].
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int swap6 = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = swap6;
                break;
            case 0x32:
                stackTop--;
                objectStack[stackTop] = null;
                break;
            case 0x33:
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                break;
            case 0x34:
                // Keeps the original below its remainder: [300] becomes [300, 44].
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 0x35:
                intStack[stackTop++] = 27;
                break;
            case 0x36:
                // Copies the top pair and negates the copy of the top: [a, b] becomes [a, b, a,
                // -b].
                int swap7 = stackTop;
                stackTop = swap7 + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[swap7] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                break;
            case 0x37:
                stackTop--;
                // Like 0x31 but the extra copy is popped: [x, y, a, b] becomes [a ^ b, x, y].
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int swap8 = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = swap8;
                stackTop--;
                objectStack[stackTop] = null;
                break;
            case 0x38:
                // [a, b] becomes [a & -b]; with b = 8 that masks a down to a multiple of 8.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                break;
            case 0x39:
                // [a, b, c] becomes [a + (b << c)], then duplicated.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            case 0x3A:
                // Nulls the top slot but leaves stackTop unchanged, so that slot still counts as
                // occupied.
                objectResult = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                break;
            case 0x3B:
                // Because the counter is shared, the object goes to slot s and the int 1 to slot s
                // + 1.
                objectStack[stackTop++] = objectStack[6];
                intStack[stackTop++] = 1;
                break;
            case 0x3C:
                // Clears every object slot below stackTop, including registers 6 to 8 when
                // stackTop is above them; int slots are not cleared.
                for (temp = stackTop - 1; temp >= 0; temp--)
                {
                    objectStack[temp] = null;
                }
                stackTop = 0;
                objectStack[stackTop++] = objectArg;
                break;
            default:
                // Handler 0 also ends here and returns 0, the same value a known handler returns.
                return handler;
        }
        return 0;
    }
}
