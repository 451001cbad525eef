package tw.com.galvonex.easyhami.cards.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import core.BaseActivity;
import core.CustomCheckBox;
import core.DelayedRegisterTask;
import core.FormValidator;
import core.LoadingDialog;
import core.PointCardHelper;
import core.RegisterInfoStore;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

/**
 * Form screen for a simple point-card registration. Which fields are checked depends on subtype.
 * Every check sets its field's hint to either the normal text or an error text before any result
 * is acted on.
 */
public class PointCardSimpleRegisterActivity extends BaseActivity {
    // Control-flow state counters
    private static int checkState = 0;
    private static int flowState = 1;
    @BindView
    CustomCheckBox checkBox;

    @BindView
    Button actionButton;

    @BindView
    EditTextInputLayout nameEditTextView;

    @BindView
    EditTextInputLayout phoneEditTextView;

    @BindView
    EditTextInputLayout idEditTextView;

    @BindView
    EditTextInputLayout birthdayYearEditTextView;

    @BindView
    EditTextInputLayout birthdayMonthEditTextView;

    @BindView
    EditTextInputLayout birthdayDayEditTextView;

    @BindView
    EditTextInputLayout emailEditTextView;

    @BindView
    EditTextInputLayout addressEditTextView;

    /**
     * Holds whichever ID number has already been given to the screen. When it passes
     * FormValidator.isValidId, it is used instead of whatever is typed in the ID field.
     */
    private PointCardHelper pointCardHelper;
    private long lastClick;
    private int type;
    private int subtype;
    private String pendingValue;
    private LoadingDialog progressDialog;

