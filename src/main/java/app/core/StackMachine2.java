/*
 * Runs a small stack-based instruction set one opcode at a time. Each execute call switches on the
 * opcode, changes the int and object stacks, and returns 0; an unmatched opcode is returned
 * unchanged. The int and object arrays run in parallel under one stackPointer, so each slot holds
 * either an int or an object, and a push of one kind leaves the other array's entry at that index
 * alone. The operand stack grows from index 0, while fixed indices from 8 upward serve as storage
 * that the constructors and store opcodes fill and load opcodes push again. Results leave through
 * public fields: tests write flag, cases 7 and 18 fill lastObject, and inputObject and operand are
 * read as inputs, so each call depends on the state earlier calls left.
 */
package app.core;

public class StackMachine2 {
    /**
     * Int side of the stack. Indices 10, 11 and 16 are also read and written directly as fixed
     * storage by cases 38, 65, 144, 148, 153, 155 and 170, so they share space with anything
     * pushed that high.
     */
    private final int[] intStack = new int[21];
    private final long[] longStack = new long[21];
    private final float[] floatStack = new float[21];
    private final double[] doubleStack = new double[21];
    /**
     * Object side of the stack, indexed by the same stackPointer as intStack. Indices 8 to 20 also
     * serve as fixed storage: slot 8 is filled by both constructors, slot 9 by the two-argument
     * one, and the rest only by store opcodes such as 44, 82, 113 to 115, 121, 123, 134 and 137.
     */
    private final Object[] objectStack = new Object[21];
    /**
     * Index of the next free slot in both arrays. A push writes here and then increments, and a
     * pop decrements first, so the top is at stackPointer - 1. Nothing checks its range, so moving
     * past 20 or below 0 throws ArrayIndexOutOfBoundsException.
     */
    private int stackPointer;
    /**
     * Cursor used by cases 3 and 7 and set only by case 2. It starts at -1, so running 3 or 7
     * before 2 indexes -1 and throws.
     */
    private int readPointer;
    /**
     * Receives the object taken by case 7 or case 18; each such call overwrites it.
     */
    public Object lastObject;
    /**
     * Read by cases 4 and 30, which push it onto the object stack; execute never assigns it.
     */
    public Object inputObject;
    public double scratchDouble;
    /**
     * Single result register for tests. Cases 15, 24, 127, 136, 154, 179 and 206 write 1 or 0 into
     * it, while cases 3 and 39 copy a raw int that may hold any value.
     */
    public int flag;
    public float scratchFloat;
    public long scratchLong;
    public long spareLong;
    /**
     * Argument for cases 2 and 9: the number of slots case 2 drops, or the int case 9 pushes.
     * execute reads it but never changes it.
     */
    public int operand;
    public float spareFloat;
    public double spareDouble;

    /**
     * Stores the argument in object slot 8, which cases 1, 120, 123, 124, 147, 160 and 193 push
     * from; slot 9 stays null here.
     */
    public StackMachine2(Object first) {
        objectStack[8] = first;
        this.stackPointer = 0;
        // -1 means no block has been opened by case 2 yet.
        this.readPointer = -1;
    }

    /**
     * Works like the one-argument form but also fills slot 9, which cases 60, 63, 147, 149, 157
     * and 160 push and cases 190 and 230 overwrite.
     */
    public StackMachine2(Object obj, Object obj1) {
        objectStack[8] = obj;
        objectStack[9] = obj1;
        this.stackPointer = 0;
        this.readPointer = -1;
    }

