package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import android.os.Bundle;
import android.util.Log;

import com.pelvinex.cbp.sdk.facade.SdkFacade2;
import com.pelvinex.cbp.sdk.facade.data.ApduResponse;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletManager;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.WebViewContainer;
import tw.com.norvato.lib.token.wallet.mdes.v2.storage.BaseStore;
import tw.com.norvato.lib.token.wallet.utils.FileTask;

/**
 * The MDES wallet that {@link WalletManagerFactory} builds: its token cards and events, the state
 * of its session, and the tasks that run its operations on {@link MdesCore#taskQueue}. Only one
 * wallet is active at a time.
 */
public final class WalletContext extends WalletManager implements WalletResult.ErrorChannel, WalletResult.ErrorSource {

    /** Whether a wallet is active. */
    public enum SessionState {
        IDLE,
        ACTIVE
    }

    /** Receives the events of the payment SDK for this wallet. */
    interface Handler {
        byte getStatusCode();

        String describe();

        boolean addCard(String cardId);

        boolean onSessionError(String sessionId, String errorCode, Exception e);

        boolean onCardFailed(String cardId);

        boolean onCardRemoved(String cardId);

        boolean onRequestError(String requestId, String requestName, String requestFailureReason, Exception e);

        boolean onStatusChanged(String providerId, int newStatus);

        boolean onUpdateError(String providerId, String actionName, String actionFailureReason, Exception e);

        boolean onSyncError(String sessionId, String errorCode, Exception e);

        boolean onComplete();
    }

    /** A step of the wallet's session, run on the task queue. */
    abstract class Task implements Runnable {
        @Override
        public void run() {
            execute();
        }

        abstract void execute();
    }

    /** An operation of the wallet, run on the task queue. */
    abstract class WalletTask implements Runnable {
        @Override
        public void run() {
            execute();
        }

        abstract void execute();
    }

    /** The state of the active wallet: ACTIVE from its creation until it is closed. */
    static SessionState state = SessionState.IDLE;

    final MdesConfig config;
    /** The wallet server named by the config's url, or null when it names none. */
    final URL hostInfo;
    final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    final Timer timer = new Timer();
    final Semaphore sessionLock = new Semaphore(1);
    final AtomicBoolean flags = new AtomicBoolean();
    final AtomicBoolean lockState = new AtomicBoolean();
    WalletCallback callback;
    MdesHelper session;
    /** The secure store of the wallet's card: its key state tells whether payments run offline. */
    BaseStore store;
    /** The wallet's payment keys; contactless payments need them loaded (non-empty). */
    String keys;
    /** The payment SDK that answers the contactless payments of the wallet's cards. */
    SdkFacade2 sdk;
    /** The token cards whose operation waits for its outcome, by token id. */
    final Callbacks callbacks = new Callbacks();
    /** The wallet's single-use payment keys, oldest first. */
    final Queue<String> keyProvider = new ConcurrentLinkedQueue<>();
    /** The state of the cards' tokens in the payment SDK. */
    final Tokens tokens = new Tokens();
    /** Told when a payment waits for the user's verification, and how a payment ended. */
    final Remote remote = new Remote();
    /** Opens the package files of the wallet's token cards and tells the state of their tokens. */
    final Resolver resolver = new Resolver();
    private Task activeTask;
    private MdesCore.AlertState alertState = MdesCore.AlertState.READY;

    WalletContext(int walletType, MdesConfig config) {
        super(walletType, config);
        this.config = config;
        this.hostInfo = toUrl(config.url);
        state = SessionState.ACTIVE;
    }

