/*
 * Keeps the activity's submit button enabled only while there is input, deciding again on every
 * edit in onTextChanged; the other two callbacks only step the counters. The two static counters
 * are shared by every instance and stay in 0..127 because each update takes the result modulo 128.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class CodeInputWatcher implements TextWatcher {
    private static int branchState = 0;
    private static int branchSeed = 1;
    final EInvoiceActivity2 activity;

    CodeInputWatcher(EInvoiceActivity2 eInvoiceActivity2) {
        try {
            this.activity = eInvoiceActivity2;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int i1 = branchState + 11;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((CodeInputWatcher) null).superHashCode();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i5 = branchState + 43;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i8 = 83 / 0;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = branchSeed + 73;
        branchState = i4 % 128;
        boolean enable = false;
        // An empty reported text skips reading the code field and leaves enable false, so deleting
        // the last character always disables the button.
        if (charSequence.length() > 0) {
            int i7 = branchState + 57;
            branchSeed = i7 % 128;
            EditText codeField = EInvoiceActivity2.getCodeField(this.activity);
            int length = codeField.getText().length();
            if (i7 % 2 == 0) {
                int length1 = ((Object[]) null).length;
            }
            // For example, 3 reported characters with an empty code field give length 0, so the
            // button is disabled.
            enable = length > 0;
        }
        // The button is only enabled when both fields have text
        if (enable) {
            int i9 = branchState + 99;
            branchSeed = i9 % 128;
            EInvoiceActivity2.getSubmitButton(this.activity).setEnabled(true);
        } else {
            EInvoiceActivity2.getSubmitButton(this.activity).setEnabled(false);
        }
        int i6 = branchState + 65;
        branchSeed = i6 % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
