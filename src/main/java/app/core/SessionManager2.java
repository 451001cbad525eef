package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.dialog.CustomDialogView;
import tw.com.galvonex.easyhami.entry.activity.LandingActivity;
import tw.com.norvato.lib.token.wallet.mdes.v2.CardEntry;

/**
 * The credit-card session: it keeps the user's card tasks and card ids, the presenter that waits
 * for the session (a {@link SessionCallback}) and the command that runs once the session is open.
 * Work runs on one background thread; results go back through the callbacks the callers hand in.
 * The small task and handler classes beside it (StartRequestTask, DialogListener, ...) reach its
 * private members through the access$NNNN methods.
 */
public class SessionManager2 {
    private static final String TAG = "SessionManager2";

    /** Shared handler for errors that the presenter waiting for the session has to see. */
    static Handler3 errorHandler = new Handler3() {
        @Override
        public void handle(ApiError error) {
            SessionCallback current = callback;
            if (current != null) {
                current.onResponse(error);
            }
        }
    };

    private static SessionManager2 instance;
    private static SessionCallback callback;
    /** Set when the server reports the card account as blocked, cleared on the next success. */
    private static boolean flag;
    /** Set when a card error asks for the card wallet to be reset. */
    private static boolean resetRequired;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<AsyncRequestTask> tasks = new CopyOnWriteArrayList<>();
    private final List<String> cardIds = new CopyOnWriteArrayList<>();
    private SessionListener listener;
    private Command command;
    private boolean started;

    public static synchronized SessionManager2 getInstance() {
        if (instance == null) {
            instance = new SessionManager2();
        }
        return instance;
    }

    public static SessionManager2 instance() {
        return getInstance();
    }

    public static Context getContext() {
        return HceHelper.getContext();
    }

    // ---- presenters waiting for the session

    /** Binds the presenter and hands it the session once it is open, or the error. */
    public static void attach(SessionCallback sessionCallback) {
        callback = sessionCallback;
        executor.execute(new DelayedTask2(sessionCallback, new ApiError.ErrorDetail(TAG, "attach"), 0L));
    }

    public static void attachPresenter(SessionCallback sessionCallback) {
        attach(sessionCallback);
    }

    public static void register(SessionCallback sessionCallback) {
        attach(sessionCallback);
    }

    public static void setCallback(SessionCallback sessionCallback) {
        attach(sessionCallback);
    }

    public static void execute(SessionCallback sessionCallback) {
        attach(sessionCallback);
    }

    public static void dispatch(SessionCallback sessionCallback) {
        attach(sessionCallback);
    }

    /** Unbinds the presenter, if it is still the bound one. */
    public static void clearEvent(SessionCallback sessionCallback) {
        if (callback == sessionCallback) {
            callback = null;
        }
    }

    private static void deliverSession(SessionCallback sessionCallback, ApiError.ErrorDetail detail, long delay) {
        if (sessionCallback == null) {
            return;
        }
        try {
            if (delay > 0) {
                Thread.sleep(delay);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (isLoggedIn()) {
            sessionCallback.onAttach(getInstance());
        } else {
            sessionCallback.onResponse(new ApiError(detail, 401));
        }
    }

    // ---- state checks

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getInstance().getToken());
    }

    /** True while the server has reported the card account as blocked (see setFlag). */
    public static boolean isSessionValid() {
        return flag;
    }

    /** True when a card error has asked for the card wallet to be reset. */
    public static boolean hasSession() {
        return resetRequired;
    }

    /** True while a session is open. */
    public static boolean isActive() {
        return instance != null && instance.started;
    }

    public static boolean isDeviceSecured() {
        KeyguardManager keyguard = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardSecure();
    }

    public static boolean isReaderEnabled() {
        return isDeviceSecured();
    }

    /**
     * True when this Android is too old for the credit-card feature; the callers then show the
     * notice that asks for an upgrade.
     */
    public static boolean isCreditCardSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static void setResetRequired(boolean value) {
        resetRequired = value;
    }

    // ---- intents

