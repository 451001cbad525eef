/*
 * Adapts the library's full permission callback to PermissionHelper's two parameterless callbacks:
 * a grant runs the granted callback, and a denial runs the denied callback. Either callback may be
 * null, and a null callback is skipped.
 */
package app.core;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * 权限回调实现类 / Permission Callback Implementation
 */
final class PermissionCallback implements PermissionUtils.FullCallback {

    final PermissionHelper.GrantedCallback grantedCallback;
    final PermissionHelper.DeniedCallback deniedCallback;

    PermissionCallback(PermissionHelper.GrantedCallback granted, PermissionHelper.DeniedCallback denied) {
        grantedCallback = granted;
        deniedCallback = denied;
    }

    @Override
    public void onGranted(List<String> granted) {
        if (grantedCallback != null) {
            grantedCallback.onGranted();
        }
    }

    @Override
    public void onDenied(List<String> deniedForever, List<String> denied) {
        // The permanent-denial dialog is shown before the denied callback runs, and is shown even
        // when no denied callback was given.
        if (!deniedForever.isEmpty()) {
            DialogManager.showDeniedForever();
        }
        if (deniedCallback != null) {
            deniedCallback.onDenied();
        }
    }
}
