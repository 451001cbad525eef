package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import java.util.Locale;
import app.core.CrashLogger;
import app.core.DialogManager;
import common.MissingAreaCodeRunnable;
import common.MissingInputRunnable;
import app.core.PointGridAdapter;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

public class DiscountTeleFeeSettingActivity extends ToolbarActivity {
    // Parity counters shared with the class's other branch checks: the first stays even, the second odd.
    static int evenCounter = 0;
    static int oddCounter = 1;
    @BindView
    EditText ED_area_code;
    @BindView
    EditText ED_discountproductnumber;
    String defaultValue;
    private String personalId, extraValue;
    private DialogManager dialogHelper;
    private PointGridAdapter feeHelper;
    private String cachedLabel;
    private String defaultOptionCode;


    private void setupToolbar() {
        // Both fields take the adapter's current value at this moment, so later changes to the
        // adapter do not reach them.
        cachedLabel = feeHelper.getCurrentValue();
        defaultOptionCode = feeHelper.getCurrentValue();
        String tourCode = defaultValue;
        String discountCode = ED_discountproductnumber.getText().toString().trim();
        // Every decoded text below is derived from this resource integer, the package name, the
        // target SDK and the keyboard label, so changing any of them changes the text that gets
        // stripped, joined or used as a key.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        String keyboardLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String packageName = getPackageName();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        // The matched text is removed before uppercasing, so the removal is case-sensitive against
        // the raw input.
        discountCode = discountCode.replace(decodeText((borderWidth & ~3) - 3, (char) ((borderWidth & ~3) - 4),
                keyboardLabel.codePointAt(7) - 69).intern(), "");
        String idCode = personalId;
        String label = cachedLabel;
        String discountTypeCode = ED_area_code.getText().toString().trim();
        discountTypeCode = discountTypeCode.replace(decodeText(packageName.length() - 18,
                (char) ((borderWidth & ~3) - 4), keyboardLabel.codePointAt(1) - 69).intern(), "");
        if (idCode != null) {
            if (!idCode.equals("")) {
                // Locale.ENGLISH keeps uppercasing independent of the device locale, for example
                // Turkish dotted and dotless i.
                idCode = idCode.toUpperCase(Locale.ENGLISH);
            }
        }
        if (discountCode != null) {
            if (!discountCode.equals("")) {
                discountCode = discountCode.toUpperCase(Locale.ENGLISH);
            }
        }
        // The summary is built before validation and is logged whatever the outcome. A null id or
        // label is appended as the text "null".
        extraValue = new StringBuilder()
                .append(decodeText(targetSdk - 15, (char) (packageName.length() - 19), packageName.length() + 8)
                        .intern())
                .append(tourCode)
                .append(decodeText(targetSdk - 16, (char) (targetSdk + 0xc9d2), keyboardLabel.length() + 27)
                        .intern())
                .append(discountCode)
                .append(decodeText(packageName.codePointAt(17) - 99, (char) (keyboardLabel.codePointAt(4) - 95),
                        packageName.length() + 29).intern())
                .append(idCode)
                .append(decodeText(packageName.length() - 14, (char) (targetSdk - 26),
                        packageName.codePointAt(15) - 46).intern())
                .append(label)
                .append(decodeText(keyboardLabel.length() + 1, (char) (keyboardLabel.codePointAt(1) + 0x8253),
                        targetSdk + 37).intern())
                .append("")
                .append(decodeText(targetSdk - 15, (char) (keyboardLabel.length() - 11),
                        packageName.codePointAt(17) - 34).intern())
                .append(discountTypeCode)
                .append(decodeText(keyboardLabel.length() + 13, (char) (targetSdk + 0xcdbc), targetSdk + 60)
                        .intern())
                .toString();
        // This stays 1 unless an area code is required and is empty. It decides between showing
        // the dialog and reporting the missing area code.
        int confirmState = 1;
        if (tourCode != null) {
            if (!discountCode.equals("")) {
                if (!idCode.equals("")) {
                    if (label != null) {
                        String specialCode = decodeText(keyboardLabel.codePointAt(2) - 89,
                                (char) (packageName.length() + 0xdcf), keyboardLabel.codePointAt(8) + 15);
                        // Any other code needs an area code
                        if (!tourCode.equals(specialCode.intern()) && discountTypeCode.equals("")) {
                            confirmState = 0;
                        }
                        // Logging runs before the branch, so failed area-code checks are recorded
                        // too.
                        CrashLogger.log(decodeText(targetSdk - 16, (char) (packageName.length() + 0x1aab),
                                (borderWidth & ~3) + 0x70).intern() + extraValue);
                        if (confirmState == 1) {
                            Bundle bundle = new Bundle();
                            String noAreaCode = decodeText((borderWidth & ~3) + 2,
                                    (char) (3459 + keyboardLabel.codePointAt(6)), 91 + packageName.length()).intern();
                            // For this tour code any typed area code is dropped, so the first
                            // bundle value becomes the discount code alone.
                            if (noAreaCode.equals(tourCode)) {
                                discountTypeCode = "";
                            }
                            // The area code is placed directly before the discount code with no
                            // separator. For example, area code "02" and code "AB12" give
                            // "02AB12".
                            bundle.putString(decodeText(keyboardLabel.length() + 1,
                                    (char) (packageName.codePointAt(4) + 62223), (borderWidth & ~3) + 0x7a).intern(),
                                    discountTypeCode + discountCode);
                            bundle.putString(decodeText(targetSdk - 19, (char) ((borderWidth & ~3) - 4),
                                    targetSdk + 0x70).intern(), label);
                            bundle.putString(decodeText((borderWidth & ~3) + 17, (char) (packageName.length() - 19),
                                    targetSdk + 0x77).intern(), defaultOptionCode);
                            dialogHelper.showFormattedMessage(202,
                                    getResources().getString(R.string.str_point_activity_telefee_check),
                                    getResources().getString(R.string.str_point_activity_discount_hint_msg),
                                    false, bundle);
                            return;
                        }
                        // Reached only when all other inputs exist but the required area code is
                        // empty.
                        runOnUiThread(new MissingAreaCodeRunnable(this));
                        return;
                    }
                }
            }
        }
        // Reached when the tour code, discount code, id or label is missing or empty.
        runOnUiThread(new MissingInputRunnable(this));
    }

}
