package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import app.core.Request;
import app.core.FormBuilder;
import app.core.DropdownSpinner;
import app.core.SpayQueryRefreshRunnable;
import app.core.SpayQueryAdapter;
import app.core.EntryTable;
import app.core.ParamsHolder;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.ConfigReader;
import app.core.InputField2;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

/**
 * Screen that collects the fields of a payment query form from the adapter's entries, assembles
 * them into a FormBuilder and either starts the query or defers it to a UI-thread refresh.
 */
public class SpayQueryActivity extends BaseActivity2 {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ImageView logoImage;

    RadioButton radioButton;
    SpayQueryAdapter adapter;

    private EntryTable form;
    Request loader;

    String expectedCode;
    private boolean queryPending;
    private FormBuilder pendingRequest;

    private DialogManager dialogHelper;
    private ToolbarUtils adapterHelper;
    /**
     * Rolling counters kept in the range 0 to 127 by the "% 128" on every update. They are static,
     * so their values carry over between calls and between instances.
     */
    static int cursor = 0;
    /**
     * Each step adds a constant and takes the parity of the sum. The branch a call takes therefore
     * depends on how earlier calls left these counters.
     */
    static int cursorB = 1;

    // The parity of the rolling counters cursor/cursorB selects between alternate branches below.
    private void submitQuery() {
        try {
            hideSoftKeyboard((EditText) null);
            FormBuilder build = new FormBuilder();
            // The form is re-read from the adapter on every submit. entryCount bounds the loop
            // below, so it must not exceed entries.length.
            form = adapter.getConfig();
            // The key, seed and offset values here are derived from the package name,
            // targetSdkVersion and resource contents. Changing any of those inputs changes every
            // decoded key compared below.
            int firstKey = getPackageName().codePointAt(5) - 104;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            cursorB = (cursor + 43) % 128;
            char firstSeed = (char) (targetSdkVersion + 0x1b84);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            cursorB = (cursor + 21) % 128;
            // The result is interned before it is compared with expectedCode. The comparison uses
            // equals, so it matches on content.
            if (decode(firstKey, firstSeed, spacebar.substring(0, 11).length() + 54).intern().equals(expectedCode)) {

                build.put(decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) - 91,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        getApplicationInfo().targetSdkVersion + 48).intern(),
                        getResources().getString(R.string.sp_code_water_taipei));
            }
            cursor = (cursorB + 61) % 128;
            // Each entry is read from the RecyclerView row at the same index. A row that is not
            // laid out would have no view to read from.
            for (int i = 0; i < form.entryCount; i++) {
                cursor = (cursorB + 1) % 128;
                String label = form.entries[i].label;
                // Entries flagged FLAG_PAIR go to the default branch and are read from a spinner.
                // Other entries are handled only when flagged FLAG_NONE; any other code
                // contributes nothing.
                switch (form.entries[i].code == ParamsHolder.FLAG_PAIR ? 1 : 0) {
                    case 0:
                        if (form.entries[i].code == ParamsHolder.FLAG_NONE) {
                            cursor = (cursorB + 29) % 128;
                            int firstLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                            char firstChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                            int firstOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            // A label that equals either of the two decoded keys falls through to
                            // the put after this block. Every other label takes its value from the
                            // row's text field.
                            if (!label.equals(decode(firstLength - 8, firstChar, firstOffset + 90).intern())) {
                                int step = cursor + 51;
                                cursorB = step % 128;
                                int delta = step % 2 == 0 ? 73 : -4;
                                String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                                int secondKey = spacebarText.substring(0, 11).length() + delta;
                                char secondChar = (char) (getApplicationInfo().targetSdkVersion - 26);
                                Resources resources = getResources();
                                cursor = (cursorB + 107) % 128;
                                int secondOffset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 2;
                                if (!label.equals(decode(secondKey, secondChar, secondOffset).intern())) {
                                    // The typed text is taken as displayed. Some labels then have
                                    // decoded substrings removed from it before it is stored.
                                    String value = ((InputField2) mRecyclerView.getLayoutManager().ॱ(i).findViewById(R.id.textInputLayout)).getEditText().getText().toString();
                                    Resources valueResources = getResources();
                                    step = cursor + 89;
                                    cursorB = step % 128;
                                    String keySource;
                                    if (step % 2 == 0) {
                                        keySource = valueResources.getString(R.string.secure_keyboard_spacebar).substring(1, 118);
                                    } else {
                                        keySource = valueResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                                    }
                                    int thirdKey = keySource.codePointAt(4) - 83;
                                    char thirdChar = (char) (getPackageName().codePointAt(8) + 20960);
                                    int targetSdk = getApplicationInfo().targetSdkVersion;
                                    step = cursor + 95;
                                    cursorB = step % 128;
                                    boolean matches;
                                    if (step % 2 == 0) {
                                        matches = decode(thirdKey, thirdChar, 78 - targetSdk).intern().equals(label);
                                    } else {
                                        matches = decode(thirdKey, thirdChar, 78 + targetSdk).intern().equals(label);
                                    }
                                    // Only labels matching the third decoded key have the fourth
                                    // decoded substring stripped from their value.
                                    if (matches) {
                                        int fourthKey = getApplicationInfo().targetSdkVersion - 25;
                                        ApplicationInfo applicationInfo = getApplicationInfo();
                                        char fourthChar = (char) (applicationInfo.targetSdkVersion + 10181);
                                        int length = getPackageName().length();
                                        step = cursorB + 35;
                                        cursor = step % 128;
                                        if (step % 2 != 0) {
                                            value = value.replace(decode(fourthKey, fourthChar, 97 >> length).intern(), "");
                                        } else {
                                            value = value.replace(decode(fourthKey, fourthChar, 97 + length).intern(), "");
                                        }
                                    }
                                    int fifthKey = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3;
                                    int packageLength = getPackageName().length();
                                    // A separate label check strips a second substring, so one
                                    // value can be edited by both checks.
                                    if (decode(fifthKey, (char) (packageLength - 19),
                                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 106)
                                            .intern().equals(label)) {
                                        int sixthKey = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 94;
                                        int sdk = getApplicationInfo().targetSdkVersion;
                                        int sixthOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x70;
                                        value = value.replace(decode(sixthKey, (char) (sdk + 0x27c5), sixthOffset).intern(), "");
                                    }
                                    build.put(label, value);
                                    // This break leaves the switch so the adapter value below is
                                    // not also stored under this label.
                                    break;
                                }
                            }
                            // Entries whose label matches one of the two reserved keys take the adapter's current value.
                            build.put(label, adapter.getCurrentValue());
                        }
                        break;
                    default: {
                        int step = cursor + 31;
                        cursorB = step % 128;
                        View view;
                        if (step % 2 == 0) {
                            view = mRecyclerView.getLayoutManager().ॱ(i).findViewById(R.id.spinner);
                            int zero = 70 / 0;
                        } else {
                            view = mRecyclerView.getLayoutManager().ॱ(i).findViewById(R.id.spinner);
                        }
                        cursorB = (cursor + 1) % 128;
                        DropdownSpinner spinner = (DropdownSpinner) view;
                        ParamsHolder[] entries = form.entries;
                        step = cursorB + 29;
                        cursor = step % 128;
                        // The spinner's displayed text is looked up in the entry's option map. A
                        // text with no mapping stores a null value under the label.
                        Object optionValue = entries[i].options.get(spinner.getText().toString());
                        if (step % 2 != 0) {
                            int nullLength = ((Object[]) null).length;
                        }
                        step = cursorB + 71;
                        cursor = step % 128;
                        // The cast assumes the option map holds String values; any other type
                        // throws ClassCastException, which the outer catch rethrows.
                        build.put(label, (String) optionValue);
                        int length = getPackageName().length();
                        if (step % 2 != 0) {
                            ((SpayQueryActivity) null).super$hashCode();
                        }
                        int seventhKey = length - 9;
                        int packageLength = getPackageName().length();
                        step = cursor + 61;
                        cursorB = step % 128;
                        char seventhChar;
                        int border;
                        int mask;
                        if (step % 2 != 0) {
                            seventhChar = (char) (42709 + packageLength);
                            border = getResources().getInteger(R.integer.viewfinder_border_width);
                            mask = -4;
                        } else {
                            seventhChar = (char) (42709 - packageLength);
                            border = getResources().getInteger(R.integer.viewfinder_border_width);
                            mask = 74;
                        }
                        // For pair entries whose label also matches the decoded pair key, the
                        // spinner's raw display text is stored a second time under a further
                        // decoded key, alongside the mapped value stored above.
                        if (decode(seventhKey, seventhChar, (border & mask) + 11).intern().equals(expectedCode)) {
                            int border1 = getResources().getInteger(R.integer.viewfinder_border_width);
                            step = cursorB + 17;
                            cursor = step % 128;
                            int eighthKey;
                            int charBase;
                            String spacebarText;
                            if (step % 2 == 0) {
                                eighthKey = (border1 & ~3) + 4;
                                charBase = -95;
                                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                            } else {
                                eighthKey = (border1 ^ ~3) << 3;
                                charBase = 40;
                                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                            }
                            int codePoint = spacebarText.substring(0, 11).codePointAt(5);
                            char eighthChar = (char) (charBase + codePoint);
                            cursor = (cursorB + 99) % 128;
                            String spacebarText2 = getResources().getString(R.string.secure_keyboard_spacebar);
                            step = cursorB + 119;
                            cursor = step % 128;
                            String pairKey;
                            if (step % 2 == 0) {
                                pairKey = decode(eighthKey, eighthChar, spacebarText2.substring(0, 11).length() + 67).intern();
                            } else {
                                pairKey = decode(eighthKey, eighthChar, spacebarText2.substring(0, 11).length() + 65).intern();
                            }
                            if (label.equals(pairKey)) {
                                String packageName = getPackageName();
                                cursor = (cursorB + 87) % 128;
                                int ninthKey = packageName.codePointAt(3) - 91;
                                String packageName1 = getPackageName();
                                step = cursorB + 73;
                                cursor = step % 128;
                                char ninthChar;
                                if (step % 2 != 0) {
                                    ninthChar = (char) (-104 >> packageName1.codePointAt(8));
                                } else {
                                    ninthChar = (char) (packageName1.codePointAt(8) - 104);
                                }
                                ApplicationInfo applicationInfo = getApplicationInfo();
                                build.put(decode(ninthKey, ninthChar, applicationInfo.targetSdkVersion + 60).intern(),
                                        spinner.getText().toString());
                            }
                        }
                        break;
                    }
                }
                // The counter update runs once per entry, so the parity seen by later steps
                // depends on how many entries were processed.
                cursorB = (cursor + 5) % 128;
            }
            int tenthKey = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10) - 85;
            String packageName = getPackageName();
            char tenthChar = (char) (packageName.codePointAt(12) + 0xa687);
            int step = cursor + 77;
            cursorB = step % 128;
            String paramsKey;
            if (step % 2 != 0) {
                paramsKey = decode(tenthKey, tenthChar, getPackageName().length() - 4);
            } else {
                paramsKey = decode(tenthKey, tenthChar, 85 << getPackageName().length());
            }
            // When this check passes, a value already in the builder is used as a name for a
            // lookup in the adapter's request parameters. The result is stored under another
            // decoded key, so those entries must be filled before this point.
            if (paramsKey.intern().equals(expectedCode)) {
                int eleventhKey = getApplicationInfo().targetSdkVersion - 18;
                char eleventhChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
                ApplicationInfo applicationInfo = getApplicationInfo();
                step = cursor + 35;
                cursorB = step % 128;
                String params;
                if (step % 2 != 0) {
                    params = ConfigReader.getString(build,
                            decode(eleventhKey, eleventhChar, applicationInfo.targetSdkVersion + 52).intern());
                } else {
                    params = ConfigReader.getString(build,
                            decode(eleventhKey, eleventhChar, applicationInfo.targetSdkVersion << 101).intern());
                }
                String requestValue = ConfigReader.getString(adapter.getRequestParams(), params);
                int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                build.put(decode(length - 5,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 120).intern(), requestValue);
            }
            // Nothing is sent unless verifyRequest accepts the assembled builder.
            if (verifyRequest(build)) {
                step = cursorB + 65;
                cursor = step % 128;
                int twelfthKey = step % 2 != 0 ? getPackageName().length() << 61 : getPackageName().length() - 14;
                int keyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int codePoint = getPackageName().codePointAt(4);
                if (decode(twelfthKey, (char) (keyLength + 0x1b93), codePoint - 46).intern().equals(expectedCode)) {

                    // The builder is kept so the refresh runnable can use it later. A second
                    // submit before that runs replaces it.
                    pendingRequest = build;


                    // The refresh is posted to the UI thread because this method may be called off
                    // it.
                    runOnUiThread(new SpayQueryRefreshRunnable(this));
                    cursor = (cursorB + 73) % 128;


                } else {
                    // Otherwise the query starts at once with the same builder.
                    startQuery(build);
                }
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, is passed through rethrow$ and thrown again.
            // None is swallowed here.
            throw rethrow$(undeclared$);
        }
    }
}
