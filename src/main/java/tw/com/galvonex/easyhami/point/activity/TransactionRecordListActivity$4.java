/*
 * Reacts to a string delivered through the callback. When the string is non-empty and, once
 * trimmed and upper-cased in the default locale, equals a fixed decoded value, it writes false
 * under a decoded preference key and hides the owning activity's banner view.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

import app.core.UrlCallback;

class TransactionRecordListActivity$4 implements UrlCallback {
    final TransactionRecordListActivity outer;
    private static long decryptKey = -5131762937686562L;
    private static char[] decryptTable = new char[]{};

    TransactionRecordListActivity$4(TransactionRecordListActivity activity) {
        outer = activity;
    }

    @Override
    public void onUrl(String shared) {
        if (!TextUtils.isEmpty(shared)) {
            shared = shared.trim().toUpperCase(Locale.getDefault());
            if (shared.equals(decryptString(5, (char) 0, 0).intern())) {
                SPUtils sharedInstance = SPUtils.getInstance();
                sharedInstance.put(decryptString(28, (char) 0, 5).intern(), false);
                outer.dismissProgressDialog();
            }
        }
    }

    /**
     * Builds each char by XORing the table entry at offset plus index with index times the static
     * key and with the key char, keeping the low 16 bits.
     */
    private static String decryptString(int length, char key, int offset) {
        char[] builder = new char[length];
        for (int index = 0; index < length; index++) {
            builder[index] = (char) (decryptTable[offset + index] ^ index * decryptKey ^ key);
        }
        return new String(builder);
    }

    @Override
    public void onComplete() {
    }
}
