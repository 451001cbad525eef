package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.WriterException;
import common.BarcodeBitmapHelper;
import common.BarcodeTypes;
import app.core.BaseActivity2;
import app.core.CardDetailStringRunnable;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.PanelController;
import app.core.SettingsStore3;
import app.core.SingleCardBundleTask;
import app.core.SingleCardPositionTask;
import app.core.TaskQueue;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * Every counter update below is an addition reduced modulo 128, so with non-negative starting
 * values sequenceCounter and FLAG_OPEN stay within 0..127.
 */
public class SingleCardDetailActivity extends BaseActivity2 {

    // Rolling counters that the class updates on nearly every call; some of their
    // values deliberately lead into branches that throw.
    static int sequenceCounter = 0;
    static int FLAG_OPEN = 1;

    @BindView(R.id.cards_detail_barcode_image)
    ImageView barcodeImageView;
    @BindView(R.id.single_cards_avatar_image)
    ImageView avatarImageView;
    PanelController cardInfo;
    private CardDetailEpoxyController epoxyController;
    private CardDetailTransactionController transactionController;
    private int cardIndex2;
    private Dispatcher2 cardManager;
    private DialogManager dialogHelper;

    private void showBarcode() {
        try {
            int parity = 2 % 2;
            String barcode = new SettingsStore3().describeText(2);
            StringBuilder builder = new StringBuilder();
            // substring(0, 11) throws StringIndexOutOfBoundsException if the spacebar string is
            // shorter than 11 characters; otherwise the length is always 11, so prefixLength is
            // 15.
            int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 4;
            // Clears the two low bits, so a border width of 7 becomes 4.
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // XOR plus the shifted AND is ordinary addition: the key is borderWidth + 0x178e, e.g.
            // 4 + 6030 = 6034.
            char prefixKey = (char) ((borderWidth ^ 0x178e) + ((borderWidth & 0x178e) << 1));
            Resources resources = getResources();
            int counter = sequenceCounter;
            // AND plus OR of the same operands equals their sum, so this is counter + 35.
            int next = (counter & 0x23) + (counter | 0x23);
            FLAG_OPEN = next % 128;
            String spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            // Since -~n equals n + 1, this is 936 + n, which is 947 for the 11-character prefix.
            int prefixOffset = 936 - ~spacebar.length() - 1;
            StringBuilder prefixed = builder.append(decodeString(prefixLength, prefixKey, prefixOffset).intern());
            // The prefix must be appended before the barcode value, because the logged text is
            // read in that order.
            CrashLogger.logCrashWithIds(prefixed.append(barcode).toString());

            Bitmap bitmap = null;
            try {
                int negLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                // This reduces to length - 10: the 11-character prefix gives a decode length of 1.
                int decodeLength = ((-negLength | 0xfffffff6) << 1) - (-negLength ^ 0xfffffff6);
                Resources res = getResources();
                int counter2 = sequenceCounter;
                // The OR shifted left, minus the XOR, is the sum, so this is counter2 + 0x47.
                int next2 = ((counter2 | 0x47) << 1) - (counter2 ^ 0x47);
                FLAG_OPEN = next2 % 128;
                char decodeKey;
                int base;
                String packageName;
                switch (next2 % 2 == 0 ? 15 : 86) {
                    case 15:
                        // This reduces to length - 11; substring(0, 34) throws if the string is
                        // shorter than 34 characters, and otherwise gives 23.
                        decodeKey = (char) (-11 - ~res.getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 34).length() - 1);
                        base = 20076;
                        packageName = getPackageName();
                        break;
                    default:
                        {
                            int length = res.getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length();
                            // This reduces to length - 11, which is 0 for the 11-character prefix.
                            decodeKey = (char) (((length | 0xfffffff5) << 1) - (length ^ 0xfffffff5));
                            base = 358;
                            packageName = getPackageName();
                            break;
                        }
                }
                int next3 = sequenceCounter + 71;
                FLAG_OPEN = next3 % 128;
                // The package name needs at least three characters, or codePointAt(2) throws.
                int codePoint = packageName.codePointAt(2);
                // The offset is base + codePoint. A barcode equal to the decoded value produces no
                // bitmap, so the image view is shown with whatever it already held.
                if (!barcode.equals(decodeString(decodeLength, decodeKey, (base | codePoint) + (base & codePoint)).intern())) {
                    int counter4 = sequenceCounter;
                    int next4 = (counter4 ^ 0x57) + ((counter4 & 0x57) << 1);
                    FLAG_OPEN = next4 % 128;
                    // The 1800 x 300 size sets the bitmap's resolution; the ImageView scales it
                    // for display.
                    bitmap = BarcodeBitmapHelper.createBitmap(barcode, BarcodeTypes.CARD_FORMAT, 1800, 300);
                }
                int next5 = sequenceCounter + 89;
                FLAG_OPEN = next5 % 128;
            } catch (WriterException e) {
                // When encoding fails, bitmap stays null and the view is still made visible below.
                e.printStackTrace();
            }

            if (bitmap != null) {
                int counter6 = FLAG_OPEN;
                int next6 = (counter6 ^ 0x3d) + ((counter6 & 0x3d) << 1);
                sequenceCounter = next6 % 128;
                barcodeImageView.setImageBitmap(bitmap);
                if (next6 % 2 != 0) {
                    ((SingleCardDetailActivity) null).superHashCode();
                }
            }
            barcodeImageView.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            // Any failure in this method, checked or not, propagates to the caller through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    private void loadAvatar() {
        try {
            int parity = 2 % 2;
            SettingsStore3 sp = new SettingsStore3();
            int counter = sequenceCounter;
            int next = (counter ^ 0x55) + ((counter & 0x55) << 1);
            FLAG_OPEN = next % 128;
            String avatarId = sp.describeText(4);
            // An empty or null avatar id falls through to the placeholder drawable instead of
            // queuing a load.
            if (!StringUtils.isEmpty(avatarId)) {
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // This equals targetSdkVersion + 24, e.g. 33 + 24 = 57.
                int decodeLength = (targetSdkVersion ^ 0x18) + ((targetSdkVersion & 0x18) << 1);
                int counter2 = sequenceCounter;
                int next2 = (counter2 & 0x23) + (counter2 | 0x23);
                FLAG_OPEN = next2 % 128;
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                int counter3 = FLAG_OPEN;
                int next3 = (counter3 ^ 0x49) + ((counter3 & 0x49) << 1);
                sequenceCounter = next3 % 128;
                // codePointAt(2) reads the third character of the 11-character spacebar prefix.
                int codePoint = spacebar.substring(0, 11).codePointAt(2);
                // With ~0x5e equal to -95, AND plus OR gives codePoint - 95.
                int keyValue = (codePoint & ~0x5e) + (codePoint | 0xffffffa1);
                int next4 = FLAG_OPEN + 73;
                sequenceCounter = next4 % 128;
                char decodeKey = (char) keyValue;
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                int next5 = FLAG_OPEN + 10 - 1;
                sequenceCounter = next5 % 128;
                String decoded;
                switch (next5 % 2 != 0 ? 71 : 90) {
                    case 71:
                        // Which offset is used depends on the parity of next5, so both branches
                        // must produce the value the task expects.
                        decoded = decodeString(decodeLength, decodeKey, (borderWidth ^ 0x69) * 2027).intern();
                        break;
                    default:
                        {
                            int masked = borderWidth & ~3;
                            // This sums to masked + 958, e.g. 4 + 958 = 962.
                            decoded = decodeString(decodeLength, decodeKey, ((masked | 0x3be) << 1) - (masked ^ 0x3be)).intern();
                            break;
                        }
                }
                TaskQueue queue = TaskQueue.getInstance();
                // The decoded string and the avatar id are handed to the queued task; this method
                // does not set the image on this path.
                AvatarLoadTask task = new AvatarLoadTask(this, decoded, avatarId);
                int counter6 = FLAG_OPEN;
                int next6 = ((counter6 | 0x2f) << 1) - (counter6 ^ 0x2f);
                sequenceCounter = next6 % 128;
                queue.execute(task);
                int next7 = FLAG_OPEN + 119;
                sequenceCounter = next7 % 128;
                if (next7 % 2 != 0) {
                    int trap = 73 / 0;
                }
                return;
            }
            int counter8 = sequenceCounter;
            int next8 = (counter8 & 0x1f) + (counter8 | 0x1f);
            FLAG_OPEN = next8 % 128;
            avatarImageView.setImageResource(R.drawable.im_no_avatar);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showOnUiThread(String message) {
        int parity = 2 % 2;
        // The message is applied inside the runnable on the UI thread, because views may only be
        // touched there.
        CardDetailStringRunnable runnable = new CardDetailStringRunnable(this, message);
        runOnUiThread(runnable);
        int next = FLAG_OPEN + 79;
        sequenceCounter = next % 128;
    }

    private void showAlert(String message) {
        int parity = 2 % 2;
        int counter = sequenceCounter;
        int next = (counter ^ 0x27) + ((counter & 0x27) << 1);
        FLAG_OPEN = next % 128;
        switch (next % 2 == 0 ? 43 : 36) {
            case 43:
                dialogHelper.showOnUiThread(message);
                int trap = 44 / 0;
                break;
            default:
                dialogHelper.showOnUiThread(message);
                break;
        }
        int next2 = sequenceCounter + 104 - 1;
        FLAG_OPEN = next2 % 128;
    }

    private void showCardInfoDialog(int code) {
        int parity = 2 % 2;
        int counter = FLAG_OPEN;
        int next = (counter ^ 0x23) + ((counter & 0x23) << 1);
        sequenceCounter = next % 128;
        // Both strings stay empty for every code except 121, so other codes show a dialog without
        // text.
        String str = "";
        String str2 = "";
        switch (code) {
            case 121:
                str = getString(R.string.str_cards_info_dialog_point_card_need_wait_title);
                str2 = getString(R.string.str_cards_info_dialog_point_card_need_wait_desc);
                int next2 = sequenceCounter + 107;
                FLAG_OPEN = next2 % 128;
                break;
            default:
                break;
        }
        // The image index 0 is passed through unchanged to the dialog task.
        showDialog(code, 0, str, str2);
        int counter3 = sequenceCounter;
        int next3 = (counter3 ^ 7) + ((counter3 & 7) << 1);
        FLAG_OPEN = next3 % 128;
        if (next3 % 2 == 0) {
            int trap = 64 / 0;
        }
    }

    private void showDialog(int code, int imageResIdx, String title, String content) {
        int parity = 2 % 2;
        int counter = sequenceCounter;
        int next = ((counter | 0x27) << 1) - (counter ^ 0x27);
        FLAG_OPEN = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Dialog construction is wrapped in a task and run on the UI thread, so this method may be
        // called from a background thread.
        SingleCardPositionTask task = new SingleCardPositionTask(this, code, imageResIdx, title, content);
        int next2 = sequenceCounter + 95;
        FLAG_OPEN = next2 % 128;
        runOnUiThread(task);
        int next3 = FLAG_OPEN + 112 - 1;
        sequenceCounter = next3 % 128;
    }

    private void displayDialog(int code, int imageResIdx, String title, String content) {
        try {
            int parity = 2 % 2;
            int counter = sequenceCounter;
            int next = (counter & 0x6b) + (counter | 0x6b);
            FLAG_OPEN = next % 128;
            // The fifth argument is always an empty string here.
            dialogHelper.showCustomDialog(code, imageResIdx, title, content, "");
            int counter2 = sequenceCounter;
            int next2 = (counter2 ^ 0x23) + ((counter2 & 0x23) << 1);
            FLAG_OPEN = next2 % 128;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showDialogWithBundle(int code, String title, String content, Bundle bundle) {
        try {
            int parity = 2 % 2;
            int counter = FLAG_OPEN;
            int next = ((counter | 1) << 1) - (counter ^ 1);
            sequenceCounter = next % 128;
            // The bundle is passed through to the task as given; this method does not read or copy
            // it.
            SingleCardBundleTask task = new SingleCardBundleTask(this, code, title, content, bundle);
            int next2 = FLAG_OPEN + 47;
            sequenceCounter = next2 % 128;
            runOnUiThread(task);
            int next3 = sequenceCounter + 19;
            FLAG_OPEN = next3 % 128;
            if (next3 % 2 == 0) {
                ((SingleCardDetailActivity) null).superHashCode();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
