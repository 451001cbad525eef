/*
 * Runs a small stack machine whose int and Object arrays of 30 cells share one pointer, sp, so
 * each cell depth holds either an int or a reference, and every push or pop moves both views
 * together. A caller builds the machine with locals preloaded into cells 15 and up, sets fields
 * such as receiver and frameOffset, then calls execute once per opcode. Each opcode works on the
 * stack top, the local cells, or both. Results meant for the caller go to intResult or
 * objectResult, and the next opcode that writes the same field replaces them. Opcode 3 marks a
 * frame by lowering sp by frameOffset and putting the cursor fp at the new top, after which
 * opcodes 15 and 4 read the dropped cells upward one at a time. execute returns 0 for a handled
 * opcode and the opcode itself otherwise.
 */
package app.core;

/**
 * Small stack interpreter: one opcode is executed per call to {@link #execute(int)}.
 * Slots 15 and above of the stacks double as local variables.
 */
public class StackMachine10 {

    /**
     * Receives references taken from the stack by opcodes 2 and 4, and each of those writes
     * replaces the previous value.
     */
    public Object objectResult;
    public long longValue;
    public double doubleResult;
    /**
     * Reference pushed by opcodes 19 and 69; execute only reads it, so it has to be assigned from
     * outside before those opcodes run.
     */
    public Object receiver;
    public float floatValue;
    /**
     * Number of cells opcode 3 drops from the stack when it marks a frame; opcode 5 pushes it as
     * an int. It must not exceed sp, or sp becomes negative and later indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public int frameOffset;
    public float floatTemp;
    /**
     * Set by opcodes 8 and 15 to an int read from the stack, and by opcodes 17, 37, 108 and 139 to
     * a 0 or 1 test result.
     */
    public int intResult;
    public long longTemp;
    public double doubleTemp;
    /**
     * Int part of every cell. Besides operand values, index 16 and index 21 hold int locals set by
     * some constructors, and index 28 is an int scratch local used by opcodes 100, 101, 138 and
     * 188.
     */
    private final int[] intStack = new int[30];
    private final long[] longStack = new long[30];
    private final float[] floatStack = new float[30];
    private final double[] doubleStack = new double[30];
    /**
     * Reference part of every cell. Indices 15 to 29 act as object locals. Pops set the vacated
     * slot to null, so the array stops holding that reference.
     */
    private final Object[] objectStack = new Object[30];
    /**
     * Index of the next free cell, shared by both stacks. No opcode checks depth: pushes beyond
     * cell 14 overwrite cells that other opcodes treat as locals, pushes beyond cell 29 throw
     * ArrayIndexOutOfBoundsException, and so does a pop from an empty stack.
     */
    private int sp;
    /**
     * Read cursor placed by opcode 3 and advanced by opcodes 4 and 15. It starts at -1, so running
     * either of those before opcode 3 throws ArrayIndexOutOfBoundsException.
     */
    private int fp;

    /**
     * Preloads object local 15. Opcodes 6, 197 and 209 push this value, and opcodes 174, 216 and
     * 224 push it after their store. sp 0 leaves the operand stack empty, and fp -1 means no frame
     * has been marked.
     */
    public StackMachine10(Object slot15) {
        this.objectStack[15] = slot15;
        this.sp = 0;
        this.fp = -1;
    }

    /**
     * The second argument goes into the int part of cell 16, so opcodes 127, 141 and 210 read it.
     * The object part of cell 16 stays null, so opcode 29 would push null.
     */
    public StackMachine10(Object slot15, int slot16, Object slot17, Object slot18, Object slot19) {
        this.objectStack[15] = slot15;
        this.intStack[16] = slot16;
        this.objectStack[17] = slot17;
        this.objectStack[18] = slot18;
        this.objectStack[19] = slot19;
        this.sp = 0;
        this.fp = -1;
    }

    /**
     * Fills locals 15 through 25, with 16 and 21 stored as ints. Opcode 242 reads int local 21,
     * while the object part of cell 21 stays null for opcodes 107, 144 and 210.
     */
    public StackMachine10(Object slot15, int slot16, Object slot17, Object slot18, Object slot19, Object slot20, int slot21, Object slot22, Object slot23, Object slot24, Object slot25) {
        this.objectStack[15] = slot15;
        this.intStack[16] = slot16;
        this.objectStack[17] = slot17;
        this.objectStack[18] = slot18;
        this.objectStack[19] = slot19;
        this.objectStack[20] = slot20;
        this.intStack[21] = slot21;
        this.objectStack[22] = slot22;
        this.objectStack[23] = slot23;
        this.objectStack[24] = slot24;
        this.objectStack[25] = slot25;
        this.sp = 0;
        this.fp = -1;
    }

