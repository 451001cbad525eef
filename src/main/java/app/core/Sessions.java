package app.core;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/** The session mode that the app keeps: 0 while no session has been set up. */
public final class Sessions {
    private static final String KEY_MODE = "session_mode";
    private static final Sessions instance = new Sessions();

    private Sessions() {
    }

    public static Sessions label() {
        return instance;
    }

    public int mode(Context context) {
        return SPUtils.getInstance().getInt(KEY_MODE, 0);
    }
}
