/*
 * Watches text for the button returned by access$3500. It can enable the button only when the
 * changed text and the fields returned by access$2300 and access$3300 all hold text; any empty one
 * disables it. Even with all three filled, the final state also depends on the parity of config +
 * 87. config is written only in afterTextChanged, from mode, while onTextChanged and
 * beforeTextChanged write mode. Both counters are static, so all instances share them.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class EditEncryptActivity$5 implements TextWatcher {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int mode = 0;
    private static int config = 1;
    final EditEncryptActivity owner;

    EditEncryptActivity$5(EditEncryptActivity owner) {
        try {
            this.owner = owner;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int zero = 2 % 2;
        // From config 1, step is 94, which is even, so the length of the changed text is read
        // directly.
        int step = config + 93;
        mode = step % 128;
        boolean done = false;
        boolean filled;
        if (step % 2 != 0) {
            int length = s.length();
            int nullLength = ((Object[]) null).length;
            filled = length > 0;
        } else {
            filled = s.length() > 0;
        }
        if (filled) {
            step = config;
            // ((a | 95) << 1) - (a ^ 95) is a + 95. From config 1 that gives 96, which is even, so
            // the access$2300 field is read directly.
            step = ((step | 95) << 1) - (step ^ 95);
            mode = step % 128;
            boolean secondFilled;
            if (step % 2 != 0) {
                int length = EditEncryptActivity.access$2300(this.owner).getText().length();
                ((EditEncryptActivity$5) null).baseHashCode();
                secondFilled = length > 0;
            } else {
                secondFilled = EditEncryptActivity.access$2300(this.owner).getText().length() > 0;
            }
            if (secondFilled) {
                EditText text = EditEncryptActivity.access$3300(this.owner);
                // The third field must be non-empty too before the parity test decides the button
                // state.
                if (text.getText().length() > 0) {
                    step = config;
                    step = ((step | 87) << 1) - (step ^ 87);
                    mode = step % 128;
                    // step here is config + 87. With config 1 it is 88, which is even, so the
                    // button is enabled; an odd value disables it even though all three fields
                    // hold text.
                    if (step % 2 != 0) {
                        EditEncryptActivity.access$3500(this.owner).setEnabled(false);
                    } else {
                        Button button = EditEncryptActivity.access$3500(this.owner);
                        button.setEnabled(true);
                    }
                    // done is set after either branch so the fallback below does not run.
                    done = true;
                }
            }
        }
        // Reached when any field is empty: the button is disabled and mode moves to config + 1.
        if (!done) {
            EditEncryptActivity.access$3500(this.owner).setEnabled(false);
            step = config + 1;
            mode = step % 128;
        }
        step = config;
        // (a ^ 119) + ((a & 119) << 1) equals a + 119.
        step = (step ^ 119) + ((step & 119) << 1);
        mode = step % 128;
        if (step % 2 != 0) {
            ((EditEncryptActivity$5) null).baseHashCode();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int zero = 2 % 2;
        try {
            int step = mode;
            // config = (mode + 51) % 128; this is the only write to config in this class.
            step = ((step | 51) << 1) - (step ^ 51);
            config = step % 128;
            switch (step % 2 == 0 ? (byte) 1 : (byte) 0) {
                case (byte) 0:
                    return;
                default:
                    int quotient = 2 / 0;
                    return;
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int zero = 2 % 2;
        try {
            // mode becomes config + 29 modulo 128 before each edit.
            int step = config + 30 - 1;
            mode = step % 128;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
