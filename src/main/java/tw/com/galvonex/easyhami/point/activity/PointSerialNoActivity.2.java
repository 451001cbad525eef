package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.BaseActivity2;
import app.core.BaseEditText;
import app.core.BarcodeKeyListener;
import app.core.KeyPressListener;
import app.core.PasteEditText;
import app.core.PaymentClient;
import app.core.PointSerialNoClickListener;
import app.core.ScanClickListener;
import app.core.SerialNoClickListener;
import app.core.SerialNoSubmitClickListener;
import app.core.SubmitClickListener;
import app.core.TextAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class PointSerialNoActivity extends BaseActivity2 {

    static int stateIndex = 0;
    static int currentIndex = 1;
    @BindView
    Button BT_getPoint;
    @BindView
    PasteEditText ET_serial01;
    @BindView
    BaseEditText ET_serial02;
    @BindView
    BaseEditText ET_serial03;
    @BindView
    ImageView IV_back;
    @BindView
    ImageView IV_reload;
    @BindView
    LinearLayout LL_detail_rule;
    PaymentClient captchaModel;
    @BindView
    ImageButton scanButton;
    int retryCount;
    private String serialNo;
    String captchaCode;
    private String captcha;
    PaymentClient pointPresenter;
    boolean inputLocked;
    boolean busy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int k = 2 % 2;
        int m = currentIndex + 37;
        // stateIndex always stays in 0..127 here because m is reduced modulo 128; the empty branch
        // leaves flow unchanged whichever parity m has.
        stateIndex = m % 128;
        if (m % 2 != 0) {

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_serial_no);
        ButterKnife.bind(this);
        captcha = "";
        captchaCode = "";
        int serialLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The derived value depends on the first 11 characters of a string resource, so editing
        // that resource's text changes the value passed to decodeText, and a resource shorter than
        // 11 characters makes substring throw here.
        int serialDelta = ((serialLength | 0xfffffff7) << 1) - (serialLength ^ 0xfffffff7);
        Resources resources = getResources();
        char seed = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5)
                + 2937);
        int seed2 = -getPackageName().codePointAt(3);
        // serialNo is built from string-resource characters and the package name, so renaming the
        // package or editing the resource alters it.
        serialNo = decodeText(serialDelta, seed, (-seed2 ^ 0xffffff9d) + ((-seed2 & ~0x62) << 1)).intern();
        retryCount = 0;
        adjustSoftInput();
        // The low two bits of the viewfinder_border_width integer are masked off, so values
        // differing only in those bits produce the same decoded argument.
        int manifestDelta = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 17;
        int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char manifestSeed = (char) (((0x8d6b | maskedWidth) << 1) - (maskedWidth ^ 0x8d6b));
        int manifestContrib = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
        // Both PaymentClient instances are created before any listener is attached, so handlers
        // never see a null client.
        captchaModel = new PaymentClient(decodeText(manifestDelta, manifestSeed, manifestContrib).intern());
        int manifestSeed2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6);
        pointPresenter = new PaymentClient(decodeText((manifestSeed2 ^ 0xffffffb2) + ((manifestSeed2 & ~0x4d) << 1),
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 15119),
                getPackageName().codePointAt(5) - 86).intern());
        // The submit button starts disabled and only a listener can enable it.
        BT_getPoint.setEnabled(false);
        // Each listener takes this activity as a constructor argument, so the activity must be
        // fully bound by ButterKnife before this point or the listeners would reach null views.
        LL_detail_rule.setOnClickListener(new SerialNoClickListener(this));
        IV_back.setOnClickListener(new SerialNoSubmitClickListener(this));
        ET_serial01.addTextChangedListener(new SerialNo01Watcher(this));
        ET_serial01.setOnPasteListener(new TextAdapter(this));
        ET_serial02.addTextChangedListener(new SerialNo02Watcher(this));
        ET_serial02.setOnKeyListener(new BarcodeKeyListener(this));
        ET_serial03.addTextChangedListener(new SerialNo03Watcher(this));
        ET_serial03.setOnKeyListener(new KeyPressListener(this));
        scanButton.setOnClickListener(new ScanClickListener(this));
        BT_getPoint.setOnClickListener(new PointSerialNoClickListener(this));
        IV_reload.setOnClickListener(new SubmitClickListener(this));
        int i2 = currentIndex;
        // With currentIndex at its initial 1, (1 | 51) << 1 is 102, minus (1 ^ 51) = 50 gives n =
        // 52, so stateIndex becomes 52.
        int n = ((i2 | 51) << 1) - (i2 ^ 51);
        stateIndex = n % 128;
        if (n % 2 != 0) {

        }
    }

    private void showRuleDetail(View view) {
        try {
            int o = 2 % 2;
            String readme = getResources().getString(R.string.str_point_layout_view_pointserialno_readme);
            // The detail string starts with captchaModel's base value and has a decoded suffix
            // appended, so captchaModel must already be set by onCreate.
            StringBuilder builder = new StringBuilder().append(captchaModel.getBaseValue());
            Resources resources = getResources();
            int p = stateIndex + 99;
            currentIndex = p % 128;
            if (p % 2 == 0) {

            }
            int cls1Contrib = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 43;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int packageCode = -getPackageName().codePointAt(16);
            String detailValue = builder.append(decodeText(cls1Contrib,
                    (char) ((targetSdkVersion & 0x6566) + (targetSdkVersion | 0x6566)),
                    (-packageCode & ~0x1c) + (-packageCode | 0xffffffe3)).intern()).toString();
            Intent intentSystem = new Intent();
            int cls2Contrib = getPackageName().length() + 34;
            Resources resources1 = getResources();
            int q = stateIndex + 114 - 1;
            currentIndex = q % 128;
            // Both cases load the target activity class by name through Class.forName, so a
            // missing class raises ClassNotFoundException, which the catch below passes on.
            switch (q % 2 == 0 ? 1 : 0) {
                case 1: {
                    char cls2Seed = (char) (57618
                            - ~(resources1.getInteger(R.integer.viewfinder_border_width) | 0x2e) - 1);
                    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    int mixed = -(~(borderWidth & 0x48) & (borderWidth | 0x48));
                    int cls2Contrib2 = ((-mixed | 0x7d) << 1) - (-mixed ^ 0x7d);
                    intentSystem.setClass(this, Class.forName(decodeText(cls2Contrib, cls2Seed, cls2Contrib2).intern()));
                    break;
                }
                default: {
                    intentSystem.setClass(this, Class.forName(decodeText(cls2Contrib,
                            (char) ((resources1.getInteger(R.integer.viewfinder_border_width) & ~3) + 57618),
                            111 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1).intern()));
                    break;
                }
            }
            // The readme text and the detail value go into one Bundle under two decoded keys and
            // reach the target activity through putExtras.
            Bundle bundleSystem = new Bundle();
            int bundleCipherDelta = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int r = currentIndex + 91;
            stateIndex = r % 128;
            // Only the parity of r decides which key derivation runs; both cases store the same
            // readme text.
            switch (r % 2 != 0 ? 30 : 60) {
                case 60: {
                    int bundleCipherSeed = spacebar.substring(0, 11).codePointAt(7);
                    int bundleCipherSeed2 = getApplicationInfo().targetSdkVersion;
                    bundleSystem.putString(decodeText(bundleCipherDelta,
                            (char) (((bundleCipherSeed | 0xffffffa1) << 1) - (bundleCipherSeed ^ 0xffffffa1)),
                            ((bundleCipherSeed2 | 0x8e) << 1) - (bundleCipherSeed2 ^ 0x8e)).intern(), readme);
                    break;
                }
                default: {
                    int bundleCipherSeed = spacebar.substring(0, 106).codePointAt(7);
                    bundleSystem.putString(decodeText(bundleCipherDelta,
                            (char) ((bundleCipherSeed & 0x5a) + (bundleCipherSeed | 0x5a)),
                            getApplicationInfo().targetSdkVersion - 5113).intern(), readme);
                    break;
                }
            }
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            int nsDelta = (targetSdkVersion1 & ~0x12) + (targetSdkVersion1 | 0xffffffed);
            char ns2Seed = (char) (getApplicationInfo().targetSdkVersion - -64070 - 1);
            int ns2Seed2 = getPackageName().codePointAt(7);
            int k = currentIndex;
            int j = (k & 1) + (k | 1);
            stateIndex = j % 128;
            // Both cases do the same thing, so startActivity always runs once per call, whatever
            // the counter parity.
            switch (j % 2 != 0 ? 0 : 1) {
                case 1: {
                    bundleSystem.putString(decodeText(nsDelta, ns2Seed,
                            (ns2Seed2 | 0x4e) + (ns2Seed2 & 0x4e)).intern(), detailValue);
                    intentSystem.putExtras(bundleSystem);
                    startActivity(intentSystem);
                    break;
                }
                default: {
                    bundleSystem.putString(decodeText(nsDelta, ns2Seed,
                            (ns2Seed2 | 0x4e) + (ns2Seed2 & 0x4e)).intern(), detailValue);
                    intentSystem.putExtras(bundleSystem);
                    startActivity(intentSystem);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked reflection failures unchanged
            throw rethrow(thrown);
        }
    }
}
