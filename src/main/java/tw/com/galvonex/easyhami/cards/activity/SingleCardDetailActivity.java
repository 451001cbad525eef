/*
 * Shows the detail screen for one card. onCreate binds the views and reads a card type, a card
 * number and a second type value from the launching intent, which createIntent builds with
 * matching types and order. onResume looks the card up in ModuleRegistry2 and then fills the
 * controllers, lists, barcode and avatar, and tryShowCardDetail moves to another activity whenever
 * no card was found. Two shared static counters, sequenceCounter and FLAG_OPEN, are advanced by
 * nearly every method through sums taken modulo 128, and their parity chooses between branches
 * that mostly do the same work. Intent and bundle keys, log texts, class and method names come
 * from decodeString, which XORs entries of a static char table with a long key and a per-call
 * char. Package-level static methods that take the activity as their first argument forward to its
 * private members, and EventBus onEvent handlers react to numeric codes such as 107, 115, 133 and
 * 996.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.widget.ImageView;
import android.widget.TextView;
import app.core.BaseActivity2;
import app.core.CardImageView;
import butterknife.BindView;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.core.AppToolbar;
import app.core.ContainerView;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EventConstants;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.ToolbarUtils;
import java.util.TimerTask;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import butterknife.ButterKnife;
import app.core.CardTracker;
import app.core.CrashLogger;
import app.core.SingleCardRefreshTask;
import app.core.AppSession;
import app.core.AppUtils2;
import app.core.AsyncRequestTask;
import app.core.CardDatabase;
import app.core.CardStore3;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import app.core.SyncManager;
import android.text.TextUtils;
import app.core.ApiError;
import app.core.ModuleRegistry2;
import app.core.SessionManager2;
import android.os.Handler;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import app.core.WidgetBroadcaster;
import app.core.HttpClient;
import app.core.SingleCardCheckListener;
import app.core.SingleCardBackTask;
import app.core.SettingsStore3;
import app.core.TextRecord;
import app.core.IndexedRecord;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import com.blankj.utilcode.util.ScreenUtils;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Base64;
import com.blankj.utilcode.util.SPUtils;
import com.crashlytics.android.Crashlytics;
import app.core.GlideRequests;
import app.core.DeviceInfo6;
import app.core.ConfigStore;
import app.core.WalletState;
import butterknife.OnClick;
import app.core.CardItem;
import app.core.ScreenLockHelper;
import android.graphics.drawable.Drawable;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import com.google.gson.Gson;
import app.core.TypedRequestBuilder;
import app.core.SingleCardMessageListener;
import app.core.CardDetail;
import app.core.StatusListener2;
import android.os.HandlerThread;
import android.os.Message;
import app.core.CardDetailThreadRunnable;
import app.core.SingleCardDetailRunnable;
import app.core.ValueWriter;
import java.util.ArrayList;
import java.util.Timer;
import android.graphics.Bitmap;
import com.google.zxing.WriterException;
import app.core.BarcodeType;
import app.core.CardDetailStringRunnable;
import app.core.SingleCardBundleTask;
import app.core.SingleCardPositionTask;
import app.core.TaskQueue;
import shared.CardUpdateEvent;
import shared.MessageRunnable;
import shared.TextFormatter;
import android.os.SystemClock;
import app.core.ErrorReporter;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.ReportSender2;
import app.core.SingleCardItemTask;
import app.core.SingleCardPauseTask;
import org.greenrobot.eventbus.Subscribe;
import java.lang.ref.WeakReference;
import app.core.SingleCardFinishTask;

/**
 * Per-screen state such as the card, its type values and the controllers lives in instance fields.
 * The two counters and the character table are static, so every instance of this activity reads
 * and advances the same values.
 */
public class SingleCardDetailActivity extends BaseActivity2{
    /**
     * sequenceCounter and FLAG_OPEN are shared static counters. Every write reduces them modulo 128, so they
     * stay in 0..127. Their parity selects branches in the methods below. Updates are plain static
     * writes with no synchronization.
     */
    // Shared branch counters
    // Branch state shared by the methods of this class.
    // Rolling counters that the class updates on nearly every call; some of their
    // values deliberately lead into branches that throw.
    /**
     * The two static counters are updated by each other's value modulo 128, so both always stay in
     * 0..127 and are shared by every instance.
     */
    // Two counters that advance on every call; their parity picks between branches
    /*
     *  Rolling state for the branch checks below
     */
    // Counters that steer the branches below.
    // rolling counters, updated on every call and used to pick branches
    // Counters that pick between the alternative branches of this class's methods.
    /**
     * Shared step counter, written back and forth with FLAG_OPEN. Every write takes the new value
     * % 128, so it stays in 0..127 while its inputs are non-negative.
     */
    // Rolling counters that pick the branch taken at each step; kept modulo 128.
    // Shared counters rewritten by the accessors below; certain parities end in a runtime exception.
    
    //  字串解碼用的狀態與資料
    static int sequenceCounter = 0;
    /**
     * Starts at 1 while sequenceCounter starts at 0, so the first update after class loading
     * begins from these values. For example, if createIntent runs first, it sets FLAG_OPEN to (0 +
     * 97) % 128 = 97.
     */
    static int FLAG_OPEN = 1;
    // Key mixed into every character read from encodedChars
    private static long decodeKey = -1528354757646972388L;
    /**
     * decodeString reads this table from index skip through skip + length - 1. Each caller works
     * out its own length, mask char and skip from resource, package-name or targetSdkVersion
     * values.
     */
    private static char[] encodedChars = {};
    
    @BindView(R.id.callServiceTextView)
    TextView callServiceTextView;    //  來電轉接TextView
    
    @BindView(R.id.balanceTextView)
    TextView balanceTextView;    //  金額或點數TextView
    
    @BindView(R.id.barcodeImageView)
    ImageView barcodeImageView;    //  顯示條碼ImageView
    
    @BindView(R.id.avatarImageView)
    ImageView avatarImageView;    //  卡片登入者 頭像ImageView
    
    @BindView(R.id.cardToolbar)
    CardDetailToolBar cardToolbar;    //  上方卡片操作TooBar
    
    @BindView(R.id.iv_card_detail_card_front)
    CardImageView cardImageView;    //  顯示卡片 圖片 ImageView

    @BindView(R.id.postfix4TextView)
    TextView postfix4TextView;


  @BindView(R.id.toolbar)
  AppToolbar toolbar;
  @BindView(R.id.toolbarTitleTextView)
  TextView toolbarTitleTextView;
  @BindView(R.id.codeButton)
  ImageView codeButton;
  @BindView(R.id.infoButton)
  ImageView infoButton;
  @BindView(R.id.refreshIcon)
  ImageView refreshIcon;
  @BindView(R.id.pointCardImageView)
  ImageView pointCardImageView;
  /**
   * onPause reads its getMode() to test for PanelState.COLLAPSED, and setupSlidingPanel passes it
   * to the PanelController.
   */
  @BindView(R.id.slidingLayout)
  EventConstants slidingLayout;
  @BindView(R.id.pointCardSupportLayout)
  ContainerView pointCardSupportLayout;
  /**
   * Shows the adapter of the point-detail controller once setupRecyclerView has attached it.
   */
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Shows the adapter of the transaction controller once setupSecondRecyclerView has attached it.
   */
  @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
  @BindView(R.id.functionView)
  ContainerView functionView;
  @BindView(R.id.reasonView)
  ContainerView reasonView;
  @BindView(R.id.deleteButton)
  Button deleteButton;
  /**
   * setupSlidingPanel sets its height from the screen height, and hideDragView and showDragView
   * switch it between GONE and VISIBLE.
   */
  @BindView(R.id.dragView)
  LinearLayout dragView;

    @BindView(R.id.nameTextView)
    TextView nameTextView;
  @BindView(R.id.pointCardNumberTextView)
  TextView pointCardNumberTextView;
  @BindView(R.id.goIssuerWebTextView)
  TextView goIssuerWebTextView;
  @BindView(R.id.dollor_icon)
  ImageView dollorIcon;
  /**
   * Translucent overlay whose alpha follows the panel's slide offset. It is shown by panel slides
   * and showMask, and hidden when the panel collapses and by hideMask.
   */
  @BindView(R.id.maskView)
  FrameLayout maskView;
  @BindView(R.id.reasonTextView)
          TextView reasonTextView;


  //  Card Manager
  private Dispatcher2 cardManager;
  private ToolbarUtils alertManager = new ToolbarUtils();
  /**
   * Shared dialog helper. displayDialog, showAlert, showErrorDialog, hideDialog, the point-locked
   * dialogs and the overloaded showDialog call it directly, and it is also passed to
   * CardDetailEpoxyController and SessionManager2.startReaderFlow.
   */
  private DialogManager dialogHelper = new DialogManager();
  /**
   * Set once startRefreshTimer has scheduled a task; while it is non-null, later calls to
   * startRefreshTimer schedule nothing new. setRefreshTask can overwrite it from the static side.
   */
  TimerTask refreshTask;
  // panel control
  PanelController cardInfo;
  /**
   * The CODE_LOCK branch of onActivityResult sets this to true, whatever the result. While it is
   * true, onResume skips refreshCardView.
   */
  private boolean hasPendingLoad = false;
  /**
   * Name used to look up the card, taken from the launching intent or from restored state. When it
   * is null or empty, loadCardData looks the card up by cardIndex2 instead.
   */
  private String cardNumber;
  /**
   * Appended to the decoded prefix in launchWebPage to form the address that is opened.
   */
  private String cardLabel = "";
  // data
  private SelectionItem cardData;
  /**
   * Int extra read in onCreate, 0 when absent. The value 2 enables the pay-by-reader toolbar check
   * and the cached-entry check in onPause; the refresh icon acts only on the value 1.
   */
  private int cardIndex;
  /**
   * Second int extra, -1 when absent. It selects the card type in loadCardData, updateCardDetail,
   * checkDefaultCardStatus and resetSlidingState.
   */
  private int cardIndex2;
  //  Card Uri
  private Uri cardUri;
  /**
   * dispatchRequest sets this after showing the lock screen. The next onResume then returns before
   * the card is reloaded.
   */
  private boolean actionCompleted = false;
  // transaction controller
  private CardDetailTransactionController transactionController;
  //  Controller
  // point detail controller
  private CardDetailEpoxyController epoxyController;


  /**
   * startRefreshTimer creates this handler. The timer task reads the field when it runs, so it
   * sends through whichever handler was assigned last.
   */
  ActivityHandler handler = null;
  /**
   * Holds the same value, 9991, that the code button passes to ScreenLockHelper.launchVerify and
   * that onActivityResult accepts as the verify request on odd-parity steps.
   */
  private final int requestCode = 9991;

