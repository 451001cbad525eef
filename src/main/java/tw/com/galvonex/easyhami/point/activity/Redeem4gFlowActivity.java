package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.core.AppToolbar;
import app.core.AppUtils2;
import app.core.BrandInfo;
import app.core.DialogManager;
import app.core.Entry2;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.Redeem4gBackClickListener;
import app.core.Redeem4gFinishTask;
import app.core.Redeem4gFlowRefreshTask;
import app.core.Redeem4gFlowStartTask;
import app.core.Redeem4gLoadTask;
import app.core.Redeem4gMessageTask;
import app.core.Redeem4gRefreshTask;
import app.core.Redeem4gResetTask;
import app.core.Redeem4gShowMessageTask;
import app.core.Redeem4gStartTask;
import app.core.Redeem4gSubmitTask;
import app.core.Redeem4gViewClickListener;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

/**
 * Screen for redeeming points for 4G mobile data: it shows the product, takes the mobile number to
 * top up and asks for confirmation before the redeem is sent.
 */
public class Redeem4gFlowActivity extends ToolbarActivity {

  /** Use-case code of the confirm dialog of this screen. */
  private static final int TYPE_USE_CASE = 204;

  /** Event codes of the product list response (success, no request, failed). */
  private static final int EVENT_LIST_LOADED = 43;
  private static final int EVENT_LIST_NOT_SENT = 40;
  private static final int EVENT_LIST_FAILED = 41;

  /** How long the action button stays disabled after a tap. */
  private static final long BUTTON_LOCK_MS = 1000L;

  @BindView(R.id.TX_ProductDesTitle)
  TextView TX_ProductDesTitle;
  @BindView(R.id.TX_phonenum)
  TextView TX_phonenum;
  @BindView(R.id.ED_phonenum)
  EditText ED_phonenum;
  @BindView(R.id.TX_readme_title)
  TextView TX_readme_title;
  @BindView(R.id.TX_product_name)
  TextView TX_product_name;
  @BindView(R.id.actionButton)
  Button actionButton;

  private final DialogManager dialogHelper = new DialogManager();

  /** Products offered for redeem, from the last product list response. */
  private List<BrandInfo> productList = new ArrayList<>();

  /** The product to redeem: the first one of the list. */
  private BrandInfo selectedProduct;

