package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import app.core.AppUtils2;
import app.core.BankAccountAdapter;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.JsonObject;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class SpayBankAccountListActivity extends BaseActivity2 {
    static int guardD = 0;
    static int xorKey = 1;
    private static long decodeKey = -6093896256264312192L;

    String selectedAccount;
    DialogManager dataManager;
    View rootView;
    JsonObject account;
    private String currentBankName;
    private final int listMode;
    ToolbarUtils bankAccountStore;
    BankAccountAdapter accountAdapter;

    /**
     * Uppercases the entry before validating, so the check and the stored value both use the
     * uppercased form.
     */
    private void validateAndSubmit(EditText accountEditText, DialogInterface dialog, View view) {
        String bankAccountNumber = accountEditText.getText().toString().toUpperCase();

        // On failure the dialog stays open and only the error text is shown; nothing is stored or
        // reset.
        if (AppUtils2.isValidTaxCode(bankAccountNumber)) {
            rootView.findViewById(R.id.invalidText).setVisibility(View.INVISIBLE);
            JsonObject target = account;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            // The storage key is decoded from keyChars using values taken from resources
            int keyLength = (borderWidth & ~3) + 3 - 1;
            // The resource string must have at least 11 characters, or substring throws before the
            // key is built.
            int codePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).codePointAt(3);
            char keyChar = (char) (-95 + codePoint);
            // The offset grows with the package name length, so a different package name reads
            // different entries.
            int offset = getPackageName().length() + 0x2c8;
            // The key and the account are stored before the input is reset and the dialog
            // dismissed.
            target.put(decodeText(keyLength, keyChar, offset).intern(), bankAccountNumber);
            resetInput();
            dialog.dismiss();
        } else {
            rootView.findViewById(R.id.invalidText).setVisibility(View.VISIBLE);
        }
    }

    private static void dismissDialog(DialogInterface dialog, View v) {
        dialog.dismiss();
    }

    // Decodes a string of the given length from keyChars, starting at offset
    private static String decodeText(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR runs in long arithmetic, since decodeKey is a long; the cast keeps only the
            // low 16 bits of each result.
            chars[i] = (char) (int) (keyChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    public static void reloadAccounts(SpayBankAccountListActivity activity) {
        activity.reloadData();
    }

    public static void onConfirmClick(DialogInterface dialog, int pos) {
        confirmDialog(dialog, pos);
    }

    public static void onViewClicked(SpayBankAccountListActivity activity, View view) {
        activity.onCloseClicked(view);
    }

    public static void onInputConfirmed(SpayBankAccountListActivity activity, EditText bankAccountEdit, DialogInterface dialog) {
        activity.submitInput(bankAccountEdit, dialog);
    }

    public static void onCancelClick(DialogInterface dialog, View v) {
        dismissDialog(dialog, v);
    }

    /**
     * Static entry points like this one only forward to the instance methods.
     */
    public static void onSubmitClick(
            SpayBankAccountListActivity activity,
            EditText bankAccountEdit,
            DialogInterface dialog,
            View v
    ) {
        activity.validateAndSubmit(bankAccountEdit, dialog, v);
    }

    public static void onBankNameChanged(SpayBankAccountListActivity activity, String bankName) {
        activity.onNewBankNameChanged(bankName);
    }

    public static boolean onMenuItemSelected(SpayBankAccountListActivity activity, MenuItem item) {
        return activity.onAddMenuItemClicked(item);
    }
}