    // Runs one opcode against the stacks; returns 0 when handled, otherwise the opcode itself.
    public int execute(int opcode) {
        // Each case moves stackPointer itself. Java evaluates the left-hand array index before the
        // right side, so in intStack[stackPointer++] = intStack[stackPointer - 2] the source index
        // is computed after the increment and names the old top. With stackPointer 4, slot 4
        // receives intStack[3], a copy of the top.
        return switch (opcode) {
            case 1 -> {
                // Pushes the object in slot 8, exactly as case 120 does.
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                yield 0;
            }
            case 2 -> {
                // Drops operand slots in one step and points readPointer at the first of them, so
                // cases 3 and 7 read them in the order they were pushed. With stackPointer 5 and
                // operand 3, both become 2 and reads walk slots 2, 3, 4. Later pushes reuse those
                // slots, so the values must be read before anything else is pushed.
                this.readPointer = (this.stackPointer -= this.operand);
                yield 0;
            }
            case 3 -> {
                // Copies the int at the cursor into flag and advances the cursor; stackPointer is
                // not touched.
                this.flag = this.intStack[this.readPointer++];
                yield 0;
            }
            case 4 -> {
                // Pushes inputObject; the int entry at that index keeps whatever it held.
                this.objectStack[this.stackPointer++] = this.inputObject;
                yield 0;
            }
            case 5 -> {
                this.intStack[this.stackPointer++] = 1;
                yield 0;
            }
            case 6 -> {
                // Duplicates the top object, because after the increment stackPointer - 2 is the
                // old top. It then writes int 0 into the next slot, so two slots are added: with
                // an object in slot 3 and stackPointer 4, slot 4 gets the same object and slot 5
                // gets 0.
                this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
                this.intStack[this.stackPointer++] = 0;
                yield 0;
            }
            case 7 -> {
                // Takes the object at the cursor into lastObject and clears the slot so the array
                // drops the reference, then advances the cursor.
                Object l = this.objectStack[this.readPointer];
                this.objectStack[this.readPointer++] = null;
                this.lastObject = l;
                yield 0;
            }
            case 8 -> {
                // Consumes three slots laid out bottom to top as array object, int index and value
                // object, and stores the value into the array. The cast throws ClassCastException
                // unless the slot holds an Object[], a bad index throws
                // ArrayIndexOutOfBoundsException, and a value the array's runtime type rejects
                // throws ArrayStoreException. In each of these cases stackPointer has already
                // dropped by three and the array slot is already nulled.
                Object m = this.objectStack[this.stackPointer -= 3];
                this.objectStack[this.stackPointer] = null;
                Object[] target = (Object[]) m;
                int u = this.intStack[this.stackPointer + 1];
                Object v = this.objectStack[this.stackPointer + 2];
                this.objectStack[this.stackPointer + 2] = null;
                target[u] = v;
                yield 0;
            }
            case 9 -> {
                // Pushes the caller-supplied operand field as an int.
                this.intStack[this.stackPointer++] = this.operand;
                yield 0;
            }
            case 10 -> {
                // Pushes 29, duplicates the top pair and ANDs the copies, so x becomes x, 29, x &
                // 29; for x = 45 that is 45, 29, 13.
                this.intStack[this.stackPointer++] = 29;
                // This block duplicates the top two ints. With old pointer s, slot s+1 gets slot
                // s-1 and slot s gets slot s-2, so a, b becomes a, b, a, b. Cases 19, 48, 67, 76,
                // 83, 109, 140, 164, 201 and 227 reuse it.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                yield 0;
            }
            case 11 -> {
                // These four assignments duplicate the top under three. With a, b, c on top the
                // stack becomes c, a, b, c; the copy of c is held in top so it can be written
                // below after b and a shift up, and at least three ints must be present. The pop
                // that follows removes the extra c and nulls its object slot, so the net effect
                // rotates a, b, c into c, a, b. Cases 20, 49, 69, 110, 138, 181, 208, 222 and 227
                // reuse the shuffle.
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 12 -> {
                // Every binary int operator here has this shape: decrement, then combine slot sp -
                // 1 with slot sp, so a, b becomes a op b. Int pops only move the pointer and leave
                // the old values in both arrays.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                yield 0;
            }
            case 13 -> {
                // Adds the top two, duplicates the sum and pushes 128: a, b becomes a + b, a + b,
                // 128, and the sum wraps on overflow like any Java int.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer++] = 128;
                yield 0;
            }
            case 14 -> {
                // Java remainder takes the sign of the dividend, so -7 % 3 is -1. A zero divisor
                // throws ArithmeticException after stackPointer has already moved.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                yield 0;
            }
            case 15 -> {
                // Pops an int and sets flag to 1 when it is nonzero; case 24 is the inverse test.
                this.stackPointer--;
                this.flag = this.intStack[this.stackPointer] != 0 ? 1 : 0;
                yield 0;
            }
            case 16 -> {
                // Pushes 2 and takes the remainder, so x becomes x % 2, which is -1 rather than 1
                // for a negative odd x such as -3.
                this.intStack[this.stackPointer++] = 2;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                yield 0;
            }
            case 17 -> {
                // Changes nothing but still returns 0, reporting the opcode as handled.
                yield 0;
            }
            case 18 -> {
                // Moves the top object into lastObject and clears its slot, but stackPointer stays
                // put, so the emptied slot still counts as occupied for later pops and pushes.
                Object l = this.objectStack[this.stackPointer - 1];
                this.objectStack[this.stackPointer - 1] = null;
                this.lastObject = l;
                yield 0;
            }
            case 19 -> {
                this.intStack[this.stackPointer++] = 59;
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                yield 0;
            }
            case 20 -> {
                // ANDs the top two ints, then rotates the result under the two ints below it: w,
                // x, y, z becomes y & z, w, x. The spare copy from the rotation is popped and its
                // object slot nulled.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 21 -> {
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                yield 0;
            }
            case 22 -> {
                // Duplicates the top int, using the evaluation order described at the switch.
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 23 -> {
                this.intStack[this.stackPointer++] = 128;
                yield 0;
            }
            case 24 -> {
                this.stackPointer--;
                this.flag = this.intStack[this.stackPointer] == 0 ? 1 : 0;
                yield 0;
            }
            case 25 -> {
                // Adds 89 to the top int by pushing it and applying the shared add step.
                this.intStack[this.stackPointer++] = 89;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                yield 0;
            }
            case 26 -> {
                // x becomes x, x, 128.
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer++] = 128;
                yield 0;
            }
            case 27 -> {
                this.intStack[this.stackPointer++] = 2;
                yield 0;
            }
            case 28 -> {
                // Pops one slot and nulls its object entry, which releases any reference kept
                // there whether the slot carried an int or an object.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 29 -> {
                // Computes x % 2 and then pops that same slot, so the net effect is removing x and
                // nulling its object entry; a divisor of 2 cannot throw.
                this.intStack[this.stackPointer++] = 2;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 30 -> {
                // Resets the stack by nulling every object slot below stackPointer, setting it to
                // 0 and pushing inputObject, which leaves a one-slot stack. Int entries are not
                // cleared, and fixed slots from 8 upward are nulled only if the stack had grown
                // past them.
                for (int s = this.stackPointer - 1; s >= 0; s--) {
                    this.objectStack[s] = null;
                }
                this.stackPointer = 0;
                this.objectStack[this.stackPointer++] = this.inputObject;
                yield 0;
            }
            case 31 -> {
                this.intStack[this.stackPointer++] = 14;
                yield 0;
            }
            case 32 -> {
                this.intStack[this.stackPointer++] = 274;
                yield 0;
            }
            case 33 -> {
                this.intStack[this.stackPointer++] = 7;
                yield 0;
            }
            case 34 -> {
                // x becomes x, x % 128; for example 300 gives 300, 44 and -130 gives -130, -2.
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer++] = 128;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                yield 0;
            }
            case 35 -> {
                this.intStack[this.stackPointer++] = 2;
                this.intStack[this.stackPointer++] = 2;
                yield 0;
            }
            case 36 -> {
                this.intStack[this.stackPointer++] = 52;
                yield 0;
            }
            case 37 -> {
                this.intStack[this.stackPointer++] = 203;
                yield 0;
            }
            case 38 -> {
                // Pushes the int kept in fixed slot 16 by case 65.
                this.intStack[this.stackPointer++] = this.intStack[16];
                yield 0;
            }
            case 39 -> {
                // Pops an int straight into flag, so here flag can take any int value, not only 0
                // or 1.
                this.flag = this.intStack[--this.stackPointer];
                yield 0;
            }
            case 40 -> {
                // Pushes the objects from fixed slots 10 and 19, with slot 10 underneath.
                this.objectStack[this.stackPointer++] = this.objectStack[10];
                this.objectStack[this.stackPointer++] = this.objectStack[19];
                yield 0;
            }
            case 41 -> {
                this.intStack[this.stackPointer++] = 37;
                yield 0;
            }
            case 42 -> {
                // Pushes slot 10, which is filled by cases 114, 178 and 214; case 43 does the
                // same.
                this.objectStack[this.stackPointer++] = this.objectStack[10];
                yield 0;
            }
            case 43 -> {
                this.objectStack[this.stackPointer++] = this.objectStack[10];
                yield 0;
            }
            case 44 -> {
                // Pops the top object into fixed slot 11 and nulls the stack slot, so only slot 11
                // keeps the reference; cases 45 and 72 push it again. Cases 82, 113, 114, 121, 137
                // and 190 do the same for slots 18, 20, 10, 13, 19 and 9.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[11] = T;
                yield 0;
            }
            case 45 -> {
                // Pushes slot 11's object with int 8 above it, the object-then-index layout that
                // case 62 consumes.
                this.objectStack[this.stackPointer++] = this.objectStack[11];
                this.intStack[this.stackPointer++] = 8;
                yield 0;
            }
            case 46 -> {
                this.intStack[this.stackPointer++] = 13;
                yield 0;
            }
            case 47 -> {
                // Negates the top in place; Integer.MIN_VALUE stays unchanged because its negation
                // wraps back to itself.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 48 -> {
                // Duplicates the top pair, negates the copy of b and XORs, so a, b becomes a, b, a
                // ^ -b; with a = 5 and b = 3 that is 5 ^ -3 = -8.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                yield 0;
            }
            case 49 -> {
                // Duplicate-under-three without the pop: a, b, c becomes c, a, b, c.
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                yield 0;
            }
            case 50 -> {
                // a, b becomes a & -b, 1. For a = 12 and b = 4, -4 is ...11111100, so 12 & -4 is
                // 12.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = 1;
                yield 0;
            }
            case 51 -> {
                // Shifts, adds, then duplicates: a, b, c becomes a + (b << c) twice, so 1, 3, 2
                // gives 13, 13. Shift counts use only their low five bits, so c = 33 shifts by 1.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 52 -> {
                this.intStack[this.stackPointer++] = 16;
                yield 0;
            }
            case 53 -> {
                this.intStack[this.stackPointer++] = 223;
                yield 0;
            }
            case 54 -> {
                // Pushes slot 14, which case 123 fills.
                this.objectStack[this.stackPointer++] = this.objectStack[14];
                yield 0;
            }
            case 55 -> {
                this.intStack[this.stackPointer++] = 9;
                yield 0;
            }
            case 56 -> {
                this.intStack[this.stackPointer++] = 239;
                yield 0;
            }
            case 57 -> {
                // Pushes slot 12, which cases 115, 126 and 170 fill.
                this.objectStack[this.stackPointer++] = this.objectStack[12];
                yield 0;
            }
            case 58 -> {
                this.intStack[this.stackPointer++] = 25;
                this.intStack[this.stackPointer++] = 0;
                yield 0;
            }
            case 59 -> {
                // Divides a by b, truncating toward zero (-7 / 2 is -3), then pops the quotient
                // and nulls its object slot, so both inputs are gone afterwards. b = 0 throws
                // ArithmeticException.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 60 -> {
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                yield 0;
            }
            case 61 -> {
                this.intStack[this.stackPointer++] = 0;
                yield 0;
            }
            case 62 -> {
                // Array load: pops int index i and replaces the array object below it with element
                // i of that array. The slot is nulled before the cast and the lookup, so if either
                // fails the array reference is already gone and stackPointer already lowered.
                this.stackPointer--;
                Object array = this.objectStack[this.stackPointer - 1];
                this.objectStack[this.stackPointer - 1] = null;
                this.objectStack[this.stackPointer - 1] = ((Object[]) array)[this.intStack[this.stackPointer]];
                yield 0;
            }
            case 63 -> {
                // Pushes three slots: object from slot 15, object from slot 9, then int 0.
                this.objectStack[this.stackPointer++] = this.objectStack[15];
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                this.intStack[this.stackPointer++] = 0;
                yield 0;
            }
            case 64 -> {
                // Pushes slot 15, which case 134 fills.
                this.objectStack[this.stackPointer++] = this.objectStack[15];
                yield 0;
            }
            case 65 -> {
                // Pops an int into fixed int slot 16, which case 38 reads back.
                this.stackPointer--;
                this.intStack[16] = this.intStack[this.stackPointer];
                yield 0;
            }
            case 66 -> {
                this.intStack[this.stackPointer++] = 45;
                yield 0;
            }
            case 67 -> {
                // Only the duplicate-pair block: a, b becomes a, b, a, b.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                yield 0;
            }
            case 68 -> {
                this.stackPointer--;
                // a, b becomes a ^ b.
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                yield 0;
            }
            case 69 -> {
                // Rotates as in case 11 (a, b, c into c, a, b), then negates the new top, giving
                // c, a, -b.
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 70 -> {
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                yield 0;
            }
            case 71 -> {
                // a << b, where only the low five bits of b count, so 1 << 32 stays 1.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
                yield 0;
            }
            case 72 -> {
                this.objectStack[this.stackPointer++] = this.objectStack[11];
                yield 0;
            }
            case 73 -> {
                this.intStack[this.stackPointer++] = 63;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                yield 0;
            }
            case 74 -> {
                // Pushes a null object slot, the value cases 127 and 136 test and case 179
                // compares by reference.
                this.objectStack[this.stackPointer++] = null;
                yield 0;
            }
            case 75 -> {
                this.intStack[this.stackPointer++] = 15;
                yield 0;
            }
            case 76 -> {
                // a, b becomes a, -b, a, b: negate, duplicate the pair, then negate the copy back.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 77 -> {
                // Drops the top slot, nulling its object, and negates the int now on top.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 78 -> {
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                yield 0;
            }
            case 79 -> {
                // x becomes x % 128.
                this.intStack[this.stackPointer++] = 128;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                yield 0;
            }
            case 80 -> {
                this.intStack[this.stackPointer++] = 5;
                yield 0;
            }
            case 81 -> {
                this.intStack[this.stackPointer++] = 318;
                yield 0;
            }
            case 82 -> {
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[18] = T;
                yield 0;
            }
            case 83 -> {
                this.intStack[this.stackPointer++] = 21;
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                yield 0;
            }
            case 84 -> {
                // Drops the top slot, ANDs the next two and pushes 1: a, b, c becomes a & b, 1.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = 1;
                yield 0;
            }
            case 85 -> {
                // Like case 51 without the final copy: a, b, c becomes a + (b << c).
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                yield 0;
            }
            case 86 -> {
                // Pushes 11 twice by pushing it and then duplicating it.
                this.intStack[this.stackPointer++] = 11;
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 87 -> {
                this.intStack[this.stackPointer++] = -1;
                yield 0;
            }
            case 88 -> {
                // With a, b, c, the XOR gives a, b ^ c and the swap gives b ^ c, a. The pop then
                // removes a and nulls its object slot, leaving b ^ c.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                int tmp = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = tmp;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 89 -> {
                // x becomes x - 1.
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                yield 0;
            }
            case 90 -> {
                this.intStack[this.stackPointer++] = 10;
                yield 0;
            }
            case 91 -> {
                this.intStack[this.stackPointer++] = 288;
                yield 0;
            }
            case 92 -> {
                // Pushes slot 20, which case 113 sets; cases 115 and 134 also push it.
                this.objectStack[this.stackPointer++] = this.objectStack[20];
                yield 0;
            }
            case 93 -> {
                // Push, negate and duplicate, leaving -5, -5.
                this.intStack[this.stackPointer++] = 5;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 94 -> {
                // Negates, then XORs with -1 to flip every bit. Since ~y equals -y - 1, x becomes
                // x - 1 (5 becomes 4), and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer++] = -1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                yield 0;
            }
            case 95 -> {
                // Swaps the top two ints; the object entries at those indices are not swapped.
                int tmp = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = tmp;
                yield 0;
            }
            case 96 -> {
                // a, b becomes a - b - 1, so 10, 3 gives 6.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                yield 0;
            }
            case 97 -> {
                this.intStack[this.stackPointer++] = 89;
                yield 0;
            }
            case 98 -> {
                // x becomes -x, -x.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 99 -> {
                // Swaps and then pops, so a, b becomes b: the pop removes a after it has moved to
                // the top, and nulls its object entry.
                int tmp = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = tmp;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 100 -> {
                // a, b becomes a - b, 1.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = 1;
                yield 0;
            }
            case 101 -> {
                // a, b becomes a - b, duplicated.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 102 -> {
                this.intStack[this.stackPointer++] = 12;
                yield 0;
            }
            case 103 -> {
                this.intStack[this.stackPointer++] = 298;
                yield 0;
            }
            case 104 -> {
                this.intStack[this.stackPointer++] = 8;
                yield 0;
            }
            case 105 -> {
                this.intStack[this.stackPointer++] = 310;
                yield 0;
            }
            case 106 -> {
                // Pushes slot 18, which case 82 sets.
                this.objectStack[this.stackPointer++] = this.objectStack[18];
                yield 0;
            }
            case 107 -> {
                this.intStack[this.stackPointer++] = 11;
                yield 0;
            }
            case 108 -> {
                this.intStack[this.stackPointer++] = 3;
                yield 0;
            }
            case 109 -> {
                // a, b becomes a, b, a & b.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                yield 0;
            }
            case 110 -> {
                // Rotates a, b, c into c, a, b as in case 11, then ORs the top two, giving c, a |
                // b.
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                yield 0;
            }
            case 111 -> {
                // Leaves -17, -17.
                this.intStack[this.stackPointer++] = 17;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 112 -> {
                // Negates the top and pushes -1 above it.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer++] = -1;
                yield 0;
            }
            case 113 -> {
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[20] = T;
                yield 0;
            }
            case 114 -> {
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[10] = T;
                yield 0;
            }
            case 115 -> {
                // Pops the top object into slot 12 and pushes slot 20 in its place, so the stack
                // depth does not change.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[12] = T;
                this.objectStack[this.stackPointer++] = this.objectStack[20];
                yield 0;
            }
            case 116 -> {
                this.intStack[this.stackPointer++] = 49;
                yield 0;
            }
            case 117 -> {
                this.intStack[this.stackPointer++] = 332;
                yield 0;
            }
            case 118 -> {
                this.intStack[this.stackPointer++] = 41;
                yield 0;
            }
            case 119 -> {
                this.intStack[this.stackPointer++] = 323;
                yield 0;
            }
            case 120 -> {
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                yield 0;
            }
            case 121 -> {
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[13] = T;
                yield 0;
            }
            case 122 -> {
                // Pushes slot 13, which case 121 sets.
                this.objectStack[this.stackPointer++] = this.objectStack[13];
                yield 0;
            }
            case 123 -> {
                // Stores the top object in slot 14, then pushes slot 14 and slot 8. The stored
                // object comes straight back with slot 8 above it, for a net growth of one slot.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[14] = T;
                this.objectStack[this.stackPointer++] = this.objectStack[14];
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                yield 0;
            }
            case 124 -> {
                // Same two pushes as case 123 without the store.
                this.objectStack[this.stackPointer++] = this.objectStack[14];
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                yield 0;
            }
            case 125 -> {
                this.intStack[this.stackPointer++] = 211;
                yield 0;
            }
            case 126 -> {
                // Stores the top object in slot 12 and pushes it back, leaving the stack as it was
                // with slot 12 updated; case 230 does the same for slot 9.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[12] = T;
                this.objectStack[this.stackPointer++] = this.objectStack[12];
                yield 0;
            }
            case 127 -> {
                // Pops an object and sets flag to 1 when it is null; case 136 sets flag when it is
                // non-null.
                this.stackPointer--;
                Object u = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.flag = u == null ? 1 : 0;
                yield 0;
            }
            case 128 -> {
                this.intStack[this.stackPointer++] = 248;
                yield 0;
            }
            case 129 -> {
                this.intStack[this.stackPointer++] = 6;
                yield 0;
            }
            case 130 -> {
                this.intStack[this.stackPointer++] = 264;
                yield 0;
            }
            case 131 -> {
                this.intStack[this.stackPointer++] = 4;
                yield 0;
            }
            case 132 -> {
                this.intStack[this.stackPointer++] = 270;
                yield 0;
            }
            case 133 -> {
                // Pushes slot 14's object with int 1 above it, the layout case 62 reads as array
                // and index.
                this.objectStack[this.stackPointer++] = this.objectStack[14];
                this.intStack[this.stackPointer++] = 1;
                yield 0;
            }
            case 134 -> {
                // Moves the top object into slot 15 and pushes slot 20 in its place.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[15] = T;
                this.objectStack[this.stackPointer++] = this.objectStack[20];
                yield 0;
            }
            case 135 -> {
                // Duplicates the top object, using the same indexing as case 6 but without the
                // trailing 0.
                this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
                yield 0;
            }
            case 136 -> {
                this.stackPointer--;
                Object u = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.flag = u != null ? 1 : 0;
                yield 0;
            }
            case 137 -> {
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[19] = T;
                yield 0;
            }
            case 138 -> {
                // Doubles the top by shifting left one bit, then duplicates it under three: a, b,
                // c becomes 2c, a, b, 2c.
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                yield 0;
            }
            case 139 -> {
                this.intStack[this.stackPointer++] = 115;
                yield 0;
            }
            case 140 -> {
                // a, b becomes a, b, a | b.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                yield 0;
            }
            case 141 -> {
                // x becomes x << 1, a doubling that wraps on overflow.
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
                yield 0;
            }
            case 142 -> {
                // Drops the top slot, then XORs the next two: a, b, c becomes a ^ b.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                yield 0;
            }
            case 143 -> {
                this.intStack[this.stackPointer++] = 389;
                yield 0;
            }
            case 144 -> {
                // Pushes the int from fixed int slot 11, set by case 148, and then the object from
                // slot 12 above it.
                this.intStack[this.stackPointer++] = this.intStack[11];
                this.objectStack[this.stackPointer++] = this.objectStack[12];
                yield 0;
            }
            case 145 -> {
                this.intStack[this.stackPointer++] = 59;
                yield 0;
            }
            case 146 -> {
                this.intStack[this.stackPointer++] = 27560;
                yield 0;
            }
            case 147 -> {
                // Pushes slot 8 and then slot 9; case 160 pushes them in the opposite order.
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                yield 0;
            }
            case 148 -> {
                // Pops an int into fixed int slot 11.
                this.stackPointer--;
                this.intStack[11] = this.intStack[this.stackPointer];
                yield 0;
            }
            case 149 -> {
                // Pushes slot 9's object with int 3 above it.
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                this.intStack[this.stackPointer++] = 3;
                yield 0;
            }
            case 150 -> {
                this.intStack[this.stackPointer++] = -3;
                yield 0;
            }
            case 151 -> {
                this.intStack[this.stackPointer++] = 20;
                yield 0;
            }
            case 152 -> {
                this.intStack[this.stackPointer++] = 392;
                yield 0;
            }
            case 153 -> {
                // Pushes the int in fixed slot 10, stored by case 155, and then 200.
                this.intStack[this.stackPointer++] = this.intStack[10];
                this.intStack[this.stackPointer++] = 200;
                yield 0;
            }
            case 154 -> {
                // Pops two ints and sets flag to 1 when they are equal; for a, b the test is a ==
                // b.
                this.stackPointer -= 2;
                this.flag = this.intStack[this.stackPointer] == this.intStack[this.stackPointer + 1] ? 1 : 0;
                yield 0;
            }
            case 155 -> {
                // Pops an int into fixed int slot 10 and pushes 2 into the freed slot.
                this.stackPointer--;
                this.intStack[10] = this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = 2;
                yield 0;
            }
            case 156 -> {
                this.intStack[this.stackPointer++] = 381;
                yield 0;
            }
            case 157 -> {
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                this.intStack[this.stackPointer++] = 6;
                yield 0;
            }
            case 158 -> {
                this.intStack[this.stackPointer++] = 383;
                yield 0;
            }
            case 159 -> {
                this.intStack[this.stackPointer++] = 2;
                yield 0;
            }
            case 160 -> {
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                yield 0;
            }
            case 161 -> {
                this.intStack[this.stackPointer++] = 51;
                yield 0;
            }
            case 162 -> {
                this.intStack[this.stackPointer++] = -4;
                yield 0;
            }
            case 163 -> {
                this.intStack[this.stackPointer++] = 412;
                yield 0;
            }
            case 164 -> {
                // x becomes x, -109, x, -109: push 109, negate, then duplicate the pair.
                this.intStack[this.stackPointer++] = 109;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                yield 0;
            }
            case 165 -> {
                // Drops the top slot, negates the next int and ORs it into the one below: a, b, c
                // becomes a | -b.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                yield 0;
            }
            case 166 -> {
                this.stackPointer--;
                // Adds the top two and duplicates the sum.
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 167 -> {
                this.intStack[this.stackPointer++] = 39;
                yield 0;
            }
            case 168 -> {
                // Adds 75 to the top and duplicates the result, so 10 becomes 85, 85.
                this.intStack[this.stackPointer++] = 75;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 169 -> {
                // a, b, c becomes a - (b ^ c) twice; with 10, 6, 3 that is 10 - 5, giving 5, 5.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 170 -> {
                // Stores the top object in slot 12 and pushes fixed int slot 11 in its place.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[12] = T;
                this.intStack[this.stackPointer++] = this.intStack[11];
                yield 0;
            }
            case 171 -> {
                this.intStack[this.stackPointer++] = 23;
                // Leaves 23, 23, -1 by pushing, duplicating, then pushing -1.
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer++] = -1;
                yield 0;
            }
            case 172 -> {
                // Pushes 2 and 2 and takes the remainder, leaving a single 0 because 2 % 2 is 0.
                this.intStack[this.stackPointer++] = 2;
                this.intStack[this.stackPointer++] = 2;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                yield 0;
            }
            case 173 -> {
                // Computes a % b and then pops that result with its object slot, so both inputs
                // are consumed; b = 0 throws ArithmeticException.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                yield 0;
            }
            case 174 -> {
                this.intStack[this.stackPointer++] = 27;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 175 -> {
                this.intStack[this.stackPointer++] = 75;
                yield 0;
            }
            case 176 -> {
                this.intStack[this.stackPointer++] = 44;
                yield 0;
            }
            case 177 -> {
                this.intStack[this.stackPointer++] = 23;
                yield 0;
            }
            case 178 -> {
                // Pops the top object into slot 10 and pushes null in its place; case 214 also
                // pushes slot 10 back above the null.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[10] = T;
                this.objectStack[this.stackPointer++] = null;
                yield 0;
            }
            case 179 -> {
                // Pops two objects, nulls both slots and sets flag to 1 when they are different
                // references; identity decides, not equals.
                this.stackPointer -= 2;
                Object u1 = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                Object u2 = this.objectStack[this.stackPointer + 1];
                this.objectStack[this.stackPointer + 1] = null;
                this.flag = u1 != u2 ? 1 : 0;
                yield 0;
            }
            case 180 -> {
                this.intStack[this.stackPointer++] = 39;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 181 -> {
                // For w, a, b, c it negates c and ANDs, giving w, a, r with r = b & -c. It then
                // duplicates r under three, giving r, w, a, r.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                yield 0;
            }
            case 182 -> {
                // a, b, c becomes a + (b | c).
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                yield 0;
            }
            case 183 -> {
                this.intStack[this.stackPointer++] = 61;
                yield 0;
            }
            case 184 -> {
                this.intStack[this.stackPointer++] = 125;
                yield 0;
            }
            case 185 -> {
                this.stackPointer--;
                // XORs the top two, then swaps the result with the int below: a, b, c becomes b ^
                // c, a.
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                int tmp = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = tmp;
                yield 0;
            }
            case 186 -> {
                // Drops the top slot and subtracts: a, b, c becomes a - b.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                yield 0;
            }
            case 187 -> {
                // Pushes 4 and 3 and shifts right arithmetically, leaving a single 0 because 4 >>
                // 3 is 0.
                this.intStack[this.stackPointer++] = 4;
                this.intStack[this.stackPointer++] = 3;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] >>= this.intStack[this.stackPointer];
                yield 0;
            }
            case 188 -> {
                this.intStack[this.stackPointer++] = 87;
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 189 -> {
                // Takes the bitwise NOT of the top, then swaps: a, b becomes ~b, a, where 5
                // becomes -6.
                this.intStack[this.stackPointer++] = -1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                int tmp = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = tmp;
                yield 0;
            }
            case 190 -> {
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                // Overwrites slot 9, including a value set by the two-argument constructor.
                this.objectStack[9] = T;
                yield 0;
            }
            case 191 -> {
                this.intStack[this.stackPointer++] = 3;
                yield 0;
            }
            case 192 -> {
                this.stackPointer--;
                // a * b, keeping only the low 32 bits on overflow.
                this.intStack[this.stackPointer - 1] *= this.intStack[this.stackPointer];
                yield 0;
            }
            case 193 -> {
                // Pushes slot 8's object with int 5 above it.
                this.objectStack[this.stackPointer++] = this.objectStack[8];
                this.intStack[this.stackPointer++] = 5;
                yield 0;
            }
            case 194 -> {
                this.intStack[this.stackPointer++] = 486;
                yield 0;
            }
            case 195 -> {
                this.intStack[this.stackPointer++] = 31;
                yield 0;
            }
            case 196 -> {
                // Leaves 87, 87, -1.
                this.intStack[this.stackPointer++] = 87;
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer++] = -1;
                yield 0;
            }
            case 197 -> {
                // Swaps, drops and subtracts: a, b, c becomes a, c, b, then a, c, then a - c.
                int tmp = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = tmp;
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
                yield 0;
            }
            case 198 -> {
                this.intStack[this.stackPointer++] = 64;
                yield 0;
            }
            case 199 -> {
                this.intStack[this.stackPointer++] = 87;
                yield 0;
            }
            case 200 -> {
                this.intStack[this.stackPointer++] = 73;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 201 -> {
                // a, b becomes a, b, a, -b.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 202 -> {
                // a, b becomes a & b, 1.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = 1;
                yield 0;
            }
            case 203 -> {
                this.intStack[this.stackPointer++] = 66;
                yield 0;
            }
            case 204 -> {
                this.intStack[this.stackPointer++] = 30;
                yield 0;
            }
            case 205 -> {
                this.intStack[this.stackPointer++] = 456;
                yield 0;
            }
            case 206 -> {
                // Pops two ints and sets flag when the lower one is at least the upper; for a, b
                // the test is a >= b.
                this.stackPointer -= 2;
                this.flag = this.intStack[this.stackPointer] >= this.intStack[this.stackPointer + 1] ? 1 : 0;
                yield 0;
            }
            case 207 -> {
                this.intStack[this.stackPointer++] = 55;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 208 -> {
                // XORs, then duplicates under three: w, x, y, z becomes r, w, x, r with r = y ^ z.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                yield 0;
            }
            case 209 -> {
                // Drops the top slot, negates the next and ANDs: a, b, c becomes a & -b.
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                yield 0;
            }
            case 210 -> {
                this.intStack[this.stackPointer++] = 425;
                yield 0;
            }
            case 211 -> {
                // x becomes -x, x: negate, duplicate, then negate the copy back.
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                yield 0;
            }
            case 212 -> {
                // XOR with -1 flips every bit, so x becomes ~x, which equals -x - 1 (7 becomes
                // -8).
                this.intStack[this.stackPointer++] = -1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] ^= this.intStack[this.stackPointer];
                yield 0;
            }
            case 213 -> {
                this.intStack[this.stackPointer++] = 17015;
                yield 0;
            }
            case 214 -> {
                // Stores the top object in slot 10, pushes null in its place, then pushes slot
                // 10's object above it.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[10] = T;
                this.objectStack[this.stackPointer++] = null;
                this.objectStack[this.stackPointer++] = this.objectStack[10];
                yield 0;
            }
            case 215 -> {
                this.intStack[this.stackPointer++] = 19;
                yield 0;
            }
            case 216 -> {
                this.intStack[this.stackPointer++] = 82;
                yield 0;
            }
            case 217 -> {
                this.intStack[this.stackPointer++] = 27145;
                yield 0;
            }
            case 218 -> {
                this.intStack[this.stackPointer++] = 99;
                yield 0;
            }
            case 219 -> {
                this.intStack[this.stackPointer++] = 35;
                yield 0;
            }
            case 220 -> {
                this.intStack[this.stackPointer++] = 491;
                yield 0;
            }
            case 221 -> {
                this.intStack[this.stackPointer++] = 47;
                yield 0;
            }
            case 222 -> {
                // ANDs, then duplicates under three, like case 208 with & in place of ^.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                yield 0;
            }
            case 223 -> {
                this.intStack[this.stackPointer++] = 60;
                yield 0;
            }
            case 224 -> {
                // a, b, c becomes a + (b | c), duplicated.
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                yield 0;
            }
            case 225 -> {
                this.intStack[this.stackPointer++] = 121;
                yield 0;
            }
            case 226 -> {
                this.intStack[this.stackPointer++] = 53;
                yield 0;
            }
            case 227 -> {
                // a, b becomes a & b, a, b, a & b: duplicate the pair, AND the copies, then
                // duplicate that result under three.
                int base = this.stackPointer;
                this.stackPointer = base + 2;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 3];
                this.intStack[base] = this.intStack[this.stackPointer - 4];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] &= this.intStack[this.stackPointer];
                int top = this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = top;
                yield 0;
            }
            case 228 -> {
                // Drops the top slot, then ORs and adds: a, b, c, d becomes a + (b | c).
                this.stackPointer--;
                this.objectStack[this.stackPointer] = null;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] |= this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
                yield 0;
            }
            case 229 -> {
                this.intStack[this.stackPointer++] = 57;
                yield 0;
            }
            case 230 -> {
                // Stores the top object in slot 9 and pushes it back, so only slot 9 changes.
                this.stackPointer--;
                Object T = this.objectStack[this.stackPointer];
                this.objectStack[this.stackPointer] = null;
                this.objectStack[9] = T;
                this.objectStack[this.stackPointer++] = this.objectStack[9];
                yield 0;
            }
            case 231 -> {
                this.intStack[this.stackPointer++] = 85;
                yield 0;
            }
            case 232 -> {
                this.intStack[this.stackPointer++] = 56;
                yield 0;
            }
            case 233 -> {
                this.intStack[this.stackPointer++] = 18;
                yield 0;
            }
            case 234 -> {
                this.intStack[this.stackPointer++] = 0;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
                yield 0;
            }
            case 235 -> {
                this.intStack[this.stackPointer++] = 26;
                yield 0;
            }
            case 236 -> {
                this.intStack[this.stackPointer++] = 65;
                yield 0;
            }
            case 237 -> {
                this.intStack[this.stackPointer++] = 113;
                yield 0;
            }
            // Unmatched opcodes, negative ones included, change no state and come back as the
            // return value.
            default -> opcode;
        };
    }
}
