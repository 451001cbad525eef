package tw.com.galvonex.easyhami.settings.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

import app.core.AppSession;
import app.core.CrashLogger;
import com.airbnb.epoxy.EpoxyController;
import app.core.NormalItemModel;
import app.core.SettingsAdapterCheckListener;
import app.core.SettingsCheckListener;
import app.core.SettingsItemClickListener;
import app.core.SwitchItemModel;

import tw.com.galvonex.easyhami.R;

public class SettingsAdapter extends EpoxyController {

    public interface SettingsCallback {
        void onCheckedChanged(boolean checked);
        void onClearConfirmed();
    }

    private Context mContext;

    private SettingsCallback callback;

    public void setCallback(SettingsCallback callback) {
        this.callback = callback;
    }

    SwitchItemModel pushInBoxNotificationModel, fingerPrinterModel, cameraDetectModel;
    NormalItemModel clearEcDataModel;


    public SettingsAdapter(Context context) {
        super();
        mContext = context;


    }

    @Override
    public void buildModels() {


        if (AppSession.getInstance().isActive()) {

            clearEcDataModel
                    .setKind(R.drawable.ic_reload)
                    .setTitle(mContext.getString(R.string.str_settings_activity_settings_clean_point_card_data_title))
                    .setSubtitle(null)

                    .setClickListener(new SettingsItemClickListener(this))
                    .addTo(this);
        }

        pushInBoxNotificationModel
                .setPosition(R.drawable.ic_tab_receipt_s)
                .setLabel(mContext.getString(R.string.str_settings_adapter_enable_pushinboxnotification_title))
                .setSubtitle(mContext.getString(R.string.str_settings_adapter_enable_pushinboxnotification_content))
                .setChecked(SPUtils.getInstance().getBoolean(decodeString(28, '\u0d57', 0).intern(), true))
                .setCheckedListener(SettingsCheckListener.INSTANCE)
                .addTo(this);


        boolean hasCD = SPUtils.getInstance().getBoolean(decodeString(28, '\uaf6b', 28).intern(), false);
        cameraDetectModel
                .setPosition(R.drawable.ic_drawabled_camera)
                .setLabel(mContext.getString(R.string.str_settings_adapter_enable_camera_title))
                .setSubtitle(mContext.getString(R.string.str_settings_adapter_enable_camera_content))
                .setChecked(hasCD)
                .setCheckedListener(new SettingsAdapterCheckListener(this))
                .addTo(this);
    }

    private void handleClearData(View view) {
        if (callback != null) {
            callback.onClearConfirmed();
        }
    }

    private static void handleSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CrashLogger.logCrashWithIds(decodeString(47, '\u0000', 56).intern());
            SPUtils.getInstance().put(decodeString(28, '\u0d57', 0).intern(), true, true);
        } else {
            CrashLogger.logCrashWithIds(decodeString(48, '\u0000', 103).intern());
            SPUtils.getInstance().put(decodeString(28, '\u0d57', 0).intern(), false, true);
        }
    }

    private void handleDetectSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put(decodeString(28, '\uaf6b', 28).intern(), isChecked, true);
        if (callback != null) {
            callback.onCheckedChanged(isChecked);
        }
    }

    // Decodes an obfuscated string from the cipher table.
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            switch (!(index < length) ? 1 : 2) {
                case 1:
                    return new String(chars);
                default:
                    chars[index] = (char) (((char) (cipherTable[offset + index] ^ (((long) index) * cipherSeed))) ^ key);
                    index++;
            }
        }
    }

    private static long cipherSeed = -8067101782020740572L;
    private static char[] cipherTable = {};

    public static void onSwitchChanged(CompoundButton button, boolean checked) {
        handleSwitchChanged(button, checked);
    }

    public static void onDetectSwitchChanged(SettingsAdapter instance, CompoundButton button, boolean checked) {
        instance.handleDetectSwitchChanged(button, checked);
    }

    public static void onClearDataClicked(SettingsAdapter adapter, View view) {
        adapter.handleClearData(view);
    }
}
