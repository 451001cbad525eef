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

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardTabLayout;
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

/**
 * Hosts the detail page for one co-branded card, opened through newIntent with a card id and a
 * card number.
 */
public class CoBrandedCardDetailActivity extends BaseActivity2 {

    private static long cipherKey;
    private static char[] charBuffer;

    // Counters that decide which of the paired branches below is taken.
    static int switchState;
    static int switchCounter;

    private static String TAG;

    static {
        switchState = 0;
        switchCounter = 1;
        // The character table has to be filled before anything calls decode, including the key
        // lookups in newIntent and onCreate.
        initCharTable();
        int step = switchCounter + 11;
        switchState = step % 128;
        if (step % 2 != 0) {
            TAG = CoBrandedCardDetailActivity.class.getSimpleName();
            int length = ((Object[]) null).length;
        } else {
            TAG = CoBrandedCardDetailActivity.class.getSimpleName();
        }
    }

    private final int requestCode = 9992;
    private int cardId;
    private String cardNumber;

    private int cardIndex;

    int cardStatus;
    CardUpdateTask cardData;

    private PanelController presenter;

    private ToolbarUtils cardDialogHelper;
    private DialogManager actionHandler;
    private CardDetailTransactionController transactionController;

    public CoBrandedCardDetailActivity() {
        super();
        this.finished = false;
        this.cardDialogHelper = new ToolbarUtils();
        this.actionHandler = new DialogManager();
    }

    private boolean finished;
    private Dispatcher2 cardPresenter;

    @BindView
    AppToolbar toolbar;
    @BindView
    CardDetailToolBar cardToolbar;
    @BindView
    ContainerView functionView;
    @BindView
    ImageView infoButton;
    @BindView
    ImageView codeButton;
    @BindView
    RecyclerView recyclerView;
    @BindView
    LinearLayout dragView;
    @BindView
    FrameLayout maskView;
    @BindView
    EventConstants slidingLayout;
    @BindView
    CardTabLayout tabLayout;
    @BindView
    ViewGroupBase viewPager;
    @BindView
    TextView toolbarTitleTextView;
    @BindView
    ImageView cardImageView;
    @BindView
    TextView balanceTextView;
    @BindView
    TextView postfix4TextView;

