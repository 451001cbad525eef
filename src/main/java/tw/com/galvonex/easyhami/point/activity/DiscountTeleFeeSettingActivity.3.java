package tw.com.galvonex.easyhami.point.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import app.core.AppUtils2;
import app.core.PointGridAdapter;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

public class DiscountTeleFeeSettingActivity extends ToolbarActivity {
    // Shared control-flow counters; several branches below fault on purpose depending on their parity.
    static int controlFlowSeed = 1, controlFlowState = 0;


    private String personalId;

    @BindView(R.id.BT_discountproduct)
    Spinner BT_discountproduct;


    String[] bt_discount_type_code_array;
    private PointGridAdapter feeHelper;
    private String[] discountOptionCodes;
    private String defaultOptionCode;
    private String txtTeleDiscountString;
    @BindView(R.id.teleGridView)
    GridView teleGridView;
    String dtPosition;

    private void onPersonalIdFocusChange(View v, boolean hasFocus) {
        int step = controlFlowSeed + 121;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            int fault = 33 / 0;
        }
        if (!hasFocus) {
            String personalId = ((EditText) v).getText().toString().toUpperCase();
            step = controlFlowState + 11;
            controlFlowSeed = step % 128;
            // The field always keeps the full upper-cased ID, while the EditText may show a masked
            // form. Regaining focus puts this unmasked value back.
            this.personalId = personalId;
            if (AppUtils2.isValidTaxCode(this.personalId)) {
                // Keep the first three and the last characters, masking the middle part.
                StringBuilder builder = new StringBuilder().append(this.personalId.substring(0, 3));
                step = controlFlowSeed + 113;
                controlFlowState = step % 128;
                int offset;
                int charBase;
                if (step % 2 == 0) {
                    offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2 - 1;
                    charBase = -95;
                } else {
                    offset = getResources().getInteger(R.integer.viewfinder_border_width) & 27;
                    charBase = 96;
                }
                step = controlFlowState + 43;
                controlFlowSeed = step % 128;
                String keySource;
                if (step % 2 != 0) {
                    keySource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                } else {
                    keySource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 48);
                }
                char key = (char) (charBase + keySource.codePointAt(2));
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                step = controlFlowState + 66 - 1;
                controlFlowSeed = step % 128;
                String mask = decodeString(offset, key, spacebar.substring(0, 11).codePointAt(10) + 481).intern();
                step = controlFlowSeed + 49;
                controlFlowState = step % 128;
                // substring(8) throws if the ID is shorter than 8 characters, and substring(0, 3)
                // needs at least 3. For a 10-character ID, this keeps characters 0–2, then the
                // mask, then characters 8–9.
                String text = builder.append(mask).append(this.personalId.substring(8)).toString();
                step = controlFlowSeed + 53;
                controlFlowState = step % 128;
                ((EditText) v).setText(text);
                // The caret is placed using the length of the unmasked ID, not the length of the
                // text just set.
                int length = this.personalId.length();
                if (step % 2 != 0) {
                    ((DiscountTeleFeeSettingActivity) null).superHashCode();
                }
                ((EditText) v).setSelection(length);
                step = controlFlowSeed + 39;
                controlFlowState = step % 128;
            } else {
                // On an invalid ID the typed text stays in the field unmasked, but the field
                // already holds the upper-cased value.
                ToastUtils.showShort(getString(R.string.str_point_lifeshop_not_valid_personal_id));
                step = controlFlowState + 61;
                controlFlowSeed = step % 128;
            }
        } else {
            step = controlFlowSeed + 23;
            controlFlowState = step % 128;
            if (step % 2 != 0) {
                int fault = 36 / 0;
            }
            // Before the first loss of focus, no ID has been stored yet. The empty string lets the
            // field be cleared and the caret set to 0 without a null dereference.
            if (this.personalId == null) {
                this.personalId = "";
            }
            ((EditText) v).setText(this.personalId);
            int length = this.personalId.length();
            step = controlFlowSeed + 9;
            controlFlowState = step % 128;
            ((EditText) v).setSelection(length);
            step = controlFlowState + 107;
            controlFlowSeed = step % 128;
        }

        step = controlFlowState + 89;
        controlFlowSeed = step % 128;
        if (step % 2 == 0) {
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
        }
    }

    private void dismissProgressDialog() {
        int step = controlFlowSeed + 64 - 1;
        controlFlowState = step % 128;
        // Entries in this code array are matched by index to the labels in
        // mobile_payment_discount_types shown in the spinner.
        this.bt_discount_type_code_array = getResources().getStringArray(R.array.mobile_payment_discount_type_codes);
        if (step % 2 != 0) {
            int fault = 66 / 0;
        }
        step = controlFlowState + 49;
        controlFlowSeed = step % 128;

        if (step % 2 != 0) {
            this.dtPosition = this.bt_discount_type_code_array[0];
        } else {
            this.dtPosition = this.bt_discount_type_code_array[1];
        }

        step = controlFlowSeed + 61;
        controlFlowState = step % 128;
        // The adapter is built straight from the resource array, so the spinner positions follow
        // the order of that array.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mobile_payment_discount_types, android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = BT_discountproduct;
        if (step % 2 != 0) {
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
        }
        spinner.setAdapter(adapter);
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 are mapped. Any other position leaves dtPosition at its
                // previous value.
                if (position == 0) {
                    dtPosition = bt_discount_type_code_array[0];
                } else {
                    if (position == 1) {
                        dtPosition = bt_discount_type_code_array[1];
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        step = controlFlowState + 67;
        controlFlowSeed = step % 128;
        BT_discountproduct.setOnItemSelectedListener(listener);
        if (step % 2 == 0) {
            int fault = 47 / 0;
        }
        step = controlFlowState + 122 - 1;
        controlFlowSeed = step % 128;
    }

    private void prepare() {
        // Both the grid labels and defaultOptionCode are taken from this one array, so it must
        // hold at least one entry.
        this.discountOptionCodes = getResources().getStringArray(R.array.mobile_payment_discount_option_codes);
        int step = controlFlowState + 21;
        controlFlowSeed = step % 128;

        if (step % 2 != 0) {
            this.txtTeleDiscountString = this.discountOptionCodes[0];
        } else {
            this.txtTeleDiscountString = this.discountOptionCodes[1];
        }

        step = controlFlowState + 81;
        controlFlowSeed = step % 128;
        // Until the user picks another cell, the first option code is the default.
        this.defaultOptionCode = this.discountOptionCodes[0];
        String[] codes = this.discountOptionCodes;
        step = controlFlowSeed + 37;
        controlFlowState = step % 128;
        // Labels are kept parallel to the codes, so label i describes code i.
        String[] gridTeleTexts = new String[codes.length];
        int i = 0;
        step = controlFlowState + 1;
        controlFlowSeed = step % 128;
        while (i < this.discountOptionCodes.length) {
            step = controlFlowState + 47;
            controlFlowSeed = step % 128;
            String format = getResources().getString(R.string.str_point_tele_discount);
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            Object[] args = new Object[2];
            String[] optionCodes = this.discountOptionCodes;
            step = controlFlowSeed + 125;
            controlFlowState = step % 128;
            if (step % 2 != 0) {
                args[0] = optionCodes[i];
                args[0] = this.discountOptionCodes[i];
            } else {
                args[0] = optionCodes[i];
                args[1] = this.discountOptionCodes[i];
            }
            // The format string receives up to two arguments. String.format ignores extra
            // arguments, but it throws if the format refers to an argument that is missing.
            gridTeleTexts[i] = String.format(format, args);
            i = i + 1;
        }

        // The adapter takes the display texts and the codes as two arrays that are matched by
        // index.
        this.feeHelper = new PointGridAdapter(this, gridTeleTexts, this.discountOptionCodes);
        step = controlFlowSeed + 110 - 1;
        controlFlowState = step % 128;
        this.teleGridView.setAdapter(this.feeHelper);
        ViewGroup.LayoutParams linearParams = this.teleGridView.getLayoutParams();
        // The grid gets a fixed height of 180 dp, converted to pixels for the current screen
        // density, no matter how many options there are.
        linearParams.height = (int) AppUtils2.dpToPx(180.0f);
        GridView teleGridView = this.teleGridView;
        step = controlFlowSeed + 23;
        controlFlowState = step % 128;
        teleGridView.setLayoutParams(linearParams);
        if (step % 2 != 0) {
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
        }
    }

}
