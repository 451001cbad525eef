package tw.com.galvonex.easyhami.cards.activity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.IndexedRecord;
import app.core.PointCardSimpleRequestRunnable;
import app.core.StateHolder;
import app.core.Subscribe;
import app.core.ToolbarUtils;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;

public class PointCardSimpleRegisterActivity extends BaseActivity2 {
    // Counters stepped on every call; their parity chooses between equivalent branches.
    private static int flipCounter = 0;
    private static int flipIndex = 1;
    private ToolbarUtils cardHelper;
    private int cardType;
    private DialogManager dialogHelper;
    private int cardSubType;
    private long startTime;
    private String pendingValue;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateHolder event) {
        int step;
        switch (event.getCount()) {
            case 2:
                if (event.isEnabled()) {
                    SPUtils instance = SPUtils.getInstance();
                    StringBuilder builder = new StringBuilder();
                    step = flipCounter + 0x39;
                    // Every counter update is taken modulo 128, so both counters always stay in
                    // 0..127 and cannot overflow however often events arrive.
                    flipIndex = step % 128;
                    // Clearing the low two bits rounds the border width down to a multiple of 4
                    // before the constant is added; the same rounding is used wherever this
                    // resource feeds decodeString.
                    int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12;
                    step = flipIndex + 0x5d;
                    flipCounter = step % 128;
                    char seed = (char) (getPackageName().length() + 21635);
                    step = flipIndex + 0x6d;
                    flipCounter = step % 128;
                    String spacebar;
                    // Both branches take a substring of the same resource and only its fourth code
                    // point is used, so either choice has to leave at least four characters.
                    if (step % 2 != 0) {
                        spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 6);
                    } else {
                        spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                    }
                    String prefix = decodeString(offset, seed, spacebar.codePointAt(3) + 44).intern();
                    step = flipCounter + 26 - 1;
                    flipIndex = step % 128;
                    // The flag key is the decoded prefix followed by the card type, so each card
                    // type keeps its own registration flag.
                    String key = builder.append(prefix).append(this.cardType).toString();
                    if (step % 2 == 0) {
                        ((PointCardSimpleRegisterActivity) null).hashCode();
                    }
                    // The final true makes SPUtils commit synchronously, so the flag is already
                    // stored when refreshUi reads state on the next line.
                    instance.put(key, true, true);
                    // The UI is refreshed before the success message so the message appears over
                    // the registered state.
                    this.refreshUi();
                    this.showRegisterSuccess();
                    break;
                }
                // From here on the registration event failed; a non-empty title is appended to a
                // decoded prefix, and an empty or null title falls back to a fixed decoded
                // message.
                String title = event.getTitle();
                String message;
                if (!StringUtils.isEmpty(title)) {
                    StringBuilder builder = new StringBuilder();
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    int length = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    String prefix = decodeString(targetSdkVersion - 15,
                            (char) (length + 0x576a),
                            targetSdkVersion1 + 0x81).intern();
                    step = flipCounter + 82 - 1;
                    flipIndex = step % 128;
                    message = builder.append(prefix).append(title).toString();
                } else {
                    step = flipCounter + 67;
                    flipIndex = step % 128;
                    int offset;
                    if (step % 2 == 0) {
                        offset = 0x62 - getApplicationInfo().targetSdkVersion;
                    } else {
                        offset = getApplicationInfo().targetSdkVersion - 16;
                    }
                    char seed = (char) (43198 + getApplicationInfo().targetSdkVersion);
                    message = decodeString(offset, seed, getPackageName().length() + 111 - 1).intern();
                }
                PointCardSimpleRequestRunnable request = new PointCardSimpleRequestRunnable(this, event, message);
                step = flipCounter + 26 - 1;
                flipIndex = step % 128;
                // This handler runs on the main thread, so runOnUiThread executes the request
                // immediately instead of queueing it.
                runOnUiThread(request);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                step = flipCounter + 0x27;
                flipIndex = step % 128;
                break;
            default:
                break;
        }
        // This step runs for every event count, including ones the switch ignores.
        step = flipIndex + 0x43;
        flipCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Shows the failure dialog with a decoded tag, the default error title, the event label and
     * the given detail.
     */
    private void handleResponse(StateHolder event, String detail) {
        int step = flipIndex + 0x45;
        flipCounter = step % 128;
        DialogManager dialog = this.dialogHelper;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int offset = (borderWidth & ~3) + 6;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = flipCounter + 6 - 1;
        flipIndex = step % 128;
        char seed;
        int extra;
        int borderWidth1;
        if (step % 2 == 0) {
            seed = (char) (43198 / targetSdkVersion);
            extra = 28;
            borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
        } else {
            seed = (char) (targetSdkVersion + 43198);
            extra = 125;
            borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
        }
        // Both branches read the same border width, so only seed and extra differ between them.
        String tag = decodeString(offset, seed, (borderWidth1 & ~3) + extra).intern();
        String defaultTitle = getString(R.string.str_dialog_error_title_default);
        step = flipIndex + 0x59;
        flipCounter = step % 128;
        dialog.showFailure(tag, defaultTitle, event.getLabel(), true, detail);
        step = flipCounter + 0x45;
        flipIndex = step % 128;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedRecord record) {
        int step;
        // The UI is refreshed before the code is checked, so records with unhandled codes still
        // refresh it.
        this.refreshUi();
        switch (record.getCode()) {
            case 2:
                if (record.isOk()) {
                    step = flipIndex + 88 - 1;
                    flipCounter = step % 128;
                    this.showRegisterSuccess();
                    step = flipIndex + 27;
                    flipCounter = step % 128;
                } else {
                    // A code 2 record that is not ok sends the user back through form validation
                    // instead of showing success.
                    this.validateAndSubmitForm();
                    step = flipIndex + 0x29;
                    flipCounter = step % 128;
                }
                break;
            // Code 998 shows a decoded title together with the record's payload as detail.
            case 998: {
                int offset = getApplicationInfo().targetSdkVersion - 16;
                char seed = (char) (getPackageName().length() - 19);
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                step = flipIndex + 9;
                flipCounter = step % 128;
                int length = (borderWidth & ~3) + 162;
                String title = decodeString(offset, seed, length).intern();
                String payload = record.getPayload();
                step = flipIndex + 13;
                flipCounter = step % 128;
                this.showMessageWithDetail(title, payload);
                if (step % 2 != 0) {
                    ((PointCardSimpleRegisterActivity) null).hashCode();
                }
                break;
            }
            default:
                break;
        }
        // As in the other handler, the counters advance on every record regardless of code.
        step = flipCounter + 0x51;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            int quotient = 9 / 0;
        }
    }
}
