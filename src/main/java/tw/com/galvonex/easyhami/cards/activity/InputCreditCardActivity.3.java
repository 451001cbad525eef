package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.View;

import butterknife.BindView;

import io.card.payment.CreditCard;

import core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CreditCardClickListener;
import app.core.DialogManager;
import app.core.EditTextListenerBinder;
import app.core.HceHelper;
import core.HttpClient;
import app.core.ToolbarUtils;
import app.core.YearRange;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CreditCardCvvInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardExpiryInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView;

/**
 * Screen for entering a credit card's number, expiry and CVV. It can be pre-filled from a
 * CreditCard passed in the launching intent.
 */
public class InputCreditCardActivity extends BaseActivity2 {
    private HttpClient cardController;

    private EditTextListenerBinder cardPresenter;

    private ToolbarUtils cardDataStore;

    private DialogManager dialogManager;

    private Context context;

    @BindView
    AppToolbar toolbar;

    @BindView
    CreditCardNoInputItemView inputCNo;
    @BindView
    CreditCardExpiryInputItemView inputCExpiry;
    @BindView
    CreditCardCvvInputItemView inputCCvv;

    private String currentToken;
    private CreditCard creditCard;

    private YearRange cardData;


    /**
     * cycleIndex and callState are static, so every instance of this activity shares them. Each
     * update takes a non-negative sum modulo 128, so both stay in 0..127. Their parity only picks
     * between branches.
     */
    private static int cycleIndex = 0;

    private static int callState = 1;
    private static long decodeKey = -3219150946810146660L;

