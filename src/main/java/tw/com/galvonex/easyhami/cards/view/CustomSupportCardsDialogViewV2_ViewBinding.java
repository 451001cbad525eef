/*
 * Binding for the V2 dialog view: the constructor looks up the required recycler view and text
 * view by id in the source view and writes them into the target's package-private fields, passing
 * each lookup a name string built by decode. decode copies a slice of the static char table and
 * reshapes it in a fixed order, guided by a four-int params array: chained per-character
 * transforms chosen by flags, a left rotation, an optional reversal, then a subtraction. unbind
 * clears the target reference once and refuses a second call.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CustomSupportCardsDialogViewV2_ViewBinding implements Unbinder {
  private static int branchState = 0;
  private static int branchSeed = 1;
  /**
   * Kept only so unbind can notice a repeated call; the target's bound fields are not cleared.
   */
  private CustomSupportCardsDialogViewV2 target;
  private static char[] charTable = {};

  public CustomSupportCardsDialogViewV2_ViewBinding(CustomSupportCardsDialogViewV2 target,
                                                    View source) {
    this.target = target;
    byte[] flags = new byte[]{};
    String name = decode(false, flags, new int[]{});
    target.recyclerView1 = ViewFinder.findRequiredView(source, R.id.recyclerView1, name.intern(), RecyclerView.class);
    target.nextButton = ViewFinder.findRequiredView(source, R.id.nextButton, decode(true, new byte[]{}, new int[]{}).intern(), TextView.class);
  }

  // params: start in the table, length, value to subtract, rotation
  private static String decode(boolean dest, byte[] flags, int[] params) {
    int i = branchSeed;
    int i2 = i + 101;
    branchState = i2 % 128;
    if (i2 % 2 != 0) {
    }
    // params[1] sets the output length, and arraycopy throws unless params[0] + params[1] fits
    // within charTable.
    char[] chars = new char[params[1]];
    int start = params[0];
    int i3 = params[3];
    int i4 = params[1];
    System.arraycopy(charTable, start, chars, 0, i4);
    if (flags != null) {
      int i5 = branchSeed;
      int i6 = i5 + 89;
      branchState = i6 % 128;
      if (i6 % 2 != 0) {
        char[] decoded = new char[i4];
        char c = 1;
        int i7 = 0;
        // Each output char is computed from the previous decoded char c, so the loop must run
        // front to back; flags chooses the formula per index and must be at least params[1] long.
        while (i7 < i4) {
          if (flags[i7] == 1) {
            int i8 = branchSeed;
            int i9 = i8 + 3;
            branchState = i9 % 128;
            if (i9 % 2 == 0) {
              decoded[i7] = (char) ((chars[i7] << 1) + 1 - c);
            } else {
              decoded[i7] = (char) ((1 * chars[i7] << 1) / c);
            }
          } else {
            decoded[i7] = (char) ((chars[i7] << 1) - c);
          }
          c = decoded[i7];
          i7++;
        }
        chars = decoded;
      } else {
        char[] decoded = new char[i4];
        char c2 = 0;
        int i10 = 0;
        while (true) {
          if (i10 >= i4) {
            break;
          }
          if (flags[i10] == 1) {
            int i8 = branchSeed;
            int i9 = i8 + 3;
            branchState = i9 % 128;
            if (i9 % 2 == 0) {
              decoded[i10] = (char) ((chars[i10] << 1) + 1 - c2);
            } else {
              decoded[i10] = (char) ((1 * chars[i10] << 1) / c2);
            }
          } else {
            decoded[i10] = (char) ((chars[i10] << 1) - c2);
          }
          c2 = decoded[i10];
          i10++;
        }
        chars = decoded;
      }
    }
    // This rotates left by params[3]; for example, length 5 with rotation 2 turns abcde into
    // cdeab.
    if (i3 > 0) {
      char[] copy = new char[i4];
      System.arraycopy(chars, 0, copy, 0, i4);
      System.arraycopy(copy, 0, chars, i4 - i3, i3);
      System.arraycopy(copy, i3, chars, 0, i4 - i3);
      int i11 = 2 % 2;
      int i12 = branchState + 117;
      branchSeed = i12 % 128;
      int i13 = i12 % 2;
    }
    // When dest is true, the whole array is reversed after the rotation, so cdeab becomes baedc.
    if (dest) {
      int i15 = branchState + 111;
      branchSeed = i15 % 128;
      int i16 = i15 % 2;
      char[] reversed = new char[i4];
      for (int i14 = 0; i14 < i4; i14++) {
        reversed[i14] = chars[(i4 - i14) - 1];
      }
      chars = reversed;
    }
    // Subtracting params[2] from every char comes last, so it applies after any rotation and
    // reversal.
    if (params[2] > 0) {
      int i16 = 2 % 2;
      for (int i17 = 0; i17 < i4; i17++) {
        chars[i17] = (char) (chars[i17] - params[2]);
      }
    }
    return new String(chars);
  }

  @CallSuper
  public void unbind() {
    // A second unbind call fails rather than passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
    }
  }
}
