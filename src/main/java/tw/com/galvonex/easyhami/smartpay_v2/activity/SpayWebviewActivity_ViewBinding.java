/*
 * Binds the webView and toolbar fields of a SpayWebviewActivity to views found under a source
 * view, and sets them back to null on unbind. Each ViewFinder lookup gets a string built by
 * decryptSpayString. That method reads its input array from the end and maps each entry through
 * the static charTable. The seed counters are static, so every instance and every call shares
 * them.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayWebviewActivity_ViewBinding implements Unbinder {
  private SpayWebviewActivity target;

  private static int nextSeed = 1;

  private static int seed = 0;

  /**
   * Writes straight into the target's fields, so webView and toolbar must be non-private on
   * SpayWebviewActivity.
   */
  public SpayWebviewActivity_ViewBinding(SpayWebviewActivity target, View source) {
    this.target = target;

    // The decoded, interned string is passed as ViewFinder's third argument. The binding itself
    // relies only on the id and the class.
    target.webView = ViewFinder.findView(source, R.id.webView,decryptSpayString(127,new byte[]{},null,null).intern(),WebView.class);
    target.toolbar = ViewFinder.findView(source, R.id.toolbar,decryptSpayString(127,new byte[]{},null,null).intern(),AppToolbar.class);
  }

  @Override
  public void unbind() {
    SpayWebviewActivity target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }

    /**
     * Every output character is a lookup in this table, so each index the decoder computes must
     * lie within its bounds.
     */
    private static char[] charTable = {};

    private static boolean useCharData = true;

    private static boolean defaultBoolVal = true;

    /**
     * This value is subtracted from each looked-up entry. For example, a table entry of 73 yields
     * the character 65.
     */
    private static int defaultIntVal = 8;

    // Decodes a string by reading the given data backwards and looking each entry up in the character table
    private static String decryptSpayString (int key, byte[] dataArray, char[] dataCharArray, int[] dataIntArray)
    {
        char[] tableArray = charTable;
        int flag = defaultIntVal;
        if (defaultBoolVal)
        {
            // With nextSeed at 1 this gives 34. That is even, so i starts at 0 and every slot is
            // filled.
            int index = nextSeed + 33;
            seed = index % 128;
            int length = dataArray.length;
            char[] tempCharArray = new char[length];
            // an odd seed leaves the first character unset
            int i = index % 2 != 0 ? 1 : 0;
            while (i < length)
            {
                seed = (nextSeed + 41) % 128;
                // Position i takes element length-1-i, so the output comes out reversed. The byte
                // plus key selects the table slot: key 127 with a byte of 0 reads charTable[127].
                tempCharArray[i] = (char)(tableArray[dataArray[length - 1 - i] + key] - flag);
                i++;
                seed = (nextSeed + 101) % 128;
            }
            return new String(tempCharArray);
        }
        // This branch is reached only when defaultBoolVal is false. Here the char data minus key
        // indexes the table, again read from the end.
        if (useCharData)
        {
            int length = dataCharArray.length;
            char[] tempCharArray = new char[length];
            for (int i = 0; i < length; ++i)
            {
                nextSeed = (seed + 43) % 128;
                tempCharArray[i] = (char)(tableArray[dataCharArray[length - 1 - i] - key] - flag);
            }
            return new String(tempCharArray);
        }
        else
        {
            int length = dataIntArray.length;
            char[] tempCharArray = new char[length];
            int i = 0;
            nextSeed = (seed + 7) % 128;
            while (i < length)
            {
                int index = seed + 113;
                nextSeed = index % 128;
                if (index % 2 == 0)
                {
                    tempCharArray[i] = (char)(tableArray[dataIntArray[length - 1 >> i] << key] - flag);
                    i += 89;
                }
                else
                {
                    // The int data minus key is read back to front, in the same way as the char
                    // branch.
                    tempCharArray[i] = (char)(tableArray[dataIntArray[length - 1 - i] - key] - flag);
                    i++;
                }
            }
            return new String(tempCharArray);
        }
    }
}
