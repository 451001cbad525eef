/*
 * Binds an ExchangeItemView's image, point and terms text fields to child views of a source view,
 * and sends clicks on the terms view to the target's onViewClicked through a debouncing listener.
 * unbind undoes this once, nulling the fields and removing the listener. decode produces the
 * description string passed to each lookup.
 */
package tw.com.galvonex.easyhami.point.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ExchangeItemView_ViewBinding
  implements Unbinder
{
  private ExchangeItemView target;
  private View termsView;
  
  public ExchangeItemView_ViewBinding(ExchangeItemView target, View source)
  {
    this.target = target;
    target.itemImageView = ViewFinder.findRequiredViewAsType(source, R.id.itemImageView, decode(new char[] {}).intern(), ImageView.class);
    target.pointTextView = ViewFinder.findRequiredViewAsType(source, R.id.pointTextView, decode(new char[] {}).intern(), TextView.class);
    // The terms view is looked up and cast in two steps so the uncast View can be kept in
    // termsView for attaching and later removing the listener.
    View view = ViewFinder.findRequiredView(source, R.id.termsTextView, decode(new char[] {}).intern());
    target.termsTextView = ViewFinder.castView(view, R.id.termsTextView, decode(new char[] {}).intern(), TextView.class);
    this.termsView = view;
    this.termsView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        int next = clickStateCounter + 29;
        clickParityCounter = next % 128;
        target.onViewClicked(clicked);
        if (next % 2 == 0) {
          int length = ((Object[]) null).length;
        }
        next = clickStateCounter + 0x53;
        clickParityCounter = next % 128;
      }
    });
  }
  
  private static long cipherKey = 5777015146545918600L;
  
  // State counters that only drive the guard branches.
  private static int stateCounter = 0;
  
  private static int parityCounter = 1;
  
  private static int clickStateCounter = 0;
  
  private static int clickParityCounter = 1;
  
  /**
   * The first char is the key, so the result is one shorter than the input; each later char at
   * index i is XORed with i times the key and with cipherKey, and the char cast keeps only the low
   * 16 bits.
   */
  private static String decode(char[] encoded)
  {
    char key = encoded[0];
    char[] decoded = new char[encoded.length - 1];
    for (int i = 1; i < encoded.length; i++)
    {
      stateCounter = (parityCounter + 59) % 128;
      decoded[i - 1] = (char) (encoded[i] ^ i * key ^ cipherKey);
      parityCounter = (stateCounter + 63) % 128;
    }
    return new String(decoded);
  }
  
  @Override
  public void unbind()
  {
    ExchangeItemView localExchangeItemView = this.target;
    if (localExchangeItemView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;
    localExchangeItemView.itemImageView = null;
    localExchangeItemView.pointTextView = null;
    localExchangeItemView.termsTextView = null;
    this.termsView.setOnClickListener(null);
    this.termsView = null;
  }
}
