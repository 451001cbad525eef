/*
 * Shows a stored vehicle number as text and as a barcode image, and lets a switch toggle full
 * screen brightness. onCreate loads the number from CardStore, sets brightness to 1 on the
 * window's attribute object after keeping the prior value, renders the barcode sized to the
 * screen, and hands that same attribute object to the switch listener. applyBrightness, reached
 * through that listener, writes either 1 or the kept value and applies the attributes to the
 * window. onDestroy dismisses the DialogManager's dialog before the base teardown.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.zxing.WriterException;

import tw.com.galvonex.easyhami.R;

public class EInvoiceWidgetActivity extends BaseActivity2 {

    private DialogManager resourceHolder = new DialogManager();
    private AppToolbar toolbar;
    private ImageView barcodeImage;
    private TextView vehicleNoText;
    private Switch brightnessSwitch;
    private float savedBrightness;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einvoice_widget);

        StringBuffer storedVehicleNo = CardStore.factory.create(this).load(decodeText(new char[]{}).intern());
        String vehicleNo;
        // A null load result becomes an empty string, which later skips the barcode branch.
        if (storedVehicleNo == null) {
            vehicleNo = "";
        } else {
            vehicleNo = storedVehicleNo.toString();
        }
        this.brightnessSwitch = findViewById(R.id.SW_bright);
        Window window = getWindow();
        WindowManager.LayoutParams frostedValues = window.getAttributes();

        // Remembered so that unchecking the brightness switch can restore it
        this.savedBrightness = frostedValues.screenBrightness;
        // The same attribute object is later passed to the switch listener, so this change and
        // later toggles act on one shared instance.
        frostedValues.screenBrightness = 1;
        this.toolbar = (AppToolbar) findViewById(R.id.toolbar);
        this.barcodeImage = (ImageView) findViewById(R.id.IV_vehicleNo);
        this.vehicleNoText = (TextView) findViewById(R.id.TV_vehicleNo);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        if (!vehicleNo.equals("")) {
            vehicleNoText.setText(vehicleNo);

            try {
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                // Barcode width: screen width minus a margin, capped at 1200 px
                screenWidth -= 200;
                // For example, a 1080 px wide screen gives 880, while a 1600 px screen gives 1400,
                // which is capped to 1200.
                if (screenWidth > 1200) {
                    screenWidth = 1200;
                }
                // The barcode height is fixed at 300 px; only the width follows the screen.
                Bitmap barcode = ToolbarUtils.encodeBitmap(
                        vehicleNo
                        , BarcodeSettings.FORMAT
                        , screenWidth
                        , 300);
                barcodeImage.setImageBitmap(barcode);
            } catch (WriterException e) {
                // On an encoding failure the label already shows the number, but the image is left
                // unset and the error is reported with a string resource message.
                ErrorReporter.log(decodeText(new char[]{}).intern(),
                        decodeText(new char[]{}).intern(),
                        getString(R.string.str_e_invoice_barcode_failure_content));
            }
        } else {
            vehicleNoText.setText(decodeText(new char[]{}).intern());
        }

        (this.brightnessSwitch).setOnCheckedChangeListener(new PanelCheckedListenerTwo(this, frostedValues));
    }

    /**
     * Called by NavigationClickListener; the clicked view is not read.
     */
    void finishActivity(View v) {
        finish();
    }

    /**
     * Checked means full brightness (1); unchecked restores the value read in onCreate, then the
     * attributes are pushed to the window.
     */
    final void applyBrightness(WindowManager.LayoutParams wmp, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wmp.screenBrightness = 1;
        } else {
            wmp.screenBrightness = savedBrightness;
        }
        Window window = getWindow();
        window.setAttributes(wmp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        resourceHolder.dismissDialog();
        super.onDestroy();
    }

    /**
     * These are passed to CipherUtil.decipher in the order keyFour, keyOne, keyThree, keyTwo.
     */
    private static char keyOne = 11175;
    private static char keyTwo = 56447;
    private static char keyThree = 3730;
    private static char keyFour = 53335;

    /**
     * The unchecked generic cast lets any Throwable, checked or not, escape without being
     * declared, and the return type allows callers to write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Deciphers the characters two at a time; the first decoded character
     * holds the length of the resulting string.
     */
    private static String decodeText(char[] encodedChars) {
        try {
            char[] decodedChars = new char[encodedChars.length];
            char[] pair = new char[2];

            int index = 0;

            // Input is consumed two chars per step, so its length must be even.
            while (index < encodedChars.length) {
                pair[0] = encodedChars[index];
                pair[1] = encodedChars[index + 1];
                CipherUtil.decipher(pair, keyFour, keyOne, keyThree, keyTwo);
                decodedChars[index] = pair[0];
                decodedChars[index + 1] = pair[1];

                index += 2;
            }

            return new String(decodedChars, 1, decodedChars[0]);
        } catch (Throwable t) {
            // Any failure propagates unchanged instead of being wrapped.
            throw rethrow(t);
        }
    }
}
