package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.CompoundButton;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.StateHolder;
import app.core.TagBuilder;
import app.core.ToolbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import tw.com.galvonex.easyhami.R;

/**
 * Activity for simple point card registration. Its static entry points forward to private instance
 * methods, and each one advances the two shared counters on the way.
 */
public class PointCardSimpleRegisterActivity extends BaseActivity2 {
    // Counters advanced on every call; their parity selects between branches.
    private static int flipIndex = 0;
    /**
     * Both counters are always stored modulo 128, so after the first update each one stays in
     * 0..127. They are static, so every instance and every entry point shares them, and there is
     * no synchronisation.
     */
    private static int flipCounter = 1;
    private DialogManager dialogHelper;
    private String pendingValue;
    private int cardType;
    private static long keySeed = -5324110031337333031L;
    private int cardSubType = 0;
    private ToolbarUtils cardHelper;
    private long startTime = 0;

    private void showRegisterError() {
        int unused = 2 % 2;
        // The branch depends on the parity of flipCounter + 107. Because 107 is odd, an even
        // flipCounter leads to case 12 and an odd one leads to the toast branch.
        int next = flipCounter + 107;
        flipIndex = next % 128;
        switch (next % 2 != 0 ? 12 : 50) {
            case 12:
                dialogHelper.dismissDialog();
                getString(R.string.str_dialog_ec_563_rp854);
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                dialogHelper.dismissDialog();
                // The dialog is dismissed before the toast, so the message is not shown behind an
                // open dialog.
                ToastUtils.showLong(getString(R.string.str_dialog_ec_563_rp854));
                int next2 = flipIndex + 21;
                flipCounter = next2 % 128;
                if (next2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return;
        }
    }

    private void showRegisterMessage() {
        int unused = 2 % 2;
        int next = flipCounter + 83;
        flipIndex = next % 128;
        dialogHelper.dismissDialog();
        // This shows the same string resource as the toast in showRegisterError.
        ToastUtils.showLong(getString(R.string.str_dialog_ec_563_rp854));
        int next2 = flipIndex + 85;
        flipCounter = next2 % 128;
    }

    // Decodes a string from keyChars using the given length, key and offset.
    private static String decodeString(int length, char key, int offset) {
        char[] buf;
        int unused = 2 % 2;
        int next = flipCounter + 53;
        flipIndex = next % 128;
        // One output char is produced per index, so the result has exactly length chars. A length
        // of 0 returns an empty string, and a negative length throws NegativeArraySizeException.
        buf = new char[length];
        int i = 0;
        while (true) {
            int done = 1;
            // The loop runs for i from 0 to length - 1. It reads keyChars[offset] through
            // keyChars[offset + length - 1], so that whole range must lie inside the array.
            if (i < length) {
                done = 0;
            }
            if (done == 0) {
                int step = flipCounter + 59;
                flipIndex = step % 128;
                // The XOR is computed in long arithmetic, because keySeed is a long, and the cast
                // keeps only the low 16 bits. The mask for each position is therefore i * keySeed
                // combined with key, so index 0 is XORed with key alone.
                char c = (char) (keyChars[offset + i] ^ i * keySeed ^ key);
                buf[i] = c;
                i++;
            } else {
                // The counter update below happens after the string is built and does not change
                // the returned value.
                String str = new String(buf);
                int next2 = flipCounter + 107;
                flipIndex = next2 % 128;
                int rem2 = next2 % 2;
                return str;
            }
        }
    }

    public static void showRegisterMessage(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipIndex + 51;
        flipCounter = next % 128;
        int rem = next % 2;
        activity.showRegisterMessage();
        int next2 = flipIndex + 53;
        flipCounter = next2 % 128;
        int rem2 = next2 % 2;
    }

    public static void runStepTwo(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipCounter + 17;
        flipIndex = next % 128;
        int rem = next % 2;
        // This forwards to setupInputFields. runStepEight calls the same method, but its counter
        // arithmetic is different.
        activity.setupInputFields();
        int next2 = flipIndex + 29;
        flipCounter = next2 % 128;
        switch (next2 % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                int quotient = 99 / 0;
                return;
        }
    }

    public static void handleViewChange(PointCardSimpleRegisterActivity activity, View v, boolean hasFocus) {
        int unused = 2 % 2;
        int next = flipCounter + 101;
        flipIndex = next % 128;
        int rem = next % 2;
        // The focus flag is passed on unchanged, so the instance handler sees both gaining and
        // losing focus.
        activity.onIdFocusChanged(v, hasFocus);
        if (rem != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static void applyStatusCode(int value) {
        int unused = 2 % 2;
        int next = flipIndex + 1;
        flipCounter = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                // Both switch arms call showNotification with the same value. Only the work after
                // that call differs.
                showNotification(value);
                break;
            default:
                showNotification(value);
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        int next2 = flipIndex + 93;
        flipCounter = next2 % 128;
        if (next2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public static void runStepThree(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipIndex + 101;
        flipCounter = next % 128;
        int rem = next % 2;
        activity.resetPresenter();
        int next2 = flipCounter + 99;
        flipIndex = next2 % 128;
        switch (next2 % 2 != 0 ? '2' : 16) {
            case 16:
                return;
            default:
                Object obj = null;
                obj.hashCode();
                return;
        }
    }

    public static void runStepFour(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipCounter + 67;
        flipIndex = next % 128;
        int rem = next % 2;
        activity.setupEmailField();
        int next2 = flipIndex + 61;
        flipCounter = next2 % 128;
        switch (next2 % 2 == 0 ? 1 : 97) {
            case 97:
                return;
            default:
                int quotient = 32 / 0;
                return;
        }
    }

    public static void applyPageIndex(PointCardSimpleRegisterActivity activity, int value) {
        int unused = 2 % 2;
        int next = flipCounter + 109;
        flipIndex = next % 128;
        int rem = next % 2;
        // The value is passed straight to scheduleStatusCheck, and no range check is done here.
        activity.scheduleStatusCheck(value);
        int next2 = flipCounter + 125;
        flipIndex = next2 % 128;
        if (next2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Both arms forward the CompoundButton and its checked state unchanged to
     * onAgreeCheckedChanged.
     */
    public static void onCheckedChanged(PointCardSimpleRegisterActivity activity, CompoundButton buttonView, boolean isChecked) {
        int unused = 2 % 2;
        int next = flipIndex + 61;
        flipCounter = next % 128;
        switch (next % 2 == 0 ? 'S' : 30) {
            case 'S':
                activity.onAgreeCheckedChanged(buttonView, isChecked);
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                activity.onAgreeCheckedChanged(buttonView, isChecked);
                break;
        }
        int next2 = flipIndex + 81;
        flipCounter = next2 % 128;
        int rem = next2 % 2;
    }

    public static void runStepFive(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipCounter + 63;
        flipIndex = next % 128;
        switch (next % 2 != 0 ? 33 : 15) {
            case 15:
                activity.showCancelConfirmDialog();
                break;
            default:
                activity.showCancelConfirmDialog();
                int quotient = 44 / 0;
                break;
        }
        int next2 = flipIndex + 17;
        flipCounter = next2 % 128;
        if (next2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static void onViewClicked3(PointCardSimpleRegisterActivity activity, View view) {
        int unused = 2 % 2;
        int next = flipCounter + 93;
        flipIndex = next % 128;
        int rem = next % 2;
        // This forwards the clicked view to onBackButtonClick, and the counter updates around the
        // call do not affect it.
        activity.onBackButtonClick(view);
        int next2 = flipCounter + 55;
        flipIndex = next2 % 128;
        int rem2 = next2 % 2;
    }

    public static void submitRequest(PointCardSimpleRegisterActivity activity, String title, TagBuilder message, String extra) {
        int unused = 2 % 2;
        int next = flipCounter + 99;
        flipIndex = next % 128;
        int rem = next % 2;
        // The title, message and extra are passed to showResponseDialog in the same order they are
        // received.
        activity.showResponseDialog(title, message, extra);
        if (rem != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static void runStepSix(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipIndex + 53;
        flipCounter = next % 128;
        switch (next % 2 == 0 ? '5' : 31) {
            case 31:
                // Both arms call submitRegistration exactly once before anything else is done.
                activity.submitRegistration();
                int next2 = flipCounter + 91;
                flipIndex = next2 % 128;
                if (next2 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return;
            default:
                activity.submitRegistration();
                Object obj = null;
                obj.hashCode();
                return;
        }
    }

    public static void runStepSeven(PointCardSimpleRegisterActivity activity, String birthday, String hspCode, String xmlData) {
        int unused = 2 % 2;
        int next = flipIndex + 109;
        flipCounter = next % 128;
        switch (next % 2 == 0 ? 'Q' : 19) {
            case 19:
                // The birthday, hspCode and xmlData arguments are passed through unchanged, in
                // that order.
                activity.showConfirmDialog(birthday, hspCode, xmlData);
                break;
            default:
                activity.showConfirmDialog(birthday, hspCode, xmlData);
                Object obj = null;
                obj.hashCode();
                break;
        }
        int next2 = flipCounter + 69;
        flipIndex = next2 % 128;
        if (next2 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
    }

    public static void handleResponse(PointCardSimpleRegisterActivity activity, StateHolder message, String extra) {
        int unused = 2 % 2;
        int next = flipCounter + 31;
        flipIndex = next % 128;
        int rem = next % 2;
        // The StateHolder and the extra string go straight to showErrorDialog, and nothing is done
        // to them first.
        activity.showErrorDialog(message, extra);
        int next2 = flipCounter + 119;
        flipIndex = next2 % 128;
        switch (next2 % 2 != 0 ? 'b' : 'U') {
            case 'U':
                return;
            default:
                int quotient = 46 / 0;
                return;
        }
    }

    public static void runStepEight(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipIndex + 125;
        flipCounter = next % 128;
        switch (next % 2 == 0 ? 38 : 27) {
            case 27:
                activity.setupInputFields();
                break;
            default:
                activity.setupInputFields();
                int quotient = 49 / 0;
                break;
        }
    }

    public static void showRegisterError(PointCardSimpleRegisterActivity activity) {
        int unused = 2 % 2;
        int next = flipCounter + 77;
        flipIndex = next % 128;
        int rem = next % 2;
        activity.showRegisterError();
        if (rem != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int next2 = flipIndex + 39;
        flipCounter = next2 % 128;
        int rem2 = next2 % 2;
    }
}
