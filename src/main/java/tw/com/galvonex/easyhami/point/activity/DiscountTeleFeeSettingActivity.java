/*
 * Screen for setting up a telecom-fee discount: the user picks a product type in a spinner and a
 * discount option in a grid, enters a number, an area code and a personal ID, and then submits.
 * Two setup methods load resource arrays into the spinner and into PointGridAdapter.
 * onSubmitClicked checks the check box and the grid choice, and setupToolbar then validates the
 * fields, builds the request string extraValue and shows confirmation dialog 202. When an
 * ItemRecord2 event with limit 202 and step 1 arrives, onEvent starts a service that carries that
 * string and closes the screen. Keys, separators and some messages come from decodeText. Two
 * static counters, shared by every instance, are stepped modulo 128 on most calls, and their
 * parity chooses between branches.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.core.CheckBoxView;
import app.core.DialogManager;
import app.core.PointGridAdapter;
import app.core.ToolbarActivity;
import butterknife.BindView;
import tw.com.galvonex.easyhami.R;
import android.content.res.Resources;
import android.view.View;
import com.blankj.utilcode.util.ToastUtils;
import app.core.AppUtils2;
import core.CheckBoxUncheckedRunnable;
import core.InvalidInputRunnable;
import core.NoOptionSelectedRunnable;
import java.util.Timer;
import java.util.TimerTask;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.os.Bundle;
import java.util.Locale;
import app.core.CrashLogger;
import common.MissingAreaCodeRunnable;
import common.MissingInputRunnable;
import android.content.Intent;
import android.os.Build;
import app.core.ItemRecord2;
import app.core.SessionManager;
import org.greenrobot.eventbus.Subscribe;
import app.core.WebClientManager;
import android.content.pm.ApplicationInfo;
import app.core.DiscountTeleFeeMessageRunnable;

public class DiscountTeleFeeSettingActivity
extends ToolbarActivity
{
	// Branch state shared across the whole class; the odd/even checks below depend on it.
	// Counters stepped on each call; their parity selects the branch taken below.
	// Counters that drive the branch selection below
	// Parity counters shared with the class's other branch checks: the first stays even, the second odd.
	
	static int stateValue = 0;
	/**
	 * Both counters are static, so all instances share them. After the first update each stays in
	 * 0..127 because of % 128.
	 */
	// Shared control-flow counters; several branches below fault on purpose depending on their parity.
	static int stateSeed = 1;
	/**
	 * Multiplier used by decodeText. Output char i is mixed with the low 16 bits of decodeKey * i,
	 * so the first char (i = 0) depends only on the table entry and the key passed in.
	 */
	private static long decodeKey = 6432446016436649014L;
	/**
	 * Table that decodeText reads at indexes start through start + len - 1. Any call with len
	 * above zero needs at least start + len chars here.
	 */
	private static char[] encodedChars = {};
	
	/**
	 * Created once in the constructor and used by every dialog and dismiss call in the class.
	 * onDestroy dismisses whatever it still shows.
	 */
	private DialogManager dialogHelper;
	
	@BindView(R.id.btn_action)
	Button actionButton;
	
	@BindView(R.id.tv_discount_product_des_title)
	TextView TX_ProductDesTitle;
	
	@BindView(R.id.tv_readme_title)
	TextView TX_readme_title;
	
	@BindView(R.id.et_discount_productnumber)
	EditText ED_discountproductnumber;
	
	@BindView(R.id.et_discount_product_id)
	EditText ED_product_id;
	
	@BindView(R.id.et_areacode)
	EditText ED_area_code;
	
	@BindView(R.id.sp_discount_product)
	Spinner BT_discountproduct;
	
	@BindView(R.id.cb_discount)
	CheckBoxView checkBox;
	
	@BindView(R.id.rl_number_fields)
	RelativeLayout number_field;
	
	@BindView(R.id.rl_area_code_fields)
	RelativeLayout area_filed;
	
	@BindView(R.id.gv_tele_product_grid)
	GridView teleGridView;
	
	/**
	 * Grid adapter built in prepare from the formatted labels and the option codes. Its
	 * getCurrentValue is the selected option read by onSubmitClicked and setupToolbar. It is null
	 * until prepare runs, and onSubmitClicked treats that the same as no selection.
	 */
	private PointGridAdapter feeHelper;
	/**
	 * Unmasked, uppercased personal ID captured when the ID field loses focus. The field itself
	 * may show a masked form, so code should read this value, not the EditText text.
	 */
	private String personalId;
	/**
	 * Copy of the adapter's current value, taken at the start of setupToolbar and put into the
	 * request string and the bundle.
	 */
	private String cachedLabel ;
	/**
	 * Option code checked by onSubmitClicked through AppUtils2.isValidTaxCode. prepare starts it
	 * at the first option code, and setupToolbar replaces it with the adapter's current value.
	 */
	private String defaultOptionCode;
	/**
	 * Product-type code chosen through the spinner and taken from buffer by index. setupToolbar
	 * writes it first in the request string and compares it with decoded codes to decide whether
	 * an area code is required.
	 */
	String defaultValue;
	/**
	 * Option codes loaded from a resource array in prepare. Index i here pairs with index i of the
	 * grid labels handed to PointGridAdapter.
	 */
	private String [] discountOptionCodes;
	/**
	 * Request string assembled by setupToolbar and sent later as an intent extra in onEvent. It
	 * holds whatever the most recent setupToolbar call built.
	 */
	private String extraValue;
	private String discountLabel;
	/**
	 * Type codes loaded in dismissProgressDialog. Spinner position 0 maps to index 0 and position
	 * 1 to index 1, so the array needs at least two entries.
	 */
	String [] buffer;
	
	/**
	 * Creates only the dialog manager. Views, adapters and arrays are set later in the lifecycle.
	 */
	public DiscountTeleFeeSettingActivity()
	{
		dialogHelper = new DialogManager();
	}
	
	// The state counters drive deliberate traps: on some parities the
	// accessors below throw instead of returning.
	static String defaultValueOf(DiscountTeleFeeSettingActivity activity)
	{
		// Reads defaultValue and steps both counters. Example: stateSeed 1 gives stateValue 18,
		// then next = 18 + 35 = 53, so stateSeed becomes 53.
		int step = stateSeed + 17;
		stateValue = step % 128;
		String value = activity.defaultValue;
		int next = stateValue + 35;
		stateSeed = next % 128;
		if (next % 2 == 0)
		{
			// throws NullPointerException
			int length = ((Object[]) null).length;
		}
		return value;
	}
	
	/**
	 * Writes defaultValue before either counter check and returns the same value it was given.
	 */
	static String setDefaultValue(DiscountTeleFeeSettingActivity activity, String value)
	{
		int step = stateSeed + 27;
		stateValue = step % 128;
		activity.defaultValue = value;
		if (step % 2 != 0)
		{
			// throws NullPointerException
			int length = ((Object[]) null).length;
		}
		int check = stateSeed + 71;
		stateValue = check % 128;
		if (check % 2 != 0)
		{
			// throws ArithmeticException
			int trap = 52 / 0;
		}
		return value;
	}
	
	/**
	 * Both branches hand back the activity's own buffer array object, not a copy.
	 */
	static String[] bufferOf(DiscountTeleFeeSettingActivity activity)
	{
		int step = stateSeed + 79;
		stateValue = step % 128;
		if (step % 2 != 0)
		{
			String[] values = activity.buffer;
			// throws NullPointerException
			((DiscountTeleFeeSettingActivity) null).superHashCode();
			return values;
		}
		return activity.buffer;
	}

    private void showInvalidPersonalId() {
        int i2 = stateSeed + 120 - 1;
        stateValue = i2 % 128;
        // The current dialog is dismissed before the toast appears, so the invalid-ID message is
        // not shown on top of an open dialog.
        this.dialogHelper.dismissDialog();
        ToastUtils.showShort(getString(R.string.str_point_lifeshop_not_valid_personal_id));
        int i4 = stateSeed;
        // (a ^ b) + ((a & b) << 1) equals a + b. With stateSeed 1, this gives 1 + 0x53 = 84, and 84 %
        // 128 = 84.
        int i5 = (i4 ^ 0x53) + ((i4 & 0x53) << 1);
        stateValue = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Follows the same dismiss-then-toast order as showInvalidPersonalId, here for the prompt to
     * choose a discount option. The counter updates between the calls do not change which message
     * appears.
     */
    private void showSelectOptionHint() {
        int i1 = stateValue + 88 - 1;
        stateSeed = i1 % 128;
        this.dialogHelper.dismissDialog();
        String string = getString(R.string.str_point_select_tele_discount_option);
        int i4 = stateValue + 37;
        stateSeed = i4 % 128;
        ToastUtils.showShort(string);
        int i6 = stateValue;
        // ((a | b) << 1) - (a ^ b) also equals a + b, so this is stateValue + 0x6b.
        int i7 = ((i6 | 0x6b) << 1) - (i6 ^ 0x6b);
        stateSeed = i7 % 128;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Dismisses any dialog and shows the read-the-notes toast. It has no parity branch, only two
     * counter updates.
     */
    private void showReadme() {
        int i = stateSeed;
        // (a & b) + (a | b) is another form of a + b, so stateSeed 1 gives 1 + 0x6b = 108.
        int i1 = (i & 0x6b) + (i | 0x6b);
        stateValue = i1 % 128;
        this.dialogHelper.dismissDialog();
        String string = getString(R.string.str_point_activity_check_readme);
        ToastUtils.showShort(string);
        int i2 = stateSeed + 66 - 1;
        stateValue = i2 % 128;
    }

    /**
     * Submit flow: the check box must be checked, then a grid option must be chosen. Only then is
     * the button locked for a short time and setupToolbar run to validate the fields and build the
     * request. The view argument is not read.
     */
    private void onSubmitClicked(View view) {
        if (!this.checkBox.isChecked()) {
            // An unchecked box posts CheckBoxUncheckedRunnable and returns without touching the
            // grid or the fields.
            runOnUiThread(new CheckBoxUncheckedRunnable(this));
            int i2 = stateSeed + 107;
            stateValue = i2 % 128;
            return;
        }
        int i2 = stateValue;
        int i3 = (i2 ^ 0x45) + ((i2 & 0x45) << 1);
        stateSeed = i3 % 128;
        boolean hasHelper;
        if (i3 % 2 == 0) {
            PointGridAdapter pointGridAdapter = this.feeHelper;
            ((DiscountTeleFeeSettingActivity) null).super$hashCode();
            hasHelper = pointGridAdapter != null;
        } else {
            hasHelper = this.feeHelper != null;
        }
        if (hasHelper) {
            int i5 = stateSeed;
            int i6 = ((i5 | 0x51) << 1) - (i5 ^ 0x51);
            stateValue = i6 % 128;
            // -17 - ~x - 1 reduces to x - 17, since ~x is -x - 1. For a package name of 28
            // characters this gives 11, which becomes the decoded length.
            int i7 = -17 - ~getPackageName().length() - 1;
            String packageName = getPackageName();
            int i8 = stateSeed + 98 - 1;
            stateValue = i8 % 128;
            int length = packageName.length();
            // (c & n) + (c | n) equals c + n, so the key char is the package-name length plus
            // 0xd3b8, cut to 16 bits.
            char c2 = (char) ((0xd3b8 & length) + (length | 0xd3b8));
            Resources resources = getResources();
            int i9 = stateSeed;
            int i10 = ((i9 | 0x57) << 1) - (i9 ^ 0x57);
            stateValue = i10 % 128;
            int codePointAt;
            if (i10 % 2 != 0) {
                codePointAt = resources.getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 94).codePointAt(2);
            } else {
                codePointAt = resources.getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(2);
            }
            // The third argument is codePointAt + 0x1e6, by the same xor/and identity. With i7 and
            // c2 it sets the start, length and key of the text compared below.
            String decoded = decodeText(i7, c2, (codePointAt ^ 0x1e6) + ((codePointAt & 0x1e6) << 1)).intern();
            PointGridAdapter pointGridAdapter = this.feeHelper;
            int i11 = stateSeed + 46 - 1;
            stateValue = i11 % 128;
            // The adapter's current value is compared with the decoded text. If they are equal,
            // the block below is skipped and control falls through to NoOptionSelectedRunnable.
            boolean matches = decoded.equals(pointGridAdapter.getCurrentValue());
            if (i11 % 2 != 0) {
                ((DiscountTeleFeeSettingActivity) null).super$hashCode();
            }
            if (!matches) {
                // The button is disabled for 3000 ms, so a second tap in that window is not
                // delivered to it.
                this.actionButton.setEnabled(false);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread. Re-enabling
                        // therefore goes through runOnUiThread, because Android views may only be
                        // changed on the UI thread.
                        runOnUiThread(() -> actionButton.setEnabled(true));
                    }
                }, 3000L);
                // Clearing focus here lets any focus-change listener on this field see the focus
                // loss before setupToolbar reads the stored values.
                if (this.ED_product_id.hasFocus()) {
                    this.ED_product_id.clearFocus();
                    int i12 = stateSeed + 38 - 1;
                    stateValue = i12 % 128;
                }
                // setupToolbar runs only when AppUtils2.isValidTaxCode accepts defaultOptionCode;
                // otherwise InvalidInputRunnable is posted. Either way the method returns here, so
                // NoOptionSelectedRunnable is not also posted.
                if (!AppUtils2.isValidTaxCode(this.defaultOptionCode)) {
                    runOnUiThread(new InvalidInputRunnable(this));
                    int i13 = stateValue + 87;
                    stateSeed = i13 % 128;
                } else {
                    setupToolbar();
                }
                return;
            }
        }
        // No helper, or its current value matches the decoded one
        NoOptionSelectedRunnable task = new NoOptionSelectedRunnable(this);
        int i5 = stateSeed;
        int i6 = (i5 & 9) + (i5 | 9);
        stateValue = i6 % 128;
        // Reached when feeHelper is null or its value equals the decoded text. Both cases end in
        // the same no-option runnable.
        runOnUiThread(task);
        int i7 = stateSeed;
        int i8 = (i7 & 0x45) + (i7 | 0x45);
        stateValue = i8 % 128;
    }

    /**
     * On focus loss, the uppercased text is stored in personalId and, if it is valid, the field
     * shows a masked form. On focus gain, the stored unmasked value is put back so the user edits
     * the real ID.
     */
    private void onPersonalIdFocusChange(View v, boolean hasFocus) {
        int step = stateSeed + 121;
        stateValue = step % 128;
        if (step % 2 != 0) {
            int fault = 33 / 0;
        }
        if (!hasFocus) {
            // toUpperCase() here uses the device's default locale, unlike the Locale.ENGLISH calls
            // in setupToolbar.
            String personalId = ((EditText) v).getText().toString().toUpperCase();
            step = stateValue + 11;
            stateSeed = step % 128;
            this.personalId = personalId;
            if (AppUtils2.isValidTaxCode(this.personalId)) {
                // Keep the first three and the last characters, masking the middle part.
                StringBuilder builder = new StringBuilder().append(this.personalId.substring(0, 3));
                step = stateSeed + 113;
                stateValue = step % 128;
                int offset;
                int charBase;
                if (step % 2 == 0) {
                    // (w & ~3) clears the low two bits, rounding w down to a multiple of 4. With w
                    // = 10 this gives 8 + 2 - 1 = 9.
                    offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2 - 1;
                    charBase = -95;
                } else {
                    // w & 27 keeps bits 0, 1, 3 and 4 of w. With w = 10 (binary 1010) the result
                    // is still 10.
                    offset = getResources().getInteger(R.integer.viewfinder_border_width) & 27;
                    charBase = 96;
                }
                step = stateValue + 43;
                stateSeed = step % 128;
                String keySource;
                if (step % 2 != 0) {
                    keySource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                } else {
                    keySource = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 48);
                }
                // Both candidate slices start at index 0, so codePointAt(2) reads the same
                // character either way. Only charBase differs between the branches.
                char key = (char) (charBase + keySource.codePointAt(2));
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                step = stateValue + 66 - 1;
                stateSeed = step % 128;
                String mask = decodeText(offset, key, spacebar.substring(0, 11).codePointAt(10) + 481).intern();
                step = stateSeed + 49;
                stateValue = step % 128;
                // The masked text is the first three characters, then the decoded mask, then
                // everything from index 8. For "A123456789" that is "A12" + mask + "89".
                // substring(8) needs the ID to be at least 8 characters long.
                String text = builder.append(mask).append(this.personalId.substring(8)).toString();
                step = stateSeed + 53;
                stateValue = step % 128;
                ((EditText) v).setText(text);
                int length = this.personalId.length();
                if (step % 2 != 0) {
                    ((DiscountTeleFeeSettingActivity) null).superHashCode();
                }
                ((EditText) v).setSelection(length);
                step = stateSeed + 39;
                stateValue = step % 128;
            } else {
                // An ID that fails AppUtils2.isValidTaxCode is still stored in personalId, and the
                // field keeps the user's text unmasked.
                ToastUtils.showShort(getString(R.string.str_point_lifeshop_not_valid_personal_id));
                step = stateValue + 61;
                stateSeed = step % 128;
            }
        } else {
            step = stateSeed + 23;
            stateValue = step % 128;
            if (step % 2 != 0) {
                int fault = 36 / 0;
            }
            // A focus gain before any focus loss finds personalId null. It is replaced by an empty
            // string so that setText and length() have a value.
            if (this.personalId == null) {
                this.personalId = "";
            }
            ((EditText) v).setText(this.personalId);
            int length = this.personalId.length();
            step = stateSeed + 9;
            stateValue = step % 128;
            ((EditText) v).setSelection(length);
            step = stateValue + 107;
            stateSeed = step % 128;
        }

        step = stateValue + 89;
        stateSeed = step % 128;
        if (step % 2 == 0) {
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
        }
    }

    /**
     * Loads the product-type codes into buffer, picks the first defaultValue, and attaches the
     * type labels to the spinner with a listener that updates defaultValue on each selection.
     */
    private void dismissProgressDialog() {
        int step = stateSeed + 64 - 1;
        stateValue = step % 128;
        this.buffer = getResources().getStringArray(R.array.mobile_payment_discount_type_codes);
        if (step % 2 != 0) {
            int fault = 66 / 0;
        }
        step = stateValue + 49;
        stateSeed = step % 128;

        // The starting code follows the counter parity: an odd sum picks buffer[0] and an even one
        // buffer[1]. For example, stateValue 0 gives 49, which is odd, so buffer[0].
        if (step % 2 != 0) {
            this.defaultValue = this.buffer[0];
        } else {
            this.defaultValue = this.buffer[1];
        }

        step = stateSeed + 61;
        stateValue = step % 128;
        // Labels come from mobile_payment_discount_types and codes from
        // mobile_payment_discount_type_codes. The two resource arrays must stay in the same order
        // for position i to match code i.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mobile_payment_discount_types, android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = BT_discountproduct;
        if (step % 2 != 0) {
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
        }
        spinner.setAdapter(adapter);
        // The listener reads the activity's buffer field and writes defaultValue each time a
        // selection happens, not when it is created.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 are mapped. Any other position leaves defaultValue at its
                // previous value.
                if (position == 0) {
                    defaultValue = buffer[0];
                } else {
                    if (position == 1) {
                        defaultValue = buffer[1];
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        step = stateValue + 67;
        stateSeed = step % 128;
        BT_discountproduct.setOnItemSelectedListener(listener);
        if (step % 2 == 0) {
            int fault = 47 / 0;
        }
        step = stateValue + 122 - 1;
        stateSeed = step % 128;
    }

    /**
     * Loads the discount option codes, formats one grid label per code with the
     * str_point_tele_discount pattern, and installs PointGridAdapter on the grid at a fixed
     * height. It must run before a submit, since a null feeHelper counts as no selection.
     */
    private void prepare() {
        this.discountOptionCodes = getResources().getStringArray(R.array.mobile_payment_discount_option_codes);
        int step = stateValue + 21;
        stateSeed = step % 128;

        if (step % 2 != 0) {
            this.discountLabel = this.discountOptionCodes[0];
        } else {
            this.discountLabel = this.discountOptionCodes[1];
        }

        step = stateValue + 81;
        stateSeed = step % 128;
        // defaultOptionCode always starts as the first code, whichever branch set discountLabel.
        // An empty code array throws ArrayIndexOutOfBoundsException here or just above.
        this.defaultOptionCode = this.discountOptionCodes[0];
        String[] codes = this.discountOptionCodes;
        step = stateSeed + 37;
        stateValue = step % 128;
        // The label array is sized from the codes so that label i and code i stay paired when both
        // arrays go to the adapter.
        String[] gridTeleTexts = new String[codes.length];
        int i = 0;
        step = stateValue + 1;
        stateSeed = step % 128;
        while (i < this.discountOptionCodes.length) {
            step = stateValue + 47;
            stateSeed = step % 128;
            String format = getResources().getString(R.string.str_point_tele_discount);
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            Object[] args = new Object[2];
            String[] optionCodes = this.discountOptionCodes;
            step = stateSeed + 125;
            stateValue = step % 128;
            if (step % 2 != 0) {
                args[0] = optionCodes[i];
                args[0] = this.discountOptionCodes[i];
            } else {
                args[0] = optionCodes[i];
                args[1] = this.discountOptionCodes[i];
            }
            // Each label is the resource pattern filled from args by String.format, which uses the
            // default locale.
            gridTeleTexts[i] = String.format(format, args);
            i = i + 1;
        }

        this.feeHelper = new PointGridAdapter(this, gridTeleTexts, this.discountOptionCodes);
        step = stateSeed + 110 - 1;
        stateValue = step % 128;
        this.teleGridView.setAdapter(this.feeHelper);
        ViewGroup.LayoutParams linearParams = this.teleGridView.getLayoutParams();
        // AppUtils2.dpToPx converts 180 dp to pixels. The new height replaces the one from the
        // layout, and setLayoutParams makes the change take effect.
        linearParams.height = (int) AppUtils2.dpToPx(180.0f);
        GridView teleGridView = this.teleGridView;
        step = stateSeed + 23;
        stateValue = step % 128;
        teleGridView.setLayoutParams(linearParams);
        if (step % 2 != 0) {
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
        }
    }


    /**
     * Validates the form and builds the request. It reads the chosen grid option, the spinner
     * code, the number, the area code and the stored personal ID, then writes extraValue. It ends
     * by showing confirmation dialog 202, or by posting a runnable for missing input or a missing
     * area code.
     */
    private void setupToolbar() {
        // Both fields take the adapter's current value, so defaultOptionCode no longer holds the
        // first code that prepare set.
        cachedLabel = feeHelper.getCurrentValue();
        defaultOptionCode = feeHelper.getCurrentValue();
        String tourCode = defaultValue;
        // The number is trimmed, and then a decoded substring is removed wherever it occurs.
        // String.replace matches it literally, not as a regular expression.
        String discountCode = ED_discountproductnumber.getText().toString().trim();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        String keyboardLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String packageName = getPackageName();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        discountCode = discountCode.replace(decodeText((borderWidth & ~3) - 3, (char) ((borderWidth & ~3) - 4),
                keyboardLabel.codePointAt(7) - 69).intern(), "");
        String idCode = personalId;
        String label = cachedLabel;
        String discountTypeCode = ED_area_code.getText().toString().trim();
        discountTypeCode = discountTypeCode.replace(decodeText(packageName.length() - 18,
                (char) ((borderWidth & ~3) - 4), keyboardLabel.codePointAt(1) - 69).intern(), "");
        // Locale.ENGLISH keeps uppercasing independent of the device locale. Under a Turkish
        // locale, for example, 'i' would become a dotted capital I.
        if (idCode != null) {
            if (!idCode.equals("")) {
                idCode = idCode.toUpperCase(Locale.ENGLISH);
            }
        }
        if (discountCode != null) {
            if (!discountCode.equals("")) {
                discountCode = discountCode.toUpperCase(Locale.ENGLISH);
            }
        }
        // Decoded separators are interleaved with tourCode, discountCode, idCode, label, an empty
        // slot and discountTypeCode. StringBuilder.append writes "null" for a null value. The
        // string is built before any validation, so even a rejected form leaves extraValue set.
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
        // confirmState stays 1 unless the area-code rule below clears it. A missing required value
        // skips to MissingInputRunnable at the end instead.
        int confirmState = 1;
        // Required values are: tourCode not null, discountCode not empty, idCode not empty and
        // label not null. idCode comes from personalId, which this class sets only in the focus
        // handler.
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
                        // The log line is a decoded prefix followed by the full request string. It
                        // is written before the area-code result is acted on.
                        CrashLogger.log(decodeText(targetSdk - 16, (char) (packageName.length() + 0x1aab),
                                (borderWidth & ~3) + 0x70).intern() + extraValue);
                        if (confirmState == 1) {
                            Bundle bundle = new Bundle();
                            String noAreaCode = decodeText((borderWidth & ~3) + 2,
                                    (char) (3459 + keyboardLabel.codePointAt(6)), 91 + packageName.length()).intern();
                            // When tourCode equals this decoded code, the area code is dropped and
                            // the first bundle value is the number alone. Otherwise it is the area
                            // code plus the number, so "02" and "12345678" give "0212345678".
                            if (noAreaCode.equals(tourCode)) {
                                discountTypeCode = "";
                            }
                            bundle.putString(decodeText(keyboardLabel.length() + 1,
                                    (char) (packageName.codePointAt(4) + 62223), (borderWidth & ~3) + 0x7a).intern(),
                                    discountTypeCode + discountCode);
                            bundle.putString(decodeText(targetSdk - 19, (char) ((borderWidth & ~3) - 4),
                                    targetSdk + 0x70).intern(), label);
                            bundle.putString(decodeText((borderWidth & ~3) + 17, (char) (packageName.length() - 19),
                                    targetSdk + 0x77).intern(), defaultOptionCode);
                            // Dialog id 202 is the limit that onEvent handles. An ItemRecord2
                            // event with limit 202 and step 1 is what later starts the service
                            // with extraValue.
                            dialogHelper.showFormattedMessage(202,
                                    getResources().getString(R.string.str_point_activity_telefee_check),
                                    getResources().getString(R.string.str_point_activity_discount_hint_msg),
                                    false, bundle);
                            return;
                        }
                        // Reached only when confirmState is 0, that is, a tourCode other than the
                        // decoded special code combined with an empty area code.
                        runOnUiThread(new MissingAreaCodeRunnable(this));
                        return;
                    }
                }
            }
        }
        // Every path with a missing required value ends here.
        runOnUiThread(new MissingInputRunnable(this));
    }

	private String selectedOption;

	/**
	 * Replaces any open dialog with dialog 222. The same resource string is passed as both title
	 * and content, and the check-input message is passed last.
	 */
	private void showInputError() {
		int step = stateValue + 53;
		stateSeed = step % 128;

		DialogManager dialogManager1 = dialogHelper;
		dialogManager1.dismissDialog();

		DialogManager dialogManager2 = dialogHelper;

		stateSeed = (stateValue + 69) % 128;
		String title = getString(R.string.str_dialog_cheerpoint_title_no_internet);
		String content = getString(R.string.str_dialog_cheerpoint_title_no_internet);

		step = stateValue + 69;
		stateSeed = step % 128;
		// Branches on the parity of the sum. For example, stateValue 0 gives 69, which is odd, so
		// the else path runs.
		if (step % 2 == 0) {
			dialogManager2.showCustomDialog(222, 0, title, content, getString(R.string.str_point_activity_check_inputdata));
			// Throws a NullPointerException on this path
			((DiscountTeleFeeSettingActivity) null).superHashCode();
		}
		else {
			String error = getString(R.string.str_point_activity_check_inputdata);
			dialogManager2.showCustomDialog(222, 0, title, content, error);
		}

		stateValue = (stateSeed + 53) % 128;
	}

	/**
	 * Shows the same dialog 222 as showInputError, but here the second argument is 1 or 0
	 * depending on counter parity. The body is wrapped so any Throwable is rethrown as is through
	 * sneakyThrow.
	 */
	private void showCheckInputDialog() {
		try {
			int step = stateValue + 29;
			stateSeed = step % 128;

			DialogManager dialogManager1 = dialogHelper;
			dialogManager1.dismissDialog();

			DialogManager dialogManager2 = dialogHelper;

			step = stateSeed + 15;
			stateValue = step % 128;

			// Set to 1 when the sum is odd. For example, stateSeed 29 plus 15 gives 44, so the flag
			// is 0.
			int cancelable;
			if (step % 2 != 0) {
				cancelable = 1;
			}
			else {
				cancelable = 0;
			}

			String title = getString(R.string.str_dialog_cheerpoint_title_no_internet);
			String content = getString(R.string.str_dialog_cheerpoint_title_no_internet);

			dialogManager2.showCustomDialog(222, cancelable, title, content, getString(R.string.str_point_activity_check_inputdata));

			step = stateValue + 109;
			stateSeed = step % 128;
			if (step % 2 == 0) {
				// Throws an ArithmeticException on this path
				int quotient = 95 / 0;
			}
		} catch (Throwable thrown) {
			// Every Throwable, checked or not, goes through sneakyThrow so it can leave a method that
			// declares none.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Event-bus handler. Only an event with limit 202 and step 1 acts: it builds a service intent
	 * carrying the session index and extraValue, starts the service, then closes this screen. Any
	 * other event only steps the counters.
	 */
	@Subscribe
	public void onEvent(ItemRecord2 event) {
		try {
			int step = stateSeed + 37;
			stateValue = step % 128;

			switch (event.getLimit()) {
				case 202:
					if (event.getStep() == 1) {
						// Class.forName resolves the service class at run time. It can throw
						// ClassNotFoundException, a checked exception, which the catch below
						// passes through sneakyThrow.
						Intent intent = new Intent(getApplicationContext(), Class.forName("o.azr"));
						int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);

						step = stateSeed + 71;
						stateValue = step % 128;

						// Arguments for decoding the key of the index extra
						int indexKeyLength = (borderWidth & ~3) + 13;
						char indexKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0xc6f5);
						int indexKeySeed = getResources().getInteger(R.integer.viewfinder_border_width);

						step = stateSeed + 67;
						stateValue = step % 128;

						String indexKey;
						if (step % 2 != 0) {
							indexKey = decodeText(indexKeyLength, indexKeyChar, (indexKeySeed | 0x53) * 26009).intern();
						}
						else {
							indexKey = decodeText(indexKeyLength, indexKeyChar, (indexKeySeed & ~3) + 163 - 1).intern();
						}
						// The result of WebClientManager.getInstance() is not kept. The extra
						// value comes from the static SessionManager.getIndexA().
						WebClientManager.getInstance();
						intent.putExtra(indexKey, SessionManager.getIndexA());
						Resources resources = getResources();

						// Arguments for decoding the key of the value extra
						int prefixLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
						int valueKeyLength = prefixLength - 5;
						String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);

						step = stateValue + 7;
						stateSeed = step % 128;

						char valueKeyChar;
						int valueKeyBase;
						String spacebarPrefix;
						if (step % 2 == 0) {
							// Java uses only the low five bits of an int shift count, so 18068 <<
							// cp actually shifts by cp & 31.
							valueKeyChar = (char) (18068 << spacebarText.substring(0, 11).codePointAt(0));
							valueKeyBase = 116;
							spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 90);
						}
						else {
							valueKeyChar = (char) (spacebarText.substring(0, 11).codePointAt(0) + 0x4694);
							valueKeyBase = 88;
							spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
						}

						step = stateSeed + 93;
						stateValue = step % 128;

						int packageCodePoint;
						int actionOffset;
						if (step % 2 != 0) {
							// Both branches store extraValue under a decoded key. They differ only
							// in whether the start index is valueKeyBase modulo or plus the code
							// point, and in the offset added later for the action length.
							intent.putExtra(
									decodeText(valueKeyLength, valueKeyChar, valueKeyBase % spacebarPrefix.codePointAt(10)).intern(),
									extraValue);
							packageCodePoint = getPackageName().codePointAt(11);
							actionOffset = 95;
						}
						else {
							intent.putExtra(
									decodeText(valueKeyLength, valueKeyChar, valueKeyBase + spacebarPrefix.codePointAt(10)).intern(),
									extraValue);
							packageCodePoint = getPackageName().codePointAt(11);
							actionOffset = -74;
						}

						step = stateSeed + 65;
						stateValue = step % 128;

						// Arguments for decoding the intent action
						int actionLength = packageCodePoint + actionOffset;
						int packageLength = getPackageName().length();
						char actionChar = (char) (packageLength + 0x1e5b);
						int actionSeed = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 186 - 1;

						step = stateValue + 83;
						stateSeed = step % 128;

						// The action string is derived from the package name and the border-width
						// integer, so changing either of them changes the action.
						intent.setAction(decodeText(actionLength, actionChar, actionSeed).intern());

						// From API 26 a service started while the app may be in the background has
						// to go through startForegroundService, and that service must then call
						// startForeground soon after. Older versions use startService.
						if (Build.VERSION.SDK_INT >= 26) {
							getApplicationContext().startForegroundService(intent);
						}
						else {
							getApplicationContext().startService(intent);
							step = stateSeed + 41;
							stateValue = step % 128;
						}
						// The screen closes only after the service start call has returned on this
						// path.
						closeScreen();
					}
					break;
				default: break;
			}

			step = stateValue + 15;
			stateSeed = step % 128;
			if (step % 2 == 0) {
				// Throws an ArithmeticException on this path
				int quotient = 98 / 0;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Teardown runs in this order: release resources, dismiss any dialog so none stays attached to
	 * the destroyed window, unregister listeners, then the superclass.
	 */
	@Override
	public void onDestroy() {
		stateSeed = stateValue;
		stateValue = (stateSeed + 81) % 128;

		releaseResources();
		dialogHelper.dismissDialog();
		unregisterListeners();

		stateValue = (stateSeed + 89) % 128;

		super.onDestroy();

		stateValue = (stateSeed + 63) % 128;
	}
/**
 * Dialogs shown here go through dialogHelper and only while isLoading() is false; this class never
 * assigns dialogHelper, so it must be set before any of these run.
 */

	String environment;
	private String label;
	private String config;
	String[] mode;

	/**
	 * Does nothing while isLoading() is true. Otherwise it shows dialog 221 with flag 1, using one
	 * resource string for both title and content.
	 */
	private void showTelefeeSuccess() {

		if (!isLoading()) {

			dialogHelper.dismissDialog();
			dialogHelper.showCustomDialog(221, 1,
					getString(R.string.str_dialog_cheerpoint_title_no_internet)
					, getString(R.string.str_dialog_cheerpoint_title_no_internet)
					, getString(R.string.str_point_activity_discount_telefee_success_msg));

			return;
		}

		return;
	}

	/**
	 * Reads data[0], so callers must pass at least one element. That value is appended to a
	 * decoded prefix to form the last showFailure argument.
	 */
	private void showDetailedError(String data[]) {

		if (!isLoading()) {

			dialogHelper.dismissDialog();
			dialogHelper.showFailure(decodeText(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 83
					, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11)
					, 422 + getPackageName().codePointAt(15)).intern()
					, getString(R.string.str_dialog_cheerpoint_title_no_internet)
					, getString(R.string.str_point_general_errormsg_discount_telefee_error)
					, true, decodeText(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) - 86
							, (char) (getApplicationInfo().targetSdkVersion + 49701)
							, getPackageName().length() + 548).intern() + data[0]);

			return;
		}

		return;
	}

	/**
	 * Uses the same guard and dismiss as showDetailedError, with the connect-failed title and
	 * content and an empty string as the last argument.
	 */
	private void showConnectFailedDialog() {

		if (!isLoading()) {

			dialogHelper.dismissDialog();
			dialogHelper.showFailure(decodeText(6 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
							, (char) (0xb130 + getApplicationInfo().targetSdkVersion)
							, (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 553).intern()
					, getString(R.string.str_dialog_connect_failed_title)
					, getString(R.string.str_dialog_connect_failed_content)
					, true, "");

			return;
		}
		return;

	}

	/**
	 * The detail text is a decoded prefix followed by the code in decimal, so code 500 appends
	 * "500".
	 */
	private void showErrorCode(int code) {

		if (!isLoading()) {

			dialogHelper.dismissDialog();

			int colonPos = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6)
					- 83;

			char passKey = (char) (getApplicationInfo().targetSdkVersion - 26);
			int passKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();

			String passKeyVal = decodeText(colonPos
					, passKey
					, 515 + passKeyLength).intern();


			String titleVal = getString(R.string.str_dialog_cheerpoint_title_no_internet);
			String contentVal = getString(R.string.str_point_general_errormsg_discount_telefee_error);

			StringBuilder sb = new StringBuilder();

			String contentCEKeyword = decodeText(getApplicationInfo().targetSdkVersion - 16
					, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4)
					, 536 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()).intern();
			dialogHelper.showFailure(passKeyVal, titleVal, contentVal, true, sb.append(contentCEKeyword).append(code).toString());
		}

		return;

	}

    String[] options;
    private String[] optionValues;
    private String selectedValue;

    /**
     * Returns early while isLoading() is true. Otherwise it replaces the current dialog with
     * showDialog, passing a decoded title, the no-internet title, the 555_4F message, true and a
     * decoded detail.
     */
    private void showConnectFailure() {
        int step = stateSeed + 0x43;
        stateValue = step % 128;
        if (step % 2 != 0) {
            boolean loading = isLoading();
            // throws NullPointerException on this path
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
            if (loading) {
                return;
            }
        } else if (isLoading()) {
            return;
        }
        step = stateValue + 33;
        stateSeed = step % 128;
        dialogHelper.dismissDialog();
        DialogManager dialog = dialogHelper;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        if (step % 2 == 0) {
            // throws NullPointerException on this path
            int length = ((Object[]) null).length;
        }
        int textOffset = spacebar.substring(0, 11).codePointAt(1) - 83;
        Resources resources = getResources();
        step = stateSeed + 0x6d;
        stateValue = step % 128;
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        String title = decodeText(textOffset, (char) (borderWidth - 4),
                507 + getPackageName().length()).intern();
        String noInternetTitle = getResources().getString(R.string.str_dialog_cheerpoint_title_no_internet);
        String failedMessage = getResources().getString(R.string.str_point_general_errormsg_failed_connect_555_4F);
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int offset = prefix.length() - 2;
        int packageCode = getPackageName().codePointAt(9);
        step = stateValue + 0x5b;
        stateSeed = step % 128;
        char key;
        int length;
        if (step % 2 != 0) {
            key = (char) (packageCode + 0x2040);
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        } else {
            // packageCode >> 64 shifts by 64 & 31 = 0, so the key is the code point unchanged.
            key = (char) (packageCode >> 64);
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 8).length();
        }
        step = stateValue + 101;
        stateSeed = step % 128;
        if (step % 2 == 0) {
            dialog.showDialog(title, noInternetTitle, failedMessage,
                    true, decodeText(offset, key, length - 0x60a2).intern());
        } else {
            dialog.showDialog(title, noInternetTitle, failedMessage,
                    true, decodeText(offset, key, length + 0x20f).intern());
        }
    }

    /**
     * Works like showConnectFailure with the 555_1F message. The cancel flag and the SDK offset
     * for the detail text follow the counter parity.
     */
    private void showDefaultFailure() {
        if (!isLoading()) {
            int step = stateSeed + 0x6d;
            stateValue = step % 128;
            dialogHelper.dismissDialog();
            DialogManager dialog = dialogHelper;
            Resources resources = getResources();
            if (step % 2 != 0) {
                // throws NullPointerException on this path
                int length = ((Object[]) null).length;
            }
            step = stateSeed + 0x1d;
            stateValue = step % 128;
            int offset;
            if (step % 2 == 0) {
                // This branch gives 11 + 9 = 20, while the other gives 6 % 17 = 6, so the title
                // length depends on the parity.
                offset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 9;
            } else {
                offset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 6).length() % 17;
            }
            Resources borderResources = getResources();
            int borderWidth = borderResources.getInteger(R.integer.viewfinder_border_width) & ~3;
            char key = (char) (borderWidth - 4);
            ApplicationInfo applicationInfo = getApplicationInfo();
            step = stateValue + 0x59;
            stateSeed = step % 128;
            String title = decodeText(offset, key, applicationInfo.targetSdkVersion + 0x1d7).intern();
            String noInternetTitle = getResources().getString(R.string.str_dialog_cheerpoint_title_no_internet);
            step = stateSeed + 63;
            stateValue = step % 128;
            String failedMessage = getResources().getString(R.string.str_point_general_errormsg_failed_connect_555_1F);
            boolean cancelable;
            int sdkShift;
            if (step % 2 == 0) {
                cancelable = true;
                sdkShift = -17;
            } else {
                cancelable = false;
                sdkShift = 34;
            }
            int messageOffset = getApplicationInfo().targetSdkVersion + sdkShift;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            String message = decodeText(messageOffset, (char) (targetSdkVersion + 0x11a4), length + 0x1fa);
            step = stateValue + 0x3f;
            stateSeed = step % 128;
            dialog.showDialog(title, noInternetTitle, failedMessage, cancelable, message.intern());
        }
        int step = stateValue + 0x61;
        stateSeed = step % 128;
    }

    /**
     * Logs a decoded line through CrashLogger, then posts DiscountTeleFeeMessageRunnable with the
     * given message to the UI thread. It has no isLoading() guard.
     */
    private void showFailure(final String message) {
        int step = stateValue + 0x3d;
        stateSeed = step % 128;
        int shift;
        Resources resources;
        if (step % 2 != 0) {
            shift = -78;
            resources = getResources();
        } else {
            shift = 82;
            resources = getResources();
        }
        step = stateValue + 0x23;
        stateSeed = step % 128;
        String prefix;
        if (step % 2 == 0) {
            prefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 29);
        } else {
            prefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        final int offset = shift + prefix.codePointAt(8);
        final String packageName = getPackageName();
        step = stateValue + 0x29;
        stateSeed = step % 128;
        final char rotCode = (char) (packageName.codePointAt(7) + 52042);
        step = stateSeed + 21;
        stateValue = step % 128;
        String decoded;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (step % 2 == 0) {
            decoded = decodeText(offset, rotCode, targetSdkVersion + 0x169).intern();
        } else {
            decoded = decodeText(offset, rotCode, -targetSdkVersion + 0x169).intern();
        }

        CrashLogger.log(decoded);

        DiscountTeleFeeMessageRunnable task = new DiscountTeleFeeMessageRunnable(this, message);
        step = stateSeed + 0x33;
        stateValue = step % 128;
        runOnUiThread(task);
        step = stateValue + 0x25;
        stateSeed = step % 128;
    }

    /**
     * Skipped while isLoading() is true, so a title passed in during loading is dropped, not
     * queued.
     */
    private void setProductTitle(String title) {
        int step = stateValue + 0x19;
        stateSeed = step % 128;
        if (!isLoading()) {
            step = stateSeed + 61;
            stateValue = step % 128;
            TX_ProductDesTitle.setText(title);
            step = stateValue + 0x47;
            stateSeed = step % 128;
        }
    }

    /**
     * Starts the same service class as onEvent, with one decoded extra holding
     * WebClientManager.getIndexA() and a decoded action, but without the request string. Errors
     * from the start call are caught and logged, not propagated.
     */
    private void startFeeService() {
        int c = 2 % 2;
        Class<?> serviceClass;
        try {
            serviceClass = Class.forName("o.azr");
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        Intent intent = new Intent(this, serviceClass);
        int extraKeyLength = getPackageName().length() - 1 - 1;
        Resources resources = getResources();
        int state = stateValue + 0x71;
        stateSeed = state % 128;
        char extraKeyMask;
        int extraKeyStart;
        // The parity of stateValue+0x71 picks which resource slice and table start are used, so
        // changing either static counter changes the decoded key.
        if (state % 2 == 0) {
            // 50842 >> cp shifts by cp & 31, because Java masks int shift counts to five bits.
            extraKeyMask = (char) (50842 >> resources.getString(R.string.secure_keyboard_spacebar).substring(1, 106)
                    .codePointAt(7));
            extraKeyStart = 18828;
        } else {
            extraKeyMask = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(7) + 0xc69a);
            extraKeyStart = 162;
        }
        String extraKey = decodeText(extraKeyLength, extraKeyMask,
                extraKeyStart + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern();
        // The result of SessionManager.getInstance() is discarded. The extra comes from the static
        // WebClientManager.getIndexA().
        SessionManager.getInstance();
        intent.putExtra(extraKey, WebClientManager.getIndexA());
        int i = getApplicationInfo().targetSdkVersion;
        stateSeed = (stateValue + 0x61) % 128;
        char actionKey = (char) (getPackageName().length() + 0xeca7);
        int actionStart = getApplicationInfo().targetSdkVersion;
        stateSeed = (stateValue + 95) % 128;
        String action = decodeText(i, actionKey, actionStart + 378).intern();
        intent.setAction(action);
        try {
            // Before API 26 startService is enough. From API 26 startForegroundService is used, as
            // the platform requires for services started from the background.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(intent);
                stateSeed = (stateValue + 35) % 128;
            } else {
                int branch = stateSeed + 9;
                stateValue = branch % 128;
                startForegroundService(intent);
                if (branch % 2 != 0) {
                    // Deliberate failure on this branch
                    ((DiscountTeleFeeSettingActivity) null).hashCode();
                }
            }
        } catch (Exception e) {
            // An exception from starting the service is printed, then logged as a decoded prefix
            // plus its message, and the activity keeps running.
            e.printStackTrace();
            CrashLogger.logError(decodeText(getApplicationInfo().targetSdkVersion + 0x29,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                            .codePointAt(2) - 0x5f),
                    getApplicationInfo().targetSdkVersion + 404).intern() +
                    e.getMessage());
        }
    }

    // Decodes a string from encodedChars, XOR-ing each char with an index-dependent key.
    private static String decodeText(int len, char key, int start) {
        int c = 2 % 2;
        // The builder is sized to len. A len of zero or less skips the loop and returns an empty
        // string.
        StringBuilder result = new StringBuilder(len);
        // stateValue and stateSeed are only ever set to a sum taken % 128 from values that start at
        // 0, so both stay in 0..127.
        stateValue = (stateSeed + 13) % 128;
        // For i = 0 the product decodeKey * 0 is 0, so the first char is just encodedChars[start]
        // ^ key. From i = 1 on, the long product wraps on overflow and only its low 16 bits
        // survive the char cast.
        for (int i = 0; i < len; i++) {
            stateSeed = (stateValue + 75) % 128;
            // Each output char is the table char XOR the low 16 bits of decodeKey*i XOR key, so
            // start+len must stay within encodedChars or this throws ArrayIndexOutOfBoundsException.
            result.append((char)(encodedChars[start + i] ^ (decodeKey * i) ^ key));
            stateSeed = (stateValue + 95) % 128;
        }
        return result.toString();
    }

    /**
     * Static entry point that forwards to the private showInvalidPersonalId. Each static method
     * below wraps exactly one instance method in the same way, stepping the counters around the
     * call.
     */
    public static void refreshSettings(DiscountTeleFeeSettingActivity act) {
        int state = stateValue + 125;
        stateSeed = state % 128;
        act.showInvalidPersonalId();
        if (state % 2 == 0) {
            // Deliberate failure on this branch
            int length = ((Object[]) null).length;
        }
    }

    public static void reloadSettings(DiscountTeleFeeSettingActivity act) {
        int state = stateValue + 83;
        stateSeed = state % 128;
        // Forwards to showConnectFailedDialog, which does nothing while isLoading() is true.
        act.showConnectFailedDialog();
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void updateSettings(DiscountTeleFeeSettingActivity act) {
        int state = stateValue + 3;
        stateSeed = state % 128;
        act.refreshOptions();
        if (state % 2 == 0) {
            // Integer division by zero throws ArithmeticException here, after refreshOptions has
            // already run and before stateValue is updated.
            int failure = 39 / 0;
        }
        stateValue = (stateSeed + 13) % 128;
    }

    public static void handleViewClick(DiscountTeleFeeSettingActivity act, View v) {
        stateValue = (stateSeed + 11) % 128;
        // The view is handed to onSubmitClicked, which does not read it and uses the activity's
        // own fields.
        act.onSubmitClicked(v);
        stateSeed = (stateValue + 59) % 128;
    }

    public static void handleViewToggle(
            DiscountTeleFeeSettingActivity act,
            View v,
            boolean focused) {
        int state = stateValue + 75;
        stateSeed = state % 128;
        // v must be an EditText, since onPersonalIdFocusChange casts it and reads and writes its
        // text.
        act.onPersonalIdFocusChange(v, focused);
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        stateSeed = (stateValue + 83) % 128;
    }

    public static void resetSettings(DiscountTeleFeeSettingActivity act) {
        int state = stateValue + 31;
        stateSeed = state % 128;
        // Forwards to the success dialog, which is skipped while isLoading() is true.
        act.showTelefeeSuccess();
        if (state % 2 == 0) {
            int failure = 43 / 0;
        }
    }

    public static void applyOptions(DiscountTeleFeeSettingActivity act, String[] codes) {
        stateSeed = (stateValue + 75) % 128;
        // codes goes to showDetailedError, which reads only codes[0].
        act.showDetailedError(codes);
        int state = stateValue + 3;
        stateSeed = state % 128;
        if (state % 2 == 0) {
            int failure = 38 / 0;
        }
    }

    public static void saveSettings(DiscountTeleFeeSettingActivity act) {
        stateSeed = (stateValue + 53) % 128;
        // Any Throwable raised while showing the dialog reaches the caller unchanged through
        // sneakyThrow.
        act.showCheckInputDialog();
        stateValue = (stateSeed + 101) % 128;
    }

    public static void handleTextInput(DiscountTeleFeeSettingActivity act, String value) {
        stateValue = (stateSeed + 37) % 128;
        act.showInfo(value);
        stateSeed = (stateValue + 13) % 128;
    }

    public static void finishEditing(DiscountTeleFeeSettingActivity act) {
        stateSeed = (stateValue + 31) % 128;
        act.showInputError();
        int state = stateSeed + 41;
        stateValue = state % 128;
        if (state % 2 != 0) {
            int failure = 91 / 0;
        }
    }

    public static void selectOption(DiscountTeleFeeSettingActivity act, int optionIndex) {
        stateValue = (stateSeed + 39) % 128;
        // optionIndex is passed on as the numeric code appended to the failure detail text.
        act.showErrorCode(optionIndex);
        stateSeed = (stateValue + 113) % 128;
    }

    public static void handleButtonClick(DiscountTeleFeeSettingActivity act, View v) {
        stateValue = (stateSeed + 47) % 128;
        act.onNavigationClick(v);
        stateSeed = (stateValue + 3) % 128;
    }

    public static void confirmSettings(DiscountTeleFeeSettingActivity act) {
        stateValue = (stateSeed + 67) % 128;
        // Forwards to showReadme, which dismisses any dialog before its toast.
        act.showReadme();
        int state = stateSeed + 55;
        stateValue = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void cancelSettings(DiscountTeleFeeSettingActivity act) {
        int state = stateSeed + 119;
        stateValue = state % 128;
        act.showOptionsHint();
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = stateValue + 91;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void clearSelection(DiscountTeleFeeSettingActivity act) {
        stateValue = (stateSeed + 105) % 128;
        // Forwards to showSelectOptionHint, which dismisses any dialog and toasts the
        // choose-an-option prompt.
        act.showSelectOptionHint();
        int state = stateValue + 77;
        stateSeed = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original Throwable is thrown as it is. The RuntimeException return type lets callers
        // write "throw sneakyThrow(e)", so the compiler sees that path end.
        throw (T) thrown;
    }
}
