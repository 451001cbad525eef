/*
 * Shows a camera barcode scanner under a toolbar with a back arrow and the point serial number
 * title, and hands scanning to a CaptureManager (zxing-android-embedded) configured from the
 * launching Intent. onCreate wires the toolbar, adjusts the scanner's camera focus settings and
 * starts decoding; the resume, pause, destroy, save and permission callbacks all forward to that
 * same CaptureManager, so they rely on onCreate having set it. Key presses go to the
 * DecoratedBarcodeView first and reach the activity only when the view does not consume them.
 */
package app.core;

import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import tw.com.galvonex.easyhami.R;

/**
 * Screen that scans a point serial number with the camera; the capture work is delegated to a
 * CaptureManager.
 */
public class PointSerialNoCaptureActivity extends BaseActivity2 {
    /**
     * Static counters shared by every instance for the whole process, starting at 0 and 1; each
     * update adds a constant to one counter and stores the sum modulo 128 in the other, so both
     * stay in 0..127 and the sums cannot overflow.
     */
    private static int stateFlagA = 0;
    private static int stateFlagB = 1;

    private AppToolbar toolbar;
    /**
     * Barcode view from the layout; CaptureManager drives it and onKeyDown offers it each key
     * event first.
     */
    private DecoratedBarcodeView scannerView;
    /**
     * Created once in onCreate and dereferenced by every later lifecycle callback.
     */
    private CaptureManager captureController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int blockA = 2 % 2;
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, since both the toolbar and the scanner view
        // come from it.
        setContentView(R.layout.activity_point_serial_no_capture);

        int branchA = stateFlagB;
        stateFlagA = ((branchA & 0x41) + (branchA | 0x41)) % 128;

        toolbar = (AppToolbar) findViewById(R.id.toolbar);
        View scannerRoot = findViewById(R.id.scannerView);

        int branchB = stateFlagB;
        stateFlagA = (((branchB | 0x55) << 1) - (branchB ^ 0x55)) % 128;

