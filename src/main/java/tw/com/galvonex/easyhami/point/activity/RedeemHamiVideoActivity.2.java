package tw.com.galvonex.easyhami.point.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.BrandInfo;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.ForegroundController;
import app.core.HamiVideoButtonListener;
import app.core.HamiVideoClickListener;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

/**
 * Screen for redeeming points for Hami Video: it shows a product title, an underlined policy link,
 * an action button and a grid.
 */
public class RedeemHamiVideoActivity extends ToolbarActivity {

    /**
     * These two counters are rewritten throughout as a value modulo 128, so while they stay
     * non-negative they remain in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    @BindView(R.id.exchange_hv_btn)
    Button actionButton;
    @BindView(R.id.exchange_hv_grid)
    GridView hamiVideoGrid;
    @BindView(R.id.point_redeem_hamivideo_title)
    TextView TX_ProductDesTitle;
    @BindView(R.id.exchange_hv_readme_title_click)
    TextView TX_exchange_hv_readme_title_click;
    private List<BrandInfo> brandInfoList;
    private String productTitle;
    private String label;
    private ArrayList<String> videoTitles;
    private DialogManager dialogHelper;
    private String pendingUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i2 = counterA + 47;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // The super call must run first so the activity is initialised before the bus registration
        // and layout inflation that follow.
        super.onCreate(savedInstanceState);
        registerBus();
        setContentView(R.layout.activity_point_redeem_hamivideo);
        // Binding has to come after setContentView, otherwise the @BindView fields cannot be found
        // and stay null.
        ButterKnife.bind(this);
        String string = getString(R.string.str_point_activity_redeem_hamivideo);
        int i3 = counterA;
        int i4 = ((i3 | 3) << 1) - (i3 ^ 3);
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
        }
        setToolbarTitle(string);
        SPUtils instance = SPUtils.getInstance();
        Resources resources = getResources();
        // Masking with ~3 clears the two low bits of the resource integer before it feeds the key
        // arithmetic, so the result is always a multiple of 4.
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        int keyOffset = (borderWidth ^ 0x12) + ((borderWidth & 0x12) << 1);
        ApplicationInfo applicationInfo = getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        int i5 = counterA + 26 - 1;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
        }
        char keyChar = (char) (((targetSdkVersion | 0xffffffe6) << 1) - (targetSdkVersion ^ 0xffffffe6));
        int i6 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String intern = decryptString(keyOffset, keyChar, (i6 & 0x41) + (i6 | 0x41)).intern();
        int i7 = counterB + 92 - 1;
        counterA = i7 % 128;
        if (i7 % 2 != 0) {
        }
        int codePointAt = getPackageName().codePointAt(1);
        int i8 = (codePointAt & ~0x75) + (codePointAt | 0xffffff8a);
        // substring(0, 11) throws if the spacebar string is shorter than 11 characters, and the
        // later codePointAt calls at indexes 2 to 10 rely on that same length.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int i9 = counterB + 120 - 1;
        counterA = i9 % 128;
        if (i9 % 2 != 0) {
        }
        int codePointAt1 = spacebar.codePointAt(7);
        int i10 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // SPUtils returns the second argument when the stored preference key is absent, so string2
        // is never left without a value.
        String string2 = instance.getString(intern,
                decryptString(i8, (char) ((codePointAt1 ^ 0xffffffa1) + ((codePointAt1 & ~0x5e) << 1)),
                        (i10 ^ 0x57) + ((i10 & 0x57) << 1)).intern());
        int length = getPackageName().length();
        char compareChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .length() - 11);
        int codePointAt2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(10);
        String title;
        // Pick the product title: the built-in text or a second stored preference value
        if (string2.equals(decryptString((length ^ 0xffffffee) + ((length & ~0x11) << 1), compareChar,
                (codePointAt2 & ~3) + (codePointAt2 | 0xfffffffc)).intern())) {
            int i11 = counterB;
            int i12 = ((i11 | 0x37) << 1) - (i11 ^ 0x37);
            counterA = i12 % 128;
            if (i12 % 2 != 0) {
            }
            String keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            int i13 = counterA + 79;
            counterB = i13 % 128;
            if (i13 % 2 == 0) {
            }
            int codePointAt3 = keyboardText.substring(0, 11).codePointAt(8);
            int i14 = counterA + 44 - 1;
            counterB = i14 % 128;
            int titleOffset;
            int titleCharSeed;
            if (i14 % 2 != 0) {
                titleOffset = -94 - ~codePointAt3 - 1;
                int packageLength = getPackageName().length();
                titleCharSeed = (packageLength ^ 0xffffffed) + ((packageLength & ~0x12) << 1);
            } else {
                titleOffset = -94 << codePointAt3;
                titleCharSeed = getPackageName().length() / 79;
            }
            int i15 = counterB;
            int i16 = ((i15 | 0x73) << 1) - (i15 ^ 0x73);
            counterA = i16 % 128;
            if (i16 % 2 != 0) {
            }
            char titleChar = (char) titleCharSeed;
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int i17 = counterA;
            int i18 = ((i17 | 0x5b) << 1) - (i17 ^ 0x5b);
            counterB = i18 % 128;
            if (i18 % 2 == 0) {
                title = decryptString(titleOffset, titleChar, (integer & 0x7f | integer ^ 0x7f) >>> 72).intern();
            } else {
                int i19 = integer & ~3;
                title = decryptString(titleOffset, titleChar, (i19 ^ 0x57) + ((i19 & 0x57) << 1)).intern();
            }
        } else {
            // The title comes from a second stored preference, with a derived default used when
            // that preference is missing.
            SPUtils instance1 = SPUtils.getInstance();
            String s3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            int i11 = counterB + 99;
            counterA = i11 % 128;
            int keyLength;
            int charBase;
            int codePointAt3;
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
            String s4 = decryptString(keyLength, keyChar1, (-i12 ^ 0xffffffe6) + ((-i12 & ~0x19) << 1)).intern();
            ApplicationInfo applicationInfo1 = getApplicationInfo();
            int targetSdkVersion1 = applicationInfo1.targetSdkVersion;
            int i13 = ((targetSdkVersion1 | 0xffffffe7) << 1) - (targetSdkVersion1 ^ 0xffffffe7);
            String keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            int i14 = counterB;
            int i15 = ((i14 | 0x43) << 1) - (i14 ^ 0x43);
            counterA = i15 % 128;
            if (i15 % 2 != 0) {
            }
            int i16 = -keyboardText.substring(0, 11).length();
            title = instance1.getString(s4,
                    decryptString(i13, (char) ((-i16 & ~0xa) + (-i16 | 0xfffffff5)),
                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(3) - 4).intern());
            int i17 = 2 % 2;
        }
        // The title is kept in a field as well as shown, so later handlers can read it without
        // reloading it.
        this.productTitle = title;
        TX_ProductDesTitle.setText(this.productTitle);
        // The loading state is refreshed before the ForegroundController key is set and the click
        // listeners are attached.
        refreshLoadingOnUi();
        ForegroundController foregroundController = ForegroundController.getInstance();
        int length1 = getPackageName().length();
        int i11 = ((length1 | 3) << 1) - (length1 ^ 3);
        Resources resources1 = getResources();
        int i12 = counterB + 99;
        counterA = i12 % 128;
        char keyChar2;
        Resources resources2;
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
        // The key goes to the shared ForegroundController instance, so it stays in effect beyond
        // this activity's lifetime.
        foregroundController.setKey(decryptString(i11, keyChar2,
                (codePointAt3 & ~0x19) + (codePointAt3 | 0xffffffe6)).intern());
        // Listeners and the grid layout are set up here, before the toolbar, while every bound
        // view exists.
        dismissProgressDialog();
        setupToolbar();
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i2 = counterB;
        int i3 = (i2 & 0x55) + (i2 | 0x55);
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
        }
        // The loading state and the dialog are torn down before the bus is unregistered and before
        // super.onDestroy, while the activity is still intact.
        updateLoadingState();
        dialogHelper.dismissDialog();
        int i4 = counterA;
        int i5 = (i4 ^ 7) + ((i4 & 7) << 1);
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
        }
        // Unregistering here pairs with registerBus in onCreate, so no bus events reach a
        // destroyed activity.
        unregisterBus();
        super.onDestroy();
        int i6 = counterA + 121;
        counterB = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 68 / 0;
        }
    }

    private void dismissProgressDialog() {
        int i = 2 % 2;
        // The underline span covers the whole policy text, from 0 to its length, so the entire
        // label reads as a link.
        SpannableString spannableString = new SpannableString(getString(R.string.activity_redeem_hv_policy2));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        TX_exchange_hv_readme_title_click.setText(spannableString);
        // Both listeners are given this activity, which ties their lifetime to it.
        TX_exchange_hv_readme_title_click.setOnClickListener(new HamiVideoClickListener(this));
        Button button = this.actionButton;
        HamiVideoButtonListener buttonListener = new HamiVideoButtonListener(this);
        int i1 = counterA;
        int i2 = (i1 ^ 0x1d) + ((i1 & 0x1d) << 1);
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        button.setOnClickListener(buttonListener);
        // Setting the height to 0 collapses the grid, and setLayoutParams has to follow so the new
        // height is applied.
        ViewGroup.LayoutParams layoutParams = this.hamiVideoGrid.getLayoutParams();
        layoutParams.height = 0;
        int i3 = counterB;
        int i4 = (i3 & 0xd) + (i3 | 0xd);
        counterA = i4 % 128;
        this.hamiVideoGrid.setLayoutParams(layoutParams);
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = counterA;
        int i6 = (i5 ^ 0xd) + ((i5 & 0xd) << 1);
        counterB = i6 % 128;
        if (i6 % 2 == 0) {
            ((RedeemHamiVideoActivity) null).superHashCode();
        }
    }

    /**
     * Builds an extra from a derived prefix plus pendingUrl, logs the label with the URL, then
     * starts an activity whose class is named only at run time.
     */
    private void onNavigationClick(View view) {
        try {
            int i = 2 % 2;
            StringBuilder sb = new StringBuilder();
            int i1 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int i2 = (i1 ^ 0x19) + ((i1 & 0x19) << 1);
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i3 = counterA;
            int i4 = (i3 ^ 0x5f) + ((i3 & 0x5f) << 1);
            counterB = i4 % 128;
            char c;
            int i5;
            int i6;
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
            // If pendingUrl is null, StringBuilder appends the text "null" rather than failing.
            String extra = sb.append(decryptString(i2, c, i8).intern()).append(pendingUrl).toString();
            StringBuilder logBuilder = new StringBuilder().append(label);
            int i9 = counterA;
            int i10 = ((i9 | 0x6d) << 1) - (i9 ^ 0x6d);
            counterB = i10 % 128;
            int i11;
            int i12;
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
            StringBuilder logMessage = logBuilder.append(decryptString(i11, (char) i12,
                    531 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1).intern())
                    .append(pendingUrl);
            int i13 = counterA;
            int i14 = (i13 & 0x11) + (i13 | 0x11);
            counterB = i14 % 128;
            if (i14 % 2 == 0) {
            }
            // The log line is written before the activity is started, so it is recorded even if
            // starting it fails.
            CrashLogger.log(logMessage.toString());
            int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int i15 = ((length | 0x2f) << 1) - (length ^ 0x2f);
            int i16 = counterA;
            int i17 = (i16 ^ 0x2b) + ((i16 & 0x2b) << 1);
            counterB = i17 % 128;
            if (i17 % 2 == 0) {
            }
            char c1 = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(2) + 36369);
            Resources resources = getResources();
            int i18 = counterB + 19;
            counterA = i18 % 128;
            if (i18 % 2 != 0) {
            }
            int i19 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // Class.forName throws ClassNotFoundException when the derived name matches no class,
            // and the catch below turns that into an exception.
            startActivity(buildIntent(
                    Class.forName(decryptString(i15, c1, (i19 ^ 0x230) + ((i19 & 0x230) << 1)).intern()), extra));
            int i20 = counterB + 97;
            counterA = i20 % 128;
            if (i20 % 2 != 0) {
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown from here, so the method declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }
}
