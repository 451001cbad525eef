/*
 * Result listener that routes API outcomes back to its BaseActivity: failures, and any success
 * whose code is not OTP_REQUIRED, go to handleResult with true, while OTP_REQUIRED instead opens
 * message dialog 23 with two localized strings and an empty third text. The static stateA and
 * stateB are shared by all instances and advance mod 128 on each callback.
 */
package app.core;

import tw.com.galvonex.easyhami.R;

class OtpDialogListener implements ApiClient4.ResultListener {
    private static int stateA;
    private static int stateB;
    final BaseActivity activity;

    OtpDialogListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onSuccess(Event event) {
        // Equals stateB + 0x6f (111), since xor plus twice the and gives the sum; stateB = 1 gives
        // 112, so stateA becomes 112.
        int step = (stateB ^ 0x6f) + ((stateB & 0x6f) << 1);
        stateA = step % 128;
        // A success event can still carry OTP_REQUIRED, so its code is checked before it is
        // treated as a plain result.
        if (event.code != Event.ApiErrorCode.OTP_REQUIRED) {
            this.activity.handleResult(event, true);
            return;
        }
        int titleStep = ((stateA | 0x57) << 1) - (stateA ^ 0x57);
        stateB = titleStep % 128;
        BaseActivity baseActivity = this.activity;
        BaseActivity baseActivity2 = this.activity;
        int stringStep = (stateB & 0x63) + (stateB | 0x63);
        stateA = stringStep % 128;
        String string = baseActivity2.getString(R.string.str_register_activity_input_captcha_dialog_info_go_otp_title);
        String string2 = this.activity.getString(R.string.str_register_activity_input_captcha_dialog_info_go_otp_desc);
        int dialogStep = (stateB ^ 0x69) + ((stateB & 0x69) << 1);
        stateA = dialogStep % 128;
        // Both branches pass the same arguments to showMessageDialog; the parity of stateB + 0x69
        // picks which one runs.
        if (dialogStep % 2 != 0) {
            baseActivity.showMessageDialog(23, 0, string, string2, "");
            // Calling through a null reference throws a NullPointerException
            ((OtpDialogListener) null).superHashCode();
        } else {
            baseActivity.showMessageDialog(23, 0, string, string2, "");
        }
    }

    @Override
    public void onFailure(Event event) {
        // Equals stateB + 13; from the initial stateB of 1 this stores 14 in stateA.
        int step = ((stateB | 13) << 1) - (stateB ^ 13);
        stateA = step % 128;
        this.activity.handleResult(event, true);
    }

    static {
        stateA = 0;
        stateB = 1;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
