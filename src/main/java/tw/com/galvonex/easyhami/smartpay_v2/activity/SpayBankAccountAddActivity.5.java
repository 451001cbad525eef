package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.BaseActivity2;
import app.core.ConfigReader;
import app.core.ConfigState;
import core.DialogCallbacks;
import app.core.DialogManager;
import core.FormBuilder;
import core.InterfaceInfo;
import core.JsonBuilder;
import app.core.ScreenLockHelper;

import tw.com.galvonex.easyhami.R;

/**
 * 新增金融卡帳號/卡片 Activity。
 */
public class SpayBankAccountAddActivity extends BaseActivity2 implements DialogCallbacks.ResultCallback {

    /**
     * Request code for the screen-lock check. onActivityResult matches on it, so it must not clash
     * with other request codes used by this activity.
     */
    private final static int ACTIVITY_REQUEST_UNLOCK = 9990;

    // Branch counters shared with the rest of the class.
    static int flowSeed = 0;
    static int flowCounter = 1;
    private String accountExtra;
    private String actionType;
    boolean confirmed;
    View rootView;
    FormBuilder accountStore;
    boolean isLoading;
    private boolean authParmsUnavailable;
    String accountName;
    DialogManager dialogHelper;

    /**
     * Shows one of two confirm dialogs. Dialog id 351 goes with the plain message and 350 with the
     * message that mentions a charge, so the result callback can tell them apart by id.
     */
    private void showConfirmPayDialog(Bundle bundle) {
        Resources resources = getResources();
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
        // Arguments of the string decoder are derived from resources and the target SDK.
        int offset = spacebar.substring(0, 11).codePointAt(10) - 94;
        char key = (char) (getApplicationInfo().targetSdkVersion + 16090);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // actionType must be set before this runs, or equals throws a NullPointerException.
        if (actionType.equals(decodeString(offset, key, targetSdkVersion + 143).intern())) {
            dialogHelper.showConfirmDialog(351, getString(R.string.sp_confirm_pay_title),
                    getString(R.string.sp_confirm_pay_message), true, bundle);
        } else {
            dialogHelper.showConfirmDialog(350, getString(R.string.sp_confirm_pay_title),
                    getString(R.string.sp_confirm_pay_message_with_charge), true, bundle);
        }
    }

    private void submitPayment(String branchCode, String acctNo, String actionCode, String commonKey) {
        // The wait message is shown before the batch is queued. The callback object receives the
        // outcome.
        dialogHelper.showOnUiThread(getResources().getString(R.string.sp_networking_please_wait));
        ConfigState.getInstance().enqueueBatch(branchCode, acctNo, actionCode, commonKey,
                new SpayBankAccountAddActivity$3(this));
    }

    @TargetApi(23)
    private void requestPermission() {
        // The verification result comes back through onActivityResult under
        // ACTIVITY_REQUEST_UNLOCK.
        ScreenLockHelper.launchVerify(this, ACTIVITY_REQUEST_UNLOCK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_REQUEST_UNLOCK:
                // Only a successful unlock loads payment info. A cancelled or failed check does
                // nothing further.
                if (resultCode == RESULT_OK) {
                    loadPaymentInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies account ids from the intent's JSON extra into accountStore, then queues a replace of
     * the stored account data.
     */
    private void loadPaymentInfo() {
        showMessage(getResources().getString(R.string.sp_paying_please_wait));
        isLoading = true;
        Intent it = getIntent();
        int offset = getPackageName().length() - 6;
        String label = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        char key = (char) (label.codePointAt(1) - 95);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion + 36;
        String extraKey = decodeString(offset, key, targetSdkVersion).intern();
        String accountNumber = it.getStringExtra(extraKey);
        // A missing or empty extra skips parsing, but the replace below is still queued with the
        // current accountStore contents.
        if (!TextUtils.isEmpty(accountNumber)) {
            FormBuilder form = new JsonBuilder().parse(accountNumber).build();
            int listOffset = getPackageName().length() - 11;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            char listKey = (char) (spacebar.substring(0, 11).length() - 11);
            int listLength = getApplicationInfo().targetSdkVersion + 49;
            InterfaceInfo accounts = ConfigReader.getHandle(form, decodeString(listOffset, listKey, listLength).intern());
            // A form without the expected list adds no entries.
            if (accounts != null) {
                for (int i = 0; i < accounts.size(); i++) {
                    String accountId = accounts.getItem(i).getValue();
                    FormBuilder store = accountStore;
                    int itemOffset = getApplicationInfo().targetSdkVersion - 19;
                    char itemKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0xb0e4);
                    int itemLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                            .codePointAt(3) - 12;
                    String itemKeyPrefix = decodeString(itemOffset, itemKey, itemLength).intern();
                    // Keys are numbered from 1, so the third item is stored under the prefix
                    // followed by "3". accountStore must be non-null here.
                    store.add(itemKeyPrefix + (i + 1), accountId);
                }
            }
        }
        // This runs on every path, including when no accounts were added.
        ConfigState.getInstance().enqueueReplace(accountExtra, accountName, accountStore,
                new SpayBankAccountAddActivity$2(this));
    }
}
