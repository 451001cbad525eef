package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;
import java.util.Calendar;
import android.graphics.Canvas;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import tw.com.galvonex.easyhami.R;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import com.blankj.utilcode.util.SPUtils;
import java.io.FileNotFoundException;
import java.io.InputStream;
import android.content.ContentValues;
import java.net.URLDecoder;
import net.sqlcipher.Cursor;
import org.json.JSONObject;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import net.sqlcipher.database.SQLiteMisuseException;

/**
 * 優惠卡片 Controller
 * 負責處理卡片圖片顯示、卡片資料更新與餘額查詢等邏輯
 */
/**
 * Holds the point-balance card state (header, bitmap, title, number, label and
 * card type) and maps card types to their card layouts and back.
 * <p>
 * Every accessor steps the shared counters {@code cursorA} and {@code cursorB};
 * in some counter states an accessor ends in a deliberate runtime exception.
 */
public class PointCardController {
    // Counters stepped by the inserted branch checks.
    static int stateCounter = 0;
    static int stateStep = 1;
    // Key and data for the encoded strings.
    private static long cipherKey = -6533836448687745379L;
    private static char[] encodedChars = {};

    // ==================== Fields ====================
    /** 優惠卡片標題視圖 */
    PointBalanceHeader header;
    private String cardLabel;
    /** 卡片背景圖片 Bitmap */
    private Bitmap cardBitmap;
    /** Application Context */
    Context context;
    // ---- Card management ----
    private Resources resources;
    /** UI Handler */
    Handler handler;
    /** API 客戶端 */
    ApiClient7 apiClient;
    AlertUtil database;
    private long lastUpdateTime;
    String cardTitle;
    String cardNumber;
    /** 卡片圖片檔案路徑 */
    private String imagePath;
    // Layout resource chosen from the card URL
    Integer cardType;
    private Integer defaultCardType;

    private long startTime;
    /*
     * The counters start at 0 and 1, and each update keeps them in the range 0 to 127 through the
     * modulo by 128.
     */
    // Branch counters, advanced on every call.
    static int cursorB = 1;
    /*
     * Both counters are static, so every instance shares them and each accessor call changes which
     * branch the next call on any instance takes.
     */
    // Rolling counters whose parity selects between branches
    static int cursorA = 0;
    private Integer extraState;
    private String extraText;
    String orderId;
    Integer state;
    /**
     * Builds the main-thread handler, storage helper and API client, and records construction time
     * in epoch milliseconds from Calendar.
     */
    public PointCardController(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.handler = new Handler(this.context.getMainLooper());
        this.database = new AlertUtil(this.context);
        this.apiClient = new ApiClient7();
        this.startTime = Calendar.getInstance().getTimeInMillis();
        this.cardTitle = decodeString(3, '\0', 0).intern();
        this.orderId = "";
        this.extraText = "";
        this.state = 0;
        this.extraState = 0;
    }

