/*
 * Connects InputMobileActivity to its mobile number input, hint text and next-step button, and
 * sends a tap on that button to onViewClicked. The button is found once for the field and once as
 * a plain View for the listener. unbind clears the three fields and detaches the listener, and it
 * may run only once.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of InputMobileActivity, as ButterKnife's processor would generate it. */
public class InputMobileActivity_ViewBinding implements Unbinder {
  private InputMobileActivity target;
  /**
   * The view holding the click listener, kept so unbind can remove it.
   */
  private View viewnext_step_button;

  public InputMobileActivity_ViewBinding(final InputMobileActivity target, View source) {
    this.target = target;
    // The layout ids are snake_case while the fields are camelCase; the quoted text uses the field
    // name.
    target.mobileEditView = Utils.findRequiredViewAsType(source, R.id.mobile_edit_view, "field 'mobileEditView'", EditText.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.next_step_button, "field 'nextStepButton'", Button.class);
    View view;
    // Same id as the button field; this lookup only attaches the debouncing click listener.
    view = Utils.findRequiredView(source, R.id.next_step_button, "method 'onViewClicked'");
    viewnext_step_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputMobileActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mobileEditView = null;
    target.hintTextView = null;
    target.nextStepButton = null;
    // Removing the listener stops later taps from reaching the unbound activity.
    viewnext_step_button.setOnClickListener(null);
    viewnext_step_button = null;
  }
}
