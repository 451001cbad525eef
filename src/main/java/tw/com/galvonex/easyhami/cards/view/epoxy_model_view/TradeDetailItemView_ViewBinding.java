/*
 * Assigns the two TextView fields of a TradeDetailItemView from views found under a source view,
 * and drops the target reference on unbind. Each lookup passes ViewFinder.findRequiredView an id,
 * a description string built by decodeString, and the expected TextView class.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class TradeDetailItemView_ViewBinding implements Unbinder {
  private TradeDetailItemView target;

  /**
   * All four keys are handed together, in this order, to CipherUtil.transform for every pair of
   * chars.
   */
  private static char firstKey = '\u1b1d';
  private static char secondKey = '\uefa7';
  private static char thirdKey = '\u570c';
  private static char fourthKey = '\uca97';

  public TradeDetailItemView_ViewBinding(TradeDetailItemView target, View source) {
    this.target = target;

    target.titleTextView = ViewFinder.findRequiredView(source, R.id.titleTextView, decodeString(new char[]{}).intern(), TextView.class);
    target.subtitleTextView = ViewFinder.findRequiredView(source, R.id.subtitleTextView, decodeString(new char[]{}).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    // Only this binding's reference is cleared; the TextView fields already set on the target stay
    // assigned.
    target = null;
  }

  // Decodes the input two chars at a time; the first decoded char holds the length of the result.
  private static String decodeString(char[] encoded) {
    char[] decoded = new char[encoded.length];
    int index = 0;
    char[] pair = new char[2];
    while (index < encoded.length) {
      pair[0] = encoded[index];
      // Two chars are read per step, so the input length is expected to be even.
      pair[1] = encoded[index + 1];
      CipherUtil.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
      // Transformed chars are written back at the same positions they were read from.
      decoded[index] = pair[0];
      decoded[index + 1] = pair[1];
      index += 2;
    }
    // The result is decoded[0] chars long, read from index 1 onward.
    return new String(decoded, 1, decoded[0]);
  }
}