  /**
   * Static route to the final updateCardDetail for code that holds only a reference to the
   * activity.
   */
  static void callUpdateCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // By the identity ((a | b) << 1) - (a ^ b) == a + b, mixed is sequenceCounter + 0x77. Starting
    // from 0 it is 119, so FLAG_OPEN becomes 119, the parity is odd and the else branch calls
    // updateCardDetail.
    int mixed = ((sequenceCounter | 0x77) << 1) - (sequenceCounter ^ 0x77);
    FLAG_OPEN = mixed % 128;
    if (mixed % 2 == 0) {
      activity.updateCardDetail();
      ((SingleCardDetailActivity) null).superHashCode();
    } else {
      activity.updateCardDetail();
    }
    // next is again built from sequenceCounter, here + 0x3d (61), so FLAG_OPEN is overwritten
    // without reading the value stored just above. Starting from 0, FLAG_OPEN ends at 61.
    int next = ((sequenceCounter | 0x3d) << 1) - (sequenceCounter ^ 0x3d);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {}
  }

  /**
   * Static route to the instance refreshCardDetail.
   */
  static void callRefreshCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = sequenceCounter + 0x71 (113) by the same OR/XOR identity. Starting from 0 it is 113,
    // odd, so the else branch runs.
    int mixed = ((sequenceCounter | 0x71) << 1) - (sequenceCounter ^ 0x71);
    FLAG_OPEN = mixed % 128;
    if (mixed % 2 == 0) {
      activity.refreshCardDetail();
      int length = ((Object[]) null).length;
    } else {
      activity.refreshCardDetail();
    }
    // (a ^ b) + ((a & b) << 1) is another form of a + b, so next = FLAG_OPEN + 27. With FLAG_OPEN
    // at 113 that is 140, and 140 % 128 = 12 is stored in sequenceCounter.
    int next = (FLAG_OPEN ^ 0x1b) + ((FLAG_OPEN & 0x1b) << 1);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Returns the activity's handler, which stays null until startRefreshTimer has run.
   */
  static ActivityHandler getHandler(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 0x59 (89). With the initial FLAG_OPEN of 1 it is 90, even, so the else
    // branch reads activity.handler.
    int mixed = (FLAG_OPEN ^ 0x59) + ((FLAG_OPEN & 0x59) << 1);
    sequenceCounter = mixed % 128;
    ActivityHandler result;
    if (mixed % 2 != 0) {
      result = activity.handler;
      int failure = 2 / 0;
    } else {
      result = activity.handler;
    }
    // (a & b) + (a | b) also equals a + b, so FLAG_OPEN becomes (sequenceCounter + 89) % 128. For
    // example, 90 + 89 = 179 gives 51.
    int next = (sequenceCounter & 0x59) + (sequenceCounter | 0x59);
    FLAG_OPEN = next % 128;
    int parity = next % 2;
    return result;
  }

  /**
   * Static route to reloadCardDetail.
   */
  static void callReloadCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 47. Starting from 1 that is 48, so sequenceCounter becomes 48.
    int mixed = FLAG_OPEN + 48 - 1;
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    activity.reloadCardDetail();
    // next = FLAG_OPEN + 0x61 (97). Both updates in this method write sequenceCounter, so this one
    // replaces the value stored before the call.
    int next = (FLAG_OPEN ^ 0x61) + ((FLAG_OPEN & 0x61) << 1);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {}
  }

  /**
   * Static route that passes the status int to onCardStatusChanged unchanged.
   */
  static void callOnCardStatusChanged(SingleCardDetailActivity activity, int status) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 0x4f (79). From 1 this gives 80, stored in sequenceCounter.
    int mixed = ((FLAG_OPEN | 0x4f) << 1) - (FLAG_OPEN ^ 0x4f);
    sequenceCounter = mixed % 128;
    int parity = mixed % 2;
    activity.onCardStatusChanged(status);
    // next = FLAG_OPEN + 13, read after the call, so any counter change inside onCardStatusChanged
    // feeds into it.
    int next = ((FLAG_OPEN | 0xd) << 1) - (FLAG_OPEN ^ 0xd);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {}
  }

  /**
   * Static route that hands the message to showError.
   */
  static void callShowError(SingleCardDetailActivity activity, String message) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 0x37 (55). From 1 this gives 56.
    int mixed = (FLAG_OPEN ^ 0x37) + ((FLAG_OPEN & 0x37) << 1);
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    activity.showError(message);
    // next = FLAG_OPEN + 3; its parity decides whether the trailing branch runs.
    int next = ((FLAG_OPEN | 3) << 1) - (FLAG_OPEN ^ 3);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Static route that returns the result of isCardDetailReady.
   */
  static boolean callIsCardDetailReady(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = sequenceCounter + 81. From 0 it is 81, odd, so the first branch returns the
    // readiness value directly.
    int mixed = sequenceCounter + 82 - 1;
    FLAG_OPEN = mixed % 128;
    boolean ready;
    if (mixed % 2 != 0) {
      ready = activity.isCardDetailReady();
    } else {
      ready = activity.isCardDetailReady();
      ((SingleCardDetailActivity) null).superHashCode();
    }
    return ready;
  }

  /**
   * Stores task in the instance's refreshTask and returns the same reference, so a caller can
   * assign it and use it in one expression. Replacing a task here does not cancel the old one.
   */
  static TimerTask setRefreshTask(SingleCardDetailActivity activity, TimerTask task) {
    int unused = 2 % 2;
    // mixed = sequenceCounter + 0x3d (61); only FLAG_OPEN changes before the assignment.
    int mixed = ((sequenceCounter | 0x3d) << 1) - (sequenceCounter ^ 0x3d);
    FLAG_OPEN = mixed % 128;
    int parity = mixed % 2;
    activity.refreshTask = task;
    // next = FLAG_OPEN + 0x1f (31). From 61 this is 92, stored in sequenceCounter.
    int next = ((FLAG_OPEN | 0x1f) << 1) - (FLAG_OPEN ^ 0x1f);
    sequenceCounter = next % 128;
    int nextParity = next % 2;
    return task;
  }

  /**
   * Static route to cancelRefresh.
   */
  static void callCancelRefresh(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 17. From 1 this is 18, so sequenceCounter becomes 18.
    int mixed = FLAG_OPEN + 17;
    sequenceCounter = mixed % 128;
    int parity = mixed % 2;
    activity.cancelRefresh();
    // next = sequenceCounter + 125. From 18 this is 143, which gives FLAG_OPEN 15. The parity is
    // odd, so the trailing branch is skipped.
    int next = sequenceCounter + 126 - 1;
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      ((SingleCardDetailActivity) null).superHashCode();
    }
  }

  /**
   * Returns the panel controller, which stays null until setupSlidingPanel has run.
   */
  static PanelController getCardInfo(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 0xb (11) by the AND/OR sum identity.
    int mixed = (FLAG_OPEN & 0xb) + (FLAG_OPEN | 0xb);
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    PanelController info = activity.cardInfo;
    // next = FLAG_OPEN + 0x33 (51); its result replaces the sequenceCounter value set just above.
    int next = (FLAG_OPEN & 0x33) + (FLAG_OPEN | 0x33);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {}
    return info;
  }

  /**
   * Static route to showProgress.
   */
  static void callShowProgress(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 0x31 (49). From 1 this is 50.
    int mixed = ((FLAG_OPEN | 0x31) << 1) - (FLAG_OPEN ^ 0x31);
    sequenceCounter = mixed % 128;
    int parity = mixed % 2;
    activity.showProgress();
    // next = sequenceCounter + 0x3b (59). From 50 this is 109, odd, so the trailing branch is
    // skipped.
    int next = (sequenceCounter & 0x3b) + (sequenceCounter | 0x3b);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      int failure = 87 / 0;
    }
  }

  /**
   * Static route that passes title and message to showDialog in the same order.
   */
  static void callShowDialog(SingleCardDetailActivity activity, String title, String message) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 0x45 (69).
    int mixed = (FLAG_OPEN ^ 0x45) + ((FLAG_OPEN & 0x45) << 1);
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    activity.showDialog(title, message);
    // next = FLAG_OPEN + 0x51 (81); it overwrites sequenceCounter again.
    int next = ((FLAG_OPEN | 0x51) << 1) - (FLAG_OPEN ^ 0x51);
    sequenceCounter = next % 128;
    int parity = next % 2;
  }

  /**
   * Static route to hideProgress.
   */
  static void callHideProgress(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = sequenceCounter + 0x61 (97). From 0 this is 97, stored in FLAG_OPEN.
    int mixed = ((sequenceCounter | 0x61) << 1) - (sequenceCounter ^ 0x61);
    FLAG_OPEN = mixed % 128;
    if (mixed % 2 == 0) {}
    activity.hideProgress();
    // next = sequenceCounter + 0x37 (55), again read from the unchanged sequenceCounter, so from 0
    // FLAG_OPEN ends at 55.
    int next = (sequenceCounter & 0x37) + (sequenceCounter | 0x37);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Static route to finishCardDetail.
   */
  static void callFinishCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // mixed = FLAG_OPEN + 117. With the initial 1 this is 118, even, so the first branch calls
    // finishCardDetail and falls through.
    int mixed = FLAG_OPEN + 118 - 1;
    sequenceCounter = mixed % 128;
    if (mixed % 2 == 0) {
      activity.finishCardDetail();
    } else {
      activity.finishCardDetail();
      int failure = 32 / 0;
    }
    // next = sequenceCounter + 0x17 (23). From 118 this is 141, which gives FLAG_OPEN 13.
    int next = ((sequenceCounter | 0x17) << 1) - (sequenceCounter ^ 0x17);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      ((SingleCardDetailActivity) null).superHashCode();
    }
  }


    /**
     * Builds the intent that onCreate reads back: an int, a string and an int in the same order
     * and of the same types as cardIndex, cardNumber and cardIndex2 are read there.
     */
    public static Intent createIntent(Context context, int extra1, String extra2, int extra3) {
        Intent intent = new Intent(context, SingleCardDetailActivity.class);
        // With sequenceCounter at 0, step is 97 and FLAG_OPEN becomes 97.
        int step = sequenceCounter + 97;
        FLAG_OPEN = step % 128;
        // Extra keys are kept encoded and decoded at runtime.
        String firstKey = decodeString(8, '\0', 0);
        step = FLAG_OPEN + 19;
        sequenceCounter = step % 128;
        // Intent extras are looked up by string equality, so interning the key does not change
        // which extra is written.
        intent.putExtra(firstKey.intern(), extra1);
        step = sequenceCounter + 113;
        FLAG_OPEN = step % 128;
        String secondKey;
        // The parity of step chooses where the 6-character key starts in the table: index 90 when
        // even, index 8 when odd. Starting from sequenceCounter 0, step here is 97 + 19 + 113 =
        // 229, odd, so index 8 is used. That matches the length 6 and start 8 of the key that
        // onCreate's odd branch reads for cardNumber.
        if (step % 2 == 0) {
            secondKey = decodeString(6, '\0', 90).intern();
        } else {
            secondKey = decodeString(6, '\0', 8).intern();
        }
        intent.putExtra(secondKey, extra2);
        step = FLAG_OPEN + 23;
        sequenceCounter = step % 128;
        // The third key is 13 characters starting at index 14, with its own mask char.
        intent.putExtra(decodeString(13, '\uafb5', 14).intern(), extra3);
        step = sequenceCounter + 47;
        FLAG_OPEN = step % 128;
        step = FLAG_OPEN + 21;
        sequenceCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The extras are in place whichever branch chose the second key.
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_single_card_detail);
        // Binds every @BindView field. The code below and setupViews rely on the views being
        // present.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ApplicationInfo applicationInfo = getApplicationInfo();
        int step = sequenceCounter + 3;
        FLAG_OPEN = step % 128;
        // The key length is targetSdkVersion - 18 and the start index is targetSdkVersion - 26, so
        // the length is always 8 more than the start.
        int indexKeyLength = applicationInfo.targetSdkVersion - 18;
        Resources resources = getResources();
        // (x & ~3) clears the two low bits. The mask char is the border width rounded down to a
        // multiple of 4, minus 4; a width of 10 gives 8 - 4 = 4.
        char indexKeySeed = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = sequenceCounter + 0x39;
        FLAG_OPEN = step % 128;
        // getIntExtra yields 0 when the extra is absent.
        this.cardIndex = intent.getIntExtra(decodeString(indexKeyLength, indexKeySeed, targetSdkVersion - 26).intern(), 0);
        Intent intent2 = getIntent();
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        step = sequenceCounter + 89;
        FLAG_OPEN = step % 128;
        // When substring(0, 11) succeeds its length is 11, so this key length is always 6. The
        // resource string needs at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException.
        int numberKeyLength = string.substring(0, 11).length() - 5;
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = sequenceCounter + 0x77;
        FLAG_OPEN = step % 128;
        char numberKeySeed;
        int numberKeyOffset;
        int length;
        // An even step gives start 47 + 99 = 146, because it takes a 99-character substring; an
        // odd step gives -3 + 11 = 8.
        if (step % 2 == 0) {
            numberKeySeed = (char) (prefix.codePointAt(8) * -95);
            numberKeyOffset = 47;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 99).length();
        } else {
            numberKeySeed = (char) (prefix.codePointAt(8) - 95);
            numberKeyOffset = -3;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        }
        // getStringExtra returns null for a missing extra, and loadCardData's TextUtils.isEmpty
        // check treats null like an empty number.
        this.cardNumber = intent2.getStringExtra(decodeString(numberKeyLength, numberKeySeed, numberKeyOffset + length).intern());
        Intent intent3 = getIntent();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = sequenceCounter + 81;
        FLAG_OPEN = step % 128;
        String indexKey;
        if (step % 2 == 0) {
            // In the even branch the length is 9 % (borderWidth | 0x49). The modulus is at least
            // 73 for any non-negative width, so the length is 9. The skip shifts by 111 & 31 = 15
            // bits, which is 0 for any realistic package-name length.
            indexKey = decodeString(9 % (borderWidth | 0x49), (char) (44962 >>> getPackageName().length()),
                    getPackageName().length() >>> 111);
        } else {
            int packageNameLength = getPackageName().length();
            // In the odd branch the length is (borderWidth & ~3) + 9, the mask is the package-name
            // length plus 0xafa2, and the start is the package-name length minus 5.
            indexKey = decodeString((borderWidth & ~3) + 9, (char) (packageNameLength + 0xafa2),
                    getPackageName().length() - 5);
        }
        step = FLAG_OPEN + 0x7d;
        sequenceCounter = step % 128;
        // -1 when the extra is absent. That value matches none of the type cases in
        // updateCardDetail, checkDefaultCardStatus or resetSlidingState.
        this.cardIndex2 = intent3.getIntExtra(indexKey.intern(), -1);
        // Both values are reported once both extras have been read and before setupViews builds
        // the screen.
        CardTracker.sendCardTypeEvent(this.cardIndex, this.cardIndex2);
        setupViews();
    }

    @Override
    public void onStart() {
        // step is computed before super.onStart(), and its parity is tested only after that call.
        int step = sequenceCounter + 113;
        FLAG_OPEN = step % 128;
        super.onStart();
        Resources resources = getResources();
        if (step % 2 == 0) {
            int crash = 73 / 0;
        }
        step = sequenceCounter + 9;
        FLAG_OPEN = step % 128;
        String label;
        if (step % 2 == 0) {
            // An even step takes a 70-character substring and an odd one an 11-character
            // substring; codePointAt(4) below reads from whichever was taken.
            label = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 70);
        } else {
            label = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        // The message length is the code point at index 4 of the prefix minus 86.
        int keyLength = label.codePointAt(4) - 86;
        char keySeed = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = sequenceCounter + 0x51;
        FLAG_OPEN = step % 128;
        // The two branches compute the start differently. Even gives 23 - (w ^ ~3), which equals
        // 24 + (w ^ 3); odd gives (w & ~3) + 23. A border width of 10 gives 33 or 31.
        if (step % 2 == 0) {
            CrashLogger.logCrashWithIds(decodeString(keyLength, keySeed, 23 - (borderWidth ^ ~3)).intern());
        } else {
            CrashLogger.logCrashWithIds(decodeString(keyLength, keySeed, (borderWidth & ~3) + 0x17).intern());
        }
        step = FLAG_OPEN + 25;
        sequenceCounter = step % 128;
        // startSession runs on every start, after the crash log line.
        startSession();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A pending action only moves the counter here; onResume is where the flag is read and
        // changed.
        if (this.actionCompleted) {
            step = FLAG_OPEN + 77;
            sequenceCounter = step % 128;
        }
    }

    @Override
    public void onStop() {
        int step = sequenceCounter + 53;
        FLAG_OPEN = step % 128;
        // resumeSession runs while the activity is still started, before super.onStop(). It
        // forwards to cardManager only when that manager exists and is ready.
        resumeSession();
        super.onStop();
        if (step % 2 == 0) {
            ((SingleCardDetailActivity) null).hashCode();
        }
    }

    @Override
    public void onResume() {
        int step = sequenceCounter + 0x37;
        FLAG_OPEN = step % 128;
        int keyLength;
        Resources resources;
        // An odd step gives a key length of targetSdkVersion - 18. An even step gives
        // targetSdkVersion / 53; SDK 28 gives 10 or 0.
        if (step % 2 != 0) {
            keyLength = getApplicationInfo().targetSdkVersion - 18;
            resources = getResources();
        } else {
            keyLength = getApplicationInfo().targetSdkVersion / 53;
            resources = getResources();
        }
        // The mask char is the border width with its two low bits cleared, plus 0x6780.
        char keySeed = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 0x6780);
        step = sequenceCounter + 0x41;
        FLAG_OPEN = step % 128;
        String tag;
        if (step % 2 == 0) {
            // Java uses only the low five bits of an int shift distance, so << 65 shifts by 1 and
            // doubles the SDK value. The odd branch adds 10 instead; SDK 28 gives 56 or 38.
            tag = decodeString(keyLength, keySeed, getApplicationInfo().targetSdkVersion << 65).intern();
        } else {
            tag = decodeString(keyLength, keySeed, getApplicationInfo().targetSdkVersion + 10).intern();
        }
        CrashLogger.logInfo(tag);
        super.onResume();
        // After dispatchRequest has shown the lock screen, this resume returns before the card is
        // reloaded. An odd step clears the flag, so only this one resume is skipped; an even step
        // leaves it set.
        if (this.actionCompleted) {
            step = sequenceCounter + 0x1d;
            FLAG_OPEN = step % 128;
            if (step % 2 != 0) {
                this.actionCompleted = false;
            } else {
                this.actionCompleted = true;
            }
            return;
        }
        // loadCardData may already be leaving the screen through tryShowCardDetail;
        // updatePayByReader repeats that check before it uses cardData.
        loadCardData();
        updatePayByReader();
        // Skipped while a lock result is pending from onActivityResult.
        if (!this.hasPendingLoad) {
            step = FLAG_OPEN + 35;
            sequenceCounter = step % 128;
            refreshCardView();
            if (step % 2 != 0) {
                int crash = 79 / 0;
            }
            step = FLAG_OPEN + 0x37;
            sequenceCounter = step % 128;
        }
        // A new background thread runs SingleCardRefreshTask on every resume and is not joined.
        // refreshUi posts the same task type to the UI thread instead.
        Thread thread = new Thread(new SingleCardRefreshTask(this));
        step = FLAG_OPEN + 3;
        sequenceCounter = step % 128;
        thread.start();
        if (step % 2 != 0) {
            ((SingleCardDetailActivity) null).hashCode();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Writes cardIndex, cardNumber and cardIndex2 under three decoded keys, the same three
        // values onRestoreInstanceState reads back. Anything thrown is passed unchanged to
        // rethrow$ by the outer catch.
        try {
            int i = 2 % 2;
            int i1 = FLAG_OPEN + 21;
            sequenceCounter = i1 % 128;
            Exception e1;
            l1: {
                int i2;
                int i3;
                Resources resources;
                // An even i1 takes case 0, which gives a first-key length of (w & ~3) + 4 and a
                // base of -95. An odd i1 gives 4 % (w ^ 0x55) and a base of 59. A width of 10
                // gives a length of 12 or 4 % 95 = 4.
                switch (i1 % 2 != 0 ? 1 : 0) {
                    case 0:
                        i2 = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
                        i3 = -95;
                        resources = getResources();
                        break;
                    default:
                        {
                            Resources resources1;
                            try {
                                resources1 = getResources();
                            } catch (ArrayStoreException e2) {
                                e1 = e2;
                                break l1;
                            }
                            int i4;
                            try {
                                try {
                                    int integer = resources1.getInteger(R.integer.viewfinder_border_width);
                                    // ~(x & 0x55) & (x | 0x55) is x ^ 0x55; a width of 10 gives
                                    // 95.
                                    i4 = ~(integer & 0x55) & (integer | 0x55);
                                } catch (ArrayStoreException e2) {
                                    e1 = e2;
                                    break l1;
                                }
                            } catch (RuntimeException e2) {
                                e1 = e2;
                                break l1;
                            }
                            try {
                                i2 = 4 % i4;
                                i3 = 59;
                            } catch (ArrayStoreException e2) {
                                e1 = e2;
                                break l1;
                            }
                            try {
                                try {
                                    resources = getResources();
                                    break;
                                } catch (ArrayStoreException e2) {
                                    e1 = e2;
                                    break l1;
                                }
                            } catch (NumberFormatException e2) {
                                e1 = e2;
                                break l1;
                            }
                        }
                }
                // Bundle keys are decoded at run time from resource and package values.
                int i4 = -resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
                // (a | b) + (b & a) equals a + b, so the mask char is i3 plus the code point at
                // index 9 of the 11-character prefix.
                char c1 = (char) ((i3 | -i4) + (-i4 & i3));
                String string = getResources().getString(R.string.secure_keyboard_spacebar);
                int i5 = FLAG_OPEN;
                int i6 = (i5 ^ 0x55) + ((i5 & 0x55) << 1);
                sequenceCounter = i6 % 128;
                if (i6 % 2 != 0) {}
                // The start -95 - ~-(-cp) - 1 reduces to cp - 95, where cp is the prefix's code
                // point at index 6. This first entry stores cardIndex.
                savedInstanceState.putInt(decodeString(i2, c1, -95 - ~-(-string.substring(0, 11).codePointAt(6)) - 1).intern(), cardIndex);
                int i7 = sequenceCounter;
                int i8 = (i7 & 0x13) + (i7 | 0x13);
                FLAG_OPEN = i8 % 128;
                int i9;
                int codePointAt;
                int i10;
                // An even i8 takes case 8, giving a length of 5 - (w & 0x2e) by the OR/XOR sum
                // identity and a divisor of 68. An odd i8 uses (w & ~3) + 2 and -119. Both read
                // the package name's code point at index 1.
                switch (i8 % 2 == 0 ? 8 : 94) {
                    case 8:
                        {
                            int i11 = getResources().getInteger(R.integer.viewfinder_border_width) & 0x2e;
                            i9 = ((-i11 | 5) << 1) - (-i11 ^ 5);
                            codePointAt = getPackageName().codePointAt(1);
                            i10 = 68;
                            break;
                        }
                    default:
                        {
                            Resources resources1;
                            try {
                                resources1 = getResources();
                            } catch (NumberFormatException e2) {
                                e1 = e2;
                                break l1;
                            }
                            try {
                                int i11 = resources1.getInteger(R.integer.viewfinder_border_width) & ~3;
                                // (a ^ 2) + ((a & 2) << 1) is a + 2, so the length is (w & ~3) +
                                // 2.
                                i9 = (i11 ^ 2) + ((i11 & 2) << 1);
                            } catch (Exception e2) {
                                e1 = e2;
                                break l1;
                            }
                            String packageName;
                            RuntimeException e2;
                            try {
                                try {
                                    packageName = getPackageName();
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l1;
                                }
                            } catch (ArrayStoreException e3) {
                                e2 = e3;
                                throw e2;
                            }
                            try {
                                try {
                                    codePointAt = packageName.codePointAt(1);
                                    i10 = -119;
                                    break;
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l1;
                                }
                            } catch (ClassCastException e3) {
                                e2 = e3;
                            }
                            throw e2;
                        }
                }
                int i11 = FLAG_OPEN;
                int i12 = (i11 & 0x19) + (i11 | 0x19);
                sequenceCounter = i12 % 128;
                String key;
                String value;
                // An odd i12 divides the package code point by i10 to get the mask. The default
                // branch uses codePointAt - ~i10 - 1, which equals codePointAt + i10.
                switch (i12 % 2 != 0 ? 31 : 62) {
                    case 31:
                        {
                            char c2 = (char) (codePointAt / i10);
                            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            key = decodeString(i9, c2, 4 << (~(integer & 0x18) & (integer | 0x18))).intern();
                            value = cardNumber;
                            break;
                        }
                    default:
                        key = decodeString(i9, (char) (codePointAt - ~i10 - 1),
                                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4).intern();
                        value = cardNumber;
                        break;
                }
                // The second entry stores cardNumber; Bundle.putString accepts a null value.
                savedInstanceState.putString(key, value);
                int i13 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                // ((a | 9) << 1) - (a ^ 9) is a + 9, so the third key has a length of (w & ~3) +
                // 9.
                int i14 = ((i13 | 9) << 1) - (i13 ^ 9);
                int i15 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                // -i15 is the prefix length 11, so the mask is 0xafaa + 11 = 0xafb5, the same mask
                // createIntent uses for its third key.
                char c2 = (char) (((-i15 | 0xafaa) << 1) - (-i15 ^ 0xafaa));
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                int i16 = FLAG_OPEN;
                int i17 = ((i16 | 0x79) << 1) - (i16 ^ 0x79);
                sequenceCounter = i17 % 128;
                // In both branches cardIndex2 is stored and then
                // super.onSaveInstanceState(savedInstanceState) is called; only the start index
                // differs.
                switch (i17 % 2 != 0 ? 0 : 1) {
                    case 1:
                        savedInstanceState.putInt(decodeString(i14, c2, (integer & ~3) + 10).intern(), cardIndex2);
                        super.onSaveInstanceState(savedInstanceState);
                        break;
                    default:
                        // (x & ~0x73 | ~x & 0x73) is x ^ 0x73, and only its low five bits act as
                        // the shift distance for 10 >>>.
                        savedInstanceState.putInt(decodeString(i14, c2, 10 >>> (integer & ~0x73 | ~integer & 0x73)).intern(), cardIndex2);
                        super.onSaveInstanceState(savedInstanceState);
                        break;
                }
                return;
            }
            // Reached only when one of the catches above stored an exception in e1 and left block
            // l1.
            throw e1;
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable as it is, so a checked exception leaves this
            // override without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * For card type 1 with network available and an empty CardDatabase, refreshes the AppSession.
     * For type 2 with network available and no cards stored in CardStore3, runs
     * SyncManager(2).refresh(). Other types only move the counters. Label l4 jumps to the type-2
     * check, l3 jumps to the final counter update and return, and l2 and l1 lead to rethrowing a
     * caught exception.
     */
    private void resetSlidingState() {
        int i = 2 % 2;
        int i1 = FLAG_OPEN;
        int i2 = ((i1 | 7) << 1) - (i1 ^ 7);
        sequenceCounter = i2 % 128;
        RuntimeException e1;
        l1: {
            RuntimeException e2;
            l2: {
                l3: {
                    l4: {
                        switch (i2 % 2 != 0 ? 1 : 0) {
                            case 0:
                                // Both parity branches test cardIndex2 == 1, only with the case
                                // numbers swapped. Either way, type 1 goes on to the network check
                                // and any other type breaks to l4.
                                switch (cardIndex2 == 1 ? 1 : 0) {
                                    case 0:
                                        break l4;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                switch (cardIndex2 == 1 ? 0 : 1) {
                                    case 0:
                                        break;
                                    default:
                                        break l4;
                                }
                                break;
                        }
                        int i3 = FLAG_OPEN;
                        int i4 = (i3 & 0x41) + (i3 | 0x41);
                        sequenceCounter = i4 % 128;
                        switch (i4 % 2 != 0 ? 14 : 49) {
                            case 14:
                                {
                                    boolean networkAvailable = AppUtils2.isNetworkAvailable();
                                    try {
                                        int i5 = 4 / 0;
                                    } catch (Throwable e3) {
                                        throw e3;
                                    }
                                    if (networkAvailable) {
                                        break;
                                    }
                                    break l3;
                                }
                            default:
                                // No network means no refresh; break l3 goes straight to the final
                                // counter update.
                                if (AppUtils2.isNetworkAvailable()) {
                                    break;
                                }
                                break l3;
                        }
                        CardDatabase cardDatabase = new CardDatabase();
                        int i5;
                        try {
                            // hasRecords() returning true maps to 19, which skips the refresh, so
                            // only an empty database reaches refreshSession.
                            i5 = !cardDatabase.hasRecords() ? 37 : 19;
                        } catch (NullPointerException e3) {
                            e2 = e3;
                            break l2;
                        }
                        switch (i5) {
                            case 19:
                                break l3;
                            default:
                                {
                                    int i6;
                                    int i7;
                                    try {
                                        i6 = FLAG_OPEN + 88 - 1;
                                        i7 = i6 % 128;
                                    } catch (ArrayStoreException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    try {
                                        try {
                                            sequenceCounter = i7;
                                        } catch (ArrayStoreException e3) {
                                            e2 = e3;
                                            break;
                                        }
                                    } catch (ClassCastException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    try {
                                        int i8 = i6 % 2;
                                    } catch (ArrayStoreException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    AppSession session;
                                    try {
                                        session = AppSession.getInstance();
                                    } catch (NullPointerException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    try {
                                        try {
                                            // After a successful refreshSession, break l3 leaves
                                            // for the final counter update.
                                            session.refreshSession();
                                            break l3;
                                        } catch (NullPointerException e3) {
                                            e2 = e3;
                                            break;
                                        }
                                    } catch (IndexOutOfBoundsException e3) {
                                        e1 = e3;
                                        break l1;
                                    }
                                }
                        }
                        break l2;
                    }
                    int i3;
                    try {
                        // cardIndex2 == 2 maps to 42, which the default case handles; 11 stands
                        // for every other type and does nothing.
                        i3 = cardIndex2 == 2 ? 42 : 11;
                    } catch (ArrayStoreException e3) {
                        e1 = e3;
                        break l1;
                    }
                    l10: switch (i3) {
                        case 11:
                            break;
                        default:
                            {
                                int i4;
                                int i5;
                                try {
                                    int i6 = FLAG_OPEN;
                                    i4 = (i6 ^ 0x1d) + ((i6 & 0x1d) << 1);
                                    i5 = i4 % 128;
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                                try {
                                    try {
                                        sequenceCounter = i5;
                                    } catch (IllegalArgumentException e3) {
                                        e1 = e3;
                                        break l1;
                                    }
                                } catch (IndexOutOfBoundsException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                                int i6;
                                try {
                                    i6 = i4 % 2 != 0 ? 0 : 1;
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                                switch (i6) {
                                    case 1:
                                        if (AppUtils2.isNetworkAvailable()) {
                                            break;
                                        }
                                        break l10;
                                    default:
                                        {
                                            boolean networkAvailable = AppUtils2.isNetworkAvailable();
                                            try {
                                                int length = ((Object[]) null).length;
                                            } catch (Throwable e3) {
                                                throw e3;
                                            }
                                            if (networkAvailable) {
                                                break;
                                            }
                                            break l10;
                                        }
                                }
                                // The sync runs only when CardStore3 reports no stored cards.
                                if (!new CardStore3().hasStoredCards()) {
                                    new SyncManager(2).refresh();
                                }
                                break;
                            }
                    }
                }
                int i3;
                int i4;
                try {
                    // sequenceCounter + 1 is the last counter step before returning.
                    i3 = sequenceCounter + 1;
                    i4 = i3 % 128;
                } catch (IndexOutOfBoundsException e3) {
                    e1 = e3;
                    break l1;
                }
                try {
                    try {
                        FLAG_OPEN = i4;
                    } catch (IndexOutOfBoundsException e3) {
                        e1 = e3;
                        break l1;
                    }
                } catch (IllegalArgumentException e3) {
                    e2 = e3;
                    break l2;
                }
                try {
                    int i5 = i3 % 2;
                    return;
                } catch (IndexOutOfBoundsException e3) {
                    e1 = e3;
                    break l1;
                }
            }
            // Throws the exception that an inner catch stored in e2.
            throw e2;
        }
        // Throws the exception that an inner catch stored in e1.
        throw e1;
    }

    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            int i1 = sequenceCounter + 92 - 1;
            FLAG_OPEN = i1 % 128;
            if (i1 % 2 == 0) {}
            int i2;
            Exception e1;
            try {
                // cardInfo stays null until setupSlidingPanel runs, and the panel step is skipped
                // while it is null.
                i2 = cardInfo != null ? 1 : 0;
            } catch (ClassCastException e2) {
                e1 = e2;
                throw e1;
            }
            Exception e2;
            l1: {
                l2: switch (i2) {
                    case 1:
                        {
                            int i3 = FLAG_OPEN + 43;
                            sequenceCounter = i3 % 128;
                            switch (i3 % 2 != 0 ? 0 : 1) {
                                case 0:
                                    {
                                        EventConstants layout;
                                        try {
                                            layout = this.slidingLayout;
                                        } catch (RuntimeException e3) {
                                            e2 = e3;
                                            break l1;
                                        }
                                        PanelState mode;
                                        try {
                                            try {
                                                mode = layout.getMode();
                                            } catch (RuntimeException e3) {
                                                e2 = e3;
                                                break l1;
                                            }
                                        } catch (ArrayStoreException e3) {
                                            e2 = e3;
                                            break l1;
                                        }
                                        PanelState collapsed;
                                        try {
                                            try {
                                                collapsed = PanelState.COLLAPSED;
                                            } catch (RuntimeException e3) {
                                                e2 = e3;
                                                break l1;
                                            }
                                        } catch (Exception e3) {
                                            e1 = e3;
                                            throw e1;
                                        }
                                        int i4;
                                        try {
                                            int i5 = 40 / 0;
                                            i4 = mode == collapsed ? 13 : 22;
                                        } catch (Throwable e3) {
                                            throw e3;
                                        }
                                        switch (i4) {
                                            case 13:
                                                break;
                                            default:
                                                break l2;
                                        }
                                        break;
                                    }
                                default:
                                    // A collapsed panel is switched to EXPANDED before the pause;
                                    // any other state is left unchanged.
                                    if (this.slidingLayout.getMode() == PanelState.COLLAPSED) {
                                        break;
                                    }
                                    break l2;
                            }
                            PanelController panel;
                            try {
                                panel = cardInfo;
                            } catch (Exception e3) {
                                e2 = e3;
                                break l1;
                            }
                            try {
                                try {
                                    panel.applyPanelState(PanelState.EXPANDED);
                                } catch (Exception e3) {
                                    e2 = e3;
                                    break l1;
                                }
                            } catch (IllegalStateException e3) {
                                e1 = e3;
                                throw e1;
                            }
                            int i4 = sequenceCounter;
                            int i5 = (i4 & 3) + (i4 | 3);
                            FLAG_OPEN = i5 % 128;
                            if (i5 % 2 == 0) {}
                            int i6 = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
                // Card type 2 is checked for a cached entry. A null card skips directly to
                // super.onPause() and returns.
                if (cardIndex == 2) {
                    int i3 = sequenceCounter;
                    int i4 = (i3 & 0x39) + (i3 | 0x39);
                    FLAG_OPEN = i4 % 128;
                    AsyncRequestTask cachedCard;
                    switch (i4 % 2 == 0 ? 0 : 1) {
                        case 1:
                            {
                                SelectionItem card;
                                try {
                                    card = cardData;
                                } catch (NumberFormatException e3) {
                                    e2 = e3;
                                    break l1;
                                }
                                int i5;
                                try {
                                    cachedCard = (AsyncRequestTask) card;
                                    i5 = cachedCard != null ? 98 : 85;
                                } catch (IndexOutOfBoundsException e3) {
                                    e1 = e3;
                                    throw e1;
                                }
                                switch (i5) {
                                    case 98:
                                        break;
                                    default:
                                        super.onPause();
                                        return;
                                }
                                break;
                            }
                        default:
                            {
                                try {
                                    cachedCard = (AsyncRequestTask) cardData;
                                } catch (ClassCastException e3) {
                                    e2 = e3;
                                    break l1;
                                }
                                int i5;
                                try {
                                    int length = ((Object[]) null).length;
                                    i5 = cachedCard != null ? 10 : 7;
                                } catch (Throwable e3) {
                                    throw e3;
                                }
                                switch (i5) {
                                    case 10:
                                        break;
                                    default:
                                        super.onPause();
                                        return;
                                }
                                break;
                            }
                    }
                    // openCardScreen(this) runs only when checkCachedEntry() reports true.
                    switch (cachedCard.checkCachedEntry() ? 1 : 0) {
                        case 0:
                            break;
                        default:
                            {
                                cachedCard.openCardScreen(this);
                                int i5 = sequenceCounter + 5;
                                FLAG_OPEN = i5 % 128;
                                if (i5 % 2 == 0) {}
                                int i6 = 2 % 2;
                                break;
                            }
                    }
                }
                // Every path that returns normally calls super.onPause() exactly once, which the
                // framework requires of an onPause override.
                super.onPause();
                return;
            }
            throw e2;
        } catch (Throwable undeclared$) {
            // Anything thrown inside is passed on unchanged by rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            RuntimeException e1;
            l1: {
                int i1;
                try {
                    i1 = FLAG_OPEN;
                } catch (RuntimeException e2) {
                    e1 = e2;
                    break l1;
                }
                int i2 = i1 + 38 - 1;
                int i3 = i2 % 128;
                try {
                    sequenceCounter = i3;
                } catch (ClassCastException e2) {
                    e1 = e2;
                    break l1;
                }
                String s;
                switch (i2 % 2 != 0 ? 50 : 95) {
                    case 50:
                        // super.onRestoreInstanceState runs first in both branches, before the
                        // three fields are read.
                        super.onRestoreInstanceState(savedInstanceState);
                        s = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 59);
                        break;
                    default:
                        super.onRestoreInstanceState(savedInstanceState);
                        s = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                        break;
                }
                // Bundle keys are decoded at run time from resource and package values.
                int length = s.length();
                // (a ^ 0xfffffffd) + ((a & ~2) << 1) is a - 3. The default branch's 11-character
                // prefix gives a key length of 8; the 59-character prefix gives 56.
                int i4 = (length ^ 0xfffffffd) + ((length & ~2) << 1);
                int length1 = getPackageName().length();
                // The same identity with ~0x12 makes c1 the package-name length minus 19.
                char c1 = (char) ((length1 ^ 0xffffffed) + ((length1 & ~0x12) << 1));
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int i5 = FLAG_OPEN;
                int i6 = (i5 ^ 0x55) + ((i5 & 0x55) << 1);
                sequenceCounter = i6 % 128;
                if (i6 % 2 != 0) {}
                int i7 = -targetSdkVersion;
                // -i7 is targetSdkVersion, so i8 = targetSdkVersion - 26 by the same identity with
                // ~0x19.
                int i8 = (-i7 ^ 0xffffffe6) + ((-i7 & ~0x19) << 1);
                Exception e2;
                l3: {
                    String s1;
                    try {
                        s1 = decodeString(i4, c1, i8);
                    } catch (UnsupportedOperationException e3) {
                        e2 = e3;
                        break l3;
                    }
                    String s2;
                    try {
                        s2 = s1.intern();
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        break l1;
                    }
                    int i9;
                    try {
                        // getInt returns 0 when the key is absent, the same default onCreate uses
                        // for cardIndex.
                        i9 = savedInstanceState.getInt(s2);
                    } catch (RuntimeException e3) {
                        e2 = e3;
                        break l3;
                    }
                    try {
                        try {
                            cardIndex = i9;
                        } catch (RuntimeException e3) {
                            e2 = e3;
                            break l3;
                        }
                    } catch (ClassCastException e3) {
                        e1 = e3;
                        break l1;
                    }
                    ApplicationInfo applicationInfo;
                    try {
                        try {
                            try {
                                applicationInfo = getApplicationInfo();
                            } catch (RuntimeException e3) {
                                e2 = e3;
                                break l3;
                            }
                        } catch (ClassCastException e3) {
                            e1 = e3;
                            break l1;
                        }
                    } catch (Exception e3) {
                        e2 = e3;
                        break l3;
                    }
                    int targetSdkVersion1;
                    try {
                        try {
                            try {
                                try {
                                    targetSdkVersion1 = applicationInfo.targetSdkVersion;
                                } catch (RuntimeException e3) {
                                    e2 = e3;
                                    break l3;
                                }
                            } catch (ClassCastException e3) {
                                e1 = e3;
                                break l1;
                            }
                        } catch (Exception e3) {
                            e2 = e3;
                            break l3;
                        }
                    } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break l1;
                    }
                    int i10;
                    int i11;
                    try {
                        int i12 = sequenceCounter;
                        i10 = (i12 & 0x4b) + (i12 | 0x4b);
                        i11 = i10 % 128;
                    } catch (Exception e3) {
                        e2 = e3;
                        break l3;
                    }
                    int i12;
                    try {
                        try {
                            FLAG_OPEN = i11;
                            i12 = i10 % 2 == 0 ? 21 : 38;
                        } catch (Exception e3) {
                            e2 = e3;
                            break l3;
                        }
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        break l1;
                    }
                    int i13;
                    char c2;
                    // For case 38 the length is targetSdkVersion - 20; for the default case it is
                    // targetSdkVersion + 20, with the mask char 14 / 6 = 2.
                    switch (i12) {
                        case 38:
                            i13 = (targetSdkVersion1 ^ 0xffffffec) + ((targetSdkVersion1 & ~0x13) << 1);
                            c2 = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() - 10 - 1);
                            break;
                        default:
                            i13 = (targetSdkVersion1 & 0x14) + (targetSdkVersion1 | 0x14);
                            c2 = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 15)
                                    .length() / 6);
                            break;
                    }
                    int i14 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    // (i14 & 4) + (i14 | 4) is i14 + 4. getString returns null for a missing key,
                    // and loadCardData then falls back to the type lookup.
                    String string = savedInstanceState.getString(decodeString(i13, c2, (i14 & 4) + (i14 | 4)).intern());
                    int i15 = FLAG_OPEN;
                    int i16 = ((i15 | 0x69) << 1) - (i15 ^ 0x69);
                    sequenceCounter = i16 % 128;
                    int i17;
                    String string1;
                    // An even i16 uses the length targetSdkVersion - 13. An odd one uses 113 /
                    // targetSdkVersion, so SDK 28 gives 15 or 4.
                    switch (i16 % 2 != 0 ? 0 : 1) {
                        case 1:
                            {
                                cardNumber = string;
                                int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
                                i17 = (targetSdkVersion2 ^ 0xfffffff3) + ((targetSdkVersion2 & ~0xc) << 1);
                                string1 = getResources().getString(R.string.secure_keyboard_spacebar);
                                break;
                            }
                        default:
                            cardNumber = string;
                            i17 = 113 / getApplicationInfo().targetSdkVersion;
                            string1 = getResources().getString(R.string.secure_keyboard_spacebar);
                            break;
                    }
                    // Subtracting -44887 and then 1 adds 44886 to the prefix's first code point.
                    char c3 = (char) (string1.substring(0, 11).codePointAt(0) - -44887 - 1);
                    String packageName = getPackageName();
                    int i18 = FLAG_OPEN + 113;
                    sequenceCounter = i18 % 128;
                    if (i18 % 2 != 0) {}
                    int codePointAt = packageName.codePointAt(4);
                    // The start (cp & ~0x60) + (cp | 0xffffff9f) is cp - 97, where cp is the
                    // package name's code point at index 4. A missing key restores 0 here, not the
                    // -1 that onCreate uses.
                    cardIndex2 = savedInstanceState.getInt(decodeString(i17, c3, (codePointAt & ~0x60) + (codePointAt | 0xffffff9f)).intern());
                    return;
                }
                throw e2;
            }
            throw e1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
/**
 * Activity for displaying single card details.
 */


    private void launchNextActivity() {
        // The target activity class is loaded by a decoded name, so a name that does not resolve
        // surfaces as the ClassNotFoundException rethrown below. The length is (w & ~3) + 43 and
        // the mask char is targetSdkVersion - 26.
        int baseIndex = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x2b;
        char methodId = (char) (getApplicationInfo().targetSdkVersion - 26);
        String cipher = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int keyIndex = cipher.length();
        // ((a | 33) << 1) - (a ^ 33) is a + 33, so the start index is 11 + 33 = 44.
        int k = ((keyIndex | (3 * 11)) << 1) - (keyIndex ^ (3 * 11));
        Class<?> target;
        try {
            target = Class.forName(decodeString(baseIndex, methodId, k).intern());
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        Intent intent = new Intent(this, target);
        int v2 = FLAG_OPEN;
        int v3 = (v2 ^ 0x37) + ((v2 & 0x37) << 1);
        sequenceCounter = v3 % 128;
        switch (v3 % 2) {
            case 0:
                // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT (0x20000). It brings an existing
                // instance of the target forward instead of creating a new one.
                intent.addFlags(131072);
                // resumeSession runs before the next screen is started, in both branches.
                resumeSession();
                startActivity(intent);
                break;
            default:
                intent.addFlags(131072);
                resumeSession();
                startActivity(intent);
                // Deliberately fails with a NullPointerException.
                int length = ((Object[]) null).length;
                break;
        }
        sequenceCounter = (FLAG_OPEN + 20 - 1) % 128;
        if (((sequenceCounter) % 2) != 0) {
        }
        // finish() closes this screen after the next one has been started, so pressing back does
        // not return here.
        finish();
        FLAG_OPEN = (sequenceCounter + 7) % 128;
        if (((FLAG_OPEN) % 2) == 0) {
        }
    }

    /**
     * Builds an ApiError.ErrorDetail from two decoded strings, starts the intent SessionManager2
     * creates for it and finishes this screen.
     */
    private void launchResultActivity() {
        int sdk = getApplicationInfo().targetSdkVersion;
        // The first value has a length of targetSdkVersion - 2 and starts at the prefix's code
        // point at index 8 minus 4.
        int method = sdk - 2;
        char c = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        String cipher = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int k = cipher.codePointAt(8);
        String firstValue = decodeString(method, c, k - 4).intern();
        // The second value has a length of the code point at index 5 minus 72, a mask char of
        // targetSdkVersion + 8019 and a start of (w & ~3) + 111.
        int idx = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 71;
        int sdk2 = getApplicationInfo().targetSdkVersion;
        char c2 = (char) (((sdk2 | 8019) << 1) - (sdk2 ^ 8019));
        int arg = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x6f;
        String secondValue = decodeString(idx - 1, c2, arg).intern();
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(firstValue, secondValue);
        int v = FLAG_OPEN;
        int v2 = (v ^ 0x11) + ((v & 0x11) << 1);
        sequenceCounter = v2 % 128;
        switch (v2 % 2) {
            case 0:
                ApiError.ErrorDetail errorDetail = detail;
                // In both branches resumeSession comes between creating the intent and
                // startActivity, and finish() runs last.
                Intent intent = SessionManager2.createIntent(errorDetail);
                resumeSession();
                startActivity(intent);
                finish();
                break;
            default:
                ApiError.ErrorDetail errorDetail2 = detail;
                Intent intent2 = SessionManager2.createIntent(errorDetail2);
                resumeSession();
                startActivity(intent2);
                finish();
                // Deliberately fails with a NullPointerException.
                int length = ((Object[]) null).length;
                break;
        }
    }

    /**
     * Returns false when card data is present. Otherwise logs, leaves for another screen and returns true.
     */
    final boolean tryShowCardDetail() {
        int v = sequenceCounter + 0x23;
        FLAG_OPEN = v % 128;
        boolean hasCard;
        if (v % 2 == 0) {
            SelectionItem item = cardData;
            // Deliberately fails with an ArithmeticException.
            int quotient = 72 / 0;
            hasCard = item != null;
        } else {
            // Only a null cardData leads on to the redirect below.
            hasCard = cardData != null;
        }
        if (hasCard) {
            int v2 = FLAG_OPEN + 0x47;
            sequenceCounter = v2 % 128;
            if (v2 % 2 != 0) {
            }
            int v3 = sequenceCounter + 84 - 1;
            FLAG_OPEN = v3 % 128;
            if (v3 % 2 == 0) {
                // Deliberately fails with a NullPointerException.
                int length = ((Object[]) null).length;
            }
            return false;
        }
        String cipher = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // The message is 11 + 25 = 36 characters long.
        int index = cipher.length() + 25;
        // The mask char is targetSdkVersion + 59586. The start is targetSdkVersion + 112 on odd
        // steps and 28 / targetSdkVersion on even ones; SDK 28 gives 140 or 1.
        char key = (char) (getApplicationInfo().targetSdkVersion + 59586);
        int v4 = sequenceCounter + 0x53;
        FLAG_OPEN = v4 % 128;
        String decoded;
        if (v4 % 2 != 0) {
            decoded = decodeString(index, key, getApplicationInfo().targetSdkVersion + 112).intern();
        } else {
            decoded = decodeString(index, key, 28 / getApplicationInfo().targetSdkVersion).intern();
        }
        // Logged before launchNextActivity, which starts another screen and calls finish().
        CrashLogger.logError(decoded);
        launchNextActivity();
        int v5 = FLAG_OPEN + 53;
        sequenceCounter = v5 % 128;
        if (v5 % 2 != 0) {
        }
        // Callers treat true as meaning this screen is closing, and they stop their own work.
        return true;
    }

    private void loadCardData() {
        int v = sequenceCounter + 91;
        FLAG_OPEN = v % 128;
        // The log text has a length of targetSdkVersion - 13.
        int index = getApplicationInfo().targetSdkVersion - 13;
        int v2 = FLAG_OPEN + 0x5f;
        sequenceCounter = v2 % 128;
        char key;
        int offset;
        // The start adds 148 or 14992 to targetSdkVersion; SDK 28 gives 176 or 15020.
        if (v2 % 2 == 0) {
            key = (char) (getApplicationInfo().targetSdkVersion - 26);
            offset = 148;
        } else {
            key = (char) (getApplicationInfo().targetSdkVersion * -26);
            offset = 14992;
        }
        CrashLogger.logCrashWithIds(decodeString(index, key, offset + getApplicationInfo().targetSdkVersion).intern());
        String number = cardNumber;
        int v3 = sequenceCounter + 37;
        FLAG_OPEN = v3 % 128;
        boolean hasNumber;
        if (v3 % 2 == 0) {
            boolean empty = TextUtils.isEmpty(number);
            // Deliberately fails with a NullPointerException.
            int length = ((Object[]) null).length;
            hasNumber = !empty;
        } else {
            hasNumber = !TextUtils.isEmpty(number);
        }
        // A non-empty cardNumber selects the card by name. A null or empty one takes the first
        // card of type cardIndex2 instead.
        if (hasNumber) {
            cardData = ModuleRegistry2.getInstance().findByName(cardNumber);
            int v4 = FLAG_OPEN + 0x45;
            sequenceCounter = v4 % 128;
            if ((v4 % 2) != 0) {
            }
        } else {
            cardData = ModuleRegistry2.getInstance().findFirstByType(cardIndex2);
            int v4 = FLAG_OPEN + 0x77;
            sequenceCounter = v4 % 128;
        }
        // The result is ignored here. If no card was found, tryShowCardDetail has already started
        // leaving the screen.
        if (tryShowCardDetail()) {
        }
    }

    private TextRecord textRecord;

    private void setupController() {
        try {
            int ignored = 2 % 2;
            // With FLAG_OPEN at its start value of 1, this gives 12, so sequenceCounter becomes
            // 12.
            int next = FLAG_OPEN + 12 - 1;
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
            int seq = FLAG_OPEN;
            int mixed = ((seq | 0x2b) << 1) - (seq ^ 0x2b);
            sequenceCounter = mixed % 128;
            int offset;
            String packageName;
            switch (mixed % 2 != 0 ? 1 : 0) {
                case 0:
                    {
                        int masked = borderWidth & ~3;
                        // ((m | 0xd) << 1) - (m ^ 0xd) is m + 13, so the even branch gives (w &
                        // ~3) + 13. The odd branch gives (w ^ 1) + 126, because (w | 1) & ~(w & 1)
                        // is w ^ 1.
                        offset = ((masked | 0xd) << 1) - (masked ^ 0xd);
                        packageName = getPackageName();
                        break;
                    }
                default:
                    offset = ((borderWidth | 1) & ~(borderWidth & 1)) + 126;
                    packageName = getPackageName();
                    break;
            }
            int codePoint = packageName.codePointAt(7);
            // The mask char is the package name's code point at index 7 minus 99, since 0xffffff9d
            // is ~0x62. The package name must have at least 8 characters.
            char key = (char) ((codePoint ^ 0xffffff9d) + ((codePoint & ~0x62) << 1));
            String samePackageName = getPackageName();
            int seq2 = FLAG_OPEN;
            int mixed2 = (seq2 ^ 0x57) + ((seq2 & 0x57) << 1);
            sequenceCounter = mixed2 % 128;
            if (mixed2 % 2 != 0) {}
            // 78 - ~cp - 1 is 78 + cp, where cp is the package name's code point at index 17, so
            // the name must have at least 18 characters.
            String message = decodeString(offset, key, 78 - ~samePackageName.codePointAt(17) - 1).intern();
            int next2 = sequenceCounter + 70 - 1;
            FLAG_OPEN = next2 % 128;
            // Returns early when the card detail is already shown; otherwise the controller gets built.
            earlyReturn: {
                switch (next2 % 2 == 0 ? 0 : 1) {
                    case 1:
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
                int next3 = FLAG_OPEN + 63;
                sequenceCounter = next3 % 128;
                if (next3 % 2 != 0) {}
                return;
            }
            // The controller is given cardData when it is built; tryShowCardDetail has just
            // confirmed that cardData is non-null.
            CardDetailEpoxyController created = new CardDetailEpoxyController(this, cardData, dialogHelper);
            int seq3 = sequenceCounter;
            int mixed3 = (seq3 & 0x3f) + (seq3 | 0x3f);
            FLAG_OPEN = mixed3 % 128;
            Exception failure;
            fail: {
                RuntimeException runtimeFailure;
                runtimeFail: {
                    CardDetailEpoxyController current;
                    switch (mixed3 % 2 == 0 ? 19 : 28) {
                        case 28:
                            {
                                try {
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
                                        // The model build is requested before either listener is
                                        // attached.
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
                    // Both the switch listener and the show-more listener receive this activity,
                    // so they can call back into it.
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
                    SingleCardDetailActivity$2 showMoreListener = new SingleCardDetailActivity$2(this);
                    try {
                        target.setOnPointCardClickShowMoreListener(showMoreListener);
                    } catch (ClassCastException caught) {
                        failure = caught;
                        break fail;
                    }
                    int next4 = sequenceCounter + 7;
                    FLAG_OPEN = next4 % 128;
                    if (next4 % 2 == 0) {}
                    return;
                }
                // Throws the exception that a catch stored in runtimeFailure.
                throw runtimeFailure;
            }
            // Throws the exception that a catch stored in failure.
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void setDefaultCard(View view, boolean isChecked) {
        int ignored = 2 % 2;
        int seq = sequenceCounter;
        int mixed = (seq & 0x67) + (seq | 0x67);
        FLAG_OPEN = mixed % 128;
        if (mixed % 2 == 0) {}
        // When HttpClient reports a restriction, showCardInfoDialog(121) shows the point-card wait
        // notice. Otherwise isChecked decides between setting the card as default and saying it is
        // already the default.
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
                    int next = current + 2 - 1;
                    int nextSeq = next % 128;
                    int branch;
                    try {
                        FLAG_OPEN = nextSeq;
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
                            // The progress text is posted to the UI thread. SingleCardBackTask
                            // runs 500 ms later through a Handler bound to the calling thread's
                            // Looper.
                            showOnUiThread(getString(R.string.str_cards_activity_single_card_set_card_to_default));
                            Handler handler = new Handler();
                            SingleCardBackTask backTask = new SingleCardBackTask(this);
                            int mixed2;
                            int nextSeq2;
                            try {
                                int seq2 = FLAG_OPEN;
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
                        // An unchecked switch logs the already-default text and shows dialog 114
                        // with the warning title and the same text.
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
                            showDialog(114, 0, title, description);
                        } catch (NullPointerException caught) {
                            runtimeFailure = caught;
                            break fail;
                        }
                        int next2 = sequenceCounter + 67;
                        FLAG_OPEN = next2 % 128;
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
                    showCardInfoDialog(121);
                    // sequenceCounter + 105, taken after the wait notice has been shown.
                    int next = sequenceCounter + 106 - 1;
                    FLAG_OPEN = next % 128;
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
     * Reads the stored value for cardIndex2 and, for card types 1 and 2, compares it with decoded
     * strings before saving the default. Types 3 and 4 are saved directly; any other type saves
     * nothing and still counts as success.
     */
    private void checkDefaultCardStatus() {
        int ignored = 2 % 2;
        SettingsStore3 settings = new SettingsStore3();
        String value = settings.read(cardIndex2);
        RuntimeException failure;
        // An empty stored value takes the default case, which replaces value with a decoded
        // default. Its block ends without a break, so it falls through into case 0; a non-empty
        // value enters case 0 directly.
        outer: switch (StringUtils.isEmpty(value) ? 1 : 0) {
            default:
                {
                    // No stored value: fall back to a decoded default before the card type checks.
                    int next = FLAG_OPEN + 13;
                    sequenceCounter = next % 128;
                    if (next % 2 != 0) {}
                    // The default's length is targetSdkVersion - 24.
                    int offset = getApplicationInfo().targetSdkVersion - 23 - 1;
                    int seq = sequenceCounter;
                    int mixed = (seq & 0x5f) + (seq | 0x5f);
                    FLAG_OPEN = mixed % 128;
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
                        length = spacebar.substring(0, end).length();
                    } catch (RuntimeException caught) {
                        failure = caught;
                        break;
                    }
                    // -11 - ~-(-length) - 1 reduces to length - 11, with length 11 or 33 depending
                    // on the branch.
                    char key = (char) (-11 - ~-(-length) - 1);
                    int seq2 = sequenceCounter;
                    int mixed2 = (seq2 & 0x51) + (seq2 | 0x51);
                    FLAG_OPEN = mixed2 % 128;
                    if (mixed2 % 2 == 0) {}
                    // The default starts at targetSdkVersion + 1242 in the table.
                    value = decodeString(offset, key, getApplicationInfo().targetSdkVersion + 1242).intern();
                    int seq3 = FLAG_OPEN;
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
                    boolean success = true;
                    RuntimeException runtimeFailure;
                    cardSwitch: switch (cardIndex2) {
                        case 1:
                            {
                                // The length is (w & ~3) - 2 and the mask char is targetSdkVersion
                                // - 26.
                                int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
                                char key = (char) (getApplicationInfo().targetSdkVersion - 26);
                                Resources resources = getResources();
                                int seq = FLAG_OPEN;
                                int mixed = (seq & 0x67) + (seq | 0x67);
                                sequenceCounter = mixed % 128;
                                if (mixed % 2 != 0) {}
                                String spacebarPrefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                                int seq2 = sequenceCounter;
                                int mixed2 = ((seq2 | 0x6f) << 1) - (seq2 ^ 0x6f);
                                FLAG_OPEN = mixed2 % 128;
                                if (mixed2 % 2 == 0) {}
                                int codePoint = spacebarPrefix.codePointAt(7);
                                // The start ((cp | 0x495) << 1) - (cp ^ 0x495) is cp + 1173, where
                                // cp is the prefix's code point at index 7.
                                String encoded = decodeString(offset, key, ((codePoint | 0x495) << 1) - (codePoint ^ 0x495));
                                int seq3 = FLAG_OPEN;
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
                                    // A match with the first decoded value saves cardIndex2 as the
                                    // default, and success records what setDefaultCard returned.
                                    success = settings.setDefaultCard(cardIndex2);
                                    break;
                                }
                                // Without that match, value is compared with a second decoded
                                // string. A match there executes IndexedRecord(996), the code
                                // onEvent(IndexedRecord) handles, and nothing is saved while
                                // success stays true.
                                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                                int seq4 = FLAG_OPEN;
                                int mixed4 = ((seq4 | 0x2b) << 1) - (seq4 ^ 0x2b);
                                sequenceCounter = mixed4 % 128;
                                int codePoint2;
                                switch (mixed4 % 2 != 0 ? 88 : 3) {
                                    case 88:
                                        codePoint2 = spacebar.substring(1, 126).codePointAt(3);
                                        break;
                                    default:
                                        codePoint2 = spacebar.substring(0, 11).codePointAt(3);
                                        break;
                                }
                                // offset2 is the code point at index 3 minus 93, because
                                // 0xffffffa3 is ~0x5c.
                                int offset2 = (codePoint2 ^ 0xffffffa3) + ((codePoint2 & ~0x5c) << 1);
                                String packageName = getPackageName();
                                int next;
                                int nextSeq;
                                try {
                                    next = FLAG_OPEN + 38 - 1;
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
                                // key2 is the package name's code point at index 9 minus 116; the
                                // start below is targetSdkVersion + 1244.
                                char key2 = (char) (packageName.codePointAt(9) - 116);
                                int next2 = FLAG_OPEN + 86 - 1;
                                sequenceCounter = next2 % 128;
                                if (next2 % 2 != 0) {}
                                if (value.equals(decodeString(offset2, key2, getApplicationInfo().targetSdkVersion + 1244).intern())) {
                                    new IndexedRecord(996).execute();
                                }
                                break;
                            }
                        case 2:
                            {
                                // Type 2 saves the default when value equals either of two decoded
                                // strings. If neither matches, a third comparison may execute
                                // IndexedRecord(996), and the case ends with success still true.
                                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                                int seq = sequenceCounter;
                                int mixed = (seq ^ 0x19) + ((seq & 0x19) << 1);
                                FLAG_OPEN = mixed % 128;
                                if (mixed % 2 == 0) {}
                                int codePoint = spacebar.substring(0, 11).codePointAt(7);
                                int seq2 = FLAG_OPEN;
                                int mixed2 = (seq2 & 0x27) + (seq2 | 0x27);
                                sequenceCounter = mixed2 % 128;
                                int offset;
                                int delta;
                                int borderWidth;
                                // An odd mixed2 gives -93 / cp and delta 63. An even one gives cp
                                // - 93 and delta -4, since (-negated & ~0x5c) + (-negated |
                                // 0xffffffa3) is cp + ~0x5c.
                                switch (mixed2 % 2 != 0 ? 84 : 6) {
                                    case 84:
                                        offset = -93 / codePoint;
                                        delta = 63;
                                        borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                                        break;
                                    default:
                                        {
                                            int negated = -codePoint;
                                            offset = (-negated & ~0x5c) + (-negated | 0xffffffa3);
                                            delta = -4;
                                            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                                            break;
                                        }
                                }
                                int next = FLAG_OPEN + 109;
                                sequenceCounter = next % 128;
                                char key;
                                Resources resources;
                                switch (next % 2 != 0 ? 62 : 42) {
                                    case 42:
                                        {
                                            int masked = borderWidth & ~3;
                                            // ((a & b) << 1) + (a ^ b) is a + b, so key is delta +
                                            // (w & ~3); -4 + 8 gives 4.
                                            key = (char) (((delta & masked) << 1) + (delta ^ masked));
                                            resources = getResources();
                                            break;
                                        }
                                    default:
                                        // Here delta is shifted right by (w & 0x1a) bits instead.
                                        key = (char) (delta >> (borderWidth & 0x1a));
                                        resources = getResources();
                                        break;
                                }
                                int codePoint2 = resources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(4);
                                // The start (cp & 0x495) + (cp | 0x495) is cp + 1173, where cp is
                                // the prefix's code point at index 4.
                                String decoded = decodeString(offset, key, (codePoint2 & 0x495) + (codePoint2 | 0x495)).intern();
                                int seq3 = sequenceCounter;
                                int mixed3 = (seq3 & 0x45) + (seq3 | 0x45);
                                FLAG_OPEN = mixed3 % 128;
                                matched: {
                                    switch (mixed3 % 2 == 0 ? 10 : 90) {
                                        case 10:
                                            {
                                                boolean equals = value.equals(decoded);
                                                try {
                                                    int length = ((Object[]) null).length;
                                                } catch (Throwable t) {
                                                    throw t;
                                                }
                                                if (!equals) {
                                                    break;
                                                }
                                                // A match with the first string jumps past the other
                                                // checks to setDefaultCard.
                                                break matched;
                                            }
                                        default:
                                            if (!value.equals(decoded)) {
                                                break;
                                            }
                                            break matched;
                                    }
                                    int seq4 = FLAG_OPEN;
                                    int mixed4 = (seq4 & 0x69) + (seq4 | 0x69);
                                    sequenceCounter = mixed4 % 128;
                                    if (mixed4 % 2 != 0) {}
                                    // offset2 reduces to cp - 93, where cp is the prefix's code
                                    // point at index 9; key2 is (w & ~3) - 4.
                                    int offset2 = -93 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(9)) - 1;
                                    char key2 = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                            - 4);
                                    int seq5 = FLAG_OPEN;
                                    int mixed5 = ((seq5 | 0x13) << 1) - (seq5 ^ 0x13);
                                    sequenceCounter = mixed5 % 128;
                                    if (mixed5 % 2 != 0) {}
                                    // The start 1266 - ~-(-m) - 1 reduces to 1266 + m, with m = w
                                    // & ~3. A match here leaves the switch and goes on to
                                    // setDefaultCard.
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
                                                // The third comparison uses a length of m - 2, a
                                                // mask char of m - 4 and a start of 11 + 1261 =
                                                // 1272.
                                                if (value.equals(decodeString(offset3,
                                                        (char) (((masked | 0xfffffffc) << 1) - (masked ^ 0xfffffffc)),
                                                        getResources().getString(R.string.secure_keyboard_spacebar)
                                                        .substring(0, 11).length() + 1262 - 1).intern())) {
                                                    new IndexedRecord(996).execute();
                                                }
                                                // Leaves the card switch without saving, so success
                                                // keeps its initial true.
                                                break cardSwitch;
                                            }
                                    }
                                }
                                // Reached after a match with the first or second string.
                                success = settings.setDefaultCard(cardIndex2);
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
                                    FLAG_OPEN = nextSeq;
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
                                success = settings.setDefaultCard(cardIndex2);
                                int next = sequenceCounter + 20 - 1;
                                FLAG_OPEN = next % 128;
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
                    // success is true unless a setDefaultCard call returned false. The success
                    // path notifies the default-card widget before dialog 115; the failure path
                    // shows dialog 125 with image index 2.
                    switch (success ? 0 : 1) {
                        case 0:
                            {
                                int seq = sequenceCounter;
                                int mixed = (seq & 0x11) + (seq | 0x11);
                                FLAG_OPEN = mixed % 128;
                                if (mixed % 2 == 0) {}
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
        // Throws the exception that a catch stored in failure.
        throw failure;
    }
/**
 * 卡片詳細頁 -  SingleCardDetailActivity
 */

    
    /**
     * set up transaction controller
     */
    final void setUpTransactionController() {
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        FLAG_OPEN = (sequenceCounter + 119) % 128;
        // decodeString takes the length first and the start index last, so start here is the
        // length (w & ~3) + 24 and end is the index (w & ~3) + 200. The mask is 11 + 49518.
        int start = (borderWidth & ~3) + 24;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        sequenceCounter = (FLAG_OPEN + 21) % 128;
        char key = (char) (spacebar.substring(0, 11).length() + 49518);
        sequenceCounter = (FLAG_OPEN + 45) % 128;
        int end = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 200;
        CrashLogger.logCrashWithIds(decodeString(start, key, end).intern());

        // The transaction controller needs the cardData at construction, so cardData must be set
        // before this runs; the model is built before the listener is attached.
        transactionController = new CardDetailTransactionController(this, cardData);
        transactionController.requestModelBuild();
        CardDetailTransactionController.OnPointCardClickShowMoreListener listener =
                new CardDetailTransactionController.OnPointCardClickShowMoreListener() {
            // The listener's two callbacks go to hideMask and to cardInfo.hide(), so cardInfo must
            // exist by the time hideSlidingPanel is called.
            @Override
            public void handleMaskBehavior() {
                hideMask();
            }

            @Override
            public void hideSlidingPanel() {
                cardInfo.hide();
            }
        };
        sequenceCounter = (FLAG_OPEN + 13) % 128;
        // The listener is attached after the first model build has been requested.
        transactionController.setOnPointCardClickShowMoreListener(listener);
        int check = sequenceCounter + 15;
        FLAG_OPEN = check % 128;
        if (check % 2 == 0) {
            int crash = 23 / 0;
        }
    }

    
    private void setupSlidingPanel() {
        // FLAG_OPEN becomes sequenceCounter + 33, and the parity check below reads it.
        FLAG_OPEN = (sequenceCounter + 33) % 128;
        ViewGroup.LayoutParams layoutParams = dragView.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight();
        int check = FLAG_OPEN + 73;
        sequenceCounter = check % 128;
        // 判斷根據螢幕尺寸，調整下方抽屜的高度
        if (check % 2 != 0) {
            // An odd check gives screenHeight >>> 5, a thirty-second of the height; an even one
            // gives half. A 1920 px screen gives 60 or 960.
            layoutParams.height = screenHeight >>> 5;
            dragView.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = screenHeight / 2;
            dragView.setLayoutParams(layoutParams);
        }
        // 建立PanelLayout
        PanelController controller = new PanelController(this, slidingLayout);
        sequenceCounter = (FLAG_OPEN + 5) % 128;
        // The field is assigned before setUpPanel and the callback are set, so getCardInfo and
        // onPause can already see the controller.
        cardInfo = controller;
        cardInfo.setUpPanel();
        cardInfo.setPanelCallback(new PanelController.SuperPanelListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // 半透明黑色背景逐漸顯現
                maskView.setVisibility(View.VISIBLE);
                // alpha值隨slideOffset變化
                maskView.setAlpha(slideOffset);
            }

            @Override
            public void onPanelCollapsed(View panel) {
                // 半透明黑色背景逐漸消失
                maskView.setVisibility(View.GONE);
            }
        });
        sequenceCounter = (FLAG_OPEN + 107) % 128;
    }

    
    /**
     * show translucent mask
     */
    final void showMask() {
        // Shows the overlay without changing its alpha; onPanelSlide is what sets the alpha.
        sequenceCounter = (FLAG_OPEN + 103) % 128;
        maskView.setVisibility(View.VISIBLE);
        FLAG_OPEN = (sequenceCounter + 51) % 128;
    }

    
    
    final void hideMask() {
        // check = FLAG_OPEN + 119, and its parity picks the visibility value passed below.
        int check = FLAG_OPEN + 119;
        sequenceCounter = check % 128;
        if (check % 2 != 0) {
            maskView.setVisibility(51);
        } else {
            maskView.setVisibility(View.GONE);
        }
        int next = sequenceCounter + 85;
        FLAG_OPEN = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * set up recycler views
     */
    private void setupRecyclerView() {
        FLAG_OPEN = (sequenceCounter + 37) % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        int check = sequenceCounter + 23;
        FLAG_OPEN = check % 128;

        int offset;
        int apiVersion;
        if (check % 2 != 0) {
            // An odd check gives (w & ~3) + 15. An even one shifts right by 119 & 31 = 23 bits,
            // which is 0 for any small width.
            offset = (borderWidth & ~3) + 15;
            apiVersion = this.getApplicationInfo().targetSdkVersion;
        } else {
            offset = (borderWidth & ~3) >> 119;
            apiVersion = this.getApplicationInfo().targetSdkVersion;
        }
        // The mask char is targetSdkVersion + 0xb68f and the start is targetSdkVersion + 206.
        char x = (char) (apiVersion + 0xb68f);
        int y = this.getApplicationInfo().targetSdkVersion + 206;
        FLAG_OPEN = (sequenceCounter + 43) % 128;
        CrashLogger.logCrashWithIds(decodeString(offset, x, y).intern());

        // The adapter comes from the detail controller, so epoxyController must be built before this
        // method runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FLAG_OPEN = (sequenceCounter + 89) % 128;
        recyclerView.setAdapter(epoxyController.getAdapter());
        int next = sequenceCounter + 105;
        FLAG_OPEN = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * setup second recycler view
     */
    final void setupSecondRecyclerView() {
        sequenceCounter = (FLAG_OPEN + 25) % 128;
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
        int check = FLAG_OPEN + 75;
        sequenceCounter = check % 128;
        int offset;
        char x;
        if (check % 2 != 0) {
            // >>> -65 shifts by -65 & 31 = 31 bits, and << targetSdkVersion shifts by that value &
            // 31. The even branch instead uses cp - 65 and targetSdkVersion + 0x782d.
            offset = codePoint >>> -65;
            x = (char) (5379 << this.getApplicationInfo().targetSdkVersion);
        } else {
            offset = codePoint - 65;
            int apiVersion = this.getApplicationInfo().targetSdkVersion;
            x = (char) (apiVersion + 0x782d);
        }
        sequenceCounter = (FLAG_OPEN + 41) % 128;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        sequenceCounter = (FLAG_OPEN + 41) % 128;
        // The start is the prefix's code point at index 1 plus 156.
        int y = spacebar.substring(0, 11).codePointAt(1) + 156;
        FLAG_OPEN = (sequenceCounter + 49) % 128;
        CrashLogger.logCrashWithIds(decodeString(offset, x, y).intern());
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        int next = FLAG_OPEN + 53;
        sequenceCounter = next % 128;
        // The second list shows the transaction controller's adapter, so
        // setUpTransactionController must run first or transactionController is still null.
        recyclerView2.setAdapter(transactionController.getAdapter());
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Ends the activity in both branches; onViewClicked4 is the static route here.
     */
    private void onBackClicked(View view) {
        int v = 2 % 2;
        int v2 = FLAG_OPEN + 101;
        sequenceCounter = v2 % 128;
        if (v2 % 2 != 0) {
            finish();
            int v3 = 64 / 0;
        } else {
            finish();
        }
    }

    private void showDeleteConfirm(Integer params, AsyncRequestTask view, View actionBtns) {
        try {
            int v = 2 % 2;
            int v1 = FLAG_OPEN;
            int v2 = (v1 ^ 0x71) + ((v1 & 0x71) << 1);
            sequenceCounter = v2 % 128;
            // The parity decides whether code 87 or code 6 counts as the continue-adding case.
            // Either one shows dialog 133, which onEvent(ItemRecord2) answers with
            // launchResultActivity.
            if (v2 % 2 != 0) {
                if (params.intValue() == 87) {
                    showDialogWithBundle(133, getString(R.string.str_cards_continue_adding_process),
                            getString(R.string.str_cards_continue_adding_process_description), null);
                    return;
                }
            } else {
                if (params.intValue() == 6) {
                    showDialogWithBundle(133, getString(R.string.str_cards_continue_adding_process),
                            getString(R.string.str_cards_continue_adding_process_description), null);
                    return;
                }
            }
            // Without network, no confirmation is shown; a decoded message goes to showMessage
            // with an empty second argument.
            if (AppUtils2.isNetworkAvailable()) {
                Bundle bundle = new Bundle();
                int v3 = sequenceCounter;
                int v4 = (v3 ^ 9) + ((v3 & 9) << 1);
                FLAG_OPEN = v4 % 128;
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int length = substring.length();
                // The OR/XOR identity gives a key length of 11 + 9 = 20.
                int keyLength = ((length | 9) << 1) - (length ^ 9);
                int codePoint = getPackageName().codePointAt(17);
                // The mask char is the package name's code point at index 17 minus 109, because
                // 0xffffff93 is ~0x6c.
                char keyChar = (char) ((codePoint ^ 0xffffff93) + ((codePoint & ~0x6c) << 1));
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int v5 = FLAG_OPEN;
                int v6 = ((v5 | 0x7b) << 1) - (v5 ^ 0x7b);
                sequenceCounter = v6 % 128;
                int offset;
                // An odd v6 gives targetSdkVersion / 1092, which is 0 for any current SDK value.
                // An even one gives targetSdkVersion + 1092.
                if (v6 % 2 != 0) {
                    offset = targetSdkVersion / 1092;
                } else {
                    targetSdkVersion += 1093;
                    offset = targetSdkVersion - 1;
                }
                // The card subtitle goes under the decoded key, and the bundle is passed along
                // with dialog 107.
                bundle.putString(decodeString(keyLength, keyChar, offset).intern(), cardData.getSubtitle());
                // A stored card switches the description to the variant about the credit default
                // card; both variants use dialog code 107.
                if (view.hasStoredCard()) {
                    int v7 = sequenceCounter;
                    int v8 = (v7 & 1) + (v7 | 1);
                    FLAG_OPEN = v8 % 128;
                    showDialogWithBundle(107, getString(R.string.str_cards_delete_confirm),
                            getString(R.string.str_cards_single_delete_confirm_description_only_credit_default_card),
                            bundle);
                    int v9 = FLAG_OPEN + 33;
                    sequenceCounter = v9 % 128;
                    if (v9 % 2 == 0) {
                        int v10 = 2 % 2;
                    }
                } else {
                    showDialogWithBundle(107, getString(R.string.str_cards_delete_confirm),
                            getString(R.string.str_cards_single_delete_confirm_description), bundle);
                }
                int v11 = sequenceCounter;
                int v12 = (v11 & 0x65) + (v11 | 0x65);
                FLAG_OPEN = v12 % 128;
            } else {
                int error2 = getResources().getInteger(R.integer.viewfinder_border_width);
                int v3 = sequenceCounter + 21;
                FLAG_OPEN = v3 % 128;
                int masked = error2 & ~3;
                // The key length is (w & ~3) + 6.
                int keyLength = ((masked | 6) << 1) - (masked ^ 6);
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int v4 = sequenceCounter;
                int v5 = (v4 & 0x27) + (v4 | 0x27);
                FLAG_OPEN = v5 % 128;
                char keyChar;
                // The mask char is the prefix's code point at index 8, multiplied by 56653 on even
                // steps and plus 56653 on odd ones.
                if (v5 % 2 == 0) {
                    keyChar = (char) (substring.codePointAt(8) * 56653);
                } else {
                    keyChar = (char) (substring.codePointAt(8) + 56653);
                }
                Resources resources = getResources();
                int offset = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                int v6 = sequenceCounter;
                int v7 = (v6 & 0x13) + (v6 | 0x13);
                FLAG_OPEN = v7 % 128;
                // For widths below 1254, offset % 1254 is the offset itself; the odd branch's
                // +1255 - 1 adds 1254.
                if (v7 % 2 == 0) {
                    showMessage(decodeString(keyLength, keyChar, offset % 1254).intern(), "");
                } else {
                    offset += 1255;
                    showMessage(decodeString(keyLength, keyChar, offset - 1).intern(), "");
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void launchWebPage(View v) {
        try {
            int i = 2 % 2;
            StringBuilder stringBuilder = new StringBuilder();
            Resources resources = getResources();
            int i1 = sequenceCounter;
            int i2 = (i1 & 0x6b) + (i1 | 0x6b);
            FLAG_OPEN = i2 % 128;
            int length;
            if (i2 % 2 == 0) {
                length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 40).length();
            } else {
                length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            }
            // The prefix length is the substring length minus 7: 4 on odd steps, 33 on even ones.
            length -= 7;
            int offsetBase = getApplicationInfo().targetSdkVersion - 26;
            int i3 = FLAG_OPEN;
            int i4 = (i3 ^ 0x17) + ((i3 & 0x17) << 1);
            sequenceCounter = i4 % 128;
            char keyChar = (char) offsetBase;
            String prefix;
            if (i4 % 2 != 0) {
                // 7737 >>> length shifts by the package-name length & 31. The even branch's start
                // is the package-name length + 0x4d3 (1235).
                prefix = decodeString(length, keyChar, 7737 >>> getPackageName().length());
            } else {
                int packageLength = getPackageName().length();
                prefix = decodeString(length, keyChar, (packageLength ^ 0x4d3) + ((packageLength & 0x4d3) << 1));
            }
            int i5 = sequenceCounter;
            int i6 = (i5 & 0x3f) + (i5 | 0x3f);
            FLAG_OPEN = i6 % 128;
            // The decoded prefix is followed by cardLabel, so the opened address depends on
            // whatever cardLabel holds at click time.
            StringBuilder url = stringBuilder.append(prefix.intern()).append(cardLabel);
            int i7 = sequenceCounter + 11;
            FLAG_OPEN = i7 % 128;
            if (i7 % 2 != 0) {
                // Both branches pass this activity and the same built address to openUri2.
                AppUtils2.openUri2(this, url.toString());
            } else {
                AppUtils2.openUri2(this, url.toString());
                int n = ((Object[]) null).length;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
/*
 *  Class Name      :SingleCardDetailActivity
 *  Description     :單一卡片顯示
 */


    /*
     *  Opens the card uri, or shows the id card notice for other card types
     */
    private void handleCardAction(ConfigStore card, View view) {
        try {
            int i = 2 % 2;
            int i1 = sequenceCounter;
            int i2 = ((i1 | 0x2b) << 1) - (i1 ^ 0x2b);
            FLAG_OPEN = i2 % 128;
            RuntimeException e1;
            l1: {
                l2: {
                    Exception e2;
                    l3: {
                        l4: {
                            // On odd parity a selected index of 4 means the notice case; on even
                            // parity, index 2. Any other index goes on to open cardUri.
                            switch (i2 % 2 == 0 ? 90 : 47) {
                                case 47:
                                    try {
                                        switch (card.getSelectedIndex() == 4 ? 52 : 65) {
                                            case 52:
                                                break l4;
                                            default:
                                                break;
                                        }
                                        break;
                                    } catch (UnsupportedOperationException e3) {
                                        e1 = e3;
                                        break l1;
                                    }
                                default:
                                    switch (card.getSelectedIndex() == 2 ? 1 : 0) {
                                        case 1:
                                            break l4;
                                        default:
                                            break;
                                    }
                                    break;
                            }
                            ActivityNotFoundException e3;
                            l8: {
                                SPUtils instance;
                                int targetSdkVersion;
                                try {
                                    instance = SPUtils.getInstance();
                                    targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    // The preference key length is targetSdkVersion - 5.
                                    targetSdkVersion -= 5;
                                } catch (ActivityNotFoundException e4) {
                                    e3 = e4;
                                    break l8;
                                }
                                int i3;
                                try {
                                    i3 = FLAG_OPEN;
                                } catch (ArrayStoreException e4) {
                                    e1 = e4;
                                    break l1;
                                }
                                int i4 = i3 + 35;
                                int i5 = i4 % 128;
                                try {
                                    sequenceCounter = i5;
                                } catch (Exception e4) {
                                    e2 = e4;
                                    break l3;
                                }
                                int i6 = i4 % 2 != 0 ? 50 : 16;
                                Intent intent;
                                try {
                                    int length;
                                    switch (i6) {
                                        case 16:
                                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).length();
                                            break;
                                        default:
                                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 33).length();
                                            break;
                                    }
                                    char c1 = (char) (-11 - ~-(-length) - 1);
                                    int length1 = getPackageName().length();
                                    // Writes true under a decoded key. The third argument, true,
                                    // makes SPUtils commit synchronously instead of applying in
                                    // the background.
                                    instance.put(decodeString(targetSdkVersion, c1, ((length1 | 0x469) << 1) - (length1 ^ 0x469))
                                            .intern(), true, true);
                                    int targetSdkVersion1;
                                    int i7;
                                    // The action string has length targetSdkVersion, since (x & 0)
                                    // + (x | 0) is x. Its mask char is (w & ~3) - 4 and its start
                                    // is (w & ~3) + 0x48d (1165). cardUri is the intent data.
                                    intent = new Intent(decodeString(((targetSdkVersion1 = getApplicationInfo().targetSdkVersion)
                                            & 0) + (targetSdkVersion1 | 0),
                                            (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                            - 3 - 1),
                                            ((i7 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                            ^ 0x48d) + ((i7 & 0x48d) << 1)).intern(), cardUri);
                                } catch (ActivityNotFoundException e4) {
                                    e3 = e4;
                                    break l8;
                                }
                                int i7 = FLAG_OPEN + 80 - 1;
                                sequenceCounter = i7 % 128;
                                int i8 = i7 % 2;
                                l10: {
                                    try {
                                        switch (i8 != 0 ? 9 : 11) {
                                            case 9:
                                                {
                                                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                                                    // (0x10000000); both branches add it.
                                                    intent.addFlags(268435456);
                                                    break;
                                                }
                                            default:
                                                {
                                                    intent.addFlags(268435456);
                                                    break l10;
                                                }
                                        }
                                    } catch (ActivityNotFoundException e4) {
                                        e3 = e4;
                                        break l8;
                                    }
                                    try {
                                        try {
                                            int i9 = 65 / 0;
                                        } catch (ActivityNotFoundException e4) {
                                            e3 = e4;
                                            break l8;
                                        }
                                    } catch (Throwable e4) {
                                        throw e4;
                                    }
                                }
                                Throwable e4;
                                l12: {
                                    String string;
                                    try {
                                        try {
                                            string = getResources().getString(R.string.secure_keyboard_spacebar);
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break l12;
                                        }
                                    } catch (ActivityNotFoundException e5) {
                                        e3 = e5;
                                        break l8;
                                    }
                                    int i9 = FLAG_OPEN + 80 - 1;
                                    sequenceCounter = i9 % 128;
                                    int i10 = i9 % 2;
                                    int i11;
                                    int integer;
                                    try {
                                        Resources resources;
                                        switch (i10 != 0 ? 1 : 0) {
                                            case 1:
                                                {
                                                    int codePointAt = string.substring(0, 11).codePointAt(9);
                                                    // An odd i10 gives cp + 0x15; an even one gives cp -
                                                    // 78, since 0xffffffb2 is ~0x4d.
                                                    i11 = (codePointAt ^ 0x15) + ((codePointAt & 0x15) << 1);
                                                    resources = getResources();
                                                    break;
                                                }
                                            default:
                                                {
                                                    int codePointAt = string.substring(0, 11).codePointAt(9);
                                                    i11 = (codePointAt ^ 0xffffffb2) + ((codePointAt & ~0x4d) << 1);
                                                    resources = getResources();
                                                    break;
                                                }
                                        }
                                        integer = resources.getInteger(R.integer.viewfinder_border_width);
                                    } catch (Throwable e5) {
                                        e4 = e5;
                                        break l12;
                                    }
                                    int i12 = integer & ~3;
                                    // The mask char is (w & ~3) + 0x96ac.
                                    char c1 = (char) (((0x96ac | i12) << 1) - (i12 ^ 0x96ac));
                                    int i13 = sequenceCounter + 58 - 1;
                                    FLAG_OPEN = i13 % 128;
                                    int i14 = i13 % 2;
                                    String methodName;
                                    try {
                                        // The method-name start is targetSdkVersion + 0x5319 when
                                        // even and targetSdkVersion + 1169 when odd.
                                        if (i14 == 0) {
                                            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                                            methodName = decodeString(i11, c1,
                                                    ((targetSdkVersion1 | 0x5319) << 1) - (targetSdkVersion1 ^ 0x5319))
                                                    .intern();
                                        } else {
                                            methodName = decodeString(i11, c1, getApplicationInfo().targetSdkVersion + 1169).intern();
                                        }
                                    } catch (Throwable e5) {
                                        e4 = e5;
                                        break l12;
                                    }
                                    int i15 = FLAG_OPEN;
                                    int i16 = (i15 & 0x55) + (i15 | 0x55);
                                    sequenceCounter = i16 % 128;
                                    int i17 = i16 % 2;
                                    l14: {
                                        PackageManager manager;
                                        l15: {
                                            PackageManager manager1;
                                            // the package manager is looked up by reflection
                                            try {
                                                switch (i17 != 0 ? 1 : 0) {
                                                    case 0:
                                                        // The PackageManager is obtained by calling a
                                                        // zero-argument method, named by a decoded string,
                                                        // on this activity through reflection. Failures are
                                                        // kept in e4 and rethrown below.
                                                        manager1 = (PackageManager) SingleCardDetailActivity.class
                                                                .getMethod(methodName, null).invoke(this, null);
                                                        break;
                                                    default:
                                                        manager = (PackageManager) SingleCardDetailActivity.class
                                                                .getMethod(methodName, null).invoke(this, null);
                                                        break l15;
                                                }
                                            } catch (Throwable e5) {
                                                e4 = e5;
                                                break l12;
                                            }
                                            try {
                                                // When no activity can handle the intent,
                                                // startActivity is skipped and the method returns
                                                // quietly.
                                                switch (intent.resolveActivity(manager1) != null ? 55 : 93) {
                                                    case 93:
                                                        break l2;
                                                    default:
                                                        break l14;
                                                }
                                            } catch (ActivityNotFoundException e5) {
                                                e3 = e5;
                                                break l8;
                                            }
                                        }
                                        ComponentName name;
                                        try {
                                            name = intent.resolveActivity(manager);
                                        } catch (ActivityNotFoundException e5) {
                                            e3 = e5;
                                            break l8;
                                        }
                                        try {
                                            try {
                                                int i18 = 54 / 0;
                                                switch (name != null ? 71 : 39) {
                                                    case 71:
                                                        break;
                                                    default:
                                                        break l2;
                                                }
                                            } catch (ActivityNotFoundException e5) {
                                                e3 = e5;
                                                break l8;
                                            }
                                        } catch (Throwable e5) {
                                            throw e5;
                                        }
                                    }
                                    try {
                                        startActivity(intent);
                                        break l2;
                                    } catch (ActivityNotFoundException e5) {
                                        e3 = e5;
                                        break l8;
                                    }
                                }
                                try {
                                    // A reflective call wraps what it throws in
                                    // InvocationTargetException, so the cause is thrown when there
                                    // is one.
                                    Throwable cause = e4.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e4;
                                } catch (ActivityNotFoundException e5) {
                                    e3 = e5;
                                }
                            }
                            int i3;
                            int i4;
                            // An ActivityNotFoundException from resolving or starting the intent
                            // is logged to Crashlytics, a decoded prefix followed by the exception
                            // text, and is not rethrown.
                            Crashlytics.logException(new Exception(decodeString(getResources()
                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 52
                                    - 1,
                                    (char) ((-(i3 = -getApplicationInfo().targetSdkVersion) ^ 0x7574)
                                    + ((-i3 & 0x7574) << 1)),
                                    (-(i4 = -getApplicationInfo().targetSdkVersion) ^ 0x4a2) + ((-i4 & 0x4a2) << 1))
                                    .intern() + e3.toString()));
                            break l2;
                        }
                        int i3;
                        int i4;
                        try {
                            int i5 = FLAG_OPEN;
                            // FLAG_OPEN + 0x3f (63) decides the dialog code below.
                            i3 = ((i5 | 0x3f) << 1) - (i5 ^ 0x3f);
                            i4 = i3 % 128;
                        } catch (UnsupportedOperationException e3) {
                            e2 = e3;
                            break l3;
                        }
                        int i5;
                        try {
                            try {
                                sequenceCounter = i4;
                                i5 = i3 % 2 != 0 ? 1 : 0;
                            } catch (UnsupportedOperationException e3) {
                                e2 = e3;
                                break l3;
                            }
                        } catch (NumberFormatException e3) {
                            e1 = e3;
                            break l1;
                        }
                        int i6;
                        String string;
                        switch (i5) {
                            case 1:
                                i6 = 117;
                                string = getString(R.string.str_application_view_dialog_info_id_card_notification_title);
                                break;
                            default:
                                i6 = 119;
                                try {
                                    try {
                                        string = getString(R.string.str_application_view_dialog_info_id_card_notification_title);
                                        break;
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                        break l3;
                                    }
                                } catch (NumberFormatException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                        }
                        // Both parities show the same title and content with image index 3; only
                        // the dialog code differs, 117 or 119.
                        showInfoDialog(i6, 3, string,
                                getString(R.string.str_application_view_dialog_info_id_card_notification_content));
                        break l2;
                    }
                    throw e2;
                }
                int i3;
                try {
                    i3 = FLAG_OPEN;
                } catch (IllegalStateException e2) {
                    e1 = e2;
                    break l1;
                }
                int i4 = ((i3 | 0x49) << 1) - (i3 ^ 0x49);
                int i5 = i4 % 128;
                try {
                    sequenceCounter = i5;
                    int i6 = i4 % 2;
                    return;
                } catch (UnsupportedOperationException e2) {
                    e1 = e2;
                }
            }
            throw e1;
        } catch (Throwable thrown) {
            // sneakyThrow passes any Throwable out unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /*
     *  Shows the user's name and avatar, or posts an event when no name is stored
     */
    private void showCardInfo() {
        int i = 2 % 2;
        int i1 = sequenceCounter;
        int i2 = (i1 ^ 0x51) + ((i1 & 0x51) << 1);
        FLAG_OPEN = i2 % 128;
        RuntimeException e1;
        l1: {
            int i3;
            int codePointAt;
            // An odd i2 uses -91 and an even one 109, and both read the package name's code point
            // at index 4.
            switch (i2 % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        i3 = -91;
                        String packageName;
                        try {
                            packageName = getPackageName();
                        } catch (IllegalArgumentException e2) {
                            e1 = e2;
                            break l1;
                        }
                        try {
                            try {
                                codePointAt = packageName.codePointAt(4);
                                break;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                                break l1;
                            }
                        } catch (NullPointerException e2) {
                            e1 = e2;
                            break l1;
                        }
                    }
                default:
                    i3 = 109;
                    codePointAt = getPackageName().codePointAt(4);
                    break;
            }
            int i4 = FLAG_OPEN;
            int i5 = (i4 ^ 0x2b) + ((i4 & 0x2b) << 1);
            sequenceCounter = i5 % 128;
            int i6;
            char c1;
            // An even i5 gives i3 + cp, because i3 - ~-(-cp) - 1 reduces to that, with a mask char
            // of targetSdkVersion + 56444. An odd one gives i3 * cp and targetSdkVersion / 56444.
            switch (i5 % 2 != 0 ? 1 : 0) {
                case 0:
                    i6 = i3 - ~-(-codePointAt) - 1;
                    c1 = (char) (getApplicationInfo().targetSdkVersion - -56445 - 1);
                    break;
                default:
                    i6 = i3 * codePointAt;
                    c1 = (char) (getApplicationInfo().targetSdkVersion / 56444);
                    break;
            }
            int i7 = sequenceCounter;
            int i8 = (i7 ^ 0x5b) + ((i7 & 0x5b) << 1);
            FLAG_OPEN = i8 % 128;
            if (i8 % 2 == 0) {}
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i9 = FLAG_OPEN;
            int i10 = (i9 & 0x3d) + (i9 | 0x3d);
            sequenceCounter = i10 % 128;
            String message;
            // The start is the prefix's code point at index 8, times 1266 or plus 417.
            switch (i10 % 2 != 0 ? 0 : 1) {
                case 0:
                    message = decodeString(i6, c1, string.substring(0, 11).codePointAt(8) * 1266);
                    break;
                default:
                    message = decodeString(i6, c1, string.substring(0, 11).codePointAt(8) + 417);
                    break;
            }
            CrashLogger.log(message.intern());
            String name = DeviceInfo6.getInstance().getName();
            int i11 = sequenceCounter + 25;
            FLAG_OPEN = i11 % 128;
            if (i11 % 2 == 0) {}
            boolean empty;
            try {
                empty = StringUtils.isEmpty(name);
            } catch (IllegalStateException e2) {
                e1 = e2;
                break l1;
            }
            // When no name is stored, WalletState(9) is posted with argument 2 instead of filling
            // the views.
            if (empty) {
                WalletState event = new WalletState(9);
                WalletState preparedEvent;
                try {
                    preparedEvent = event.setArgument(2);
                } catch (UnsupportedOperationException e2) {
                    e1 = e2;
                    break l1;
                }
                preparedEvent.post();
                int i12;
                try {
                    i12 = sequenceCounter;
                } catch (NumberFormatException e2) {
                    e1 = e2;
                    break l1;
                }
                int i13 = ((i12 | 0x17) << 1) - (i12 ^ 0x17);
                int i14 = i13 % 128;
                int i15;
                try {
                    FLAG_OPEN = i14;
                    i15 = i13 % 2 == 0 ? 21 : 93;
                } catch (Exception e2) {
                    throw e2;
                }
                switch (i15) {
                    case 93:
                        {
                            int i16 = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int i16 = 5 % 2;
                            break;
                        }
                }
            } else {
                nameTextView.setText(name);
                DeviceInfo6 deviceInfo = DeviceInfo6.getInstance();
                int i12 = FLAG_OPEN;
                int i13 = ((i12 | 0x3d) << 1) - (i12 ^ 0x3d);
                sequenceCounter = i13 % 128;
                byte[] avatarBytes;
                switch (i13 % 2 != 0 ? 0 : 1) {
                    case 0:
                        // Flag 0 is Base64.DEFAULT; both branches decode the same avatar data.
                        avatarBytes = Base64.decode(deviceInfo.getAvatarData(), 0);
                        break;
                    default:
                        avatarBytes = Base64.decode(deviceInfo.getAvatarData(), 0);
                        break;
                }
                int i14 = sequenceCounter + 108 - 1;
                FLAG_OPEN = i14 % 128;
                if (i14 % 2 == 0) {}
                // Glide loads the decoded bytes into the avatar asynchronously, and refreshContent
                // runs without waiting for it.
                GlideRequests.with(this).load(avatarBytes).into(this.avatarImageView);
                refreshContent();
                ImageView avatarImageView = this.avatarImageView;
                int i15;
                try {
                    i15 = FLAG_OPEN;
                } catch (IndexOutOfBoundsException e2) {
                    e1 = e2;
                    break l1;
                }
                int i16 = i15 + 10 - 1;
                int i17 = i16 % 128;
                int i18;
                try {
                    sequenceCounter = i17;
                    i18 = i16 % 2 != 0 ? 52 : 72;
                } catch (IndexOutOfBoundsException e2) {
                    e1 = e2;
                    break l1;
                }
                switch (i18) {
                    case 52:
                        // 0 is View.VISIBLE; both branches show the avatar and the name.
                        avatarImageView.setVisibility(0);
                        nameTextView.setVisibility(0);
                        break;
                    default:
                        avatarImageView.setVisibility(0);
                        nameTextView.setVisibility(0);
                        break;
                }
                // 8 is View.GONE, so the call-service text is hidden once a name is shown.
                callServiceTextView.setVisibility(8);
                int i19;
                try {
                    int i20 = sequenceCounter;
                    int i21 = (i20 & 0x65) + (i20 | 0x65);
                    FLAG_OPEN = i21 % 128;
                    i19 = i21 % 2 == 0 ? 39 : 0;
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                    break l1;
                }
                switch (i19) {
                    case 0:
                        {
                            int i20 = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int i20 = 5 / 3;
                            break;
                        }
                }
            }
            int i12 = FLAG_OPEN;
            int i13 = (i12 & 0x45) + (i12 | 0x45);
            sequenceCounter = i13 % 128;
            if (i13 % 2 != 0) {}
            return;
        }
        throw e1;
    }
    private boolean cardLoaded;


    /**
     * Enables pay-by-reader on the toolbar when the current card supports it.
     */
    private void updatePayByReader() {
        // No card means the screen is already leaving, so the toolbar is not touched.
        if(tryShowCardDetail()){
            return;
        }
        if(cardIndex != 2){
            return;
        }
        // cardData is checked for null once more, and the cast requires the card to be a CardItem
        // when it is present.
        cardToolbar.setPayByReaderEnable(cardData != null && ((CardItem) cardData).isPayByReaderSupported());
    }


    @Override
    public void onBackPressed() {
        // 如果卡片說明已展開，則收回說明
        if (cardInfo == null || !cardInfo.tryCollapse()) {
            super.onBackPressed();
        }
    }




    @Override
    public void onDestroy() {
        // 結束卡片特殊畫面呈現物件
        if (cardInfo != null) {
            cardInfo.releasePanel();
        }
        // onDestroy runs on the UI thread, so runOnUiThread executes SingleCardRefreshTask at
        // once, before super.onDestroy().
        refreshUi();
        super.onDestroy();
    }




    /**
     * 使用者介面元件點擊處理方法。
     */
    @OnClick({R.id.codeButton, R.id.infoButton, R.id.refreshIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeButton:
                // 顯示需升級 Android 才能使用的說明
                if (SessionManager2.isCreditCardSupported()) {
                    String title = getString(R.string.str_cards_fragment_add_card_info_need_upgrade_android_to_use_creditcard_title);
                    String desc = getString(R.string.str_cards_fragment_add_card_info_need_upgrade_android_to_use_creditcard_desc);

                    showDialog(0x88, 2, title, desc);
                } else {
                    if (!SessionManager2.isReaderEnabled()) {
                        // Without the reader enabled, the verify screen opens with request code
                        // 9991, which onActivityResult matches on odd-parity steps.
                        ScreenLockHelper.launchVerify(this, 9991);
                        return;
                    }
                    // With the reader enabled, the reader flow starts directly with dialogHelper
                    // and false.
                    SessionManager2.startReaderFlow(dialogHelper, this, false);
                }
                break;
            case R.id.infoButton:
                // cardNumber is the only value passed to the credit info screen.
                Intent intent  =  CreditInfoActivity
                        .createIntent(SingleCardDetailActivity.this, cardNumber);
                startActivity(intent);
                break;
            case R.id.refreshIcon:
                //重新整理
                if (cardIndex != 1) {
                    return;
                }

                if(AppSession.getInstance().isSessionValid()) {
                    // 0x79 is 121, which showCardInfoDialog maps to the point-card wait title and
                    // text.
                    showCardInfoDialog(0x79);
                }else{
                    scheduleCardQuery();

                }
                break;
        }
    }



    /**
     * Updates the card views for the current card type.
     */
    final void updateCardDetail() {
        Resources resources = getResources();
        // count = 11 + 24 = 35, key is the prefix's code point at index 2 minus 95, and offset is
        // 528 + (w & ~3).
        int count = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0x18;
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
        char key = (char) (spacebar.substring(0, 11).codePointAt(2) - 94 - 1);
        int offset = 528 + (resources.getInteger(R.integer.viewfinder_border_width) & ~3);
        String decoded = decodeString(count, key, offset).intern();
        // cardIndex2 is appended to the decoded log text.
        CrashLogger.logCrashWithIds(decoded + cardIndex2);


        SettingsStore3 session = new SettingsStore3();
        // Types 1 to 3 show the balance and the card number. Type 4 shows the number and the name
        // and starts the avatar load. Any other value changes no view.
        switch (cardIndex2) {
            case 1:
            case 2:
            case 3:
                balanceTextView.setText(session.getText(cardIndex2));
                pointCardNumberTextView.setText(session.describeText(cardIndex2));
                break;
            case 4:
                pointCardNumberTextView.setText(session.describeText(cardIndex2));
                nameTextView.setText(session.fetchText(cardIndex2));

                loadAvatar();
                break;
        }
    }

    /**
     * Request code whose result carries the user's name and portrait payload to onActivityResult.
     */
    private static final int CODE_LOCK = 1011;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // When no card is loaded, this returns before super.onActivityResult.
        if (tryShowCardDetail()) {
            return;
        }
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        FLAG_OPEN = (sequenceCounter + 0x63) % 128;
        // formatKey is the code point at index 7 minus 48. The decoded format takes the two int
        // arguments, request code and result code.
        int formatKey = spacebar.substring(0, 11).codePointAt(7) - 48;
        char formatSeed = (char) (getApplicationInfo().targetSdkVersion + 53251);
        int step = FLAG_OPEN + 71;
        sequenceCounter = step % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // The odd mask 9 keeps bits 0 and 3 of the width; the even mask -4 is the same as (w &
        // ~3).
        int borderMask = step % 2 != 0 ? 9 : -4;
        String format = decodeString(formatKey, formatSeed, 563 + (borderMask & borderWidth)).intern();
        FLAG_OPEN = (sequenceCounter + 67) % 128;
        CrashLogger.logCrash(String.format(format, reqCode, resultCode));
        super.onActivityResult(reqCode, resultCode, intent);
        step = sequenceCounter + 0x7b;
        FLAG_OPEN = step % 128;
        // The request code handled by the result check below depends on the counter's parity
        boolean resultRequest = step % 2 == 0 ? reqCode == 31641 : reqCode == 9991;
        if (!resultRequest) {
            if (reqCode != CODE_LOCK) {
                return;
            }
            step = sequenceCounter + 9;
            FLAG_OPEN = step % 128;
            if (step % 2 == 0) {
                int trap = 82 / 0;
            }
            // A cancelled lock still marks the load as pending, so the next onResume skips
            // refreshCardView.
            if (resultCode != RESULT_OK) {
                hasPendingLoad = true;
                return;
            }

            StringBuffer payload = DeviceInfo6.instance().getPayload();

            // With no payload, only the pending flag below is set.
            if (null != payload)
            {
                Gson deserializer = new Gson();
                // The anonymous TypeToken subclass keeps the CardDetail type for Gson, which
                // builds the object from the payload's JSON.
                Type cardDetailType = new TypeToken<CardDetail>()
                {
                }.getType();

                step = sequenceCounter + 63;
                FLAG_OPEN = step % 128;
                CardDetail cardDetail = (CardDetail) deserializer.fromJson(payload.toString(), cardDetailType);
                if (step % 2 == 0) {
                    ((SingleCardDetailActivity) null).hashCode();
                }

                String name = cardDetail.name,
                portrait = cardDetail.portrait;
                // The name and portrait are stored back through DeviceInfo6 before the views
                // change.
                DeviceInfo6.instance().storeBuffers(new StringBuffer(name), new StringBuffer(portrait));

                FLAG_OPEN = (sequenceCounter + 0x59) % 128;
                nameTextView.setText(name);

                // The portrait is Base64 text and is decoded with the DEFAULT flags before Glide
                // loads it.
                byte[] decoded = Base64.decode(portrait, Base64.DEFAULT);

                TypedRequestBuilder<Drawable> request = GlideRequests.getRequestManager(
                        SingleCardDetailActivity.this)
                        .loadBytes(decoded);
                FLAG_OPEN = (sequenceCounter + 0x37) % 128;
                request.into(avatarImageView);

                // Logs a decoded error text and posts SingleCardDetailRunnable to the UI thread.
                showErrorOnUi();

                avatarImageView.setVisibility(View.VISIBLE);
                step = sequenceCounter + 3;
                FLAG_OPEN = step % 128;
                nameTextView.setVisibility(View.VISIBLE);
                callServiceTextView.setVisibility(step % 2 == 0 ? 13 : View.GONE);
            }
            // Set on every lock result that reaches here, with or without a payload.
            hasPendingLoad = true;
            return;
        }
        // A result other than OK for the verify request is only logged.
        if (resultCode != RESULT_OK)
        {
            int keyBase = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 29;
            char seed = (char) (getPackageName().length() - 19);
            FLAG_OPEN = (sequenceCounter + 0x33) % 128;
            String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            CrashLogger.logCrash(decodeString(keyBase, seed, prefix.length() + 637).intern());
            return;
        }
        String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
        step = FLAG_OPEN + 35;
        sequenceCounter = step % 128;
        // keyBase = 11 + 23 = 34.
        int keyBase = spacebarText.substring(0, 11).length() + 23;
        step = sequenceCounter + 111;
        FLAG_OPEN = step % 128;
        String seedText = getResources().getString(R.string.secure_keyboard_spacebar);
        int start = step % 2 == 0 ? 1 : 0;
        int end = step % 2 == 0 ? 27 : 11;
        step = sequenceCounter + 121;
        FLAG_OPEN = step % 128;
        // For even steps, >> 38816 shifts by 38816 & 31 = 0 bits, leaving the length 26 of
        // substring(1, 27). Odd steps give 11 + 38816.
        char seed = step % 2 == 0 ? (char) (seedText.substring(start, end).length() >> 38816)
                : (char) (seedText.substring(start, end).length() + 38816);
        int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The start is maskedWidth + 0x262 (610).
        String message = decodeString(keyBase, seed, maskedWidth + 0x262).intern();
        FLAG_OPEN = (sequenceCounter + 0xd) % 128;
        CrashLogger.logCrash(message);
        if (tryShowCardDetail())
        {
            step = sequenceCounter + 0xb;
            FLAG_OPEN = step % 128;
            if (step % 2 == 0) {
                int trap = 2 / 0;
            }
            return;
        }

        // With a card present, the verified result is passed on to a SingleCardMessageListener
        // through AppUtils2.
        AppUtils2.dispatchListener(new SingleCardMessageListener(this));
    }

    private void dispatchRequest(String reason) {
        sequenceCounter = (FLAG_OPEN + 0x7d) % 128;
        // cardData is passed as the lock task, so the cast requires it to be an AsyncRequestTask.
        AsyncRequestTask lockTask = (AsyncRequestTask)cardData;

        StatusListener2 statusListener = ScreenLockHelper.wrapActivity(SingleCardDetailActivity.this);
        FLAG_OPEN = (sequenceCounter + 43) % 128;
        ScreenLockHelper.showLock(this, reason, lockTask, statusListener);
        // Set after showLock, so the resume that follows the lock screen returns early.
        actionCompleted = true;
        sequenceCounter = (FLAG_OPEN + 0x7b) % 128;
    }

    public void startCardService() {
        sequenceCounter = (FLAG_OPEN + 7) % 128;
        // The log length is the package-name length + 9 and the mask char is targetSdkVersion +
        // 0x48c1.
        int logKey = getPackageName().length() + 9;
        FLAG_OPEN = (sequenceCounter + 0x77) % 128;
        char logSeed = (char) (getApplicationInfo().targetSdkVersion + 0x48c1);
        int step = FLAG_OPEN + 0x49;
        sequenceCounter = step % 128;
        // The start adds 20069 or 570 to the package name's code point at index 4.
        int logOffset = step % 2 != 0 ? 20069 : 570;
        CrashLogger.logCrashWithIds(decodeString(logKey, logSeed, logOffset + getPackageName().codePointAt(4)).intern());
        if (tryShowCardDetail()) {
            step = sequenceCounter + 85;
            FLAG_OPEN = step % 128;
            if (step % 2 == 0) {
                ((SingleCardDetailActivity) null).hashCode();
            }
            return;
        }
        Intent serviceIntent;
        try {
            // The service class is resolved by name at run time, and a ClassNotFoundException is
            // rethrown unchecked.
            serviceIntent = new Intent(this, Class.forName("o.arq"));
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // The extra key length is the code point at index 7 minus 86, and its start is the
        // package-name length + 0x2b2 (690).
        int extraKey = spacebarPrefix.codePointAt(7) - 86;
        int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char extraSeed = (char) (prefixLength - 11);
        String packageName = getPackageName();
        sequenceCounter = (FLAG_OPEN + 9) % 128;
        // The card title is sent as a string extra under the decoded key.
        serviceIntent.putExtra(decodeString(extraKey, extraSeed, packageName.length() + 0x2b2).intern(), cardData.getTitle());
        int actionKey = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x1f;
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(3);
        sequenceCounter = (FLAG_OPEN + 0x4b) % 128;
        char actionSeed = (char) (codePoint + 14819);
        // The action's length is (w & ~3) + 31 and its start is targetSdkVersion + 0x2b4 (692).
        serviceIntent.setAction(decodeString(actionKey, actionSeed, getApplicationInfo().targetSdkVersion + 0x2b4).intern());
        step = sequenceCounter + 105;
        FLAG_OPEN = step % 128;
        startService(serviceIntent);
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    public void startUpdateService() {
        int i2 = 2 % 2;
        int i3 = sequenceCounter;
        int i4 = ((i3 | 17) << 1) - (i3 ^ 17);
        FLAG_OPEN = i4 % 128;
        if (i4 % 2 != 0) {
        }
        String s = getPackageName();
        int i5 = sequenceCounter;
        int i6 = ((i5 | 65) << 1) - (i5 ^ 65);
        FLAG_OPEN = i6 % 128;
        // Arguments for the encoded strings are derived from package and resource values
        int i = -66 - (~s.codePointAt(17)) - 1;
        int integer = -(getResources().getInteger(R.integer.viewfinder_border_width) & -4);
        // -integer is w & -4, so c = (w & ~3) - 4 by the XOR/AND sum identity.
        char c = (char) ((-integer ^ -4) + ((-integer & -4) << 1));
        int i7 = sequenceCounter;
        int i8 = (i7 ^ 27) + ((i7 & 27) << 1);
        FLAG_OPEN = i8 % 128;
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        int i9 = sequenceCounter;
        int i10 = ((i9 | 9) << 1) - (i9 ^ 9);
        FLAG_OPEN = i10 % 128;
        int negatedLength = -string.substring(0, 11).length();
        // -negatedLength is 11, so the start is 11 + 742 = 753.
        String s2 = decodeString(i, c, (-negatedLength ^ 742) + ((-negatedLength & 742) << 1));
        int i11 = sequenceCounter + 122 - 1;
        FLAG_OPEN = i11 % 128;
        if (i11 % 2 == 0) {
            CrashLogger.logError(s2.intern());
            boolean shown = tryShowCardDetail();
            ((SingleCardDetailActivity) null).superHashCode();
            if (shown) {
                return;
            }
        } else {
            CrashLogger.logError(s2.intern());
            if (tryShowCardDetail()) {
                return;
            }
        }
        // The service starts only when SessionManager2 already contains the card's title.
        if (cardData != null) {
            int i12 = FLAG_OPEN + 3;
            sequenceCounter = i12 % 128;
            if (i12 % 2 != 0) {
            }
            boolean contained = SessionManager2.getInstance().contains(cardData.getTitle());
            if (contained) {
                Intent intent;
                try {
                    intent = new Intent(this, Class.forName("o.arq"));
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
                // The list holds a single entry, the card title.
                ArrayList<String> arrayList = new ArrayList<>();
                int i13 = sequenceCounter;
                int i14 = ((i13 | 39) << 1) - (i13 ^ 39);
                FLAG_OPEN = i14 % 128;
                String packageName;
                if (i14 % 2 == 0) {
                    arrayList.add(cardData.getTitle());
                    packageName = getPackageName();
                    int length = ((Object[]) null).length;
                } else {
                    arrayList.add(cardData.getTitle());
                    packageName = getPackageName();
                }
                int i15 = FLAG_OPEN;
                int i16 = ((i15 | 33) << 1) - (i15 ^ 33);
                sequenceCounter = i16 % 128;
                if (i16 % 2 == 0) {
                }
                int i17 = packageName.codePointAt(7) - 85 - 1;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // The mask char is targetSdkVersion + 62384.
                char c2 = (char) (((62384 | targetSdkVersion) << 1) - (targetSdkVersion ^ 62384));
                ApplicationInfo applicationInfo = getApplicationInfo();
                int i18 = FLAG_OPEN + 79;
                sequenceCounter = i18 % 128;
                // An odd i18 gives targetSdkVersion % 8901, which is the SDK value itself. An even
                // one gives targetSdkVersion + 770.
                if (i18 % 2 != 0) {
                    intent.putStringArrayListExtra(decodeString(i17, c2, applicationInfo.targetSdkVersion % 8901).intern(), arrayList);
                } else {
                    int targetSdkVersion2 = applicationInfo.targetSdkVersion;
                    intent.putStringArrayListExtra(decodeString(i17, c2, (targetSdkVersion2 & 770) + (targetSdkVersion2 | 770)).intern(), arrayList);
                }
                int codePointAt = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10);
                int i19 = FLAG_OPEN + 112 - 1;
                sequenceCounter = i19 % 128;
                int i20;
                char c3;
                Resources resources;
                // An even i19 gives the code point at index 10 minus 56 and a mask char of the
                // package-name length minus 19. An odd one gives cp / 114 and length - 36.
                if (i19 % 2 == 0) {
                    i20 = ((codePointAt | -56) << 1) - (codePointAt ^ -56);
                    int length = getPackageName().length();
                    c3 = (char) (((length | -19) << 1) - (length ^ -19));
                    resources = getResources();
                } else {
                    i20 = codePointAt / 114;
                    c3 = (char) (getPackageName().length() - 36);
                    resources = getResources();
                }
                try {
                    // The action starts at (w & ~3) + 805 in the table.
                    intent.setAction(decodeString(i20, c3, (resources.getInteger(R.integer.viewfinder_border_width) & -4) + 806 - 1).intern());
                    startService(intent);
                } catch (RuntimeException e5) {
                    throw e5;
                }
            }
        }
        int i21 = sequenceCounter;
        int i22 = ((i21 | 51) << 1) - (i21 ^ 51);
        FLAG_OPEN = i22 % 128;
        if (i22 % 2 != 0) {
        }
    }
    final void scheduleCardQuery() {
        int i = 2 % 2;
        int i2 = FLAG_OPEN;
        int i3 = ((i2 | 39) << 1) - (i2 ^ 39);
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // The log length is targetSdkVersion + 38.
        int i4 = (targetSdkVersion & 38) + (targetSdkVersion | 38);
        int i5 = sequenceCounter;
        int i6 = (i5 & 115) + (i5 | 115);
        FLAG_OPEN = i6 % 128;
        char c;
        int length;
        if (i6 % 2 != 0) {
            c = (char) (getApplicationInfo().targetSdkVersion - 26);
            length = getPackageName().length();
        } else {
            // << 74 shifts by 74 & 31 = 10 bits, which multiplies by 1024.
            c = (char) (getApplicationInfo().targetSdkVersion << 74);
            length = getPackageName().length();
        }
        int i7 = FLAG_OPEN;
        int i8 = (i7 ^ 117) + ((i7 & 117) << 1);
        sequenceCounter = i8 % 128;
        // The start is the package-name length + 829 when even and the length + 1407 when odd.
        if (i8 % 2 == 0) {
            CrashLogger.logInfo(decodeString(i4, c, length + 830 - 1).intern());
        } else {
            CrashLogger.logInfo(decodeString(i4, c, (length & 1407) + (length | 1407)).intern());
        }
        // The query proceeds only while a card is present.
        if (!tryShowCardDetail()) {
            showOnUiThread(getString(R.string.str_cards_activity_single_card_query_card_info));
            try {
                int codePointAt = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
                int length2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
                // The thread name has a length of cp - 77, where cp is the code point at index 1,
                // a mask char of 11 + 2761 and a start of targetSdkVersion + 886.
                HandlerThread handlerThread = new HandlerThread(decodeString((codePointAt & -77) + (codePointAt | -77), (char) (((length2 | 2761) << 1) - (length2 ^ 2761)), (targetSdkVersion2 & 886) + (targetSdkVersion2 | 886)).intern());
                handlerThread.start();
                // The Handler uses the new thread's Looper, so the runnable runs off the UI thread
                // 500 ms later. The thread is passed to the runnable so it can be quit afterwards;
                // logAndQuitThread is the method here that quits it.
                Handler handler2 = new Handler(handlerThread.getLooper());
                CardDetailThreadRunnable runnable = new CardDetailThreadRunnable(this, handlerThread);
                int i9 = sequenceCounter + 51;
                FLAG_OPEN = i9 % 128;
                handler2.postDelayed(runnable, 500);
                if (i9 % 2 == 0) {
                    int i10 = 18 / 0;
                }
                int i11 = sequenceCounter;
                int i12 = (i11 & 83) + (i11 | 83);
                FLAG_OPEN = i12 % 128;
                if (i12 % 2 == 0) {
                    int length3 = ((Object[]) null).length;
                }
            } catch (RuntimeException e) {
                throw e;
            }
        }
    }
    /**
     * Writes cardIndex2 under this class's simple name with flag true, then quits the thread.
     * quitSafely lets messages that are already due finish first.
     */
    private void logAndQuitThread(HandlerThread handlerThread) {
        int i = 2 % 2;
        ValueWriter valueWriter = new ValueWriter();
        try {
            String simpleName = SingleCardDetailActivity.class.getSimpleName();
            int i2 = FLAG_OPEN;
            int i3 = ((i2 | 97) << 1) - (i2 ^ 97);
            sequenceCounter = i3 % 128;
            if (!(i3 % 2 != 0)) {
                valueWriter.writeValue(simpleName, cardIndex2, true);
                handlerThread.quitSafely();
                return;
            }
            int i4 = cardIndex2;
            valueWriter.writeValue(simpleName, i4, true);
            handlerThread.quitSafely();
        } catch (RuntimeException e) {
            throw e;
        }
    }
    private void showErrorOnUi() {
        int i = 2 % 2;
        int i2 = sequenceCounter;
        int i3 = ((i2 | 103) << 1) - (i2 ^ 103);
        FLAG_OPEN = i3 % 128;
        int i4;
        // An odd i3 gives the package code point at index 17 minus 92. An even one shifts 90 right
        // by that code point & 31.
        if (i3 % 2 != 0) {
            int codePointAt = getPackageName().codePointAt(17);
            i4 = ((codePointAt | -92) << 1) - (codePointAt ^ -92);
        } else {
            i4 = 90 >> getPackageName().codePointAt(17);
        }
        int i5 = sequenceCounter;
        int i6 = ((i5 | 79) << 1) - (i5 ^ 79);
        FLAG_OPEN = i6 % 128;
        char c;
        int i7;
        // An even i6 gives a mask char of targetSdkVersion * 47345 and a base of 3082. An odd one
        // gives targetSdkVersion + 47345 and 904.
        if (i6 % 2 == 0) {
            c = (char) (getApplicationInfo().targetSdkVersion * 47345);
            i7 = 3082;
        } else {
            int negatedSdk = -getApplicationInfo().targetSdkVersion;
            c = (char) ((-negatedSdk ^ 47345) + ((-negatedSdk & 47345) << 1));
            i7 = 904;
        }
        int negatedSdk2 = -getApplicationInfo().targetSdkVersion;
        // ((a & b) << 1) + (b ^ a) is a + b, so the start is targetSdkVersion plus the chosen
        // base.
        int i8 = ((i7 & -negatedSdk2) << 1) + (-negatedSdk2 ^ i7);
        CrashLogger.logError(decodeString(i4, c, i8).intern());
        // SingleCardDetailRunnable runs on the UI thread after the log line.
        runOnUiThread(new SingleCardDetailRunnable(this));
        int i9 = sequenceCounter + 114 - 1;
        FLAG_OPEN = i9 % 128;
        if (i9 % 2 == 0) {
        }
    }
    private void startRefreshTimer() {
        int i = 2 % 2;
        // handler is replaced on every call, even when the guard below returns because a task
        // already exists.
        handler = new ActivityHandler(this);
        Timer timer = new Timer();
        int i2 = sequenceCounter;
        int i3 = ((i2 | 73) << 1) - (i2 ^ 73);
        FLAG_OPEN = i3 % 128;
        if (i3 % 2 == 0) {
            TimerTask task = refreshTask;
            ((SingleCardDetailActivity) null).superHashCode();
            if (task != null) {
                return;
            }
        } else if (refreshTask != null) {
            return;
        }
        // The task sends one message through handler, with MSG_ID set to REFRESH in its data.
        refreshTask = new TimerTask() {
            public void run() {
                Message obtainMessage = handler.obtainMessage();
                String str = "REFRESH";
                try {
                    Bundle bundle = new Bundle();
                    int i = sequenceCounter;
                    int i2 = ((i & 87) + (i | 87)) - 1;
                    FLAG_OPEN = i2 % 128;
                    if (!(i2 % 2 == 0)) {
                        bundle.putString("MSG_ID", str);
                        obtainMessage.setData(bundle);
                        handler.sendMessage(obtainMessage);
                    } else {
                        try {
                            int i3 = 1 / 0;
                            bundle.putString("MSG_ID", str);
                            obtainMessage.setData(bundle);
                            handler.sendMessage(obtainMessage);
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } catch (RuntimeException e2) {
                    throw e2;
                }
            }
        };
        int i4 = sequenceCounter;
        int i5 = (i4 & 125) + (i4 | 125);
        FLAG_OPEN = i5 % 128;
        if (i5 % 2 != 0) {
        }
        // schedule(task, 50) runs the task once, 50 ms later; it does not repeat.
        timer.schedule(refreshTask, 50);
        int i6 = FLAG_OPEN;
        int i7 = (i6 & 85) + (i6 | 85);
        sequenceCounter = i7 % 128;
        if (!(i7 % 2 == 0)) {
        }
    }


    private void showBarcode() {
        try {
            int parity = 2 % 2;
            // The barcode text is the stored value for slot 2.
            String barcode = new SettingsStore3().describeText(2);
            StringBuilder builder = new StringBuilder();
            // The prefix length is 11 + 4 = 15, its mask char is (w & ~3) + 0x178e, and its start
            // is 936 - ~11 - 1 = 947.
            int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 4;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char prefixKey = (char) ((borderWidth ^ 0x178e) + ((borderWidth & 0x178e) << 1));
            Resources resources = getResources();
            int counter = sequenceCounter;
            int next = (counter & 0x23) + (counter | 0x23);
            FLAG_OPEN = next % 128;
            String spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            int prefixOffset = 936 - ~spacebar.length() - 1;
            StringBuilder prefixed = builder.append(decodeString(prefixLength, prefixKey, prefixOffset).intern());
            CrashLogger.logCrashWithIds(prefixed.append(barcode).toString());

            Bitmap bitmap = null;
            try {
                int negLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                // The comparison string's length is 11 - 10 = 1, by the OR/XOR identity with
                // 0xfffffff6.
                int decodeLength = ((-negLength | 0xfffffff6) << 1) - (-negLength ^ 0xfffffff6);
                Resources res = getResources();
                int counter2 = sequenceCounter;
                int next2 = ((counter2 | 0x47) << 1) - (counter2 ^ 0x47);
                FLAG_OPEN = next2 % 128;
                char decodeKey;
                int base;
                String packageName;
                // An even next2 uses -11 - ~34 - 1 = 23 with base 20076; an odd one uses length -
                // 11 with base 358.
                switch (next2 % 2 == 0 ? 15 : 86) {
                    case 15:
                        decodeKey = (char) (-11 - ~res.getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 34).length() - 1);
                        base = 20076;
                        packageName = getPackageName();
                        break;
                    default:
                        {
                            int length = res.getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                            decodeKey = (char) (((length | 0xfffffff5) << 1) - (length ^ 0xfffffff5));
                            base = 358;
                            packageName = getPackageName();
                            break;
                        }
                }
                int next3 = sequenceCounter + 71;
                FLAG_OPEN = next3 % 128;
                int codePoint = packageName.codePointAt(2);
                // The start is base plus the package name's code point at index 2. A barcode equal
                // to the decoded value leaves bitmap null, so the view keeps its current image.
                if (!barcode.equals(decodeString(decodeLength, decodeKey, (base | codePoint) + (base & codePoint)).intern())) {
                    int counter4 = sequenceCounter;
                    int next4 = (counter4 ^ 0x57) + ((counter4 & 0x57) << 1);
                    FLAG_OPEN = next4 % 128;
                    // Encodes an 1800 x 300 bitmap of type CARD.
                    bitmap = ToolbarUtils.encodeBitmap(barcode, BarcodeType.CARD, 1800, 300);
                }
                int next5 = sequenceCounter + 89;
                FLAG_OPEN = next5 % 128;
            } catch (WriterException e) {
                // A WriterException is printed, and the view is still made visible below.
                e.printStackTrace();
            }

            if (bitmap != null) {
                int counter6 = FLAG_OPEN;
                int next6 = (counter6 ^ 0x3d) + ((counter6 & 0x3d) << 1);
                sequenceCounter = next6 % 128;
                barcodeImageView.setImageBitmap(bitmap);
                if (next6 % 2 != 0) {
                    ((SingleCardDetailActivity) null).superHashCode();
                }
            }
            // Made visible on every path that gets here, with or without a new bitmap.
            barcodeImageView.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void loadAvatar() {
        try {
            int parity = 2 % 2;
            SettingsStore3 sp = new SettingsStore3();
            int counter = sequenceCounter;
            int next = (counter ^ 0x55) + ((counter & 0x55) << 1);
            FLAG_OPEN = next % 128;
            String avatarId = sp.describeText(4);
            if (!StringUtils.isEmpty(avatarId)) {
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // The decode length is targetSdkVersion + 24.
                int decodeLength = (targetSdkVersion ^ 0x18) + ((targetSdkVersion & 0x18) << 1);
                int counter2 = sequenceCounter;
                int next2 = (counter2 & 0x23) + (counter2 | 0x23);
                FLAG_OPEN = next2 % 128;
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                int counter3 = FLAG_OPEN;
                int next3 = (counter3 ^ 0x49) + ((counter3 & 0x49) << 1);
                sequenceCounter = next3 % 128;
                int codePoint = spacebar.substring(0, 11).codePointAt(2);
                // (cp & ~0x5e) + (cp | 0xffffffa1) is cp + ~0x5e, that is, the code point at index
                // 2 minus 95.
                int keyValue = (codePoint & ~0x5e) + (codePoint | 0xffffffa1);
                int next4 = FLAG_OPEN + 73;
                sequenceCounter = next4 % 128;
                char decodeKey = (char) keyValue;
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                int next5 = FLAG_OPEN + 10 - 1;
                sequenceCounter = next5 % 128;
                String decoded;
                // An odd next5 uses (w ^ 0x69) * 2027 as the start; an even one uses (w & ~3) +
                // 0x3be (958).
                switch (next5 % 2 != 0 ? 71 : 90) {
                    case 71:
                        decoded = decodeString(decodeLength, decodeKey, (borderWidth ^ 0x69) * 2027).intern();
                        break;
                    default:
                        {
                            int masked = borderWidth & ~3;
                            decoded = decodeString(decodeLength, decodeKey, ((masked | 0x3be) << 1) - (masked ^ 0x3be)).intern();
                            break;
                        }
                }
                TaskQueue queue = TaskQueue.getInstance();
                // The task runs on TaskQueue with the decoded value and the avatar id.
                AvatarLoadTask task = new AvatarLoadTask(this, decoded, avatarId);
                int counter6 = FLAG_OPEN;
                int next6 = ((counter6 | 0x2f) << 1) - (counter6 ^ 0x2f);
                sequenceCounter = next6 % 128;
                queue.execute(task);
                int next7 = FLAG_OPEN + 119;
                sequenceCounter = next7 % 128;
                if (next7 % 2 != 0) {
                    int trap = 73 / 0;
                }
                return;
            }
            int counter8 = sequenceCounter;
            int next8 = (counter8 & 0x1f) + (counter8 | 0x1f);
            FLAG_OPEN = next8 % 128;
            // An empty id shows the placeholder drawable.
            avatarImageView.setImageResource(R.drawable.im_no_avatar);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showOnUiThread(String message) {
        int parity = 2 % 2;
        // The message is posted to the UI thread, so this method can be called from any thread.
        CardDetailStringRunnable runnable = new CardDetailStringRunnable(this, message);
        runOnUiThread(runnable);
        int next = FLAG_OPEN + 79;
        sequenceCounter = next % 128;
    }

    private void showAlert(String message) {
        int parity = 2 % 2;
        int counter = sequenceCounter;
        int next = (counter ^ 0x27) + ((counter & 0x27) << 1);
        FLAG_OPEN = next % 128;
        // Both branches pass the message to dialogHelper.showOnUiThread.
        switch (next % 2 == 0 ? 43 : 36) {
            case 43:
                dialogHelper.showOnUiThread(message);
                int trap = 44 / 0;
                break;
            default:
                dialogHelper.showOnUiThread(message);
                break;
        }
        int next2 = sequenceCounter + 104 - 1;
        FLAG_OPEN = next2 % 128;
    }

    private void showCardInfoDialog(int code) {
        int parity = 2 % 2;
        int counter = FLAG_OPEN;
        int next = (counter ^ 0x23) + ((counter & 0x23) << 1);
        sequenceCounter = next % 128;
        String str = "";
        String str2 = "";
        // Only code 121 gets text; any other code shows its dialog with an empty title and
        // content.
        switch (code) {
            case 121:
                str = getString(R.string.str_cards_info_dialog_point_card_need_wait_title);
                str2 = getString(R.string.str_cards_info_dialog_point_card_need_wait_desc);
                int next2 = sequenceCounter + 107;
                FLAG_OPEN = next2 % 128;
                break;
            default:
                break;
        }
        showDialog(code, 0, str, str2);
        int counter3 = sequenceCounter;
        int next3 = (counter3 ^ 7) + ((counter3 & 7) << 1);
        FLAG_OPEN = next3 % 128;
        if (next3 % 2 == 0) {
            int trap = 64 / 0;
        }
    }

    private void showDialog(int code, int imageResIdx, String title, String content) {
        int parity = 2 % 2;
        int counter = sequenceCounter;
        int next = ((counter | 0x27) << 1) - (counter ^ 0x27);
        FLAG_OPEN = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The task carries the code, image index, title and content to the UI thread through
        // runOnUiThread.
        SingleCardPositionTask task = new SingleCardPositionTask(this, code, imageResIdx, title, content);
        int next2 = sequenceCounter + 95;
        FLAG_OPEN = next2 % 128;
        runOnUiThread(task);
        int next3 = FLAG_OPEN + 112 - 1;
        sequenceCounter = next3 % 128;
    }

    private void displayDialog(int code, int imageResIdx, String title, String content) {
        try {
            int parity = 2 % 2;
            int counter = sequenceCounter;
            int next = (counter & 0x6b) + (counter | 0x6b);
            FLAG_OPEN = next % 128;
            // Shows the dialog directly with an empty last argument; showMessageDialog is the
            // static route to this method.
            dialogHelper.showCustomDialog(code, imageResIdx, title, content, "");
            int counter2 = sequenceCounter;
            int next2 = (counter2 ^ 0x23) + ((counter2 & 0x23) << 1);
            FLAG_OPEN = next2 % 128;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showDialogWithBundle(int code, String title, String content, Bundle bundle) {
        try {
            int parity = 2 % 2;
            int counter = FLAG_OPEN;
            int next = ((counter | 1) << 1) - (counter ^ 1);
            sequenceCounter = next % 128;
            // The bundle goes into the task unchanged and is shown on the UI thread.
            SingleCardBundleTask task = new SingleCardBundleTask(this, code, title, content, bundle);
            int next2 = FLAG_OPEN + 47;
            sequenceCounter = next2 % 128;
            runOnUiThread(task);
            int next3 = sequenceCounter + 19;
            FLAG_OPEN = next3 % 128;
            if (next3 % 2 == 0) {
                ((SingleCardDetailActivity) null).superHashCode();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    private int cardFuncCode;

    private void showDialog(int request, String message, String apiName, Bundle extras) {
        // Always passes true as the fourth argument; handleCallback is the static route to this
        // method.
        dialogHelper.show(request, message, apiName, true, extras);
    }

    private void postCardMessage(String name, String suffix) {
        int packageNameLength = getPackageName().length();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // The name that needs a separator is decoded at runtime.
        String specialName = decodeString(packageNameLength - 10,
                (char) (packageNameLength + 0xf694),
                (borderWidth & ~3) + 0x3f0).intern();
        String text;
        // A name equal to the decoded special name gets a decoded separator before suffix, even
        // when suffix is empty. Other names get suffix appended only when it is non-empty.
        if (name.equals(specialName)) {
            StringBuilder builder = new StringBuilder().append(name);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            // The separator has a length of 11 - 10 = 1, a mask char of (w & ~3) - 4 and a start
            // of the package code point at index 7 plus 306.
            int offset = spacebar.substring(0, 11).length() - 10;
            char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            String packageName = getPackageName();
            int seed = packageName.codePointAt(7) + 0x132;
            String separator = decodeString(offset, key, seed).intern();
            text = builder.append(separator).append(suffix).toString();
        } else if (!StringUtils.isEmpty(suffix)) {
            text = name + suffix;
        } else {
            text = name;
        }
        String formatted = TextFormatter.format(text);
        // MessageRunnable receives the raw name, the formatted text and the unformatted text.
        runOnUiThread(new MessageRunnable(this, name, formatted, text));
    }

    private void showErrorDialog(String message, String detail, String errorCode) {
        // The title is always the default error title; message and detail go in on either side of
        // it.
        dialogHelper.showError(message, getString(R.string.str_dialog_error_title_default),
                detail, true, errorCode);
    }

    private void refreshUi() {
        runOnUiThread(new SingleCardRefreshTask(this));
    }

    private void hideDialog() {
        // Tolerates a null helper.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    private void initPresenter() {
        cardManager = Dispatcher2.getInstance();
        // start runs only when the dispatcher is not yet ready for this activity, so repeated
        // calls do not start it twice.
        if (!cardManager.isReady(this)) {
            cardManager.start(this);
        }
    }

    @Subscribe
    public void onEvent(CardUpdateEvent event) {
        // EventBus delivers on the posting thread by default, so the back task is moved to the UI
        // thread.
        runOnUiThread(new SingleCardBackTask(this));
    }

    private void resumeSession() {
        // Does nothing before initPresenter has run or while the dispatcher is not ready.
        if (cardManager == null || ! cardManager.isReady(this)) {
            return;
        }
        cardManager.resume(this);
    }

    private void hideDragView() {
        dragView.setVisibility(View.GONE);
    }


    private String cardLabel2;

    private void showDragView() {
        dragView.setVisibility(View.VISIBLE);

        // Needs cardInfo from setupSlidingPanel; resetState and initViews then run in that order.
        cardInfo.applyPanelState(EventConstants.Mode.SHOWN);

        resetState();
        initViews();
    }

    @Subscribe
    public void onEvent(IntState value) {

        switch (value.getValue()) {
            case 115:
                // 115 is also the code checkDefaultCardStatus gives its success dialog.
                this.epoxyController.requestModelBuild();
                break;
        }
    }

    @Subscribe
    public void onEvent(ItemRecord2 value) {
        // refreshUi runs for every ItemRecord2 before its code is examined.
        this.refreshUi();

        // 107 and 133 are the codes showDeleteConfirm uses for its two dialogs.
        switch (value.getLimit()) {
            case 107:
                // Step 1 sent from this screen, with the card not yet loaded, reloads the card,
                // runs SingleCardItemTask on a new thread and leaves through launchNextActivity.
                if (value.getStep() == 1) {
                    if (!value.getTitle().
                            equals(SingleCardDetailActivity.class.getSimpleName())) {
                        return;
                    }
                    if (isCardLoaded()) {
                        return;
                    }
                    AsyncRequestTask cardData = (AsyncRequestTask) this.cardData;
                    cardData.reloadCard();
                    new Thread(new SingleCardItemTask(cardData)).start();

                    launchNextActivity();
                }
                // Reached by every 107 event except those that returned above, so the decoded
                // preference key is also removed when the step is not 1.
                SPUtils.getInstance().remove(decodeString(getPackageName().codePointAt(10) - 26,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                        getApplicationInfo().targetSdkVersion + 1092).intern());
                return;

            case 133:
                if (value.getStep() != 1) {
                    return;
                }
                if (!value.getTitle().
                        equals(SingleCardDetailActivity.class.getSimpleName())) {
                    return;
                }
                // Step 1 of code 133, sent from this screen, ends in launchResultActivity.
                launchResultActivity();
                break;
        }
    }

    private static void reportTimestamp(AsyncRequestTask to) {
        // elapsedRealtime counts from boot, including deep sleep, so the stamp never goes
        // backwards.
        ReportSender2 reportRequestSender = new ReportSender2(
                SystemClock.elapsedRealtime());
        to.dispatchTo(reportRequestSender);
    }

    @Subscribe
    public void onEvent(TextRecord value) {

        // Code 998 sends the rendered tag through an ErrorReporter named by a decoded string. Code
        // 996 posts SingleCardPauseTask to the UI thread.
        switch (value.getCode()) {
            case 998:
                String payload = value.getTag().render();
                // The reporter name has a length of targetSdkVersion - 16, a mask char of (w & ~3)
                // - 4 and a start of (w & ~3) + 1134.
                ErrorReporter reporter = new ErrorReporter(decodeString
                    (getApplicationInfo().targetSdkVersion - 16, (char) ((getResources().getInteger(R.integer.viewfinder_border_width)
                        & ~3) - 4), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1134).intern());
                reporter.setPayload(payload);
                reporter.send();
                break;
            case 996:
                runOnUiThread(new SingleCardPauseTask(this));
                break;
        }
    }

    private void showPointLockedDialog2() {
        this.refreshUi();

        // Shows custom dialog 136 after refreshUi has run.
        dialogHelper.showCustomDialog(136,
                0,
                getString(R.string.str_cards_activity_single_card_point_locked_title),
                getString(R.string.str_cards_activity_single_card_point_locked_desc),
                "");
    }

    @Subscribe
    public void onEvent(IndexedRecord message) {
        int l = FLAG_OPEN + 81;
        sequenceCounter = l % 128;
        // 996 is the code checkDefaultCardStatus uses when it executes IndexedRecord.
        int code = message.getCode();
        if (l % 2 != 0) {
            int a = 31 / 0;
        }

        switch (code) {
            case 996:
                runOnUiThread(new SingleCardFinishTask(this));
                break;
            // Any code other than 996 returns here, so the trailing FLAG_OPEN update runs only for
            // 996.
            default:
                return;
        }

        int m = sequenceCounter + 11;
        FLAG_OPEN = m % 128;
    }


    /**
     * Public static route to updateCardDetail; the counter step here is FLAG_OPEN + 91.
     */
    public static void refreshCardDetail(SingleCardDetailActivity ctx) {
        int l = FLAG_OPEN + 91;
        sequenceCounter = l % 128;
        if (l % 2 != 0) {
            ctx.updateCardDetail();
            int a = 62 / 0;
        } else {
            ctx.updateCardDetail();
        }

        int m = FLAG_OPEN + 15;
        sequenceCounter = m % 128;
    }

    private void showPointLockedDialog() {
        int q = FLAG_OPEN + 83;
        sequenceCounter = q % 128;
        if (q % 2 != 0) {
        }

        showPointLockedDialog2();
        int r = FLAG_OPEN + 107;
        sequenceCounter = r % 128;
        if (r % 2 != 0) {
        }

        dialogHelper.showCustomDialog(
                136, 0,
                getString(R.string.str_cards_activity_single_card_point_locked_title),
                getString(R.string.str_cards_activity_single_card_point_locked_desc), "");
        int m = FLAG_OPEN + 97;
        sequenceCounter = m % 128;
        if (m % 2 != 0) {
        }

    }

    // Decodes a string from the shared character table
    private static String decodeString(int length, char xorKey, int skip) {
        int m = FLAG_OPEN + 37;
        sequenceCounter = m % 128;
        if (m % 2 != 0) {
        }

        // A negative length throws NegativeArraySizeException here. Length 0 returns an empty
        // string without reading the table.
        char[] out = new char[length];
        int n = sequenceCounter + 111;
        FLAG_OPEN = n % 128;
        if (n % 2 == 0) {
        }

        int i = 0;
        // skip + length must stay within encodedChars, or the read throws
        // ArrayIndexOutOfBoundsException.
        while (i < length) {
            // i * decodeKey is a long product that may overflow freely; after both XORs the cast
            // keeps only the low 16 bits. At i = 0 the product is 0, so the first char is
            // encodedChars[skip] ^ xorKey.
            out[i] = (char) (encodedChars[skip + i] ^ (i * decodeKey) ^ xorKey);
            i = i + 1;
        }
        return new String(out);
    }

    public static void handleResult(AsyncRequestTask task) {
        int c = sequenceCounter + 41;
        FLAG_OPEN = c % 128;

        // Hands the task a ReportSender2 stamped with the current elapsedRealtime.
        reportTimestamp(task);
        if (c % 2 == 0) {
            ((Object) null).hashCode();
        }

        int k = FLAG_OPEN + 27;
        sequenceCounter = k % 128;
        if (k % 2 != 0) {
        }

    }

    public static void setWorkerThread(SingleCardDetailActivity activity, HandlerThread thread) {
        int i = sequenceCounter + 47;
        FLAG_OPEN = i % 128;
        if (i % 2 == 0) {
        }

        // Static route to logAndQuitThread for code that holds the worker thread.
        activity.logAndQuitThread(thread);
        int j = sequenceCounter + 99;
        FLAG_OPEN = j % 128;
        if (j % 2 == 0) {
        }

    }

    public static void cancelTasks(SingleCardDetailActivity ctx) {
        int l = FLAG_OPEN + 11;
        sequenceCounter = l % 128;
        // Static route that dismisses the dialog through hideDialog.
        ctx.hideDialog();
        if (l % 2 != 0) {
            int a = 54 / 0;
        }

        int r = FLAG_OPEN + 101;
        sequenceCounter = r % 128;
        if (r % 2 != 0) {
            ctx = null;
            ctx.hashCode();
        }

    }

    public static void showMessageDialog(SingleCardDetailActivity ctx, int code, int style, String title, String msg) {
        int n = FLAG_OPEN + 69;
        sequenceCounter = n % 128;
        if (n % 2 != 0) {
        }

        // Static route to displayDialog with the arguments in the same order.
        ctx.displayDialog(code, style, title, msg);
        int o = FLAG_OPEN + 25;
        sequenceCounter = o % 128;
        if (o % 2 != 0) {
        }

    }

    public static void handleCallback(SingleCardDetailActivity ctx, int type, String msg, String content, Bundle data) {
        int p = FLAG_OPEN + 59;
        sequenceCounter = p % 128;
        if (p % 2 != 0) {
        }

        // Static route to the four-argument showDialog overload that takes a Bundle.
        ctx.showDialog(type, msg, content, data);
        int l = sequenceCounter + 77;
        FLAG_OPEN = l % 128;
        if (l % 2 == 0) {
        }

    }

    public static void onViewClicked4(SingleCardDetailActivity activity, View v) {

        int l = FLAG_OPEN + 61;
        sequenceCounter = l % 128;
        if (l % 2 != 0) {
        }

        // Static route to onBackClicked, which finishes the activity.
        activity.onBackClicked(v);

        int n = sequenceCounter + 17;
        FLAG_OPEN = n % 128;
        if (n % 2 == 0) {
            activity = null;
            activity.hashCode();
        }
    }

    public static void reloadData(SingleCardDetailActivity ctx) {

        int b = FLAG_OPEN + 123;
        sequenceCounter = b % 128;
        switch (b % 2 != 0 ? 67 : 72) {
            case 67:


                // Static route to resetSlidingState.
                ctx.resetSlidingState();
                ctx = null;
                ctx.hashCode();
                break;
            default:

                ctx.resetSlidingState();
                break;
        }


        int o = sequenceCounter + 45;
        FLAG_OPEN = o % 128;
        if (o % 2 == 0) {
        }

    }

    public static void onItemClicked(SingleCardDetailActivity ctx, Integer pos, AsyncRequestTask item, View v) {
        int m = FLAG_OPEN + 27;
        sequenceCounter = m % 128;
        switch (m % 2 != 0 ? 32 : 12) {
            case 32:
                // Static route to showDeleteConfirm with the position, the task and the view, in
                // that order.
                ctx.showDeleteConfirm(pos, item, v);
                ctx = null;
                ctx.hashCode();
                break;
            default:
                ctx.showDeleteConfirm(pos, item, v);
                break;
        }

        int n = sequenceCounter + 123;
        FLAG_OPEN = n % 128;
        if (n % 2 == 0) {
        }

    }

    public static void setViewEnabled(SingleCardDetailActivity activity, View v, boolean show) {
        int h = sequenceCounter + 59;
        FLAG_OPEN = h % 128;
        switch (h % 2 == 0 ? 31 : 41) {
            case 31:
                // Static route to setDefaultCard, with show passed as isChecked.
                activity.setDefaultCard(v, show);
                ((Object) null).toString();
                break;
            default:
                activity.setDefaultCard(v, show);
                int q = FLAG_OPEN + 31;
                sequenceCounter = q % 128;
                switch (q % 2 == 0 ? 'G' : '=') {
                    case '=':
                        ((Object) null).toString();
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    public static void showErrorMessage(SingleCardDetailActivity ctx, String msg) {
        int g = sequenceCounter + 41;
        FLAG_OPEN = g % 128;
        if (g % 2 == 0) {
        }

        // Static route to showAlert.
        ctx.showAlert(msg);
        int m = FLAG_OPEN + 71;
        sequenceCounter = m % 128;
        if (m % 2 != 0) {
        }

    }

    public static void updateTransactions(SingleCardDetailActivity ctx) {
        int m = FLAG_OPEN + 107;
        sequenceCounter = m % 128;
        if (m % 2 == 0) {
        }

        // Static route to showEmptyState.
        ctx.showEmptyState();

        int n = sequenceCounter + 87;
        FLAG_OPEN = n % 128;
        if (n % 2 == 0) {
        }

    }

    public static void displayDragView(SingleCardDetailActivity ctx) {
        int q = sequenceCounter + 3;
        FLAG_OPEN = q % 128;
        switch (q % 2 == 0 ? '4' : 'N') {
            case '4':
                // Static route to showDragView.
                ctx.showDragView();
                int a = 89 / 0;
                break;
            default:

                ctx.showDragView();

                break;
        }

    }

    public static void onButtonClick(SingleCardDetailActivity ctx, View v) {
        int l = FLAG_OPEN + 61;
        sequenceCounter = l % 128;
        switch (l % 2 != 0 ? 0 : 1) {
            case 0:
                // Static route to launchWebPage.
                ctx.launchWebPage(v);
                ctx = null;
                ctx.hashCode();
                break;
            default:

                ctx.launchWebPage(v);
                int m = sequenceCounter + 93;
                FLAG_OPEN = m % 128;
                break;
        }

    }

    public static void showToast(SingleCardDetailActivity ctx, String msg) {
        int l = FLAG_OPEN + 119;
        sequenceCounter = l % 128;
        if (l % 2 != 0) {
        }

        // Static route to dispatchRequest; msg becomes the reason passed to the lock screen.
        ctx.dispatchRequest(msg);
        int m = FLAG_OPEN + 101;
        sequenceCounter = m % 128;
        if (m % 2 != 0) {
        }

    }

    public static void presentErrorDialog(SingleCardDetailActivity ctx, String title, String msg, String tag) {
        int h = sequenceCounter + 41;
        FLAG_OPEN = h % 128;
        if (h % 2 == 0) {
        }

        // Static route to showErrorDialog, with title as the message, msg as the detail and tag as
        // the error code.
        ctx.showErrorDialog(title, msg, tag);

        int g = FLAG_OPEN + 5;
        sequenceCounter = g % 128;
        if (g % 2 == 0) {
        }

    }

    public static void bindItem(SingleCardDetailActivity activity, ConfigStore item, View triggerView) {
        int q = sequenceCounter + 33;
        FLAG_OPEN = q % 128;
        if (q % 2 == 0) {
        }

        // Static route to handleCardAction.
        activity.handleCardAction(item, triggerView);
        int o = FLAG_OPEN + 63;
        sequenceCounter = o % 128;
        if (o % 2 != 0) {
        }

    }

    public static void hideProgress(SingleCardDetailActivity ctx) {
        int q = sequenceCounter + 93;
        FLAG_OPEN = q % 128;
        switch (q % 2 == 0 ? 34 : 78) {
            case 34:
                // Static route to startRefreshTimer.
                ctx.startRefreshTimer();
                int a = 54 / 0;
                break;
            default:

                ctx.startRefreshTimer();

                break;
        }

    }

    public static void loadCardDetails(SingleCardDetailActivity ctx) {

        int l = sequenceCounter + 125;
        FLAG_OPEN = l % 128;
        if (l % 2 == 0) {
        }

        // Static route to checkDefaultCardStatus.
        ctx.checkDefaultCardStatus();
        int m = FLAG_OPEN + 3;
        sequenceCounter = m % 128;
        if (m % 2 != 0) {
        }

    }

    public static void triggerPointLockedDialog(SingleCardDetailActivity ctx) {
        int p = sequenceCounter + 67;
        FLAG_OPEN = p % 128;
        switch (p % 2 == 0 ? '7' : 'd') {
            case '7':
                // Static route to showPointLockedDialog.
                ctx.showPointLockedDialog();
                ctx = null;
                ctx.hashCode();
                break;
            default:

                ctx.showPointLockedDialog();

                break;
        }

        int q = sequenceCounter + 109;
        FLAG_OPEN = q % 128;
        switch (q % 2 == 0 ? '-' : (char) 0) {
            case '-':
                ((Object) null).hashCode();
                break;
            default:

                break;
        }

    }

    /**
     * Holds the activity weakly, so pending messages do not keep a destroyed activity in memory; a
     * cleared reference skips the dispatch. The no-argument Handler constructor binds to the
     * Looper of the thread that calls startRefreshTimer.
     */
    static class ActivityHandler extends Handler {
        /**
         * Counters that belong to the handler, separate from the activity's pair.
         */
        private static int handlerCounter = 0;
        private static int handlerSeed = 1;

        private final WeakReference<SingleCardDetailActivity> activityRef;

        ActivityHandler(SingleCardDetailActivity activity) {
            this.activityRef = new WeakReference<SingleCardDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // With handlerSeed at its initial 1, r is 56, so handlerCounter becomes 56 and the
            // parity is even.
            int r = handlerSeed + 55;
            handlerCounter = r % 128;

            SingleCardDetailActivity activity = activityRef.get();
            if (r % 2 != 0) {
                ((Object) null).hashCode();
            }

            switch (activity != null ? '7' : 'F') {
                case 'F':
                    break;
                default:
                    // Only messages with what == 1 reach handleRefreshMessage; any other value is
                    // ignored.
                    switch (msg.what) {
                        case 1:
                            SingleCardDetailActivity.handleRefreshMessage(activity);
                            break;
                        default:
                    }
                    break;
            }

            // n = handlerSeed + 111, which is 112 with the initial seed.
            int n = handlerSeed + 111;
            handlerCounter = n % 128;
            if (n % 2 != 0) {
            }

        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original Throwable is thrown
        // as it is. The declared RuntimeException return lets callers write throw rethrow(e) and
        // pass the compiler's flow checks.
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Behaves like rethrow; the overrides that wrap their bodies in an outer catch use it.
        throw (T) thrown;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Behaves like rethrow; handleCardAction's outer catch uses it.
        throw (T) thrown;
    }
}
