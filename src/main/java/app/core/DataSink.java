package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesCore;
import tw.com.norvato.psshell.appservice.ETKobject.CardInfo;
import tw.com.norvato.psshell.appservice.ETKobject.EtkStatusResult;

/**
 * The wallet's manager of cards: its one instance holds the cards on the device, the secure-element
 * operation in progress with its queue, the issuer's answer on co-branded cards and the listeners
 * that hear about them. The task and callback classes beside it (SeOperationHandler,
 * PaymentCallback, CertificateTask, CardStateTask, o.DataSinkCallback ...) reach its state through
 * the fields and the access$ methods below.
 */
public class DataSink {
    private static final String TAG = "DataSink";

    /** Whether the wallet is registered on this device and what it still needs. */
    public enum RegistrationStatus {
        Normal, NeedRegistration, NeedRegistrationForVisa, NeedInstallSupportPackage, EndOfService
    }

    /** The stage the wallet's card addition has reached. */
    public enum WalletStage {
        ON_ELIGIBILITY_CHECK_OK
    }

    /** A setting that a card operation holds while it runs and applies when it ends. */
    public enum ConfigTag {
        TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION
    }

    /** The secure-element operation the manager is running. */
    public enum PackageState {
        INTERNAL_NONE,
        INTERNAL_INSTALL_PACKAGE,
        INTERNAL_TERMINATE_PACKAGE,
        INTERNAL_UPGRADE_SERVICE,
        INTERNAL_UPDATE_SERVICE,
        INTERNAL_LOCK_PACKAGE,
        INTERNAL_RESUME_PACKAGE
    }

    /** The issuer's answer on whether a co-branded card may be added, with its action and value. */
    public static class CardState {
        private final boolean allowed;
        private final String action;
        private final String value;

        public CardState(boolean allowed, String action, String value) {
            this.allowed = allowed;
            this.action = action;
            this.value = value;
        }

        public boolean isAllowed() {
            return allowed;
        }

        public String getAction() {
            return action;
        }

        public String getValue() {
            return value;
        }
    }

    /** One queued secure-element operation: the applet it works on and the batch it belongs to. */
    public static class Operation {
        public String aid;
        /** The AID a termination aims at, when it differs from the applet's own. */
        public String targetAid;
        public String instanceId;
        /** Operations of one request share a batch id. */
        public int batchId;
    }

    /** The channel a session reports the current operation's progress and end through. */
    public interface Channel {
        void setState(ChannelState state);

        void setProgress(int value);

        void update(int position);

        void finish();

        void close(PackageResponse response);

        void abort(PackageResponse response);
    }

    /** Hears the end of each secure-element operation on a card. */
    public interface OperationCallback {
        void onCardReady(CardData card);

        void onCardProgress(int position);

        void onStateProgress(PackageState state, int value);

        void onCardDone(CardData card);

        void onCardError(CardData card, CardErrorCode code, Exception e);

        void onTerminated(CardData card);

        void onTerminateError(CardData card, CardErrorCode code, Exception e);

        void onUpgraded(CardData card);

        void onUpgradeError(CardData card, CardErrorCode code, Exception e);

        void onUpdated(CardData card);

        void onUpdateError(CardData card, CardErrorCode code, Exception e);

        void onLockError(CardData card, CardErrorCode code, Exception e);

        void onResumed(CardData card);

        void onResumeError(CardData card, CardErrorCode code, Exception e);
    }

    /** Hears the card-addition request that the eligibility check leads to. */
    public interface SyncListener {
        void notifyRequest(String actionId);
    }

    /** Hears the action configuration once the issuer's answer is known. */
    public interface ConfigCallback {
        void onConfigReady(ActionConfig config);
    }

    private static DataSink instance;

    /** The secure-element wallet the cards' packages live in. */
    public static WalletClient wallet;
    /** The MDES module that ciphers the card data and submits token requests. */
    public static MdesCore mdesCore;
    public static SyncListener defaultListener;
    /** Secure-element sessions completed and not yet failed. */
    public static int sessionCounter;
    private static WalletStage walletStage;

    public WalletListener listener;
    OperationCallback callback;
    Channel channel;
    int retryCount;

    CardState cardState;
    CardAction2 cardAction = new CardAction2();
    /** The issuer's answer for the card being added. */
    Agreement agreement;
    /** The answer handed to the request listener. */
    Agreement walletData;
    ActionConfig actionConfig;
    EtkStatusResult etkStatus;
    CardInfo cardInfo;
    String tokenKey;
    String syncTarget;
    PackageRequestListener requestListener;
    ConfigCallback pendingCallback;

