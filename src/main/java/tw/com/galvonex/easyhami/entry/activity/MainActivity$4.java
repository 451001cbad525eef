/*
 * Receives broadcasts for MainActivity and ignores any intent without an action. When the action
 * equals a decoded constant, it starts a new activity whose action and category are also decoded,
 * finishes every activity in this task's affinity, and stops a service. All strings come from
 * decode, which reads the static encoded tables at the given offsets. Any throwable is passed on
 * unchanged through rethrow$.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivity$4 extends BroadcastReceiver
{
  /**
   * encodedShorts is read only when encodedBytes is null.
   */
  private static short[] encodedShorts;
  private static int indexB = 0;
  private static int indexA = 1;
  private static int tableOffset = 1913843173;
  private static byte[] encodedBytes = {};
  private static int lengthOffset = 63;
  private static int charOffset = 119991071;
  final MainActivity this$0;

  MainActivity$4(MainActivity paramMainActivity)
  {
    super();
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
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    try
    {
      int i = 2 % 2;
      int j = indexA + 27;
      indexB = j % 128;
      if (j % 2 == 0)
      {
        // The null check must come before the equals call below, because that call is made on the
        // action itself.
        if (paramIntent.getAction() == null)
          return;
      }
      else
      {
        String localAction = paramIntent.getAction();
        int length = ((Object[]) null).length;
        if (localAction == null)
          return;
      }
      int k = indexA + 87;
      indexB = k % 128;
      String localObject = paramIntent.getAction();
      int m = indexA + 67;
      indexB = m % 128;
      String str1 = decode((byte) -63, -119990955, (short) 39, -1913843173, -64);
      String str2 = str1.intern();
      // equals compares contents, so interning the decoded string does not change the outcome.
      if (localObject.equals(str2))
      {
        Intent localIntent1 = new Intent(decode((byte) -6, -119990974, (short) -23, -1913843130, -64).intern());
        int n = indexB;
        int i1 = (n ^ 0x11) + ((n & 0x11) << 1);
        indexA = i1 % 128;
        int i2;
        int i3;
        int i4;
        // The parity of i1 selects one of two argument sets for decoding the category string.
        if (i1 % 2 == 0)
        {
          i2 = 84;
          i3 = 9;
          i4 = 58;
        }
        else
        {
          i2 = -126;
          i3 = 44;
          i4 = -64;
        }
        int i5 = indexA + 114 - 1;
        indexB = i5 % 128;
        String str3 = decode((byte) i2, -119990974, (short) i3, -1913843104, i4).intern();
        localIntent1.addCategory(str3);
        if (i5 % 2 != 0)
          ((MainActivity$4) null).super$hashCode();
        // 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP.
        localIntent1.setFlags(67108864);
        MainActivity localMainActivity1 = this$0;
        localMainActivity1.startActivity(localIntent1);
        // The new activity is started before this activity and its affinity group are finished.
        this$0.finishAffinity();
        Intent localIntent2 = new Intent(this$0, Class.forName(""));
        int i6 = indexB + 27;
        indexA = i6 % 128;
        this$0.stopService(localIntent2);
        if (i6 % 2 == 0)
        {
          int i7 = 76 / 0;
        }
      }
    }
    catch (Throwable localThrowable)
    {
      throw rethrow$(localThrowable);
    }
  }

  // Decodes an obfuscated string constant from the encoded tables.
  private static String decode(byte paramByte, int paramInt1, short paramShort, int paramInt2, int paramInt3)
  {
    int i = 2 % 2;
    StringBuilder localStringBuilder = new StringBuilder();
    // A sum of -1 means the length is read from the table at tableOffset + paramInt2. The call
    // sites pass -64, and 63 + (-64) gives exactly -1.
    int j = lengthOffset + paramInt3;
    boolean bool = j == -1;
    if (bool)
    {
      int k = indexA + 91;
      indexB = k % 128;
      int m = indexA + 117;
      indexB = m % 128;
      if (encodedBytes != null)
        j = (byte) (encodedBytes[tableOffset + paramInt2] + lengthOffset);
      else
        j = (short) (encodedShorts[tableOffset + paramInt2] + lengthOffset);
    }
    // A length of zero or less yields an empty string.
    if (j > 0)
    {
      // Reading starts at the far end of the entries and walks backward. When the length came from
      // the table, the start moves up by one, so j - 1 entries are read, from base + j - 1 down to
      // base + 1, and the length entry is skipped.
      int n = paramInt2 + j - 2 + tableOffset;
      int i1;
      if (bool)
      {
        int i2 = indexB + 85;
        indexA = i2 % 128;
        i1 = 1;
        int i3 = indexA + 71;
        indexB = i3 % 128;
      }
      else
      {
        i1 = 0;
      }
      int i4 = n + i1;
      // The first char is charOffset + paramInt1, and each later char adds a decoded delta to the
      // previous one, so the string is a running sum.
      char c = (char) (charOffset + paramInt1);
      localStringBuilder.append(c);
      for (int i5 = 1; i5 < j; i5++)
      {
        if (encodedBytes != null)
        {
          // Each delta is the table entry plus paramShort, truncated to a byte and XORed with
          // paramByte.
          c = (char) (((byte) (encodedBytes[i4--] + paramShort) ^ paramByte) + c);
          int i6 = indexB + 51;
          indexA = i6 % 128;
        }
        else
        {
          c = (char) (((short) (encodedShorts[i4--] + paramShort) ^ paramByte) + c);
        }
        localStringBuilder.append(c);
      }
    }
    return localStringBuilder.toString();
  }

  /**
   * The unchecked generic cast lets a checked throwable escape without a throws clause; the method
   * always throws, so its return type exists only to allow writing throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T
  {
    throw (T) paramThrowable;
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }
}
