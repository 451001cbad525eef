/*
 * Runs the detail screen for one co-branded card. onCreate reads the card id and number from the
 * launching Intent, binds the layout with ButterKnife and sets up the sliding panel. onResume then
 * runs security checks and fills the toolbar, header, pager and points text from cardData, the
 * CardUpdateTask that loadCardInfo stores after a ModuleRegistry2 lookup. EventBus handlers for
 * ItemRecord2, WalletState, TextRecord, IndexedRecord and WalletResponse turn result codes into
 * dialogs, refreshes or error reports, and the lifecycle hooks log messages that end in TAG.
 * Intent extra keys, Bundle keys, preference keys and messages all come from decodeString reading
 * charBuffer, and two shared static counters, switchState and switchCounter, are stepped almost
 * everywhere so that their parity picks between paired branches.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.design.widget.TabLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardTracker;
import app.core.CardUpdateTask;
import app.core.ContainerView;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.DialogManager;
import app.core.EventConstants;
import app.core.PanelController;
import app.core.ToolbarUtils;
import app.core.ViewGroupBase;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;
import app.core.AppSession;
import app.core.AppUtils2;
import app.core.CardDatabase;
import core.CardInfo;
import app.core.CardStore3;
import app.core.CoBrandedDetailNoOpTask;
import app.core.CoBrandedDetailOtherNoOpTask;
import app.core.SyncManager;
import android.content.pm.ApplicationInfo;
import app.core.ApiError;
import app.core.ModuleRegistry2;
import app.core.SelectionItem;
import app.core.SessionManager2;
import android.view.View;
import android.view.ViewGroup;
import com.blankj.utilcode.util.ScreenUtils;
import app.core.CardTransactionPagerAdapter;
import app.core.ColorResolver;
import app.core.CoBrandedDetailClickListener;
import android.support.v7.widget.LinearLayoutManager;
import app.core.CoBrandedDetailViewClickListener;
import butterknife.OnClick;
import app.core.EmptyMarker;
import app.core.ScreenLockHelper;
import app.core.SettingsStore3;
import android.os.Handler;
import android.os.HandlerThread;
import app.core.CoBrandedDetailCallback;
import app.core.CoBrandedDetailStringTask;
import app.core.CoBrandedDetailThreadTask;
import android.os.SystemClock;
import android.text.TextUtils;
import com.airbnb.epoxy.IllegalEpoxyUsage;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.core.CoBrandedDetailTaskE;
import app.core.ErrorReporter;
import app.core.ItemRecord2;
import app.core.ReportSender2;
import org.greenrobot.eventbus.Subscribe;
import app.core.WalletState;
import org.greenrobot.eventbus.ThreadMode;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import core.ActivityTask;
import app.core.CoBrandedDetailTaskD;
import app.core.IndexedRecord;
import app.core.TagBuilder;
import app.core.TextRecord;
import app.core.WalletResponse;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

    /**
     * Mixed into every decoded character in decodeString, multiplied by the character's index; it
     * is assigned in initCharTable together with charBuffer.
     */
    private static long cipherKey;
    /**
     * Table that decodeString reads from. Every decoded key or message takes its characters from a
     * slice of it that starts at the offset argument, so offset plus length has to fit inside this
     * array.
     */
    private static char[] charBuffer;

    // Counters stepped by the control-flow checks throughout the class.
    // Counters that pick the branches taken below
    // Control-flow counters shared by all methods of this class; their parity picks the branches.
    // Rolling counters; their parity picks between the branches below.
    // Shared flow counters, stepped on every pass through the lifecycle code.
    // Counters that decide which of the paired branches below is taken.
    static int switchState;
    // Shared counters stepped on every dispatch; their parity decides whether a call fails.
    /**
     * Only ever assigned a value reduced modulo 128, so it stays within -127..127.
     */
    // Counters stepped on every call; their parity picks between branches.
    static int switchCounter;

    /**
     * Simple class name, set once in the static block. Lifecycle log messages end with it, and it
     * is the first argument of each ApiError.ErrorDetail built in this class.
     */
    private static String TAG;

    static {
        // switchState starts at 0 and switchCounter at 1. Each step after this adds a constant and
        // then reduces modulo 128, so the counters start out as small non-negative values.
        switchState = 0;
        switchCounter = 1;
        // The character table has to be filled before anything calls decodeString, including the key
        // lookups in newIntent and onCreate.
        initCharTable();
        // Worked from the starting values: switchCounter 1 plus 11 gives 12, so switchState
        // becomes 12 and, because 12 is even, the else branch assigns TAG.
        int step = switchCounter + 11;
        switchState = step % 128;
        if (step % 2 != 0) {
            TAG = CoBrandedCardDetailActivity.class.getSimpleName();
            int length = ((Object[]) null).length;
        } else {
            TAG = CoBrandedCardDetailActivity.class.getSimpleName();
        }
    }

    /**
     * Request code for the screen-lock verification. onViewClicked passes the same literal 9992 to
     * ScreenLockHelper.launchVerify, and onActivityResult compares the returned code against 9992.
     */
    private final int requestCode = 9992;
    /**
     * Card id read from the launching Intent. It defaults to 0 when the extra is missing, is
     * reported to CardTracker in onCreate, and is written to and read from the instance-state
     * Bundle when the activity is recreated.
     */
    private int cardId;
    /**
     * Card number from the Intent. loadCardInfo uses it as the ModuleRegistry2 lookup name, and
     * the info button passes it on to CoBrandedInfoActivity.
     */
    private String cardNumber;

    /**
     * Page the transaction pager opens on. setupViewPager calls setCurrentItem only when this is
     * non-zero, so 0 leaves the pager on the adapter's first page.
     */
    private int cardIndex;

    /**
     * Card status, taken from CardInfo in startCardSync or written through setCardStatus. In
     * startCardSync the values 1 and 2 choose different background sync paths, and the WalletState
     * handler checks for 2 before asking SyncManager for a selection change.
     */
    int cardStatus;
    /**
     * Card shown on this screen, stored by loadCardInfo after the registry lookup. It stays null
     * until then, and isCardReady treats null as the case that sends the user on to the next
     * activity.
     */
    CardUpdateTask cardData;

    /**
     * Panel controller created in setupSlidingLayout during onCreate. onPause, onBackPressed and
     * onDestroy each check it for null before they use it.
     */
    private PanelController presenter;

    private ToolbarUtils cardDialogHelper;
    private DialogManager actionHandler;
    //交易紀錄用
    private CardDetailTransactionController transactionController;

    /**
     * The toolbar and dialog helpers are created here, so they already exist before any lifecycle
     * callback or event handler reaches for them.
     */
    public CoBrandedCardDetailActivity() {
        super();
        this.finished = false;
        this.cardDialogHelper = new ToolbarUtils();
        this.actionHandler = new DialogManager();
    }

    /**
     * Set to true by sendCardRequest once the lock screen has been shown. The next onResume clears
     * it and returns before runSecurityChecks, initCardToolbar and initViews, so the views are not
     * rebuilt on that return.
     */
    private boolean finished;
    private Dispatcher2 cardPresenter;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, after setContentView. Any use
     * before that call sees null.
     */
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.cardToolbar)
    CardDetailToolBar cardToolbar;
    @BindView(R.id.functionView)
    ContainerView functionView;
    @BindView(R.id.infoButton)
    ImageView infoButton;
    @BindView(R.id.codeButton)
    ImageView codeButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.maskView)
    FrameLayout maskView;
    @BindView(R.id.slidingLayout)
    EventConstants slidingLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewGroupBase viewPager;
    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    @BindView(R.id.cardImageView)
    ImageView cardImageView;
    @BindView(R.id.balanceTextView)
    TextView balanceTextView;
    @BindView(R.id.postfix4TextView)
    TextView postfix4TextView;

    /**
     * Static accessor that returns the given activity's cardData, which may be null. The counter
     * arithmetic around the read does not change the value returned.
     */
    static CardUpdateTask getCardData(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int state = switchState;
        int step = ((state | 0x63) << 1) - (state ^ 0x63);
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        CardUpdateTask data = activity.cardData;
        int next = switchCounter + 28 - 1;
        switchState = next % 128;
        int parity = next % 2;
        return data;
    }

    /**
     * Static entry point that runs refreshCard on the given activity. The parity of switchCounter
     * + 35 only decides which of two branches makes that call.
     */
    static void callRefreshCard(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int step = switchCounter + 35;
        switchState = step % 128;
        if (step % 2 != 0) {
            activity.refreshCard();
            ((CoBrandedCardDetailActivity) null).superHashCode();
        } else {
            activity.refreshCard();
        }
        int next = switchCounter + 59;
        switchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Static bridge to isCardReady that returns its result: true when cardData was null and the
     * next activity has been launched, false otherwise.
     */
    static boolean callIsCardReady(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int state = switchState;
        int step = (state & 0x5f) + (state | 0x5f);
        switchCounter = step % 128;
        boolean ready;
        if (step % 2 == 0) {
            ready = activity.isCardReady();
            ((CoBrandedCardDetailActivity) null).superHashCode();
        } else {
            ready = activity.isCardReady();
        }
        return ready;
    }

    /**
     * Writes cardStatus on the given activity and returns the same value, so a caller can assign
     * and test the value in one expression.
     */
    static int setCardStatus(CoBrandedCardDetailActivity activity, int value) {
        int zero = 2 % 2;
        int state = switchState;
        int step = (state ^ 0x2b) + ((state & 0x2b) << 1);
        switchCounter = step % 128;
        if (step % 2 == 0) {
            activity.cardStatus = value;
            int fault = 62 / 0;
        } else {
            activity.cardStatus = value;
        }
        int counter = switchCounter;
        int next = (counter & 0x25) + (counter | 0x25);
        switchState = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Static bridge that runs updateCardViews on the given activity and steps both counters before
     * and after the call.
     */
    static void callUpdateCardViews(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int counter = switchCounter;
        int step = (counter & 0x3d) + (counter | 0x3d);
        switchState = step % 128;
        int parity = step % 2;
        activity.updateCardViews();
        int state = switchState;
        int next = (state & 0x29) + (state | 0x29);
        switchCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Builds the launch Intent and stores cardId and cardNumber under keys produced by
     * decodeString. onCreate rebuilds both keys from resource, package and SDK values, and the two
     * sides must decode to the same strings. Otherwise getIntExtra falls back to 0 and
     * getStringExtra returns null.
     */
    public static Intent newIntent(Context context, int cardId, String cardNumber) {
        int zero = 2 % 2;
        Intent intent = new Intent(context, CoBrandedCardDetailActivity.class);
        int step = switchState + 41;
        switchCounter = step % 128;
        int parity = step % 2;
        // The id key is 8 characters read from charBuffer starting at offset 0 and XORed with key
        // 0x7E80.
        intent.putExtra(decodeString(8, '\u7e80', 0).intern(), cardId);
        step = switchCounter + 59;
        switchState = step % 128;
        parity = step % 2;
        // The number key is 6 characters starting at charBuffer offset 8, the first position after
        // the id key's slice, with key 0.
        intent.putExtra(decodeString(6, '\0', 8).intern(), cardNumber);
        step = switchState + 86 - 1;
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        // super.onCreate comes first, so the base activity is set up before any resources, views
        // or extras are touched.
        super.onCreate(savedInstanceState);
        StringBuilder sb = new StringBuilder();
        String packageName = getPackageName();
        // codePointAt(14) needs a package name of at least 15 characters; a shorter name throws
        // StringIndexOutOfBoundsException out of onCreate.
        int codePoint = packageName.codePointAt(14);
        // 0xffffff93 is ~0x6c, and (c & b) + (c | b) equals c + b, so this is the code point minus
        // 109. A code point of 120 gives 11.
        int messageOffset = (codePoint & ~0x6c) + (codePoint | 0xffffff93);
        Resources resources = getResources();
        int step = switchState + 103;
        switchCounter = step % 128;
        char messageKey;
        int lengthBase;
        String lengthSource;
        if (step % 2 == 0) {
            // The substring calls require the secure_keyboard_spacebar string to hold at least 68
            // characters on the even branch and at least 11 on the odd branch. A shorter string
            // throws StringIndexOutOfBoundsException.
            messageKey = (char) (57774
                    >> resources.getString(R.string.secure_keyboard_spacebar).substring(1, 57).length());
            lengthBase = 5;
            lengthSource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 68);
        } else {
            int length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // ((a | b) << 1) - (a ^ b) equals a + b, so the key is 0xe1ae plus the substring
            // length. An 11-character prefix gives 0xe1b9.
            messageKey = (char) (((0xe1ae | length) << 1) - (length ^ 0xe1ae));
            lengthBase = 3;
            lengthSource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        // In lengthBase - ~-(-n) - 1, -(-n) is n and ~n is -n - 1, so the whole expression is
        // lengthBase + n. With lengthBase 3 and an 11-character source, decoding starts at
        // charBuffer offset 14.
        CrashLogger.logInfo(sb.append(decodeString(messageOffset, messageKey,
                lengthBase - ~-(-lengthSource.length()) - 1).intern()).append(TAG).toString());
        // setContentView has to come before ButterKnife.bind, because bind looks up every
        // @BindView id in the layout it inflates.
        setContentView(R.layout.activity_cards_cobranded_card_detail);
        ButterKnife.bind(this);
        step = switchCounter + 51;
        switchState = step % 128;
        Intent intent;
        int idKeyOffset;
        String spacebar;
        int start;
        int end;
        if (step % 2 != 0) {
            intent = getIntent();
            idKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & 0x69) * 4;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 1;
            end = 30;
        } else {
            intent = getIntent();
            // Clearing the two low bits of the border-width integer and adding 4 gives the id
            // key's character count. A width of 8 gives 12, and a width of 10 gives 12 as well,
            // since 10 & ~3 is 8.
            idKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5 - 1;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 0;
            end = 11;
        }
        int counter = switchCounter;
        step = (counter ^ 5) + ((counter & 5) << 1);
        switchState = step % 128;
        String idKey;
        if (step % 2 != 0) {
            char idKeyChar = (char) (spacebar.substring(start, end).length() / 16055);
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int mixed = (integer | 0x4f) & ~(integer & 0x4f);
            idKey = decodeString(idKeyOffset, idKeyChar, (mixed & 0x2d) + (mixed | 0x2d)).intern();
        } else {
            char idKeyChar = (char) (spacebar.substring(start, end).length() + 32373);
            int masked = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // 0xfffffffc is -4, and ((m | b) << 1) - (m ^ b) equals m + b, so the offset is the
            // masked width minus 4. A masked width of 8 starts decoding at offset 4.
            idKey = decodeString(idKeyOffset, idKeyChar, ((masked | 0xfffffffc) << 1) - (masked ^ 0xfffffffc)).intern();
        }
        // A missing extra, or a key that decodes differently from newIntent's, leaves cardId at
        // the default 0.
        this.cardId = intent.getIntExtra(idKey, 0);
        Intent numberIntent = getIntent();
        int numberLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int state = switchState;
        step = ((state | 0x5f) << 1) - (state ^ 0x5f);
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        // An 11-character prefix gives 7 here, so numberKeyOffset becomes 6, the same character
        // count newIntent uses for the number key.
        numberLength -= 4;
        int numberKeyOffset = numberLength - 1;
        char numberKeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(3) - 95);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = switchState + 56 - 1;
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        // 0xffffffee is ~0x11, or -18, so the offset expression equals targetSdkVersion - 18. It
        // matches newIntent's number-key offset of 8 only when targetSdkVersion is 26; if the key
        // differs, cardNumber is null.
        this.cardNumber = numberIntent.getStringExtra(decodeString(numberKeyOffset, numberKeyChar,
                ((targetSdkVersion & ~0x11) << 1) + (targetSdkVersion ^ 0xffffffee)).intern());
        // The page view is reported with the id just read, so a missing extra is reported as card
        // 0.
        CardTracker.reportCardPage(this.cardId);
        // setupSlidingLayout uses the bound dragView and slidingLayout, which is why it runs after
        // ButterKnife.bind.
        this.setupSlidingLayout();
        counter = switchCounter;
        step = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
        switchState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

	private int cardMode;

	@Override
	public void onStart() {
		// super.onStart runs first. A start message built from resource, package and SDK values
		// plus TAG is then logged, and checkPermissions runs before finished is looked at.
		super.onStart();
		StringBuilder builder = new StringBuilder();
		Resources resources = getResources();
		switchCounter = (switchState + 121) % 128;
		int first = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 7;
		String packageName = getPackageName();
		switchState = (switchCounter + 99) % 128;
		// codePointAt(7) needs a package name of at least 8 characters; the key is that code point
		// minus 99.
		char key = (char) (packageName.codePointAt(7) - 99);
		int targetSdkVersion = getApplicationInfo().targetSdkVersion;
		switchState = (switchCounter + 107) % 128;
		builder.append(decodeString(first, key, targetSdkVersion).intern()).append(TAG);
		int step = switchCounter + 45;
		switchState = step % 128;
		CrashLogger.logInfo(builder.toString());
		checkPermissions();
		if (step % 2 != 0) {
			// always throws
			((CoBrandedCardDetailActivity) null).superHashCode();
		}
		// When finished is set, the method returns here and skips only the final counter step;
		// checkPermissions has already run either way.
		if (finished) {
			return;
		}
		switchState = (switchCounter + 79) % 128;
	}

	@Override
	public void onStop() {
		// The stop message is logged and releasePermissions runs before super.onStop, so the base
		// class stops only after that cleanup.
		StringBuilder builder = new StringBuilder();
		int step = switchCounter + 115;
		switchState = step % 128;
		int first;
		if (step % 2 != 0) {
			first = -106 - getPackageName().codePointAt(9);
		} else {
			// codePointAt(9) needs a package name of at least 10 characters. On this branch the
			// character count is that code point minus 106.
			first = getPackageName().codePointAt(9) - 106;
		}
		Resources resources = getResources();
		int borderWidth = resources.getInteger(R.integer.viewfinder_border_width);
		step = switchCounter + 73;
		switchState = step % 128;
		char key;
		int offset;
		if (step % 2 != 0) {
			key = (char) (-4 % (borderWidth ^ 0x30));
			offset = 5;
		} else {
			// Masking with ~3 clears the two low bits, so a border width of 10 becomes 8 and the
			// key becomes 4. The offset is then 33 plus the masked width.
			key = (char) ((borderWidth & ~3) - 4);
			offset = 33;
		}
		Resources current = getResources();
		switchCounter = (switchState + 111) % 128;
		int third = offset + (current.getInteger(R.integer.viewfinder_border_width) & ~3);
		String decoded = decodeString(first, key, third);
		switchState = (switchCounter + 39) % 128;
		builder.append(decoded.intern()).append(TAG);
		step = switchCounter + 105;
		switchState = step % 128;
		CrashLogger.logInfo(builder.toString());
		releasePermissions();
		if (step % 2 != 0) {
			// always throws
			int trap = 93 / 0;
		}
		switchState = (switchCounter + 93) % 128;
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		StringBuilder builder = new StringBuilder();
		Resources resources = getResources();
		int step = switchState + 45;
		switchCounter = step % 128;
		int first;
		int keyBase;
		if (step % 2 != 0) {
			first = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 8;
			keyBase = -19;
		} else {
			first = (resources.getInteger(R.integer.viewfinder_border_width) | 0x56) + 119;
			keyBase = 61;
		}
		String packageName = getPackageName();
		switchState = (switchCounter + 115) % 128;
		// The key is keyBase plus the package name length, so the decoded text depends on both the
		// branch and the package name.
		char key = (char) (keyBase + packageName.length());
		int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
		switchState = (switchCounter + 37) % 128;
		CrashLogger.logInfo(builder.append(decodeString(first, key, (borderWidth & ~3) + 43).intern())
				.append(TAG).toString());
		// finished is consumed here. The first resume after sendCardRequest clears it and returns
		// without running security checks or rebuilding the toolbar and views.
		if (finished) {
			switchCounter = (switchState + 21) % 128;
			finished = false;
			return;
		}
		// Order matters: security checks run first, then initCardToolbar and initViews. Both of
		// those call isCardReady and stop early when cardData is null.
		runSecurityChecks();
		initCardToolbar();
		initViews();
		step = switchState + 95;
		switchCounter = step % 128;
		if (step % 2 == 0) {
			// always throws
			((CoBrandedCardDetailActivity) null).superHashCode();
		}
	}

	private void startCardSync() {
		switchState = (switchCounter + 61) % 128;
		int first = getApplicationInfo().targetSdkVersion + 1;
		Resources resources = getResources();
		switchState = (switchCounter + 95) % 128;
		int length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
		// The sync start is logged at error level before the card is examined. The offset is the
		// masked border width plus 55, and the key is the prefix length plus 59115.
		CrashLogger.logError(decodeString(first, (char) (length + 59115),
				(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 55).intern());
		switchState = (switchCounter + 109) % 128;
		// cardData must already be set, because getCardInfo is called on it directly without a
		// null check.
		CardInfo info = cardData.getCardInfo();
		// Without card info no status is read and nothing is synced.
		if (info == null) {
			return;
		}
		switchState = (switchCounter + 31) % 128;
		cardStatus = info.getStatus();
		// Status 1: with a network and an empty CardDatabase, a new thread runs
		// CoBrandedDetailNoOpTask and the method ends. Otherwise control falls through to the
		// status-2 check, which returns because the status is 1. For example, status 1 with the
		// network down returns at that check.
		if (cardStatus == 1) {
			int step = switchCounter + 93;
			switchState = step % 128;
			boolean networkAvailable = AppUtils2.isNetworkAvailable();
			if (step % 2 != 0) {
				// always throws
				int trap = ((Object[]) null).length;
			}
			if (networkAvailable && !new CardDatabase().hasRecords()) {
				new Thread(CoBrandedDetailNoOpTask.INSTANCE).start();
				switchCounter = (switchState + 41) % 128;
				return;
			}
		}
		if (cardStatus != 2) {
			return;
		}
		switchState = (switchCounter + 75) % 128;
		// Status 2 follows the same pattern with CardStore3 and CoBrandedDetailOtherNoOpTask; a
		// thread starts only when a network is available and no cards are stored. Any other status
		// has already returned at the previous check.
		if (AppUtils2.isNetworkAvailable() && !new CardStore3().hasStoredCards()) {
			new Thread(CoBrandedDetailOtherNoOpTask.INSTANCE).start();
			switchCounter = (switchState + 111) % 128;
		}
	}

	/**
	 * Gets the AppSession singleton and initialises it. The counter steps before and after do not
	 * affect the call.
	 */
	private static void initManager() {
		switchState = (switchCounter + 65) % 128;
		AppSession session = AppSession.getInstance();
		session.initialize();
		switchState = (switchCounter + 87) % 128;
	}

	/**
	 * Creates a SyncManager with argument 2 and calls refresh on it; resetState2 reaches this
	 * method from outside the class.
	 */
	private static void startTask() {
		SyncManager syncManager = new SyncManager(2);
		syncManager.refresh();
		switchCounter = (switchState + 115) % 128;
	}


    @Override
    public void onPause() {
        // The try block sends any Throwable through rethrowUnchecked, which throws it again
        // unchanged, so onPause needs no throws clause.
        try {
            int unused = 2 % 2;
            StringBuilder builder = new StringBuilder();
            String packageName = getPackageName();
            int state = switchState;
            int next = (state ^ 0x1f) + ((state & 0x1f) << 1);
            switchCounter = next % 128;
            if (next % 2 == 0) {
            }
            int codePoint = packageName.codePointAt(6);
            int offset = ((codePoint | 0xffffffdd) << 1) - (codePoint ^ 0xffffffdd);
            Resources resources = getResources();
            state = switchState;
            next = (state ^ 0x23) + ((state & 0x23) << 1);
            switchCounter = next % 128;
            int keyChar;
            if (next % 2 != 0) {
                keyChar = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4;
            } else {
                int integer = resources.getInteger(R.integer.viewfinder_border_width);
                keyChar = (~(integer & 0x4c) & (integer | 0x4c)) >> 28;
            }
            state = switchState;
            next = (state ^ 0x49) + ((state & 0x49) << 1);
            switchCounter = next % 128;
            if (next % 2 == 0) {
            }
            char seed = (char) keyChar;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            state = switchCounter;
            next = (state & 0x75) + (state | 0x75);
            switchState = next % 128;
            StringBuilder message = next % 2 != 0
                    ? builder.append(decodeString(offset, seed, (borderWidth & ~3) >> 53).intern())
                    : builder.append(decodeString(offset, seed, (borderWidth & ~3) + 83 - 1).intern());
            // The pause message is built at runtime and then has TAG appended, so it holds
            // no literal text here.
            CrashLogger.logInfo(message.append(TAG).toString());
            // When the panel is expanded, it is switched to COLLAPSED before pausing. Without a
            // presenter this step is skipped.
            if (presenter != null) {
                state = switchCounter;
                next = ((state | 0x75) << 1) - (state ^ 0x75);
                switchState = next % 128;
                if (next % 2 != 0) {
                }
                if (slidingLayout.getMode() == EventConstants.Mode.EXPANDED) {
                    presenter.applyPanelState(EventConstants.Mode.COLLAPSED);
                }
            }
            // When cardData is set and running, it is stopped with this activity as argument. Each
            // normal path ends with exactly one super.onPause call, whether or not a card exists
            // or runs.
            if (cardData != null) {
                next = switchCounter + 78 - 1;
                switchState = next % 128;
                if (next % 2 == 0) {
                    if (!cardData.isRunning()) {
                        super.onPause();
                        return;
                    }
                } else {
                    boolean running = cardData.isRunning();
                    // Always throws NullPointerException.
                    int length = ((Object[]) null).length;
                    if (!running) {
                        super.onPause();
                        return;
                    }
                }
                // stop runs only after isRunning has reported true, so an idle card is never asked
                // to stop.
                cardData.stop(this);
                state = switchState;
                next = ((state | 0x7b) << 1) - (state ^ 0x7b);
                switchCounter = next % 128;
                if (next % 2 == 0) {
                    int ignored = 4 / 3;
                } else {
                    int ignored = 2 % 2;
                }
                super.onPause();
                return;
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Saves cardId under an int key and cardNumber under a string key. Both keys are
     * built at runtime and must come out identical to the keys that onRestoreInstanceState builds.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int unused = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        // The logged message's character count is targetSdkVersion minus 3; with 26 that is 23.
        int offset = getApplicationInfo().targetSdkVersion - 3;
        Resources resources = getResources();
        int state = switchState;
        int next = (state ^ 0x29) + ((state & 0x29) << 1);
        switchCounter = next % 128;
        StringBuilder append;
        if (next % 2 == 0) {
            int integer = resources.getInteger(R.integer.viewfinder_border_width);
            append = stringBuilder.append(decodeString(offset, (char) (6143 << (integer ^ 0x55 | integer & 0x55)),
                    getPackageName().codePointAt(13) >> 19).intern());
        } else {
            append = stringBuilder.append(decodeString(offset,
                    (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 6143),
                    getPackageName().codePointAt(13) - 17 - 1).intern());
        }
        CrashLogger.logInfo(append.append(TAG).toString());
        String str = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        state = switchState;
        next = ((state | 0x17) << 1) - (state ^ 0x17);
        switchCounter = next % 128;
        int intKeyOffset;
        char intKeySeed;
        if (next % 2 != 0) {
            int negLength = -str.length();
            // 0xfffffffd is ~2, or -3, and (n & b) + (n | b) equals n + b, so the count is n - 3.
            // An 11-character prefix gives 8, the id key length newIntent uses.
            intKeyOffset = (-negLength & ~2) + (-negLength | 0xfffffffd);
            // The seed is 11 + 32373 = 32384, which is 0x7E80, the same key newIntent uses for the
            // id.
            intKeySeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                    + 32373);
        } else {
            intKeyOffset = str.length() * -3;
            intKeySeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 9).length()
                    * 3406);
        }
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // 0xfffffff5 is -11, so the offset is the prefix length minus 11: 0 for 11 characters,
        // matching the id key's offset in newIntent.
        String intKey = decodeString(intKeyOffset, intKeySeed,
                ((length | 0xfffffff5) << 1) - (length ^ 0xfffffff5)).intern();
        int index = cardId;
        next = switchState + 74 - 1;
        switchCounter = next % 128;
        int stringKeyOffset;
        String packageName;
        if (next % 2 == 0) {
            bundle.putInt(intKey, index);
            stringKeyOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 58).length() % 13;
            packageName = getPackageName();
        } else {
            bundle.putInt(intKey, index);
            int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // 0xfffffffb is ~4, or -5, so the count is the prefix length minus 5: 6 for 11
            // characters, the number key length from newIntent.
            stringKeyOffset = (spacebarLength & ~4) + (spacebarLength | 0xfffffffb);
            packageName = getPackageName();
        }
        state = switchCounter;
        next = (state ^ 0x21) + ((state & 0x21) << 1);
        switchState = next % 128;
        if (next % 2 != 0) {
        }
        int codePoint = packageName.codePointAt(11);
        // 0xffffff9b is ~0x64, or -101, and (c ^ b) + ((c & b) << 1) equals c + b, so the seed is
        // the code point minus 101. It equals newIntent's number key of 0 when that code point is
        // 101.
        char stringKeySeed = (char) ((codePoint ^ 0xffffff9b) + ((codePoint & ~0x64) << 1));
        length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        state = switchCounter;
        next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        switchState = next % 128;
        if (next % 2 == 0) {
            // On this branch the offset is 11 - 3 = 8, the number key offset newIntent uses, so
            // the saved key and the launch key line up.
            length -= 3;
            bundle.putString(decodeString(stringKeyOffset, stringKeySeed, length).intern(), cardNumber);
            // super.onSaveInstanceState is called after both puts on either branch, so the base
            // class saves a bundle that already holds the card fields.
            super.onSaveInstanceState(bundle);
        } else {
            bundle.putString(decodeString(stringKeyOffset, stringKeySeed, length * -3).intern(), cardNumber);
            super.onSaveInstanceState(bundle);
        }
        next = switchState + 51;
        switchCounter = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        try {
            int unused = 2 % 2;
            // super.onRestoreInstanceState runs first and restores view state before the card
            // fields are read back.
            super.onRestoreInstanceState(bundle);
            StringBuilder stringBuilder = new StringBuilder();
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int next = switchState + 73;
            switchCounter = next % 128;
            int offset;
            char seed;
            ApplicationInfo applicationInfo;
            if (next % 2 != 0) {
                int masked = integer & ~3;
                offset = (masked ^ 0x16) + ((masked & 0x16) << 1);
                seed = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 16214);
                applicationInfo = getApplicationInfo();
            } else {
                offset = (integer | 0xfffffffc) >>> 127;
                seed = (char) (31249 << (getResources().getInteger(R.integer.viewfinder_border_width) & 0x29));
                applicationInfo = getApplicationInfo();
            }
            // The logged message's character count is targetSdkVersion plus 94; the offset on the
            // odd branch is the masked width plus 22.
            int count = applicationInfo.targetSdkVersion + 94;
            String prefix = decodeString(offset, seed, count).intern();
            CrashLogger.logInfo(stringBuilder.append(prefix).append(TAG).toString());
            int state = switchCounter;
            next = (state & 0x55) + (state | 0x55);
            switchState = next % 128;
            int intKeyOffset;
            int seedBase;
            if (next % 2 != 0) {
                intKeyOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 98).length()
                        >> 63;
                seedBase = 18715;
            } else {
                int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                // 0xfffffffd is -3, so the count is the prefix length minus 3: 8 for 11
                // characters, the id key length from onSaveInstanceState.
                intKeyOffset = (length ^ 0xfffffffd) + ((length & ~2) << 1);
                seedBase = 32358;
            }
            // seedBase - ~-(-t) - 1 equals seedBase + t. With seedBase 32358 and a
            // targetSdkVersion of 26 this gives 32384, the id key seed used when saving.
            char intKeySeed = (char) (seedBase - ~-(-getApplicationInfo().targetSdkVersion) - 1);
            String str = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            next = switchState + 84 - 1;
            switchCounter = next % 128;
            int length;
            if (next % 2 != 0) {
                // This key must match the int key written in onSaveInstanceState, otherwise
                // cardId silently becomes 0.
                cardId = bundle.getInt(decodeString(intKeyOffset, intKeySeed, str.length() - 11).intern());
                length = getPackageName().length();
            } else {
                int negLength = -str.length();
                // 0xfffffff5 is ~10, or -11, so the offset is the prefix length minus 11: 0 for 11
                // characters, as in the saved id key.
                cardId = bundle.getInt(decodeString(intKeyOffset, intKeySeed,
                        (-negLength ^ 0xfffffff5) + ((-negLength & ~0xa) << 1)).intern());
                length = getPackageName().length();
            }
            // The number key length is the package name length minus 13. It reaches the saved
            // length of 6 only for a 19-character package name.
            length -= 13;
            int negCodePoint = -getPackageName().codePointAt(1);
            // 0xffffff89 is ~0x76, or -119, so the seed is the second code point of the package
            // name minus 119.
            char stringKeySeed = (char) ((-negCodePoint ^ 0xffffff89) + ((-negCodePoint & ~0x76) << 1));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            state = switchState;
            next = (state & 0x3d) + (state | 0x3d);
            switchCounter = next % 128;
            // Both branches read cardNumber with the same length and seed. On the odd branch the
            // offset ((t | b) << 1) - (t ^ b), with b = 0xffffffee = -18, equals targetSdkVersion
            // - 18. A key that does not match leaves cardNumber null.
            if (next % 2 != 0) {
                // This must match the string key used for cardNumber when saving, otherwise the
                // field is restored as null.
                cardNumber = bundle.getString(decodeString(length, stringKeySeed,
                        ((targetSdkVersion | 0xffffffee) << 1) - (targetSdkVersion ^ 0xffffffee)).intern());
            } else {
                cardNumber = bundle.getString(decodeString(length, stringKeySeed, targetSdkVersion >>> -18)
                        .intern());
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void startTargetActivityAndFinish() {
        try {
            int unused = 2 % 2;
            int negLength = -getPackageName().length();
            // The target class name is decoded at run time and resolved with Class.forName. A
            // missing class raises ClassNotFoundException, which the catch rethrows unchanged.
            Intent intent = new Intent(this, Class.forName(decodeString((-negLength & 0x1c) + (-negLength | 0x1c),
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1)
                    - 95), getPackageName().length() + 128 - 1).intern()));
            int next = switchCounter + 38 - 1;
            switchState = next % 128;
            int parity = next % 2;
            // 131072 is 0x20000, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so a running instance of
            // the target activity is brought forward instead of a new one being started.
            intent.addFlags(131072);
            // Permissions are released before the next activity starts and this one finishes.
            releasePermissions();
            next = switchCounter + 6 - 1;
            switchState = next % 128;
            if (next % 2 != 0) {
                startActivity(intent);
                finish();
                // Always throws NullPointerException.
                int length = ((Object[]) null).length;
            } else {
                startActivity(intent);
                finish();
            }
            next = switchCounter + 18 - 1;
            switchState = next % 128;
            if (next % 2 != 0) {
                // Always throws ArithmeticException.
                int quotient = 60 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    private void launchDetailScreen() {
        try {
            int i = 2 % 2;
            int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 20 - 1;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char key = (char) ((borderWidth & 0x7641) + (borderWidth | 0x7641));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            // ((t | 0xa7) << 1) - (t ^ 0xa7) equals t + 167, so the error text's offset is
            // targetSdkVersion plus 167.
            int length = ((targetSdkVersion | 0xa7) << 1) - (targetSdkVersion ^ 0xa7);
            ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(TAG, decodeString(offset, key, length).intern());
            int i2 = switchCounter;
            // (x | y) << 1 minus (x ^ y) equals x + y. For example, with x = 0 this gives 130 - 65
            // = 65, so i3 is switchCounter + 0x41.
            int i3 = ((i2 | 0x41) << 1) - (i2 ^ 0x41);
            switchState = i3 % 128;
            int i4 = i3 % 2;
            // SessionManager2 builds the Intent from the error detail. Permissions are released,
            // the Intent is started, and this activity then finishes.
            Intent intent = SessionManager2.buildIntent(errorDetail);
            releasePermissions();
            startActivity(intent);
            int i5 = switchState;
            // (x & y) + (x | y) also equals x + y, so i6 is switchState + 0x15.
            int i6 = (i5 & 0x15) + (i5 | 0x15);
            switchCounter = i6 % 128;
            if (i6 % 2 == 0) {
                finish();
                int nullLength = ((Object[]) null).length;
            } else {
                finish();
            }
            int i7 = switchState + 112 - 1;
            switchCounter = i7 % 128;
            if (i7 % 2 == 0) {
                int nullLength = ((Object[]) null).length;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns false at once when cardData is set. When cardData is null, it logs an error, calls
     * launchNextActivity and returns true, so callers read true as "leave this screen" and return
     * early.
     */
    final boolean isCardReady() {
        int i = 2 % 2;
        int i1 = switchState;
        int i2 = (i1 ^ 0x7d) + ((i1 & 0x7d) << 1);
        switchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            CardUpdateTask card = cardData;
            int nullLength = ((Object[]) null).length;
            if (card != null) {
                return false;
            }
        } else if (cardData != null) {
            return false;
        }
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        int i3 = switchState;
        int i4 = (i3 & 0x7b) + (i3 | 0x7b);
        switchCounter = i4 % 128;
        int offset;
        int shift;
        Resources resources;
        if (i4 % 2 == 0) {
            int masked = integer ^ 0xfffffffc | integer & ~3;
            offset = ((masked | 0x63) << 1) - (masked ^ 0x63);
            shift = 16;
            resources = getResources();
        } else {
            offset = (integer & ~3) + 33 - 1;
            shift = -4;
            resources = getResources();
        }
        int i5 = switchCounter;
        int i6 = (i5 & 0x49) + (i5 | 0x49);
        switchState = i6 % 128;
        char key;
        int length;
        if (i6 % 2 != 0) {
            key = (char) (shift << (resources.getInteger(R.integer.viewfinder_border_width) | 0x6a));
            length = 10994;
        } else {
            // shift - ~-(-m) - 1 equals shift + m, so with shift -4 and a masked width of 8 the
            // key is 4.
            key = (char) (shift - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1);
            length = 212;
        }
        int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
        int i7 = switchCounter + 17;
        switchState = i7 % 128;
        if (i7 % 2 != 0) {
            CrashLogger.logError(decodeString(offset, key, length >> (integer1 & ~3)).intern());
        } else {
            // On this branch the offset is the base number plus the masked border width; with 212
            // and a width of 8 that is 220.
            CrashLogger.logError(decodeString(offset, key, length + (integer1 & ~3)).intern());
        }
        int i8 = switchState + 26 - 1;
        switchCounter = i8 % 128;
        int i9 = i8 % 2;
        // The next activity is launched only in the null-card case, after the error has been
        // logged.
        launchNextActivity();
        int i10 = switchCounter;
        int i11 = (i10 & 0x27) + (i10 | 0x27);
        switchState = i11 % 128;
        if (i11 % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Looks up cardNumber in the registry. If the result is not a CardUpdateTask instance, it logs a
     * message and moves to the next activity. Otherwise it stores the result and checks readiness.
     */
    private void loadCardInfo() {
        try {
            int i = 2 % 2;
            int i1 = switchCounter;
            int i2 = (i1 & 0x39) + (i1 | 0x39);
            switchState = i2 % 128;
            SelectionItem findByName;
            if (i2 % 2 != 0) {
                // The registry is searched by cardNumber, the value read from the Intent or
                // restored from the saved Bundle.
                findByName = ModuleRegistry2.getInstance().findByName(cardNumber);
                int i3 = 25 / 0;
            } else {
                findByName = ModuleRegistry2.getInstance().findByName(cardNumber);
            }
            // Class.isInstance returns false for null, so a lookup that finds nothing also takes
            // this branch: the error is logged and launchNextActivity runs. Class.forName resolves
            // the type by name at run time.
            if (!Class.forName("app.core.CardUpdateTask").isInstance(findByName)) {
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int i3 = switchCounter + 86 - 1;
                switchState = i3 % 128;
                int offset = substring.length() + 70;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int keyValue = (targetSdkVersion ^ 0xffffffe6) + ((targetSdkVersion & ~0x19) << 1);
                int i4 = switchCounter;
                int i5 = (i4 & 0x21) + (i4 | 0x21);
                switchState = i5 % 128;
                char key = (char) keyValue;
                String packageName = getPackageName();
                String message = decodeString(offset, key, packageName.length() + 233).intern();
                int i6 = switchCounter;
                int i7 = (i6 & 0x41) + (i6 | 0x41);
                switchState = i7 % 128;
                if (i7 % 2 != 0) {
                    CrashLogger.logError(message);
                    launchNextActivity();
                    int i8 = 58 / 0;
                } else {
                    CrashLogger.logError(message);
                    launchNextActivity();
                }
                int i9 = switchState;
                int i10 = (i9 ^ 0x35) + ((i9 & 0x35) << 1);
                switchCounter = i10 % 128;
                int i11 = 2 % 2;
            } else {
                int i3 = switchState + 99;
                switchCounter = i3 % 128;
                boolean ready;
                if (i3 % 2 != 0) {
                    // The cast cannot fail here, because isInstance has just accepted the object.
                    cardData = (CardUpdateTask) findByName;
                    // cardData is non-null at this point, so isCardReady returns false and the
                    // activity stays on this screen.
                    ready = isCardReady();
                } else {
                    cardData = (CardUpdateTask) findByName;
                    ready = isCardReady();
                    ((CoBrandedCardDetailActivity) null).superHashCode();
                }
                if (ready) {
                    int i4 = switchState + 19;
                    switchCounter = i4 % 128;
                    return;
                }
            }
            int i12 = switchState + 73;
            switchCounter = i12 % 128;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Public getter for cardData; it returns null until loadCardInfo has stored a card.
     */
    public CardUpdateTask getCardDetail() {
        int i = 2 % 2;
        int i1 = switchCounter + 87;
        switchState = i1 % 128;
        CardUpdateTask card = cardData;
        int i2 = switchCounter + 74 - 1;
        switchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 77 / 0;
        }
        return card;
    }



  /**
   * Fills the card header from cardData. After the log calls, it returns early through isCardReady
   * when there is no card. Otherwise it sets the navigation and title, the card image, the code
   * and info buttons and the last-four text, then shows the function view and builds the pager and
   * points display.
   */
  private void initViews() {
    // ((a | b) << 1) - (a ^ b) equals a + b, so step is switchCounter + 105. The counters stay in
    // 0..127, so step % 128 is never negative.
    int step = ((switchCounter | 0x69) << 1) - (switchCounter ^ 0x69);
    switchState = step % 128;
    int length;
    int offset;
    if (step % 2 == 0) {
      length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
      offset = -2;
    } else {
      length = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 54).length();
      offset = 47;
    }
    // ((a | b) << 1) - (a ^ b) is a + b, so on the even branch this is 11 - 2 = 9.
    int keyLength = ((length | offset) << 1) - (length ^ offset);
    int spaceCodePoint = getResources().getString(R.string.secure_keyboard_spacebar)
        .substring(0, 11)
        .codePointAt(7);
    decodeString(keyLength, (char) (36854 - ~spaceCodePoint - 1),
        getApplicationInfo().targetSdkVersion + 308 - 1).intern();

    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
    int negCodePoint = -getPackageName().codePointAt(3);
    // The first argument equals targetSdkVersion - 17, the key is the masked width plus 0x9051,
    // and the offset is the package's fourth code point plus 234. This one ErrorDetail is passed
    // to both cardData.validate and cardData.getCardState below.
    ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(TAG,
        decodeString((targetSdkVersion & ~0x10) + (targetSdkVersion | 0xffffffef),
            (char) ((-negBorder ^ 0x9051) + ((-negBorder & 0x9051) << 1)),
            (-negCodePoint ^ 0xea) + ((-negCodePoint & 0xea) << 1)).intern());

    // (a ^ b) + ((a & b) << 1) is another form of a + b. Here step is switchState + 0x77.
    step = (switchState ^ 0x77) + ((switchState & 0x77) << 1);
    switchCounter = step % 128;
    int logLength;
    String spacebar;
    int start;
    int end;
    if (step % 2 == 0) {
      logLength = getApplicationInfo().targetSdkVersion % 2;
      spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
      start = 1;
      end = 61;
    } else {
      int sdkVersion = getApplicationInfo().targetSdkVersion;
      // 0xfffffff1 is ~0xe, or -15, so this equals targetSdkVersion - 15: 11 when it is 26.
      logLength = (sdkVersion & ~0xe) + (sdkVersion | 0xfffffff1);
      spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
      start = 0;
      end = 11;
    }
    int substringLength = spacebar.substring(start, end).length();
    // 0xfffffff5 is -11, so the key is the substring length minus 11: 0 for the 11-character
    // prefix.
    char logChar = (char) (((substringLength | 0xfffffff5) << 1) - (substringLength ^ 0xfffffff5));
    CrashLogger.logInfo(
        decodeString(logLength, logChar, getPackageName().codePointAt(3) + 243).intern());

    // With no card, isCardReady has already launched the next activity, so no view below is
    // touched.
    if (isCardReady()) {
      step = ((switchState | 0x25) << 1) - (switchState ^ 0x25);
      switchCounter = step % 128;
      return;
    }

    // The back arrow comes from cardDialogHelper, and its listener is built with this activity.
    toolbar.setNavigationIcon(cardDialogHelper.getBackArrowPrimary());
    toolbar.setNavigationOnClickListener(new CoBrandedDetailClickListener(this));
    String cardName = cardData.getCardName();
    step = ((switchState | 0x45) << 1) - (switchState ^ 0x45);
    switchCounter = step % 128;
    toolbarTitleTextView.setText(cardName);

    // A card without an image of its own falls back to the im_cloud_bg_m_1 drawable.
    if (cardData.getCardImage() != null) {
      cardImageView.setImageDrawable(cardData.getCardImage());
    } else {
      step = switchCounter + 70 - 1;
      switchState = step % 128;
      cardImageView.setImageResource(R.drawable.im_cloud_bg_m_1);
      if (step % 2 != 0) {
        ((CoBrandedCardDetailActivity) null).superHashCode();
      }
    }

    // When validate accepts the ErrorDetail, the code button is hidden and no refresh or security
    // check runs. Otherwise a refresh is started if the card asks for one, the code button follows
    // isCodeAvailable, and runSecurityChecks runs.
    if (cardData.validate(errorDetail)) {
      codeButton.setVisibility(View.GONE);
      step = (switchCounter & 0x4d) + (switchCounter | 0x4d);
      switchState = step % 128;
    } else {
      if (cardData.isRefreshNeeded()) {
        cardData.refresh(this);
        step = (switchCounter ^ 0x31) + ((switchCounter & 0x31) << 1);
        switchState = step % 128;
      }
      if (cardData.isCodeAvailable()) {
        step = (switchState ^ 0x31) + ((switchState & 0x31) << 1);
        switchCounter = step % 128;
        if (step % 2 == 0) {
          codeButton.setVisibility(1);
        } else {
          codeButton.setVisibility(View.VISIBLE);
        }
      } else {
        codeButton.setVisibility(View.GONE);
        step = (switchCounter ^ 0x17) + ((switchCounter & 0x17) << 1);
        switchState = step % 128;
      }
      runSecurityChecks();
    }

    int cardState = cardData.getCardState(errorDetail);
    step = switchState + 56 - 1;
    switchCounter = step % 128;
    // Card state 5 hides the info button; any other state shows it.
    infoButton.setVisibility(cardState == 5 ? View.GONE : View.VISIBLE);

    // The balance is hidden, and the last-four line shows a decoded prefix followed by cardData's
    // number suffix.
    balanceTextView.setVisibility(View.GONE);
    postfix4TextView.setVisibility(View.VISIBLE);
    StringBuilder builder = new StringBuilder();
    step = ((switchCounter | 0x2f) << 1) - (switchCounter ^ 0x2f);
    switchState = step % 128;
    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    // ((b | 1) << 1) - (b ^ 1) equals b + 1, so a masked width of 8 gives a 9-character prefix.
    int prefixLength = ((border | 1) << 1) - (border ^ 1);
    int packageCodePoint = getPackageName().codePointAt(9);
    // 0xffffff8c is -116, so the key is the tenth code point of the package name minus 116.
    char prefixChar =
        (char) (((packageCodePoint | 0xffffff8c) << 1) - (packageCodePoint ^ 0xffffff8c));
    ApplicationInfo applicationInfo = getApplicationInfo();
    step = switchCounter + 125;
    switchState = step % 128;
    int negSdkVersion = -applicationInfo.targetSdkVersion;
    // (s & 0x147) + (s | 0x147) equals s + 327, so the prefix starts at charBuffer offset
    // targetSdkVersion + 327.
    postfix4TextView.setText(builder.append(decodeString(prefixLength, prefixChar,
            (-negSdkVersion & 0x147) + (-negSdkVersion | 0x147)).intern())
        .append(cardData.getCardNumberSuffix())
        .toString());

    step = (switchCounter & 0x37) + (switchCounter | 0x37);
    switchState = step % 128;
    // The function view and card toolbar are shown while the drag view stays hidden; showDragView
    // makes it visible later.
    functionView.setVisibility(View.VISIBLE);
    if (step % 2 != 0) {
      dragView.setVisibility(2);
      cardToolbar.setVisibility(1);
    } else {
      dragView.setVisibility(View.GONE);
      cardToolbar.setVisibility(View.VISIBLE);
    }
    // The pager is built before the points display, which reads cardData again for its index.
    setupViewPager();
    refreshPointsDisplay();
  }

  /**
   * Finishes the activity. The counter steps around the call do not change the close.
   */
  private void onCloseClick(View view) {
    int step = switchState + 97;
    switchCounter = step % 128;
    finish();
    step = (switchState & 7) + (switchState | 7);
    switchCounter = step % 128;
  }


  private void setupSlidingLayout() {
    int step = switchCounter + 27;
    switchState = step % 128;
    ViewGroup.LayoutParams layoutParams = dragView.getLayoutParams();
    // The drag view takes half the screen height by integer division: 1920 pixels give 960 and
    // 1081 give 540.
    layoutParams.height = ScreenUtils.getScreenHeight() / 2;
    dragView.setLayoutParams(layoutParams);
    PanelController controller = new PanelController(this, slidingLayout);
    step = switchCounter + 16 - 1;
    switchState = step % 128;
    // presenter is assigned before setUpPanel and setPanelCallback, so later null checks and the
    // callback see the same controller.
    presenter = controller;
    presenter.setUpPanel();
    if (step % 2 != 0) {
      int quotient = 94 / 0;
    }
    // CoBrandedCardDetailActivity$1 is created with this activity and installed as the panel
    // callback.
    presenter.setPanelCallback(new CoBrandedCardDetailActivity$1(this));
    step = (switchState & 0x1f) + (switchState | 0x1f);
    switchCounter = step % 128;
  }

  /**
   * Shows the mask overlay; hideMask hides it again.
   */
  final void showMask() {
    int step = switchState + 46 - 1;
    switchCounter = step % 128;
    maskView.setVisibility(View.VISIBLE);
    step = switchCounter + 24 - 1;
    switchState = step % 128;
    if (step % 2 != 0) {
      ((CoBrandedCardDetailActivity) null).superHashCode();
    }
  }

  /**
   * Hides the mask overlay that showMask made visible.
   */
  final void hideMask() {
    int step = switchState + 113;
    switchCounter = step % 128;
    if (step % 2 == 0) {
      maskView.setVisibility(103);
    } else {
      maskView.setVisibility(View.GONE);
    }
    step = switchState + 115;
    switchCounter = step % 128;
  }


  private void setupViewPager() {
    // The adapter is created over getPages. A non-zero cardIndex selects the starting page before
    // the tabs are attached.
    CardTransactionPagerAdapter adapter = new CardTransactionPagerAdapter(getPages());
    int step = (switchCounter & 0x49) + (switchCounter | 0x49);
    switchState = step % 128;
    viewPager.setAdapter(adapter);
    if (cardIndex != 0) {
      step = switchState + 101;
      switchCounter = step % 128;
      viewPager.setCurrentItem(cardIndex);
    }
    // Calling setupWithViewPager after setAdapter lets the tabs take their titles from the adapter
    // just set.
    tabLayout.setupWithViewPager(viewPager);
    step = switchCounter + 100 - 1;
    switchState = step % 128;
    tabLayout.setTabTextColors(
        ColorResolver.getColorStateList(this, R.color.color_tab_layout_text));
    if (step % 2 != 0) {
      int quotient = 70 / 0;
    }
    // CoBrandedCardDetailActivity$3 is created with this activity and listens for page changes.
    viewPager.addPageChangeListener(new CoBrandedCardDetailActivity$3(this));
    step = (switchCounter ^ 0x23) + ((switchCounter & 0x23) << 1);
    switchState = step % 128;
  }

    /**
     * Creates transactionController for the given mode and sets its show-more listener.
     * setupRecyclerView reads the controller, so this has to run first.
     */
    private void setupTransactionList(int mode) {
        int length = getPackageName().length();
        String s = decodeString(getApplicationInfo().targetSdkVersion + 2, (char) (length - 19),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 354).intern();
        CrashLogger.logCrashWithIds(s);
        // Mode 4 feeds the controller the card itself, any other mode its config store.
        if (mode == 4) {
            this.transactionController = new CardDetailTransactionController(this, this.cardData);
        } else {
            this.transactionController = new CardDetailTransactionController(this, this.cardData.getConfigStore());
        }
        // requestModelBuild asks the Epoxy controller to build its models. The show-more listener
        // then sends clicks on a point card to openPointCardDetail with the clicked view.
        this.transactionController.requestModelBuild();
        this.transactionController.setOnPointCardClickShowMoreListener(
                new CardDetailTransactionController.OnPointCardClickShowMoreListener() {
                    @Override
                    public void onClickShowMore(View view) {
                        openPointCardDetail(view);
                    }
                });
    }

    /**
     * Uses transactionController's adapter, so setupTransactionList must have run first; otherwise
     * getAdapter is called on null.
     */
    private void setupRecyclerView() {
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        int gp = string.substring(0, 11).length() + 19;
        char c = (char) (getPackageName().codePointAt(10) + 0xe9d8);
        String ex1 = decodeString(gp, c, getPackageName().length() + 367).intern();
        CrashLogger.logCrashWithIds(ex1);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.transactionController.getAdapter());
    }

    /**
     * Sets up cardToolbar from cardData. Pay-by-reader is enabled when the card reports ready, a
     * refresh listener is installed, and the point view is enabled only when validate rejects the
     * ErrorDetail.
     */
    private void initCardToolbar() {
        int length = getPackageName().length();
        decodeString(length - 3, (char) (getApplicationInfo().targetSdkVersion - 26),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 412).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(TAG,
                decodeString(getPackageName().codePointAt(2) - 30,
                        (char) (getPackageName().length() - 19),
                        getPackageName().length() + 397).intern());
        // Returns without touching the toolbar when there is no card; the next activity has
        // already been launched.
        if (isCardReady()) {
            return;
        }
        // The null test here is always passed, because isCardReady has just returned false, which
        // requires a non-null cardData.
        this.cardToolbar.setPayByReaderEnable(this.cardData != null && this.cardData.isReady());
        this.cardToolbar.setRefreshIconClickListener(new CoBrandedDetailViewClickListener(this));
        if (!this.cardData.validate(errorDetail)) {
            this.cardToolbar.setPointViewEnable(true);
        } else {
            this.cardToolbar.setPointViewEnable(false);
        }
    }

    /**
     * A user who is not logged in gets the card detail reloaded through loadCardDetail; a
     * logged-in user sees dialog 121. The tracking event is sent in both cases.
     */
    private void onRefreshClicked(View view) {
        if (!AppSession.getInstance().isLoggedIn()) {
            loadCardDetail();
        } else {
            showPointCardDialog(121);
        }
        CardTracker.reportCardEvent(R.string.page_tracking_cobrendedcard_cardinfo_category, R.string.page_tracking_cobrendedcard_cardinfo_refresh_balance);
    }

  private void refreshPointsDisplay() {
    int i = 2 % 2;
    // This local cardIndex comes from cardData and hides the field of the same name. It is the key
    // for the stored points text.
    int cardIndex = cardData.getCardIndex();
    StringBuilder builder = new StringBuilder();
    // 31 - ~m - 1 equals 31 + m, so a masked width of 8 gives a 39-character log prefix.
    int offset = 31 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
    // Each (a & b) + (a | b) form equals a + b, so this is switchCounter + 77 and only its parity
    // picks the branch below.
    int step = (switchCounter & 0x4d) + (switchCounter | 0x4d);
    switchState = step % 128;
    char key;
    String source;
    int end;
    if (step % 2 == 0) {
      int length = spacebar.substring(0, 11).length();
      key = (char) ((length ^ 0xfffffff5) + ((length & ~0xa) << 1));
      source = getResources().getString(R.string.secure_keyboard_spacebar);
      end = 11;
    } else {
      key = (char) (spacebar.substring(0, 11).length() >> 29);
      source = getResources().getString(R.string.secure_keyboard_spacebar);
      end = 7;
    }
    String num = builder
        .append(decodeString(offset, key, source.substring(0, end).codePointAt(4) + 337).intern())
        .append(cardIndex)
        .toString();
    CrashLogger.log(num);
    SettingsStore3 store = new SettingsStore3();
    // SettingsStore3 returns the saved points text for this card index; it is compared and
    // possibly replaced below.
    String point = store.getText(cardIndex);

    step = (switchCounter ^ 0x2d) + ((switchCounter & 0x2d) << 1);
    switchState = step % 128;
    int compareOffset;
    String keySource;
    if (step % 2 != 0) {
      compareOffset = 79 / getApplicationInfo().targetSdkVersion;
      keySource = getResources().getString(R.string.secure_keyboard_spacebar);
    } else {
      int negated = -getApplicationInfo().targetSdkVersion;
      // 0xffffffe7 is ~0x18, or -25, so this equals targetSdkVersion - 25: 1 when it is 26.
      compareOffset = (-negated ^ 0xffffffe7) + ((-negated & ~0x18) << 1);
      keySource = getResources().getString(R.string.secure_keyboard_spacebar);
    }
    int codePointAt = keySource.substring(0, 11).codePointAt(2);
    // ((0xcffd | c) << 1) - (c ^ 0xcffd) equals c + 0xcffd, where c is the third code point of the
    // prefix.
    char compareKey = (char) (((0xcffd | codePointAt) << 1) - (codePointAt ^ 0xcffd));
    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    step = (switchCounter & 0xb) + (switchCounter | 0xb);
    switchState = step % 128;

    boolean matchesDecoded;
    if (step % 2 != 0) {
      // targetSdkVersion % 4550 is the version itself for any version below 4550.
      matchesDecoded = point.equals(decodeString(compareOffset, compareKey, targetSdkVersion % 4550).intern());
    } else {
      // (t | 0x1b9) + (t & 0x1b9) equals t + 441.
      int length = (targetSdkVersion | 0x1b9) + (targetSdkVersion & 0x1b9);
      matchesDecoded = point.equals(decodeString(compareOffset, compareKey, length).intern());
    }

    // A stored value equal to the decoded text is replaced by another decoded text.
    if (matchesDecoded) {
      step = switchCounter + 67;
      switchState = step % 128;
      int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
      step = (switchCounter & 0x6f) + (switchCounter | 0x6f);
      switchState = step % 128;
      int negatedWidth = -(borderWidth & ~3);
      // 0xfffffffd is -3, so the replacement's character count is the masked width minus 3.
      int replacementOffset = ((-negatedWidth | 0xfffffffd) << 1) - (-negatedWidth ^ 0xfffffffd);
      // Subtracting -49017 and then 1 adds 49016 to the package name length.
      char replacementKey = (char) (getPackageName().length() - -49017 - 1);
      Resources resources = getResources();
      step = (switchCounter ^ 0x13) + ((switchCounter & 0x13) << 1);
      switchState = step % 128;
      String replacement;
      if (step % 2 == 0) {
        int masked = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        // (m ^ 0x1d0) + ((m & 0x1d0) << 1) equals m + 464.
        replacement = decodeString(replacementOffset, replacementKey, (masked ^ 0x1d0) + ((masked & 0x1d0) << 1));
      } else {
        int width = resources.getInteger(R.integer.viewfinder_border_width);
        replacement = decodeString(replacementOffset, replacementKey, (width ^ 0x5a | width & 0x5a) >> 54);
      }
      point = replacement.intern();
      step = switchCounter + 105;
      switchState = step % 128;
    }

    // The toolbar shows either the stored text or its replacement.
    cardToolbar.setPoint(point);
    EmptyMarker event = new EmptyMarker();
    // switchCounter becomes switchState + 31, reduced below 128.
    step = (switchState & 0x1f) + (switchState | 0x1f);
    switchCounter = step % 128;
    // An EmptyMarker event is posted through the Dispatcher2 singleton after the toolbar has been
    // updated.
    Dispatcher2.getInstance().post(event);
  }

  /**
   * A back press first tries to collapse the panel. The default back handling runs only when
   * tryCollapse reports false or there is no panel.
   */
  @Override
  public void onBackPressed() {
    int i = 2 % 2;
    int step = switchCounter + 27;
    switchState = step % 128;
    boolean collapsed = false;
    if (presenter != null) {
      step = ((switchCounter | 0x37) << 1) - (switchCounter ^ 0x37);
      switchState = step % 128;
      collapsed = presenter.tryCollapse();
      if (step % 2 != 0) {
        // Odd counter: deliberately dereferences null.
        ((CoBrandedCardDetailActivity) null).superHashCode();
      }
    }
    if (!collapsed) {
      super.onBackPressed();
    }
    step = ((switchCounter | 0x4b) << 1) - (switchCounter ^ 0x4b);
    switchState = step % 128;
  }

  @Override
  public void onDestroy() {
    int i = 2 % 2;
    int step = switchCounter + 37;
    switchState = step % 128;
    int masked = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    int offset = (masked & 0x23) + (masked | 0x23);
    ApplicationInfo applicationInfo = getApplicationInfo();
    int targetSdkVersion = applicationInfo.targetSdkVersion;
    step = (switchState & 0x37) + (switchState | 0x37);
    switchCounter = step % 128;
    // The key is targetSdkVersion plus 22451, cast to char.
    targetSdkVersion += 22451;
    char key = (char) targetSdkVersion;
    int codePointAt = getPackageName().codePointAt(4);
    step = (switchCounter & 0x7d) + (switchCounter | 0x7d);
    switchState = step % 128;
    if (step % 2 == 0) {
      // ((c & 0x166) << 1) + (c ^ 0x166) equals c + 358, where c is the fifth code point of the
      // package name.
      CrashLogger.log(decodeString(offset, key, ((codePointAt & 0x166) << 1) + (codePointAt ^ 0x166)).intern());
    } else {
      CrashLogger.log(decodeString(offset, key, 358 >>> codePointAt).intern());
    }
    if (presenter != null) {
      // The panel is released and any progress indicator hidden before super.onDestroy, while the
      // views are still bound.
      presenter.releasePanel();
      step = (switchCounter & 0x39) + (switchCounter | 0x39);
      switchState = step % 128;
    }
    runHideProgressOnUi();
    super.onDestroy();
    step = (switchCounter & 0x51) + (switchCounter | 0x51);
    switchState = step % 128;
    if (step % 2 != 0) {
      // Odd counter: deliberately throws ArithmeticException.
      int trap = 40 / 0;
    }
  }

  /**
   * Click handler for the info and code buttons; any other view id falls through to the final
   * counter step.
   */
  @OnClick
  public void onViewClicked(View view) {
    int i = 2 % 2;
    int step = (switchState & 0x7d) + (switchState | 0x7d);
    switchCounter = step % 128;
    int id = view.getId();
    if (step % 2 == 0) {
      // Even counter: deliberately throws ArithmeticException.
      int trap = 2 / 0;
    }
    switch (id) {
      case R.id.infoButton: {
        // Opens CoBrandedInfoActivity for the same cardNumber this screen was launched with.
        Intent intent = CoBrandedInfoActivity.newIntent(this, cardNumber);
        startActivity(intent);
        step = switchState + 15;
        switchCounter = step % 128;
        break;
      }
      case R.id.codeButton:
        // With a valid session, dialog 136 is shown and nothing else happens.
        if (SessionManager2.isSessionValid()) {
          step = switchState + 41;
          switchCounter = step % 128;
          showPointCardDialog(136);
          step = switchState + 92 - 1;
          switchCounter = step % 128;
          return;
        }
        // With no valid session, a secured device goes through SessionManager2.handleSession with
        // actionHandler.
        if (SessionManager2.isDeviceSecured()) {
          step = switchState + 120 - 1;
          switchCounter = step % 128;
          SessionManager2.handleSession(actionHandler, this, false);
          return;
        }
        // On a device that is not secured, launchVerify starts verification with 9992, and its
        // result comes back through onActivityResult.
        ScreenLockHelper.launchVerify(this, 9992);
        step = (switchState & 0x55) + (switchState | 0x55);
        switchCounter = step % 128;
        break;
      default:
        break;
    }
    step = (switchState ^ 0x79) + ((switchState & 0x79) << 1);
    switchCounter = step % 128;
    if (step % 2 == 0) {
      // Even counter: deliberately throws ArithmeticException.
      int trap = 99 / 0;
    }
  }

    private int disabled;

    private int xpath;


    /**
     * Logs the result, then continues only for the verification request. A result other than OK is
     * logged; an OK result with a card present starts the card data query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The format's character count is the 11-character prefix length plus 0x24, that is 47.
        int formatOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0x24;
        Resources resources = getResources();
        String prefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int step = switchCounter + 0x45;
        // The parity of step chooses the branch. With switchCounter 0, step is 69, which is odd, so
        // the key is the code point divided by 43999. That gives 0 for any code point below 43999.
        switchState = step % 128;
        char formatKey;
        if (step % 2 != 0) {
            formatKey = (char) (prefix.codePointAt(10) / 43999);
        } else {
            formatKey = (char) (prefix.codePointAt(10) + 0xabdf);
        }
        int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = switchState + 25;
        switchCounter = step % 128;
        String format;
        Object[] formatArgs;
        int requestCodeIndex;
        if (step % 2 == 0) {
            format = decodeString(formatOffset, formatKey, prefixLength % 497).intern();
            formatArgs = new Object[5];
            requestCodeIndex = 1;
        } else {
            format = decodeString(formatOffset, formatKey, prefixLength + 0x1f1).intern();
            formatArgs = new Object[2];
            requestCodeIndex = 0;
        }
        step = switchState + 7;
        switchCounter = step % 128;
        // On the odd branch the two-element array holds requestCode at index 0 and resultCode at
        // index 1 for String.format.
        formatArgs[requestCodeIndex] = requestCode;
        formatArgs[1] = resultCode;
        CrashLogger.logCrash(String.format(format, formatArgs));

        step = switchState + 0x41;
        switchCounter = step % 128;
        // super.onActivityResult runs before any filtering, so the base class sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        if (step % 2 == 0) {
            if (requestCode != 29744) {
                return;
            }
        } else {
            // On this branch only the 9992 request from onViewClicked goes on.
            if (requestCode != 9992) {
                return;
            }
        }

        step = switchCounter + 0xb;
        switchState = step % 128;
        // A cancelled or failed verification is logged and nothing more happens.
        if (resultCode != RESULT_OK) {
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            CrashLogger.logCrash(decodeString((borderWidth & ~3) + 29,
                    (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                    getPackageName().codePointAt(11) + 488).intern());
            step = switchState + 0x4f;
            switchCounter = step % 128;
            return;
        }

        int codePoint = getPackageName().codePointAt(2);
        step = switchCounter + 0x6b;
        switchState = step % 128;
        int messageOffset = codePoint - 12;
        int keyBase = step % 2 != 0 ? 7971 : 8390;
        // codePointAt(16) needs a package name of at least 17 characters. The key adds 7971 or
        // 8390 depending on parity.
        char messageKey = (char) (getPackageName().codePointAt(16) + keyBase);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = switchState + 1;
        switchCounter = step % 128;
        String message;
        if (step % 2 == 0) {
            message = decodeString(messageOffset, messageKey, (borderWidth | 0x70) + 0x69d9).intern();
        } else {
            message = decodeString(messageOffset, messageKey, (borderWidth & ~3) + 0x227).intern();
        }
        step = switchState + 0x31;
        switchCounter = step % 128;
        CrashLogger.logCrash(message);
        // A missing card stops here, after the next activity has been launched.
        if (isCardReady()) {
            return;
        }
        CoBrandedDetailCallback doQueryData = new CoBrandedDetailCallback(this);
        step = switchState + 49;
        switchCounter = step % 128;
        // CoBrandedDetailCallback is handed to AppUtils2.runTask with this activity so the card
        // data can be queried.
        AppUtils2.runTask(doQueryData);
        if (step % 2 == 0) {
            // Throws ArithmeticException on this branch
            int unused = 84 / 0;
        }
    }


    private void sendCardRequest(String params) {
        int step = switchState + 0x33;
        switchCounter = step % 128;
        // The lock screen is shown for cardData with the given text and an activity wrapper from
        // ScreenLockHelper. Setting finished afterwards makes the next onResume skip view setup.
        ScreenLockHelper.showLock(this, params, cardData, ScreenLockHelper.wrapActivity(this));
        step = switchState + 29;
        switchCounter = step % 128;
        // This is set only after the lock screen has been shown with the cardData card.
        finished = true;
        step = switchState + 51;
        switchCounter = step % 128;
        if (step % 2 == 0) {
            // Throws ArithmeticException on this branch
            int unused = 35 / 0;
        }
    }

    /**
     * Reloads the card detail. Without a view from cardData it logs the failure and moves on.
     * Otherwise it shows a progress message and runs CoBrandedDetailThreadTask on a new
     * HandlerThread after 500 ms.
     */
    private void loadCardDetail() {
        int step = switchCounter + 83;
        switchState = step % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = switchCounter + 0x49;
        switchState = step % 128;
        int logOffset;
        int keyBase;
        if (step % 2 != 0) {
            logOffset = (borderWidth | 0x47) >>> 28;
            keyBase = 28676;
        } else {
            logOffset = (borderWidth & ~3) + 0x22;
            keyBase = 2505;
        }
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = switchState + 43;
        switchCounter = step % 128;
        char logKey = (char) (keyBase + prefix.length());
        String keyPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = switchState + 121;
        switchCounter = step % 128;
        // The log's offset is the prefix's second code point plus 0x20f.
        CrashLogger.logInfo(decodeString(logOffset, logKey, keyPrefix.codePointAt(1) + 0x20f).intern());

        // Without a view from the cardData card, the error is logged and the next activity is
        // launched. No worker thread is started in that case.
        if (cardData.resetView() == null) {
            step = switchState + 19;
            switchCounter = step % 128;
            int baseOffset;
            int prefixEnd;
            if (step % 2 == 0) {
                baseOffset = 2;
                prefixEnd = 29;
            } else {
                baseOffset = 34;
                prefixEnd = 11;
            }
            int errorOffset = baseOffset + getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, prefixEnd).length();
            char errorKey = (char) (getApplicationInfo().targetSdkVersion + 0x4ae9);
            Resources resources = getResources();
            step = switchCounter + 53;
            switchState = step % 128;
            int prefixLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            CrashLogger.logError(decodeString(errorOffset, errorKey, prefixLength + 0x289).intern());
            launchNextActivity();
            step = switchCounter + 95;
            switchState = step % 128;
            if (step % 2 != 0) {
                // Throws ArithmeticException on this branch
                int unused = 99 / 0;
            }
            return;
        }

        // The query-card-info text is shown through showMessage on the UI thread before the worker
        // starts.
        showMessage(getResources().getString(R.string.str_cards_activity_single_card_query_card_info));
        // The HandlerThread is named with a decoded string and started before getLooper, because
        // its Looper exists only once the thread runs.
        HandlerThread thr = new HandlerThread(decodeString(getPackageName().codePointAt(10) - 28,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) + 0x90e),
                getApplicationInfo().targetSdkVersion + 679).intern());
        thr.start();
        Handler hd = new Handler(thr.getLooper());
        // The task is built with this activity and the thread itself; stopWorkerThread is the
        // method here that quits such a thread.
        Runnable run = new CoBrandedDetailThreadTask(this, thr);
        step = switchState + 99;
        switchCounter = step % 128;
        // The task runs on the worker thread 500 ms after posting, not on the UI thread.
        hd.postDelayed(run, 500L);
        if (step % 2 == 0) {
            // Throws NullPointerException on this branch
            int unused = ((Object[]) null).length;
        }
    }

    /**
     * Stores xpath under the class's simple name, then quits the thread.
     */
    private void stopWorkerThread(HandlerThread thr) {
        SettingsStore3 store = new SettingsStore3();
        // Despite its name, this local holds the class's simple name, which is the storage key.
        String cardNumber = CoBrandedCardDetailActivity.class.getSimpleName();
        int step = switchCounter + 0x63;
        switchState = step % 128;
        store.storeValue(cardNumber, xpath);
        // quitSafely lets messages that are already due finish and drops delayed ones still
        // pending.
        thr.quitSafely();
        if (step % 2 != 0) {
            // Throws NullPointerException on this branch
            int unused = ((Object[]) null).length;
        }
        step = switchState + 0x69;
        switchCounter = step % 128;
        if (step % 2 == 0) {
            // Throws ArithmeticException on this branch
            int unused = 28 / 0;
        }
    }

    /**
     * Wraps the text in CoBrandedDetailStringTask and runs it with runOnUiThread, so callers on
     * worker threads can use it.
     */
    private void showMessage(String params) {
        CoBrandedDetailStringTask detect = new CoBrandedDetailStringTask(this, params);
        int step = switchCounter + 0x79;
        switchState = step % 128;
        runOnUiThread(detect);
        step = switchState + 0x1d;
        switchCounter = step % 128;
    }

    /** Shows the dialog of the given code and image with its title and content, on the UI thread. */
    private void showDialog(final int code, final int imageResIdx, final String title, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The final argument is an empty string for every dialog opened through this
                // helper.
                actionHandler.showCustomDialog(code, imageResIdx, title, content, "");
            }
        });
    }

    /**
     * Passes the text to actionHandler.showOnUiThread; the counter steps around the call do not
     * change it.
     */
    private void recordEvent(String params) {
        int step = switchCounter + 0x51;
        switchState = step % 128;
        // actionHandler must be set before this call. The dialog manager does its own hop to the UI
        // thread.
        actionHandler.showOnUiThread(params);
        if (step % 2 != 0) {
            // Throws NullPointerException on this branch
            int unused = ((Object[]) null).length;
        }
        step = switchState + 0x37;
        switchCounter = step % 128;
        if (step % 2 == 0) {
            // Throws NullPointerException on this branch
            ((CoBrandedCardDetailActivity) null).superHashCode();
        }
    }


    /**
     * Shows and expands the drag panel and creates the transaction controller, in mode 4 or 2
     * depending on counter parity. The recycler view is attached only after that, because it needs
     * the controller.
     */
    private void showDragView() {
        int step = switchCounter + 0x79;
        switchState = step % 128;
        dragView.setVisibility(View.VISIBLE);
        PanelController panel = presenter;
        step = switchState + 37;
        switchCounter = step % 128;
        if (step % 2 != 0) {
            panel.setMode(EventConstants.Mode.EXPANDED);
            setupTransactionList(4);
        } else {
            panel.setMode(EventConstants.Mode.EXPANDED);
            setupTransactionList(2);
        }
        // setupRecyclerView has to follow setupTransactionList, because it takes the controller's
        // adapter.
        setupRecyclerView();
        step = switchState + 0x6f;
        switchCounter = step % 128;
        if (step % 2 != 0) {
            ((CoBrandedCardDetailActivity) null).superHashCode();
        }
    }

    /**
     * Handles ItemRecord2 events after hiding progress. Limit 107 with step 1 and this class's
     * simple name as title: a present card gets buildMessage, a CoBrandedDetailTaskE thread and
     * launchNextActivity, and a decoded preference key is then removed. Limit 133 with step 1 and
     * a matching title reloads the card detail.
     */
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        int step = switchCounter + 77;
        switchState = step % 128;
        runHideProgressOnUi();
        switch (event.getLimit()) {
            case 107: {
                if (event.getStep() == 1) {
                    step = switchState + 97;
                    switchCounter = step % 128;
                    // Comparing the title with the simple class name filters out events meant for
                    // other screens.
                    boolean equals = event.getTitle().equals(CoBrandedCardDetailActivity.class.getSimpleName());
                    if (step % 2 != 0) {
                        // Throws ArithmeticException on this branch.
                        int unused = 26 / 0;
                    }
                    // A limit-107 event for another screen returns before the preference key is
                    // removed.
                    if (!equals) {
                        return;
                    }
                    // When isCardReady returns true, the next activity has already been launched
                    // and the preference is left as it is.
                    if (isCardReady()) {
                        return;
                    }
                    cardData.buildMessage();
                    new Thread(new CoBrandedDetailTaskE(this)).start();
                    launchNextActivity();
                    step = switchCounter + 0x53;
                    switchState = step % 128;
                }
                // A limit-107 event with a step other than 1 skips the block above and comes
                // straight to the preference removal.
                SPUtils instance = SPUtils.getInstance();
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                step = switchState + 121;
                switchCounter = step % 128;
                int length;
                int seed;
                if (step % 2 == 0) {
                    length = spacebar.substring(0, 11).length() + 9;
                    seed = 19550;
                } else {
                    length = spacebar.substring(1, 64).length() - 79 - 1;
                    seed = 17681;
                }
                step = switchCounter + 75;
                switchState = step % 128;
                char key;
                if (step % 2 == 0) {
                    key = (char) (seed >>> getApplicationInfo().targetSdkVersion);
                } else {
                    key = (char) (seed + getApplicationInfo().targetSdkVersion);
                }
                int codePointAt = getPackageName().codePointAt(12);
                String prefKey = decodeString(length, key, codePointAt + 0x29f);
                step = switchState + 0x21;
                switchCounter = step % 128;
                instance.remove(prefKey.intern());
                if (step % 2 != 0) {
                    // Throws NullPointerException on this branch.
                    int unused = ((Object[]) null).length;
                }
                return;
            }
            case 133:
                if (event.getStep() == 1) {
                    if (!event.getTitle().equals(CoBrandedCardDetailActivity.class.getSimpleName())) {
                        return;
                    }
                    reloadCardDetail();
                    step = switchState + 0x5d;
                    switchCounter = step % 128;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Builds a ReportSender2 stamped with SystemClock.elapsedRealtime, the milliseconds since
     * boot, and applies it to cardData, which must be set.
     */
    private void recordElapsedTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CardUpdateTask task = cardData;
        ReportSender2 report = new ReportSender2(elapsedRealtime);
        int step = switchState + 51;
        switchCounter = step % 128;
        // applyReport is called on the card read at the start of the method.
        task.applyReport(report);
        step = switchCounter + 0x7d;
        switchState = step % 128;
        if (step % 2 == 0) {
            // Throws NullPointerException on this branch.
            int unused = ((Object[]) null).length;
        }
    }

    /**
     * Runs on the main thread through ThreadMode.MAIN, since every case touches views or dialogs.
     * Wallet id 8 refreshes the points and shows a toast; 14, 15 and 16 show dialog 116 with
     * different descriptions; 993 shows dialog 137; 994 shows a notice and reports the wallet
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletState state) {
        int step;
        switch (state.getWalletId()) {
            case 8: {
                SettingsStore3 store = new SettingsStore3();
                // TextUtils.isEmpty is true for both null and an empty string. A status-2 card
                // with no stored text therefore triggers a SyncManager selection change.
                if (cardStatus == 2 && TextUtils.isEmpty(store.fetchText(cardStatus))) {
                    SyncManager sync = new SyncManager(2);
                    step = switchState + 0x6f;
                    switchCounter = step % 128;
                    sync.onSelectionChanged(false, false);
                    step = switchState + 0xb;
                    switchCounter = step % 128;
                }
                // Points are refreshed and progress hidden before the toast, so the toast appears
                // over the updated screen.
                refreshPointsDisplay();
                runHideProgressOnUi();
                int length = getPackageName().length() - 15;
                char key = (char) (getApplicationInfo().targetSdkVersion - 26);
                step = switchState + 0x5d;
                switchCounter = step % 128;
                String message = decodeString(length, key, getApplicationInfo().targetSdkVersion + 762).intern();
                // The toast text's character count is the package name length minus 15, and its
                // key is targetSdkVersion minus 26.
                ToastUtils.showShort(message);
                if (transactionController != null) {
                    try {
                        // A rebuild that Epoxy rejects with IllegalEpoxyUsage is logged together
                        // with its message instead of ending the handler.
                        transactionController.requestModelBuild();
                    } catch (IllegalEpoxyUsage usage) {
                        int spacebarLength = getResources()
                                .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length();
                        CrashLogger.logError(decodeString(spacebarLength + 8,
                                (char) (getResources()
                                        .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .length() - 11),
                                getApplicationInfo().targetSdkVersion + 766).intern()
                                + usage.getMessage());
                    }
                }
                break;
            }
            case 14: {
                // The three NFC cases share dialog code 116 and the same title, and differ only in
                // the description.
                String title = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
                step = switchCounter + 51;
                switchState = step % 128;
                showDialog(116, 0, title,
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_default_card_desc));
                step = switchCounter + 123;
                switchState = step % 128;
                break;
            }
            case 15:
                showDialog(116, 0,
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title),
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_non_default_card_desc));
                step = switchState + 0x23;
                switchCounter = step % 128;
                break;
            case 16:
                showDialog(116, 0,
                        getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title),
                        getString(R.string.str_cards_fragment_card_list_info_dialog_easy_exist_but_not_registered_desc));
                break;
            case 993: {
                String title = getString(R.string.str_entry_activity_main_query_now_card_package_null_title);
                String desc = getString(R.string.str_entry_activity_main_query_now_card_package_null_desc);
                step = switchCounter + 0x57;
                switchState = step % 128;
                showDialog(137, 2, title, desc);
                break;
            }
            case 994: {
                int length = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 6;
                char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x8253);
                step = switchCounter + 1;
                switchState = step % 128;
                IllegalWalletStateException error;
                if (step % 2 == 0) {
                    // Both branches show the same kind of notice. The offset is the package name
                    // length multiplied by or added to 792, depending on parity.
                    showNoticeDialog(decodeString(length, key, getPackageName().length() * 792).intern(), "");
                    error = state.getLastError();
                } else {
                    showNoticeDialog(decodeString(length, key, getPackageName().length() + 792).intern(), "");
                    error = state.getLastError();
                }
                // describeWalletError turns the last wallet error into the payload that the
                // ErrorReporter below sends.
                String details = describeWalletError(error);
                int codePointAt = getPackageName().codePointAt(11);
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                // The reporter's name is decoded from the package's twelfth code point minus 91,
                // the masked width plus 0xf3b7, and the prefix length plus 810.
                ErrorReporter reporter = new ErrorReporter(decodeString(codePointAt - 91,
                        (char) (borderWidth + 0xf3b7),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length() + 810).intern());
                step = switchState + 119;
                switchCounter = step % 128;
                // setPayload has to come before send, so the report carries the error description.
                reporter.setPayload(details);
                reporter.send();
                break;
            }
            default:
                break;
        }
        step = switchCounter + 0x79;
        switchState = step % 128;
    }

    TagBuilder menuController;

    // Builds the message for a wallet failure; without an error only the session value is returned after "null".
    private String buildWalletErrorMessage(IllegalWalletStateException error) {
        try {
            int unused = 2 % 2;
            int counter = switchState;
            int next = ((counter | 0x35) << 1) - (counter ^ 0x35);
            switchCounter = next % 128;
            String message;
            // The labeled blocks stand in for early returns. break build jumps to the
            // concatenation with the session id, while failed and runtimeFailed hold a caught
            // exception that is thrown once its block has been left.
            build: {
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
                        break build;
                    default:
                        message = null;
                        if (error != null) {
                            break;
                        }
                        break build;
                }
                // StringBuilder.append((String) null) appends the four characters "null", so a
                // built message begins with that text before the prefix.
                StringBuilder builder = new StringBuilder().append((String) null);
                int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                int prefixIndex = ((-negWidth | 8) << 1) - (-negWidth ^ 8);
                char prefixKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(9) + 45313);
                int parity = switchState + 39;
                switchCounter = parity % 128;
                String prefix;
                switch (parity % 2 == 0 ? 0 : 1) {
                    case 1:
                        {
                            int negWidth2 = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            prefix = decodeString(prefixIndex, prefixKey,
                                    (-negWidth2 & 0x33b) + (-negWidth2 | 0x33b)).intern();
                            break;
                        }
                    default:
                        {
                            int width = getResources().getInteger(R.integer.viewfinder_border_width);
                            prefix = decodeString(prefixIndex, prefixKey, 827 >>> (width ^ 0x67 | width & 0x67)).intern();
                            break;
                        }
                }
                Exception failure;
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
                            // error is non-null on this path, because a null error already took
                            // break build.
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
                        int parity2 = switchState + 86 - 1;
                        switchCounter = parity2 % 128;
                        if (parity2 % 2 == 0) {}
                        int suffixIndex = -3 - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
                        int packageCode = getPackageName().codePointAt(13);
                        int parity3 = switchCounter + 13;
                        switchState = parity3 % 128;
                        if (parity3 % 2 != 0) {}
                        String suffix = decodeString(suffixIndex,
                                (char) (((packageCode & 0xcfe9) << 1) + (0xcfe9 ^ packageCode)),
                                getApplicationInfo().targetSdkVersion + 441).intern();
                        int branch;
                        try {
                            int base = switchState;
                            int mixed = ((base | 0x57) << 1) - (base ^ 0x57);
                            switchCounter = mixed % 128;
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
                            tail = switchState + 67;
                            tailMod = tail % 128;
                        } catch (IllegalStateException inner) {
                            runtimeFailure = inner;
                            break runtimeFailed;
                        }
                        int finalBranch;
                        try {
                            try {
                                switchCounter = tailMod;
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
            String result = message + AppSession.getInstance().getSessionId();
            int counter2 = switchState;
            int next2 = (counter2 & 0x5d) + (counter2 | 0x5d);
            switchCounter = next2 % 128;
            if (next2 % 2 == 0) {}
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * After hiding progress, dispatches a TextRecord by code. 999 and 4 pass a decoded message and
     * the event's TagBuilder to handleEventError, and 998 sends an ErrorReporter labelled with the
     * rendered event. 996 runs ActivityTask on the UI thread, and 2 stores the subtitle and runs
     * CoBrandedDetailTaskD when the event succeeded and its title matches. Other codes return.
     */
    @Subscribe
    public void onEvent(TextRecord event) {
        try {
            int unused = 2 % 2;
            int counter = switchState;
            int next = (counter & 0x35) + (counter | 0x35);
            switchCounter = next % 128;
            Exception failure;
            failed: {
                RuntimeException runtimeFailure;
                runtimeFailed: {
                    code2: {
                        code4: {
                            code996: {
                                code998: {
                                    // Each case leaves by breaking out of a named block. Control
                                    // then resumes after that block's closing brace, where the
                                    // handler for that code sits, so the handlers appear innermost
                                    // first.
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
                                            packageCode = packageName.codePointAt(9);
                                        } catch (RuntimeException caught) {
                                            runtimeFailure = caught;
                                            break runtimeFailed;
                                        }
                                    } catch (ArrayStoreException caught) {
                                        runtimeFailure = caught;
                                        break runtimeFailed;
                                    }
                                    int parity = switchCounter + 115;
                                    switchState = parity % 128;
                                    if (parity % 2 != 0) {}
                                    // 0xffffff96 is ~0x69, or -106, so the count is the package's
                                    // tenth code point minus 106.
                                    int index = ((packageCode & ~0x69) << 1) + (packageCode ^ 0xffffff96);
                                    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                                    int base = switchCounter;
                                    int mixed = ((base | 0x59) << 1) - (base ^ 0x59);
                                    switchState = mixed % 128;
                                    if (mixed % 2 != 0) {}
                                    int spacebarCode = spacebar.substring(0, 11).codePointAt(3);
                                    char key = (char) ((spacebarCode ^ 0xffffffa1) + ((spacebarCode & ~0x5e) << 1));
                                    int parity2 = switchState + 42 - 1;
                                    switchCounter = parity2 % 128;
                                    if (parity2 % 2 == 0) {}
                                    int length = getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).length();
                                    // (n & 0x342) + (n | 0x342) equals n + 834, so an 11-character
                                    // prefix starts decoding at offset 845.
                                    String message = decodeString(index, key, (length & 0x342) + (length | 0x342)).intern();
                                    TagBuilder detail;
                                    try {
                                        // The event's TagBuilder goes to handleEventError together
                                        // with the decoded message.
                                        detail = event.getEvent();
                                    } catch (NullPointerException caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    handleEventError(message, detail);
                                    int current;
                                    try {
                                        current = switchCounter;
                                    } catch (UnsupportedOperationException caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    int stepped = (current & 0x6f) + (current | 0x6f);
                                    int steppedMod = stepped % 128;
                                    try {
                                        switchState = steppedMod;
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
                                // ((n | -1) << 1) - ~n works out to n - 1, or 10 for 11
                                // characters. The key works out to the masked width minus 4.
                                ErrorReporter reporter = new ErrorReporter(decodeString((((length = getResources()
                                        .getString(R.string.secure_keyboard_spacebar).substring(0, 11).length())
                                        | 0xffffffff) << 1) - ~length,
                                        (char) (((width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                        & ~3) + (width | 0xfffffffc)),
                                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .codePointAt(1) + 766).intern());
                                int base = switchCounter;
                                int mixed = (base & 0x7b) + (base | 0x7b);
                                switchState = mixed % 128;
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
                            int base = switchState;
                            int mixed = (base ^ 0x43) + ((base & 0x43) << 1);
                            switchCounter = mixed % 128;
                            if (mixed % 2 == 0) {}
                            int unusedTail = 2 % 2;
                            return;
                        }
                        // Code 4
                        int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int base = switchCounter;
                        int mixed = (base & 0x53) + (base | 0x53);
                        switchState = mixed % 128;
                        if (mixed % 2 != 0) {}
                        int negWidth = -width;
                        // (w & 2) + (w | 2) equals w + 2, so a masked width of 8 gives a
                        // 10-character message.
                        int index = (-negWidth & 2) + (-negWidth | 2);
                        int keyWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int base2 = switchState;
                        int mixed2 = ((base2 | 0x51) << 1) - (base2 ^ 0x51);
                        switchCounter = mixed2 % 128;
                        if (mixed2 % 2 == 0) {}
                        keyWidth -= 4;
                        char key = (char) keyWidth;
                        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length();
                        // (n ^ 0x34c) + ((n & 0x34c) << 1) equals n + 844.
                        String message = decodeString(index, key, (length ^ 0x34c) + ((length & 0x34c) << 1)).intern();
                        int base3 = switchCounter;
                        int mixed3 = (base3 ^ 0x43) + ((base3 & 0x43) << 1);
                        switchState = mixed3 % 128;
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
                        // A failed code-2 event returns at once without reading the title.
                        case 82:
                            return;
                        default:
                            {
                                int base = switchState;
                                int mixed = ((base | 0x3b) << 1) - (base ^ 0x3b);
                                switchCounter = mixed % 128;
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
                                // The title is compared with a decoded text below; a mismatch
                                // returns without storing anything.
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
                                int base2 = switchState;
                                int mixed2 = (base2 ^ 9) + ((base2 & 9) << 1);
                                switchCounter = mixed2 % 128;
                                int index;
                                Resources resources2;
                                if (mixed2 % 2 == 0) {
                                    index = -93 << spacebarPrefix.codePointAt(3);
                                    resources2 = getResources();
                                } else {
                                    int negCode = -spacebarPrefix.codePointAt(3);
                                    // 0xffffffa3 is -93, so the first argument is the prefix's
                                    // fourth code point minus 93.
                                    index = ((-negCode | 0xffffffa3) << 1) - (-negCode ^ 0xffffffa3);
                                    resources2 = getResources();
                                }
                                char key = (char) ((resources2.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                                int spacebarCode = getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(3);
                                int base3 = switchCounter;
                                int mixed3 = (base3 & 0x3f) + (base3 | 0x3f);
                                switchState = mixed3 % 128;
                                // Both branches compare the title with decoded text of the same
                                // length and key. The offsets differ: the code point minus 26637
                                // on one branch, plus 748 on the other.
                                switch (mixed3 % 2 != 0 ? 1 : 0) {
                                    case 1:
                                        if (title.equals(decodeString(index, key,
                                                ((spacebarCode | 0xffff97f3) << 1) - (spacebarCode ^ 0xffff97f3)).intern())) {
                                            break;
                                        }
                                        return;
                                    default:
                                        spacebarCode += 749;
                                        if (title.equals(decodeString(index, key, spacebarCode - 1).intern())) {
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
                                // The subtitle is saved in SettingsStore3 under key 2 before
                                // CoBrandedDetailTaskD is queued on the UI thread.
                                store.putValue(2, subtitle);
                                CoBrandedDetailTaskD task = new CoBrandedDetailTaskD(this);
                                int parity = switchState + 36 - 1;
                                switchCounter = parity % 128;
                                if (parity % 2 == 0) {}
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
     * Shows point card dialog 136 or 14735 depending on parity. From switchState 0 the step is 0 +
     * 0x77 = 119, which is odd, so case 0 runs and dialog 136 is shown.
     */
    private void resetState() {
        int unused = 2 % 2;
        int counter;
        RuntimeException runtimeFailure;
        try {
            counter = switchState;
        } catch (RuntimeException caught) {
            runtimeFailure = caught;
            throw runtimeFailure;
        }
        int next = ((counter | 0x77) << 1) - (counter ^ 0x77);
        int reduced = next % 128;
        try {
            switchCounter = reduced;
        } catch (NullPointerException caught) {
            runtimeFailure = caught;
            throw runtimeFailure;
        }
        // The choice depends only on the counter, not on any field of the activity.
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
                int current = switchCounter;
                stepped = ((current | 0x2d) << 1) - (current ^ 0x2d);
                steppedMod = stepped % 128;
            } catch (ClassCastException caught) {
                castFailure = caught;
                break castFailed;
            }
            try {
                try {
                    switchState = steppedMod;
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
        throw castFailure;
    }

    /**
     * Runs on the main thread and reacts only to code 996, by hiding progress and showing point
     * card dialog 136; any other code only steps the counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedRecord event) {
        int unused = 2 % 2;
        RuntimeException failure;
        failed: {
            int next;
            int reduced;
            try {
                int current = switchCounter;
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
                        switchState = reduced;
                        branch = next % 2 != 0 ? 0 : 1;
                    } catch (NumberFormatException caught) {
                        failure = caught;
                        break failed;
                    }
                } catch (UnsupportedOperationException caught) {
                    innerFailure = caught;
                    break innerFailed;
                }
                // break code996 skips the dialog; this is how codes other than 996 end up ignored.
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
                    // Progress is hidden before the dialog opens, so the two are not shown
                    // together.
                    runHideProgressOnUi();
                    showPointCardDialog(136);
                    int current;
                    try {
                        current = switchState;
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break failed;
                    }
                    int stepped = current + 87;
                    int steppedMod = stepped % 128;
                    try {
                        switchCounter = steppedMod;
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
                    int current = switchState;
                    tail = (current ^ 0x4b) + ((current & 0x4b) << 1);
                    tailMod = tail % 128;
                } catch (ArrayStoreException caught) {
                    innerFailure = caught;
                    break innerFailed;
                }
                try {
                    try {
                        switchCounter = tailMod;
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

    /**
     * Maps the response's error code to UI on the main thread. 2101 and 2102 show messages, and
     * 2201 to 2204 show delete confirmations with id 107 and the response extras. 2302, 2303, 2305
     * and 2306 show dialogs, 2304 shows dialog 121, 2401 shows a decoded notice, and 2402 shows a
     * dialog plus an error report. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletResponse response) {
        String title;
        switch (response.getErrorCode()) {
            case 2101:
                actionHandler.showMessage(getResources().getString(R.string.str_cards_activity_single_card_set_card_to_default));
                break;
            case 2102:
                actionHandler.showMessage(getResources().getString(R.string.str_cards_activity_single_card_query_card_info));
                break;
            case 2201:
                // The four delete cases differ only in the description string; each passes true
                // and the response extras.
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_both_default_card),
                        true,
                        response.getExtras());
                break;
            case 2202:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_default_credit_card),
                        true,
                        response.getExtras());
                break;
            case 2203:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_default_point_card),
                        true,
                        response.getExtras());
                break;
            case 2204:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_both_not_default_card),
                        true,
                        response.getExtras());
                break;
            case 2302:
                title = getString(R.string.str_application_view_dialog_info_warring_title);
                showDialog(113, 0, title, getString(R.string.str_cards_unable_set_to_default_for_cannot_pay_card));
                break;
            case 2303:
                showDialog(114, 0, getString(R.string.str_application_view_dialog_info_warring_title), getString(R.string.str_cards_already_set_to_default_description));
                break;
            case 2304:
                showDialogById(121);
                break;
            case 2305:
                title = getString(R.string.str_application_view_dialog_info_set_default_card_success_title);
                showDialog(115, 1, title, getString(R.string.str_application_view_dialog_info_set_default_credit_card_success_content));
                break;
            case 2306:
                showDialog(115, 1, getString(R.string.str_application_view_dialog_info_set_default_card_success_title), getString(R.string.str_application_view_dialog_info_set_default_point_card_success_content));
                break;
            case 2401:
                // the decode parameters are derived from resource values
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                // The notice is decoded with count spacebarLength - 1 (10 for 11 characters), key
                // 31301 plus the masked width, and offset spacebarLength + 860.
                showNoticeDialog(decodeString(spacebarLength - 1, (char) (31301 + (borderWidth & ~3)), spacebarLength + 0x35c).intern(), "");
                break;
            case 2402:
                title = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
                showDialog(125, 2, title, getString(R.string.str_dialog_ec_513_default));
                IllegalWalletStateException error = response.getError();
                // The dialog appears in every case; the error report is sent only when the
                // response carries an error.
                if (error != null) {
                    String errorMessage = buildErrorMessage(error);
                    int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6);
                    ErrorReporter reporter = new ErrorReporter(decodeString(getApplicationInfo().targetSdkVersion - 12, (char) (codePoint - 95), getApplicationInfo().targetSdkVersion + 855).intern());
                    reporter.setPayload(errorMessage);
                    reporter.send();
                }
                break;
            default:
                break;
        }
    }

    /**
     * XORs each character of the charBuffer slice [offset, offset + length) with index *
     * cipherKey and with key. charBuffer must be filled first, and offset + length must stay
     * within it. A length of 0 returns an empty string, and a negative length throws
     * NegativeArraySizeException.
     */
    private static String decodeString(int length, char key, int offset) {
        // A length of 0 returns an empty string, and charBuffer has to cover offset up to offset +
        // length - 1.
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // index * cipherKey is a long, so the XOR is computed in 64 bits and the char cast
            // keeps the low 16. At index 0 that product is 0, so the first character is
            // charBuffer[offset] ^ key.
            result[index] = (char) (charBuffer[offset + index] ^ index * cipherKey ^ key);
        }
        return new String(result);
    }

    /**
     * These public static forwarders let code holding an activity reference call its refresh,
     * reload, updateViews and other instance methods; each passes its arguments through unchanged.
     */
    public static void accessRefresh(CoBrandedCardDetailActivity activity) {
        activity.refresh();
    }

    public static void accessReload(CoBrandedCardDetailActivity activity) {
        activity.reload();
    }

    public static void accessUpdateViews(CoBrandedCardDetailActivity activity) {
        activity.updateViews();
    }

    public static void accessQuitHandlerThread(CoBrandedCardDetailActivity activity, HandlerThread thread) {
        activity.quitHandlerThread(thread);
    }

    public static void accessLoadCard(CoBrandedCardDetailActivity activity, String s) {
        activity.loadCard(s);
    }

    public static void accessResetStaticState() {
        resetStaticState();
    }

    public static void accessDeleteCard(CoBrandedCardDetailActivity activity, String s) {
        activity.deleteCard(s);
    }

    public static void accessResetState(CoBrandedCardDetailActivity activity) {
        activity.resetState();
    }

    public static void accessShowConfirmDialog(CoBrandedCardDetailActivity activity, int id, int type, String title, String message) {
        activity.showConfirmDialog(id, type, title, message);
    }

    public static void accessOnSecondaryClick(CoBrandedCardDetailActivity activity, View view) {
        activity.onSecondaryClick(view);
    }

    public static void accessShowAlert(CoBrandedCardDetailActivity activity, String s, String s1, String s2) {
        activity.showAlert(s, s1, s2);
    }

    public static void accessOnPrimaryClick(CoBrandedCardDetailActivity activity, View view) {
        activity.onPrimaryClick(view);
    }

    public static void accessHandleTag(CoBrandedCardDetailActivity activity, String s, TagBuilder tag, String s1) {
        activity.handleTag(s, tag, s1);
    }
	/**
	 * Assigns cipherKey and charBuffer. The static block calls this before TAG is set, and every
	 * decodeString call depends on it having run.
	 */
	static void initCharTable()
	{
		cipherKey = 2633277625055355748L;
		charBuffer = new char[]{};
	}

	/**
	 * Static entry point that runs clearDetailState on the given activity and steps the counters.
	 */
	public static void dispatchRefresh(CoBrandedCardDetailActivity cb) {
		int next = switchState + 95;
		switchCounter = next % 128;
		if (next % 2 != 0) {
			cb.clearDetailState();
			// Deliberately throws NullPointerException.
			((CoBrandedCardDetailActivity) null).superHashCode();
		} else {
			cb.clearDetailState();
		}
		int after = switchCounter + 125;
		switchState = after % 128;
		if (after % 2 == 0) {
			// Deliberately throws NullPointerException.
			((CoBrandedCardDetailActivity) null).superHashCode();
		}
	}

	/**
	 * Static entry point that runs startTask, which refreshes a new SyncManager with argument 2.
	 */
	public static void resetState2() {
		int next = switchState + 107;
		switchCounter = next % 128;
		startTask();
		int after = switchCounter + 69;
		switchState = after % 128;
		if (after % 2 == 0) {
			// Deliberately throws NullPointerException.
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * Static entry point that hides the drag view of the given activity.
	 */
	public static void forwardUpdate(CoBrandedCardDetailActivity cb) {
		int next = switchState + 3;
		switchCounter = next % 128;
		cb.hideDragView();
		int after = switchCounter + 73;
		switchState = after % 128;
	}

	/**
	 * Static entry point that rebuilds the given activity's view pager through setupViewPager.
	 */
	public static void forwardLoad(CoBrandedCardDetailActivity cb) {
		int next = switchState + 107;
		switchCounter = next % 128;
		cb.setupViewPager();
		int after = switchState + 59;
		switchCounter = after % 128;
	}

	/**
	 * Returns the hashCode inherited from the superclass.
	 */
	private int superHashCode() {
		return super.hashCode();
	}

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(t), so the compiler sees the path end.
        throw (T) thrown;
    }
}