    private static URL toUrl(String url) {
        try {
            return url == null ? null : new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** The token cards whose operation waits for its outcome; an outcome goes to the wallet's callback. */
    final class Callbacks extends ConcurrentHashMap<String, CacheEntry> {
        void notify(WalletResult result) {
            if (callback == null) {
                return;
            }
            if (result == null || result.isSuccess()) {
                callback.notifyComplete();
            } else {
                callback.notifyError(result);
            }
        }
    }

    /** The tokens of the wallet's cards as the payment SDK holds them. */
    final class Tokens {
        /** Removes every token from the payment SDK. */
        void clear() {
            sdk.reset();
        }

        /** Whether the card's token can pay. */
        boolean isActive(TokenData card) throws VISARootException {
            if (card == null || card.getTokenKey() == null) {
                throw new VISARootException("no card selected");
            }
            return card.getTokenStatus() == TokenStatus.ACTIVE;
        }
    }

    /** Tells the wallet's user about a card's payment: it waits for verification, or it ended. */
    static class Remote {
        void notifyRemote(TokenData card, String refId, String authCode) {
            Log.i("WalletContext", "payment of token " + card.getTokenKey() + " waits for verification, ref " + refId);
        }

        void notifyRemote(TokenData card, String refId, String authCode, TvlEntry entry) {
            Log.i("WalletContext", "payment of token " + card.getTokenKey() + " ended, ATC " + entry.getAtc());
        }
    }

    /** Reaches the package file of a token card and the card's token in the payment SDK. */
    final class Resolver {
        /** Whether the package file can be opened and read. */
        boolean packageSourceOpen(FileTask source) {
            if (source == null) {
                return false;
            }
            InputStream stream = source.openStream();
            if (stream == null) {
                return false;
            }
            try {
                stream.close();
            } catch (IOException e) {
                Log.w("WalletContext", "closing package " + source.getFileName(), e);
            }
            return true;
        }

        /** The state of the card's token as the payment SDK holds it, or null when it holds none. */
        String resolve(WalletTokenResources token) {
            TokenKey key = token.tokenId == null ? null : sdk.findTokenKey(token.tokenId);
            return key == null ? null : sdk.getTokenStatus(key);
        }
    }

    /** Takes the payment key that offline payments use; an empty key leaves them without one. */
    void bindKey(Object key) {
        this.keys = key == null ? "" : key.toString();
    }

    /** The card that the payment SDK has selected for payments, or null. */
    TokenData selectedCard() {
        TokenKey key = sdk.getSelectedCard();
        return key == null ? null : sdk.getTokenData(key);
    }

    /** Whether the user's verification (CVM) stands for the next payment. */
    boolean sessionKey() {
        return sdk.isCvmVerified();
    }

    ApduResponse sendApdu(byte[] apdu, Bundle extras, boolean verified) {
        return sdk.processCommandApdu(apdu, extras, verified);
    }

    /** Whether the payment SDK holds the token. */
    boolean hasToken(TokenKey key) {
        return sdk.hasToken(String.valueOf(key.getTokenId()));
    }

    /** The transaction log of the token, oldest first. */
    List<TvlEntry> loadEntries(TokenKey key) {
        return sdk.getTvlEntries(key);
    }

    /** Ends the card's payment in the payment SDK. */
    void finishCard(TokenData card) throws VISARootException {
        if (!sdk.processTransactionComplete(card.getTokenKey())) {
            throw new VISARootException("transaction not completed");
        }
    }

    /** The code of the MDES wallet in the exceptions its entries throw. */
    byte getFlag() {
        return 2;
    }

    static SessionState getState() {
        return state;
    }

    static Semaphore getSessionLock(WalletContext context) {
        return context.sessionLock;
    }

    static void setActiveTask(WalletContext context, Task task) {
        context.activeTask = task;
    }

    static void closeAlert(WalletContext context, MdesCore.AlertState alertState) {
        context.alertState = alertState;
    }

    MdesCore.AlertState getAlertState() {
        return alertState;
    }

    /** Records the result of the wallet's last operation, which {@link #getLastResult} returns. */
    void setResult(WalletResult result) {
        this.lastResult = result;
    }

    /** The token that the wallet's requests to the token server carry, from the config. */
    String getToken() {
        return config.tokenId;
    }

    Map<String, CacheEntry> getEntries() {
        return entries;
    }

    @Override
    public PackageInfo[] getInstalledPackages() {
        return entries.values().toArray(new PackageInfo[0]);
    }

    @Override
    protected String getPlatformName() {
        return "MDES";
    }

    @Override
    public boolean isAvailable() {
        return state == SessionState.ACTIVE && MdesCore.isEnabled();
    }

    @Override
    public PackageInfo[] getPackagesByType(PackageInfo.PackageType packageType) {
        List<PackageInfo> found = new ArrayList<>();
        for (CacheEntry entry : entries.values()) {
            for (PackageInfo.PackageType type : entry.getPackageTypes()) {
                if (type == packageType) {
                    found.add(entry);
                    break;
                }
            }
        }
        return found.toArray(new PackageInfo[0]);
    }

    @Override
    protected void attachWebView(WebViewContainer webViewContainer) {
        // The MDES wallet shows no pages of its own.
    }

    @Override
    public PackageInfo getPackage(String id) {
        return entries.get(id);
    }

    @Override
    public String getLegacyName() {
        return getPlatformName();
    }

    @Override
    public byte getChannelId() {
        return 5;
    }

    @Override
    public byte getSourceId() {
        return 5;
    }

    @Override
    public String getSourceName() {
        return "WalletContext";
    }
}
