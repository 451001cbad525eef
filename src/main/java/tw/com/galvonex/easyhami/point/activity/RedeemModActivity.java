/*
 * Runs a screen for redeeming points against a selected plan, with a number typed into a text
 * field. onCreate binds the views with ButterKnife, registers on the event bus, fills the product
 * description title from SPUtils preferences and wires the click listeners. The listener, runnable
 * and task classes call back in through the static accessors and dispatch methods. Submitting
 * checks the plan, checkbox, points and input, then shows confirm dialog 204; an ItemRecord2 event
 * for dialog 204 at step 1 posts the result. Entry2 events with flag 44 replace the description
 * from a JSON field, IntState code 219 finishes the activity, and every string constant comes from
 * decode.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import app.core.RedeemModSecondClickListener;
import app.core.IntState;
import app.core.CrashLogger;
import app.core.CheckBoxView;
import app.core.ItemRecord2;
import app.core.DialogManager;
import app.core.RedeemModReloadTask;
import app.core.ForegroundController;
import app.core.Call;
import app.core.HttpClient;
import app.core.Request;
import com.google.gson.JsonObject;
import app.core.RedeemModRefreshTask;
import app.core.RedeemModFirstClickListener;
import app.core.RedeemModRefreshRunnable;
import app.core.Entry2;
import app.core.PointPlanAdapter;
import app.core.RedeemModThirdClickListener;
import app.core.RedeemModReloadRunnable;
import app.core.RedeemModMessageTask;
import core.RequestHeaders;
import app.core.RedeemModUpdateTask;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaskQueue;
import app.core.RedeemModFinishTask;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

public class RedeemModActivity extends ToolbarActivity {
  /**
   * Selected plan, null until setModPlan assigns it; submitRedeem stops at its first check while
   * it is null, so no later step reads a null plan.
   */
  PointPlanAdapter mModPlan;

  /**
   * One dialog manager for the whole activity; it is dismissed before each toast and again in
   * onDestroy.
   */
  DialogManager mDialogHelper;

  @BindView(R.id.ED_modnum)
  EditText ED_modnum;
  @BindView(R.id.actionButton)
  Button actionButton;
  @BindView(R.id.checkBox)
  CheckBoxView checkBox;
  @BindView(R.id.modGrid)
  GridView modGrid;

  @BindView(R.id.TX_exchange_mod_readme_title)
  TextView TX_exchange_mod_readme_title;
  @BindView(R.id.TX_modnum_notice_head)
  TextView TX_modnum_notice_head;
  @BindView(R.id.TX_modnum_notice_click)
  TextView TX_modnum_notice_click;
  @BindView(R.id.TX_exchange_mod_readme_title_click)
  TextView TX_exchange_mod_readme_title_click;

  @BindView(R.id.TX_ProductDesTitle)
  TextView TX_ProductDesTitle;

  static int sSlotIndex = 0;
  static int sSlotCursor = 1;

  /**
   * Multiplied by the character index inside decode, so every position after the first gets a
   * different mask.
   */
  private static long sKey  = 8853723424363074169L;
  /**
   * Character pool that decode reads from; each call reads count entries starting at poolIndex.
   */
  private static char[] sKeyChars = {};

  String mServiceNumber;
  private String mHeaderKey;
  private String mSecretKey;
  String mTail;
  String mCheckUrl;
  String mTitlePrefix;

  private String mRedeemCode;
  private String mUrlSuffix;
  private String mSuffix;

  private String mProductDesc;

  /**
   * Both lists start empty in the constructor and are only reached from outside through
   * getNumberList and getSelectedList.
   */
  ArrayList<String> mNumberList;
  ArrayList<String> mSelectedList;

  /**
   * Each decode call reads the pool slice right after the previous one: 19 chars at 0, 4 at 19, 12
   * at 23, 19 at 35, 1 at 54, 30 at 55, 22 at 85, 48 at 107 and 55 at 155, so the slices run back
   * to back up to index 210. Changing one count shifts where the following fields should start.
   */
  public RedeemModActivity() {
    super();
    mTitlePrefix = decode(19, '\u9453', 0).intern();
    mNumberList = new ArrayList<>();
    mSelectedList = new ArrayList<>();
    mModPlan = null;
    mDialogHelper = new DialogManager();
    mServiceNumber = decode(4, '\u1f1f', 19).intern();
    mHeaderKey = decode(12, '\0', 23).intern();
    mSecretKey = decode(19, '\ufc45', 35).intern();
    mTail = decode(1, '\u1374', 54).intern();
    mCheckUrl = decode(30, '\0', 55).intern();
    mRedeemCode = decode(22, '\0', 85).intern();
    mUrlSuffix = decode(48, '\0', 107).intern();
    mSuffix = decode(55, '\0', 155).intern();
  }

  // Accessors used by the request callback and the redeem task.
  static ArrayList getNumberList(RedeemModActivity activity) {
    return activity.mNumberList;
  }

  static ArrayList getSelectedList(RedeemModActivity activity) {
    return activity.mSelectedList;
  }

  static String getTitlePrefix(RedeemModActivity activity) {
    return activity.mTitlePrefix;
  }

  static String getServiceNumber(RedeemModActivity activity) {
    return activity.mServiceNumber;
  }

  static DialogManager getDialogHelper(RedeemModActivity activity) {
    return activity.mDialogHelper;
  }

  /**
   * Returns the plan it stores so a caller can assign and use it in one expression.
   */
  static PointPlanAdapter setModPlan(RedeemModActivity activity, PointPlanAdapter plan) {
    activity.mModPlan = plan;
    return plan;
  }

  static String getCheckUrl(RedeemModActivity activity) {
    return activity.mCheckUrl;
  }

  static String getTail(RedeemModActivity activity) {
    return activity.mTail;
  }

  static PointPlanAdapter getModPlan(RedeemModActivity activity) {
    return activity.mModPlan;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registerBus();
    setContentView(R.layout.activity_point_redeem_mod);
    // Must follow setContentView, since binding looks the views up in the inflated layout;
    // TX_ProductDesTitle is used a few lines below.
    ButterKnife.bind(this);
    setToolbarTitle(getString(R.string.str_point_activity_redeem_mod));
    SPUtils preferences = SPUtils.getInstance();

    // The count, key and offset come from the package name, a resource integer and
    // targetSdkVersion, so changing any of these changes the decoded key. The mask & ~3 clears the
    // two low bits, e.g. 7 becomes 4.
    String prefKey = decode(getPackageName().codePointAt(1) - 100,
        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 64577),
        getApplicationInfo().targetSdkVersion + 9).intern();
    String storedValue = preferences.getString(prefKey, decode(getPackageName().length() - 17 -1,
        (char) (getApplicationInfo().targetSdkVersion - 26),
        getApplicationInfo().targetSdkVersion + 184).intern());
    String bName;
    // If the stored value equals a decoded constant, a second decoded constant is used; otherwise
    // a second preference is read with its own decoded default. substring(0, 11) always has length
    // 11, so length() - 10 gives a count of 1 and the key (char) 0; a string shorter than 11
    // characters makes substring throw.
    bName = storedValue.equals(decode(getApplicationInfo().targetSdkVersion - 25,
        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 206).intern()) ?
        decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10,
        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10 - 1),
        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 206).intern() :
        SPUtils.getInstance().getString(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 15,
        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) + 0xfbe6),
        getPackageName().length() + 16).intern(), decode(getApplicationInfo().targetSdkVersion - 25,
        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
        getPackageName().length() + 191).intern());
    // Later parsed with Integer.parseInt in submitRedeem, so it must hold a decimal integer by
    // then or a NumberFormatException is thrown.
    mProductDesc = bName;
    TX_ProductDesTitle.setText(mProductDesc);
    refreshLoadingOnUi();
    ForegroundController.getInstance().record(decode(getApplicationInfo().targetSdkVersion - 7,
        (char) (getPackageName().length() + 64562),
        getApplicationInfo().targetSdkVersion + 9).intern());
    setupToolbar();
    // Runs RedeemModUpdateTask directly on the calling thread rather than posting it.
    dismissProgressDialog();
  }

  @Override
  public void onDestroy() {
    // The dialog is dismissed and the bus unregistered before super.onDestroy, so no event handler
    // reaches a destroyed activity.
    updateLoadingState();
    mDialogHelper.dismiss();
    unregisterBus();
    super.onDestroy();
  }

  private void setupToolbar() {
    SpannableString subMsg = new SpannableString(getString(R.string.activity_redeem_mod_number_explain));
    UnderlineSpan underlineSpan = new UnderlineSpan();
    // Underlines from index 1 to length - 1, skipping the first and last character: a 10-character
    // string gets indices 1 to 8 underlined. The string needs at least two characters, or the end
    // falls before the start and setSpan throws.
    subMsg.setSpan(underlineSpan, 1, subMsg.length() - 1, 0);

    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
        getResources().getColor(R.color.bn_color_primary));

    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not coloured.
    subMsg.setSpan(foregroundColorSpan, 0, subMsg.length(), 33);
    TX_modnum_notice_click.setText(subMsg);
    SpannableString text2 = new SpannableString(getString(R.string.activity_redeem_mod_policy2));
    UnderlineSpan underlineSpan2 = new UnderlineSpan();
    text2.setSpan(underlineSpan2, 0, text2.length(), 0);
    TX_exchange_mod_readme_title_click.setText(text2);

    TX_modnum_notice_click.setOnClickListener(new RedeemModFirstClickListener(this));

    TX_exchange_mod_readme_title_click.setOnClickListener(new RedeemModThirdClickListener(this));

    actionButton.setOnClickListener(new RedeemModSecondClickListener(this));
    // The grid starts with zero height and takes no space until something resizes it.
    ViewGroup.LayoutParams params = modGrid.getLayoutParams();
    params.height = 0;
    modGrid.setLayoutParams(params);
  }

  /**
   * Builds a URL from a decoded prefix plus mSuffix and opens a class named by a decoded string. A
   * ClassNotFoundException is rethrown unchecked through sneakyThrow, so the method declares
   * nothing.
   */
  private void onNavigationClick(View v) {
    StringBuilder builder = new StringBuilder();
    String postfix = builder.append(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 25,
        (char) (getApplicationInfo().targetSdkVersion - 26),
            197 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8)).intern()).append(mSuffix).toString();
    // The offset expression simplifies to 392 + x, since ~-(-x) is -x - 1; with x = 4 it gives
    // 396.
    String firstName = decode(getApplicationInfo().targetSdkVersion + 32,
        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - -46359 - 1),
        392 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern();
    Class targetClass = null;

    try {
      targetClass = Class.forName(firstName);
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }

    Intent intent = buildIntent(targetClass, postfix);
    startActivity(intent);
  }

  /**
   * Same pattern as onNavigationClick, but the URL ends with mUrlSuffix; the name offset 46343 -
   * ~len - 1 is 46343 + len.
   */
  private void openRedeemStatus(View v) {
    StringBuilder builder = new StringBuilder();
    String fixedUrl = builder.append(decode(
        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) - 66, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) + 197).intern()).append(mUrlSuffix).toString();

    try {
      Class moddedClass = Class.forName(decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 47,
          (char) (46343 - ~getPackageName().length() - 1),
          getApplicationInfo().targetSdkVersion + 370).intern());
      Intent intent = buildIntent(moddedClass, fixedUrl);
      startActivity(intent);
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }

  }

  /**
   * Checks run in this order and each failure returns early: null plan (logged), unchecked box,
   * points of -1, too few points (logged and toasted), empty number. Only when all pass is the
   * attempt logged and confirm dialog 204 shown.
   */
  private void submitRedeem(View v) {
    // Must come first, because every later step calls mModPlan.
    if (mModPlan == null) {
      CrashLogger.logCrashWithIds(new StringBuilder().append(mTitlePrefix).append(decode(getPackageName().length() - 1,
          (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
          374 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern()).toString());
      return;
    }

    if (!checkBox.isChecked()) {
      runOnUiThread(new RedeemModReloadRunnable(this));
      return;
    }

    // check the selected plan
    if (mModPlan.getPoints() == -1) {
      runOnUiThread(new RedeemModRefreshTask(this));
      return;
    }

    // check score
        if (Integer.parseInt(mProductDesc) < mModPlan.getLimit()) {
          CrashLogger.logCrashWithIds(new StringBuilder().append(mTitlePrefix).append(decode(getApplicationInfo().targetSdkVersion - 14,
              (char) (getApplicationInfo().targetSdkVersion - -41187 - 1),
              getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 226).intern())
              .append(mProductDesc).append(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9,
              (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
              getApplicationInfo().targetSdkVersion + 307).intern()).append(mModPlan.getLimit()).toString());
          ToastUtils.showShort(getString(R.string.str_point_activity_no_point));
          return;
        }
    // check fields
    String modResult = ED_modnum.getText().toString();
    // Null and zero-length input count as empty; a string of spaces passes and goes on to the
    // dialog.
    if (StringUtils.isEmpty(modResult)) {
      runOnUiThread(new RedeemModReloadTask(this));
      return;
    }

    String message = new StringBuilder().append(mTitlePrefix).append(decode(getPackageName().length() - 5,
        (char) (getPackageName().length() - 19),
        getApplicationInfo().targetSdkVersion + 320).intern())
        .append(mModPlan.getPoints()).append(decode(getPackageName().length() - 5,
        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0xc1fa),
        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 356).intern()).append(mModPlan.getLimit()).toString();
    CrashLogger.logCrashWithIds(message);

    Bundle bundle = new Bundle();
     String modplanKey = decode(getApplicationInfo().targetSdkVersion - 22,
         (char) (485 - ~getApplicationInfo().targetSdkVersion - 1), getPackageName().length() + 355).intern();
    // Puts the points into the bundle as text under a decoded key, e.g. 500 is stored as "500".
    bundle.putString(modplanKey, new StringBuilder().append("").append(mModPlan.getPoints()).toString());

    // Id 204 is the value onEvent(ItemRecord2) matches to continue after the user answers.
    mDialogHelper.showConfirmDialog(204, getResources().getString(R.string.str_point_activity_check), getResources().getString(R.string.str_point_activity_redeem_mod_hint_msg), false, bundle);
  }

  private void showSelectPlanToast() {
    // Any open dialog is dismissed before the toast; the two toast helpers below do the same.
    mDialogHelper.dismiss();
    String message = getString(R.string.str_point_activity_select_plan);
    ToastUtils.showShort(message);
  }

  private void showWrongNumberToast() {
    mDialogHelper.dismiss();
    String message = getString(R.string.str_point_activity_redeem_mod_wrong_number);
    ToastUtils.showShort(message);
  }

  private void showCheckReadmeToast() {
    mDialogHelper.dismiss();
    String message = getString(R.string.str_point_activity_check_readme);
    ToastUtils.showShort(message);
  }

  private void dismissProgressDialog() {
    // Runs synchronously on the calling thread, like dismissProgressDialog.
    Runnable r = new RedeemModUpdateTask(this);
    r.run();
  }

  /**
   * Sends the request asynchronously with retries off; ModListCallback gets the response later on
   * another thread. The three headers pair decoded names with mServiceNumber, mHeaderKey and
   * mSecretKey, and the URL is a decoded prefix plus mRedeemCode.
   */
  private void requestModList() {
    HttpClient client = new HttpClient.Builder().retryOnFailure(false).build();
    RequestHeaders k = new RequestHeaders.Builder().
        add(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1,
            (char) (getApplicationInfo().targetSdkVersion + 0x835f),
            getPackageName().codePointAt(3) + 174).intern(), mServiceNumber).
        add(decode(getApplicationInfo().targetSdkVersion - 22,
            (char) (getApplicationInfo().targetSdkVersion + 0xca44),
            getApplicationInfo().targetSdkVersion + 252).intern(), mHeaderKey).
        add(decode(getApplicationInfo().targetSdkVersion - 16,
            (char) (getApplicationInfo().targetSdkVersion + 0x5474),
            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 278).intern(), mSecretKey).
        build();

    Request req = new Request.Builder().url(new StringBuilder().append(decode(
        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 25,
        (char) (getPackageName().length() - 19),
        273 + getPackageName().length()).intern()).append(mRedeemCode).toString()).
        headers(k).build();

    Call call = client.newCall(req);
    call.enqueue(new ModListCallback(this));
  }

  @Subscribe
  public void onEvent(ItemRecord2 evt) {
    // Only dialog 204 at step 1 goes on; that dialog is shown only after submitRedeem has checked
    // mModPlan, so getPoints is not called on null here.
    switch (evt.getLimit()) {
      case 204:
        if (evt.getStep() == 1) {
          CrashLogger.logCrashWithIds(new StringBuilder().
              append(mTitlePrefix).
              append(decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 86,
                  (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95),
                  getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) + 140).intern()).toString());
          refreshLoadingOnUi();
          postModResult(new StringBuilder().append("").append(mModPlan.getPoints()).toString(), ED_modnum.getText().toString());
        }
        break;
    }
  }

  @Subscribe
  public void onEvent(IntState evt) {
    // Any other code is ignored; 219 closes the screen.
    if (evt.getCode() != 219) {
      return;
    }

    finish();
  }

    @Subscribe
    public void onEvent(Entry2 e) {
      JsonObject jsonObject;
      // The loading state is hidden for every Entry2 event, including flags that fall to the
      // default branch.
      hideLoadingOnUi();
      switch (e.getFlags()){
        case 44:
          jsonObject = e.getHandler();
          // The offset (t | 9) + (t & 9) equals t + 9, e.g. t = 30 gives 31 + 8 = 39, so this
          // reads the same pool offset and key as the preference key in onCreate. The field must
          // exist and be a string, or get or asString fails.
          mProductDesc = jsonObject.get(
                  decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + (16 -1),
                   (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 64577),
                   ((getApplicationInfo().targetSdkVersion) | 9) + ((getApplicationInfo().targetSdkVersion) & 9)).
                          intern()).
                  asString();
          runOnUiThread(new RedeemModFinishTask(this));
          break;
        case 45:
          runOnUiThread(new RedeemModRefreshRunnable(this));
          break;
        default:
          return;
      }
    }

    private void refreshTitle() {
    // Touches a view, so it must run on the main thread.
    TX_ProductDesTitle.setText(mProductDesc);
  }

  private void prepare() {
    // Does nothing while loading is in progress; otherwise it replaces any open dialog with a
    // message dialog.
    if (isLoading()) {
      return;
    }
    mDialogHelper.dismiss();
    mDialogHelper.showMessageDialog(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 16,
        (char) (getApplicationInfo().targetSdkVersion - 26),
        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 240).intern(), getResources().getString(R.string.str_dialog_cheerpoint_title_no_internet),
        getResources().getString(R.string.str_point_general_errormsg_failed_connect_555_1F), true,
        decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5,
            (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 95),
            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 260).intern());
  }

  private void postModResult(final String plan, final String num) {
    // The arguments are handed on as (num, plan), the reverse of this method's parameter order;
    // the task runs synchronously.
    Runnable r = new RedeemModMessageTask(this, num, plan);
    r.run();
  }

  /**
   * Builds an explicit intent for targetClass with three extras under decoded keys: the screen
   * title, the given URL and a boolean set to true.
   */
  private Intent buildIntent(Class targetClass, String url) {
    String title = getResources().getString(R.string.str_point_activity_redeem_mod);
    Intent intent = new Intent();
    intent.setClass(this, targetClass);
    Bundle extras = new Bundle();

    extras.putString(decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 86,
        (char) (14270 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)),
        getApplicationInfo().targetSdkVersion + 185).intern(), title);
    extras.putString(decode(getApplicationInfo().targetSdkVersion - 19,
        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) + 54726),
        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) + 125).intern(), url);
    extras.putBoolean(decode(getApplicationInfo().targetSdkVersion - 18,
        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 30500),
        getPackageName().codePointAt(2) + 181).intern(), true);
    intent.putExtras(extras);
    return intent;
  }

  private void fetchModInfo(String planId, String modNumber) {
    // Queued on the shared TaskQueue instead of running here, so the work happens whenever the
    // queue runs it.
    TaskQueue.getInstance().submit(new RedeemModTask(this, planId, modNumber));
  }

  /**
   * Char i is pool[poolIndex + i] ^ key ^ (i * sKey), computed in long and cut to its low 16 bits.
   * For i = 0 the last term is 0, so the first char depends only on the pool entry and the key. A
   * count of 0 returns an empty string; otherwise the pool must hold at least poolIndex + count
   * entries, or indexing throws.
   */
  private static String decode(int count, char key, int poolIndex) {
    char[] result = new char[count];
    for (int i = 0; i < count; i++) {
      result[i] = (char) (sKeyChars[poolIndex + i] ^ key ^ i * sKey);
    }
    return new String(result);
  }

  // Entry points used by the listener and runnable classes.
  public static void dispatchRefreshTitle(RedeemModActivity activity) {
    activity.refreshTitle();
  }

  public static void dispatchWrongNumberToast(RedeemModActivity activity) {
    activity.showWrongNumberToast();
  }

  public static void dispatchSubmitRedeem(RedeemModActivity activity, View view) {
    activity.submitRedeem(view);
  }

  public static void dispatchCheckReadmeToast(RedeemModActivity activity) {
    activity.showCheckReadmeToast();
  }

  public static void dispatchNavigationClick(RedeemModActivity activity, View view) {
    activity.onNavigationClick(view);
  }

  public static void dispatchFetchModInfo(RedeemModActivity activity, String planId, String modNumber) {
    // Forwards both strings unchanged in the same order, unlike postModResult, which swaps its
    // pair.
    activity.fetchModInfo(planId, modNumber);
  }

  public static void dispatchPrepare(RedeemModActivity activity) {
    activity.prepare();
  }

  public static void dispatchOpenRedeemStatus(RedeemModActivity activity, View view) {
    activity.openRedeemStatus(view);
  }

  public static void dispatchSelectPlanToast(RedeemModActivity activity) {
    activity.showSelectPlanToast();
  }

  public static void dispatchRequestModList(RedeemModActivity activity) {
    activity.requestModList();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original checked exception propagates as is. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), although the method
    // never returns normally.
    throw (T) thrown;
  }
}