    private final List<CardData> cards = new ArrayList<>();
    private final List<Operation> queue = new ArrayList<>();
    private final Set<ConfigTag> heldTags = EnumSet.noneOf(ConfigTag.class);
    private final Set<ConfigTag> appliedTags = EnumSet.noneOf(ConfigTag.class);
    private PackageState state = PackageState.INTERNAL_NONE;
    private Operation current;

    public static synchronized DataSink getInstance() {
        if (instance == null) {
            instance = new DataSink();
        }
        return instance;
    }

    public static void changeWalletStage(WalletStage stage) {
        walletStage = stage;
    }

    /** Writes a message to the log at info level. */
    public static void record(String tag, String message) {
        Log.i(tag, message);
    }

    /** Writes a message to the log at debug level. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    // ---- cards

    /** The card with the given card id, AID or instance id; null when there is none. */
    public synchronized CardData find(String id) {
        if (id == null) {
            return null;
        }
        for (CardData card : cards) {
            if (id.equals(card.cardId) || id.equals(card.aid) || id.equals(card.instanceId)) {
                return card;
            }
        }
        return null;
    }

    synchronized CardData[] getPackages() {
        return cards.toArray(new CardData[0]);
    }

    /** The cards an install, termination or update can end on: every card the manager holds. */
    synchronized CardData[] getInstallTargets() {
        return getPackages();
    }

    /** Replaces the stored card that has the same identity, or adds it. */
    synchronized void updateCard(CardData card) {
        for (int i = 0; i < cards.size(); i++) {
            if (sameCard(cards.get(i), card)) {
                cards.set(i, card);
                return;
            }
        }
        cards.add(card);
    }

    /** Takes the given cards as the manager's cards. */
    synchronized void updatePackages(CardData[] packages) {
        cards.clear();
        for (CardData card : packages) {
            cards.add(card);
        }
    }

    /** Drops cards whose package was deleted and that no longer hold a token entry. */
    synchronized void refreshState() {
        for (int i = cards.size() - 1; i >= 0; i--) {
            CardData card = cards.get(i);
            if (card.handle == null && card.entry == null && card.cardType != CardData.CardType.CREDIT_CARD) {
                cards.remove(i);
            }
        }
    }

    /** Stores the card whose addition was just decided. */
    void applyCard(CardData card) {
        updateCard(card);
    }

    /** Ends the addition: the stored cards are brought up to date. */
    void finishCard() {
        refreshState();
    }

    private static boolean sameCard(CardData a, CardData b) {
        if (a == b) {
            return true;
        }
        if (a.cardId != null && a.cardId.equals(b.cardId)) {
            return true;
        }
        return a.cardId == null && b.cardId == null && a.instanceId != null && a.instanceId.equals(b.instanceId);
    }

    // ---- secure-element operations

    synchronized PackageState getState() {
        return state;
    }

    synchronized void setState(PackageState state) {
        this.state = state;
    }

    synchronized Operation getCurrent() {
        return current;
    }

    synchronized void setCurrentCard(Operation operation) {
        this.current = operation;
    }

    synchronized List<Operation> getQueue() {
        return queue;
    }

    /** Makes the head of the queue the current operation when none is running. */
    synchronized void prepareSession() {
        if (state == PackageState.INTERNAL_NONE && current == null && !queue.isEmpty()) {
            current = queue.get(0);
        }
    }

    // ---- co-branded card answer

    Agreement getMemberData() {
        return agreement;
    }

    EtkStatusResult getEtkResult() {
        return etkStatus;
    }

    void storeEtkStatus(EtkStatusResult result) {
        this.etkStatus = result;
    }

    /** Holds a setting while a card operation runs. */
    synchronized void holdTag(ConfigTag tag) {
        heldTags.add(tag);
    }

    /** Applies a held setting at the end of a card operation. */
    synchronized void applyTag(ConfigTag tag) {
        heldTags.remove(tag);
        appliedTags.add(tag);
    }

    // ---- access from the task and callback classes

    public static Agreement access$2300(DataSink sink) {
        return sink.agreement;
    }

    public static CardData[] access$3300(DataSink sink) {
        return sink.getPackages();
    }

    public static void access$3500(DataSink sink, CardData card) {
        sink.updateCard(card);
    }

    public static CardData[] access$3700(DataSink sink) {
        return sink.getInstallTargets();
    }

    public static void access$4200(DataSink sink) {
        sink.refreshState();
    }

    public static void access$5100(DataSink sink, ConfigTag tag) {
        sink.holdTag(tag);
    }

    public static CardAction2 access$5300(DataSink sink) {
        return sink.cardAction;
    }

    public static void access$6000(DataSink sink, ConfigTag tag) {
        sink.applyTag(tag);
    }
}
