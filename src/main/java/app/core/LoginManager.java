package app.core;

import com.blankj.utilcode.util.SPUtils;

/** Keeps how the user's last login ended; no status means the user has not logged in yet. */
public class LoginManager {

    public enum Status {
        SUCCESS,
        FAILED,
        CANCELED,
        TIMEOUT,
        ERROR
    }

    private static final String KEY_STATUS = "login_status";
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public Status getStatus() {
        String name = SPUtils.getInstance().getString(KEY_STATUS, "");
        for (Status status : Status.values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return null;
    }

    public void setStatus(Status status) {
        if (status == null) {
            SPUtils.getInstance().remove(KEY_STATUS, true);
        } else {
            SPUtils.getInstance().put(KEY_STATUS, status.name(), true);
        }
    }

    public void reset() {
        setStatus(null);
    }

    /** Reports the kept login: completed when it succeeded or none was made yet, else the failed status. */
    public void check(Request.Callback callback) {
        Status status = getStatus();
        if (status == null || status == Status.SUCCESS) {
            callback.onCompleted();
        } else {
            callback.onResult(status.name(), false);
        }
    }
}
