package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.core.BankAccountClickListener;
import app.core.BankAccountFocusListener;
import app.core.ChoiceSpinner;
import app.core.DialogManager;
import app.core.InputField2;
import app.core.BaseActivity2;
import app.core.AppToolbar;
import app.core.ToolbarUtils;
import app.core.Lt;
import app.core.Lx;

import tw.com.galvonex.easyhami.R;

public class SpayBankAccountAddActivity extends BaseActivity2 implements ChoiceSpinner.ResultCallback {

    @BindView(R.id.accountText)
    InputField2 accountText;
    @BindView(R.id.noteText)
    InputField2 noteText;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.spinner)
    ChoiceSpinner spinner;

    private boolean active = false;
    private String accountExtra;
    private String actionType;
    boolean editable;

    // Branch counters; on some of their values a path deliberately throws.
    static int flowCounter = 0, flowIndex = 1;
    ToolbarUtils inputHandler;

    Lx bankCodes;
    Lx accountStore;
    String accountName;
    DialogManager dialogHelper;

    static Lx setBankCodes(SpayBankAccountAddActivity activity, Lx value) {
        int i = flowIndex + 97;
        flowCounter = i % 128;
        activity.bankCodes = value;
        int i2 = flowCounter + 47;
        flowIndex = i2 % 128;
        if(i2 % 2 == 0) {
            int y = 25 / 0;
        }
        return value;
    }

    static Lx getAccountStore(SpayBankAccountAddActivity activity) {
        int i = flowIndex + 1;
        flowCounter = i % 128;
        Lx store = activity.accountStore;
        if(i % 2 != 0) {
            int[][] x = null;
            int length = x.length;
        }
        int i2 = flowCounter + 53;
        flowIndex = i2 % 128;
        return store;
    }

    static boolean setEditable(SpayBankAccountAddActivity activity, boolean value) {
        int i = flowCounter + 95;
        flowIndex = i % 128;
        activity.editable = value;
        int i2 = flowIndex + 27;
        flowCounter = i2 % 128;
        if(i2 % 2 != 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i2 = flowIndex;
        int i3 = (i2 & 3) + (i2 | 3);
        flowCounter = i3 % 128;

        if(i3 % 2 == 0)
            active = true;
        else
            active = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_bank_account_add);
        // ButterKnife.bind must follow setContentView, because the bound fields are looked up in
        // the inflated layout and stay null if the layout is not set yet.
        ButterKnife.bind(this);

        this.accountText.setHint(getResources().getString(R.string.sp_bank_account_title));
        this.noteText.setHint(getResources().getString(R.string.sp_bank_note_title));
        setupToolbar();

        int targetSdk = getApplicationInfo().targetSdkVersion;
        int i4 = flowCounter + 35;
        flowIndex = i4 % 128;
        // Clearing the two low bits rounds the configured width down to a multiple of four, so a
        // value of 13 becomes 12.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The keyboard spacebar string must be at least 11 characters long, or substring throws
        // StringIndexOutOfBoundsException before any extras are read.
        String spacebarLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        accountExtra = getIntent().getStringExtra(decodeString(targetSdk - 24, (char) (borderWidth - 4), spacebarLabel.codePointAt(4) - 95).intern());

        int i5 = flowIndex + 97;
        flowCounter = i5 % 128;
        int i6 = flowIndex + 57;
        flowCounter = i6 % 128;
        accountName = getIntent().getStringExtra(decodeString(borderWidth + 4, (char) (getApplicationInfo().targetSdkVersion + 0x9660), spacebarLabel.length() - 9).intern());

        actionType = getIntent().getStringExtra(decodeString(spacebarLabel.length() - 5, (char) (spacebarLabel.length() + 0x4b4b), borderWidth + 6).intern());
        // The account store is parsed only when the account name extra is present, so without that
        // extra accountStore stays null and later readers must allow for it.
        if(accountName != null) {
            Lt parser = new Lt();
            int i7 = flowIndex + 3;
            flowCounter = i7 % 128;
            char keyChar;
            int extraLength;
            if(i7 % 2 != 0) {
                int rawBorder = getResources().getInteger(R.integer.viewfinder_border_width);
                keyChar = (char) (16739 >>> (rawBorder | 67));
                extraLength = 4;
            } else {
                keyChar = (char) (borderWidth + 16739);
                extraLength = 5;
            }
            extraLength += spacebarLabel.length();
            int i8 = flowIndex + 95;
            flowCounter = i8 % 128;

            // The parsed store comes from a separate intent extra, and a missing extra passes null
            // into the parser.
            accountStore = parser.ॱ(getIntent().getStringExtra(decodeString(borderWidth + 1, keyChar, extraLength).intern())).ॱˊ();
        }

        // The activity itself receives the spinner's chosen item through its ResultCallback
        // implementation.
        spinner.setOnItemChosenListener(this);
        spinner.getSpinner().setOnFocusChangeListener(new BankAccountFocusListener(this));

        // The progress dialog is shown only after the spinner listeners are attached, so a result
        // that arrives while it is showing has somewhere to go.
        showProgressDialog();
        int i9 = flowCounter + 19;
        flowIndex = i9 % 128;
    }

    private void onSpinnerFocusChanged(View view, boolean z) {
        int i = flowIndex + 39;
        flowCounter = i % 128;

        // The spinner's focus state is updated on both gain and loss, so its appearance follows
        // the focus even when nothing else changes.
        this.spinner.setFocusState(z);
        // Only on gaining focus does the spinner open its list and hide the keyboard, so the
        // keyboard is not left over the dropdown.
        if(z) {
            int i2 = flowCounter + 123;
            flowIndex = i2 % 128;
            if(i2 % 2 == 0) {
                this.spinner.getSpinner().performClick();
                int y = 49 / 0;
            } else {
                this.spinner.getSpinner().performClick();
            }

            int i3 = flowCounter + 51;
            flowIndex = i3 % 128;
            int base = (i3 % 2 == 0) ? 50 : -14;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            int i4 = flowIndex + 63;
            flowCounter = i4 % 128;
            int i5 = flowCounter + 3;
            flowIndex = i5 % 128;
            int i6 = flowIndex + 111;
            flowCounter = i6 % 128;
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(decodeString(base + targetSdk, (char) (targetSdk - 26), getPackageName().length() + 18).intern());

            int i7 = flowIndex + 5;
            flowCounter = i7 % 128;
            if(i7 % 2 != 0) {
                // Flag 1 is HIDE_IMPLICIT_ONLY, which leaves a keyboard the user opened explicitly
                // on screen, while 0 hides it in every case.
                inputMethodManager.hideSoftInputFromWindow(this.noteText.getWindowToken(), 1);
            } else {
                inputMethodManager.hideSoftInputFromWindow(this.noteText.getWindowToken(), 0);
            }

            int i8 = flowCounter + 29;
            flowIndex = i8 % 128;
        }
    }

    @Override
    public void onDestroy() {
        int i = flowCounter + 55;
        flowIndex = i % 128;

        if(i % 2 == 0) {
            // refreshUi runs before super.onDestroy so it still works against a live activity and
            // its bound views.
            refreshUi();
            super.onDestroy();
            int[][] x = null;
            int length = x.length;
        } else {
            refreshUi();
            super.onDestroy();
        }
        int i2 = flowCounter + 43;
        flowIndex = i2 % 128;
    }

    private void setupToolbar() {
        int i = flowIndex + 81;
        flowCounter = i % 128;

        if(i % 2 != 0) {
            // The back arrow comes from inputHandler, which onCreate never assigns, so it must be
            // set before setupToolbar runs.
            this.toolbar.setNavigationIcon(inputHandler.getBackArrowPrimary());
            int[][] x = null;
            int length = x.length;
        } else {
            this.toolbar.setNavigationIcon(inputHandler.getBackArrowPrimary());
        }
        // The navigation click is handed to a listener holding this activity, which keeps the back
        // behaviour out of the toolbar setup.
        this.toolbar.setNavigationOnClickListener(new BankAccountClickListener(this));

        int i3 = flowIndex + 97;
        flowCounter = i3 % 128;
        if(i3 % 2 != 0) {
            int x = 0;
            int y = 16 / x;
        }
    }

}
