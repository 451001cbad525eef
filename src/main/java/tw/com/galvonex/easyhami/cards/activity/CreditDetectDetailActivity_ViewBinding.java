/*
 * Fills the view fields of CreditDetectDetailActivity from a layout, and clears them on unbind.
 * Each lookup goes through ViewFinder with a description string from decodeWords. decodeWords
 * unpacks pairs of ints into chars, runs them through BlockCipher.process with a copy of keyTable,
 * and keeps the first nChars chars.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.BlockCipher;
import app.core.EventConstants;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditDetectDetailActivity_ViewBinding implements Unbinder {
  private CreditDetectDetailActivity target;
  
  public CreditDetectDetailActivity_ViewBinding(CreditDetectDetailActivity target, View source) {
    this.target = target;
    
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decodeWords(15, new int[] {}).intern(), AppToolbar.class);
    target.creditCardImageView = ViewFinder.findViewAsType(source, R.id.creditCardImageView, decodeWords(27, new int[] {}).intern(), ImageView.class);
    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, decodeWords(20, new int[] {}).intern(), RecyclerView.class);
    target.dragView = ViewFinder.findViewAsType(source, R.id.dragView, decodeWords(16, new int[] {}).intern(), LinearLayout.class);
    target.slidingLayout = ViewFinder.findViewAsType(source, R.id.slidingLayout, decodeWords(21, new int[] {}).intern(), EventConstants.class);
  }
  
  private static int offset = 0;
  private static int nextOffset = 1;
  private static int[] keyTable = new int[] {  };
  
  // Decodes an obfuscated string literal: each pair of ints holds four chars run through the block cipher.
  private static String decodeWords(int nChars, int[] encoded) {
    int padding = 2 % 2;
    int counter = offset + 11;
    nextOffset = counter % 128;
    char[] ck;
    char[] cv;
    int[] tmpKeyTable;
    int pos;
    // The parity of offset + 11 picks the start. When it is odd, as with the initial offset 0 (0 +
    // 11 = 11), cv holds two chars per int and decoding starts at pos 0. When it is even, cv holds
    // one char per int and decoding starts at pos 1.
    if (counter % 2 == 0) {
      ck = new char[4];
      cv = new char[encoded.length * 1];
      // Each call works on its own clone, so anything BlockCipher.process changes in the key table
      // stays local to that call.
      tmpKeyTable = keyTable.clone();
      pos = 1;
    } else {
      ck = new char[4];
      cv = new char[encoded.length << 1];
      tmpKeyTable = keyTable.clone();
      pos = 0;
    }
    while (pos < encoded.length) {
      int step = nextOffset + 67;
      offset = step % 128;
      if (step % 2 != 0) {
      }
      // Each int carries two 16-bit chars, with the high half first. For example, 0x00410042 gives
      // 0x41 then 0x42. Two ints make the four-char block passed to the cipher.
      ck[0] = (char) (encoded[pos] >> 16);
      ck[1] = (char) encoded[pos];
      ck[2] = (char) (encoded[pos + 1] >> 16);
      ck[3] = (char) encoded[pos + 1];
      BlockCipher.process(ck, tmpKeyTable, false);
      // pos advances by 2 and each block writes at pos*2. So pos 0 fills cv[0..3] and pos 2 fills
      // cv[4..7].
      cv[pos << 1] = ck[0];
      cv[(pos << 1) + 1] = ck[1];
      cv[(pos << 1) + 2] = ck[2];
      cv[(pos << 1) + 3] = ck[3];
      pos += 2;
    }
    // The count of chars kept is nChars, not cv's full length, so chars past nChars in the last
    // block are dropped.
    return new String(cv, 0, nChars);
  }

    @Override
    public void unbind() {
        CreditDetectDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw. The view fields are nulled after
        // that.
        this.target = null;
        target.toolbar = null;
        target.creditCardImageView = null;
        target.recyclerView = null;
        target.dragView = null;
        target.slidingLayout = null;
    }
}