    /**
     * Same layout as the eleven-argument form up to cell 23, except that 21 is stored as an
     * object. Opcode 107 therefore sees it, and opcode 242 reads the int default 0 from cell 21.
     */
    public StackMachine10(Object slot15, int slot16, Object slot17, Object slot18, Object slot19, Object slot20, Object slot21, Object slot22, Object slot23) {
        this.objectStack[15] = slot15;
        this.intStack[16] = slot16;
        this.objectStack[17] = slot17;
        this.objectStack[18] = slot18;
        this.objectStack[19] = slot19;
        this.objectStack[20] = slot20;
        this.objectStack[21] = slot21;
        this.objectStack[22] = slot22;
        this.objectStack[23] = slot23;
        this.sp = 0;
        this.fp = -1;
    }

    /**
     * Local 16 is stored as a reference here. Opcode 29 pushes it, while opcode 127 reads the int
     * default 0 from that cell.
     */
    public StackMachine10(Object slot15, Object slot16) {
        this.objectStack[15] = slot15;
        this.objectStack[16] = slot16;
        this.sp = 0;
        this.fp = -1;
    }

    /**
     * Only object locals 15 to 18 are set; cells 19 and up start null, and int local 16 reads 0.
     */
    public StackMachine10(Object slot15, Object slot16, Object slot17, Object slot18) {
        this.objectStack[15] = slot15;
        this.objectStack[16] = slot16;
        this.objectStack[17] = slot17;
        this.objectStack[18] = slot18;
        this.sp = 0;
        this.fp = -1;
    }

