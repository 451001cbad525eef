/*
 * Watches text for the button returned by access$3500. The button is enabled only when the changed
 * text and the fields returned by access$3300 and access$3400 are all non-empty, and disabled
 * otherwise. onTextChanged runs this test after every edit. The other callbacks advance the static
 * counters config and cache, which all instances share.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

class EditEncryptActivity$3 implements TextWatcher {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int config = 0;
    private static int cache = 1;
    final EditEncryptActivity owner;

    EditEncryptActivity$3(EditEncryptActivity owner) {
        try {
            this.owner = owner;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int zero = 2 % 2;
        int step = cache;
        // (a ^ 119) + ((a & 119) << 1) equals a + 119. From cache 1, step is 120, which is even,
        // so the length of the changed text is read directly.
        step = (step ^ 119) + ((step & 119) << 1);
        config = step % 128;
        boolean enabled = false;
        boolean filled;
        if (step % 2 != 0) {
            int length = s.length();
            ((EditEncryptActivity$3) null).baseHashCode();
            filled = length > 0;
        } else {
            filled = s.length() > 0;
        }
        // Short-circuit: the access$3300 field is read only when the changed text is non-empty.
        if (filled && EditEncryptActivity.access$3300(this.owner).getText().length() > 0) {
            step = cache;
            // (a & 29) + (a | 29) is a + 29.
            step = (step & 29) + (step | 29);
            config = step % 128;
            boolean lastFilled;
            if (step % 2 != 0) {
                int length = EditEncryptActivity.access$3400(this.owner).getText().length();
                ((EditEncryptActivity$3) null).baseHashCode();
                lastFilled = length > 0;
            } else {
                lastFilled = EditEncryptActivity.access$3400(this.owner).getText().length() > 0;
            }
            // Enabling sets the flag so the disabling block is skipped. Reaching that block any
            // other way disables the button.
            if (lastFilled) {
                EditEncryptActivity.access$3500(this.owner).setEnabled(true);
                step = config + 14 - 1;
                cache = step % 128;
                enabled = true;
            }
        }
        if (!enabled) {
            EditEncryptActivity.access$3500(this.owner).setEnabled(false);
            step = config;
            step = (step ^ 53) + ((step & 53) << 1);
            cache = step % 128;
        }
        step = config;
        // Adds 47 to config, and the modulo keeps cache within 0..127.
        step = (step ^ 47) + ((step & 47) << 1);
        cache = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int zero = 2 % 2;
        int step = config;
        // ((a | 35) << 1) - (a ^ 35) equals a + 35, which steps cache from config after each edit.
        step = ((step | 35) << 1) - (step ^ 35);
        cache = step % 128;
        switch (step % 2 == 0 ? (byte) 0 : (byte) 1) {
            case (byte) 0:
                int quotient = 38 / 0;
                return;
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int zero = 2 % 2;
        try {
            int step = config + 111;
            // cache becomes config + 111 modulo 128, for example 111 from a config of 0.
            cache = step % 128;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
