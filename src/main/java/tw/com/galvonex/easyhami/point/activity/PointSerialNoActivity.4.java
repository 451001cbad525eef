package tw.com.galvonex.easyhami.point.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import app.core.BaseEditText;
import app.core.ClientResponse;
import app.core.DialogBuilder;
import app.core.DialogManager;
import app.core.PaymentClient;
import app.core.Response;
import app.core.SerialNoIndexRunnable;
import app.core.SerialNoLoadRunnable;
import app.core.SerialNoSaveRunnable;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

/**
 * Activity for entering a point serial number behind a captcha. The counters below are static, so
 * every instance of this screen shares them.
 */
public class PointSerialNoActivity extends BaseActivity2  {

    // Counters stepped by the control-flow checks in every method
    static int stateIndex = 0;
    /**
     * Every update takes a non-negative sum modulo 128, so both counters stay within 0 to 127.
     */
    static int currentIndex = 1;
    private static long decodeSeed = 6622364674917819826L;

    String captchaCode;
    @BindView LinearLayout LL_captcha;
    @BindView ImageView IV_captcha;
    @BindView BaseEditText ET_captcha_userinp;

    PaymentClient captchaModel;
    private boolean busy2;

    private String captcha;
    private DialogManager dialogHelper;

    int retryCount;

