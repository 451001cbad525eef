/*
 * Handles a dialog button press for the transaction detail fragment: it reads the dialog's integer
 * label, looks up the pressed response in the case table built by TransactionDetailFragment$2, and
 * dismisses the dialog on positive or negative. A positive press on label 1000 calls the host's
 * confirm handler, and any other label turns the host's helper mode on.
 */
package app.core;

class TransactionDetailFragment$1 implements DialogBuilder.ButtonCallback {
    private static int config = 0;
    private static int environment = 1;
    final TransactionDetailFragment host;

    TransactionDetailFragment$1(TransactionDetailFragment host) {
        try {
            this.host = host;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onResult(DialogBuilder dialog, ClientResponse action) {
        int step = environment + 37;
        config = step % 128;
        int tag;
        if (step % 2 == 0) {
            tag = (Integer) dialog.label();
        } else {
            // Unreachable while environment stays 1; the call on null throws.
            tag = (Integer) dialog.label();
            ((TransactionDetailFragment$1) null).superHashCode();
        }
        // Case 1 is POSITIVE and case 2 is NEGATIVE; a response absent from the table reads 0 and
        // reaches default, leaving the dialog open.
        switch (TransactionDetailFragment$2.$SwitchMap$app$core$ClientResponse[action.ordinal()]) {
            case 1:
                dialog.dismiss();
                if (tag == 1000) {
                    config = (environment + 49) % 128;
                    host.onDialogConfirmed();
                } else {
                    host.getFragmentHelper().mode(true);
                }
                return;
            case 2:
                dialog.dismiss();
                config = (environment + 5) % 128;
                return;
            default:
                return;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
