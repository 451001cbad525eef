/*
 * Runs a points-redemption screen: the user ticks a read-me checkbox, picks a plan from a grid and
 * confirms through DialogManager, while results arrive as event-bus events. onCreate binds the
 * views, sets the product title from preferences and wires the listeners. onEvent(Entry2) maps
 * event codes to tasks posted on the UI thread, and code 34 with status 200 fills videoList, the
 * grid rows, the ids and videoTitles. onRedeemClick reads the adapter selection and videoTitles to
 * choose a dialog, a toast or a hint. Keys, log text and one class name come from decodeString,
 * while the shared static counters decodeState and decodeStep are shifted throughout and their
 * parity picks between paired branches.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import app.core.DialogManager;
import app.core.ButtonGridAdapter;
import app.core.CheckBoxView;
import app.core.ToolbarActivity;
import app.core.BrandInfo;
import butterknife.BindView;
import java.util.ArrayList;
import java.util.List;
import tw.com.galvonex.easyhami.R;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.SPUtils;
import app.core.CrashLogger;
import app.core.ForegroundController;
import app.core.HamiVideoButtonListener;
import app.core.HamiVideoClickListener;
import android.content.Intent;
import android.os.Build;
import com.blankj.utilcode.util.ToastUtils;
import common.CheckReadmeRunnable;
import common.SelectPlanRunnable;
import org.greenrobot.eventbus.Subscribe;
import app.core.ItemRecord2;
import app.core.Entry2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.core.HamiVideoLoadTask;
import app.core.HamiVideoResumeTask;
import app.core.HamiVideoStartTask;
import app.core.HamiVideoUpdateTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import app.core.RedeemHamiVideoCloseTask;
import app.core.RedeemHamiVideoLoadTask;
import app.core.RedeemHamiVideoOpenTask;
import app.core.RedeemHamiVideoRefreshTask;
import app.core.RedeemHamiVideoResetTask;
import app.core.RedeemHamiVideoSaveTask;
import app.core.RedeemHamiVideoUpdateTask;
import app.core.Request;
import com.google.gson.reflect.TypeToken;
import app.core.AppUtils2;
import app.core.IntState;

/**
 * Every instance shares the two static counters and the character table, so calls made by any
 * instance, by a field initializer or by a static access method all shift the parity that later
 * branches read. The instance fields hold the bound views, the plan list from the last successful
 * list event, the per-position titles and the one DialogManager of the screen.
 */
public class RedeemHamiVideoActivity extends ToolbarActivity {

    /**
     * decodeState and decodeStep are shared by every instance. Each helper below advances one from the
     * other and keeps the result as a remainder modulo 128.
     */
    // Counters that select the branches taken below
    // Parity counters; their values steer which of two equivalent branches runs.
    // 流程混淆用的分支計數器
    // Branch counters shared by all methods of this class
    /**
     * These two counters are rewritten throughout as a value modulo 128, so while they stay
     * non-negative they remain in 0..127.
     */
    // State used by decodeString
    private static int decodeState = 0;
    /**
     * The first decodeString call in the process comes from the labelText initializer and reads
     * decodeState 0. Each character then sets decodeStep to 0 + 1 = 1, and at the end decodeState
     * becomes 1 + 83 = 84.
     */
    private static int decodeStep = 1;
    /**
     * decodeString XORs each table entry with index * stringKey. At index 0 that product is 0, so
     * the first character depends only on the table entry and the mask, and for later indexes only
     * the low 16 bits of the product survive the casts.
     */
    private static long stringKey = -2298793042912668964L;
    /**
     * Table that decodeString reads at offset + index, or offset - index in its other branch.
     * Every decoded string in this class comes from it, so the offset and length passed by each
     * caller must fall inside it.
     */
    private static char[] encodedChars = {};

    /**
     * ButterKnife fills the annotated view fields when onCreate calls ButterKnife.bind after
     * setContentView. They are null before that, so nothing may touch them earlier.
     */
    @BindView(R.id.TX_ProductDesTitle)
    TextView TX_ProductDesTitle;

    @BindView(R.id.redeem_video_title)
    TextView TX_exchange_hv_readme_title;

    /**
     * Receives the underlined policy text and a HamiVideoClickListener in dismissProgressDialog.
     */
    @BindView(R.id.TX_exchange_hv_readme_title_click)
    TextView TX_exchange_hv_readme_title_click;

    /**
     * Its height is set to 0 in dismissProgressDialog and later set by setupVideoGrid from the
     * number of rows in videoList.
     */
    @BindView(R.id.hami_video_grid)
    GridView hamiVideoGrid;

    /**
     * onRedeemClick checks this first. While it is unchecked, nothing else in that method runs and
     * only the read-me hint is posted.
     */
    @BindView(R.id.checkbox_button)
    CheckBoxView checkBox;

    /**
     * Gets a HamiVideoButtonListener built with this activity in dismissProgressDialog.
     */
    @BindView(R.id.actionButton)
    Button actionButton;

    /**
     * brandInfo list
     */
    private List<BrandInfo> videoList;

    /**
     * Product descripion title
     */
    private String selectedOption;

    /**
     * Decoded once per instance from the first 19 table entries and interned. It is the leading
     * text of every CrashLogger line this class writes, so all log lines from this screen share
     * one prefix.
     */
    private String labelText = decodeString(19, '\u01ca', 0).intern();

    /**
     * Filled in onEvent(Entry2) for code 34 with each plan's status text, in list order, one entry
     * per plan. onRedeemClick indexes it by the adapter's clicked position. Nothing here clears
     * it, so a second successful list event appends after the earlier entries.
     */
    private ArrayList<String> videoTitles = new ArrayList<>();

    /**
     * The single dialog owner for this screen. onDestroy dismisses it, prepare dismisses its
     * dialog before showing a new one, and both hint methods dismiss it before their toasts.
     */
    private DialogManager dialogHelper = new DialogManager();

    /**
     * Grid adapter
     */
    private ButtonGridAdapter adapter = null;

    /**
     * Decoded from 50 table entries starting at 19, right after the range used for labelText.
     * onNavigationClick appends it both to the intent extra and to the logged text.
     */
    private String pendingUrl = decodeString(50, '\u90ff', 19).intern();


    /**
     * The order matters: the bus is registered before the layout, ButterKnife.bind needs
     * setContentView first, and the title and listeners are set only after binding. The product
     * title is either a decoded fixed text or a second stored preference, chosen by comparing one
     * stored preference against a decoded reference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        // decodeState + 47 goes to decodeStep. The parity test after it has an empty body, so only
        // the counter changes.
        int i2 = decodeState + 47;
        decodeStep = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // super.onCreate runs first, as an Android Activity requires, and the bus registration
        // follows before any view exists.
        super.onCreate(savedInstanceState);
        registerBus();
        setContentView(R.layout.activity_point_redeem_hamivideo);
        // Binding must follow setContentView, because the bound ids live in the inflated layout.
        ButterKnife.bind(this);
        String string = getString(R.string.str_point_activity_redeem_hamivideo);
        int i3 = decodeState;
        int i4 = ((i3 | 3) << 1) - (i3 ^ 3);
        decodeStep = i4 % 128;
        if (i4 % 2 == 0) {
        }
        setToolbarTitle(string);
        SPUtils instance = SPUtils.getInstance();
        Resources resources = getResources();
        // Clearing the two low bits rounds the integer resource down to a multiple of 4, so 13
        // becomes 12. The same masked value recurs in many key computations below.
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        // (a ^ b) + ((a & b) << 1) is a + b, so keyOffset is borderWidth + 18; for example, 12
        // gives 30.
        int keyOffset = (borderWidth ^ 0x12) + ((borderWidth & 0x12) << 1);
        ApplicationInfo applicationInfo = getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        int i5 = decodeState + 26 - 1;
        decodeStep = i5 % 128;
        if (i5 % 2 == 0) {
        }
        // ((a | b) << 1) - (a ^ b) is a + b, so this is targetSdkVersion + 0xffffffe6, which is
        // targetSdkVersion - 26. A target of 30 gives char 4.
        char keyChar = (char) (((targetSdkVersion | 0xffffffe6) << 1) - (targetSdkVersion ^ 0xffffffe6));
        int i6 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // By the same add identity the offset is i6 + 65. The decoded text serves as the
        // preference key read just below.
        String intern = decodeString(keyOffset, keyChar, (i6 & 0x41) + (i6 | 0x41)).intern();
        int i7 = decodeStep + 92 - 1;
        decodeState = i7 % 128;
        if (i7 % 2 != 0) {
        }
        int codePointAt = getPackageName().codePointAt(1);
        // (a & ~b) + (a | ~b) equals a + ~b, so i8 is the package name's second code point minus
        // 118. The package name therefore needs at least two characters.
        int i8 = (codePointAt & ~0x75) + (codePointAt | 0xffffff8a);
        // substring(0, 11) requires the resource string to have at least 11 characters, otherwise
        // it throws StringIndexOutOfBoundsException. Every later use of this prefix shares that
        // precondition.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int i9 = decodeStep + 120 - 1;
        decodeState = i9 % 128;
        if (i9 % 2 != 0) {
        }
        int codePointAt1 = spacebar.codePointAt(7);
        int i10 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Reads the stored string under the decoded key and falls back to a second decoded text
        // when the key is absent. That fallback's mask is codePointAt1 - 95 (adding ~0x5e through
        // the xor identity), and its offset is i10 + 87.
        String string2 = instance.getString(intern,
                decodeString(i8, (char) ((codePointAt1 ^ 0xffffffa1) + ((codePointAt1 & ~0x5e) << 1)),
                        (i10 ^ 0x57) + ((i10 & 0x57) << 1)).intern());
        // compareChar is the 11-character prefix length minus 11, so it is always char 0. The
        // reference length is the package name length minus 18 (adding ~0x11), and its offset is
        // codePointAt2 - 4.
        int length = getPackageName().length();
        char compareChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .length() - 11);
        int codePointAt2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(10);
        String title;
        // Pick the product title: the built-in text or a second stored preference value
        if (string2.equals(decodeString((length ^ 0xffffffee) + ((length & ~0x11) << 1), compareChar,
                (codePointAt2 & ~3) + (codePointAt2 | 0xfffffffc)).intern())) {
            int i11 = decodeStep;
            int i12 = ((i11 | 0x37) << 1) - (i11 ^ 0x37);
            decodeState = i12 % 128;
            if (i12 % 2 != 0) {
            }
            String keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            int i13 = decodeState + 79;
            decodeStep = i13 % 128;
            if (i13 % 2 == 0) {
            }
            int codePointAt3 = keyboardText.substring(0, 11).codePointAt(8);
            int i14 = decodeState + 44 - 1;
            decodeStep = i14 % 128;
            int titleOffset;
            int titleCharSeed;
            // Both branches derive the length and mask of the fixed title text. In the odd branch,
            // -94 - ~cp - 1 simplifies to cp - 94, and the mask is the package name length minus
            // 19 (adding ~0x12); the even branch shifts and divides instead.
            if (i14 % 2 != 0) {
                titleOffset = -94 - ~codePointAt3 - 1;
                int packageLength = getPackageName().length();
                titleCharSeed = (packageLength ^ 0xffffffed) + ((packageLength & ~0x12) << 1);
            } else {
                titleOffset = -94 << codePointAt3;
                titleCharSeed = getPackageName().length() / 79;
            }
            int i15 = decodeStep;
            int i16 = ((i15 | 0x73) << 1) - (i15 ^ 0x73);
            decodeState = i16 % 128;
            if (i16 % 2 != 0) {
            }
            char titleChar = (char) titleCharSeed;
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int i17 = decodeState;
            int i18 = ((i17 | 0x5b) << 1) - (i17 ^ 0x5b);
            decodeStep = i18 % 128;
            if (i18 % 2 == 0) {
                // A shift distance on an int uses only its low five bits, so >>> 72 acts as >>> 8,
                // and (x & 0x7f | x ^ 0x7f) is x | 0x7f. The odd branch uses (integer & ~3) + 87
                // as the offset instead.
                title = decodeString(titleOffset, titleChar, (integer & 0x7f | integer ^ 0x7f) >>> 72).intern();
            } else {
                int i19 = integer & ~3;
                title = decodeString(titleOffset, titleChar, (i19 ^ 0x57) + ((i19 & 0x57) << 1)).intern();
            }
        } else {
            // In this branch the title is read from preferences under a second decoded key, again
            // with a decoded fallback.
            SPUtils instance1 = SPUtils.getInstance();
            String s3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            int i11 = decodeStep + 99;
            decodeState = i11 % 128;
            int keyLength;
            int charBase;
            int codePointAt3;
            // Even parity gives keyLength 11 + 12 - 1 = 22 and base -46, while odd parity gives 11
            // * 77 = 847 and base 109. Both add the package name's third code point to form the
            // mask.
            if (i11 % 2 == 0) {
                keyLength = s3.length() + 12 - 1;
                charBase = -46;
                codePointAt3 = getPackageName().codePointAt(2);
            } else {
                keyLength = s3.length() * 77;
                charBase = 109;
                codePointAt3 = getPackageName().codePointAt(2);
            }
            char keyChar1 = (char) (charBase + codePointAt3);
            int i12 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(9);
            // -i12 is the code point at index 9 of the prefix, and adding ~0x19 through the xor
            // identity makes the offset that code point minus 26.
            String s4 = decodeString(keyLength, keyChar1, (-i12 ^ 0xffffffe6) + ((-i12 & ~0x19) << 1)).intern();
            ApplicationInfo applicationInfo1 = getApplicationInfo();
            int targetSdkVersion1 = applicationInfo1.targetSdkVersion;
            // targetSdkVersion plus 0xffffffe7 is targetSdkVersion - 25, the length of the
            // fallback text.
            int i13 = ((targetSdkVersion1 | 0xffffffe7) << 1) - (targetSdkVersion1 ^ 0xffffffe7);
            String keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            int i14 = decodeStep;
            int i15 = ((i14 | 0x43) << 1) - (i14 ^ 0x43);
            decodeState = i15 % 128;
            if (i15 % 2 != 0) {
            }
            // i16 is -11, so the mask 11 + ~0xa works out to char 0. The fallback offset is the
            // prefix code point at index 3 minus 4.
            int i16 = -keyboardText.substring(0, 11).length();
            title = instance1.getString(s4,
                    decodeString(i13, (char) ((-i16 & ~0xa) + (-i16 | 0xfffffff5)),
                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(3) - 4).intern());
            int i17 = 2 % 2;
        }
        // selectedOption keeps the chosen title so that updateProductTitle can show it again.
        // onEvent(Entry2) code 44 replaces it with a value from the server reply.
        this.selectedOption = title;
        TX_ProductDesTitle.setText(this.selectedOption);
        refreshLoadingOnUi();
        ForegroundController foregroundController = ForegroundController.getInstance();
        int length1 = getPackageName().length();
        // i11 is the package name length + 3, which becomes the length of the key handed to
        // ForegroundController.
        int i11 = ((length1 | 3) << 1) - (length1 ^ 3);
        Resources resources1 = getResources();
        int i12 = decodeStep + 99;
        decodeState = i12 % 128;
        char keyChar2;
        Resources resources2;
        // Even parity masks the resource and subtracts 4 to form the mask. Odd parity uses
        // (integer | 0x31) * 43, since (x ^ 0x31 | x & 0x31) is x | 0x31. The offset below is code
        // point 9 of the prefix minus 26.
        if (i12 % 2 == 0) {
            keyChar2 = (char) ((resources1.getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1);
            resources2 = getResources();
        } else {
            int integer = resources1.getInteger(R.integer.viewfinder_border_width);
            keyChar2 = (char) ((integer ^ 0x31 | integer & 0x31) * 43);
            resources2 = getResources();
        }
        int codePointAt3 = resources2.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(9);
        foregroundController.setKey(decodeString(i11, keyChar2,
                (codePointAt3 & ~0x19) + (codePointAt3 | 0xffffffe6)).intern());
        // dismissProgressDialog underlines the policy link, attaches both click listeners and
        // collapses the grid. setupToolbar comes last, after all views are bound.
        dismissProgressDialog();
        setupToolbar();
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i2 = decodeStep;
        int i3 = (i2 & 0x55) + (i2 | 0x55);
        decodeState = i3 % 128;
        if (i3 % 2 == 0) {
        }
        updateLoadingState();
        dialogHelper.dismissDialog();
        int i4 = decodeState;
        // (a ^ b) + ((a & b) << 1) is decodeState + 7.
        int i5 = (i4 ^ 7) + ((i4 & 7) << 1);
        decodeStep = i5 % 128;
        if (i5 % 2 == 0) {
        }
        unregisterBus();
        super.onDestroy();
        int i6 = decodeState + 121;
        decodeStep = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 68 / 0;
        }
    }

    /**
     * Sets up the static parts of the screen: the underlined policy link with its listener, the
     * action button listener and a zero-height grid. Both listeners are built with this activity,
     * so they hold a reference to it for as long as the views keep them.
     */
    private void dismissProgressDialog() {
        int i = 2 % 2;
        // The underline span covers the whole policy text, from 0 to its length, so the entire
        // labelText reads as a link.
        SpannableString spannableString = new SpannableString(getString(R.string.activity_redeem_hv_policy2));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        TX_exchange_hv_readme_title_click.setText(spannableString);
        TX_exchange_hv_readme_title_click.setOnClickListener(new HamiVideoClickListener(this));
        Button button = this.actionButton;
        HamiVideoButtonListener buttonListener = new HamiVideoButtonListener(this);
        int i1 = decodeState;
        int i2 = (i1 ^ 0x1d) + ((i1 & 0x1d) << 1);
        decodeStep = i2 % 128;
        if (i2 % 2 == 0) {
        }
        button.setOnClickListener(buttonListener);
        // The grid stays at zero height until setupVideoGrid assigns a height from the row count.
        ViewGroup.LayoutParams layoutParams = this.hamiVideoGrid.getLayoutParams();
        layoutParams.height = 0;
        int i3 = decodeStep;
        // (a & b) + (a | b) is decodeStep + 13. The layout params are written back before the
        // parity test, so the height change is applied on both paths.
        int i4 = (i3 & 0xd) + (i3 | 0xd);
        decodeState = i4 % 128;
        this.hamiVideoGrid.setLayoutParams(layoutParams);
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = decodeState;
        int i6 = (i5 ^ 0xd) + ((i5 & 0xd) << 1);
        decodeStep = i6 % 128;
        if (i6 % 2 == 0) {
            ((RedeemHamiVideoActivity) null).superHashCode();
        }
    }

