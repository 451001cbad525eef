/*
 * Wires an InputOtpActivity to its layout. The constructor finds the six-digit input layout and
 * the send button in source, stores them in the activity's fields, and gives the send button a
 * debounced click listener that calls onViewClicked. unbind reverses this and may run only once.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import tw.com.galvonex.easyhami.register.view.SixDigitInputLayout;
import tw.com.galvonex.easyhami.R;

/** Binds the views of InputOtpActivity, as ButterKnife's processor would generate it. */
public class InputOtpActivity_ViewBinding implements Unbinder {
  private InputOtpActivity target;
  /**
   * Kept so that unbind detaches the click listener from the same view it was set on.
   */
  private View viewsend_button;

  public InputOtpActivity_ViewBinding(final InputOtpActivity target, View source) {
    this.target = target;
    target.otpInputLayout = Utils.findRequiredViewAsType(source, R.id.otp_input_layout, "field 'otpInputLayout'", SixDigitInputLayout.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    View view;
    // The send button is looked up a second time, untyped, for the click binding alone.
    view = Utils.findRequiredView(source, R.id.send_button, "method 'onViewClicked'");
    viewsend_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputOtpActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.otpInputLayout = null;
    target.sendButton = null;
    viewsend_button.setOnClickListener(null);
    viewsend_button = null;
  }
}
