/*
 * Does the same job as the code-field watcher, but for the invoice field. On each edit it enables
 * the activity's submit button only when the reported text and the activity's invoice field are
 * both non-empty, and disables it otherwise. afterTextChanged and beforeTextChanged only step the
 * shared static counters, which the modulo keeps in 0..127.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class InvoiceInputWatcher implements TextWatcher {
    private static int branchState = 0;
    private static int branchSeed = 1;
    final EInvoiceActivity2 activity;

    InvoiceInputWatcher(EInvoiceActivity2 eInvoiceActivity2) {
        try {
            this.activity = eInvoiceActivity2;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int i1 = branchState + 7;
        branchSeed = i1 % 128;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i5 = branchState + 19;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((InvoiceInputWatcher) null).superHashCode();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i5 = branchSeed + 33;
        branchState = i5 % 128;
        boolean enable = false;
        // With empty reported text the invoice field is never read, and enable stays false.
        if (charSequence.length() > 0) {
            int i8 = branchState + 103;
            branchSeed = i8 % 128;
            EditText invoiceField = EInvoiceActivity2.getInvoiceField(this.activity);
            int length = invoiceField.getText().length();
            if (i8 % 2 == 0) {
                ((InvoiceInputWatcher) null).superHashCode();
            }
            // For example, reported text "ab" with an empty invoice field gives length 0, so
            // enable is false.
            enable = length > 0;
        }
        // The button is only enabled when both fields have text
        Button submitButton = EInvoiceActivity2.getSubmitButton(this.activity);
        if (enable) {
            int i10 = branchSeed + 87;
            branchState = i10 % 128;
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
        int i8 = branchSeed + 9;
        branchState = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 23 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
