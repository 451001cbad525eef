package tw.com.galvonex.easyhami.point.activity;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import common.BaseActivity;
import common.CustomEditText;
import app.core.PasteEditText;
import app.core.PaymentClient;
import common.ScanLauncher;

import tw.com.galvonex.easyhami.R;

public class PointSerialNoActivity extends BaseActivity {
    // Counters that pick between the equivalent branches below
    static int stateIndex = 0;
    static int currentIndex = 1;
    @BindView
    PasteEditText ET_serial01;
    @BindView
    CustomEditText ET_serial02;
    @BindView
    CustomEditText ET_serial03;
    PaymentClient paymentClient;
    private String serialNo;
    String captchaCode;
    boolean inputLocked;
    int retryCount;

    private void onBackClicked(View rootView) {
        int i = 2 % 2;
        // The counters are reduced modulo 128, so they stay within 0..127.
        stateIndex = (currentIndex + 92 - 1) % 128;
        if ((currentIndex + 92 - 1) % 2 == 0) {
        }
        onBackPressed();
        currentIndex = ((stateIndex ^ 75) + ((stateIndex & 75) << 1)) % 128;
        if (((stateIndex ^ 75) + ((stateIndex & 75) << 1)) % 2 == 0) {
        }
    }

    // Spreads a serial number over the three four-character input fields
    private void fillSerialFields(String str) {
        int i = 2 % 2;
        // Shorter than four characters, the whole string goes into the first field. A null string
        // throws here before any field changes.
        if (str.length() < 4) {
            ET_serial01.setText(str);
            PasteEditText firstField = ET_serial01;
            int length = str.length();
            currentIndex = ((stateIndex ^ 117) + ((stateIndex & 117) << 1)) % 128;
            if (((stateIndex ^ 117) + ((stateIndex & 117) << 1)) % 2 == 0) {
                firstField.setSelection(length);
                int trap = 1 / 0;
            } else {
                firstField.setSelection(length);
            }
        } else {
            currentIndex = ((stateIndex ^ 67) + ((stateIndex & 67) << 1)) % 128;
            if (((stateIndex ^ 67) + ((stateIndex & 67) << 1)) % 2 == 0) {
            }
            // From four characters on, the first field always gets exactly four, so its cursor
            // sits at 4.
            ET_serial01.setText(str.substring(0, 4));
            currentIndex = ((stateIndex & 81) + (stateIndex | 81)) % 128;
            ET_serial01.setSelection(4);
            // For example, "ABCDEFGHIJ" (10 characters) ends up as "ABCD", "EFGH" and "IJ".
            if (str.length() >= 8) {
                currentIndex = (stateIndex + 34 - 1) % 128;
                if ((stateIndex + 34 - 1) % 2 == 0) {
                }
                ET_serial02.setText(str.substring(4, 8));
                ET_serial02.setSelection(4);
                // Characters after the twelfth are dropped, because only substring(8, 12) is
                // written.
                if (str.length() >= 12) {
                    stateIndex = (((currentIndex | 99) << 1) - (currentIndex ^ 99)) % 128;
                    if ((((currentIndex | 99) << 1) - (currentIndex ^ 99)) % 2 != 0) {
                    }
                    ET_serial03.setText(str.substring(8, 12));
                    ET_serial03.setSelection(4);
                } else {
                    CustomEditText thirdField = ET_serial03;
                    int length = str.length();
                    currentIndex = (stateIndex + 80 - 1) % 128;
                    if ((stateIndex + 80 - 1) % 2 == 0) {
                    }
                    // With 8 to 11 characters, the third field takes whatever is left after the
                    // eighth one.
                    thirdField.setText(str.substring(8, length));
                    stateIndex = (currentIndex + 79) % 128;
                    if ((currentIndex + 79) % 2 != 0) {
                        thirdField.setSelection(((str.length() | 0xffffff81) << 1) - (str.length() ^ 0xffffff81));
                    } else {
                        thirdField.setSelection(((str.length() | 0xfffffff8) << 1) - (str.length() ^ 0xfffffff8));
                    }
                }
            } else {
                CustomEditText secondField = ET_serial02;
                // With 4 to 7 characters, the remainder goes into the second field. The cursor
                // goes to its end, which is str.length() - 4.
                String rest = str.substring(4, str.length());
                stateIndex = ((currentIndex & 43) + (currentIndex | 43)) % 128;
                if (((currentIndex & 43) + (currentIndex | 43)) % 2 != 0) {
                }
                secondField.setText(rest);
                ET_serial02.setSelection(str.length() - 4);
                int anInt = 2 % 2;
            }
        }
        currentIndex = (stateIndex + 64 - 1) % 128;
        if ((stateIndex + 64 - 1) % 2 == 0) {
        }
    }

