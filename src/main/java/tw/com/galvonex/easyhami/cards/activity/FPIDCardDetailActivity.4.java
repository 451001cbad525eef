package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.FpidCardHandlerTask;
import app.core.FpidCardStringTask;
import app.core.RequestLoader;
import app.core.SettingsStore3;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class FPIDCardDetailActivity extends BaseActivity2 {
    private int pageIndex;
    private int cardIndex;
    private String cardId;

    private DialogManager alertDialogHelper;
    private Dispatcher2 cardPresenter;
    private CardDetailEpoxyController epoxyController;

    // 流程狀態計數器，每次呼叫時交替更新，並決定走哪一條分支
    private static int cycleStateA = 0;
    private static int currentState = 1;

    private void startDelayedLoad() {
        int state = currentState;
        // This equals state + 43, since ((a | b) << 1) - (a ^ b) is a + b. With the initial state
        // of 1 it gives 44, so the even branch runs.
        int next = ((state | 0x2b) << 1) - (state ^ 0x2b);
        // Keeps the counter in 0..127 while the sums stay non-negative. Every method updates the
        // two counters alternately.
        cycleStateA = next % 128;
        int offset;
        int charBase;
        Resources resources;
        if (next % 2 != 0) {
            offset = 2 % getApplicationInfo().targetSdkVersion;
            charBase = 15675;
            resources = getResources();
        } else {
            int negSdk = -getApplicationInfo().targetSdkVersion;
            offset = ((-negSdk | 0x24) << 1) - (-negSdk ^ 0x24);
            charBase = 12359;
            resources = getResources();
        }
        // Clearing the low two bits rounds the width down to a multiple of 4, so 10 becomes 8. The
        // double negation later cancels out.
        int negWidth = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
        CrashLogger.logInfo(decryptString(offset, (char) (((-negWidth | charBase) << 1) - (charBase ^ -negWidth)),
                getPackageName().length() + 115).intern()); // 頁面啟動時記錄事件
        showMessage(getString(R.string.str_cards_activity_single_card_query_card_info));
        // substring(0, 11) throws StringIndexOutOfBoundsException if the resource string is
        // shorter than 11 characters. The same applies wherever this resource is cut below.
        int threadOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 77;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // The key is targetSdkVersion + 0x2c4e. x - ~y - 1 equals x + y, so the length is 101 plus
        // the code point at index 8.
        String threadName = decryptString(threadOffset, (char) ((targetSdkVersion ^ 0x2c4e) + ((targetSdkVersion & 0x2c4e) << 1)),
                101 - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8)
                - 1).intern();
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        // getLooper() blocks until the thread has started and built its looper, so start() must
        // come first.
        Looper looper = handlerThread.getLooper();
        Handler handler = new Handler(looper);
        // The task receives the thread itself so the same thread can be passed to
        // stopWorkerThread.
        FpidCardHandlerTask task = new FpidCardHandlerTask(this, handlerThread);
        int state2 = cycleStateA;
        // (a ^ b) + ((a & b) << 1) is another form of a + b, so this is state2 + 0x65.
        int next2 = (state2 ^ 0x65) + ((state2 & 0x65) << 1);
        currentState = next2 % 128;
        // The task runs on the worker thread after 500 ms, not on the UI thread.
        handler.postDelayed(task, 500L);
        if (next2 % 2 == 0) {
            ((FPIDCardDetailActivity) null).super$hashCode();
        }
    }

    private void stopWorkerThread(HandlerThread handlerThread) {
        SettingsStore3 settingsStore = new SettingsStore3();
        String simpleName = FPIDCardDetailActivity.class.getSimpleName();
        int next = cycleStateA + 54 - 1;
        currentState = next % 128;
        // The flag is stored under the class's simple name and cardIndex before the thread is
        // stopped.
        settingsStore.writeValue(simpleName, cardIndex, true);
        // quitSafely lets messages that are already due finish. Delayed messages that are still
        // pending are dropped.
        handlerThread.quitSafely(); // 中止工作執行緒
        int next2 = currentState + 79;
        cycleStateA = next2 % 128;
    }

    /**
     * 記錄指定的事件代碼
     */
    private void logEvent(String eventCode) {
        StringBuilder builder = new StringBuilder();
        int codePoint = getPackageName().codePointAt(6);
        int state = currentState;
        int next = (state & 9) + (state | 9);
        cycleStateA = next % 128;
        int offset;
        int length;
        if (next % 2 != 0) {
            // -16 << codePoint shifts by codePoint mod 32, because Java masks int shift counts.
            offset = -16 << codePoint;
            // This requires at least 117 characters, so the length is always 117 here. The other
            // branch always yields 11.
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 117).length();
        } else {
            offset = -16 - ~-(-codePoint) - 1;
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        }
        // key = length + 0xe218, truncated to a char.
        char key = (char) (((length | 0xe218) << 1) - (length ^ 0xe218));
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int state2 = cycleStateA;
        int next2 = (state2 ^ 0x73) + ((state2 & 0x73) << 1);
        currentState = next2 % 128;
        if (next2 % 2 == 0) {
            // Both branches build the same shape of message, a decoded prefix followed by
            // eventCode. Only the third argument differs.
            CrashLogger.logCrashWithIds(builder.append(decryptString(offset, key, 119 >> spacebar.codePointAt(10)).intern())
                    .append(eventCode).toString()); // 紀錄事件
        } else {
            CrashLogger.logCrashWithIds(builder.append(decryptString(offset, key, 119 - ~spacebar.codePointAt(10) - 1).intern())
                    .append(eventCode).toString()); // 紀錄事件
        }
        RequestLoader loader = new RequestLoader();
        // offset2 = targetSdkVersion - 25.
        int offset2 = getApplicationInfo().targetSdkVersion - 24 - 1;
        String spacebar2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int state3 = currentState;
        int next3 = ((state3 | 0x37) << 1) - (state3 ^ 0x37);
        cycleStateA = next3 % 128;
        int codePoint2 = spacebar2.codePointAt(6);
        // key2 = codePoint2 + 0xc132.
        char key2 = (char) (((0xc132 | codePoint2) << 1) - (codePoint2 ^ 0xc132));
        int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int state4 = cycleStateA;
        int next4 = ((state4 | 0xd) << 1) - (state4 ^ 0xd);
        currentState = next4 % 128;
        // 240 - ~-(-width) - 1 is 240 + width. Type code 1 is used for plain events, 2 for
        // detailed events and 3 for FPID queries.
        loader.enqueue(eventCode, 1, decryptString(offset2, key2, 240 - ~-(-width) - 1).intern()); // 將請求加入佇列
        int state5 = currentState;
        int next5 = (state5 & 0x41) + (state5 | 0x41);
        cycleStateA = next5 % 128;
        if (next5 % 2 != 0) {
            ((FPIDCardDetailActivity) null).super$hashCode();
        }
    }

    /**
     * 查詢 FPID 資訊
     */
    public void queryFpidInfo(String fpid) {
        StringBuilder builder = new StringBuilder();
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // (s & 1) + (s | 1) equals s + 1.
        int offset = (targetSdkVersion & 1) + (targetSdkVersion | 1);
        int next = cycleStateA + 118 - 1;
        currentState = next % 128;
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int next2 = cycleStateA + 117;
        currentState = next2 % 128;
        String prefix = decryptString(offset, (char) ((length | 0xfffffff5) + (length & ~0xa)),
                getApplicationInfo().targetSdkVersion + 219).intern();
        CrashLogger.logCrashWithIds(builder.append(prefix).append(fpid).toString()); // 紀錄事件
        RequestLoader loader = new RequestLoader();
        int state3 = currentState;
        int next3 = (state3 ^ 0x17) + ((state3 & 0x17) << 1);
        cycleStateA = next3 % 128;
        int codePoint = getPackageName().codePointAt(5);
        // Adding 0xffffff94 subtracts 108 from the code point at index 5 of the package name.
        int offset2 = ((codePoint | 0xffffff94) << 1) - (codePoint ^ 0xffffff94);
        int state4 = currentState;
        int next4 = ((state4 | 0x21) << 1) - (state4 ^ 0x21);
        cycleStateA = next4 % 128;
        char key;
        int keyLength;
        if (next4 % 2 == 0) {
            int sdk = getApplicationInfo().targetSdkVersion;
            key = (char) ((0xc177 & sdk) + (sdk | 0xc177));
            keyLength = getApplicationInfo().targetSdkVersion;
        } else {
            // The shift count is masked to 49527 & 31, which is 23.
            key = (char) (getApplicationInfo().targetSdkVersion << 49527);
            keyLength = getApplicationInfo().targetSdkVersion;
        }
        // After the -1 below, the length passed is targetSdkVersion + 218.
        keyLength += 219;
        loader.enqueue(fpid, 3, decryptString(offset2, key, keyLength - 1).intern()); // 將請求加入佇列
        String message = getString(R.string.str_cards_activity_single_card_fpid_query_info);
        int state5 = cycleStateA;
        int next5 = ((state5 | 0x17) << 1) - (state5 ^ 0x17);
        currentState = next5 % 128;
        showMessage(message); // 顯示訊息
        int state6 = cycleStateA;
        int next6 = ((state6 | 0x6f) << 1) - (state6 ^ 0x6f);
        currentState = next6 % 128;
        if (next6 % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * 紀錄詳細事件
     */
    private void logDetailedEvent(String action, String details) {
        StringBuilder builder = new StringBuilder();
        int length = getPackageName().length();
        int next = cycleStateA + 27;
        currentState = next % 128;
        // offset = package name length + 8.
        int offset = ((length | 8) << 1) - (length ^ 8);
        int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        char key = (char) ((-negWidth ^ 0xcf42) + ((-negWidth & 0xcf42) << 1));
        int state2 = cycleStateA;
        int next2 = (state2 & 0x77) + (state2 | 0x77);
        currentState = next2 % 128;
        int codePoint = getPackageName().codePointAt(6);
        // The length argument is the code point at index 6 of the package name plus 0xe2.
        String actionLabel = decryptString(offset, key, ((codePoint | 0xe2) << 1) - (codePoint ^ 0xe2)).intern();
        int state3 = cycleStateA;
        int next3 = (state3 ^ 0x23) + ((state3 & 0x23) << 1);
        currentState = next3 % 128;
        StringBuilder withAction = builder.append(actionLabel).append(action);
        int length2 = getPackageName().length();
        int offset2 = (length2 ^ 0xffffffee) + ((length2 & ~0x11) << 1);
        int state4 = currentState;
        int next4 = (state4 ^ 0x77) + ((state4 & 0x77) << 1);
        cycleStateA = next4 % 128;
        int negWidth2 = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        char key2 = (char) ((-negWidth2 ^ 0xfffffffc) + ((-negWidth2 & ~3) << 1));
        int next5 = currentState + 17;
        cycleStateA = next5 % 128;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // This is 288 + 11, which is 299 when the substring has its full 11 characters.
        int keyLength = 288 - ~spacebar.length() - 1;
        String detailsLabel = decryptString(offset2, key2, keyLength);
        CrashLogger.logCrashWithIds(withAction.append(detailsLabel.intern()).append(details).toString()); // 紀錄事件

        RequestLoader loader = new RequestLoader();
        // The raw action and details are queued without the decoded labels that were added to the
        // log line.
        loader.enqueue(action, 2, details); // 將請求加入佇列
        int state6 = cycleStateA;
        int next6 = (state6 ^ 0x3f) + ((state6 & 0x3f) << 1);
        currentState = next6 % 128;
        if (next6 % 2 == 0) {
            ((FPIDCardDetailActivity) null).super$hashCode();
        }
    }

    /**
     * 顯示訊息
     */
    private void showMessage(final String message) {
        // runOnUiThread lets this be called from the worker thread. On the UI thread it runs at
        // once instead of being posted.
        runOnUiThread(new FpidCardStringTask(this, message));
        int next = currentState + 53;
        cycleStateA = next % 128;
    }

    private void forwardToPresenter(String message) {
        int next = currentState + 61;
        cycleStateA = next % 128;
        // The helper is expected to switch to the UI thread itself, so callers on any thread may
        // use it.
        alertDialogHelper.showOnUiThread(message);
        if (next % 2 != 0) {
            int trap = 10 / 0;
        }
    }
}
