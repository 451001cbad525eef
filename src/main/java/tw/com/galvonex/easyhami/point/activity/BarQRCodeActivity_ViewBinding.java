/*
 * Connects BarQRCodeActivity to its layout. The constructor looks up six views in source, stores
 * them in the activity's fields, and gives RefreshImageView a debounced click listener that calls
 * the activity's onViewClicked. unbind reverses all of this and may run only once. The refresh
 * image is both a field and a click target, so its id is looked up twice.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.TextView;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.R;

/** Binds the views of BarQRCodeActivity, as ButterKnife's processor would generate it. */
public class BarQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private BarQRCodeActivity target;
  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewRefreshImageView;

  public BarQRCodeActivity_ViewBinding(final BarQRCodeActivity target, View source) {
    this.target = target;
    target.timerCountDown = Utils.findRequiredViewAsType(source, R.id.TimerView, "field 'timerCountDown'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.barCodeImageView = Utils.findRequiredViewAsType(source, R.id.barcodeImage, "field 'barCodeImageView'", ImageView.class);
    target.barCodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeText, "field 'barCodeTextView'", TextView.class);
    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.QRCodeImageView, "field 'qrCodeImageView'", ImageView.class);
    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // the wrong type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.RefreshImageView, "field 'refresh'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.RefreshImageView, "method 'onViewClicked'");
    viewRefreshImageView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BarQRCodeActivity target = this.target;
    if (target == null) {
      // A second call to unbind throws here, because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.timerCountDown = null;
    target.toolbar = null;
    target.barCodeImageView = null;
    target.barCodeTextView = null;
    target.qrCodeImageView = null;
    target.refresh = null;
    // Removing the listener drops the listener's reference to the activity held by the view.
    viewRefreshImageView.setOnClickListener(null);
    viewRefreshImageView = null;
  }
}
