/*
 * Assigns the progress bar and tip text of a ProgressDialogView from its inflated view, and unbind
 * clears them again; one binding serves one target and can be unbound once.
 */
package tw.com.galvonex.easyhami.application.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ProgressBar;
import android.widget.TextView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of ProgressDialogView, as ButterKnife's processor would generate it. */
public class ProgressDialogView_ViewBinding implements Unbinder {
  private ProgressDialogView target;

  public ProgressDialogView_ViewBinding(final ProgressDialogView target, View source) {
    this.target = target;
    // findRequiredViewAsType fails at once if the id is absent or the view has another type,
    // naming the field in its message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialogView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mProgressBar = null;
    target.mTip = null;
  }
}
