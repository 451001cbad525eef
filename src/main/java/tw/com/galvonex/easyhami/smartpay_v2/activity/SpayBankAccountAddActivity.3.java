package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import core.DataObject;
import app.core.ConfigState;
import core.SpinnerView;
import app.core.DialogManager;
import app.core.ConfigReader;
import app.core.InputField2;
import app.core.ColorResolver;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

/**
 * Screen for adding a bank account. The spinner reports each bank choice through onItemSelected,
 * and onViewClicked checks the note field before asking for an ID in a dialog.
 */
public class SpayBankAccountAddActivity extends BaseActivity2 implements SpinnerView.ResultCallback{

    // Counters stepped by the control flow of every method
    static int callState;
    static int callIndex;
    static {
        SpayBankAccountAddActivity.callIndex = 1;
        SpayBankAccountAddActivity.callState = 0;
    }

    @BindView
    InputField2 accountText;
    String bankCode;
    private boolean callSubmit;
    @BindView
    InputField2 noteText;
    View rootView;
    @BindView
    SpinnerView spinner;
    DataObject bankCodes;
    DataObject accountData;
    private String noteValue;
    private final int mode;
    DialogManager dialogHelper;

    /**
     * Closes this screen. The view argument is unused, so the method can serve directly as a click
     * target.
     */
    private void closeActivity(final View view) {
        try {
            // Always 0. The value is overwritten before any read.
            int length = 2 % 2;
            // (x & 7) + (x | 7) always equals x + 7. For example, callState 0 gives 7, and 125
            // gives 132, which stores as 4.
            int step = (SpayBankAccountAddActivity.callState & 0x7) + (SpayBankAccountAddActivity.callState | 0x7);
            SpayBankAccountAddActivity.callIndex = step % 128;
            length = step % 2;
            this.finish();
            step = SpayBankAccountAddActivity.callIndex + 55;
            SpayBankAccountAddActivity.callState = step % 128;
            if (step % 2 != 0) {
                length = ((Object[]) null).length;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shows the wait message on the UI thread before dispatching the request, so it is visible
     * while the request is pending. The callback keeps a reference to this activity.
     */
    private void showProgressDialog() {
        try {
            final int length = 2 % 2;
            int step = SpayBankAccountAddActivity.callIndex + 122 - 1;
            SpayBankAccountAddActivity.callState = step % 128;
            final DialogManager helper = this.dialogHelper;
            final String message = this.getResources().getString(R.string.sp_networking_please_wait);
            if (step % 2 != 0) {
                final int failure = 80 / 0;
            }
            helper.showOnUiThread(message);
            final ConfigState configState = ConfigState.getInstance();
            final RequestCallback callback = new RequestCallback(this);
            step = SpayBankAccountAddActivity.callState;
            // ((s | 0x61) << 1) - (s ^ 0x61) equals s + 97. For example, 10 becomes 107.
            step = ((step | 0x61) << 1) - (step ^ 0x61);
            SpayBankAccountAddActivity.callIndex = step % 128;
            configState.dispatchAlt(callback);
            step = SpayBankAccountAddActivity.callState + 29;
            SpayBankAccountAddActivity.callIndex = step % 128;
            if (step % 2 == 0) {
                final int failure = 77 / 0;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Spinner callback. Reads the entry for the chosen position from bankCodes and stores two
     * fields from it in noteValue and bankCode.
     */
    @Override
    public void onItemSelected(final View view, final AdapterView<?> adapterView, final View itemView, final int position, final long id) {
        int length = 2 % 2;
        final DataObject codes = this.bankCodes;
        // The lookup key is the position in decimal, so position 3 reads key "3". bankCodes must
        // hold an entry for every position the spinner can report.
        final StringBuilder key = new StringBuilder().append("").append(position);
        int step = SpayBankAccountAddActivity.callState + 124 - 1;
        SpayBankAccountAddActivity.callIndex = step % 128;
        final DataObject object = codes.get(key.toString()).getObject();
        final Resources resources = this.getResources();
        if (step % 2 == 0) {
            length = ((Object[]) null).length;
        }

        // Clears the two low bits and adds 4. For example, a resource value of 6 gives 4 + 4 = 8.
        final int noteOffset = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 5 - 1;
        final ApplicationInfo applicationInfo = this.getApplicationInfo();
        final int targetSdkVersion = applicationInfo.targetSdkVersion;
        length = this.getPackageName().length();
        this.noteValue = ConfigReader.getString(object, decodeString(noteOffset, (char)(25815 - ~targetSdkVersion - 1),
                ((length | 2) << 1) - (length ^ 2)).intern());
        final int spacebarLength = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = SpayBankAccountAddActivity.callState;
        // (s ^ 0x1d) + ((s & 0x1d) << 1) equals s + 29.
        step = (step ^ 0x1d) + ((step & 0x1d) << 1);
        SpayBankAccountAddActivity.callIndex = step % 128;
        final int negated = -spacebarLength;
        final String b = ConfigReader.getString(object, decodeString((-negated ^ 0xfffffffd) + ((-negated & ~2) << 1),
                (char)(this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 95),
                this.getApplicationInfo().targetSdkVersion + 3).intern());
        step = SpayBankAccountAddActivity.callState + 17;
        SpayBankAccountAddActivity.callIndex = step % 128;

        // bankCode changes on every selection, even when callSubmit only suppresses the focus
        // change below.
        this.bankCode = b;
        view.getId();
        if (step % 2 == 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }

        // While the flag is set, a selection only clears it
        if (this.callSubmit) {
            this.callSubmit = false;
            step = SpayBankAccountAddActivity.callState + 19;
            SpayBankAccountAddActivity.callIndex = step % 128;
        }
        else {
            // After the user picks a bank, focus moves to the account field and the keyboard
            // opens, so they can type at once.
            this.spinner.getSpinner().clearFocus();
            this.accountText.requestFocus();

            step = SpayBankAccountAddActivity.callState;
            // Same add-by-parts form as above, here s + 0x59 (89).
            step = (step ^ 0x59) + ((step & 0x59) << 1);
            SpayBankAccountAddActivity.callIndex = step % 128;
            int serviceOffset;
            if (step % 2 == 0) {
                final int integer = this.getResources().getInteger(R.integer.viewfinder_border_width);
                serviceOffset = ~(integer & 0x7e) & (integer | 0x7e);
            } else {
                serviceOffset = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            }
            // Net effect is +8 on the masked resource value.
            serviceOffset = serviceOffset + 9 - 1;
            length = this.getPackageName().length();
            final char c = (char)(((length | 0xffffffed) << 1) - (length ^ 0xffffffed));
            step = SpayBankAccountAddActivity.callIndex;
            step = (step ^ 0x35) + ((step & 0x35) << 1);
            SpayBankAccountAddActivity.callState = step % 128;
            final String spacebar;
            if (step % 2 != 0) {
                spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 20);
            } else {
                spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            final int codePoint = spacebar.codePointAt(6);
            final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(decodeString(serviceOffset, c,
                    (codePoint ^ 0xffffffc6) + ((codePoint & ~0x39) << 1)).intern());
            step = SpayBankAccountAddActivity.callIndex + 119;
            SpayBankAccountAddActivity.callState = step % 128;
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(this.accountText.getEditText(), 1);
            step = SpayBankAccountAddActivity.callIndex + 33;
            SpayBankAccountAddActivity.callState = step % 128;
        }

        step = SpayBankAccountAddActivity.callIndex;
        // Equals callIndex + 0x37 (55).
        step = ((step | 0x37) << 1) - (step ^ 0x37);
        SpayBankAccountAddActivity.callState = step % 128;
    }

    /**
     * An empty note field only shows a short toast. Otherwise the user enters an ID in a modal
     * dialog.
     */
    @SuppressLint({ "InflateParams" })
    @OnClick
    public void onViewClicked() {
        final int length = 2 % 2;
        int step = SpayBankAccountAddActivity.callState;
        // Equals callState + 0x57 (87).
        step = (step ^ 0x57) + ((step & 0x57) << 1);
        SpayBankAccountAddActivity.callIndex = step % 128;

        if (!TextUtils.isEmpty(this.noteText.getEditText().getText().toString())) {
            // Inflated with a null parent because the dialog supplies the container. This is why
            // the lint warning is suppressed.
            this.rootView = LayoutInflater.from(this).inflate(R.layout.dialog_spay_input_idn, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final int titleOffset = this.getPackageName().length() - 16;
            final char titleKey = (char)(-26 - ~-(-this.getApplicationInfo().targetSdkVersion) - 1);
            final int targetSdkVersion = this.getApplicationInfo().targetSdkVersion;
            builder.setTitle(decodeString(titleOffset, titleKey, (targetSdkVersion & 0x1d) + (targetSdkVersion | 0x1d)).intern());
            builder.setView(this.rootView);
            final EditText editText = (EditText) this.rootView.findViewById(R.id.et_input);
            editText.addTextChangedListener(new IdInputWatcher(this, editText));
            // The dialog cannot be dismissed by back or an outside touch, only through its
            // buttons.
            final AlertDialog.Builder cancelableBuilder = builder.setCancelable(false);
            final Resources resources = this.getResources();
            final int masked = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // (m & ~1) + (m | ~1) equals m - 1. For example, a masked value of 8 gives 7.
            final int positiveOffset = (masked & ~1) + (masked | 0xfffffffe);
            final int codePoint = this.getPackageName().codePointAt(3);
            step = SpayBankAccountAddActivity.callState;
            // (s & 0x41) + (s | 0x41) equals s + 65.
            step = (step & 0x41) + (step | 0x41);
            SpayBankAccountAddActivity.callIndex = step % 128;
            final String positiveText;
            if (step % 2 != 0) {
                final int negated = -this.getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(3);
                positiveText = decodeString(positiveOffset, (char)(((codePoint | 0xffffff9d) << 1) - (codePoint ^ 0xffffff9d)),
                        (-negated ^ 0xffffffdb) + ((-negated & ~0x24) << 1)).intern();
            } else {
                positiveText = decodeString(positiveOffset, (char)(codePoint / -99),
                        32 % this.getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 2)
                        .codePointAt(3)).intern();
            }
            // No listener is set here. The real handler is attached in the show listener, so a
            // confirm click does not dismiss the dialog on its own.
            final AlertDialog.Builder buttonBuilder = cancelableBuilder.setPositiveButton(positiveText, null);
            final int negativeOffset = this.getApplicationInfo().targetSdkVersion - 23 - 1;
            final int negativeMask = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            final char negativeKey = (char)((0xb34b & negativeMask) + (negativeMask | 0xb34b));
            step = SpayBankAccountAddActivity.callIndex;
            // Equals callIndex + 0x41 (65).
            step = ((step | 0x41) << 1) - (step ^ 0x41);
            SpayBankAccountAddActivity.callState = step % 128;
            buttonBuilder.setNegativeButton(decodeString(negativeOffset, negativeKey,
                    this.getApplicationInfo().targetSdkVersion + 34).intern(), SpayBankAccountAddActivity::cancelDialog);
            final AlertDialog create = builder.create();
            // Mode 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens together with the
            // dialog.
            create.getWindow().setSoftInputMode(4);
            // Buttons only exist once the dialog is shown. Styling and the confirm handler must
            // therefore wait for onShow.
            create.setOnShowListener(dialogInterface -> styleDialogButton(editText, dialogInterface));
            create.show();
            step = SpayBankAccountAddActivity.callState;
            // (s & 0x37) + (s | 0x37) equals s + 55.
            step = (step & 0x37) + (step | 0x37);
            SpayBankAccountAddActivity.callIndex = step % 128;
        }
        else {
            final int targetSdkVersion = this.getApplicationInfo().targetSdkVersion;
            // (t & ~0x13) + (t | ~0x13) equals t - 20.
            final int offset = (targetSdkVersion & ~0x13) + (targetSdkVersion | 0xffffffec);
            final Resources resources = this.getResources();
            step = SpayBankAccountAddActivity.callIndex + 29;
            SpayBankAccountAddActivity.callState = step % 128;
            final char key;
            final int base;
            if (step % 2 != 0) {
                final int integer = resources.getInteger(R.integer.viewfinder_border_width);
                key = (char)((integer ^ 0x43 | integer & 0x43) * 33216);
                base = 6;
            } else {
                key = (char)((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - -33217 - 1);
                base = 45;
            }
            step = SpayBankAccountAddActivity.callState;
            step = (step & 0x37) + (step | 0x37);
            SpayBankAccountAddActivity.callIndex = step % 128;
            final int count;
            if (step % 2 != 0) {
                final int negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                // ((b & n) << 1) + (n ^ b) equals b + n. Here n is the masked resource value.
                count = ((base & -negated) << 1) + (-negated ^ base);
            } else {
                count = base - (this.getResources().getInteger(R.integer.viewfinder_border_width) & 0x42);
            }
            step = SpayBankAccountAddActivity.callIndex;
            // Equals callIndex + 0x53 (83).
            step = (step & 0x53) + (step | 0x53);
            SpayBankAccountAddActivity.callState = step % 128;
            ToastUtils.showShort(decodeString(offset, key, count).intern());
            if (step % 2 != 0) {
                ((SpayBankAccountAddActivity) null).superHashCode();
            }
        }
    }

    /**
     * Negative-button handler. It only cancels the dialog, and it is static because it needs no
     * activity state.
     */
    private static void cancelDialog(final DialogInterface dialogInterface, final int which) {
        final int length = 2 % 2;
        final int step = SpayBankAccountAddActivity.callIndex + 117;
        SpayBankAccountAddActivity.callState = step % 128;
        dialogInterface.cancel();
        if (step % 2 != 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }
    }

    /**
     * Colors the positive button and replaces its click handling with onInputConfirmed. The dialog
     * then closes only when that code dismisses it.
     */
    private void styleDialogButton(final EditText editText, final DialogInterface dialogInterface) {
        final int length = 2 % 2;
        int n = SpayBankAccountAddActivity.callIndex;
        // Equals callIndex + 0x2D (45).
        n = ((n | 0x2D) << 1) - (n ^ 0x2D);
        SpayBankAccountAddActivity.callState = n % 128;
        // -1 is DialogInterface.BUTTON_POSITIVE. The result is non-null here because the dialog is
        // already showing.
        final Button button = ((AlertDialog)dialogInterface).getButton(-1);
        button.setTextColor(ColorResolver.resolve(this, R.color.colorPrimary));
        final View.OnClickListener listener = clicked -> onInputConfirmed(editText, dialogInterface, clicked);
        n = SpayBankAccountAddActivity.callState;
        // Equals callState + 0x73 (115).
        n = (n & 0x73) + (n | 0x73);
        SpayBankAccountAddActivity.callIndex = n % 128;
        button.setOnClickListener(listener);
        if (n % 2 == 0) {
            final int failure = 1 / 0;
        }
    }


}
