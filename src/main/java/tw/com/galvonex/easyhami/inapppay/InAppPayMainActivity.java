package tw.com.galvonex.easyhami.inapppay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import app.core.ApiError;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.PaymentResultRunnable;

import tw.com.galvonex.easyhami.R;

/**
 * The in-app payment page a partner app opens with its order: the user picks the credit card to
 * pay with and confirms; the outcome goes back to the partner app as this activity's result.
 */
public class InAppPayMainActivity extends BaseActivity2 {

    /** Extras of the starting intent, and of the result. */
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_MERCHANT_ID = "merchant_id";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_DETAIL = "detail";

    private static final int REQUEST_SELECT_CARD = 1;

    Button payBtn;

    private final DialogManager dialogHelper = new DialogManager();

    private String orderId;
    private String merchantId;
    private String token;

    /** The card chosen on the card page, as that page returned it. */
    private Bundle selectedCard;

    /** The payment being made, or 0 while none is. */
    private long paymentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inapppay_main);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        merchantId = intent.getStringExtra(EXTRA_MERCHANT_ID);
        token = intent.getStringExtra(EXTRA_TOKEN);
        refresh();
    }

    @Override
    public void onDestroy() {
        dialogHelper.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_CARD && resultCode == RESULT_OK && data != null) {
            selectedCard = data.getExtras();
            refresh();
        }
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cardChangeContainer) {
            startActivityForResult(new Intent(this, InAppPaySelectCreditCardActivity.class), REQUEST_SELECT_CARD);
        } else if (id == R.id.payButton) {
            startPayment(orderId, merchantId, token);
        }
    }

    /** Pay is possible once a card is chosen and while no payment runs. */
    private void refresh() {
        payBtn.setEnabled(selectedCard != null && paymentId == 0 && orderId != null);
    }

    private void startPayment(String orderId, String merchantId, String token) {
        if (selectedCard == null || orderId == null) {
            return;
        }
        paymentId = System.currentTimeMillis();
        refresh();
        dialogHelper.showLoadingDialog(this, getString(R.string.sp_paying_please_wait));
    }

    /** The partner app's order as it stands: its code, amount and item. */
    private void showPayment(int code, int count, String name, String value, String extra) {
        payBtn.setText(value == null ? name : name + " " + value);
        refresh();
    }

    /** A payment ended; a late answer for an earlier payment is dropped. */
    private void onPaymentStatus(long id, boolean success, ApiError error) {
        if (id != paymentId) {
            return;
        }
        paymentId = 0;
        if (success) {
            runOnUiThread(new PaymentResultRunnable(this, 0, getString(R.string.sp_pay_success_message), null, true));
        } else {
            runOnUiThread(new PaymentResultRunnable(this, error.getCode(), error.getMessage(), error.getDetail(), false));
        }
    }

    /** Hands the outcome back to the partner app and closes. */
    private void finishWithResult(int code, String message, String detail, boolean success) {
        dialogHelper.dismiss();
        Intent result = new Intent();
        result.putExtra(EXTRA_CODE, code);
        result.putExtra(EXTRA_MESSAGE, message);
        result.putExtra(EXTRA_DETAIL, detail);
        setResult(success ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    // Entry points used by the runnable and callback classes.
    public static void dispatchPaymentStart(InAppPayMainActivity activity, String orderId, String merchantId,
                                            String token) {
        activity.startPayment(orderId, merchantId, token);
    }

    public static void dispatchPayment(InAppPayMainActivity activity, int code, int count, String name,
                                       String value, String extra) {
        activity.showPayment(code, count, name, value, extra);
    }

    public static void dispatchPaymentStatus(InAppPayMainActivity activity, long id, boolean success,
                                             ApiError error) {
        activity.onPaymentStatus(id, success, error);
    }

    public static void dispatchPaymentResult(InAppPayMainActivity activity, int code, String message,
                                             String detail, boolean success) {
        activity.finishWithResult(code, message, detail, success);
    }

    public static void dispatchRefresh(InAppPayMainActivity activity) {
        activity.refresh();
    }
}
