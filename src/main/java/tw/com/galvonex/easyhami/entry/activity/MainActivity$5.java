/*
 * Reacts to payment events for MainActivity. onMessage logs an error built from a decoded prefix
 * and the message, then calls access$2300 with true. onToggle logs a decoded info string. When the
 * flag is false, it passes true or false to access$2300 by counter parity. When the flag is true,
 * it passes true and asks the activity, through access$3300, to show dialog 452 with the attention
 * title and the order-exists text. decode layers its own XOR pass over StringCipher.decrypt with
 * xorKey.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.CrashLogger;
import app.core.PaymentListener;
import app.core.StringCipher;

import tw.com.galvonex.easyhami.R;

class MainActivity$5 implements PaymentListener
{
  private static int indexA = 0;
  private static int indexB = 1;
  private static long xorKey = -5557330434915583694L;
  final MainActivity this$0;

  MainActivity$5(MainActivity paramMainActivity)
  {
    try
    {
      this$0 = paramMainActivity;
      return;
    }
    catch (ArrayStoreException localArrayStoreException)
    {
      throw localArrayStoreException;
    }
  }

  @Override
  public void onMessage(String paramString)
  {
    int i = 2 % 2;
    StringBuilder localStringBuilder = new StringBuilder();
    String str = decode(new char[]{}).intern();
    int j = indexB;
    int k = (j ^ 0x73) + ((j & 0x73) << 1);
    indexA = k % 128;
    // The message follows the decoded prefix; a null message is appended as the text "null".
    CrashLogger.logError(localStringBuilder.append(str).append(paramString).toString());
    if (k % 2 != 0)
    {
      int m = 72 / 0;
    }
    int n = indexA;
    int i1 = (n & 0x2B) + (n | 0x2B);
    indexB = i1 % 128;
    MainActivity.access$2300(this$0, true);
    int i2 = indexB + 57;
    indexA = i2 % 128;
    if (i2 % 2 != 0)
      ((MainActivity$5) null).super$hashCode();
  }

  @Override
  public void onToggle(boolean paramBoolean)
  {
    int i = 2 % 2;
    int j = indexA;
    int k = ((j | 0x2F) << 1) - (j ^ 0x2F);
    indexB = k % 128;
    if (k % 2 == 0)
    {
      int m = 89 / 0;
    }
    // Here the parity of n decides the argument; for example, indexB = 1 gives n = 50, which is
    // even, so true is passed.
    if (!paramBoolean)
    {
      CrashLogger.logInfo(decode(new char[]{}).intern());
      int n = indexB + 50 - 1;
      indexA = n % 128;
      if (n % 2 == 0)
        MainActivity.access$2300(this$0, true);
      else
        MainActivity.access$2300(this$0, false);
      return;
    }
    int i1 = indexB;
    int i2 = (i1 & 0x49) + (i1 | 0x49);
    indexA = i2 % 128;
    CrashLogger.logInfo(decode(new char[]{}).intern());
    MainActivity localMainActivity = this$0;
    int i3 = indexB + 115;
    indexA = i3 % 128;
    MainActivity.access$2300(localMainActivity, true);
    MainActivity localMainActivity2 = this$0;
    MainActivity localMainActivity3 = this$0;
    int i4 = indexB;
    int i5 = (i4 & 0x1F) + (i4 | 0x1F);
    indexA = i5 % 128;
    String str1 = localMainActivity3.getString(R.string.inapp_dialog_info_attention_title);
    String str2 = this$0.getString(R.string.inapp_order_exists_go_to_pay);
    int i6 = indexB;
    int i7 = (i6 & 3) + (i6 | 3);
    indexA = i7 % 128;
    // 452 is passed together with the two resource strings and false; access$3300 decides how they
    // are used.
    MainActivity.access$3300(localMainActivity2, 452, str1, str2, false);
    int i8 = indexB;
    int i9 = (i8 ^ 0x1F) + ((i8 & 0x1F) << 1);
    indexA = i9 % 128;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] paramArrayOfChar)
  {
    int i = 2 % 2;
    int j = indexA + 9;
    indexB = j % 128;
    // The decrypted array must hold at least four chars; otherwise the String constructor below
    // receives a negative count and throws.
    char[] arrayOfChar = StringCipher.decrypt(xorKey, paramArrayOfChar);
    for (int k = 4; k < arrayOfChar.length; k++)
      arrayOfChar[k] = (char) (int) (arrayOfChar[k] ^ arrayOfChar[k % 4] ^ (k - 4) * xorKey);
    String str = new String(arrayOfChar, 4, arrayOfChar.length - 4);
    int m = indexA + 65;
    indexB = m % 128;
    return str;
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }
}
