/*
 * Binding for the three-list dialog view: the constructor finds three required recycler views and
 * a next button by id in the source view and stores them in the target's fields, giving each
 * lookup a name string from decode. decode chooses one input array by the static flags, in the
 * order bytes, chars, ints. It reads that array back to front, shifts each element by fixed to get
 * an index into the static char table, and subtracts charOffset from the char found there. unbind
 * drops the target once.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CustomSupportCardsDialogView_ViewBinding implements Unbinder {
  private CustomSupportCardsDialogView target;
  /**
   * useByteInput is tested first, so the char path runs only when the byte flag is false.
   */
  private static boolean useCharInput = true;
  private static int branchSeed = 1;
  private static int branchState = 0;
  private static char[] charTable = {};
  private static boolean useByteInput = true;
  private static int charOffset = 164;

  public CustomSupportCardsDialogView_ViewBinding(CustomSupportCardsDialogView target,
                                                  View source) {
    this.target = target;
    byte[] bytes = new byte[]{};
    // The char and int arguments are null, which works only while useByteInput stays true, because
    // the other paths read those arrays' lengths.
    target.recyclerView1 = ViewFinder.findRequiredView(source, R.id.recyclerView1, decode(127, bytes, null, null).intern(), RecyclerView.class);
    target.recyclerView2 = ViewFinder.findRequiredView(source, R.id.recyclerView2, decode(127, new byte[]{}, null, null).intern(), RecyclerView.class);
    target.recyclerView3 = ViewFinder.findRequiredView(source, R.id.recyclerView3, decode(127, new byte[]{}, null, null).intern(), RecyclerView.class);
    target.nextButton = ViewFinder.findRequiredView(source, R.id.nextButton, decode(127, new byte[]{}, null, null).intern(), TextView.class);
  }

  // reads the indices back to front from whichever input is enabled
  private static String decode(int fixed, byte[] bytes, char[] chars, int[] ints) {
    int i = 2 % 2;
    char[] table = charTable;
    int i2 = charOffset;
    if (useByteInput) {
      int i3 = branchSeed;
      int i4 = i3 + 87;
      branchState = i4 % 128;
      if (i4 % 2 != 0) {
      }
      char[] decoded = new char[bytes.length];
      int i5 = 0;
      while (true) {
        if (i5 != bytes.length) {
          int i6 = branchSeed;
          int i7 = i6 + 125;
          branchState = i7 % 128;
          if (i7 % 2 == 0) {
            // Reading from the last element down reverses the input; for bytes of length 3,
            // decoded[0] comes from bytes[2]. This path adds fixed, while the char and int paths
            // subtract it.
            decoded[i5] = (char) (table[bytes[(bytes.length - 1) - i5] + fixed] - i2);
          } else {
            decoded[i5] = (char) (table[bytes[(bytes.length - 1) - i5] + fixed] - i2);
          }
          i5++;
        } else {
          return new String(decoded);
        }
      }
    } else if (useCharInput) {
      char[] decoded = new char[chars.length];
      for (int i8 = 0; i8 < chars.length; i8++) {
        int i9 = branchState;
        int i10 = i9 + 117;
        branchSeed = i10 % 128;
        if (i10 % 2 == 0) {
        }
        decoded[i8] = (char) (table[chars[(chars.length - 1) - i8] - fixed] - i2);
      }
      return new String(decoded);
    } else {
      char[] decoded = new char[ints.length];
      for (int i11 = 0; i11 < ints.length; i11++) {
        // Same reversal as the byte path; each element minus fixed must be a valid index into
        // charTable.
        decoded[i11] = (char) (table[ints[(ints.length - 1) - i11] - fixed] - i2);
      }
      return new String(decoded);
    }
  }

  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
    }
  }
}
