/*
 * Listens for inbox actions from the main activity. Both callbacks ignore their arguments and only
 * advance the static counters indexA and indexB, so neither a message nor a result changes the
 * activity.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.InboxActionListener;
import app.core.MessageData;

class MainActivity$3 implements InboxActionListener
{
  private static int indexA = 0;
  private static int indexB = 1;
  final MainActivity this$0;

  MainActivity$3(MainActivity paramMainActivity)
  {
    try
    {
      this$0 = paramMainActivity;
      return;
    }
    catch (Exception localException)
    {
      throw localException;
    }
  }

  @Override
  public void onMessage(MessageData paramInboxItem)
  {
    int i = 2 % 2;
    int j = indexA;
    // ((j | 0x47) << 1) - (j ^ 0x47) equals j + 71; for example, 0 gives 71.
    int k = ((j | 0x47) << 1) - (j ^ 0x47);
    indexB = k % 128;
    int m = k % 2;
  }

  @Override
  public void onResult(String paramString1, String paramString2)
  {
    int i = 2 % 2;
    int j = indexA + 53;
    int k = j % 128;
    indexB = k;
    int m = j % 2;
  }
}
