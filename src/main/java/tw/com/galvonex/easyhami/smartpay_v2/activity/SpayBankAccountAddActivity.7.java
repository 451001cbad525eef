package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import app.core.AccountData;
import app.core.ActivityStepRunnable;
import app.core.BaseActivity2;
import app.core.BusHandler;
import app.core.ConfigReader;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.InputDialog.ResultCallback;
import app.core.MessageRunnable;
import app.core.TaggedItem;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class SpayBankAccountAddActivity extends BaseActivity2 implements ResultCallback {
    View rootView;
    ToolbarUtils inputHandler;
    DialogManager dialogHelper;
    AccountData accountStore;
    boolean isLoading;
    boolean editable;
    static int tableReady = 0;
    static int flowIndex = 1;
    private static long seedValue = 2454312618085823330L;
    private boolean isActive;

    private void dispatchInput(final String message) {
        dialogHelper.showOnUiThread(message);
    }

    private void showMessage(String message) {
        runOnUiThread(new MessageRunnable(SpayBankAccountAddActivity.this, message));
    }

    private void submitPayment2() {
        dialogHelper.dismissDialog();
    }

    /**
     * The bus registration comes first so events are received even when no pending-payment message
     * is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerWithBus();
        if (!isLoading) {
            return;
        }

        // The flag is cleared before the message is posted, so the wait message appears at most
        // once per load rather than on every restart.
        isLoading = false;
        Resources rs = getResources();
        showMessage(rs.getString(R.string.sp_paying_please_wait));
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops events from reaching a screen that is being
        // stopped.
        unregisterFromBus();
        super.onStop();
    }

    private void registerWithBus() {
        Dispatcher2.getInstance().register(this);
    }

    private void unregisterFromBus() {
        Dispatcher2.getInstance().unregister(this);
    }

    final void refreshUi() {
        runOnUiThread(new ActivityStepRunnable(this));
    }

    /**
     * Runs only while registered, which is between onStart and onStop, so events arriving while
     * the screen is stopped are never seen.
     */
    @BusHandler
    public void onEvent(TaggedItem title) {
        refreshUi();

        Resources rs = getResources();
        String label = title.getLabel();

        // Strings and class names below are kept encoded and decoded at runtime
        int labelSeed = rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 86;
        // The decode inputs come from the spacebar string, the viewfinder border width and the
        // package name, so editing any of these resources or the package name changes the label
        // this handler accepts.
        char labelKey = (char) ((rs.getInteger(R.integer.viewfinder_border_width) & ~3) + 0x20f8);
        int labelLength = 364 + getPackageName().codePointAt(4);
        // Every other label is ignored, but refreshUi has already been posted by this point.
        if (!label.equals(decodeString(labelSeed, labelKey, labelLength).intern())) {
            return;
        }

        // An editable screen returns to MainActivity with a boolean extra, and a non-editable one
        // opens a target chosen from the stored account value.
        if (editable) {
            Intent intent = MainActivity.createIntent(SpayBankAccountAddActivity.this);
            int borderWidth = rs.getInteger(R.integer.viewfinder_border_width) & ~3;
            intent.putExtra(decodeString(borderWidth + 6, (char) (borderWidth + 0xdba0),
                    rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) + 389)
                    .intern(), true);
            // CLEAR_TOP reuses an existing instance and removes the screens above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            try {
                int targetSdk = getApplicationInfo().targetSdkVersion;
                int spacebarLength = rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                Intent intent = new Intent(this, Class.forName(decodeString(targetSdk + 32,
                        (char) (spacebarLength + 53546), spacebarLength + 483).intern()));
                AccountData data = accountStore;
                String spacebar = rs.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int keySeed = spacebar.codePointAt(3) - 87;
                char keyChar = (char) (spacebar.codePointAt(7) - 95);
                int keyLength = (rs.getInteger(R.integer.viewfinder_border_width) & ~3) + 548;
                String storedValue = ConfigReader.getString(data, decodeString(keySeed, keyChar, keyLength).intern());

                // A null or empty stored value keeps the first target, and any other value
                // switches to the second.
                if (!TextUtils.isEmpty(storedValue)) {
                    int borderWidth = rs.getInteger(R.integer.viewfinder_border_width) & ~3;
                    intent = new Intent(this, Class.forName(decodeString(borderWidth + 57,
                            (char) (borderWidth + 13972), targetSdk + 534).intern()));
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // A missing class is rethrown unchecked instead of being handled here.
                throw sneakyThrow(e);
            }
        }
    }
}
