package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;

import core.ActivityTask;
import app.core.AppSession;
import app.core.BaseActivity2;
import core.CardPresenter;
import app.core.CardUpdateTask;
import app.core.CoBrandedDetailTaskD;
import app.core.DialogManager;
import app.core.ErrorReporter;
import core.EventDetail;
import app.core.IndexedRecord;
import app.core.SettingsStore3;
import app.core.Subscribe;
import app.core.TagBuilder;
import app.core.TextRecord;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;

/**
 * Screen for a co-branded card's details. It reacts to bus events by result code and drives
 * dialogs, reporting and UI tasks.
 */
public class CoBrandedCardDetailActivity extends BaseActivity2 {
    // Counters stepped by the control-flow checks throughout the class.
    static int flowCounter;
    /**
     * Only ever assigned a value reduced modulo 128, so it stays within -127..127.
     */
    static int flowParity;
    /**
     * Not read or written by the methods in this class.
     */
    private CardUpdateTask cardData;
    private int cardId;
    TagBuilder menuController;
    private String cardNumber;
    private CardPresenter cardPresenter;
    private int cardStatus;
    private boolean finished;
    private DialogManager actionHandler;

    // Builds the message for a wallet failure; without an error only the session value is returned after "null".
    private String buildWalletErrorMessage(IllegalWalletStateException error) {
        try {
            int unused = 2 % 2;
            int counter = flowCounter;
            int next = ((counter | 0x35) << 1) - (counter ^ 0x35);
            flowParity = next % 128;
            String message;
            build: {
                // The branch follows the parity of the stepped counter, and both arms set message
                // to null before testing the error.
                switch (next % 2 == 0 ? 99 : 43) {
                    case 99:
                        message = null;
                        try {
                            int trap = 92 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                        if (error != null) {
                            break;
                        }
                        // A null error skips the whole building block, so the result is "null"
                        // followed by the session id.
                        break build;
                    default:
                        message = null;
                        if (error != null) {
                            break;
                        }
                        break build;
                }
                // The builder starts with the text "null", because a null String is appended.
                StringBuilder builder = new StringBuilder().append((String) null);
                int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                int prefixIndex = ((-negWidth | 8) << 1) - (-negWidth ^ 8);
                // substring(0, 11) needs the resource string to have at least 11 characters, or
                // StringIndexOutOfBoundsException is thrown.
                char prefixKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(9) + 45313);
                int parity = flowCounter + 39;
                flowParity = parity % 128;
                String prefix;
                switch (parity % 2 == 0 ? 0 : 1) {
                    case 1:
                        {
                            int negWidth2 = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            prefix = buildCharString(prefixIndex, prefixKey,
                                    (-negWidth2 & 0x33b) + (-negWidth2 | 0x33b)).intern();
                            break;
                        }
                    default:
                        {
                            int width = getResources().getInteger(R.integer.viewfinder_border_width);
                            prefix = buildCharString(prefixIndex, prefixKey, 827 >>> (width ^ 0x67 | width & 0x67)).intern();
                            break;
                        }
                }
                Exception failure;
                // Any failure while building the message is caught here and rethrown after the
                // block, so no partial message is returned.
                failed: {
                    StringBuilder withPrefix;
                    try {
                        withPrefix = builder.append(prefix);
                    } catch (IllegalStateException caught) {
                        failure = caught;
                        break failed;
                    }
                    String errorMessage;
                    try {
                        try {
                            // Only reached with a non-null error.
                            errorMessage = error.getMessage();
                        } catch (IllegalStateException caught) {
                            failure = caught;
                            break failed;
                        }
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                    StringBuilder withMessage;
                    try {
                        try {
                            withMessage = withPrefix.append(errorMessage);
                        } catch (IllegalStateException caught) {
                            failure = caught;
                            break failed;
                        }
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break failed;
                    }
                    RuntimeException runtimeFailure;
                    runtimeFailed: {
                        Resources resources;
                        try {
                            try {
                                try {
                                    resources = getResources();
                                } catch (IllegalStateException inner) {
                                    failure = inner;
                                    break failed;
                                }
                            } catch (RuntimeException inner) {
                                failure = inner;
                                break failed;
                            }
                        } catch (NullPointerException inner) {
                            runtimeFailure = inner;
                            break runtimeFailed;
                        }
                        int parity2 = flowCounter + 86 - 1;
                        flowParity = parity2 % 128;
                        if (parity2 % 2 == 0) {}
                        int suffixIndex = -3 - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
                        // codePointAt(13) needs a package name of at least 14 characters.
                        int packageCode = getPackageName().codePointAt(13);
                        int parity3 = flowParity + 13;
                        flowCounter = parity3 % 128;
                        if (parity3 % 2 != 0) {}
                        // Both branches below append the same suffix, so the message is the same
                        // whichever branch runs.
                        String suffix = buildCharString(suffixIndex,
                                (char) (((packageCode & 0xcfe9) << 1) + (0xcfe9 ^ packageCode)),
                                getApplicationInfo().targetSdkVersion + 441).intern();
                        int branch;
                        try {
                            int base = flowCounter;
                            int mixed = ((base | 0x57) << 1) - (base ^ 0x57);
                            flowParity = mixed % 128;
                            branch = mixed % 2 == 0 ? 0 : 1;
                        } catch (IllegalArgumentException inner) {
                            failure = inner;
                            break failed;
                        }
                        switch (branch) {
                            case 0:
                                {
                                    StringBuilder withSuffix;
                                    try {
                                        withSuffix = withMessage.append(suffix);
                                    } catch (RuntimeException inner) {
                                        failure = inner;
                                        break failed;
                                    }
                                    try {
                                        message = withSuffix.toString();
                                    } catch (UnsupportedOperationException inner) {
                                        failure = inner;
                                        break failed;
                                    }
                                    try {
                                        ((CoBrandedCardDetailActivity) null).superHashCode();
                                        break;
                                    } catch (Throwable t) {
                                        throw t;
                                    }
                                }
                            default:
                                message = withMessage.append(suffix).toString();
                                break;
                        }
                        int tail;
                        int tailMod;
                        try {
                            tail = flowCounter + 67;
                            tailMod = tail % 128;
                        } catch (IllegalStateException inner) {
                            runtimeFailure = inner;
                            break runtimeFailed;
                        }
                        int finalBranch;
                        try {
                            try {
                                flowParity = tailMod;
                                finalBranch = tail % 2 == 0 ? 0 : 1;
                            } catch (IllegalStateException inner) {
                                runtimeFailure = inner;
                                break runtimeFailed;
                            }
                        } catch (Exception inner) {
                            failure = inner;
                            break failed;
                        }
                        switch (finalBranch) {
                            case 0:
                                break;
                            default:
                                {
                                    int unusedTail = 2 % 2;
                                    break;
                                }
                        }
                        break build;
                    }
                    throw runtimeFailure;
                }
                throw failure;
            }
            // String concatenation turns a null session id into "null" rather than failing.
            String result = message + AppSession.getInstance().getSessionId();
            int counter2 = flowCounter;
            int next2 = (counter2 & 0x5d) + (counter2 | 0x5d);
            flowParity = next2 % 128;
            if (next2 % 2 == 0) {}
            return result;
        } catch (Throwable undeclared) {
            // Checked throwables leave this method through rethrowUnchecked, which lets the method
            // keep no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Handles a TextRecord result. The progress indicator is always hidden first, and then the
     * code picks the action: 2 opens the detail task, 4 and 999 report through handleEventError,
     * 996 runs an ActivityTask, and 998 sends an ErrorReporter event. Any other code only hides
     * the progress.
     */
    @Subscribe
    public void onEvent(TextRecord event) {
        try {
            int unused = 2 % 2;
            int counter = flowCounter;
            int next = (counter & 0x35) + (counter | 0x35);
            flowParity = next % 128;
            Exception failure;
            failed: {
                RuntimeException runtimeFailure;
                runtimeFailed: {
                    code2: {
                        code4: {
                            code996: {
                                code998: {
                                    // Both arms do the same dispatch. The arm only decides how the
                                    // code is read from the event.
                                    switch (next % 2 == 0 ? 1 : 0) {
                                        case 1:
                                            {
                                                runHideProgressOnUi();
                                                int code;
                                                try {
                                                    code = event.getCode();
                                                } catch (Exception caught) {
                                                    failure = caught;
                                                    break failed;
                                                }
                                                try {
                                                    int trapLength = ((Object[]) null).length;
                                                } catch (Throwable t) {
                                                    throw t;
                                                }
                                                switch (code) {
                                                    case 2:
                                                        break code2;
                                                    case 4:
                                                        break code4;
                                                    case 996:
                                                        break code996;
                                                    case 998:
                                                        break code998;
                                                    case 999:
                                                        break;
                                                    default:
                                                        // Unknown codes end here, after the progress
                                                        // indicator is hidden.
                                                        return;
                                                }
                                                break;
                                            }
                                        default:
                                            runHideProgressOnUi();
                                            switch (event.getCode()) {
                                                case 2:
                                                    break code2;
                                                case 4:
                                                    break code4;
                                                case 996:
                                                    break code996;
                                                case 998:
                                                    break code998;
                                                case 999:
                                                    break;
                                                default:
                                                    return;
                                            }
                                            break;
                                    }
                                    // Code 999
                                    String packageName;
                                    try {
                                        packageName = getPackageName();
                                    } catch (RuntimeException caught) {
                                        runtimeFailure = caught;
                                        break runtimeFailed;
                                    }
                                    int packageCode;
                                    try {
                                        try {
                                            // codePointAt(9) needs a package name of at least 10
                                            // characters.
                                            packageCode = packageName.codePointAt(9);
                                        } catch (RuntimeException caught) {
                                            runtimeFailure = caught;
                                            break runtimeFailed;
                                        }
                                    } catch (ArrayStoreException caught) {
                                        runtimeFailure = caught;
                                        break runtimeFailed;
                                    }
                                    int parity = flowParity + 115;
                                    flowCounter = parity % 128;
                                    if (parity % 2 != 0) {}
                                    int index = ((packageCode & ~0x69) << 1) + (packageCode ^ 0xffffff96);
                                    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                                    int base = flowParity;
                                    int mixed = ((base | 0x59) << 1) - (base ^ 0x59);
                                    flowCounter = mixed % 128;
                                    if (mixed % 2 != 0) {}
                                    int spacebarCode = spacebar.substring(0, 11).codePointAt(3);
                                    char key = (char) ((spacebarCode ^ 0xffffffa1) + ((spacebarCode & ~0x5e) << 1));
                                    int parity2 = flowCounter + 42 - 1;
                                    flowParity = parity2 % 128;
                                    if (parity2 % 2 == 0) {}
                                    int length = getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).length();
                                    String message = buildCharString(index, key, (length & 0x342) + (length | 0x342)).intern();
                                    EventDetail detail;
                                    try {
                                        detail = event.getEvent();
                                    } catch (NullPointerException caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    // A null detail is passed on as is. Only an exception from
                                    // getEvent is caught.
                                    handleEventError(message, detail);
                                    int current;
                                    try {
                                        current = flowParity;
                                    } catch (UnsupportedOperationException caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    int stepped = (current & 0x6f) + (current | 0x6f);
                                    int steppedMod = stepped % 128;
                                    try {
                                        flowCounter = steppedMod;
                                    } catch (IllegalArgumentException caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    if (stepped % 2 != 0) {}
                                    int unusedTail = 2 % 2;
                                    return;
                                }
                                // Code 998
                                String label = event.getEvent().render();
                                int length;
                                int width;
                                ErrorReporter reporter = new ErrorReporter(buildCharString((((length = getResources()
                                        .getString(R.string.secure_keyboard_spacebar).substring(0, 11).length())
                                        | 0xffffffff) << 1) - ~length,
                                        (char) (((width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                        & ~3) + (width | 0xfffffffc)),
                                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .codePointAt(1) + 766).intern());
                                int base = flowParity;
                                int mixed = (base & 0x7b) + (base | 0x7b);
                                flowCounter = mixed % 128;
                                // Both arms set the label before send, so the label is always part
                                // of the report.
                                switch (mixed % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        reporter.setEventLabel(label);
                                        reporter.send();
                                        try {
                                            ((CoBrandedCardDetailActivity) null).superHashCode();
                                            break;
                                        } catch (Throwable t) {
                                            throw t;
                                        }
                                    default:
                                        reporter.setEventLabel(label);
                                        reporter.send();
                                        break;
                                }
                                int unusedTail = 2 % 2;
                                return;
                            }
                            // Code 996
                            runOnUiThread(new ActivityTask(this));
                            int base = flowCounter;
                            int mixed = (base ^ 0x43) + ((base & 0x43) << 1);
                            flowParity = mixed % 128;
                            if (mixed % 2 == 0) {}
                            int unusedTail = 2 % 2;
                            return;
                        }
                        // Code 4
                        int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int base = flowParity;
                        int mixed = (base & 0x53) + (base | 0x53);
                        flowCounter = mixed % 128;
                        if (mixed % 2 != 0) {}
                        int negWidth = -width;
                        int index = (-negWidth & 2) + (-negWidth | 2);
                        int keyWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int base2 = flowCounter;
                        int mixed2 = ((base2 | 0x51) << 1) - (base2 ^ 0x51);
                        flowParity = mixed2 % 128;
                        if (mixed2 % 2 == 0) {}
                        // The key is the border width rounded down to a multiple of 4, minus 4.
                        // For example, a width of 14 rounds to 12, giving a key of 8.
                        keyWidth -= 4;
                        char key = (char) keyWidth;
                        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length();
                        String message = buildCharString(index, key, (length ^ 0x34c) + ((length & 0x34c) << 1)).intern();
                        int base3 = flowParity;
                        int mixed3 = (base3 ^ 0x43) + ((base3 & 0x43) << 1);
                        flowCounter = mixed3 % 128;
                        if (mixed3 % 2 != 0) {
                            handleEventError(message, event.getEvent());
                            try {
                                ((CoBrandedCardDetailActivity) null).superHashCode();
                                return;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        handleEventError(message, event.getEvent());
                        return;
                    }
                    // Code 2
                    switch (event.isSuccess() ? 8 : 82) {
                        case 82:
                            return;
                        default:
                            {
                                int base = flowCounter;
                                int mixed = ((base | 0x3b) << 1) - (base ^ 0x3b);
                                flowParity = mixed % 128;
                                if (mixed % 2 == 0) {
                                    String title = event.getTitle4();
                                    int branch;
                                    try {
                                        int trap = 41 / 0;
                                        branch = title != null ? 0 : 1;
                                    } catch (Throwable t) {
                                        throw t;
                                    }
                                    switch (branch) {
                                        case 1:
                                            return;
                                        default:
                                            break;
                                    }
                                } else if (event.getTitle4() == null) {
                                    return;
                                }
                                String title = event.getTitle4();
                                Resources resources = getResources();
                                String spacebar;
                                try {
                                    spacebar = resources.getString(R.string.secure_keyboard_spacebar);
                                } catch (RuntimeException caught) {
                                    runtimeFailure = caught;
                                    break;
                                }
                                String spacebarPrefix;
                                try {
                                    try {
                                        spacebarPrefix = spacebar.substring(0, 11);
                                    } catch (RuntimeException caught) {
                                        runtimeFailure = caught;
                                        break;
                                    }
                                } catch (ArrayStoreException caught) {
                                    runtimeFailure = caught;
                                    break;
                                }
                                int base2 = flowCounter;
                                int mixed2 = (base2 ^ 9) + ((base2 & 9) << 1);
                                flowParity = mixed2 % 128;
                                int index;
                                Resources resources2;
                                // Both arms read the fourth character of the spacebar prefix to
                                // form the index.
                                if (mixed2 % 2 == 0) {
                                    index = -93 << spacebarPrefix.codePointAt(3);
                                    resources2 = getResources();
                                } else {
                                    int negCode = -spacebarPrefix.codePointAt(3);
                                    index = ((-negCode | 0xffffffa3) << 1) - (-negCode ^ 0xffffffa3);
                                    resources2 = getResources();
                                }
                                char key = (char) ((resources2.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                                int spacebarCode = getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(3);
                                int base3 = flowParity;
                                int mixed3 = (base3 & 0x3f) + (base3 | 0x3f);
                                flowCounter = mixed3 % 128;
                                // Both comparisons use the same offset, 749 added to the code
                                // point, written two ways.
                                switch (mixed3 % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        if (title.equals(buildCharString(index, key,
                                                ((spacebarCode | 0xffff97f3) << 1) - (spacebarCode ^ 0xffff97f3)).intern())) {
                                            break;
                                        }
                                        return;
                                    default:
                                        spacebarCode += 749;
                                        if (title.equals(buildCharString(index, key, spacebarCode - 1).intern())) {
                                            break;
                                        }
                                        return;
                                }
                                SettingsStore3 store = new SettingsStore3();
                                String subtitle;
                                try {
                                    subtitle = event.getSubtitle();
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                    break failed;
                                }
                                // The subtitle is stored under key 2 before the detail task is
                                // queued, so the task can already find it.
                                store.putValue(2, subtitle);
                                CoBrandedDetailTaskD task = new CoBrandedDetailTaskD(this);
                                int parity = flowCounter + 36 - 1;
                                flowParity = parity % 128;
                                if (parity % 2 == 0) {}
                                // The task runs on the UI thread. This handler returns without
                                // waiting for it.
                                runOnUiThread(task);
                                return;
                            }
                    }
                }
                throw runtimeFailure;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Shows the point-card dialog. The counter's parity picks argument 136 or 14735, and counter
     * state is stepped afterwards.
     */
    private void resetState() {
        int unused = 2 % 2;
        int counter;
        RuntimeException runtimeFailure;
        try {
            counter = flowCounter;
        } catch (RuntimeException caught) {
            runtimeFailure = caught;
            throw runtimeFailure;
        }
        // This expression equals counter + 0x77, because (a|b)*2 - (a^b) = a + b.
        int next = ((counter | 0x77) << 1) - (counter ^ 0x77);
        int reduced = next % 128;
        try {
            flowParity = reduced;
        } catch (NullPointerException caught) {
            runtimeFailure = caught;
            throw runtimeFailure;
        }
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                showPointCardDialog(136);
                break;
            default:
                showPointCardDialog(14735);
                break;
        }
        ClassCastException castFailure;
        castFailed: {
            int stepped;
            int steppedMod;
            try {
                int current = flowParity;
                stepped = ((current | 0x2d) << 1) - (current ^ 0x2d);
                steppedMod = stepped % 128;
            } catch (ClassCastException caught) {
                castFailure = caught;
                break castFailed;
            }
            try {
                try {
                    flowCounter = steppedMod;
                } catch (ClassCastException caught) {
                    castFailure = caught;
                    break castFailed;
                }
            } catch (IllegalStateException caught) {
                runtimeFailure = caught;
                throw runtimeFailure;
            }
            try {
                int tail = stepped % 2;
                return;
            } catch (ClassCastException caught) {
                castFailure = caught;
            }
        }
        // Reached only if a ClassCastException was caught above.
        throw castFailure;
    }

    /**
     * Runs on the main thread, so the dialog can be shown directly. Only code 996 hides the
     * progress and shows dialog 136. Other codes only step the counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedRecord event) {
        int unused = 2 % 2;
        RuntimeException failure;
        failed: {
            int next;
            int reduced;
            try {
                int current = flowParity;
                // Equals current + 0x13, by the same identity (a|b)*2 - (a^b) = a + b.
                next = ((current | 0x13) << 1) - (current ^ 0x13);
                reduced = next % 128;
            } catch (NumberFormatException caught) {
                failure = caught;
                break failed;
            }
            RuntimeException innerFailure;
            innerFailed: {
                int branch;
                try {
                    try {
                        flowCounter = reduced;
                        branch = next % 2 != 0 ? 0 : 1;
                    } catch (NumberFormatException caught) {
                        failure = caught;
                        break failed;
                    }
                } catch (UnsupportedOperationException caught) {
                    innerFailure = caught;
                    break innerFailed;
                }
                code996: {
                    switch (branch) {
                        case 0:
                            {
                                int code = event.getCode();
                                try {
                                    int trap = 24 / 0;
                                } catch (Throwable t) {
                                    throw t;
                                }
                                switch (code) {
                                    case 996:
                                        break;
                                    default:
                                        break code996;
                                }
                                break;
                            }
                        default:
                            switch (event.getCode()) {
                                case 996:
                                    break;
                                default:
                                    break code996;
                            }
                            break;
                    }
                    runHideProgressOnUi();
                    showPointCardDialog(136);
                    int current;
                    try {
                        current = flowCounter;
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break failed;
                    }
                    int stepped = current + 87;
                    int steppedMod = stepped % 128;
                    try {
                        flowParity = steppedMod;
                    } catch (RuntimeException caught) {
                        innerFailure = caught;
                        break innerFailed;
                    }
                    if (stepped % 2 == 0) {}
                    int unusedTail = 2 % 2;
                }
                int tail;
                int tailMod;
                try {
                    int current = flowCounter;
                    // Equals current + 0x4b, because a^b plus twice a&b is a + b.
                    tail = (current ^ 0x4b) + ((current & 0x4b) << 1);
                    tailMod = tail % 128;
                } catch (ArrayStoreException caught) {
                    innerFailure = caught;
                    break innerFailed;
                }
                try {
                    try {
                        flowParity = tailMod;
                    } catch (ArrayStoreException caught) {
                        innerFailure = caught;
                        break innerFailed;
                    }
                } catch (NullPointerException caught) {
                    failure = caught;
                    break failed;
                }
                try {
                    int end = tail % 2;
                    return;
                } catch (ArrayStoreException caught) {
                    innerFailure = caught;
                }
            }
            throw innerFailure;
        }
        throw failure;
    }
}
