/*
 * Makes radio buttons act as one single-choice group. A newly checked button's tag value is
 * applied to the helper, the previous button is unchecked unless its tag still matches the current
 * value, and the normal-list activity receives that value.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListNormalActivity;

class SpayListHelper$5 implements CompoundButton.OnCheckedChangeListener {

    final SpayListHelper this$0;

    SpayListHelper$5(SpayListHelper helper) {
        this$0 = helper;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Unchecking a button also calls this listener with flag false, so skipping that case
        // keeps the setChecked(false) below from starting another selection pass.
        if (flag) {
            SpayListHelper.applySelection(this$0, Integer.parseInt(compoundbutton.getTag().toString()));
            // Uncheck the previously selected button unless it still matches the current value
            if (this$0.selectedButton != null) {
                if (Integer.parseInt(this$0.selectedButton.getTag().toString()) != SpayListHelper.currentValue(this$0)) {
                    this$0.selectedButton.setChecked(false);
                }
            }
            this$0.selectedButton = (RadioButton)compoundbutton;
            SpayListNormalActivity activity = (SpayListNormalActivity)SpayListHelper.activityRef.get();
            activity.onSelectionChanged(SpayListHelper.currentValue(this$0));
        }
    }
}
