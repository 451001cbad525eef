package tw.com.norvato.lib.token.utils.device.apkintegrity;

import android.content.Context;
import android.provider.Settings;

import tw.com.norvato.lib.token.utils.device.ContextHolder;

/**
 * Whether the device's clock can be trusted: it can when the device sets its time from the
 * network; otherwise the time is taken from the token server's certificate clock.
 */
public final class IntegrityChecker {

    public enum Status {
        PASSED,
        FAILED
    }

    private IntegrityChecker() {
    }

    public static Status getStatus() {
        Context context = (Context) ContextHolder.getContext();
        if (context == null) {
            return Status.FAILED;
        }
        int autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        return autoTime == 1 ? Status.PASSED : Status.FAILED;
    }
}
