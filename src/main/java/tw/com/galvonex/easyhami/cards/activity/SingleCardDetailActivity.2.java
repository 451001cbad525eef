package tw.com.galvonex.easyhami.cards.activity;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import core.AppToolbar;
import app.core.BaseActivity2;
import app.core.ContainerView;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EventConstants;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.ToolbarUtils;
import java.util.TimerTask;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * Each static method below takes the activity and forwards one call or one field access. Alongside
 * it, the method rewrites the shared counters sequenceCounter and FLAG_OPEN.
 */
public class SingleCardDetailActivity extends BaseActivity2 {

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
  @BindView(R.id.slidingLayout)
  EventConstants slidingLayout;
  @BindView(R.id.pointCardSupportLayout)
  ContainerView pointCardSupportLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
  @BindView(R.id.functionView)
  ContainerView functionView;
  @BindView(R.id.reasonView)
  ContainerView reasonView;
  @BindView(R.id.deleteButton)
  Button deleteButton;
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
  @BindView(R.id.maskView)
  FrameLayout maskView;
  @BindView(R.id.reasonTextView)
          TextView reasonTextView;


  private Dispatcher2 cardManager;
  private ToolbarUtils alertManager = new ToolbarUtils();
  private DialogManager dialogHelper = new DialogManager();
  TimerTask refreshTask;
  PanelController cardInfo;
  private boolean hasPendingLoad = false;
  private String cardNumber;
  private String cardLabel = "";

  // Shared counters rewritten by the accessors below; certain parities end in a runtime exception.
  static int sequenceCounter = 0;
  static int FLAG_OPEN = 1;
  private static long seed = -1528354757646972388L;
  private SelectionItem cardData;
  private int cardIndex;
  private int cardIndex2;
  private Uri cardUri;
  private boolean actionCompleted = false;
  private CardDetailTransactionController transactionController;
  private CardDetailEpoxyController epoxyController;


  ActivityHandler handler = null;
  private final int requestCode = 9991;

