/*
 * Connects PointBalanceHeader to its ten required child views: the display area, the card and
 * point groups, the QR, show, hide and edit icons, the card frame and the point and unit texts.
 * The constructor fills the header's fields from source, and unbind sets them back to null, once
 * only. PointFragment later attaches its card toggle to the show and hide icons, so those lookups
 * must succeed before it does.
 */
package tw.com.galvonex.easyhami.point.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of PointBalanceHeader, as ButterKnife's processor would generate it. */
public class PointBalanceHeader_ViewBinding implements Unbinder {
  /**
   * The bound header; set to null by unbind, which also marks the binding as cleared.
   */
  private PointBalanceHeader target;

  /**
   * Each lookup throws if its id is missing under source or has a different view class, so one
   * absent child stops the binding entirely.
   */
  public PointBalanceHeader_ViewBinding(final PointBalanceHeader target, View source) {
    this.target = target;
    // Typed as plain View, so any view class is accepted for the display area.
    target.hamiPointDisplayArea = Utils.findRequiredViewAsType(source, R.id.hamiPointDisplayArea, "field 'hamiPointDisplayArea'", View.class);
    target.RL_cardInfo = Utils.findRequiredViewAsType(source, R.id.RL_cardInfo, "field 'RL_cardInfo'", RelativeLayout.class);
    target.LL_pointInfo = Utils.findRequiredViewAsType(source, R.id.LL_pointInfo, "field 'LL_pointInfo'", LinearLayout.class);
    target.IV_qrcode = Utils.findRequiredViewAsType(source, R.id.IV_qrcode, "field 'IV_qrcode'", ImageView.class);
    target.IV_showPointCard = Utils.findRequiredViewAsType(source, R.id.IV_showPointCard, "field 'IV_showPointCard'", ImageView.class);
    target.IV_hidePointCard = Utils.findRequiredViewAsType(source, R.id.IV_hidePointCard, "field 'IV_hidePointCard'", ImageView.class);
    target.IV_editPointCard = Utils.findRequiredViewAsType(source, R.id.IV_editPointCard, "field 'IV_editPointCard'", ImageView.class);
    target.RL_pointCard = Utils.findRequiredViewAsType(source, R.id.RL_pointCard, "field 'RL_pointCard'", RelativeLayout.class);
    target.pointTextView = Utils.findRequiredViewAsType(source, R.id.pointTextView, "field 'pointTextView'", TextView.class);
    target.pointUnitView = Utils.findRequiredViewAsType(source, R.id.pointUnitView, "field 'pointUnitView'", TextView.class);
  }

  @Override
  public void unbind() {
    PointBalanceHeader target = this.target;
    // Reaching here with null means unbind already ran; repeating it is refused.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.hamiPointDisplayArea = null;
    target.RL_cardInfo = null;
    target.LL_pointInfo = null;
    target.IV_qrcode = null;
    target.IV_showPointCard = null;
    target.IV_hidePointCard = null;
    target.IV_editPointCard = null;
    target.RL_pointCard = null;
    target.pointTextView = null;
    target.pointUnitView = null;
  }
}
