package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import app.core.ActivityRefreshRunnable;
import app.core.AppUtils2;
import app.core.BaseActivity2;
import app.core.DialogListeners;
import app.core.DialogManager;
import app.core.InputField2;
import app.core.JsonArray;
import app.core.JsonElement;
import app.core.JsonHelper;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.StateRestoreRunnable;

import tw.com.galvonex.easyhami.R;

/**
 * 新增銀行帳號畫面。
 */
public class SpayBankAccountAddActivity extends BaseActivity2 implements DialogListeners.ResultCallback {
    /**
     * Two static counters shared by every instance; each step sets one from the other plus a
     * constant, kept in 0..127 by "% 128".
     */
    static int flowState = 0;
    static int flowIndex = 1;
    @BindView
    InputField2 accountText;
    @BindView
    InputField2 noteText;
    String bankCode;
    private String noteValue;
    View rootView;
    JsonObject accountStore;
    private boolean active;
    String accountName;
    private String actionType;
    private final int requestCode;
    DialogManager dialogHelper;

    /**
     * 驗證輸入的證號；通過後遮蔽顯示並寫入帳號資料後送出，最後關閉對話框。
     */
    private void validateAndSubmit(EditText input, DialogInterface dialog, View view) {
        // Every path through this method updates the counters, and the final update runs whether
        // or not validation passes.
        int step = flowState + 0x47;
        flowIndex = step % 128;
        // Upper-cased first so the tax-code check and the later case-insensitive comparison see
        // the same form.
        String idNumber = input.getText().toString().toUpperCase();
        // On failure only the error label is shown; the dialog stays open so the user can correct
        // the entry.
        if (!AppUtils2.isValidTaxCode(idNumber)) {
            rootView.findViewById(R.id.invalidText).setVisibility(View.VISIBLE);
            int next = flowIndex + 123;
            flowState = next % 128;
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when it toggles.
            rootView.findViewById(R.id.invalidText).setVisibility(View.INVISIBLE);
            int next = flowState + 107;
            flowIndex = next % 128;
            // A non-null accountName takes the path that checks against stored data and fills
            // accountStore; with null the account is added directly.
            if (accountName != null) {
                int targetSdk = getApplicationInfo().targetSdkVersion - 23;
                char key = (char) (getApplicationInfo().targetSdkVersion - 26);
                String packageName = getPackageName();
                String savedId = JsonHelper.getString(accountStore,
                        decodeString(targetSdk, key, packageName.codePointAt(8) + 0x20d).intern());
                // When the first key yields nothing, a second key is tried before deciding no ID
                // was recorded.
                if (TextUtils.isEmpty(savedId)) {
                    int length = getPackageName().codePointAt(13) - 108;
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    int counter = flowState + 37;
                    flowIndex = counter % 128;
                    char key1 = (char) (targetSdkVersion - 26);
                    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                    int counter1 = flowState + 87;
                    flowIndex = counter1 % 128;
                    int offset;
                    // The branch chosen depends on counter parity, so the fallback key's offset
                    // differs between calls.
                    if (counter1 % 2 == 0) {
                        offset = spacebar.substring(1, 19).length() * 7898;
                    } else {
                        offset = spacebar.substring(0, 11).length() + 668;
                    }
                    savedId = JsonHelper.getString(accountStore, decodeString(length, key1, offset).intern());
                }
                // A previously recorded ID that differs, ignoring case, stops the flow here and
                // refreshes the activity; nothing is written to accountStore.
                if (!TextUtils.isEmpty(savedId) && !savedId.equalsIgnoreCase(idNumber)) {
                    // 與先前紀錄的證號不符
                    runOnUiThread(new ActivityRefreshRunnable(this));
                } else {
                    // 只顯示前三碼與第八碼之後，中間以遮罩取代
                    StringBuilder builder = new StringBuilder().append(idNumber.substring(0, 3));
                    // "& ~3" clears the low two bits, so with a border width of 6 the length is 4
                    // + 1 = 5.
                    int maskLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1;
                    char maskKey = (char) (getPackageName().codePointAt(5) + 59702);
                    int packageLength = getPackageName().length();
                    String mask = decodeString(maskLength, maskKey, packageLength + 0x29b).intern();
                    int counter2 = flowIndex + 31;
                    flowState = counter2 % 128;
                    // Needs at least eight characters: substring(0, 3) keeps the first three and
                    // substring(8) keeps the tail, with the mask between them.
                    input.setText(builder.append(mask).append(idNumber.substring(8)).toString());

                    int idKeyLength = getPackageName().length() - 16;
                    int idCodePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(9);
                    char idKey = (char) (idCodePoint - 95);
                    String packageName1 = getPackageName();
                    int counter3 = flowIndex + 0x53;
                    flowState = counter3 % 128;
                    // The full unmasked idNumber is stored, not the masked text now in the field.
                    accountStore.addProperty(
                            decodeString(idKeyLength, idKey, packageName1.length() + 0x262).intern(), idNumber);

                    String actionKey = decodeString(getApplicationInfo().targetSdkVersion - 17,
                            (char) (getApplicationInfo().targetSdkVersion - 26),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 687);
                    int counter4 = flowIndex + 0x45;
                    flowState = counter4 % 128;
                    // actionType is written even if null; JsonHelper decides how a null value is
                    // kept.
                    accountStore.addProperty(actionKey.intern(), actionType);

                    int accountCodePoint = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(9);
                    int accountKeyLength = accountCodePoint - 81;
                    char accountKey = (char) (getPackageName().length() + 29102);
                    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                    int counter5 = flowIndex + 23;
                    flowState = counter5 % 128;
                    // The account and note are read from the fields at submit time, so later edits
                    // to the fields are not reflected in accountStore.
                    accountStore.addProperty(
                            decodeString(accountKeyLength, accountKey, spacebar.substring(0, 11).length() + 412)
                                    .intern(),
                            accountText.getEditText().getText().toString());

                    int bankKeyLength = getPackageName().length() - 11;
                    char bankKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(4) - 95);
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // bankCode is stored as it stands, including null.
                    accountStore.addProperty(decodeString(bankKeyLength, bankKey, targetSdkVersion + 3).intern(),
                            bankCode);

                    int noteKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
                    String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11);
                    int counter6 = flowState + 81;
                    flowIndex = counter6 % 128;
                    int prefixLength = spacebarPrefix.length();
                    int prefixLength1 = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    accountStore.addProperty(
                            decodeString(noteKeyLength, (char) (prefixLength - 11), prefixLength1 + 0x262).intern(),
                            noteText.getEditText().getText().toString());

                    int prefixLength2 = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    String result = JsonHelper.getString(accountStore,
                            decodeString(prefixLength2 - 5,
                                    (char) (28015 + getPackageName().length()),
                                    420 + getApplicationInfo().targetSdkVersion).intern());
                    // With no stored value, the result falls back to the first entry of a JSON
                    // array passed in the launching intent.
                    if (TextUtils.isEmpty(result)) {
                        int counter7 = flowState + 0x2d;
                        flowIndex = counter7 % 128;
                        Intent intent = getIntent();
                        int extraKeyLength = getApplicationInfo().targetSdkVersion - 17;
                        int packageLength1 = getPackageName().length();
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        String stringExtra = intent.getStringExtra(decodeString(extraKeyLength,
                                (char) (packageLength1 - 19), borderWidth + 433).intern());
                        JsonElement element;
                        // An empty or missing extra becomes an empty array, and get(0) on it then
                        // throws, so this fallback needs at least one element in the extra.
                        if (TextUtils.isEmpty(stringExtra)) {
                            element = new JsonArray();
                        } else {
                            element = new JsonParser().parse(stringExtra);
                            int counter8 = flowState + 0x73;
                            flowIndex = counter8 % 128;
                        }
                        // The parsed extra must be a JSON array whose first element is an object,
                        // or the getAs... casts throw.
                        JsonObject first = element.getAsJsonArray().get(0).getAsJsonObject();
                        int prefixLength3 = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        int packageCodePoint = getPackageName().codePointAt(17);
                        int prefixLength4 = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        result = JsonHelper.getString(first,
                                decodeString(prefixLength3 - 5, (char) (packageCodePoint + 0x6d15),
                                        prefixLength4 + 0x1b3).intern());
                    }

                    // The result, bankCode and noteValue are packed into the bundle that is handed
                    // back on the UI thread.
                    Bundle bundle = new Bundle();
                    int resultKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2;
                    int packageLength2 = getPackageName().length();
                    String resultKey = decodeString(resultKeyLength, (char) (packageLength2 + 0xe6bf),
                            getApplicationInfo().targetSdkVersion + 674).intern();
                    int counter9 = flowIndex + 3;
                    flowState = counter9 % 128;
                    bundle.putString(resultKey, result);
                    int bankKeyLength1 = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(4) - 84;
                    char bankKey1 = (char) (getPackageName().codePointAt(17) - 109);
                    Resources resources = getResources();
                    int counter10 = flowState + 11;
                    flowIndex = counter10 % 128;
                    int borderWidth1 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                    bundle.putString(decodeString(bankKeyLength1, bankKey1, borderWidth1 + 0x2be).intern(), bankCode);
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    bundle.putString(decodeString(targetSdkVersion1 - 17,
                            (char) (getApplicationInfo().targetSdkVersion + 47704),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 713)
                            .intern(), noteValue);
                    // Posted through runOnUiThread so the handoff happens on the main thread even
                    // if this method is called from elsewhere.
                    runOnUiThread(new StateRestoreRunnable(this, bundle));
                    int counter11 = flowIndex + 0x11;
                    flowState = counter11 % 128;
                }
            } else {
                int counter = flowState + 63;
                flowIndex = counter % 128;
                // With no accountName, the current field values and the ID go straight to
                // addBankAccount with no stored-ID comparison.
                String code = bankCode;
                Editable accountEditable = accountText.getEditText().getText();
                int counter1 = flowState + 0x29;
                flowIndex = counter1 % 128;
                String account = accountEditable.toString();
                String note = noteText.getEditText().getText().toString();
                int counter2 = flowState + 0x47;
                flowIndex = counter2 % 128;
                addBankAccount(code, account, note, idNumber);
                if (counter2 % 2 == 0) {
                    int trap = 66 / 0;
                }
                int counter3 = flowIndex + 0x43;
                flowState = counter3 % 128;
            }
            // The dialog closes only after a valid ID, on both branches; an invalid entry leaves
            // it open.
            dialog.dismiss();
        }
        int last = flowIndex + 0x1b;
        flowState = last % 128;
    }

    /**
     * 顯示「目前僅支援自繳費帳號」對話框。
     */
    private void showSelfBillOnlyDialog() {
        // Counters are advanced here as in validateAndSubmit.
        int step = flowState + 0x4d;
        flowIndex = step % 128;
        DialogManager helper = dialogHelper;
        int step1 = flowIndex + 0xd;
        flowState = step1 % 128;
        String title = getString(R.string.sp_self_bill_only_title);
        String message = getString(R.string.sp_self_bill_only_message);
        if (step1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The trailing empty string is passed as the last argument to showCustomDialog.
        helper.showCustomDialog(353, 0, title, message, "");
        int step2 = flowState + 83;
        flowIndex = step2 % 128;
        if (step2 % 2 == 0) {
            ((SpayBankAccountAddActivity) null).superHashCode();
        }
    }
}