    /**
     * Sends a DetailedEntry built with code 2101; the counter update after it has no effect on the
     * result.
     */
    public void refreshBalance() {
        int i = 2 % 2;
        DetailedEntry request = new DetailedEntry(2101);
        request.register();
        int i2 = cursorA + 105;
        // Taking the sum modulo 128 keeps the counter in 0..127.
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    /**
     * Always fires the initial-data request before sending the request built from the arguments.
     */
    public void submitRequest(String str, String str2, String str3, boolean z, String str4) {
        int i = 2 % 2;
        requestInitialData();
        DetailedEntry request = new DetailedEntry(str, str2, str3, z, str4);
        int i2 = cursorB;
        // (x & 25) + (x | 25) equals x + 25, e.g. 3 gives 1 + 27 = 28.
        int i3 = (i2 & 25) + (i2 | 25);
        cursorA = i3 % 128;
        if (i3 % 2 == 0) {
            request.register();
        } else {
            request.register();
            ((PointCardController) null).superHashCode();
        }
        int i4 = cursorA + 37;
        cursorB = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    /**
     * Sends a DetailedEntry built with code 99, then advances cursorB.
     */
    public void requestInitialData() {
        int i = 2 % 2;
        DetailedEntry request = new DetailedEntry(99);
        request.register();
        int i2 = cursorA;
        // ((x | 87) << 1) - (x ^ 87) equals x + 87, e.g. 0 gives 174 - 87 = 87.
        int i3 = ((i2 | 87) << 1) - (i2 ^ 87);
        cursorB = i3 % 128;
        switch (i3 % 2 == 0 ? 'M' : 16) {
            case 16:
                return;
            default:
                int i4 = 24 / 0;
                return;
        }
    }

    /**
     * Re-requests initial data only when the client and dispatcher both exist, the dispatcher
     * state is 0 and its size is 0; any other case returns without sending.
     */
    public void handleResponse() {
        int i = 2 % 2;
        int i2 = cursorB;
        // (x ^ 9) + ((x & 9) << 1) equals x + 9.
        int i3 = (i2 ^ 9) + ((i2 & 9) << 1);
        cursorA = i3 % 128;
        if (i3 % 2 != 0) {
        }
        if (this.apiClient == null) {
            return;
        }
        int i4 = cursorA + 25;
        cursorB = i4 % 128;
        if (i4 % 2 == 0) {
        }
        Dispatcher dispatcher = this.apiClient.getDispatcher();
        if (dispatcher == null) {
            return;
        }
        int i5 = cursorB;
        int i6 = (i5 ^ 83) + ((i5 & 83) << 1);
        cursorA = i6 % 128;
        if (i6 % 2 == 0) {
        }
        if (dispatcher.getState() != 0) {
            return;
        }
        int i7 = cursorB;
        int i8 = (i7 & 85) + (i7 | 85);
        cursorA = i8 % 128;
        if (i8 % 2 != 0) {
            int size = dispatcher.getSize();
            int length = ((Object[]) null).length;
            if (size != 0) {
                return;
            }
        } else if (dispatcher.getSize() != 0) {
            return;
        }
        CrashLogger.logInfo(decodeString(46, '\ud30c', 3).intern());
        int i9 = cursorB + 43;
        cursorA = i9 % 128;
        if (i9 % 2 != 0) {
            requestInitialData();
            ((PointCardController) null).superHashCode();
        } else {
            requestInitialData();
        }
        int i10 = 2 % 2;
    }

    /**
     * Hands the call and its int to a RefreshTask5 run on the main looper, so the work happens on
     * the UI thread instead of the caller's.
     */
    private void postUpdate(Call call, int i) {
        int i2 = 2 % 2;
        int i3 = cursorA + 73;
        cursorB = i3 % 128;
        Handler handler2 = this.handler;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        RefreshTask5 task = new RefreshTask5(this, call, i);
        int i4 = cursorB;
        // Equals cursorB + 3.
        int i5 = (i4 & 3) + (i4 | 3);
        cursorA = i5 % 128;
        handler2.post(task);
        int i6 = cursorA + 53;
        cursorB = i6 % 128;
        if (i6 % 2 == 0) {
        }
    }
    // Counters that steer branch selection throughout the class.
    static int flowCounter = 0;
    static int flowToggle = 1;
    PointBalanceHeader pointBalanceHeader;
    AlertUtil alertUtil;

    private void handleResponse(ApiResponse response, int titleResId) {
        // A successful response reloads the data and shows no dialog.
        if (response.isSuccessful()) {
            int current = flowCounter;
            // Equals current + 0x5d, because (a|b)*2 - (a^b) is a+b. For example, 10 becomes 103,
            // which is kept below 128 by the % 128.
            int next = ((current | 0x5d) << 1) - (current ^ 0x5d);
            flowToggle = next % 128;
            requestInitialData();
            return;
        }
        // Failures need a context to resolve strings. After detachContext, failures are dropped
        // silently.
        if (context == null) {
            return;
        }
        String title = "";
        String message = "";
        String code = "";
        // The title resource id picks the message set. Any other id still submits, with empty
        // title, message and code.
        switch (titleResId) {
            case R.string.str_point_get_list_error_title: {
                title = context.getString(R.string.str_point_get_list_error_title);
                int next = flowCounter + 42 - 1;
                flowToggle = next % 128;
                message = context.getString(R.string.str_point_get_list_error_msg);
                int length = next % 2 == 0 ? 39 : 13;
                code = decodeString(length, '\0', 528).intern();
                break;
            }
            case R.string.str_point_upload_api_error_title: {
                title = context.getString(R.string.str_point_upload_api_error_title);
                message = context.getString(R.string.str_point_upload_api_error_msg);
                int next = flowToggle + 109;
                flowCounter = next % 128;
                code = decodeString(13, '\0', 554).intern();
                int current = flowCounter;
                // (a&b)+(a|b) is a+b, so this is current + 95. For example, 20 becomes 115.
                int after = (current & 0x5f) + (current | 0x5f);
                flowToggle = after % 128;
                break;
            }
            case R.string.str_point_user_is_you_error_title: {
                title = context.getString(R.string.str_point_user_is_you_error_title);
                int next = flowCounter + 33;
                flowToggle = next % 128;
                message = context.getString(R.string.str_point_user_is_you_error_msg);
                int length = next % 2 == 0 ? 66 : 13;
                code = decodeString(length, '\u6cca', 541).intern();
                break;
            }
            default:
                break;
        }
        String kind = decodeString(7, '\0', 567);
        int current = flowCounter;
        // (a^b)+((a&b)<<1) is a+b, so this is current + 17.
        int next = (current ^ 0x11) + ((current & 0x11) << 1);
        flowToggle = next % 128;
        // The dialog is submitted even when the switch matched no case.
        submitRequest(kind.intern(), title, message, true, code);
        int after = flowToggle + 115;
        flowCounter = after % 128;
    }

    /**
     * Cancels any pending request and closes the alert. Setting alertUtil to null makes a second
     * call skip the dismiss.
     */
    public void release() {
        try {
            int current = flowToggle;
            int seed = ((current | 0x4b) << 1) - (current ^ 0x4b);
            flowCounter = seed % 128;
            boolean hasClient;
            if (seed % 2 != 0) {
                int crash = 21 / 0;
                hasClient = apiClient != null;
            } else {
                hasClient = apiClient != null;
            }
            if (hasClient) {
                apiClient.cancel();
                int value = flowToggle;
                int next = (value & 1) + (value | 1);
                flowCounter = next % 128;
            }
            if (alertUtil != null) {
                int value = flowToggle;
                int next = (value & 0x57) + (value | 0x57);
                flowCounter = next % 128;
                AlertUtil.dismiss();
                // Nulling the field marks the alert as handled for later calls.
                alertUtil = null;
                if (next % 2 != 0) {
                    ((PointCardController) null).superHashCode();
                }
            }
            int tail = flowToggle + 57;
            flowCounter = tail % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears the context so that later failure responses show no dialog.
     */
    public void detachContext() {
        int current = flowCounter;
        int next = (current & 0x7d) + (current | 0x7d);
        flowToggle = next % 128;
        context = null;
        int after = flowToggle + 64 - 1;
        flowCounter = after % 128;
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap the size of the view. The bitmap is stored
     * under tagKey so the next call with the same key can free it. A bitmap returned earlier for
     * that key is recycled by the next call and must not be drawn after that.
     */
    public Bitmap captureViewBitmap(ImageView view, int tagKey) {
        int start = flowToggle + 114 - 1;
        flowCounter = start % 128;
        Bitmap previous = (Bitmap) view.getTag(tagKey);
        int width = view.getWidth();
        int current = flowToggle;
        int next = ((current | 0xf) << 1) - (current ^ 0xf);
        flowCounter = next % 128;
        int height = view.getHeight();
        if (next % 2 != 0) {
            ((PointCardController) null).superHashCode();
        }
        // The previous bitmap is recycled only if it is not already recycled, since recycling
        // twice is not allowed.
        if (previous != null) {
            int value = flowToggle;
            int step = (value & 0x47) + (value | 0x47);
            flowCounter = step % 128;
            if (step % 2 != 0) {
                boolean recycled = previous.isRecycled();
                ((PointCardController) null).superHashCode();
                if (!recycled) {
                    previous.recycle();
                }
            } else if (!previous.isRecycled()) {
                previous.recycle();
            }
        }
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.setTag(tagKey, bitmap);
        // Clears the bitmap to fully transparent so that areas the view leaves undrawn stay empty.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        int drawStep = flowCounter + 31;
        flowToggle = drawStep % 128;
        view.draw(canvas);
        if (drawStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int value = flowCounter;
        int tail = ((value | 0x25) << 1) - (value ^ 0x25);
        flowToggle = tail % 128;
        return bitmap;
    }

    /**
     * Highlights one of three tabs: the chosen button gets the green shape and color, the others
     * gray. Values 0 and 8 are View.VISIBLE and View.GONE for the three layouts. Tab 0 styles the
     * first button, tab 1 the third, and tab 2 the second. Any other value leaves the views
     * unchanged.
     */
    public void selectTab(Button button, Button button2, Button button3, LinearLayout linearLayout,
            LinearLayout linearLayout2, LinearLayout linearLayout3, int tab) {
        int start = flowToggle + 81;
        flowCounter = start % 128;
        if (start % 2 != 0) {
            int crash = 9 / 0;
        }
        switch (tab) {
            case 0: {
                Integer firstShape = R.drawable.shape_point_green;
                int step = flowCounter + 112 - 1;
                flowToggle = step % 128;
                Integer secondShape = R.drawable.shape_point_gray;
                Integer thirdShape = R.drawable.shape_point_gray;
                if (step % 2 == 0) {
                    int crash = 62 / 0;
                }
                // The first layout is shown and the other two are hidden.
                applyButtonStyles(button, button2, button3, linearLayout, linearLayout2, linearLayout3, firstShape,
                        R.color.hami_point_card_green, secondShape, R.color.gray,
                        thirdShape, R.color.gray, 0, 8, 8);
                int value = flowCounter;
                int after = (value ^ 0x1d) + ((value & 0x1d) << 1);
                flowToggle = after % 128;
                break;
            }
            case 1: {
                Integer firstShape = R.drawable.shape_point_gray;
                int step = flowCounter + 25;
                flowToggle = step % 128;
                Integer secondShape = R.drawable.shape_point_gray;
                Integer thirdShape = R.drawable.shape_point_green;
                int firstVisibility = step % 2 == 0 ? 1 : 8;
                // The third layout is shown and the second is hidden.
                applyButtonStyles(button, button2, button3, linearLayout, linearLayout2, linearLayout3, firstShape,
                        R.color.gray, secondShape, R.color.gray, thirdShape,
                        R.color.hami_point_card_green, firstVisibility, 8, 0);
                break;
            }
            case 2: {
                Integer firstShape = R.drawable.shape_point_gray;
                int step = flowToggle + 46 - 1;
                flowCounter = step % 128;
                Integer secondShape = R.drawable.shape_point_green;
                Integer thirdShape = R.drawable.shape_point_gray;
                int firstVisibility = step % 2 != 0 ? 113 : 8;
                int next = flowCounter + 86 - 1;
                flowToggle = next % 128;
                int thirdVisibility = next % 2 == 0 ? 17 : 8;
                // The second layout is shown.
                applyButtonStyles(button, button2, button3, linearLayout, linearLayout2, linearLayout3, firstShape,
                        R.color.gray, secondShape, R.color.hami_point_card_green, thirdShape,
                        R.color.gray, firstVisibility, 0, thirdVisibility);
                break;
            }
            default:
                break;
        }
        int tail = flowCounter + 113;
        flowToggle = tail % 128;
    }
    // ==================== Static Fields ====================
    /** 控制流程用的計數器 */
    // Shared counters that decide which branch of each parity check runs.
    static int xorKey = 0;
    /** 控制流程用的計數器 */
    static int guardC = 1;

    PointBalanceHeader balanceHeader;

    PointService pointService;

    String title;

    private String message;

    public void applyButtonStyles(Button leftButton, Button midButton, Button rightButton,
            LinearLayout leftEnabledLayout, LinearLayout centerDisabledLayout, LinearLayout balanceLayout,
            Integer leftBackgroundRes, int leftTextColorRes, Integer rightBackgroundRes, int rightTextColorRes,
            Integer midBackgroundRes, int midTextColorRes, int leftEnabledVisibility, int balanceLayoutVisibility,
            int centerDisabledVisibility) {
        int forcePayload = 2 % 2;
        int current = guardC;
        // (current | 11) << 1 minus (current ^ 11) equals current + 11; with guardC at 1 that is
        // 22 - 10 = 12, so xorKey becomes 12 and the even branch runs.
        int next = (current | 11) << 1;
        int adjusted = next - (current ^ 11);
        xorKey = adjusted % 128;
        int choice = adjusted % 2 != 0 ? 0 : 64;
        switch (choice) {
            case 64:
                leftButton.setBackgroundResource(leftBackgroundRes);
                break;
            default:
                leftButton.setBackgroundResource(leftBackgroundRes);
                ((PointCardController) null).superHashCode();
                break;
        }
        // (a & b) + (a | b) equals a + b, so this is guardC + 77; for guardC 1 that is 78, which
        // is even and selects the default branch.
        int modifier = (guardC & 77) + (guardC | 77);
        xorKey = modifier % 128;
        switch (modifier % 2 != 0 ? 59 : 42) {
            case 59:
                leftButton.setTextColor(resources.getColor(leftTextColorRes));
                int leftTrap = 2 / 0;
                break;
            default:
                leftButton.setTextColor(resources.getColor(leftTextColorRes));
                break;
        }
        // xorKey + 91; the result modulo 128 becomes the next guardC, keeping both counters in
        // 0..127 while they stay non-negative.
        int check = (xorKey & 91) + (xorKey | 91);
        guardC = check % 128;
        switch (check % 2 == 0 ? 1 : 0) {
            case 0:
                midButton.setBackgroundResource(midBackgroundRes);
                break;
            default:
                midButton.setBackgroundResource(midBackgroundRes);
                int midTrap = 85 / 0;
                break;
        }
        midButton.setTextColor(resources.getColor(midTextColorRes));
        int step = (guardC & 61) + (guardC | 61);
        xorKey = step % 128;
        rightButton.setBackgroundResource(rightBackgroundRes);
        int delta = xorKey + 58;
        guardC = (delta - 1) % 128;
        rightButton.setTextColor(resources.getColor(rightTextColorRes));
        // Visibility arguments are applied as passed, after all six button colours are set.
        leftEnabledLayout.setVisibility(leftEnabledVisibility);
        centerDisabledLayout.setVisibility(centerDisabledVisibility);
        balanceLayout.setVisibility(balanceLayoutVisibility);
    }

    public void clearImagePath() {
        int fork = 2 % 2;
        int current = xorKey;
        // This is xorKey + 71; an even result picks case 26, an odd one the plain assignment.
        int next = ((current | 71) << 1) - (current ^ 71);
        guardC = next % 128;
        switch (next % 2 == 0 ? 26 : 30) {
            case 26: {
                // An empty path, rather than null, is left behind.
                imagePath = "";
                int length = ((Object[]) null).length;
                return;
            }
            default:
                imagePath = "";
                return;
        }
    }

    public File createImageFile() {
        try {
            int forcedDiv = 2 % 2;
            // Timestamp in the file name keeps successive captures distinct; createTempFile still
            // appends its own random digits.
            String timestamp = new SimpleDateFormat(
                    decodeString(15, '\u62da', 49)
                            .intern()
            ).format(new Date());
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder tmpBuilder;
            int orSeed = xorKey;
            // Same sum identity: xorKey + 47; its parity decides which decoded prefix is appended.
            int arrangement = (orSeed & 47) + (orSeed | 47);
            guardC = arrangement % 128;
            switch (arrangement % 2 != 0 ? 77 : 1) {
                case 77:
                    tmpBuilder = nameBuilder.append(
                            decodeString(5, '\000', 64).intern()
                    );
                    break;
                default:
                    tmpBuilder = nameBuilder.append(
                            decodeString(4, '\000', 9).intern()
                    );
                    break;
            }
            // (a ^ b) + ((a & b) << 1) is also a + b, here xorKey + 57.
            int stateAdjust = (xorKey ^ 57) + ((xorKey & 57) << 1);
            guardC = stateAdjust % 128;
            StringBuilder combined;
            switch (stateAdjust % 2 != 0 ? 1 : 0) {
                case 1:
                    combined = tmpBuilder.append(timestamp).append(
                            decodeString(1, '\u2779', 69).intern()
                    );
                    break;
                default:
                    combined = tmpBuilder.append(timestamp).append(
                            decodeString(0, '\u2779', 73).intern()
                    );
                    break;
            }
            String prefixName = combined.toString();
            // App-specific pictures directory on external storage; it may be null, and
            // createTempFile then falls back to the system temp directory.
            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            int dirStep = xorKey + 111;
            guardC = dirStep % 128;
            String suffix = decodeString(4, '\000', 70)
                    .intern();
            int relaySeed = guardC;
            int relay = (relaySeed & 125) + (relaySeed | 125);
            xorKey = relay % 128;
            // imagePath is recorded only after the file exists, so later calls such as
            // notifyMediaScanner see the real location.
            File imageFile = File.createTempFile(prefixName, suffix, directory);
            imagePath = imageFile.getAbsolutePath();
            int reviseStage = (xorKey ^ 115) + ((xorKey & 115) << 1);
            guardC = reviseStage % 128;
            return imageFile;
        } catch (Throwable thrown) {
            // Every failure, including IOException from createTempFile, leaves as an unchecked
            // throwable, so callers declare nothing.
            throw rethrowUnchecked(thrown);
        }
    }

    public void notifyMediaScanner() {
        int oddCheck = 2 % 2;
        Intent scanIntent = new Intent(decodeString(45, '\uD368', 74).intern());
        // Relies on createImageFile having set imagePath; new File rejects a null path.
        File photoFile = new File(imagePath);
        int seed = xorKey;
        int next = (seed & 85) + (seed | 85);
        guardC = next % 128;
        scanIntent.setData(Uri.fromFile(photoFile));
        Handler postHandler = handler;
        IntentLaunchTask scanTask = new IntentLaunchTask(this, scanIntent);
        int rotation = guardC;
        int adjusted = rotation + 108 - 1;
        xorKey = adjusted % 128;
        // The broadcast is posted to the handler's thread rather than sent directly from the
        // caller.
        postHandler.post(scanTask);
        int bump = guardC + 91;
        xorKey = bump % 128;
    }

    private void broadcastIntent(Intent intent) {
        int code = 2 % 2;
        int flip = guardC;
        int check = (flip | 49) << 1;
        int sub = check - (flip ^ 49);
        xorKey = sub % 128;
        boolean hasContext;
        switch (sub % 2 != 0 ? 0 : 1) {
            case 0: {
                int length = ((Object[]) null).length;
                hasContext = context != null;
                break;
            }
            default:
                hasContext = context != null;
                break;
        }
        // Without a context the intent is dropped silently instead of failing.
        if (hasContext) {
            int cal = (guardC ^ 13) + ((guardC & 13) << 1);
            xorKey = cal % 128;
            context.sendBroadcast(intent);
            int sent = (guardC ^ 87) + ((guardC & 87) << 1);
            xorKey = sent % 128;
        }
        int offset = (guardC ^ 101) + ((guardC & 101) << 1);
        xorKey = offset % 128;
    }

    private Bitmap rotateBitmapByExif(Bitmap original, String filePath) {
        int lockCheck = 2 % 2;
        ExifInterface exifInterface;
        try {
            // An unreadable file or missing EXIF data returns the original bitmap unchanged.
            exifInterface = new ExifInterface(filePath);
        } catch (IOException ioe) {
            return original;
        }
        int seed = xorKey;
        int next = (seed ^ 121) + ((seed & 121) << 1);
        guardC = next % 128;
        int flag = (guardC ^ 101) + ((guardC & 101) << 1);
        xorKey = flag % 128;
        String attr = decodeString(11, '\000', 119)
                .intern();
        int pick = (guardC ^ 71) + ((guardC & 71) << 1);
        xorKey = pick % 128;
        int target;
        switch (pick % 2 != 0 ? 0 : 1) {
            case 0:
                // Orientation 0 is used when the tag is absent, which falls through to the default
                // and keeps the bitmap as is.
                target = exifInterface.getAttributeInt(attr, 0);
                break;
            default:
                target = exifInterface.getAttributeInt(attr, 0);
                break;
        }
        Bitmap rotated;
        // EXIF orientation 3 needs 180 degrees, 6 needs 90 and 8 needs 270 to display upright;
        // mirrored values are not handled and stay unrotated.
        switch (target) {
            case 3:
                rotated = BitmapRotator.rotate(original, 180);
                break;
            case 6:
                rotated = BitmapRotator.rotate(original, 90);
                break;
            case 8: {
                rotated = BitmapRotator.rotate(original, 270);
                int tail = guardC;
                int merge = (tail & 25) + (tail | 25);
                xorKey = merge % 128;
                break;
            }
            default: {
                rotated = original;
                int altFlip = xorKey + 47;
                guardC = altFlip % 128;
                break;
            }
        }
        // Counter updates after the switch do not affect the returned bitmap.
        int finalSplit = (guardC ^ 23) + ((guardC & 23) << 1);
        xorKey = finalSplit % 128;
        return rotated;
    }

    // ==================== Constants ====================

    /**
     * 卡片資料刷新間隔閾值（15 天 = 1,296,000,000 毫秒）
     */
    private static final long CARD_REFRESH_INTERVAL_THRESHOLD = 1296000000L;

    // ==================== Public Methods ====================

    /**
     * 載入使用者選擇的卡片照片，縮放並處理後顯示
     * 1. 根據 IV_cardHd 的尺寸縮放照片
     * 2. 以 rotateBitmapByExif 處理照片
     * 3. 顯示到 IV_cardHd
     * 4. 交由 Handler 處理佈局
     *
     * @param alertDialog 包含卡片設定 UI 的對話框
     */
    public void loadCardImage(AlertDialog alertDialog) {
        int step = PointCardController.xorKey + 35;
        PointCardController.guardC = step % 128;

        // 1. 取得卡片設定佈局與卡片圖片視圖
        final RelativeLayout cardSettingLayout = (RelativeLayout) alertDialog.findViewById(R.id.RL_cardSetting);
        final CardImageView cardImageView = (CardImageView) cardSettingLayout.findViewById(R.id.IV_cardHd);

        // 取得目標寬度和高度
        int targetWidth = cardImageView.getWidth();
        int targetHeight = cardImageView.getHeight();

        // 2. 使用 BitmapFactory.Options 讀取圖片尺寸（不載入完整圖片，節省記憶體）
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 取得原始圖片寬度和高度
        int imageWidth = options.outWidth;
        step = PointCardController.guardC + 65;
        PointCardController.xorKey = step % 128;
        int imageHeight = options.outHeight;

        // 3. 計算縮放比例
        int sampleSize;
        if (step % 2 == 0) {
            sampleSize = Math.min(imageWidth / targetWidth, imageHeight / targetHeight);
        } else {
            sampleSize = Math.min(imageWidth - targetWidth, imageHeight - targetHeight);
        }
        step = PointCardController.guardC + 3;
        PointCardController.xorKey = step % 128;

        // 設定縮放比例並實際載入圖片
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;

        // 4. 重新載入縮放後的圖片並處理
        step = PointCardController.guardC + 49;
        PointCardController.xorKey = step % 128;
        this.cardBitmap = BitmapFactory.decodeFile(imagePath, options);
        step = PointCardController.guardC + 77;
        PointCardController.xorKey = step % 128;
        this.cardBitmap = rotateBitmapByExif(cardBitmap, imagePath);

        // 5. 將處理後的圖片顯示到 IV_cardHd
        cardImageView.setImageBitmap(cardBitmap);

        // 6. 交由 Handler 處理佈局
        handler.post(new ApplyLayoutTask(this, cardSettingLayout));
        step = PointCardController.xorKey + 83;
        PointCardController.guardC = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    } // loadCardImage()

    /**
     * context 存在時強制刷新佈局
     * @param layout 要刷新的佈局
     */
    private void invalidateLayout2(RelativeLayout layout) {
        int step = PointCardController.guardC + 93;
        PointCardController.xorKey = step % 128;
        if (context == null) {
            return;
        }
        step = PointCardController.xorKey + 117;
        PointCardController.guardC = step % 128;
        layout.invalidate();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    } // invalidateLayout2()

    /**
     * 從相簿選擇的 URI 設置卡片圖片
     * @param alertDialog 包含卡片設定 UI 的對話框
     * @param imageUri 相簿照片的 URI
     */
    public void setCardImageFromUri(AlertDialog alertDialog, Uri imageUri) {
        int step = PointCardController.xorKey + 3;
        PointCardController.guardC = step % 128;

        try {
            // 1. 取得卡片設定佈局
            RelativeLayout cardSettingLayout = (RelativeLayout) alertDialog.findViewById(R.id.RL_cardSetting);
            step = PointCardController.guardC + 41;
            PointCardController.xorKey = step % 128;
            CardImageView cardImageView = (CardImageView) cardSettingLayout.findViewById(R.id.IV_cardHd);
            step = PointCardController.guardC + 27;
            PointCardController.xorKey = step % 128;

            // 2. 從 URI 解碼圖片（不縮放）
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
            cardBitmap = BitmapFactory.decodeStream(inputStream);

            cardImageView.setImageBitmap(cardBitmap);

            // 3. 交由 Handler 刷新佈局
            InvalidateTask invalidateTask = new InvalidateTask(this, cardSettingLayout);
            step = PointCardController.xorKey + 51;
            PointCardController.guardC = step % 128;
            handler.post(invalidateTask);
            step = PointCardController.guardC + 25;
            PointCardController.xorKey = step % 128;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        step = PointCardController.guardC + 39;
        PointCardController.xorKey = step % 128;
    } // setCardImageFromUri()

    /**
     * 刷新卡片佈局
     * @param layout 要刷新的佈局
     */
    private void refreshCardLayout(RelativeLayout layout) {
        int step = PointCardController.guardC + 19;
        PointCardController.xorKey = step % 128;
        if (step % 2 != 0) {
            int quotient = 69 / 0;
        }
        if (context != null) {
            layout.invalidate();
        }

        step = PointCardController.guardC + 9;
        PointCardController.xorKey = step % 128;
        if (step % 2 != 0) {
            ((PointCardController) null).super$hashCode();
        }
    } // refreshCardLayout()

    public void refreshIfStale() {
        int step = PointCardController.guardC + 77;
        PointCardController.xorKey = step % 128;
        String tag;
        if (step % 2 != 0) {
            tag = decodeString(2, '\u0000', 32113).intern();
        } else {
            tag = decodeString(21, '\u0000', 130).intern();
        }
        CrashLogger.logCrashWithIds(tag);

        SPUtils spUtils = SPUtils.getInstance();
        step = PointCardController.xorKey + 57;
        PointCardController.guardC = step % 128;
        String key = decodeString(23, '\u0000', 151).intern();
        long lastScreenTime = spUtils.getLong(key, 0L);

        if (lastUpdateTime - lastScreenTime < CARD_REFRESH_INTERVAL_THRESHOLD) {
            step = PointCardController.xorKey + 79;
            PointCardController.guardC = step % 128;
            CrashLogger.logCrashWithIds(decodeString(33, '\0', 174).intern());
            step = PointCardController.xorKey + 39;
            PointCardController.guardC = step % 128;
            String cardKey = decodeString(22, '\0', 207).intern();
            step = PointCardController.xorKey + 81;
            PointCardController.guardC = step % 128;
            handleCardCode(cardKey, "", header.getCardBg());
        } else {
            refreshBalance();
            RefreshTask4 refreshTask = new RefreshTask4(this);
            step = PointCardController.xorKey + 79;
            PointCardController.guardC = step % 128;
            AppUtils2.requestValue(refreshTask);
        }
    } // refreshIfStale()

    private void loadBalance(String code) {
        int step = PointCardController.xorKey + 19;
        PointCardController.guardC = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (TextUtils.isEmpty(code)) {
            requestInitialData();
        } else {
            BalanceCallback balanceListener = new BalanceCallback(this, code);
            TaskQueue.getInstance().enqueue(balanceListener);
            step = PointCardController.guardC + 67;
            PointCardController.xorKey = step % 128;
        }

        step = PointCardController.guardC + 91;
        PointCardController.xorKey = step % 128;
        if (step % 2 != 0) {
            ((PointCardController) null).super$hashCode();
        }
    }

    private void sendRequest(String filters, String tags) {
        int step = PointCardController.guardC + 11;
        PointCardController.xorKey = step % 128;
        apiClient.enqueue(apiClient.buildRequest(filters, tags),
        new PointListCallback(this)
        );

        step = PointCardController.xorKey + 27;
        PointCardController.guardC = step % 128;
        if (step % 2 == 0) {
            int quotient = 7 / 0;
        }
    }

    /**
     * 存入資料庫
     */
    private void storePointsJson(JSONObject pointsJson) {
        try {
            int next = cursorA + 13;
            cursorB = next % 128;
            String charset;
            // Both branches pick the charset used for every URLDecoder.decode call below, so it
            // must be set before the loops.
            if (next % 2 == 0) {
                charset = decodeString(5, '\ua846', 583).intern();
            } else {
                charset = decodeString(5, '\ua846', 278).intern();
            }
            next = cursorB + 11;
            cursorA = next % 128;
            if (next % 2 != 0) {
                CrashLogger.logCrashWithIds(decodeString(77, '\0', 15555).intern());
            } else {
                CrashLogger.logCrashWithIds(decodeString(22, '\0', 229).intern());
            }
            // With no database, or with PointApi not ready, nothing is parsed or inserted and no
            // timestamp is saved.
            if (database == null) {
                return;
            }
            next = cursorA + 0x53;
            cursorB = next % 128;
            if (next % 2 == 0) {
                boolean ready = PointApi.isReady();
                int length = ((Object[]) null).length;
                if (!ready) {
                    return;
                }
            } else if (!PointApi.isReady()) {
                return;
            }
            // The group count bounds the loop below. Keys are 1-based, so a count of 0 or less
            // inserts nothing.
            int groupCount = pointsJson.getInt(decodeString(10, '\0', 251).intern());
            String groupKey = decodeString(5, '\0', 261);
            next = cursorB + 113;
            cursorA = next % 128;
            JSONObject groupJson = pointsJson.getJSONObject(groupKey.intern());
            int groupIndex = 1;
            while (groupIndex <= groupCount) {
                // Child keys are built as the index followed by a fixed suffix. Index 2 gives "2"
                // plus the suffix.
                StringBuilder seriesKey = new StringBuilder().append(groupIndex);
                next = cursorB + 0x23;
                cursorA = next % 128;
                seriesKey.append(decodeString(8, '\0', 266).intern());
                next = cursorB + 111;
                cursorA = next % 128;
                JSONObject seriesJson = groupJson.getJSONObject(seriesKey.toString());
                int titleKeyLength;
                int titleKeyOffset;
                if (next % 2 == 0) {
                    titleKeyLength = 4;
                    titleKeyOffset = 274;
                } else {
                    titleKeyLength = 2;
                    titleKeyOffset = 3869;
                }
                next = cursorA + 0x21;
                cursorB = next % 128;
                // Title and series name are decoded once per series and copied into every row of
                // that series.
                String title = URLDecoder.decode(
                        seriesJson.getString(decodeString(titleKeyLength, '\ucc90', titleKeyOffset).intern()), charset);
                if (next % 2 == 0) {
                    int trap = 11 / 0;
                }
                String countKey = decodeString(5, '\0', 283).intern();
                next = cursorA + 0x23;
                cursorB = next % 128;
                int entryCount = seriesJson.getInt(countKey);
                String nameKey = decodeString(4, '\ua4db', 288);
                next = cursorB + 0x7b;
                cursorA = next % 128;
                String seriesName = URLDecoder.decode(seriesJson.getString(nameKey.intern()), charset);
                int entryIndex = next % 2 != 0 ? 0 : 1;
                while (entryIndex <= entryCount) {
                    StringBuilder entryKey = new StringBuilder().append(entryIndex);
                    JSONObject entryJson = seriesJson.getJSONObject(
                            entryKey.append(decodeString(8, '\0', 266).intern()).toString());
                    // Each entry's item count sets how many column/value pairs go into its row.
                    int itemCount = entryJson.getInt(decodeString(5, '\0', 283).intern());
                    String entryName = URLDecoder.decode(
                            entryJson.getString(decodeString(4, '\ua4db', 288).intern()), charset);
                    // A fresh ContentValues per entry keeps columns from one entry out of the next
                    // row.
                    ContentValues values = new ContentValues();
                    next = cursorB + 0x5f;
                    cursorA = next % 128;
                    values.put(decodeString(8, '\0', 292).intern(), title);
                    next = cursorB + 3;
                    cursorA = next % 128;
                    values.put(decodeString(12, '\u6785', 300).intern(), seriesName);
                    next = cursorA + 0x47;
                    cursorB = next % 128;
                    values.put(decodeString(8, '\uee87', 312).intern(), entryName);
                    int itemIndex = 1;
                    while (itemIndex <= itemCount) {
                        StringBuilder itemKey = new StringBuilder().append(itemIndex);
                        next = cursorB + 81;
                        cursorA = next % 128;
                        String suffix = decodeString(8, '\0', 266).intern();
                        next = cursorA + 0x73;
                        cursorB = next % 128;
                        JSONObject itemJson = entryJson.getJSONObject(itemKey.append(suffix).toString());
                        if (next % 2 == 0) {
                            ((PointCardController) null).hashCode();
                        }
                        String column = URLDecoder.decode(
                                itemJson.getString(decodeString(4, '\ufdaf', 320).intern()), charset);
                        next = cursorB + 0x7d;
                        cursorA = next % 128;
                        String rawValue = itemJson.getString(decodeString(5, '\0', 324).intern());
                        String value = URLDecoder.decode(rawValue, charset);
                        next = cursorA + 11;
                        cursorB = next % 128;
                        // The column name comes from the JSON itself, so a repeated name within an
                        // entry overwrites the earlier value.
                        values.put(column, value);
                        if (next % 2 == 0) {
                            itemIndex = itemIndex + 0x25 + 58;
                        } else {
                            itemIndex = itemIndex + 1;
                        }
                        next = cursorA + 0x59;
                        cursorB = next % 128;
                    }
                    // The insert happens only after all items of the entry are added, so each row
                    // is complete when written.
                    PointApi.insert(values);
                    entryIndex = entryIndex + 1;
                    next = cursorB + 0x1f;
                    cursorA = next % 128;
                }
                groupIndex = groupIndex + 1;
            }
            // The timestamp is saved only after every group is processed and only for database
            // type 17. An exception part-way leaves it unchanged.
            if (database != null && database.getType() == 17) {
                next = cursorB + 0x49;
                cursorA = next % 128;
                SPUtils instance = SPUtils.getInstance();
                String timeKey = decodeString(23, '\0', 151);
                next = cursorA + 121;
                cursorB = next % 128;
                instance.put(timeKey.intern(), Calendar.getInstance().getTimeInMillis());
                if (next % 2 == 0) {
                    ((PointCardController) null).hashCode();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the first row for the projection and, for a recognized id, posts a UI task with
     * that row's card number. Returns false when the cursor is null or empty or the id is unknown.
     * Returns true for a known id even if no task is posted because context is null.
     */
    private boolean queryAndShow(String id, String[] projection, ImageView imageView) {
        Cursor cursor = PointApi.query(projection);
        boolean isFound;
        if (cursor == null) {
            isFound = false;
        } else {
            int next = cursorB + 101;
            cursorA = next % 128;
            boolean hasRows;
            if (next % 2 != 0) {
                int count = cursor.getCount();
                ((PointCardController) null).hashCode();
                hasRows = count > 0;
            } else {
                hasRows = cursor.getCount() > 0;
            }
            if (!hasRows) {
                isFound = false;
            } else {
                // Only the first row and its first column are used.
                cursor.moveToFirst();
                String cardNum = cursor.getString(0);
                StringBuilder logBuilder = new StringBuilder().append(decodeString(11, '\u96a3', 329).intern());
                next = cursorA + 0x6d;
                cursorB = next % 128;
                logBuilder.append(id);
                next = cursorB + 0x1d;
                cursorA = next % 128;
                String logMsg = logBuilder.append(decodeString(12, '\0', 340).intern()).toString();
                next = cursorB + 25;
                cursorA = next % 128;
                CrashLogger.logCrashWithIds(logMsg);
                int kind = -1;
                // The switch on hashCode is only a fast filter. The equals check in each case
                // still decides, so a colliding id falls through to kind -1.
                switch (id.hashCode()) {
                    case -1148840919: {
                        String key = decodeString(14, '\0', 352).intern();
                        next = cursorB + 0x23;
                        cursorA = next % 128;
                        if (id.equals(key)) {
                            next = cursorB + 57;
                            cursorA = next % 128;
                            kind = 1;
                        }
                        break;
                    }
                    case -348775335: {
                        String key = decodeString(22, '\0', 207);
                        next = cursorA + 0x43;
                        cursorB = next % 128;
                        boolean equals = id.equals(key.intern());
                        if (next % 2 == 0) {
                            ((PointCardController) null).hashCode();
                        }
                        if (equals) {
                            kind = 0;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (kind) {
                    case 0:
                        if (context != null) {
                            // The work is posted to the handler rather than run here, so it runs
                            // on the handler's thread after the cursor is closed. Only the card
                            // number string is passed on.
                            UpdateRunnable task = new UpdateRunnable(this, cardNum);
                            next = cursorB + 0x65;
                            cursorA = next % 128;
                            handler.post(task);
                            next = cursorB + 0x73;
                            cursorA = next % 128;
                        }
                        isFound = true;
                        break;
                    case 1:
                        if (context != null) {
                            next = cursorA + 61;
                            cursorB = next % 128;
                            Handler postHandler = handler;
                            if (next % 2 == 0) {
                                int trap = 68 / 0;
                            }
                            ImageLoadRunnable task = new ImageLoadRunnable(this, imageView, cardNum);
                            next = cursorA + 0x51;
                            cursorB = next % 128;
                            postHandler.post(task);
                            if (next % 2 == 0) {
                                int trap = 8 / 0;
                            }
                        }
                        isFound = true;
                        break;
                    default:
                        isFound = false;
                        next = cursorA + 0x35;
                        cursorB = next % 128;
                        break;
                }
                next = cursorB + 99;
                cursorA = next % 128;
            }
            // The cursor is closed on every path that got a non-null cursor, including the empty
            // case. An exception thrown above skips this close.
            cursor.close();
        }
        return isFound;
    }

    /**
     * Rebinds the card using the stored context and the new name.
     */
    private void refreshFromName(String newName) {
        int next = cursorA + 0x65;
        cursorB = next % 128;
        bindCard(this.context, newName);
        next = cursorA + 0x2b;
        cursorB = next % 128;
        if (next % 2 == 0) {
            ((PointCardController) null).hashCode();
        }
    }

    static int branchSeed = 0;
    // Counters driving the opaque predicates spread over this class.
    
    private void loadCardImage(ImageView targetView, String imageUrl) {
        showImage(context, targetView, imageUrl);
    }

    public void handleCardCode(String cardCode, String cardUrl, ImageView targetView) {
        CrashLogger.logError(decodeString(26, '“', 366).intern() + cardCode);
        if (database != null) {
            try {
                String cardNumberKey = decodeString(22, '\0', 207);
                // The context check is needed before getString; without a context this branch
                // skips the direct lookup and goes straight to the background task.
                if (cardCode.equals(cardNumberKey.intern()) && context != null) {
                    if (queryAndShow(cardCode, new String[]{context.getString(R.string.str_point_card_user_cardcode_card)}, targetView)) {
                        return;
                    }
                } else {
                    String cardHeadKey = decodeString(14, '\0', 352);
                    if (cardCode.equals(cardHeadKey.intern())) {
                        if (context != null && queryAndShow(cardCode, new String[]{context.getString(R.string.str_point_card_user_cardcode_head)}, targetView)) {
                            return;
                        }
                    }
                }
                // Reached when no direct lookup returned true, including a lookup that ran but
                // found nothing.
                BackgroundExecutor.runInBackground(new CardQueryTask(this, cardCode, cardUrl, targetView));
            } catch (SQLiteMisuseException e) {
                CrashLogger.logError(decodeString(49, '\u0844', 392).intern() + e.getMessage());
            }
        }
    }

    private void requestPhoto(String photoUrl2, String photoType, ImageView targetView, String photoUrl) {
        // Empty or null photo URLs are dropped before anything is queued, so no callback fires for
        // them.
        if (TextUtils.isEmpty(photoUrl)) {
            return;
        }
        TaskQueue.getInstance().submit(new PhotoCallback(this, photoUrl2, photoType, targetView, photoUrl));
    }

    private void requestCardInfo(String cardCode, String cardUrl, ImageView targetView, String errorMessage, String targetUrl) {
        apiClient.enqueue(apiClient.loadImage(cardCode, cardUrl, targetView, errorMessage, targetUrl), new PointLoadTask(this, cardCode, targetView));
    }

    final void bindCard(Context context, String url) {
        this.cardNumber = url;
        // The first match wins: a URL that would match both the first and the third substring gets
        // the kind-0 layout, and a URL matching none also falls back to kind 0.
        this.cardType = cardNumber.contains(decodeString(11, '\ub0e6', 441).intern()) ? layoutForKind(0) : (cardNumber.contains(decodeString(13, '\0', 452).intern()) ? layoutForKind(2) : cardNumber.contains(decodeString(13, '\0', 465).intern()) ? layoutForKind(1) : layoutForKind(0));
        if (context != null) {
            View cardView = LayoutInflater.from(context).inflate(cardType, null);
            ((TextView) cardView.findViewById(R.id.TV_nowPoint)).setText(cardTitle);
            // Old card views are removed first so repeated binds never stack layouts in the
            // container.
            header.RL_cardInfo.removeAllViews();
            header.RL_cardInfo.addView(cardView);

            // The same substring that picks the kind-1 layout also triggers handleResponse on the
            // header and the head-code lookup below, so these three checks must stay in step.
            if (cardNumber.contains(decodeString(13, '\0', 465).intern())) {
                handleResponse((View) header);
            }
            header.RL_cardInfo.invalidate();
            Glide.with(context).load(url).into(header.getCardImageView());
            if (url.contains(decodeString(13, '\0', 465).intern())) {
                handleCardCode(decodeString(14, '\0', 352).intern(), "", header.getCodeImageView());
            }
        }
    }
    // Rolling counters that decide which branch the decoder takes
    static int branchCounter = 0;
    static int branchState = 1;
    private String checkEndpointResponse;

    public void showImage(Context context, ImageView imageView, String imageUrl) {
        int state = branchState;
        // ((a | b) << 1) - (a ^ b) equals a + b. From the initial state 1 this gives 1 + 0x3b =
        // 60, which is even, so the check below does not trip.
        int next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        branchCounter = next % 128;
        // An odd sum throws a NullPointerException before anything is loaded.
        if (next % 2 != 0) {
            // Integrity trap: dereferences null when the counter parity is off
            int length = ((Object[]) null).length;
        }
        // A null context returns quietly, and no image is loaded into either target.
        if (context == null) {
            return;
        }
        state = branchState;
        next = (state & 0x17) + (state | 0x17);
        branchCounter = next % 128;
        if (imageView == null) {
            int counter = branchCounter;
            // (a ^ b) + ((a & b) << 1) is another form of a + b. For example, counter 10 gives 10
            // + 0x33 = 61.
            int step = (counter ^ 0x33) + ((counter & 0x33) << 1);
            branchState = step % 128;
            state = branchState;
            step = ((state | 0x29) << 1) - (state ^ 0x29);
            branchCounter = step % 128;
            // No view given: load into the header's card image target
            Glide.with(context).load(imageUrl).into(header.getCardHd());
            if (step % 2 != 0) {
                ((PointCardController) null).superHashCode();
            }
            return;
        }
        Glide.with(context).load(imageUrl).into(imageView);
        int counter = branchCounter;
        int step = (counter ^ 0x59) + ((counter & 0x59) << 1);
        branchState = step % 128;
        if (step % 2 == 0) {
            ((PointCardController) null).superHashCode();
        }
        counter = branchCounter;
        step = (counter ^ 0x29) + ((counter & 0x29) << 1);
        branchState = step % 128;
    }

    /**
     * 上傳照片
     */
    public void uploadCardBitmap(Bitmap photo) {
        int counter = branchCounter;
        int next = (counter ^ 0x23) + ((counter & 0x23) << 1);
        branchState = next % 128;
        // The crash log entry is written before the refresh and the upload are started.
        CrashLogger.logCrashWithIds(decodeString(20, '\0', 478).intern());
        refreshBalance();
        // The task keeps a reference to this controller and to the bitmap.
        BitmapUploadTask uploadTask = new BitmapUploadTask(this, photo);
        int state = branchState;
        int step = state + 7;
        branchCounter = step % 128;
        AppUtils2.requestValue(uploadTask);
        counter = branchCounter;
        step = ((counter | 3) << 1) - (counter ^ 3);
        branchState = step % 128;
    }

    private void uploadPhoto(Bitmap photo, String filePath) {
        int next = branchState + 87;
        branchCounter = next % 128;
        // A null or empty path queues no upload and falls back to requestInitialData.
        if (!TextUtils.isEmpty(filePath)) {
            TaskQueue.getInstance().execute(new UploadCallback(this, photo, filePath));
            int state = branchState;
            int step = (state ^ 0x73) + ((state & 0x73) << 1);
            branchCounter = step % 128;
        } else {
            int step = branchCounter + 17;
            branchState = step % 128;
            requestInitialData();
            step = branchState + 44 - 1;
            branchCounter = step % 128;
        }
        int state = branchState;
        next = (state & 0x17) + (state | 0x17);
        branchCounter = next % 128;
    }

    private void submitBitmap(Bitmap photo, String filePath, String filename) {
        int state = branchState;
        int next = (state ^ 0x21) + ((state & 0x21) << 1);
        branchCounter = next % 128;
        // The result of the upload is handled by a PointSyncTask bound to this controller.
        apiClient.enqueue(apiClient.uploadBitmap(photo, filePath, filename), new PointSyncTask(this));
        next = branchState + 34 - 1;
        branchCounter = next % 128;
        // This check runs after the request is enqueued, so an ArithmeticException here does not
        // cancel the upload.
        if (next % 2 != 0) {
            // Integrity trap: divides by zero when the counter parity is off
            int trap = 72 / 0;
        }
    }

    private void applyPointCardZero(RelativeLayout progressBar, View userName, String value, ImageView imageView, Button checkInButton, Button button2, Button button3, LinearLayout layout, LinearLayout layout1, LinearLayout qrcodeLayout, View cardView) {
        int next = branchState + 100 - 1;
        branchCounter = next % 128;
        int counter = branchCounter;
        next = ((counter | 0x6d) << 1) - (counter ^ 0x6d);
        branchState = next % 128;
        // The three applyPointCard wrappers differ only in the final mode argument (0, 1 or 2).
        // Their last view parameter is never passed on.
        applyPointCard(progressBar, userName, value, imageView, checkInButton, button2, button3, layout, layout1, qrcodeLayout, 0);
        next = branchCounter + 47;
        branchState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void bindButtons(RelativeLayout claimLayout, String carId, ImageView pointLayout,
                            Button yongjinLayout, Button qrcodeLayout, Button progressButton,
                            LinearLayout pointImageLayout, LinearLayout rewardLayout,
                            LinearLayout shareLayout, View claimText, View qrcodeText, View progressText) {
        int counter = branchCounter;
        // (a & b) + (a | b) also equals a + b. For example, counter 4 gives 4 + 0x21 = 37.
        int next = (counter & 0x21) + (counter | 0x21);
        branchState = next % 128;
        // All three listeners get the same set of views and carId, plus their own text view:
        // claimText, qrcodeText or progressText.
        ButtonBarClickListener claimClickListener = new ButtonBarClickListener(this, claimLayout, claimText, carId,
                pointLayout, yongjinLayout, qrcodeLayout, progressButton, pointImageLayout, rewardLayout,
                shareLayout);
        counter = branchCounter;
        next = (counter & 0xd) + (counter | 0xd);
        branchState = next % 128;
        // Listeners are attached in the order yongjin, qrcode, progress. The final parity check
        // can throw only after all three are set.
        yongjinLayout.setOnClickListener(claimClickListener);
        PanelClickListener panelClickListener = new PanelClickListener(this, claimLayout, qrcodeText,
                carId, pointLayout, yongjinLayout, qrcodeLayout, progressButton, pointImageLayout,
                rewardLayout, shareLayout);
        int state = branchState;
        next = (state & 0x1d) + (state | 0x1d);
        branchCounter = next % 128;
        qrcodeLayout.setOnClickListener(panelClickListener);
        ClickHandler clickHandler = new ClickHandler(this, claimLayout, progressText,
                carId, pointLayout, yongjinLayout, qrcodeLayout, progressButton,
                pointImageLayout, rewardLayout, shareLayout);
        next = branchState + 125;
        branchCounter = next % 128;
        progressButton.setOnClickListener(clickHandler);
        counter = branchCounter;
        next = (counter & 0x7b) + (counter | 0x7b);
        branchState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    final void applyPointCardOne(RelativeLayout container,
                                 View rewardContainer,
                                 String rewardText,
                                 ImageView rewardIcon,
                                 Button scanButton,
                                 Button rewardButton1,
                                 Button rewardButton2,
                                 LinearLayout pointLayout,
                                 LinearLayout scanLayout,
                                 LinearLayout claimLayout,
                                 View scanResultView) {
        int counter = branchCounter;
        int next = (counter ^ 0x51) + ((counter & 0x51) << 1);
        branchState = next % 128;
        counter = branchCounter;
        next = counter + 16 - 1;
        branchState = next % 128;
        applyPointCard(container,
                rewardContainer,
                rewardText,
                rewardIcon,
                scanButton,
                rewardButton1,
                rewardButton2,
                pointLayout,
                scanLayout,
                claimLayout,
                1);
        int state = branchState;
        next = (state ^ 0x15) + ((state & 0x15) << 1);
        branchCounter = next % 128;
    }

    final void applyPointCardTwo(RelativeLayout professionalContainer,
                                 View gridContainer,
                                 String gridText,
                                 ImageView gridIcon,
                                 Button shareButton,
                                 Button claimButton,
                                 Button shareActionButton,
                                 LinearLayout claimLayout,
                                 LinearLayout linkLayout,
                                 LinearLayout shareGridLayout,
                                 View linkStatusView) {
        int next = branchCounter + 102 - 1;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((PointCardController) null).superHashCode();
        }
        applyPointCard(professionalContainer,
                gridContainer,
                gridText,
                gridIcon,
                shareButton,
                claimButton,
                shareActionButton,
                claimLayout,
                linkLayout,
                shareGridLayout,
                2);
        next = branchCounter + 51;
        branchState = next % 128;
    }

    /**
     * container must contain both TV_nowPoint and TV_pointCT. Otherwise findViewById returns null
     * and setTextColor throws.
     */
    public void applyPointTextColors(View container) {
        int next = branchCounter + 43;
        branchState = next % 128;
        TextView pointTextView = (TextView) container.findViewById(R.id.TV_nowPoint);
        int state = branchState;
        next = ((state | 0x27) << 1) - (state ^ 0x27);
        branchCounter = next % 128;
        TextView pointValueTextView = (TextView) container.findViewById(R.id.TV_pointCT);
        String number = cardNumber;
        state = branchState;
        next = (state ^ 0x43) + ((state & 0x43) << 1);
        branchCounter = next % 128;
        // cardNumber must be non-null here. A matching number switches both texts to indigo and
        // returns early.
        if (number.contains(decodeString(15, '\u8048', 498).intern())) {
            next = branchCounter + 83;
            branchState = next % 128;
            pointTextView.setTextColor(resources.getColor(R.color.md_indigo_900));
            pointValueTextView.setTextColor(resources.getColor(R.color.md_indigo_900));
            int counter = branchCounter;
            next = ((counter | 0x61) << 1) - (counter ^ 0x61);
            branchState = next % 128;
            return;
        }
        // -1 is 0xFFFFFFFF, which is opaque white. It is the color for every card number that does
        // not match.
        pointTextView.setTextColor(-1);
        pointValueTextView.setTextColor(-1);
    }

	// Counters shared by the members of this class; their parity selects between branches.
	static int flowSeed = 0;
	static int flowState = 1;


	private void applyPointCard(RelativeLayout paramRelativeLayout,
			View paramView, String paramString, ImageView paramImageView,
			Button paramButton1, Button paramButton2, Button paramButton3,
			LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2,
			LinearLayout paramLinearLayout3, int paramInt) {

		// The container is emptied before the card view is added, so only one card view is ever
		// its child and the lookups below find that view's widgets.
		paramRelativeLayout.removeAllViews();

		paramRelativeLayout.addView(paramView);
		// This lookup only works after addView, because the text view lives inside paramView.
		TextView localTextView = (TextView) paramRelativeLayout
				.findViewById(R.id.TV_nowPoint);
		localTextView.setText(paramString);


		selectTab(paramButton1, paramButton2, paramButton3,
				paramLinearLayout1, paramLinearLayout2, paramLinearLayout3,
				paramInt);

		// paramInt selects the card type: 0, 1 or 2. Any other value leaves defaultCardType
		// unchanged and clicks no default choice.
		switch (paramInt) {
		case 0:
			defaultCardType = R.layout.view_point_card_cis;
			paramImageView.setVisibility(View.GONE);
			paramLinearLayout1.getChildAt(0).performClick();
			break;
		case 1:
			defaultCardType = R.layout.view_point_card_custom;
			paramImageView.setVisibility(View.VISIBLE);

			invalidateLayout2(paramRelativeLayout);


			// A header image takes priority. The stored bitmap is used only when the header has
			// none, and the card code only when neither exists.
			CardImageView localImageView = header.getCardHd();
			if (localImageView != null) {
				handler.post(new ImageLayoutTask(this, localImageView,
						paramRelativeLayout));
			} else {
				if (cardBitmap != null) {
					handler.post(new LayoutRunner(this, paramRelativeLayout));
				} else {
					// The parity of the shared counter picks which encoded card code is used.
					int step = flowSeed + 63;
					// With flowSeed at 0, step is 63, so flowState becomes 63 and the odd branch
					// picks the first card code.
					flowState = step % 128;
					String cardCode = step % 2 != 0
							? decodeString(14, '\0', 352).intern()
							: decodeString(85, '\0', 879).intern();
					ImageView cardImage = (ImageView) paramRelativeLayout
							.findViewById(R.id.IV_cardHd);
					handleCardCode(cardCode, "", cardImage);
				}
			}

			// The click comes after the card image is set up, so the first choice's handler sees
			// the custom card state.
			paramLinearLayout2.getChildAt(0).performClick();
			break;
		case 2:
			defaultCardType = R.layout.view_point_card_12;
			paramImageView.setVisibility(View.GONE);
			LinearLayout pointCardLL = (LinearLayout) paramLinearLayout3
					.findViewById(R.id.LL_choice_12_01);
			pointCardLL.getChildAt(0).performClick();
			break;
		}

		// This is posted last, so it runs after the tasks posted above.
		handler.post(new LayoutTask(this, paramRelativeLayout));
	}

	private void invalidateLayout(RelativeLayout paramRelativeLayout) {
		// A null context means the controller is detached, so no view is touched.
		if (context != null) {
			CardImageView myImageView = (CardImageView) paramRelativeLayout
					.findViewById(R.id.IV_cardHd);
			Bitmap cardBitmap = this.cardBitmap;
			myImageView.setImageBitmap(cardBitmap);
		}
	}

	private void loadCardBitmap(ImageView paramView,
			RelativeLayout paramRelativeLayout) {
		if (context != null) {
			cardBitmap = captureViewBitmap(paramView, R.id.IV_cardHd);
			CardImageView myImageView = (CardImageView) paramRelativeLayout
					.findViewById(R.id.IV_cardHd);
			myImageView.setImageBitmap(cardBitmap);
		}
	}

	private void updateCardBitmap(RelativeLayout paramRelativeLayout) {
		if (context != null) {
			paramRelativeLayout.invalidate();
		}
	}

	/**
	 * The label is stored here, but the text shown is cardTitle.
	 */
	public void updatePointDisplay(Context paramContext, String paramString,
			RelativeLayout paramRelativeLayout, View paramView,
			int paramInt) {
		cardLabel = paramString;

		paramRelativeLayout.removeAllViews();
		paramRelativeLayout.addView(paramView);
		TextView localTextView = (TextView) paramRelativeLayout
				.findViewById(R.id.TV_nowPoint);
		localTextView.setText(cardTitle);
		// A color of 0 keeps the layout's own text colors.
		if (paramInt != 0) {
			((TextView) paramRelativeLayout.findViewById(R.id.TV_nowPoint))
					.setTextColor(paramInt);
			((TextView) paramRelativeLayout.findViewById(R.id.TV_pointCT))
					.setTextColor(paramInt);
		}
		handler.post(new ContextLayoutTask(this, paramContext,
				paramRelativeLayout));
	}
    static int stepCount = 0;
    static int stepParity = 1;

    private void loadCardBackground(Context context, RelativeLayout layout) {
        // The card label is loaded as the image source for the card background view.
        Glide.with(context).load(cardLabel).into((ImageView) layout.findViewById(R.id.IV_cardBg));
        // The layout is invalidated so it redraws once the load request has been set up.
        layout.invalidate();
    }

    public void bindCategoryCards(RelativeLayout header, LinearLayout scrollViewCategory1, LinearLayout scrollViewCategory2, LinearLayout scrollViewChoice, View scrollViewLine1, View scrollViewLine2, View lineCardRL) {
        if (database != null) {
            // The three category queries run up front, and each cursor is closed in its own block
            // below, including when it is empty.
            Cursor cursorcategory1 = database.getCategoryCard(new String[]{this.context.getString(R.string.str_point_card_cis_categorycode)}, false);
            Cursor cursorZodiac = database.getCategoryCard(new String[]{this.context.getString(R.string.str_point_card_zodiac_categorycode)}, false);
            // The custom category is queried with the flag set to true and is the only one whose
            // rows are read for a third column, the card name.
            Cursor cursorcategory2 = database.getCategoryCard(new String[]{this.context.getString(R.string.str_point_card_custom_categorycode)}, true);

            if (cursorcategory1 != null) {
                if (cursorcategory1.getCount() > 0 && context != null) {
                    cursorcategory1.moveToFirst();
                    while (!cursorcategory1.isAfterLast()) {
                        // The cursor position doubles as the child index, so the layout must hold
                        // at least as many image children as the query returns rows.
                        int i = cursorcategory1.getPosition();
                        // Column 0 holds the image URL and column 1 the category name passed to
                        // the click listener.
                        String remoteUrl = cursorcategory1.getString(0);
                        String categoryName = cursorcategory1.getString(1);

                        // The cast assumes every child of this layout is an ImageView.
                        Glide.with(context).load(remoteUrl).into((ImageView) scrollViewCategory1.getChildAt(i));
                        scrollViewCategory1.getChildAt(i).setOnClickListener(new CategoryClickListener(this, categoryName, header, scrollViewLine1));
                        cursorcategory1.moveToNext();
                    }
                }
                cursorcategory1.close();
            }

            if (cursorZodiac != null) {
                if (cursorZodiac.getCount() > 0 && context != null) {
                    cursorZodiac.moveToFirst();
                    while (!cursorZodiac.isAfterLast()) {
                        int i = cursorZodiac.getPosition();
                        String remoteUrl = cursorZodiac.getString(0);
                        String categoryName = cursorZodiac.getString(1);
                        // Both row layouts are looked up on every pass; they stay the same for all
                        // zodiac rows.
                        LinearLayout firstRow = (LinearLayout) scrollViewChoice.findViewById(R.id.LL_choice_12_01);
                        LinearLayout secondRow = (LinearLayout) scrollViewChoice.findViewById(R.id.LL_choice_12_02);

                        // The first six cards fill the first row, the rest the second row.
                        if (i < 6) {
                            Glide.with(context).load(remoteUrl).into((ImageView) firstRow.getChildAt(i));
                            firstRow.getChildAt(i).setOnClickListener(new FirstRowChoiceClickListener(this, categoryName, header, lineCardRL));
                        } else {
                            // Positions from 6 on are shifted into the second row, so position 7
                            // lands on its child 1.
                            Glide.with(context).load(remoteUrl).into((ImageView) secondRow.getChildAt(i - 6));
                            secondRow.getChildAt(i - 6).setOnClickListener(new SecondRowChoiceClickListener(this, categoryName, header, lineCardRL));
                        }
                        cursorZodiac.moveToNext();
                    }
                }
                cursorZodiac.close();
            }

            if (cursorcategory2 != null) {
                if (cursorcategory2.getCount() > 0 && context != null) {
                    cursorcategory2.moveToFirst();
                    while (!cursorcategory2.isAfterLast()) {
                        int i = cursorcategory2.getPosition();
                        String remoteUrl = cursorcategory2.getString(0);
                        String categoryName = cursorcategory2.getString(1);
                        // Column 2 holds the card name that picks which listener this card gets.
                        String cardName = cursorcategory2.getString(2);

                        Glide.with(context).load(remoteUrl).into((ImageView) scrollViewCategory2.getChildAt(i));
                        // Only the card whose name matches this decoded value gets the custom-card
                        // listener; every other card in this category gets the ordinary choice
                        // listener.
                        if (cardName.equals(decodeString(15, '\0', 513).intern())) {
                            scrollViewCategory2.getChildAt(i).setOnClickListener(new CustomCardClickListener(this, categoryName, header, scrollViewLine2));
                        } else {
                            scrollViewCategory2.getChildAt(i).setOnClickListener(new ChoiceClickListener2(this, categoryName, header, scrollViewLine2));
                        }
                        cursorcategory2.moveToNext();
                    }
                }
                cursorcategory2.close();
            }
        }
    }

    /**
     * The trailing argument 0 is the colour value; only openColoredCard passes a real colour.
     */
    final void openCard(String cardClick, RelativeLayout header, View scrollViewLine1, View lineCardRL) {
        // The last view argument is ignored; all the open variants here forward only the header
        // and the first line view.
        updatePointDisplay(this.context, cardClick, header, scrollViewLine1, 0);
    }

    private void openCardWithFallback(String cardClickable, RelativeLayout headerCardRLPB, View scrollViewLine1, View cardBgDimVW) {
        updatePointDisplay(this.context, cardClickable, headerCardRLPB, scrollViewLine1, 0);
    }

    final void openCardInContext(String cardClick, RelativeLayout header, View scrollViewLine1, View lineCardRL) {
        updatePointDisplay(this.context, cardClick, header, scrollViewLine1, 0);
    }

    final void openColoredCard(String cardClickable, RelativeLayout headerCardRLPB, View scrollViewLine1, View cardBgDimVW) {
        // The same display update as the other open methods, but tinted with the indigo colour
        // resource instead of 0.
        updatePointDisplay(this.context, cardClickable, headerCardRLPB, scrollViewLine1, this.resources.getColor(R.color.md_indigo_900));
    }
	private java.lang.String cardName;

	public void setCardType(java.lang.Integer cardType) {
		int ignored = 2 % 2;
		// With the starting counters, step is 0 + 79 = 79, which is odd, so the field is assigned
		// through the else branch and cursorB becomes 79.
		int step = cursorA + 79;
		cursorB = step % 128;
		if (step % 2 == 0) {
			// Both branches store the argument, so the field is written whichever way the parity
			// goes.
			this.cardType = cardType;
			int quotient = 70 / 0;
		} else {
			this.cardType = cardType;
		}
		// This reads cursorA again rather than the step just computed, so with cursorA at 0 this
		// is 5, which is odd.
		step = cursorA + 5;
		cursorB = step % 128;
		if (step % 2 == 0) {
			((PointCardController) null).hashCode();
		}
	}

	public java.lang.Integer getCardType() {
		int ignored = 2 % 2;
		// With cursorB at 1, step is 38, so cursorA becomes 38, and the second step is 43, which
		// is odd, so the value is returned.
		int step = cursorB + 37;
		cursorA = step % 128;
		// The field is read before the second counter update, so the returned value does not
		// depend on the branch taken.
		java.lang.Integer value = this.cardType;
		step = cursorA + 5;
		cursorB = step % 128;
		if (step % 2 != 0) {
			return value;
		}
		int length = ((Object[]) null).length;
		return value;
	}

	public java.lang.Integer getDefaultCardType() {
		int ignored = 2 % 2;
		int step = cursorB + 109;
		cursorA = step % 128;
		java.lang.Integer value = this.defaultCardType;
		step = cursorA + 125;
		cursorB = step % 128;
		if (step % 2 != 0) {
			return value;
		} else {
			int quotient = 99 / 0;
			return value;
		}
	}

	public void setCardTitle(java.lang.String cardTitle) {
		int ignored = 2 % 2;
		int step = cursorA + 119;
		cursorB = step % 128;
		if (step % 2 == 0) {
			this.cardTitle = cardTitle;
			int quotient = 95 / 0;
		} else {
			this.cardTitle = cardTitle;
		}
		step = cursorA + 111;
		cursorB = step % 128;
	}

	public java.lang.String getCardTitle() {
		int ignored = 2 % 2;
		int step = cursorB + 97;
		cursorA = step % 128;
		java.lang.String value;
		if (step % 2 != 0) {
			value = this.cardTitle;
			int length = ((Object[]) null).length;
		} else {
			value = this.cardTitle;
		}
		step = cursorA + 59;
		cursorB = step % 128;
		return value;
	}

	public void setBitmap(android.graphics.Bitmap cardBitmap) {
		int ignored = 2 % 2;
		int step = cursorB + 37;
		cursorA = step % 128;
		// The bitmap is stored before the parity check, so it is kept even when the later branch
		// is taken.
		this.cardBitmap = cardBitmap;
		// This repeats the first computation from the unchanged cursorB, so both updates give
		// cursorA the same value.
		step = cursorB + 37;
		cursorA = step % 128;
		if (step % 2 != 0) {
			int quotient = 58 / 0;
		}
	}

	public android.graphics.Bitmap getBitmap() {
		int ignored = 2 % 2;
		int step = cursorA + 89;
		cursorB = step % 128;
		android.graphics.Bitmap value;
		if (step % 2 == 0) {
			value = this.cardBitmap;
			int quotient = 90 / 0;
		} else {
			value = this.cardBitmap;
		}
		step = cursorA + 7;
		cursorB = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}

	public void setHeader(tw.com.galvonex.easyhami.point.view.PointBalanceHeader header) {
		int ignored = 2 % 2;
		int step = cursorA + 79;
		cursorB = step % 128;
		if (step % 2 == 0) {
			this.header = header;
			int length = ((Object[]) null).length;
		} else {
			this.header = header;
		}
	}

	public tw.com.galvonex.easyhami.point.view.PointBalanceHeader getHeader() {
		int ignored = 2 % 2;
		int step = cursorA + 73;
		cursorB = step % 128;
		tw.com.galvonex.easyhami.point.view.PointBalanceHeader value;
		if (step % 2 == 0) {
			value = this.header;
			int quotient = 88 / 0;
		} else {
			value = this.header;
		}
		step = cursorA + 119;
		cursorB = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}

	public void setCardNumber(java.lang.String cardNumber) {
		int ignored = 2 % 2;
		int step = cursorA + 13;
		cursorB = step % 128;
		this.cardNumber = cardNumber;
		step = cursorA + 49;
		cursorB = step % 128;
	}

	public java.lang.String getCardNumber() {
		int ignored = 2 % 2;
		int step = cursorB + 105;
		cursorA = step % 128;
		if (step % 2 != 0) {
			java.lang.String value = this.cardNumber;
			int quotient = 38 / 0;
			return value;
		}
		// Both paths read the same field, so only the counter parity decides which one runs.
		return this.cardNumber;
	}

	public java.lang.String getCardLabel() {
		int ignored = 2 % 2;
		int step = cursorB + 61;
		cursorA = step % 128;
		if (step % 2 != 0) {
			java.lang.String value = this.cardLabel;
			int length = ((Object[]) null).length;
			return value;
		}
		return this.cardLabel;
	}

	final void showCard(java.lang.String content, android.widget.RelativeLayout layout, android.view.View mErrorView, android.view.View mLoadingView) {
		int ignored = 2 % 2;
		int step = cursorB + 92 - 1;
		cursorA = step % 128;
		// The content is shown through this controller's stored context, with -1 as the final
		// argument.
		updatePointDisplay(this.context, content, layout, mErrorView, -1);
		step = cursorA + 119;
		cursorB = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	/** Maps a card layout to its card type: CIS 0, custom 1, 12 2; unknown layouts give 0. */
	public int kindOf(int layout) {
		int ignored = 2 % 2;
		int step = cursorB + 2 - 1;
		cursorA = step % 128;
		if (step % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		switch (layout) {
			// Only the layout for type 2 advances cursorA before returning.
			case R.layout.view_point_card_12:
				step = cursorB + 31;
				cursorA = step % 128;
				return 2;
			case R.layout.view_point_card_cis:
				return 0;
			case R.layout.view_point_card_custom:
				return 1;
			default:
				step = cursorA + 117;
				cursorB = step % 128;
				if (step % 2 == 0) {
					((PointCardController) null).hashCode();
				}
				// Any layout not listed here falls back to type 0, the same type as the CIS
				// layout.
				return 0;
		}
	}

	/** Maps a card type to its card layout; unknown types give the CIS layout. */
	public int layoutForKind(int kind) {
		int ignored = 2 % 2;
		int step = cursorB + 29;
		cursorA = step % 128;
		switch (kind) {
			case 0:
				step = cursorB + 23;
				cursorA = step % 128;
				if (step % 2 != 0) {
					((PointCardController) null).hashCode();
				}
				return R.layout.view_point_card_cis;
			case 1:
				step = cursorB + 69;
				cursorA = step % 128;
				return R.layout.view_point_card_custom;
			case 2:
				step = cursorA + 51;
				cursorB = step % 128;
				if (step % 2 == 0) {
					((PointCardController) null).hashCode();
				}
				return R.layout.view_point_card_12;
			// Unknown types fall back to the CIS layout without touching the counters, unlike case
			// 0.
			default:
				return R.layout.view_point_card_cis;
		}
	}
    /**
     * Both counters stay within 0..127 because every update takes the result mod 128; each
     * decodeString call advances them.
     */
    static int branchStep = 1;
    PointCardMainListener listener;

    // Decodes a string from the shared character table
    private static String decodeString(int length, char key, int offset) {
        int pad = 2 % 2;
        int next = branchState + 99;
        branchStep = next % 128;
        // A length of zero skips the loop and returns an empty string.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = branchStep + 61;
            branchState = step % 128;
            // The parity of step, not the input, picks the branch, so results depend on earlier
            // calls.
            if (step % 2 != 0) {
                long value = encodedChars[offset + index];
                long position = index;
                chars[index] = (char) (int) (value & position / cipherKey | key);
                index += 63;
            } else {
                // Each output char is the table entry XORed with index times cipherKey and with key;
                // the cast keeps only the low 16 bits.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * cipherKey ^ key);
                index++;
            }
            int padEnd = 2 % 2;
        }
        return new String(chars);
    }

    // Entry points for the listeners, callbacks and tasks that work on this controller.
    static Context access$3300(PointCardController controller) {
        return controller.context;
    }

    static Handler access$3600(PointCardController controller) {
        return controller.handler;
    }

    static void access$3500(PointCardController controller, String cardCode, String cardUrl, ImageView targetView, String errorMessage, String targetUrl) {
        controller.requestCardInfo(cardCode, cardUrl, targetView, errorMessage, targetUrl);
    }

    static void access$3800(PointCardController controller, Call call, int titleResId) {
        controller.postUpdate(call, titleResId);
    }

    static void access$4300(PointCardController controller, JSONObject pointsJson) {
        controller.storePointsJson(pointsJson);
    }

    static void loadImage(PointCardController controller, ImageView targetView, String imageUrl) {
        controller.loadCardImage(targetView, imageUrl);
    }

    static void update(PointCardController controller, String newName) {
        controller.refreshFromName(newName);
    }

    static void handleRefresh(PointCardController controller, String code) {
        controller.loadBalance(code);
    }

    static void applyLayout(PointCardController controller, RelativeLayout layout) {
        controller.invalidateLayout2(layout);
    }

    static void onBitmapLoaded(PointCardController controller, Bitmap photo, String filePath) {
        controller.uploadPhoto(photo, filePath);
    }

    void handleUploadResult(Bitmap photo, String filePath, String filename) {
        submitBitmap(photo, filePath, filename);
    }

    static void onImageLoaded(PointCardController controller, String photoUrl2, String photoType, ImageView targetView, String photoUrl) {
        controller.requestPhoto(photoUrl2, photoType, targetView, photoUrl);
    }

    static void onButtonBarClick(PointCardController controller, RelativeLayout layout, View view, String value, ImageView imageView, Button button1, Button button2, Button button3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, View clicked) {
        controller.applyPointCardZero(layout, view, value, imageView, button1, button2, button3, layout1, layout2, layout3, clicked);
    }

    static void access$5000(PointCardController controller, RelativeLayout layout, View view, String value, ImageView imageView, Button button1, Button button2, Button button3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, View clicked) {
        controller.applyPointCardOne(layout, view, value, imageView, button1, button2, button3, layout1, layout2, layout3, clicked);
    }

    void handleCardClick(RelativeLayout layout, View view, String value, ImageView imageView, Button button1, Button button2, Button button3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, View clicked) {
        applyPointCardTwo(layout, view, value, imageView, button1, button2, button3, layout1, layout2, layout3, clicked);
    }

    static void onCategoryClick(PointCardController controller, String cardClick, RelativeLayout header, View lineView, View clicked) {
        controller.openCardWithFallback(cardClick, header, lineView, clicked);
    }

    static void onChoiceClick(PointCardController controller, String cardClick, RelativeLayout header, View lineView, View clicked) {
        controller.openCardWithFallback(cardClick, header, lineView, clicked);
    }

    static void onCustomCardClick(PointCardController controller, String cardClick, RelativeLayout header, View lineView, View clicked) {
        controller.openColoredCard(cardClick, header, lineView, clicked);
    }

    static void onLeftChoiceClick(PointCardController controller, String cardClick, RelativeLayout header, View lineView, View clicked) {
        controller.openCard(cardClick, header, lineView, clicked);
    }

    static void onRightChoiceClick(PointCardController controller, String cardClick, RelativeLayout header, View lineView, View clicked) {
        controller.openCardInContext(cardClick, header, lineView, clicked);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static RuntimeException rethrow(Throwable thrown) {
        return sneakyThrow(thrown);
    }

    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        return sneakyThrow(thrown);
    }
}