    /**
     * Both branches end in onBackPressed; the dialog and button arguments are not read here.
     */
    private void goBack(final DialogBuilder dialog, final ClientResponse button) {
        int next = stateIndex + 0x5b;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            onBackPressed();
            int length = ((Object[]) null).length;
        } else {
            onBackPressed();
        }
        next = stateIndex + 11;
        currentIndex = next % 128;
    }

    /**
     * Posts the save step to the UI thread, so callers may run on a background thread.
     */
    private void showResult(final String propertyNo, final String propertyId, final String result) {
        final Runnable updater = new SerialNoSaveRunnable(this, result, propertyNo, propertyId);
        int next = stateIndex + 67;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            runOnUiThread(updater);
            int length = ((Object[]) null).length;
        } else {
            runOnUiThread(updater);
        }
    }

    /**
     * Returns without touching the dialog while busy2 is set. Otherwise it dismisses the progress
     * dialog and always shows the failure dialog, even when the response is empty.
     */
    private void verifySerialNo(final String responseString, final String propertyNo, final String propertyId) {
        int next = stateIndex + 0x63;
        currentIndex = next % 128;
        if (busy2) {
            return;
        }
        next = currentIndex + 0x69;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            dialogHelper.dismissDialog();
        } else {
            dialogHelper.dismissDialog();
            int length = ((Object[]) null).length;
        }
        // The serial inputs are cleared only when a non-empty response contains the decoded marker
        // text.
        if (!TextUtils.isEmpty(responseString)) {
            next = stateIndex + 0x73;
            currentIndex = next % 128;
            // The package name must have at least five characters, or codePointAt throws.
            int packageChar = getPackageName().codePointAt(4);
            next = currentIndex + 31;
            stateIndex = next % 128;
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
            // Masking with ~3 clears the two low bits of the border width. For example, a width of
            // 6 becomes 4, so the key is base + 4.
            char key = (char) (base + (resources.getInteger(R.integer.viewfinder_border_width) & ~3));
            next = stateIndex + 117;
            currentIndex = next % 128;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            next = stateIndex + 15;
            currentIndex = next % 128;
            int spacebarChar;
            if (next % 2 == 0) {
                // This branch needs the spacebar string to be at least 77 characters long, and the
                // other branch needs at least 11. A shorter string makes substring throw.
                spacebarChar = spacebar.substring(1, 77).codePointAt(3);
            } else {
                spacebarChar = spacebar.substring(0, 11).codePointAt(3);
            }
            if (responseString.contains(decodeString(packageChar, key, spacebarChar - 49).intern())) {
                next = currentIndex + 0x7d;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    clearSerialInputs();
                } else {
                    clearSerialInputs();
                    ((PointSerialNoActivity) null).super$hashCode();
                }
            }
        }
        // This runs whether or not the response matched, so the failure dialog follows every call
        // that is not skipped by busy2.
        DialogManager manager = dialogHelper;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        next = stateIndex + 0x4b;
        currentIndex = next % 128;
        int offset;
        int borderWidthAgain;
        if (next % 2 != 0) {
            // For example, a border width of 6 gives 4 + 3 = 7.
            offset = (borderWidth & ~3) + 3;
            borderWidthAgain = getResources().getInteger(R.integer.viewfinder_border_width);
        } else {
            offset = 3 >>> (borderWidth | 0x11);
            borderWidthAgain = getResources().getInteger(R.integer.viewfinder_border_width);
        }
        char messageKey = (char) ((borderWidthAgain & ~3) + 51880);
        ApplicationInfo applicationInfo = getApplicationInfo();
        next = stateIndex + 1;
        currentIndex = next % 128;
        // The length argument comes from targetSdkVersion, so raising the target SDK changes which
        // text is decoded for the message.
        String message = decodeString(offset, messageKey, applicationInfo.targetSdkVersion + 24).intern();
        manager.showFailure(message, propertyNo, propertyId, true, responseString);
        next = stateIndex + 0x3f;
        currentIndex = next % 128;
    }

    /**
     * Posts the captcha index update to the UI thread with the given response code.
     */
    private void updateCaptcha(final int responseCode) {
        final Runnable updater = new SerialNoIndexRunnable(this, responseCode);
        int next = stateIndex + 0x21;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            runOnUiThread(updater);
            ((PointSerialNoActivity) null).super$hashCode();
        } else {
            runOnUiThread(updater);
        }
        next = currentIndex + 0x5b;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((PointSerialNoActivity) null).super$hashCode();
    }

    /**
     * Clears the typed captcha before changing the visibility of the captcha row, and does neither
     * while busy2 is set.
     */
    private void setCaptchaVisibility(final int visibility) {
        int next = stateIndex + 51;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            boolean busy = busy2;
            int length = ((Object[]) null).length;
        }
        if (!busy2) {
            ET_captcha_userinp.setText("");
            LinearLayout layout = LL_captcha;
            next = currentIndex + 11;
            stateIndex = next % 128;
            layout.setVisibility(visibility);
            next = currentIndex + 123;
            stateIndex = next % 128;
        }
        next = stateIndex + 5;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Hands the captcha response to the UI thread for loading.
     */
    private void handleCaptchaResult(final Response result) {
        final Runnable updater = new SerialNoLoadRunnable(this, result);
        runOnUiThread(updater);
        int next = stateIndex + 35;
        currentIndex = next % 128;
    }

    /**
     * Shows the image only when not busy and only when response.ˋ() is true. Otherwise the current
     * image and dialog are left as they are.
     */
    private void showCaptchaImage(final Response response) {
        int next = stateIndex + 23;
        currentIndex = next % 128;
        if (!busy2) {
            next = stateIndex + 0x45;
            currentIndex = next % 128;
            if (response.ˋ()) {
                next = currentIndex + 0x67;
                stateIndex = next % 128;
                // decodeStream returns null for undecodable data, which would leave the view
                // empty.
                final Bitmap image = BitmapFactory.decodeStream(response.ʼ().ˋ());
                next = currentIndex + 73;
                stateIndex = next % 128;
                ImageView view;
                if (next % 2 == 0) {
                    dialogHelper.dismissDialog();
                    view = IV_captcha;
                } else {
                    dialogHelper.dismissDialog();
                    view = IV_captcha;
                    int quotient = 36 / 0;
                }
                // The progress dialog is dismissed before the new image is set. The view is then
                // redrawn and focus moves to the input field.
                view.setImageBitmap(image);
                IV_captcha.invalidate();
                next = stateIndex + 55;
                currentIndex = next % 128;
                if (next % 2 == 0) {
                    ET_captcha_userinp.requestFocus();
                    int length = ((Object[]) null).length;
                } else {
                    ET_captcha_userinp.requestFocus();
                }
            }
        }
        next = currentIndex + 0xf;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

}
