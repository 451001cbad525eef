package tw.com.galvonex.easyhami.settings.activity;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.settings.adapter.SettingsAdapter;

/**
 * The settings list's callback: clearing the point card data asks first (the answer comes back as
 * an ItemRecord2 of type 4), and switching the camera on asks for the camera permission.
 */
class SettingsActivity$5 implements SettingsAdapter.SettingsCallback {
    final SettingsActivity activity;

    SettingsActivity$5(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        if (checked && !PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA).request();
        }
    }

    @Override
    public void onClearConfirmed() {
        activity.showMessage(4, activity.getString(R.string.str_settings_activity_settings_clean_point_card_data_title),
                activity.getString(R.string.str_settings_activity_settings_clean_point_card_data_desc));
    }
}