    // Builds the card data from the CreditCard extra of the launching intent; empty data when none was passed.
    private void readCardFromIntent() {
        int i = 2 % 2;
        int i1 = cycleIndex;
        int i2 = (i1 & 0x53) + (i1 | 0x53);
        // The sum (i1 & 0x53) + (i1 | 0x53) equals i1 + 0x53. For example, i1 = 0 gives 83, and 83
        // % 128 = 83.
        callState = i2 % 128;
        if (i2 % 2 == 0) {}
        Intent intent = getIntent();
        Resources resources = getResources();
        int i3 = callState + 123;
        cycleIndex = i3 % 128;
        if (i3 % 2 != 0) {}
        // substring(0, 11) throws IndexOutOfBoundsException if the secure_keyboard_spacebar
        // resource is shorter than 11 characters. The same holds at every later use of this
        // resource.
        String s = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int i4 = callState + 44 - 1;
        cycleIndex = i4 % 128;
        RuntimeException e;
        failed: {
            int i5;
            ApplicationInfo applicationInfo;
            // Both branches set i5 and applicationInfo. Only the first branch derives i5 from code
            // point 2 of the prefix.
            switch (i4 % 2 != 0 ? 0 : 1) {
                case 1:
                    {
                        int codePointAt = s.codePointAt(2);
                        i5 = (codePointAt ^ 0xffffffa9) + ((codePointAt & ~0x56) << 1);
                        applicationInfo = getApplicationInfo();
                        break;
                    }
                default:
                    try {
                        i5 = -87 / s.codePointAt(2);
                    } catch (UnsupportedOperationException e1) {
                        e = e1;
                        break failed;
                    }
                    try {
                        try {
                            applicationInfo = getApplicationInfo();
                            break;
                        } catch (UnsupportedOperationException e1) {
                            e = e1;
                            break failed;
                        }
                    } catch (NullPointerException e1) {
                        e = e1;
                        break failed;
                    }
            }
            // The lookup key for the intent extra is built from the target SDK version, the
            // package name length and the resource prefix. Changing any of these changes the key
            // that is read.
            int targetSdkVersion = applicationInfo.targetSdkVersion;
            char c = (char) (((0xd7dd & targetSdkVersion) << 1) + (0xd7dd ^ targetSdkVersion));
            int length = getPackageName().length();
            int i6 = callState + 115;
            cycleIndex = i6 % 128;
            Parcelable parcelableExtra;
            // Both branches read the parcelable extra under a decoded, interned key. They differ
            // only in the length argument passed to decodeString.
            switch (i6 % 2 != 0 ? 0 : 1) {
                case 1:
                    {
                        length -= 12;
                        int i7 = length - 1;
                        String s1;
                        try {
                            s1 = decodeString(i5, c, i7);
                        } catch (IndexOutOfBoundsException e1) {
                            e = e1;
                            break failed;
                        }
                        String s2;
                        try {
                            s2 = s1.intern();
                        } catch (NullPointerException e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            parcelableExtra = intent.getParcelableExtra(s2);
                            break;
                        } catch (UnsupportedOperationException e1) {
                            e = e1;
                            break failed;
                        }
                    }
                default:
                    parcelableExtra = intent.getParcelableExtra(decodeString(i5, c, length % 53).intern());
                    break;
            }
            // callState + 102 - 1 is callState + 101, so its parity is the opposite of
            // callState's.
            int i7 = callState + 102 - 1;
            cycleIndex = i7 % 128;
            YearRange yearRange;
            dataReady: {
                cardPresent: {
                    switch (i7 % 2 != 0 ? 99 : 63) {
                        case 99:
                            {
                                RuntimeException e1;
                                castFailed: {
                                    CreditCard card;
                                    try {
                                        // The cast throws ClassCastException if the extra under
                                        // this key is not a CreditCard. A missing extra arrives as
                                        // null and passes the cast.
                                        card = (CreditCard) parcelableExtra;
                                    } catch (NullPointerException e2) {
                                        e1 = e2;
                                        break castFailed;
                                    }
                                    try {
                                        try {
                                            creditCard = card;
                                        } catch (NullPointerException e2) {
                                            e1 = e2;
                                            break castFailed;
                                        }
                                    } catch (RuntimeException e2) {
                                        e1 = e2;
                                        break castFailed;
                                    }
                                    CreditCard storedCard;
                                    try {
                                        try {
                                            try {
                                                storedCard = creditCard;
                                            } catch (NullPointerException e2) {
                                                e1 = e2;
                                                break castFailed;
                                            }
                                        } catch (RuntimeException e2) {
                                            e1 = e2;
                                            break castFailed;
                                        }
                                    } catch (ClassCastException e2) {
                                        e1 = e2;
                                        break castFailed;
                                    }
                                    try {
                                        int length1 = ((Object[]) null).length;
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                    // A null card falls through to an all-null YearRange, so the
                                    // input views are filled empty rather than failing.
                                    if (storedCard == null) {
                                        break;
                                    }
                                    break cardPresent;
                                }
                                throw e1;
                            }
                        default:
                            // This branch also stores the extra in creditCard. setupToolbar later
                            // uses that field to choose the title.
                            creditCard = (CreditCard) parcelableExtra;
                            if (creditCard == null) {
                                break;
                            }
                            break cardPresent;
                    }
                    // No card was passed, so every field of the card data is null.
                    yearRange = new YearRange(null, null, null, null);
                    break dataReady;
                }
                // The card number, expiry month, expiry year and CVV are copied from the scanned
                // card in the order the YearRange constructor takes them.
                yearRange = new YearRange(creditCard.cardNumber, creditCard.expiryMonth, creditCard.expiryYear, creditCard.cvv);
                int i8 = callState + 39;
                cycleIndex = i8 % 128;
                switch (i8 % 2 != 0 ? 76 : 60) {
                    case 76:
                        break;
                    default:
                        {
                            int i9 = 2 % 2;
                            break;
                        }
                }
            }
            // cardData is null until this point. fillInputViews hands it unchanged to all three
            // input views.
            cardData = yearRange;
            int i8 = callState + 38 - 1;
            cycleIndex = i8 % 128;
            switch (i8 % 2 != 0 ? 0 : 1) {
                case 1:
                    return;
                default:
                    try {
                        int i9 = 5 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
            }
        }
        // Reached only when one of the guarded steps above threw. The captured exception is
        // rethrown unchanged.
        throw e;
    }

    // Sets the toolbar title and writes a log entry, depending on whether a scanned card was passed in.
    private void setupToolbar() {
        // Chooses one of two titles and log messages depending on whether readCardFromIntent
        // stored a card. The navigation icon and back handling are set in both cases.
        try {
            int i = 2 % 2;
            int i1 = cycleIndex + 66 - 1;
            callState = i1 % 128;
            titled: {
                noCard: {
                    Exception e;
                    failed: {
                        // Both branches only test creditCard for null. When it is null, they jump
                        // to the noCard block.
                        switch (i1 % 2 == 0 ? 81 : 85) {
                            case 85:
                                {
                                    int i2;
                                    try {
                                        i2 = creditCard != null ? 33 : 31;
                                    } catch (NullPointerException e1) {
                                        e = e1;
                                        break failed;
                                    }
                                    switch (i2) {
                                        case 31:
                                            break noCard;
                                        default:
                                            break;
                                    }
                                    break;
                                }
                            default:
                                {
                                    CreditCard card = creditCard;
                                    int i2;
                                    try {
                                        ((InputCreditCardActivity) null).superHashCode();
                                        i2 = card != null ? 1 : 0;
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                    switch (i2) {
                                        case 0:
                                            break noCard;
                                        default:
                                            break;
                                    }
                                    break;
                                }
                        }
                        // From here on, a card is present.
                        int i2 = callState;
                        int i3 = (i2 & 0x15) + (i2 | 0x15);
                        cycleIndex = i3 % 128;
                        if (i3 % 2 != 0) {}
                        AppToolbar toolbar = this.toolbar;
                        // The title string is derived from the target SDK version and the package
                        // name length. Both must match what decodeString expects for the title to
                        // read correctly.
                        int i4 = getApplicationInfo().targetSdkVersion - 21 - 1;
                        int length = getPackageName().length();
                        int length1 = getPackageName().length();
                        String s = decodeString(i4, (char) ((length ^ 0xffffffed) + ((length & ~0x12) << 1)),
                                (length1 & 0x47) + (length1 | 0x47));
                        String s1;
                        try {
                            s1 = s.intern();
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            toolbar.setTitle(s1);
                        } catch (UnsupportedOperationException e1) {
                            e = e1;
                            break failed;
                        }
                        Exception e1;
                        logFailed: {
                            Resources resources;
                            try {
                                resources = getResources();
                            } catch (RuntimeException e2) {
                                e1 = e2;
                                break logFailed;
                            }
                            String string;
                            try {
                                try {
                                    string = resources.getString(R.string.secure_keyboard_spacebar);
                                } catch (RuntimeException e2) {
                                    e1 = e2;
                                    break logFailed;
                                }
                            } catch (ArrayStoreException e2) {
                                e = e2;
                                break failed;
                            }
                            String s2;
                            try {
                                try {
                                    s2 = string.substring(0, 11);
                                } catch (RuntimeException e2) {
                                    e1 = e2;
                                    break logFailed;
                                }
                            } catch (IndexOutOfBoundsException e2) {
                                e1 = e2;
                                break logFailed;
                            }
                            int i5;
                            try {
                                try {
                                    try {
                                        int codePointAt = s2.codePointAt(4);
                                        i5 = ((codePointAt | 0xffffffa5) << 1) - (codePointAt ^ 0xffffffa5);
                                    } catch (RuntimeException e2) {
                                        e1 = e2;
                                        break logFailed;
                                    }
                                } catch (IndexOutOfBoundsException e2) {
                                    e1 = e2;
                                    break logFailed;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break logFailed;
                            }
                            String packageName;
                            try {
                                try {
                                    try {
                                        try {
                                            packageName = getPackageName();
                                        } catch (RuntimeException e2) {
                                            e1 = e2;
                                            break logFailed;
                                        }
                                    } catch (IndexOutOfBoundsException e2) {
                                        e1 = e2;
                                        break logFailed;
                                    }
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break logFailed;
                                }
                            } catch (NumberFormatException e2) {
                                e = e2;
                                break failed;
                            }
                            int i6 = callState + 27;
                            cycleIndex = i6 % 128;
                            if (i6 % 2 != 0) {}
                            char c = (char) (packageName.length() - 19);
                            int i7 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(10);
                            String s3 = decodeString(i5, c, (-i7 & ~0) + (-i7 | 0xffffffff)).intern();
                            int i8 = cycleIndex;
                            int i9 = (i8 ^ 0x7b) + ((i8 & 0x7b) << 1);
                            callState = i9 % 128;
                            if (i9 % 2 == 0) {}
                            // currentToken is overwritten on every call. It is appended to the
                            // debug log message below.
                            currentToken = s3;
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            int i10 = -getApplicationInfo().targetSdkVersion;
                            // Clearing the two low bits rounds viewfinder_border_width down to a
                            // multiple of 4. For example, 7 becomes 4.
                            int i11 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            String s4 = decodeString((targetSdkVersion & ~2) + (targetSdkVersion | 0xfffffffd),
                                    (char) (((-i10 | 0xffffffe6) << 1) - (-i10 ^ 0xffffffe6)),
                                    (i11 ^ 0x12) + ((i11 & 0x12) << 1)).intern();
                            int codePointAt = getPackageName().codePointAt(7);
                            int length2 = getPackageName().length();
                            int length3 = getPackageName().length();
                            String s5 = decodeString(((codePointAt | 0xffffffa9) << 1) - (codePointAt ^ 0xffffffa9),
                                    (char) ((0x9b09 & length2) + (length2 | 0x9b09)),
                                    ((length3 | 0x4f) << 1) - (length3 ^ 0x4f)).intern();
                            StringBuilder builder = new StringBuilder();
                            int i12 = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 21;
                            char c1 = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(9) + 14650);
                            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            int i13 = cycleIndex;
                            int i14 = (i13 & 0x59) + (i13 | 0x59);
                            callState = i14 % 128;
                            // Both branches log the same tag, message prefix and token. They
                            // differ only in how the prefix length argument is computed.
                            switch (i14 % 2 == 0 ? 21 : 77) {
                                case 21:
                                    HceHelper.logDebug(s4, s5,
                                            builder.append(decodeString(i12, c1, (integer & 0x74 | integer ^ 0x74) - 6).intern())
                                            .append(currentToken).toString());
                                    break;
                                default:
                                    HceHelper.logDebug(s4, s5,
                                            builder.append(decodeString(i12, c1, (integer & ~3) + 106).intern()).append(currentToken)
                                            .toString());
                                    break;
                            }
                            break titled;
                        }
                        throw e1;
                    }
                    throw e;
                }
                // No card was passed, so the toolbar gets the alternative title and currentToken
                // gets the alternative value.
                AppToolbar toolbar = this.toolbar;
                int i2 = -getPackageName().length();
                int i3 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                toolbar.setTitle(decodeString(((-i2 | 0xfffffff5) << 1) - (-i2 ^ 0xfffffff5),
                        (char) (((i3 | 0xfffffffc) << 1) - (i3 ^ 0xfffffffc)),
                        131 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern());
                int i4 = getPackageName().length() - 13;
                int length = getPackageName().length();
                int i5 = cycleIndex;
                int i6 = (i5 & 0x4d) + (i5 | 0x4d);
                callState = i6 % 128;
                int i7;
                int integer;
                // Either branch sets currentToken, i7 and integer. Later arguments to decodeString
                // depend on which branch ran.
                switch (i6 % 2 == 0 ? 78 : 81) {
                    case 81:
                        currentToken = decodeString(i4, (char) (-19 - ~length - 1),
                                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1).intern();
                        i7 = 19;
                        integer = getResources().getInteger(R.integer.viewfinder_border_width);
                        break;
                    default:
                        {
                            char c = (char) (-19 - length);
                            int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
                            currentToken = decodeString(i4, c, (integer1 ^ 0x63 | integer1 & 0x63) % 61).intern();
                            i7 = 74;
                            integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            break;
                        }
                }
                int i8 = callState;
                int i9 = ((i8 | 0x65) << 1) - (i8 ^ 0x65);
                cycleIndex = i9 % 128;
                int i10;
                char c;
                String string;
                switch (i9 % 2 != 0 ? 54 : 40) {
                    case 40:
                        {
                            int i11 = integer & ~3;
                            i10 = (i7 ^ i11) + ((i7 & i11) << 1);
                            c = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(4) - 95);
                            string = getResources().getString(R.string.secure_keyboard_spacebar);
                            break;
                        }
                    default:
                        i10 = i7 % (integer & 0x11);
                        c = (char) (63 >>> getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 80)
                                .codePointAt(4));
                        string = getResources().getString(R.string.secure_keyboard_spacebar);
                        break;
                }
                int codePointAt = string.substring(0, 11).codePointAt(2);
                String s = decodeString(i10, c, ((codePointAt | 0xffffffb7) << 1) - (codePointAt ^ 0xffffffb7)).intern();
                int i11 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5)
                        - 82 - 1;
                int i12 = -getPackageName().length();
                String s1 = decodeString(i11, (char) ((-i12 ^ 0x9b09) + ((-i12 & 0x9b09) << 1)),
                        getApplicationInfo().targetSdkVersion + 72).intern();
                StringBuilder builder = new StringBuilder();
                int i13 = cycleIndex;
                int i14 = ((i13 | 0xf) << 1) - (i13 ^ 0xf);
                callState = i14 % 128;
                int i15;
                char c1;
                int i16;
                switch (i14 % 2 == 0 ? 0 : 1) {
                    case 0:
                        {
                            int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
                            i15 = 49 << (integer1 ^ 0x6f | integer1 & 0x6f);
                            c1 = (char) (6440 % getPackageName().length());
                            i16 = getPackageName().length() << 112;
                            break;
                        }
                    default:
                        {
                            int i17 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            i15 = (i17 & 0x13) + (i17 | 0x13);
                            int i18 = -getPackageName().length();
                            c1 = (char) ((-i18 ^ 0x24a6) + ((-i18 & 0x24a6) << 1));
                            i16 = getPackageName().length() + 125 - 1;
                            break;
                        }
                }
                int i17 = callState;
                int i18 = ((i17 | 0xd) << 1) - (i17 ^ 0xd);
                cycleIndex = i18 % 128;
                // Both branches write the same debug entry. The prefix is decoded, then
                // currentToken is appended.
                switch (i18 % 2 != 0 ? 1 : 0) {
                    case 0:
                        HceHelper.logDebug(s, s1, builder.append(decodeString(i15, c1, i16).intern()).append(currentToken).toString());
                        break;
                    default:
                        HceHelper.logDebug(s, s1, builder.append(decodeString(i15, c1, i16).intern()).append(currentToken).toString());
                        try {
                            int i19 = 39 / 0;
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                }
                int i19 = 2 % 2;
            }
            // Runs for both the card and no-card paths. cardDataStore must already be set, or this
            // line throws NullPointerException.
            this.toolbar.setNavigationIcon(cardDataStore.getBackArrowWhite());
            // Back navigation is handled by CreditCardClickListener, which receives this activity.
            this.toolbar.setNavigationOnClickListener(new CreditCardClickListener(this));
        } catch (Throwable undeclared) {
            // Passes any throwable, including checked ones, to the caller without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A click asks the user to confirm cancelling. The view argument is not read, and the counters
     * advance around the dialog call.
     */
    private void handleViewClick(View view) {
        int i = 2 % 2;
        int i1;
        IndexOutOfBoundsException e;
        try {
            i1 = cycleIndex;
        } catch (IndexOutOfBoundsException e1) {
            e = e1;
            throw e;
        }
        int i2 = (i1 & 0x27) + (i1 | 0x27);
        int i3 = i2 % 128;
        RuntimeException e1;
        try {
            callState = i3;
        } catch (ArrayStoreException e2) {
            e1 = e2;
            throw e1;
        }
        switch (i2 % 2 == 0 ? 5 : 8) {
            case 8:
                // Both branches open the same cancel confirmation dialog.
                showCancelConfirmDialog();
                break;
            default:
                showCancelConfirmDialog();
                try {
                    int i4 = 0 / 0;
                    break;
                } catch (Throwable e2) {
                    throw e2;
                }
        }
        int i4;
        int i5;
        try {
            int i6 = cycleIndex;
            i4 = (i6 ^ 0x1d) + ((i6 & 0x1d) << 1);
            i5 = i4 % 128;
        } catch (IllegalArgumentException e2) {
            e1 = e2;
            throw e1;
        }
        try {
            try {
                callState = i5;
                int i6 = i4 % 2;
                return;
            } catch (IllegalArgumentException e2) {
                e1 = e2;
            }
        } catch (IndexOutOfBoundsException e2) {
            e = e2;
            throw e;
        }
        throw e1;
    }

    /**
     * Pushes cardData into the number, expiry and CVV views, in that order. Each view receives the
     * same YearRange instance, which holds all-null fields when no card was passed.
     */
    private void fillInputViews() {
        try {
            int i = 2 % 2;
            int i1 = callState + 42 - 1;
            cycleIndex = i1 % 128;
            Exception e;
            failed: {
                // Both branches give cardData to the card number view. Only the default branch
                // guards each step.
                switch (i1 % 2 != 0 ? 17 : 46) {
                    case 17:
                        this.inputCNo.setData(cardData);
                        try {
                            int length = ((Object[]) null).length;
                            break;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    default:
                        {
                            CreditCardNoInputItemView inputCNo;
                            try {
                                inputCNo = this.inputCNo;
                            } catch (NumberFormatException e1) {
                                e = e1;
                                break failed;
                            }
                            YearRange numberData;
                            try {
                                try {
                                    numberData = cardData;
                                } catch (NumberFormatException e1) {
                                    e = e1;
                                    break failed;
                                }
                            } catch (IllegalStateException e1) {
                                e = e1;
                                break failed;
                            }
                            try {
                                try {
                                    try {
                                        inputCNo.setData(numberData);
                                        break;
                                    } catch (NumberFormatException e1) {
                                        e = e1;
                                        break failed;
                                    }
                                } catch (IllegalStateException e1) {
                                    e = e1;
                                    break failed;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                        }
                }
                int i2 = callState + 25;
                cycleIndex = i2 % 128;
                if (i2 % 2 != 0) {}
                CreditCardExpiryInputItemView inputCExpiry;
                Exception e1;
                try {
                    inputCExpiry = this.inputCExpiry;
                } catch (ClassCastException e2) {
                    e1 = e2;
                    throw e1;
                }
                YearRange expiryData;
                try {
                    expiryData = cardData;
                } catch (RuntimeException e2) {
                    e = e2;
                    break failed;
                }
                try {
                    // The expiry view is filled after the number view, from the same cardData.
                    inputCExpiry.setData(expiryData);
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i3 = callState;
                int i4 = (i3 & 0x51) + (i3 | 0x51);
                cycleIndex = i4 % 128;
                if (i4 % 2 != 0) {}
                CreditCardCvvInputItemView inputCCvv;
                try {
                    inputCCvv = this.inputCCvv;
                } catch (IllegalStateException e2) {
                    e = e2;
                    break failed;
                }
                YearRange cvvData;
                try {
                    try {
                        cvvData = cardData;
                    } catch (IllegalStateException e2) {
                        e = e2;
                        break failed;
                    }
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                    throw e1;
                }
                try {
                    try {
                        // The CVV view is filled last. After this, all three views show the same
                        // card data.
                        inputCCvv.setData(cvvData);
                    } catch (IllegalStateException e2) {
                        e = e2;
                        break failed;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i5 = cycleIndex + 75;
                callState = i5 % 128;
                switch (i5 % 2 == 0 ? 30 : 27) {
                    case 30:
                        try {
                            ((InputCreditCardActivity) null).superHashCode();
                            return;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    default:
                        return;
                }
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
