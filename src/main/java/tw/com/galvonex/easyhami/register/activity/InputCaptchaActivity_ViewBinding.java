/*
 * Routes a click on one view of InputCaptchaActivity to onViewClicked, and removes that listener
 * on unbind. It binds no fields; it keeps only the clicked view for later cleanup.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

/** Binds the views of InputCaptchaActivity, as ButterKnife's processor would generate it. */
public class InputCaptchaActivity_ViewBinding implements Unbinder {
  private InputCaptchaActivity target;
  /**
   * The view that received the listener; null after unbind.
   */
  private View view1545155720;

  public InputCaptchaActivity_ViewBinding(final InputCaptchaActivity target, View source) {
    this.target = target;
    View view;
    // The id is given as a literal number, not through R, so it must match the id in the inflated
    // layout exactly or the lookup throws.
    view = Utils.findRequiredView(source, 1545155720, "method 'onViewClicked'");
    view1545155720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputCaptchaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Detaching the listener is the only cleanup needed, since no fields were bound.
    view1545155720.setOnClickListener(null);
    view1545155720 = null;
  }
}
