/*
 * Connects DiscountTeleFeeSettingActivity to its layout. The constructor looks up eleven views in
 * source and stores each in a field of the activity: the action button, two titles, three edit
 * fields, a spinner, a checkbox, two field containers and a grid. unbind nulls every one of those
 * fields again and may run only once. No click listeners are set here, so unbind has no listener
 * to remove.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.core.CheckBoxView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of DiscountTeleFeeSettingActivity, as ButterKnife's processor would generate it. */
public class DiscountTeleFeeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private DiscountTeleFeeSettingActivity target;

  public DiscountTeleFeeSettingActivity_ViewBinding(final DiscountTeleFeeSettingActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
    // view is not of the given type, so a layout without one of these views fails at bind time.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'actionButton'", Button.class);
    target.TX_ProductDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_product_des_title, "field 'TX_ProductDesTitle'", TextView.class);
    target.TX_readme_title = Utils.findRequiredViewAsType(source, R.id.tv_readme_title, "field 'TX_readme_title'", TextView.class);
    target.ED_discountproductnumber = Utils.findRequiredViewAsType(source, R.id.et_discount_productnumber, "field 'ED_discountproductnumber'", EditText.class);
    target.ED_product_id = Utils.findRequiredViewAsType(source, R.id.et_discount_product_id, "field 'ED_product_id'", EditText.class);
    target.ED_area_code = Utils.findRequiredViewAsType(source, R.id.et_areacode, "field 'ED_area_code'", EditText.class);
    // A Spinner is stored in BT_discountproduct, so the field must keep the Spinner type for this
    // assignment to compile.
    target.BT_discountproduct = Utils.findRequiredViewAsType(source, R.id.sp_discount_product, "field 'BT_discountproduct'", Spinner.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_discount, "field 'checkBox'", CheckBoxView.class);
    target.number_field = Utils.findRequiredViewAsType(source, R.id.rl_number_fields, "field 'number_field'", RelativeLayout.class);
    target.area_filed = Utils.findRequiredViewAsType(source, R.id.rl_area_code_fields, "field 'area_filed'", RelativeLayout.class);
    target.teleGridView = Utils.findRequiredViewAsType(source, R.id.gv_tele_product_grid, "field 'teleGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    DiscountTeleFeeSettingActivity target = this.target;
    if (target == null) {
      // A second call to unbind throws here, because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;
    // Nulling the fields drops the activity's references to the layout's views.
    target.actionButton = null;
    target.TX_ProductDesTitle = null;
    target.TX_readme_title = null;
    target.ED_discountproductnumber = null;
    target.ED_product_id = null;
    target.ED_area_code = null;
    target.BT_discountproduct = null;
    target.checkBox = null;
    target.number_field = null;
    target.area_filed = null;
    target.teleGridView = null;
  }
}
