/*
 * Runs the screen where a card number, expiry date and CVV are typed in, optionally prefilled from
 * a card.io CreditCard passed in the launch intent, and carries the entry through checking,
 * sending and the result dialogs. onCreate reads the card into a YearRange, checks the overlay
 * permission, sets the toolbar, fills the three input views and registers with the Dispatcher2
 * bus, whose @Subscribe handlers then receive dialog answers, wallet requests and send results.
 * Saving disables the button and starts CreditCardResultTask; submitCard checks the fields and
 * attaches a CardActionPresenter, and a code-5 WalletRequest2 carrying a session leads to
 * sendRequest. goToNextActivity, openAllTermsActivity and openCoBrandedSelection each unregister
 * through validateAndProceed before starting the next screen.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import butterknife.BindView;
import io.card.payment.CreditCard;
import app.core.AppToolbar;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.BaseActivity2;
import app.core.EditTextListenerBinder;
import app.core.HttpClient;
import app.core.ToolbarUtils;
import app.core.YearRange;
import tw.com.galvonex.easyhami.cards.view.CreditCardCvvInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardExpiryInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import butterknife.ButterKnife;
import app.core.ApiError;
import app.core.Dispatcher2;
import app.core.SessionManager2;
import tw.com.galvonex.easyhami.R;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.View;
import app.core.CreditCardClickListener;
import app.core.HceHelper;
import java.util.HashMap;
import app.core.IntState;
import app.core.ItemRecord2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaggedItem;
import android.os.SystemClock;
import tw.com.norvato.lib.token.wallet.card.model.CardPresenter;
import app.core.Command;
import app.core.CreditCardCardTask;
import app.core.CreditCardUpdateTask;
import app.core.Dispatcher5;
import app.core.WalletRequest2;
import app.core.CrashLogger;
import app.core.AppUtils2;
import app.core.CreditCardBooleanTask;
import app.core.CreditCardConfirmTask;
import app.core.CreditCardInputTask;
import app.core.CreditCardRefreshTask;
import app.core.CreditCardResultTask;
import app.core.CreditCardStringTask;
import app.core.CreditCardSubmitTask;
import app.core.ResourceMap;
import app.core.ResourceEntry;

public class InputCreditCardActivity extends BaseActivity2 {

    // Counters that are stepped on every pass and pick between equivalent branches.
    // Opaque counters; their parity selects between equivalent branches or deliberate null traps.
    // Rolling counters; their parity picks between the branches below
    /**
     * keyOffset and xorKey are static, so every instance of this activity shares them. Each
     * update takes a non-negative sum modulo 128, so both stay in 0..127. Their parity only picks
     * between branches.
     */
    private static int keyOffset = 0;

    /**
     * Starts at 1 while keyOffset starts at 0; with keyOffset still 0, the update in createIntent
     * leaves xorKey at 0 + 119 = 119.
     */
    private static int xorKey = 1;

    /**
     * Multiplier shared by every decodeString call; i * decodeSeed is a long, so the XOR in
     * decodeString is done in long arithmetic before the char cast cuts it.
     */
    private static long decodeSeed = -3219150946810146660L;

    /**
     * Read by decodeString, which takes length entries from index offset on; no method here writes
     * to it.
     */
    private static char[] decodeTable = {};
    /**
     * The three input views, the button and the toolbar stay null until ButterKnife.bind in
     * onCreate, so checkOverlayPermission, initLayout, setupToolbar and fillInputViews may only
     * run after that bind.
     */
    @BindView(R.id.inputCCvv)
    CreditCardCvvInputItemView inputCCvv;
    @BindView(R.id.inputCExpiry)
    CreditCardExpiryInputItemView inputCExpiry;
    @BindView(R.id.inputCNo)
    CreditCardNoInputItemView inputCNo;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    /**
     * Set by submitCard and by the ItemRecord2 handler when they attach a CardActionPresenter(5)
     * to the session; the WalletRequest2 handler calls dispatchRequest on it without a null check,
     * so one of them must have run before a code-5 request arrives.
     */
    private CardActionPresenter addCardTracker;
    /**
     * Created at most once, by initLayout, around the three input views; it stays null until then,
     * which is why onPause, onViewClicked and isCardInfoValid test it first.
     */
    private EditTextListenerBinder cardPresenter;

    /**
     * The Dispatcher2 singleton, kept so refreshCardState unregisters through the same instance
     * that initCardController registered with; null until onCreate reaches initCardController.
     */
    private Dispatcher2 cardController;
    /**
     * The card from the launch intent, or null when the screen was opened through createIntent;
     * setupToolbar picks its title, token and log line by whether this is null.
     */
    private CreditCard creditCard;
    /**
     * Card data shown in the three views and sent by sendRequest; every normal return of
     * readCardFromIntent sets it, with all four parts null when no card came in, and the
     * ResourceMap handler resets it after each result.
     */
    private YearRange cardData;
    /**
     * The activity itself, used as the Context when building intents to the next screens.
     */
    private Context context;
    /**
     * Source of the white back-arrow icon that setupToolbar puts on the toolbar.
     */
    private ToolbarUtils cardDataStore;
    /**
     * The DialogManager behind this screen's dialogs: dismissed by resetForm, released in
     * onDestroy, and called directly by validateField, setFieldValue, sendCardInfo and
     * submitInput.
     */
    private DialogManager cardFormatter;
    /**
     * Does not touch the button: when true, a WalletRequest2 with a session runs
     * CreditCardUpdateTask and leaves the screen instead of starting CreditCardCardTask. The
     * ItemRecord2 handler sets it true on code 106 step 1 and submitCard sets it false.
     */
    private boolean saveEnabled;
    /**
     * While true, onResume stays on the screen and ResourceEntry failure dialogs are dropped.
     * submitCard sets it, the TaggedItem and IntState handlers and resetForm clear it, and the
     * ItemRecord2 handler sets it from counter parity.
     */
    private boolean isBusy;
    /**
     * elapsedRealtime of the latest sendRequest, which the ResourceMap handler gives to
     * CrashLogger.formatElapsed; it is 0 until the first send.
     */
    private long lastActionTime;
    /**
     * Passed as the token argument of every card.send and appended to the toolbar debug log; the
     * constructor gives it a first value and setupToolbar replaces it on both of its paths.
     */
    private String currentToken;

    /**
     * Only plain fields are set here, as the intent, resources and views are not ready until
     * onCreate.
     */
    public InputCreditCardActivity() {
        this.context = this;
        this.cardDataStore = new ToolbarUtils();
        this.cardFormatter = new DialogManager();
        this.saveEnabled = false;
        this.isBusy = false;
        this.lastActionTime = 0L;
        this.currentToken = decodeString(6, '\0', 0).intern();
    }

    /**
     * Builds an intent with no card extra, so readCardFromIntent finds null there and all three
     * inputs start with empty card data.
     */
    public static Intent createIntent(Context context) {
        int parity = 2 % 2;
        Intent intent = new Intent(context, InputCreditCardActivity.class);
        int i = keyOffset;
        int next = ((i | 119) << 1) - (i ^ 119);
        xorKey = next % 128;
        return intent;
    }

    /**
     * Stores the scanned card as a Parcelable extra under a name built by decodeString;
     * readCardFromIntent reads a Parcelable extra with getParcelableExtra and casts it to
     * CreditCard.
     */
    public static Intent createIntentWithCard(Context context, CreditCard creditCard) {
        int parity = 2 % 2;
        Intent intent = new Intent(context, InputCreditCardActivity.class);
        // xorKey + 59; with xorKey at 1 this is 60, so keyOffset becomes 60 and the empty even/odd
        // test has no effect.
        int next = xorKey + 59;
        keyOffset = next % 128;
        if (next % 2 != 0) {
        }
        intent.putExtra(decodeString(8, '\ud7f7', 6).intern(), creditCard);
        int i = keyOffset;
        int next2 = (i ^ 105) + ((i & 105) << 1);
        xorKey = next2 % 128;
        // Obfuscation trap: throws ArithmeticException on an even counter value
        if (next2 % 2 == 0) {
            int trap = 58 / 0;
        }
        int i2 = xorKey;
        int next3 = ((i2 | 113) << 1) - (i2 ^ 113);
        keyOffset = next3 % 128;
        // Obfuscation trap: dereferences null on an odd counter value
        if (next3 % 2 != 0) {
            ((InputCreditCardActivity) null).superHashCode();
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        decodeString(getApplicationInfo().targetSdkVersion - 18,
                (char) (55941 + getApplicationInfo().targetSdkVersion),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10).intern();
        new ApiError.ErrorDetail(
                decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) - 72,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        getApplicationInfo().targetSdkVersion - 4).intern(),
                decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 55963),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10).intern());

        // setContentView must come before ButterKnife.bind, which looks up the five @BindView
        // fields in this layout; every later step of onCreate uses those views.
        setContentView(R.layout.activity_cards_input_credit_card_v2);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps the window, including the typed card number and CVV, out of
        // screenshots, screen recordings and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        // Order matters: cardData must exist before fillInputViews passes it on, the views must be
        // bound before checkOverlayPermission may call initLayout, and registering on the bus
        // comes last, once the screen can answer events.
        readCardFromIntent();
        checkOverlayPermission();

        setupToolbar();
        fillInputViews();
        initCardController();

    }

    /**
     * The screen is left at once when SessionManager2 reports no active session and no submit is
     * under way; with a session or while isBusy is true it stays.
     */
    @Override
    public void onResume() {
        super.onResume();
        String message = decodeString(getPackageName().length() + 4,
                (char) (getApplicationInfo().targetSdkVersion - 26),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 18).intern();
        String detail = decodeString(getPackageName().codePointAt(9) - 108,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xf373),
                getApplicationInfo().targetSdkVersion + 19).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(message, detail);

        if (SessionManager2.isActive()) {
        } else if (this.isBusy) {
        } else {
            String source = decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 26,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) + 0xdaca),
                    getApplicationInfo().targetSdkVersion + 27).intern();
            new ApiError(errorDetail, 602, source);
            // goToNextActivity declares ClassNotFoundException from Class.forName; sneakyThrow
            // rethrows it unchanged without onResume having to declare it.
            try { goToNextActivity(); } catch (ClassNotFoundException e) { throw sneakyThrow(e); }
        }
    }

    /**
     * The binder's stopLockTaskMode runs before the base class pauses, but only when initLayout
     * has already created the binder.
     */
    @Override
    public void onPause() {
        if (cardPresenter != null) {
            cardPresenter.stopLockTaskMode();
        }
        super.onPause();
    }

    /**
     * releaseResources runs before the base onDestroy, so the activity leaves the bus and frees
     * cardFormatter while it is still fully set up.
     */
    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * Never calls super.onBackPressed, so back never closes the screen by itself. When
     * isCardInfoValid returns true the press is consumed with nothing else done; otherwise the
     * cancel-confirm dialog opens, and leaving goes through its answer.
     */
    @Override
    public void onBackPressed() {


        if (this.isCardInfoValid()) {


        } else {
            this.showCancelConfirmDialog();
            return;
        }

    }

    /**
     * Returns true only on API 23 or later with the overlay permission granted, after initLayout
     * has run. Without the permission a dialog with code 2 opens and false is returned; 2 is the
     * state the IntState handler tests before calling initLayout. Below API 23 it returns false
     * and does not call initLayout.
     */
    public boolean checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {


                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                    // 請求悬浮窗权限
                    String dialogTitle = getString(R.string.str_entry_activity_landing_dialog_info_permission_need_title);
                    String string = getString(R.string.str_cards_dialog_info_need_screen_overlay_permission_desc);
                    this.showFieldError(2, 0, dialogTitle, string);
                    return false;
                } else {
                    initLayout();
                }


                return true;
        }

        return false;
    }


    // Builds the card data from the CreditCard extra of the launching intent; empty data when none was passed.
    private void readCardFromIntent() {
        int i = 2 % 2;
        int i1 = keyOffset;
        int i2 = (i1 & 0x53) + (i1 | 0x53);
        xorKey = i2 % 128;
        if (i2 % 2 == 0) {}
        Intent intent = getIntent();
        Resources resources = getResources();
        int i3 = xorKey + 123;
        keyOffset = i3 % 128;
        if (i3 % 2 != 0) {}
        String s = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int i4 = xorKey + 44 - 1;
        keyOffset = i4 % 128;
        RuntimeException e;
        // Each catch inside this block stores its exception in e and breaks out of failed, so the
        // throw at the end rethrows it unchanged; no exception is swallowed.
        failed: {
            int i5;
            ApplicationInfo applicationInfo;
            switch (i4 % 2 != 0 ? 0 : 1) {
                case 1:
                    {
                        int codePointAt = s.codePointAt(2);
                        // x ^ ~0x56 plus twice (x & ~0x56) equals x + ~0x56, that is x - 87, so i5
                        // is the code point at index 2 minus 87.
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
            int targetSdkVersion = applicationInfo.targetSdkVersion;
            // Twice (a & b) plus (a ^ b) equals a + b, so c is targetSdkVersion + 0xd7dd cut to a
            // char; it becomes the key for decodeString.
            char c = (char) (((0xd7dd & targetSdkVersion) << 1) + (0xd7dd ^ targetSdkVersion));
            int length = getPackageName().length();
            int i6 = xorKey + 115;
            keyOffset = i6 % 128;
            Parcelable parcelableExtra;
            // Both arms fetch the Parcelable extra under a decoded name; they differ only in the
            // decodeString offset, package name length minus 13 in one arm and length % 53 in the
            // other.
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
            // xorKey + 102 - 1 is xorKey + 101, so its parity is the opposite of
            // xorKey's.
            int i7 = xorKey + 102 - 1;
            keyOffset = i7 % 128;
            YearRange yearRange;
            // Leaving the switch with a plain break (no card) falls through to the all-null
            // YearRange and then out of dataReady; break cardPresent (card present) skips that and
            // builds the data from the card's fields.
            dataReady: {
                cardPresent: {
                    switch (i7 % 2 != 0 ? 99 : 63) {
                        case 99:
                            {
                                RuntimeException e1;
                                castFailed: {
                                    CreditCard card;
                                    try {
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
                                    if (storedCard == null) {
                                        break;
                                    }
                                    break cardPresent;
                                }
                                throw e1;
                            }
                        default:
                            // The cast gives null when the extra is missing; an extra of another
                            // Parcelable type throws ClassCastException here.
                            creditCard = (CreditCard) parcelableExtra;
                            if (creditCard == null) {
                                break;
                            }
                            break cardPresent;
                    }
                    // No card: all four parts are null, which submitCard allows for by copying the
                    // prefix only when it is not null.
                    yearRange = new YearRange(null, null, null, null);
                    break dataReady;
                }
                // Number and CVV become StringBuffers through toBuffer, null staying null; the
                // expiry month and year are passed as the card holds them.
                yearRange = new YearRange(toBuffer(creditCard.cardNumber), creditCard.expiryMonth, creditCard.expiryYear, toBuffer(creditCard.cvv));
                int i8 = xorKey + 39;
                keyOffset = i8 % 128;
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
            // From here on cardData is not null, which fillInputViews, sendRequest, submitCard and
            // the ResourceMap handler rely on.
            cardData = yearRange;
            int i8 = xorKey + 38 - 1;
            keyOffset = i8 % 128;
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
        throw e;
    }

    // Sets the toolbar title and writes a log entry, depending on whether a scanned card was passed in.
    private void setupToolbar() {
        // The outer catch of Throwable lets any exception, checked or not, leave through
        // sneakyThrow without a throws clause.
        try {
            int i = 2 % 2;
            int i1 = keyOffset + 66 - 1;
            xorKey = i1 % 128;
            // titled holds the path for a scanned card; breaking out of noCard, when creditCard is
            // null, moves to the second title, token and log line instead.
            titled: {
                noCard: {
                    Exception e;
                    failed: {
                        switch (i1 % 2 == 0 ? 81 : 85) {
                            case 85:
                                {
                                    int i2;
                                    try {
                                        // 33 and 31 only encode the null test; 31, no card, breaks
                                        // out of noCard.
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
                        int i2 = xorKey;
                        int i3 = (i2 & 0x15) + (i2 | 0x15);
                        keyOffset = i3 % 128;
                        if (i3 % 2 != 0) {}
                        AppToolbar toolbar = this.toolbar;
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
                            int i6 = xorKey + 27;
                            keyOffset = i6 % 128;
                            if (i6 % 2 != 0) {}
                            char c = (char) (packageName.length() - 19);
                            int i7 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(10);
                            String s3 = decodeString(i5, c, (-i7 & ~0) + (-i7 | 0xffffffff)).intern();
                            int i8 = keyOffset;
                            int i9 = (i8 ^ 0x7b) + ((i8 & 0x7b) << 1);
                            xorKey = i9 % 128;
                            if (i9 % 2 == 0) {}
                            // currentToken is replaced before the log line below appends it and
                            // before any send, since sendRequest passes it to the session.
                            currentToken = s3;
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            int i10 = -getApplicationInfo().targetSdkVersion;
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
                            // The debug line is a decoded prefix followed by currentToken; the two
                            // arms of the parity test differ only in the decodeString offset.
                            StringBuilder builder = new StringBuilder();
                            int i12 = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 21;
                            char c1 = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(9) + 14650);
                            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            int i13 = keyOffset;
                            int i14 = (i13 & 0x59) + (i13 | 0x59);
                            xorKey = i14 % 128;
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
                // No scanned card: a different title and a different currentToken, followed by a
                // debug line built the same way.
                AppToolbar toolbar = this.toolbar;
                int i2 = -getPackageName().length();
                int i3 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                toolbar.setTitle(decodeString(((-i2 | 0xfffffff5) << 1) - (-i2 ^ 0xfffffff5),
                        (char) (((i3 | 0xfffffffc) << 1) - (i3 ^ 0xfffffffc)),
                        131 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern());
                int i4 = getPackageName().length() - 13;
                int length = getPackageName().length();
                int i5 = keyOffset;
                int i6 = (i5 & 0x4d) + (i5 | 0x4d);
                xorKey = i6 % 128;
                int i7;
                int integer;
                switch (i6 % 2 == 0 ? 78 : 81) {
                    case 81:
                        // -19 - ~length - 1 equals length - 19, because ~length is -length - 1;
                        // with a 24-character package name this is 5.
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
                int i8 = xorKey;
                int i9 = ((i8 | 0x65) << 1) - (i8 ^ 0x65);
                keyOffset = i9 % 128;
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
                int i13 = keyOffset;
                int i14 = ((i13 | 0xf) << 1) - (i13 ^ 0xf);
                xorKey = i14 % 128;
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
                int i17 = xorKey;
                int i18 = ((i17 | 0xd) << 1) - (i17 ^ 0xd);
                keyOffset = i18 % 128;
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
            // Both paths end here: the back arrow gets its icon and a CreditCardClickListener
            // holding this activity.
            this.toolbar.setNavigationIcon(cardDataStore.getBackArrowWhite());
            this.toolbar.setNavigationOnClickListener(new CreditCardClickListener(this));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reached from the static handleClick; both arms of the parity test open the cancel-confirm
     * dialog.
     */
    private void handleViewClick(View view) {
        int i = 2 % 2;
        int i1;
        IndexOutOfBoundsException e;
        try {
            i1 = keyOffset;
        } catch (IndexOutOfBoundsException e1) {
            e = e1;
            throw e;
        }
        int i2 = (i1 & 0x27) + (i1 | 0x27);
        int i3 = i2 % 128;
        RuntimeException e1;
        try {
            xorKey = i3;
        } catch (ArrayStoreException e2) {
            e1 = e2;
            throw e1;
        }
        switch (i2 % 2 == 0 ? 5 : 8) {
            case 8:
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
            int i6 = keyOffset;
            i4 = (i6 ^ 0x1d) + ((i6 & 0x1d) << 1);
            i5 = i4 % 128;
        } catch (IllegalArgumentException e2) {
            e1 = e2;
            throw e1;
        }
        try {
            try {
                xorKey = i5;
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
     * The number, expiry and CVV views each receive the same YearRange instance in that order, not
     * copies, so all three and submitCard see one shared object.
     */
    private void fillInputViews() {
        // The outer catch of Throwable lets anything thrown by setData leave through sneakyThrow
        // undeclared.
        try {
            int i = 2 % 2;
            int i1 = xorKey + 42 - 1;
            keyOffset = i1 % 128;
            Exception e;
            // As in readCardFromIntent, any caught exception is stored in e and rethrown after
            // this block unchanged.
            failed: {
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
                int i2 = xorKey + 25;
                keyOffset = i2 % 128;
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
                    inputCExpiry.setData(expiryData);
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i3 = xorKey;
                int i4 = (i3 & 0x51) + (i3 | 0x51);
                keyOffset = i4 % 128;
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
                        inputCCvv.setData(cvvData);
                    } catch (IllegalStateException e2) {
                        e = e2;
                        break failed;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i5 = keyOffset + 75;
                xorKey = i5 % 128;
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


    private void initCardController() {
        int state = keyOffset;
        int next = (state & 0x2d) + (state | 0x2d);
        xorKey = next % 128;
        cardController = Dispatcher2.getInstance();
        if (!cardController.canHandle(this)) {
            state = xorKey;
            next = ((state | 0xd) << 1) - (state ^ 0xd);
            keyOffset = next % 128;
            cardController.register(this);
            state = xorKey;
            next = (state & 0x17) + (state | 0x17);
            keyOffset = next % 128;
        }
        state = xorKey;
        next = (state ^ 0x5f) + ((state & 0x5f) << 1);
        keyOffset = next % 128;
    }

    /**
     * Unregisters only when cardController exists and canHandle reports this activity; when
     * initCardController never ran, cardController is null and nothing is unregistered.
     */
    private void refreshCardState() {
        int next = keyOffset + 78 - 1;
        xorKey = next % 128;
        if (cardController != null) {
            int state = keyOffset;
            next = (state & 7) + (state | 7);
            xorKey = next % 128;
            if (cardController.canHandle(this)) {
                state = xorKey;
                next = ((state | 0x5b) << 1) - (state ^ 0x5b);
                keyOffset = next % 128;
                cardController.unregister(this);
                if (next % 2 != 0) {
                    int quotient = 2 / 0;
                }
            }
        }
        next = keyOffset + 1;
        xorKey = next % 128;
        if (next % 2 == 0) {
            ((InputCreditCardActivity) null).hashCode();
        }
    }

    /**
     * Checks no card data: it returns whatever the binder's tryStopLockTask reports, or false when
     * initLayout has not yet created a binder.
     */
    private boolean isCardInfoValid() {
        int state = xorKey;
        int next = (state & 0x4f) + (state | 0x4f);
        keyOffset = next % 128;
        boolean stopped = false;
        if (cardPresenter != null) {
            state = xorKey;
            next = ((state | 0x23) << 1) - (state ^ 0x23);
            keyOffset = next % 128;
            stopped = cardPresenter.tryStopLockTask();
            if (next % 2 != 0) {
                ((InputCreditCardActivity) null).hashCode();
            }
        }
        if (!stopped) {
            state = keyOffset;
            next = ((state | 0xb) << 1) - (state ^ 0xb);
            xorKey = next % 128;
        }
        state = xorKey;
        next = (state & 0x2b) + (state | 0x2b);
        keyOffset = next % 128;
        return stopped;
    }

    /**
     * Run by goToNextActivity, openAllTermsActivity and openCoBrandedSelection before they start
     * the next screen: asks the binder to stop, unregisters from the bus so no further event
     * reaches this instance, then posts CreditCardRefreshTask through showProgress.
     */
    private void validateAndProceed() {
        int state = keyOffset;
        int next = ((state | 0x5f) << 1) - (state ^ 0x5f);
        xorKey = next % 128;
        isCardInfoValid();
        refreshCardState();
        showProgress();
        if (next % 2 == 0) {
            ((InputCreditCardActivity) null).hashCode();
        }
    }

    /**
     * Opens the "stop adding this card" confirmation under code 106, the code the ItemRecord2
     * handler tests together with step 1; whether the dialog can be cancelled depends only on
     * counter parity.
     */
    private void showCancelConfirmDialog() {
        int state = keyOffset;
        int next = ((state | 3) << 1) - (state ^ 3);
        xorKey = next % 128;
        String string = getString(R.string.str_cards_cancel_adding_card_confirm);
        String string2 = getString(R.string.str_cards_cancel_adding_card_confirm_description);
        state = xorKey;
        next = ((state | 0x3f) << 1) - (state ^ 0x3f);
        keyOffset = next % 128;
        if (next % 2 != 0) {
            updateCardView(106, string, string2, false);
        } else {
            updateCardView(106, string, string2, true);
        }
        next = xorKey + 66 - 1;
        keyOffset = next % 128;
        if (next % 2 != 0) {
            ((InputCreditCardActivity) null).hashCode();
        }
    }

    /**
     * The target class is looked up at run time from a decoded name; a name that does not resolve
     * throws ClassNotFoundException to the caller.
     */
    private void goToNextActivity() throws ClassNotFoundException {
        Intent intent = new Intent(context, Class.forName(decodeString(getApplicationInfo().targetSdkVersion + 21, (char) (getPackageName().codePointAt(9) + 61311), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 156 - 1).intern()));
        int state = keyOffset;
        int next = state + 68 - 1;
        xorKey = next % 128;
        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an instance of the target already in
        // the task is brought forward instead of a new one being stacked.
        intent.addFlags(131072);
        // Unregistering before startActivity keeps events that arrive while the next screen opens
        // from reaching this instance; finish then removes it from the back stack.
        validateAndProceed();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        state = keyOffset;
        next = ((state | 0x77) << 1) - (state ^ 0x77);
        xorKey = next % 128;
        startActivity(intent);
        finish();
        next = xorKey + 94 - 1;
        keyOffset = next % 128;
    }

    /**
     * Reached for ResourceMap result code 6: the forward map goes into
     * CreditCardAllTermsActivity's intent under a decoded extra name, then this screen
     * unregisters, starts it and finishes.
     */
    private void openAllTermsActivity(HashMap<Integer, String> hashMap) {
        int next = keyOffset + 120 - 1;
        xorKey = next % 128;
        Intent createIntent = CreditCardAllTermsActivity.createIntent(context);
        String packageName = getPackageName();
        next = xorKey + 106 - 1;
        keyOffset = next % 128;
        int length = packageName.length();
        int keyLength = ((length | 0xfffffff2) << 1) - (length ^ 0xfffffff2);
        Resources resources = getResources();
        next = keyOffset + 18 - 1;
        xorKey = next % 128;
        char key;
        if (next % 2 == 0) {
            int integer = resources.getInteger(R.integer.viewfinder_border_width);
            key = (char) (-4 - ~-(integer & 0x38 | integer ^ 0x38) - 1);
        } else {
            key = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        }
        Resources keyResources = getResources();
        int state = keyOffset;
        next = ((state | 0x11) << 1) - (state ^ 0x11);
        xorKey = next % 128;
        String intern;
        if (next % 2 != 0) {
            intern = decodeString(keyLength, key, (keyResources.getInteger(R.integer.viewfinder_border_width) & ~3) + 210 - 1).intern();
        } else {
            int masked = keyResources.getInteger(R.integer.viewfinder_border_width) & 0x37;
            intern = decodeString(keyLength, key, (masked & ~0x6fe5) + (masked | 0xffff901a)).intern();
        }
        createIntent.putExtra(intern, hashMap);
        validateAndProceed();
        startActivity(createIntent);
        state = keyOffset;
        next = ((state | 0xb) << 1) - (state ^ 0xb);
        xorKey = next % 128;
        finish();
    }

    /**
     * Reached for ResourceMap code 8 through showFailureDialog. The parameter cardData shadows the
     * YearRange field: here it holds the error detail text of the result. Card type, photo count
     * and that text go in as three extras under decoded names.
     */
    private void openCoBrandedSelection(int cardType, int numOfPhotos, String cardData) {
        int state = xorKey;
        int next = (state ^ 0x51) + ((state & 0x51) << 1);
        keyOffset = next % 128;
        Intent intent = CoBrandedCardActivateSelectionActivity.newIntent(context);
        int packageLength = getPackageName().length();
        int typeKeyLength = (packageLength & ~4) + (packageLength | 0xfffffffb);
        Resources resources = getResources();
        state = xorKey;
        next = ((state | 0x55) << 1) - (state ^ 0x55);
        keyOffset = next % 128;
        char typeKey;
        if (next % 2 == 0) {
            int spacebarLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            typeKey = (char) ((spacebarLength ^ 0xfffffff5) + ((spacebarLength & ~0xa) << 1));
        } else {
            typeKey = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(1, 35).length() / 71);
        }
        // codePointAt(17) needs a package name of at least 18 characters; a shorter one throws
        // IndexOutOfBoundsException.
        int codePoint = getPackageName().codePointAt(17);
        intent.putExtra(decodeString(typeKeyLength, typeKey, (codePoint | 0x6d) + (codePoint & 0x6d)).intern(), cardType);

        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        state = keyOffset;
        next = ((state | 0x6f) << 1) - (state ^ 0x6f);
        xorKey = next % 128;
        int photosKeyLength = (integer & ~3) + 8;
        char photosKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 41823);
        next = xorKey + 111;
        keyOffset = next % 128;
        intent.putExtra(decodeString(photosKeyLength, photosKey, 228 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern(), numOfPhotos);

        next = keyOffset + 72 - 1;
        xorKey = next % 128;
        int dataKeyLength;
        int keyBase;
        String spacebar;
        if (next % 2 == 0) {
            dataKeyLength = getPackageName().length() * 0;
            keyBase = 30419;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 113);
        } else {
            dataKeyLength = getPackageName().length() + 2 - 1;
            keyBase = 18181;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        next = xorKey + 18 - 1;
        keyOffset = next % 128;
        char dataKey = (char) (keyBase + spacebar.codePointAt(9));
        intent.putExtra(decodeString(dataKeyLength, dataKey, getApplicationInfo().targetSdkVersion + 219 - 1).intern(), cardData);
        next = xorKey + 66 - 1;
        keyOffset = next % 128;
        validateAndProceed();
        startActivity(intent);
        finish();
        state = xorKey;
        next = (state & 0x2f) + (state | 0x2f);
        keyOffset = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Code 106 is the cancel-confirm dialog's code. On step 1 the digitize progress message opens,
     * saveEnabled is set and a new CardActionPresenter(5) is attached, 5 being the code the
     * WalletRequest2 handler accepts; with saveEnabled set, that handler runs CreditCardUpdateTask
     * and leaves.
     */
    @Subscribe
    public void onEvent(ItemRecord2 state) {
        try {
            int result = 2 % 2;
            // Both counters are advanced in step on every handled event
            int counter = xorKey;
            // Each (a | b) << 1 minus (a ^ b) equals a + b, so next is xorKey + 37; with
            // xorKey 1 it is 38, and % 128 keeps keyOffset in 0..127 for non-negative sums.
            int next = ((counter | 0x25) << 1) - (counter ^ 0x25);
            keyOffset = next % 128;
            // isBusy follows the parity of next: with xorKey at 1, next is 38, which is even, so
            // isBusy becomes false.
            if (next % 2 != 0) {
                this.isBusy = true;
            } else {
                this.isBusy = false;
            }
            // Both the code and the step must match; any other answer only changes isBusy and the
            // counters.
            if (state.getLimit() == 106 && state.getStep() == 1) {
                int stepCounter = keyOffset + 24 - 1;
                xorKey = stepCounter % 128;
                showMessage(getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
                this.saveEnabled = true;
                SessionManager2.attachPresenter(this.addCardTracker = new CardActionPresenter(5));
            }
            int tail = xorKey;
            // (a & b) + (a | b) also equals a + b, so tailNext is xorKey + 29.
            int tailNext = (tail & 0x1d) + (tail | 0x1d);
            keyOffset = tailNext % 128;
            if (tailNext % 2 == 0) {
                return;
            }
            ((InputCreditCardActivity) null).superHashCode();
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets any throwable leave this subscriber without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Clears isBusy and builds an ErrorDetail whose text is a decoded prefix plus the event's
     * label. Only when the label equals one decoded tag and counter parity yields 0 is the event
     * reported and the screen left; every other label leaves the screen as it is.
     */
    @Subscribe
    public void onEvent(TaggedItem event) {
        try {
            int result = 2 % 2;
            this.isBusy = false;
            StringBuilder sb = new StringBuilder();
            String packageName = getPackageName();
            int counter = xorKey;
            // next is xorKey + 31; its parity selects the offset form and the start index used
            // for the spacebar substring below.
            int next = (counter & 0x1f) + (counter | 0x1f);
            keyOffset = next % 128;
            int offset;
            String spacebar;
            int start;
            if (next % 2 != 0) {
                offset = packageName.codePointAt(10) * -29;
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                start = 1;
            } else {
                int codePoint = packageName.codePointAt(10);
                offset = ((codePoint | 0xffffffe3) << 1) - (codePoint ^ 0xffffffe3);
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                start = 0;
            }
            int counter2 = xorKey;
            // next2 is xorKey + 35, since (a ^ b) + ((a & b) << 1) equals a + b.
            int next2 = (counter2 ^ 0x23) + ((counter2 & 0x23) << 1);
            keyOffset = next2 % 128;
            char key;
            String spacebar2;
            int start2;
            if (next2 % 2 == 0) {
                key = (char) (53011 - ~spacebar.substring(start, 11).length() - 1);
                spacebar2 = getResources().getString(R.string.secure_keyboard_spacebar);
                start2 = 0;
            } else {
                key = (char) (53011 << spacebar.substring(start, 40).length());
                spacebar2 = getResources().getString(R.string.secure_keyboard_spacebar);
                start2 = 1;
            }
            int length = spacebar2.substring(start2, 11).length();
            StringBuilder append = sb.append(decodeString(offset, key, (length & 0x121) + (length | 0x121)).intern());
            String label = event.getLabel();
            StringBuilder message = append.append(label);
            String text = message.toString();
            Resources resources = getResources();
            int codeOffset = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 19;
            int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            String code = decodeString(codeOffset, (char) ((-negWidth & ~3) + (-negWidth | 0xfffffffc)),
                    -4 - ~getApplicationInfo().targetSdkVersion - 1).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(code, text);

            int counter3 = xorKey;
            int next3 = (counter3 & 0x3b) + (counter3 | 0x3b);
            keyOffset = next3 % 128;
            // 0 reports the event and moves on, -1 does nothing
            int action;
            String currentLabel;
            int hashCode;
            if (next3 % 2 == 0) {
                currentLabel = event.getLabel();
                action = -1;
                // getLabel must not return null here, as hashCode is taken from it without a
                // check.
                hashCode = currentLabel.hashCode();
            } else {
                currentLabel = event.getLabel();
                action = -1;
                hashCode = currentLabel.hashCode();
                int quotient = 35 / 0;
            }
            // The hash test is a quick filter; the equals call below decides, since different
            // strings can share a hash code.
            if (hashCode == -840673243) {
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int counter4 = xorKey + 23;
                keyOffset = counter4 % 128;
                int labelOffset = ((spacebarLength & 0xd) << 1) + (spacebarLength ^ 0xd);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                char labelKey = (char) ((targetSdkVersion | 0xffffffe6) + (targetSdkVersion & ~0x19));
                Resources resources1 = getResources();
                int counter5 = keyOffset;
                int next5 = ((counter5 | 0x6d) << 1) - (counter5 ^ 0x6d);
                xorKey = next5 % 128;
                String prefix;
                if (next5 % 2 == 0) {
                    prefix = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 126);
                } else {
                    prefix = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                int negCodePoint = -prefix.codePointAt(8);
                if (currentLabel.equals(decodeString(labelOffset, labelKey,
                        ((-negCodePoint | 0xde) << 1) - (-negCodePoint ^ 0xde)).intern())) {
                    // counter6 is keyOffset + 43. Its parity picks action 1 or 0, and only 0 goes
                    // on to report and navigate.
                    int counter6 = keyOffset + 44 - 1;
                    xorKey = counter6 % 128;
                    if (counter6 % 2 == 0) {
                        action = 1;
                    } else {
                        action = 0;
                    }
                    int counter7 = xorKey;
                    int next7 = ((counter7 | 0x2f) << 1) - (counter7 ^ 0x2f);
                    keyOffset = next7 % 128;
                }
            }
            // Action 1, like -1, does nothing more; only 0 notifies HceHelper and moves on through
            // goToNextActivity.
            if (action == 0) {
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int eventOffset = ((width | 0xb) << 1) - (width ^ 0xb);
                Resources resources2 = getResources();
                int counter8 = keyOffset + 118 - 1;
                xorKey = counter8 % 128;
                int keyBase;
                int keyDelta;
                if (counter8 % 2 == 0) {
                    int integer = resources2.getInteger(R.integer.viewfinder_border_width);
                    keyBase = integer & ~0x75 | ~integer & 0x75;
                    keyDelta = 19;
                } else {
                    keyBase = resources2.getInteger(R.integer.viewfinder_border_width) & ~3;
                    keyDelta = -4;
                }
                char eventKey = (char) (((keyBase | keyDelta) << 1) - (keyBase ^ keyDelta));
                String spacebar3 = getResources().getString(R.string.secure_keyboard_spacebar);
                int counter9 = xorKey;
                int next9 = (counter9 ^ 1) + ((counter9 & 1) << 1);
                keyOffset = next9 % 128;
                int spacebarLength;
                int lengthDelta;
                if (next9 % 2 == 0) {
                    spacebarLength = spacebar3.substring(0, 11).length();
                    lengthDelta = 330;
                } else {
                    spacebarLength = spacebar3.substring(0, 107).length();
                    lengthDelta = 7420;
                }
                int negDelta = -lengthDelta;
                HceHelper.notifyCardEvent(detail, decodeString(eventOffset, eventKey,
                        ((spacebarLength & -negDelta) << 1) + (-negDelta ^ spacebarLength)).intern());
                int counter10 = keyOffset;
                int next10 = (counter10 ^ 0x6f) + ((counter10 & 0x6f) << 1);
                xorKey = next10 % 128;
                // goToNextActivity unregisters this activity, so no later event reaches it.
                goToNextActivity();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * State 2 is the overlay-permission dialog's code from checkOverlayPermission; it runs
     * initLayout, which binds the fields and enables saving. Any other state only clears isBusy.
     */
    @Subscribe
    public void onEvent(IntState event) {
        int result = 2 % 2;
        int counter = keyOffset;
        // next is keyOffset + 69, and % 128 brings it back into 0..127.
        int next = (counter & 0x45) + (counter | 0x45);
        xorKey = next % 128;
        this.isBusy = false;
        switch (event.getState()) {
            case 2:
                initLayout();
                break;
            default:
                break;
        }
        int counter2 = keyOffset;
        int next2 = (counter2 ^ 7) + ((counter2 & 7) << 1);
        xorKey = next2 % 128;
        if (next2 % 2 != 0) {
            return;
        }
        ((InputCreditCardActivity) null).superHashCode();
    }

    /**
     * Passes null to the session's runCommand; reached only through the static processRequest,
     * which needs no activity.
     */
    private static void clearCallback(SessionManager2 card) {
        int next = xorKey + 106 - 1;
        keyOffset = next % 128;
        card.runCommand((Command) null);
        next = ((xorKey | 0x63) << 1) - (xorKey ^ 0x63);
        keyOffset = next % 128;
    }

    /**
     * Sends the entered card to the session: the prefix, the formatMinYear and formatMaxYear
     * results, the suffix and currentToken, with a new Dispatcher5 as callback. lastActionTime is
     * stamped first with elapsedRealtime, a clock that wall-clock changes do not move, so the
     * ResourceMap log measures the real wait.
     */
    private void sendRequest(SessionManager2 card) {
        // This expression equals keyOffset + 1; for example 4 gives 5.
        int next = (keyOffset ^ 1) + ((keyOffset & 1) << 1);
        xorKey = next % 128;
        lastActionTime = SystemClock.elapsedRealtime();
        // cardData is set by readCardFromIntent before any send can happen, so it is not null
        // here.
        StringBuffer prefix = cardData.getPrefix();
        next = keyOffset + 34 - 1;
        xorKey = next % 128;
        StringBuffer minYear;
        StringBuffer maxYear;
        if (next % 2 == 0) {
            minYear = cardData.formatMinYear();
            maxYear = cardData.formatMaxYear();
            // Deliberate division by zero.
            int trap = 88 / 0;
        } else {
            minYear = cardData.formatMinYear();
            maxYear = cardData.formatMaxYear();
        }
        StringBuffer suffix = cardData.getSuffix();
        String token = currentToken;
        Dispatcher5 callback = new Dispatcher5();
        // This form equals xorKey + 0x4b; for example 2 gives 77, and 77 % 128 is 77.
        next = ((xorKey | 0x4b) << 1) - (xorKey ^ 0x4b);
        keyOffset = next % 128;
        if (next % 2 != 0) {
            card.send(prefix, minYear, maxYear, suffix, token, callback);
            // Deliberate null dereference.
            ((InputCreditCardActivity) null).superHashCode();
        } else {
            card.send(prefix, minYear, maxYear, suffix, token, callback);
        }
        next = keyOffset + 31;
        xorKey = next % 128;
    }

    /**
     * The outer catch of Throwable lets the ClassNotFoundException from goToNextActivity leave
     * through rethrow undeclared.
     */
    @Subscribe
    public void onEvent(WalletRequest2 command) {
        try {
            int next = (xorKey ^ 0x59) + ((xorKey & 0x59) << 1);
            keyOffset = next % 128;
            // Any code other than 5, the one given to CardActionPresenter on this screen, is
            // ignored.
            if (command.getCode() != 5) {
                return;
            }
            // When dispatchRequest returns true the request ends here; addCardTracker is set only
            // by submitCard and the ItemRecord2 handler.
            if (addCardTracker.dispatchRequest(cardFormatter, this)) {
                return;
            }
            // Only offset 1 is handled; any other offset is ignored.
            switch (command.getOffset()) {
                case 1: {
                    SessionManager2 card = command.getDetails();
                    // No session: an error is logged through HceHelper and the screen leaves
                    // without sending anything.
                    if (card == null) {
                        int sdk = getApplicationInfo().targetSdkVersion - 3;
                        String label = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                        next = (keyOffset & 0x39) + (keyOffset | 0x39);
                        xorKey = next % 128;
                        String first = decodeString(sdk, (char) (label.codePointAt(2) - 95),
                                getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(6) - 73).intern();
                        String label2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                        next = xorKey + 119;
                        keyOffset = next % 128;
                        int offset;
                        int seed;
                        int length;
                        if (next % 2 == 0) {
                            int codePoint = label2.codePointAt(6);
                            offset = (codePoint & ~0x28) + (codePoint | 0xffffffd7);
                            seed = 29987;
                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                        } else {
                            offset = label2.codePointAt(6) * -41;
                            seed = 22045;
                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(1, 108).length();
                        }
                        char key = (char) (seed - ~-(-length) - 1);
                        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(1);
                        int count = (codePoint & 0x105) + (codePoint | 0x105);
                        next = ((xorKey | 5) << 1) - (xorKey ^ 5);
                        keyOffset = next % 128;
                        String second;
                        int offset2;
                        if (next % 2 != 0) {
                            second = decodeString(offset, key, count).intern();
                            int negLength = -getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(1, 55).length();
                            offset2 = (-negLength & 0x20) + (-negLength | 0x20);
                        } else {
                            second = decodeString(offset, key, count).intern();
                            int labelLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                            offset2 = (labelLength ^ 0xe) + ((labelLength & 0xe) << 1);
                        }
                        int packageCode = getPackageName().codePointAt(12);
                        char key2 = (char) ((packageCode & ~0x60) + (packageCode | 0xffffff9f));
                        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                        next = keyOffset + 117;
                        xorKey = next % 128;
                        if (next % 2 == 0) {
                            int count2 = 399 % spacebar.substring(0, 80).length();
                            HceHelper.logError(first, second, decodeString(offset2, key2, count2).intern());
                            goToNextActivity();
                        } else {
                            HceHelper.logError(first, second,
                                    decodeString(offset2, key2, spacebar.substring(0, 11).length() + 399).intern());
                            goToNextActivity();
                        }
                        next = xorKey + 105;
                        keyOffset = next % 128;
                        if (next % 2 != 0) {
                            // Deliberate null dereference.
                            ((InputCreditCardActivity) null).superHashCode();
                        }
                        return;
                    }
                    // saveEnabled is set only by the ItemRecord2 handler on code 106 step 1: the
                    // session goes to CreditCardUpdateTask on its own thread and the screen leaves
                    // without waiting for the task.
                    if (saveEnabled) {
                        Thread thread = new Thread(new CreditCardUpdateTask(card));
                        next = xorKey + 117;
                        keyOffset = next % 128;
                        thread.start();
                        goToNextActivity();
                        next = xorKey + 45;
                        keyOffset = next % 128;
                        if (next % 2 != 0) {
                            // Deliberate null dereference.
                            int length = ((Object[]) null).length;
                        }
                        return;
                    }
                    // Usual save path: CreditCardCardTask gets this activity and the session on a
                    // new thread; handleCard is the static method that reaches applySession and so
                    // sendRequest from outside this class.
                    Thread thread = new Thread(new CreditCardCardTask(this, card));
                    next = (xorKey ^ 7) + ((xorKey & 7) << 1);
                    keyOffset = next % 128;
                    thread.start();
                    if (next % 2 != 0) {
                        // Deliberate null dereference.
                        int length = ((Object[]) null).length;
                    }
                    return;
                }
                default:
                    break;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * Each result is logged with one shared ErrorDetail, first the result code and the time since
     * lastActionTime, then the error code, then a fixed decoded line. cardData is reset, and
     * getLimit selects the outcome: 1 busy prompt, 2 progress message, 4 and 11 error prompts, 6
     * terms screen, 8 co-branded selection, any other code reported as an error.
     */
    @Subscribe
    public void onEvent(ResourceMap resourceMap) {
        int sdkForCount = getApplicationInfo().targetSdkVersion;
        int sdkForKey = getApplicationInfo().targetSdkVersion;
        int negTagBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        String tag = decodeString((sdkForCount & ~2) + (sdkForCount | 0xfffffffd),
                (char) ((sdkForKey ^ 0xffffffe6) + ((sdkForKey & ~0x19) << 1)),
                (-negTagBorder ^ 0x12) + ((-negTagBorder & 0x12) << 1)).intern();
        String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
        String spacebarPrefix = spacebarText.substring(0, 11);
        int negPrefixLength = -spacebarPrefix.length();
        int preloadCount = ((-negPrefixLength | 0x19) << 1) - (-negPrefixLength ^ 0x19);
        String packageName = getPackageName();
        int packageChar = packageName.codePointAt(9);
        char preloadKey = (char) ((packageChar ^ 0xffffff8c) + ((packageChar & ~0x73) << 1));
        Resources resources = getResources();
        int preloadOffset = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 431;
        String preloaded = decodeString(preloadCount, preloadKey, preloadOffset);
        preloaded.intern();
        int packageLength = getPackageName().length();
        int borderKey = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int borderOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(tag,
                decodeString((packageLength & 0x11) + (packageLength | 0x11),
                        (char) (((borderKey | 0xfffffffc) << 1) - (borderKey ^ 0xfffffffc)),
                        (borderOffset & 0x1af) + (borderOffset | 0x1af)).intern());
        // Example: with keyOffset at 0, (0 & 0x2d) + (0 | 0x2d) = 45, so xorKey becomes 45.
        int counter = keyOffset;
        int next = (counter & 0x2d) + (counter | 0x2d);
        xorKey = next % 128;
        int resultCode = resourceMap.getLimit();
        int formatCount = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 4
                - 1;
        int packageChar17 = getPackageName().codePointAt(17);
        String format = decodeString(formatCount, (char) (((packageChar17 | 0xffffff93) << 1) - (packageChar17 ^ 0xffffff93)),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 467).intern();
        Object[] formatArgs = new Object[2];
        formatArgs[0] = resultCode;
        int elapsedPackageLength = getPackageName().length();
        char elapsedKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .length() - 11);
        int negElapsedLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // formatElapsed receives lastActionTime from sendRequest, which is still 0 when no send
        // has happened.
        formatArgs[1] = CrashLogger.formatElapsed(decodeString((elapsedPackageLength ^ 6) + ((elapsedPackageLength & 6) << 1),
                elapsedKey, ((-negElapsedLength | 0x1da) << 1) - (-negElapsedLength ^ 0x1da)).intern(), lastActionTime);
        HceHelper.notifyCardEvent(detail, String.format(format, formatArgs));
        // getOptions must return an ApiError, because its code, detail and description are read
        // without a null check.
        ApiError error = resourceMap.getOptions();
        StringBuilder builder = new StringBuilder();
        // Holds only while the target SDK is above 14. Otherwise the count passed to decodeString is
        // zero or negative.
        int codeCount = getApplicationInfo().targetSdkVersion - 14;
        next = keyOffset + 81;
        xorKey = next % 128;
        HceHelper.notifyCardEvent(detail,
                builder.append(decodeString(codeCount, (char) (31311 - ~getPackageName().codePointAt(2) - 1),
                getPackageName().length() + 491).intern()).append(error.getCode()).toString());
        String errorDetail = error.getDetail();
        // The reset happens for every result code, before the switch, so the entered card data is
        // cleared whichever outcome follows.
        cardData.reset();
        counter = keyOffset;
        next = (counter ^ 0x3b) + ((counter & 0x3b) << 1);
        xorKey = next % 128;
        int resultCount = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(7) - 84 - 1;
        char resultKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 56548);
        int resultBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        HceHelper.notifyCardEvent(detail,
                decodeString(resultCount, resultKey, ((resultBorder | 0x206) << 1) - (resultBorder ^ 0x206)).intern());
        // isBusy is not cleared by any case here; a later dialog answer (TaggedItem, IntState) or
        // resetForm clears it.
        switch (resultCode) {
            // Code 1 shows a busy-processing prompt that names the card from the event. The two
            // arms of the parity fork differ only in the decodeString offset and the count shift.
            case 1: {
                int sdk = getApplicationInfo().targetSdkVersion;
                int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int prefixChar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(4);
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decodeString((sdk & 0x17) + (sdk | 0x17),
                                (char) (((prefixLength | 0xfffffff5) << 1) - (prefixLength ^ 0xfffffff5)),
                                (prefixChar ^ 0x1b5) + ((prefixChar & 0x1b5) << 1)).intern());
                int negChar = -getPackageName().codePointAt(9);
                int count = (-negChar & ~0x65) + (-negChar | 0xffffff9a);
                String keyText = getResources().getString(R.string.secure_keyboard_spacebar);
                counter = keyOffset;
                next = ((counter | 0x5d) << 1) - (counter ^ 0x5d);
                xorKey = next % 128;
                int keyChar = keyText.substring(0, 11).codePointAt(8);
                char key = (char) (((keyChar | 0xffffffa1) << 1) - (keyChar ^ 0xffffffa1));
                String offsetText = getResources().getString(R.string.secure_keyboard_spacebar);
                next = keyOffset + 51;
                xorKey = next % 128;
                int dialogPackageLength;
                int dialogShift;
                if (next % 2 == 0) {
                    HceHelper.notifyCardEvent(caseDetail,
                            decodeString(count, key, offsetText.substring(0, 63).length() * 570).intern());
                    dialogPackageLength = getPackageName().length();
                    dialogShift = 77;
                } else {
                    int offsetLength = offsetText.substring(0, 11).length();
                    HceHelper.notifyCardEvent(caseDetail,
                            decodeString(count, key, (offsetLength ^ 0x23a) + ((offsetLength & 0x23a) << 1)).intern());
                    dialogPackageLength = getPackageName().length();
                    dialogShift = 11;
                }
                int dialogCount = dialogPackageLength + dialogShift;
                int dialogSdkKey = getApplicationInfo().targetSdkVersion;
                int dialogSdkOffset = getApplicationInfo().targetSdkVersion;
                showPrompt(decodeString(dialogCount, (char) ((dialogSdkKey & 0x943) + (dialogSdkKey | 0x943)),
                        ((dialogSdkOffset | 0x239) << 1) - (dialogSdkOffset ^ 0x239)).intern(),
                        getString(R.string.str_cards_dialog_error_credit_card_busy_processing_title),
                        getString(R.string.str_cards_dialog_error_credit_card_busy_processing_desc,
                        resourceMap.getName()), false);
                counter = xorKey;
                next = (counter & 0x35) + (counter | 0x35);
                keyOffset = next % 128;
                break;
            }
            // Code 2 logs a fixed decoded line and shows the result's label as a progress message;
            // the screen stays.
            case 2: {
                int prefixChar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(3);
                int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decodeString((prefixChar ^ 0xffffffd1) + ((prefixChar & ~0x2e) << 1),
                                (char) (((border | 0xfffffffc) << 1) - (border ^ 0xfffffffc)),
                                getApplicationInfo().targetSdkVersion + 819 - 1).intern());
                next = xorKey + 42 - 1;
                keyOffset = next % 128;
                String countText = getResources().getString(R.string.secure_keyboard_spacebar);
                next = keyOffset + 1;
                xorKey = next % 128;
                int count;
                int keyShift;
                String keyPackage;
                if (next % 2 == 0) {
                    count = countText.substring(0, 11).length() / 3;
                    keyShift = 123;
                    keyPackage = getPackageName();
                } else {
                    count = countText.substring(0, 11).length() + 3;
                    keyShift = -46;
                    keyPackage = getPackageName();
                }
                char key = (char) (keyShift + keyPackage.codePointAt(6));
                int messagePackageLength = getPackageName().length();
                String message = decodeString(count, key,
                        ((messagePackageLength | 0x369) << 1) - (messagePackageLength ^ 0x369));
                counter = xorKey;
                next = ((counter | 0x11) << 1) - (counter ^ 0x11);
                keyOffset = next % 128;
                if (next % 2 != 0) {
                    HceHelper.notifyCardEvent(caseDetail, message.intern());
                    showMessage(resourceMap.getLabel());
                    int failure = 44 / 0;
                } else {
                    HceHelper.notifyCardEvent(caseDetail, message.intern());
                    showMessage(resourceMap.getLabel());
                }
                counter = xorKey;
                next = (counter & 0x59) + (counter | 0x59);
                keyOffset = next % 128;
                break;
            }
            // Code 4 logs, shows an error prompt with the default title and the error's detail,
            // then logs a decoded prefix joined with the error's description.
            case 4: {
                int packageChar0 = getPackageName().codePointAt(0);
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decodeString((packageChar0 ^ 0xffffffbd) + ((packageChar0 & ~0x42) << 1),
                                (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(3) + 8585 - 1),
                                getApplicationInfo().targetSdkVersion + 599).intern());
                counter = keyOffset;
                next = ((counter | 0x37) << 1) - (counter ^ 0x37);
                xorKey = next % 128;
                int count;
                int keyShift;
                String keyText;
                if (next % 2 == 0) {
                    count = 5 >>> (getResources().getInteger(R.integer.viewfinder_border_width) & 0x12);
                    keyShift = 7;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 66);
                } else {
                    count = 4 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
                    keyShift = -95;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                char key = (char) (keyShift + keyText.codePointAt(3));
                int sdk = getApplicationInfo().targetSdkVersion;
                HceHelper.notifyCardEvent(caseDetail,
                        decodeString(count, key, ((sdk | 0x288) << 1) - (sdk ^ 0x288)).intern());
                String dialogPackage = getPackageName();
                counter = keyOffset;
                next = ((counter | 0xd) << 1) - (counter ^ 0xd);
                xorKey = next % 128;
                int dialogCount;
                char dialogKey;
                int dialogShift;
                String dialogText;
                if (next % 2 == 0) {
                    dialogCount = -80 - ~-(-dialogPackage.codePointAt(8)) - 1;
                    dialogKey = (char) (getApplicationInfo().targetSdkVersion * 78);
                    dialogShift = 27332;
                    dialogText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 92);
                } else {
                    int packageChar8 = dialogPackage.codePointAt(8);
                    dialogCount = (packageChar8 & ~0x4f) + (packageChar8 | 0xffffffb0);
                    int negSdk = -getApplicationInfo().targetSdkVersion;
                    dialogKey = (char) ((-negSdk & ~0x19) + (-negSdk | 0xffffffe6));
                    dialogShift = 306;
                    dialogText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                int negTextLength = -dialogText.length();
                showPrompt(decodeString(dialogCount, dialogKey,
                        ((dialogShift & -negTextLength) << 1) + (-negTextLength ^ dialogShift)).intern(),
                        getString(R.string.str_dialog_error_title_default), errorDetail, false);
                StringBuilder caseBuilder = new StringBuilder();
                int logSdk = getApplicationInfo().targetSdkVersion;
                counter = xorKey;
                next = (counter & 0x3b) + (counter | 0x3b);
                keyOffset = next % 128;
                int logCount;
                char logKey;
                int logShift;
                Resources logResources;
                if (next % 2 != 0) {
                    logCount = logSdk / 13;
                    logKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(1, 104).length() * 50126);
                    logShift = 20153;
                    logResources = getResources();
                } else {
                    logCount = ((logSdk | 0xfffffff3) << 1) - (logSdk ^ 0xfffffff3);
                    logKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() + 50126);
                    logShift = 678;
                    logResources = getResources();
                }
                HceHelper.notifyCardEvent(caseDetail,
                        caseBuilder.append(decodeString(logCount, logKey,
                        logShift - ~(logResources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1)
                        .intern()).append(error.getDescription()).toString());
                break;
            }
            // Code 6 logs and opens the terms screen with the result's forward map; that path
            // unregisters and finishes this screen.
            case 6: {
                int negPackageLength = -getPackageName().length();
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(1) - 43, (char) (getPackageName().codePointAt(9) - 115 - 1),
                                ((-negPackageLength | 0x377) << 1) - (-negPackageLength ^ 0x377)).intern());
                next = xorKey + 124 - 1;
                keyOffset = next % 128;
                int border;
                if (next % 2 != 0) {
                    border = getResources().getInteger(R.integer.viewfinder_border_width) & 0x2b;
                } else {
                    border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                }
                int count = (border | 4) + (border & 4);
                String keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                next = xorKey + 120 - 1;
                keyOffset = next % 128;
                char key;
                int offsetBase;
                ApplicationInfo applicationInfo;
                if (next % 2 != 0) {
                    key = (char) (keyText.codePointAt(7) << 126);
                    offsetBase = 13556;
                    applicationInfo = getApplicationInfo();
                } else {
                    int keyChar = keyText.codePointAt(7);
                    key = (char) (((keyChar | 0xffffffa1) << 1) - (keyChar ^ 0xffffffa1));
                    offsetBase = 932;
                    applicationInfo = getApplicationInfo();
                }
                int sdk = applicationInfo.targetSdkVersion;
                HceHelper.notifyCardEvent(caseDetail,
                        decodeString(count, key, (offsetBase | sdk) + (offsetBase & sdk)).intern());
                openAllTermsActivity(resourceMap.getForward());
                break;
            }
            // Code 8 logs, then opens the co-branded selection with getCapacity as card type,
            // getPriority as photo count and the error detail as data; this also leaves the
            // screen.
            case 8: {
                int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int sdkKey = getApplicationInfo().targetSdkVersion;
                int sdkOffset = getApplicationInfo().targetSdkVersion;
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decodeString((prefixLength & 0x31) + (prefixLength | 0x31),
                                (char) ((sdkKey ^ 0xffffffe6) + ((sdkKey & ~0x19) << 1)),
                                (sdkOffset & 0x2e7) + (sdkOffset | 0x2e7)).intern());
                int count = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                counter = xorKey;
                next = (counter ^ 0x63) + ((counter & 0x63) << 1);
                keyOffset = next % 128;
                String keyText;
                if (next % 2 != 0) {
                    count *= 11;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 16);
                } else {
                    count += 11;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                int keyChar = keyText.codePointAt(6);
                char key = (char) ((keyChar ^ 0xffffffa1) + ((keyChar & ~0x5e) << 1));
                String offsetText = getResources().getString(R.string.secure_keyboard_spacebar);
                counter = xorKey;
                next = (counter & 0x2d) + (counter | 0x2d);
                keyOffset = next % 128;
                HceHelper.notifyCardEvent(caseDetail,
                        decodeString(count, key, offsetText.substring(0, 11).length() + 819 - 1).intern());
                next = keyOffset + 15;
                xorKey = next % 128;
                showFailureDialog(resourceMap.getCapacity(), resourceMap.getPriority(), errorDetail);
                break;
            }
            // Code 11 logs, shows an error prompt with the default title and the error detail,
            // then logs a decoded prefix joined with the error's description.
            case 11: {
                int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decodeString(getApplicationInfo().targetSdkVersion + 36 - 1,
                                (char) (((prefixLength | 0xfffffff5) << 1) - (prefixLength ^ 0xfffffff5)),
                                (-negBorder & 0x2b3) + (-negBorder | 0x2b3)).intern());
                HceHelper.notifyCardEvent(caseDetail,
                        decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length() + 2,
                                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
                                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 752)
                        .intern());
                int dialogLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                int dialogChar = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(6);
                showPrompt(decodeString(((dialogLength | 0xd) << 1) - (dialogLength ^ 0xd),
                        (char) (((dialogChar | 0xffffffa1) << 1) - (dialogChar ^ 0xffffffa1)),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(8) + 222).intern(),
                        getString(R.string.str_dialog_error_title_default), errorDetail, false);
                int negPackageChar = -getPackageName().codePointAt(3);
                int keyLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                HceHelper.notifyCardEvent(caseDetail,
                        decodeString((-negPackageChar & ~0x55) + (-negPackageChar | 0xffffffaa),
                                (char) (((0xc3ce | keyLength) << 1) - (keyLength ^ 0xc3ce)),
                                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(9) + 587).intern() + error.getDescription());
                break;
            }
            // Any other code goes to reportCardError with a decoded prefix followed by the number
            // itself; the screen stays.
            default: {
                StringBuilder caseBuilder = new StringBuilder();
                Resources countResources = getResources();
                next = xorKey + 70 - 1;
                keyOffset = next % 128;
                int border = countResources.getInteger(R.integer.viewfinder_border_width) & ~3;
                int count = (border ^ 0xa) + ((border & 0xa) << 1);
                counter = keyOffset;
                next = ((counter | 0x25) << 1) - (counter ^ 0x25);
                xorKey = next % 128;
                char key;
                Resources offsetResources;
                if (next % 2 == 0) {
                    key = (char) (41842 / getApplicationInfo().targetSdkVersion);
                    offsetResources = getResources();
                } else {
                    key = (char) (41842 - ~getApplicationInfo().targetSdkVersion - 1);
                    offsetResources = getResources();
                }
                int offset = offsetResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length();
                next = xorKey + 84 - 1;
                keyOffset = next % 128;
                StringBuilder message;
                if (next % 2 != 0) {
                    message = caseBuilder.append(decodeString(count, key, offset >>> -69).intern()).append(resultCode);
                } else {
                    offset += 955;
                    message = caseBuilder.append(decodeString(count, key, offset).intern()).append(resultCode);
                }
                HceHelper.reportCardError(detail, message.toString());
                break;
            }
        }
        next = xorKey + 75;
        keyOffset = next % 128;
        if (next % 2 != 0) {
            int failure = ((Object[]) null).length;
        }
    }
/**
 * 輸入信用卡資料的頁面。
 */


    @Subscribe
    public void onEvent(ResourceEntry entry) {
        int k2 = 2 % 2;
        try {
            int i = xorKey;
            int i1 = ((i | 0x7b) << 1) - (i ^ 0x7b);
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {

            } else {

            }
        } catch (Exception e) {
            throw e;
        }
        // While isBusy is set, the entry is dropped. Otherwise its name becomes the dialog tag,
        // its title the title and its URL the message of a failure dialog opened through
        // handleEntry.
        if (!isBusy) {
            String name = entry.getName();
            String title = entry.getTitle();
            String url = entry.getUrl();
            int i2 = keyOffset + 105;
            xorKey = i2 % 128;
            if (i2 % 2 == 0) {

            }
            handleEntry(name, title, url, entry.isEnabled());
            // toggleLoading(true) enables the save button again, which onViewClicked disabled
            // before the check started.
            toggleLoading(true);
            int i3 = keyOffset + 67;
            xorKey = i3 % 128;
            if (i3 % 2 != 0) {

            }
        } else {
            try {
                int i4 = xorKey;
                int i5 = ((i4 | 0x79) << 1) - (i4 ^ 0x79);
                keyOffset = i5 % 128;
                if (i5 % 2 != 0) {

                } else {

                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Decodes {@code length} characters of {@code decodeTable} starting at {@code offset}.
     */
    private static String decodeString(int length, char key, int offset) {
        int k2 = 2 % 2;
        // Each call moves xorKey, although the decoded text depends only on the arguments,
        // decodeTable and decodeSeed.
        int q = keyOffset + 119;
        xorKey = q % 128;
        if (q % 2 != 0) {

        } else {

        }
        // A negative length throws NegativeArraySizeException here; offset must not be negative.
        char[] cArray = new char[length];
        int i = 0;
        int a = keyOffset + 19;
        xorKey = a % 128;
        if (a % 2 != 0) {
            int k3 = 2 % 2;
        }
        while (i < length) {
            // Each output char is decodeTable[offset + i] XOR (i * decodeSeed) XOR key, cut to its
            // low 16 bits by the char cast. Because the mask depends on i, the position inside the
            // slice matters, not just the slice. offset + length must not exceed decodeTable.length.
            cArray[i] = (char) (decodeTable[offset + i] ^ i * decodeSeed ^ key);
            i++;
        }
        return new String(cArray);
    }

    // The static methods below let other classes reach this activity's private methods.

    public static void notifyResult(InputCreditCardActivity activity, int code, String text, String detail,
            Boolean flag) {
        // Forwards to setFieldValue, which shows a confirm dialog through cardFormatter with the
        // code, title, message and Boolean cancel flag.
        int k2 = 2 % 2;
        try {
            int i = xorKey;
            int i1 = i + 117;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {

            } else {

            }
        } catch (Exception e) {
            throw e;
        }
        try {
            activity.setFieldValue(code, text, detail, flag);
            int i2 = xorKey + 35;
            keyOffset = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 5 / 0;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void submitCardData(InputCreditCardActivity activity, String first, String second, String third,
            boolean flag) {
        // Forwards to sendCardInfo, which shows a failure dialog through cardFormatter; both arms
        // of the parity test make the same call.
        int k2 = 2 % 2;
        {
            int o = keyOffset + 19;
            xorKey = o % 128;
            if (o % 2 == 0) {
                activity.sendCardInfo(first, second, third, flag);
                int length = ((Object[]) null).length;
            } else {
                activity.sendCardInfo(first, second, third, flag);
            }
            int i2 = keyOffset + 83;
            xorKey = i2 % 128;
            if (i2 % 2 != 0) {

            } else {

            }
        }
    }

    public static void processRequest(SessionManager2 session) {
        // Forwards to clearCallback, so it needs only the session and no activity.
        int k2 = 2 % 2;
        {
            int a = keyOffset + 49;
            xorKey = a % 128;
            if (a % 2 != 0) {
                clearCallback(session);
            } else {
                clearCallback(session);
                int length = ((Object[]) null).length;
            }
        }
    }

    public static void reset(InputCreditCardActivity activity) {
        // Forwards to resetForm, which dismisses the dialog and clears isBusy, after which
        // onResume may leave the screen again when no session is active.
        int k2 = 2 % 2;
        {
            int i = xorKey;
            int i1 = i + 69;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                activity.resetForm();
                int length = ((Object[]) null).length;
            } else {
                activity.resetForm();
            }
        }
    }

    public static void applyState(InputCreditCardActivity activity, ApiError.ErrorDetail detail) {
        // The way into submitCard, which checks the fields and starts the send.
        int k2 = 2 % 2;
        {
            int i = xorKey;
            int i1 = i + 97;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                // submitCard is called on both branches with the same detail.
                activity.submitCard(detail);
                int i2 = 62 / 0;
            } else {
                activity.submitCard(detail);
            }
        }
    }

    /**
     * Forwards to validateField, which shows a custom dialog through cardFormatter with an empty
     * string as its last argument.
     */
    public static void showMessage(InputCreditCardActivity activity, int first, int second, String text,
            String detail) {
        try {
            int k2 = 2 % 2;
            int i1 = xorKey + 35;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                activity.validateField(first, second, text, detail);
                int length = ((Object[]) null).length;
            } else {
                activity.validateField(first, second, text, detail);
            }

            int h = keyOffset + 5;
            xorKey = h % 128;
            if (h % 2 != 0) {

            } else {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards the click to handleViewClick, which opens the cancel-confirm dialog.
     */
    public static void handleClick(InputCreditCardActivity activity, View view) {
        int k2 = 2 % 2;
        try {
            int i1 = xorKey + 15;
            keyOffset = i1 % 128;
            if (i1 % 2 != 0) {
                activity.handleViewClick(view);
                int length = ((Object[]) null).length;
            } else {
                activity.handleViewClick(view);
            }
        } catch (Throwable e) {
            throw e;
        }
        int i2 = xorKey + 13;
        keyOffset = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 94 / 0;
        }
    }

    /**
     * Forwards to submitInput, which passes the message to cardFormatter.showOnUiThread.
     */
    public static void showError(InputCreditCardActivity activity, String text) {
        int k2 = 2 % 2;
        try {
            try {
                int i = xorKey;
                int i1 = i + 81;
                keyOffset = i1 % 128;
                if (i1 % 2 == 0) {

                } else {

                }
            } catch (Exception e) {
                throw e;
            }
            activity.submitInput(text);
            int i2 = keyOffset + 91;
            xorKey = i2 % 128;
            if (i2 % 2 != 0) {

            } else {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards the session to applySession and from there to sendRequest, where the card data
     * leaves this screen.
     */
    public static void handleCard(InputCreditCardActivity activity, SessionManager2 session) {
        int k2 = 2 % 2;
        {
            try {
                int i1 = keyOffset + 13;
                xorKey = i1 % 128;
                if (i1 % 2 == 0) {
                    activity.applySession(session);
                    int i2 = 45 / 0;
                } else {
                    activity.applySession(session);
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to setSaveEnabled, which sets the button directly, so this must be called on the UI
     * thread, unlike toggleLoading, which posts itself.
     */
    public static void setLoading(InputCreditCardActivity activity, boolean enabled) {
        int k2 = 2 % 2;
        {
            int i = keyOffset + 53;
            xorKey = i % 128;
            if (i % 2 == 0) {

            }
            activity.setSaveEnabled(enabled);

            try {
                int i2 = keyOffset + 27;
                xorKey = i2 % 128;
                if (i2 % 2 != 0) {

                } else {
                    int length = ((Object[]) null).length;
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    // The screen's own steps, which its listeners, tasks and event handlers call

    /** Tag of the failure dialogs this screen raises itself (no connection). */
    private static final String TAG_CONNECT_FAILED = "input_credit_card_connect_failed";

    /** A scanned card's text as the buffer the card data keeps; null stays null. */
    private static StringBuffer toBuffer(String text) {
        return text == null ? null : new StringBuffer(text);
    }

    /**
     * Runs once the screen may draw (the overlay permission is there, or its dialog was closed):
     * the input fields are bound, so that back and leaving close their keyboard, and saving is
     * open.
     */
    private void initLayout() {
        // The binder is created only on the first call; a later call from the IntState handler
        // after checkOverlayPermission keeps the same binder and only enables saving again.
        if (cardPresenter == null) {
            cardPresenter = new EditTextListenerBinder(this, inputCNo, inputCExpiry, inputCCvv);
        }
        setSaveEnabled(true);
    }

    /** The save button: the card is checked and sent on a thread of its own. */
    public void onViewClicked() {
        // Disabled first, so a second tap cannot start a second check while the first runs;
        // toggleLoading or initLayout enables it again.
        setSaveEnabled(false);
        if (cardPresenter != null) {
            cardPresenter.stopLockTaskMode();
        }
        // An ErrorDetail naming this class and the method travels with CreditCardResultTask on a
        // new thread, keeping the checks off the UI thread.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(getClass().getSimpleName(), "onViewClicked");
        new Thread(new CreditCardResultTask(this, detail)).start();
    }

    /**
     * On the worker thread: each field checks its value (a failed check raises its own dialog
     * through a ResourceEntry, whose handler opens saving again). A card that passes asks the session for
     * the presenter that brings it back here (WalletRequest2), where it is sent.
     */
    private void submitCard(ApiError.ErrorDetail detail) {
        // validate receives a copy of the prefix, so whatever it does to its buffer leaves
        // cardData's own buffer untouched; a null prefix stays null.
        StringBuffer number = cardData.getPrefix() == null ? null : new StringBuffer(cardData.getPrefix());
        // The checks short-circuit: the expiry is checked only if the number passes and the CVV
        // only if both pass, so one failure is reported at a time.
        if (!inputCNo.validate(true, number, true) || !inputCExpiry.validate() || !inputCCvv.isValid()) {
            return;
        }
        // No network: a connection-failed prompt with the 401 ApiError message opens and the save
        // button is enabled again, while isBusy and saveEnabled are left as they were.
        if (!AppUtils2.isNetworkAvailable()) {
            showPrompt(TAG_CONNECT_FAILED, getString(R.string.str_dialog_connect_failed_title),
                    new ApiError(detail, 401).getMessage(), true);
            toggleLoading(true);
            return;
        }
        // From here a result is awaited: saveEnabled false sends the WalletRequest2 handler down
        // the CreditCardCardTask path, and isBusy keeps onResume on this screen and drops
        // ResourceEntry dialogs until something clears it.
        this.saveEnabled = false;
        this.isBusy = true;
        showMessage(getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
        SessionManager2.attachPresenter(this.addCardTracker = new CardActionPresenter(5));
    }

    /** On the card thread: the open session gets the card. */
    private void applySession(SessionManager2 session) {
        sendRequest(session);
    }

    /** A co-branded card: its selection screen gets the card type, photo count and card data. */
    private void showFailureDialog(int cardType, int numOfPhotos, String cardData) {
        openCoBrandedSelection(cardType, numOfPhotos, cardData);
    }

    /** Before leaving: the dialogs close on the UI thread. */
    private void showProgress() {
        runOnUiThread(new CreditCardRefreshTask(this));
    }

    private void resetForm() {
        // Reached only through the static reset.
        cardFormatter.dismiss();
        isBusy = false;
    }

    /** The screen leaves the bus and closes its dialogs. */
    private void releaseResources() {
        // Unregistering comes first, so no bus event reaches this instance once cardFormatter has
        // been released.
        refreshCardState();
        cardFormatter.release();
    }

    /** A progress dialog with the message. */
    private void showMessage(String message) {
        // Each posting helper here wraps its arguments in a task for runOnUiThread, which runs it
        // at once on the UI thread and otherwise queues it there; showFieldError, updateCardView
        // and showPrompt each have a direct counterpart that calls cardFormatter on the calling
        // thread.
        runOnUiThread(new CreditCardStringTask(this, message));
    }

    private void submitInput(String message) {
        cardFormatter.showOnUiThread(message);
    }

    /** A message dialog with the style's icon; its button comes back as an IntState with the code. */
    private void showFieldError(int code, int style, String title, String message) {
        runOnUiThread(new CreditCardInputTask(this, code, style, title, message));
    }

    private void validateField(int code, int style, String title, String message) {
        // Direct counterpart of showFieldError: calls cardFormatter on the current thread with an
        // empty string as its last argument.
        cardFormatter.showCustomDialog(code, style, title, message, "");
    }

    /** A confirmation dialog; its buttons come back as an ItemRecord2 with the code. */
    private void updateCardView(int code, String title, String message, boolean cancelable) {
        runOnUiThread(new CreditCardSubmitTask(this, code, title, message, cancelable));
    }

    private void setFieldValue(int code, String title, String message, Boolean cancelable) {
        // Direct counterpart of updateCardView; the last argument of showConfirmDialog is null.
        cardFormatter.showConfirmDialog(code, title, message, cancelable, null);
    }

    /** A failure dialog; its button comes back as a TaggedItem with the tag and flag. */
    private void showPrompt(String tag, String title, String message, boolean flag) {
        runOnUiThread(new CreditCardConfirmTask(this, tag, title, message, flag));
    }

    /** A field's failed check (ResourceEntry): its failure dialog. */
    private void handleEntry(String tag, String title, String message, boolean flag) {
        showPrompt(tag, title, message, flag);
    }

    private void sendCardInfo(String tag, String title, String message, boolean flag) {
        // Direct counterpart of showPrompt, calling cardFormatter.showFailure on the current
        // thread.
        cardFormatter.showFailure(tag, title, message, flag, "");
    }

    /** The save button takes taps again (true) or not (false), on the UI thread. */
    private void toggleLoading(boolean enabled) {
        runOnUiThread(new CreditCardBooleanTask(this, enabled));
    }

    private void setSaveEnabled(boolean enabled) {
        // Touches the view directly, so callers must be on the UI thread; toggleLoading is the
        // posting form.
        saveButton.setEnabled(enabled);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed, while
        // the erased cast lets the original throwable pass unchanged; the RuntimeException return
        // type lets callers write throw rethrow(x) so the compiler sees the path end.
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Works the same way as rethrow; used by the ItemRecord2 and TaggedItem handlers.
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Works the same way as rethrow; used by onResume, setupToolbar and fillInputViews.
        throw (T) thrown;
    }

    // Object's identity hash code, past any override
    private int superHashCode() {
        // Calls the superclass hashCode directly, bypassing only an override in this class, which
        // declares none.
        return super.hashCode();
    }
}
