/*
 * Listens for the result of a payment started from the bank-account list screen and reports it
 * through the owning activity. On success it makes two activity calls, posts a runnable to the UI
 * thread and logs an analytics event tagged with the payment type. On failure it makes the same
 * two calls and posts a runnable carrying the hash, link and error text. The static trigger
 * methods give code outside this class access to the private dialog builders.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.os.Bundle;

import app.core.AnalyticsTracker2;
import app.core.CharMixer;
import app.core.DialogManager;
import app.core.EntryTable;
import com.google.gson.JsonElement;
import app.core.SpayBankListNotifyRunnable;
import app.core.SpayBankListSaveRunnable;
import app.core.StoreListener;

import tw.com.galvonex.easyhami.R;

/**
 * 事件監聽：負責付款結果。
 */
public class SpayBankAccountListActivity$2 implements StoreListener {

    // 字串解碼用的固定值
    private static char xorChar = '\u282a';
    private static long xorLong = 0L;
    private static int xorInt = 0;

    /**
     * The owning activity; every callback and dialog builder reads its state, resources and dialog
     * manager through this reference.
     */
    final SpayBankAccountListActivity this$0;

    SpayBankAccountListActivity$2(SpayBankAccountListActivity activity) {
        this$0 = activity;
    }

    /**
     * 付款成功回調：在 UI 執行緒顯示成功對話框，並送出付款分析事件。
     */
    @Override
    public void notifyEvent(String result, JsonElement response) {
        // Both callbacks make these same two activity calls with the same arguments before posting
        // work, so each outcome starts from the same activity state.
        SpayBankAccountListActivity.access$4200(this$0, false);
        SpayBankAccountListActivity.access$2300(this$0);
        // runOnUiThread keeps the follow-up work on the main thread, whichever thread delivers the
        // callback.
        this$0.runOnUiThread(new SpayBankListNotifyRunnable(this));
        Bundle bundle = new Bundle();
        SpayBankAccountListActivity activity = this$0;
        String typeKey = activity.getResources().getString(R.string.event_tracking_spay_type);
        String payType = SpayBankAccountListActivity.access$3300(this$0);
        // The payment type is logged as its position in EntryTable, not as text, under the key
        // read from resources.
        bundle.putInt(typeKey, EntryTable.indexOf(payType));
        AnalyticsTracker2.getInstance(this$0.getApplicationContext())
                .logEvent(this$0.getResources().getString(R.string.event_tracking_spay_pay), bundle);
    }

    /**
     * 顯示付款成功對話框。
     */
    private void showSuccessDialog() {
        DialogManager dataManager = this$0.dataManager;
        String title = this$0.getString(R.string.sp_pay_success_title);
        dataManager.showCustomDialog(171, 1, title,
                this$0.getString(R.string.sp_pay_success_message), null);
    }

    /**
     * 付款失敗回調：在 UI 執行緒顯示失敗對話框。
     */
    @Override
    public void notifyChange(String hash, String link, String error) {
        SpayBankAccountListActivity.access$4200(this$0, false);
        SpayBankAccountListActivity.access$2300(this$0);
        this$0.runOnUiThread(new SpayBankListSaveRunnable(this, hash, link, error));
    }

    /**
     * 顯示付款失敗/逾時對話框。
     */
    private void showPayDialog(String hash, String link, String error) {
        // The activity receives true only when the given hash equals the decoded constant.
        SpayBankAccountListActivity.access$4000(this$0,
                decipherText(-376900067, new char[]{}, '\u9e1b', new char[]{}, new char[]{}).intern().equals(hash));
        DialogManager dataManager = this$0.dataManager;
        String dialogCode = decipherText(-14079827, new char[]{}, '\0',
                new char[]{}, new char[]{}).intern();
        String title;
        // The title is chosen by a flag read from the activity: the timeout title when true,
        // otherwise the failure title.
        if (SpayBankAccountListActivity.access$4400(this$0)) {
            title = this$0.getResources().getString(R.string.sp_pay_timeout_title);
        } else {
            title = this$0.getResources().getString(R.string.sp_pay_fail_title);
        }
        StringBuilder builder = new StringBuilder()
                .append(decipherText(632553479, new char[]{}, '\u84d0',
                        new char[]{}, new char[]{}).intern());
        // The message is the decoded prefix followed by the error; a null error is appended by
        // StringBuilder as the text null.
        dataManager.showFailure(dialogCode, title, link, true, builder.append(error).toString());
    }

    /**
     * Clones key and state so the caller's arrays stay unchanged, XORs the mask into the first key
     * char and adds the seed, cut to a char, to the third state char. For each data position,
     * CharMixer updates the key from the state and index. The data char is then XORed with the key
     * char at (index + 3) % 4 and the three static fields, so index 0 uses key char 3 and index 1
     * uses key char 0. The result has the same length as data.
     */
    private static String decipherText(int seed, char[] state, char mask, char[] data, char[] key) {
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) seed;
        int length = data.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            CharMixer.mix(keyCopy, stateCopy, index);
            result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
        }
        return new String(result);
    }

    /**
     * 觸發成功流程的輔助方法。
     */
    public static void triggerSuccessDialog(SpayBankAccountListActivity$2 dialog) {
        // Static entry point that forwards to the private success dialog builder.
        dialog.showSuccessDialog();
    }

    /**
     * 觸發付款結果流程的輔助方法。
     */
    public static void triggerPayDialog(SpayBankAccountListActivity$2 dialog,
                                        String hash, String link, String error) {
        // Static entry point that forwards its arguments unchanged to the private failure dialog
        // builder.
        dialog.showPayDialog(hash, link, error);
    }

}
