/*
 * Runs on the DelayedExecutor after MdesWallet$14.execute finishes, and hands that task's Result
 * and the string returned by engine.process to the caller's callback. For a TokenRecord listener
 * with a successful result, it sets the wallet state to WAITING and posts two follow-up tasks to
 * MdesCore.taskQueue, keyed by a decoded prefix plus the extra string. In every other case it
 * reports through onPayload or onError. The static initializer sets the key and mask before
 * decryptBlocks and unmask can run.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.BlockCipher;
import app.core.CharTransform;

import tw.com.norvato.lib.token.wallet.Result;

class MdesWallet$14$1
  implements Runnable
{
  private static int[] blockKey;
  private static long maskKey;
  final MdesWallet$14 this$1;
  final Result val$result;
  final String val$extra;

  static
  {
    initBlockKey();
    maskKey = -921673061456492856L;
  }

  MdesWallet$14$1(MdesWallet$14 task, Result result, String extra)
  {
    this.this$1 = task;
    this.val$result = result;
    this.val$extra = extra;
  }

  @Override
  public void run()
  {
    if (this.this$1.val$listener instanceof TokenRecord)
    {
      if (this.val$result.isSuccess())
      {
        MdesWallet.access$5500(MdesWallet.State.WAITING);
        // the two follow-up tasks are handed to the scheduler with a 60 second limit
        MdesCore.taskQueue.postDelayed(unmask(decryptBlocks(14, new int[] { -908257857, 729357599, -730083337, -1584438450, -1777050226, -1267965067, -577961318, 170364538 }).intern()).intern() + this.val$extra, new MdesWallet$14$1$4(this), new MdesWallet$14$1$5(this), 60000L);
      }
      else
      {
        this.this$1.val$callback.onError(this.val$result);
      }
    }
    else if (this.val$result.isSuccess())
    {
      // A successful result for any other listener returns whatever the backend holds for
      // val$extra. That value is null when engine.process threw in MdesWallet$14.execute.
      this.this$1.val$callback.onPayload(this.this$1.this$0$$.backend.peekPayload(this.val$extra));
    }
    else
    {
      this.this$1.val$callback.onError(this.val$result);
    }
  }

  // undoes the rolling XOR mask and drops the 4-char prefix
  private static String unmask(String encoded)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    char[] out = CharTransform.apply(maskKey, chars);
    // The loop starts at 4 because the first four chars act as the key stream for the rest. For
    // example, out[5] is XORed with out[1] and with 1 * maskKey, and the result is truncated to a
    // char.
    for (int i = 4; i < out.length; i++) {
      out[i] = (char) (out[i] ^ out[i % 4] ^ (i - 4) * maskKey);
    }
    return new String(out, 4, out.length - 4);
  }

  // each pair of ints holds one 4-char block for the block cipher
  private static String decryptBlocks(int length, int[] data)
  {
    char[] block = new char[4];
    // Each int yields two chars, so out is twice data.length long. The length argument then trims
    // the end: 8 ints give 16 chars, and a length of 14 keeps the first 14.
    char[] out = new char[data.length << 1];
    // The cipher works on a copy, so the static blockKey stays as initBlockKey set it for every
    // call.
    int[] key = blockKey.clone();
    for (int i = 0; i < data.length; i += 2)
    {
      // The (char) casts take the high 16 bits of each int as the first char of the pair and the
      // low 16 bits as the second.
      block[0] = (char) (data[i] >> 16);
      block[1] = (char) data[i];
      block[2] = (char) (data[i + 1] >> 16);
      block[3] = (char) data[i + 1];
      BlockCipher.process(block, key, false);
      out[i << 1] = block[0];
      out[(i << 1) + 1] = block[1];
      out[(i << 1) + 2] = block[2];
      out[(i << 1) + 3] = block[3];
    }
    return new String(out, 0, length);
  }

  static void initBlockKey()
  {
    blockKey = new int[] { 606717730, -1535343843, -432393814, -681458128, 386620499, -1641845149, -1073875385, -513434844, -1087774886, 1040277920, -1437072794, -400591690, -1737921279, 1362000038, -476942766, -597179447, 2070861821, 770921525 };
  }
}
