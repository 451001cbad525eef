package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import common.AppLog;
import common.BaseActivity;
import app.core.CheckBoxView;
import common.CheckReadmeRunnable;
import common.DialogHelper;
import common.PlanAdapter;
import common.PlanItem;
import common.SelectPlanRunnable;

import tw.com.galvonex.easyhami.R;

public class RedeemHamiVideoActivity extends BaseActivity {
    // Branch counters shared by all methods of this class
    private static int branchIndex = 0;
    private static int branchToggle = 1;
    @BindView
    CheckBoxView checkBox;
    private List<PlanItem> planItems;
    private String tag;
    private ArrayList<String> planMessages;
    private DialogHelper dialogHelper;
    private PlanAdapter planAdapter;

    private void onRedeemClick(View view) {
        int zero = 2 % 2;
        if (!checkBox.isChecked()) {
            // The read-me checkbox has not been ticked yet
            CheckReadmeRunnable readmeHint = new CheckReadmeRunnable(this);
            // Taking the counter % 128 keeps the stored value between 0 and 127 as long as
            // branchIndex is not negative.
            int step = branchIndex + 63;
            branchToggle = step % 128;
            if (step % 2 == 0) {
                runOnUiThread(readmeHint);
                int nullLength = ((Object[]) null).length;
                return;
            }
            runOnUiThread(readmeHint);
            return;
        }
        int index = branchIndex;
        // (a & b) + (a | b) always equals a + b, so this is branchIndex + 91; e.g. branchIndex 5
        // gives 96, and 96 % 128 stores 96.
        int step = (index & 0x5b) + (index | 0x5b);
        branchToggle = step % 128;
        if (step % 2 == 0) {}
        // A null adapter skips the whole selection check and ends in the select-plan hint at the
        // bottom of this method.
        if (planAdapter != null) {
            int selectIndex = branchIndex;
            // (a ^ b) + ((a & b) << 1) is another way to write a + b, so this is branchIndex + 65.
            int selectStep = (selectIndex ^ 0x41) + ((selectIndex & 0x41) << 1);
            branchToggle = selectStep % 128;
            boolean hasSelection;
            if (selectStep % 2 == 0) {
                int selectedId = planAdapter.getSelectedId();
                int quotient = 66 / 0;
                hasSelection = selectedId != -1;
            } else {
                hasSelection = planAdapter.getSelectedId() != -1;
            }
            // A selected id of -1 means no plan is chosen. That case falls through to the
            // select-plan hint, just like a null adapter.
            if (hasSelection) {
                StringBuilder logMessage = new StringBuilder().append(tag);
                int logOffset = getPackageName().length();
                int logToggle = branchToggle;
                int logStep = (logToggle ^ 0x3f) + ((logToggle & 0x3f) << 1);
                branchIndex = logStep % 128;
                int logKey;
                if (logStep % 2 != 0) {
                    logOffset += 8;
                    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    logKey = (borderWidth ^ 0x3b | borderWidth & 0x3b) % 35;
                } else {
                    logOffset -= 5;
                    logKey = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4;
                }
                char logChar = (char) logKey;
                int packageChar = getPackageName().codePointAt(5);
                AppLog.debug(logMessage.append(decryptString(logOffset, logChar,
                        ((packageChar | 0x196) << 1) - (packageChar ^ 0x196)).intern()).append(planAdapter.getSelectedId())
                        .toString());
                // The clicked position indexes planMessages, so the list must have an entry for
                // every position the adapter can report.
                String message = planMessages.get(planAdapter.getClickedPosition());
                int packageLength = getPackageName().length();
                // ((x | y) << 1) - (x ^ y) equals x + y. With 0xffffffef being -17, this is
                // packageLength - 17; e.g. a length of 22 gives 5.
                int compareOffset = ((packageLength | 0xffffffef) << 1) - (packageLength ^ 0xffffffef);
                int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int compareToggle = branchToggle;
                int compareStep = ((compareToggle | 0x5b) << 1) - (compareToggle ^ 0x5b);
                branchIndex = compareStep % 128;
                if (compareStep % 2 != 0) {}
                // Only a message equal to the decoded text leads to the confirmation dialog. Any
                // other message is shown as a toast instead.
                if (message.equals(decryptString(compareOffset, (char) (((maskedWidth & ~3) << 1) + (maskedWidth ^ 0xfffffffc)),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 525)
                        .intern())) {
                    // The selected plan can be redeemed: ask for confirmation
                    Bundle bundle = new Bundle();
                    int spacebarChar = getResources()
                            .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                            .codePointAt(8);
                    int keyIndex = branchIndex;
                    int keyStep = (keyIndex ^ 0x7d) + ((keyIndex & 0x7d) << 1);
                    branchToggle = keyStep % 128;
                    int keyOffset;
                    char keyChar;
                    int keyWidth;
                    if (keyStep % 2 != 0) {
                        keyOffset = (spacebarChar ^ 0xffffffa3)
                                + ((spacebarChar & ~0x5c) << 1);
                        int width = getResources()
                                .getInteger(R.integer.viewfinder_border_width) & ~3;
                        keyChar = (char) ((width ^ 0x475e) + ((width & 0x475e) << 1));
                        keyWidth = getResources()
                                .getInteger(R.integer.viewfinder_border_width);
                    } else {
                        keyOffset = spacebarChar - 17;
                        int width = getResources()
                                .getInteger(R.integer.viewfinder_border_width) ^ 0x5a;
                        keyChar = (char) ((width ^ 0xffffb1fe) + ((width & ~0x4e01) << 1));
                        keyWidth = getResources()
                                .getInteger(R.integer.viewfinder_border_width);
                    }
                    String bundleKey = decryptString(keyOffset, keyChar, (keyWidth & ~3) + 528 - 1).intern();
                    StringBuilder bundleValue = new StringBuilder().append("");
                    int selectedId = planAdapter.getSelectedId();
                    int dialogToggle = branchToggle;
                    int dialogStep = (dialogToggle & 0x11) + (dialogToggle | 0x11);
                    branchIndex = dialogStep % 128;
                    String planName;
                    DialogHelper helper;
                    int dialogId;
                    String title;
                    if (dialogStep % 2 == 0) {
                        // The selected id goes into the bundle as a decimal string, e.g. id 42
                        // becomes "42". Both branches store the same pair.
                        bundle.putString(bundleKey, bundleValue.append(selectedId).toString());
                        planName = getPlanName(planAdapter.getSelectedId());
                        helper = dialogHelper;
                        dialogId = 204;
                        title = getString(R.string.str_point_activity_check);
                    } else {
                        bundle.putString(bundleKey, bundleValue.append(selectedId).toString());
                        planName = getPlanName(planAdapter.getSelectedId());
                        helper = dialogHelper;
                        // The two branches differ only in the dialog id passed to show(); the
                        // bundle, plan name and title are the same.
                        dialogId = 19892;
                        title = getString(R.string.str_point_activity_check);
                    }
                    String format = getString(R.string.str_point_activity_redeem_hv_hint_msg);
                    // The hint format is filled with four arguments. The plan's points appear at
                    // positions 0 and 2, so the format string must consume all four in this order.
                    Object[] args = new Object[4];
                    args[0] = String.valueOf(getPlanPoints(planAdapter.getSelectedId()));
                    args[1] = planName;
                    args[2] = String.valueOf(getPlanPoints(planAdapter.getSelectedId()));
                    int negPackageChar = -getPackageName().codePointAt(14);
                    int argOffset = ((-negPackageChar | 0xffffff89) << 1) - (-negPackageChar ^ 0xffffff89);
                    String packageName = getPackageName();
                    int fourthChar = packageName.codePointAt(4);
                    char argKey = (char) (((0x9158 | fourthChar) << 1)
                            - (fourthChar ^ 0x9158));
                    Resources resources = getResources();
                    String spacebarPrefix = resources.getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11);
                    int argIndex = branchIndex;
                    int argStep = (argIndex & 0x3d) + (argIndex | 0x3d);
                    branchToggle = argStep % 128;
                    if (argStep % 2 == 0) {}
                    int prefixLength = spacebarPrefix.length();
                    args[3] = decryptString(argOffset, argKey, (prefixLength ^ 0x20a) + ((prefixLength & 0x20a) << 1))
                            .intern();
                    // The bundle carrying the selected id is handed to the dialog together with
                    // the formatted hint.
                    helper.show(dialogId, title, String.format(format, args), false, bundle);
                    int remainder = 2 % 2;
                    return;
                }
                // Otherwise show the plan's message
                int toastToggle = branchToggle + 77;
                branchIndex = toastToggle % 128;
                if (toastToggle % 2 != 0) {}
                CharSequence toastText = planMessages.get(planAdapter.getClickedPosition());
                int toastStep = branchToggle + 71;
                branchIndex = toastStep % 128;
                if (toastStep % 2 != 0) {
                    ToastUtils.showShort(toastText);
                    int quotient = 75 / 0;
                } else {
                    ToastUtils.showShort(toastText);
                }
                int remainder = 2 % 2;
                return;
            }
        }
        // No plan selected
        runOnUiThread(new SelectPlanRunnable(this));
    }

    private void showSelectPlanHint() {
        int zero = 2 % 2;
        // Adding 124 - 1 is the same as adding 123 to branchToggle.
        int step = branchToggle + 124 - 1;
        branchIndex = step % 128;
        int parity = step % 2;
        DialogHelper helper = dialogHelper;
        // The open dialog is dismissed before the toast, so the hint is not shown over a dialog.
        helper.dismiss();
        ToastUtils.showShort(getString(R.string.str_point_activity_select_plan));
        int index = branchIndex;
        int next = ((index | 0x15) << 1) - (index ^ 0x15);
        branchToggle = next % 128;
        int nextParity = next % 2;
    }

    private void showCheckReadmeHint() {
        int zero = 2 % 2;
        int index = branchIndex;
        int step = (index & 0x1f) + (index | 0x1f);
        branchToggle = step % 128;
        if (step % 2 == 0) {}
        // The dialog is dismissed first, as in showSelectPlanHint.
        dialogHelper.dismiss();
        String message = getString(R.string.str_point_activity_check_readme);
        int toggle = branchToggle;
        int next = (toggle ^ 0x2f) + ((toggle & 0x2f) << 1);
        branchIndex = next % 128;
        if (next % 2 == 0) {
            ToastUtils.showShort(message);
            return;
        }
        ToastUtils.showShort(message);
        int quotient = 93 / 0;
    }

    private void startRedeemService() {
        try {
            int zero = 2 % 2;
            int toggle = branchToggle;
            int step = (toggle ^ 0x29) + ((toggle & 0x29) << 1);
            branchIndex = step % 128;
            int valueOffset;
            if (step % 2 == 0) {
                int negLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length();
                // (-n ^ 0xfffffff7) + ((-n & ~8) << 1) adds -9, so with an 11-character prefix the
                // offset is 2.
                valueOffset = (-negLength ^ 0xfffffff7) + ((-negLength & ~8) << 1);
            } else {
                // substring(1, 2) always has length 1, so this offset is 95.
                valueOffset = 95 / getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 2).length();
            }
            // The key is the package name length plus 54327, narrowed to a char.
            char valueKey = (char) (getPackageName().length() + 54327);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            String spacebarPrefix = spacebar.substring(0, 11);
            int valueStart = spacebarPrefix.codePointAt(6) - 3;
            String decoded = decryptString(valueOffset, valueKey, valueStart);
            String extraValue = decoded.intern();
            // The service class is looked up by name at run time. A missing class throws
            // ClassNotFoundException, which the catch below passes on.
            Intent intent = new Intent(this, Class.forName("o.azr"));
            int index = branchIndex;
            int next = ((index | 0xd) << 1) - (index ^ 0xd);
            branchToggle = next % 128;
            if (next % 2 == 0) {}
            // The extra's offset follows the app's targetSdkVersion, so changing that version
            // changes the decoded key.
            int extraOffset = getApplicationInfo().targetSdkVersion - 18;
            int packageChar = getPackageName().codePointAt(6);
            int extraStep = branchToggle + 43;
            branchIndex = extraStep % 128;
            if (extraStep % 2 != 0) {}
            char extraKey = (char) (((packageChar | 0x2ba2) << 1) - (packageChar ^ 0x2ba2));
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            intent.putExtra(decryptString(extraOffset, extraKey, ((targetSdkVersion | 0x44) << 1) - (targetSdkVersion ^ 0x44)).intern(),
                    extraValue);
            int actionToggle = branchToggle;
            int actionStep = (actionToggle & 0x77) + (actionToggle | 0x77);
            branchIndex = actionStep % 128;
            if (actionStep % 2 != 0) {}
            int negPackageLength = -getPackageName().length();
            // ((x | 0x11) << 1) - (x ^ 0x11) equals x + 17, so this is the package name length
            // plus 17.
            int actionOffset = ((-negPackageLength | 0x11) << 1) - (-negPackageLength ^ 0x11);
            int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int keyIndex = branchIndex;
            int keyStep = ((keyIndex | 0x1b) << 1) - (keyIndex ^ 0x1b);
            branchToggle = keyStep % 128;
            if (keyStep % 2 == 0) {}
            maskedWidth += 18855;
            char actionKey = (char) (maskedWidth - 1);
            int actionSdkVersion = getApplicationInfo().targetSdkVersion;
            intent.setAction(decryptString(actionOffset, actionKey, (actionSdkVersion ^ 0x4c) + ((actionSdkVersion & 0x4c) << 1))
                    .intern());
            int sdkInt = Build.VERSION.SDK_INT;
            int startIndex = branchIndex;
            int startStep = (startIndex ^ 0x6d) + ((startIndex & 0x6d) << 1);
            branchToggle = startStep % 128;
            boolean foreground;
            // startForegroundService exists only from API 26 on. Below that the plain startService
            // call is used.
            if (startStep % 2 == 0) {
                foreground = sdkInt >= 11;
            } else {
                foreground = sdkInt >= 26;
            }
            if (foreground) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            int endToggle = branchToggle;
            int endStep = ((endToggle | 0x55) << 1) - (endToggle ^ 0x55);
            branchIndex = endStep % 128;
            if (endStep % 2 != 0) {
                ((RedeemHamiVideoActivity) null).super$hashCode();
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, goes through rethrow$, so this method
            // declares no checked exceptions.
            throw rethrow$(thrown);
        }
    }
}
