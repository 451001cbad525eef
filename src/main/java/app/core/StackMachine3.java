/*
 * Runs single opcodes against a small stack machine whose typed arrays share one stack pointer, so
 * each stack position holds either an int in intStack or an object in objectStack. A caller sets
 * operand or value, calls execute with an opcode, and reads back compareResult or current.
 * Positions from index 8 upward also serve as fixed local slots: the constructor puts the instance
 * in object slot 8 and the parameter in slot 9, and opcodes load and store object locals 10 to 15
 * and 18 to 20 and int locals 10, 11 and 16. A second cursor, readPointer, walks a block of
 * entries that opcode 11 sets aside, and opcodes 12 and 25 read through that block in order.
 */
package app.core;

/**
 * Working stack entries sit at positions below eight; pushing past index 7 writes into the local
 * slots, and pushing past index 20 throws ArrayIndexOutOfBoundsException.
 */
public class StackMachine3
{
	/**
	 * Receives an object taken off the stack, either the top slot (opcode 1) or the next slot
	 * under the read cursor (opcode 25).
	 */
	public Object current;
	/**
	 * compareResult holds the 0 or 1 outcome of the test opcodes (null, non-null, equal, zero,
	 * non-zero), or a raw int from opcodes 40 and 12; operand is pushed by opcode 2 and is the
	 * count that opcode 11 drops from the stack.
	 */
	public int compareResult, operand;
	public double doubleValue, doubleTemp;
	public float floatValue, floatTemp;
	public long longValue, longTemp;
	/**
	 * Object pushed by opcode 22, and by opcode 35 after it empties the stack.
	 */
	public Object value;
	
	/**
	 * Every stack array has 21 entries and is indexed by the same stackPointer; popping an int
	 * leaves its old value in place, while popping an object nulls the slot so the array keeps no
	 * reference to it.
	 */
	private final int[] intStack = new int[21];
	private final double[] doubleStack = new double[21];
	private final float[] floatStack = new float[21];
	private final long[] longStack = new long[21];
	private final Object[] objectStack = new Object[21];
	/**
	 * stackPointer is the next free position; readPointer starts at -1 and only becomes usable
	 * after opcode 11, so opcode 12 or 25 run before that would index -1 and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private int stackPointer, readPointer;
	
	/**
	 * Starts with an empty stack and the instance in local object slot 8, which opcodes 21, 26, 51
	 * and 144 push; slot 9 stays null here.
	 */
	public StackMachine3(Object instance)
	{
		objectStack[8] = instance;
		stackPointer = 0;
		readPointer = -1;
	}
	
	/**
	 * Same as the one-argument form but also fills slot 9, the object pushed by opcodes 39, 91,
	 * 144, 145, 159 and 165.
	 */
	public StackMachine3(Object instance, Object parameter)
	{
		objectStack[8] = instance;
		objectStack[9] = parameter;
		stackPointer = 0;
		readPointer = -1;
	}
	
