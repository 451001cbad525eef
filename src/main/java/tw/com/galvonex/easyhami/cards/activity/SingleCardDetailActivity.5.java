package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.text.TextUtils;
import java.util.TimerTask;
import core.ApiError;
import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.ModuleRegistry2;
import app.core.SelectionItem;
import app.core.SessionManager2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

/**
 * Activity for displaying single card details.
 */
public class SingleCardDetailActivity extends BaseActivity2 {

    static int sequenceCounter = 0;
    static int FLAG_OPEN = 1;

    private SelectionItem cardData;
    private String cardNumber;
    private int cardIndex2;

    private CardDetailEpoxyController epoxyController;

    ActivityHandler handler;

    TimerTask refreshTask;

    private boolean hasPendingLoad;

    private void launchNextActivity() {
        int baseIndex = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x2b;
        char methodId = (char) (getApplicationInfo().targetSdkVersion - 26);
        String cipher = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int keyIndex = cipher.length();
        // (a | b) << 1 minus (a ^ b) equals a + b. substring(0, 11) always gives length 11, so k =
        // 11 + 33 = 44. The string resource must hold at least 11 characters, or substring throws.
        int k = ((keyIndex | (3 * 11)) << 1) - (keyIndex ^ (3 * 11));
        Class<?> target;
        try {
            target = Class.forName(decodeString(baseIndex, methodId, k).intern());
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        Intent intent = new Intent(this, target);
        int v2 = FLAG_OPEN;
        // This equals FLAG_OPEN + 0x37, since XOR adds without carries and the shifted AND adds
        // the carries back. With FLAG_OPEN = 1: 54 + 2 = 56, which is even, so case 0 runs.
        int v3 = (v2 ^ 0x37) + ((v2 & 0x37) << 1);
        // Both counters are reduced modulo 128, so they stay in 0..127 while they remain
        // non-negative. Each branch is chosen by the parity of the value before the reduction.
        sequenceCounter = v3 % 128;
        switch (v3 % 2) {
            case 0:
                // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT. An existing instance of the
                // target is brought forward instead of stacking a new one.
                intent.addFlags(131072);
                // The session is resumed before the next screen starts, so that screen finds it
                // active.
                resumeSession();
                startActivity(intent);
                break;
            default:
                intent.addFlags(131072);
                resumeSession();
                startActivity(intent);
                // Deliberately fails with a NullPointerException.
                int length = ((Object[]) null).length;
                break;
        }
        sequenceCounter = (FLAG_OPEN + 20 - 1) % 128;
        if (((sequenceCounter) % 2) != 0) {
        }
        // The activity finishes only after the launch, so back navigation does not return to an
        // empty detail screen.
        finish();
        FLAG_OPEN = (sequenceCounter + 7) % 128;
        if (((FLAG_OPEN) % 2) == 0) {
        }
    }

    private void launchResultActivity() {
        int sdk = getApplicationInfo().targetSdkVersion;
        int method = sdk - 2;
        char c = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
        String cipher = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int k = cipher.codePointAt(8);
        String firstValue = decodeString(method, c, k - 4).intern();
        int idx = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 71;
        int sdk2 = getApplicationInfo().targetSdkVersion;
        // The OR/XOR identity gives sdk2 + 8019. The cast to char keeps only the low 16 bits.
        char c2 = (char) (((sdk2 | 8019) << 1) - (sdk2 ^ 8019));
        int arg = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x6f;
        String secondValue = decodeString(idx - 1, c2, arg).intern();
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(firstValue, secondValue);
        int v = FLAG_OPEN;
        int v2 = (v ^ 0x11) + ((v & 0x11) << 1);
        sequenceCounter = v2 % 128;
        switch (v2 % 2) {
            case 0:
                ApiError.ErrorDetail errorDetail = detail;
                // Both branches build the same intent from one error detail. Only the counter
                // parity tells them apart.
                Intent intent = SessionManager2.createIntent(errorDetail);
                resumeSession();
                startActivity(intent);
                finish();
                break;
            default:
                ApiError.ErrorDetail errorDetail2 = detail;
                Intent intent2 = SessionManager2.createIntent(errorDetail2);
                resumeSession();
                startActivity(intent2);
                finish();
                // Deliberately fails with a NullPointerException.
                int length = ((Object[]) null).length;
                break;
        }
    }

    /**
     * Returns false when card data is present. Otherwise logs, leaves for another screen and returns true.
     */
    final boolean tryShowCardDetail() {
        int v = sequenceCounter + 0x23;
        FLAG_OPEN = v % 128;
        boolean hasCard;
        if (v % 2 == 0) {
            SelectionItem item = cardData;
            // Deliberately fails with an ArithmeticException.
            int quotient = 72 / 0;
            hasCard = item != null;
        } else {
            hasCard = cardData != null;
        }
        if (hasCard) {
            int v2 = FLAG_OPEN + 0x47;
            sequenceCounter = v2 % 128;
            if (v2 % 2 != 0) {
            }
            int v3 = sequenceCounter + 84 - 1;
            FLAG_OPEN = v3 % 128;
            if (v3 % 2 == 0) {
                // Deliberately fails with a NullPointerException.
                int length = ((Object[]) null).length;
            }
            return false;
        }
        // This point is reached only when no card was found. The message is logged before leaving
        // for the next screen.
        String cipher = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int index = cipher.length() + 25;
        char key = (char) (getApplicationInfo().targetSdkVersion + 59586);
        int v4 = sequenceCounter + 0x53;
        FLAG_OPEN = v4 % 128;
        String decoded;
        if (v4 % 2 != 0) {
            decoded = decodeString(index, key, getApplicationInfo().targetSdkVersion + 112).intern();
        } else {
            decoded = decodeString(index, key, 28 / getApplicationInfo().targetSdkVersion).intern();
        }
        CrashLogger.logError(decoded);
        // This finishes the activity, so callers must not touch the screen after a true result.
        launchNextActivity();
        int v5 = FLAG_OPEN + 53;
        sequenceCounter = v5 % 128;
        if (v5 % 2 != 0) {
        }
        return true;
    }

    private void loadCardData() {
        int v = sequenceCounter + 91;
        FLAG_OPEN = v % 128;
        int index = getApplicationInfo().targetSdkVersion - 13;
        int v2 = FLAG_OPEN + 0x5f;
        sequenceCounter = v2 % 128;
        char key;
        int offset;
        if (v2 % 2 == 0) {
            key = (char) (getApplicationInfo().targetSdkVersion - 26);
            offset = 148;
        } else {
            key = (char) (getApplicationInfo().targetSdkVersion * -26);
            offset = 14992;
        }
        CrashLogger.logCrashWithIds(decodeString(index, key, offset + getApplicationInfo().targetSdkVersion).intern());
        String number = cardNumber;
        int v3 = sequenceCounter + 37;
        FLAG_OPEN = v3 % 128;
        boolean hasNumber;
        if (v3 % 2 == 0) {
            boolean empty = TextUtils.isEmpty(number);
            // Deliberately fails with a NullPointerException.
            int length = ((Object[]) null).length;
            hasNumber = !empty;
        } else {
            hasNumber = !TextUtils.isEmpty(number);
        }
        // A non-empty card number selects the card by name. Otherwise the first entry of type
        // cardIndex2 is used, so null and "" take the same path.
        if (hasNumber) {
            // findByName may return nothing. tryShowCardDetail handles a null cardData by leaving
            // the screen.
            cardData = ModuleRegistry2.getInstance().findByName(cardNumber);
            int v4 = FLAG_OPEN + 0x45;
            sequenceCounter = v4 % 128;
            if ((v4 % 2) != 0) {
            }
        } else {
            cardData = ModuleRegistry2.getInstance().findFirstByType(cardIndex2);
            int v4 = FLAG_OPEN + 0x77;
            sequenceCounter = v4 % 128;
        }
        // The result is ignored because the true path has already finished the activity.
        if (tryShowCardDetail()) {
        }
    }
}
