/*
 * Binds the views of a layout into fields of SpayListEtagActivity and routes clicks on three of
 * those views to the activity's onViewClicked. The constructor looks up each required view in the
 * source view by resource id and stores it on the target. It also keeps its own references to the
 * clickable views so that unbind can detach their listeners later. unbind clears the target's
 * fields and those listeners, and it can run only once.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import butterknife.internal.DebouncingOnClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayListEtagActivity_ViewBinding implements Unbinder {
  private static long stringKey = -3608497907925413917L;

  /**
   * Character table that decode reads from, taking a slice given by an offset and a length for
   * each lookup made in the constructor.
   */
  private static char[] stringData = {};

  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SpayListEtagActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners, since the activity
   * gets no field for the back arrow or the inner frame.
   */
  private View backarrowView;

  private View payButtonView;

  private View innerFrameView;

  public SpayListEtagActivity_ViewBinding(SpayListEtagActivity target, View source) {
    this.target = target;

    View view;
    target.carnoTextView = ViewFinder.findRequiredViewAsType(source, R.id.carnoTextView, decode(21, '\ub751', 0).intern(), TextView.class);
    target.sumTextView = ViewFinder.findRequiredViewAsType(source, R.id.sumTextView, decode(19, '\u9320', 21).intern(), TextView.class);
    target.idTextView = ViewFinder.findRequiredViewAsType(source, R.id.idTextView, decode(18, '\0', 40).intern(), TextView.class);
    target.feeTextView = ViewFinder.findRequiredViewAsType(source, R.id.feeTextView, decode(19, '\0', 58).intern(), TextView.class);
    target.upperTextView = ViewFinder.findRequiredViewAsType(source, R.id.upperTextView, decode(21, '\0', 77).intern(), TextView.class);
    target.lowerTextView = ViewFinder.findRequiredViewAsType(source, R.id.lowerTextView, decode(21, '\u2263', 98).intern(), TextView.class);
    target.inputEditText = ViewFinder.findRequiredViewAsType(source, R.id.inputEditText, decode(21, '\0', 119).intern(), EditText.class);
    // The pay button is fetched as a plain View first, so the same reference both carries the
    // click listener and is cast to Button for the field.
    view = ViewFinder.findRequiredView(source, R.id.payButton, decode(44, '\uefab', 140).intern());
    target.payButton = ViewFinder.castView(view, R.id.payButton, decode(17, '\ud921', 184).intern(), Button.class);
    payButtonView = view;
    // All three clickable views call the same onViewClicked, which receives the clicked view so it
    // can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioButton = ViewFinder.findRequiredViewAsType(source, R.id.radioButton, decode(19, '\u5d38', 201).intern(), RadioButton.class);
    target.inputNoteTextView = ViewFinder.findRequiredViewAsType(source, R.id.inputNoteTextView, decode(25, '\u959e', 220).intern(), TextView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decode(15, '\0', 245).intern(), AppToolbar.class);
    view = ViewFinder.findRequiredView(source, R.id.innerFrame, decode(22, '\0', 260).intern());
    innerFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.backarrow, decode(22, '\0', 260).intern());
    backarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  // Rebuilds an obfuscated string from the shared data table, XOR-ing each char with a position-dependent key.
  private static String decode(int length, char key, int offset) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // At i = 0 the product term is zero, so the first char is just stringData[offset] XOR key.
      // Later positions also mix in i times stringKey, cut to 16 bits by the char cast.
      chars[i] = (char) (stringData[offset + i] ^ (long) i * stringKey ^ key);
    }
    return new String(chars);
  }

  @Override
  public void unbind() {
    SpayListEtagActivity target = this.target;
    // A second call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carnoTextView = null;
    target.sumTextView = null;
    target.idTextView = null;
    target.feeTextView = null;
    target.upperTextView = null;
    target.lowerTextView = null;
    target.inputEditText = null;
    target.payButton = null;
    target.radioButton = null;
    target.inputNoteTextView = null;
    target.toolbar = null;

    // The anonymous listeners capture the target, so removing them drops those references from the
    // views.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    innerFrameView.setOnClickListener(null);
    innerFrameView = null;
    backarrowView.setOnClickListener(null);
    backarrowView = null;
  }
}
