/*
 * Interprets one opcode per call to execute on a nine-slot machine. The int and object arrays
 * share one depth counter, so object and int pushes and pops move the same top. Slots 4 and 5 hold
 * the constructor's two objects, and the five-argument form also fills int slots 6 to 8. Callers
 * set offset or input, call execute, and read value or result afterward. Opcode 2 marks a read
 * start below the top, and opcodes 3 and 16 then walk upward from it.
 */
package app.core;

/**
 * Stack interpreter: each opcode passed to {@link #execute(int)} manipulates the int and
 * object stacks. Returns 0 for a handled opcode, otherwise the opcode itself.
 */
public class StackVm3 {
    /**
     * Set by opcodes 7, 16, 18, 34 and 45.
     */
    public int value;
    public Object input, result;

    /**
     * intTop is the depth of both stacks; readIndex stays -1 until opcode 2 sets it.
     */
    private int intTop, readIndex;
    private final int[] intStack = new int[9];
    private final long[] longStack = new long[9];
    private final float[] floatStack = new float[9];
    private final double[] doubleStack = new double[9];
    /**
     * A push made at depth 4 or 5 overwrites a constructor object, and a push at depth 6 to 8
     * overwrites a constructor int.
     */
    private final Object[] objectStack = new Object[9];

    public float scale;
    public double ratio;
    /**
     * Pushed by opcode 8, and used by opcode 2 as the number of entries to drop.
     */
    public int offset;
    public long deadline;
    public float bias;
    public long startTime;
    public double weight;

public StackVm3(Object first, Object second) {
objectStack[4] = first; objectStack[5] = second;
intTop = 0; readIndex = -1;
}
public StackVm3(Object first, Object second, int firstInt, int secondInt, int thirdInt) {
objectStack[4] = first; objectStack[5] = second;
intStack[6] = firstInt; intStack[7] = secondInt; intStack[8] = thirdInt;
intTop = 0; readIndex = -1;
}