    /** The screen that asks for the device credential; the security settings when none is set. */
    public static Intent createIntent(String title, String text) {
        KeyguardManager keyguard = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = keyguard == null ? null : keyguard.createConfirmDeviceCredentialIntent(title, text);
        return intent != null ? intent : new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    /** Starts the app over from the landing screen after the session has been dropped. */
    public static Intent createIntent(ApiError.ErrorDetail detail) {
        HceHelper.logDebug(TAG, "restart", String.valueOf(detail));
        Intent intent = LandingActivity.createIntent(getContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent buildIntent(ApiError.ErrorDetail detail) {
        return createIntent(detail);
    }

    // ---- the reader flow

    /** Opens the session for the screen, or first asks the user to set a screen lock. */
    public static void launch(DialogManager dialogManager, Activity activity, boolean enabled) {
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(TAG, activity.getClass().getSimpleName());
        if (!isDeviceSecured()) {
            activity.runOnUiThread(new DialogTask(dialogManager, activity, new CustomDialogView(activity, null), enabled, detail));
            return;
        }
        getInstance().start(enabled, null, null, null);
    }

    public static void handleSession(DialogManager dialogManager, Activity activity, boolean enabled) {
        launch(dialogManager, activity, enabled);
    }

    public static void startReaderFlow(DialogManager dialogManager, Activity activity, boolean enabled) {
        launch(dialogManager, activity, enabled);
    }

    private static void showLockDialog(DialogManager dialogManager, Activity activity, CustomDialogView view, boolean enabled, ApiError.ErrorDetail detail) {
        if (activity.isFinishing()) {
            return;
        }
        final DialogListener buttons = new DialogListener(activity, enabled, detail, dialogManager);
        view.setDesc(activity.getString(R.string.str_screenlock_msg));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_screenlock_title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> buttons.onResult(null, ClientResponse.POSITIVE))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> buttons.onResult(null, ClientResponse.NEGATIVE))
                .show();
    }

    private static void onLockDialogButton(Activity activity, boolean enabled, ApiError.ErrorDetail detail, DialogManager dialogManager, DialogBuilder builder, ClientResponse response) {
        if (response == ClientResponse.POSITIVE) {
            new PermissionListener(enabled, activity).onResult(builder, response);
        } else if (dialogManager != null) {
            dialogManager.dismiss();
            errorHandler.handle(new ApiError(detail, 401));
        }
    }

    private static void onPermissionButton(boolean enabled, Activity activity, DialogBuilder builder, ClientResponse response) {
        if (response == ClientResponse.POSITIVE) {
            activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } else if (enabled) {
            activity.finish();
        }
    }

    // ---- the session

    /**
     * Opens the session on the background thread; once it is open the command runs, otherwise the
     * error goes to the wallet callback or the listener.
     */
    public void start(Boolean force, WalletCallback2 walletCallback, TransactionListener transactionListener, Command done) {
        if (Boolean.TRUE.equals(force)) {
            started = false;
        }
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(TAG, "start");
        executor.execute(new DispatchRunnable2(this, detail, new TaskRunnerAdapter(done), walletCallback, transactionListener));
    }

    private void openSession(ApiError.ErrorDetail detail, Runnable onOpen, WalletCallback2 walletCallback, TransactionListener transactionListener) {
        if (!isLoggedIn()) {
            new DispatchTask(this, new ApiError(detail, 401), walletCallback, transactionListener).run();
            return;
        }
        started = true;
        Command pending = command;
        command = null;
        if (pending != null) {
            pending.execute();
        }
        if (onOpen != null) {
            onOpen.run();
        }
    }

    /** Drops the session and runs the given command afterwards. */
    public static void closeSession(Command done) {
        if (instance != null) {
            instance.started = false;
        }
        runTask(done);
    }

    private static void runTask(Command task) {
        if (task != null) {
            task.execute();
        }
    }

    /** Keeps the command until the session is open; null drops the one it holds. */
    public void runCommand(Command next) {
        this.command = next;
        if (next != null && started) {
            this.command = null;
            next.execute();
        }
    }

    /** Takes the task into the session and reports to the listener once the session is open. */
    public void initiate(AsyncRequestTask task, final TransactionListener transactionListener) {
        if (task != null && !tasks.contains(task)) {
            tasks.add(task);
        }
        start(false, null, transactionListener, new Command() {
            @Override
            public void execute() {
                if (transactionListener != null) {
                    transactionListener.onComplete();
                }
            }
        });
    }

    /** Sends the task's request through the open session and reports the outcome. */
    public void sendTo(AsyncRequestTask task, StateCallback stateCallback) {
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(TAG, "send");
        if (!started) {
            mainHandler.post(new NotifyTask(this, false, new ApiError(detail, 401), stateCallback));
            return;
        }
        task.sendRequest();
        mainHandler.post(new NotifyTask(this, true, null, stateCallback));
    }

    /**
     * Sends the card the user typed (number parts and expiry) with the session token. No request
     * in the app sends typed card details, so the callback, bound as the session's, is handed the
     * session and then hears the request fail.
     */
    public void send(StringBuffer prefix, StringBuffer minYear, StringBuffer maxYear, StringBuffer suffix, String token, SessionCallback sessionCallback) {
        failUnsent(sessionCallback, "send");
    }

    /** Binds the card the screen was opened for; as with send, the callback hears it fail. */
    public void bind(String extra, SessionCallback sessionCallback) {
        failUnsent(sessionCallback, "bind");
    }

    private static void failUnsent(SessionCallback sessionCallback, String label) {
        attach(sessionCallback);
        ApiError error = new ApiError(new ApiError.ErrorDetail(TAG, label), 200);
        executor.execute(() -> errorHandler.handle(error));
    }

    /** Logs how a delivery ended; a failed final delivery drops the task from the session. */
    public void complete(boolean verbose, AsyncRequestTask task, boolean flag, String tag, boolean isFinal, String label, boolean success, String status) {
        HceHelper.logDebug(tag, label, verbose + " " + success + " " + status);
        if (!success && isFinal) {
            tasks.remove(task);
        }
    }

    public void complete(boolean verbose, AsyncRequestTask task, boolean flag, String tag, boolean isFinal, String label, boolean success, int code) {
        complete(verbose, task, flag, tag, isFinal, label, success, String.valueOf(code));
    }

    public void setListener(SessionListener sessionListener) {
        this.listener = sessionListener;
    }

    public String getToken() {
        return Session3.getInstance().getToken();
    }

    public String token() {
        String token = getToken();
        return token == null ? "" : token;
    }

    public List<AsyncRequestTask> getCards() {
        return new ArrayList<>(tasks);
    }

    public Iterable<AsyncRequestTask> getTasks() {
        return tasks;
    }

    // ---- card ids

    public boolean contains(String cardId) {
        return cardId != null && cardIds.contains(cardId);
    }

    /** Replaces the ids of the cards the wallet holds, then runs the command. */
    public static void saveCards(List<String> ids, Command done) {
        SessionManager2 manager = getInstance();
        manager.cardIds.clear();
        if (ids != null) {
            manager.cardIds.addAll(ids);
        }
        runTask(done);
    }

    public static void releaseItem(SessionManager2 owner, CardData item) {
        owner.removeCard(item);
    }

    private void addCard(CardData card) {
        if (card != null && card.instanceId != null && !cardIds.contains(card.instanceId)) {
            cardIds.add(card.instanceId);
        }
    }

    private void removeCard(CardData card) {
        if (card != null) {
            cardIds.remove(card.instanceId);
        }
    }

    private void reportCardError(CardData card, CardErrorCode code, Exception error) {
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(TAG, card == null ? "" : String.valueOf(card.instanceId));
        String message = code == null || code.getCode() == null ? String.valueOf(error) : code.getCode().name();
        errorHandler.handle(new ApiError(detail, 200, message));
    }

    // ---- errors reported from the wallet

    /** The SIM is gone: the session and the card ids it allowed are dropped. */
    public static void handleError(ApiError.ErrorDetail detail, boolean notify) {
        HceHelper.logDebug(TAG, "drop", String.valueOf(detail));
        SessionManager2 manager = getInstance();
        manager.started = false;
        manager.cardIds.clear();
        if (notify) {
            errorHandler.handle(new ApiError(detail, 401));
        }
    }

    public static void reportItems(ApiError.ErrorDetail detail, List items) {
        HceHelper.logDebug(TAG, String.valueOf(detail), String.valueOf(items == null ? 0 : items.size()));
    }

    private static void countDown(ApiError.ErrorDetail detail, List items, CountDownLatch latch) {
        reportItems(detail, items);
        latch.countDown();
    }

    private static void logResponse(PackageResponse response) {
        HceHelper.logDebug(TAG, "response", response == null ? "" : String.valueOf(response.getResult()));
    }

    private void onResponse(PackageResponse response) {
        logResponse(response);
        if (response != null && response.hasResult()) {
            started = true;
        }
    }

    private static void forward(FailureCallback failureCallback, boolean completed, ApiError error) {
        if (failureCallback != null) {
            failureCallback.onComplete(completed, error);
        }
    }

    // ---- access from the task and handler classes

    static void access$3800(SessionManager2 owner, CardData request) {
        owner.addCard(request);
    }

    static void access$3900(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        owner.reportCardError(request, response, error);
    }

    static void access$4000(SessionManager2 owner, CardData request) {
        owner.addCard(request);
    }

    static void access$4100(SessionManager2 owner, CardData request) {
        owner.removeCard(request);
    }

    static void access$4200(int code) {
        errorHandler.handle(new ApiError(new ApiError.ErrorDetail(TAG, "code"), code));
    }

    static void access$4300(CardData.PackageState part, int index) {
        HceHelper.logDebug(TAG, String.valueOf(part), String.valueOf(index));
    }

    static void access$4400(Command task) {
        runTask(task);
    }

    static void access$4500(SessionManager2 owner, CardData request) {
        owner.addCard(request);
    }

    static void access$4600(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        owner.reportCardError(request, response, error);
    }

    static void access$4700(SessionManager2 owner, PackageResponse event) {
        owner.onResponse(event);
    }

    static void access$4800(SessionManager2 owner, StateCallback stateCallback, ApiError error) {
        new NotifyTask(owner, error == null, error, stateCallback).run();
    }

    static void access$5000(ApiError.ErrorDetail detail, List items, CountDownLatch latch) {
        countDown(detail, items, latch);
    }

    static void access$5100(SessionManager2 owner, CardData request) {
        owner.removeCard(request);
    }

    static void access$5200(Activity activity, boolean enabled, ApiError.ErrorDetail detail, DialogManager dialogManager, DialogBuilder builder, ClientResponse response) {
        onLockDialogButton(activity, enabled, detail, dialogManager, builder, response);
    }

    static void access$5300(String text, ApiError.ErrorDetail detail) {
        HceHelper.logDebug(TAG, String.valueOf(detail), text);
    }

    static void access$5400(DialogManager dialogManager, Activity activity, CustomDialogView dialog, boolean enabled, ApiError.ErrorDetail detail) {
        showLockDialog(dialogManager, activity, dialog, enabled, detail);
    }

    static void access$5600(SessionManager2 owner, List items, ApiError.ErrorDetail detail, CountDownLatch latch) {
        if (items != null) {
            for (Object item : items) {
                if (item instanceof AsyncRequestTask && !owner.tasks.contains(item)) {
                    owner.tasks.add((AsyncRequestTask) item);
                }
            }
        }
        countDown(detail, items, latch);
    }

    static void access$5700(SessionManager2 owner, CardData request) {
        owner.addCard(request);
    }

    static void access$5800(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        owner.reportCardError(request, response, error);
    }

    static void access$5900(SessionManager2 owner, ApiError.ErrorDetail detail, Runnable onOpen, WalletCallback2 walletCallback, TransactionListener transactionListener) {
        owner.openSession(detail, onOpen, walletCallback, transactionListener);
    }

    static void access$6000(ApiError.ErrorDetail detail, ApiError error) {
        if (error != null) {
            HceHelper.logCardError(detail, error.getMessage());
        }
    }

    static void access$6100(boolean enabled, Activity activity, DialogBuilder builder, ClientResponse response) {
        onPermissionButton(enabled, activity, builder, response);
    }

    static void access$6200() {
        closeSession(null);
    }

    static void access$6300() {
        if (instance != null) {
            instance.tasks.clear();
        }
    }

    static void access$6400(SessionManager2 owner, CardData request) {
        owner.removeCard(request);
    }

    static void access$6500(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        owner.reportCardError(request, response, error);
    }

    static void access$6700(SessionManager2 owner, FailureCallback failureCallback, ApiError error, ArrayList list) {
        if (error == null && list != null) {
            access$5600(owner, list, new ApiError.ErrorDetail(TAG, "list"), new CountDownLatch(1));
        }
        forward(failureCallback, error == null, error);
    }

    static void access$6800(SessionManager2 owner, ApiError.ErrorDetail detail, AsyncRequestTask task, WalletRequest request) {
        if (request != null) {
            request.reset();
        }
        owner.sendTo(task, new StateForwarder(detail));
    }

    static void access$6900(SessionManager2 owner, ApiError.ErrorDetail detail, FailureCallback failureCallback) {
        forward(failureCallback, owner.started, owner.started ? null : new ApiError(detail, 401));
    }

    static void access$7000(SessionManager2 owner, ValueCallback valueCallback, ApiError error) {
        new CallbackRunnable(owner, error == null, error, valueCallback).run();
    }

    static void access$7100(ApiError.ErrorDetail detail, AsyncRequestTask task) {
        getInstance().sendTo(task, new StateForwarder(detail));
    }

    static void access$7200() {
        if (instance != null) {
            instance.started = false;
        }
    }

    static void access$7300(PackageResponse event) {
        logResponse(event);
    }

    static void access$7500(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        owner.reportCardError(request, response, error);
    }

    static void access$7700(SessionManager2 owner, CompletionCallback completionCallback, ApiError error) {
        new CardErrorRunnable(owner, error == null, error, completionCallback).run();
    }

    static void access$7800(SessionManager2 owner, ApiError.ErrorDetail detail, FailureCallback failureCallback, boolean result, ApiError error) {
        if (error != null) {
            HceHelper.logCardError(detail, error.getMessage());
        }
        forward(failureCallback, result, error);
    }

    static void access$7900(SessionManager2 owner, boolean enabled, boolean flag, AsyncRequestTask task, ApiError error) {
        if (error != null) {
            errorHandler.handle(error);
        } else if (enabled) {
            owner.sendTo(task, new StateForwarder(new ApiError.ErrorDetail(TAG, "accept")));
        }
    }

    static void access$8000(ApiError.ErrorDetail detail, FailureCallback failureCallback, boolean completed, ApiError error) {
        if (error != null) {
            HceHelper.logCardError(detail, error.getMessage());
        }
        forward(failureCallback, completed, error);
    }

    static void access$8100(SessionManager2 owner, CardData request) {
        owner.removeCard(request);
    }

    static void access$8200(SessionManager2 owner, CardData request, CardAction2 action) {
        if (action != null) {
            HceHelper.logDebug(TAG, String.valueOf(action.code), action.getDetail());
        }
        owner.addCard(request);
    }

    static void access$8300(SessionManager2 owner, CardData request, CardErrorCode response, Exception error) {
        owner.reportCardError(request, response, error);
    }

    static void access$8400(SessionManager2 owner, CardData request, CardEntry wallet) {
        if (wallet != null) {
            owner.addCard(request);
        } else {
            owner.removeCard(request);
        }
    }

    static void access$8500(SessionManager2 owner, PackageResponse event) {
        owner.onResponse(event);
    }

    static void access$8600(SessionManager2 owner, FailureCallback failureCallback, ApiError error) {
        forward(failureCallback, error == null, error);
    }

    static void access$8700(ApiError.ErrorDetail detail) {
        HceHelper.logDebug(TAG, "done", String.valueOf(detail));
    }

    static void access$8800(ApiError.ErrorDetail detail, List items, CountDownLatch latch) {
        countDown(detail, items, latch);
    }

    static void access$8900(ApiError.ErrorDetail detail, List items, ResultCallback7 resultCallback) {
        reportItems(detail, items);
        if (resultCallback != null) {
            resultCallback.onResult(null);
        }
    }

    static void access$9000(SessionCallback sessionCallback, ApiError.ErrorDetail detail, long delay) {
        deliverSession(sessionCallback, detail, delay);
    }

    static void access$9100(SessionManager2 owner, CardData request) {
        owner.removeCard(request);
    }

    static void access$9200(PackageResponse payload) {
        getInstance().onResponse(payload);
    }

    static void access$9300(SessionManager2 owner, CardData request) {
        owner.removeCard(request);
    }
}