    // Validates the input fields; when all of them are valid the entered data is stored and registration starts.
    private void validateAndSubmitForm() {
        int i = 2 % 2;
        int i1 = checkState;
        // This XOR-plus-shifted-AND form adds 0x53 to i1. For example, checkState 0 gives 83, so
        // flowState becomes 83.
        int i2 = (i1 ^ 0x53) + ((i1 & 0x53) << 1);
        flowState = i2 % 128;
        if (i2 % 2 == 0) {}
        switch (getIntent().getExtras() != null ? 1 : 0) {
            case 1:
                switch (subtype == 2 ? 1 : 0) {
                    // Branch for any subtype other than 2. Only the email field is checked here.
                    case 0:
                        {
                            int emailValid;
                            switch (FormValidator.isValidEmail(emailEditTextView.getInputText().trim()) ? 0 : 1) {
                                case 1:
                                    emailValid = 0;
                                    emailEditTextView.setErrorHint(R.string.card_simple_register_email_format_error);
                                    break;
                                default:
                                    {
                                        int i4 = flowState + 100 - 1;
                                        checkState = i4 % 128;
                                        switch (i4 % 2 != 0 ? 60 : 17) {
                                            case 60:
                                                emailValid = 0;
                                                break;
                                            default:
                                                emailValid = 1;
                                                break;
                                        }
                                        int i5 = 2 % 2;
                                        break;
                                    }
                            }
                            // A nonzero emailValid goes straight to registration. Nothing is saved
                            // to RegisterInfoStore on this path.
                            if (emailValid != 0) {
                                int i4 = flowState;
                                int i5 = ((i4 | 0x1b) << 1) - (i4 ^ 0x1b);
                                checkState = i5 % 128;
                                if (i5 % 2 != 0) {
                                    startRegisterTask();
                                    try {
                                        ((PointCardSimpleRegisterActivity) null).super$hashCode();
                                        break;
                                    } catch (Throwable ex) {
                                        throw ex;
                                    }
                                }
                                startRegisterTask();
                                break;
                            }
                            // On failure the agreement box is unticked and the action button is
                            // disabled. The user has to confirm again before resubmitting.
                            checkBox.setChecked(false);
                            Button actionButton = this.actionButton;
                            int i4 = flowState + 66 - 1;
                            checkState = i4 % 128;
                            if (i4 % 2 != 0) {
                                actionButton.setEnabled(false);
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable ex) {
                                    throw ex;
                                }
                            } else {
                                actionButton.setEnabled(false);
                            }
                            int i5 = 2 % 2;
                            break;
                        }
                    // Branch for subtype 2, the full form. Every field is checked, and none of the
                    // checks stops early. This lets all error hints appear together before the
                    // results are combined.
                    default:
                        {
                            // Adds 29 to flowState and stores the result modulo 128 in checkState.
                            // For example, flowState 83 gives 112.
                            int i3 = flowState + 29;
                            checkState = i3 % 128;
                            if (i3 % 2 != 0) {}
                            PnObjectManager manager = PnObjectManager.getInstance();
                            // The phone number is trimmed before validation. The value that gets
                            // saved later is read again without trimming.
                            String phone = phoneEditTextView.getInputText().trim();
                            int i4;
                            RuntimeException rethrown;
                            try {
                                // A NumberFormatException from the phone check is not handled here
                                // and leaves this method.
                                i4 = manager.isValidPhone(phone) ? 0 : 1;
                            } catch (NumberFormatException ex) {
                                rethrown = ex;
                                throw rethrown;
                            }
                            int phoneValid;
                            switch (i4) {
                                case 0:
                                    {
                                        phoneValid = 1;
                                        phoneEditTextView.setHintColor(R.string.card_simple_register_input_phone);
                                        int i6 = checkState + 105;
                                        flowState = i6 % 128;
                                        if (i6 % 2 == 0) {}
                                        int i7 = 2 % 2;
                                        break;
                                    }
                                default:
                                    phoneValid = 0;
                                    phoneEditTextView.setErrorHint(R.string.card_simple_register_phone_format_error);
                                    break;
                            }
                            RuntimeException caught;
                            // A ClassCastException or IllegalStateException raised while reading
                            // or marking fields is collected in caught and thrown after this
                            // block.
                            l6: {
                                String name;
                                try {
                                    name = nameEditTextView.getInputText();
                                } catch (ClassCastException ex) {
                                    caught = ex;
                                    break l6;
                                }
                                int i6;
                                try {
                                    // Name only has to be non-empty. Whitespace-only input passes
                                    // because it is not trimmed.
                                    i6 = TextUtils.isEmpty(name) ? 0 : 1;
                                } catch (IllegalStateException ex) {
                                    rethrown = ex;
                                    throw rethrown;
                                }
                                int nameValid;
                                switch (i6) {
                                    case 0:
                                        {
                                            nameValid = 0;
                                            try {
                                                nameEditTextView.setErrorHint(R.string.card_simple_register_name_format_error);
                                            } catch (IndexOutOfBoundsException ex) {
                                                rethrown = ex;
                                                throw rethrown;
                                            }
                                            int i8 = checkState;
                                            int i9 = (i8 & 0x7d) + (i8 | 0x7d);
                                            flowState = i9 % 128;
                                            if (i9 % 2 == 0) {}
                                            int i10 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        nameValid = 1;
                                        nameEditTextView.setHintColor(R.string.card_simple_register_input_name);
                                        break;
                                }
                                // Stays empty when neither pendingValue nor the ID field holds a
                                // valid ID. The empty value then fails the isValidId check below.
                                String idNumber = "";
                                l8: {
                                    // When pendingValue is valid, the typed ID is not consulted at
                                    // all. When it is not valid, the typed ID is used only if it
                                    // passes validation itself.
                                    switch (!FormValidator.isValidId(pendingValue) ? 39 : 16) {
                                        case 16:
                                            break;
                                        default:
                                            switch (FormValidator.isValidId(idEditTextView.getInputText().trim()) ? 41 : 57) {
                                                case 41:
                                                    break;
                                                default:
                                                    break l8;
                                            }
                                            break;
                                    }
                                    // The same validity test as above picks the source. A valid
                                    // pendingValue wins; otherwise the trimmed field text is used.
                                    switch (FormValidator.isValidId(pendingValue) ? 1 : 0) {
                                        case 0:
                                            idNumber = idEditTextView.getInputText().trim();
                                            break;
                                        default:
                                            {
                                                int i8 = flowState;
                                                int i9 = ((i8 | 0x4f) << 1) - (i8 ^ 0x4f);
                                                checkState = i9 % 128;
                                                switch (i9 % 2 != 0 ? 48 : 68) {
                                                    case 48:
                                                        idNumber = pendingValue;
                                                        try {
                                                            int i10 = 61 / 0;
                                                            break;
                                                        } catch (Throwable ex) {
                                                            throw ex;
                                                        }
                                                    default:
                                                        idNumber = pendingValue;
                                                        break;
                                                }
                                                break;
                                            }
                                    }
                                    int i8 = 2 % 2;
                                }
                                int idValid;
                                // The chosen ID is checked once more, so an empty idNumber shows
                                // the ID format error.
                                switch (FormValidator.isValidId(idNumber) ? 26 : 6) {
                                    case 26:
                                        {
                                            int i9 = flowState;
                                            int i10 = ((i9 | 0x6d) << 1) - (i9 ^ 0x6d);
                                            checkState = i10 % 128;
                                            if (i10 % 2 != 0) {
                                                idValid = 0;
                                                idEditTextView.setHintColor(R.string.card_simple_register_input_id);
                                                break;
                                            }
                                            idValid = 1;
                                            idEditTextView.setHintColor(R.string.card_simple_register_input_id);
                                            break;
                                        }
                                    default:
                                        idValid = 0;
                                        idEditTextView.setErrorHint(R.string.card_simple_register_id_format_error);
                                        break;
                                }
                                int yearValid;
                                // The year field is only validated here. Unlike month and day, its
                                // text is not rewritten.
                                switch (FormValidator.isValidBirthdayYear(birthdayYearEditTextView.getInputText().trim()) ? 1 : 0) {
                                    case 1:
                                        {
                                            int i10 = checkState;
                                            int i11 = (i10 & 1) + (i10 | 1);
                                            flowState = i11 % 128;
                                            if (i11 % 2 == 0) {
                                                yearValid = 1;
                                                birthdayYearEditTextView.setHintColor(R.string.card_simple_register_input_birthday_year);
                                            } else {
                                                yearValid = 1;
                                                birthdayYearEditTextView.setHintColor(R.string.card_simple_register_input_birthday_year);
                                            }
                                            int i12 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        yearValid = 0;
                                        birthdayYearEditTextView.setErrorHint(R.string.card_simple_register_birthday_year_format_error);
                                        break;
                                }
                                int monthValid;
                                switch (FormValidator.isValidBirthdayMonth(this.birthdayMonthEditTextView.getInputText().trim()) ? 1 : 0) {
                                    case 0:
                                        monthValid = 0;
                                        this.birthdayMonthEditTextView.setErrorHint(R.string.card_simple_register_birthday_month_format_error);
                                        // A valid month is written back padded to two digits. The
                                        // saved birthday therefore contains the padded form.
                                        break;
                                    default:
                                        {
                                            EditTextInputLayout birthdayMonthEditTextView = this.birthdayMonthEditTextView;
                                            String month = this.birthdayMonthEditTextView.getInputText().trim();
                                            int i11 = checkState + 48 - 1;
                                            flowState = i11 % 128;
                                            if (i11 % 2 == 0) {}
                                            // Rewrites the field from the trimmed text, so
                                            // surrounding spaces are also removed from what gets
                                            // saved.
                                            birthdayMonthEditTextView.setText(FormValidator.padToTwoDigits(month));
                                            monthValid = 1;
                                            break;
                                        }
                                }
                                int dayValid;
                                // Day follows the same rule as month: a valid value is written
                                // back trimmed and padded to two digits.
                                switch (FormValidator.isValidBirthdayDay(this.birthdayDayEditTextView.getInputText().trim()) ? 1 : 0) {
                                    case 0:
                                        {
                                            dayValid = 0;
                                            EditTextInputLayout birthdayDayEditTextView;
                                            try {
                                                birthdayDayEditTextView = this.birthdayDayEditTextView;
                                            } catch (ClassCastException ex) {
                                                caught = ex;
                                                break l6;
                                            }
                                            try {
                                                try {
                                                    birthdayDayEditTextView.setErrorHint(R.string.card_simple_register_birthday_day_format_error);
                                                } catch (ClassCastException ex) {
                                                    caught = ex;
                                                    break l6;
                                                }
                                            } catch (IllegalStateException ex) {
                                                caught = ex;
                                                break l6;
                                            }
                                            int i12 = checkState + 15;
                                            flowState = i12 % 128;
                                            if (i12 % 2 == 0) {
                                                break;
                                            }
                                            int i13 = 2 % 2;
                                            break;
                                        }
                                    default:
                                        {
                                            int i12 = flowState;
                                            int i13 = ((i12 | 0xd) << 1) - (i12 ^ 0xd);
                                            checkState = i13 % 128;
                                            if (i13 % 2 != 0) {}
                                            // This must come before saving, because the saved
                                            // birthday reads the day field again afterwards.
                                            this.birthdayDayEditTextView.setText(FormValidator.padToTwoDigits(this.birthdayDayEditTextView.getInputText()
                                                    .trim()));
                                            dayValid = 1;
                                            break;
                                        }
                                }
                                int emailValid;
                                // The email is checked again on this path. Its result is only one
                                // of the flags combined below.
                                switch (FormValidator.isValidEmail(emailEditTextView.getInputText().trim()) ? 63 : 36) {
                                    case 63:
                                        {
                                            int i13 = checkState + 49;
                                            flowState = i13 % 128;
                                            if (i13 % 2 == 0) {}
                                            emailValid = 1;
                                            emailEditTextView.setHintColor(R.string.card_simple_register_input_email);
                                            break;
                                        }
                                    default:
                                        emailValid = 0;
                                        emailEditTextView.setErrorHint(R.string.card_simple_register_email_format_error);
                                        break;
                                }
                                int addressValid;
                                // Address only has to be non-empty and, like name, is not trimmed.
                                switch (TextUtils.isEmpty(addressEditTextView.getInputText()) ? 57 : 73) {
                                    case 73:
                                        addressValid = 1;
                                        addressEditTextView.setHintColor(R.string.card_simple_register_input_address);
                                        break;
                                    default:
                                        {
                                            int i14 = flowState + 85;
                                            checkState = i14 % 128;
                                            switch (i14 % 2 != 0 ? 1 : 0) {
                                                case 1:
                                                    addressValid = 0;
                                                    addressEditTextView.setErrorHint(R.string.card_simple_register_address_format_error);
                                                    break;
                                                default:
                                                    addressValid = 0;
                                                    addressEditTextView.setErrorHint(R.string.card_simple_register_address_format_error);
                                                    break;
                                            }
                                            int i15 = flowState;
                                            int i16 = (i15 ^ 0x5b) + ((i15 & 0x5b) << 1);
                                            checkState = i16 % 128;
                                            if (i16 % 2 != 0) {
                                                break;
                                            }
                                            int i17 = 2 % 2;
                                            break;
                                        }
                                }
                                // Registration goes ahead only when the phone, name, ID, year,
                                // month, day, email and address flags are all nonzero. A single
                                // zero leads to unticking the box and disabling the button.
                                l20: {
                                    l21: {
                                        if (phoneValid != 0) {
                                            int i14 = checkState;
                                            // The shift-and-XOR expression adds 0x1d to i14. For
                                            // example, 112 gives 141, and 141 modulo 128 stores
                                            // 13.
                                            int i15 = ((i14 | 0x1d) << 1) - (i14 ^ 0x1d);
                                            flowState = i15 % 128;
                                            switch (i15 % 2 == 0 ? 29 : 43) {
                                                case 29:
                                                    try {
                                                        int length = ((Object[]) null).length;
                                                    } catch (Throwable ex) {
                                                        throw ex;
                                                    }
                                                    if (nameValid != 0) {
                                                        break;
                                                    }
                                                    break l21;
                                                default:
                                                    switch (nameValid != 0 ? 60 : 53) {
                                                        case 60:
                                                            break;
                                                        default:
                                                            break l21;
                                                    }
                                                    break;
                                            }
                                            l24: switch (idValid != 0 ? 3 : 13) {
                                                case 13:
                                                    break;
                                                default:
                                                    if (yearValid != 0) {
                                                        int i16 = flowState;
                                                        int i17 = (i16 ^ 0x1f) + ((i16 & 0x1f) << 1);
                                                        checkState = i17 % 128;
                                                        switch (i17 % 2 != 0 ? 20 : 58) {
                                                            case 20:
                                                                try {
                                                                    int i18 = 76 / 0;
                                                                } catch (Throwable ex) {
                                                                    throw ex;
                                                                }
                                                                if (monthValid != 0) {
                                                                    break;
                                                                }
                                                                break l24;
                                                            default:
                                                                switch (monthValid != 0 ? 1 : 0) {
                                                                    case 0:
                                                                        break l24;
                                                                    default:
                                                                        break;
                                                                }
                                                                break;
                                                        }
                                                        if (dayValid != 0) {
                                                            int i18 = checkState;
                                                            int i19 = ((i18 | 0xb) << 1) - (i18 ^ 0xb);
                                                            flowState = i19 % 128;
                                                            if (i19 % 2 == 0) {}
                                                            switch (emailValid != 0 ? 94 : 75) {
                                                                case 94:
                                                                    {
                                                                        int i20 = checkState;
                                                                        int i21 = (i20 & 0x59) + (i20 | 0x59);
                                                                        flowState = i21 % 128;
                                                                        if (i21 % 2 == 0) {
                                                                            try {
                                                                                int i22 = 57 / 0;
                                                                            } catch (Throwable ex) {
                                                                                throw ex;
                                                                            }
                                                                            if (addressValid == 0) {
                                                                                break;
                                                                            }
                                                                        } else if (addressValid == 0) {
                                                                            break;
                                                                        }
                                                                        int i22;
                                                                        int targetSdkVersion;
                                                                        // Saves the entered data before registration starts.
                                                                        // Phone, name and address are stored as typed. The
                                                                        // ID is the chosen idNumber. The birthday is built
                                                                        // as year, a decoded separator, month, a second
                                                                        // decoded separator, then day.
                                                                        RegisterInfoStore.getInstance().saveUserInfo(new StringBuffer(phoneEditTextView.getInputText()),
                                                                                new StringBuffer(nameEditTextView.getInputText()),
                                                                                new StringBuffer(idNumber),
                                                                                new StringBuffer(birthdayYearEditTextView.getInputText()
                                                                                + decodeString(((i22 = getResources()
                                                                                .getInteger(R.integer.viewfinder_border_width)
                                                                                & ~3) ^ 0xfffffffd) + ((i22 & ~2) << 1),
                                                                                (char) (8175
                                                                                - ~-(-getPackageName().codePointAt(7))
                                                                                - 1), getPackageName().length() + 29)
                                                                                .intern()
                                                                                + this.birthdayMonthEditTextView.getInputText()
                                                                                + decodeString(((targetSdkVersion = getApplicationInfo().targetSdkVersion)
                                                                                & ~0x18)
                                                                                + (targetSdkVersion | 0xffffffe7),
                                                                                (char) (8158
                                                                                - ~getPackageName().codePointAt(9) - 1),
                                                                                -47 - ~-(-getResources()
                                                                                .getString(R.string.secure_keyboard_spacebar)
                                                                                .substring(0, 11).codePointAt(1)) - 1)
                                                                                .intern()
                                                                                + this.birthdayDayEditTextView.getInputText()),
                                                                                new StringBuffer(addressEditTextView.getInputText()));
                                                                        // Starts registration only after the data has been
                                                                        // stored, so the next step can read it from
                                                                        // RegisterInfoStore.
                                                                        startRegisterTask();
                                                                        break l20;
                                                                    }
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                    // Reached whenever any flag is zero. The form is left
                                    // unconfirmed, so the button must be enabled again before
                                    // another attempt.
                                    checkBox.setChecked(false);
                                    this.actionButton.setEnabled(false);
                                }
                                int i14 = checkState;
                                int i15 = (i14 ^ 0x7b) + ((i14 & 0x7b) << 1);
                                flowState = i15 % 128;
                                if (i15 % 2 == 0) {
                                    break;
                                }
                                int i16 = 2 % 2;
                                break;
                            }
                            // Rethrows an exception collected from reading or marking the name or
                            // day fields.
                            throw caught;
                        }
                }
                break;
            default:
                break;
        }
    }

    // Either shows the register tips and posts the delayed task, or opens the page named by the decoded string.
    private void startRegisterTask() {
        try {
            int i = 2 % 2;
            int i1 = flowState + 70 - 1;
            checkState = i1 % 128;
            if (i1 % 2 != 0) {}
            RuntimeException rethrown;
            l1: {
                Exception caught;
                // The tips dialog path is taken only when FormValidator.shouldShowRegisterTips
                // returns true.
                l2: switch (!FormValidator.shouldShowRegisterTips() ? 98 : 11) {
                    case 11:
                        {
                            // The progress dialog is shown before the task is posted, so it stays
                            // visible during the half-second delay.
                            progressDialog.show(getString(R.string.str_cards_fragment_add_card_tips_register_user_title));
                            // new Handler() binds to the Looper of the calling thread, so this has
                            // to be called on a thread that has one. The UI thread, where click
                            // handling runs, has one.
                            Handler handler = new Handler();
                            DelayedRegisterTask registerTask = new DelayedRegisterTask(this);
                            int i2;
                            try {
                                i2 = checkState;
                            } catch (IllegalArgumentException ex) {
                                rethrown = ex;
                                break l1;
                            }
                            int i3 = ((i2 | 0x5d) << 1) - (i2 ^ 0x5d);
                            int i4 = i3 % 128;
                            try {
                                flowState = i4;
                            } catch (Exception ex) {
                                caught = ex;
                                break;
                            }
                            if (i3 % 2 == 0) {}
                            try {
                                // DelayedRegisterTask runs 500 ms later on this Handler's thread.
                                // The method returns at once without waiting for it.
                                handler.postDelayed(registerTask, 500L);
                            } catch (RuntimeException ex) {
                                rethrown = ex;
                                break l1;
                            }
                            int i5 = flowState + 108 - 1;
                            checkState = i5 % 128;
                            if (i5 % 2 != 0) {}
                            return;
                        }
                    // Path when no tips are to be shown. Instead of posting a task, this opens a
                    // page straight away.
                    default:
                        {
                            int i2;
                            int i3;
                            try {
                                i2 = flowState + 32 - 1;
                                i3 = i2 % 128;
                            } catch (Exception ex) {
                                caught = ex;
                                break;
                            }
                            int i4;
                            try {
                                try {
                                    checkState = i3;
                                    i4 = i2 % 2 != 0 ? 0 : 1;
                                } catch (Exception ex) {
                                    caught = ex;
                                    break;
                                }
                            } catch (IllegalArgumentException ex) {
                                caught = ex;
                                break;
                            }
                            int i5;
                            int codePointAt;
                            switch (i4) {
                                case 1:
                                    {
                                        i5 = -94;
                                        String packageName;
                                        try {
                                            packageName = getPackageName();
                                        } catch (IndexOutOfBoundsException ex) {
                                            rethrown = ex;
                                            break l1;
                                        }
                                        try {
                                            // Needs a package name of at least 16 characters. A
                                            // shorter one throws IndexOutOfBoundsException, which
                                            // is rethrown from this method.
                                            codePointAt = packageName.codePointAt(15);
                                            break;
                                        } catch (IndexOutOfBoundsException ex) {
                                            caught = ex;
                                            break l2;
                                        } catch (ClassCastException ex) {
                                            rethrown = ex;
                                            break l1;
                                        }
                                    }
                                default:
                                    i5 = 59;
                                    codePointAt = getPackageName().codePointAt(15);
                                    break;
                            }
                            // The OR-plus-AND form equals i5 + codePointAt. For example, i5 59 and
                            // code point 97 give 156.
                            int i6 = (i5 | codePointAt) + (i5 & codePointAt);
                            int targetSdkVersion;
                            try {
                                targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            } catch (NumberFormatException ex) {
                                rethrown = ex;
                                break l1;
                            }
                            // The seed character comes from targetSdkVersion minus 26. For
                            // example, a targetSdkVersion of 30 gives character code 4.
                            char seedChar = (char) (targetSdkVersion - 25 - 1);
                            // Clearing the two low bits rounds the resource value down to a
                            // multiple of 4. For example, 6 becomes 4.
                            int i7 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int i8 = checkState;
                            int i9 = (i8 ^ 0x61) + ((i8 & 0x61) << 1);
                            flowState = i9 % 128;
                            if (i9 % 2 == 0) {}
                            // The third argument is i7 + 0x2d. For example, i7 of 4 gives 49. The
                            // second argument passed to openPage is always an empty string.
                            openPage(decodeString(i6, seedChar, (i7 & 0x2d) + (i7 | 0x2d)).intern(), "");
                            return;
                        }
                }
                throw caught;
            }
            throw rethrown;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
