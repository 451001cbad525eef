package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import java.util.TimerTask;
import app.core.WidgetBroadcaster;
import app.core.HttpClient;
import app.core.DialogManager;
import app.core.CrashLogger;
import app.core.SingleCardCheckListener;
import app.core.SingleCardBackTask;
import app.core.PanelController;
import app.core.ContentItem;
import app.core.SettingsStore3;
import app.core.TextRecord;
import app.core.IndexedRecord;
import app.core.IndexedTask;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

/**
 * Hosts the detail screen for one card: it builds the Epoxy controller and handles the "set as
 * default" switch.
 */
public class SingleCardDetailActivity extends BaseActivity2 {
    // Counters that pick between the alternative branches of this class's methods.
    static int sequenceCounter = 0;
    static int stepCounter = 1;
    private ContentItem contentItem;
    private TextRecord textRecord;
    private int cardType;
    private CardDetailEpoxyController epoxyController;
    TimerTask timerTask;
    PanelController panelController;
    private String cardInfo;
    private DialogManager dialogManager;

    /**
     * Builds the Epoxy controller and wires its listeners, unless tryShowCardDetail() reports that
     * the detail is already handled. Any Throwable is passed through rethrow().
     */
    private void setupController() {
        try {
            int ignored = 2 % 2;
            // With stepCounter at its start value of 1, this gives 12, so sequenceCounter becomes
            // 12.
            int next = stepCounter + 12 - 1;
            sequenceCounter = next % 128;
            int borderWidth;
            switch (next % 2 != 0 ? 45 : 82) {
                case 82:
                    borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    break;
                default:
                    borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable t) {
                        throw t;
                    }
            }
            int seq = stepCounter;
            // ((a | b) << 1) - (a ^ b) equals a + b. With seq = 1 this gives 1 + 43 = 44.
            int mixed = ((seq | 0x2b) << 1) - (seq ^ 0x2b);
            sequenceCounter = mixed % 128;
            int offset;
            String packageName;
            switch (mixed % 2 != 0 ? 1 : 0) {
                case 0:
                    {
                        // Clearing the low two bits rounds the resource integer down to a multiple
                        // of 4 before the offset is added.
                        int masked = borderWidth & ~3;
                        // The same identity as above, so this is masked + 13.
                        offset = ((masked | 0xd) << 1) - (masked ^ 0xd);
                        packageName = getPackageName();
                        break;
                    }
                default:
                    // ((x | 1) & ~(x & 1)) is x ^ 1, so this is (borderWidth ^ 1) + 126.
                    offset = ((borderWidth | 1) & ~(borderWidth & 1)) + 126;
                    packageName = getPackageName();
                    break;
            }
            // The package name must have at least 8 chars, and at least 18 for the call below. A
            // shorter name throws StringIndexOutOfBoundsException.
            int codePoint = packageName.codePointAt(7);
            char key = (char) ((codePoint ^ 0xffffff9d) + ((codePoint & ~0x62) << 1));
            String samePackageName = getPackageName();
            int seq2 = stepCounter;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is seq2 + 87.
            int mixed2 = (seq2 ^ 0x57) + ((seq2 & 0x57) << 1);
            sequenceCounter = mixed2 % 128;
            if (mixed2 % 2 != 0) {}
            // 78 - ~y - 1 equals 78 + y, where y is the code point at index 17 of the package
            // name.
            String message = decodeString(offset, key, 78 - ~samePackageName.codePointAt(17) - 1).intern();
            int next2 = sequenceCounter + 70 - 1;
            stepCounter = next2 % 128;
            // Returns early when the card detail is already shown; otherwise the controller gets built.
            earlyReturn: {
                switch (next2 % 2 == 0 ? 0 : 1) {
                    case 1:
                        // The decoded message is logged on both branches before the card-detail
                        // check.
                        CrashLogger.log(message);
                        if (tryShowCardDetail()) {
                            break;
                        }
                        break earlyReturn;
                    default:
                        {
                            CrashLogger.log(message);
                            boolean shown = tryShowCardDetail();
                            try {
                                ((SingleCardDetailActivity) null).superHashCode();
                            } catch (Throwable t) {
                                throw t;
                            }
                            if (shown) {
                                break;
                            }
                            break earlyReturn;
                        }
                }
                // Bookkeeping only: the counter is updated before the early return.
                int next3 = stepCounter + 63;
                sequenceCounter = next3 % 128;
                if (next3 % 2 != 0) {}
                return;
            }
            // The controller is created before it is stored. The field therefore only ever holds a
            // fully constructed instance.
            CardDetailEpoxyController created = new CardDetailEpoxyController(this, contentItem, dialogManager);
            int seq3 = sequenceCounter;
            // (a & b) + (a | b) equals a + b, so this is seq3 + 63.
            int mixed3 = (seq3 & 0x3f) + (seq3 | 0x3f);
            stepCounter = mixed3 % 128;
            Exception failure;
            fail: {
                RuntimeException runtimeFailure;
                runtimeFail: {
                    CardDetailEpoxyController current;
                    switch (mixed3 % 2 == 0 ? 19 : 28) {
                        case 28:
                            {
                                try {
                                    // Store first, then request a model build. The listeners are
                                    // attached after the first build request.
                                    epoxyController = created;
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeFailure = caught;
                                    break runtimeFail;
                                }
                                CardDetailEpoxyController target;
                                try {
                                    try {
                                        target = epoxyController;
                                    } catch (IndexOutOfBoundsException caught) {
                                        runtimeFailure = caught;
                                        break runtimeFail;
                                    }
                                } catch (NullPointerException caught) {
                                    failure = caught;
                                    break fail;
                                }
                                try {
                                    try {
                                        target.requestModelBuild();
                                    } catch (IndexOutOfBoundsException caught) {
                                        runtimeFailure = caught;
                                        break runtimeFail;
                                    }
                                } catch (NullPointerException caught) {
                                    runtimeFailure = caught;
                                    break runtimeFail;
                                }
                                try {
                                    try {
                                        current = epoxyController;
                                        break;
                                    } catch (IndexOutOfBoundsException caught) {
                                        runtimeFailure = caught;
                                        break runtimeFail;
                                    }
                                } catch (NullPointerException caught) {
                                    failure = caught;
                                    break fail;
                                }
                            }
                        default:
                            {
                                try {
                                    epoxyController = created;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break fail;
                                }
                                CardDetailEpoxyController target;
                                try {
                                    try {
                                        target = epoxyController;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break fail;
                                    }
                                } catch (ArrayStoreException caught) {
                                    failure = caught;
                                    break fail;
                                }
                                try {
                                    try {
                                        target.requestModelBuild();
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break fail;
                                    }
                                } catch (RuntimeException caught) {
                                    runtimeFailure = caught;
                                    break runtimeFail;
                                }
                                try {
                                    current = epoxyController;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break fail;
                                }
                                try {
                                    int trap = 65 / 0;
                                    break;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                    }
                    // The switch listener receives this activity, so it can call back into
                    // setDefaultCard.
                    SingleCardCheckListener switchListener = new SingleCardCheckListener(this);
                    try {
                        current.setOnPointCardSwitchClickListener(switchListener);
                    } catch (UnsupportedOperationException caught) {
                        failure = caught;
                        break fail;
                    }
                    CardDetailEpoxyController target;
                    try {
                        try {
                            target = epoxyController;
                        } catch (UnsupportedOperationException caught) {
                            failure = caught;
                            break fail;
                        }
                    } catch (NumberFormatException caught) {
                        runtimeFailure = caught;
                        break runtimeFail;
                    }
                    // The "show more" listener is attached to the same controller instance that
                    // was just stored in the field.
                    SingleCardDetailActivity$2 showMoreListener = new SingleCardDetailActivity$2(this);
                    try {
                        target.setOnPointCardClickShowMoreListener(showMoreListener);
                    } catch (ClassCastException caught) {
                        failure = caught;
                        break fail;
                    }
                    int next4 = sequenceCounter + 7;
                    stepCounter = next4 % 128;
                    if (next4 % 2 == 0) {}
                    return;
                }
                // Exceptions caught by the labelled blocks are rethrown here or below, so no
                // failure is swallowed.
                throw runtimeFailure;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles a change of the default-card switch. If HttpClient reports a restricted state, a
     * card-info dialog is shown instead.
     */
    private void setDefaultCard(View view, boolean isChecked) {
        int ignored = 2 % 2;
        int seq = sequenceCounter;
        int mixed = (seq & 0x67) + (seq | 0x67);
        stepCounter = mixed % 128;
        if (mixed % 2 == 0) {}
        // The restricted check runs before isChecked is looked at. In the restricted state the
        // switch value is ignored.
        switch (!HttpClient.getInstance().isRestricted() ? 0 : 1) {
            case 0:
                {
                    int current;
                    RuntimeException failure;
                    try {
                        current = sequenceCounter;
                    } catch (RuntimeException caught) {
                        failure = caught;
                        throw failure;
                    }
                    // current + 2 - 1 is current + 1. The result is kept in 0..127.
                    int next = current + 2 - 1;
                    int nextSeq = next % 128;
                    int branch;
                    try {
                        stepCounter = nextSeq;
                        branch = next % 2 == 0 ? 0 : 1;
                    } catch (IndexOutOfBoundsException caught) {
                        failure = caught;
                        throw failure;
                    }
                    RuntimeException runtimeFailure;
                    fail: {
                        showAlreadyDefault: {
                            switch (branch) {
                                case 1:
                                    // Only a switch turned on proceeds to set the default. Turning
                                    // it off shows the "already default" dialog instead.
                                    if (isChecked) {
                                        break;
                                    }
                                    break showAlreadyDefault;
                                default:
                                    try {
                                        int trap = 93 / 0;
                                    } catch (Throwable t) {
                                        throw t;
                                    }
                                    if (isChecked) {
                                        break;
                                    }
                                    break showAlreadyDefault;
                            }
                            // The message is shown first. The back task is then posted 500 ms
                            // later, so the user sees the message before the back action runs.
                            showOnUiThread(getString(R.string.str_cards_activity_single_card_set_card_to_default));
                            // new Handler() binds to the calling thread's Looper. This method is
                            // expected to run on a thread that has one, such as the UI thread.
                            Handler handler = new Handler();
                            SingleCardBackTask backTask = new SingleCardBackTask(this);
                            int mixed2;
                            int nextSeq2;
                            try {
                                int seq2 = stepCounter;
                                mixed2 = (seq2 ^ 0x51) + ((seq2 & 0x51) << 1);
                                nextSeq2 = mixed2 % 128;
                            } catch (NumberFormatException caught) {
                                runtimeFailure = caught;
                                break fail;
                            }
                            try {
                                try {
                                    sequenceCounter = nextSeq2;
                                    int parity = mixed2 % 2;
                                } catch (NumberFormatException caught) {
                                    runtimeFailure = caught;
                                    break fail;
                                }
                            } catch (UnsupportedOperationException caught) {
                                failure = caught;
                                throw failure;
                            }
                            handler.postDelayed(backTask, 500L);
                            break;
                        }
                        // The description text is also written to the crash log before the dialog
                        // is built.
                        CrashLogger.log(getString(R.string.str_cards_already_set_to_default_description));
                        String title;
                        try {
                            title = getString(R.string.str_application_view_dialog_info_warring_title);
                        } catch (NullPointerException caught) {
                            runtimeFailure = caught;
                            break fail;
                        }
                        String description;
                        try {
                            try {
                                description = getString(R.string.str_cards_already_set_to_default_description);
                            } catch (NullPointerException caught) {
                                runtimeFailure = caught;
                                break fail;
                            }
                        } catch (IllegalArgumentException caught) {
                            failure = caught;
                            throw failure;
                        }
                        try {
                            // 114 and 0 are passed through to showDialog unchanged. Their meaning
                            // is defined there.
                            showDialog(114, 0, title, description);
                        } catch (NullPointerException caught) {
                            runtimeFailure = caught;
                            break fail;
                        }
                        int next2 = sequenceCounter + 67;
                        stepCounter = next2 % 128;
                        switch (next2 % 2 == 0 ? 1 : 0) {
                            case 1:
                                return;
                            default:
                                {
                                    int parity = 2 % 2;
                                    return;
                                }
                        }
                    }
                    throw runtimeFailure;
                }
            default:
                {
                    // 121 selects which card-info dialog is shown when requests are restricted.
                    showCardInfoDialog(121);
                    int next = sequenceCounter + 106 - 1;
                    stepCounter = next % 128;
                    switch (next % 2 == 0 ? 1 : 0) {
                        case 0:
                            {
                                int parity = 2 % 2;
                                return;
                            }
                        default:
                            {
                                int parity = 3 % 2;
                                return;
                            }
                    }
                }
        }
    }

    /**
     * Reads the stored value for cardType and, for card types 1 and 2, compares it with decoded
     * strings before saving the default. Types 3 and 4 are saved directly; any other type saves
     * nothing and still counts as success.
     */
    private void checkDefaultCardStatus() {
        int ignored = 2 % 2;
        SettingsStore3 settings = new SettingsStore3();
        String value = settings.read(cardType);
        RuntimeException failure;
        // An empty or null stored value takes the default branch. That branch fills in a decoded
        // value and then falls through into case 0.
        outer: switch (StringUtils.isEmpty(value) ? 1 : 0) {
            default:
                {
                    // No stored value: fall back to a decoded default before the card type checks.
                    int next = stepCounter + 13;
                    sequenceCounter = next % 128;
                    if (next % 2 != 0) {}
                    // The offset depends on the app's targetSdkVersion, so changing the target SDK
                    // changes the decoded result.
                    int offset = getApplicationInfo().targetSdkVersion - 23 - 1;
                    int seq = sequenceCounter;
                    int mixed = (seq & 0x5f) + (seq | 0x5f);
                    stepCounter = mixed % 128;
                    String spacebar;
                    int end;
                    if (mixed % 2 == 0) {
                        spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                        end = 33;
                    } else {
                        spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                        end = 11;
                    }
                    int length;
                    try {
                        // substring(0, end) throws if the resource string is shorter than end (33
                        // or 11). That exception goes through the failure path to the throw at the
                        // end of the method.
                        length = spacebar.substring(0, end).length();
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break;
                    }
                    // -11 - ~x - 1 equals x - 11, and x = -(-length) = length. With end = 11 the
                    // key is 0.
                    char key = (char) (-11 - ~-(-length) - 1);
                    int seq2 = sequenceCounter;
                    int mixed2 = (seq2 & 0x51) + (seq2 | 0x51);
                    stepCounter = mixed2 % 128;
                    if (mixed2 % 2 == 0) {}
                    // The decoded default replaces the empty stored value, so the comparisons in
                    // case 0 never see null.
                    value = decodeString(offset, key, getApplicationInfo().targetSdkVersion + 1242).intern();
                    int seq3 = stepCounter;
                    int mixed3 = (seq3 ^ 0x47) + ((seq3 & 0x47) << 1);
                    sequenceCounter = mixed3 % 128;
                    switch (mixed3 % 2 != 0 ? 0 : 1) {
                        case 0:
                            try {
                                ((SingleCardDetailActivity) null).superHashCode();
                                break;
                            } catch (Throwable t) {
                                throw t;
                            }
                        default:
                            break;
                    }
                    int parity = 2 % 2;
                }
            case 0:
                {
                    // success starts true, so an unknown card type still leads to the success
                    // dialog.
                    boolean success = true;
                    RuntimeException runtimeFailure;
                    cardSwitch: switch (cardType) {
                        case 1:
                            {
                                int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
                                char key = (char) (getApplicationInfo().targetSdkVersion - 26);
                                Resources resources = getResources();
                                int seq = stepCounter;
                                int mixed = (seq & 0x67) + (seq | 0x67);
                                sequenceCounter = mixed % 128;
                                if (mixed % 2 != 0) {}
                                // The spacebar string must be at least 11 chars long, and the
                                // prefix must reach index 7.
                                String spacebarPrefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                                int seq2 = sequenceCounter;
                                int mixed2 = ((seq2 | 0x6f) << 1) - (seq2 ^ 0x6f);
                                stepCounter = mixed2 % 128;
                                if (mixed2 % 2 == 0) {}
                                int codePoint = spacebarPrefix.codePointAt(7);
                                // ((c | 0x495) << 1) - (c ^ 0x495) equals c + 1173.
                                String encoded = decodeString(offset, key, ((codePoint | 0x495) << 1) - (codePoint ^ 0x495));
                                int seq3 = stepCounter;
                                int mixed3 = ((seq3 | 0x5d) << 1) - (seq3 ^ 0x5d);
                                sequenceCounter = mixed3 % 128;
                                noMatch: {
                                    switch (mixed3 % 2 != 0 ? 1 : 0) {
                                        case 0:
                                            switch (value.equals(encoded.intern()) ? 1 : 0) {
                                                case 0:
                                                    break noMatch;
                                                default:
                                                    break;
                                            }
                                            break;
                                        default:
                                            {
                                                boolean equals = value.equals(encoded.intern());
                                                int matchFlag;
                                                try {
                                                    ((SingleCardDetailActivity) null).superHashCode();
                                                    matchFlag = equals ? 0 : 1;
                                                } catch (Throwable t) {
                                                    throw t;
                                                }
                                                switch (matchFlag) {
                                                    case 1:
                                                        break noMatch;
                                                    default:
                                                        break;
                                                }
                                                break;
                                            }
                                    }
                                    // The default is saved only when the stored value matches the
                                    // first decoded string. Otherwise control goes to the second
                                    // comparison below.
                                    success = settings.setDefaultCard(cardType);
                                    break;
                                }
                                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                                int seq4 = stepCounter;
                                int mixed4 = ((seq4 | 0x2b) << 1) - (seq4 ^ 0x2b);
                                sequenceCounter = mixed4 % 128;
                                int codePoint2;
                                switch (mixed4 % 2 != 0 ? 88 : 3) {
                                    case 88:
                                        // substring(1, 126) needs a string of at least 126 chars.
                                        // Shorter strings throw, unlike the 11-char branch.
                                        codePoint2 = spacebar.substring(1, 126).codePointAt(3);
                                        break;
                                    default:
                                        codePoint2 = spacebar.substring(0, 11).codePointAt(3);
                                        break;
                                }
                                // (c ^ ~0x5c) + ((c & ~0x5c) << 1) equals c - 93.
                                int offset2 = (codePoint2 ^ 0xffffffa3) + ((codePoint2 & ~0x5c) << 1);
                                String packageName = getPackageName();
                                int next;
                                int nextSeq;
                                try {
                                    next = stepCounter + 38 - 1;
                                    nextSeq = next % 128;
                                } catch (NumberFormatException caught) {
                                    failure = caught;
                                    break outer;
                                }
                                try {
                                    try {
                                        sequenceCounter = nextSeq;
                                    } catch (NumberFormatException caught) {
                                        failure = caught;
                                        break outer;
                                    }
                                } catch (NullPointerException caught) {
                                    runtimeFailure = caught;
                                    throw runtimeFailure;
                                }
                                try {
                                    int parity = next % 2;
                                } catch (NumberFormatException caught) {
                                    failure = caught;
                                    break outer;
                                }
                                // The package name must have at least 10 chars here.
                                char key2 = (char) (packageName.codePointAt(9) - 116);
                                int next2 = stepCounter + 86 - 1;
                                sequenceCounter = next2 % 128;
                                if (next2 % 2 != 0) {}
                                if (value.equals(decodeString(offset2, key2, getApplicationInfo().targetSdkVersion + 1244).intern())) {
                                    // On a match the task runs with 996 instead of the default
                                    // being saved. success stays true.
                                    new IndexedTask(996).execute();
                                }
                                break;
                            }
                        case 2:
                            {
                                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                                int seq = sequenceCounter;
                                int mixed = (seq ^ 0x19) + ((seq & 0x19) << 1);
                                stepCounter = mixed % 128;
                                if (mixed % 2 == 0) {}
                                // Code point 7 of the 11-char prefix feeds the offset.
                                int codePoint = spacebar.substring(0, 11).codePointAt(7);
                                int seq2 = stepCounter;
                                int mixed2 = (seq2 & 0x27) + (seq2 | 0x27);
                                sequenceCounter = mixed2 % 128;
                                int offset;
                                int delta;
                                int borderWidth;
                                switch (mixed2 % 2 != 0 ? 84 : 6) {
                                    case 84:
                                        offset = -93 / codePoint;
                                        delta = 63;
                                        borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                                        break;
                                    default:
                                        {
                                            int negated = -codePoint;
                                            // With negated = -c, this is c - 93, the same result
                                            // as in case 1.
                                            offset = (-negated & ~0x5c) + (-negated | 0xffffffa3);
                                            delta = -4;
                                            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                                            break;
                                        }
                                }
                                int next = stepCounter + 109;
                                sequenceCounter = next % 128;
                                char key;
                                Resources resources;
                                switch (next % 2 != 0 ? 62 : 42) {
                                    case 42:
                                        {
                                            int masked = borderWidth & ~3;
                                            key = (char) (((delta & masked) << 1) + (delta ^ masked));
                                            resources = getResources();
                                            break;
                                        }
                                    default:
                                        key = (char) (delta >> (borderWidth & 0x1a));
                                        resources = getResources();
                                        break;
                                }
                                int codePoint2 = resources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(4);
                                // (a & b) + (a | b) equals a + b, so the length is codePoint2 +
                                // 1173.
                                String decoded = decodeString(offset, key, (codePoint2 & 0x495) + (codePoint2 | 0x495)).intern();
                                int seq3 = sequenceCounter;
                                int mixed3 = (seq3 & 0x45) + (seq3 | 0x45);
                                stepCounter = mixed3 % 128;
                                matched: {
                                    switch (mixed3 % 2 == 0 ? 10 : 90) {
                                        case 10:
                                            {
                                                // A match with the first decoded string skips to
                                                // saving the default.
                                                boolean equals = value.equals(decoded);
                                                try {
                                                    int length = ((Object[]) null).length;
                                                } catch (Throwable t) {
                                                    throw t;
                                                }
                                                if (!equals) {
                                                    break;
                                                }
                                                break matched;
                                            }
                                        default:
                                            if (!value.equals(decoded)) {
                                                break;
                                            }
                                            break matched;
                                    }
                                    int seq4 = stepCounter;
                                    int mixed4 = (seq4 & 0x69) + (seq4 | 0x69);
                                    sequenceCounter = mixed4 % 128;
                                    if (mixed4 % 2 != 0) {}
                                    // -93 - ~(-(-c)) - 1 equals c - 93.
                                    int offset2 = -93 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(9)) - 1;
                                    char key2 = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                            - 4);
                                    int seq5 = stepCounter;
                                    int mixed5 = ((seq5 | 0x13) << 1) - (seq5 ^ 0x13);
                                    sequenceCounter = mixed5 % 128;
                                    if (mixed5 % 2 != 0) {}
                                    // 1266 - ~(-m) - 1 equals 1266 - m, where m is the border
                                    // width rounded down to a multiple of 4.
                                    switch (value.equals(decodeString(offset2, key2,
                                            1266
                                            - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3))
                                            - 1).intern()) ? 1 : 0) {
                                        case 1:
                                            break;
                                        default:
                                            {
                                                int offset3 = (getResources().getInteger(R.integer.viewfinder_border_width)
                                                        & ~3) - 1 - 1;
                                                int masked = getResources().getInteger(R.integer.viewfinder_border_width)
                                                        & ~3;
                                                // ((m | ~3) << 1) - (m ^ ~3) equals m - 4. The
                                                // length is 11 + 1262 - 1 = 1272.
                                                if (value.equals(decodeString(offset3,
                                                        (char) (((masked | 0xfffffffc) << 1) - (masked ^ 0xfffffffc)),
                                                        getResources().getString(R.string.secure_keyboard_spacebar)
                                                        .substring(0, 11).length() + 1262 - 1).intern())) {
                                                    // Neither decoded value matched, so the default is
                                                    // not saved and only this record runs.
                                                    new IndexedRecord(996).execute();
                                                }
                                                break cardSwitch;
                                            }
                                    }
                                }
                                // Reached only on a match; the result decides which dialog is
                                // shown.
                                success = settings.setDefaultCard(cardType);
                                int seq6;
                                try {
                                    seq6 = sequenceCounter;
                                } catch (UnsupportedOperationException caught) {
                                    failure = caught;
                                    break outer;
                                }
                                int next2 = seq6 + 13;
                                int nextSeq = next2 % 128;
                                try {
                                    stepCounter = nextSeq;
                                    int parity = next2 % 2;
                                } catch (RuntimeException caught) {
                                    runtimeFailure = caught;
                                    throw runtimeFailure;
                                }
                                int parity = 2 % 2;
                                break;
                            }
                        case 3:
                        case 4:
                            {
                                // Types 3 and 4 are saved without any comparison.
                                success = settings.setDefaultCard(cardType);
                                int next = sequenceCounter + 20 - 1;
                                stepCounter = next % 128;
                                switch (next % 2 == 0 ? 1 : 0) {
                                    case 0:
                                        {
                                            int parity = 2 % 2;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    switch (success ? 0 : 1) {
                        case 0:
                            {
                                int seq = sequenceCounter;
                                int mixed = (seq & 0x11) + (seq | 0x11);
                                stepCounter = mixed % 128;
                                if (mixed % 2 == 0) {}
                                // Widgets are notified before the success dialog, so they reflect
                                // the new default even if the dialog is dismissed.
                                WidgetBroadcaster.notifyChange(WidgetBroadcaster.DEFAULT_CARD);
                                showDialog(115, 1,
                                        getString(R.string.str_application_view_dialog_info_set_default_card_success_title),
                                        getString(R.string.str_application_view_dialog_info_set_default_point_card_success_content));
                                return;
                            }
                        default:
                            {
                                String title;
                                try {
                                    title = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
                                } catch (NullPointerException caught) {
                                    runtimeFailure = caught;
                                    break;
                                }
                                try {
                                    // A failed save shows an error dialog with code 125 and kind
                                    // 2.
                                    showDialog(125, 2, title, getString(R.string.str_dialog_ec_513_default));
                                    return;
                                } catch (IndexOutOfBoundsException caught) {
                                    failure = caught;
                                    break outer;
                                } catch (NumberFormatException caught) {
                                    runtimeFailure = caught;
                                    break;
                                }
                            }
                    }
                    throw runtimeFailure;
                }
        }
        // Only reached through break outer with a captured failure. Every normal path returns
        // earlier.
        throw failure;
    }
}
