/*
 * Interprets one integer opcode per call to execute against a set of parallel fixed-size stacks
 * that share a single top index. The caller feeds values in through the public operand and
 * objectRef fields, and reads results back from the result and objectValue fields. Most opcodes
 * are small integer stack operations: constant pushes, arithmetic, bitwise operations, duplication
 * and rotation. A second cursor, stackBase, is set by opcode 8 and must be set before opcodes 9 or
 * 26 are used. Until then it is -1, and reading through it throws.
 */
package app.core;

public class StackMachine12
{
  /**
   * Input for opcode 1, which pushes it, and for opcode 8, which uses it as the number of entries
   * to drop; set it before calling execute.
   */
  public int operand;
  /**
   * Pushed onto the object stack by opcodes 27 and 47.
   */
  public Object objectRef;
  /**
   * Overwritten by opcodes 9, 11, 14, 24 and 29; each keeps only its latest value.
   */
  public int result;

  public float floatRegister;
  public double doubleRegister;
  public long longRegister;

  public float floatValue;
  public long longValue;
  public double doubleValue;
  /**
   * Receives the object taken out by opcode 19 or 26.
   */
  public Object objectValue;

  /**
   * The int and object arrays are indexed by the same stackTop, so an int push also advances past
   * an object slot. With ten slots, an eleventh push throws ArrayIndexOutOfBoundsException.
   */
  private final int[] intStack = new int[10];
  private final long[] longStack = new long[10];
  private final float[] floatStack = new float[10];
  private final double[] doubleStack = new double[10];
  private final Object[] objectStack = new Object[10];
  /**
   * Index of the next free slot, which equals the current depth.
   */
  private int stackTop;
  /**
   * Read cursor for opcodes 9 and 26, which step it upward; -1 means no frame has been marked by
   * opcode 8.
   */
  private int stackBase;

  public StackMachine12(Object paramObject1, Object paramObject2)
  {
    // Slots 5 and 6 are ordinary stack positions too, so once the depth passes 5 or 6, pushes
    // overwrite these seeded objects.
    this.objectStack[5] = paramObject1;
    this.objectStack[6] = paramObject2;
    this.stackTop = 0;
    this.stackBase = -1;
  }

  public StackMachine12(Object paramObject1, Object paramObject2, int paramInt1, int paramInt2, int paramInt3)
  {
    this.objectStack[5] = paramObject1;
    this.objectStack[6] = paramObject2;
    // Seeded ints sit in slots 7 to 9 and are overwritten once the stack grows that deep.
    this.intStack[7] = paramInt1;
    this.intStack[8] = paramInt2;
    this.intStack[9] = paramInt3;
    this.stackTop = 0;
    this.stackBase = -1;
  }