    /**
     * Underflow or overflow throws ArrayIndexOutOfBoundsException instead of returning a code.
     */
    public int execute(int program) {
        switch(program) {
            case 1: intStack[intTop++] = 0; break;
            case 2: readIndex = intTop -= offset; break;
            // Moves the object at readIndex into result, clears its slot and advances to the next
            // slot up.
            case 3: result = objectStack[readIndex]; objectStack[readIndex++] = null; break;
            case 4: objectStack[intTop++] = input; break;
            case 5: objectStack[intTop++] = objectStack[4]; break;
            // Takes the top object into result without lowering the depth.
            case 6: result = objectStack[intTop - 1]; objectStack[intTop - 1] = null; break;
            case 7: value = intStack[--intTop]; break;
            case 8: intStack[intTop++] = offset; break;
            case 9: objectStack[--intTop] = null; break;
            case 10: intStack[intTop++] = 1; break;
            case 11: intStack[intTop++] = 23; break;
            // duplicate the top two ints, then combine
            case 12: intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; intStack[intTop - 2] = intStack[intTop - 2] | intStack[intTop - 1]; intTop--; intStack[intTop++] = 1; break;
            // shift, then copy the top int below the next two
            case 13: intStack[intTop - 2] = intStack[intTop - 2] << intStack[intTop - 1]; intTop--; intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 2] = intStack[intTop - 3]; intStack[intTop - 3] = intStack[intTop - 4]; intStack[intTop - 4] = intStack[intTop - 1]; break;
            // Drops the top and then folds the next three. With [a, b, c, d], this leaves [a - (b
            // ^ c)].
            case 14: objectStack[--intTop] = null; intStack[intTop - 2] = intStack[intTop - 2] ^ intStack[intTop - 1]; intTop--; intStack[intTop - 2] = intStack[intTop - 2] - intStack[intTop - 1]; intTop--; break;
            // Duplicates the top and then pushes 128, so [a] becomes [a, a, 128].
            case 15: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop++] = 128; break;
            case 16: value = intStack[readIndex++]; break;
            case 17: intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            case 18: intTop--; value = intStack[intTop] != 0 ? 1 : 0; break;
            case 19: intStack[intTop++] = 2; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            case 20: intStack[intTop++] = 2; break;
            case 21: objectStack[intTop++] = null; break;
            // The top object must be an int[], or the cast throws ClassCastException; a null
            // throws NullPointerException. The length is written to the int slot, and then the
            // depth drops, so the length ends just above the new top.
            case 22: { Object array = objectStack[intTop - 1]; objectStack[intTop - 1] = null; intStack[intTop - 1] = ((int[]) array).length; } objectStack[--intTop] = null; break;
            case 23: intStack[intTop++] = 47; break;
            // For [a, b], this gives [a, b, a ^ b].
            case 24: intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; intStack[intTop - 2] = intStack[intTop - 2] ^ intStack[intTop - 1]; intTop--; break;
            // Rotates, drops and ANDs, so [a, b, c] becomes [c, a & b].
            case 25: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 2] = intStack[intTop - 3]; intStack[intTop - 3] = intStack[intTop - 4]; intStack[intTop - 4] = intStack[intTop - 1]; objectStack[--intTop] = null; intStack[intTop - 2] = intStack[intTop - 2] & intStack[intTop - 1]; intTop--; break;
            // For [a, b, c], this gives [a + (b << c)] twice.
            case 26: intStack[intTop - 2] = intStack[intTop - 2] << intStack[intTop - 1]; intTop--; intStack[intTop - 2] = intStack[intTop - 2] + intStack[intTop - 1]; intTop--; intStack[intTop++] = intStack[intTop - 2]; break;
            case 27: intStack[intTop++] = 128; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            // Pushes -9 and then duplicates the top pair, so [a] becomes [a, -9, a, -9].
            case 28: intStack[intTop++] = 9; intStack[intTop - 1] = -intStack[intTop - 1]; intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; break;
            case 29: intStack[intTop - 1] = -intStack[intTop - 1]; intStack[intTop - 2] = intStack[intTop - 2] ^ intStack[intTop - 1]; intTop--; break;
            // Rotates [a, b, c] to [c, a, b, c] and then drops the top, leaving [c, a, b].
            case 30: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 2] = intStack[intTop - 3]; intStack[intTop - 3] = intStack[intTop - 4]; intStack[intTop - 4] = intStack[intTop - 1]; objectStack[--intTop] = null; break;
            // For [a, b], this gives [a & -b, 1].
            case 31: intStack[intTop - 1] = -intStack[intTop - 1]; intStack[intTop - 2] = intStack[intTop - 2] & intStack[intTop - 1]; intTop--; intStack[intTop++] = 1; break;
            case 32: intStack[intTop - 2] = intStack[intTop - 2] << intStack[intTop - 1]; intTop--; break;
            case 33: intStack[intTop - 2] = intStack[intTop - 2] + intStack[intTop - 1]; intTop--; intStack[intTop++] = intStack[intTop - 2]; intStack[intTop++] = 128; break;
            // Pops two ints and sets value to 1 only when they are equal.
            case 34: intTop -= 2; value = intStack[intTop] == intStack[intTop + 1] ? 1 : 0; break;
            case 35: break;
            // Clears the object slots below the depth, then restarts at depth 1 holding input.
            case 36: for(int i = intTop - 1; i >= 0; i--) {
objectStack[i] = null; }
intTop = 0;
objectStack[intTop++] = input; break;
            // Pushes 2 twice and reduces them to 2 % 2, so the net effect is a single pushed 0.
            case 37: intStack[intTop++] = 2; intStack[intTop++] = 2; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            case 38: intStack[intTop++] = 105; break;
            case 39: intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; break;
            case 40: intStack[intTop - 2] = intStack[intTop - 2] | intStack[intTop - 1]; intTop--; intStack[intTop++] = 1; intStack[intTop - 2] = intStack[intTop - 2] << intStack[intTop - 1]; intTop--; break;
            // For [a, b, c], this gives [c, a, b, c].
            case 41: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 2] = intStack[intTop - 3]; intStack[intTop - 3] = intStack[intTop - 4]; intStack[intTop - 4] = intStack[intTop - 1]; break;
            // For [a, b, c], this leaves [a - (b ^ c)].
            case 42: intStack[intTop - 2] = intStack[intTop - 2] ^ intStack[intTop - 1]; intTop--; intStack[intTop - 2] = intStack[intTop - 2] - intStack[intTop - 1]; intTop--; break;
            case 43: intStack[intTop++] = intStack[intTop - 2]; break;
            case 44: intStack[intTop++] = 87; break;
            case 45: intTop--; value = intStack[intTop] == 0 ? 1 : 0; break;
            // Computes x % 2 and then lowers the depth again, so x is removed and its parity is
            // left just above the top.
            case 46: intStack[intTop++] = 2; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; objectStack[--intTop] = null; break;
            // Unhandled opcodes return themselves and leave all state as it was.
            default: return program;
        }

        return 0;
    }

}
