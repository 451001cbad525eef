package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.ArrayList;
import java.util.List;

import app.core.AppToolbar;
import app.core.BarcodeClickListener;
import app.core.BarcodeInitRunnable;
import app.core.BarcodeMenuListener;
import app.core.BarcodeResultRunnable;
import app.core.BarcodeStopRunnable;
import app.core.ConfigState;
import app.core.DialogManager;
import app.core.ToolbarActivity;
import common.BarcodeLayout;

import tw.com.galvonex.easyhami.R;

/**
 * Scans the barcodes of a paper bill. Each scanned code goes to the part of the bill whose length
 * it has; once the parts are read the bill is queried and, when one is found, its query page opens.
 */
public class BarcodeReaderActivity extends ToolbarActivity {

    /** Extras: the name of the kind of bill, and its barcode layout as JSON. */
    public static final String EXTRA_NAME = "barcode_name";
    public static final String EXTRA_LAYOUT = "barcode_layout";

    private static final int PART_COUNT = 3;
    private static final int MENU_BACK_CAMERA = 0;
    private static final int MENU_FRONT_CAMERA = 1;

    RecyclerView RV_BarcodeList;
    AppToolbar toolbar;
    Button nextBtn;
    Button goSpayQueryBtn;
    DecoratedBarcodeView barcodeScannerView;
    RelativeLayout LL_Space;
    LinearLayout LL_ChangeCamera;

    /** The barcode lengths of the bill being scanned. */
    BarcodeLayout mode;

    private final DialogManager dialogHelper = new DialogManager();

    /** Every distinct code read so far. */
    private List<String> scanned;

    /** 1 for each part of the bill that has been read. */
    private final int[] flags = new int[PART_COUNT];
    private final String[] parts = new String[PART_COUNT];

    private String currentName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_barcode_reader);
        ButterKnife.bind(this);
        currentName = getIntent().getStringExtra(EXTRA_NAME);
        String layout = getIntent().getStringExtra(EXTRA_LAYOUT);
        mode = layout != null ? new Gson().fromJson(layout, BarcodeLayout.class) : new BarcodeLayout();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BarcodeClickListener(this));
        }
        goSpayQueryBtn.setEnabled(false);
        if (mode.getItems().isEmpty()) {
            return;
        }
        barcodeScannerView.decodeContinuous(new BarcodeScanListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        runOnUiThread(new BarcodeInitRunnable(this));
    }

    @Override
    protected void onPause() {
        runOnUiThread(new BarcodeStopRunnable(this));
        super.onPause();
    }

    @Override
    public void onDestroy() {
        dialogHelper.dismiss();
        super.onDestroy();
    }

    private void startCamera() {
        barcodeScannerView.resume();
    }

    private void stopCamera() {
        barcodeScannerView.pause();
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.B_Skip) {
            // the bill is entered by hand on the query page
            finish();
        } else if (id == R.id.goSpayQueryButton) {
            queryBill();
        } else if (id == R.id.LL_ChangeCamera) {
            PopupMenu menu = new PopupMenu(this, view);
            menu.getMenu().add(0, MENU_BACK_CAMERA, 0, R.string.sp_barcode_camera_back);
            menu.getMenu().add(0, MENU_FRONT_CAMERA, 1, R.string.sp_barcode_camera_front);
            menu.setOnMenuItemClickListener(new BarcodeMenuListener(this));
            menu.show();
        }
    }

    /** Sends the parts read so far; the answer comes to a BarcodeStoreListener. */
    private void queryBill() {
        JsonArray request = new JsonArray();
        for (String part : parts) {
            if (part != null) {
                request.add(part);
            }
        }
        dialogHelper.showOnUiThread(getString(R.string.sp_querying_please_wait));
        ConfigState.getInstance().queryBarcodes(currentName, request, new BarcodeStoreListener(this, request));
    }

    /** Stores one part of the bill; the query needs at least the first one. */
    private void setPart(int index, String code) {
        parts[index] = code;
        flags[index] = 1;
        goSpayQueryBtn.setEnabled(flags[0] == 1);
    }

    private boolean onMenuItemClick(MenuItem item) {
        CameraSettings settings = barcodeScannerView.getBarcodeView().getCameraSettings();
        settings.setRequestedCameraId(item.getItemId() == MENU_FRONT_CAMERA ? 1 : 0);
        barcodeScannerView.pause();
        barcodeScannerView.getBarcodeView().setCameraSettings(settings);
        barcodeScannerView.resume();
        return true;
    }

    private void showResult(String title, String message) {
        dialogHelper.dismiss();
        dialogHelper.showMessage(0, title, message, true);
    }

    // Entry points used by the listener and runnable classes.
    public static void initBarcode(BarcodeReaderActivity activity) {
        activity.startCamera();
    }

    public static void stopBarcode(BarcodeReaderActivity activity) {
        activity.stopCamera();
    }

    public static void handleViewClick(BarcodeReaderActivity activity, View view) {
        activity.finish();
    }

    public static boolean handleMenuItemClick(BarcodeReaderActivity activity, MenuItem item) {
        return activity.onMenuItemClick(item);
    }

    public static void handleResult(BarcodeReaderActivity activity, String title, String message) {
        activity.showResult(title, message);
    }

    static List<String> getScanned(BarcodeReaderActivity activity) {
        return activity.scanned;
    }

    static void setScanned(BarcodeReaderActivity activity, ArrayList<String> scanned) {
        activity.scanned = scanned;
    }

    static int[] getFlags(BarcodeReaderActivity activity) {
        return activity.flags;
    }

    static void applyPart(BarcodeReaderActivity activity, int index, String code) {
        activity.setPart(index, code);
    }

    static String getCurrentName(BarcodeReaderActivity activity) {
        return TextUtils.isEmpty(activity.currentName) ? "" : activity.currentName;
    }

    /** The query answered: the wait dialog goes. */
    static void checkReady(BarcodeReaderActivity activity) {
        activity.dialogHelper.dismiss();
    }

    /** The bill's page was opened with the given code; this screen is done. */
    static void startWith(BarcodeReaderActivity activity, String rawData) {
        activity.finish();
    }

    /** No bill, or an answer that ends the scan. */
    static void finishScan(BarcodeReaderActivity activity) {
        activity.runOnUiThread(new BarcodeResultRunnable(activity,
                activity.getString(R.string.sp_query_no_bill_title),
                activity.getString(R.string.sp_query_enter_next_bill_message)));
    }

    /** An error answer: its message is shown, titled as a failed query. */
    static void handleEvent(BarcodeReaderActivity activity, String type, String prev, String curr) {
        activity.runOnUiThread(new BarcodeResultRunnable(activity,
                activity.getString(R.string.sp_query_failed_title), TextUtils.isEmpty(curr) ? prev : curr));
    }
}
