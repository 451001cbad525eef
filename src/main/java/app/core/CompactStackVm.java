/*
 * Interprets one opcode per call to execute on a fixed six-slot machine. The int and object arrays
 * share a single depth counter, so a push or pop of either kind moves the same top. Callers set
 * public fields such as offset and result before a call and read value or input after it. Opcode 9
 * marks a read position below the top, and opcodes 10 and 23 then walk upward from it. Opcode 43
 * pushes the constructor argument kept in the last object slot.
 */
package app.core;

/**
 * Stack interpreter: each opcode passed to {@link #execute(int)} manipulates the int and
 * object stacks. Returns 0 for a handled opcode, otherwise the opcode itself.
 */
public class CompactStackVm {
    /**
     * Receives the popped int from opcode 26, the copy read by opcode 10, or the 0/1 test results
     * of opcodes 12 and 21.
     */
    public int value;
    public Object input, result;

    /**
     * intTop indexes intStack and objectStack alike; readIndex stays -1 until opcode 9 sets it.
     */
    private int intTop, readIndex;
    /**
     * A push beyond six entries throws ArrayIndexOutOfBoundsException, as does a pop from depth 0.
     */
    private final int[] intStack = new int[6];
    private final long[] longStack = new long[6];
    private final float[] floatStack = new float[6];
    private final double[] doubleStack = new double[6];
    private final Object[] objectStack = new Object[6];

    public float scale;
    public double ratio;
    /**
     * Pushed by opcode 1, and used by opcode 9 as the number of entries to drop.
     */
    public int offset;
    public long duration;
    public float bias;
    public long timestamp;
    public double weight;

public CompactStackVm() {
intTop = 0; readIndex = -1;
}
public CompactStackVm(Object argument) {
// The argument sits in slot 5, which a push made at depth 5 overwrites.
objectStack[5] = argument;
intTop = 0; readIndex = -1;
}

