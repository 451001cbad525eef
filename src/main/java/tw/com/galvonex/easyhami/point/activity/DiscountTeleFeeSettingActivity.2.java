package tw.com.galvonex.easyhami.point.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import app.core.AppUtils2;
import core.CheckBoxUncheckedRunnable;
import app.core.CheckBoxView;
import app.core.DialogManager;
import core.InvalidInputRunnable;
import core.NoOptionSelectedRunnable;
import app.core.PointGridAdapter;
import app.core.ToolbarActivity;
import java.util.Timer;
import java.util.TimerTask;

import tw.com.galvonex.easyhami.R;

public class DiscountTeleFeeSettingActivity extends ToolbarActivity {
    static int cursor = 1;

    @BindView
    Button actionButton;
    @BindView
    CheckBoxView checkBox;
    @BindView
    EditText ED_product_id;

    private DialogManager dialogHelper;

    private PointGridAdapter feeHelper;
    static int sequenceIndex = 0;
    private String[] discountOptionCodes;
    private String defaultOptionCode;
    private String personalId;
    private String cachedLabel;

    /**
     * Dismisses any open dialog before showing the toast, so the message is not hidden behind it.
     */
    private void showInvalidPersonalId() {
        int i2 = cursor + 120 - 1;
        sequenceIndex = i2 % 128;
        this.dialogHelper.dismissDialog();
        ToastUtils.showShort(getString(R.string.str_point_lifeshop_not_valid_personal_id));
        int i4 = cursor;
        // (a ^ b) + ((a & b) << 1) equals a + b. With cursor 1, this gives 1 + 0x53 = 84, and 84 %
        // 128 = 84.
        int i5 = (i4 ^ 0x53) + ((i4 & 0x53) << 1);
        sequenceIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showSelectOptionHint() {
        int i1 = sequenceIndex + 88 - 1;
        cursor = i1 % 128;
        this.dialogHelper.dismissDialog();
        String string = getString(R.string.str_point_select_tele_discount_option);
        int i4 = sequenceIndex + 37;
        cursor = i4 % 128;
        ToastUtils.showShort(string);
        int i6 = sequenceIndex;
        // ((a | b) << 1) - (a ^ b) also equals a + b, so this is sequenceIndex + 0x6b.
        int i7 = ((i6 | 0x6b) << 1) - (i6 ^ 0x6b);
        cursor = i7 % 128;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showReadme() {
        int i = cursor;
        // (a & b) + (a | b) equals a + b, the same sum written another way.
        int i1 = (i & 0x6b) + (i | 0x6b);
        sequenceIndex = i1 % 128;
        this.dialogHelper.dismissDialog();
        String string = getString(R.string.str_point_activity_check_readme);
        ToastUtils.showShort(string);
        int i2 = cursor + 66 - 1;
        sequenceIndex = i2 % 128;
    }

    /**
     * Runs the submit checks in order: checkbox first, then a comparison of the helper's current
     * value, then the tax-code check. Each failing step posts its own runnable to the UI thread
     * and returns.
     */
    private void onSubmitClicked(View view) {
        if (!this.checkBox.isChecked()) {
            runOnUiThread(new CheckBoxUncheckedRunnable(this));
            int i2 = cursor + 107;
            sequenceIndex = i2 % 128;
            return;
        }
        int i2 = sequenceIndex;
        int i3 = (i2 ^ 0x45) + ((i2 & 0x45) << 1);
        cursor = i3 % 128;
        boolean hasHelper;
        if (i3 % 2 == 0) {
            PointGridAdapter pointGridAdapter = this.feeHelper;
            ((DiscountTeleFeeSettingActivity) null).super$hashCode();
            hasHelper = pointGridAdapter != null;
        } else {
            hasHelper = this.feeHelper != null;
        }
        if (hasHelper) {
            int i5 = cursor;
            int i6 = ((i5 | 0x51) << 1) - (i5 ^ 0x51);
            sequenceIndex = i6 % 128;
            // -17 - ~n - 1 is n - 17, because ~n is -n - 1. For a 20-character package name this
            // gives 3.
            int i7 = -17 - ~getPackageName().length() - 1;
            String packageName = getPackageName();
            int i8 = cursor + 98 - 1;
            sequenceIndex = i8 % 128;
            int length = packageName.length();
            // This equals 0xd3b8 + length, cut to 16 bits by the char cast.
            char c2 = (char) ((0xd3b8 & length) + (length | 0xd3b8));
            Resources resources = getResources();
            int i9 = cursor;
            int i10 = ((i9 | 0x57) << 1) - (i9 ^ 0x57);
            sequenceIndex = i10 % 128;
            int codePointAt;
            if (i10 % 2 != 0) {
                // Both branches read code point 2 of a prefix of the string. Either substring
                // throws if the resource is shorter than 94 or 11 characters.
                codePointAt = resources.getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 94).codePointAt(2);
            } else {
                codePointAt = resources.getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(2);
            }
            String decoded = decodeText(i7, c2, (codePointAt ^ 0x1e6) + ((codePointAt & 0x1e6) << 1)).intern();
            PointGridAdapter pointGridAdapter = this.feeHelper;
            int i11 = cursor + 46 - 1;
            sequenceIndex = i11 % 128;
            // A null current value makes the comparison false, so it goes down the mismatch path.
            boolean matches = decoded.equals(pointGridAdapter.getCurrentValue());
            if (i11 % 2 != 0) {
                ((DiscountTeleFeeSettingActivity) null).super$hashCode();
            }
            if (!matches) {
                this.actionButton.setEnabled(false);
                // Disables the button for 3 seconds to block repeat submits. The re-enable is
                // posted back to the UI thread because TimerTask runs on the Timer's own thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> actionButton.setEnabled(true));
                    }
                }, 3000L);
                // Dropping focus from the product field ends editing before validation.
                if (this.ED_product_id.hasFocus()) {
                    this.ED_product_id.clearFocus();
                    int i12 = cursor + 38 - 1;
                    sequenceIndex = i12 % 128;
                }
                // Only a default option code that passes the tax-code check reaches setupToolbar.
                if (!AppUtils2.isValidTaxCode(this.defaultOptionCode)) {
                    runOnUiThread(new InvalidInputRunnable(this));
                    int i13 = sequenceIndex + 87;
                    cursor = i13 % 128;
                } else {
                    setupToolbar();
                }
                return;
            }
        }
        // No helper, or its current value matches the decoded one
        NoOptionSelectedRunnable task = new NoOptionSelectedRunnable(this);
        // Reached when there is no helper, or when its value equals the decoded string.
        int i5 = cursor;
        int i6 = (i5 & 9) + (i5 | 9);
        sequenceIndex = i6 % 128;
        runOnUiThread(task);
        int i7 = cursor;
        int i8 = (i7 & 0x45) + (i7 | 0x45);
        sequenceIndex = i8 % 128;
    }
}
