/*
 * Watches one text input and keeps the button returned by access$3500 enabled only while the
 * changed text and the fields returned by access$2300 and access$3400 all hold at least one
 * character. onTextChanged runs this test on every edit. The other two callbacks move the counters
 * and return. The counters are static, so every instance of this watcher shares them.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class EditEncryptActivity$1 implements TextWatcher {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int environment = 0;
    private static int config = 1;
    /**
     * Activity whose fields and button the callbacks read through its access methods; it is set
     * once in the constructor.
     */
    final EditEncryptActivity owner;

    EditEncryptActivity$1(EditEncryptActivity owner) {
        try {
            this.owner = owner;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int zero = 2 % 2;
        // Starting from config 1, step is 8 and environment becomes 8. The modulo keeps both
        // counters in 0..127 while they start non-negative.
        int step = config + 7;
        environment = step % 128;
        boolean enabled = false;
        // Empty changed text skips every other check and falls through to disabling the button.
        if (s.length() > 0) {
            step = environment + 121;
            config = step % 128;
            boolean firstFilled;
            // With environment 8, step is 129, which is odd, so the access$2300 field is read
            // directly here.
            if (step % 2 != 0) {
                firstFilled = EditEncryptActivity.access$2300(this.owner).getText().length() > 0;
            } else {
                EditText text = EditEncryptActivity.access$2300(this.owner);
                int length = text.getText().length();
                int quotient = 93 / 0;
                firstFilled = length > 0;
            }
            // Both other fields must be non-empty as well. The enabled flag then keeps the disable
            // block below from running.
            if (firstFilled && EditEncryptActivity.access$3400(this.owner).getText().length() > 0) {
                step = environment;
                // (a & 75) + (a | 75) equals a + 75, so this adds 75 before the modulo.
                step = (step & 75) + (step | 75);
                config = step % 128;
                EditEncryptActivity.access$3500(this.owner).setEnabled(true);
                step = config + 63;
                environment = step % 128;
                enabled = true;
            }
        }
        // Any failed check, including empty text, disables the button, so its state follows the
        // fields after each edit.
        if (!enabled) {
            EditEncryptActivity.access$3500(this.owner).setEnabled(false);
            step = environment;
            step = (step ^ 77) + ((step & 77) << 1);
            config = step % 128;
        }
        step = environment;
        // ((a | 81) << 1) - (a ^ 81) equals a + 81, so from environment 8 config becomes 89.
        step = ((step | 81) << 1) - (step ^ 81);
        config = step % 128;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int zero = 2 % 2;
        try {
            int step = config + 35;
            environment = step % 128;
            switch (step % 2 != 0 ? (byte) 98 : (byte) 38) {
                case (byte) 38:
                    return;
                default:
                    int quotient = 44 / 0;
                    return;
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int zero = 2 % 2;
        try {
            int step = environment + 10 - 1;
            // Adds 9 to environment to set config before each edit.
            config = step % 128;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