    /**
     * Executes one opcode. Returns 0 when the opcode was handled, otherwise the opcode itself.
     */
    public int execute(int opcode) {
        // In the stack pictures below, cells are listed from bottom to top, and letters name the
        // values already on the stack. Arithmetic is Java int arithmetic and wraps on overflow.
        switch(opcode) {
            case 1:
                // Pushes the int constant 65; the constant-push cases below differ only in the
                // value.
                this.intStack[this.sp++] = 65;
                break;
            case 2: {
                // Peeks rather than pops: the top reference moves into objectResult and its slot
                // becomes null. sp is not lowered, so the cell still counts as occupied.
                Object value = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.objectResult = value;
                break;
            }
            case 3:
                // Chained assignment: sp drops by frameOffset first, then fp takes the new sp.
                // Example: sp 5 with frameOffset 3 gives sp 2 and fp 2. A following opcode 15 then
                // reads intStack[2], and an opcode 4 after that reads objectStack[3].
                this.fp = this.sp -= this.frameOffset;
                break;
            case 4: {
                // Reads the reference at the cursor and advances it. The next line clears that
                // same slot through fp - 1, because fp has already moved.
                Object value = this.objectStack[this.fp++];
                this.objectStack[this.fp - 1] = null;
                this.objectResult = value;
                break;
            }
            case 5:
                // Pushes the current frameOffset as an int.
                this.intStack[this.sp++] = this.frameOffset;
                break;
            case 6:
                // Pushes object local 15.
                this.objectStack[this.sp++] = this.objectStack[15];
                break;
            case 7: {
                // Array load: [array, index] becomes [element]. Example with sp 2: sp drops to 1,
                // the array comes from objectStack[0], the index from intStack[1], and the element
                // lands in intStack[0]. A reference that is not an int[] throws
                // ClassCastException, and a bad index throws ArrayIndexOutOfBoundsException.
                --this.sp;
                Object array = this.objectStack[this.sp - 1];
                // The array cell becomes an int cell, so its reference is cleared before the
                // element is written into the int part.
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])array)[this.intStack[this.sp]];
                break;
            }
            case 8:
                // Pops the top int into intResult.
                this.intResult = this.intStack[--this.sp];
                break;
            case 9: {
                // [x] becomes [x, -37, x, -37]: it pushes 37, negates it, then duplicates the top
                // two cells.
                this.intStack[this.sp++] = 37;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                // Duplicate-two idiom, repeated in later cases. With old sp n, cell n+1 gets cell
                // n-1 and cell n gets cell n-2, so [a, b] turns into [a, b, a, b].
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 10: {
                // [a, b, c, d] becomes [r, a, b, r] with r = c & -d. Example: c 12, d 4 gives r
                // 12, because -4 only clears the two low bits.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                // Copy-under-two idiom. Java evaluates the left index before the right side, so
                // the copy of the top lands in old cell sp and sp grows by one. The next three
                // moves shift the two cells below up by one and place the copy under them, turning
                // [x, y, z] into [z, x, y, z].
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 11:
                // Pops one cell and clears its reference.
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 12:
                // [a, b] becomes a | -b. Example: a 6, b 3. -3 has every bit set except bit 1, so
                // 6 | -3 is -1.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                break;
            case 13:
                // [a, b] becomes [a + b, a + b, 128].
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                break;
            case 14:
                --this.sp;
                // Java remainder takes the dividend's sign, so -7 % 3 is -1. A zero divisor throws
                // ArithmeticException.
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                break;
            case 15:
                // Reads the next int past the frame mark into intResult and advances the cursor.
                // Unlike opcode 4, it does not change sp or clear the cell.
                this.intResult = this.intStack[this.fp++];
                break;
            case 16:
                this.intStack[this.sp++] = 2;
                break;
            case 17:
                --this.sp;
                // Pops an int and sets intResult to 1 for any non-zero value, 0 for zero.
                this.intResult = this.intStack[this.sp] != 0 ? 1 : 0;
                break;
            case 18:
                this.intStack[this.sp++] = 88;
                break;
            case 19:
                // Pushes the receiver reference.
                this.objectStack[this.sp++] = this.receiver;
                break;
            case 20:
                // Empty, yet still a handled opcode, so execute returns 0 rather than 20.
                break;
            case 21:
                this.intStack[this.sp++] = 5;
                break;
            case 22:
                this.intStack[this.sp++] = 4;
                --this.sp;
                // Shifts x left by 4 in place (x times 16, so 3 becomes 48). The next two lines
                // then pop that cell and clear its reference, so the depth ends one lower than
                // before.
                this.intStack[this.sp - 1] = this.intStack[this.sp - 1] << this.intStack[this.sp];
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 23:
                this.intStack[this.sp++] = 97;
                break;
            case 24:
                // Duplicates the top int. The left index is taken before sp++, and sp - 2 then
                // points at the old top.
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 25:
                this.intStack[this.sp++] = -1;
                --this.sp;
                // XOR with -1 flips every bit, giving -x - 1, so 5 becomes -6.
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 26: {
                // Swaps the top two ints in place; the object parts of the cells are not touched.
                int top = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = top;
                break;
            }
            case 27:
                // [a, b, o] becomes [a - b, 1]: it drops the top reference, subtracts, then pushes
                // 1.
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                break;
            case 28:
                --this.sp;
                // [a, b] becomes [a - b, a - b, 128].
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                break;
            case 29:
                // Pushes object local 16, which is null when a constructor stored local 16 as an
                // int.
                this.objectStack[this.sp++] = this.objectStack[16];
                break;
            case 30:
                this.intStack[this.sp++] = 2;
                --this.sp;
                // Computes x % 2 in place (-5 gives -1), then pops that cell with its reference
                // cleared.
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 31:
                this.intStack[this.sp++] = 10;
                break;
            case 32:
                this.intStack[this.sp++] = 5;
                break;
            case 33: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Store idiom, also used by opcodes 40, 72, 103, 104, 115, 169, 217, 222 and 236
                // with other slots: pop the top reference, null the vacated cell, then write the
                // reference into the local.
                this.objectStack[18] = value;
                break;
            }
            case 34:
                this.intStack[this.sp++] = 1;
                break;
            case 35:
                this.intStack[this.sp++] = 63;
                break;
            case 36:
                this.intStack[this.sp++] = 2;
                --this.sp;
                // x % 2 in place. For a negative odd x the result is -1, not 1.
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                break;
            case 37:
                --this.sp;
                // Inverse of opcode 17: intResult is 1 only when the popped int is zero.
                this.intResult = this.intStack[this.sp] == 0 ? 1 : 0;
                break;
            case 38:
                this.objectStack[this.sp++] = this.objectStack[17];
                break;
            case 39:
                this.objectStack[this.sp++] = this.objectStack[18];
                break;
            case 40: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[17] = value;
                break;
            }
            case 41:
                // [x] becomes [x, 103, 103, -1]: it pushes 103, duplicates it, then pushes -1.
                this.intStack[this.sp++] = 103;
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                break;
            case 42: {
                --this.sp;
                // [a, b, c] becomes [b ^ c]. The XOR result is swapped with a, and the pop then
                // drops a from the old top cell. Example: b 6, c 3 leaves 5.
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                int top = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 43:
                --this.sp;
                // [a, b] becomes a - b.
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                break;
            case 44:
                // [x] becomes [x - 1, x - 1].
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 45:
                // x % 128 in place: 300 gives 44, and -300 gives -44.
                this.intStack[this.sp++] = 128;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                break;
            case 46:
                this.intStack[this.sp++] = 4;
                break;
            case 47:
                // Net effect pushes a single 0. 2 % 2 replaces the first 2, and the second 2 is
                // popped.
                this.intStack[this.sp++] = 2;
                this.intStack[this.sp++] = 2;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                break;
            case 48:
                // [x] becomes [x + 3, x + 3].
                this.intStack[this.sp++] = 3;
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 49:
                this.intStack[this.sp++] = 22;
                break;
            case 50: {
                // Stores into local 17 as opcode 40 does, then reuses the freed cell for the int
                // 22.
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[17] = value;
                this.intStack[this.sp++] = 22;
                break;
            }
            case 51:
                this.intStack[this.sp++] = 84;
                break;
            case 52:
                this.intStack[this.sp++] = 0;
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 53:
                this.intStack[this.sp++] = 57;
                break;
            case 54:
                this.intStack[this.sp++] = 3;
                break;
            case 55:
                this.intStack[this.sp++] = 125;
                break;
            case 56:
                // Negates the top int in place. Integer.MIN_VALUE stays Integer.MIN_VALUE.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 57: {
                // [a, b] becomes [a, b, a & -b]. Example: a 12, b 4 gives 12 & -4, which is 12.
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            }
            case 58: {
                // Copy-under-two followed by a pop rotates the top below the next two: [x, y, z]
                // becomes [z, x, y], so [1, 2, 3] gives [3, 1, 2].
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 59:
                // [a, b, c] becomes a + (b | c). Example: [1, 4, 2] gives 7.
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 60:
                // [x] becomes [x, x % 128].
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                --this.sp;
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                break;
            case 61:
                this.intStack[this.sp++] = 20;
                break;
            case 62:
                // Leaves -25 on top by pushing 25 and negating it.
                this.intStack[this.sp++] = 25;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 63:
                // Negation followed by a bit flip gives x - 1, since ~(-x) equals x - 1. Example:
                // 5 gives 4.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 64: {
                // Swap then pop: [a, b] becomes [b]. The reference at the old top index is
                // cleared.
                int top = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 65:
                // [a, b] becomes a - b - 1. Example: [10, 3] gives 6.
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                break;
            case 66:
                // [x] becomes [x, x, 128].
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = 128;
                break;
            case 67:
                this.intStack[this.sp++] = 81;
                break;
            case 68: {
                this.objectStack[this.sp++] = null;
                Object array = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])array).length;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 69:
                // Clears the references in cells 0 to sp - 1; int parts keep their values. sp is
                // then reset to 0 and receiver is pushed, leaving a stack of exactly one cell.
                for(int index = this.sp - 1; index >= 0; --index) {
                    this.objectStack[index] = null;
                }

                this.sp = 0;
                this.objectStack[this.sp++] = this.receiver;
                break;
            case 70:
                this.intStack[this.sp++] = 1;
                break;
            case 71:
                this.intStack[this.sp++] = 0;
                break;
            case 72: {
                // Pops the top reference into object local 16.
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[16] = value;
                break;
            }
            case 73:
                // Leaves -125 on top.
                this.intStack[this.sp++] = 125;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 74: {
                // [a, b] becomes [a, b, a, -b].
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            }
            case 75:
                // [a, b] becomes a | b.
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                break;
            case 76: {
                // [w, x, y, s] becomes [r, w, x] with r = y << s: shift, copy r under the two
                // cells below it, then pop the top copy.
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 77:
                // [a, b] becomes a ^ b.
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 78: {
                // [a, b] becomes [a ^ b, a, b, a ^ b]: duplicate-two, XOR the copies, then copy
                // the result under a and b.
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 79:
                // [a, b, o] becomes [a & b, 1].
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                break;
            case 80:
                --this.sp;
                // Java uses only the low five bits of an int shift count, so 1 << 33 gives 2.
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                break;
            case 81:
                this.intStack[this.sp++] = 19;
                break;
            case 82: {
                // Plain duplicate-two: [a, b] becomes [a, b, a, b].
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 83: {
                // [x, y, z] becomes [r, x, y, r] with r = z << 1. Example: z 7 gives r 14.
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 84:
                // [a, b, c, o] becomes a - (b ^ c). Example: [10, 6, 3, o] gives 5.
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                break;
            case 85:
                // Pushes 22, then 2.
                this.intStack[this.sp++] = 22;
                this.intStack[this.sp++] = 2;
                break;
            case 86:
                this.intStack[this.sp++] = 74;
                break;
            case 87:
                this.intStack[this.sp++] = 0;
                break;
            case 88:
                --this.sp;
                // Int division truncates toward zero, so -7 / 2 is -3. A zero divisor throws
                // ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                break;
            case 89:
                // Pushes a null reference.
                this.objectStack[this.sp++] = null;
                break;
            case 90:
                this.intStack[this.sp++] = 93;
                break;
            case 91:
                this.intStack[this.sp++] = 16;
                break;
            case 92:
                this.intStack[this.sp++] = 91;
                break;
            case 93:
                // [x] becomes [-x, -x].
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 94:
                // [x] becomes [-x, -1].
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = -1;
                break;
            case 95: {
                // [a, b, c] becomes [b ^ c, a]: XOR the top two, then swap the result with a.
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                int top = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = top;
                break;
            }
            case 96:
                // [a, b] becomes [a - b, a - b].
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 97:
                this.intStack[this.sp++] = 4;
                this.intStack[this.sp++] = 2;
                break;
            case 98:
                --this.sp;
                // >>= keeps the sign bit, so -16 >> 2 is -4. The shifted cell is then popped with
                // its reference cleared.
                this.intStack[this.sp - 1] >>= this.intStack[this.sp];
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 99:
                this.intStack[this.sp++] = 2;
                this.intStack[this.sp++] = 2;
                break;
            case 100:
                // Pops the top int into int local 28; opcode 101 pushes it back.
                --this.sp;
                this.intStack[28] = this.intStack[this.sp];
                break;
            case 101:
                this.intStack[this.sp++] = this.intStack[28];
                break;
            case 102:
                // Net push of 64, computed as 4 << 4.
                this.intStack[this.sp++] = 4;
                this.intStack[this.sp++] = 4;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                break;
            case 103: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Object local 26 is read back by opcodes 130 and 142.
                this.objectStack[26] = value;
                break;
            }
            case 104: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Object local 27 is read back by opcodes 128 and 142.
                this.objectStack[27] = value;
                break;
            }
            case 105:
                // Pushes object local 19.
                this.objectStack[this.sp++] = this.objectStack[19];
                break;
            case 106:
                this.objectStack[this.sp++] = this.objectStack[20];
                break;
            case 107:
                this.objectStack[this.sp++] = this.objectStack[21];
                break;
            case 108: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Pops a reference and sets intResult to 1 when it is non-null, 0 when it is null.
                this.intResult = value != null ? 1 : 0;
                break;
            }
            case 109:
                this.objectStack[this.sp++] = this.objectStack[23];
                break;
            case 110:
                // Leaves -49 on top.
                this.intStack[this.sp++] = 49;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 111:
                // [x] becomes [x, -x, -1].
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                this.intStack[this.sp++] = -1;
                break;
            case 112:
                // x - 1 in place.
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                break;
            case 113:
                --this.sp;
                // Computes a % b into a's cell, then pops that cell too, clearing only its
                // reference.
                this.intStack[this.sp - 1] %= this.intStack[this.sp];
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 114:
                this.intStack[this.sp++] = 76;
                break;
            case 115: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Object local 29 is read back only by opcode 116.
                this.objectStack[29] = value;
                break;
            }
            case 116:
                this.objectStack[this.sp++] = this.objectStack[29];
                break;
            case 117:
                this.intStack[this.sp++] = -3;
                break;
            case 118:
                this.intStack[this.sp++] = 66;
                // Pushes 66, then 20.
                this.intStack[this.sp++] = 20;
                break;
            case 119:
                this.intStack[this.sp++] = 32;
                break;
            case 120:
                this.intStack[this.sp++] = 9;
                break;
            case 121: {
                // [p, q] becomes [q]. The swap moves q down a cell, and the final pop clears p
                // from the old top cell.
                Object top = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                Object below = this.objectStack[this.sp - 2];
                this.objectStack[this.sp - 2] = null;
                this.objectStack[this.sp - 1] = below;
                this.objectStack[this.sp - 2] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 122:
                this.intStack[this.sp++] = 30;
                break;
            case 123:
                this.intStack[this.sp++] = 96;
                break;
            case 124:
                this.objectStack[this.sp++] = this.objectStack[24];
                break;
            case 125:
                this.intStack[this.sp++] = 33;
                break;
            case 126:
                this.intStack[this.sp++] = 116;
                break;
            case 127:
                // Reads the int part of cell 16, which is set only by the constructors with an int
                // second argument and is 0 otherwise.
                this.intStack[this.sp++] = this.intStack[16];
                break;
            case 128:
                this.objectStack[this.sp++] = this.objectStack[27];
                break;
            case 129:
                this.intStack[this.sp++] = 43;
                break;
            case 130:
                this.objectStack[this.sp++] = this.objectStack[26];
                break;
            case 131:
                // Pushes object locals 18, 19 and 20 in that order, so 20 ends on top.
                this.objectStack[this.sp++] = this.objectStack[18];
                this.objectStack[this.sp++] = this.objectStack[19];
                this.objectStack[this.sp++] = this.objectStack[20];
                break;
            case 132: {
                // Replaces the int[] on top by its length, then pops that cell. A non-int[]
                // reference throws ClassCastException, and null throws NullPointerException.
                Object array = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])array).length;
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            }
            case 133:
                // Leaves -107 on top.
                this.intStack[this.sp++] = 107;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 134: {
                // [x, y, z, w] becomes [r, x, y, r] with r = z ^ w.
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 135:
                // [a, b, o] becomes a & -b.
                --this.sp;
                this.objectStack[this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            case 136:
                // [a, b, s] becomes [r, r] with r = a + (b << s). Example: [1, 3, 2] gives 13
                // twice.
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 137:
                this.intStack[this.sp++] = 6;
                break;
            case 138:
                // Moves the top int into int local 28, then pushes object local 21 into the same
                // cell, so that cell switches from holding an int to holding a reference.
                --this.sp;
                this.intStack[28] = this.intStack[this.sp];
                this.objectStack[this.sp++] = this.objectStack[21];
                break;
            case 139:
                --this.sp;
                // 1 only for a strictly positive int; both 0 and negative values give 0.
                this.intResult = this.intStack[this.sp] > 0 ? 1 : 0;
                break;
            case 140:
                this.intStack[this.sp++] = 111;
                // Adds 111 to the top int.
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 141:
                // Pushes object local 25, int local 16 and object local 17 in that order.
                this.objectStack[this.sp++] = this.objectStack[25];
                this.intStack[this.sp++] = this.intStack[16];
                this.objectStack[this.sp++] = this.objectStack[17];
                break;
            case 142:
                // Opcodes 142 to 146 push pairs or single object locals in ascending slot order,
                // so the higher slot ends on top.
                this.objectStack[this.sp++] = this.objectStack[26];
                this.objectStack[this.sp++] = this.objectStack[27];
                break;
            case 143:
                this.objectStack[this.sp++] = this.objectStack[18];
                this.objectStack[this.sp++] = this.objectStack[19];
                break;
            case 144:
                this.objectStack[this.sp++] = this.objectStack[20];
                this.objectStack[this.sp++] = this.objectStack[21];
                break;
            case 145:
                this.objectStack[this.sp++] = this.objectStack[22];
                break;
            case 146:
                this.objectStack[this.sp++] = this.objectStack[23];
                this.objectStack[this.sp++] = this.objectStack[24];
                break;
            case 147:
                this.intStack[this.sp++] = 101;
                break;
            case 148:
                this.intStack[this.sp++] = 35;
                break;
            case 149: {
                // [a, b] becomes [a, b, a ^ b].
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            }
            case 150:
                // [a, b] becomes (a & b) << 1. Example: [6, 3] gives 4.
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                break;
            case 151:
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 152:
                this.intStack[this.sp++] = 50;
                break;
            case 153: {
                // [x] becomes [x, 7, x & 7], keeping x's low three bits. Example: 13 gives 5.
                this.intStack[this.sp++] = 7;
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            }
            case 154: {
                // [x, y, z] becomes [z, x | y]: rotate the top under two, pop the copy, then OR.
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                break;
            }
            case 155:
                this.intStack[this.sp++] = 29;
                break;
            case 156:
                this.intStack[this.sp++] = 94;
                this.intStack[this.sp++] = 14;
                break;
            case 157:
                this.intStack[this.sp++] = 79;
                break;
            case 158:
                this.intStack[this.sp++] = 95;
                break;
            case 159:
                this.intStack[this.sp++] = 14;
                break;
            case 160: {
                // [x] becomes [x, -83, x, -83].
                this.intStack[this.sp++] = 83;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 161:
                // [a, b] becomes a ^ -b. Example: [1, 1] gives -2.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 162:
                // [a, b] becomes [a & -b, 1].
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                break;
            case 163:
                this.intStack[this.sp++] = 41;
                break;
            case 164: {
                // [a, b] becomes [a, -b, a, -b].
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 165:
                // [a, b] becomes a & -b. Example: [13, 4] gives 12.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            case 166: {
                // [x, y, z] becomes [z, x, -y].
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            }
            case 167:
                this.intStack[this.sp++] = 2;
                break;
            case 168:
                this.intStack[this.sp++] = 37;
                break;
            case 169: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Object local 24 is read back by opcodes 124, 146 and 243.
                this.objectStack[24] = value;
                break;
            }
            case 170: {
                // [p, q] becomes [q, p, null]: it swaps the top two references, then pushes a null
                // reference above them.
                Object top = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                Object below = this.objectStack[this.sp - 2];
                this.objectStack[this.sp - 2] = null;
                this.objectStack[this.sp - 1] = below;
                this.objectStack[this.sp - 2] = top;
                this.objectStack[this.sp++] = null;
                break;
            }
            case 171:
                this.intStack[this.sp++] = 86;
                break;
            case 172:
                this.intStack[this.sp++] = 12;
                break;
            case 173:
                // Duplicates the top reference, so both cells then hold it.
                this.objectStack[this.sp++] = this.objectStack[this.sp - 2];
                break;
            case 174: {
                // Stores into local 25, then pushes object local 15 into the freed cell. Opcodes
                // 216 and 224 do the same with locals 21 and 20.
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[25] = value;
                this.objectStack[this.sp++] = this.objectStack[15];
                break;
            }
            case 175:
                // Leaves -29 on top.
                this.intStack[this.sp++] = 29;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 176:
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            case 177:
                // [a, b, c] becomes a + (b | -c).
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 178: {
                // [x] becomes [x, 101, x, 101].
                this.intStack[this.sp++] = 101;
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 179:
                // [a, b] becomes [a | b, 1].
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                this.intStack[this.sp++] = 1;
                break;
            case 180: {
                // [x, y, z, s] becomes [r, x, y, r] with r = z << s.
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 181:
                // [a, b, o] becomes a ^ b.
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 182:
                this.intStack[this.sp++] = 105;
                break;
            case 183: {
                // [a, b] becomes [~b, a]: it flips b's bits, then swaps.
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                int top = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = top;
                break;
            }
            case 184:
                this.intStack[this.sp++] = 56;
                // Pushes 56, then 22.
                this.intStack[this.sp++] = 22;
                break;
            case 185:
                this.intStack[this.sp++] = 62;
                break;
            case 186:
                this.intStack[this.sp++] = 59;
                break;
            case 187:
                this.intStack[this.sp++] = 56;
                break;
            case 188:
                // Leaves the stack as it was, but also copies the top int into int local 28.
                --this.sp;
                this.intStack[28] = this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[28];
                break;
            case 189:
                // [x] becomes [x, ~x]. Example: 5 gives [5, -6].
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 190: {
                // [a, b, c] becomes a - c: swap, drop b, then subtract.
                int top = this.intStack[this.sp - 1];
                this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                break;
            }
            case 191:
                this.intStack[this.sp++] = 47;
                break;
            case 192: {
                this.objectStack[this.sp++] = null;
                Object array = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                this.intStack[this.sp - 1] = ((int[])array).length;
                break;
            }
            case 193: {
                // [x] becomes [x, 97, x & 97].
                this.intStack[this.sp++] = 97;
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            }
            case 194: {
                // Copy-under-two on its own: [x, y, z] becomes [z, x, y, z].
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 195:
                // [a, b] becomes [a + b, a + b].
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 196:
                this.intStack[this.sp++] = 15;
                break;
            case 197:
                // Pushes object local 15, then the int 0.
                this.objectStack[this.sp++] = this.objectStack[15];
                this.intStack[this.sp++] = 0;
                break;
            case 198:
                --this.sp;
                // Replaces the top reference by object local 16.
                this.objectStack[this.sp] = null;
                this.objectStack[this.sp++] = this.objectStack[16];
                break;
            case 199:
                // Pushes the int 0, then object local 17.
                this.intStack[this.sp++] = 0;
                this.objectStack[this.sp++] = this.objectStack[17];
                break;
            case 200:
                this.intStack[this.sp++] = 87;
                break;
            case 201:
                // [a, b, o] becomes a & b.
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            case 202:
                // x << 1 in place, which doubles x with wraparound.
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                break;
            case 203: {
                // [x] becomes [x, 111, x & 111].
                this.intStack[this.sp++] = 111;
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            }
            case 204:
                this.intStack[this.sp++] = 128;
                break;
            case 205:
                this.intStack[this.sp++] = 44;
                break;
            case 206:
                // Pushes object local 16, then the int 1.
                this.objectStack[this.sp++] = this.objectStack[16];
                this.intStack[this.sp++] = 1;
                break;
            case 207:
                --this.sp;
                // Replaces the top reference by object local 18.
                this.objectStack[this.sp] = null;
                this.objectStack[this.sp++] = this.objectStack[18];
                break;
            case 208:
                // Pushes the int 0, then object local 18.
                this.intStack[this.sp++] = 0;
                this.objectStack[this.sp++] = this.objectStack[18];
                break;
            case 209:
                this.objectStack[this.sp++] = this.objectStack[15];
                break;
            case 210:
                // Same cells as opcode 141, but with object local 21 in place of 25.
                this.objectStack[this.sp++] = this.objectStack[21];
                this.intStack[this.sp++] = this.intStack[16];
                this.objectStack[this.sp++] = this.objectStack[17];
                break;
            case 211:
                // Pushes object locals 18, 22 and 19 in that order, so 19 ends on top.
                this.objectStack[this.sp++] = this.objectStack[18];
                this.objectStack[this.sp++] = this.objectStack[22];
                this.objectStack[this.sp++] = this.objectStack[19];
                break;
            case 212:
                this.intStack[this.sp++] = 24;
                break;
            case 213:
                this.intStack[this.sp++] = 17;
                break;
            case 214: {
                // [a, b] becomes [a & b, a, b, a & b].
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                break;
            }
            case 215:
                // [a, b, c, o] becomes a + (b | c).
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] |= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 216: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Stores into local 21, then pushes object local 15, as opcode 174 does.
                this.objectStack[21] = value;
                this.objectStack[this.sp++] = this.objectStack[15];
                break;
            }
            case 217: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[22] = value;
                break;
            }
            case 218:
                // [a, b] becomes a + (b << 1). Example: [1, 3] gives 7.
                this.intStack[this.sp++] = 1;
                --this.sp;
                this.intStack[this.sp - 1] <<= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 219: {
                // [x] becomes [x, -101, x, -101].
                this.intStack[this.sp++] = 101;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 220:
                // [a, b, o] becomes a ^ -b.
                --this.sp;
                this.objectStack[this.sp] = null;
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            case 221:
                this.intStack[this.sp++] = 101;
                // Pushes 101, then 127.
                this.intStack[this.sp++] = 127;
                break;
            case 222: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[23] = value;
                break;
            }
            case 223: {
                // Stores into local 23 and pushes it straight back, so the value sits both in the
                // local and on top.
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                this.objectStack[23] = value;
                this.objectStack[this.sp++] = this.objectStack[23];
                break;
            }
            case 224: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Stores into local 20, then pushes object local 15.
                this.objectStack[20] = value;
                this.objectStack[this.sp++] = this.objectStack[15];
                break;
            }
            case 225: {
                // [x] becomes [x, 33, x, 33].
                this.intStack[this.sp++] = 33;
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                break;
            }
            case 226:
                // [a, b, c] becomes [r, r] with r = a - (b ^ c).
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                --this.sp;
                this.intStack[this.sp - 1] -= this.intStack[this.sp];
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                break;
            case 227:
                // Pushes object local 19, then the ints -4 and 40.
                this.objectStack[this.sp++] = this.objectStack[19];
                this.intStack[this.sp++] = -4;
                this.intStack[this.sp++] = 40;
                break;
            case 228:
                this.intStack[this.sp++] = 13;
                break;
            case 229:
                this.intStack[this.sp++] = 11;
                // Leaves -11 on top.
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                break;
            case 230: {
                // [x] becomes [x, 85, x ^ 85].
                this.intStack[this.sp++] = 85;
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            }
            case 231: {
                // [x, y, z] becomes [z, x & y].
                int top = this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
                this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 4] = top;
                --this.sp;
                this.objectStack[this.sp] = null;
                --this.sp;
                this.intStack[this.sp - 1] &= this.intStack[this.sp];
                break;
            }
            case 232:
                this.intStack[this.sp++] = 56;
                this.intStack[this.sp++] = 0;
                --this.sp;
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                break;
            case 233:
                // Adds 5 to the top int.
                this.intStack[this.sp++] = 5;
                --this.sp;
                this.intStack[this.sp - 1] += this.intStack[this.sp];
                break;
            case 234:
                this.intStack[this.sp++] = 23;
                break;
            case 235:
                --this.sp;
                // Computes a / b into a's cell, then pops it with its reference cleared.
                this.intStack[this.sp - 1] /= this.intStack[this.sp];
                --this.sp;
                this.objectStack[this.sp] = null;
                break;
            case 236: {
                --this.sp;
                Object value = this.objectStack[this.sp];
                this.objectStack[this.sp] = null;
                // Object local 28 lives in objectStack, apart from the int local 28 used by
                // opcodes 100 and 101, so neither overwrites the other.
                this.objectStack[28] = value;
                break;
            }
            case 237:
                // Pushes object local 28, set only by opcode 236.
                this.objectStack[this.sp++] = this.objectStack[28];
                break;
            case 238:
                this.intStack[this.sp++] = 5;
                // Pushes 5, then 3.
                this.intStack[this.sp++] = 3;
                break;
            case 239:
                --this.sp;
                // >>> fills with zeros from the left, so a negative value turns positive: -8 >>>
                // 28 gives 15.
                this.intStack[this.sp - 1] >>>= this.intStack[this.sp];
                break;
            case 240:
                this.intStack[this.sp++] = 59;
                this.intStack[this.sp++] = 41;
                break;
            case 241:
                // Pushes object locals 17, 18 and 19 in that order.
                this.objectStack[this.sp++] = this.objectStack[17];
                this.objectStack[this.sp++] = this.objectStack[18];
                this.objectStack[this.sp++] = this.objectStack[19];
                break;
            case 242:
                // Pushes int local 21, then object local 22. The int part is 0 unless the
                // eleven-argument constructor set it.
                this.intStack[this.sp++] = this.intStack[21];
                this.objectStack[this.sp++] = this.objectStack[22];
                break;
            case 243:
                this.objectStack[this.sp++] = this.objectStack[23];
                // Pushes object locals 23, 24 and 25 in that order.
                this.objectStack[this.sp++] = this.objectStack[24];
                this.objectStack[this.sp++] = this.objectStack[25];
                break;
            case 244:
                // [x] becomes [x, 1, 1, -1].
                this.intStack[this.sp++] = 1;
                this.intStack[this.sp++] = this.intStack[this.sp - 2];
                this.intStack[this.sp++] = -1;
                break;
            case 245:
                this.intStack[this.sp++] = 61;
                break;
            case 246:
                this.intStack[this.sp++] = 77;
                break;
            case 247: {
                // [a, b] becomes [a, b, a ^ -b].
                int base = this.sp;
                this.sp += 2;
                this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
                this.intStack[base] = this.intStack[this.sp - 4];
                this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
                --this.sp;
                this.intStack[this.sp - 1] ^= this.intStack[this.sp];
                break;
            }
            default:
                // An unknown opcode changes no state and is returned as is. Opcode 0 falls here
                // too, and its return value of 0 matches the value for a handled opcode.
                return opcode;
        }

        return 0;
    }
}