  /**
   * Calls updateCardDetail on both branches. The even branch then throws a NullPointerException.
   */
  static void callUpdateCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // ((a | b) << 1) - (a ^ b) equals a + b. Here that is sequenceCounter + 119, so a counter of 0
    // gives 119, which is odd and takes the branch that does not throw.
    int mixed = ((sequenceCounter | 0x77) << 1) - (sequenceCounter ^ 0x77);
    FLAG_OPEN = mixed % 128;
    if (mixed % 2 == 0) {
      activity.updateCardDetail();
      ((SingleCardDetailActivity) null).superHashCode();
    } else {
      activity.updateCardDetail();
    }
    // This is sequenceCounter + 61. The result is only stored, and the empty branch has no effect.
    int next = ((sequenceCounter | 0x3d) << 1) - (sequenceCounter ^ 0x3d);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {}
  }

  /**
   * Calls refreshCardDetail either way. The even first sum and the odd second sum each dereference
   * a null array and throw.
   */
  static void callRefreshCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = ((sequenceCounter | 0x71) << 1) - (sequenceCounter ^ 0x71);
    FLAG_OPEN = mixed % 128;
    if (mixed % 2 == 0) {
      activity.refreshCardDetail();
      int length = ((Object[]) null).length;
    } else {
      activity.refreshCardDetail();
    }
    // (a ^ b) + ((a & b) << 1) equals a + b. This is FLAG_OPEN + 27, using the FLAG_OPEN value
    // just written above.
    int next = (FLAG_OPEN ^ 0x1b) + ((FLAG_OPEN & 0x1b) << 1);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Returns activity.handler. It throws ArithmeticException when FLAG_OPEN + 89 is odd.
   */
  static ActivityHandler getHandler(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    // The starting FLAG_OPEN of 1 gives 90, which is even, so the field is returned without
    // throwing.
    int mixed = (FLAG_OPEN ^ 0x59) + ((FLAG_OPEN & 0x59) << 1);
    sequenceCounter = mixed % 128;
    ActivityHandler result;
    if (mixed % 2 != 0) {
      result = activity.handler;
      int failure = 2 / 0;
    } else {
      result = activity.handler;
    }
    // (a & b) + (a | b) also equals a + b, which gives sequenceCounter + 89.
    int next = (sequenceCounter & 0x59) + (sequenceCounter | 0x59);
    FLAG_OPEN = next % 128;
    int parity = next % 2;
    return result;
  }

  /**
   * The only call that runs reloadCardDetail. The counter writes here never throw.
   */
  static void callReloadCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = FLAG_OPEN + 48 - 1;
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    activity.reloadCardDetail();
    int next = (FLAG_OPEN ^ 0x61) + ((FLAG_OPEN & 0x61) << 1);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {}
  }

  /**
   * Forwards status unchanged. This wrapper has no throwing branch.
   */
  static void callOnCardStatusChanged(SingleCardDetailActivity activity, int status) {
    int unused = 2 % 2;
    int mixed = ((FLAG_OPEN | 0x4f) << 1) - (FLAG_OPEN ^ 0x4f);
    sequenceCounter = mixed % 128;
    int parity = mixed % 2;
    activity.onCardStatusChanged(status);
    int next = ((FLAG_OPEN | 0xd) << 1) - (FLAG_OPEN ^ 0xd);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {}
  }

  /**
   * showError runs before the check, so the message is shown even when FLAG_OPEN + 3 is odd and a
   * NullPointerException follows.
   */
  static void callShowError(SingleCardDetailActivity activity, String message) {
    int unused = 2 % 2;
    int mixed = (FLAG_OPEN ^ 0x37) + ((FLAG_OPEN & 0x37) << 1);
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    activity.showError(message);
    int next = ((FLAG_OPEN | 3) << 1) - (FLAG_OPEN ^ 3);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * An odd sequenceCounter + 81 returns normally. An even one evaluates readiness and then throws
   * before returning it.
   */
  static boolean callIsCardDetailReady(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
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
   * Stores task in refreshTask and returns the same reference, so a caller can assign and use it
   * in one expression.
   */
  static TimerTask setRefreshTask(SingleCardDetailActivity activity, TimerTask task) {
    int unused = 2 % 2;
    int mixed = ((sequenceCounter | 0x3d) << 1) - (sequenceCounter ^ 0x3d);
    FLAG_OPEN = mixed % 128;
    int parity = mixed % 2;
    activity.refreshTask = task;
    int next = ((FLAG_OPEN | 0x1f) << 1) - (FLAG_OPEN ^ 0x1f);
    sequenceCounter = next % 128;
    int nextParity = next % 2;
    return task;
  }

  /**
   * cancelRefresh always runs first. It throws afterwards when sequenceCounter + 125 is even.
   */
  static void callCancelRefresh(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = FLAG_OPEN + 17;
    sequenceCounter = mixed % 128;
    int parity = mixed % 2;
    activity.cancelRefresh();
    int next = sequenceCounter + 126 - 1;
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      ((SingleCardDetailActivity) null).superHashCode();
    }
  }

  /**
   * Returns cardInfo as stored, possibly null. The arithmetic here cannot throw.
   */
  static PanelController getCardInfo(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = (FLAG_OPEN & 0xb) + (FLAG_OPEN | 0xb);
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    PanelController info = activity.cardInfo;
    int next = (FLAG_OPEN & 0x33) + (FLAG_OPEN | 0x33);
    sequenceCounter = next % 128;
    if (next % 2 != 0) {}
    return info;
  }

  /**
   * showProgress always runs. An even sequenceCounter + 59 then divides by zero.
   */
  static void callShowProgress(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = ((FLAG_OPEN | 0x31) << 1) - (FLAG_OPEN ^ 0x31);
    sequenceCounter = mixed % 128;
    int parity = mixed % 2;
    activity.showProgress();
    int next = (sequenceCounter & 0x3b) + (sequenceCounter | 0x3b);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      int failure = 87 / 0;
    }
  }

  /**
   * Never throws. The two sums, FLAG_OPEN + 69 and FLAG_OPEN + 81, are stored and not used
   * further.
   */
  static void callShowDialog(SingleCardDetailActivity activity, String title, String message) {
    int unused = 2 % 2;
    int mixed = (FLAG_OPEN ^ 0x45) + ((FLAG_OPEN & 0x45) << 1);
    sequenceCounter = mixed % 128;
    if (mixed % 2 != 0) {}
    activity.showDialog(title, message);
    int next = ((FLAG_OPEN | 0x51) << 1) - (FLAG_OPEN ^ 0x51);
    sequenceCounter = next % 128;
    int parity = next % 2;
  }

  /**
   * hideProgress always runs. An even sequenceCounter + 55 then throws a NullPointerException.
   */
  static void callHideProgress(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = ((sequenceCounter | 0x61) << 1) - (sequenceCounter ^ 0x61);
    FLAG_OPEN = mixed % 128;
    if (mixed % 2 == 0) {}
    activity.hideProgress();
    int next = (sequenceCounter & 0x37) + (sequenceCounter | 0x37);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * finishCardDetail runs on both branches. An odd FLAG_OPEN + 117 divides by zero right after it,
   * for example FLAG_OPEN 0 gives 117.
   */
  static void callFinishCardDetail(SingleCardDetailActivity activity) {
    int unused = 2 % 2;
    int mixed = FLAG_OPEN + 118 - 1;
    sequenceCounter = mixed % 128;
    if (mixed % 2 == 0) {
      activity.finishCardDetail();
    } else {
      activity.finishCardDetail();
      int failure = 32 / 0;
    }
    // This is sequenceCounter + 23. An even result throws after the activity has already been
    // finished.
    int next = ((sequenceCounter | 0x17) << 1) - (sequenceCounter ^ 0x17);
    FLAG_OPEN = next % 128;
    if (next % 2 == 0) {
      ((SingleCardDetailActivity) null).superHashCode();
    }
  }
}
