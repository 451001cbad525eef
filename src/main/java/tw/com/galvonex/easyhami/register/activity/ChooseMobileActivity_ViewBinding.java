/*
 * Connects ChooseMobileActivity to its pager, page indicator, text view and next-step button, and
 * routes a tap on that button to onViewClicked. The button is found twice, once typed for the
 * field and once as a plain View for the listener, which is kept so unbind can remove it.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.TextView;
import app.core.PageIndicatorView;
import app.core.ViewGroupBase;
import tw.com.galvonex.easyhami.R;

/** Binds the views of ChooseMobileActivity, as ButterKnife's processor would generate it. */
public class ChooseMobileActivity_ViewBinding implements Unbinder {
  private ChooseMobileActivity target;
  /**
   * The view holding the click listener; cleared and detached in unbind.
   */
  private View viewnextStepButton;

  public ChooseMobileActivity_ViewBinding(final ChooseMobileActivity target, View source) {
    this.target = target;
    // The pager must be the app's ViewGroupBase class or the cast check fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewGroupBase.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PageIndicatorView.class);
    target.pnTextView = Utils.findRequiredViewAsType(source, R.id.pnTextView, "field 'pnTextView'", TextView.class);
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.nextStepButton, "field 'nextStepButton'", Button.class);
    View view;
    // The same id as the field above; this lookup only needs a View to attach the listener.
    view = Utils.findRequiredView(source, R.id.nextStepButton, "method 'onViewClicked'");
    viewnextStepButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMobileActivity target = this.target;
    if (target == null) {
      // Null here means unbind already ran and may not run again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.viewPager = null;
    target.pagerIndicator = null;
    target.pnTextView = null;
    target.nextStepButton = null;
    // Removing the listener first ends the button's hold on the activity.
    viewnextStepButton.setOnClickListener(null);
    viewnextStepButton = null;
  }
}
