/*
 * Collects a serial number split over three text fields, which can be typed, pasted or filled from
 * a barcode scan, together with a captcha image and its typed answer, and shows the outcome
 * through DialogManager. onCreate binds the layout's views, builds two PaymentClient objects from
 * decode output and attaches listener objects that each hold this activity. Each public static
 * forward method calls one instance method on the activity it is given and updates the shared
 * static counters keyLength and useTable around that call. Runnables posted with runOnUiThread
 * carry results into the views. onDestroy sets busy2 from counter parity, broadcasts through
 * currentClient and dismisses dialogs. While busy2 is true, verifySerialNo, setCaptchaVisibility
 * and showCaptchaImage skip their view work.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.BindView;
import app.core.BaseActivity2;
import android.support.v7.widget.AppCompatEditText;
import app.core.DialogManager;
import app.core.PasteEditText;
import app.core.PaymentClient;
import tw.com.galvonex.easyhami.R;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import app.core.BarcodeKeyListener;
import app.core.KeyPressListener;
import app.core.PointSerialNoClickListener;
import app.core.ScanClickListener;
import app.core.SerialNoClickListener;
import app.core.SerialNoSubmitClickListener;
import app.core.SubmitClickListener;
import app.core.TextAdapter;
import butterknife.ButterKnife;
import android.view.KeyEvent;
import com.google.zxing.integration.android.IntentIntegrator;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import app.core.ClientResponse;
import app.core.DialogBuilder;
import app.core.Response;
import app.core.SerialNoIndexRunnable;
import app.core.SerialNoLoadRunnable;
import app.core.SerialNoSaveRunnable;

public class PointSerialNoActivity extends BaseActivity2 {
    /**
     * decode multiplies or masks with this value for every character. It is not final, so any
     * write to it changes every later decode result across all instances.
     */
    private static long serialVersionUID = 6622364674917819826L;

    /**
     * One manager per activity, created with the instance so it exists before onCreate.
     * verifySerialNo and showCaptchaImage dismiss its dialog before they update the screen,
     * verifySerialNo shows failures through it, and onDestroy dismisses it on teardown.
     */
    private DialogManager dialogHelper = new DialogManager();

    /**
     * Both counters are shared by every instance and every thread. Each forwarding call updates
     * them, so whether a later call throws depends on the whole history of calls.
     */
    // Counters stepped by the control-flow checks in every method
    // Counters that pick between the equivalent branches below
    static int keyLength = 0;

    int retryCount;

    /**
     * Starts at 1. Every update writes it from keyLength plus a constant, reduced modulo 128, so
     * it stays in 0..127. The parity of whichever counter was written last picks the branch at
     * each check.
     */
    static int useTable = 1;

    boolean inputLocked = false;

    private static char[] emptyChars = {};

    boolean detailVisible = false;

    /**
     * ButterKnife.bind in onCreate fills this and the other bound views, so they are null before
     * that call.
     */
    @BindView(R.id.BT_getPoint)
    Button BT_getPoint;

    @BindView(R.id.IV_reload)
    ImageView IV_reload;

    @BindView(R.id.IV_back)
    ImageView IV_back;

    /**
     * Holds characters 0 to 3 of a serial after fillSerialFields, or the whole text when it is
     * shorter than four characters. Its paste listener is a TextAdapter.
     */
    @BindView(R.id.ET_serial01)
    PasteEditText ET_serial01;


    @BindView(R.id.scan_button)
    ImageButton scanButton;

    /**
     * Holds characters 4 to 7 of a serial, or everything after the fourth character when the text
     * has fewer than eight characters.
     */
    @BindView(R.id.ET_serial02)
    AppCompatEditText ET_serial02;

    /**
     * Holds characters 8 to 11 of a serial. fillSerialFields never places anything beyond the
     * twelfth character.
     */
    @BindView(R.id.ET_serial03)
    AppCompatEditText ET_serial03;

    @BindView(R.id.IV_captcha)
    ImageView IV_captcha;

    @BindView(R.id.ET_captcha_userinp)
    AppCompatEditText ET_captcha_userinp;

    /**
     * setCaptchaVisibility switches this container's visibility and clears ET_captcha_userinp when
     * it does so.
     */
    @BindView(R.id.LL_captcha)
    LinearLayout LL_captcha;

    @BindView(R.id.LL_detail_rule)
    LinearLayout LL_detail_rule;

    boolean busy = false;
    /**
     * onDestroy sets this to the parity of useTable, not to a fixed value. When it is true,
     * verifySerialNo returns at once and the captcha methods leave the views alone.
     */
    private boolean busy2 = false;

    String captchaCode;
    private String captcha;
    /**
     * Set once in onCreate from a decoded, interned string.
     */
    private String serialNo;

    PaymentClient pointPresenter;

    /**
     * Built in onCreate. showRuleDetail reads its base value, and onDestroy broadcasts through it
     * only when it is non-null.
     */
    PaymentClient currentClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int k = 2 % 2;
        int m = useTable + 37;
        // keyLength always stays in 0..127 here because m is reduced modulo 128; the empty branch
        // leaves flow unchanged whichever parity m has.
        keyLength = m % 128;
        if (m % 2 != 0) {

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_serial_no);
        // Must follow setContentView, because the bound views have to be in the layout first, and
        // must come before any listener is set on a field.
        ButterKnife.bind(this);
        captcha = "";
        captchaCode = "";
        // substring(0, 11) always has length 11, so this is 11 whenever the resource is long
        // enough not to throw.
        int serialLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The derived value depends on the first 11 characters of a string resource, so editing
        // that resource's text changes the value passed to decode, and a resource shorter than
        // 11 characters makes substring throw here.
        int serialDelta = ((serialLength | 0xfffffff7) << 1) - (serialLength ^ 0xfffffff7);
        Resources resources = getResources();
        // The character at index 5 of the resource text plus 2937 becomes the key, so a change to
        // that character changes serialNo.
        char seed = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5)
                + 2937);
        int seed2 = -getPackageName().codePointAt(3);
        // By the identity (a ^ b) + ((a & b) << 1) = a + b with ~0x62 equal to 0xffffff9d, the
        // third argument reduces to the package name's code point at index 3 minus 99.
        serialNo = decode(serialDelta, seed, (-seed2 ^ 0xffffff9d) + ((-seed2 & ~0x62) << 1)).intern();
        retryCount = 0;
        adjustSoftInput();
        int manifestDelta = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 17;
        // The border width with its two low bits cleared. For example, a width of 6 gives 4 here,
        // and manifestDelta above becomes 21.
        int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // This equals 0x8d6b plus maskedWidth, so for maskedWidth 4 the key is 0x8d6f.
        char manifestSeed = (char) (((0x8d6b | maskedWidth) << 1) - (maskedWidth ^ 0x8d6b));
        int manifestContrib = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
        currentClient = new PaymentClient(decode(manifestDelta, manifestSeed, manifestContrib).intern());
        int manifestSeed2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6);
        // The first argument is the code point at index 6 of the resource text minus 78, because
        // 0xffffffb2 is both ~0x4d and -78.
        pointPresenter = new PaymentClient(decode((manifestSeed2 ^ 0xffffffb2) + ((manifestSeed2 & ~0x4d) << 1),
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 15119),
                getPackageName().codePointAt(5) - 86).intern());
        BT_getPoint.setEnabled(false);
        // Each listener is built with this activity so it can reach back into it. Which listener
        // class sits on which view is fixed only here.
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
        int i2 = useTable;
        // With useTable at its initial 1, (1 | 51) << 1 is 102, minus (1 ^ 51) = 50 gives n =
        // 52, so keyLength becomes 52.
        int n = ((i2 | 51) << 1) - (i2 ^ 51);
        keyLength = n % 128;
        if (n % 2 != 0) {

        }
    }

    /**
     * Opens another screen whose class name is decoded at run time. It passes two extras: the
     * readme string resource and a detail string built from currentClient's base value.
     */
    private void showRuleDetail(View view) {
        try {
            int o = 2 % 2;
            String readme = getResources().getString(R.string.str_point_layout_view_pointserialno_readme);
            // The detail string starts with currentClient's base value and has a decoded suffix
            // appended, so currentClient must already be set by onCreate.
            StringBuilder builder = new StringBuilder().append(currentClient.getBaseValue());
            Resources resources = getResources();
            int p = keyLength + 99;
            useTable = p % 128;
            if (p % 2 == 0) {

            }
            // The decode length follows the border width, for example 4 masked plus 43 gives 47
            // characters.
            int cls1Contrib = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 43;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int packageCode = -getPackageName().codePointAt(16);
            // The key equals targetSdkVersion + 0x6566, because (a & b) + (a | b) = a + b. The
            // offset equals the package name's code point at index 16 minus 29.
            String detailValue = builder.append(decode(cls1Contrib,
                    (char) ((targetSdkVersion & 0x6566) + (targetSdkVersion | 0x6566)),
                    (-packageCode & ~0x1c) + (-packageCode | 0xffffffe3)).intern()).toString();
            Intent intentSystem = new Intent();
            int cls2Contrib = getPackageName().length() + 34;
            Resources resources1 = getResources();
            int q = keyLength + 114 - 1;
            useTable = q % 128;
            // Both branches pass the same length to decode but build their key and offset
            // differently. If the decoded name matches no class, Class.forName throws
            // ClassNotFoundException, which reaches the catch below.
            switch (q % 2 == 0 ? 1 : 0) {
                case 1: {
                    char cls2Seed = (char) (57618
                            - ~(resources1.getInteger(R.integer.viewfinder_border_width) | 0x2e) - 1);
                    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    int mixed = -(~(borderWidth & 0x48) & (borderWidth | 0x48));
                    // mixed is minus (borderWidth ^ 0x48), so this offset equals (borderWidth ^
                    // 0x48) + 125.
                    int cls2Contrib2 = ((-mixed | 0x7d) << 1) - (-mixed ^ 0x7d);
                    intentSystem.setClass(this, Class.forName(decode(cls2Contrib, cls2Seed, cls2Contrib2).intern()));
                    break;
                }
                default: {
                    intentSystem.setClass(this, Class.forName(decode(cls2Contrib,
                            (char) ((resources1.getInteger(R.integer.viewfinder_border_width) & ~3) + 57618),
                            111 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1).intern()));
                    break;
                }
            }
            Bundle bundleSystem = new Bundle();
            int bundleCipherDelta = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int r = useTable + 91;
            keyLength = r % 128;
            // The decoded key name under which the readme text is stored depends on which branch
            // runs, so the receiving screen has to look it up under the same name.
            switch (r % 2 != 0 ? 30 : 60) {
                case 60: {
                    int bundleCipherSeed = spacebar.substring(0, 11).codePointAt(7);
                    int bundleCipherSeed2 = getApplicationInfo().targetSdkVersion;
                    bundleSystem.putString(decode(bundleCipherDelta,
                            (char) (((bundleCipherSeed | 0xffffffa1) << 1) - (bundleCipherSeed ^ 0xffffffa1)),
                            ((bundleCipherSeed2 | 0x8e) << 1) - (bundleCipherSeed2 ^ 0x8e)).intern(), readme);
                    break;
                }
                default: {
                    // This branch needs the resource to hold at least 106 characters. A shorter
                    // text throws StringIndexOutOfBoundsException, which the catch passes on.
                    int bundleCipherSeed = spacebar.substring(0, 106).codePointAt(7);
                    bundleSystem.putString(decode(bundleCipherDelta,
                            (char) ((bundleCipherSeed & 0x5a) + (bundleCipherSeed | 0x5a)),
                            getApplicationInfo().targetSdkVersion - 5113).intern(), readme);
                    break;
                }
            }
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            // 0xffffffed is ~0x12 and equals -19, so nsDelta is targetSdkVersion minus 19. For
            // example, 33 gives 14.
            int nsDelta = (targetSdkVersion1 & ~0x12) + (targetSdkVersion1 | 0xffffffed);
            // Subtracting -64070 and then 1 gives targetSdkVersion plus 64069.
            char ns2Seed = (char) (getApplicationInfo().targetSdkVersion - -64070 - 1);
            int ns2Seed2 = getPackageName().codePointAt(7);
            int k = useTable;
            int j = (k & 1) + (k | 1);
            keyLength = j % 128;
            // Both cases store the detail string under the same decoded key and then start the
            // screen, so the result does not depend on the parity.
            switch (j % 2 != 0 ? 0 : 1) {
                case 1: {
                    bundleSystem.putString(decode(nsDelta, ns2Seed,
                            (ns2Seed2 | 0x4e) + (ns2Seed2 & 0x4e)).intern(), detailValue);
                    intentSystem.putExtras(bundleSystem);
                    startActivity(intentSystem);
                    break;
                }
                default: {
                    bundleSystem.putString(decode(nsDelta, ns2Seed,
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

    /**
     * Only calls onBackPressed. The two counter updates around the call, keyLength from useTable
     * plus 91 and then useTable from keyLength plus 75, are its only other effect.
     */
    private void onBackClicked(View rootView) {
        int i = 2 % 2;
        keyLength = (useTable + 92 - 1) % 128;
        if ((useTable + 92 - 1) % 2 == 0) {
        }
        onBackPressed();
        useTable = ((keyLength ^ 75) + ((keyLength & 75) << 1)) % 128;
        if (((keyLength ^ 75) + ((keyLength & 75) << 1)) % 2 == 0) {
        }
    }

    // Spreads a serial number over the three four-character input fields
    private void fillSerialFields(String str) {
        int i = 2 % 2;
        // A null string throws NullPointerException here. An empty string takes this branch and
        // leaves an empty first field with the cursor at 0.
        if (str.length() < 4) {
            ET_serial01.setText(str);
            PasteEditText firstField = ET_serial01;
            int length = str.length();
            useTable = ((keyLength ^ 117) + ((keyLength & 117) << 1)) % 128;
            if (((keyLength ^ 117) + ((keyLength & 117) << 1)) % 2 == 0) {
                firstField.setSelection(length);
                int trap = 1 / 0;
            } else {
                firstField.setSelection(length);
            }
        } else {
            useTable = ((keyLength ^ 67) + ((keyLength & 67) << 1)) % 128;
            if (((keyLength ^ 67) + ((keyLength & 67) << 1)) % 2 == 0) {
            }
            // For the text "ABCDEFGHIJ", this branch writes "ABCD" to the first field and places
            // the cursor after the fourth character.
            ET_serial01.setText(str.substring(0, 4));
            useTable = ((keyLength & 81) + (keyLength | 81)) % 128;
            ET_serial01.setSelection(4);
            if (str.length() >= 8) {
                useTable = (keyLength + 34 - 1) % 128;
                if ((keyLength + 34 - 1) % 2 == 0) {
                }
                ET_serial02.setText(str.substring(4, 8));
                ET_serial02.setSelection(4);
                // Text of twelve or more characters fills the third field with characters 8 to 11
                // only, so anything longer is dropped.
                if (str.length() >= 12) {
                    keyLength = (((useTable | 99) << 1) - (useTable ^ 99)) % 128;
                    if ((((useTable | 99) << 1) - (useTable ^ 99)) % 2 != 0) {
                    }
                    ET_serial03.setText(str.substring(8, 12));
                    ET_serial03.setSelection(4);
                } else {
                    AppCompatEditText thirdField = ET_serial03;
                    int length = str.length();
                    useTable = (keyLength + 80 - 1) % 128;
                    if ((keyLength + 80 - 1) % 2 == 0) {
                    }
                    // For "ABCDEFGHIJ", the third field receives "IJ".
                    thirdField.setText(str.substring(8, length));
                    keyLength = (useTable + 79) % 128;
                    if ((useTable + 79) % 2 != 0) {
                        thirdField.setSelection(((str.length() | 0xffffff81) << 1) - (str.length() ^ 0xffffff81));
                    } else {
                        // (len | -8) << 1 minus (len ^ -8) is len minus 8, the number of
                        // characters just placed. With ten characters the cursor lands at 2.
                        thirdField.setSelection(((str.length() | 0xfffffff8) << 1) - (str.length() ^ 0xfffffff8));
                    }
                }
            } else {
                AppCompatEditText secondField = ET_serial02;
                // For input of four to seven characters, the second field gets the remainder, for
                // example "EF" from "ABCDEF", with the cursor at len minus 4, which is 2.
                String rest = str.substring(4, str.length());
                keyLength = ((useTable & 43) + (useTable | 43)) % 128;
                if (((useTable & 43) + (useTable | 43)) % 2 != 0) {
                }
                secondField.setText(rest);
                ET_serial02.setSelection(str.length() - 4);
                int anInt = 2 % 2;
            }
        }
        useTable = (keyLength + 64 - 1) % 128;
        if ((keyLength + 64 - 1) % 2 == 0) {
        }
    }

    // Moves focus back to the first field when the second one is empty
    private boolean handleDeleteKeyOnSerial2(View view, int i, KeyEvent keyEvent) {
        int i2 = 2 % 2;
        keyLength = ((useTable ^ 113) + ((useTable & 113) << 1)) % 128;
        boolean keyMatches;
        // KeyEvent.KEYCODE_DEL is 67. The branch chosen by parity compares keyCode against 52
        // instead.
        if (((useTable ^ 113) + ((useTable & 113) << 1)) % 2 != 0) {
            keyMatches = i == 52;
        } else {
            keyMatches = i == 67;
        }
        // The event's action isn't read, so a press and a release of the matching key both move
        // focus, as long as the second field is empty.
        if (keyMatches && ET_serial02.getText().length() == 0) {
            keyLength = (useTable + 35) % 128;
            if ((useTable + 35) % 2 != 0) {
                ET_serial01.requestFocus();
                int length = ((Object[]) null).length;
            } else {
                ET_serial01.requestFocus();
            }
        }
        keyLength = (useTable + 122 - 1) % 128;
        if ((useTable + 122 - 1) % 2 != 0) {
            PointSerialNoActivity pointSerialNoActivity = null;
            pointSerialNoActivity.callSuperHashCode();
        }
        // Returns false on every path that returns, so the key is never reported as handled here.
        return false;
    }

    // Moves focus back to the second field when the third one is empty
    private boolean handleDeleteKeyOnSerial3(View view, int i, KeyEvent keyEvent) {
        int i2 = 2 % 2;
        useTable = ((keyLength & 39) + (keyLength | 39)) % 128;
        boolean keyMatches;
        // 67 is KeyEvent.KEYCODE_DEL and the even branch compares against 82. Focus moves back
        // only when the third field holds no text.
        if (((keyLength & 39) + (keyLength | 39)) % 2 == 0) {
            keyMatches = i == 82;
        } else {
            keyMatches = i == 67;
        }
        if (keyMatches && ET_serial03.getText().length() == 0) {
            useTable = ((keyLength ^ 49) + ((keyLength & 49) << 1)) % 128;
            if (((keyLength ^ 49) + ((keyLength & 49) << 1)) % 2 != 0) {
                ET_serial02.requestFocus();
            } else {
                ET_serial02.requestFocus();
                PointSerialNoActivity pointSerialNoActivity = null;
                pointSerialNoActivity.callSuperHashCode();
            }
            int i3 = 2 % 2;
        }
        keyLength = (((useTable | 67) << 1) - (useTable ^ 67)) % 128;
        if ((((useTable | 67) << 1) - (useTable ^ 67)) % 2 != 0) {
        }
        return false;
    }

    /**
     * Despite its name, starts a ZXing barcode scan rather than a dialog. Its settings are no
     * locked orientation, a beep on success, camera 0 and a single decoded barcode format.
     */
    private void showAlertDialog(View view) {
        try {
            int i = 2 % 2;
            IntentIntegrator helper = new IntentIntegrator(this);
            helper.setOrientationLocked(false);
            keyLength = ((useTable ^ 65) + ((useTable & 65) << 1)) % 128;
            if (((useTable ^ 65) + ((useTable & 65) << 1)) % 2 != 0) {
            }
            helper.setBeepEnabled(true);
            helper.setCameraId(0);
            useTable = (((keyLength | 45) << 1) - (keyLength ^ 45)) % 128;
            String[] formats;
            if ((((keyLength | 45) << 1) - (keyLength ^ 45)) % 2 == 0) {
                // The capture screen is loaded by class name. If no such class exists,
                // ClassNotFoundException goes to the catch and is rethrown unchecked.
                helper.setCaptureActivity(Class.forName("o.auJ"));
                formats = new String[0];
            } else {
                helper.setCaptureActivity(Class.forName("o.auJ"));
                formats = new String[1];
            }
            int codePointAt = getPackageName().codePointAt(10);
            useTable = ((keyLength ^ 15) + ((keyLength & 15) << 1)) % 128;
            if (((keyLength ^ 15) + ((keyLength & 15) << 1)) % 2 == 0) {
            }
            // -38 - ~(cp) - 1 equals cp - 38, so the length given to decode is the package name's
            // code point at index 10 minus 38.
            int offsetCode = -38 - ~-(-codePointAt) - 1;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            // Equals targetSdkVersion + 38791, because (a | b) + (a & b) = a + b.
            char charCode = (char) ((targetSdkVersion | 38791) + (targetSdkVersion & 38791));
            keyLength = (((useTable | 107) << 1) - (useTable ^ 107)) % 128;
            if ((((useTable | 107) << 1) - (useTable ^ 107)) % 2 != 0) {
            }
            // The resource string must hold at least 11 characters, or substring throws. The
            // result always has length 11, so the third argument to decode is 11 + 50 - 1 =
            // 60.
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            useTable = (((keyLength | 105) << 1) - (keyLength ^ 105)) % 128;
            if ((((keyLength | 105) << 1) - (keyLength ^ 105)) % 2 == 0) {
            }
            formats[0] = decode(offsetCode, charCode, spacebarText.length() + 50 - 1).intern();
            helper.setDesiredBarcodeFormats(formats);
            keyLength = ((useTable & 77) + (useTable | 77)) % 128;
            if (((useTable & 77) + (useTable | 77)) % 2 != 0) {
            }
            // IntentIntegrator starts the capture screen for a result, so the scanned text comes
            // back through the activity-result path and not from this call.
            helper.initiateScan();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }


    /**
     * Both parameters are ignored. The call leaves the screen through onBackPressed.
     */
    private void goBack(final DialogBuilder dialog, final ClientResponse button) {
        int next = keyLength + 0x5b;
        useTable = next % 128;
        if (next % 2 == 0) {
            onBackPressed();
            int length = ((Object[]) null).length;
        } else {
            onBackPressed();
        }
        next = keyLength + 11;
        useTable = next % 128;
    }

    private void showResult(final String propertyNo, final String propertyId, final String result) {
        // The save step runs in SerialNoSaveRunnable. runOnUiThread runs it at once when already
        // on the UI thread and otherwise queues it there.
        final Runnable updater = new SerialNoSaveRunnable(this, result, propertyNo, propertyId);
        int next = keyLength + 67;
        useTable = next % 128;
        if (next % 2 == 0) {
            runOnUiThread(updater);
            int length = ((Object[]) null).length;
        } else {
            runOnUiThread(updater);
        }
    }

    /**
     * Ends with a failure dialog on every call that gets past the busy2 check, even when the
     * response matches the decoded marker. A match also clears the serial inputs first.
     */
    private void verifySerialNo(final String responseString, final String propertyNo, final String propertyId) {
        int next = keyLength + 0x63;
        useTable = next % 128;
        // Returning here also skips the dialog dismissal, so a dialog that is already showing
        // stays up.
        if (busy2) {
            return;
        }
        next = useTable + 0x69;
        keyLength = next % 128;
        if (next % 2 == 0) {
            dialogHelper.dismissDialog();
        } else {
            dialogHelper.dismissDialog();
            int length = ((Object[]) null).length;
        }
        // TextUtils.isEmpty treats null as empty, so a null response skips the marker check but
        // still reaches showFailure.
        if (!TextUtils.isEmpty(responseString)) {
            next = keyLength + 0x73;
            useTable = next % 128;
            int packageChar = getPackageName().codePointAt(4);
            next = useTable + 31;
            keyLength = next % 128;
            int base;
            Resources resources;
            if (next % 2 == 0) {
                packageChar -= 107;
                base = 14595;
                resources = getResources();
            } else {
                packageChar -= 97;
                base = 13543;
                resources = getResources();
            }
            // The key is 14595 or 13543 plus the masked border width, depending on the parity
            // branch above.
            char key = (char) (base + (resources.getInteger(R.integer.viewfinder_border_width) & ~3));
            next = keyLength + 117;
            useTable = next % 128;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            next = keyLength + 15;
            useTable = next % 128;
            int spacebarChar;
            if (next % 2 == 0) {
                // This branch needs at least 77 characters in the resource. The other branch reads
                // index 3 of the first 11 characters.
                spacebarChar = spacebar.substring(1, 77).codePointAt(3);
            } else {
                spacebarChar = spacebar.substring(0, 11).codePointAt(3);
            }
            if (responseString.contains(decode(packageChar, key, spacebarChar - 49).intern())) {
                next = useTable + 0x7d;
                keyLength = next % 128;
                if (next % 2 == 0) {
                    clearSerialInputs();
                } else {
                    clearSerialInputs();
                    ((PointSerialNoActivity) null).super$hashCode();
                }
            }
        }
        DialogManager manager = dialogHelper;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        next = keyLength + 0x4b;
        useTable = next % 128;
        int offset;
        int borderWidthAgain;
        if (next % 2 != 0) {
            // For a masked border width of 4, the message length is 7.
            offset = (borderWidth & ~3) + 3;
            borderWidthAgain = getResources().getInteger(R.integer.viewfinder_border_width);
        } else {
            offset = 3 >>> (borderWidth | 0x11);
            borderWidthAgain = getResources().getInteger(R.integer.viewfinder_border_width);
        }
        // The key is the masked border width plus 51880, and the offset on the next call is
        // targetSdkVersion plus 24.
        char messageKey = (char) ((borderWidthAgain & ~3) + 51880);
        ApplicationInfo applicationInfo = getApplicationInfo();
        next = keyLength + 1;
        useTable = next % 128;
        String message = decode(offset, messageKey, applicationInfo.targetSdkVersion + 24).intern();
        // The true flag and the raw response are passed through unchanged to
        // DialogManager.showFailure.
        manager.showFailure(message, propertyNo, propertyId, true, responseString);
        next = keyLength + 0x3f;
        useTable = next % 128;
    }

    private void updateCaptcha(final int responseCode) {
        // Only posts SerialNoIndexRunnable with the code. Any view change happens inside that
        // runnable on the UI thread.
        final Runnable updater = new SerialNoIndexRunnable(this, responseCode);
        int next = keyLength + 0x21;
        useTable = next % 128;
        if (next % 2 == 0) {
            runOnUiThread(updater);
            ((PointSerialNoActivity) null).super$hashCode();
        } else {
            runOnUiThread(updater);
        }
        next = useTable + 0x5b;
        keyLength = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((PointSerialNoActivity) null).super$hashCode();
    }

    private void setCaptchaVisibility(final int visibility) {
        int next = keyLength + 51;
        useTable = next % 128;
        if (next % 2 == 0) {
            boolean busy = busy2;
            int length = ((Object[]) null).length;
        }
        // The captcha answer is cleared in the same step as the visibility change, so showing the
        // container again starts with an empty answer.
        if (!busy2) {
            ET_captcha_userinp.setText("");
            LinearLayout layout = LL_captcha;
            next = useTable + 11;
            keyLength = next % 128;
            layout.setVisibility(visibility);
            next = useTable + 123;
            keyLength = next % 128;
        }
        next = keyLength + 5;
        useTable = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void handleCaptchaResult(final Response result) {
        // The Response goes unchanged to SerialNoLoadRunnable, which runs on the UI thread.
        final Runnable updater = new SerialNoLoadRunnable(this, result);
        runOnUiThread(updater);
        int next = keyLength + 35;
        useTable = next % 128;
    }

    /**
     * Shows the image only when not busy and only when response.isSuccessful() is true. Otherwise the current
     * image and dialog are left as they are.
     */
    private void showCaptchaImage(final Response response) {
        int next = keyLength + 23;
        useTable = next % 128;
        if (!busy2) {
            next = keyLength + 0x45;
            useTable = next % 128;
            if (response.isSuccessful()) {
                next = useTable + 0x67;
                keyLength = next % 128;
                // BitmapFactory.decodeStream returns null for data it cannot decode. The ImageView
                // then receives null and shows no captcha image.
                final Bitmap image = BitmapFactory.decodeStream(response.body().byteStream());
                next = useTable + 73;
                keyLength = next % 128;
                ImageView view;
                if (next % 2 == 0) {
                    dialogHelper.dismissDialog();
                    view = IV_captcha;
                } else {
                    dialogHelper.dismissDialog();
                    view = IV_captcha;
                    int quotient = 36 / 0;
                }
                view.setImageBitmap(image);
                // Forces a redraw so the new image appears without waiting for another layout
                // pass.
                IV_captcha.invalidate();
                next = keyLength + 55;
                useTable = next % 128;
                if (next % 2 == 0) {
                    // Moves focus to the answer field so the user can type the captcha right away.
                    ET_captcha_userinp.requestFocus();
                    int length = ((Object[]) null).length;
                } else {
                    ET_captcha_userinp.requestFocus();
                }
            }
        }
        next = useTable + 0xf;
        keyLength = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Builds a string from the shared character table, mixed with the given key.
    private static String decode(final int count, final char key, final int offset) {
        int u = 2 % 2;
        int p = 0;
        // A count of zero returns an empty string without touching the table. A negative count
        // throws NegativeArraySizeException.
        char[] ca = new char[count];
        useTable = (keyLength + 85) % 128;
        // keyLength is not written inside the loop, so one call takes the same branch on every
        // pass. In the odd branch each character depends on its position p, the key and
        // serialVersionUID.
        while (p < count) {
            int step = keyLength + 103;
            useTable = step % 128;
            if (step % 2 == 0) {
                ca[p] = (char) (int) ((emptyChars[offset >>> p] ^ p & serialVersionUID) & key);
                p += 21;
            } else {
                ca[p] = (char) (int) (emptyChars[offset + p] ^ p * serialVersionUID ^ key);
                p++;
            }
        }
        return new String(ca);
    }

    @Override
    public void onDestroy() {
        int x = 2 % 2;
        useTable = (keyLength + 89) % 128;
        // Set before any teardown work, so callbacks arriving afterwards see the new value when
        // they check busy2.
        busy2 = useTable % 2 != 0;
        if (currentClient != null) {
            useTable = (keyLength + 123) % 128;
            int length;
            // The length of the broadcast string depends on both the counter parity and
            // targetSdkVersion. For example, with keyLength 0 the counter is 123, which is odd,
            // so targetSdkVersion 33 gives a length of 28.
            if (useTable % 2 != 0) {
                length = getApplicationInfo().targetSdkVersion - 5;
            } else {
                length = getApplicationInfo().targetSdkVersion + 25;
            }
            // The key is targetSdkVersion plus 36181, for example 36214 when targetSdkVersion is
            // 33.
            char key = (char) (getApplicationInfo().targetSdkVersion + 36181);
            ApplicationInfo applicationInfo = getApplicationInfo();
            useTable = (keyLength + 39) % 128;
            if (useTable % 2 == 0) {
                // The two branches differ only in the offset. For targetSdkVersion 33, the offset
                // is 33 in this branch and 9 in the other.
                currentClient.broadcast(decode(length, key, applicationInfo.targetSdkVersion % 93).intern());
            } else {
                currentClient.broadcast(decode(length, key, applicationInfo.targetSdkVersion - 24).intern());
            }
            keyLength = (useTable + 13) % 128;
        }
        // This runs whether or not currentClient was set, so dialogHelper must be non-null before
        // onDestroy.
        dialogHelper.dismissDialog();
        // Called after the broadcast and the dialog dismissal, so the activity's own cleanup runs
        // before the superclass teardown.
        super.onDestroy();
        useTable = (keyLength + 97) % 128;
    }

    public static void resetState(PointSerialNoActivity instance) {
        int p = 2 % 2;
        // When the new keyLength is odd, the wrapper throws a NullPointerException after
        // prepareSerial has already run. Callers must expect this method to fail after its side
        // effect.
        keyLength = (useTable + 15) % 128;
        boolean f = keyLength % 2 != 0;
        instance.prepareSerial();
        if (f) {
            // This counter branch dereferences null on purpose.
            ((Object) null).hashCode();
        }
    }

    public static void forwardViewEvent(PointSerialNoActivity instance, android.view.View view) {
        int q = 2 % 2;
        // With keyLength 0, useTable becomes 105, which is odd, so no division by zero
        // happens. Any even result throws an ArithmeticException after onBackClicked has run.
        useTable = (keyLength + 113) % 128;
        instance.onBackClicked(view);
        useTable = (keyLength + 105) % 128;
        int t = 0;
        if (useTable % 2 == 0) {
            int ta = 93 / t;
        }
    }

    /**
     * Routes pasted or supplied text into fillSerialFields. With keyLength 52, useTable becomes 91
     * before the call and 25 after it.
     */
    public static void forwardText(PointSerialNoActivity instance, String data) {
        int r = 2 % 2;
        useTable = (keyLength + 39) % 128;
        instance.fillSerialFields(data);
        useTable = (keyLength + 101) % 128;
        int n = 0;
        if (useTable % 2 == 0) {
            int na = 54 / n;
        }
    }

    /**
     * Passes the dialog and response to goBack, which ignores both and leaves the screen.
     */
    public static void forwardResult(PointSerialNoActivity instance, DialogBuilder builder, ClientResponse response) {
        int q = 2 % 2;
        useTable = (keyLength + 11) % 128;
        instance.goBack(builder, response);
        useTable = (keyLength + 15) % 128;
        int p = 0;
        if (useTable % 2 == 0) {
            int pa = 98 / p;
        }
    }

    /**
     * Calls handleStatus with the code and message. The parity is captured before the call, so the
     * check after it does not depend on what handleStatus does to the counters.
     */
    public static void forwardStatus(PointSerialNoActivity instance, int code, String message) {
        int q = 2 % 2;
        useTable = (keyLength + 23) % 128;
        boolean f = useTable % 2 == 0;
        instance.handleStatus(code, message);
        if (f) {
            ((Object) null).hashCode();
        }
        useTable = (keyLength + 13) % 128;
    }

    /**
     * Sets keyLength from useTable plus 19 before calling onActionClicked. For example, useTable
     * 52 gives keyLength 71.
     */
    public static void forwardAction(PointSerialNoActivity instance, View view) {
        int q = 2 % 2;
        keyLength = (useTable + 19) % 128;
        boolean f = keyLength % 2 != 0;
        instance.onActionClicked(view);
        if (f) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Passes the tag and exception to logError. keyLength is set from useTable twice, and only the
     * second value, useTable plus 93, decides the check.
     */
    public static void forwardError(PointSerialNoActivity instance, String tag, Exception e) {
        int w = 2 % 2;
        keyLength = (useTable + 117) % 128;
        instance.logError(tag, e);
        keyLength = (useTable + 93) % 128;
        boolean t = keyLength % 2 != 0;
        if (t) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Delivers a response and its two identifiers to verifySerialNo. With keyLength 0, useTable
     * becomes 99 before the call and 21 after it.
     */
    public static void forwardThreeParts(PointSerialNoActivity instance, String compositeData, String label, String num) {
        int x = 2 % 2;
        useTable = (keyLength + 99) % 128;
        instance.verifySerialNo(compositeData, label, num);
        useTable = (keyLength + 21) % 128;
        if (useTable % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Unlike most forwarders, this one has no parity check. It updates keyLength before
     * handleCaptchaResult and useTable after it.
     */
    public static void forwardWa(PointSerialNoActivity instance, Response response) {
        int r = 2 % 2;
        keyLength = (useTable + 25) % 128;
        instance.handleCaptchaResult(response);
        useTable = (keyLength + 99) % 128;
    }

    /**
     * Starts the barcode scan through showAlertDialog. The counters are updated before and after
     * the call, with no check.
     */
    public static void forwardDisplay(PointSerialNoActivity instance, View detailView) {
        int x = 2 % 2;
        useTable = (keyLength + 79) % 128;
        instance.showAlertDialog(detailView);
        keyLength = (useTable + 63) % 128;
    }

    /**
     * Passes the text to sendSerial. The only other effects are a counter update on each side of
     * the call.
     */
    public static void forwardLabel(PointSerialNoActivity instance, String data) {
        int q = 2 % 2;
        keyLength = (useTable + 73) % 128;
        instance.sendSerial(data);
        useTable = (keyLength + 99) % 128;
    }

    /**
     * Hands all five strings to requestSerialValidation in the same order. The parity for the
     * check is fixed before the call.
     */
    public static void forwardFiveParts(PointSerialNoActivity instance, String p1, String p2, String p3, String p4, String p5) {
        int h = 2 % 2;
        useTable = (keyLength + 55) % 128;
        boolean vc = useTable % 2 == 0;
        instance.requestSerialValidation(p1, p2, p3, p4, p5);
        if (vc) {
            int l1 = 0;
            int d = 57 / l1;
        }
        useTable = (keyLength + 41) % 128;
    }

    /**
     * Returns the result of handleDeleteKeyOnSerial3 when neither parity check fires. Both checks
     * read keyLength, which is set from useTable before the call and again after it.
     */
    public static boolean forwardKey(PointSerialNoActivity instance, android.view.View view, int keyCode, KeyEvent event) {
        int x = 2 % 2;
        keyLength = (useTable + 93) % 128;
        boolean p1 = keyLength % 2 != 0;
        boolean r = instance.handleDeleteKeyOnSerial3(view, keyCode, event);
        if (p1) {
            ((Object) null).hashCode();
        }
        keyLength = (useTable + 55) % 128;
        if (keyLength % 2 != 0) {
            ((Object) null).hashCode();
        }
        return r;
    }

    /**
     * Hands the code to updateCaptcha. The parity is captured from useTable, which is keyLength
     * plus 35, before the call.
     */
    public static void forwardIndex(PointSerialNoActivity instance, int index) {
        int j = 2 % 2;
        useTable = (keyLength + 35) % 128;
        boolean w = useTable % 2 == 0;
        instance.updateCaptcha(index);
        if (w) {
            int g = ((Object[]) null).length;
        }
    }

    /**
     * Despite its name, opens the detail screen through showRuleDetail. keyLength is then set from
     * useTable plus 67.
     */
    public static void forwardHide(PointSerialNoActivity instance, android.view.View v) {
        int x = 2 % 2;
        useTable = (keyLength + 73) % 128;
        instance.showRuleDetail(v);
        keyLength = (useTable + 67) % 128;
        boolean ap = keyLength % 2 != 0;
        if (ap) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Hands the key to handleDeleteKeyOnSerial2 and returns its result. With keyLength 52, r is
     * 177, so useTable becomes 49 and the remainder of r is odd.
     */
    public static boolean forwardKeyAlt(PointSerialNoActivity instance, android.view.View v, int keyCode, KeyEvent event) {
        int q2 = 2 % 2;
        int r = keyLength + 125;
        int s = r % 128;
        useTable = s;
        int u = r % 2;
        int u1 = 0;
        boolean det = u == 0;
        boolean y = instance.handleDeleteKeyOnSerial2(v, keyCode, event);
        if (det) {
            int r32 = 26 / u1;
        }
        return y;
    }

    public static void forwardUpdate(PointSerialNoActivity instance, android.view.View actionView) {
        int sv = 2 % 2;
        int xn = 0;
        useTable = (keyLength + 85) % 128;
        // The parity is fixed before submitSerial runs. If it is 0, an ArithmeticException follows
        // the submission, and useTable is then left unchanged by the last assignment.
        int x = useTable % 2;
        instance.submitSerial(actionView);
        if (x == 0) {
            int u = 95 / xn;
        }
        useTable = (keyLength + 67) % 128;
    }

    public static void forwardMessage(PointSerialNoActivity instance, String data) {
        int xn = 2 % 2;
        useTable = (keyLength + 79) % 128;
        boolean x = useTable % 2 == 0;
        instance.submitSerialNo(data);
        if (x) {
            ((Object) null).hashCode();
        }
        // This check uses the freshly set useTable. A second throw is therefore possible even
        // when the first parity check passed.
        keyLength = (useTable + 95) % 128;
        if (keyLength % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Passes the dialog and response to onCaptchaRetry. The check afterwards uses keyLength, which
     * is recomputed from useTable plus 9.
     */
    public static void forwardPair(PointSerialNoActivity instance, DialogBuilder builder, ClientResponse response) {
        int xf = 2 % 2;
        useTable = (keyLength + 77) % 128;
        instance.onCaptchaRetry(builder, response);
        keyLength = (useTable + 9) % 128;
        boolean t = keyLength % 2 != 0;
        if (t) {
            ((Object) null).hashCode();
        }
    }
}
