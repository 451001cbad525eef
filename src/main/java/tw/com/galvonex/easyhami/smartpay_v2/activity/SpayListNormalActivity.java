/*
 * Shows a list of JSON records passed in the launching intent, lets the user pick one row and tick
 * a radio button, then forwards the choice to another screen. onCreate reads the intent extras,
 * fills the three titles and sets up the adapter and divider, then updateToolbarTitle picks the
 * toolbar title from the list type. The bottom button stays disabled until a row is selected and
 * the radio state is checked; these are tracked in selectedIndex and radioChecked. onViewClicked
 * either opens a web view for the back arrow or builds the forwarding intent, reshaping the
 * selected record for one list type. Every extra key, label and class name here is produced at run
 * time by decodeString.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.ColorResolver;
import app.core.ConfigReader;
import app.core.DialogManager;
import app.core.DrawableDividerDecoration;
import app.core.JsonList;
import app.core.JsonRecord;
import app.core.JsonTextParser;
import app.core.SpayListHelper;
import app.core.SpayListNormalClickListener;
import app.core.SpayListNormalSecondClickListener;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class SpayListNormalActivity extends BaseActivity2 {

    /**
     * Multiplier used by decodeString; each output character is mixed with its position times this
     * value, so equal table characters decode differently at different positions.
     */
    private static long decodeKey = -7343458668428659945L;
    /**
     * Character table read by decodeString, starting at the offset each call passes.
     */
    private static char[] decodeChars = {};

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    /**
     * Supplies the white back-arrow icon set on the toolbar.
     */
    ToolbarUtils iconProvider = new ToolbarUtils();
    /**
     * Only used here to dismiss its dialog when the activity is destroyed.
     */
    DialogManager presenter = new DialogManager();

    private SpayListHelper adapter;
    /**
     * Row currently chosen; -1 blocks both the button enabling and the forwarding path, and
     * onCreate starts it at 0.
     */
    private int selectedIndex;
    /**
     * Flipped on each radio click instead of read back from the widget, so it and the RadioButton
     * must only change together.
     */
    private boolean radioChecked;
    private String listType;
    /**
     * resultValue starts as a field of the first list record and may be overwritten in
     * onViewClicked before it is forwarded.
     */
    private String firstExtra, secondExtra, thirdExtra, resultValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_list_normal);
        ButterKnife.bind(this);

        // Enabled later only by onSelectionChanged or updateButtonState, both of which require
        // radioChecked.
        button.setEnabled(false);
        // These values feed the arguments of every decodeString call in this method; substring(0,
        // 11) needs a resource string of at least 11 characters and leaves length 11, and & ~3
        // clears the two low bits, so a border width of 7 becomes 4.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String packageName = getPackageName();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // 獲取額外的資料
        Intent intent = getIntent();
        // Each extra is looked up under a key decoded at run time; intern makes equal decoded
        // strings share one instance.
        firstExtra = intent.getStringExtra(decodeString(packageName.length() - 16, (char) (borderWidth - 4),
                packageName.length() - 19).intern());
        secondExtra = getIntent().getStringExtra(decodeString(targetSdk - 17,
                (char) (spacebar.codePointAt(3) - 95), packageName.length() - 16).intern());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        thirdExtra = getIntent().getStringExtra(decodeString(spacebar.length() - 9, (char) (targetSdk - 26),
                spacebar.codePointAt(2) - 83).intern());
        String listJson = getIntent().getStringExtra(decodeString(spacebar.length(),
                (char) (packageName.length() + 0xd5ef), packageName.codePointAt(5) - 95).intern());
        // The whole list extra is parsed once and the same JsonList is given to the adapter below,
        // so the rows shown match what was parsed.
        JsonList jsonList = new JsonTextParser().parse(listJson).asList();
        // Only the first record is read here, so the list is expected to hold at least one entry.
        JsonRecord jsonObject = jsonList.get(0).asRecord();
        resultValue = ConfigReader.getString(jsonObject, decodeString(targetSdk - 20,
                (char) (packageName.codePointAt(9) - 116), borderWidth + 21).intern());
        title1.setText(getIntent().getStringExtra(decodeString(borderWidth + 2, (char) (spacebar.length() - 11),
                packageName.length() + 12).intern()));
        title2.setText(getIntent().getStringExtra(decodeString(spacebar.codePointAt(3) - 89,
                (char) (spacebar.codePointAt(3) + 57929), packageName.length() + 18).intern()));
        // Builds the third title from a decoded prefix, the number of parsed records, a decoded
        // separator, another intent extra and a decoded suffix, in that order.
        title3.setText(new StringBuilder()
                .append(decodeString(spacebar.length() - 9, (char) (packageName.codePointAt(11) - 101),
                        packageName.codePointAt(11) - 58).intern())
                .append(jsonList.size())
                .append(decodeString(packageName.length() - 16, (char) (spacebar.length() - 11),
                        borderWidth + 41).intern())
                .append(getIntent().getStringExtra(decodeString(borderWidth + 2, (char) (borderWidth - 4),
                        targetSdk + 22).intern()))
                .append(decodeString(borderWidth, (char) (targetSdk - 26), spacebar.length() + 43).intern())
                .toString());

        // listType must be present in the intent: updateToolbarTitle and onViewClicked call
        // hashCode on it, which throws on null.
        listType = getIntent().getStringExtra(decodeString(packageName.length() - 11,
                (char) (packageName.codePointAt(1) + 0xfd1e), borderWidth + 54).intern());
        // 設置適配器
        adapter = new SpayListHelper(this, jsonList, SpayListHelper.MODE_NORMAL, listType);
        mRecyclerView.setAdapter(adapter);
        DrawableDividerDecoration mDivider = new DrawableDividerDecoration(
                ColorResolver.getDrawable(this, R.drawable.bg_divider_spay));
        mRecyclerView.addItemDecoration(mDivider);
        // Preselects the first row, so only the radio click is still needed before the button can
        // be enabled.
        selectedIndex = 0;

        // 設置點選事件
        radioButton.setOnClickListener(new SpayListNormalClickListener(this));

        // Runs last because it depends on listType, which is set above.
        updateToolbarTitle();
    }

    private void updateToolbarTitle() {
        // Same run-time inputs as in onCreate, recomputed because decodeString arguments are built
        // from them.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String packageName = getPackageName();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int titleIndex = -1;
        // The hash picks a candidate case and equals confirms it, so a different string that
        // happens to share the hash still leaves titleIndex at -1.
        switch (listType.hashCode()) {
            case -1429363305:
                if (listType.equals(decodeString(packageName.codePointAt(4) - 104,
                        (char) (packageName.length() + 0xf8dc), spacebar.codePointAt(2) - 20).intern())) {
                    titleIndex = 1;
                }
                break;
            case 112903447:
                if (listType.equals(decodeString(spacebar.codePointAt(4) - 90, (char) (spacebar.length() - 11),
                        targetSdk + 66).intern())) {
                    titleIndex = 3;
                }
                break;
            case 850337733:
                if (listType.equals(decodeString(targetSdk - 17, (char) (spacebar.length() - 11),
                        targetSdk + 40).intern())) {
                    titleIndex = 0;
                }
                break;
            case 1110481778:
                if (listType.equals(decodeString(spacebar.length() - 1, (char) (borderWidth - 4),
                        spacebar.codePointAt(7) - 13).intern())) {
                    titleIndex = 2;
                }
                break;
            default:
                break;
        }
        // Index -1, from an unknown or unconfirmed listType, falls to the default title.
        switch (titleIndex) {
            case 0:
                toolbar.setTitle(decodeString(spacebar.length() - 3, (char) (spacebar.length() - 11),
                        targetSdk + 71).intern());
                break;
            case 1:
                toolbar.setTitle(decodeString(packageName.length() - 11, (char) (packageName.length() - 19),
                        spacebar.length() + 86).intern());
                break;
            case 2:
                toolbar.setTitle(decodeString(targetSdk - 18, (char) (spacebar.length() - 11),
                        borderWidth + 101).intern());
                break;
            case 3:
                toolbar.setTitle(decodeString(packageName.length() - 10, (char) (spacebar.length() + 56570),
                        targetSdk + 87).intern());
                break;
            default:
                toolbar.setTitle(decodeString(borderWidth, (char) (packageName.length() - 19),
                        targetSdk + 96).intern());
        }
        toolbar.setNavigationIcon(iconProvider.getBackArrowWhite());
        // Navigation clicks go through a listener object holding this activity, such as via the
        // static onBackClick.
        toolbar.setNavigationOnClickListener(new SpayListNormalSecondClickListener(this));
    }

    /**
     * Can enable the button but never disables it; with the radio unchecked the button stays off
     * even after a new selection.
     */
    public void onSelectionChanged(int position) {
        selectedIndex = position;
        if (radioChecked) {
            button.setEnabled(true);
        }
    }

    @OnClick({R.id.backarrow, R.id.button})
    public void onViewClicked(View view) {
        // Recomputed for the decodeString arguments below, as in onCreate.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String packageName = getPackageName();
        int targetSdk = getApplicationInfo().targetSdkVersion;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The back-arrow branch opens a web view and returns early, so it never reaches the
        // forwarding code below.
        if (view.getId() == R.id.backarrow) {
            int linkIndex = -1;
            // Only two list types have their own page; any other type, or a hash match whose
            // equals fails, leaves linkIndex at -1 and takes the default branch.
            switch (listType.hashCode()) {
                case 112903447:
                    if (listType.equals(decodeString(borderWidth + 1, (char) (packageName.length() - 19),
                            borderWidth + 88).intern())) {
                        linkIndex = 1;
                    }
                    break;
                case 850337733:
                    if (listType.equals(decodeString(targetSdk - 17, (char) (spacebar.length() - 11),
                            packageName.length() + 47).intern())) {
                        linkIndex = 0;
                    }
                    break;
                default:
                    break;
            }
            // Each branch puts a single decoded extra on the web view intent; the branches differ
            // only in that key and value.
            switch (linkIndex) {
                case 0: {
                    Intent intent = SpayWebviewActivity.createIntent(this);
                    String key = decodeString(targetSdk - 19, (char) (borderWidth - 4), targetSdk + 100).intern();
                    startActivity(intent.putExtra(key, decodeString(spacebar.length() - 4,
                            (char) (spacebar.codePointAt(2) - 95), targetSdk + 107).intern()));
                    break;
                }
                case 1: {
                    Intent intent = SpayWebviewActivity.createIntent(this);
                    String key = decodeString(borderWidth + 3, (char) (targetSdk - 26),
                            spacebar.length() + 115).intern();
                    startActivity(intent.putExtra(key, decodeString(targetSdk - 18, (char) (targetSdk + 0xb394),
                            packageName.length() + 121).intern()));
                    break;
                }
                default: {
                    Intent intent = SpayWebviewActivity.createIntent(this);
                    String key = decodeString(spacebar.length() - 4, (char) (targetSdk - 26),
                            spacebar.length() + 115).intern();
                    String value = decodeString(borderWidth + 2, (char) (spacebar.length() + 43801),
                            borderWidth + 144);
                    startActivity(intent.putExtra(key, value.intern()));
                    break;
                }
            }
            // Without this return a back-arrow click would also run the forwarding logic below.
            return;
        }
        // -1 means nothing chosen, so no intent is started.
        if (selectedIndex != -1) {
            Class<?> target;
            try {
                // The destination screen is loaded by name at run time.
                target = Class.forName(decodeString(targetSdk + 42, (char) (packageName.length() + 0x57f3),
                        packageName.length() + 135).intern());
            } catch (ClassNotFoundException e) {
                // Passes the checked exception on unchanged; throw is written so the compiler
                // treats this path as ending here.
                throw rethrow(e);
            }
            Intent intent = new Intent(this, target);
            intent.putExtra(decodeString(targetSdk - 18, (char) (spacebar.length() + 0xfd8a),
                    packageName.codePointAt(13) - 57).intern(), listType);
            intent.putExtra(decodeString(targetSdk - 24, (char) (spacebar.codePointAt(5) - 95),
                    borderWidth + 8).intern(), thirdExtra);
            // Starts as an empty record; each of the three listType checks below can fill or
            // replace it, and for other types it is forwarded empty.
            JsonRecord builder = new JsonRecord();
            if (decodeString(packageName.length() - 14, (char) (spacebar.codePointAt(5) - 95),
                    targetSdk + 66).intern().equals(listType)) {
                builder.put(decodeString(spacebar.codePointAt(3) - 91, (char) (spacebar.codePointAt(3) + 19085),
                        targetSdk + 196).intern(), getResources().getString(R.string.sp_code_water_taipei));
            }
            if (decodeString(targetSdk - 19, (char) (packageName.length() + 63708),
                    spacebar.codePointAt(5) - 20).intern().equals(listType)) {
                String key = decodeString(targetSdk - 18, (char) (borderWidth - 4), targetSdk + 200).intern();
                builder.put(key, getIntent().getStringExtra(decodeString(spacebar.length() - 3,
                        (char) (packageName.length() - 19), targetSdk + 200).intern()));
            }
            if (decodeString(borderWidth + 5, (char) (packageName.length() - 19),
                    borderWidth + 62).intern().equals(listType)) {
                // For this list type the forwarded record becomes the selected row's record
                // itself, replacing the empty one.
                builder = adapter.getItems().get(selectedIndex).asRecord();
                // The reshaping below happens only when this field of the selected record is
                // empty; otherwise the record is forwarded as it is.
                if (TextUtils.isEmpty(ConfigReader.getString(builder, decodeString(targetSdk - 17,
                        (char) (packageName.codePointAt(17) - 109), packageName.length() - 16).intern()))) {
                    builder.put(decodeString(spacebar.codePointAt(6) - 92, (char) (borderWidth - 4),
                            borderWidth - 4).intern(), firstExtra);
                    String value = ConfigReader.getString(builder, decodeString(borderWidth + 2,
                            (char) (borderWidth - 4), spacebar.length() + 223).intern());
                    boolean matched = false;
                    // matched is true only for a non-empty value that either equals one decoded
                    // string or contains another; an empty or missing value gives false.
                    if (!TextUtils.isEmpty(value)) {
                        if (value.equals(decodeString(spacebar.codePointAt(6) - 94,
                                (char) (packageName.length() + 0xa9a6), packageName.length() + 221).intern())
                                || value.contains(decodeString(borderWidth, (char) (targetSdk + 61563),
                                targetSdk + 215).intern())) {
                            matched = true;
                        }
                    }
                    String typeKey = decodeString(spacebar.codePointAt(4) - 83, (char) (borderWidth - 4),
                            packageName.codePointAt(9) + 129).intern();
                    String typeValue;
                    // The type field gets one of two decoded values depending on matched.
                    if (matched) {
                        typeValue = decodeString(borderWidth - 3, (char) (spacebar.codePointAt(8) - 95),
                                targetSdk + 231).intern();
                    } else {
                        typeValue = decodeString(targetSdk - 25, (char) (borderWidth - 4),
                                borderWidth + 254).intern();
                    }
                    builder.put(typeKey, typeValue);
                    // The puts and removes below read values from the record as it stands at each
                    // step, so reordering them can change which fields survive or which values get
                    // copied.
                    builder.remove(decodeString(packageName.codePointAt(17) - 103, (char) (spacebar.length() - 11),
                            borderWidth + 230).intern());
                    String copiedValue = ConfigReader.getString(builder, decodeString(borderWidth + 4,
                            (char) (borderWidth - 4), targetSdk + 233).intern());
                    builder.put(decodeString(targetSdk - 18, (char) (packageName.length() + 0xfd82),
                            packageName.codePointAt(5) - 51).intern(), copiedValue);
                    builder.remove(decodeString(targetSdk - 18, (char) (spacebar.codePointAt(10) - 95),
                            borderWidth + 255).intern());
                    builder.remove(decodeString(packageName.codePointAt(13) - 107, (char) (targetSdk + 0x87d1),
                            targetSdk + 241).intern());
                    builder.remove(decodeString(spacebar.length() - 5, (char) (borderWidth - 4),
                            borderWidth + 271).intern());
                    // Read before the removal two statements down, so the value is stored under
                    // its new key first.
                    String movedValue = ConfigReader.getString(builder, decodeString(borderWidth + 2,
                            (char) (borderWidth + 52679), packageName.length() + 262).intern());
                    builder.put(decodeString(spacebar.length() - 2, (char) (borderWidth - 4),
                            borderWidth - 1).intern(), movedValue);
                    builder.remove(decodeString(borderWidth + 2, (char) (spacebar.codePointAt(6) + 0xcd6c),
                            borderWidth + 277).intern());
                    String fixedKey = decodeString(packageName.codePointAt(4) - 103,
                            (char) (spacebar.length() + 0xc23), borderWidth + 283).intern();
                    builder.put(fixedKey, decodeString(borderWidth - 3, (char) (packageName.codePointAt(9) - 116),
                            packageName.length() + 238).intern());
                    String linkedKey = decodeString(packageName.codePointAt(7) - 89,
                            (char) (spacebar.length() + 0xf821), spacebar.length() + 284).intern();
                    // Copies an existing field's value under another key, after the earlier
                    // changes to the record.
                    builder.put(linkedKey, ConfigReader.getString(builder, decodeString(packageName.codePointAt(5) - 103,
                            (char) (borderWidth - 4), packageName.codePointAt(9) + 189).intern()));
                    // Overrides the value taken from the first list record in onCreate, but only
                    // on this reshaping path.
                    resultValue = decodeString(spacebar.length() - 10, (char) (packageName.length() - 19),
                            targetSdk + 232).intern();
                }
            }
            // Sent as JSON text; for list types matching none of the checks above, this is the
            // empty record.
            intent.putExtra(decodeString(targetSdk - 21, (char) (spacebar.codePointAt(8) + 0xbbb3),
                    borderWidth + 307).intern(), builder.toString());
            intent.putExtra(decodeString(targetSdk - 20, (char) (spacebar.codePointAt(2) - 95),
                    spacebar.length() + 14).intern(), resultValue);
            // Wraps the selected record in a one-element list so the next screen receives the same
            // list shape as this one.
            JsonList array = new JsonList();
            array.add(adapter.getItems().get(selectedIndex).asRecord());
            intent.putExtra(decodeString(packageName.codePointAt(2) - 37, (char) (packageName.length() - 19),
                    spacebar.codePointAt(7) + 221).intern(), array.toString());
            String extraKey = decodeString(targetSdk - 13, (char) (spacebar.length() + 0xdc01),
                    borderWidth + 321).intern();
            // Passes one more extra from this activity's intent straight through to the next
            // screen.
            intent.putExtra(extraKey, getIntent().getStringExtra(decodeString(packageName.codePointAt(1) - 106,
                    (char) (targetSdk + 56306), packageName.codePointAt(10) + 279).intern()));
            startActivity(intent);
        }
    }

    /**
     * Static entry for a listener holding the activity, letting it reach the private
     * closeActivity.
     */
    public static void onBackClick(SpayListNormalActivity activity, View v) {
        activity.closeActivity(v);
    }

    /**
     * Static entry for a listener holding the activity, letting it reach the private
     * updateButtonState.
     */
    public static void onRadioClick(SpayListNormalActivity activity, View v) {
        activity.updateButtonState(v);
    }

    private void updateButtonState(View v) {
        // Each click flips the stored state and then pushes it back onto the widget, keeping the
        // two in step.
        radioChecked = !radioChecked;
        radioButton.setChecked(radioChecked);
        // Enabled only when a row is selected and the radio is checked; any other case turns the
        // button off.
        if (selectedIndex > -1 && radioChecked) {
            button.setEnabled(true);
            return;
        }
        button.setEnabled(false);
    }

    // 解出內嵌的字串
    private static String decodeString(int length, char key, int offset) {
        // Reads length characters of decodeChars starting at offset and XORs each with i *
        // decodeKey and with key; the long result is cast to char, so only its low 16 bits are
        // kept.
        char[] output = new char[length];
        for (int i = 0; i < length; ++i) {
            // At i = 0 the middle term is zero, so the first character depends only on the table
            // entry and key; a call with length 0 returns an empty string without reading the
            // table.
            output[i] = (char) (decodeChars[offset + i] ^ (i * decodeKey) ^ key);
        }
        return new String(output);
    }

    /**
     * The view argument is not used; the arrow click just closes this screen.
     */
    private void closeActivity(View backArrow) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy; the adapter and RecyclerView references are cleared
        // afterwards, so no method that uses them may run once the activity is destroyed.
        presenter.dismissDialog();
        adapter.release();
        adapter = null;
        mRecyclerView = null;
        super.onDestroy();
    }

    // 不包裝即拋出受檢例外
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is,
        // checked or not, and this method never returns normally.
        throw (T) thrown;
    }
}
