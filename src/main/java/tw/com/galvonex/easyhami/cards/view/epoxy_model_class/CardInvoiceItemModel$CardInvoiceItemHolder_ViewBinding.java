/*
 * Binds the views of a CardInvoiceItemHolder from a source View and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id and
 * passes a description string from decryptString, which Utils uses in the error it raises when a
 * view is absent. decryptString runs the cipher through CipherUtil.decipher two chars at a time
 * with four static key chars, and takes the length of the result from the first decoded char.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_class;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class CardInvoiceItemModel$CardInvoiceItemHolder_ViewBinding implements Unbinder {
  private CardInvoiceItemModel.CardInvoiceItemHolder target;

  public CardInvoiceItemModel$CardInvoiceItemHolder_ViewBinding(CardInvoiceItemModel.CardInvoiceItemHolder target, View source) {
    this.target = target;

    target.itemView = Utils.findRequiredView(source, R.id.itemView, decryptString(new char[]{}).intern());
    // findRequiredViewAsType also casts the found view to TextView, so a view of another type
    // under this id fails here.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, decryptString(new char[]{}).intern(), TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, decryptString(new char[]{}).intern(), TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, decryptString(new char[]{}).intern(), TextView.class);
  }

  @Override
  public void unbind() {
    CardInvoiceItemModel.CardInvoiceItemHolder target = this.target;
    if (target == null) {
      return;
    }
    // Clearing the reference before nulling the fields makes a second unbind call return early at
    // the null check.
    this.target = null;

    target.itemView = null;
    target.nameTextView = null;
    target.dateTextView = null;
    target.valueTextView = null;
  }

  private static int stateIndexC = 0;
  private static int stateIndexD = 1;
  private static char keyCharB = 41885;
  private static char keyCharC = 36846;
  private static char keyCharD = 31469;
  private static char keyCharE = 43536;
  // Decodes an obfuscated string; the first decoded char holds the length of the result.
  private static String decryptString(char[] cipher) {
    int filler = 2 % 2;
    int step = stateIndexD + 115;
    stateIndexC = step % 128;
    if (step % 2 != 0) {}
    char[] plain = new char[cipher.length];
    int index = 0;
    char[] pair = new char[2];
    step = stateIndexD + 29;
    stateIndexC = step % 128;
    if (step % 2 == 0) {
      int filler2 = 2 % 2;
    } else {
      int filler2 = 2 / 3;
    }
    // Each pass reads index and index + 1, so the cipher must have an even length.
    while (index < cipher.length) {
      pair[0] = cipher[index];
      pair[1] = cipher[index + 1];
      CipherUtil.decipher(pair, keyCharE, keyCharB, keyCharD, keyCharC);
      plain[index] = pair[0];
      plain[index + 1] = pair[1];
      index += 2;
      int filler3 = 2 % 2;
    }
    char len = plain[0];
    // Starting at offset 1 leaves the length char out of the result, so len may be at most
    // cipher.length - 1.
    return new String(plain, 1, len);
  }

}
