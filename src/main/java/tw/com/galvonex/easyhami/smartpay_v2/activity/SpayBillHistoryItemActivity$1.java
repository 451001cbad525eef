package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.widget.LinearLayout;

import app.core.ConfigReader;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.ErrorReporter;
import app.core.SpayBillHistoryItemRunnable;
import app.core.SpayBillItemLoadRunnable;
import app.core.StoreListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import tw.com.galvonex.easyhami.R;

public class SpayBillHistoryItemActivity$1 implements StoreListener {
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    private static long cipherKey = 6252805625313507489L;
    private static char[] encodedChars = {};
    final SpayBillHistoryItemActivity activity;

    SpayBillHistoryItemActivity$1(SpayBillHistoryItemActivity spayBillHistoryItemActivity) {
        this.activity = spayBillHistoryItemActivity;
    }

    @Override
    public void notifyEvent(String URI, JsonElement result) {
        this.activity.runOnUiThread(new SpayBillItemLoadRunnable(this, result));
    }

    private void showRegisterResult(JsonElement result) {
        JsonObject jso = result.getAsJsonObject();
        String Result = ConfigReader.getString(jso, decodeString(6,'\u0000',27).intern());
        Result = Result.replace(decodeString(1,'\uf8a0',33).intern(), "");
        SpayBillHistoryItemActivity spayBillHistoryItemActivity;
        LinearLayout linearLayout;
        if (Result.equals(decodeString(1,'\u0000',34).intern())) {
            spayBillHistoryItemActivity = this.activity;
            DialogManager dialogManager = spayBillHistoryItemActivity.requestHandler;
            String string = this.activity.getString(R.string.sp_ebill_register_success_title);
            String string2 = this.activity.getString(R.string.sp_ebill_register_success_content);
            dialogManager.showCustomDialog(358, 1, string, string2, "");
            spayBillHistoryItemActivity = this.activity;
            linearLayout = spayBillHistoryItemActivity.LL_EBill;
        } else if (Result.equals(decodeString(2,'\u5aaa',35).intern())
                || Result.equals(decodeString(2,'\u10c3',37).intern())) {
            spayBillHistoryItemActivity = this.activity;
            DialogManager dialogManager2 = spayBillHistoryItemActivity.requestHandler;
            String string3 = this.activity.getString(R.string.sp_ebill_register_fail_title);
            String string4 = this.activity.getString(R.string.sp_ebill_register_fail_content);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decodeString(7,'\u0000',39).intern());
            stringBuilder.append(Result);
            dialogManager2.showCustomDialog(359, 0, string3, string4, ErrorReporter.resolveMessage(stringBuilder.toString(),decodeString(20,'\ubff3',46).intern()));
            spayBillHistoryItemActivity = this.activity;
            linearLayout = spayBillHistoryItemActivity.LL_EBill;
        } else {
            // Any other result code leaves the dialog and the layout untouched
            return;
        }
        linearLayout.setVisibility(8);
    }

    @Override
    public void notifyChange(String URL, String queryJson, String error) {
        // 紀錄錯誤訊息
        CrashLogger.logError(decodeString(15,'\u6729',0).intern());
        this.activity.runOnUiThread(new SpayBillHistoryItemRunnable(this, error, queryJson));
    }

    private void showRegisterFailure(String Error, String URL) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(3,'\u0000',15).intern());
        stringBuilder.append(Error);
         Error = stringBuilder.toString();
        DialogManager dialogManager = this.activity.requestHandler;
        String intern = decodeString(9,'\uabc2',18).intern();
        String string = this.activity.getResources().getString(R.string.sp_ebill_register_fail_content);
        dialogManager.showFailure(intern, string, URL, true, Error);
    }

    // XOR-decodes a slice of the encoded character table
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) ((char) (((int) encodedChars[offset + i]) ^ (i * ((int) cipherKey))) ^ key);
        }
        return new String(result);
    }

    public static void deliverRegisterFailure(SpayBillHistoryItemActivity$1 listener, String Error, String URL) {
        listener.showRegisterFailure(Error, URL);
    }

    public static void deliverRegisterResult(SpayBillHistoryItemActivity$1 listener, JsonElement result) {
        listener.showRegisterResult(result);
    }

}