    /**
     * These static accessors give other classes access to private state and methods. Each one also
     * advances the shared counters.
     */
    static CardUpdateTask getCardData(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int state = switchState;
        // This equals state + 0x63. For example, a state of 0 gives 99, which is odd, and
        // switchCounter becomes 99.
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

    static void callRefreshCard(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int step = switchCounter + 35;
        switchState = step % 128;
        if (step % 2 != 0) {
            activity.refreshCard();
            ((CoBrandedCardDetailActivity) null).super$hashCode();
        } else {
            activity.refreshCard();
        }
        int next = switchCounter + 59;
        switchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static boolean callIsCardReady(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int state = switchState;
        // This equals state + 0x5f. For example, a state of 3 gives 98, so the even branch is
        // taken.
        int step = (state & 0x5f) + (state | 0x5f);
        switchCounter = step % 128;
        boolean ready;
        if (step % 2 == 0) {
            ready = activity.isCardReady();
            ((CoBrandedCardDetailActivity) null).super$hashCode();
        } else {
            ready = activity.isCardReady();
        }
        return ready;
    }

    static int setCardStatus(CoBrandedCardDetailActivity activity, int value) {
        int zero = 2 % 2;
        int state = switchState;
        // This equals state + 0x2b. The field is written the same way on either branch.
        int step = (state ^ 0x2b) + ((state & 0x2b) << 1);
        switchCounter = step % 128;
        if (step % 2 == 0) {
            // The value passed in is returned unchanged, so a caller can use this as an assignment
            // expression.
            activity.cardStatus = value;
            int fault = 62 / 0;
        } else {
            activity.cardStatus = value;
        }
        int counter = switchCounter;
        // This equals counter + 0x25, reduced modulo 128 just below.
        int next = (counter & 0x25) + (counter | 0x25);
        switchState = next % 128;
        int parity = next % 2;
        return value;
    }

    static void callUpdateCardViews(CoBrandedCardDetailActivity activity) {
        int zero = 2 % 2;
        int counter = switchCounter;
        // This equals counter + 0x3d. The parity is computed but not used, so updateCardViews
        // always runs exactly once.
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
     * The extra keys written here must match the keys onCreate decodes. Otherwise cardId silently
     * reads as 0 and cardNumber as null.
     */
    public static Intent newIntent(Context context, int cardId, String cardNumber) {
        int zero = 2 % 2;
        Intent intent = new Intent(context, CoBrandedCardDetailActivity.class);
        int step = switchState + 41;
        switchCounter = step % 128;
        int parity = step % 2;
        // The card id is stored as an int extra, which onCreate reads back with getIntExtra.
        intent.putExtra(decode(8, '\u7e80', 0).intern(), cardId);
        step = switchCounter + 59;
        switchState = step % 128;
        parity = step % 2;
        // The card number is stored as a String extra. A null cardNumber is stored as given.
        intent.putExtra(decode(6, '\0', 8).intern(), cardNumber);
        step = switchState + 86 - 1;
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        super.onCreate(savedInstanceState);
        StringBuilder sb = new StringBuilder();
        String packageName = getPackageName();
        int codePoint = packageName.codePointAt(14);
        // The log message offset depends on the code point at index 14 of the package name. This
        // throws if the package name is shorter than 15 characters.
        int messageOffset = (codePoint & ~0x6c) + (codePoint | 0xffffff93);
        Resources resources = getResources();
        int step = switchState + 103;
        switchCounter = step % 128;
        char messageKey;
        int lengthBase;
        String lengthSource;
        if (step % 2 == 0) {
            messageKey = (char) (57774
                    >> resources.getString(R.string.secure_keyboard_spacebar).substring(1, 57).length());
            lengthBase = 5;
            lengthSource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 68);
        } else {
            int length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // The expression equals 0xe1ae + length, where length is 11 after substring(0, 11).
            messageKey = (char) (((0xe1ae | length) << 1) - (length ^ 0xe1ae));
            lengthBase = 3;
            lengthSource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        CrashLogger.logInfo(sb.append(decode(messageOffset, messageKey,
                lengthBase - ~-(-lengthSource.length()) - 1).intern()).append(TAG).toString());
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated content.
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
            idKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5 - 1;
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 0;
            end = 11;
        }
        int counter = switchCounter;
        // This equals counter + 5, so the branch depends on the parity of counter + 5.
        step = (counter ^ 5) + ((counter & 5) << 1);
        switchState = step % 128;
        String idKey;
        if (step % 2 != 0) {
            char idKeyChar = (char) (spacebar.substring(start, end).length() / 16055);
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int mixed = (integer | 0x4f) & ~(integer & 0x4f);
            idKey = decode(idKeyOffset, idKeyChar, (mixed & 0x2d) + (mixed | 0x2d)).intern();
        } else {
            char idKeyChar = (char) (spacebar.substring(start, end).length() + 32373);
            int masked = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // The third argument equals masked + (-4), which is masked minus 4.
            idKey = decode(idKeyOffset, idKeyChar, ((masked | 0xfffffffc) << 1) - (masked ^ 0xfffffffc)).intern();
        }
        // If the intent has no extra under this key, cardId falls back to 0.
        this.cardId = intent.getIntExtra(idKey, 0);
        Intent numberIntent = getIntent();
        int numberLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int state = switchState;
        step = ((state | 0x5f) << 1) - (state ^ 0x5f);
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        // After this line numberLength is 11 - 4 = 7, so numberKeyOffset is 6.
        numberLength -= 4;
        int numberKeyOffset = numberLength - 1;
        char numberKeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(3) - 95);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = switchState + 56 - 1;
        switchCounter = step % 128;
        if (step % 2 == 0) {
        }
        // The third argument equals targetSdkVersion combined with fixed bit masks, so the decoded
        // key depends on the app's targetSdkVersion. A missing extra leaves cardNumber null.
        this.cardNumber = numberIntent.getStringExtra(decode(numberKeyOffset, numberKeyChar,
                ((targetSdkVersion & ~0x11) << 1) + (targetSdkVersion ^ 0xffffffee)).intern());
        // The page view is reported only after cardId has been read, so a missing extra reports 0.
        CardTracker.reportCardPage(this.cardId);
        // The sliding layout is set up last, once the views are bound and the card fields are
        // filled.
        this.setupSlidingLayout();
        counter = switchCounter;
        step = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
        switchState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
