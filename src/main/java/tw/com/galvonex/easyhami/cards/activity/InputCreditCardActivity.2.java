package tw.com.galvonex.easyhami.cards.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import butterknife.ButterKnife;

import core.ApiError;
import app.core.BaseActivity2;
import app.core.Dispatcher2;
import app.core.EditTextListenerBinder;
import app.core.SessionManager2;

import tw.com.galvonex.easyhami.R;

public class InputCreditCardActivity extends BaseActivity2 {
    private static int evenFlowState = 0;
    private static int oddFlowState = 1;
    private static long decodeKey = -3219150946810146660L;

    private EditTextListenerBinder cardPresenter;

    private String currentToken;
    private long lastActionTime;
    private boolean isBusy;

    private Dispatcher2 cardController;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        decodeString(getApplicationInfo().targetSdkVersion - 18,
                (char) (55941 + getApplicationInfo().targetSdkVersion),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10).intern();
        new ApiError.ErrorDetail(
                decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) - 72,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        getApplicationInfo().targetSdkVersion - 4).intern(),
                decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 55963),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10).intern());

        setContentView(R.layout.activity_cards_input_credit_card_v2);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps this card entry screen out of screenshots, screen recordings and the
        // recent-apps thumbnail. It is set for the whole window, so every view inflated above is
        // covered.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        // Card data is read from the intent before the overlay check, so it is already in place
        // when initLayout runs.
        readCardFromIntent();
        checkOverlayPermission();

        setupToolbar();
        fillInputViews();
        validateAndProceed();

    }

    @Override
    public void onResume() {
        super.onResume();
        String message = decodeString(getPackageName().length() + 4,
                (char) (getApplicationInfo().targetSdkVersion - 26),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 18).intern();
        String detail = decodeString(getPackageName().codePointAt(9) - 108,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xf373),
                getApplicationInfo().targetSdkVersion + 19).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(message, detail);

        // The screen only moves on when there is no active session and no action is in progress.
        // Either condition alone keeps the user here.
        if (SessionManager2.isActive()) {
        } else if (this.isBusy) {
        } else {
            String source = decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 26,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) + 0xdaca),
                    getApplicationInfo().targetSdkVersion + 27).intern();
            new ApiError(errorDetail, 602, source);
            goToNextActivity();
        }
    }

    @Override
    public void onPause() {
        if (cardPresenter != null) {
            // Lock task mode is left before super.onPause so the activity never stays pinned while
            // it is in the background.
            cardPresenter.stopLockTaskMode();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Resources are released before super.onDestroy, while the activity is still fully
        // attached.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


        // Back is always consumed here because super.onBackPressed is never called. Only invalid
        // card input asks for confirmation to cancel; valid input ignores the back press.
        if (this.isCardInfoValid()) {


        } else {
            this.showCancelConfirmDialog();
            return;
        }

    }

    public boolean checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {


                // Settings.canDrawOverlays exists from API 23 on. Without the permission the
                // dialog is shown, false is returned and initLayout is skipped.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                    // 請求悬浮窗权限
                    String dialogTitle = getString(R.string.str_entry_activity_landing_dialog_info_permission_need_title);
                    String string = getString(R.string.str_cards_dialog_info_need_screen_overlay_permission_desc);
                    this.showFieldError(2, 0, dialogTitle, string);
                    return false;
                } else {
                    initLayout();
                }


                return true;
        }

        return false;
    }


}