    /**
     * Builds an extra from a derived prefix plus pendingUrl, logs the labelText with the URL, then
     * starts an activity whose class is named only at run time.
     */
    private void onNavigationClick(View view) {
        // The whole body sits in one try, so any Throwable, including ClassNotFoundException from
        // Class.forName, leaves through rethrow unchanged.
        try {
            int i = 2 % 2;
            StringBuilder sb = new StringBuilder();
            int i1 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // i2 is the masked resource + 25, the length of the extra's decoded prefix.
            int i2 = (i1 ^ 0x19) + ((i1 & 0x19) << 1);
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i3 = decodeState;
            int i4 = (i3 ^ 0x5f) + ((i3 & 0x5f) << 1);
            decodeStep = i4 % 128;
            char c;
            int i5;
            int i6;
            // Odd parity gives mask cp6 + 0x8da7 and offset masked + 531, since i8 adds i6 back
            // through ((x & y) << 1) + (y ^ x). Even parity reads substring(0, 68), which needs a
            // 68-character resource, and XORs the resource with 0xf.
            if (i4 % 2 == 0) {
                c = (char) (string.substring(0, 68).codePointAt(6) * 36263);
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                i5 = integer & ~0xf | ~integer & 0xf;
                i6 = 7174;
            } else {
                int codePointAt = string.substring(0, 11).codePointAt(6);
                c = (char) ((0x8da7 ^ codePointAt) + ((codePointAt & 0x8da7) << 1));
                i5 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                i6 = 531;
            }
            int i7 = -i6;
            int i8 = ((i5 & -i7) << 1) + (-i7 ^ i5);
            // The extra is the decoded prefix followed by pendingUrl. With a masked resource of 8,
            // the prefix has 33 characters, so the extra has 83; buildIntent stores it under a
            // decoded key.
            String extra = sb.append(decodeString(i2, c, i8).intern()).append(pendingUrl).toString();
            StringBuilder logBuilder = new StringBuilder().append(labelText);
            int i9 = decodeState;
            int i10 = ((i9 | 0x6d) << 1) - (i9 ^ 0x6d);
            decodeStep = i10 % 128;
            int i11;
            int i12;
            // Odd parity yields length masked + 25 and mask masked + 0x8e02. The offset below, 531
            // - ~m - 1, equals m + 531, the same offset the extra's prefix used in the odd branch
            // above. Even parity uses (x ^ 0x74) % 59 and subtracts 0x8e02 from x | 0x17.
            if (i10 % 2 == 0) {
                i11 = (getResources().getInteger(R.integer.viewfinder_border_width) ^ 0x74) % 59;
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                int i13 = integer & 0x17 | integer ^ 0x17;
                i12 = (0xffff71fe ^ i13) + ((i13 & ~0x8e01) << 1);
            } else {
                int i13 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                i11 = ((i13 | 0x19) << 1) - (i13 ^ 0x19);
                int i14 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                i12 = (0x8e02 ^ i14) + ((i14 & 0x8e02) << 1);
            }
            StringBuilder logMessage = logBuilder.append(decodeString(i11, (char) i12,
                    531 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1).intern())
                    .append(pendingUrl);
            int i13 = decodeState;
            int i14 = (i13 & 0x11) + (i13 | 0x11);
            decodeStep = i14 % 128;
            if (i14 % 2 == 0) {
            }
            // The log line is labelText, a decoded fragment and pendingUrl, and it is written
            // before the activity starts.
            CrashLogger.log(logMessage.toString());
            int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // The class-name length is 11 + 47 = 58 by the or-shift identity. Its mask adds 36369
            // to the prefix's third code point, and its offset is the masked resource + 0x230.
            int i15 = ((length | 0x2f) << 1) - (length ^ 0x2f);
            int i16 = decodeState;
            int i17 = (i16 ^ 0x2b) + ((i16 & 0x2b) << 1);
            decodeStep = i17 % 128;
            if (i17 % 2 == 0) {
            }
            char c1 = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(2) + 36369);
            Resources resources = getResources();
            int i18 = decodeStep + 19;
            decodeState = i18 % 128;
            if (i18 % 2 != 0) {
            }
            int i19 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // Class.forName resolves the target class from the decoded name at run time.
            // buildIntent then adds the toolbar title, this extra and a boolean flag before
            // startActivity.
            startActivity(buildIntent(
                    Class.forName(decodeString(i15, c1, (i19 ^ 0x230) + ((i19 & 0x230) << 1)).intern()), extra));
            int i20 = decodeStep + 97;
            decodeState = i20 % 128;
            if (i20 % 2 != 0) {
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks three gates in order: the read-me checkbox, an adapter whose selected id is not -1,
     * then whether the clicked position's title equals a decoded reference. A match opens a
     * confirmation dialog carrying the id in a Bundle. Any other selected plan only shows its
     * title as a toast, and a missing adapter or selection posts SelectPlanRunnable.
     */
    private void onRedeemClick(View view) {
        int zero = 2 % 2;
        if (!checkBox.isChecked()) {
            // The read-me checkbox has not been ticked yet
            CheckReadmeRunnable readmeHint = new CheckReadmeRunnable(this);
            // Taking the counter % 128 keeps the stored value between 0 and 127 as long as
            // decodeState is not negative.
            int step = decodeState + 63;
            decodeStep = step % 128;
            if (step % 2 == 0) {
                runOnUiThread(readmeHint);
                int nullLength = ((Object[]) null).length;
                return;
            }
            runOnUiThread(readmeHint);
            return;
        }
        int index = decodeState;
        // (a & b) + (a | b) always equals a + b, so this is decodeState + 91; e.g. decodeState 5
        // gives 96, and 96 % 128 stores 96.
        int step = (index & 0x5b) + (index | 0x5b);
        decodeStep = step % 128;
        if (step % 2 == 0) {}
        // adapter stays null until setupVideoGrid runs, so before any plan list is shown the
        // method goes straight to the select-plan hint.
        if (adapter != null) {
            int selectIndex = decodeState;
            // (a ^ b) + ((a & b) << 1) is another way to write a + b, so this is decodeState + 65.
            int selectStep = (selectIndex ^ 0x41) + ((selectIndex & 0x41) << 1);
            decodeStep = selectStep % 128;
            boolean hasSelection;
            if (selectStep % 2 == 0) {
                int selectedId = adapter.getSelectedId();
                int quotient = 66 / 0;
                hasSelection = selectedId != -1;
            } else {
                // A value of -1 from getSelectedId means no plan is selected, which leads to the
                // select-plan hint at the end.
                hasSelection = adapter.getSelectedId() != -1;
            }
            if (hasSelection) {
                StringBuilder logMessage = new StringBuilder().append(labelText);
                // Odd parity sets the length to the package length + 8 and the mask to (x | 0x3b)
                // % 35; even parity uses the length - 5 and the masked resource - 4. The offset
                // below is code point 5 of the package name + 0x196, i.e. plus 406.
                int logOffset = getPackageName().length();
                int logToggle = decodeStep;
                int logStep = (logToggle ^ 0x3f) + ((logToggle & 0x3f) << 1);
                decodeState = logStep % 128;
                int logKey;
                if (logStep % 2 != 0) {
                    logOffset += 8;
                    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    logKey = (borderWidth ^ 0x3b | borderWidth & 0x3b) % 35;
                } else {
                    logOffset -= 5;
                    logKey = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4;
                }
                char logChar = (char) logKey;
                int packageChar = getPackageName().codePointAt(5);
                CrashLogger.logDebug(logMessage.append(decodeString(logOffset, logChar,
                        ((packageChar | 0x196) << 1) - (packageChar ^ 0x196)).intern()).append(adapter.getSelectedId())
                        .toString());
                // The clicked position indexes videoTitles, so the list must have an entry for
                // every position the adapter can report.
                String message = videoTitles.get(adapter.getClickedPosition());
                int packageLength = getPackageName().length();
                // compareOffset is the package length - 17, adding 0xffffffef by the or-shift
                // identity. The mask is maskedWidth - 4 and the offset is the masked resource +
                // 525.
                int compareOffset = ((packageLength | 0xffffffef) << 1) - (packageLength ^ 0xffffffef);
                int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int compareToggle = decodeStep;
                int compareStep = ((compareToggle | 0x5b) << 1) - (compareToggle ^ 0x5b);
                decodeState = compareStep % 128;
                if (compareStep % 2 != 0) {}
                if (message.equals(decodeString(compareOffset, (char) (((maskedWidth & ~3) << 1) + (maskedWidth ^ 0xfffffffc)),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 525)
                        .intern())) {
                    // The selected plan can be redeemed: ask for confirmation
                    Bundle bundle = new Bundle();
                    int spacebarChar = getResources()
                            .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                            .codePointAt(8);
                    int keyIndex = decodeState;
                    int keyStep = (keyIndex ^ 0x7d) + ((keyIndex & 0x7d) << 1);
                    decodeStep = keyStep % 128;
                    int keyOffset;
                    char keyChar;
                    int keyWidth;
                    // For the bundle key, odd parity uses prefix code point 8 minus 93 as the
                    // length and masked + 0x475e as the mask. Even parity uses code point 8 minus
                    // 17 and (x ^ 0x5a) - 0x4e02. Both decode from offset (resource & ~3) + 527.
                    if (keyStep % 2 != 0) {
                        keyOffset = (spacebarChar ^ 0xffffffa3)
                                + ((spacebarChar & ~0x5c) << 1);
                        int width = getResources()
                                .getInteger(R.integer.viewfinder_border_width) & ~3;
                        keyChar = (char) ((width ^ 0x475e) + ((width & 0x475e) << 1));
                        keyWidth = getResources()
                                .getInteger(R.integer.viewfinder_border_width);
                    } else {
                        keyOffset = spacebarChar - 17;
                        int width = getResources()
                                .getInteger(R.integer.viewfinder_border_width) ^ 0x5a;
                        keyChar = (char) ((width ^ 0xffffb1fe) + ((width & ~0x4e01) << 1));
                        keyWidth = getResources()
                                .getInteger(R.integer.viewfinder_border_width);
                    }
                    String bundleKey = decodeString(keyOffset, keyChar, (keyWidth & ~3) + 528 - 1).intern();
                    // The selected id is stored as its decimal text, so id 12 becomes the string
                    // 12; appending it to the empty string does the conversion.
                    StringBuilder bundleValue = new StringBuilder().append("");
                    int selectedId = adapter.getSelectedId();
                    int dialogToggle = decodeStep;
                    int dialogStep = (dialogToggle & 0x11) + (dialogToggle | 0x11);
                    decodeState = dialogStep % 128;
                    String planName;
                    DialogManager helper;
                    int dialogId;
                    String title;
                    // Both branches store the same bundle entry and plan name, and only the dialog
                    // id differs: 204 or 19892. 204 is also TYPE_USE_CASE, the limit value
                    // onEvent(ItemRecord2) acts on.
                    if (dialogStep % 2 == 0) {
                        bundle.putString(bundleKey, bundleValue.append(selectedId).toString());
                        planName = getPlanName(adapter.getSelectedId());
                        helper = dialogHelper;
                        dialogId = 204;
                        title = getString(R.string.str_point_activity_check);
                    } else {
                        bundle.putString(bundleKey, bundleValue.append(selectedId).toString());
                        planName = getPlanName(adapter.getSelectedId());
                        helper = dialogHelper;
                        dialogId = 19892;
                        title = getString(R.string.str_point_activity_check);
                    }
                    // The format string gets four arguments: the plan's points as text, the plan
                    // name, the points again and a decoded fourth string. The points are looked up
                    // twice with the same id.
                    String format = getString(R.string.str_point_activity_redeem_hv_hint_msg);
                    Object[] args = new Object[4];
                    args[0] = String.valueOf(getPlanPoints(adapter.getSelectedId()));
                    args[1] = planName;
                    args[2] = String.valueOf(getPlanPoints(adapter.getSelectedId()));
                    int negPackageChar = -getPackageName().codePointAt(14);
                    // argOffset is code point 14 of the package name minus 119, via the or-shift
                    // identity with 0xffffff89. The package name must reach index 14.
                    int argOffset = ((-negPackageChar | 0xffffff89) << 1) - (-negPackageChar ^ 0xffffff89);
                    String packageName = getPackageName();
                    int fourthChar = packageName.codePointAt(4);
                    // argKey adds 0x9158 to the fifth code point, and the offset is 11 + 0x20a,
                    // i.e. 533.
                    char argKey = (char) (((0x9158 | fourthChar) << 1)
                            - (fourthChar ^ 0x9158));
                    Resources resources = getResources();
                    String spacebarPrefix = resources.getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11);
                    int argIndex = decodeState;
                    int argStep = (argIndex & 0x3d) + (argIndex | 0x3d);
                    decodeStep = argStep % 128;
                    if (argStep % 2 == 0) {}
                    int prefixLength = spacebarPrefix.length();
                    args[3] = decodeString(argOffset, argKey, (prefixLength ^ 0x20a) + ((prefixLength & 0x20a) << 1))
                            .intern();
                    // The fourth argument is false, and the bundle carries the selected id under
                    // the decoded key.
                    helper.show(dialogId, title, String.format(format, args), false, bundle);
                    int remainder = 2 % 2;
                    return;
                }
                // Otherwise show the plan's message
                int toastToggle = decodeStep + 77;
                decodeState = toastToggle % 128;
                if (toastToggle % 2 != 0) {}
                // The toast shows the same status text that failed the comparison above.
                CharSequence toastText = videoTitles.get(adapter.getClickedPosition());
                int toastStep = decodeStep + 71;
                decodeState = toastStep % 128;
                if (toastStep % 2 != 0) {
                    ToastUtils.showShort(toastText);
                    int quotient = 75 / 0;
                } else {
                    ToastUtils.showShort(toastText);
                }
                int remainder = 2 % 2;
                return;
            }
        }
        // No plan selected
        runOnUiThread(new SelectPlanRunnable(this));
    }

    /**
     * Calls dismiss() on dialogHelper before showing the select-plan toast.
     * accessShowSelectPlanHint exposes it to callers outside the class.
     */
    private void showSelectPlanHint() {
        int zero = 2 % 2;
        // Adding 124 - 1 is the same as adding 123 to decodeStep.
        int step = decodeStep + 124 - 1;
        decodeState = step % 128;
        int parity = step % 2;
        DialogManager helper = dialogHelper;
        helper.dismiss();
        ToastUtils.showShort(getString(R.string.str_point_activity_select_plan));
        int index = decodeState;
        int next = ((index | 0x15) << 1) - (index ^ 0x15);
        decodeStep = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Follows the same pattern for the read-me hint: dismiss, then a short toast. The parity of
     * decodeStep + 0x2f chooses which of the two toast calls runs.
     */
    private void showCheckReadmeHint() {
        int zero = 2 % 2;
        int index = decodeState;
        int step = (index & 0x1f) + (index | 0x1f);
        decodeStep = step % 128;
        if (step % 2 == 0) {}
        dialogHelper.dismiss();
        String message = getString(R.string.str_point_activity_check_readme);
        int toggle = decodeStep;
        int next = (toggle ^ 0x2f) + ((toggle & 0x2f) << 1);
        decodeState = next % 128;
        if (next % 2 == 0) {
            ToastUtils.showShort(message);
            return;
        }
        ToastUtils.showShort(message);
        int quotient = 93 / 0;
    }

    /**
     * Builds an Intent for the class named o.azr, puts one decoded extra under a decoded key, sets
     * a decoded action and starts the intent as a service. Everything runs inside one try, so the
     * checked exception from Class.forName goes out through rethrow.
     */
    private void startRedeemService() {
        try {
            int zero = 2 % 2;
            int toggle = decodeStep;
            int step = (toggle ^ 0x29) + ((toggle & 0x29) << 1);
            decodeState = step % 128;
            int valueOffset;
            // Even parity gives valueOffset 11 + ~8 = 2, while odd parity gives 95 divided by a
            // one-character substring length, which is 95. The value's mask is the package length
            // + 54327, and its offset is the prefix's code point 6 minus 3.
            if (step % 2 == 0) {
                int negLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length();
                valueOffset = (-negLength ^ 0xfffffff7) + ((-negLength & ~8) << 1);
            } else {
                valueOffset = 95 / getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 2).length();
            }
            char valueKey = (char) (getPackageName().length() + 54327);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            String spacebarPrefix = spacebar.substring(0, 11);
            int valueStart = spacebarPrefix.codePointAt(6) - 3;
            String decoded = decodeString(valueOffset, valueKey, valueStart);
            String extraValue = decoded.intern();
            Intent intent = new Intent(this, Class.forName("o.azr"));
            int index = decodeState;
            int next = ((index | 0xd) << 1) - (index ^ 0xd);
            decodeStep = next % 128;
            if (next % 2 == 0) {}
            // The extra key uses length targetSdkVersion - 18, mask package code point 6 + 0x2ba2
            // and offset targetSdkVersion + 0x44. The target SDK must be at least 18, otherwise
            // the length is negative.
            int extraOffset = getApplicationInfo().targetSdkVersion - 18;
            int packageChar = getPackageName().codePointAt(6);
            int extraStep = decodeStep + 43;
            decodeState = extraStep % 128;
            if (extraStep % 2 != 0) {}
            char extraKey = (char) (((packageChar | 0x2ba2) << 1) - (packageChar ^ 0x2ba2));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            intent.putExtra(decodeString(extraOffset, extraKey, ((targetSdkVersion | 0x44) << 1) - (targetSdkVersion ^ 0x44)).intern(),
                    extraValue);
            int actionToggle = decodeStep;
            int actionStep = (actionToggle & 0x77) + (actionToggle | 0x77);
            decodeState = actionStep % 128;
            if (actionStep % 2 != 0) {}
            int negPackageLength = -getPackageName().length();
            // actionOffset is the package length + 17, the mask is the masked resource + 18855 - 1
            // = masked + 18854, and the offset is targetSdkVersion + 0x4c.
            int actionOffset = ((-negPackageLength | 0x11) << 1) - (-negPackageLength ^ 0x11);
            int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int keyIndex = decodeState;
            int keyStep = ((keyIndex | 0x1b) << 1) - (keyIndex ^ 0x1b);
            decodeStep = keyStep % 128;
            if (keyStep % 2 == 0) {}
            maskedWidth += 18855;
            char actionKey = (char) (maskedWidth - 1);
            int actionSdkVersion = getApplicationInfo().targetSdkVersion;
            intent.setAction(decodeString(actionOffset, actionKey, (actionSdkVersion ^ 0x4c) + ((actionSdkVersion & 0x4c) << 1))
                    .intern());
            int sdkInt = Build.VERSION.SDK_INT;
            int startIndex = decodeState;
            int startStep = (startIndex ^ 0x6d) + ((startIndex & 0x6d) << 1);
            decodeStep = startStep % 128;
            boolean foreground;
            // The parity picks the SDK threshold, 11 or 26. At or above it startForegroundService
            // is used, otherwise startService.
            if (startStep % 2 == 0) {
                foreground = sdkInt >= 11;
            } else {
                foreground = sdkInt >= 26;
            }
            if (foreground) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            int endToggle = decodeStep;
            int endStep = ((endToggle | 0x55) << 1) - (endToggle ^ 0x55);
            decodeState = endStep % 128;
            if (endStep % 2 != 0) {
                ((RedeemHamiVideoActivity) null).superHashCode();
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, goes through rethrow, so this method
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }


    /**
     * 功能點類型
     */
    private static final int TYPE_SPORT = 559;
    /**
     * getCategoryCode maps 557 to 199, 558 to 168 and 559 to 69. getCategoryLabel maps the same
     * three values to their string resources.
     */
    private static final int TYPE_TV = 558;
    private static final int TYPE_MOVIE = 557;

    /**
     * 此功能點usecase code
     */
    private static final int TYPE_USE_CASE = 204;

    /**
     * 收到此功能點 usecase 且步驟為 1 的事件時，通知 adapter 並更新畫面
     */
    @Subscribe
    public void onEvent(ItemRecord2 dismiss) {
        // Only limit 204 with step 1 and an existing adapter leads to startSelectionService
        // followed by refreshLoadingOnUi; every other combination returns early.
        int ignored = 2 % 2;
        RuntimeException error;
        // The labelled blocks collect a caught exception into error or innerError and throw it
        // after the block, so each catch ends as a throw of that same exception.
        failure: {
            int current;
            try {
                current = decodeState;
            } catch (ArrayStoreException caught) {
                error = caught;
                break failure;
            }
            // With decodeState in 0..127 the sum is 107..234, so next is 0..127. For example, 0
            // gives 107, which is odd and takes the default branch.
            int sum = current + 107;
            int next = sum % 128;
            RuntimeException innerError;
            innerFailure: {
                try {
                    decodeStep = next;
                } catch (ClassCastException caught) {
                    innerError = caught;
                    break innerFailure;
                }
                switch (sum % 2 == 0 ? 0 : 1) {
                    case 0:
                        {
                            int useCase = dismiss.getLimit();
                            try {
                                int quotient = 58 / 0;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                            switch (useCase) {
                                case TYPE_USE_CASE:
                                    break;
                                default:
                                    return;
                            }
                            break;
                        }
                    default:
                        {
                            int useCase;
                            try {
                                useCase = dismiss.getLimit();
                            } catch (IndexOutOfBoundsException caught) {
                                innerError = caught;
                                break innerFailure;
                            }
                            switch (useCase) {
                                case TYPE_USE_CASE:
                                    break;
                                default:
                                    return;
                            }
                            break;
                        }
                }
                int stepBranch;
                try {
                    // Step 1 maps to 56, which goes on to the adapter check. Any other step maps
                    // to 35, falls to the default case and returns without touching the adapter.
                    stepBranch = dismiss.getStep() == 1 ? 56 : 35;
                } catch (RuntimeException caught) {
                    innerError = caught;
                    break innerFailure;
                }
                switch (stepBranch) {
                    case 56:
                        {
                            int stepCurrent;
                            try {
                                stepCurrent = decodeStep;
                            } catch (UnsupportedOperationException caught) {
                                innerError = caught;
                                break innerFailure;
                            }
                            // (a & b) + (a | b) equals a + b, so this is decodeStep + 115.
                            // For example, 107 + 115 = 222, and 222 % 128 = 94.
                            int stepSum = (stepCurrent & 0x73) + (stepCurrent | 0x73);
                            int stepNext = stepSum % 128;
                            try {
                                decodeState = stepNext;
                            } catch (IllegalArgumentException caught) {
                                error = caught;
                                break failure;
                            }
                            if (stepSum % 2 != 0) {}
                            int hasAdapter;
                            try {
                                hasAdapter = adapter != null ? 1 : 0;
                            } catch (IndexOutOfBoundsException caught) {
                                innerError = caught;
                                break innerFailure;
                            }
                            // adapter is only assigned in setupVideoGrid, so until then the event
                            // is dropped here.
                            switch (hasAdapter) {
                                case 0:
                                    return;
                                default:
                                    {
                                        // Here the sum is decodeStep + 85, and its parity
                                        // chooses between two branches that make the same two
                                        // calls in the same order.
                                        int adapterSum = decodeStep + 85;
                                        decodeState = adapterSum % 128;
                                        switch (adapterSum % 2 != 0 ? 0 : 1) {
                                            case 1:
                                                {
                                                    ButtonGridAdapter gridAdapter;
                                                    try {
                                                        gridAdapter = adapter;
                                                    } catch (IndexOutOfBoundsException caught) {
                                                        innerError = caught;
                                                        break innerFailure;
                                                    }
                                                    try {
                                                        // On every path that reaches these calls,
                                                        // startSelectionService runs before
                                                        // refreshLoadingOnUi.
                                                        gridAdapter.startSelectionService();
                                                    } catch (IllegalStateException caught) {
                                                        error = caught;
                                                        break failure;
                                                    }
                                                    try {
                                                        try {
                                                            refreshLoadingOnUi();
                                                            break;
                                                        } catch (IllegalStateException caught) {
                                                            error = caught;
                                                            break failure;
                                                        }
                                                    } catch (UnsupportedOperationException caught) {
                                                        error = caught;
                                                        break failure;
                                                    }
                                                }
                                            default:
                                                adapter.startSelectionService();
                                                refreshLoadingOnUi();
                                                try {
                                                    ((RedeemHamiVideoActivity) null).superHashCode();
                                                    break;
                                                } catch (Throwable thrown) {
                                                    throw thrown;
                                                }
                                        }
                                        int padding = 2 % 2;
                                        return;
                                    }
                            }
                        }
                    default:
                        break;
                }
                return;
            }
            throw innerError;
        }
        throw error;
    }

    /**
     * 依功能點類型取得對應代碼，未知類型回傳 -1
     */
    private int getCategoryCode(int category) {
        // Every exception caught inside lands in error and is thrown at the end of the failure
        // block, and the outer catch sends anything else through rethrow. The switch on category
        // sets code and returns it; the counter updates in each case do not change the result.
        try {
            int ignored = 2 % 2;
            Exception error;
            failure: {
                int current;
                try {
                    current = decodeStep;
                } catch (Exception caught) {
                    error = caught;
                    break failure;
                }
                // ((a | b) << 1) - (a ^ b) equals a + b, so this is decodeStep + 0x25. For
                // example, 1 gives 74 - 36 = 38, which is 1 + 37.
                int sum = ((current | 0x25) << 1) - (current ^ 0x25);
                int next = sum % 128;
                try {
                    decodeState = next;
                } catch (IllegalStateException caught) {
                    error = caught;
                    break failure;
                }
                if (sum % 2 != 0) {}
                int code = -1;
                // Trace: 557 returns 199 from inside its case and 559 returns 69. 558 sets 168 and
                // breaks to the final return, and any other value, for example 0, keeps -1.
                switch (category) {
                    case TYPE_MOVIE:
                        {
                            code = 199;
                            int movieSum;
                            int movieNext;
                            try {
                                // This is decodeStep + 103. It only moves the shared
                                // counter, and both parity branches return 199.
                                movieSum = decodeStep + 104 - 1;
                                movieNext = movieSum % 128;
                            } catch (NumberFormatException caught) {
                                error = caught;
                                break failure;
                            }
                            try {
                                try {
                                    decodeState = movieNext;
                                } catch (NumberFormatException caught) {
                                    error = caught;
                                    break failure;
                                }
                            } catch (IllegalStateException caught) {
                                throw caught;
                            }
                            int movieParity;
                            try {
                                movieParity = movieSum % 2 != 0 ? 0 : 1;
                            } catch (NumberFormatException caught) {
                                error = caught;
                                break failure;
                            }
                            switch (movieParity) {
                                case 0:
                                    {
                                        int padding = 2 % 5;
                                        return code;
                                    }
                                default:
                                    {
                                        int padding = 2 % 2;
                                        return code;
                                    }
                            }
                        }
                    case TYPE_TV:
                        {
                            code = 168;
                            int tvSum;
                            int tvNext;
                            try {
                                int base = decodeState;
                                // This is decodeState + 0x35. The TV case does not return here;
                                // it breaks and reaches the final return with code 168.
                                tvSum = (base & 0x35) + (base | 0x35);
                                tvNext = tvSum % 128;
                            } catch (IndexOutOfBoundsException caught) {
                                error = caught;
                                break failure;
                            }
                            try {
                                try {
                                    decodeStep = tvNext;
                                } catch (IndexOutOfBoundsException caught) {
                                    error = caught;
                                    break failure;
                                }
                            } catch (RuntimeException caught) {
                                error = caught;
                                break failure;
                            }
                            try {
                                int parity = tvSum % 2;
                            } catch (IndexOutOfBoundsException caught) {
                                error = caught;
                                break failure;
                            }
                            int padding = 2 % 2;
                            break;
                        }
                    case TYPE_SPORT:
                        {
                            code = 69;
                            int base = decodeStep;
                            // This is decodeStep + 0x79. Both parity branches return 69.
                            int sportSum = (base & 0x79) + (base | 0x79);
                            decodeState = sportSum % 128;
                            switch (sportSum % 2 != 0 ? 99 : 8) {
                                case 99:
                                    return code;
                                default:
                                    {
                                        int padding = 2 % 2;
                                        return code;
                                    }
                            }
                        }
                    default:
                        break;
                }
                return code;
            }
            throw error;
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    private String getCategoryLabel(int category) {
        // Returns the movie, TV or sport label from string resources for 557, 558 or 559. The
        // labelled blocks act as jump targets: breaking out of tvCase lands on the TV code,
        // breaking out of movieCase on the movie code, and a plain switch break on the sport code.
        try {
            int ignored = 2 % 2;
            // This is decodeState + 113, kept in 0..127 by the % 128. Its parity chooses which
            // copy of the category switch runs.
            int sum = decodeState + 114 - 1;
            decodeStep = sum % 128;
            String displayTitle;
            result: {
                Exception error;
                failure: {
                    movieCase: {
                        RuntimeException runtimeError;
                        runtimeFailure: {
                            tvCase: {
                                switch (sum % 2 == 0 ? 1 : 0) {
                                    case 0:
                                        displayTitle = "";
                                        // Movie jumps to the movie labelText, TV to the TV labelText, and
                                        // Sport falls through to the sport labelText. Any other value
                                        // leaves the labelText empty.
                                        switch (category) {
                                            case TYPE_MOVIE:
                                                break movieCase;
                                            case TYPE_TV:
                                                break tvCase;
                                            case TYPE_SPORT:
                                                break;
                                            default:
                                                break result;
                                        }
                                        break;
                                    default:
                                        displayTitle = "";
                                        try {
                                            int length = ((Object[]) null).length;
                                        } catch (Throwable thrown) {
                                            throw thrown;
                                        }
                                        switch (category) {
                                            case TYPE_MOVIE:
                                                break movieCase;
                                            case TYPE_TV:
                                                break tvCase;
                                            case TYPE_SPORT:
                                                break;
                                            default:
                                                break result;
                                        }
                                        break;
                                }
                                // Reached only by a plain break from the category switch, which
                                // means only for 559.
                                try {
                                    displayTitle = getString(R.string.str_point_activity_redeem_hv_sport);
                                } catch (Exception caught) {
                                    error = caught;
                                    break failure;
                                }
                                int sportSum;
                                int sportNext;
                                try {
                                    int current = decodeStep;
                                    // This is decodeStep + 0x3f. It only updates the shared
                                    // counter after the sport labelText has been read.
                                    sportSum = (current & 0x3f) + (current | 0x3f);
                                    sportNext = sportSum % 128;
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                                try {
                                    try {
                                        decodeState = sportNext;
                                    } catch (IndexOutOfBoundsException caught) {
                                        runtimeError = caught;
                                        break runtimeFailure;
                                    }
                                } catch (RuntimeException caught) {
                                    error = caught;
                                    break failure;
                                }
                                int sportParity;
                                try {
                                    sportParity = sportSum % 2 != 0 ? 1 : 0;
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                                switch (sportParity) {
                                    case 0:
                                        {
                                            int padding = 2 % 2;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break result;
                            }
                            // Reached by breaking out of tvCase, which means only for 558.
                            try {
                                try {
                                    displayTitle = getString(R.string.str_point_activity_redeem_hv_tv);
                                } catch (UnsupportedOperationException caught) {
                                    error = caught;
                                    break failure;
                                }
                            } catch (IndexOutOfBoundsException caught) {
                                runtimeError = caught;
                                break runtimeFailure;
                            }
                            int current;
                            try {
                                current = decodeStep;
                            } catch (IndexOutOfBoundsException caught) {
                                error = caught;
                                break failure;
                            }
                            // This is decodeStep + 0x25. Both parity branches do nothing
                            // else, so the TV labelText is returned unchanged.
                            int tvSum = (current & 0x25) + (current | 0x25);
                            int tvNext = tvSum % 128;
                            int tvParity;
                            try {
                                decodeState = tvNext;
                                tvParity = tvSum % 2 != 0 ? 0 : 1;
                            } catch (NullPointerException caught) {
                                runtimeError = caught;
                                break runtimeFailure;
                            }
                            switch (tvParity) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int padding = 2 % 2;
                                        break;
                                    }
                            }
                            break result;
                        }
                        throw runtimeError;
                    }
                    // Reached by breaking out of movieCase, which means only for 557.
                    try {
                        displayTitle = getString(R.string.str_point_activity_redeem_hv_movie);
                    } catch (ArrayStoreException caught) {
                        error = caught;
                        break failure;
                    }
                    int current = decodeState;
                    // This is decodeState + 9, written to decodeStep. It does not change
                    // the movie labelText.
                    int movieSum = (current & 9) + (current | 9);
                    decodeStep = movieSum % 128;
                    if (movieSum % 2 == 0) {}
                    int padding = 2 % 2;
                    break result;
                }
                throw error;
            }
            // For an unknown category the switch breaks straight to result, so displayTitle is
            // still the empty string set before that switch.
            int current = decodeStep;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is decodeStep + 0x4f. Every
            // path that sets a labelText passes through this update before returning.
            int endSum = (current ^ 0x4f) + ((current & 0x4f) << 1);
            decodeState = endSum % 128;
            if (endSum % 2 != 0) {}
            return displayTitle;
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    /**
     * 建構前往下一個activity的intent，帶入標題、功能點name及旗標
     *
     * @param nextActivity   下一個activity
     * @param categoryLabel 功能點name 讓下個activity取得所需要參數
     */
    private Intent buildIntent(Class nextActivity, String categoryLabel) {
        // Builds an explicit Intent for nextActivity with one Bundle of three entries, each under
        // its own decoded key: the toolbar title, categoryLabel and a boolean true. putExtras runs
        // once, after all three entries are in the bundle.
        try {
            int ignored = 2 % 2;
            String title = getResources().getString(R.string.str_point_activity_redeem_hamivideo);
            Intent intentToShowGrid = new Intent();
            intentToShowGrid.setClass(this, nextActivity);
            Bundle bundle = new Bundle();
            // titleKeyOffset is code point 17 of the package name minus 100, so the package name
            // needs at least 18 characters.
            int titleKeyOffset = getPackageName().codePointAt(17) - 99 - 1;
            int firstCurrent = decodeState;
            int firstSum = (firstCurrent & 3) + (firstCurrent | 3);
            decodeStep = firstSum % 128;
            if (firstSum % 2 == 0) {}
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // titleKeyChar is the masked resource + 0x388c by the xor identity.
            char titleKeyChar = (char) ((borderWidth ^ 0x388c) + ((borderWidth & 0x388c) << 1));
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            int secondCurrent = decodeState;
            int secondSum = (secondCurrent ^ 5) + ((secondCurrent & 5) << 1);
            decodeStep = secondSum % 128;
            int labelKeyBase;
            // Odd parity decodes the title key from offset code point 7 + 43 and sets labelKeyBase
            // to -19. Even parity takes a 67-character substring, multiplies its code point 7 by
            // 43 and sets the base to 114.
            switch (secondSum % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        int codePoint = spacebarText.substring(0, 11).codePointAt(7);
                        bundle.putString(decodeString(titleKeyOffset, titleKeyChar, (codePoint & 0x2b) + (codePoint | 0x2b)).intern(), title);
                        labelKeyBase = -19;
                        break;
                    }
                default:
                    bundle.putString(decodeString(titleKeyOffset, titleKeyChar, spacebarText.substring(0, 67).codePointAt(7) * 43).intern(), title);
                    labelKeyBase = 114;
                    break;
            }
            int negatedSdk = -getApplicationInfo().targetSdkVersion;
            // (a | b) + (b & a) is a + b, so labelKeyOffset is labelKeyBase + targetSdkVersion;
            // for example, 114 + 30 = 144. The mask below is targetSdkVersion + 0x3e63.
            int labelKeyOffset = (labelKeyBase | -negatedSdk) + (-negatedSdk & labelKeyBase);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            char labelKeyChar = (char) ((targetSdkVersion & 0x3e63) + (targetSdkVersion | 0x3e63));
            int packageNameLength = getPackageName().length();
            int thirdSum = decodeStep + 115;
            decodeState = thirdSum % 128;
            RuntimeException runtimeError;
            runtimeFailure: {
                Exception error;
                failure: {
                    int flagCodePoint;
                    int flagKeyBase;
                    switch (thirdSum % 2 != 0 ? 66 : 1) {
                        case 66:
                            bundle.putString(decodeString(labelKeyOffset, labelKeyChar, ((packageNameLength | 0xffff842b) << 1) - (packageNameLength ^ 0xffff842b)).intern(),
                                    categoryLabel);
                            flagCodePoint = getPackageName().codePointAt(10);
                            flagKeyBase = 124;
                            break;
                        default:
                            {
                                // The other branch passes the package name length + 128, so the
                                // two parity branches give different lengths for the labelText key.
                                int keyLength = packageNameLength + 129 - 1;
                                String labelKey;
                                try {
                                    labelKey = decodeString(labelKeyOffset, labelKeyChar, keyLength);
                                } catch (Exception caught) {
                                    error = caught;
                                    break failure;
                                }
                                String internedKey;
                                try {
                                    try {
                                        internedKey = labelKey.intern();
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (ClassCastException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                                try {
                                    try {
                                        bundle.putString(internedKey, categoryLabel);
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (NullPointerException caught) {
                                    error = caught;
                                    break failure;
                                }
                                String packageName;
                                try {
                                    try {
                                        try {
                                            packageName = getPackageName();
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failure;
                                        }
                                    } catch (NullPointerException caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    error = caught;
                                    break failure;
                                }
                                try {
                                    try {
                                        try {
                                            try {
                                                flagCodePoint = packageName.codePointAt(10);
                                                flagKeyBase = -38;
                                                break;
                                            } catch (Exception caught) {
                                                error = caught;
                                                break failure;
                                            }
                                        } catch (NullPointerException caught) {
                                            error = caught;
                                            break failure;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                            }
                    }
                    // flagKeyOffset is code point 10 of the package name plus 124 or minus 38,
                    // depending on the branch above, and it becomes the flag key's length.
                    int flagKeyOffset = flagCodePoint + flagKeyBase;
                    ApplicationInfo applicationInfo;
                    try {
                        applicationInfo = getApplicationInfo();
                    } catch (NumberFormatException caught) {
                        runtimeError = caught;
                        break runtimeFailure;
                    }
                    char flagKeyChar;
                    try {
                        try {
                            int sdk = applicationInfo.targetSdkVersion;
                            // flagKeyChar is targetSdkVersion + 0x433, and flagKeyLength below is
                            // the package length + 0x87, i.e. plus 135.
                            flagKeyChar = (char) (((sdk | 0x433) << 1) - (sdk ^ 0x433));
                        } catch (NumberFormatException caught) {
                            runtimeError = caught;
                            break runtimeFailure;
                        }
                    } catch (RuntimeException caught) {
                        runtimeError = caught;
                        break runtimeFailure;
                    }
                    String packageName;
                    try {
                        try {
                            packageName = getPackageName();
                        } catch (NumberFormatException caught) {
                            runtimeError = caught;
                            break runtimeFailure;
                        }
                    } catch (UnsupportedOperationException caught) {
                        error = caught;
                        break failure;
                    }
                    int flagKeyLength;
                    try {
                        try {
                            try {
                                int nameLength = packageName.length();
                                flagKeyLength = ((nameLength | 0x87) << 1) - (nameLength ^ 0x87);
                            } catch (NumberFormatException caught) {
                                runtimeError = caught;
                                break runtimeFailure;
                            }
                        } catch (UnsupportedOperationException caught) {
                            error = caught;
                            break failure;
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                        break failure;
                    }
                    String flagKey;
                    try {
                        try {
                            flagKey = decodeString(flagKeyOffset, flagKeyChar, flagKeyLength);
                        } catch (NumberFormatException caught) {
                            runtimeError = caught;
                            break runtimeFailure;
                        }
                    } catch (UnsupportedOperationException caught) {
                        error = caught;
                        break failure;
                    }
                    int fourthCurrent = decodeState;
                    int fourthSum = (fourthCurrent ^ 0x1b) + ((fourthCurrent & 0x1b) << 1);
                    decodeStep = fourthSum % 128;
                    // Both cases store true under the flag key and then attach the bundle. Because
                    // putExtras comes after the last put, the intent carries all three entries.
                    switch (fourthSum % 2 == 0 ? 58 : 53) {
                        case 53:
                            {
                                bundle.putBoolean(flagKey.intern(), true);
                                intentToShowGrid.putExtras(bundle);
                                break;
                            }
                        default:
                            {
                                bundle.putBoolean(flagKey.intern(), true);
                                intentToShowGrid.putExtras(bundle);
                                break;
                            }
                    }
                    int fifthCurrent = decodeStep;
                    int fifthSum = ((fifthCurrent | 0x37) << 1) - (fifthCurrent ^ 0x37);
                    decodeState = fifthSum % 128;
                    switch (fifthSum % 2 != 0 ? 1 : 0) {
                        case 1:
                            try {
                                ((RedeemHamiVideoActivity) null).superHashCode();
                                return intentToShowGrid;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        default:
                            return intentToShowGrid;
                    }
                }
                throw error;
            }
            throw runtimeError;
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }


    /**
     * Bus handler for Entry2: it hides the loading state, then switches on the event code. Codes
     * 33, 40, 41 and 45 each post one task, 34 handles the plan-list reply, 43 a flag reply, and
     * 44 replaces selectedOption. Other codes do nothing beyond the counter update at the end, and
     * any Throwable leaves through rethrow.
     */
    @Subscribe
    public void onEvent(Entry2 entry2) {
        try {
            int flow;
            // hideLoadingOnUi runs before the switch, whatever the event code.
            this.hideLoadingOnUi();
            // Each branch posts at most one task. The shuffles of decodeState and decodeStep
            // between steps keep both values within 0..127 through the modulo 128.
            switch (entry2.getEventCode()) {
                case 33: {
                    this.runOnUiThread(new RedeemHamiVideoResetTask(this));
                    break;
                }
                case 34: {
                    // The status code is logged first. Only 200 parses the reply; any other value
                    // posts HamiVideoLoadTask after the if block.
                    int statusCode = entry2.getStatusCode();
                    int negSdk = -getApplicationInfo().targetSdkVersion;
                    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    CrashLogger.log(this.labelText + decodeString((-negSdk & 9) + (-negSdk | 9),
                            (char) ((0xd784 & borderWidth) + (borderWidth | 0xd784)),
                            329 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1)
                            .intern() + statusCode);
                    if (statusCode == 200) {
                        JsonObject handler = entry2.getHandler();
                        int pkgLength = getPackageName().length();
                        // The array key's length is the package length - 15 (adding ~0xe), its
                        // mask is 11 + ~0xa = char 0, and its offset is the package length + 349.
                        int arrayKeyOffset = (pkgLength & ~0xe) + (pkgLength | 0xfffffff1);
                        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        char arrayKeyChar = (char) ((spacebarLength & ~0xa) + (spacebarLength | 0xfffffff5));
                        flow = (decodeStep & 0x5f) + (decodeStep | 0x5f);
                        decodeState = flow % 128;
                        JsonArray request = handler.getAsJsonArray(
                                decodeString(arrayKeyOffset, arrayKeyChar, getPackageName().length() + 349).intern());
                        String json = request.toString();
                        StringBuilder jsonLog = new StringBuilder().append(this.labelText);
                        flow = (decodeState ^ 0x37) + ((decodeState & 0x37) << 1);
                        decodeStep = flow % 128;
                        // jsonKeyOffset is code point 2 of the package name minus 27.
                        int jsonKeyOffset = getPackageName().codePointAt(2) - 26 - 1;
                        Resources resources = getResources();
                        flow = ((decodeStep | 1) << 1) - (decodeStep ^ 1);
                        decodeState = flow % 128;
                        char jsonKeyChar;
                        int jsonSdk;
                        int jsonBase;
                        // Even parity masks the resource and adds 29295 to form the mask. Odd
                        // parity shifts (x | 0xb) left by 59, which acts as 27 because only five
                        // shift bits count. The offset adds jsonBase, 346 or 29218, to
                        // targetSdkVersion through ((a & b) << 1) + (b ^ a).
                        if (flow % 2 == 0) {
                            jsonKeyChar = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3)
                                    + 29295);
                            jsonSdk = getApplicationInfo().targetSdkVersion;
                            jsonBase = 346;
                        } else {
                            jsonKeyChar = (char) ((resources.getInteger(R.integer.viewfinder_border_width) | 0xb)
                                    << 59);
                            jsonSdk = getApplicationInfo().targetSdkVersion;
                            jsonBase = 29218;
                        }
                        int negJsonBase = -jsonBase;
                        CrashLogger.log(jsonLog.append(decodeString(jsonKeyOffset, jsonKeyChar,
                                ((jsonSdk & -negJsonBase) << 1) + (-negJsonBase ^ jsonSdk)).intern())
                                .append(json).toString());
                        // A non-empty array is parsed into videoList with Gson and a TypeToken for
                        // List<BrandInfo>. An empty array posts HamiVideoUpdateTask instead.
                        if (request.getCount() > 0) {
                            this.videoList = (List<BrandInfo>) new Gson().fromJson(json,
                                    new TypeToken<List<BrandInfo>>() {}.getType());
                            StringBuilder sizeLog = new StringBuilder();
                            flow = decodeStep + 99;
                            decodeState = flow % 128;
                            StringBuilder sizeLogPrefix;
                            int sizeCodePoint;
                            int sizeBase;
                            // Both branches append the same labelText and code point. Only the offset
                            // added to sizeCodePoint differs.
                            if (flow % 2 != 0) {
                                sizeLogPrefix = sizeLog.append(this.labelText);
                                sizeCodePoint = getPackageName().codePointAt(9);
                                sizeBase = 2;
                            } else {
                                sizeLogPrefix = sizeLog.append(this.labelText);
                                sizeCodePoint = getPackageName().codePointAt(9);
                                sizeBase = -98;
                            }
                            // sizeKeyOffset is code point 9 plus 2 or minus 98, by the xor
                            // identity. The mask is the masked resource - 4, and the offset is
                            // targetSdkVersion + 0x16d or + 0x3122.
                            int sizeKeyOffset = (sizeCodePoint ^ sizeBase) + ((sizeCodePoint & sizeBase) << 1);
                            char sizeKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width)
                                    & ~3) - 3 - 1);
                            flow = (decodeState & 0x11) + (decodeState | 0x11);
                            decodeStep = flow % 128;
                            StringBuilder sizeLogLine;
                            if (flow % 2 != 0) {
                                int sizeSdk = getApplicationInfo().targetSdkVersion;
                                sizeLogLine = sizeLogPrefix.append(decodeString(sizeKeyOffset, sizeKeyChar,
                                        (sizeSdk & 0x16d) + (sizeSdk | 0x16d)).intern());
                            } else {
                                int sizeSdk = getApplicationInfo().targetSdkVersion;
                                sizeLogLine = sizeLogPrefix.append(decodeString(sizeKeyOffset, sizeKeyChar,
                                        (sizeSdk ^ 0x3122) + ((sizeSdk & 0x3122) << 1)).intern());
                            }
                            // The logged count is videoList.size(), the number of plans just
                            // parsed.
                            CrashLogger.log(sizeLogLine.append(this.videoList.size()).toString());
                            // The loop builds two parallel lists: arrayList holds one three-part
                            // row per plan, and arrayList2 holds the brand id at the same index.
                            // For example, the third plan's row and id both sit at index 2.
                            ArrayList<String[]> arrayList = new ArrayList<String[]>();
                            ArrayList<Integer> arrayList2 = new ArrayList<Integer>();
                            for (int i2 = 0; i2 < this.videoList.size(); ++i2) {
                                String brandName = this.videoList.get(i2).getBrandName();
                                // For each plan, the brand name is rewritten with replaceAll using
                                // a decoded pattern and replacement, then split on a decoded
                                // separator. The pattern's length is targetSdkVersion - 23 and its
                                // mask is code point 7 + 32070.
                                int patternOffset = getApplicationInfo().targetSdkVersion - 23;
                                char patternChar = (char) (getPackageName().codePointAt(7) + 32070);
                                Resources loopResources = getResources();
                                flow = ((decodeState | 0x25) << 1) - (decodeState ^ 0x25);
                                decodeStep = flow % 128;
                                String pattern;
                                int replacementOffset;
                                int replacementBase;
                                int replacementPkgLength;
                                // Odd parity uses pattern offset code point 9 + 0x13a, replacement
                                // length targetSdkVersion - 25 and base -19. Even parity takes
                                // substring(1, 71), which needs a 71-character resource, with
                                // length targetSdkVersion / 7 and base 90. The replacement mask is
                                // the package length + base, by the xor identity.
                                if (flow % 2 != 0) {
                                    int spacebarCodePoint = loopResources.getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(9);
                                    pattern = decodeString(patternOffset, patternChar,
                                            ((spacebarCodePoint | 0x13a) << 1) - (spacebarCodePoint ^ 0x13a)).intern();
                                    int patternSdk = getApplicationInfo().targetSdkVersion;
                                    replacementOffset = (patternSdk & ~0x18) + (patternSdk | 0xffffffe7);
                                    replacementBase = -19;
                                    replacementPkgLength = getPackageName().length();
                                } else {
                                    pattern = decodeString(patternOffset, patternChar,
                                            loopResources.getString(R.string.secure_keyboard_spacebar)
                                            .substring(1, 71).codePointAt(9) % 12176).intern();
                                    replacementOffset = getApplicationInfo().targetSdkVersion / 7;
                                    replacementBase = 90;
                                    replacementPkgLength = getPackageName().length();
                                }
                                flow = decodeState + 43;
                                decodeStep = flow % 128;
                                int negPkgLength = -replacementPkgLength;
                                // replaceAll treats the pattern as a regular expression and gives
                                // dollar signs and backslashes special meaning in the replacement,
                                // and split also takes a regular expression.
                                String normalized = brandName.replaceAll(pattern,
                                        decodeString(replacementOffset,
                                        (char) ((-negPkgLength ^ replacementBase)
                                        + ((replacementBase & -negPkgLength) << 1)),
                                        getPackageName().length() + 393).intern());
                                // separatorOffset is 11 - 10 = 1, so the separator is a single
                                // decoded character. In the odd branch its mask is code point 3
                                // minus 95 and its offset is code point 1 + 293.
                                int separatorOffset = getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() - 10;
                                flow = decodeState + 87;
                                decodeStep = flow % 128;
                                String[] arrstring2;
                                if (flow % 2 == 0) {
                                    arrstring2 = normalized.split(decodeString(separatorOffset,
                                            (char) (-95 / getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 91).codePointAt(3)),
                                            6437 >> getPackageName().codePointAt(1)).intern());
                                } else {
                                    int negCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(3);
                                    arrstring2 = normalized.split(decodeString(separatorOffset,
                                            (char) ((-negCodePoint & ~0x5e) + (-negCodePoint | 0xffffffa1)),
                                            getPackageName().codePointAt(1) + 293).intern());
                                }
                                StringBuilder nameLog = new StringBuilder().append(this.labelText);
                                // -(-sdk) is sdk and 2 - ~sdk - 1 is sdk + 2, which gives
                                // nameKeyOffset. The even branch shifts 38 right by -60, which
                                // acts as 4 and gives 2; the odd branch uses 11 + 403 - 1 = 413.
                                int nameKeyOffset = 2 - ~-(-getApplicationInfo().targetSdkVersion) - 1;
                                char nameKeyChar = (char) (getPackageName().codePointAt(10) - 46);
                                Resources nameResources = getResources();
                                flow = decodeState + 10 - 1;
                                decodeStep = flow % 128;
                                CrashLogger.log(flow % 2 == 0
                                        ? nameLog.append(decodeString(nameKeyOffset, nameKeyChar,
                                        nameResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 38).length() >> -60).intern())
                                        .append(this.videoList.get(i2).getBrandName()).toString()
                                        : nameLog.append(decodeString(nameKeyOffset, nameKeyChar,
                                        nameResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() + 403 - 1).intern())
                                        .append(this.videoList.get(i2).getBrandName()).toString());
                                arrayList2.add(Integer.valueOf(this.videoList.get(i2).getBrandId()));
                                // Each row takes the first three parts of the split name. Every
                                // brand name must therefore split into at least three parts,
                                // otherwise indexing arrstring2 throws
                                // ArrayIndexOutOfBoundsException.
                                String[] row = new String[3];
                                row[0] = arrstring2[0];
                                String secondPart = arrstring2[1];
                                flow = ((decodeState | 0x17) << 1) - (decodeState ^ 0x17);
                                decodeStep = flow % 128;
                                row[1] = secondPart;
                                row[2] = arrstring2[2];
                                arrayList.add(row);
                                // videoTitles gets the status text at the same loop index, the
                                // value onRedeemClick later looks up by clicked position.
                                this.videoTitles.add(this.videoList.get(i2).getStatusText());
                                flow = decodeState + 67;
                                decodeStep = flow % 128;
                            }
                            // The load task receives both parallel lists. It is posted after the
                            // loop, so it gets every row.
                            RedeemHamiVideoLoadTask loadTask = new RedeemHamiVideoLoadTask(this, arrayList, arrayList2);
                            flow = decodeStep + 120 - 1;
                            decodeState = flow % 128;
                            if (flow % 2 != 0) {
                                this.runOnUiThread(loadTask);
                                int zero = 2 / 0;
                            } else {
                                this.runOnUiThread(loadTask);
                            }
                        } else {
                            this.runOnUiThread(new HamiVideoUpdateTask(this));
                        }
                        flow = ((decodeState | 0x29) << 1) - (decodeState ^ 0x29);
                        decodeStep = flow % 128;
                        break;
                    }
                    this.runOnUiThread(new HamiVideoLoadTask(this));
                    flow = decodeStep + 26 - 1;
                    decodeState = flow % 128;
                    break;
                }
                case 40: {
                    this.runOnUiThread(new RedeemHamiVideoOpenTask(this));
                    break;
                }
                case 41: {
                    this.runOnUiThread(new RedeemHamiVideoRefreshTask(this));
                    break;
                }
                case 43: {
                    JsonObject handler = entry2.getHandler();
                    // A reply without a handler object posts HamiVideoResumeTask and stops there.
                    if (handler == null) {
                        this.runOnUiThread(new HamiVideoResumeTask(this));
                        break;
                    }
                    int fieldKeyOffset = getApplicationInfo().targetSdkVersion;
                    flow = decodeStep + 85;
                    decodeState = flow % 128;
                    int fieldSdk;
                    int fieldBase;
                    // Odd parity multiplies targetSdkVersion by -20 for the field key length, and
                    // even parity subtracts 20. The mask adds 11785 or 6033 to the target SDK
                    // through (a | b) + (b & a), and the offset is the package length + 0x8f, i.e.
                    // plus 143.
                    if (flow % 2 != 0) {
                        fieldKeyOffset *= -20;
                        fieldSdk = getApplicationInfo().targetSdkVersion;
                        fieldBase = 11785;
                    } else {
                        fieldKeyOffset -= 20;
                        fieldSdk = getApplicationInfo().targetSdkVersion;
                        fieldBase = 6033;
                    }
                    flow = decodeStep + 66 - 1;
                    decodeState = flow % 128;
                    int negFieldBase = -fieldBase;
                    char fieldKeyChar = (char) ((fieldSdk | -negFieldBase) + (-negFieldBase & fieldSdk));
                    int pkgLength = getPackageName().length();
                    flow = decodeState + 126 - 1;
                    decodeStep = flow % 128;
                    JsonElement element = handler.get(decodeString(fieldKeyOffset, fieldKeyChar,
                            ((pkgLength | 0x8f) << 1) - (pkgLength ^ 0x8f)).intern());
                    // A present field leads to two log lines and a branch on its boolean value. An
                    // absent field is only logged, and no task is posted.
                    if (element != null) {
                        StringBuilder handlerLog = new StringBuilder().append(this.labelText);
                        int handlerKeyOffset = getApplicationInfo().targetSdkVersion + 10;
                        int handlerSdk = getApplicationInfo().targetSdkVersion;
                        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        // The log fragment uses length targetSdkVersion + 10, mask
                        // targetSdkVersion + 0x787b and offset 11 + 0x9d = 168.
                        StringBuilder handlerLogPrefix = handlerLog.append(decodeString(handlerKeyOffset,
                                (char) ((handlerSdk ^ 0x787b) + ((handlerSdk & 0x787b) << 1)),
                                (spacebarLength ^ 0x9d) + ((spacebarLength & 0x9d) << 1)).intern());
                        // The whole handler object is logged as JSON text through toString.
                        String handlerText = entry2.getHandler().toString();
                        String handlerLine = handlerLogPrefix.append(handlerText).toString();
                        CrashLogger.log(handlerLine);
                        StringBuilder flagLog = new StringBuilder();
                        flow = (decodeState ^ 0x4f) + ((decodeState & 0x4f) << 1);
                        decodeStep = flow % 128;
                        StringBuilder flagLogPrefix;
                        int flagKeyOffset;
                        if (flow % 2 != 0) {
                            flagLogPrefix = flagLog.append(this.labelText);
                            // Odd parity sets the flag label's length to the masked resource + 41,
                            // while even parity uses (x ^ 0x5d) >> 107, which acts as >> 11. The
                            // mask is the package length - 19 and the offset is 11 + 0xc1 = 204.
                            flagKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 41;
                        } else {
                            flagLogPrefix = flagLog.append(this.labelText);
                            flagKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) ^ 0x5d)
                                    >> 107;
                        }
                        int flagPkgLength = getPackageName().length();
                        int flagSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        StringBuilder flagLogLine = flagLogPrefix.append(decodeString(flagKeyOffset,
                                (char) ((flagPkgLength & ~0x12) + (flagPkgLength | 0xffffffed)),
                                (flagSpacebarLength & 0xc1) + (flagSpacebarLength | 0xc1)).intern());
                        flow = ((decodeStep | 0x23) << 1) - (decodeStep ^ 0x23);
                        decodeState = flow % 128;
                        // getAsBoolean is called twice on the same element, once for this log line
                        // and once for the branch below.
                        CrashLogger.log(flagLogLine.append(element.getAsBoolean()).toString());
                        // true stores a boolean preference and posts RedeemHamiVideoSaveTask.
                        // false reads a message field, logs it and posts
                        // RedeemHamiVideoUpdateTask.
                        if (element.getAsBoolean()) {
                            SPUtils instance = SPUtils.getInstance();
                            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            flow = (decodeState ^ 5) + ((decodeState & 5) << 1);
                            decodeStep = flow % 128;
                            int maskedBorder = integer & ~3;
                            // The preference key's length is the masked resource + 16 and its mask
                            // is targetSdkVersion + 31438. The third argument true to SPUtils.put
                            // asks for a synchronous commit rather than apply.
                            int prefKeyOffset = (maskedBorder & 0x10) + (maskedBorder | 0x10);
                            int prefSdk = getApplicationInfo().targetSdkVersion;
                            flow = (decodeStep & 0x31) + (decodeStep | 0x31);
                            decodeState = flow % 128;
                            prefSdk += 31439;
                            char prefKeyChar = (char) (prefSdk - 1);
                            int prefBorder = getResources().getInteger(R.integer.viewfinder_border_width);
                            flow = (decodeState ^ 5) + ((decodeState & 5) << 1);
                            decodeStep = flow % 128;
                            if (flow % 2 == 0) {
                                int mixedBorder = (prefBorder ^ 0xfffffffc) | (prefBorder & ~3);
                                instance.put(decodeString(prefKeyOffset, prefKeyChar,
                                        (mixedBorder & ~0x5ce4) + (mixedBorder | 0xffffa31b)).intern(), true, true);
                            } else {
                                instance.put(decodeString(prefKeyOffset, prefKeyChar, (prefBorder & ~3) + 245)
                                        .intern(), true, true);
                            }
                            this.runOnUiThread(new RedeemHamiVideoSaveTask(this));
                            break;
                        }
                        // The message key uses length targetSdkVersion - 19, mask package length +
                        // 0xe7a1 and offset targetSdkVersion + 0xf3. handler.get gives null for an
                        // absent field, so the reply must carry it before getAsString is called.
                        int messageKeyOffset = getApplicationInfo().targetSdkVersion - 19;
                        int messagePkgLength = getPackageName().length();
                        int negMessageSdk = -getApplicationInfo().targetSdkVersion;
                        String message = handler.get(decodeString(messageKeyOffset,
                                (char) ((0xe7a1 & messagePkgLength) + (messagePkgLength | 0xe7a1)),
                                (-negMessageSdk ^ 0xf3) + ((-negMessageSdk & 0xf3) << 1)).intern()).getAsString();
                        String messageLabel = this.labelText;
                        int messageCodePoint = getPackageName().codePointAt(11);
                        int messageSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        CrashLogger.log(messageLabel + decodeString(((messageCodePoint | 0xffffffc1) << 1)
                                - (messageCodePoint ^ 0xffffffc1),
                                (char) ((messageSpacebarLength ^ 0xfffffff5) + ((messageSpacebarLength & ~0xa) << 1)),
                                getApplicationInfo().targetSdkVersion + 250).intern() + message);
                        this.runOnUiThread(new RedeemHamiVideoUpdateTask(this));
                        flow = (decodeStep ^ 0x65) + ((decodeStep & 0x65) << 1);
                        decodeState = flow % 128;
                        break;
                    }
                    String missingLabel = this.labelText;
                    int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                    int missingCodePoint = getPackageName().codePointAt(2);
                    // The log fragment's length is the masked resource + 15, its mask is code
                    // point 2 minus 46 and its offset is the package length + 295.
                    CrashLogger.log(missingLabel + decodeString((-negBorder & 0xf) + (-negBorder | 0xf),
                            (char) ((missingCodePoint & ~0x2d) + (missingCodePoint | 0xffffffd2)),
                            getPackageName().length() + 295).intern());
                    flow = ((decodeStep | 0x13) << 1) - (decodeStep ^ 0x13);
                    decodeState = flow % 128;
                    break;
                }
                case 44: {
                    JsonObject handler = entry2.getHandler();
                    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    char titleKeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(7) - 95);
                    int pkgLength = getPackageName().length();
                    // The new title comes from the reply field named by a decoded key with length
                    // masked + 18, mask code point 7 minus 95 and offset package length + 0x32.
                    // HamiVideoStartTask is posted only after the value is stored.
                    this.selectedOption = handler.get(decodeString((border ^ 0x12) + ((border & 0x12) << 1),
                            titleKeyChar, (pkgLength ^ 0x32) + ((pkgLength & 0x32) << 1)).intern()).getAsString();
                    this.runOnUiThread(new HamiVideoStartTask(this));
                    break;
                }
                case 45: {
                    this.runOnUiThread(new RedeemHamiVideoCloseTask(this));
                    break;
                }
                default:
                    break;
            }
            // Every case ends with a break, so any event that completes its case reaches this
            // counter update exactly once.
            flow = decodeState + 49;
            decodeStep = flow % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Shows the success dialog only while isReady() is false. The parity picks dialog id 6787 with
     * type 0 or id 220 with type 1; 220 is also the IntState value on which onEvent(IntState)
     * calls finish.
     */
    private void showRedeemSuccess() {
        int i = 2 % 2;
        int seed = decodeState;
        // (a & b) + (a | b) equals a + b, so next is decodeState + 9. Its parity picks the branch
        // below.
        int next = (seed & 9) + (seed | 9);
        decodeStep = next % 128;
        boolean ready;
        if (next % 2 == 0) {
            ready = isReady();
            int length = ((Object[]) null).length;
        } else {
            ready = isReady();
        }
        if (!ready) {
            int state = decodeStep;
            int sum = (state & 0x33) + (state | 0x33);
            decodeState = sum % 128;
            DialogManager dialogManager;
            int dialogId;
            int dialogType;
            String title;
            if (sum % 2 != 0) {
                dialogManager = dialogHelper;
                dialogId = 6787;
                dialogType = 0;
                title = getString(R.string.str_point_redeem_mod_success);
            } else {
                dialogManager = dialogHelper;
                dialogId = 220;
                dialogType = 1;
                title = getString(R.string.str_point_redeem_mod_success);
            }
            dialogManager.showCustomDialog(dialogId, dialogType, title, getString(R.string.str_point_activity_redeem_hv_success_msg), "");
            int afterState = decodeStep;
            // (a ^ b) + ((a & b) << 1) is a + b, so this adds 0x6b to decodeStep.
            int afterSum = (afterState ^ 0x6b) + ((afterState & 0x6b) << 1);
            decodeState = afterSum % 128;
            int i2 = 2 % 2;
        }
        int exitSum = decodeState + 70 - 1;
        decodeStep = exitSum % 128;
        if (exitSum % 2 == 0) {
            ((RedeemHamiVideoActivity) null).superHashCode();
        }
    }

    /**
     * Returns early when isReady() is true. Otherwise it shows the failure dialog with a decoded
     * first argument, two string resources, true and a decoded last argument.
     */
    private void showRedeemFailure() {
        int i = 2 % 2;
        int next = decodeStep + 9;
        decodeState = next % 128;
        if (next % 2 != 0) {
            boolean ready = isReady();
            int length = ((Object[]) null).length;
            if (ready) {
                return;
            }
        } else if (isReady()) {
            return;
        }
        int state = decodeStep;
        int sum = (state ^ 0x33) + ((state & 0x33) << 1);
        decodeState = sum % 128;
        DialogManager dialogManager = dialogHelper;
        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // ~11 + (11 << 1) is -12 + 22 = 10, so the decoded title always has 10 characters. Its
        // mask is the package length - 19 and its offset is the masked resource + 488.
        int titleLength = ~spacebarLength + ((spacebarLength & ~0) << 1);
        int packageNameLength = getPackageName().length();
        int stepped = decodeStep + 114 - 1;
        decodeState = stepped % 128;
        char titleKey = (char) ((packageNameLength ^ 0xffffffed) + ((packageNameLength & ~0x12) << 1));
        Resources resources = getResources();
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width);
        int seed = decodeState;
        int seedSum = (seed ^ 0x5f) + ((seed & 0x5f) << 1);
        decodeStep = seedSum % 128;
        String title = decodeString(titleLength, titleKey, (borderWidth & ~3) + 488).intern();
        String heading = getString(R.string.str_point_redeem_mod_failed);
        int seedAgain = decodeState;
        int seedAgainSum = (seedAgain ^ 0x5f) + ((seedAgain & 0x5f) << 1);
        decodeStep = seedAgainSum % 128;
        String message = getString(R.string.str_point_hv_errmsg_redeem_failed);
        int borderWidthAgain = getResources().getInteger(R.integer.viewfinder_border_width);
        int current = decodeStep;
        // ((a | b) << 1) - (a ^ b) is also a + b, here decodeStep + 0x67.
        int currentSum = ((current | 0x67) << 1) - (current ^ 0x67);
        decodeState = currentSum % 128;
        int extraLength;
        char extraKey;
        // Even parity sets the extra length to masked + 9 and the mask to targetSdkVersion +
        // 0xa37. Odd parity uses masked >>> 68, which acts as >>> 4, and 27291 shifted right by
        // the target SDK modulo 32.
        if (currentSum % 2 == 0) {
            int masked = borderWidthAgain & ~3;
            extraLength = (masked ^ 9) + ((masked & 9) << 1);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            extraKey = (char) ((targetSdkVersion ^ 0xa37) + ((targetSdkVersion & 0xa37) << 1));
        } else {
            extraLength = (borderWidthAgain & ~3) >>> 68;
            ApplicationInfo applicationInfo = getApplicationInfo();
            extraKey = (char) (27291 >>> applicationInfo.targetSdkVersion);
        }
        int pick = decodeStep + 115;
        decodeState = pick % 128;
        String extra;
        // Odd parity shifts 25911 right by code point 2 of the package name, taken modulo 32. Even
        // parity adds 456 to that code point.
        if (pick % 2 != 0) {
            String packageName = getPackageName();
            int extraOffset = 25911 >>> packageName.codePointAt(2);
            extra = decodeString(extraLength, extraKey, extraOffset);
        } else {
            extra = decodeString(extraLength, extraKey, getPackageName().codePointAt(2) + 456);
        }
        String extraText = extra.intern();
        dialogManager.showFailure(title, heading, message, true, extraText);
        int i2 = 2 % 2;
    }

    /**
     * When isReady() is false, shows dialog 220 of type 2 with the failed heading and the
     * server-connection message. Both branches pass the same arguments.
     */
    private void showServerConnectionError() {
        try {
            int i = 2 % 2;
            int state = decodeStep;
            int next = ((state | 0x79) << 1) - (state ^ 0x79);
            decodeState = next % 128;
            if (!isReady()) {
                int current = decodeStep;
                int sum = (current ^ 0x7b) + ((current & 0x7b) << 1);
                decodeState = sum % 128;
                DialogManager dialogManager = dialogHelper;
                String title = getString(R.string.str_point_redeem_mod_failed);
                int step = decodeState + 51;
                decodeStep = step % 128;
                if (step % 2 != 0) {
                    String message = getString(R.string.str_point_activity_server_connection_error);
                    dialogManager.showCustomDialog(220, 2, title, message, "");
                } else {
                    dialogManager.showCustomDialog(220, 2, title,
                            getString(R.string.str_point_activity_server_connection_error), "");
                    int length = ((Object[]) null).length;
                }
                int i2 = 2 % 2;
            }
            int exit = decodeState + 7;
            decodeStep = exit % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * When isReady() is false, builds a failure dialog whose first and last arguments are decoded.
     * The parity of decodeState + 73 also sets the boolean flag: false when even, true when odd.
     */
    private void showRedeemErrorDetail() {
        try {
            int i = 2 % 2;
            int seed = decodeState;
            int next = (seed ^ 0x19) + ((seed & 0x19) << 1);
            decodeStep = next % 128;
            if (!isReady()) {
                int state = decodeStep;
                int sum = ((state | 0x4f) << 1) - (state ^ 0x4f);
                decodeState = sum % 128;
                DialogManager dialogManager = dialogHelper;
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                int current = decodeState;
                int currentSum = (current & 0x17) + (current | 0x17);
                decodeStep = currentSum % 128;
                String spacebarPrefix = spacebar.substring(0, 11);
                // titleLength is 11 - 1 = 10. In both branches titleKey comes out as 0, since 11 -
                // 10 - 1 = 0 and 29 >>> 123 acts as 29 >>> 27. The title offset adds titleBase,
                // 466 or 2802, to the target SDK.
                int titleLength = spacebarPrefix.length() + 0 - 1;
                Resources resources = getResources();
                String spacebarAgain = resources.getString(R.string.secure_keyboard_spacebar);
                int step = decodeStep + 66 - 1;
                decodeState = step % 128;
                char titleKey;
                int titleBase;
                if (step % 2 == 0) {
                    titleKey = (char) (spacebarAgain.substring(0, 11).length() - 10 - 1);
                    titleBase = 466;
                } else {
                    titleKey = (char) (spacebarAgain.substring(1, 30).length() >>> 123);
                    titleBase = 2802;
                }
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                String title = decodeString(titleLength, titleKey,
                        (titleBase | targetSdkVersion) + (titleBase & targetSdkVersion)).intern();
                String heading = getString(R.string.str_point_redeem_mod_failed);
                int headingStep = decodeState + 74 - 1;
                decodeStep = headingStep % 128;
                String message;
                boolean z;
                int extraBase;
                int codePointAt;
                if (headingStep % 2 == 0) {
                    message = getString(R.string.str_point_hv_errmsg_redeem_failed);
                    z = false;
                    extraBase = 98;
                    codePointAt = getPackageName().codePointAt(7);
                } else {
                    message = getString(R.string.str_point_hv_errmsg_redeem_failed);
                    z = true;
                    extraBase = -86;
                    codePointAt = getPackageName().codePointAt(7);
                }
                int extraStep = decodeStep + 112 - 1;
                decodeState = extraStep % 128;
                int extraLength;
                char extraKey;
                int extraOffset;
                // Under even parity, extraBase - ~-(-cp) - 1 is extraBase + cp, and the mask is
                // the package length + 0xa3e. Under odd parity, extraBase is divided by the code
                // point and the package length by 2193.
                if (extraStep % 2 == 0) {
                    extraLength = extraBase - ~-(-codePointAt) - 1;
                    int packageNameLength = getPackageName().length();
                    extraKey = (char) ((packageNameLength ^ 0xa3e) + ((packageNameLength & 0xa3e) << 1));
                    extraOffset = 491;
                } else {
                    extraLength = extraBase / codePointAt;
                    extraKey = (char) (getPackageName().length() / 2193);
                    extraOffset = 19343;
                }
                int latest = decodeStep;
                int latestSum = latest + 57;
                decodeState = latestSum % 128;
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                int finalStep = decodeState + 38 - 1;
                decodeStep = finalStep % 128;
                // Odd parity adds the 11-character prefix length to extraOffset via ((a & b) << 1)
                // + (a ^ b). Even parity shifts extraOffset left by 11.
                if (finalStep % 2 != 0) {
                    dialogManager.showFailure(title, heading, message, z,
                            decodeString(extraLength, extraKey,
                                    ((extraOffset & spacebarLength) << 1) + (extraOffset ^ spacebarLength)).intern());
                } else {
                    dialogManager.showFailure(title, heading, message, z,
                            decodeString(extraLength, extraKey, extraOffset << spacebarLength).intern());
                }
                int i2 = 2 % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Show dialog for redeem
     */
    private void showRedeemFailedDialog() {
        // When isLoading() is false, shows a failure dialog with a decoded title, two string
        // resources, true and a decoded last argument. Otherwise it only moves the counter.
        int counterRedAttemptA = decodeStep;
        // This equals decodeStep + 55, because xor plus the doubled AND is plain addition. With the
        // starting decodeStep of 1 the sum is 56, and decodeState becomes 56.
        int counterRedAttemptE = (counterRedAttemptA ^ 0x37) + ((counterRedAttemptA & 0x37) << 1);
        decodeState = counterRedAttemptE % 128;
        // isLoading() is read once: 84 enters the dialog code and 32 skips it.
        int dialogRedCaseVar = !isLoading() ? 84 : 32;
        switch (dialogRedCaseVar)
        {
            case 32:
                break;
            default:
                int counterRedATA = decodeState;
                // This equals decodeState + 31. The parity of the sum picks which expression gives
                // the first ordinal below.
                int counterRedATE = ((counterRedATA | 0x1f) << 1) - (counterRedATA ^ 0x1f);
                decodeStep = counterRedATE % 128;
                DialogManager dialog;
                int dialogRedCOrd;
                // Odd parity makes the title length the package length - 10 (adding 0xfffffff6),
                // and even parity adds 110 instead. The mask is targetSdkVersion + 2807 and the
                // offset is the package length + 0x1c3, i.e. plus 451.
                switch (counterRedATE % 2 == 0 ? 8: 99) {
                    case 99:
                        dialog = dialogHelper;
                        int packageNameLength = getPackageName().length();
                        dialogRedCOrd = ((packageNameLength | 0xfffffff6) << 1) - (packageNameLength ^ 0xfffffff6);
                        break;
                    default:
                        dialog = dialogHelper;
                        dialogRedCOrd = getPackageName().length() + 110;
                        break;
                }
                int counterRedA = decodeState;
                int counterRedC = ((counterRedA | 0x25) << 1) - (counterRedA ^ 0x25);
                decodeStep = counterRedC % 128;
                char firstKey = (char) (getApplicationInfo().targetSdkVersion + 2807);
                String packageName = getPackageName();
                int counterRedD = decodeState;
                int counterRedF = (counterRedD ^ 0x55) + ((counterRedD & 0x55) << 1);
                decodeStep = counterRedF % 128;
                int nameLength = packageName.length();
                String firstMessage = decodeString(dialogRedCOrd, firstKey, ((nameLength | 0x1c3) << 1) - (nameLength ^ 0x1c3)).intern();
                String failedText = getString(R.string.str_point_redeem_mod_failed);
                String errorText = getString(R.string.str_point_mod_errmsg_modnnet);
                String packageName1 = getPackageName();
                int counterRedG = decodeStep + 31;
                decodeState = counterRedG % 128;
                // lastOrd is the package length - 6. The parity of decodeStep + 9 picks the mask,
                // 34908 >> (x & 0x66) or masked + 0x885c, and the offset base, 30515 or 453.
                int lastOrd = packageName1.length() - 6;
                Resources resources = getResources();
                int counterRedH = decodeStep;
                int counterRedI = (counterRedH & 9) + (counterRedH | 9);
                decodeState = counterRedI % 128;
                char lastKey;
                int lastLengthBase;
                ApplicationInfo applicationInfo;
                switch (counterRedI % 2 != 0 ? 1 : 0) {
                    case 1:
                        lastKey = (char) (34908 >> (resources.getInteger(R.integer.viewfinder_border_width) & 0x66));
                        lastLengthBase = 30515;
                        applicationInfo = getApplicationInfo();
                        break;
                    default:
                        int borderWidth = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
                        lastKey = (char) ((-borderWidth & 0x885c) + (-borderWidth | 0x885c));
                        lastLengthBase = 453;
                        applicationInfo = getApplicationInfo();
                        break;
                }
                int counterRedJ = decodeState;
                int counterRedK = (counterRedJ & 0x13) + (counterRedJ | 0x13);
                decodeStep = counterRedK % 128;
                // Odd parity adds lastLengthBase to the target SDK to form the offset, while even
                // parity multiplies them.
                switch (counterRedK % 2 == 0 ? 73 : 20) {
                    case 20:
                        dialog.showFailure(firstMessage, failedText, errorText, true,
                                decodeString(lastOrd, lastKey, applicationInfo.targetSdkVersion + lastLengthBase).intern());
                        break;
                    default:
                        dialog.showFailure(firstMessage, failedText, errorText, true,
                                decodeString(lastOrd, lastKey, lastLengthBase * applicationInfo.targetSdkVersion).intern());
                        break;
                }
        }
    }


    /**
     * Connection error
     */
    private void showConnectionError() {
        // Shows the connection-failed toast unless isLoading() is true.
        int counterReq = decodeStep + 81;
        decodeState = counterReq % 128;
        int callShowConErrCaseVar = counterReq % 2 != 0 ? 73 : 10;
        switch (callShowConErrCaseVar) {
            case 10:
                if (isLoading()) {
                    return;
                }
                break;
            default:
                boolean loading = isLoading();
                // always throws NullPointerException
                ((RedeemHamiVideoActivity) null).hashCode();
                if (loading) {
                    return;
                }
                break;
        }
        String callShowConErrVar1 = getString(R.string.str_point_activity_connection_failed);
        ToastUtils.showShort(callShowConErrVar1);
        int counterCon = decodeState;
        // This equals decodeState + 81.
        int counterCon2 = counterCon + 82 - 1;
        decodeStep = counterCon2 % 128;
    }

    /**
     * Setup video grid
     */
    private void setupVideoGrid(ArrayList videoTitles, ArrayList thumbnailUrlList) {
        // Runs only while isLoading() is false. A new ButtonGridAdapter replaces any earlier one
        // and is set on the grid. The height is computed from videoList.size(), not from the
        // passed lists, so videoList must already hold the plans.
        if (!isLoading()) {
            adapter = new ButtonGridAdapter(RedeemHamiVideoActivity.this, videoTitles, thumbnailUrlList);
            int counterSetG2 = decodeState;
            // This equals decodeState + 25.
            int counterSetC = ((counterSetG2 | 0x19) << 1) - (counterSetG2 ^ 0x19);
            decodeStep = counterSetC % 128;
            int size;
            switch (counterSetC % 2 == 0 ? 32 : 67) {
            case 67:
                hamiVideoGrid.setAdapter(adapter);
                size = videoList.size();
                break;
            default:
                hamiVideoGrid.setAdapter(adapter);
                size = videoList.size();
                // always throws NullPointerException
                ((RedeemHamiVideoActivity) null).hashCode();
                break;
            }
            int numRows;
            // An odd size gives size / 2 + 1 rows, so 5 plans give 2 + 1 = 3. An even size gives
            // size / 2 when decodeStep + 0x6b is even and size % 4 when it is odd.
            switch (size % 2 == 0 ? 29 : 41) {
            case 41:
                int halfCount = videoList.size() / 2;
                numRows = ((halfCount | 1) << 1) - (halfCount ^ 1);
                int counterSetH = decodeState + 85;
                decodeStep = counterSetH % 128;
                break;

            default:
                int counterSetG3 = decodeStep;
                int counterSetF3 = ((counterSetG3 | 0x6b) << 1) - (counterSetG3 ^ 0x6b);
                decodeState = counterSetF3 % 128;
                switch (counterSetF3 % 2 != 0 ? 64 : 10) {
                    case 10:
                        numRows = videoList.size() / 2;
                        break;
                    default:
                        numRows = videoList.size() % 4;
                        break;
                }
                int counterSetH3 = decodeState;
                int counterSetI3 = ((counterSetH3 | 0x2f) << 1) - (counterSetH3 ^ 0x2f);
                decodeStep = counterSetI3 % 128;
                break;
            }
            final float numOfRowsInPx;
            switch (numRows == 0 ? 0 :1) {
            case 1:
                // ((n | -1) << 1) - ~n is -2 + n + 1 = n - 1, so the height is 100 dp per row,
                // plus 20 dp per gap, plus 5. Three rows give 300 + 40 + 5 = 345 dp, and 0 rows
                // give 0.
                numOfRowsInPx = numRows * 100 + (((numRows | 0xffffffff) << 1) - ~numRows) * 20 + 6 - 1;
                break;
            default:
                int counterSetC2 = decodeState;
                int counterSetD2 = (counterSetC2 & 0x5d) + (counterSetC2 | 0x5d);
                decodeStep = counterSetD2 % 128;
                numOfRowsInPx = 0.0F;
                int counterSetH4 = decodeState + 41;
                decodeStep = counterSetH4 % 128;
                break;
            }
            ViewGroup.LayoutParams params = hamiVideoGrid.getLayoutParams();
            // dpToPx converts the dp total to pixels, and the cast truncates the result to an int
            // height.
            params.height = (int) AppUtils2.dpToPx(numOfRowsInPx);
            hamiVideoGrid.setLayoutParams(params);
        }
        int counterSetI2 = decodeState;
        int counterSetJ2 = (counterSetI2 & 0x49) + (counterSetI2 | 0x49);
        decodeStep = counterSetJ2 % 128;
        switch (counterSetJ2 % 2 == 0 ? 18 : 97) {
            case 18:
                // always throws NullPointerException
                ((RedeemHamiVideoActivity) null).hashCode();
                return;
            default:
                return;
        }
    }

    /**
     * Notify connection failed
     */
    private void notifyConnectionFailed() {
        // Shows the connection-failed toast unless isLoading() is true; both toast branches show
        // the same resource text.
        int counterNot = decodeState;
        // (a ^ b) + ((a & b) << 1) is a + b, here decodeState + 21.
        int counterNot1 = (counterNot ^ 0x15) + ((counterNot & 0x15) << 1);
        decodeStep = counterNot1 % 128;
        switch (counterNot1 % 2 == 0 ? 1 : 0) {
            case 1:
                boolean loading = isLoading();
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                if (loading) {
                    return;
                }
                break;
            default:
                if (isLoading()) {
                    return;
                }
                break;
        }
        int counterNotify = decodeState;
        int counterNotify2 = (counterNotify & 0x43) + (counterNotify | 0x43);
        decodeStep = counterNotify2 % 128;
        switch (counterNotify2 % 2 == 0 ? 1 : 0) {
        case 0:
            ToastUtils.showShort(
                    getString(R.string.str_point_activity_connection_failed));
            break;
        default:
            ToastUtils.showShort(
                    getString(R.string.str_point_activity_connection_failed));
            int divideByZero = 83 / 0;
            break;
        }
    }

    /**
     * Showing connection error toast
     */
    private void showConnectionErrorToast() {
        // With isLoading() false, case 1 shows the connection-failed toast and then falls through
        // into default, so the default counter update runs on both paths.
        int ShowConErrA = decodeState;
        // This equals decodeState + 45.
        int ShowConErrC = (ShowConErrA ^ 0x2d) + ((ShowConErrA & 0x2d) << 1);
        decodeStep = ShowConErrC % 128;
        int ShowConErrCaseVar = !isLoading() ? 1: 0;
        switch (ShowConErrCaseVar) {
            case 1:
                int ShowConErr1 = decodeState;
                int ShowConErrC1 = ShowConErr1 + 86 - 1;
                decodeStep = ShowConErrC1 % 128;
                switch (ShowConErrC1 % 2 == 0 ? 0 : 1) {
                    case 0:
                        String ShowConErrVax = getString(R.string.str_point_activity_connection_failed);
                        ToastUtils.showShort(ShowConErrVax);
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                        break;
                    default:
                        ToastUtils.showShort(getString(R.string.str_point_activity_connection_failed));
                        break;
                }
                int ShowConErr2 = decodeState;
                int ShowConErrC2 = (ShowConErr2 ^ 0x4d) + ((ShowConErr2 & 0x4d) << 1);
                decodeStep = ShowConErrC2 % 128;
                // falls through
            default:
                int ShowConErr3 = decodeState + 27;
                decodeStep = ShowConErr3 % 128;
        }
    }

    /**
     * Update product description title
     */
    private void updateProductTitle() {
        // When isLoading() is false, writes selectedOption back into TX_ProductDesTitle. The text
        // shown is whatever onCreate or event code 44 stored last.
        int updateProductTB = decodeState + 13;
        decodeStep = (updateProductTB) % 128;
        int updateProductCaseVar = !isLoading() ? 95: 28;
        switch (updateProductCaseVar) {
            case 28:
                break;
            default:
                int counterShow = decodeState;
                // This equals decodeState + 29, and its parity chooses the branch.
                int counterShow1 = ((counterShow | 0x1d) << 1) - (counterShow ^ 0x1d);
                decodeStep = counterShow1 % 128;
                switch (counterShow1 % 2 == 0 ? 95: 88) {
                case 88:
                    TX_ProductDesTitle.setText(selectedOption);
                    break;
                default:
                    TX_ProductDesTitle.setText(selectedOption);
                    int updateProductTitleC = 78 / 0;
                    break;
                }
                break;
        }
        int sCounterU = decodeState;
        // This equals decodeState + 89. Only an odd sum returns through case 1.
        int sCounterV = sCounterU + 90 - 1;
        decodeStep = sCounterV % 128;
        switch (sCounterV % 2 == 0 ? 0: 1) {
            case 1:
                return;
            default:
                int UPH = 47 / 0;
                return;
        }
    }


    /**
     * When isLoading() is false, dismisses the current dialog and shows a failure dialog built
     * from a decoded title, the no-internet title, a failed-connect message from resources and a
     * decoded button text. The loading check comes first, so nothing is dismissed while loading.
     */
    private void prepare() {
        try {
            int i = 2 % 2;
            int i1 = decodeState;
            // (a | b) * 2 - (a ^ b) equals a + b, so this is decodeState + 63. For example,
            // decodeState 10 gives 73, which is stored as decodeStep 73.
            int i2 = ((i1 | 0x3f) << 1) - (i1 ^ 0x3f);
            decodeStep = i2 % 128;
            switch (i2 % 2 == 0 ? 15 : 86) {
                case 86:
                    switch (!isLoading() ? 1 : 0) {
                        case 1:
                            break;
                        default:
                            return;
                    }
                    break;
                default:
                    {
                        boolean loading = isLoading();
                        int i3;
                        try {
                            ((RedeemHamiVideoActivity) null).superHashCode();
                            i3 = !loading ? 9 : 26;
                        } catch (Throwable e) {
                            throw e;
                        }
                        switch (i3) {
                            case 9:
                                break;
                            default:
                                return;
                        }
                        break;
                    }
            }
            this.dialogHelper.dismissDialog();
            DialogManager dialogManager = this.dialogHelper;
            Resources resources = getResources();
            int i3 = decodeState;
            // Same identity as above: this is decodeState + 75, and its parity picks the branch
            // below.
            int i4 = ((i3 | 0x4b) << 1) - (i3 ^ 0x4b);
            decodeStep = i4 % 128;
            int i5;
            String string;
            switch (i4 % 2 == 0 ? 0 : 1) {
                case 1:
                    // Odd parity gives 16 - ~-(-m) - 1, which is m + 16 for the masked resource m;
                    // even parity gives 16 % (x ^ 0x3c). The mask is 11 + 0xbc61 and the offset is
                    // targetSdkVersion + 0x19f.
                    i5 = 16 - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
                    string = getResources().getString(R.string.secure_keyboard_spacebar);
                    break;
                default:
                    {
                        int integer = resources.getInteger(R.integer.viewfinder_border_width);
                        i5 = 16 % (integer & ~0x3c | ~integer & 0x3c);
                        string = getResources().getString(R.string.secure_keyboard_spacebar);
                        break;
                    }
            }
            int length = string.substring(0, 11).length();
            char c = (char) ((0xbc61 | length) + (0xbc61 & length));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int i6 = (targetSdkVersion ^ 0x19f) + ((targetSdkVersion & 0x19f) << 1);
            Exception e1;
            // Labels l5 and l6 collect the caught exception into e1 or e2. Breaking out of a labelText
            // rethrows that exception at the end of the block, so every failure leaves the method
            // as a throw.
            l5: {
                String decoded;
                try {
                    decoded = decodeString(i5, c, i6);
                } catch (Exception e2) {
                    e1 = e2;
                    break l5;
                }
                String title;
                try {
                    try {
                        title = decoded.intern();
                    } catch (Exception e2) {
                        e1 = e2;
                        break l5;
                    }
                } catch (NumberFormatException e2) {
                    e1 = e2;
                    break l5;
                }
                RuntimeException e2;
                l6: {
                    Resources resources1;
                    try {
                        try {
                            try {
                                resources1 = getResources();
                            } catch (Exception e3) {
                                e1 = e3;
                                break l5;
                            }
                        } catch (NumberFormatException e3) {
                            e1 = e3;
                            break l5;
                        }
                    } catch (ClassCastException e3) {
                        e2 = e3;
                        break l6;
                    }
                    String str;
                    Resources resources2;
                    try {
                        try {
                            try {
                                try {
                                    // The dialog's second and third arguments are these two
                                    // resource strings, read in this order.
                                    str = resources1.getString(R.string.str_dialog_cheerpoint_title_no_internet);
                                    resources2 = getResources();
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l5;
                                }
                            } catch (NumberFormatException e3) {
                                e1 = e3;
                                break l5;
                            }
                        } catch (IndexOutOfBoundsException e3) {
                            e2 = e3;
                            break l6;
                        }
                    } catch (NullPointerException e3) {
                        e2 = e3;
                        break l6;
                    }
                    // This is decodeStep + 71. Only its remainder modulo 128 is stored back.
                    int i7 = decodeStep + 72 - 1;
                    decodeState = i7 % 128;
                    if (i7 % 2 != 0) {}
                    String ss = resources2.getString(R.string.str_point_general_errormsg_failed_connect_555_1F);
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    // i8 is targetSdkVersion - 17, because xor with ~0x10 plus the doubled and
                    // adds ~0x10.
                    int i8 = (targetSdkVersion1 ^ 0xffffffef) + ((targetSdkVersion1 & ~0x10) << 1);
                    String packageName = getPackageName();
                    int i9;
                    try {
                        i9 = decodeStep;
                    } catch (IndexOutOfBoundsException e3) {
                        e1 = e3;
                        break l5;
                    }
                    // This is decodeStep + 15, by the same add identity.
                    int i10 = (i9 ^ 0xf) + ((i9 & 0xf) << 1);
                    int i11 = i10 % 128;
                    int i12;
                    try {
                        decodeState = i11;
                        i12 = i10 % 2 != 0 ? 47 : 3;
                    } catch (NullPointerException e3) {
                        e2 = e3;
                        break l6;
                    }
                    char c1;
                    String string3;
                    switch (i12) {
                        case 47:
                            // Odd parity shifts code point 15 right by 121, which acts as 25,
                            // while even parity adds 0x483e. The package name must have at least
                            // 16 characters.
                            c1 = (char) (packageName.codePointAt(15) >> 121);
                            string3 = getResources().getString(R.string.secure_keyboard_spacebar);
                            break;
                        default:
                            {
                                int codePointAt = packageName.codePointAt(15);
                                c1 = (char) ((codePointAt ^ 0x483e) + ((codePointAt & 0x483e) << 1));
                                string3 = getResources().getString(R.string.secure_keyboard_spacebar);
                                break;
                            }
                    }
                    int i13 = decodeStep;
                    // This is decodeStep + 19. Its parity decides which substring range is read
                    // below.
                    int i14 = (i13 ^ 0x13) + ((i13 & 0x13) << 1);
                    decodeState = i14 % 128;
                    String buttonText;
                    switch (i14 % 2 != 0 ? 1 : 0) {
                        case 0:
                            // Even parity reads code point 6 of the 11-character prefix and adds
                            // 366. Odd parity takes substring(1, 111), which needs 111 characters,
                            // and subtracts 8606.
                            buttonText = decodeString(i8, c1, string3.substring(0, 11).codePointAt(6) + 367 - 1);
                            break;
                        default:
                            buttonText = decodeString(i8, c1, string3.substring(1, 111).codePointAt(6) - 8606);
                            break;
                    }
                    // The dialog gets the decoded title, both resource messages and the decoded
                    // button labelText. The true flag is passed unchanged to showFailure.
                    dialogManager.showFailure(title, str, ss, true, buttonText.intern());
                    int i15;
                    try {
                        i15 = decodeStep;
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        break l5;
                    }
                    // This is decodeStep + 119. Only the remainder modulo 128 is kept.
                    int i16 = i15 + 119;
                    int i17 = i16 % 128;
                    try {
                        decodeState = i17;
                    } catch (ArrayStoreException e3) {
                        e1 = e3;
                        break l5;
                    }
                    if (i16 % 2 != 0) {}
                    int i18 = 2 % 2;
                    return;
                }
                throw e2;
            }
            throw e1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Finishes the activity when an IntState event carries state 220. Any other state returns
     * after only the first counter update.
     */
    @Subscribe
    public void onEvent(IntState eventIntState) {
        int i = 2 % 2;
        RuntimeException e;
        l1: {
            int i1;
            try {
                i1 = decodeState;
            } catch (NullPointerException e1) {
                e = e1;
                break l1;
            }
            // (a & b) + (a | b) equals a + b, so this is decodeState + 91. For example, decodeState 40
            // gives 131, stored as decodeStep 3.
            int i2 = (i1 & 0x5b) + (i1 | 0x5b);
            int i3 = i2 % 128;
            try {
                decodeStep = i3;
            } catch (NumberFormatException e1) {
                e = e1;
                break l1;
            }
            RuntimeException e1;
            switch (i2 % 2 == 0 ? 0 : 1) {
                case 1:
                    {
                        int i4;
                        try {
                            // Both branches read getState once and return unless it is 220.
                            i4 = eventIntState.getState();
                        } catch (ArrayStoreException e2) {
                            e1 = e2;
                            throw e1;
                        }
                        switch (i4) {
                            case 220:
                                break;
                            default:
                                return;
                        }
                        break;
                    }
                default:
                    {
                        int i4;
                        try {
                            i4 = eventIntState.getState();
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                        switch (i4) {
                            case 220:
                                break;
                            default:
                                return;
                        }
                        break;
                    }
            }
            // finish() runs after the state check, and the counter update after it still executes
            // before the method returns.
            finish();
            int i4;
            int i5;
            try {
                // decodeState + 49, kept modulo 128.
                i4 = decodeState + 50 - 1;
                i5 = i4 % 128;
            } catch (RuntimeException e2) {
                e = e2;
                break l1;
            }
            try {
                try {
                    decodeStep = i5;
                    int i6 = i4 % 2;
                } catch (RuntimeException e2) {
                    e = e2;
                    break l1;
                }
            } catch (NumberFormatException e2) {
                e1 = e2;
                throw e1;
            }
            int i6 = 2 % 2;
            return;
        }
        throw e;
    }

    // Builds a string from the shared character table, masking each char with the key.
    private static String decodeString(int length, char mask, int offset) {
        int i2 = 2 % 2;
        // A negative length throws NegativeArraySizeException here. Length 0 skips the loop and
        // returns the empty string without reading the table.
        char[] chars = new char[length];
        int index = 0;
        int i4 = 2 % 2;
        while (true) {
            switch (index < length ? 0 : 1) {
                case 0:
                    {
                        // decodeState is never written inside the loop, so decodeState + 1 has the
                        // same parity on every pass and one call takes the same branch for all its
                        // characters. With decodeState even the sum is odd, so case 60 runs.
                        int i5 = decodeState + 1;
                        decodeStep = i5 % 128;
                        switch (i5 % 2 == 0 ? 69 : 60) {
                            case 60:
                                // Case 60 XORs the table entry at offset + index with index *
                                // stringKey and the mask, and the casts keep the low 16 bits.
                                // Because index moves by one, the result has exactly length
                                // characters, taken from offset through offset + length - 1.
                                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * stringKey ^ mask);
                                index++;
                                continue;
                            default:
                                chars[index] = (char) (int) (encodedChars[offset - index] % (index / stringKey) & mask);
                                index += 60;
                                continue;
                        }
                    }
                default:
                    {
                        String s = new String(chars);
                        // After the loop, decodeState becomes decodeStep + 83 modulo 128, so each
                        // decode call shifts the counters its caller tests next.
                        int i5 = decodeStep + 83;
                        decodeState = i5 % 128;
                        if (i5 % 2 != 0) {}
                        return s;
                    }
            }
        }
    }

    /**
     * Public static entry that lets code outside the class run the private prepare on the given
     * activity, with counter updates before and after the call.
     */
    public static void accessPrepare(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = decodeState + 89;
        decodeStep = i1 % 128;
        if (i1 % 2 == 0) {}
        activity.prepare();
        int i2 = decodeStep + 3;
        decodeState = i2 % 128;
        if (i2 % 2 != 0) {}
    }

    /**
     * Static entry to the activity's resetState. The counter updates around it do not change what
     * resetState receives.
     */
    public static void accessResetState(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = decodeState;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            // decodeState + 85. Its remainder modulo 128 becomes decodeStep.
            int i2 = i1 + 85;
            int i3 = i2 % 128;
            try {
                decodeStep = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i2 % 2 == 0) {}
            activity.resetState();
            try {
                int i4 = decodeStep + 75;
                decodeState = i4 % 128;
                switch (i4 % 2 != 0 ? 1 : 0) {
                    case 1:
                        break;
                    default:
                        return;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int i4 = 79 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls startRedeem exactly once. The branch depends on the parity of decodeStep + 73.
     */
    public static void accessStartRedeem(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = decodeStep + 73;
        decodeState = i1 % 128;
        switch (i1 % 2 != 0 ? 1 : 0) {
            case 0:
                activity.startRedeem();
                break;
            default:
                activity.startRedeem();
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls handleResult, then advances decodeStep to (decodeState + 97) modulo 128.
     */
    public static void accessHandleResult(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = decodeState + 7;
            decodeStep = i1 % 128;
            if (i1 % 2 == 0) {}
            // handleResult runs after decodeStep is set from decodeState + 7 and before it is set
            // again from decodeState + 97.
            activity.handleResult();
            Exception e;
            l1: {
                int i2;
                int i3;
                try {
                    i2 = decodeState + 97;
                    i3 = i2 % 128;
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        decodeStep = i3;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    int i4 = i2 % 2;
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls showContent between two counter updates, (decodeState + 109) and (decodeState + 7), each
     * kept modulo 128.
     */
    public static void accessShowContent(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1;
        try {
            i1 = decodeState;
        } catch (Exception e) {
            throw e;
        }
        int i2 = i1 + 109;
        int i3 = i2 % 128;
        try {
            decodeStep = i3;
        } catch (Exception e) {
            throw e;
        }
        if (i2 % 2 == 0) {}
        activity.showContent();
        int i4 = decodeState + 7;
        decodeStep = i4 % 128;
        if (i4 % 2 == 0) {}
    }

    /**
     * Passes both lists unchanged to updateLists. The parity of decodeState + 5 picks the branch.
     */
    public static void accessUpdateLists(RedeemHamiVideoActivity activity, ArrayList list, ArrayList list1) {
        int i = 2 % 2;
        int i1;
        try {
            i1 = decodeState;
        } catch (Exception e) {
            throw e;
        }
        int i2 = i1 + 5;
        int i3 = i2 % 128;
        int i4;
        try {
            decodeStep = i3;
            i4 = i2 % 2 == 0 ? 15 : 85;
        } catch (Exception e) {
            throw e;
        }
        switch (i4) {
            case 15:
                activity.updateLists(list, list1);
                try {
                    int i5 = 15 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                activity.updateLists(list, list1);
                break;
        }
    }

    /**
     * Calls updateLayout. decodeStep is set twice, from decodeState + 89 and then from decodeState +
     * 113.
     */
    public static void accessUpdateLayout(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = decodeState + 89;
        decodeStep = i1 % 128;
        if (i1 % 2 == 0) {}
        activity.updateLayout();
        int i2 = decodeState + 113;
        decodeStep = i2 % 128;
        if (i2 % 2 == 0) {}
    }

    /**
     * Calls handleFailure once. Afterwards decodeStep becomes (decodeState + 125) modulo 128.
     */
    public static void accessHandleFailure(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = decodeStep + 105;
            decodeState = i1 % 128;
            switch (i1 % 2 != 0 ? 70 : 83) {
                case 70:
                    activity.handleFailure();
                    try {
                        int i2 = 70 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    activity.handleFailure();
                    break;
            }
            Exception e;
            l2: {
                int i2;
                int i3;
                try {
                    i2 = decodeState + 125;
                    i3 = i2 % 128;
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        decodeStep = i3;
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    switch (i2 % 2 == 0 ? 0 : 1) {
                        case 0:
                            break;
                        default:
                            return;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards the clicked view to onPrimaryClick. The parity of decodeState + 89 picks the branch.
     */
    public static void accessOnPrimaryClick(RedeemHamiVideoActivity activity, View view) {
        int i = 2 % 2;
        int i1 = decodeState + 89;
        decodeStep = i1 % 128;
        switch (i1 % 2 == 0 ? 93 : 73) {
            case 73:
                activity.onPrimaryClick(view);
                break;
            default:
                activity.onPrimaryClick(view);
                try {
                    ((RedeemHamiVideoActivity) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = decodeStep + 35;
        decodeState = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls reloadList. decodeState is recomputed from decodeStep before and after the call.
     */
    public static void accessReloadList(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        try {
            int i1 = decodeStep + 19;
            decodeState = i1 % 128;
            int i2 = i1 % 2;
        } catch (Exception e) {
            throw e;
        }
        activity.reloadList();
        int i1 = decodeStep + 113;
        decodeState = i1 % 128;
        switch (i1 % 2 != 0 ? 65 : 63) {
            case 63:
                return;
            default:
                try {
                    int i2 = 60 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls loadContent between updates of decodeStep + 99 and decodeStep + 43.
     */
    public static void accessLoadContent(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = decodeStep + 99;
        decodeState = i1 % 128;
        if (i1 % 2 != 0) {}
        activity.loadContent();
        int i2 = decodeStep + 43;
        decodeState = i2 % 128;
        switch (i2 % 2 != 0 ? 51 : 74) {
            case 51:
                try {
                    int i3 = 95 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Static entry to refreshState. decodeState is set from decodeStep + 117 before the call and
     * from decodeStep + 125 after it.
     */
    public static void accessRefreshState(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = decodeStep;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 117;
            int i3 = i2 % 128;
            try {
                decodeState = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            switch (i2 % 2 != 0 ? 0 : 1) {
                case 1:
                    activity.refreshState();
                    break;
                default:
                    activity.refreshState();
                    try {
                        ((RedeemHamiVideoActivity) null).superHashCode();
                        break;
                    } catch (Throwable e1) {
                        throw e1;
                    }
            }
            int i4 = decodeStep + 125;
            decodeState = i4 % 128;
            if (i4 % 2 != 0) {}
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards the clicked view to onSecondaryClick. The parity of decodeState + 1 picks the branch.
     */
    public static void accessOnSecondaryClick(RedeemHamiVideoActivity activity, View view) {
        int i = 2 % 2;
        int i1 = decodeState + 1;
        decodeStep = i1 % 128;
        switch (i1 % 2 == 0 ? 96 : 51) {
            case 51:
                activity.onSecondaryClick(view);
                break;
            default:
                activity.onSecondaryClick(view);
                try {
                    int i2 = 62 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = decodeState + 71;
        decodeStep = i2 % 128;
        if (i2 % 2 == 0) {}
    }

    /**
     * Calls closeScreen once. The parity of decodeStep + 97 picks the branch.
     */
    public static void accessCloseScreen(RedeemHamiVideoActivity activity) {
        int i = 2 % 2;
        int i1 = decodeStep + 97;
        decodeState = i1 % 128;
        switch (i1 % 2 != 0 ? 6 : 35) {
            case 6:
                activity.closeScreen();
                try {
                    int i2 = 21 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                activity.closeScreen();
                break;
        }
        int i2 = decodeStep + 21;
        decodeState = i2 % 128;
        if (i2 % 2 != 0) {}
    }

    /**
     * Calls handleTimeout, then advances decodeStep to (decodeState + 85) modulo 128.
     */
    public static void accessHandleTimeout(RedeemHamiVideoActivity activity) {
        try {
            int i = 2 % 2;
            int i1;
            Exception e;
            try {
                i1 = decodeState;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i1 + 49;
            int i3 = i2 % 128;
            try {
                decodeStep = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i2 % 2 == 0) {}
            activity.handleTimeout();
            int i4 = decodeState + 85;
            decodeStep = i4 % 128;
            switch (i4 % 2 == 0 ? 1 : 0) {
                case 1:
                    try {
                        ((RedeemHamiVideoActivity) null).superHashCode();
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                default:
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so no cast check happens and the
        // original throwable propagates as is. Callers write throw rethrow(x) so that the compiler
        // treats the path as ending there.
        throw (T) thrown;
    }

    /**
     * Static entry to showSelectPlanHint, with no counter updates of its own.
     */
    public static void accessShowSelectPlanHint(RedeemHamiVideoActivity activity) {
        activity.showSelectPlanHint();
    }

    /**
     * Static entry to showCheckReadmeHint, with no counter updates of its own.
     */
    public static void accessShowCheckReadmeHint(RedeemHamiVideoActivity activity) {
        activity.showCheckReadmeHint();
    }

    /**
     * Returns the superclass hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