    /**
     * No depth checks are made, so an opcode needing more operands than are present throws instead
     * of returning.
     */
    public int execute(int program) {
        switch(program) {
            case 1: intStack[intTop++] = offset; break;
            case 2: intStack[intTop++] = 83; break;
            case 3: intStack[intTop - 1] = -intStack[intTop - 1]; break;
            // duplicate the top two ints, then combine
            case 4: intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; intStack[intTop - 1] = -intStack[intTop - 1]; intStack[intTop - 2] = intStack[intTop - 2] & intStack[intTop - 1]; intTop--; break;
            // copy the top int below the next two
            case 5: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 2] = intStack[intTop - 3]; intStack[intTop - 3] = intStack[intTop - 4]; intStack[intTop - 4] = intStack[intTop - 1]; objectStack[--intTop] = null; break;
            // Negates the top, then ORs it into the one below, so [a, b] becomes [a | -b].
            case 6: intStack[intTop - 1] = -intStack[intTop - 1]; intStack[intTop - 2] = intStack[intTop - 2] | intStack[intTop - 1]; intTop--; break;
            // In the intStack[intTop++] = intStack[intTop - 2] form, Java increments intTop before
            // evaluating the right side, so this duplicates the previous top: [a, b] becomes [a+b,
            // a+b, 128].
            case 7: intStack[intTop - 2] = intStack[intTop - 2] + intStack[intTop - 1]; intTop--; intStack[intTop++] = intStack[intTop - 2]; intStack[intTop++] = 128; break;
            // Java's % keeps the sign of the dividend, and a zero divisor throws
            // ArithmeticException.
            case 8: intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            // Drops offset entries and marks the new top as the read start. For example, depth 5
            // with offset 2 sets both intTop and readIndex to 3, so later reads take slots 3 and
            // then 4.
            case 9: readIndex = intTop -= offset; break;
            // Reads without popping; the slot keeps its value until a later push overwrites it.
            case 10: value = intStack[readIndex++]; break;
            case 11: intStack[intTop++] = 2; break;
            case 12: intTop--; value = intStack[intTop] != 0 ? 1 : 0; break;
            // Computes x % 2 in place and then lowers the depth again, so the net depth falls by
            // one and the parity is left just above the top.
            case 13: intStack[intTop++] = 2; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; objectStack[--intTop] = null; break;
            // Takes the top object into input and clears its slot, but leaves the depth unchanged.
            case 14: input = objectStack[intTop - 1]; objectStack[intTop - 1] = null; break;
            // For [a], the stack becomes [a, 27, a, 27] and then [a, 27, a ^ 27].
            case 15: intStack[intTop++] = 27; intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; intStack[intTop - 2] = intStack[intTop - 2] ^ intStack[intTop - 1]; intTop--; break;
            // For [a, b], this yields (a & b) << 1.
            case 16: intStack[intTop - 2] = intStack[intTop - 2] & intStack[intTop - 1]; intTop--; intStack[intTop++] = 1; intStack[intTop - 2] = intStack[intTop - 2] << intStack[intTop - 1]; intTop--; break;
            case 17: intStack[intTop - 2] = intStack[intTop - 2] + intStack[intTop - 1]; intTop--; break;
            case 18: intStack[intTop++] = intStack[intTop - 2]; break;
            case 19: intStack[intTop++] = 128; break;
            case 20: intStack[intTop++] = 2; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            case 21: intTop--; value = intStack[intTop] == 0 ? 1 : 0; break;
            case 22: objectStack[intTop++] = result; break;
            // The object counterpart of opcode 10: it moves the slot at readIndex into input,
            // clears that slot and advances.
            case 23: input = objectStack[readIndex]; objectStack[readIndex++] = null; break;
            case 24: break;
            // Clears only the object slots below the current depth. Slot 5 keeps its argument
            // unless the depth was 6.
            case 25: for(int i = intTop - 1; i >= 0; i--) {
            		objectStack[i] = null; }
            	intTop = 0;
            	objectStack[intTop++] = result; break;
            case 26: value = intStack[--intTop]; break;
            // For [a], this gives [a, 25, a, 25].
            case 27: intStack[intTop++] = 25; intStack[intTop] = intStack[intTop - 2]; intStack[intTop + 1] = intStack[intTop - 1]; intTop += 2; break;
            case 28: intStack[intTop - 2] = intStack[intTop - 2] | intStack[intTop - 1]; intTop--; intStack[intTop++] = 1; intStack[intTop - 2] = intStack[intTop - 2] << intStack[intTop - 1]; intTop--; break;
            // Rotates the top three: [a, b, c] becomes [c, a, b, c], with the depth growing by
            // one.
            case 29: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 2] = intStack[intTop - 3]; intStack[intTop - 3] = intStack[intTop - 4]; intStack[intTop - 4] = intStack[intTop - 1]; break;
            // Acts as the pop for either kind, because both kinds share intTop.
            case 30: objectStack[--intTop] = null; break;
            case 31: intStack[intTop - 2] = intStack[intTop - 2] ^ intStack[intTop - 1]; intTop--; break;
            // For [a, b], this leaves [a-b, a-b].
            case 32: intStack[intTop - 2] = intStack[intTop - 2] - intStack[intTop - 1]; intTop--; intStack[intTop++] = intStack[intTop - 2]; break;
            // The result lies in -127..127 and keeps the sign of the dividend.
            case 33: intStack[intTop++] = 128; intStack[intTop - 2] = intStack[intTop - 2] % intStack[intTop - 1]; intTop--; break;
            case 34: objectStack[intTop++] = null; break;
            case 35: intStack[intTop++] = 113; break;
            // For [a], the stack becomes [a, -a, -1].
            case 36: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop - 1] = -intStack[intTop - 1]; intStack[intTop++] = -1; break;
            // swap the top two ints
            case 37: { int swap = intStack[intTop - 1]; intStack[intTop - 1] = intStack[intTop - 2]; intStack[intTop - 2] = swap; } objectStack[--intTop] = null; intStack[intTop - 2] = intStack[intTop - 2] - intStack[intTop - 1]; intTop--; break;
            case 38: intStack[intTop++] = 1; intStack[intTop - 2] = intStack[intTop - 2] - intStack[intTop - 1]; intTop--; break;
            case 39: intStack[intTop++] = intStack[intTop - 2]; intStack[intTop++] = 128; break;
            case 40: intStack[intTop++] = 0; break;
            case 41: intStack[intTop++] = 1; break;
            case 42: intStack[intTop++] = 2; intStack[intTop++] = 2; break;
            case 43: objectStack[intTop++] = objectStack[5]; break;
            // Unknown opcodes change no state and come back unchanged, so a nonzero return signals
            // that the opcode was not handled.
            default: return program;
        }

        return 0;
    }

}