  /**
   * Runs one instruction of the stack machine.
   * Returns 0 when the opcode was handled, otherwise the opcode itself.
   */
  public int execute(int paramInt)
  {
    Object localObject;
    switch (paramInt)
    {
    case 16:
      // Net effect drops two entries and discards the remainder: [7,3] becomes [], with object
      // slot 0 cleared.
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] %= this.intStack[this.stackTop];
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      return 0;
    case 25:
      // Reads slot 5 wherever the top is, so it yields the first constructor object only while no
      // push has reached that slot.
      this.objectStack[(this.stackTop++)] = this.objectStack[5];
      return 0;
    case 26:
      // Reads at stackBase and then advances it, so opcode 8 must run first; the slot read is
      // cleared afterward.
      localObject = this.objectStack[(this.stackBase++)];
      this.objectStack[(this.stackBase - 1)] = null;
      this.objectValue = localObject;
      return 0;
    case 27:
      this.objectStack[(this.stackTop++)] = this.objectRef;
      return 0;
    case 47:
      // Clears every object slot below the top and resets the depth to 0, leaving objectRef as the
      // only entry; old ints are left in place but become unreachable.
      for (int j = this.stackTop - 1; j >= 0; j--)
        this.objectStack[j] = null;
      this.stackTop = 0;
      this.objectStack[(this.stackTop++)] = this.objectRef;
      return 0;
    case 41:
      this.intStack[(this.stackTop++)] = 83;
      return 0;
    case 17:
      this.objectStack[(this.stackTop++)] = null;
      localObject = this.objectStack[(this.stackTop - 1)];
      this.objectStack[(this.stackTop - 1)] = null;
      this.intStack[(this.stackTop - 1)] = ((int[])localObject).length;
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      return 0;
    case 9:
      // Reads frame entries in push order: after opcode 8 with three entries, successive calls
      // return slots 0, 1 and 2.
      this.result = this.intStack[(this.stackBase++)];
      return 0;
    case 59:
      this.intStack[(this.stackTop++)] = 21;
      return 0;
    case 52:
    {
      // Duplicates the top two ints: with base 2, slot 3 takes slot 1 and slot 2 takes slot 0, so
      // [a,b] becomes [a,b,a,b].
      int base = this.stackTop;
      this.stackTop = base + 2;
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 3)];
      this.intStack[base] = this.intStack[(this.stackTop - 4)];
      return 0;
    }
    case 39:
      // Java evaluates the left index, including the ++, before the right side, so stackTop - 2
      // points at the old top: [5] becomes [5,5].
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      return 0;
    case 10:
      this.intStack[(this.stackTop++)] = 2;
      return 0;
    case 15:
      this.intStack[(this.stackTop++)] = 1;
      return 0;
    case 50:
      this.intStack[(this.stackTop++)] = 2;
      this.intStack[(this.stackTop++)] = 2;
      return 0;
    case 18:
      this.intStack[(this.stackTop++)] = 0;
      return 0;
    case 58:
      this.intStack[(this.stackTop++)] = 50;
      return 0;
    case 49:
      this.intStack[(this.stackTop++)] = 26;
      return 0;
    case 56:
      this.intStack[(this.stackTop++)] = 85;
      return 0;
    case 23:
      this.intStack[(this.stackTop++)] = 2;
      this.stackTop -= 1;
      // Leaves top % 2; Java's remainder takes the dividend's sign, so -3 gives -1.
      this.intStack[(this.stackTop - 1)] %= this.intStack[this.stackTop];
      return 0;
    case 7:
      // Keeps the value and adds its remainder by 128: [x] becomes [x, x % 128].
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop++)] = 128;
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] %= this.intStack[this.stackTop];
      return 0;
    case 30:
      this.intStack[(this.stackTop++)] = 56;
      return 0;
    case 40:
      this.intStack[(this.stackTop++)] = 128;
      return 0;
    case 54:
      // [a,b] becomes [a & -b, 1].
      this.intStack[(this.stackTop - 1)] = (-this.intStack[(this.stackTop - 1)]);
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] &= this.intStack[this.stackTop];
      this.intStack[(this.stackTop++)] = 1;
      return 0;
    case 51:
      this.intStack[(this.stackTop++)] = 29;
      this.intStack[(this.stackTop - 1)] = (-this.intStack[(this.stackTop - 1)]);
      return 0;
    case 53:
      this.intStack[(this.stackTop - 1)] = (-this.intStack[(this.stackTop - 1)]);
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] ^= this.intStack[this.stackTop];
      return 0;
    case 3:
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] &= this.intStack[this.stackTop];
      return 0;
    case 5:
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      this.stackTop -= 1;
      // Drops the top entry, then ORs the next two: [a,b,c] becomes [a|b].
      this.intStack[(this.stackTop - 1)] |= this.intStack[this.stackTop];
      return 0;
    case 43:
      this.stackTop -= 1;
      // After XOR, the rotation moves the result under the two entries beneath it and pops the
      // spare copy: [p,q,r,s] becomes [r^s, p, q].
      this.intStack[(this.stackTop - 1)] ^= this.intStack[this.stackTop];
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop - 2)] = this.intStack[(this.stackTop - 3)];
      this.intStack[(this.stackTop - 3)] = this.intStack[(this.stackTop - 4)];
      this.intStack[(this.stackTop - 4)] = this.intStack[(this.stackTop - 1)];
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      return 0;
    case 33:
      // Rotates the top three: [p,q,r] becomes [r,p,q].
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop - 2)] = this.intStack[(this.stackTop - 3)];
      this.intStack[(this.stackTop - 3)] = this.intStack[(this.stackTop - 4)];
      this.intStack[(this.stackTop - 4)] = this.intStack[(this.stackTop - 1)];
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      return 0;
    case 22:
      this.intStack[(this.stackTop++)] = 1;
      this.stackTop -= 1;
      // Shifts the top by one and adds it to the entry below: [a,b] becomes [a + 2b].
      this.intStack[(this.stackTop - 1)] <<= this.intStack[this.stackTop];
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] += this.intStack[this.stackTop];
      return 0;
    case 24:
      this.stackTop -= 1;
      // Pops and sets result to 1 only for zero.
      this.result = (this.intStack[this.stackTop] == 0 ? 1 : 0);
      return 0;
    case 13:
      return 0;
    case 12:
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] %= this.intStack[this.stackTop];
      return 0;
    case 6:
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] += this.intStack[this.stackTop];
      return 0;
    case 29:
      this.stackTop -= 2;
      // Pops two and sets result to 1 when they are equal, else 0.
      this.result = (this.intStack[this.stackTop] == this.intStack[(this.stackTop + 1)] ? 1 : 0);
      return 0;
    case 14:
      this.result = this.intStack[(--this.stackTop)];
      return 0;
    case 35:
      this.stackTop -= 1;
      // [a,b] becomes [a-b, a-b, 128].
      this.intStack[(this.stackTop - 1)] -= this.intStack[this.stackTop];
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop++)] = 128;
      return 0;
    case 31:
    {
      // Pushes the constant, duplicates the pair, then ORs: [x] becomes [x, 73, x|73].
      this.intStack[(this.stackTop++)] = 73;
      int base = this.stackTop;
      this.stackTop = base + 2;
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 3)];
      this.intStack[base] = this.intStack[(this.stackTop - 4)];
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] |= this.intStack[this.stackTop];
      return 0;
    }
    case 60:
      // [x] becomes [x, x, -1].
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop++)] = -1;
      return 0;
    case 19:
      // Moves the top object out without changing the depth.
      localObject = this.objectStack[(this.stackTop - 1)];
      this.objectStack[(this.stackTop - 1)] = null;
      this.objectValue = localObject;
      return 0;
    case 37:
      this.stackTop -= 1;
      // ORs the top two and doubles the result: [a,b] becomes [(a|b) << 1].
      this.intStack[(this.stackTop - 1)] |= this.intStack[this.stackTop];
      this.intStack[(this.stackTop++)] = 1;
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] <<= this.intStack[this.stackTop];
      return 0;
    case 11:
      this.stackTop -= 1;
      this.result = (this.intStack[this.stackTop] != 0 ? 1 : 0);
      return 0;
    case 57:
      this.intStack[(this.stackTop++)] = 89;
      return 0;
    case 34:
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] ^= this.intStack[this.stackTop];
      return 0;
    case 2:
    {
      // [x] becomes [x, 57, x, 57].
      this.intStack[(this.stackTop++)] = 57;
      int base = this.stackTop;
      this.stackTop = base + 2;
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 3)];
      this.intStack[base] = this.intStack[(this.stackTop - 4)];
      return 0;
    }
    case 46:
      this.intStack[(this.stackTop++)] = 61;
      return 0;
    case 20:
    {
      // [x] becomes [x, 95, x^95].
      this.intStack[(this.stackTop++)] = 95;
      int base = this.stackTop;
      this.stackTop = base + 2;
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 3)];
      this.intStack[base] = this.intStack[(this.stackTop - 4)];
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] ^= this.intStack[this.stackTop];
      return 0;
    }
    case 61:
      this.stackTop -= 1;
      // The XOR is swapped below the third entry, and that third entry is popped: [a,b,c] becomes
      // [b^c].
      this.intStack[(this.stackTop - 1)] ^= this.intStack[this.stackTop];
      int k = this.intStack[(this.stackTop - 1)];
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop - 2)] = k;
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      return 0;
    case 45:
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] += this.intStack[this.stackTop];
      // [a,b] becomes [a+b, a+b, 128].
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop++)] = 128;
      return 0;
    case 4:
      // Copies the top beneath the two entries under it without popping: [p,q,r] becomes
      // [r,p,q,r].
      int j = this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop - 2)] = this.intStack[(this.stackTop - 3)];
      this.intStack[(this.stackTop - 3)] = this.intStack[(this.stackTop - 4)];
      this.intStack[(this.stackTop - 4)] = j;
      return 0;
    case 1:
      this.intStack[(this.stackTop++)] = this.operand;
      return 0;
    case 8:
      // Marks the last operand entries as a frame: with depth 3 and operand 3, the depth drops to
      // 0 and stackBase becomes 0, so opcodes 9 and 26 then read slots 0 upward.
      this.stackTop -= this.operand;
      this.stackBase = this.stackTop;
      return 0;
    case 21:
      // Rotates, then ANDs the upper two: [p,q,r] becomes [r, p&q].
      this.intStack[(this.stackTop++)] = this.intStack[(this.stackTop - 2)];
      this.intStack[(this.stackTop - 2)] = this.intStack[(this.stackTop - 3)];
      this.intStack[(this.stackTop - 3)] = this.intStack[(this.stackTop - 4)];
      this.intStack[(this.stackTop - 4)] = this.intStack[(this.stackTop - 1)];
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] &= this.intStack[this.stackTop];
      return 0;
    case 28:
      this.stackTop -= 1;
      this.objectStack[this.stackTop] = null;
      return 0;
    case 32:
      this.stackTop -= 1;
      // Java uses only the low five bits of an int shift count, so a shift by 33 acts as a shift
      // by 1.
      this.intStack[(this.stackTop - 1)] <<= this.intStack[this.stackTop];
      return 0;
    case 36:
    {
      // [x] becomes [x, 47, x, 47].
      this.intStack[(this.stackTop++)] = 47;
      int base = this.stackTop;
      this.stackTop = base + 2;
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 3)];
      this.intStack[base] = this.intStack[(this.stackTop - 4)];
      return 0;
    }
    case 38:
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] -= this.intStack[this.stackTop];
      return 0;
    case 42:
    {
      // Negates the top, duplicates the pair, then negates the new top back: [a,b] becomes
      // [a,-b,a,b].
      this.intStack[(this.stackTop - 1)] = (-this.intStack[(this.stackTop - 1)]);
      int base = this.stackTop;
      this.stackTop = base + 2;
      this.intStack[(this.stackTop - 1)] = this.intStack[(this.stackTop - 3)];
      this.intStack[base] = this.intStack[(this.stackTop - 4)];
      this.intStack[(this.stackTop - 1)] = (-this.intStack[(this.stackTop - 1)]);
      return 0;
    }
    case 44:
      // [a,b] becomes [a & -b].
      this.intStack[(this.stackTop - 1)] = (-this.intStack[(this.stackTop - 1)]);
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] &= this.intStack[this.stackTop];
      return 0;
    case 48:
      // Advances the depth with a null object, leaving that slot's int unchanged.
      this.objectStack[(this.stackTop++)] = null;
      return 0;
    case 55:
      this.stackTop -= 1;
      // [a,b,c] becomes [a + (b << c)].
      this.intStack[(this.stackTop - 1)] <<= this.intStack[this.stackTop];
      this.stackTop -= 1;
      this.intStack[(this.stackTop - 1)] += this.intStack[this.stackTop];
      return 0;
    }
    return paramInt;
  }
}
