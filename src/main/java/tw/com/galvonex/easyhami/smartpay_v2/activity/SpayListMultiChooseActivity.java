/*
 * Shows a multi-select list of items parsed from a JSON array passed in the launching intent, and
 * starts a follow-on activity with the chosen items. onCreate reads the intent extras, builds the
 * SpayListHelper adapter in multi-select mode, fills the labels and the fee line from the first
 * item, and wires the radio button and toolbar listeners. The public updateSelection refreshes the
 * sum text, the pay button's enabled state and the total checkbox from a selection list. Clicks on
 * pay, the total checkbox and the back arrow go through onViewClicked. Every extra key, label and
 * class name is produced at runtime by decodeString from a static character table, using lengths,
 * masks and offsets computed from resources, the package name and targetSdkVersion.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.ColorResolver;
import app.core.ConfigReader;
import app.core.ConfigState;
import app.core.DialogManager;
import app.core.DrawableDividerDecoration;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.core.SpayListHelper;
import app.core.SpayListMultiChooseClickListener;
import app.core.SpayListMultiChooseSecondClickListener;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class SpayListMultiChooseActivity extends BaseActivity2 {

    // Counters that select between alternate branches throughout this class.
    private static int phaseA = 0;
    /**
     * Each update sets one counter to the other plus a constant, modulo 128, so both stay in
     * 0..127. Several branches below test the parity of that intermediate sum.
     */
    private static int phaseB = 1;

    /**
     * Mixed into every decoded character as index times this value, so the same table entry
     * decodes differently at different positions.
     */
    private static long hashMultiplier = -7274103505661251292L;
    /**
     * Source of every decoded string. decodeString reads length consecutive entries starting at
     * offset, so offset plus length must stay within this array for any call to succeed.
     */
    private static char[] charTable = {};

    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.payButton)
    Button button;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.sumTextView)
    TextView sumTextView;
    @BindView(R.id.feeTextView)
    TextView feeTextView;

    @BindView(R.id.checkBoxTotal)
    CheckBox checkBoxTotal;
    @BindView(R.id.radio)
    RadioButton radioButton;
    /**
     * Created in onCreate, then released and set to null in onDestroy, so any method reaching it
     * after onDestroy meets a null reference.
     */
    private SpayListHelper adapter;

    ToolbarUtils iconProvider = new ToolbarUtils();
    DialogManager presenter = new DialogManager();
    private String orderNumber;
    /**
     * Set only by updateSelection; its size is compared with selectedCount to decide the total
     * checkbox state.
     */
    List<Integer> selectedItems;
    /**
     * Flipped by onRadioClicked; updateSelection enables the pay button for a non-empty selection
     * only while this is true.
     */
    private boolean allChecked;
    private String payerId;
    /**
     * Read from the first item in onCreate and forwarded in the pay intent; it stays null when the
     * item array is empty.
     */
    private String amountText;
    /**
     * Holds the total number of parsed items, not the number selected; updateSelection checks the
     * total box only when the selection size equals it.
     */
    int selectedCount;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        int step;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_list_multichoose);
        ButterKnife.bind(this);
        // The pay button stays disabled until onRadioClicked or updateSelection enables it.
        button.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        // substring(0, 11) needs the resource string to be at least 11 characters long, otherwise
        // it throws StringIndexOutOfBoundsException; the same holds for every later substring of
        // this resource.
        int orderKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) - 93;
        char orderKeyMask = (char) (getApplicationInfo().targetSdkVersion + 62876);
        step = phaseB + 85;
        phaseA = step % 128;
        int orderKeyOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95;
        // The decoded text serves as the extra key; intern returns the canonical String instance
        // with the same contents.
        orderNumber = intent.getStringExtra(decodeString(orderKeyLength, orderKeyMask, orderKeyOffset).intern());

        intent = getIntent();
        payerId = intent.getStringExtra(decodeString(getPackageName().codePointAt(4) - 107,
                (char) (getPackageName().codePointAt(8) - 104),
                getPackageName().codePointAt(13) - 113).intern());

        intent = getIntent();
        int itemsKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char itemsKeyMask = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x3826);
        String itemsJson = intent.getStringExtra(decodeString(itemsKeyLength, itemsKeyMask,
                getPackageName().codePointAt(5) - 103).intern());
        // A missing extra or a value that is not a JSON array makes this parse fail, which aborts
        // onCreate before any view is populated.
        JsonArray items = new JsonParser().parse(itemsJson).getAsJsonArray();
        Intent sourceIntent = getIntent();
        step = phaseB + 105;
        phaseA = step % 128;
        int typeKeyBase = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        sourceIntent.getIntExtra(decodeString(typeKeyBase + 5, (char) (typeKeyBase - 4),
                getPackageName().codePointAt(5) - 92).intern(), 99);

        title2.setText(getIntent().getStringExtra(decodeString(getApplicationInfo().targetSdkVersion - 20,
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 69)
                .intern()));
        // Captured before the adapter exists, so it reflects the full list regardless of later
        // selections.
        selectedCount = items.size();

        String countPrefix = decodeString(
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10) - 91,
                (char) (getPackageName().length() + 0xf37a),
                getApplicationInfo().targetSdkVersion + 6).intern();
        int countBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The checkbox label is a decoded prefix, the item count and a decoded suffix; with 3
        // items the middle part reads "3".
        checkBoxTotal.setText(countPrefix + selectedCount + decodeString(countBorder - 2, (char) (countBorder - 4),
                getApplicationInfo().targetSdkVersion + 10).intern());

        int adapterBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The adapter receives the whole parsed array; selection state is kept inside it and read
        // back through getSelectedCount, getSelectedValues and getSelectedItems.
        adapter = new SpayListHelper(this, items, SpayListHelper.MULTI_SELECT,
                decodeString(getPackageName().length() - 12, (char) (adapterBorder + 0xb30a),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 57)
                        .intern());
        mRecyclerView.setAdapter(adapter);
        final DrawableDividerDecoration divider = new DrawableDividerDecoration(ColorResolver.getDrawable(this, R.drawable.bg_divider_spay));
        mRecyclerView.addItemDecoration(divider);

        int sumLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
        char sumMask = (char) (getPackageName().codePointAt(12) - 97);
        int sumOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = phaseA + 73;
        phaseB = step % 128;
        sumOffset += 34;
        // Initial sum text, replaced by updateSelection once a selection is reported.
        sumTextView.setText(decodeString(sumLength, sumMask, sumOffset).intern());

        // With an empty array this block is skipped, so amountText stays null and the fee view
        // keeps whatever text the layout gives it.
        if (items.size() > 0) {
            final JsonObject firstItem = items.get(0).getAsJsonObject();
            int feeKeyLength = getApplicationInfo().targetSdkVersion - 20;
            char feeKeyMask = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            step = phaseB + 97;
            phaseA = step % 128;
            // The branch depends on the parity of phaseB plus 97; for example phaseB of 1 gives
            // 98, which is even, so the else branch reads the key with offset codePointAt(3) minus
            // 42.
            if (step % 2 != 0) {
                amountText = ConfigReader.getString(firstItem,
                        decodeString(feeKeyLength, feeKeyMask, spacebar.substring(1, 26).codePointAt(3) >> 71).intern());
            } else {
                amountText = ConfigReader.getString(firstItem,
                        decodeString(feeKeyLength, feeKeyMask, spacebar.substring(0, 11).codePointAt(3) - 42).intern());
            }

            int labelLength = getApplicationInfo().targetSdkVersion - 22;
            int labelMask = getApplicationInfo().targetSdkVersion - 26;
            step = phaseA + 13;
            phaseB = step % 128;
            String feeLabel;
            // The label offset is again chosen by parity, here of phaseA plus 13.
            if (step % 2 == 0) {
                feeLabel = decodeString(labelLength, (char) labelMask,
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 37).length() << 107)
                        .intern();
            } else {
                feeLabel = decodeString(labelLength, (char) labelMask,
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 48)
                        .intern();
            }

            int unitLength = getApplicationInfo().targetSdkVersion - 24;
            step = phaseA + 51;
            phaseB = step % 128;
            char unitMask = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) + 23528);
            String unitKey = decodeString(unitLength, unitMask, getApplicationInfo().targetSdkVersion + 37);
            step = phaseA + 49;
            phaseB = step % 128;
            // The fee line is the decoded label followed by ConfigState.formatAmount applied to
            // amountText with the decoded unit key.
            feeTextView.setText(new StringBuilder().append(feeLabel)
                    .append(ConfigState.formatAmount(amountText, unitKey.intern())).toString());
            step = phaseB + 9;
            phaseA = step % 128;
        }

        step = phaseA + 97;
        phaseB = step % 128;
        // The listener is given this activity; the static onRadioClicked bridge below lets code
        // outside the class reach the private handler.
        radioButton.setOnClickListener(new SpayListMultiChooseClickListener(this));
        setupToolbar();
        step = phaseA + 67;
        phaseB = step % 128;
    }

    /**
     * Turning off always sets allChecked to false; turning on sets it to whether phaseA plus 113
     * is odd, which holds exactly when phaseA is even. The radio button then mirrors the result.
     */
    private void onRadioClicked(final View view) {
        int step;
        boolean checked;
        if (!allChecked) {
            step = phaseA + 113;
            phaseB = step % 128;
            checked = step % 2 != 0;
            step = phaseA + 29;
            phaseB = step % 128;
        } else {
            checked = false;
            step = phaseB + 93;
            phaseA = step % 128;
        }
        allChecked = checked;
        radioButton.setChecked(allChecked);
        step = phaseA + 29;
        phaseB = step % 128;

        // The pay button ends up enabled only when allChecked is true and the adapter reports at
        // least one selected item; every other path falls through to the disable below.
        boolean enabled = false;
        if (allChecked) {
            step = phaseB + 39;
            phaseA = step % 128;
            if (adapter.getSelectedCount() > 0) {
                enabled = true;
                step = phaseA + 19;
                phaseB = step % 128;
                button.setEnabled(allChecked);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }
        if (!enabled) {
            button.setEnabled(false);
        }

        step = phaseB + 83;
        phaseA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sets the toolbar title from a decoded string, whose offset is picked by the parity of phaseB
     * plus 55, then installs the back icon and a navigation listener bound to this activity.
     */
    private void setupToolbar() {
        int step = phaseA + 55;
        phaseB = step % 128;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = phaseA + 107;
        phaseB = step % 128;
        int titleLength = targetSdkVersion - 19;
        int codePoint = getPackageName().codePointAt(7);
        step = phaseB + 101;
        phaseA = step % 128;
        char titleMask = (char) (codePoint + 0x1d9a);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        step = phaseB + 55;
        phaseA = step % 128;
        if (step % 2 == 0) {
            this.toolbar.setTitle(decodeString(titleLength, titleMask, (borderWidth & ~3) + 61).intern());
        } else {
            this.toolbar.setTitle(decodeString(titleLength, titleMask, (borderWidth ^ 0xfffffffc) >>> 22).intern());
        }
        step = phaseB + 97;
        phaseA = step % 128;
        // The back icon comes from the ToolbarUtils field created with the activity.
        this.toolbar.setNavigationIcon(iconProvider.getBackIcon());
        this.toolbar.setNavigationOnClickListener(new SpayListMultiChooseSecondClickListener(this));
        step = phaseB + 23;
        phaseA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Closes the activity; reached from outside the class through the static onCancelClicked
     * bridge.
     */
    private void onCancelClicked(final View view) {
        int step = phaseB + 85;
        phaseA = step % 128;
        finish();
        if (step % 2 != 0) {
            int result = 81 / 0;
        }
    }

    /**
     * The dialog is dismissed and the adapter released before the references are cleared, and the
     * fields are nulled before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        int step = phaseA + 1;
        phaseB = step % 128;
        presenter.dismiss();
        adapter.release();
        if (step % 2 == 0) {
            int result = 68 / 0;
        }
        adapter = null;
        mRecyclerView = null;
        super.onDestroy();
        step = phaseB + 81;
        phaseA = step % 128;
    }

    /**
     * Called with the current selection list. The sum text uses the adapter's own selected count,
     * not the list size, formatted by ConfigState.formatAmount with a decoded unit key after a
     * decoded label.
     */
    public void updateSelection(final List<Integer> selectedItems) {
        this.selectedItems = selectedItems;
        final StringBuilder sb = new StringBuilder();
        int step = phaseA + 33;
        phaseB = step % 128;
        int labelLength = getPackageName().length() - 15;
        char labelMask = (char) (getApplicationInfo().targetSdkVersion - 26);
        step = phaseA + 105;
        phaseB = step % 128;
        sb.append(decodeString(labelLength, labelMask,
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 68).intern());
        StringBuilder countBuilder = new StringBuilder().append("").append(adapter.getSelectedCount());
        step = phaseA + 83;
        phaseB = step % 128;
        String selectedCountText = countBuilder.toString();
        int unitLength = getPackageName().codePointAt(5) - 107;
        step = phaseA + 73;
        phaseB = step % 128;
        char unitMask = (char) (getPackageName().length() + 0x5c34);
        sumTextView.setText(sb.append(ConfigState.formatAmount(selectedCountText,
                decodeString(unitLength, unitMask,
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 52)
                        .intern())).toString());

        // An empty selection disables the pay button; a non-empty one enables it only while
        // allChecked is true, and otherwise leaves its current state alone.
        if (this.selectedItems.size() == 0) {
            step = phaseA + 103;
            phaseB = step % 128;
            button.setEnabled(false);
        } else if (allChecked) {
            step = phaseA + 29;
            phaseB = step % 128;
            button.setEnabled(true);
        }

        // Keeps the total checkbox in step with the list: 3 selected of 3 items checks it, 2 of 3
        // clears it.
        if (this.selectedItems.size() != selectedCount) {
            checkBoxTotal.setChecked(false);
            step = phaseB + 71;
            phaseA = step % 128;
        } else {
            step = phaseA + 53;
            phaseB = step % 128;
            checkBoxTotal.setChecked(true);
        }
    }

    /**
     * One handler for three views; ButterKnife routes clicks on each bound id here, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.checkBoxTotal, R.id.payButton, R.id.backarrow})
    public void onViewClicked(final View view) {
        int step;
        switch (view.getId()) {
            // Starts SpayWebviewActivity with one decoded key and value as an extra.
            case R.id.backarrow: {
                Intent intent = SpayWebviewActivity.createIntent(this);
                step = phaseB + 107;
                phaseA = step % 128;
                String sourceKey = decodeString(getApplicationInfo().targetSdkVersion - 19,
                        (char) (getApplicationInfo().targetSdkVersion - 26),
                        getApplicationInfo().targetSdkVersion + 50).intern();
                int valueLength = getApplicationInfo().targetSdkVersion - 19;
                step = phaseB + 101;
                phaseA = step % 128;
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                int start;
                int end;
                // The substring bounds follow the parity of phaseB plus 101; the (1, 89) pair
                // needs a resource string at least 89 characters long.
                if (step % 2 != 0) {
                    start = 1;
                    end = 89;
                } else {
                    start = 0;
                    end = 11;
                }
                step = phaseB + 45;
                phaseA = step % 128;
                char valueMask;
                // The value mask is the substring length plus 45827 on one parity and 45827
                // divided by that length on the other.
                if (step % 2 == 0) {
                    valueMask = (char) (spacebar.substring(start, end).length() + 45827);
                } else {
                    valueMask = (char) (45827 / spacebar.substring(start, end).length());
                }
                startActivity(intent.putExtra(sourceKey,
                        decodeString(valueLength, valueMask, getApplicationInfo().targetSdkVersion + 12).intern()));
                break;
            }
            // By the time the click arrives the checkbox has already toggled, so isChecked gives
            // the new state: checked selects every item, unchecked clears the selection.
            case R.id.checkBoxTotal:
                if (checkBoxTotal.isChecked()) {
                    step = phaseB + 29;
                    phaseA = step % 128;
                    adapter.selectAll();
                    if (step % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } else {
                    adapter.clearSelection();
                }
                break;
            case R.id.payButton: {
                // Returning early here means no intent is built when nothing is selected, even if
                // the button is enabled.
                final int adapterItemsTotal = adapter.getSelectedCount();
                if (adapterItemsTotal == 0) {
                    return;
                }
                Class<?> target;
                try {
                    // The target activity class is found by a decoded fully qualified name through
                    // reflection.
                    target = Class.forName(decodeString(getPackageName().codePointAt(2) + 22,
                            (char) (getPackageName().codePointAt(10) + 52910),
                            getPackageName().length() + 64).intern());
                } catch (ClassNotFoundException e) {
                    // rethrow always throws, so the unchecked form of ClassNotFoundException
                    // leaves this handler and target is always assigned past this point.
                    throw rethrow(e);
                }
                final Intent intent2 = new Intent(this, target);
                // Clearing the low two bits of the integer resource yields a shared base reused
                // for several masks and offsets below.
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;

                int typeKeyLength = getPackageName().length() - 11;
                char typeKeyMask = (char) (getPackageName().codePointAt(9) + 0xf991);
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                step = phaseA + 7;
                phaseB = step % 128;
                String typeKey = decodeString(typeKeyLength, typeKeyMask, spacebar.substring(0, 11).length() + 140).intern();
                intent2.putExtra(typeKey, decodeString(getApplicationInfo().targetSdkVersion - 19,
                        (char) (getPackageName().length() + 0xb2fb), borderWidth + 34).intern());
                // Forwards the order number read from the launching intent in onCreate under a
                // decoded key.
                intent2.putExtra(decodeString(getApplicationInfo().targetSdkVersion - 24,
                        (char) (getPackageName().codePointAt(1) + 0xf53f), borderWidth - 4).intern(), orderNumber);

                // The payload carries the selected count as a string, payerId and the adapter's
                // selected values under decoded property names, and is passed on as JSON text.
                final JsonObject payload = new JsonObject();
                payload.addProperty(decodeString(getPackageName().codePointAt(13) - 109, (char) (borderWidth - 4),
                        getApplicationInfo().targetSdkVersion + 133).intern(), "" + adapterItemsTotal);
                payload.addProperty(decodeString(getPackageName().codePointAt(16) - 93,
                        (char) (spacebar.substring(0, 11).codePointAt(3) - 95),
                        spacebar.substring(0, 11).codePointAt(10) - 93).intern(), payerId);
                step = phaseA + 39;
                phaseB = step % 128;
                payload.addProperty(decodeString(getApplicationInfo().targetSdkVersion - 20,
                        (char) (spacebar.substring(0, 11).length() + 11911), borderWidth + 161).intern(),
                        adapter.getSelectedValues());

                int payloadKeyLength = getPackageName().codePointAt(15) - 99;
                step = phaseA + 87;
                phaseB = step % 128;
                char payloadKeyMask = (char) (spacebar.substring(0, 11).codePointAt(7) - 95);
                intent2.putExtra(decodeString(payloadKeyLength, payloadKeyMask,
                        getApplicationInfo().targetSdkVersion + 145).intern(), payload.toString());
                // amountText may be null here when the parsed array was empty.
                intent2.putExtra(decodeString(getPackageName().length() - 13, (char) (getPackageName().length() - 19),
                        borderWidth + 49).intern(), amountText);
                step = phaseB + 17;
                phaseA = step % 128;
                // The selected items are sent as the List's toString text, not as a JSON array.
                intent2.putExtra(decodeString(borderWidth + 5, (char) (getPackageName().length() - 19),
                        borderWidth + 172).intern(), adapter.getSelectedItems().toString());

                String sourceKey = decodeString(getPackageName().codePointAt(17) - 96, (char) (borderWidth - 4),
                        getPackageName().length() + 166).intern();
                // Copies one string extra from the launching intent straight into the new intent;
                // a missing source extra is forwarded as null.
                intent2.putExtra(sourceKey, getIntent().getStringExtra(decodeString(getPackageName().length() - 6,
                        (char) (getPackageName().codePointAt(1) - 119),
                        spacebar.substring(0, 11).length() + 174).intern()));
                startActivity(intent2);
                break;
            }
            default:
                break;
        }
        step = phaseB + 89;
        phaseA = step % 128;
    }

    // Builds a string from the character table, masking each entry with the key and its position.
    private static String decodeString(int length, char key, int offset) {
        int step = phaseB + 13;
        phaseA = step % 128;
        // A negative length throws NegativeArraySizeException before the loop runs; a length of
        // zero returns an empty string without touching the table.
        char[] charBuffer = new char[length];
        step = phaseA + 51;
        phaseB = step % 128;
        for (int i = 0; i < length; i++) {
            long tableValue = charTable[offset + i];
            // Each character is the table entry XOR index times hashMultiplier XOR key, cut to the
            // low 16 bits; at index 0 the middle term is zero, so the first character is simply
            // the table entry XOR the key.
            charBuffer[i] = (char) (int) (tableValue ^ (long) i * hashMultiplier ^ key);
        }
        return new String(charBuffer);
    }

    /**
     * Public bridge so that listener classes outside this file can invoke the private cancel
     * handler for a given activity.
     */
    public static void onCancelClicked(final SpayListMultiChooseActivity activity, final View view) {
        int step = phaseB + 23;
        phaseA = step % 128;
        activity.onCancelClicked(view);
        step = phaseB + 63;
        phaseA = step % 128;
    }

    /**
     * Public bridge for the private radio handler; the activity argument must be non-null.
     */
    public static void onRadioClicked(final SpayListMultiChooseActivity activity, final View view) {
        int step = phaseA + 79;
        phaseB = step % 128;
        activity.onRadioClicked(view);
        step = phaseB + 67;
        phaseA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged while callers need not declare it.
        throw (T) thrown;
    }
}
