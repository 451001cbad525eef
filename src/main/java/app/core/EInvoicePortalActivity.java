/*
 * Shows a vehicle carrier number as a barcode image and as text, with a switch that sets the
 * window to full brightness while checked and restores the earlier level when unchecked. onCreate
 * finds the views and hands each handler method to a listener object built with this activity.
 * Unbinding starts with a message dialog coded 401. An ItemRecord2 event with limit 401 and step 1
 * then removes three stored keys and shows a dialog coded 411. An IntState of 409 or 411 clears
 * reminder prefs, broadcasts a widget update, opens another activity and finishes this one.
 */
package app.core;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.zxing.WriterException;

import tw.com.galvonex.easyhami.R;
import org.greenrobot.eventbus.Subscribe;

public class EInvoicePortalActivity extends BaseActivity2 {

    private AppToolbar toolbar;
    private ImageView barcodeView;
    private TextView vehicleNoView;
    private Switch brightnessSwitch;
    private TextView eInvoiceListView;
    private TextView editEncryptView;
    private TextView unbindView;
    /**
     * Window brightness read in onCreate before the switch is turned on; a negative value means
     * the window follows the system setting.
     */
    private float savedBrightness;
    /**
     * Built in the constructor so it exists for the whole lifecycle; onDestroy dismisses its
     * dialog.
     */
    private DialogManager presenter;

    public EInvoicePortalActivity() {
        presenter = new DialogManager();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einvoice_portal);
        Intent i = getIntent();
        final String vehicleNo = i.getStringExtra(decodeString(new char[]{}).intern());
        // The same attributes object is passed to the brightness listener, which mutates it and
        // writes it back.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Must be read before setChecked(true) below, or the saved value could already be the 1.0
        // override.
        savedBrightness = params.screenBrightness;
        toolbar = (AppToolbar) findViewById(R.id.toolbar);
        barcodeView = (ImageView) findViewById(R.id.IV_vehicleNo);
        vehicleNoView = (TextView) findViewById(R.id.TV_vehicleNo);
        brightnessSwitch = (Switch) findViewById(R.id.SW_bright);
        eInvoiceListView = (TextView) findViewById(R.id.TV_eInvoiceList);
        editEncryptView = (TextView) findViewById(R.id.TV_editEncypt);
        unbindView = (TextView) findViewById(R.id.TV_eInvoiceUnbind);
        toolbar.setNavigationOnClickListener(new PanelClickListenerOne(this));
        try {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Screen width minus a 200px margin, capped at 1200
            final int width = displayMetrics.widthPixels - 200;
            // A 1080px screen gives 880 wide; a 1600px one gives 1400, capped to 1200; height is
            // always 300. Metrics come from the system resources, not this window.
            barcodeView.setImageBitmap(ToolbarUtils.encodeBitmap(vehicleNo, BarcodeType.CARRIER, width > 1200 ? 1200 : width, 300));
        } catch (WriterException cause) {
            ErrorReporter.log(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern(), getString(R.string.str_e_invoice_barcode_failure_content));
        }
        vehicleNoView.setText(vehicleNo);
        brightnessSwitch.setOnCheckedChangeListener(new PanelCheckedListenerOne(this, params));
        eInvoiceListView.setOnClickListener(new PanelClickListenerTwo(this));
        editEncryptView.setOnClickListener(new PanelClickListenerFour(this));
        unbindView.setOnClickListener(new PanelClickListenerThree(this));
        WidgetBroadcaster.broadcastEInvoiceUpdate();
        // Runs after the listener is attached, so if the switch starts unchecked the listener
        // fires and the page opens at full brightness.
        brightnessSwitch.setChecked(true);
        registerEventBus();
    }

    @Override public void onDestroy() {
        // The dialog is dismissed before the bus registration is dropped.
        presenter.dismissDialog();
        unregisterEventBus();
        super.onDestroy();
    }

    final void onBrightnessChanged(WindowManager.LayoutParams params, CompoundButton __, boolean checked) {
        params.screenBrightness = checked ? 1.0f : savedBrightness;
        // Changing the field alone does nothing; the window applies it only when the attributes
        // are set again.
        getWindow().setAttributes(params);
    }

    final void closeActivity(View __) {
        finish();
    }

    final void openReceiptList(View __) {
        final Intent intent = new Intent(this, classForName(""));
        startActivity(intent);
        CardTracker.reportCardEvent(R.string.page_tracking_cloud_receipt_category, R.string.page_tracking_cloud_receipt_show_receipt_list);
    }

    final void openDetailPage(View __) {
        startActivity(new Intent(this, classForName("")));
    }

    @Subscribe public void onEvent(ItemRecord2 ¢) {
        int $ = ¢.getLimit();
        // Any limit other than 401 returns here, so only results tied to the unbind prompt go on.
        switch ($) {
            case 401: {
                break;
            }
            default: {
                return;
            }
        }
        // Only step 1 acts; other steps fall through with no effect.
        switch (¢.getStep()) {
            case 1: {
                final CardStore store = CardStore.Factory.getInstance(this);
                store.removeKey(decodeString(new char[]{}).intern());
                store.removeKey(decodeString(new char[]{}).intern());
                store.removeKey(decodeString(new char[]{}).intern());
                // The open dialog is closed first so the success dialog does not stack on it; its
                // code 411 is one of the values onEvent(IntState) reacts to.
                presenter.dismissDialog();
                presenter.showCustomDialog(411, 1, getString(R.string.str_e_invoice_unbind_success), getString(R.string.str_e_invoice_unbind_success_content), "");
                ErrorReporter.log(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern(), getString(R.string.str_e_invoice_unbind_success_content));
                break;
            }
        }
    }

    final void unbindEInvoice(View __) {
        presenter.showMessage(401, getString(R.string.str_e_invoice_unbind), getString(R.string.str_e_invoice_unbind_content), true);
    }

    @Subscribe public void onEvent(IntState ¢) {
        switch (¢.getValue()) {
            // 409 and 411 share the same exit path; all other values are ignored.
            case 409:
            case 411: {
                DailyReminder.clearPrefs();
                WidgetBroadcaster.broadcastEInvoiceUpdate();
                final Intent intent = new Intent(this, classForName(""));
                startActivity(intent);
                // Finishing after startActivity removes this page from the back stack, so going
                // back skips it.
                finish();
                break;
            }
        }
    }

    private void registerEventBus() {
        Dispatcher2.getInstance().register(this);
    }

    private void unregisterEventBus() {
        Dispatcher2.getInstance().unregister(this);
    }

    // Looks up a class; a missing class is rethrown unchecked
    private static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static long xorKey = -5000892745911708921l;

    // The first char is the key; each following char is XORed with key * index and xorKey
    private static String decodeString(char[] encoded) {
        char keyChar = encoded[0];
        char[] result = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            // The cast keeps only the low 16 bits of the XORed long.
            result[i - 1] = (char) (encoded[i] ^ (keyChar * i) ^ xorKey);
        }
        return new String(result);
    }

    static int toggleState = 0;
    static int toggleStateSaved = 1;
}