    // Moves focus back to the first field when the second one is empty
    private boolean handleDeleteKeyOnSerial2(View view, int i, KeyEvent keyEvent) {
        int i2 = 2 % 2;
        stateIndex = ((currentIndex ^ 113) + ((currentIndex & 113) << 1)) % 128;
        boolean keyMatches;
        if (((currentIndex ^ 113) + ((currentIndex & 113) << 1)) % 2 != 0) {
            keyMatches = i == 52;
        } else {
            keyMatches = i == 67;
        }
        // Focus only jumps back when the key is pressed on an already empty field, so deleting
        // inside a non-empty field behaves as usual. Key code 67 is KeyEvent.KEYCODE_DEL.
        if (keyMatches && ET_serial02.getText().length() == 0) {
            stateIndex = (currentIndex + 35) % 128;
            if ((currentIndex + 35) % 2 != 0) {
                ET_serial01.requestFocus();
                int length = ((Object[]) null).length;
            } else {
                ET_serial01.requestFocus();
            }
        }
        stateIndex = (currentIndex + 122 - 1) % 128;
        if ((currentIndex + 122 - 1) % 2 != 0) {
            PointSerialNoActivity pointSerialNoActivity = null;
            pointSerialNoActivity.callSuperHashCode();
        }
        // Returning false leaves the key event unconsumed, so the field's own delete handling
        // still runs.
        return false;
    }

    // Moves focus back to the second field when the third one is empty
    private boolean handleDeleteKeyOnSerial3(View view, int i, KeyEvent keyEvent) {
        int i2 = 2 % 2;
        currentIndex = ((stateIndex & 39) + (stateIndex | 39)) % 128;
        boolean keyMatches;
        if (((stateIndex & 39) + (stateIndex | 39)) % 2 == 0) {
            keyMatches = i == 82;
        } else {
            keyMatches = i == 67;
        }
        // Code 67 is KeyEvent.KEYCODE_DEL. The jump happens only when the third field is already
        // empty.
        if (keyMatches && ET_serial03.getText().length() == 0) {
            currentIndex = ((stateIndex ^ 49) + ((stateIndex & 49) << 1)) % 128;
            if (((stateIndex ^ 49) + ((stateIndex & 49) << 1)) % 2 != 0) {
                ET_serial02.requestFocus();
            } else {
                ET_serial02.requestFocus();
                PointSerialNoActivity pointSerialNoActivity = null;
                pointSerialNoActivity.callSuperHashCode();
            }
            int i3 = 2 % 2;
        }
        stateIndex = (((currentIndex | 67) << 1) - (currentIndex ^ 67)) % 128;
        if ((((currentIndex | 67) << 1) - (currentIndex ^ 67)) % 2 != 0) {
        }
        // False lets the default key handling continue after the focus change.
        return false;
    }

    private void showAlertDialog(View view) {
        try {
            int i = 2 % 2;
            // The scanner is fully configured before start(), since its settings are read when it
            // launches.
            ScanLauncher helper = new ScanLauncher(this);
            helper.setOrientationLocked(false);
            stateIndex = ((currentIndex ^ 65) + ((currentIndex & 65) << 1)) % 128;
            if (((currentIndex ^ 65) + ((currentIndex & 65) << 1)) % 2 != 0) {
            }
            helper.setBeepEnabled(true);
            helper.setCameraId(0);
            currentIndex = (((stateIndex | 45) << 1) - (stateIndex ^ 45)) % 128;
            String[] formats;
            if ((((stateIndex | 45) << 1) - (stateIndex ^ 45)) % 2 == 0) {
                // Class.forName throws if the class cannot be loaded. The catch below turns that
                // into an unchecked throw.
                helper.setCaptureActivity(Class.forName("o.auJ"));
                formats = new String[0];
            } else {
                helper.setCaptureActivity(Class.forName("o.auJ"));
                formats = new String[1];
            }
            // This needs a package name of at least 11 characters. Otherwise codePointAt throws,
            // and the catch below rethrows it.
            int codePointAt = getPackageName().codePointAt(10);
            currentIndex = ((stateIndex ^ 15) + ((stateIndex & 15) << 1)) % 128;
            if (((stateIndex ^ 15) + ((stateIndex & 15) << 1)) % 2 == 0) {
            }
            int offsetCode = -38 - ~-(-codePointAt) - 1;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            char charCode = (char) ((targetSdkVersion | 38791) + (targetSdkVersion & 38791));
            stateIndex = (((currentIndex | 107) << 1) - (currentIndex ^ 107)) % 128;
            if ((((currentIndex | 107) << 1) - (currentIndex ^ 107)) % 2 != 0) {
            }
            // The resource string must hold at least 11 characters, or substring throws. The
            // result always has length 11, so the third argument to decodeText is 11 + 50 - 1 =
            // 60.
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            currentIndex = (((stateIndex | 105) << 1) - (stateIndex ^ 105)) % 128;
            if ((((stateIndex | 105) << 1) - (stateIndex ^ 105)) % 2 == 0) {
            }
            formats[0] = decodeText(offsetCode, charCode, spacebarText.length() + 50 - 1).intern();
            // The format list is set only after formats[0] is filled, so the scanner never
            // receives an empty slot.
            helper.setDesiredFormats(formats);
            stateIndex = ((currentIndex & 77) + (currentIndex | 77)) % 128;
            if (((currentIndex & 77) + (currentIndex | 77)) % 2 != 0) {
            }
            helper.start();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

}
