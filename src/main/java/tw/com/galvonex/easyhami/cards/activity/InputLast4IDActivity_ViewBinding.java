/*
 * Fills the activity's view fields from the layout and routes send-button clicks to onViewClicked
 * until unbind clears both.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.application.view.WarningView;
import tw.com.galvonex.easyhami.register.view.FourDigitInputLayout;
import tw.com.galvonex.easyhami.R;

/** Binds the views of InputLast4IDActivity, as ButterKnife's processor would generate it. */
public class InputLast4IDActivity_ViewBinding implements Unbinder {
  private InputLast4IDActivity target;
  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewsendButton;

  public InputLast4IDActivity_ViewBinding(final InputLast4IDActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the field when the layout lacks
    // the view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.fourDigitInputLayout = Utils.findRequiredViewAsType(source, R.id.fourDigitInputLayout, "field 'fourDigitInputLayout'", FourDigitInputLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'warningView'", WarningView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", Button.class);
    View view;
    // The send button is looked up a second time, as a plain view, for its click.
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'onViewClicked'");
    viewsendButton = view;
    // Debouncing ignores further clicks until the main thread has run again after a handled one,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputLast4IDActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.toolbar = null;
    target.fourDigitInputLayout = null;
    target.warningView = null;
    target.sendButton = null;
    // Removing the listener drops its reference to the activity.
    viewsendButton.setOnClickListener(null);
    viewsendButton = null;
  }
}
