package tw.com.norvato.lib.token.utils.dom;

import app.core.CharIndex;
import app.core.Document2;
import app.core.StringCipher;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import tw.com.norvato.lib.token.utils.AnnotationFilter;

public final class AnnotationValueMatcher
  extends AnnotationFilter
{
  private static long charKey;
  private static char tableKey;
  private static char[] cipherTable;
  private static final byte[] nameData;
  private static int nameOffset;
  private long minValue;
  private long maxValue;

  static
  {
    initCharKey();
    initCipherTable();
    nameData = new byte[] {};
    nameOffset = 85;
  }

  protected AnnotationValueMatcher() {}

  @Override
  public boolean acceptsAnnotation(Annotation paramAnnotation)
  {
    try
    {
      try
      {
        Method localMethod = paramAnnotation.annotationType().getDeclaredMethod(decryptString(3, decodeChars(new char[] {}).intern(), (byte)49).intern());
        if (localMethod == null) {
          return false;
        }
        this.minValue = ((Integer)localMethod.invoke(paramAnnotation)).intValue();
        // decoded text is not used further
        decryptString(6, decodeChars(new char[] {}).intern(), (byte)37).intern();
        (new Object[1])[0] = this.minValue;
        Method localMethod1 = paramAnnotation.annotationType().getDeclaredMethod(decryptString(3, decodeChars(new char[] {}).intern(), (byte)46).intern());
        if (localMethod1 == null) {
          return false;
        }
        this.maxValue = ((Integer)localMethod1.invoke(paramAnnotation)).intValue();
        decryptString(6, decodeChars(new char[] {}).intern(), (byte)31).intern();
        (new Object[1])[0] = this.maxValue;
        return true;
      }
      catch (SecurityException|IllegalAccessException|IllegalArgumentException|NoSuchMethodException|InvocationTargetException localException)
      {
        try
        {
          Exception.class.getMethod(decodeName((byte)nameData[8], (byte)-nameData[10], (byte)-nameData[13]), (Class<?>[])null).invoke(localException, (Object[])null);
          return false;
        }
        catch (Throwable localThrowable)
        {
          Throwable localThrowable1 = localThrowable.getCause();
          if (localThrowable1 == null) {
            throw localThrowable;
          }
          throw localThrowable1;
        }
      }
    }
    catch (Throwable localThrowable2)
    {
      throw rethrow(localThrowable2);
    }
  }

  @Override
  public boolean acceptsObject(Object paramObject)
  {
    try
    {
      if (paramObject == null) {
        return true;
      }
      Object localObject = Document2.NULL;
      boolean bool;
      try
      {
        bool = ((Boolean)Object.class.getMethod(decodeName((byte)(nameOffset >>> 2), (byte)nameData[17], (byte)(nameData[30] - 1)), Object.class).invoke(localObject, new Object[] { paramObject })).booleanValue();
      }
      catch (Throwable localThrowable)
      {
        Throwable localThrowable1 = localThrowable.getCause();
        if (localThrowable1 != null) {
          throw localThrowable1;
        }
        throw localThrowable;
      }
      if (bool) {
        return true;
      }
      Class<?> localClass;
      try
      {
        localClass = (Class<?>)Object.class.getMethod(decodeName((byte)(nameData[30] - 1), (byte)nameData[22], (byte)-nameData[4]), (Class<?>[])null).invoke(paramObject, (Object[])null);
      }
      catch (Throwable localThrowable)
      {
        Throwable localThrowable1 = localThrowable.getCause();
        if (localThrowable1 == null) {
          throw localThrowable;
        }
        throw localThrowable1;
      }
      if (localClass.isArray())
      {
        Object[] arrayOfObject = (Object[])paramObject;
        for (int i = 0; i < arrayOfObject.length; i++) {
          if (!acceptsObject(arrayOfObject[i])) {
            return false;
          }
        }
        return true;
      }
      if (paramObject instanceof List)
      {
        Iterator localIterator = ((List)paramObject).iterator();
        while (localIterator.hasNext()) {
          if (!acceptsObject(localIterator.next())) {
            return false;
          }
        }
        return true;
      }
      String str;
      try
      {
        str = (String)Object.class.getMethod(decodeName(26, (byte)(nameData[30] - 1), (byte)-nameData[4]), (Class<?>[])null).invoke(paramObject, (Object[])null);
      }
      catch (Throwable localThrowable)
      {
        Throwable localThrowable1 = localThrowable.getCause();
        if (localThrowable1 != null) {
          throw localThrowable1;
        }
        throw localThrowable;
      }
      long l = Long.parseLong(str);
      if (l < this.minValue) {
        return false;
      }
      return l <= this.maxValue;
    }
    catch (Throwable localThrowable2)
    {
      throw rethrow(localThrowable2);
    }
  }

  // Decodes character pairs by row/column substitution in the cipher table.
  private static String decryptString(int paramInt, String paramString, byte paramByte)
  {
    char[] arrayOfChar1 = paramString != null ? paramString.toCharArray() : null;
    char[] arrayOfChar2 = cipherTable;
    char c = tableKey;
    char[] arrayOfChar3 = new char[paramInt];
    if (paramInt % 2 != 0)
    {
      paramInt--;
      arrayOfChar3[paramInt] = ((char)(arrayOfChar1[paramInt] - paramByte));
    }
    if (paramInt > 1) {
      for (int i = 0; i < paramInt; i += 2)
      {
        char c1 = arrayOfChar1[i];
        char c2 = arrayOfChar1[i + 1];
        if (c1 == c2)
        {
          arrayOfChar3[i] = ((char)(c1 - paramByte));
          arrayOfChar3[(i + 1)] = ((char)(c2 - paramByte));
          continue;
        }
        int j = CharIndex.columnOf(c1, c);
        int k = CharIndex.rowOf(c1, c);
        int m = CharIndex.columnOf(c2, c);
        int n = CharIndex.rowOf(c2, c);
        if (k == n)
        {
          arrayOfChar3[i] = arrayOfChar2[CharIndex.indexAt(CharIndex.next(j, c), k, c)];
          arrayOfChar3[(i + 1)] = arrayOfChar2[CharIndex.indexAt(CharIndex.next(m, c), n, c)];
        }
        else if (j == m)
        {
          arrayOfChar3[i] = arrayOfChar2[CharIndex.indexAt(j, CharIndex.next(k, c), c)];
          arrayOfChar3[(i + 1)] = arrayOfChar2[CharIndex.indexAt(m, CharIndex.next(n, c), c)];
        }
        else
        {
          arrayOfChar3[i] = arrayOfChar2[CharIndex.indexAt(j, n, c)];
          arrayOfChar3[(i + 1)] = arrayOfChar2[CharIndex.indexAt(m, k, c)];
        }
      }
    }
    return new String(arrayOfChar3);
  }

  // The first four decoded chars act as a rolling mask and are not part of the result.
  private static String decodeChars(char[] paramArrayOfChar)
  {
    char[] arrayOfChar = StringCipher.decrypt(charKey, paramArrayOfChar);
    for (int i = 4; i < arrayOfChar.length; i++) {
      arrayOfChar[i] = ((char)(int)(arrayOfChar[i] ^ arrayOfChar[(i % 4)] ^ (i - 4) * charKey));
    }
    return new String(arrayOfChar, 4, arrayOfChar.length - 4);
  }

  static void initCipherTable()
  {
    tableKey = '\u0003';
    cipherTable = new char[] {};
  }

  private static String decodeName(int paramInt, byte paramByte, short paramShort)
  {
    int i = paramInt + 4;
    byte[] arrayOfByte1 = nameData;
    int j = 0;
    int k = 116 - paramByte;
    int m = paramShort + 6;
    byte[] arrayOfByte2 = new byte[m];
    int n = m - 1;
    if (arrayOfByte1 == null)
    {
      k = i + -n - 4;
      i++;
    }
    for (;;)
    {
      arrayOfByte2[j] = ((byte)k);
      if (j == n) {
        return new String(arrayOfByte2, 0);
      }
      j++;
      k = k + -arrayOfByte1[i] - 4;
      i++;
    }
  }

  static void initCharKey()
  {
    charKey = -5867580666062469334L;
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
    throws T
  {
    throw (T)paramThrowable;
  }
}
