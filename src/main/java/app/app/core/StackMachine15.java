/*
 * Runs one opcode at a time against a fixed 24-entry frame. A single index, stackTop, addresses
 * intStack and objectStack together, so each depth holds either an int or an object, and popping
 * an object nulls that same index. Indices 9 to 23 act as fixed slots: the constructors seed some
 * of them, and many opcodes move values between them and the stack top by absolute index. Callers
 * use public fields to pass values in and out: they set operand before opcodes 6 and 11 and input
 * before 3 and 33, and they read result after 4 and 7 and compareResult after the test opcodes.
 * Nothing checks bounds, so the operand stack must stay below index 9 to keep the slots intact,
 * and going past 24 entries or popping an empty stack throws ArrayIndexOutOfBoundsException.
 */
package app.core;

/**
 * Small stack interpreter: each opcode works on the int and object stacks.
 * Returns 0 when the opcode was handled, otherwise the opcode itself.
 */
public class StackMachine15 {
	public double primaryDouble;
	public double secondaryDouble;
	
	/**
	 * Set to 1 or 0 by the test opcodes 21, 29, 43, 50, 113 and 128; opcodes 2 and 19 instead load
	 * it with whatever int they read.
	 */
	public int compareResult;
	/**
	 * Read by opcode 6 as a count of entries to drop and by opcode 11 as a literal to push, so it
	 * must be set before either runs.
	 */
	public int operand;
	
	public long longValue;
	public long auxLong;
	
	public float floatValue;
	public float auxFloat;
	
	/**
	 * Pushed by opcode 3, and by opcode 33 after it empties the stack.
	 */
	public Object input;
	/**
	 * Written by opcodes 4 and 7, each of which also nulls the stack slot it reads from.
	 */
	public Object result;
	
	/**
	 * Index 0 upward is the operand stack; indices 9 to 23 are slots read and written by fixed
	 * index, shared with intStack at the same numbers.
	 */
	private final Object[] objectStack;
	private final int[] intStack;
	private final long[] longStack;
	private final double[] doubleStack;
	private final float[] floatStack;
	/**
	 * Next free index for both intStack and objectStack; a push writes here and then advances, and
	 * a pop decrements first and then reads.
	 */
	private int stackTop;
	/**
	 * Stays -1 until opcode 6 points it at the base of the entries it drops; opcodes 7 and 19 then
	 * advance it one entry per call.
	 */
	private int cursor;
	
	/**
	 * Starts with every slot empty and cursor at -1, so running opcode 7 or 19 before opcode 6
	 * indexes -1 and throws.
	 */
	public StackMachine15() {
		intStack = new int[ /* 0x18 */ 24];
		longStack = new long[ /* 0x18 */ 24];
		floatStack = new float[ /* 0x18 */ 24];
		doubleStack = new double[ /* 0x18 */ 24];
		objectStack = new Object[ /* 0x18 */ 24];
		stackTop = 0;
		cursor = -1;
	}
	
	/**
	 * Seeds object slots 9, 10 and 11, which opcodes 133 or 135, 127 and 73 push; the operand
	 * stack still starts empty at index 0.
	 */
	public StackMachine15(Object obj1, Object obj2, Object obj3) {
		intStack = new int[ /* 0x18 */ 24];
		longStack = new long[ /* 0x18 */ 24];
		floatStack = new float[ /* 0x18 */ 24];
		doubleStack = new double[ /* 0x18 */ 24];
		objectStack = new Object[ /* 0x18 */ 24];
		objectStack[9] = obj1;
		objectStack[10] = obj2;
		objectStack[11] = obj3;
		stackTop = 0;
		cursor = -1;
	}
	
