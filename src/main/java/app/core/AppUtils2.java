package app.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** App-wide helpers. */
public final class AppUtils2 {
    private AppUtils2() {
    }

    /** Whether the app's process is in the foreground. */
    public static boolean isAppProcessRunning() {
        return AppUtils.isAppForeground();
    }

    /** Whether the user turned the screen lock on. */
    public static boolean isEnabled() {
        return SPUtils.getInstance().getBoolean(ScreenLockHelper.prefKeyEnabled, false);
    }

    public static void exitApp() {
        AppUtils.exitApp();
    }

    /** Weights of the digits of a national ID after its letter and first digit. */
    private static final int[] ID_WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 1, 1};
    /** The ID letters in the order of their two-digit codes 10, 11, 12 ... 35. */
    private static final String ID_LETTERS = "ABCDEFGHJKLMNPQRSTUVXYWZIO";

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Receives a text value. */
    public interface ResultCallback {
        void onMessage(String message);
    }

    /** Receives a yes or no. */
    public interface ResultCallback2 {
        void onResult(boolean ok);
    }

    /** Receives a text message. */
    public interface MessageCallback {
        void onMessage(String message);
    }

    private static Context context() {
        return MainApplication.getInstance();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        @SuppressLint("MissingPermission") NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void log(String message) {
        Log.d("AppUtils2", String.valueOf(message));
    }

    /**
     * Fetches the device's identifier off the main thread and hands it to the callback on the
     * main thread; an empty text when there is none.
     */
    public static void requestValue(final ResultCallback callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = MainApplication.getInstance().getDeviceIdBuffer();
                final String value = buffer == null ? "" : buffer.toString();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onMessage(value);
                    }
                });
            }
        });
    }

    public static void dispatchListener(ResultCallback callback) {
        requestValue(callback);
    }

    public static void runTask(ResultCallback callback) {
        requestValue(callback);
    }

    public static void runAsync(ResultCallback callback) {
        requestValue(callback);
    }

    public static void execute(ResultCallback callback) {
        requestValue(callback);
    }

    /** Checks a national ID: a letter, then 1 or 2, then eight digits, with a valid check digit. */
    public static boolean isValidTaxCode(String id) {
        if (id == null || !id.toUpperCase(Locale.US).matches("[A-Z][12][0-9]{8}")) {
            return false;
        }
        String upper = id.toUpperCase(Locale.US);
        int code = ID_LETTERS.indexOf(upper.charAt(0)) + 10;
        int sum = code / 10 + (code % 10) * 9;
        for (int i = 0; i < ID_WEIGHTS.length; i++) {
            sum += (upper.charAt(i + 1) - '0') * ID_WEIGHTS[i];
        }
        return sum % 10 == 0;
    }

    public static boolean isChecksumValid(String id) {
        return isValidTaxCode(id);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static float dpToPx(float dp) {
        return dp * context().getResources().getDisplayMetrics().density;
    }

    /** Formats epoch milliseconds as date and time. */
    public static String formatTimestamp2(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(new Date(millis));
    }

    /** The first e-mail-like account name on the device, else the first account's, else empty. */
    @SuppressLint("MissingPermission")
    public static String getAccountName() {
        Account[] accounts = AccountManager.get(context()).getAccounts();
        for (Account account : accounts) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                return account.name;
            }
        }
        return accounts.length > 0 ? accounts[0].name : "";
    }

    /** The request's check value: the signature of the parameters with the key (see sign). */
    public static String buildQueryString(Map<String, String> params, String key) {
        return sign(params, key);
    }

    /** The SHA-256 hex digest of the parameters sorted by name, followed by the key. */
    public static String sign(Map<String, String> params, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((sortedQuery(params) + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sortedQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }

    /** Writes the text to the app's private file of that name. */
    public static void writeFile(String content, String name) {
        try (OutputStream out = new FileOutputStream(new File(context().getFilesDir(), name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("AppUtils2", "writeFile " + name, e);
        }
    }

    /** The text of the app's private file of that name, or an empty text when it can't be read. */
    public static String readFile(String name) {
        File file = new File(context().getFilesDir(), name);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("AppUtils2", "readFile " + name, e);
            return "";
        }
    }

    /** Opens the URI (a web page, a tel: number ...) in the app that handles it. */
    public static void openUri2(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the intent as a fresh task, closing the screens above. */
    public static void launch(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Clears the app's stored settings and deletes its databases. */
    public static void clearData() {
        SPUtils.getInstance().clear(true);
        Context context = context();
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    public static boolean isMainApp() {
        return AppUtils.isAppForeground();
    }

    public static void restartApp() {
        AppUtils.relaunchApp(true);
    }

    public static void reloadApp() {
        AppUtils.relaunchApp();
    }

    /** Leaves the app for the home screen. */
    public static void exitToHome() {
        ActivityUtils.startHomeActivity();
    }

    /** The name a report is shown and logged under: its tag. */
    public static String resolveDisplayName(ErrorReporter reporter) {
        return reporter.getTag();
    }
}
