/*
 * Executes one opcode per call against a frame of parallel int and object arrays that share a
 * single top index, so every push of either kind advances the same counter and a slot's type is
 * set only by which array the opcode touches. A caller loads intOperand or inputObject, calls
 * execute in the order the program needs, and reads intResult or objectResult after the opcodes
 * that set them. Opcode 18 drops a block of slots and parks the cursor at its start, and opcodes
 * 19 and 25 then read those dropped values forward one at a time. Indices 9 through 21 of both
 * arrays act as locals that opcodes store to and reload, so the operand stack has to stay below
 * index 9 or pushes overwrite them.
 */
package app.core;

/**
  * Provides the bytecode interpreter for embedded operand stack machine
  * language.
  */
public
class StackMachine{
		/** Stack operand. */ public int   intOperand;
		public long  longOperand;
		public float floatOperand;
		public double doubleOperand;

    /** Stack result. */ public int   intResult;
    public long  longResult;
    public float floatResult;
    public double doubleResult;

    /** Stack input. */  public Object inputObject;
    /** Stack result. */ public Object objectResult;

    // Slots from 9 upward double as local variables; 9 and 10 hold the constructor arguments.
    private final int[]    intStack    = new int   [22];
    private final long[]   longStack   = new long  [22];
    private final float[]  floatStack  = new float [22];
    private final double[] doubleStack = new double[22];
    /**
     * Locals live here at fixed indices, for example 11 through 16 and 19 through 21, written by
     * the store opcodes and read by the push opcodes below. intStack uses 11, 12 and 17 the same
     * way. A local is lost once the operand depth climbs to its index.
     */
    private final Object[] objectStack = new Object[22];

    /**
     * Number of occupied slots, and so the index the next push writes to; starting at 0 makes the
     * first push land in slot 0.
     */
    private       int      stackTop;
    private       int      cursor; // Read position set by opcode 18

  public
  StackMachine(Object value){
    // Slot 9 is read by several opcodes, such as 22, 88 and 197, which push this argument onto the
    // stack.
    objectStack[9 ] = value;
    stackTop        = 0;
    // A cursor of -1 means opcodes 19 and 25 throw ArrayIndexOutOfBoundsException if they run
    // before opcode 18 has set a real position.
    cursor          = -1;
  }

  public
  StackMachine(Object value1,Object value2){
    objectStack[ 9] = value1;
    // Slot 10 is pushed by opcodes such as 131, 172 and 197.
    objectStack[10] = value2;
    stackTop        = 0;
    cursor          = -1;
  }

