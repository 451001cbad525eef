/*
 * Shows a credit-info card list for a model looked up by name from an Intent extra, and leaves for
 * another activity when that model is missing or a matching event arrives. createIntent stores the
 * name under a decoded key, and onCreate reads it back with the same decode arguments. onCreate
 * then loads the model, builds a CreditInfoController around it and a DialogManager, and gives the
 * controller's adapter to the RecyclerView; each step returns early through checkModelReady when
 * the model is null. Lifecycle callbacks request or re-check permissions through the Dispatcher2
 * singleton cached in onStart, while two static counters shared by all instances are stepped on
 * nearly every call.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.Dispatcher2;
import org.greenrobot.eventbus.Subscribe;
import app.core.DialogManager;
import app.core.CrashLogger;
import app.core.CreditInfoLoadTask;
import app.core.CreditInfoRefreshTask;
import app.core.AsyncRequestTask;
import app.core.ReportSender2;
import app.core.ModuleRegistry2;
import app.core.ItemRecord2;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CreditInfoController;

public class CreditInfoActivity extends BaseActivity2 {

    // Counters stepped on every call; the parity of each step picks the branch taken.
    private static int stepState = 0;
    /**
     * Every update stores a counter plus a constant modulo 128, so both stay within 0..127. The
     * bit forms are plain sums: with stepState 10 and constant 23, ((10|23)<<1)-(10^23) is 62-29 =
     * 33, and (a^k)+((a&k)<<1) and (a&k)+(a|k) also give a+k.
     */
    private static int stepIndex = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until checkPermissions runs in onStart; verifyPermissions does nothing while it is
     * null, so a call reached from onCreate leaves permissions alone.
     */
    private Dispatcher2 permissionHelper;

    /**
     * Resolved by name in loadModel and null when the registry has no match; checkModelReady tests
     * it before its use in setup, resume and event handling.
     */
    private AsyncRequestTask model;
    /**
     * Created with the activity and passed to the controller, so both share one DialogManager;
     * releaseEventBus dismisses its dialog.
     */
    private DialogManager eventBus = new DialogManager();
    private CreditInfoController controller;
    /**
     * Source characters for decodeString, which copies a slice by offset and length; editing an
     * entry changes every string decoded from a range covering it, including the extra key that
     * createIntent and onCreate must agree on.
     */
    private static char[] charTable = new char[]{'\"', 'F', 'V', 'k', 'i', 'b', 157, 312, 304, 305, 305, 304, 301, 276, 281, 301, 295, 281, 255, 277, 312, 304, 305, 305, 304, 301, 292, 265, 277, 311, 309, 307, 299, 267, 269, 301, 297, 294, 306, 312, 300, 293, 267, 275, 304, 295, 266, 271, 304, 299, 266, 276, 311, 81, 205, 244, 202, 185, 218, 232, 238, 218, 213, 238, 241, 242, 242, 241, 249, 225, 213, 236, 238, 217, 222, 237, 237, 202, 199, 241, 204, 202, 244, 243, 239, 207, 169, 198, 238};

    /**
     * Builds the launch Intent; responseData is the name later handed to the ModuleRegistry2
     * lookup, stored under the key decoded from offset 0, length 6 with the same bits onCreate
     * uses.
     */
    public static Intent createIntent(
            Context context, String responseData) {
        try {
            int i = 2 % 2;
            Intent intent = new Intent(context, CreditInfoActivity.class);
            byte[] bArr = new byte[]{0, 1, 1, 0, 1, 0};
            int i2 = stepState + 19;
            stepIndex = i2 % 128;
            if (i2 % 2 != 0) {
                intent.putExtra(decodeString(true, bArr, new int[]{0, 6, 0, 0}).intern(), responseData);
            } else {
                intent.putExtra(decodeString(true, bArr, new int[]{0, 6, 0, 0}).intern(), responseData);
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i3 = stepIndex;
            int i4 = (i3 ^ 81) + ((i3 & 81) << 1);
            stepState = i4 % 128;
            if (i4 % 2 == 0) {
                return intent;
            }
            Object obj = null;
            obj.hashCode();
            return intent;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            int i2 = stepState;
            int i3 = ((i2 | 23) << 1) - (i2 ^ 23);
            stepIndex = i3 % 128;
            super.onCreate(savedInstanceState);
            // setContentView must come before ButterKnife.bind, which finds recyclerView in the
            // inflated layout; binding earlier would leave the field unset.
            setContentView(R.layout.activity_credit_info);
            int i4 = stepIndex;
            int i5 = (i4 & 73) + (i4 | 73);
            stepState = i5 % 128;
            ButterKnife.bind(this);
            Intent intent = getIntent();
            byte[] bArr = new byte[]{0, 1, 1, 0, 1, 0};
            int i6 = stepState;
            int i7 = (i6 & 5) + (i6 | 5);
            stepIndex = i7 % 128;
            String stringExtra;
            if (i7 % 2 != 0) {
                // Uses the same decode arguments as createIntent; the value is null when the
                // activity was started without the extra, and the registry lookup then receives
                // null.
                stringExtra = intent.getStringExtra(decodeString(true, bArr, new int[]{0, 6, 0, 0}).intern());
            } else {
                stringExtra = intent.getStringExtra(decodeString(true, bArr, new int[]{0, 6, 0, 0}).intern());
                int i8 = 82 / 0;
            }
            int i9 = stepIndex;
            int i10 = (i9 ^ 63) + ((i9 & 63) << 1);
            stepState = i10 % 128;
            // Order matters: setupController needs the model, and setupRecyclerView needs the
            // adapter owned by the controller.
            if (i10 % 2 != 0) {
                loadModel(stringExtra);
                setupController();
                int i11 = 76 / 0;
            } else {
                loadModel(stringExtra);
                setupController();
            }
            int i12 = stepState + 30 - 1;
            stepIndex = i12 % 128;
            if (i12 % 2 == 0) {
                setupRecyclerView();
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                setupRecyclerView();
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private void openNextActivity() {
        try {
            int i = 2 % 2;
            // The target class name is decoded from offset 6, length 47 and resolved with
            // Class.forName, which throws a checked ClassNotFoundException for an unknown name.
            Intent intent = new Intent(this, Class.forName(decodeString(true, new byte[]{1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1}, new int[]{6, 47, 194, 0}).intern()));
            int i2 = stepIndex + 89;
            stepState = i2 % 128;
            // REORDER_TO_FRONT brings an existing instance of the target to the front of the task
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Runs before leaving; while permissionHelper is still null, as on the path from
            // onCreate, it does nothing.
            verifyPermissions();
            startActivity(intent);
            int i3 = stepState + 82 - 1;
            stepIndex = i3 % 128;
            // Called after startActivity so this screen leaves the back stack once the target
            // opens.
            finish();
            int i4 = stepState;
            int i5 = (i4 & 101) + (i4 | 101);
            stepIndex = i5 % 128;
        } catch (Throwable th) {
            // rethrowUnchecked always throws; the throw keyword only satisfies the compiler, and
            // the caught throwable, checked or not, reaches the caller unchanged.
            throw rethrowUnchecked(th);
        }
    }

    // Returns true when no model was found; the failure is logged and the screen is left.
    private boolean checkModelReady() {
        try {
            int i = 2 % 2;
            int i2 = stepState;
            int i3 = ((i2 | 117) << 1) - (i2 ^ 117);
            stepIndex = i3 % 128;
            // On a null model it logs, navigates away and reports true, so callers return before
            // touching model or controller. Each caller checks on its own, so in one onCreate the
            // log and navigation repeat for loadModel, setupController and setupRecyclerView.
            if (model == null) {
                CrashLogger.logError(decodeString(false, new byte[]{1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0}, new int[]{53, 36, 131, 16}).intern());
                int i4 = stepState + 91;
                stepIndex = i4 % 128;
                openNextActivity();
                return true;
            }
            int i5 = stepState + 57;
            stepIndex = i5 % 128;
            int i6 = stepState + 67;
            stepIndex = i6 % 128;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void loadModel(String modelName) {
        try {
            int i = 2 % 2;
            int i2 = stepState + 7;
            stepIndex = i2 % 128;
            if (i2 % 2 != 0) {
                // A non-null registry result of another type throws ClassCastException here, while
                // null passes the cast and is handled by checkModelReady.
                model = (AsyncRequestTask) ModuleRegistry2.getInstance().findByName(modelName);
            } else {
                model = (AsyncRequestTask) ModuleRegistry2.getInstance().findByName(modelName);
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (checkModelReady()) {
                int i3 = stepState + 16 - 1;
                stepIndex = i3 % 128;
                return;
            }
            int i4 = stepState;
            int i5 = (i4 & 3) + (i4 | 3);
            stepIndex = i5 % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void setupController() {
        try {
            int i = 2 % 2;
            int i2 = stepState + 50 - 1;
            stepIndex = i2 % 128;
            if (checkModelReady()) {
                int i3 = stepIndex;
                int i4 = (i3 & 37) + (i3 | 37);
                stepState = i4 % 128;
                return;
            }
            // The controller receives this activity, the model and the shared DialogManager;
            // requestModelBuild asks it to build the item models that its adapter then shows.
            controller = new CreditInfoController(this, model, eventBus);
            int i5 = stepState;
            int i6 = (i5 ^ 97) + ((i5 & 97) << 1);
            stepIndex = i6 % 128;
            if (i6 % 2 == 0) {
                controller.requestModelBuild();
                Object obj = null;
                obj.hashCode();
            } else {
                controller.requestModelBuild();
            }
            int i7 = stepState;
            int i8 = ((i7 | 31) << 1) - (i7 ^ 31);
            stepIndex = i8 % 128;
            if (i8 % 2 == 0) {
                int i9 = 43 / 0;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private void setupRecyclerView() {
        try {
            int i = 2 % 2;
            int i2 = stepIndex;
            int i3 = (i2 ^ 85) + ((i2 & 85) << 1);
            stepState = i3 % 128;
            boolean z;
            if (i3 % 2 == 0) {
                z = checkModelReady();
            } else {
                z = checkModelReady();
                Object obj = null;
                obj.hashCode();
            }
            if (z) {
                int i4 = stepIndex;
                int i5 = (i4 & 33) + (i4 | 33);
                stepState = i5 % 128;
                return;
            }
            // A LinearLayoutManager lays the items out as a single vertical list, and the
            // controller's adapter decides what the list contains.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            int i6 = stepState;
            int i7 = (i6 ^ 39) + ((i6 & 39) << 1);
            stepIndex = i7 % 128;
            if (i7 % 2 != 0) {
                this.recyclerView.setAdapter(controller.getAdapter());
                return;
            }
            this.recyclerView.setAdapter(controller.getAdapter());
            Object obj = null;
            obj.hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onStart() {
        int i = 2 % 2;
        int i2 = stepState;
        int i3 = (i2 & 97) + (i2 | 97);
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            super.onStart();
            // Caches the Dispatcher2 singleton and asks for permissions when any are missing, each
            // time the activity becomes visible.
            checkPermissions();
            int i4 = 4 / 0;
        } else {
            super.onStart();
            checkPermissions();
        }
        int i5 = stepState;
        int i6 = ((i5 | 35) << 1) - (i5 ^ 35);
        stepIndex = i6 % 128;
    }

    @Override
    public void onStop() {
        try {
            int i = 2 % 2;
            int i2 = stepState + 66 - 1;
            stepIndex = i2 % 128;
            // Checked again before stopping; see verifyPermissions for when a repeat request is
            // made.
            verifyPermissions();
            super.onStop();
            int i3 = stepIndex + 96 - 1;
            stepState = i3 % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void refreshOnUiThread() {
        try {
            int i = 2 % 2;
            // runOnUiThread runs the CreditInfoLoadTask at once when already on the main thread
            // and posts it there otherwise, so this may be called from any thread.
            runOnUiThread(new CreditInfoLoadTask(this));
            int i2 = stepState;
            int i3 = (i2 & 7) + (i2 | 7);
            stepIndex = i3 % 128;
            if (i3 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private void releaseEventBus() {
        int i = 2 % 2;
        int i2 = stepState;
        int i3 = ((i2 | 79) << 1) - (i2 ^ 79);
        stepIndex = i3 % 128;
        // Only unregisterEvents calls this; it dismisses the dialog but keeps the DialogManager,
        // so later calls reach it again.
        if (eventBus != null) {
            int i4 = stepState + 44 - 1;
            stepIndex = i4 % 128;
            eventBus.dismissDialog();
        }
        int i5 = stepIndex + 81;
        stepState = i5 % 128;
    }

    private void checkPermissions() {
        try {
            int i = 2 % 2;
            int i2 = stepIndex + 91;
            stepState = i2 % 128;
            // Kept in a field so verifyPermissions uses the same helper; requestPermissions runs
            // only when hasPermissions reports missing ones.
            permissionHelper = Dispatcher2.getInstance();
            if (!permissionHelper.hasPermissions(this)) {
                int i3 = stepIndex;
                int i4 = (i3 ^ 99) + ((i3 & 99) << 1);
                stepState = i4 % 128;
                permissionHelper.requestPermissions(this);
                int i5 = stepState;
                int i6 = ((i5 | 101) << 1) - (i5 ^ 101);
                stepIndex = i6 % 128;
            }
            int i7 = stepIndex;
            int i8 = (i7 ^ 9) + ((i7 & 9) << 1);
            stepState = i8 % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void verifyPermissions() {
        try {
            int i = 2 % 2;
            int i2 = stepState;
            int i3 = (i2 & 67) + (i2 | 67);
            stepIndex = i3 % 128;
            // Acts only after onStart has stored the helper; it returns when permissions are
            // missing and calls requestPermissionsAgain only when hasPermissions reports true.
            if (permissionHelper != null) {
                int i4 = stepState + 71;
                stepIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    if (!permissionHelper.hasPermissions(this)) {
                        return;
                    }
                } else {
                    boolean z = permissionHelper.hasPermissions(this);
                    Object[] objArr = null;
                    int length = objArr.length;
                    if (!z) {
                        return;
                    }
                }
                int i5 = stepIndex + 80 - 1;
                stepState = i5 % 128;
                if (i5 % 2 == 0) {
                    permissionHelper.requestPermissionsAgain(this);
                } else {
                    permissionHelper.requestPermissionsAgain(this);
                    int i6 = 14 / 0;
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i2 = stepIndex;
        int i3 = (i2 & 87) + (i2 | 87);
        stepState = i3 % 128;
        if (i3 % 2 != 0) {
            super.onResume();
            checkModelReady();
            Object obj = null;
            obj.hashCode();
        } else {
            super.onResume();
            // The model is checked again on every resume, and a null model sends the user to the
            // next screen.
            if (checkModelReady()) {
                return;
            }
        }
        int i4 = stepIndex + 102 - 1;
        stepState = i4 % 128;
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i2 = stepIndex;
        int i3 = (i2 & 87) + (i2 | 87);
        stepState = i3 % 128;
        // onDestroy runs on the main thread, so runOnUiThread executes the task right away, before
        // super.onDestroy.
        refreshOnUiThread();
        super.onDestroy();
        int i4 = stepState + 60 - 1;
        stepIndex = i4 % 128;
    }

    @OnClick
    public void onViewClicked(View view) {
        int i = 2 % 2;
        int i2 = stepState + 17;
        stepIndex = i2 % 128;
        // Both the background view and the close button close the screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.bgView:
            case R.id.closeButton:
                // Detaching the adapter before finish lets the RecyclerView release the views
                // bound through the controller's adapter.
                this.recyclerView.setAdapter(null);
                finish();
                break;
            default:
                break;
        }
        int i3 = stepIndex;
        int i4 = ((i3 | 107) << 1) - (i3 ^ 107);
        stepState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 91 / 0;
        }
    }

    /**
     * EventBus delivers each posted ItemRecord2 here; with the default thread mode it runs on the
     * posting thread, and UI work goes through runOnUiThread.
     */
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        try {
            int i = 2 % 2;
            int i2 = stepIndex + 99;
            stepState = i2 % 128;
            // Runs for every event, before the filter below.
            refreshOnUiThread();
            // Only limit 107 with step 1 and a title equal to "CreditInfoActivity", the simple
            // name of this class, leads to the reload.
            if (event.getLimit() == 107 && event.getStep() == 1) {
                int i3 = stepIndex;
                int i4 = (i3 & 41) + (i3 | 41);
                stepState = i4 % 128;
                if (event.getTitle().equals(CreditInfoActivity.class.getSimpleName())) {
                    int i5 = stepIndex;
                    int i6 = (i5 ^ 61) + ((i5 & 61) << 1);
                    stepState = i6 % 128;
                    boolean z;
                    if (i6 % 2 == 0) {
                        z = checkModelReady();
                    } else {
                        z = checkModelReady();
                        Object obj = null;
                        obj.hashCode();
                    }
                    if (z) {
                        int i7 = stepState + 97;
                        stepIndex = i7 % 128;
                        return;
                    }
                    // reloadCard runs on the calling thread, then a CreditInfoRefreshTask runs on
                    // a new thread that is not joined while this screen opens the next activity
                    // and finishes.
                    model.reloadCard();
                    Thread thread = new Thread(new CreditInfoRefreshTask(this));
                    int i8 = stepState;
                    int i9 = ((i8 | 33) << 1) - (i8 ^ 33);
                    stepIndex = i9 % 128;
                    thread.start();
                    openNextActivity();
                    int i10 = stepIndex;
                    int i11 = ((i10 | 45) << 1) - (i10 ^ 45);
                    stepState = i11 % 128;
                }
            }
            int i12 = stepState + 10 - 1;
            stepIndex = i12 % 128;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void sendTimestamp() {
        int i = 2 % 2;
        // elapsedRealtime counts milliseconds since boot including deep sleep, so the value does
        // not move with wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AsyncRequestTask asyncRequestTask = this.model;
        ReportSender2 reportSender = new ReportSender2(elapsedRealtime);
        int i2 = stepState;
        int i3 = (i2 ^ 91) + ((i2 & 91) << 1);
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            // The timestamp, wrapped in ReportSender2, goes to the model's isValid; this path has
            // no null check on model.
            asyncRequestTask.isValid(reportSender);
        } else {
            asyncRequestTask.isValid(reportSender);
            Object obj = null;
            obj.hashCode();
        }
        int i4 = stepIndex;
        int i5 = (i4 & 109) + (i4 | 109);
        stepState = i5 % 128;
    }

    /**
     * Builds a string from charTable in passes: copy iArr[1] chars from offset iArr[0]; if bArr is
     * given, each output char is twice the input plus its bit minus the previous output (inputs 3,
     * 5 with bits 1, 0 give 7, then 10-7 = 3); if iArr[3] is positive, rotate left by it; if z,
     * reverse.
     */
    private static String decodeString(boolean z, byte[] bArr, int[] iArr) {
        try {
            int i = 2 % 2;
            int i2 = stepState + 83;
            stepIndex = i2 % 128;
            int i3 = iArr[0];
            int i4 = iArr[1];
            int i5 = iArr[2];
            int i6 = iArr[3];
            char[] cArr = charTable;
            char[] cArr2 = new char[i4];
            System.arraycopy(cArr, i3, cArr2, 0, i4);
            if (bArr != null) {
                char[] cArr3 = new char[i4];
                char c = 0;
                int i7 = 0;
                while (i7 < i4) {
                    if (bArr[i7] == 1) {
                        cArr3[i7] = (char) ((cArr2[i7] << 1) + 1 - c);
                    } else {
                        cArr3[i7] = (char) ((cArr2[i7] << 1) - c);
                    }
                    c = cArr3[i7];
                    i7++;
                }
                cArr2 = cArr3;
            }
            if (i6 > 0) {
                char[] cArr4 = new char[i4];
                System.arraycopy(cArr2, 0, cArr4, 0, i4);
                // With length 6 and shift 2, source positions 2..5 land at 0..3 and positions 0..1
                // at 4..5.
                System.arraycopy(cArr4, 0, cArr2, i4 - i6, i6);
                System.arraycopy(cArr4, i6, cArr2, 0, i4 - i6);
                int i8 = stepState + 13;
                stepIndex = i8 % 128;
            }
            if (z) {
                int i9 = stepIndex + 59;
                stepState = i9 % 128;
                char[] cArr5 = new char[i4];
                int i10 = i9 % 2 != 0 ? 1 : 0;
                while (i10 < i4) {
                    int i11 = stepState + 89;
                    stepIndex = i11 % 128;
                    if (i11 % 2 == 0) {
                        cArr5[i10] = cArr2[i4 >> i10 << 1];
                        i10 += 103;
                    } else {
                        // Output position i10 takes source position length − i10 − 1, which
                        // reverses the characters.
                        cArr5[i10] = cArr2[i4 - i10 - 1];
                        i10++;
                    }
                    int i12 = stepIndex + 119;
                    stepState = i12 % 128;
                }
                cArr2 = cArr5;
            }
            if (i5 > 0) {
                int i13 = 0;
                while (i13 < i4) {
                    int i14 = stepIndex + 13;
                    stepState = i14 % 128;
                    if (i14 % 2 != 0) {
                        cArr2[i13] += iArr[3];
                        i13 += 3;
                    } else {
                        cArr2[i13] -= iArr[2];
                        i13++;
                    }
                }
            }
            return new String(cArr2);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Static entry so code holding a CreditInfoActivity can trigger the private sendTimestamp;
     * receiver must be non-null.
     */
    public static void reportElapsedTime(CreditInfoActivity receiver) {
        int i = 2 % 2;
        int i2 = stepState + 49;
        stepIndex = i2 % 128;
        receiver.sendTimestamp();
        int i3 = stepIndex + 17;
        stepState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 76 / 0;
        }
    }

    /**
     * Same pattern for the private releaseEventBus, with the same non-null receiver rule.
     */
    public static void unregisterEvents(CreditInfoActivity receiver) {
        int i = 2 % 2;
        int i2 = stepIndex + 113;
        stepState = i2 % 128;
        receiver.releaseEventBus();
        int i3 = stepIndex + 121;
        stepState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 51 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable is rethrown
        // as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