	/**
	 * Runs one opcode, given by seed, and returns 0 when a case matches; any other value is
	 * returned unchanged and touches no state. Seed 0 has no case, so it also yields 0. Underflow
	 * or overflow of the stack surfaces as ArrayIndexOutOfBoundsException, and a wrong element
	 * type as ClassCastException.
	 */
	public int execute(final int seed)
	{
		switch(seed) {
			// Pushes object local 20.
			case 36:
				objectStack[stackPointer++] = objectStack[20];
				return 0;
			case 126:
				intStack[stackPointer++] = 301;
				return 0;
			// Duplicates the top int. Java evaluates the left index, stackPointer++, before the
			// right side, so stackPointer - 2 already names the old top: with stackPointer 3, the
			// value at 2 is copied into 3 and stackPointer ends at 4. Many cases below use this
			// same idiom.
			case 17:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			case 138:
				intStack[stackPointer++] = 408;
				return 0;
			// Copies the top two ints, negates the new top and XORs the pair, so [a, b] becomes
			// [a, b, a ^ -b]; with a = 5 and b = 3 the new top is 5 ^ -3 = -8.
			case 45: {
				final int index = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[index] = intStack[stackPointer - 4];
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
				return 0;
			}
			// Pushes 69 and duplicates it, leaving two copies.
			case 148:
				intStack[stackPointer++] = 69;
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			case 5:
				intStack[stackPointer++] = -1;
				return 0;
			// Drops the top object, then ORs the two ints below it and adds that to the int
			// beneath them: [a, b, c, obj] becomes [a + (b | c)].
			case 76:
				stackPointer--;
				objectStack[stackPointer] = null;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				return 0;
			// Subtracts, duplicates the difference and pushes 128: [a, b] becomes [a - b, a - b,
			// 128].
			case 34:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				return 0;
			// Pops an object and sets compareResult to 1 only if it was null; opcode 62 is the
			// inverse test.
			case 86: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				compareResult = popped == null ? 1 : 0;
				return 0;
			}
			case 119:
				intStack[stackPointer++] = 258;
				return 0;
			// Pops the top int into int local 16, which opcode 88 pushes back.
			case 93:
				stackPointer--;
				intStack[16] = intStack[stackPointer];
				return 0;
			// Pushes -43, then copies the top pair: [x] becomes [x, -43, x, -43].
			case 112: {
				intStack[stackPointer++] = 43;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				final int index = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[index] = intStack[stackPointer - 4];
				return 0;
			}
			// Pushes the instance from slot 8.
			case 21:
				objectStack[stackPointer++] = objectStack[8];
				return 0;
			// Duplicates the top int and reduces the copy modulo 128; Java's % keeps the
			// dividend's sign, so -130 gives -2, not 126.
			case 59:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				return 0;
			case 37:
				intStack[stackPointer++] = 8;
				return 0;
			case 125:
				intStack[stackPointer++] = 12;
				return 0;
			case 164:
				intStack[stackPointer++] = 73;
				return 0;
			// Pushes the caller-supplied operand field.
			case 2:
				intStack[stackPointer++] = operand;
				return 0;
			// Pops two ints and sets compareResult to 1 if they are equal, else 0.
			case 162:
				stackPointer -= 2;
				compareResult = intStack[stackPointer] == intStack[stackPointer + 1] ? 1 : 0;
				return 0;
			// Drops the top object and nulls its slot.
			case 15:
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			// Drops an object, then ORs the two ints beneath it.
			case 57:
				stackPointer--;
				objectStack[stackPointer] = null;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				return 0;
			// Pops an object and sets compareResult to 1 only if it was non-null.
			case 62: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				compareResult = popped != null ? 1 : 0;
				return 0;
			}
			// Moves the top object into local 13 and pushes it back, so the depth is unchanged and
			// the local holds the same reference.
			case 49: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[13] = popped;
				objectStack[stackPointer++] = objectStack[13];
				return 0;
			}
			// Pushes 67, copies the top pair and ANDs it: [x] becomes [x, 67, x & 67]; with x =
			// 200 the new top is 200 & 67 = 64.
			case 75:
				intStack[stackPointer++] = 67;
				final int p = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[p] = intStack[stackPointer - 4];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
				return 0;
			case 43:
				intStack[stackPointer++] = 63;
				return 0;
			// Subtracts and pushes 1: [a, b] becomes [a - b, 1].
			case 142:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				intStack[stackPointer++] = 1;
				return 0;
			case 170:
				intStack[stackPointer++] = 386;
				return 0;
			// Replaces the top int by its remainder modulo 2, which is -1 for negative odd values.
			case 20:
				intStack[stackPointer++] = 2;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				return 0;
			// Pushes object local 15, then the parameter from slot 9, then int 0; each push
			// advances the shared pointer whatever its type, so three positions are used.
			case 91:
				objectStack[stackPointer++] = objectStack[15];
				objectStack[stackPointer++] = objectStack[9];
				intStack[stackPointer++] = 0;
				return 0;
			case 18:
				intStack[stackPointer++] = 128;
				return 0;
			case 3:
				intStack[stackPointer++] = 85;
				return 0;
			case 151:
				intStack[stackPointer++] = 494;
				return 0;
			// Pushes two ints of value 2.
			case 87:
				intStack[stackPointer++] = 2;
				intStack[stackPointer++] = 2;
				return 0;
			// Negates the top, duplicates it and negates the copy: [a] becomes [-a, a].
			case 4:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				return 0;
			case 120:
				intStack[stackPointer++] = 6;
				return 0;
			case 135:
				intStack[stackPointer++] = 388;
				return 0;
			case 96:
				intStack[stackPointer++] = 57;
				return 0;
			// Pops the top int into int local 10, read back by opcode 161.
			case 169:
				stackPointer--;
				intStack[10] = intStack[stackPointer];
				return 0;
			// Adds 53 to the top int and duplicates the sum.
			case 153:
				intStack[stackPointer++] = 53;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			case 105:
				intStack[stackPointer++] = 284;
				return 0;
			case 160:
				intStack[stackPointer++] = 109;
				return 0;
			// Pushes the parameter from slot 9.
			case 39:
				objectStack[stackPointer++] = objectStack[9];
				return 0;
			// Drops the top object and puts int local 10 in the freed position.
			case 161:
				stackPointer--;
				objectStack[stackPointer] = null;
				intStack[stackPointer++] = intStack[10];
				return 0;
			// Negates the top int and pushes -1.
			case 140:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				intStack[stackPointer++] = -1;
				return 0;
			// Copies the top two ints in the manner of the JVM's dup2 for two int values: with
			// stackPointer s, positions s and s+1 receive the values at s-2 and s-1, so [a, b]
			// becomes [a, b, a, b].
			case 30: {
				int val = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[val] = intStack[stackPointer - 4];
				return 0;
			}
			case 121:
				intStack[stackPointer++] = 274;
				return 0;
			// Array store: pops an Object[] array, an int index and an object value, from bottom
			// to top, and writes the value at array[index]. Both object slots are nulled before
			// the write; an index out of bounds throws ArrayIndexOutOfBoundsException and a value
			// not assignable to the array's runtime element type throws ArrayStoreException.
			case 27: {
				stackPointer -= 3;
				final Object arrayObj = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				final Object[] array = (Object[]) arrayObj;
				final int index = intStack[stackPointer + 1];
				final Object objectValue = objectStack[stackPointer + 2];
				objectStack[stackPointer + 2] = null;
				array[index] = objectValue;
				return 0;
			}
			// Pushes object locals 12 and then 14.
			case 67:
				objectStack[stackPointer++] = objectStack[12];
				objectStack[stackPointer++] = objectStack[14];
				return 0;
			case 101:
				intStack[stackPointer++] = 16;
				return 0;
			// Replaces the top int by its remainder modulo 128.
			case 77:
				intStack[stackPointer++] = 128;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				return 0;
			// Hands the top object to current and nulls its slot, but stackPointer is not lowered,
			// so the position still counts as occupied.
			case 1: {
				final Object popped = objectStack[stackPointer - 1];
				objectStack[stackPointer - 1] = null;
				current = popped;
				return 0;
			}
			// ANDs the top two ints, rotates the result under the two ints below it and drops the
			// spare position: [a, b, c, d] becomes [c & d, a, b].
			case 72:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
				final int index5 = stackPointer++;
				intStack[index5] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[index5];
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			case 124:
				intStack[stackPointer++] = 291;
				return 0;
			// Pushes the value field.
			case 22:
				objectStack[stackPointer++] = value;
				return 0;
			case 29:
				intStack[stackPointer++] = 101;
				return 0;
			// Decrements the top int by one, with wraparound at Integer.MIN_VALUE.
			case 8:
				intStack[stackPointer++] = 1;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				return 0;
			case 94:
				intStack[stackPointer++] = 5;
				return 0;
			// Adds 45 to the top int and duplicates the sum.
			case 79:
				intStack[stackPointer++] = 45;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			// Copies the top pair and ANDs the copies: [a, b] becomes [a, b, a & b].
			case 56: {
				final int index6 = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[index6] = intStack[stackPointer - 4];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
				return 0;
			}
			// Swaps the top two ints, then drops the new top: [a, b] becomes [b]; the object slot
			// at the dropped position is nulled as well.
			case 141:
				final int index7 = stackPointer - 1;
				final int v1 = intStack[index7];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = v1;
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			case 173:
				intStack[stackPointer++] = 21;
				return 0;
			case 123:
				intStack[stackPointer++] = 10;
				return 0;
			// Pushes int local 16.
			case 88:
				intStack[stackPointer++] = intStack[16];
				return 0;
			// Adds the top two ints and duplicates the sum.
			case 48:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			case 65:
				intStack[stackPointer++] = 4;
				return 0;
			case 104:
				intStack[stackPointer++] = 249;
				return 0;
			// Pushes 2 >>> 3, which is 0, through the general shift path.
			case 136:
				intStack[stackPointer++] = 2;
				intStack[stackPointer++] = 3;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] >>> intStack[stackPointer];
				return 0;
			// Pops the top object into local 18, which opcode 60 pushes again.
			case 129:
				stackPointer--;
				objectStack[18] = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				return 0;
			case 111:
				intStack[stackPointer++] = 326;
				return 0;
			// Shifts, adds and duplicates: [a, b, c] becomes [a + (b << c)] twice over; Java masks
			// an int shift count to its low five bits, so a count of 33 shifts by 1.
			case 179:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			// Negation wraps, so Integer.MIN_VALUE stays Integer.MIN_VALUE.
			case 44:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				return 0;
			// Pops the top object into local 20, which opcodes 36, 69 and 97 push.
			case 106: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[20] = popped;
				return 0;
			}
			case 58:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				return 0;
			// Moves the top object into local 12 and pushes local 20 in its place, so the depth is
			// unchanged.
			case 97: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[12] = popped;
				objectStack[stackPointer++] = objectStack[20];
				return 0;
			}
			// Duplicates the top int and pushes 128.
			case 9:
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				return 0;
			case 166:
				intStack[stackPointer++] = 103;
				return 0;
			case 89:
				intStack[stackPointer++] = 0;
				return 0;
			// Duplicates the top object using the same index-first evaluation as the int
			// duplicate.
			case 24:
				objectStack[stackPointer++] = objectStack[stackPointer - 2];
				return 0;
			case 132:
				intStack[stackPointer++] = 43;
				return 0;
			// Copies the top pair and XORs the copies: [a, b] becomes [a, b, a ^ b].
			case 178:
				final int index8 = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[index8] = intStack[stackPointer - 4];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
				return 0;
			case 147:
				intStack[stackPointer++] = 437;
				return 0;
			// Pops the top object into local 12.
			case 172: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[12] = popped;
				return 0;
			}
			// Pushes the parameter and then int 6.
			case 165:
				objectStack[stackPointer++] = objectStack[9];
				intStack[stackPointer++] = 6;
				return 0;
			// Pushes 2 % 2, which is 0.
			case 180:
				intStack[stackPointer++] = 2;
				intStack[stackPointer++] = 2;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				return 0;
			case 103:
				intStack[stackPointer++] = 9;
				return 0;
			case 6:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
				return 0;
			case 168:
				intStack[stackPointer++] = 20;
				return 0;
			// Negates the top and ORs it into the int below: [a, b] becomes [a | -b].
			case 73:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				return 0;
			case 52:
				objectStack[stackPointer++] = objectStack[14];
				return 0;
			// Swaps, drops the new top and subtracts: [x, a, b] becomes [x - b] with a discarded;
			// with x = 10, a = 4 and b = 3 the result is 7.
			case 7:
				final int index9 = stackPointer - 1;
				final int temp = intStack[index9];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = temp;
				stackPointer--;
				objectStack[stackPointer] = null;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				return 0;
			// Adds 117 to the top int.
			case 16:
				intStack[stackPointer++] = 117;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				return 0;
			case 156:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
				return 0;
			case 158:
				intStack[stackPointer++] = 93;
				return 0;
			// Pushes object local 14 and then int 16.
			case 118:
				objectStack[stackPointer++] = objectStack[14];
				intStack[stackPointer++] = 16;
				return 0;
			case 145:
				objectStack[stackPointer++] = objectStack[9];
				intStack[stackPointer++] = 113;
				return 0;
			case 60:
				objectStack[stackPointer++] = objectStack[18];
				return 0;
			// Rotates the top three ints and negates the new top: [a, b, c] becomes [c, a, -b].
			case 155: {
				final int index = stackPointer++;
				intStack[index] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[index];
				stackPointer--;
				objectStack[stackPointer] = null;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				return 0;
			}
			// Pops an int; compareResult is 1 only when it was zero, the inverse of opcode 14.
			case 19:
				stackPointer--;
				compareResult = intStack[stackPointer] == 0 ? 1 : 0;
				return 0;
			// Reads the object at readPointer into current, clears that slot and advances the
			// cursor; unlike opcode 1 it walks upward from where opcode 11 placed the cursor and
			// leaves stackPointer alone.
			case 25: {
				final Object[] oarray3 = objectStack;
				final int index12 = readPointer++;
				final Object popped = oarray3[index12];
				objectStack[index12] = null;
				current = popped;
				return 0;
			}
			case 66:
				intStack[stackPointer++] = 280;
				return 0;
			// Pushes -47.
			case 154:
				intStack[stackPointer++] = 47;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				return 0;
			// Negates the top, XORs it into the next and subtracts from the third: [a, b, c]
			// becomes [a - (b ^ -c)].
			case 84:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				return 0;
			case 53:
				objectStack[stackPointer++] = objectStack[14];
				intStack[stackPointer++] = 12;
				return 0;
			case 174:
				intStack[stackPointer++] = 91;
				return 0;
			// Array load: pops the int index and replaces the Object[] below it with array[index];
			// the array slot is nulled before the element is written back into it.
			case 90:
				stackPointer--;
				final int index13 = stackPointer - 1;
				final Object array2 = objectStack[index13];
				objectStack[index13] = null;
				objectStack[index13] = ((Object[]) array2)[intStack[stackPointer]];
				return 0;
			// Shifts the top int left by one, doubling it with wraparound.
			case 32:
				intStack[stackPointer++] = 1;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
				return 0;
			case 78:
				objectStack[stackPointer++] = objectStack[11];
				return 0;
			// Nulls every object slot below stackPointer, resets the stack to empty and pushes
			// value as its only entry; positions at or above the old stackPointer, such as the
			// locals when the stack is shallower than eight, are left as they are.
			case 35:
				for(int l = stackPointer - 1; l >= 0; l--) {
					objectStack[l] = null;
				}
				stackPointer = 0;
				objectStack[stackPointer++] = value;
				return 0;
			// Pops an int into compareResult unchanged, not reduced to 0 or 1.
			case 40:
				compareResult = intStack[--stackPointer];
				return 0;
			// XORs the top two ints, then subtracts from the third: [a, b, c] becomes [a - (b ^
			// c)].
			case 116:
				final int index14 = --stackPointer;
				intStack[index14 - 1] = intStack[index14 - 1] ^ intStack[index14];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				return 0;
			// Pushes a null object.
			case 41:
				objectStack[stackPointer++] = null;
				return 0;
			// Pops an int into int local 11, then pushes the parameter and int 3 into the freed
			// and next positions.
			case 159:
				intStack[11] = intStack[--stackPointer];
				objectStack[stackPointer++] = objectStack[9];
				intStack[stackPointer++] = 3;
				return 0;
			case 99:
				intStack[stackPointer++] = 337;
				return 0;
			case 108:
				objectStack[stackPointer++] = objectStack[11];
				intStack[stackPointer++] = 8;
				return 0;
			case 55:
				intStack[stackPointer++] = 77;
				return 0;
			// Pushes -59.
			case 127:
				intStack[stackPointer++] = 59;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				return 0;
			case 13:
				intStack[stackPointer++] = 2;
				return 0;
			// Pushes object locals 10 and then 19.
			case 130:
				objectStack[stackPointer++] = objectStack[10];
				objectStack[stackPointer++] = objectStack[19];
				return 0;
			case 114:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
				return 0;
			// Pops the top object into local 10.
			case 70: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[10] = popped;
				return 0;
			}
			// XOR with -1 flips every bit, so this takes the complement of the top int and swaps
			// it below the next: [a, b] becomes [~b, a]; with b = 5 the lower entry is -6.
			case 149:
				intStack[stackPointer++] = -1;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] ^ intStack[stackPointer];
				final int index15 = stackPointer - 1;
				final int v2 = intStack[index15];
				intStack[stackPointer - 1] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = v2;
				return 0;
			case 163:
				intStack[stackPointer++] = 200;
				return 0;
			case 92:
				objectStack[stackPointer++] = objectStack[15];
				return 0;
			// Drops an object, then negates the int under it.
			case 46:
				stackPointer--;
				objectStack[stackPointer] = null;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				return 0;
			// Adds 85 to the top int and duplicates the sum.
			case 176:
				intStack[stackPointer++] = 85;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			case 157:
				intStack[stackPointer++] = 91;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				return 0;
			// Pops the divisor and keeps the remainder; a zero divisor throws ArithmeticException.
			case 10:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				return 0;
			// Moves the top object into local 11 and pushes it back, leaving the depth unchanged.
			case 131: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[11] = popped;
				objectStack[stackPointer++] = objectStack[11];
				return 0;
			}
			// Negates the top and XORs it into the int below: [a, b] becomes [a ^ -b].
			case 133:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				stackPointer--;
				final int index16 = stackPointer - 1;
				intStack[index16] = intStack[index16] ^ intStack[stackPointer];
				return 0;
			case 137:
				intStack[stackPointer++] = 29;
				return 0;
			case 143:
				intStack[stackPointer++] = 18;
				return 0;
			// Pops the top object into local 11.
			case 107: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[11] = popped;
				return 0;
			}
			case 122:
				objectStack[stackPointer++] = objectStack[10];
				return 0;
			case 68:
				objectStack[stackPointer++] = objectStack[14];
				return 0;
			// Pushes -29 and duplicates it.
			case 139:
				intStack[stackPointer++] = 29;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				intStack[stackPointer++] = intStack[stackPointer - 2];
				return 0;
			case 134:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] - intStack[stackPointer];
				return 0;
			// Reduces the top int modulo 2 and then drops that position, so the stack ends one
			// entry shorter and the remainder is not kept.
			case 171:
				intStack[stackPointer++] = 2;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			// Pushes int local 11.
			case 146:
				intStack[stackPointer++] = intStack[11];
				return 0;
			// Rotates the top three ints, as the JVM's dup_x2 followed by a pop: [a, b, c] becomes
			// [c, a, b].
			case 115:
				final int index18 = stackPointer++;
				intStack[index18] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[index18];
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			case 177:
				intStack[stackPointer++] = 65;
				return 0;
			// ORs the top two ints and adds to the third: [a, b, c] becomes [a + (b | c)].
			case 175:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				return 0;
			case 100:
				objectStack[stackPointer++] = objectStack[12];
				return 0;
			// ORs the top two ints and pushes 1.
			case 113:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				intStack[stackPointer++] = 1;
				return 0;
			case 38:
				intStack[stackPointer++] = 313;
				return 0;
			case 54:
				intStack[stackPointer++] = 221;
				return 0;
			case 98:
				intStack[stackPointer++] = 49;
				return 0;
			case 42:
				objectStack[stackPointer++] = null;
				final int index19 = stackPointer - 1;
				final Object[] oarray5 = objectStack;
				final Object arrayRef = objectStack[stackPointer - 1];
				oarray5[stackPointer - 1] = null;
				intStack[index19] = ((int[]) arrayRef).length;
				return 0;
			case 152:
				intStack[stackPointer++] = 445;
				return 0;
			case 63:
				intStack[stackPointer++] = 7;
				return 0;
			case 80:
				intStack[stackPointer++] = 89;
				return 0;
			// Pushes int 0 and then the instance from slot 8.
			case 26:
				intStack[stackPointer++] = 0;
				objectStack[stackPointer++] = objectStack[8];
				return 0;
			// Pops an int; compareResult is 1 when it is nonzero.
			case 14:
				stackPointer--;
				compareResult = intStack[stackPointer] != 0 ? 1 : 0;
				return 0;
			// Reads the int at readPointer into compareResult and advances the cursor; opcode 11
			// must have run first.
			case 12:
				compareResult = intStack[readPointer++];
				return 0;
			case 64:
				intStack[stackPointer++] = 79;
				return 0;
			// Drops operand positions in one step and points readPointer at the first dropped one,
			// so opcodes 12 and 25 then read those entries in push order; with stackPointer 5 and
			// operand 3 both become 2. The dropped entries keep their values until later pushes
			// overwrite them.
			case 11:
				readPointer = stackPointer -= operand;
				return 0;
			// Pushes the instance and then the parameter.
			case 144:
				objectStack[stackPointer++] = objectStack[8];
				objectStack[stackPointer++] = objectStack[9];
				return 0;
			// ANDs the top two ints and doubles the result with a left shift by one.
			case 47:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] & intStack[stackPointer];
				intStack[stackPointer++] = 1;
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
				return 0;
			// Negates the top, then copies the top pair: [a, b] becomes [a, -b, a, -b].
			case 81: {
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				final int index24 = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[index24] = intStack[stackPointer - 4];
				return 0;
			}
			case 109:
				intStack[stackPointer++] = 213;
				return 0;
			// Pushes -59 and copies the top pair: [x] becomes [x, -59, x, -59].
			case 71: {
				intStack[stackPointer++] = 59;
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				final int index25 = stackPointer;
				stackPointer += 2;
				intStack[stackPointer - 1] = intStack[stackPointer - 3];
				intStack[index25] = intStack[stackPointer - 4];
				return 0;
			}
			// Negates the top, ORs it into the int below and pushes 1.
			case 82:
				intStack[stackPointer - 1] = -(intStack[stackPointer - 1]);
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				intStack[stackPointer++] = 1;
				return 0;
			// Pops the top object into local 11 and pushes int 7 in the freed position.
			case 150: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[11] = popped;
				intStack[stackPointer++] = 7;
				return 0;
			}
			case 51:
				objectStack[stackPointer++] = objectStack[14];
				objectStack[stackPointer++] = objectStack[8];
				return 0;
			// Computes a % b from the top two ints and then drops that result too, so the stack
			// ends two entries shorter; a zero b still throws ArithmeticException first.
			case 167:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] % intStack[stackPointer];
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			case 128:
				objectStack[stackPointer++] = objectStack[10];
				return 0;
			// Moves the top object into local 15 and pushes local 20 in its place.
			case 69: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[15] = popped;
				objectStack[stackPointer++] = objectStack[20];
				return 0;
			}
			case 102:
				intStack[stackPointer++] = 233;
				return 0;
			// Adds the top two ints, duplicates the sum and pushes 128.
			case 74:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] + intStack[stackPointer];
				intStack[stackPointer++] = intStack[stackPointer - 2];
				intStack[stackPointer++] = 128;
				return 0;
			case 31:
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] | intStack[stackPointer];
				return 0;
			// Pops the top object into local 19.
			case 61: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[19] = popped;
				return 0;
			}
			// Handled but changes nothing.
			case 28:
				return 0;
			case 23:
				intStack[stackPointer++] = 1;
				return 0;
			// Copies the top int under the two below it, as the JVM's dup_x2: [a, b, c] becomes
			// [c, a, b, c].
			case 33: {
				final int index = stackPointer++;
				intStack[index] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[index];
				return 0;
			}
			// Pops the top object into local 14.
			case 50: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[14] = popped;
				return 0;
			}
			// Shifts left, then rotates: [a, b, c, d] becomes [c << d, a, b], with the dropped
			// position's object slot nulled.
			case 83: {
				stackPointer--;
				intStack[stackPointer - 1] = intStack[stackPointer - 1] << intStack[stackPointer];
				final int index = stackPointer++;
				intStack[index] = intStack[stackPointer - 2];
				intStack[stackPointer - 2] = intStack[stackPointer - 3];
				intStack[stackPointer - 3] = intStack[stackPointer - 4];
				intStack[stackPointer - 4] = intStack[index];
				stackPointer--;
				objectStack[stackPointer] = null;
				return 0;
			}
			// Moves the top object into local 12 and pushes it back, leaving the depth unchanged.
			case 85: {
				stackPointer--;
				final Object popped = objectStack[stackPointer];
				objectStack[stackPointer] = null;
				objectStack[12] = popped;
				objectStack[stackPointer++] = objectStack[12];
				return 0;
			}
			case 95:
				intStack[stackPointer++] = 321;
				return 0;
			case 110:
				intStack[stackPointer++] = 11;
				return 0;
			case 117:
				intStack[stackPointer++] = 41;
				return 0;
			// Leaves all state untouched and returns seed.
			default:
				return seed;
		}
	}
}
