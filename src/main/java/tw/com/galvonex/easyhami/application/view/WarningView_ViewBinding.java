/*
 * Binds the icon and text child views of a WarningView from a source view and releases them in
 * unbind. Each lookup passes a description string produced by shiftDecode. That method shifts
 * every character, rotates the buffer left by step, and can reverse the result.
 */
package tw.com.galvonex.easyhami.application.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class WarningView_ViewBinding implements Unbinder {
  private WarningView target;

  private static int stateA = 0;
  private static int stateB = 1;
  private static int key = 41;

  private static String shiftDecode(int step, boolean reverse, int length, char[] source, int offset) {
    char[] buffer;
    int i=0;
    stateA = (stateB + 121) % 128;
    
    if (stateA % 2 != 0) {
      buffer = new char[length];
      i = 1;
    }
    else buffer = new char[length];
    while (i < length) {
      // Each output character is source plus offset minus key. For example, 100 + 136 - 41 gives
      // 195.
      buffer[i] = (char) (source[i] + offset);
      buffer[i] = (char) (buffer[i] -  + key);
      i++;
    }
    if (step > 0) {
      int group = length;
      char[] temp = new char[group];
      System.arraycopy(buffer, 0, temp, 0, group);
      // Rotates the buffer left by step. For "abcde" with step 2, the first two characters go to
      // the end, giving "cdeab".
      System.arraycopy(temp, 0, buffer, group - step, step);
      System.arraycopy(temp, step, buffer, 0, group - step);
    }
    // Reversal runs after rotation, so "cdeab" becomes "baedc".
    if (reverse) {
      int total = length;
      char[] result = new char[total];
      int index = 0;
      while (index < total) {
         stateB = (stateA + 111) % 128;
        if (stateB % 2 == 0) {
          result[index] = buffer[total - index - 1];
        }
        else result[index] = buffer[total - index - 1];
         index++;
      }
      buffer = result;
    }
    return new String(buffer);
  }

  public WarningView_ViewBinding(WarningView target, View source) {
    this.target = target;

    target.warningIconView = ViewFinder.findRequiredViewAsType(source, R.id.warningIconView, shiftDecode(15, true, 23, new char[]{}, 136).intern(), ImageView.class);
    target.warningTextView = ViewFinder.findRequiredViewAsType(source, R.id.warningTextView, shiftDecode(12, true, 23, new char[]{}, 137).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    WarningView target = this.target;
    // A second call finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningIconView = null;
    target.warningTextView = null;
  }
}
