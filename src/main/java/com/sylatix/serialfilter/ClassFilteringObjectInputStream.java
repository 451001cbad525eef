/*
 * Restricts Java deserialization to a fixed list of classes. resolveClass compares each incoming
 * class descriptor's name against the names of a set of stub, holder and array types, and hands a
 * match to the standard ObjectInputStream resolution. Names are compared through compareNames,
 * which reflectively invokes an Object method whose name is built from the byte table by
 * getArrayFromDecodedBytes. A name that matches nothing has its class name and a message from
 * decodeMessage passed to a reflectively constructed Throwable, which is thrown. The static block
 * must fill the tables and key before any of these methods run, and most paths rewrite the shared
 * counters i and j modulo 128.
 */
package com.sylatix.serialfilter;

import com.sylatix.serialization.BlobStub;
import com.sylatix.serialization.BytesStub;
import com.sylatix.serialization.ChunkStub;
import com.sylatix.serialization.FlagStub;
import com.sylatix.serialization.ObjectDeserializer;
import com.sylatix.serialization.OpaqueFlagHolder;
import com.sylatix.serialization.OpaqueStateHolder;
import com.sylatix.serialization.OpaqueStateLink;
import com.sylatix.serialization.RecordStub;
import com.sylatix.sdk.core.data.model.serialization.StreamStub;
import com.sylatix.serialization.ValueStub;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassFilteringObjectInputStream extends ObjectInputStream
{
  // Key and character table read by decodeMessage
  private static long decodingKey;
  private static char[] procChars;
  // Counters stirred on nearly every call
  private static int i;
  private static int j;
  // Table and mask read by getArrayFromDecodedBytes
  private static final byte[] procBytes;
  private static int random;

  /**
   * staticInit runs first, so procChars and decodingKey are set before procBytes is assigned.
   */
  static
  {
    i = 0;
    j = 1;
    staticInit();
    procBytes = new byte[] {};
    random = 219;
    int step = j + 27;
    // With j at 1, step is 28, so i becomes 28.
    i = step % 128;
    if (step % 2 != 0) {}
  }

  public ClassFilteringObjectInputStream(InputStream inputstream) throws IOException
  {
    // The superclass constructor reads the serialization stream header here, which is where the
    // IOException can come from.
    super(inputstream);
  }

  @Override
  protected final Class<?> resolveClass(ObjectStreamClass o)
  {
    try
    {
      // Each step adds a constant to one counter and stores the result modulo 128 in the other.
      // The parity checks have empty bodies, so they never change which classes are accepted.
      int step = i + 21;
      j = step % 128;
      if (step % 2 == 0) {}
      // A match on the ObjectDeserializer name skips every other check and reaches the final
      // standard resolution.
      if (!compareNames(o.getName(), ObjectDeserializer.class.getName()))
      {
        step = j + 95;
        i = step % 128;
        if (step % 2 != 0) {}
        step = j + 69;
        i = step % 128;
        if (step % 2 != 0) {}
        if (compareNames(o.getName(), BlobStub.class.getName()))
        {
          return super.resolveClass(o);
        }
        if (!compareNames(o.getName(), RecordStub.class.getName()))
        {
          if (!compareNames(o.getName(), ChunkStub.class.getName()))
          {
            if (!compareNames(o.getName(), StreamStub.class.getName()))
            {
              step = j + 77;
              i = step % 128;
              if (step % 2 != 0) {}
              if (!compareNames(o.getName(), BytesStub.class.getName()))
              {
                if (!compareNames(o.getName(), OpaqueFlagHolder.class.getName()))
                {
                  if (!compareNames(o.getName(), FlagStub.class.getName()))
                  {
                    step = i + 117;
                    j = step % 128;
                    if (step % 2 == 0) {}
                    if (!compareNames(o.getName(), OpaqueStateLink.class.getName()))
                    {
                      if (!compareNames(o.getName(), ValueStub.class.getName()))
                      {
                        step = i + 85;
                        j = step % 128;
                        if (step % 2 == 0) {}
                        if (!compareNames(o.getName(), OpaqueStateHolder.class.getName()))
                        {
                          step = j + 29;
                          i = step % 128;
                          if (step % 2 != 0) {}
                          step = i + 97;
                          j = step % 128;
                          if (step % 2 == 0) {}
                          // Class.getName gives array names in descriptor form, for example
                          // "[Ljava.lang.String;" for String[], so the incoming descriptor must
                          // carry that same form to match.
                          if (!compareNames(o.getName(), String[].class.getName()))
                          {
                            if (!compareNames(o.getName(), byte[].class.getName()))
                            {
                              if (!compareNames(o.getName(), ValueStub[].class.getName()))
                              {
                                // Any class not listed above is rejected
                                String message = decodeMessage('\0', 0, 36).intern();
                                // The rejected name is captured so it can be passed to the thrown
                                // error.
                                String className = o.getName();
                                step = i + 1;
                                j = step % 128;
                                if (step % 2 == 0) {}
                                step = i + 15;
                                j = step % 128;
                                if (step % 2 == 0) {}
                                try
                                {
                                  // The message goes in slot 0 and the class name in slot 1,
                                  // matching the parameter order of the (String, String)
                                  // constructor looked up below.
                                  Object[] args = new Object[2];
                                  args[1] = className;
                                  args[0] = message;
                                  // These three derived bytes are the arguments from which
                                  // getArrayFromDecodedBytes builds the name of the Throwable
                                  // class to construct.
                                  byte first = procBytes[16];
                                  byte second = (byte) (first + 1);
                                  throw (Throwable) Class.forName(getArrayFromDecodedBytes(first, second,
                                      (byte) -second))
                                      .getDeclaredConstructor(String.class, String.class).newInstance(args);
                                }
                                catch (Throwable t)
                                {
                                  // This catch also receives the newly constructed Throwable
                                  // itself. It is rethrown unchanged when it has no cause;
                                  // otherwise its cause is thrown in its place.
                                  Throwable cause = t.getCause();
                                  if (cause != null)
                                  {
                                    throw cause;
                                  }
                                  throw t;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        return super.resolveClass(o);
      }
      return super.resolveClass(o);
    }
    catch (Throwable t)
    {
      // The override declares no checked exceptions, so sneakyThrow lets ClassNotFoundException
      // and IOException from super.resolveClass escape undeclared.
      throw sneakyThrow(t);
    }
  }

  // Invokes a reflectively looked-up Object method on the class name
  private static boolean compareNames(String name, String other) throws Throwable
  {
    try
    {
      // name is the receiver of the reflective call, and other is its single Object argument.
      Object[] args = {other};
      Class<Object> type = Object.class;
      // With random fixed at 219, the expression 219 & 5 gives 1.
      byte first = (byte) (random & 5);
      byte second = procBytes[16];
      return (Boolean) type.getMethod(getArrayFromDecodedBytes(first, second, (byte) (second | 0x1b)),
          Object.class).invoke(name, args);
    }
    catch (Throwable t)
    {
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
      // Rethrowing the cause surfaces the original exception.
      Throwable cause = t.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw t;
    }
  }

  /**
   * Builds m characters from procChars, reading from offset c. Each character is mixed with index
   * times decodingKey and with key.
   */
  private static String decodeMessage(char key, int c, int m)
  {
    int step = i + 91;
    j = step % 128;
    char[] arr;
    int index;
    // Both branches allocate the same array and start at 0, so the counter's parity does not
    // affect setup.
    switch (step % 2 == 0 ? 99 : 14)
    {
    case 14:
      arr = new char[m];
      index = 0;
      break;
    default:
      arr = new char[m];
      index = 0;
      break;
    }
    step = j + 113;
    i = step % 128;
    if (step % 2 != 0) {}
    while (index < m)
    {
      step = j + 121;
      i = step % 128;
      if (step % 2 != 0)
      {
        arr[index] = (char) (int) (procChars[c * index] / (index | decodingKey) & key);
        index += 15;
        continue;
      }
      // At index 0 the decodingKey term is 0, so that character is procChars[c] XOR key.
      arr[index] = (char) (int) (procChars[c + index] ^ index * decodingKey ^ key);
      index++;
    }
    // The caller interns this result, so repeated rejections share one String instance.
    String decoded = new String(arr);
    step = i + 97;
    j = step % 128;
    switch (step % 2 == 0 ? 55 : 18)
    {
    case 18:
      return decoded;
    default:
      try
      {
        ((ClassFilteringObjectInputStream) null).superHashCode();
        return decoded;
      }
      catch (Throwable t)
      {
        throw t;
      }
    }
  }

  /**
   * Builds b*23+6 bytes. The first byte is 106 - s*5, and each later byte adds the next table
   * entry minus 3. For example, b = 0 gives a 6-byte result.
   */
  private static String getArrayFromDecodedBytes(short s, byte b, short s1)
  {
    byte[] source = procBytes;
    // The index is pre-incremented before each read, so the first table entry used is s1 + 5.
    int index = s1 + 4;
    int length = b * 23 + 6;
    int value = 106 - s * 5;
    int count = 0;
    byte[] result = new byte[length];
    // Only a null table takes the adjusting branch, which adds length minus 3 to the starting
    // value.
    switch (source == null ? 1 : 0)
    {
    case 1:
      {
        int step = i + 71;
        j = step % 128;
        if (step % 2 == 0) {}
        value = value + length - 3;
        break;
      }
    default:
      break;
    }
    while (true)
    {
      result[count] = (byte) value;
      if (++count == length)
      {
        // This String(byte[], int) constructor sets each char's high byte to 0, so each char takes
        // only the low 8 bits of its byte.
        String decoded = new String(result, 0);
        int step = j + 49;
        i = step % 128;
        switch (step % 2 != 0 ? 1 : 26)
        {
        case 1:
          return decoded;
        default:
          return decoded;
        }
      }
      index++;
      value = value + source[index] - 3;
    }
  }

  static void staticInit()
  {
    // This table and key are read only by decodeMessage.
    procChars = new char[] {};
    decodingKey = -3259766484186436926L;
  }

  // Rethrows any Throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // T is inferred as RuntimeException at the call site, so checked throwables pass through
    // undeclared. The RuntimeException return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }

  private int superHashCode()
  {
    // Calls the inherited hashCode; decodeMessage reaches this method on one of its branches.
    return super.hashCode();
  }
}
