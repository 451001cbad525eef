/*
 * Switches the number input on the telephone fee discount settings screen between two layouts
 * whenever a list entry is selected. The entry at the chosen position in the activity's array is
 * passed to the activity. The value read back is then compared with the array's first entry. Any
 * other entry shows the area code field, splits the row one to two and clears the number. The
 * first entry hides the area code, gives the number field the whole row with an erase icon, and
 * fills in the number from PnObjectManager. The static dispatch methods expose the erase handling
 * and a pass-through handler to code outside this class.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import app.core.DiscountTeleFeeTouchListener;
import app.core.DiscountTeleFeeTouchListener2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class DiscountTeleFeeSettingActivity$1
  implements AdapterView.OnItemSelectedListener
{
  final DiscountTeleFeeSettingActivity outer;

  DiscountTeleFeeSettingActivity$1(DiscountTeleFeeSettingActivity activity)
  {
    outer = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    DiscountTeleFeeSettingActivity.access$3300(this.outer, DiscountTeleFeeSettingActivity.access$3400(this.outer)[position]);
    String selected = DiscountTeleFeeSettingActivity.access$2300(this.outer);
    if (!selected.equals(DiscountTeleFeeSettingActivity.access$3400(this.outer)[0]))
    {
      // 0 is View.VISIBLE. Focus then moves to the area code so the user can start typing there.
      this.outer.ED_area_code.setVisibility(0);
      this.outer.ED_discountproductnumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      this.outer.ED_discountproductnumber.setText("");
      this.outer.ED_discountproductnumber.setOnTouchListener(DiscountTeleFeeTouchListener2.INSTANCE);
      // A width of 0 with weights 1 and 2 gives the area field one third and the number field two
      // thirds of the row. -2 is WRAP_CONTENT height.
      this.outer.area_filed.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
      this.outer.number_field.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 2.0F));
      this.outer.ED_area_code.requestFocus();
    }
    else
    {
      // 4 is View.INVISIBLE. Together with the zero weight set below, the area field takes no
      // share of the row.
      this.outer.ED_area_code.setVisibility(4);
      // The erase icon goes in the right slot, index 2, which onEraseTouch measures.
      this.outer.ED_discountproductnumber.setCompoundDrawablesWithIntrinsicBounds(null, null, this.outer.getResources().getDrawable(R.drawable.btn_cht_discount_erase), null);
      this.outer.ED_discountproductnumber.setCompoundDrawablePadding(4);
      this.outer.ED_discountproductnumber.setOnTouchListener(new DiscountTeleFeeTouchListener(this));
      this.outer.ED_discountproductnumber.setText(PnObjectManager.getInstance().getNumber());
      this.outer.area_filed.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.0F));
      this.outer.number_field.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
      this.outer.ED_product_id.clearFocus();
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }

  // Clears the number field when the touch is released over the erase drawable.
  private boolean onEraseTouch(View view, MotionEvent event)
  {
    // 1 is ACTION_UP, so only a release is checked, not the press or moves.
    if (event.getAction() == 1)
    {
      float rawX = event.getRawX();
      int right = this.outer.ED_discountproductnumber.getRight();
      // With right 500 and an icon 40 wide, eraseStart is 460. A release at raw X 470 clears the
      // field, while one at 450 falls through and returns false.
      float eraseStart = right - this.outer.ED_discountproductnumber.getCompoundDrawables()[2].getBounds().width();
      if (rawX >= eraseStart)
      {
        this.outer.ED_discountproductnumber.setText("");
        // Returning true consumes the touch, so the field does not handle it further.
        return true;
      }
    }
    return false;
  }

  private static boolean ignoreTouch(View view, MotionEvent event)
  {
    // Returning false leaves the touch to the view's normal handling.
    return false;
  }

  public static boolean dispatchEraseTouch(DiscountTeleFeeSettingActivity$1 listener, View view, MotionEvent event)
  {
    return listener.onEraseTouch(view, event);
  }

  public static boolean dispatchIgnoreTouch(View view, MotionEvent event)
  {
    return ignoreTouch(view, event);
  }
}
