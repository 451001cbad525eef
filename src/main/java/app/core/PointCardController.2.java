package app.core;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import java.util.Calendar;

import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {

    private long startTime;
    // Branch counters, advanced on every call.
    static int cursorB = 1;
    static int cursorA = 0;
    private Integer extraState;
    private String extraText;
    String orderId;
    private Resources resources;
    AlertUtil database;
    Context context;
    ApiClient7 apiClient;
    Handler handler;
    Integer state;
    String cardTitle;
    PointBalanceHeader header;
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
     * Sends a PointRequest built with code 2101; the counter update after it has no effect on the
     * result.
     */
    public void refreshBalance() {
        int i = 2 % 2;
        PointRequest request = new PointRequest(2101);
        request.send();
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
        PointRequest request = new PointRequest(str, str2, str3, z, str4);
        int i2 = cursorB;
        // (x & 25) + (x | 25) equals x + 25, e.g. 3 gives 1 + 27 = 28.
        int i3 = (i2 & 25) + (i2 | 25);
        cursorA = i3 % 128;
        if (i3 % 2 == 0) {
            request.send();
        } else {
            request.send();
            ((PointCardController) null).superHashCode();
        }
        int i4 = cursorA + 37;
        cursorB = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    /**
     * Sends a PointRequest built with code 99, then advances cursorB.
     */
    public void requestInitialData() {
        int i = 2 % 2;
        PointRequest request = new PointRequest(99);
        request.send();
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

}
