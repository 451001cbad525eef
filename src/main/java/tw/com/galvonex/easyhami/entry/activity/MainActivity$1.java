/*
 * Handles results reported to the main activity through ResultHandler2. Errors are written to
 * CrashLogger, and a ready signal opens the screen-lock flow through ScreenLockHelper when
 * AppUtils2 reports it enabled. Two static counters, indexA and indexB, are stepped on every call
 * and reduced mod 128, and their parity picks between branches. decode turns a char array back
 * into a string for the log message.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.content.Context;

import app.core.ApiError;
import app.core.AppUtils2;
import app.core.CrashLogger;
import app.core.ResultHandler2;
import app.core.ScreenLockHelper;

class MainActivity$1 implements ResultHandler2
{
  /**
   * indexA and indexB are shared by every instance and every method here, and each update takes a
   * value mod 128, so non-negative values stay within 0..127.
   */
  private static int indexA = 0;
  private static int indexB = 1;
  private static long xorKey = 3816281052891680732L;
  final MainActivity this$0;

  MainActivity$1(MainActivity paramMainActivity)
  {
    try
    {
      this$0 = paramMainActivity;
      return;
    }
    catch (IllegalStateException localIllegalStateException)
    {
      throw localIllegalStateException;
    }
  }

  @Override
  public void deliverMessage(ApiError paramApiError)
  {
    int i = 2 % 2;
    int j = indexB;
    int k = j + 55;
    indexA = k % 128;
    CrashLogger.logError(decode(new char[]{}).intern());
    int m = indexA + 113;
    indexB = m % 128;
    int n = m % 2;
  }

  @Override
  public void setReady(boolean paramBoolean)
  {
    int i = 2 % 2;
    int j = indexB;
    // ((j | 0x3F) << 1) - (j ^ 0x3F) equals j + 63; for example, j = 1 gives 64.
    int k = ((j | 0x3F) << 1) - (j ^ 0x3F);
    indexA = k % 128;
    // The lock screen opens only when the ready flag is true and AppUtils2.isEnabled() also
    // returns true; otherwise only the counters change.
    if (paramBoolean)
    {
      int m = indexB;
      int n = (m & 0x31) + (m | 0x31);
      indexA = n % 128;
      boolean enabled;
      if (n % 2 != 0)
      {
        enabled = AppUtils2.isEnabled();
        int length = ((Object[]) null).length;
      }
      else
      {
        enabled = AppUtils2.isEnabled();
      }
      if (enabled)
      {
        int i1 = indexA;
        int i2 = (i1 & 0xD) + (i1 | 0xD);
        indexB = i2 % 128;
        // The enclosing activity serves as the Context for the launch.
        Context localContext = this$0;
        ScreenLockHelper.launch(localContext);
      }
    }
    int i3 = indexB + 15;
    indexA = i3 % 128;
    if (i3 % 2 != 0)
    {
      int i4 = 63 / 0;
    }
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] paramArrayOfChar)
  {
    int i = 2 % 2;
    int j = indexA + 57;
    indexB = j % 128;
    char c;
    char[] arrayOfChar;
    int k;
    if (j % 2 == 0)
    {
      c = paramArrayOfChar[0];
      arrayOfChar = new char[paramArrayOfChar.length / 1];
      k = 0;
    }
    else
    {
      c = paramArrayOfChar[0];
      arrayOfChar = new char[paramArrayOfChar.length - 1];
      k = 1;
    }
    while (k < paramArrayOfChar.length)
    {
      // The first char acts only as a key: each later char is XORed with its index times that key,
      // then with the low bits of xorKey, and is stored one slot earlier.
      long l = paramArrayOfChar[k] ^ k * c;
      arrayOfChar[k - 1] = (char) (int) (l ^ xorKey);
      k++;
    }
    String str = new String(arrayOfChar);
    int m = indexA + 73;
    indexB = m % 128;
    return str;
  }
}