	/**
	 * Adds object slot 12, pushed by opcode 111, and int slot 13, pushed by opcode 112, to the
	 * three slots the other constructor fills.
	 */
	public StackMachine15(Object obj1, Object obj2, Object arrayObj, Object obj4, int intVal) {
		intStack = new int[ /* 0x18 */ 24];
		longStack = new long[ /* 0x18 */ 24];
		floatStack = new float[ /* 0x18 */ 24];
		doubleStack = new double[ /* 0x18 */ 24];
		objectStack = new Object[ /* 0x18 */ 24];
		objectStack[9] = obj1;
		objectStack[10] = obj2;
		objectStack[11] = arrayObj;
		objectStack[12] = obj4;
		intStack[13] = intVal;
		stackTop = 0;
		cursor = -1;
	}
	
	/**
	 * Each call runs exactly one opcode and returns, so the caller does the sequencing and
	 * branching, usually by reading compareResult. Binary operators pop the right operand and
	 * overwrite the left one in place, so a, b becomes a op b, and the stack is one entry shorter.
	 */
	public int executeOp(int opcode) {
        switch (opcode) {
            case 1 -> {
                intStack[stackTop++] = 79;
                return 0;
            }
            case 2 -> {
                // Pops any int into compareResult, so the caller can branch on a computed value
                // and not only on the 0 or 1 of a test.
                compareResult = intStack[--stackTop];
                return 0;
            }
            case 3 -> {
                objectStack[stackTop++] = input;
                return 0;
            }
            case 4 -> {
                // Hands the top object out through result and nulls its slot, but stackTop is not
                // decremented, so the entry still counts toward the depth as a null.
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                result = value;
                return 0;
            }
            case 5 -> {
                // Handled as a no-op, so it returns 0 and does not reach the default branch.
                return 0;
            }
            case 6 -> {
                // Drops operand entries in one step and points cursor at the lowest one; with
                // stackTop 5 and operand 2, both become 3, and opcodes 7 and 19 then read indices
                // 3 and 4 in push order.
                cursor = stackTop -= operand;
                return 0;
            }
            case 7 -> {
                // Reads the entries opcode 6 left behind, oldest first, nulling each so the frame
                // stops referring to it.
                int index = cursor++;
                Object value = objectStack[index];
                objectStack[index] = null;
                result = value;
                return 0;
            }
            case 8 -> {
                intStack[stackTop++] = 2;
                return 0;
            }
            case 9 -> {
                // Net effect replaces the top with top % 2, which keeps the dividend's sign: 7
                // gives 1 and -7 gives -1.
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            }
            case 10 -> {
                stackTop--;
                // Nulls the slot of a popped object so the frame does not keep it reachable; an
                // int pop leaves its old value, which a later push overwrites.
                objectStack[stackTop] = null;
                return 0;
            }
            case 11 -> {
                intStack[stackTop++] = operand;
                return 0;
            }
            case 12 -> {
                intStack[stackTop++] = 125;
                // Java evaluates the index stackTop++ before the right side, so stackTop - 2 is
                // the 125 just pushed, and two copies of 125 end up on the stack.
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            }
            case 13 -> {
                intStack[stackTop++] = -1;
                return 0;
            }
            case 14 -> {
                stackTop--;
                // XORs the top two entries, then swaps the result with the entry beneath it: 1, 6,
                // 3 becomes 5, 1.
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int value = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = value;
                return 0;
            }
            case 15 -> {
                stackTop--;
                // Subtracts the top from the entry below it: 7, 3 gives 4.
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            }
            case 16 -> {
                intStack[stackTop++] = 1;
                return 0;
            }
            case 17 -> {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                // Subtracts as opcode 15 does, then duplicates the difference: 7, 3 gives 4, 4.
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            }
            case 18 -> {
                intStack[stackTop++] = 128;
                return 0;
            }
            case 19 -> {
                // The int counterpart of opcode 7: it reads the entry at cursor and advances, but
                // it does not clear anything.
                compareResult = intStack[cursor++];
                return 0;
            }
            case 20 -> {
                stackTop--;
                // Java's % takes the dividend's sign and throws ArithmeticException when the
                // divisor is 0.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            }
            case 21 -> {
                stackTop--;
                // Any nonzero int counts as true, so -5 and 1 both set compareResult to 1.
                compareResult = intStack[stackTop] != 0 ? 1 : 0;
                return 0;
            }
            case 22 -> {
                intStack[stackTop++] = 59;
                return 0;
            }
            case 23 -> {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                // Grows the stack by two and copies the pair below upward, duplicating the top two
                // entries; together with the negations around it, x, y becomes x, -y, x, y.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 24 -> {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            }
            case 25 -> {
                // The dup and shifts move a copy of the top below the next two entries (c, b, a
                // becomes a, c, b, a); popping the extra copy leaves a three-entry rotation, c, b,
                // a into a, c, b.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            }
            case 26 -> {
                // Negates the top before ORing it in, so a, b gives a | -b.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            }
            case 27 -> {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            }
            case 28 -> {
                // Pushes a copy of the top reduced mod 128 and keeps the original below it: 300
                // becomes 300, 44.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            }
            case 29 -> {
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                // Tests the popped object for null; the slot is cleared first, so the check uses
                // the local copy.
                compareResult = value == null ? 1 : 0;
                return 0;
            }
            case 30 -> {
                intStack[stackTop++] = 54;
                return 0;
            }
            case 31 -> {
                // Net effect pushes a single 0, because the two 2s reduce to 2 % 2.
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            }
            case 32 -> {
                intStack[stackTop++] = 5;
                intStack[stackTop++] = 2;
                return 0;
            }
            case 33 -> {
                // Nulls every object slot from the old top down to 0, so only input remains; slots
                // 9 and above are cleared only if the stack had grown into them.
                for (int index = stackTop - 1; index >= 0; index--) {
                    objectStack[index] = null;
                }
                stackTop = 0;
                objectStack[stackTop++] = input;
                return 0;
            }
            case 34 -> {
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                return 0;
            }
            case 35 -> {
                stackTop--;
                // Takes the remainder of the top two ints and then pops the entry below that
                // result as an object, so the stack shrinks by two.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            }
            case 36 -> {
                intStack[stackTop++] = 3;
                return 0;
            }
            case 37 -> {
                intStack[stackTop++] = 5;
                return 0;
            }
            case 38 -> {
                stackTop--;
                // >> keeps the sign bit, and Java uses only the low five bits of the count, so a
                // count of 33 shifts by 1.
                intStack[stackTop - 1] = intStack[stackTop - 1] >> intStack[stackTop];
                return 0;
            }
            case 39 -> {
                intStack[stackTop++] = 91;
                // After -91 is pushed, the two-entry duplicate turns a, -91 into a, -91, a, -91.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                return 0;
            }
            case 40 -> {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 41 -> {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                // ANDs the top two, then rotates the result under the next two as opcode 25 does,
                // so d, c, b, a becomes b & a, d, c.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            }
            case 42 -> {
                // Three entries fold into one: a, b, c gives a + (b | -c), so 10, 6, 3 gives 10 +
                // (-1) = 9.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            }
            case 43 -> {
                stackTop--;
                // The inverse of opcode 21: 1 only when the popped int is exactly 0.
                compareResult = intStack[stackTop] == 0 ? 1 : 0;
                return 0;
            }
            case 44 -> {
                intStack[stackTop++] = 0;
                return 0;
            }
            case 45 -> {
                // Pops into slot 14, then passes slot 10 through the stack into slot 15, so slot
                // 15 ends up holding the same reference as slot 10.
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[14] = value;
                objectStack[stackTop++] = objectStack[10];
                stackTop--;
                Object second = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[15] = second;
                return 0;
            }
            case 46 -> {
                objectStack[stackTop++] = objectStack[15];
                return 0;
            }
            case 47 -> {
                objectStack[stackTop++] = objectStack[10];
                // Pushes slot 10, puts its Object[] length in the int cell at that depth and pops
                // it into int slot 12; a non-array throws ClassCastException and null throws
                // NullPointerException.
                int index = stackTop - 1;
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[index] = ((Object[]) value).length;
                stackTop--;
                intStack[12] = intStack[stackTop];
                return 0;
            }
            case 48 -> {
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[13] = value;
                return 0;
            }
            case 49 -> {
                // Pushes int slot 17 below int slot 16, the order in which opcode 50 tests slot 17
                // < slot 16.
                intStack[stackTop++] = intStack[17];
                intStack[stackTop++] = intStack[16];
                return 0;
            }
            case 50 -> {
                stackTop -= 2;
                // Pops both ints and sets 1 when the deeper one is strictly smaller; equal values
                // give 0.
                compareResult = intStack[stackTop] < intStack[stackTop + 1] ? 1 : 0;
                return 0;
            }
            case 51 -> {
                intStack[stackTop++] = intStack[17];
                intStack[stackTop++] = 69;
                return 0;
            }
            case 52 -> {
                // Duplicates the top pair, XORs the copies and tucks the result below the pair: 6,
                // 3 becomes 5, 6, 3, 5.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                return 0;
            }
            case 53 -> {
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            }
            case 54 -> {
                intStack[stackTop++] = 1;
                stackTop--;
                // Doubles the top and adds it to the entry below it, so a, b gives a + 2b; 3, 4
                // gives 11, with the shift wrapping on overflow.
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            }
            case 55 -> {
                stackTop--;
                // Int slot 17 is used by opcodes 49, 51, 70, 86 and 89; opcode 70 uses it as an
                // array index.
                intStack[17] = intStack[stackTop];
                return 0;
            }
            case 56 -> {
                intStack[stackTop++] = 103;
                // Pushes -103 by pushing 103 and negating it in place.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 57 -> {
                // Plain two-entry duplicate: a, b becomes a, b, a, b.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                return 0;
            }
            case 58 -> {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            }
            case 59 -> {
                // Same tuck as opcode 25 but without the final pop, so c, b, a becomes a, c, b, a
                // and the stack grows by one.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                return 0;
            }
            case 60 -> {
                // Drops an object entry first, then ANDs the two ints beneath it as a & -b.
                stackTop--;
                objectStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            }
            case 61 -> {
                stackTop--;
                // << also masks its count to five bits, and bits shifted past bit 31 are lost.
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            }
            case 62 -> {
                // Duplicates the top int through the same evaluation order as opcode 12.
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            }
            case 63 -> {
                // Replaces the top object with its Object[] length at the same depth, so the stack
                // height does not change.
                int index = stackTop - 1;
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[index] = ((Object[]) value).length;
                return 0;
            }
            case 64 -> {
                stackTop--;
                intStack[16] = intStack[stackTop];
                return 0;
            }
            case 65 -> {
                // Resets int slot 17 to 0 by pushing 0 and popping it into the slot.
                intStack[stackTop++] = 0;
                stackTop--;
                intStack[17] = intStack[stackTop];
                return 0;
            }
            case 66 -> {
                intStack[stackTop++] = 99;
                return 0;
            }
            case 67 -> {
                // Duplicates the pair and ORs the copy with a negated top: 6, 3 becomes 6, 3, -1.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            }
            case 68 -> {
                stackTop--;
                // Shifts left, then tucks a copy of the result under the next two entries, as
                // opcode 59 does.
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                return 0;
            }
            case 69 -> {
                stackTop--;
                objectStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                // Pops an object entry, then XORs the ints beneath it as a ^ -b.
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            }
            case 70 -> {
                // Puts the array from slot 15 and the index from int slot 17 at adjacent depths,
                // the layout opcode 71 expects.
                objectStack[stackTop++] = objectStack[15];
                intStack[stackTop++] = intStack[17];
                return 0;
            }
            case 71 -> {
                stackTop--;
                // Pops the index, swaps the array beneath it for that element and stores the
                // element in slot 18; a non-Object[] throws ClassCastException and an index out of
                // range throws ArrayIndexOutOfBoundsException.
                int index = stackTop - 1;
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                objectStack[index] = ((Object[]) value)[intStack[stackTop]];
                stackTop--;
                Object element = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[18] = element;
                return 0;
            }
            case 72 -> {
                objectStack[stackTop++] = objectStack[18];
                objectStack[stackTop++] = objectStack[13];
                return 0;
            }
            case 73 -> {
                objectStack[stackTop++] = objectStack[11];
                return 0;
            }
            case 74 -> {
                objectStack[stackTop++] = objectStack[14];
                // Pushes slot 14 and int slot 12; after opcode 47 that int is the length of the
                // slot 10 array.
                intStack[stackTop++] = intStack[12];
                return 0;
            }
            case 75 -> {
                // Pops one int and two objects into slots 19, 20 and 21; running opcodes 78 and
                // then 79 pushes them back in their original order.
                stackTop--;
                intStack[19] = intStack[stackTop];
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[20] = value;
                stackTop--;
                Object second = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[21] = second;
                return 0;
            }
            case 76 -> {
                // Pops the top object into slot 22 and the next into 23; opcode 77 pushes 23 and
                // then 22, which restores that order.
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[22] = value;
                stackTop--;
                Object second = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[23] = second;
                return 0;
            }
            case 77 -> {
                objectStack[stackTop++] = objectStack[23];
                objectStack[stackTop++] = objectStack[22];
                return 0;
            }
            case 78 -> {
                objectStack[stackTop++] = objectStack[21];
                objectStack[stackTop++] = objectStack[20];
                return 0;
            }
            case 79 -> {
                intStack[stackTop++] = intStack[19];
                return 0;
            }
            case 80 -> {
                // Pushes a null object entry; opcode 29 would then set compareResult to 1.
                objectStack[stackTop++] = null;
                return 0;
            }
            case 81 -> {
                intStack[stackTop++] = 51;
                return 0;
            }
            case 82 -> {
                // Negates the top and then duplicates the pair: a, b becomes a, -b, a, -b.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                return 0;
            }
            case 83 -> {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                // XORs with the negated top and then tucks the result under the next two entries
                // without popping.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                return 0;
            }
            case 84 -> {
                // ANDs with the negated top and then pushes 1: 12, 4 gives 12 & -4 = 12, then 1.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                return 0;
            }
            case 85 -> {
                intStack[stackTop++] = 128;
                stackTop--;
                // For negative values the remainder stays negative, so -5 stays -5 and only 128 or
                // more wraps.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            }
            case 86 -> {
                intStack[stackTop++] = intStack[17];
                return 0;
            }
            case 87 -> {
                intStack[stackTop++] = 1;
                // Pushes 1 and then duplicates it, leaving two 1s.
                intStack[stackTop++] = intStack[stackTop - 2];
                return 0;
            }
            case 88 -> {
                // XOR with -1 flips every bit, so 5 becomes -6, and the result is then swapped
                // under the entry beneath it.
                intStack[stackTop++] = -1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                int value = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = value;
                return 0;
            }
            case 89 -> {
                // Subtracts and then pops the difference into int slot 17, so the stack is two
                // entries shorter.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                stackTop--;
                intStack[17] = intStack[stackTop];
                return 0;
            }
            case 90 -> {
                intStack[stackTop++] = 25;
                return 0;
            }
            case 91 -> {
                intStack[stackTop++] = 89;
                return 0;
            }
            case 92 -> {
                // Duplicates the pair and ORs the copies, so a, b becomes a, b, a | b.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            }
            case 93 -> {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            }
            case 94 -> {
                // Pushes 3 twice and then duplicates the pair, leaving four 3s.
                intStack[stackTop++] = 3;
                intStack[stackTop++] = 3;
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                return 0;
            }
            case 95 -> {
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            }
            case 96 -> {
                // Pops an object entry, then ORs the ints beneath it as a | -b.
                stackTop--;
                objectStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            }
            case 97 -> {
                // Adds the top two ints, then pops the sum's neighbour below as an object, so two
                // entries leave the stack.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            }
            case 98 -> {
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[18] = value;
                return 0;
            }
            case 99 -> {
                objectStack[stackTop++] = objectStack[20];
                return 0;
            }
            case 100 -> {
                objectStack[stackTop++] = objectStack[16];
                return 0;
            }
            case 101 -> {
                objectStack[stackTop++] = objectStack[18];
                return 0;
            }
            case 102 -> {
                intStack[stackTop++] = 11;
                return 0;
            }
            case 103 -> {
                // Swaps and then pops, which removes the second entry and keeps the top: a, b
                // becomes b.
                int value = intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop - 2] = value;
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            }
            case 104 -> {
                stackTop--;
                // Computes a - b - 1 from the top two: 10, 3 gives 6.
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                return 0;
            }
            case 105 -> {
                // Leaves a copy of the top with 128 above it, ready for a remainder opcode such as
                // 20.
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            }
            case 106 -> {
                objectStack[stackTop++] = objectStack[19];
                return 0;
            }
            case 107 -> {
                intStack[stackTop++] = 113;
                return 0;
            }
            case 108 -> {
                stackTop--;
                // Adds, then sets up a copy of the sum and 128 above it, as opcode 105 does.
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                return 0;
            }
            case 109 -> {
                intStack[stackTop++] = 0;
                // Resets int slot 15 to 0, which opcodes 115 and 125 later push.
                stackTop--;
                intStack[15] = intStack[stackTop];
                return 0;
            }
            case 110 -> {
                objectStack[stackTop++] = objectStack[14];
                objectStack[stackTop++] = objectStack[17];
                return 0;
            }
            case 111 -> {
                objectStack[stackTop++] = objectStack[12];
                return 0;
            }
            case 112 -> {
                intStack[stackTop++] = intStack[13];
                return 0;
            }
            case 113 -> {
                stackTop -= 2;
                // Pops both ints and compares them by value; the operand order does not matter.
                compareResult = intStack[stackTop] == intStack[stackTop + 1] ? 1 : 0;
                return 0;
            }
            case 114 -> {
                // Object and int entries alternate by depth: slot 11, then the int 1, then slot
                // 16.
                objectStack[stackTop++] = objectStack[11];
                intStack[stackTop++] = 1;
                objectStack[stackTop++] = objectStack[16];
                return 0;
            }
            case 115 -> {
                intStack[stackTop++] = intStack[15];
                return 0;
            }
            case 116 -> {
                intStack[stackTop++] = 43;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 117 -> {
                intStack[stackTop++] = 33;
                // After 33 is pushed, the pair duplicate turns a, 33 into a, 33, a, 33.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                return 0;
            }
            case 118 -> {
                stackTop--;
                // ORs the top two and doubles the result: 4, 1 gives 10.
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            }
            case 119 -> {
                // Rotates the top three as opcode 25 does, then XORs the top two: c, b, a becomes
                // a, c ^ b.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            }
            case 120 -> {
                intStack[stackTop++] = 45;
                return 0;
            }
            case 121 -> {
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[17] = value;
                return 0;
            }
            case 122 -> {
                objectStack[stackTop++] = objectStack[17];
                return 0;
            }
            case 123 -> {
                intStack[stackTop++] = 1;
                objectStack[stackTop++] = objectStack[16];
                return 0;
            }
            case 124 -> {
                objectStack[stackTop++] = objectStack[17];
                // Pushes slot 17 and the int 2000 at adjacent depths.
                intStack[stackTop++] = 2000;
                return 0;
            }
            case 125 -> {
                stackTop--;
                // Stores the popped object in slot 19 and puts int slot 15 at the depth it left.
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[19] = value;
                intStack[stackTop++] = intStack[15];
                return 0;
            }
            case 126 -> {
                intStack[stackTop++] = 95;
                return 0;
            }
            case 127 -> {
                objectStack[stackTop++] = objectStack[10];
                return 0;
            }
            case 128 -> {
                // Pops two objects and compares references with ==, not equals(), so two equal but
                // distinct objects give 0.
                stackTop -= 2;
                Object first = objectStack[stackTop];
                objectStack[stackTop] = null;
                Object second = objectStack[stackTop + 1];
                objectStack[stackTop + 1] = null;
                compareResult = first == second ? 1 : 0;
                return 0;
            }
            case 129 -> {
                objectStack[stackTop++] = objectStack[17];
                intStack[stackTop++] = 127;
                return 0;
            }
            case 130 -> {
                intStack[stackTop++] = 48;
                return 0;
            }
            case 131 -> {
                stackTop--;
                // Stores the popped object in slot 14 and leaves the int 1 at its depth.
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[14] = value;
                intStack[stackTop++] = 1;
                return 0;
            }
            case 132 -> {
                stackTop--;
                intStack[15] = intStack[stackTop];
                return 0;
            }
            case 133 -> {
                objectStack[stackTop++] = objectStack[9];
                return 0;
            }
            case 134 -> {
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                // Slot 16 is later pushed by opcodes 100, 114 and 123.
                objectStack[16] = value;
                return 0;
            }
            case 135 -> {
                objectStack[stackTop++] = objectStack[9];
                return 0;
            }
            case 136 -> {
                stackTop--;
                // Stores the popped object in slot 17 and pushes it straight back, so it sits both
                // in the slot and on the stack, with 104 above it.
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[17] = value;
                objectStack[stackTop++] = objectStack[17];
                intStack[stackTop++] = 104;
                return 0;
            }
            case 137 -> {
                intStack[stackTop++] = 15;
                return 0;
            }
            case 138 -> {
                // Net effect removes the array entry; the cast throws ClassCastException when the
                // entry is not an int[].
                int index = stackTop - 1;
                Object value = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[index] = ((int[]) value).length;
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            }
            case 139 -> {
                objectStack[stackTop++] = objectStack[11];
                intStack[stackTop++] = 1;
                return 0;
            }
            case 140 -> {
                intStack[stackTop++] = 127;
                return 0;
            }
            case 141 -> {
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[20] = value;
                return 0;
            }
            case 142 -> {
                intStack[stackTop++] = 115;
                return 0;
            }
            case 143 -> {
                // ANDs the top two and doubles the result: 6, 3 gives 4.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                intStack[stackTop++] = 1;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] << intStack[stackTop];
                return 0;
            }
            case 144 -> {
                intStack[stackTop++] = 13;
                return 0;
            }
            case 145 -> {
                // Duplicates the pair and XORs the copies, so a, b becomes a, b, a ^ b.
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] ^ intStack[stackTop];
                return 0;
            }
            case 146 -> {
                // Rotates the top three and then ANDs the top two: c, b, a becomes a, c & b.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                stackTop--;
                objectStack[stackTop] = null;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] & intStack[stackTop];
                return 0;
            }
            case 147 -> {
                intStack[stackTop++] = 13;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 148 -> {
                int base = stackTop;
                stackTop = base + 2;
                intStack[stackTop - 1] = intStack[stackTop - 3];
                intStack[base] = intStack[stackTop - 4];
                // Duplicates the pair and negates the new top: a, b becomes a, b, a, -b.
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 149 -> {
                // Rotates the top three and negates the new top: c, b, a becomes a, c, -b.
                int value = intStack[stackTop++] = intStack[stackTop - 2];
                intStack[stackTop - 2] = intStack[stackTop - 3];
                intStack[stackTop - 3] = intStack[stackTop - 4];
                intStack[stackTop - 4] = value;
                stackTop--;
                objectStack[stackTop] = null;
                intStack[stackTop - 1] = -intStack[stackTop - 1];
                return 0;
            }
            case 150 -> {
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] | intStack[stackTop];
                return 0;
            }
            default -> {
                // Every opcode from 1 to 150 has its own case, so only values outside that range
                // get here; they change nothing, and opcode 0 also returns 0 even though nothing
                // ran.
                return opcode;
            }
        }
	}
}