  /** Runs one opcode; returns 0 when handled, otherwise the opcode itself. */
  public
  int execute(int opcode){
    // Two idioms recur below and rely on Java evaluating the array index before the right-hand
    // side. In intStack[--stackTop-1] op= intStack[stackTop], stackTop drops first, so the right
    // operand is the popped top b and the value a beneath becomes a op b; for example 7, 3 with %=
    // leaves 1. In intStack[stackTop++] = intStack[stackTop-2], the right side sees the already
    // raised top, so it copies the old top element and duplicates it.
    switch(opcode){

      case  1: intStack[stackTop++] =  1;                              break;
      // This peeks rather than pops: stackTop is unchanged, so the slot stays counted but now
      // holds null.
      case  2: objectResult = objectStack[stackTop-1];
               objectStack[stackTop-1] = null;                         break;
      // Traced from depth d: 2 goes to slot d and another 2 to slot d+1, then the remainder step
      // pops one and leaves 2 % 2 = 0 in slot d. The net effect is one pushed 0.
      case  3: intStack[stackTop++] =  2;
               intStack[stackTop++] =  2;
               intStack[--stackTop-1] %= intStack[stackTop];           break;
      // Discards the top slot whatever its type. An int in it stays in intStack but now lies above
      // stackTop.
      case  4: objectStack[--stackTop] = null;                         break;
      // Pops the top int into intResult. The value stays in the array above the new top.
      case  5: intResult  = intStack[--stackTop];                      break;
      case  6: intStack[stackTop++] =  0;                              break;
      case  7: intStack[stackTop++] = 18;                              break;
      case  8: intStack[stackTop++] =  0;
               intStack[--stackTop-1] /= intStack[stackTop];           break;
      // Pushes the caller-supplied intOperand. Opcode 18 reads the same field as a slot count.
      case  9: intStack[stackTop++] = intOperand;                      break;
      // Pushes 77 and negates it in place, leaving -77 on top.
      case 10: intStack[stackTop++] = 77;
               intStack[stackTop-1] = -intStack[stackTop-1];           break;
      // Duplicates the top pair, then negates the copy of the top and ORs it in. For a, b this
      // gives a, b, a | -b, one slot deeper than before.
      case 11: stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];
               intStack[stackTop-1] = -intStack[stackTop-1];
               intStack[--stackTop-1] |= intStack[stackTop];           break;
      // Pops the shift count and shifts the value beneath. The next four steps copy the new top
      // into the slot above, move the two values under it up by one, and write the copy into the
      // lowest of the three; popping that copy then rotates the top three. For example 1, 2, 3
      // becomes 3, 1, 2.
      case 12: intStack[--stackTop-1] <<= intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] = intStack[stackTop-1];
               objectStack[--stackTop] = null;                         break;
      // Gives a ^ -b for a, b.
      case 13: intStack[stackTop-1] = -intStack[stackTop-1];
               intStack[--stackTop-1] ^= intStack[stackTop];           break;
      case 14: intStack[--stackTop-1] -= intStack[stackTop];           break;
      // Duplicates the top int.
      case 15: intStack[stackTop++] = intStack[stackTop-2];            break;
      case 16:                     intStack[stackTop++] = 128;         break;
      case 17: intStack[--stackTop-1] %= intStack[stackTop];           break;
      // Removes intOperand slots and sets the cursor to the first removed slot. For example,
      // stackTop 5 and intOperand 2 leave stackTop 3 and cursor 3, and opcode 19 then returns
      // slots 3 and 4 in turn.
      case 18: cursor = stackTop -= intOperand;                     break;
      // Reads forward from the cursor without touching stackTop. It relies on popped ints still
      // being in the array, since pops do not clear intStack.
      case 19: intResult = intStack[cursor++];                      break;
      // Leaves a % 2. Java's remainder keeps the sign of the dividend, so -3 gives -1, not 1.
      case 20: intStack[stackTop++] = 2;               intStack[--stackTop-1] %= intStack[stackTop]; break;
      // Pops the top int and reduces it to 1 when non-zero and 0 when zero. Opcode 46 gives the
      // opposite.
      case 21: intResult = intStack[--stackTop]!=0?1:0;break;
      // Takes two slots: the slot-9 object, then an int 1 in the next slot.
      case 22: objectStack[stackTop++] = objectStack[9];
               intStack[  stackTop++] =  1;
                                                                       break;
      case 23: objectStack[stackTop++] = inputObject;                  break;
      // Duplicates the top object, then pushes an int 0 and the slot-9 object, adding three slots
      // in all.
      case 24: objectStack[stackTop++] = objectStack[stackTop-2];
               intStack[  stackTop++] =  0;
               objectStack[stackTop++] = objectStack[9];               break;
      // Reads the object at the cursor, clears it so the frame no longer holds it, and moves the
      // cursor on. Like opcode 19, it never changes stackTop.
      case 25: objectResult = objectStack[cursor];
                              objectStack[cursor++] = null;            break;
      case 26: {
               // Pops three slots laid out as array reference, int index, then value. A reference
               // that is not an Object[] throws ClassCastException, and a bad index throws
               // ArrayIndexOutOfBoundsException.
               stackTop -= 3;
               Object target = objectStack[stackTop];
               objectStack[stackTop] = null;
               Object[] array = (Object[]) target;
               int index = intStack[stackTop+1];
               Object value = objectStack[stackTop+2];
               objectStack[stackTop+2] = null;
               array[index] = value;
               }                                                       break;
      // Does nothing but still returns 0, so the caller sees it as handled, unlike a code with no
      // case.
      case 27:                                                         break;
      case 28: intStack[stackTop++] = 63;                              break;
      // Negates the top in place. Integer.MIN_VALUE wraps back to itself.
      case 29: intStack[stackTop-1] = -intStack[stackTop-1];           break;
      // Duplicates the top pair: a, b becomes a, b, a, b.
      case 30: stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];            break;
      // Computes a ^ -b, then copies the result beneath the two values under it. The last four
      // steps grow the stack by one, for example x, y, r becoming r, x, y, r.
      case 31: intStack[stackTop-1] = -intStack[stackTop-1];
               intStack[--stackTop-1] ^= intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] = intStack[stackTop-1];            break;
      // Drops the top slot, then negates the int that is now on top.
      case 32: objectStack[--stackTop] = null;
               intStack[stackTop-1] = -intStack[stackTop-1];           break;
      case 33: intStack[--stackTop-1] &= intStack[stackTop];           break;
      // Shifts the top left by one and adds it to the value beneath. For example 10, 3 gives 10 +
      // 6 = 16.
      case 34: intStack[stackTop++] = 1;
               intStack[--stackTop-1] <<= intStack[stackTop];
               intStack[--stackTop-1] += intStack[stackTop];           break;
      // Keeps the top and pushes its remainder by 128 above it, so 300 gives 300, 44 and -5 gives
      // -5, -5.
      case 35: intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop++] = 128;
               intStack[--stackTop-1] %= intStack[stackTop];           break;
      case 36: intStack[stackTop++] = 2;                               break;
      case 37: objectStack[stackTop++] = objectStack[9];
               intStack[  stackTop++] = 0;                             break;
      case 38: objectStack[stackTop++] = objectStack[stackTop-2];      break;
      // Pushes an int 0 in one slot and the slot-9 object in the next.
      case 39: intStack[  stackTop++] = 0 ;
               objectStack[stackTop++] = objectStack[9];               break;
      // Nulls every object slot below the current top, empties the stack, then leaves inputObject
      // as its only entry. Ints in the cleared range are not reset.
      case 40: for(int i = stackTop - 1; i >= 0; i--)
                  objectStack[i] = null;
               stackTop = 0;
               objectStack[stackTop++] = inputObject;                  break;
      // Pushes -5, then duplicates the top pair, so a becomes a, -5, a, -5.
      case 41: intStack[stackTop++] = 5;
               intStack[stackTop-1] = -intStack[stackTop-1];
               stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];            break;
      // Computes a & -b; for example 12, 4 gives 12 & -4 = 12.
      case 42: intStack[stackTop-1] = -intStack[stackTop-1];
               intStack[--stackTop-1] &= intStack[stackTop];           break;
      // Rotates the top three ints (x, y, z becomes z, x, y) without changing their values.
      case 43: intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] = intStack[stackTop-1];
               objectStack[--stackTop] = null;                         break;
      case 44: intStack[stackTop-1] = -intStack[stackTop-1];
               intStack[--stackTop-1] |= intStack[stackTop];           break;
      // Pops b and adds it to a. int overflow wraps silently.
      case 45: intStack[--stackTop-1] += intStack[stackTop];           break;
      // Pops the top int and sets intResult to 1 when it is zero and 0 otherwise.
      case 46: intResult = intStack[--stackTop]==0?1:0;                break;
      // Pushes int local 17, which opcode 133 stores.
      case 47: intStack[stackTop++] = intStack[17];                    break;
      case 48: objectStack[stackTop++] = null;
               intStack[stackTop-1] = ((int[])objectStack[stackTop-1]) .length;
               objectStack[--stackTop]=null;                           break;
      // Moves the top object into local 12 and clears the slot it came from; opcode 50 pushes it
      // back.
      case 49: objectStack[12] = objectStack[--stackTop];
               objectStack[stackTop] = null;                         break;
      case 50: objectStack[stackTop++] = objectStack[12];              break;
      case 51: intStack[stackTop++] = 8;                               break;
      case 52: intStack[stackTop++] = 126;                             break;
      case 53: objectStack[stackTop++] = objectStack[11];              break;
      case 54: objectStack[stackTop++] = objectStack[11];              break;
      case 55: intStack[stackTop++] = 134;                             break;
      case 56: intStack[stackTop++] = 16;                              break;
      case 57: intStack[stackTop++] = 146;                             break;
      case 58: objectStack[stackTop++] = objectStack[15];
               intStack[  stackTop++] =  9;
                                                                       break;
      case 59: intStack[stackTop++] = 162;                             break;
      case 60: objectStack[stackTop++] = objectStack[13];              break;
      case 61: intStack[stackTop++] = 4;                               break;
      case 62: objectStack[stackTop++] = objectStack[19];              break;
      // Net effect: copies the top object into local 20 and leaves the stack as it was. The
      // duplicate is pushed, stored, and its slot cleared.
      case 63: objectStack[stackTop++] = objectStack[stackTop-2];
               objectStack[20] = objectStack[--stackTop];
               objectStack[stackTop] = null;                           break;
      // Pops one object and sets intResult to 1 when it is non-null. The slot is cleared so no
      // reference lingers. Opcode 80 tests for null instead.
      case 64: intResult = (objectStack[--stackTop])!=null?1:0; objectStack[stackTop] = null; break;
      case 65: objectStack[16] = objectStack[--stackTop];
               objectStack[stackTop] = null;                         break;
      case 66: objectStack[stackTop++] = objectStack[21];              break;
      case 67: intStack[stackTop++] = 10;                              break;
      case 68: intStack[stackTop++] = 209;                             break;
      case 69: intStack[stackTop++] = 95;                              break;
      // Duplicates the top pair and ANDs the copies, so a, b becomes a, b, a & b.
      case 70: stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];
               intStack[--stackTop-1] &= intStack[stackTop];           break;
      // Copies the top beneath the next two and keeps the copy: 1, 2, 3 becomes 3, 1, 2, 3.
      case 71: intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] = intStack[stackTop-1];            break;
      // Discards the top slot, then ORs the two ints beneath it.
      case 72: objectStack[--stackTop] = null;
               intStack[--stackTop-1]|=intStack[stackTop];             break;
      // Adds the top two, then duplicates the sum.
      case 73: intStack[--stackTop-1] += intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];            break;
      case 74: intStack[stackTop++] = 128;
               intStack[--stackTop-1] %= intStack[stackTop];           break;
      case 75: objectStack[stackTop++] = null;                         break;
      case 76: intStack[stackTop++] = 117;
               stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];            break;
      // XORs the top pair, then rotates the top three so the result sits two places down.
      case 77: intStack[--stackTop-1] ^= intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] = intStack[stackTop-1];
               objectStack[--stackTop] = null;                         break;
      // ANDs the top pair, then pushes 1, leaving a shift count of 1 ready for opcode 203 or
      // similar.
      case 78: intStack[--stackTop-1] &= intStack[stackTop];
               intStack[stackTop++] = 1;                               break;
      // Shifts, adds the result to the value beneath, and duplicates the sum. This uses three
      // inputs and leaves two copies of one result.
      case 79: intStack[--stackTop-1] <<= intStack[stackTop];
	           intStack[--stackTop-1] +=intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];            break;
      case 80: intResult = (objectStack[--stackTop])==null?1:0; objectStack[stackTop] = null; break;
      // Moves the top object into local 13 and pushes the slot-9 object in its place, so the depth
      // does not change.
      case 81: objectStack[13] = objectStack[--stackTop];
               objectStack[stackTop] = null;
               objectStack[stackTop++] = objectStack[9];               break;
      case 82: intStack[stackTop++] = 49;                              break;
      case 83: intStack[stackTop++] = 317;                             break;
      case 84: objectStack[stackTop++] = objectStack[15];              break;
      case 85: intStack[stackTop++] = 171;                             break;
      case 86: intStack[stackTop++] = 6;                               break;
      case 87: intStack[stackTop++] = 187;                             break;
      case 88: objectStack[stackTop++] = objectStack[9];               break;
      case 89: objectStack[13] = objectStack[--stackTop];
               objectStack[stackTop] = null;                           break;
      case 90: intStack[stackTop++] = 53;                              break;
      case 91: 
               // Adds 59 to the top and duplicates it; for example 1 gives 60, 60.
               intStack[stackTop++] = 59;
               intStack[--stackTop-1] += intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];           break;
      case 92: intStack[stackTop++] = 17;
               intStack[stackTop-1] = -intStack[stackTop-1];           break;
      // Duplicates the top pair and negates the new top: a, b becomes a, b, a, -b.
      case 93: stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];
               intStack[stackTop-1] = -intStack[stackTop-1];           break;
      // XORs the top pair, then copies the result beneath the two values under it and keeps the
      // copy.
      case 94: intStack[--stackTop-1] ^= intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] = intStack[stackTop-1];            break;
        
      case 95: objectStack[stackTop++] = objectStack[20];      break;
      case 96: intStack[stackTop++] = 97;                              break;
      case 97: intStack[stackTop++] = 41;
               intStack[stackTop-1] = -intStack[stackTop-1];           break;
      case 98: objectStack[14] = objectStack[--stackTop];
               objectStack[stackTop] = null;                           break;
      case 99: objectStack[stackTop++] = objectStack[14];              break;
      // Locals 15, 19, 21 and 11 are filled by this opcode and by 105, 128 and 129, each popping
      // the top object and clearing its old slot.
      case 100: objectStack[15] = objectStack[--stackTop];
               objectStack[stackTop] = null;                         break;
      case 101: intStack[stackTop++] = 12;                              break;
      case 102: intStack[stackTop++] = 4;                              break;
      case 103: intStack[stackTop++] = 193;                            break;
      case 104: objectStack[stackTop++] = objectStack[15];
               intStack[  stackTop++] =  1;                            break;
      case 105: objectStack[19] = objectStack[--stackTop];
               objectStack[stackTop] = null;                         break;
      case 106: intStack[stackTop++] = 219;                            break;
      case 107: objectStack[stackTop++] = objectStack[21];
               intStack[  stackTop++] = 72;                            break;
      case 108: intStack[stackTop++] = 231;                            break;
      case 109: intStack[stackTop++] = 75;
               intStack[stackTop-1] = -intStack[stackTop-1];           break;
      case 110: intStack[stackTop++] = 9;                              break;
      case 111: intStack[stackTop++] = 308;                            break;
      case 112: intStack[stackTop++] = 197;                            break;
      case 113: objectStack[stackTop++] = objectStack[11];
               objectStack[stackTop++] = objectStack[20];           break;
      case 114: intStack[stackTop++] = 28;                             break;
      case 115: intStack[stackTop++] = 0;                              break;
      // Integer division truncates toward zero: 7, 2 gives 3 and -7, 2 gives -3. A zero divisor
      // throws ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
      case 116: intStack[--stackTop-1] /= intStack[stackTop];          break;
      case 117: intStack[stackTop++] = 41;                             break;
      // Negates the top, then duplicates the pair: a, b becomes a, -b, a, -b.
      case 118: intStack[stackTop-1] = -intStack[stackTop-1];
               stackTop += 2;
               intStack[stackTop-1] = intStack[stackTop-3];
               intStack[stackTop-2] = intStack[stackTop-4];            break;
      case 119: intStack[--stackTop-1] |= intStack[stackTop];          break;
      // Shifts the top left by one, then copies the result beneath the two values under it and
      // keeps the copy.
      case 120: intStack[stackTop++] = 1;
               intStack[--stackTop-1] <<= intStack[stackTop];
               intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop-2] = intStack[stackTop-3];
               intStack[stackTop-3] = intStack[stackTop-4];
               intStack[stackTop-4] =  intStack[stackTop-1];           break;
      // For x, y, z this leaves x - (y ^ z), using up two of the three slots.
      case 121: intStack[--stackTop-1] ^= intStack[stackTop];
                intStack[--stackTop-1] -= intStack[stackTop];            break;
      // Duplicates the top, then pushes 128 above it.
      case 122: intStack[stackTop++] = intStack[stackTop-2];
               intStack[stackTop++] = 128;                             break;
      case 123: intStack[stackTop++] = 62;                             break;
      case 124: intStack[stackTop++] = 76;                             break;
      case 125: intStack[stackTop++] = 123;                            break;
      case 126: intStack[--stackTop-1] &= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];
                objectStack[--stackTop] = null;                        break;
      // For x, y, z this leaves x + (y | z).
      case 127: intStack[--stackTop-1] |= intStack[stackTop];
                intStack[--stackTop-1] += intStack[stackTop];          break;
      case 128: objectStack[21] = objectStack[--stackTop];
                objectStack[stackTop] = null;                        break;
      case 129: objectStack[11] = objectStack[--stackTop];
                objectStack[stackTop] = null;                        break;
      case 130: objectStack[stackTop++] = objectStack[16];             break;
      case 131: objectStack[stackTop++] = objectStack[10];             break;
      case 132: {
                // Array load: pops the int index and replaces the array reference beneath it with
                // the element. A non-Object[] reference throws ClassCastException.
                stackTop--;
                Object array = objectStack[stackTop-1];
                objectStack[stackTop-1] = null;
                objectStack[stackTop-1] = ((Object[])array)[intStack[  stackTop]];
                }                                                      break;
      // Pops the top int into int local 17, read back by opcode 47, and pushes object local 15
      // into the freed slot.
      case 133: intStack[17]= intStack[--stackTop];
                objectStack[stackTop++] = objectStack[15];             break;
      case 134: objectStack[stackTop++] = objectStack[15];             break;
      case 135: intStack[stackTop++] = 5;                              break;
      case 136: intStack[stackTop++] = 303;                            break;
      case 137: intStack[stackTop++] = 35;                             break;
      // Ors, adds the result to the value beneath, then duplicates the sum.
      case 138: intStack[--stackTop-1] |=
                         intStack[stackTop];
                intStack[--stackTop-1] += intStack[stackTop];
                intStack[stackTop++]  = intStack[stackTop-2];          break;
      case 139: intStack[stackTop++] = 61;
                intStack[--stackTop-1] += intStack[stackTop];
                intStack[stackTop++]  = intStack[stackTop-2];          break;
      case 140: intStack[stackTop++] = 121;                            break;
      case 141: intStack[stackTop++] = 55;                             break;
      // Negates the top, duplicates the pair, then negates the new top: a, b becomes a, -b, a, b.
      case 142: intStack[stackTop-1] = -intStack[stackTop-1];
                stackTop += 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[stackTop-2] = intStack[stackTop-4];
                intStack[stackTop-1] = -intStack[stackTop-1];          break;
      case 143: intStack[--stackTop-1] &= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];           break;
      case 144: objectStack[--stackTop] = null;
                intStack[stackTop-1] =-intStack[stackTop-1];
                intStack[--stackTop-1]|=intStack[stackTop];            break;
      case 145: intStack[stackTop++] = 21;
                intStack[stackTop-1] = -intStack[stackTop-1];          break;
      // Turns a into a, -a, -1.
      case 146: intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-1] =-intStack[stackTop-1];
                intStack[stackTop++] =-1;                              break;
      // XORs the top pair, then swaps the remaining top two with three XORs. The two indices
      // always differ, so the swap does not zero either value.
      case 147: intStack[--stackTop-1] ^=
                        intStack[stackTop];
                intStack[stackTop-1]^=intStack[stackTop-2];
                intStack[stackTop-2]^=intStack[stackTop-1];
                intStack[stackTop-1]^=intStack[stackTop-2];            break;
      // Drops the top slot, then subtracts the next int from the one beneath it.
      case 148: objectStack[--stackTop]   = null;
               intStack[--stackTop-1]-=intStack[stackTop];             break;
      case 149: intStack[stackTop++] = 73;                             break;
      case 150: intStack[stackTop++] = 29;                             break;
      // Duplicates the pair, ANDs the copies, then copies that result beneath the original pair
      // and keeps it.
      case 151: stackTop += 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[stackTop-2] = intStack[stackTop-4];
                intStack[--stackTop-1] &= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];           break;

      // Drops the top slot, then for w, x, y below it leaves w + (x | y).
      case 152: objectStack[--stackTop] = null;
                intStack[--stackTop-1]|=intStack[stackTop];
                intStack[--stackTop-1]+=intStack[stackTop];            break;

      case 153: intStack[stackTop++] = 61;                             break;
      // intStack[12] and objectStack[12] are separate locals: this stores the popped object in
      // local 13 and pushes the int local at index 12, not the object there.
      case 154: objectStack[13] = objectStack[--stackTop];
                objectStack[stackTop] = null;
                intStack[stackTop++] = intStack[12];                   break;
      case 155: intStack[stackTop++] = 75;                             break;
      // Divides the top pair, then discards the quotient's slot, leaving only what lay beneath.
      case 156: intStack[--stackTop-1] /= intStack[stackTop];
                objectStack[--stackTop] = null;                        break;
      // Pushes three slots: int local 12, object local 13 and the slot-9 object.
      case 157: intStack[stackTop++] = intStack[12];
                objectStack[stackTop++] = objectStack[13];
                objectStack[stackTop++] = objectStack[9];              break;
      case 158: intStack[stackTop++] = -3;                             break;
      case 159: intStack[stackTop++] = 20;                             break;
      case 160: intStack[stackTop++] = 377;                            break;
      case 161: intStack[stackTop++] = 51;                             break;
      case 162: intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];
                objectStack[--stackTop] = null;
                intStack[--stackTop-1] |= intStack[stackTop];          break;
      case 163: intStack[stackTop++] = 71;                             break;
      // XOR with -1 gives the bitwise complement ~a, which is then swapped with the int beneath:
      // x, a becomes ~a, x.
      case 164: intStack[stackTop++] = -1;
                intStack[--stackTop-1] ^= intStack[stackTop];
                intStack[stackTop-1]^=intStack[stackTop-2];
                intStack[stackTop-2]^=intStack[stackTop-1];
                intStack[stackTop-1]^=intStack[stackTop-2];            break;
      case 165: intStack[stackTop++] = 1;
                intStack[--stackTop-1] -= intStack[stackTop];          break;
      case 166: intStack[stackTop++] =-4;                              break;
      case 167: intStack[stackTop++] = 13;                             break;
      case 168: intStack[stackTop++] = 397;                            break;
      // Pops the top int into int local 11, which opcode 195 pushes again.
      case 169: intStack[11] = intStack[--stackTop];                   break;
      case 170: intStack[stackTop++] = 366;                            break;
      case 171: intStack[stackTop++] = 374;                            break;
      // Stores the top int in int local 12, then pushes the slot-10 object and an int 2 in two new
      // slots.
      case 172: intStack[12] = intStack[--stackTop];
                objectStack[stackTop++] = objectStack[10];
                intStack[  stackTop++] = 2;                            break;
      // Duplicates the pair, XORs the copies, then copies that result beneath the original pair
      // and keeps it.
      case 173: stackTop += 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[stackTop-2] = intStack[stackTop-4];
                intStack[--stackTop-1] ^=
                        intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];           break;
      // ANDs the top pair and doubles the result with a shift of one.
      case 174: intStack[--stackTop-1] &= intStack[stackTop];
                intStack[stackTop++] =  1;
                intStack[--stackTop-1] <<= intStack[stackTop];         break;
      case 175: objectStack[stackTop++] = objectStack[10];
                intStack[  stackTop++] = 6;                            break;
      case 176: intStack[stackTop++] = 368;                            break;
      case 177: {
                Object array = objectStack[stackTop-1];
                objectStack[stackTop-1] = null;
                intStack[stackTop-1] = ((int[])array).length;
                }
                objectStack[--stackTop] = null;                        break;
      case 178: objectStack[stackTop++] = objectStack[10];
                intStack[  stackTop++] = 8;                            break;
      case 179: intStack[--stackTop-1] |= intStack[stackTop];
                intStack[stackTop++] = 1;                              break;
      // Shifts, then copies the result beneath the two values under it and keeps the copy.
      case 180: intStack[--stackTop-1] <<= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];           break;
      // For x, y, z this leaves x - (y ^ z) and duplicates it.
      case 181: intStack[--stackTop-1] ^= intStack[stackTop];
                intStack[--stackTop-1] -= intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];           break;
      // Pushes -81, then duplicates the top pair.
      case 182: intStack[stackTop++] = 81;
                intStack[stackTop-1] = -intStack[stackTop-1];
                stackTop += 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[stackTop-2] = intStack[stackTop-4];           break;
      case 183: intStack[--stackTop-1] |= intStack[stackTop];
                intStack[stackTop++] = 1;
                intStack[--stackTop-1] <<= intStack[stackTop];         break;
      case 184:
                intStack[stackTop++] = intStack[stackTop-2];
                intStack[stackTop-2] = intStack[stackTop-3];
                intStack[stackTop-3] = intStack[stackTop-4];
                intStack[stackTop-4] = intStack[stackTop-1];
                objectStack[--stackTop] = null;
                intStack[stackTop-1] = -intStack[stackTop-1];          break;   

      // Replaces whatever is on top with the slot-9 object, so the depth does not change.
      case 185: objectStack[--stackTop]=null;
                objectStack[stackTop++] = objectStack[9];              break;
      // Increments the top, then duplicates it: 4 becomes 5, 5.
      case 186: intStack[stackTop++] = 1;                         
                intStack[--stackTop-1] += intStack[stackTop];
                intStack[stackTop++] = intStack[stackTop-2];           break;
      case 187: intStack[stackTop++] = 67;                             break;
      case 188:                  
               // Pushes 31, then duplicates it, leaving two 31s.
               intStack[stackTop++] = 31;
               intStack[stackTop++] = intStack[stackTop-2];            break;
      case 189: intStack[stackTop++] = -1;                             break;
      case 190: intStack[--stackTop-1]^=
                        intStack[stackTop];                            break;
      // Swaps the top two, then drops the new top. The net effect removes the value second from
      // the top and keeps the old top.
      case 191: intStack[stackTop-1]^=intStack[stackTop-2];
                intStack[stackTop-2]^=intStack[stackTop-1];
                intStack[stackTop-1]^=intStack[stackTop-2];
                objectStack[--stackTop]=null;                          break;
      // For a, b this leaves a - b - 1; for example 10, 3 gives 6.
      case 192: intStack[--stackTop-1]-=intStack[stackTop];
                intStack[stackTop++]=1;
                intStack[--stackTop-1]-=intStack[stackTop];            break;
      case 193: intStack[12] = intStack[--stackTop];                   break;

      case 194: objectStack[stackTop++] = objectStack[10];
                intStack[  stackTop++] = 3;                            break;
      // Pushes int local 11, stored by opcode 169, then pushes 200 above it.
      case 195: intStack[stackTop++] = intStack[11];
                intStack[stackTop++]=200;                              break;
      // Pops two ints and sets intResult to 1 when they are equal and 0 otherwise.
      case 196: stackTop -= 2;
                intResult = intStack[stackTop]==intStack[stackTop+1]?1:0;break;
      case 197: objectStack[stackTop++] = objectStack[9];
                objectStack[stackTop++] = objectStack[10];             break;
      case 198: intStack[stackTop++] = 69;
                intStack[stackTop-1] = -intStack[stackTop-1];          break;
      case 199:
                // Negating and then complementing gives a - 1; for example 5 becomes -5 and then
                // ~(-5) = 4.
                intStack[stackTop-1] = -intStack[stackTop-1];
                intStack[stackTop++] = -1;
                intStack[--stackTop-1] ^= intStack[stackTop];          break;
      // Duplicates the pair, negates the copy of the top and ANDs: a, b becomes a, b, a & -b.
      case 200: stackTop += 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[stackTop-2] = intStack[stackTop-4];
                intStack[stackTop-1] = -intStack[stackTop-1];
                intStack[--stackTop-1] &=intStack[stackTop];           break;
      case 201: intStack[stackTop++] = 89;                             break;
      // Duplicates the pair and XORs the copies: a, b becomes a, b, a ^ b.
      case 202: stackTop += 2;
                intStack[stackTop-1] = intStack[stackTop-3];
                intStack[stackTop-2] = intStack[stackTop-4];
                intStack[--stackTop-1] ^= intStack[stackTop];          break;
      case 203: intStack[--stackTop-1] <<= intStack[stackTop];         break;
      // Unknown codes come back as themselves and leave the stack untouched, so a caller can tell
      // them apart from opcode 27.
      default:         return(opcode);
    }
    // Every handled opcode, including the no-op, reports 0. Results are read from intResult and
    // objectResult rather than from this value.
    return(0);
  }
}
