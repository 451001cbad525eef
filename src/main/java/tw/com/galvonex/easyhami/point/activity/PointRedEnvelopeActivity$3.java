/*
 * TextWatcher bound to a PointRedEnvelopeActivity that sets a button's enabled state as a text
 * field changes. onTextChanged takes the length of the changed text and of a second field read
 * from the activity, and lets access$3600 decide the state. The other two callbacks only advance
 * two static counters shared by every instance.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class PointRedEnvelopeActivity$3 implements TextWatcher {
    // Rolling counters whose parity picks the branch taken below.
    private static int dispatchIndex = 0;
    private static int dispatchStep = 1;
    final /* synthetic */ PointRedEnvelopeActivity this$0;

    PointRedEnvelopeActivity$3(PointRedEnvelopeActivity pointRedEnvelopeActivity) {
        try {
            this.this$0 = pointRedEnvelopeActivity;
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = 2 % 2;
        int i5 = dispatchStep;
        // Equals dispatchStep + 49; from the initial 1 this gives 50.
        int i6 = (i5 ^ 49) + ((i5 & 49) << 1);
        dispatchIndex = i6 % 128;
        Button button = PointRedEnvelopeActivity.access$4200(this.this$0);
        PointRedEnvelopeActivity pointRedEnvelopeActivity = this.this$0;
        // charSequence holds the field's whole current text, so this is its new length, not the
        // size of the edit.
        int length = charSequence.length();
        if (i6 % 2 != 0) {
            int i7 = 56 / 0;
        }
        // Read on each change, so the button tracks both fields' current lengths.
        int length2 = PointRedEnvelopeActivity.access$3300(this.this$0).getText().length();
        int i8 = dispatchStep;
        int i9 = ((i8 | 31) << 1) - (i8 ^ 31);
        dispatchIndex = i9 % 128;
        if (i9 % 2 != 0) {
            button.setEnabled(PointRedEnvelopeActivity.access$3600(pointRedEnvelopeActivity, length, length2));
            Object[] objArr = null;
            int length3 = objArr.length;
        } else {
            // The boolean from access$3600 for the two lengths sets the state; the if-branch makes
            // the same call.
            button.setEnabled(PointRedEnvelopeActivity.access$3600(pointRedEnvelopeActivity, length, length2));
        }
        // dispatchStep + 27; the parity test that follows does nothing.
        int i10 = (dispatchStep + 28) - 1;
        dispatchIndex = i10 % 128;
        if (i10 % 2 != 0) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int i = 2 % 2;
        // Only advances the counter, by 75; the edited text is not read.
        int i2 = (dispatchStep + 76) - 1;
        dispatchIndex = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = 2 % 2;
        // Adds 121 to dispatchStep; the parity computed next is unused.
        int i5 = (dispatchStep & 121) + (dispatchStep | 121);
        dispatchIndex = i5 % 128;
        try {
            boolean z = i5 % 2 == 0;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }
}
