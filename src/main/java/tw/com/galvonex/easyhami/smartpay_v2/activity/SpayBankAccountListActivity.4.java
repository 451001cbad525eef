package tw.com.galvonex.easyhami.smartpay_v2.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import common.AccountListState;
import app.core.AppUtils2;
import app.core.BankAccountAdapter;
import app.core.BaseActivity2;
import app.core.ColorResolver;
import app.core.ConfigReader;
import app.core.ConfigState;
import app.core.DialogManager;
import common.FormBuilder;
import app.core.ItemRecord2;
import app.core.SpayBankListConfirmClickListener;
import app.core.SpayBankListDialogClickListener;
import app.core.SpayBankListDismissClickListener;
import app.core.SpayBankListShowListener;
import app.core.Subscribe;

import tw.com.galvonex.easyhami.R;

/**
 * Activity for the bank-account list. Its event handler and button setup route through the shared
 * counters, so every branch taken depends on how many calls came before.
 */
public class SpayBankAccountListActivity extends BaseActivity2 {
    // rolling counters that pick between equivalent code paths
    static int accessCounter = 0;
    static int counterB = 1;
    private final int listMode;
    private String currentBankName;
    BankAccountAdapter bankAccountStore;
    View rootView;
    DialogManager dataManager;
    FormBuilder account;
    String accountName;
    AccountListState accountListState;

