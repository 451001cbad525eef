/*
 * Mirrors each edit of the owner's hidden field into the box at the edit position, then reports
 * the full text to the owner's listener if one is set.
 */
package tw.com.galvonex.easyhami.register.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * {@link DigitView} 會透過 {@link android.widget.EditText} 的 text 變動來做對應變動。
 */
class SixDigitTextWatcher implements TextWatcher {
    final SixDigitInputLayout owner;

    SixDigitTextWatcher(SixDigitInputLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count of 0 means characters were removed at start; for example, deleting the last of
        // "123" gives start 2, which clears box 2.
        if (count == 0) {
            owner.digitViews.get(start).clearDigit();
            return;
        }
        // Only the box at start changes, and it shows the first inserted character.
        owner.digitViews.get(start).setDigit(String.valueOf(s.charAt(start)));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.listener == null) {
            return;
        }
        owner.listener.onDigitChanged(s.toString());
    }
}
