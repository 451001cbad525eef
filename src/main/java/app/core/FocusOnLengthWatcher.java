/*
 * Moves keyboard focus to a given view once the watched text's length equals a set value, so one
 * input field can hand off to the next when it is full. Only afterTextChanged reads the text and
 * acts on it.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class FocusOnLengthWatcher implements TextWatcher {
    private static int stateB = 1;
    private static int stateA = 0;
    private View targetView;
    private int maxLength;

    public FocusOnLengthWatcher(int maxLength, View targetView) {
        this.maxLength = maxLength;
        this.targetView = targetView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int dummy = 2 % 2;
        int current = stateA;
        stateB = ((current & 0x11) + (current | 0x11)) % 128;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int zero = 2 % 2;
        int a = stateA;
        int m = (a & 19) + (a | 19);
        stateB = m % 128;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dummy2 = 2 % 2;
        int old = stateB;
        stateA = ((old & 63) + (old | 63)) % 128;
        // Once the expected length is reached, focus moves on to the target view.
        if (s.length() == maxLength) {
            old = stateB;
            stateA = ((old & 3) + (old | 3)) % 128;
            targetView.requestFocus();
            old = stateA;
            stateB = ((old & 41) + (old | 41)) % 128;
        }
        old = stateB;
        stateA = ((old & 1) + (old | 1)) % 128;
    }
}
