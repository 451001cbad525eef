/*
 * Fills a PushInboxItemViewHolder's view fields from a source view when constructed, and clears
 * them again in unbind. Each field is looked up by resource id through ViewFinder, along with a
 * string from decodeString and the expected view class. unbind relies on the holder kept in
 * holderTarget. decodeString also rewrites the static decodeOffset and decodeStep, which all
 * instances share.
 */
package tw.com.galvonex.easyhami.notification.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.NotificationTextView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class PushInboxItemViewHolder_ViewBinding implements Unbinder {
  private static int decodeOffset = 0;

  private static int decodeStep = 1;

  /**
   * XORed into each decoded value; only the low 16 bits survive the char cast.
   */
  private static long decodeKey = 8113224661655919253L;

  private PushInboxItemViewHolder holderTarget;

  public PushInboxItemViewHolder_ViewBinding(PushInboxItemViewHolder holder, View source) {
    this.holderTarget = holder;
    String _tmp = decodeString(new char[] { }).intern();
    try {
      holder.typeLabelView = (NotificationTextView)ViewFinder.findViewAsType(source, R.id.typeLabel, _tmp, Class.forName(""));
    } catch (ClassNotFoundException exception) {
      // rethrow lets the checked ClassNotFoundException escape unchecked, so the constructor needs
      // no throws clause.
      throw rethrow(exception);
    }
    holder.dateTextView = ViewFinder.findViewAsType(source, R.id.dateTextView, decodeString(new char[] { }).intern(), TextView.class);
    holder.titleTextView = ViewFinder.findViewAsType(source, R.id.titleTextView, decodeString(new char[] { }).intern(), TextView.class);
    holder.imageExpandView = ViewFinder.findViewAsType(source, R.id.imageExpandView, decodeString(new char[] { }).intern(), ImageView.class);
    holder.redPointView = ViewFinder.findViewAsType(source, R.id.redPointView, decodeString(new char[] { }).intern(), FrameLayout.class);
  }

  @Override
  public void unbind() {
    PushInboxItemViewHolder holder = this.holderTarget;
    // Clearing holderTarget before the null check makes a second unbind return early instead of
    // touching the holder again.
    this.holderTarget = null;
    if (holder == null) {
      return;
    }
    holder.typeLabelView = null;
    holder.dateTextView = null;
    holder.titleTextView = null;
    holder.imageExpandView = null;
    holder.redPointView = null;
  }

  // The first char seeds the XOR mask applied to every following char.
  private static String decodeString(char[] data) {
    char c = data[0];
    char[] arrayOfChar = new char[data.length - 1];
    int i = 1;
    while (i < data.length) {
      // Each char is XORed with its index times the seed c, then with decodeKey; for example, at i
      // = 2 with seed 3 the pre-key mask is 6.
      long l = data[i] ^ i * c;
      arrayOfChar[i - 1] = (char)(int)(l ^ decodeKey);
      i++;
      decodeOffset = (decodeStep + 1) % 128;
    }
    String str = new String(arrayOfChar);
    decodeStep = (decodeOffset + 59) % 128;
    return str;
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