  private Timer buttonTimer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registerBus();
    setContentView(R.layout.activity_point_redeem_4g_flow);
    ButterKnife.bind(this);
    setToolbarTitle(getString(R.string.str_point_activity_redeem_4g));
    AppToolbar toolbar = (AppToolbar) findViewById(R.id.toolbar);
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new Redeem4gBackClickListener(this));
    }
    TX_phonenum.setText(R.string.card_simple_register_input_phone);
    TX_readme_title.setText(R.string.str_point_activity_check_readme);
    actionButton.setOnClickListener(new Redeem4gViewClickListener(this));
    runOnUiThread(new Redeem4gFlowRefreshTask(this));
    runOnUiThread(new Redeem4gFlowStartTask(this));
  }

  @Override
  public void onDestroy() {
    updateLoadingState();
    if (buttonTimer != null) {
      buttonTimer.cancel();
    }
    dialogHelper.dismiss();
    unregisterBus();
    super.onDestroy();
  }

  /** Without a network the screen only tells so; otherwise it waits for the product list. */
  private void checkRedeemable() {
    if (!AppUtils2.isNetworkAvailable()) {
      handleMessageDialog(getString(R.string.str_point_general_errormsg_failed_connect_555_1F));
      return;
    }
    runOnUiThread(new Redeem4gLoadTask(this));
  }

  private void load() {
    refreshLoadingOnUi();
  }

  /** Shows the selected product, or nothing while the list is empty. */
  private void bindViews() {
    if (selectedProduct == null) {
      TX_ProductDesTitle.setText("");
      TX_product_name.setText("");
      return;
    }
    TX_ProductDesTitle.setText(selectedProduct.getStatusText());
    TX_product_name.setText(getString(R.string.str_point_activity_plan_exchange, selectedProduct.getBrandName()));
  }

  private void onViewClicked(View view) {
    // one tap at a time: the button comes back after BUTTON_LOCK_MS
    actionButton.setEnabled(false);
    if (buttonTimer != null) {
      buttonTimer.cancel();
    }
    buttonTimer = new Timer();
    buttonTimer.schedule(new Redeem4gFlowActivity$5(this), BUTTON_LOCK_MS);
    runOnUiThread(new Redeem4gSubmitTask(this));
  }

  private void onBackClicked(View view) {
    finish();
  }

  /** Checks the input and asks the user to confirm the redeem. */
  private void submit() {
    if (selectedProduct == null) {
      runOnUiThread(new Redeem4gShowMessageTask(this, getString(R.string.str_point_activity_select_plan)));
      return;
    }
    String phone = ED_phonenum.getText().toString().trim();
    if (!isMobileNumber(phone)) {
      runOnUiThread(new Redeem4gShowMessageTask(this, getString(R.string.str_point_lifeshop_dialog_not_valid_phone_num)));
      return;
    }
    dialogHelper.dismiss();
    dialogHelper.showConfirmDialog(TYPE_USE_CASE, getString(R.string.str_point_activity_check),
        getString(R.string.str_point_activity_plan_exchange, selectedProduct.getBrandName()) + "\n" + phone,
        false, new Bundle());
  }

  /** A Taiwanese mobile number: 09 followed by eight digits. */
  static boolean isMobileNumber(String phone) {
    return phone != null && phone.matches("09\\d{8}");
  }

  /** The user confirmed: the redeem is on its way, its result comes back as an event. */
  private void start() {
    dialogHelper.dismiss();
    refreshLoadingOnUi();
  }

  private void reset() {
    ED_phonenum.setText("");
  }

  private void refresh() {
    bindViews();
  }

  private void handleMessageDialog(String message) {
    dialogHelper.dismiss();
    dialogHelper.showMessage(0, getString(R.string.str_dialog_cheerpoint_title_no_internet), message, true);
  }

  private void showToast(String message) {
    dialogHelper.dismiss();
    ToastUtils.showShort(message);
  }

  /** Reads the products from the array member of the response. */
  void updateProducts(JsonObject response) {
    productList = new ArrayList<>();
    if (response != null) {
      for (Map.Entry<String, JsonElement> entry : response.entrySet()) {
        if (entry.getValue().isJsonArray()) {
          productList = new Gson().fromJson(entry.getValue(), new Redeem4gFlowActivity$2(this).getType());
          break;
        }
      }
    }
    selectedProduct = productList.isEmpty() ? null : productList.get(0);
  }

  @Subscribe
  public void onEvent(Entry2 event) {
    switch (event.getEventCode()) {
      case EVENT_LIST_LOADED:
        hideLoadingOnUi();
        updateProducts(event.getHandler());
        runOnUiThread(new Redeem4gRefreshTask(this));
        break;
      case EVENT_LIST_NOT_SENT:
      case EVENT_LIST_FAILED:
        hideLoadingOnUi();
        runOnUiThread(new Redeem4gMessageTask(this, getString(R.string.str_point_activity_server_connection_error)));
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onEvent(ItemRecord2 event) {
    if (event.getLimit() != TYPE_USE_CASE) {
      return;
    }
    if (event.getStep() == 1) {
      runOnUiThread(new Redeem4gStartTask(this));
    } else {
      runOnUiThread(new Redeem4gResetTask(this));
    }
  }

  @Subscribe
  public void onEvent(IntState event) {
    if (event.getCode() == 219) {
      runOnUiThread(new Redeem4gFinishTask(this));
    }
  }

  // Entry points used by the listener and runnable classes.
  public static void onViewClicked(Redeem4gFlowActivity activity, View view) {
    activity.onViewClicked(view);
  }

  public static void onBackClicked(Redeem4gFlowActivity activity, View view) {
    activity.onBackClicked(view);
  }

  public static void invokeCheckRedeemable(Redeem4gFlowActivity activity) {
    activity.checkRedeemable();
  }

  public static void invokeBindViews(Redeem4gFlowActivity activity) {
    activity.bindViews();
  }

  public static void runLoad(Redeem4gFlowActivity activity) {
    activity.load();
  }

  public static void runSubmit(Redeem4gFlowActivity activity) {
    activity.submit();
  }

  public static void runStart(Redeem4gFlowActivity activity) {
    activity.start();
  }

  public static void runReset(Redeem4gFlowActivity activity) {
    activity.reset();
  }

  public static void runRefresh(Redeem4gFlowActivity activity) {
    activity.refresh();
  }

  public static void runFinish(Redeem4gFlowActivity activity) {
    activity.finish();
  }

  public static void handleMessage(Redeem4gFlowActivity activity, String message) {
    activity.handleMessageDialog(message);
  }

  public static void showMessage(Redeem4gFlowActivity activity, String message) {
    activity.showToast(message);
  }
}
