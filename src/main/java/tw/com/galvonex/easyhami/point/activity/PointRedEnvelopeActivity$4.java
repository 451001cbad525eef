/*
 * Handles the result of a red-envelope points request. The constructor stores the activity and
 * five strings. onData ignores a null event; otherwise it shows a failure dialog through
 * access$4400, whose text is a decoded prefix followed by the event's detail. onError builds a
 * payment request from the stored strings plus the error string and dispatches it with a nested
 * callback. Every instance shares the two static counters and advances them on each call.
 */
package tw.com.galvonex.easyhami.point.activity;

import app.core.ApiClient4;
import app.core.BlockCipher;
import app.core.Event;
import app.core.PaymentClient;
import app.core.Request;

import tw.com.galvonex.easyhami.R;

class PointRedEnvelopeActivity$4
  implements ApiClient4.ResultCallback
{
  // Rolling counters; their parity picks the branches below
  private static int nextSlot = 0;
  /**
   * Every update stores a value mod 128, so both counters stay within 0 to 127.
   */
  private static int lastSlot = 1;
  // Key for decodeString
  private static int[] keyTable = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
  final PointRedEnvelopeActivity this$0;
  final String phone;
  final String points;
  final String message;
  final String name;
  final String code;
  
  PointRedEnvelopeActivity$4(PointRedEnvelopeActivity paramPointRedEnvelopeActivity, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    this$0 = paramPointRedEnvelopeActivity;
    phone = paramString1;
    points = paramString2;
    int i = lastSlot;
    // This computes i + 0x49, because (a|b)*2 - (a^b) equals a+b. For example, with lastSlot 1:
    // (73|1)<<1 is 146, 1^73 is 72, and the result is 74.
    int j = ((i | 0x49) << 1) - (i ^ 0x49);
    nextSlot = j % 128;
    message = paramString3;
    name = paramString4;
    code = paramString5;
    if (j % 2 != 0) {
      int k = 36 / 0;
    }
  }
  
  @Override
  public void onData(Event paramEvent)
  {
    int j = 2 % 2;
    int k = lastSlot;
    // This computes k + 11 as (k^b) + ((k&b)<<1). For example, k = 1 gives 10 + 2 = 12.
    int i = (k ^ 0xB) + ((k & 0xB) << 1);
    nextSlot = i % 128;
    // A null event returns before lastSlot changes, and no dialog is shown.
    if (paramEvent == null) {
      return;
    }
    int m = nextSlot;
    int n = (m ^ 0x79) + ((m & 0x79) << 1);
    lastSlot = n % 128;
    PointRedEnvelopeActivity localActivity = this$0;
    String title = this$0.getString(R.string.str_point_red_envelope_failure_content);
    StringBuilder localStringBuilder = new StringBuilder();
    // Two ints decode to four chars, and the count of 3 keeps only the first three.
    String str = decodeString(3, new int[] { 436381407, -1538468533 });
    int i1 = lastSlot + 106 - 1;
    nextSlot = i1 % 128;
    // The dialog body is the interned prefix followed directly by the event's detail.
    StringBuilder localStringBuilder1 = localStringBuilder.append(str.intern()).append(paramEvent.detail);
    if (i1 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    int i2 = lastSlot + 75;
    nextSlot = i2 % 128;
    PointRedEnvelopeActivity.access$4400(localActivity, title, localStringBuilder1.toString(), 6);
    int i3 = lastSlot;
    int i4 = ((i3 | 0x13) << 1) - (i3 ^ 0x13);
    nextSlot = i4 % 128;
    int i5 = 2 % 2;
  }
  
  @Override
  public void onError(String paramString)
  {
    int i = 2 % 2;
    int i1 = nextSlot;
    int i2 = (i1 ^ 0x6F) + ((i1 & 0x6F) << 1);
    lastSlot = i2 % 128;
    PaymentClient localPaymentClient = PointRedEnvelopeActivity.access$2300(this$0);
    PaymentClient localPaymentClient1 = PointRedEnvelopeActivity.access$2300(this$0);
    int i3 = nextSlot;
    int i4 = (i3 ^ 0x77) + ((i3 & 0x77) << 1);
    lastSlot = i4 % 128;
    // The error string goes in fifth position, between name and code.
    Request localRequest = localPaymentClient1.buildPaymentRequest(phone, points, message, name, paramString, code);
    // The nested callback is given this instance.
    localPaymentClient.dispatch(localRequest, new PointRedEnvelopeActivity$4$5(this));
    int j = lastSlot + 87;
    nextSlot = j % 128;
    if (j % 2 != 0) {
      ((PointRedEnvelopeActivity$4) null).superHashCode();
    }
  }
  
  /**
   * decodeString splits each int pair into four chars, taking the high 16 bits and then the low 16
   * bits of each int. It passes those chars to BlockCipher.process with the false flag and writes
   * them to position 2*j of the output. It returns the first paramInt chars. The array length must
   * be even, or reading j+1 overruns it, and paramInt can be at most twice that length.
   */
  private static String decodeString(int paramInt, int[] paramArrayOfInt)
  {
    int k = 2 % 2;
    char[] arrayOfChar1 = new char[4];
    char[] arrayOfChar2 = new char[paramArrayOfInt.length << 1];
    // BlockCipher.process works on this copy, so anything it writes never reaches keyTable itself.
    int[] arrayOfInt = (int[])keyTable.clone();
    int j = 0;
    int m = nextSlot + 35;
    lastSlot = m % 128;
    int n = 2 % 2;
    // Each pair of ints holds four chars that are decoded in place
    while (j < paramArrayOfInt.length)
    {
      int i1 = nextSlot + 55;
      lastSlot = i1 % 128;
      arrayOfChar1[0] = ((char)(paramArrayOfInt[j] >> 16));
      arrayOfChar1[1] = ((char)paramArrayOfInt[j]);
      arrayOfChar1[2] = ((char)(paramArrayOfInt[j + 1] >> 16));
      arrayOfChar1[3] = ((char)paramArrayOfInt[j + 1]);
      BlockCipher.process(arrayOfChar1, arrayOfInt, false);
      arrayOfChar2[j << 1] = arrayOfChar1[0];
      arrayOfChar2[(j << 1) + 1] = arrayOfChar1[1];
      arrayOfChar2[(j << 1) + 2] = arrayOfChar1[2];
      arrayOfChar2[(j << 1) + 3] = arrayOfChar1[3];
      j += 2;
    }
    return new String(arrayOfChar2, 0, paramInt);
  }
  
  /**
   * Returns the identity-based hash from Object.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}
