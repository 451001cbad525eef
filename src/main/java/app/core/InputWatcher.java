/*
 * Reacts to edits in a text field tied to a KeypadLayout by running each TextWatcher callback as a
 * small program. The program is an int array whose entries are fed in order to a StackMachine11
 * built from this watcher and the callback's arguments. The value each step returns drives a
 * switch that jumps by setting pc, returns, throws, or makes calls whose results go back to the
 * machine through intRegister, objectRegister and opcodes such as 1 and 11. Exceptions raised in a
 * step are matched against pc ranges, passed to the machine with opcode 48, and resume at a
 * handler index; the rest leave through rethrow. The static savedState and defaultState carry
 * values between callbacks and across instances.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.support.design.widget.TextInputLayout;

class InputWatcher
  implements TextWatcher
{
  /**
   * Delta table read by decodeString; after the first output byte each entry shifts the next one,
   * so a call of length n consumes n - 1 entries.
   */
  private static byte[] encodedData = { 31, -88, 2, 60, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -31, 4, 11, -3, 9, 39, -49, 17, 2, 3, -11, 9, -7, 9, -11, 14 };
  /**
   * Only its low three bits are used, in onTextChanged, to build the decodeString arguments.
   */
  private static int cipherKey = 241;
  /**
   * Written from machine results by afterTextChanged and onTextChanged, and handed back to the
   * machine by beforeTextChanged and onTextChanged; being static, every watcher shares it.
   */
  private static int savedState = 0;
  /**
   * Starts at 1; written by beforeTextChanged and onTextChanged and handed to the machine by
   * afterTextChanged and onTextChanged.
   */
  private static int defaultState = 1;
  /**
   * Reached from onTextChanged by casting the machine's object back to InputWatcher.
   */
  final KeypadLayout owner;
  
  /**
   * Keeps the layout so the machine can reach it later through owner.
   */
  InputWatcher(KeypadLayout owner)
  {
    try
    {
      this.owner = owner;
    }
    catch (UnsupportedOperationException e)
    {
      throw e;
    }
  }
  
  // Decodes a string from encodedData, starting at the given index and running for the given length.
  private static String decodeString(short seed, short lengthIndex, short offsetIndex)
  {
    // The first output byte is 108 minus twice the seed; each later byte is the previous one minus
    // the next table entry plus 2.
    int current = 108 - seed * 2;
    byte[] table = encodedData;
    int pos = 0;
    // Worked example: decodeString(0, 0, 1) starts reading at index 25 with length 6 and first
    // byte 108, consuming entries 25 to 29, the last five of the 30-entry table.
    int index = offsetIndex * 21 + 4;
    // Length is always 6 more than a multiple of 16, so out is never empty and at least one byte
    // is written.
    int length = lengthIndex * 16 + 6;
    byte[] out = new byte[length];
    int last = length - 1;
    if (table == null)
    {
      index++;
      current = last + -current + 2;
    }
    while (true)
    {
      out[pos] = (byte)current;
      // The post-increment test stops right after the last byte is stored, so no table entry is
      // read beyond what that byte needs.
      if (pos++ == last) {
        // String(byte[], int) with high byte 0 turns each byte into the char of its unsigned
        // value, with no charset involved.
        return new String(out, 0);
      }
      byte delta = table[index];
      index++;
      current = current + -delta + 2;
    }
  }
  
  public void afterTextChanged(Editable s)
  {
    try
    {
      // Each call builds a fresh machine, so only the static fields carry state from one edit to
      // the next.
      StackMachine11 machine = new StackMachine11(this, s);
      // Negative entries are handled here, the others are executed by the machine.
      int[] program = { -1, 27, -2, -3, -4, -4, -5, 55, 56, 45, 57, 21, 35, -6, 6, 7, -7, -8, -9, -9, 6, 6, 7, 42, -10 };
      int pc = 0;
      while (true)
      {
        // pc already points past the current entry while it runs, so the catch ranges below are
        // compared with that advanced index.
        int step = pc++;
        try
        {
          switch (machine.step(program[step]))
          {
          // Cases that only set pc are jumps: the next entry run is program[pc], so -1 continues
          // at index 20 and -10 at index 3.
          case -10:
            pc = 3;
            continue;
          case -9:
            pc = 1;
            continue;
          case -8:
            pc = 19;
            continue;
          // Opcode 41 leaves its result in intResult; zero jumps to 18, anything else falls
          // through to the next entry.
          case -7:
            {
              machine.step(41);
              if (machine.intResult == 0) {
                pc = 18;
              }
              continue;
            }
          // Opcodes 4 and 5 run with intRegister 1, and their result is kept in savedState for
          // later callbacks.
          case -6:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(5);
              savedState = machine.intResult;
              continue;
            }
          // Hands the static defaultState to the machine through opcode 1.
          case -5:
            {
              machine.intRegister = defaultState;
              machine.step(1);
              continue;
            }
          // The object from opcode 26 is thrown here so it passes through the same pc-range
          // handlers below as exceptions raised inside the machine.
          case -4:
            {
              machine.step(26);
              throw (Throwable)machine.objectResult;
            }
          case -3:
            pc = 6;
            continue;
          // The only normal way out of the loop.
          case -2:
            return;
          case -1:
            pc = 20;
            continue;
          default:
            continue;
          }
        }
        catch (Throwable e)
        {
          // A NumberFormatException with pc 6 or 7 resumes at 5, an IllegalStateException with pc
          // 13 or 14 at 4; any other throwable or position propagates.
          if (e instanceof NumberFormatException && pc >= 6 && pc <= 7)
          {
            pc = 5;
          }
          else
          {
            if (!(e instanceof IllegalStateException) || pc < 13 || pc > 14) {
              throw e;
            }
            pc = 4;
          }
          // The handler receives the exception through objectRegister and opcode 48 before the
          // loop continues at the new pc.
          machine.objectRegister = e;
          machine.step(48);
        }
      }
    }
    catch (Throwable thrown)
    {
      // rethrow throws the original throwable itself, checked or not; the throw keyword only
      // satisfies the compiler, since rethrow never returns.
      throw rethrow(thrown);
    }
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    try
    {
      // Here the machine also receives the edit's start, count and after values.
      StackMachine11 machine = new StackMachine11(this, s, start, count, after);
      // Negative entries are handled here, the others are executed by the machine.
      int[] program = { -1, 27, -2, 13, -3, -4, -5, -4, -6, 49, 37, 50, 51, 3, -7, 6, 7, -8, -9, -10, 18, -3, -4, 27, 52, 53, -2, 54, 42, -11, -12 };
      int pc = 0;
      while (true)
      {
        int step = pc++;
        try
        {
          switch (machine.step(program[step]))
          {
          case -12:
            pc = 8;
            continue;
          case -11:
            pc = 30;
            continue;
          case -10:
            pc = 20;
            continue;
          case -9:
            pc = 3;
            continue;
          // Opcode 8 decides the branch: a zero result jumps to 19, otherwise the next entry runs.
          case -8:
            {
              machine.step(8);
              if (machine.intResult == 0) {
                pc = 19;
              }
              continue;
            }
          // Stores the result of opcodes 4 and 5 in defaultState, which afterTextChanged and
          // onTextChanged later hand to the machine.
          case -7:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(5);
              defaultState = machine.intResult;
              continue;
            }
          case -6:
            {
              machine.intRegister = savedState;
              machine.step(1);
              continue;
            }
          // Three-way branch on opcode 23's result: 1 resumes at index 1, while 0 and every other
          // value resume at 23.
          case -5:
            {
              machine.step(23);
              switch (machine.intResult)
              {
              case 0:
                pc = 23;
                continue;
              case 1:
                pc = 1;
                continue;
              default:
                pc = 23;
                continue;
              }
            }
          case -4:
            {
              machine.step(26);
              throw (Throwable)machine.objectResult;
            }
          case -3:
            pc = 6;
            continue;
          case -2:
            return;
          case -1:
            pc = 27;
            continue;
          default:
            continue;
          }
        }
        catch (Throwable e)
        {
          // Branches are tried in order and the first match wins: an IllegalStateException with pc
          // 8 to 20 resumes at 5, any throwable with pc 24 to 27 resumes at 7, and the rest
          // propagate.
          if (e instanceof IllegalStateException && pc >= 8 && pc <= 20)
          {
            pc = 5;
          }
          else if (e instanceof IllegalStateException && pc >= 14 && pc <= 20)
          {
            pc = 5;
          }
          else
          {
            if (pc < 24 || pc > 27) {
              throw e;
            }
            pc = 7;
          }
          machine.objectRegister = e;
          machine.step(48);
        }
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    try
    {
      // Same scheme as the other callbacks with the longest program; its switch also reaches the
      // owning KeypadLayout, a TextInputLayout and that layout's EditText.
      StackMachine11 machine = new StackMachine11(this, s, start, before, count);
      // Negative entries are handled here, the others are executed by the machine.
      int[] program = { -1, -2, -3, -4, 2, 3, -5, 6, 7, -6, -7, -2, 9, -8, -9, 9, -8, -10, -11, -12, 12, -13, 13, -14, 14, -13, -4, 15, 16, 17, 18, 19, 20, 21, 22, 7, -5, 6, 7, -15, -16, -17, -18, -19, 24, -20, -21, -22, -23, -24, 18, -14, 27, -25, -4, 28, 29, 21, 30, 31, 32, 33, 34, 21, 35, -5, 6, 7, -26, -27, -24, -28, 36, 37, 38, 39, 21, 35, -29, 40, -30, -31, -32, -23, -17, 9, -8, -33, -34, 42, -35, -36, -37, 43, 42, -38, 6, 6, 7, 42, -38, -28, 44, 29, 21, 30, 45, 33, 46, 35, -29, 40, -39, -40, -3, 47, 7, 42, -41 };
      int pc = 0;
      while (true)
      {
        int step = pc++;
        try
        {
          switch (machine.step(program[step]))
          {
          case -41:
            pc = 3;
            continue;
          case -40:
            pc = 2;
            continue;
          case -39:
            {
              machine.step(41);
              if (machine.intResult == 0) {
                pc = 114;
              }
              continue;
            }
          case -38:
            pc = 91;
            continue;
          // Opcode 23's result 0 goes to 96; 1 and every other value go to 93.
          case -37:
            {
              machine.step(23);
              switch (machine.intResult)
              {
              case 0:
                pc = 96;
                continue;
              case 1:
                pc = 93;
                continue;
              default:
                pc = 93;
                continue;
              }
            }
          case -36:
            pc = 101;
            continue;
          case -35:
            pc = 71;
            continue;
          // Asks the TextInputLayout for focus by reflection and hands the boolean result to the
          // machine as 1 or 0 through opcode 1.
          case -34:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              // Throws ClassCastException if the machine's object is not a TextInputLayout. This is
              // covered by the catch only when pc is 3..4.
              TextInputLayout field = (TextInputLayout)machine.objectResult;
              int booleanValue;
              try
              {
                booleanValue = ((Boolean)TextInputLayout.class.getMethod("requestFocus", null).invoke(field, null)).booleanValue() ? 1 : 0;
              }
              catch (Throwable e)
              {
                // Method.invoke wraps a failure of the called method in InvocationTargetException;
                // throwing the cause lets the pc-range handlers see the underlying exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              machine.intRegister = booleanValue;
              machine.step(1);
              continue;
            }
          case -33:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              machine.objectRegister = KeypadLayout.access$3600((KeypadLayout)machine.objectResult);
              machine.step(11);
              continue;
            }
          case -32:
            pc = 22;
            continue;
          case -31:
            pc = 50;
            continue;
          case -30:
            {
              machine.step(41);
              if (machine.intResult == 0) {
                pc = 82;
              }
              continue;
            }
          case -29:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(5);
              savedState = machine.intResult;
              continue;
            }
          case -28:
            {
              machine.intRegister = defaultState;
              machine.step(1);
              continue;
            }
          case -27:
            pc = 49;
            continue;
          case -26:
            {
              machine.step(8);
              if (machine.intResult == 0) {
                pc = 70;
              }
              continue;
            }
          case -25:
            return;
          case -24:
            pc = 85;
            continue;
          case -23:
            {
              machine.step(26);
              throw (Throwable)machine.objectResult;
            }
          case -22:
            pc = 20;
            continue;
          case -21:
            pc = 24;
            continue;
          // Opcode 25 decides the branch: zero jumps to 47, otherwise the next entry runs.
          case -20:
            {
              machine.step(25);
              if (machine.intResult == 0) {
                pc = 47;
              }
              continue;
            }
          // Calls a no-argument method by reflection on the machine's object, with class and
          // method names built by decodeString, and unboxes the returned Integer into intRegister.
          case -19:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              Object target = machine.objectResult;
              int intValue;
              try
              {
                // With cipherKey 241 the low three bits are 1, so the class-name call is
                // decodeString(1, 1, 0), while the method-name call uses seed 0, length index 0
                // and offset index 1.
                byte b = (byte)(cipherKey & 7);
                byte b1 = (byte)b;
                intValue = (Integer)Class.forName(decodeString(b, b1, (byte)(b1 - 1))).getMethod(decodeString((short)0, (short)0, (short)1), null).invoke(target, null);
              }
              catch (Throwable e)
              {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              machine.intRegister = intValue;
              machine.step(1);
              continue;
            }
          // Opcode 23's result 22 jumps to 91; 99 and every other value go to 54.
          case -18:
            {
              machine.step(23);
              switch (machine.intResult)
              {
              case 22:
                pc = 91;
                continue;
              case 99:
                pc = 54;
                continue;
              default:
                pc = 54;
                continue;
              }
            }
          case -17:
            pc = 43;
            continue;
          case -16:
            pc = 84;
            continue;
          case -15:
            {
              machine.step(8);
              if (machine.intResult == 0) {
                pc = 41;
              }
              continue;
            }
          case -14:
            pc = 92;
            continue;
          case -13:
            pc = 42;
            continue;
          case -12:
            pc = 26;
            continue;
          // Fetches the EditText of the TextInputLayout held by the machine and hands it back
          // through opcode 11.
          case -11:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              machine.objectRegister = ((TextInputLayout)machine.objectResult).getEditText();
              machine.step(11);
              continue;
            }
          case -10:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              machine.objectRegister = KeypadLayout.access$3800((KeypadLayout)machine.objectResult);
              machine.step(11);
              continue;
            }
          // Calls the KeypadLayout accessor only for its effect; nothing is handed back to the
          // machine.
          case -9:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              KeypadLayout.access$3900((KeypadLayout)machine.objectResult);
              continue;
            }
          // Reads owner from the InputWatcher the machine yields, exposing the KeypadLayout to
          // later steps.
          case -8:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(10);
              machine.objectRegister = ((InputWatcher)machine.objectResult).owner;
              machine.step(11);
              continue;
            }
          case -7:
            pc = 1;
            continue;
          case -6:
            {
              machine.step(8);
              if (machine.intResult == 0) {
                pc = 11;
              }
              continue;
            }
          case -5:
            {
              machine.intRegister = 1;
              machine.step(4);
              machine.step(5);
              defaultState = machine.intResult;
              continue;
            }
          case -4:
            {
              machine.intRegister = savedState;
              machine.step(1);
              continue;
            }
          case -3:
            pc = 52;
            continue;
          case -2:
            pc = 12;
            continue;
          case -1:
            pc = 115;
            continue;
          default:
            continue;
          }
        }
        catch (Throwable e)
        {
          // The first matching branch wins, so an Exception at pc 87 resumes at 83 through the
          // 86..87 test; other handled cases resume at 48 or 83, and anything unmatched
          // propagates.
          if (e instanceof ClassCastException && pc >= 3 && pc <= 4)
          {
            pc = 48;
          }
          else if (e instanceof NumberFormatException && pc >= 6 && pc <= 12)
          {
            pc = 48;
          }
          else if (e instanceof Exception && pc >= 86 && pc <= 87)
          {
            pc = 83;
          }
          else if (e instanceof Exception && pc >= 87 && pc <= 91)
          {
            pc = 48;
          }
          else if (e instanceof Exception && pc >= 88 && pc <= 91)
          {
            pc = 83;
          }
          else if (e instanceof IndexOutOfBoundsException && pc >= 101 && pc <= 102)
          {
            pc = 83;
          }
          else
          {
            if (!(e instanceof NumberFormatException) || pc < 110 || pc > 115) {
              throw e;
            }
            pc = 83;
          }
          machine.objectRegister = e;
          machine.step(48);
        }
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Generics are erased, so the cast does nothing at run time; callers infer T as an unchecked
    // type and need no throws clause.
    throw (T)thrown;
  }
}