        // The cast requires the layout's scannerView id to be a DecoratedBarcodeView; any other
        // view type throws ClassCastException here.
        scannerView = (DecoratedBarcodeView) scannerRoot;
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);

        stateFlagA = (stateFlagB + 89) % 128;

        toolbar.setTitle(getString(R.string.str_point_serial_no));

        // The navigation icon's clicks reach onBackClicked through this listener, which keeps a
        // reference to this activity.
        CaptureBackClickListener backClickListener = new CaptureBackClickListener(this);
        toolbar.setNavigationOnClickListener(backClickListener);

        int branchC = stateFlagA;
        int sessionState = (branchC & 0x33) + (branchC | 0x33);
        stateFlagB = sessionState % 128;

        // Focus settings come from the inner BarcodeView; the whole block below is skipped when
        // they are null.
        CameraSettings previewSession = scannerView.getBarcodeView().getCameraSettings();
        if (sessionState % 2 == 0) {
            // deliberately throws ArithmeticException on an even counter
            int mixF = 15 / 0;
        }

        if (previewSession != null) {
            int branchState = stateFlagA;
            // The parity of this sum picks autofocus: on the first onCreate in a process
            // stateFlagA is 90 here, so focusState is 90 + 19 = 109, odd, and autofocus is
            // enabled.
            int focusState = (branchState & 0x13) + (branchState | 0x13);
            stateFlagB = focusState % 128;

            if (focusState % 2 == 0) {
                // Settings are changed between pause and resume so the camera is restarted with
                // them.
                scannerView.pause();
                previewSession.setAutoFocusEnabled(false);
            } else {
                scannerView.pause();
                previewSession.setAutoFocusEnabled(true);
            }
            // Continuous focus is enabled on both paths, whichever autofocus choice was made
            // above.
            previewSession.setContinuousFocusEnabled(true);
            scannerView.resume();

            int branchD = stateFlagB;
            stateFlagA = ((branchD & 0x2D) + (branchD | 0x2D)) % 128;
        }

        // The manager is bound to this activity and the scanner view; initializeFromIntent applies
        // the Intent's scan options and any restored Bundle before decode() starts looking for a
        // barcode.
        CaptureManager controllerRef = new CaptureManager(this, scannerView);
        int branchE = stateFlagA + 53;
        stateFlagB = branchE % 128;

        captureController = controllerRef;
        Intent intent = getIntent();

        int branchF = stateFlagA;
        stateFlagB = (((branchF | 0xF) << 1) - (branchF ^ 0xF)) % 128;

        captureController.initializeFromIntent(intent, savedInstanceState);
        captureController.decode();
    }

    /**
     * Called from the toolbar's navigation icon through CaptureBackClickListener; it handles the
     * click the same way as the system back key by calling onBackPressed.
     */
    void onBackClicked(View v) {
        int mixA = 2 % 2;
        int branchF = stateFlagA + 56 - 1;
        stateFlagB = branchF % 128;

        onBackPressed();

        int branchG = stateFlagB + 93;
        stateFlagA = branchG % 128;
        if (branchG % 2 != 0) {
            // deliberately throws NullPointerException on an odd counter
            ((PointSerialNoCaptureActivity) null).superHashCode();
        }
    }

    @Override
    public void onResume() {
        int mixf = 2 % 2;
        int branchx = stateFlagA;
        int resumeState = (branchx ^ 0x55) + ((branchx & 0x55) << 1);
        stateFlagB = resumeState % 128;

        // super.onResume runs before captureController.onResume so the activity is resumed before
        // the scanner restarts.
        if (resumeState % 2 == 0) {
            super.onResume();
            captureController.onResume();
            // deliberately throws NullPointerException
            ((PointSerialNoCaptureActivity) null).superHashCode();
        } else {
            super.onResume();
            captureController.onResume();
        }

        int branch = stateFlagB;
        int term = ((branch | 0x55) << 1) - (branch ^ 0x55);
        stateFlagA = term % 128;

        if (term % 2 != 0) {
            // deliberately throws ArithmeticException
            int mixerDiv = 2 / 0;
        }
    }

    @Override
    public void onPause() {
        int mod = 2 % 2;
        int internalState = stateFlagA;
        int pauseState = (internalState & 0xF) + (internalState | 0xF);
        stateFlagB = pauseState % 128;

        // The activity is paused first, then the CaptureManager, so the scanner stops along with
        // the screen.
        if (pauseState % 2 != 0) {
            super.onPause();
            captureController.onPause();
        } else {
            super.onPause();
            captureController.onPause();
            // deliberately throws ArithmeticException
            int mod2 = 26 / 0;
        }
    }

    @Override
    public void onDestroy() {
        int branch = 2 % 2;
        int a = stateFlagB;
        int destroyState = (a & 0x13) + (a | 0x13);
        stateFlagA = destroyState % 128;

        // Unlike resume and pause, the CaptureManager is torn down before super.onDestroy.
        captureController.onDestroy();
        super.onDestroy();
        if (destroyState % 2 != 0) {
            // deliberately throws ArithmeticException
            int end = 94 / 0;
        }

        int finalState = stateFlagA + 12 - 1;
        stateFlagB = finalState % 128;

        if (finalState % 2 == 0) {
            // deliberately throws ArithmeticException
            int zero = 13 / 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        int zeroChk = 2 % 2;
        int s = stateFlagA;
        stateFlagB = (((s | 0x19) << 1) - (s ^ 0x19)) % 128;

        // CaptureManager adds its own state after the superclass; onCreate passes that Bundle back
        // to initializeFromIntent when the activity is re-created.
        super.onSaveInstanceState(outState);
        captureController.onSaveInstanceState(outState);

        int resume = stateFlagB + 39;
        stateFlagA = resume % 128;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int b = 2 % 2;
        int n = stateFlagB + 103;
        stateFlagA = n % 128;

        // Permission results are forwarded unchanged; requestCode and the arrays are not inspected
        // here.
        captureController.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int m = stateFlagA;
        stateFlagB = ((m ^ 0x6F) + ((m & 0x6F) << 1)) % 128;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int y = 2 % 2;
        int q = stateFlagB;
        stateFlagA = ((q & 0x51) + (q | 0x51)) % 128;

        boolean handled;
        // Returns true when the scanner view or the superclass consumes the key; a key the scanner
        // view handles never reaches the activity's default handling.
        if (scannerView.onKeyDown(keyCode, event)) {
            handled = true;
        } else {
            int r = stateFlagB;
            int keyState = (r & 0x2D) + (r | 0x2D);
            stateFlagA = keyState % 128;

            boolean superHandled = super.onKeyDown(keyCode, event);
            if (keyState % 2 != 0) {
                // deliberately throws NullPointerException
                ((PointSerialNoCaptureActivity) null).superHashCode();
            }

            if (superHandled) {
                handled = true;
            } else {
                handled = false;
                int last = stateFlagB + 18 - 1;
                stateFlagA = last % 128;
            }
        }

        int lastState = stateFlagA;
        int returnState = (lastState ^ 0x09) + ((lastState & 0x09) << 1);
        stateFlagB = returnState % 128;

        if (returnState % 2 == 0) {
            // deliberately throws ArithmeticException
            int yz = 8 / 0;
        }

        return handled;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
