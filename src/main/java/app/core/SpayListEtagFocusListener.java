/*
 * Focus-change listener that forwards the view, the new focus state and the captured
 * SpayListEtagActivity to toggleKeyboardFromListener, both when focus is gained and when it is
 * lost.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListEtagActivity;

public class SpayListEtagFocusListener implements View.OnFocusChangeListener {
    private final SpayListEtagActivity activity;

    public SpayListEtagFocusListener(SpayListEtagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        SpayListEtagActivity.toggleKeyboardFromListener(activity, view, hasFocus);
    }
}