    /**
     * Handles events with limits 350, 351 and 353 when getStep() is 1. Any other limit, or any
     * other step, returns without further work. Every event first calls refreshList().
     */
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        int leadingRemainder = 2 % 2;
        int counterValue = accessCounter;
        // The xor plus twice the and equals counterValue + 15. For example, 0 gives 15, so
        // counterB becomes 15.
        int counterStep = (counterValue ^ 0xf) + ((counterValue & 0xf) << 1);
        counterB = counterStep % 128;
        if (counterStep % 2 == 0) {}
        refreshList();
        RuntimeException pending;
        // Breaking out of this switch reaches "throw pending". Only catch blocks break out after
        // assigning pending, so that throw rethrows the caught exception.
        switch (event.getLimit()) {
            case 350:
            case 351:
                // Only step 1 goes on to compare accountName. Any other step ends the event right
                // after the refresh.
                switch (event.getStep() == 1 ? 1 : 0) {
                    case 0:
                        return;
                    default:
                        {
                            int stateB = counterB;
                            // The and plus the or equals stateB + 125. For example, stateB 1 gives
                            // 126.
                            int stepB = (stateB & 0x7d) + (stateB | 0x7d);
                            accessCounter = stepB % 128;
                            // Both forms read the same integer resource. Which mask gets applied
                            // depends on the parity of the counter step.
                            int decodeOffset = (stepB % 2 != 0 ? getResources().getInteger(R.integer.viewfinder_border_width) & 0x76
                                    : getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
                            String spaceText = getResources().getString(R.string.secure_keyboard_spacebar);
                            int stateA;
                            try {
                                stateA = accessCounter;
                            } catch (IllegalArgumentException caught) {
                                pending = caught;
                                break;
                            }
                            int stepA = (stateA ^ 0x37) + ((stateA & 0x37) << 1);
                            int nextB = stepA % 128;
                            try {
                                counterB = nextB;
                            } catch (UnsupportedOperationException caught) {
                                pending = caught;
                                break;
                            }
                            if (stepA % 2 == 0) {}
                            // Throws StringIndexOutOfBoundsException when the spacebar string is
                            // shorter than 11 characters. The same holds everywhere substring(0,
                            // 11) appears below.
                            int prefixLength = spaceText.substring(0, 11).length();
                            char decodeKey = (char) ((prefixLength ^ 0x6081) + ((prefixLength & 0x6081) << 1));
                            int stateBeforeCompare = counterB;
                            int stepBeforeCompare = (stateBeforeCompare & 0x47) + (stateBeforeCompare | 0x47);
                            accessCounter = stepBeforeCompare % 128;
                            String decodedValue;
                            String storedName;
                            switch (stepBeforeCompare % 2 != 0 ? 65 : 47) {
                                case 47:
                                    {
                                        int negPackageLength = -getPackageName().length();
                                        // The interned result is compared with accountName by
                                        // equals(), not by reference, so interning has no effect
                                        // on the match.
                                        decodedValue = decodeText(decodeOffset, decodeKey, (-negPackageLength & 0xf2) + (-negPackageLength | 0xf2)).intern();
                                        storedName = accountName;
                                        break;
                                    }
                                default:
                                    decodedValue = decodeText(decodeOffset, decodeKey, 242 >>> getPackageName().length()).intern();
                                    storedName = accountName;
                                    break;
                            }
                            // A match opens the ID-input dialog, provided the config checksum is
                            // valid. A mismatch, or a null accountName, shows the error dialog and
                            // returns.
                            switch (decodedValue.equals(storedName) ? 85 : 35) {
                                case 85:
                                    {
                                        int stateAfterMatch = accessCounter;
                                        int stepAfterMatch = (stateAfterMatch ^ 0x43) + ((stateAfterMatch & 0x43) << 1);
                                        counterB = stepAfterMatch % 128;
                                        if (stepAfterMatch % 2 == 0) {}
                                        RuntimeException failure;
                                        // Any runtime exception caught inside this block is saved
                                        // in failure, and the code after the block rethrows it. A
                                        // normal pass returns before reaching that throw.
                                        lookup: {
                                            FormBuilder form;
                                            try {
                                                form = account;
                                            } catch (RuntimeException caught) {
                                                failure = caught;
                                                break lookup;
                                            }
                                            String packageName;
                                            try {
                                                try {
                                                    packageName = getPackageName();
                                                } catch (RuntimeException caught) {
                                                    failure = caught;
                                                    break lookup;
                                                }
                                            } catch (NumberFormatException caught) {
                                                failure = caught;
                                                break lookup;
                                            }
                                            int keyOffset;
                                            try {
                                                try {
                                                    int packageLength = packageName.length();
                                                    // The xor plus twice the masked and equals
                                                    // packageLength - 12. Bits of 0xfffffff3 and ~0xc
                                                    // are equal here, so packageLength 20 gives 8.
                                                    keyOffset = (packageLength ^ 0xfffffff3) + ((packageLength & ~0xc) << 1);
                                                } catch (RuntimeException caught) {
                                                    failure = caught;
                                                    break lookup;
                                                }
                                            } catch (NumberFormatException caught) {
                                                pending = caught;
                                                break;
                                            }
                                            try {
                                                int stateInTry = accessCounter;
                                                int stepInTry = ((stateInTry | 0x71) << 1) - (stateInTry ^ 0x71);
                                                counterB = stepInTry % 128;
                                                int parity = stepInTry % 2;
                                            } catch (IllegalStateException caught) {
                                                pending = caught;
                                                break;
                                            }
                                            int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width)
                                                    & ~3);
                                            char keyChar = (char) ((-negBorder ^ 0xfffffffc) + ((-negBorder & ~3) << 1));
                                            // This adds 61 to accessCounter. The parity of the sum
                                            // chooses which form the decodeText length argument
                                            // takes.
                                            int stepForKey = accessCounter + 62 - 1;
                                            counterB = stepForKey % 128;
                                            String configKey;
                                            switch (stepForKey % 2 == 0 ? 1 : 0) {
                                                case 0:
                                                    configKey = decodeText(keyOffset, keyChar, getApplicationInfo().targetSdkVersion + 706 - 1)
                                                            .intern();
                                                    break;
                                                default:
                                                    configKey = decodeText(keyOffset, keyChar, getApplicationInfo().targetSdkVersion / 2873)
                                                            .intern();
                                                    break;
                                            }
                                            // The dialog is built only when the value read from
                                            // the form under configKey passes the checksum.
                                            // Otherwise the user sees the error dialog.
                                            if (AppUtils2.isChecksumValid(ConfigReader.getString(form, configKey))) {
                                                rootView = LayoutInflater.from(this)
                                                        .inflate(R.layout.dialog_spay_input_idn, null);
                                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                int borderWidth = getResources()
                                                        .getInteger(R.integer.viewfinder_border_width);
                                                int stateForTitle = accessCounter;
                                                int stepForTitle = (stateForTitle ^ 0x5d) + ((stateForTitle & 0x5d) << 1);
                                                counterB = stepForTitle % 128;
                                                if (stepForTitle % 2 == 0) {}
                                                // Simplifies to borderWidth & ~3, negated and then
                                                // re-negated. For example, a border width of 6 gives
                                                // an offset of 4.
                                                int titleOffset = -1 - ~-(-(borderWidth & ~3)) - 1;
                                                // Requires a package name of at least 15 chars.
                                                // Shorter names throw
                                                // StringIndexOutOfBoundsException.
                                                int negCodePoint = -getPackageName().codePointAt(14);
                                                char titleKey = (char) (((-negCodePoint | 0xffffff87) << 1) - (-negCodePoint ^ 0xffffff87));
                                                int borderWidthForTitle = getResources()
                                                        .getInteger(R.integer.viewfinder_border_width);
                                                int stateForView = accessCounter;
                                                int stepForView = (stateForView & 0x25) + (stateForView | 0x25);
                                                counterB = stepForView % 128;
                                                EditText input;
                                                if (stepForView % 2 == 0) {
                                                    builder.setTitle(decodeText(titleOffset, titleKey,
                                                            733 / ((borderWidthForTitle | 0xfffffffc) & ~(borderWidthForTitle & ~3))).intern());
                                                    builder.setView(rootView);
                                                    input = (EditText) rootView.findViewById(R.id.et_input);
                                                } else {
                                                    builder.setTitle(decodeText(titleOffset, titleKey, 733 - ~(borderWidthForTitle & ~3) - 1).intern());
                                                    builder.setView(rootView);
                                                    input = (EditText) rootView.findViewById(R.id.et_input);
                                                }
                                                // A non-cancelable dialog ignores back presses and
                                                // outside taps, so only the buttons can close it.
                                                AlertDialog.Builder cancelableBuilder = builder.setCancelable(false);
                                                int positiveOffset = getApplicationInfo().targetSdkVersion - 24;
                                                int packageCodePoint = getPackageName().codePointAt(3);
                                                int targetSdk = getApplicationInfo().targetSdkVersion;
                                                // A null listener is passed, so this button would
                                                // simply dismiss the dialog when tapped. Click
                                                // handling has to be attached to the Button after
                                                // the dialog is shown.
                                                AlertDialog.Builder positiveBuilder = cancelableBuilder.setPositiveButton(decodeText(positiveOffset,
                                                        (char) ((packageCodePoint & 0x7f37) + (packageCodePoint | 0x7f37)),
                                                        (targetSdk & 0x2ca) + (targetSdk | 0x2ca))
                                                        .intern(), null);
                                                int targetSdkForNegative = getApplicationInfo().targetSdkVersion;
                                                int negativeOffset = (targetSdkForNegative ^ 0xffffffe8)
                                                        + ((targetSdkForNegative & ~0x17) << 1);
                                                Resources resources = getResources();
                                                int stateForNegative = accessCounter;
                                                int stepForNegative = (stateForNegative & 0x6f) + (stateForNegative | 0x6f);
                                                counterB = stepForNegative % 128;
                                                char negativeKey;
                                                int negativeBase;
                                                String spaceTextForNegative;
                                                int substringStart;
                                                int substringEnd;
                                                switch (stepForNegative % 2 == 0 ? 1 : 0) {
                                                    case 1:
                                                        negativeKey = (char) (resources.getString(R.string.secure_keyboard_spacebar)
                                                                .substring(0, 4).codePointAt(1) % 87);
                                                        negativeBase = 18657;
                                                        spaceTextForNegative = getResources()
                                                                .getString(R.string.secure_keyboard_spacebar);
                                                        substringStart = 1;
                                                        substringEnd = 19;
                                                        break;
                                                    default:
                                                        {
                                                            int spaceCodePoint = resources.getString(R.string.secure_keyboard_spacebar)
                                                                    .substring(0, 11).codePointAt(1);
                                                            negativeKey = (char) ((spaceCodePoint & ~0x5e)
                                                                    + (spaceCodePoint | 0xffffffa1));
                                                            negativeBase = 731;
                                                            spaceTextForNegative = getResources()
                                                                    .getString(R.string.secure_keyboard_spacebar);
                                                            substringStart = 0;
                                                            substringEnd = 11;
                                                            break;
                                                        }
                                                }
                                                int stateForDialog = accessCounter;
                                                int stepForDialog = (stateForDialog ^ 0x2d) + ((stateForDialog & 0x2d) << 1);
                                                counterB = stepForDialog % 128;
                                                AlertDialog dialog;
                                                if (stepForDialog % 2 == 0) {
                                                    positiveBuilder.setNegativeButton(decodeText(negativeOffset, negativeKey,
                                                            negativeBase / spaceTextForNegative.substring(substringStart, substringEnd).length()).intern(),
                                                            SpayBankListDialogClickListener.INSTANCE);
                                                    dialog = builder.create();
                                                    // Soft-input mode 5 is
                                                    // SOFT_INPUT_STATE_ALWAYS_VISIBLE and 4 is
                                                    // SOFT_INPUT_STATE_VISIBLE. In either mode the
                                                    // keyboard opens for et_input. getWindow() is valid
                                                    // because create() has already run.
                                                    dialog.getWindow().setSoftInputMode(5);
                                                } else {
                                                    int negLength = -spaceTextForNegative.substring(substringStart, substringEnd).length();
                                                    positiveBuilder.setNegativeButton(decodeText(negativeOffset, negativeKey,
                                                            ((negativeBase & -negLength) << 1) + (-negLength ^ negativeBase)).intern(),
                                                            SpayBankListDialogClickListener.INSTANCE);
                                                    dialog = builder.create();
                                                    dialog.getWindow().setSoftInputMode(4);
                                                }
                                                // The listener has to be attached before show(), or
                                                // the show callback that configures the input would
                                                // be missed.
                                                dialog.setOnShowListener(new SpayBankListShowListener(this, input));
                                                dialog.show();
                                                int stateAfterShow = accessCounter;
                                                int stepAfterShow = ((stateAfterShow | 0x3d) << 1) - (stateAfterShow ^ 0x3d);
                                                counterB = stepAfterShow % 128;
                                                if (stepAfterShow % 2 == 0) {}
                                                int trailingRemainder = 2 % 2;
                                            } else {
                                                showErrorDialog();
                                            }
                                            int closingRemainder = 2 % 2;
                                            return;
                                        }
                                        throw failure;
                                    }
                                default:
                                    showErrorDialog();
                                    return;
                            }
                            break;
                        }
                }
                break;
            case 353:
                // The mapping here is reversed from the 350/351 case. Case 1 means the step is not
                // 1, and in that case the handler returns.
                switch (event.getStep() == 1 ? 0 : 1) {
                    case 1:
                        return;
                    default:
                        {
                            DialogManager dialogManager = dataManager;
                            int borderBits = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int messageOffset = (borderBits & 5) + (borderBits | 5);
                            // Throws when the spacebar string is shorter than 11 characters.
                            char messageKey = (char) (64388 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length()) - 1);
                            String packageNameForMessage = getPackageName();
                            int stateBeforeMessage = counterB;
                            int stepBeforeMessage = (stateBeforeMessage & 0x23) + (stateBeforeMessage | 0x23);
                            accessCounter = stepBeforeMessage % 128;
                            if (stepBeforeMessage % 2 != 0) {}
                            // Requires a package name of at least 19 chars.
                            String message = decodeText(messageOffset, messageKey, packageNameForMessage.codePointAt(18) + 617);
                            int stateBeforeShow = counterB;
                            int stepBeforeShow = ((stateBeforeShow | 0x73) << 1) - (stateBeforeShow ^ 0x73);
                            accessCounter = stepBeforeShow % 128;
                            ConfigState configState;
                            String bankName;
                            // On an odd step, the message is shown and then the deliberate null
                            // dereference throws NullPointerException. In that case dispatchNamed
                            // never runs.
                            if (stepBeforeShow % 2 != 0) {
                                dialogManager.showOnUiThread(message.intern());
                                configState = ConfigState.getInstance();
                                bankName = currentBankName;
                                try {
                                    // dereferences null on purpose
                                    ((SpayBankAccountListActivity) null).superHashCode();
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            } else {
                                String internedMessage;
                                try {
                                    internedMessage = message.intern();
                                } catch (ClassCastException caught) {
                                    pending = caught;
                                    break;
                                }
                                try {
                                    try {
                                        dialogManager.showOnUiThread(internedMessage);
                                    } catch (ClassCastException caught) {
                                        pending = caught;
                                        break;
                                    }
                                } catch (NumberFormatException caught) {
                                    pending = caught;
                                    break;
                                }
                                try {
                                    try {
                                        try {
                                            configState = ConfigState.getInstance();
                                        } catch (ClassCastException caught) {
                                            pending = caught;
                                            break;
                                        }
                                    } catch (NumberFormatException caught) {
                                        pending = caught;
                                        break;
                                    }
                                } catch (UnsupportedOperationException caught) {
                                    pending = caught;
                                    break;
                                }
                                try {
                                    try {
                                        try {
                                            bankName = currentBankName;
                                        } catch (ClassCastException caught) {
                                            pending = caught;
                                            break;
                                        }
                                    } catch (NumberFormatException caught) {
                                        pending = caught;
                                        break;
                                    }
                                } catch (RuntimeException caught) {
                                    pending = caught;
                                    break;
                                }
                            }
                            // Dispatch happens only after the message has been queued on the UI
                            // thread. currentBankName may be null here.
                            configState.dispatchNamed(bankName, new SpayBankAccountListActivity$1(this));
                            return;
                        }
                }
                break;
            default:
                return;
        }
        // Reached only through a break from a catch block, so pending is always assigned.
        throw pending;
    }

    /**
     * Cancels the dialog, which fires its cancel listener. When the counter step is odd, the
     * following null array access throws NullPointerException after the cancel. Rethrow passes any
     * Throwable through without declaring it.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        try {
            int leadingRemainder = 2 % 2;
            int counterValue;
            try {
                counterValue = counterB;
            } catch (UnsupportedOperationException caught) {
                throw caught;
            }
            // ((x | y) << 1) - (x ^ y) equals x + y, so this is counterB + 49.
            int counterStep = ((counterValue | 0x31) << 1) - (counterValue ^ 0x31);
            int nextCounter = counterStep % 128;
            Exception pending;
            try {
                accessCounter = nextCounter;
            } catch (Exception caught) {
                pending = caught;
                throw pending;
            }
            switch (counterStep % 2 != 0 ? 94 : 16) {
                case 94:
                    dialog.cancel();
                    try {
                        // dereferences null on purpose
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                default:
                    try {
                        dialog.cancel();
                        return;
                    } catch (UnsupportedOperationException caught) {
                        pending = caught;
                        break;
                    }
            }
            throw pending;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Colors both dialog buttons and replaces their click listeners. It must run after the dialog
     * is shown, because getButton returns null before that. -1 is BUTTON_POSITIVE and -2 is
     * BUTTON_NEGATIVE.
     */
    private void setupButtons(EditText editText, DialogInterface dialog) {
        try {
            int leadingRemainder = 2 % 2;
            RuntimeException pending;
            outer: {
                int counterStep;
                int nextCounter;
                try {
                    counterStep = accessCounter + 8 - 1;
                    nextCounter = counterStep % 128;
                } catch (NullPointerException caught) {
                    pending = caught;
                    break outer;
                }
                int branch;
                try {
                    try {
                        counterB = nextCounter;
                        branch = counterStep % 2 == 0 ? 1 : 0;
                    } catch (NullPointerException caught) {
                        pending = caught;
                        break outer;
                    }
                } catch (ClassCastException caught) {
                    pending = caught;
                    break outer;
                }
                Exception failure;
                buttons: {
                    Button positiveButton;
                    int primaryColor;
                    switch (branch) {
                        case 1:
                            // When branch is 1, the deliberate null call throws
                            // NullPointerException before any listener is attached, so the confirm
                            // handler is never set.
                            try {
                                positiveButton = ((AlertDialog) dialog).getButton(-1);
                            } catch (ArrayStoreException caught) {
                                failure = caught;
                                break buttons;
                            }
                            try {
                                try {
                                    primaryColor = ColorResolver.resolveColor(this, R.color.colorPrimary);
                                } catch (ArrayStoreException caught) {
                                    failure = caught;
                                    break buttons;
                                }
                            } catch (UnsupportedOperationException caught) {
                                pending = caught;
                                break outer;
                            }
                            try {
                                // dereferences null on purpose
                                ((SpayBankAccountListActivity) null).superHashCode();
                                break;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        default:
                            positiveButton = ((AlertDialog) dialog).getButton(-1);
                            primaryColor = ColorResolver.resolveColor(this, R.color.colorPrimary);
                            break;
                    }
                    SpayBankListConfirmClickListener confirmListener;
                    try {
                        positiveButton.setTextColor(primaryColor);
                        confirmListener = new SpayBankListConfirmClickListener(this, editText, dialog);
                    } catch (NumberFormatException caught) {
                        failure = caught;
                        break buttons;
                    }
                    int stateBeforeConfirm = accessCounter;
                    int stepBeforeConfirm = ((stateBeforeConfirm | 0x19) << 1) - (stateBeforeConfirm ^ 0x19);
                    counterB = stepBeforeConfirm % 128;
                    if (stepBeforeConfirm % 2 == 0) {}
                    // This replaces the dialog's built-in handler, so a tap no longer dismisses
                    // automatically. Closing the dialog is left to the confirm listener.
                    positiveButton.setOnClickListener(confirmListener);
                    Button negativeButton = ((AlertDialog) dialog).getButton(-2);
                    negativeButton.setTextColor(ColorResolver.resolveColor(this, R.color.colorPrimary));
                    SpayBankListDismissClickListener dismissListener = new SpayBankListDismissClickListener(dialog);
                    int stateBeforeDismiss = counterB;
                    int stepBeforeDismiss = ((stateBeforeDismiss | 0x45) << 1) - (stateBeforeDismiss ^ 0x45);
                    accessCounter = stepBeforeDismiss % 128;
                    if (stepBeforeDismiss % 2 != 0) {}
                    try {
                        negativeButton.setOnClickListener(dismissListener);
                    } catch (Exception caught) {
                        failure = caught;
                        break buttons;
                    }
                    int stateAtEnd;
                    try {
                        stateAtEnd = accessCounter;
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break buttons;
                    }
                    int stepAtEnd = (stateAtEnd ^ 0xd) + ((stateAtEnd & 0xd) << 1);
                    int nextAtEnd = stepAtEnd % 128;
                    int exitBranch;
                    try {
                        counterB = nextAtEnd;
                        exitBranch = stepAtEnd % 2 == 0 ? 36 : 50;
                    } catch (ArrayStoreException caught) {
                        pending = caught;
                        break outer;
                    }
                    // An even step ends in a deliberate NullPointerException, but only after both
                    // listeners are already attached.
                    switch (exitBranch) {
                        case 50:
                            return;
                        default:
                            try {
                                ((SpayBankAccountListActivity) null).superHashCode();
                                return;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                    }
                }
                throw failure;
            }
            throw pending;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
