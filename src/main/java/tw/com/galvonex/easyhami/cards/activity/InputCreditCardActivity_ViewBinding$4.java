/*
 * Click listener that the binding below attaches to the save button. It forwards each click to the
 * activity's onViewClicked, and it updates the static counterResult before and after the call.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputCreditCardActivity_ViewBinding$4 extends DebouncingOnClickListener {
    private static int counter = 0;
    private static int counterResult = 1;
    final InputCreditCardActivity_ViewBinding binding;
    final InputCreditCardActivity activity;

    InputCreditCardActivity_ViewBinding$4(InputCreditCardActivity_ViewBinding binding, InputCreditCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        int step = counter + 126 - 1;
        counterResult = step % 128;
        if (step % 2 == 0) {
            ;
        }
        InputCreditCardActivity target = this.activity;
        // ButterKnife's DebouncingOnClickListener calls doClick only after its debounce check, so
        // taps that come too close together never reach the activity.
        target.onViewClicked();
        int nextStep = counter + 0x1f;
        counterResult = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
