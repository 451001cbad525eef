package tw.com.galvonex.easyhami.cards.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import app.core.AppSession;
import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.DialogManager;
import app.core.FpidCardRefreshTask;
import app.core.FpidCardToggleListener;
import app.core.SelectionItem;
import app.core.SettingsStore3;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class FPIDCardDetailActivity
  extends BaseActivity2
{
  // Counters whose parity decides the guarded branches throughout the class
  private static int nextState = 0;
  private static int currentState = 1;
  private String cardId;
  private CardDetailEpoxyController epoxyController;
  @BindView
  RecyclerView recyclerView;
  private DialogManager alertDialogHelper;
  private Dispatcher2 cardPresenter;
  private int pageIndex;
  private int cardIndex;
  private SelectionItem cardData;
  
  private void setupController()
  {
    int i = nextState;
    // Equivalent to i + 0x21, because (a & b) + (a | b) equals a + b. With nextState 10,
    // currentState becomes 43.
    i = (i & 0x21) + (i | 0x21);
    currentState = i % 128;
    ApplicationInfo applicationInfo = getApplicationInfo();
    int targetSdkVersion = applicationInfo.targetSdkVersion;
    // Equivalent to targetSdkVersion - 9, since ~t is -t - 1. A target of 28 gives 19.
    int i1 = -9 - ~targetSdkVersion - 1;
    i = currentState + 17;
    nextState = i % 128;
    int i2 = -getApplicationInfo().targetSdkVersion;
    // The char argument reduces to targetSdkVersion + 0x3D3F, because (a | b) * 2 - (a ^ b) equals
    // a + b.
    CrashLogger.logCrashWithIds(decryptString(i1, (char)(((-i2 | 0x3D3F) << 1) - (-i2 ^ 0x3D3F)), getApplicationInfo().targetSdkVersion + 18).intern());
    // The controller must be built after cardData and alertDialogHelper are set, because it
    // receives both at construction.
    CardDetailEpoxyController controller = new CardDetailEpoxyController(this, alertDialogHelper, cardData);
    i = nextState;
    // Equivalent to i + 0x35, because a ^ b plus twice a & b equals a + b.
    i = (i ^ 0x35) + ((i & 0x35) << 1);
    currentState = i % 128;
    epoxyController = controller;
    // Models are requested before the switch listener is attached, so the first build runs without
    // that listener.
    epoxyController.requestModelBuild();
    epoxyController.setOnPointCardSwitchClickListener(new FpidCardToggleListener(this));
    i = currentState;
    i = (i & 0x29) + (i | 0x29);
    nextState = i % 128;
    if (i % 2 != 0)
    {
      // Throws NullPointerException on odd parity
      int length = ((Object[])null).length;
    }
  }
  
  private void setDefaultCard(final View p_view, boolean p_already_default)
  {
    // Equivalent to currentState + 107. The stored state always stays in 0..127 because of the %
    // 128.
    int i = currentState + 108 - 1;
    nextState = i % 128;
    boolean sessionValid = AppSession.getInstance().isSessionValid();
    if (i % 2 != 0) {
      // Throws NullPointerException on odd parity
      ((FPIDCardDetailActivity)null).superHashCode();
    }
    // A valid session only opens the wait dialog here. The default-card message and dialog paths
    // run only when the session is invalid.
    if (sessionValid)
    {
      showCardWaitDialog(121);
      int i1 = nextState;
      i1 = (i1 & 0x7B) + (i1 | 0x7B);
      currentState = i1 % 128;
    }
    else
    {
      int i1 = nextState + 3;
      currentState = i1 % 128;
      if (p_already_default)
      {
        showMessage(getString(R.string.str_cards_activity_single_card_set_card_to_default));
        // The refresh is posted 500 ms later on a Handler bound to the current thread's Looper.
        new Handler().postDelayed(new FpidCardRefreshTask(this), 500L);
        int i2 = currentState + 103;
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
          ((FPIDCardDetailActivity)null).superHashCode();
        }
      }
      else
      {
        CrashLogger.logCrashWithIds(getString(R.string.str_cards_already_set_to_default_description));
        String str1 = getString(R.string.str_application_view_dialog_info_warring_title);
        String str2 = getString(R.string.str_cards_already_set_to_default_description);
        int i2 = currentState + 59;
        nextState = i2 % 128;
        showCardDialog(114, 0, str1, str2);
        if (i2 % 2 != 0) {
          ((FPIDCardDetailActivity)null).superHashCode();
        }
      }
    }
  }
  
  private void showDefaultCardResult()
  {
    // The result dialog depends on the stored flag for cardIndex, not on the request outcome.
    if (new SettingsStore3().isEnabled2(cardIndex))
    {
      int i = currentState + 67;
      nextState = i % 128;
      int i1;
      int i2;
      // The dialog id and second argument depend on the parity of currentState + 67: odd gives 19
      // and 0, even gives 115 and 1.
      if (i % 2 != 0)
      {
        i1 = 19;
        i2 = 0;
      }
      else
      {
        i1 = 115;
        i2 = 1;
      }
      String str1 = getString(R.string.str_application_view_dialog_info_set_default_card_success_title);
      String str2 = getString(R.string.str_application_view_dialog_info_set_default_point_card_success_content);
      showCardDialog(i1, i2, str1, str2);
      i = currentState + 114 - 1;
      nextState = i % 128;
    }
    else
    {
      String str1 = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
      int i = nextState + 35;
      currentState = i % 128;
      String str2 = getString(R.string.str_dialog_ec_513_default);
      showCardDialog(125, 2, str1, str2);
      i = currentState + 73;
      nextState = i % 128;
    }
    int i = currentState;
    // Equivalent to i + 0x6F.
    i = (i ^ 0x6F) + ((i & 0x6F) << 1);
    nextState = i % 128;
  }
  
  private void setupRecyclerView()
  {
    int i = nextState;
    i = (i ^ 0x49) + ((i & 0x49) << 1);
    currentState = i % 128;
    String str1 = getResources().getString(R.string.secure_keyboard_spacebar);
    // The prefix length is 11 or 70, so codePointAt(2) needs at least 3 characters. Any prefix
    // beyond the string's length throws.
    int i1 = i % 2 != 0 ? 11 : 70;
    i = currentState + 32 - 1;
    nextState = i % 128;
    int i2;
    if (i % 2 == 0)
    {
      int codePoint = str1.substring(0, i1).codePointAt(2);
      // Equivalent to codePoint + 0xFFFFFFB4, that is, codePoint - 76 in int arithmetic.
      i2 = ((codePoint | 0xFFFFFFB4) << 1) - (codePoint ^ 0xFFFFFFB4);
    }
    else
    {
      // Equivalent to codePoint + 16.
      i2 = str1.substring(0, i1).codePointAt(2) + 17 - 1;
    }
    Resources resources = getResources();
    String str2 = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    i = nextState;
    i = (i ^ 0x2D) + ((i & 0x2D) << 1);
    currentState = i % 128;
    char c;
    int i3;
    if (i % 2 == 0)
    {
      c = (char)(str2.codePointAt(2) + 66);
      i3 = 105;
    }
    else
    {
      c = (char)(str2.codePointAt(2) - 94 - 1);
      i3 = -34;
    }
    Resources resources1 = getResources();
    int i4 = i3 + resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0);
    CrashLogger.logCrashWithIds(decryptString(i2, c, i4).intern());
    LinearLayoutManager manager = new LinearLayoutManager(this);
    i = nextState + 70 - 1;
    currentState = i % 128;
    // The layout manager is set before the adapter so the first layout pass has a manager.
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(epoxyController.getAdapter());
    i = currentState;
    // Equivalent to i + 0x49.
    i = ((i | 0x49) << 1) - (i ^ 0x49);
    nextState = i % 128;
    if (i % 2 != 0)
    {
      // Throws ArithmeticException on odd parity
      int i5 = 43 / 0;
    }
  }
}
