/*
 * Wires a DigitView to its child views. The constructor finds the digit text, the secure image and
 * the underline in source and stores them in the view's fields; unbind clears them and throws if
 * called a second time.
 */
package tw.com.galvonex.easyhami.register.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.TextView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of DigitView, as ButterKnife's processor would generate it. */
public class DigitView_ViewBinding implements Unbinder {
  private DigitView target;

  public DigitView_ViewBinding(final DigitView target, View source) {
    this.target = target;
    target.digitTextView = Utils.findRequiredViewAsType(source, R.id.digitTextView, "field 'digitTextView'", TextView.class);
    target.secureView = Utils.findRequiredViewAsType(source, R.id.secureView, "field 'secureView'", ImageView.class);
    // The underline is bound as a plain View, so any view type with this id fits.
    target.underlineView = Utils.findRequiredViewAsType(source, R.id.underlineView, "field 'underlineView'", View.class);
  }

  @Override
  public void unbind() {
    DigitView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.digitTextView = null;
    target.secureView = null;
    target.underlineView = null;
  }
}
