/*
 * Reacts to a tap on a bank account row by reading fields from the tapped JSON item, handing them
 * to the enclosing activity, and building a Bundle with an account value, the phone number and the
 * list mode. That Bundle is wrapped in a SpayBankListBundleRunnable and passed to runOnUiThread.
 * invokeConfirmDialog gives callers holding a listener access to the private showConfirmDialog,
 * which picks one of two confirmation dialogs by list mode. Every JSON key, intent extra name and
 * bundle key comes from $decode, which reads slices of the shared cipherChars table. The two
 * static counters are rewritten throughout, but each is only used to compute the other.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.ConfigReader;
import app.core.DialogManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.core.RecyclerTapListener;
import app.core.SpayBankListBundleRunnable;

import tw.com.galvonex.easyhami.R;

// Handles taps on the entries of the bank account list
public class SpayBankAccountListActivity$4 implements RecyclerTapListener.OnItemClickListener {
    // Control-flow state counters; counterEven stays even and counterOdd stays odd
    private static int counterEven = 0;
    /**
     * Only read when computing the other counter; no result returned or shown by this class
     * depends on either value.
     */
    private static int counterOdd = 1;
    /**
     * Multiplied by the character index in $decode; the product is a long, and only its low 16
     * bits survive the cast to char.
     */
    private static long cipherKey = 4609105846201423666L;
    /**
     * Each $decode call reads length characters starting at offset, so every offset plus length a
     * caller passes must fit inside this array.
     */
    private static char[] cipherChars = {};
    /**
     * Enclosing activity; its static accessors supply the store, adapter, account JSON, phone
     * number and list mode used on each tap.
     */
    final SpayBankAccountListActivity outer;

    SpayBankAccountListActivity$4(SpayBankAccountListActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 45) % 128;
        // With no store the tap is ignored before any item is read or any state changes.
        if (SpayBankAccountListActivity.getBankAccountStore(this.outer) == null) {
            return;
        }

        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 15) % 128;
        // position goes straight to the adapter, so it must be a valid row index.
        JsonObject item = SpayBankAccountListActivity.getAccountAdapter(this.outer).getItem(position);
        SpayBankAccountListActivity.showMessage(this.outer, ConfigReader.getString(item, SpayBankAccountListActivity$4.$decode(8, '\0', 0).intern()));
        SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 47) % 128;
        String inputKey = SpayBankAccountListActivity$4.$decode(11, '\0', 8).intern();
        SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 61) % 128;
        SpayBankAccountListActivity.dispatchInput(this.outer, ConfigReader.getString(item, inputKey));
        String itemKey = SpayBankAccountListActivity$4.$decode(8, '\ucc9a', 19);
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 65) % 128;
        String itemValue = ConfigReader.getString(item, itemKey.intern());
        JsonObject accountJson = SpayBankAccountListActivity.getAccountJson(this.outer);
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 115) % 128;
        // Writes the tapped item's value into the activity's shared account JSON, so later readers
        // of that object see it.
        accountJson.addProperty(SpayBankAccountListActivity$4.$decode(11, '\udf55', 27).intern(), itemValue);
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 119) % 128;
        // Uses the same decode arguments as the fallback read below, so both paths look up the
        // same field name.
        String accountValue = ConfigReader.getString(SpayBankAccountListActivity.getAccountJson(this.outer), SpayBankAccountListActivity$4.$decode(6, '\u772e', 38).intern());
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 15) % 128;
        // TextUtils.isEmpty is true for null as well as zero length, so a missing field also takes
        // the fallback.
        if (TextUtils.isEmpty(accountValue)) {
            // Fall back to the first entry of the JSON array passed with the launching intent
            Intent intent = this.outer.getIntent();
            String extraKey = SpayBankAccountListActivity$4.$decode(9, '\0', 44);
            SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 39) % 128;
            String extra = intent.getStringExtra(extraKey.intern());
            JsonElement element;
            // An absent or empty extra becomes an empty array instead of being parsed.
            if (TextUtils.isEmpty(extra)) {
                element = new JsonArray();
            } else {
                element = new JsonParser().parse(extra);
            }
            // Only the first array element is consulted; any later entries are ignored.
            JsonObject firstEntry = element.getAsJsonArray().get(0).getAsJsonObject();
            SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 41) % 128;
            accountValue = ConfigReader.getString(firstEntry, SpayBankAccountListActivity$4.$decode(6, '\u772e', 38).intern());
        }

        Bundle bundle = new Bundle();
        bundle.putString(SpayBankAccountListActivity$4.$decode(6, '\0', 53).intern(), accountValue);
        String phoneKey = SpayBankAccountListActivity$4.$decode(11, '\uf9b5', 59).intern();
        SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 33) % 128;
        bundle.putString(phoneKey, SpayBankAccountListActivity.getPhoneNumber(this.outer));
        SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 5) % 128;
        String modeKey = SpayBankAccountListActivity$4.$decode(9, '\0', 70).intern();
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 101) % 128;
        bundle.putString(modeKey, SpayBankAccountListActivity.getListMode(this.outer));
        SpayBankListBundleRunnable runnable = new SpayBankListBundleRunnable(this, bundle);
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 3) % 128;
        // runOnUiThread runs the runnable immediately when already on the UI thread and queues it
        // otherwise.
        this.outer.runOnUiThread(runnable);
    }

    private void showConfirmDialog(Bundle bundle) {
        String listMode = SpayBankAccountListActivity.getListMode(this.outer);
        SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 115) % 128;
        // A match with this one-character decoded value shows dialog id 351 with the plain
        // confirmation text. Any other mode shows id 350 with the text that mentions a charge.
        // Both dialogs share the title, the true flag and the bundle.
        if (listMode.equals(SpayBankAccountListActivity$4.$decode(1, '\ue941', 79).intern())) {
            DialogManager dialogManager = this.outer.dataManager;
            SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 69) % 128;
            String title = this.outer.getString(R.string.sp_confirm_pay_title);
            String message = this.outer.getString(R.string.sp_confirm_pay_message);
            SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 59) % 128;
            dialogManager.showFormattedMessage(351, title, message, true, bundle);
        } else {
            DialogManager dialogManager = this.outer.dataManager;
            SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 109) % 128;
            dialogManager.showFormattedMessage(350, this.outer.getString(R.string.sp_confirm_pay_title), this.outer.getString(R.string.sp_confirm_pay_message_with_charge), true, bundle);
            SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 13) % 128;
        }

        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 15) % 128;
    }

    // Decodes an obfuscated string stored in cipherChars
    private static String $decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        // Each output character is the stored one XORed with index times cipherKey and with key.
        // For example, at index 0 the product is 0, so the first character is just the stored
        // character XOR key.
        while (index < length) {
            SpayBankAccountListActivity$4.counterOdd = (SpayBankAccountListActivity$4.counterEven + 41) % 128;
            char encoded = SpayBankAccountListActivity$4.cipherChars[offset + index];
            chars[index] = (char) (int) (encoded ^ index * SpayBankAccountListActivity$4.cipherKey ^ key);
            index++;
        }

        String decoded = new String(chars);
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 79) % 128;
        return decoded;
    }

    /**
     * Static bridge to the private showConfirmDialog; it takes the listener explicitly, so a
     * caller only needs a reference to this object and the bundle.
     */
    public static void invokeConfirmDialog(SpayBankAccountListActivity$4 listener, Bundle bundle) {
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 35) % 128;
        listener.showConfirmDialog(bundle);
        SpayBankAccountListActivity$4.counterEven = (SpayBankAccountListActivity$4.counterOdd + 5) % 128;
    }
}
