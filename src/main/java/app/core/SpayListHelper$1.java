/*
 * Keeps the helper's selected collection in step with checkbox clicks. Each click reads the
 * checkbox's tag as an integer id, adds or drops it according to the new checked state, then
 * passes the whole collection to the multi-choose activity.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListMultiChooseActivity;

class SpayListHelper$1 implements View.OnClickListener
{
    final SpayListHelper this$0;

    SpayListHelper$1(SpayListHelper helper)
    {
        this$0 = helper;
    }

    @Override
    public void onClick(View view)
    {
        CheckBox checkbox = (CheckBox)view;
        // The checkbox tag holds the id of the entry it stands for
        Integer integer = Integer.parseInt(checkbox.getTag().toString());
        if (checkbox.isChecked())
        {
            this$0.selected.add(integer);
        } else
        {
            // The boxed Integer argument rules out any remove(int) overload, so the id is removed
            // by value, not by position.
            this$0.selected.remove(integer);
        }
        SpayListMultiChooseActivity activity = (SpayListMultiChooseActivity)SpayListHelper.activityRef.get();
        activity.updateSelection(this$0.selected);
    }
}
