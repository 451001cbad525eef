/*
 * Opens a secure element wallet and runs its registration, login, applet update, sync and wallet
 * install. The constructor loads the given certificates into a key store and opens a
 * SecureElementSession2. Depending on the applet state, it then builds a WalletHandler and records
 * the instance in a static map by its key. Each long operation is submitted to one shared serial
 * queue under a lock name, and a submission whose name is already pending is refused. The tasks
 * read lastResult after calling SecureChannel or WalletHandler, so that field carries each step's
 * outcome. The listener, statusLog, instances and lastError are static and shared by every
 * instance.
 */
package app.core;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.ServiceStateWalletException;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;
import tw.com.norvato.lib.wallet.sewallet.AccessSecureElementNotAllowedException;

public final class SeWallet extends WalletBase2 implements ErrorEvent.Owner
        , ErrorEvent.Identifiable, WalletCallback {

    // Secure element access is available from Android 9 on, or through the Open Mobile API
    public static final boolean SUPPORTED = Build.VERSION_CODES.P <= Build.VERSION.SDK_INT || ClassChecker.isClassPresent("org.simalliance.openmobileapi.SEService");
    /**
     * Static, so entries from every instance build one log; getStatusSummary returns its encoded
     * form.
     */
    private static EnumListEncoder statusLog = new EnumListEncoder();
    static SessionListener listener;
    final AccountSync clientInfo;
    private OtaSession callback;
    /**
     * Filled only in the constructor's default branch, so wallets built in the AppletNotExist or
     * NeedPerso states are never found by getInstance.
     */
    private static LongKeyMap<SeWallet> instances;
    /**
     * One queue for all instances. Login and sync lock names include the element id, so different
     * elements do not block each other, while register and install use fixed names that block
     * across instances.
     */
    static final SerialTaskQueue2 workQueue;
    WalletHandler walletHandler;
    final ScriptFactory config;
    private final String baseUrl;
    /**
     * Holds the message of the latest failed result from any instance; setLastResult never clears
     * it on success.
     */
    static String lastError;
    ErrorEvent lastResult;
    SecureChannel session;
    String seId;
    final SecureElementSession2 seService;

    static {
        ModuleRegistry.registerModule(new WalletInitializer());
        listener = null;
        instances = new LongKeyMap<>();
        workQueue = new SerialTaskQueue2("se-working-thread");
        lastError = null;
    }

    /**
     * Returns null for a key that was never registered, and the card callbacks below then ignore
     * the event.
     */
    private static SeWallet getInstance(int instanceKey) {
        return instances.get(instanceKey);
    }

    static String getLibraryVersion() {
        return WalletBase2.getDataDirectory();
    }

    static long getBuildTime() {
        return WalletBase2.originalModified;
    }

    static String getStatusSummary() {
        return statusLog.getEncoded();
    }

    /**
     * Each call appends a fresh set of entries, so calling it twice logs them twice and replaces
     * the APDU listener installed at the end.
     */
    static void reportStatus() {
        statusLog.addEntry(FeatureFlags.current());
        if (AppPackageInfo.hasPermission("android.permission.READ_PHONE_STATE")) {
            int count = SimInfoHelper.getActiveSimCount();
            // Zero maps to NO_SIM, one to SINGLE_SIM, and any other count to MULTIPLE_SIM.
            if (0 == count) {
                statusLog.addEntry(SimStatus.NO_SIM);
            } else if (1 == count) {
                statusLog.addEntry(SimStatus.SINGLE_SIM);
            } else {
                statusLog.addEntry(SimStatus.MULTIPLE_SIM);
            }
        } else {
            statusLog.addEntry(SimStatus.NO_PERMISSION);
        }
        if(!SUPPORTED) {
            statusLog.addEntry(SupportStatus.NO_SUPPORT);
        }
        statusLog.addEntry(DeviceStatus.getNetworkStatus());
        statusLog.addEntry(DeviceStatus.getRadioStatus());
        // Routes card events to the static listener, or to the SupportMonitor of the wallet whose
        // instance key the event carries.
        ApduCommand.setListener(new SecureElementListener() {
            // Guards against re-entrant script callbacks
            private boolean handling = false;

            @Override
            public void onError(int channelId, @NonNull SecureElementListener.ErrorCode errorCode)
            {
                if (null != listener) {
                    // Passes the error code's ordinal, so reordering
                    // SecureElementListener.ErrorCode changes what the session listener receives.
                    listener.onError(channelId, errorCode.ordinal());
                }
            }

            @Override
            public void onReaderStatus(int channelId, int result)
            {
                if (null != listener) {
                    // Reader status events reach the session listener as onChannelClosed, with the
                    // result passed through.
                    listener.onChannelClosed(channelId, result);
                }
            }

            @Override
            public void onSelectResult(int channelId, int instanceKey, boolean result)
            {
                // The command is built even when no listener is set.
                ApduCommand command = ApduCommand.create(channelId, instanceKey);
                if (null != listener) {
                    listener.onSelectResult(command, result);
                }
            }

            @Override
            public void onCardResponse(int channelId, int instanceKey, @NonNull final String requestAPDU, @NonNull final String responseAPDU)
            {
                SeWallet wallet = getInstance(instanceKey);
                // An event that arrives while a monitor call is still running is dropped, not
                // queued. The cast requires m4mAidListener to be a SupportMonitor.
                if (!handling && null != wallet && null != wallet.seService.m4mAidListener) {
                    SupportMonitor monitor = (SupportMonitor) wallet.seService.m4mAidListener;
                    handling = true;
                    if (monitor.isActive()) {
                        try {
                            // Script errors are only logged, and release runs in finally so the
                            // monitor is freed whether onApdu succeeds or fails.
                            monitor.onApdu(requestAPDU, responseAPDU);
                        } catch (ScriptErrorException e) {
                            DebugLog.log("Script error on support:%s", e.getMessage());
                        } finally {
                            monitor.release();
                        }
                    }
                    handling = false;
                }
            }

            @Override
            public void onOtaProgress(int channelId, int instanceKey, @NonNull String aid, @NonNull String lastApdu, @NonNull String tailApdu)
            {
                SeWallet wallet = getInstance(instanceKey);
                if (!handling && null != wallet && null != wallet.seService.m4mAidListener) {
                    SupportMonitor monitor = (SupportMonitor) wallet.seService.m4mAidListener;
                    handling = true;
                    if (monitor.isActive()) {
                        try {
                            // Same guard and release pattern as onCardResponse, but it hands the
                            // opened AID and the last and tail APDUs to the monitor.
                            monitor.onOpenAid(aid, lastApdu, tailApdu);
                        } catch (ScriptErrorException e) {
                            DebugLog.log("Script error on support:%s", e.getMessage());
                        } finally {
                            monitor.release();
                        }
                    }
                    handling = false;
                }
            }

            @Override
            public void onChannelClosed(int channelId, int instanceKey)
            {
                SeWallet wallet = getInstance(instanceKey);
                if (!handling && null != wallet && null != wallet.seService.m4mAidListener) {
                    SupportMonitor monitor = (SupportMonitor) wallet.seService.m4mAidListener;
                    handling = true;
                    if (monitor.isActive()) {
                        try {
                            // Same guard and release pattern; onClose tells the monitor the
                            // channel has ended.
                            monitor.onClose();
                        } catch (ScriptErrorException e) {
                            DebugLog.log("Script error on support:%s", e.getMessage());
                        } finally {
                            monitor.release();
                        }
                    }
                    handling = false;
                }
            }
        });
    }


    /**
     * Delegates to ApduCommand's default value for the reader type; the constructor reads type 1
     * to tell one slot from several.
     */
    static int getSlotCount(int type) {
        return ApduCommand.getDefaultValue(type);
    }

    static boolean isSlotAvailable(int type) {
        return ApduCommand.create(type).isOk();
    }

    /**
     * True when the command built for this type and index reports isOk.
     */
    static boolean isAppletPresent(int type, int wIdx) {
        final ApduCommand command = ApduCommand.create(type, wIdx);
        return command.isOk();
    }

    /**
     * Static, so one listener serves every instance; null turns notifications off.
     */
    static void setListener(SessionListener l) {
        listener = l;
    }

    /**
     * Builds the key store and certificates first, then the SE session, then chooses the handler
     * by applet state. Any check that fails throws before the instance is recorded in instances.
     */
    SeWallet(int instanceKey, @NonNull ScriptEngineHolder factory) throws AccessSecureElementNotAllowedException {
        super(instanceKey, factory);
        session = null;
        callback = null;
        lastResult = null;

        KeyStore keyStore = KeyStoreUtils.loadDefaultKeyStore();
        List<X509Certificate> certLst = new ArrayList<>();
        X509Certificate x509 = null;
        // Every certificate string must be non-empty and parse as hex into an X509. An empty
        // string throws detail 3 and a parse failure detail 4. The accepted certificates are
        // stored under the aliases "0", "1" and so on.
        for (int cIdx = 0; cIdx < factory.certStrings.length; ++cIdx) {
            String certBin = factory.certStrings[cIdx];
            if (StringUtils2.isEmpty(certBin)) {
                throw new ServiceStateWalletException((byte) 1, 3);
            }
            x509 = CertificateParser.parse(ByteUtils.parseHex(certBin));
            if (x509 == null) {
                throw new ServiceStateWalletException((byte) 1, 4);
            }
            certLst.add(x509);
            KeyStoreUtils.addCertificate(keyStore, String.valueOf(cIdx), x509);
        }
        // Runs only when both PEM strings are present; otherwise seId stays null. The id joins the
        // parts as text, so instance key 3 and slot 0 give "se30".
        if (!StringUtils2.isEmpty(factory.certPem) && !StringUtils2.isEmpty(factory.keyPem)) {
            seId = "se"+instanceKey + factory.slotId;
            FeatureFlags.clearEntries(seId);
            FeatureFlags.storeKeys(seId, factory.keyPem, factory.certPem);
        }
        X509Certificate[] certs = (X509Certificate[]) certLst.toArray(new X509Certificate[0]);
        if (factory.serverUrl.startsWith("https://")) {
            baseUrl = factory.serverUrl;
        } else {
            baseUrl = "https://" + factory.serverUrl;
        }
        config = factory.engine;
        clientInfo = new AccountSync(this, keyStore);

        // A slotId of -1 picks the session constructor that takes no explicit slot.
        if (-1 == factory.slotId) {
            seService = new SecureElementSession2(this, instanceKey, factory.channelOptions);
        } else {
            seService = new SecureElementSession2(this, instanceKey, factory.slotId, factory.channelOptions);
        }

        // walletHandler is still null here, so getState returns the session's raw applet state
        // without the NeedInstallSupportPackage mapping.
        AppletStatus state = getState();
        // Without a transport the wallet can only be built when allowNoTransport is set.
        if (!seService.channelSpec.hasTransport() && !factory.allowNoTransport) {
            throw new AccessSecureElementNotAllowedException("");
        }

        // AppletNotExist and NeedPerso get a handler with no certificates and the flag set to
        // true. Every other state falls to default and gets a full handler, the host check and the
        // instance registration.
        switch (state) {
            default:
                walletHandler = new WalletHandler(this, certs);
                try {
                    String host = new URL(baseUrl).getHost();
                    // The base URL's host must pass the handler's check, else the constructor
                    // throws detail 6.
                    if (!walletHandler.isAllowed(host)) {
                        throw new ServiceErrorWalletException((byte) 1, 6);
                    }
                } catch (MalformedURLException is) {
                }
                config.register(ServiceChannelFactory.INSTANCE);
                // Registering under the channel's instance key lets the APDU callbacks reach this
                // wallet.
                instances.put(seService.channelSpec.instanceKey, this);
                // Only reader type 1 adds a slot entry: MULTIPLE_SLOT when getSlotCount(1) exceeds
                // 1, otherwise OK.
                if (seService.channelSpec.getReaderType() == 1) {
                    if (getSlotCount(1) > 1) {
                        statusLog.addEntry(SupportStatus.MULTIPLE_SLOT);
                    } else {
                        statusLog.addEntry(SupportStatus.OK);
                    }
                }
                break;
            case AppletNotExist:
            case NeedPerso:
                walletHandler = new WalletHandler(this, null, true);
                break;
        }
    }

    String getBaseUrl() {
        return baseUrl;
    }

    /**
     * A null or successful result leaves the static lastError unchanged.
     */
    void setLastResult(ErrorEvent rs) {
        lastResult = rs;
        if (lastResult != null && !lastResult.isSuccess()) {
            lastError = lastResult.getMessage();
        }
    }

    String getSeIdOrThrow() throws IOException {
        return fetchSeId();
    }

    /**
     * Throws an IOException with an empty message when the session has no id yet.
     */
    String fetchSeId() throws IOException {
        String eid = seService.getId();
        if (eid == null) {
            throw new IOException("");
        }
        return eid;
    }

    String getLastErrorMessage() {
        // Returns the value of getSeIdTag, which is the session's ICCID.
        return getSeIdTag();
    }

    String getSeIdTag(){
        return seService.getIccid();
    }

    String getClientVersion() {
        return clientInfo.getProtocolVersion();
    }

    /**
     * Normal and NeedRegistration become NeedInstallSupportPackage when a handler exists but has
     * no backend. Every other state passes through unchanged.
     */
    AppletStatus getState() {
        AppletStatus st = seService.getAppletState();
        switch (st) {
            case Normal:
            case NeedRegistration:
                if (null == walletHandler || null != walletHandler.backend) {
                    return st;
                }
                return AppletStatus.NeedInstallSupportPackage;
            default:
                return st;
        }
    }

    /**
     * Outside NeedInstallSupportPackage, readiness means a handler with a backend exists. In that
     * state the handler decides.
     */
    boolean isReady() {
        AppletStatus state = getState();
        if (AppletStatus.NeedInstallSupportPackage != state) {
            return null != walletHandler && null != walletHandler.backend;
        }
        return walletHandler.isReady();
    }

    /**
     * Logs the current state and throws detail 7 when it matches none of the given states; an
     * empty list always throws.
     */
    private void requireState(@NonNull AppletStatus... stlst) {
        boolean pass = false;
        AppletStatus st = getState();
        for (AppletStatus ex : stlst) {
            if (st == ex) {
                pass = true;
                break;
            }
        }
        if(!pass) {
            ErrorLogger2.log(String.format(Locale.ENGLISH, "state:%s is not passed", st));
            throw new ServiceErrorWalletException((byte) 1, 7);
        }
    }

    /**
     * Callers run this inside synchronized(workQueue), so the check and the following submitTask
     * cannot interleave with another caller doing the same.
     */
    private void requireNotLocked(@NonNull String lockType) {
        if (workQueue.hasTask(lockType)) {
            throw new ServiceErrorWalletException((byte) 1, 8);
        }
    }

    /**
     * Allowed only in NeedRegistration. The result goes to listener.onResult on the work thread,
     * and any throwable becomes an unknown-issue event with group byte 1.
     */
    void register(@Nullable String userName, @NonNull String userCode, @NonNull WalletActionListener listener) {
        requireState(AppletStatus.NeedRegistration);
        synchronized (workQueue) {
            requireNotLocked("se-reg");
            workQueue.submitTask("se-reg", new Step() {
                @Override
                void runStep() {
                    // The element's data is read before the channel is opened and is sent together
                    // with the user's name and code.
                    byte[] tx = seService.readData();

                    session = new SecureChannel(SeWallet.this);
                    session.send(userName, userCode, tx, listener);
                    // The listener gets lastResult as it stands after send returns.
                    ErrorEvent rs = lastResult;
                    listener.onResult(rs);
                }
            }, new SerialTaskQueue2.ErrorHandler() {
                @Override
                public void onError(@NonNull Throwable e) {
                    listener.onResult(new ErrorEvent(SeWallet.this, SeWallet.this, (byte) 1, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
                }
            });
        }
    }

    void login(@Nullable String imei, @NonNull WalletActionListener listener) {
        requireState(AppletStatus.Normal);
        // For id "A1" the lock is "se-login-A1", so a second login for the same element is refused
        // while the first is still queued.
        String lockType = String.format("se-login-%s", seService.getId());
        synchronized (workQueue) {
            requireNotLocked(lockType);
            workQueue.submitTask(lockType, new Step() {
                @Override
                void runStep() {
                    session = new SecureChannel(SeWallet.this);
                    session.send(imei, listener);
                    ErrorEvent rs = lastResult;
                    listener.onResult(rs);
                }
            }, new SerialTaskQueue2.ErrorHandler() {
                @Override
                public void onError(@NonNull Throwable e) {
                    // Failures are reported with group byte 2, so the event shows it came from
                    // login and not registration.
                    listener.onResult(new ErrorEvent(SeWallet.this, SeWallet.this, (byte) 2, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
                }
            });
        }
    }

    public boolean isLoggedIn() {
        // A new SecureChannel replaces the old one on each register or login, so this reflects the
        // latest attempt.
        return (null != session && session.isValid());
    }

    /**
     * Only LogSink requests get the session cookies and client version; other requests pass the
     * login check and nothing more.
     */
    void sendRequest(@NonNull AbstractWalletHelper req) {
        ensureLoggedIn();
        if (req instanceof LogSink) {
            LogSink sink = (LogSink) req;
            sink.logTagged(baseUrl, ".ASPXAUTH", session.sessionId);
            sink.logTagged(baseUrl, "clientResponse", session.sessionToken);
            sink.logTagged(baseUrl, "client_version", clientInfo.getProtocolVersion());
        }
    }

    /**
     * With a requested AID, it returns the M4Mv2 applet whose data loader expects exactly that
     * AID. Without one, and when a data loader exists, it returns the first M4M applet whose
     * active channel matches its AID. It returns null when nothing matches.
     */
    SecureElementCallback findActiveApplet() throws ScriptErrorException {
        requireState(AppletStatus.Normal);
        String reqAid = null;
        if (seService.listener != null) {
            reqAid = seService.listener.getAid();
        }
        if (null != reqAid && !StringUtils2.isEmpty(reqAid)) {
            SecureElementCallback[] m4mv2Wallets = getAppletsByType(WalletCategory.M4Mv2);
            for (SecureElementCallback wmCallback : ByteUtils.asList(m4mv2Wallets)) {
                WalletCallbackProvider v2Channel = (WalletCallbackProvider) wmCallback.getChannel(WalletCategory.M4Mv2);
                if (v2Channel.getDataLoader().expectedAid.equals(reqAid)) {
                    return wmCallback;
                }
            }
        } else if (null != seService.dataLoader) {
            SecureElementCallback[] m4mWallets = getAppletsByType(WalletCategory.M4M);
            for (SecureElementCallback wmCallback : ByteUtils.asList(m4mWallets)) {
                M4mScript channel = (M4mScript) wmCallback.getChannel(WalletCategory.M4M);
                try {
                    // The channel is closed whether it matches or not, so no M4M channel is left
                    // open after the scan.
                    if (channel.isActive()) {
                        if (channel.isAidMatched()) {
                            channel.close();
                            return wmCallback;
                        }
                        channel.close();
                    }
                } catch (ScriptErrorException e) {
                    // close the channel before passing the original error on
                    try {
                        channel.close();
                    } catch (ScriptErrorException ignored) {
                    }
                    throw e;
                }
            }
        }
        // Also reached when there is no requested AID and no data loader.
        return null;
    }

    @NonNull
    public SecureElementCallback[] getApplets() {
        // Like every applet query here, this throws detail 7 unless the state is Normal.
        requireState(AppletStatus.Normal);
        return walletHandler.getAllWallets();
    }

    @NonNull
    public SecureElementCallback[] getAppletsByType(@NonNull WalletCategory category) {
        requireState(AppletStatus.Normal);
        return walletHandler.getWalletsByCategory(category);
    }

    @Nullable
    public SecureElementCallback getApplet(@NonNull String appletName) {
        requireState(AppletStatus.Normal);
        return walletHandler.findWallet(appletName);
    }

    void removeApplet(@NonNull SecureElementCallback wm) {
        requireState(AppletStatus.Normal);
        // The applet must be a WalletBundle; removal goes by the name WalletHandler derives from
        // it.
        String ai = WalletHandler.nameOf((WalletBundle) wm);
        walletHandler.removeByName(ai);
    }

    void clearApplets() {
        requireState(AppletStatus.Normal);
        walletHandler.clearAll();
    }

    private void ensureLoggedIn() {
        if(!isLoggedIn()) {
            // Detail 10 marks any call made without a valid session.
            throw new ServiceErrorWalletException((byte) 1, 10);
        }
    }

    /**
     * The lock name is built from the applet's SPCP id, so only one update per SPCP can be pending
     * at a time.
     */
    void updateApplet(@NonNull SecureElementCallback wm, @NonNull WalletCallbacks callbacks) {
        requireState(AppletStatus.Normal);
        ensureLoggedIn();
        String ofv = wm.getSpcpId();
        String lockType = "se-update-spcp-" + ofv;
        synchronized (workQueue) {
            requireNotLocked(lockType);
            workQueue.submitTask(lockType, new SyncTask() {
                @Override
                void runBody() {
                    // SyncTask.run has just set lastResult, so a lost login is reported through
                    // onListenerSet without touching the handler.
                    if (!lastResult.isSuccess()) {
                        callbacks.onListenerSet(lastResult);
                        return;
                    }
                    walletHandler.updateWallet((WalletBundle)wm, callbacks);
                }
            }, new SerialTaskQueue2.ErrorHandler() {
                @Override
                public void onError(@NonNull Throwable e) {
                    callbacks.onListenerSet(new ErrorEvent(SeWallet.this, SeWallet.this, (byte) 6, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
                }
            });
        }
    }

    /**
     * Starts loading cards through clientInfo and returns the same request for a LogSink. Any
     * other request returns null and loads nothing.
     */
    AbstractWalletHelper sendWithCallback(@NonNull AbstractWalletHelper req, @NonNull WalletCallbacks callbacks) {
        requireState(AppletStatus.Normal);
        ensureLoggedIn();
        if (req instanceof LogSink) {
            clientInfo.loadCards((LogSink) req, callbacks);
            return req;
        }
        return null;
    }

    /**
     * Same as sendWithCallback, but it loads only the cards of the given category.
     */
    AbstractWalletHelper sendForApplet(@NonNull AbstractWalletHelper req, @NonNull WalletCategory category, @NonNull WalletCallbacks callbacks) {
        requireState(AppletStatus.Normal);
        ensureLoggedIn();
        if (req instanceof LogSink) {
            clientInfo.loadCardsByGroup((LogSink) req, category, callbacks);
            return req;
        }
        return null;
    }

    void sync(@NonNull WalletListener3 listener) {
        requireState(AppletStatus.Normal);
        ensureLoggedIn();
        // For id "A1" the lock is "se-sync-A1".
        String lockType = "se-sync-" + seService.getId();
        synchronized (workQueue) {
            requireNotLocked(lockType);
            workQueue.submitTask(lockType, new SyncTask() {
                @Override
                void runBody() {
                    if (!lastResult.isSuccess()) {
                        listener.setListener(lastResult);
                        return;
                    }
                    // refresh is expected to leave its outcome in lastResult, which is read again
                    // right after it.
                    walletHandler.refresh();
                    WalletResult rs = lastResult;
                    if (rs.isSuccess()) {
                        listener.setWallets(walletHandler.getAllWallets());
                    } else {
                        listener.setListener(rs);
                    }
                }
            }, new SerialTaskQueue2.ErrorHandler() {
                @Override
                public void onError(@NonNull Throwable e) {
                    listener.setListener(new ErrorEvent(SeWallet.this, SeWallet.this, (byte) 7, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
                }
            });
        }
    }

    /**
     * Forwards to listener.onAccepted with this wallet's channel spec.
     */
    final void notifyEnabled(WalletBundle item, boolean reusing) {
        if (null != listener) {
            listener.onAccepted(seService.channelSpec, item, reusing);
        }
    }

    /**
     * Forwards to listener.onCompleted with this wallet's channel spec.
     */
    final void notifyUpdated(WalletBundle item, boolean isUpdate) {
        if (null != listener) {
            listener.onCompleted(seService.channelSpec, item, isUpdate);
        }
    }

    /**
     * Forwards to listener.onRejected with this wallet's channel spec.
     */
    final void notifyInstalled(WalletBundle item, boolean isNew) {
        if (null != listener) {
            listener.onRejected(seService.channelSpec, item, isNew);
        }
    }

    /**
     * Keeps the OTA session until onCommand clears it.
     */
    @Override
    public final void onConnected(OtaSession callback) {
        this.callback = callback;
    }

    @Override
    public final void onCommand(OtaSession callback, int cmd, WalletBundle item, WalletResult result) {
        this.callback = null;
        if (((ErrorEvent) result).errorCode == ErrorCode3.NO_ERROR) {
            switch (cmd) {
                case 1:
                case 2:
                case 3:
                case 5:
                    item.setCardState(cmd);
                    break;
                case 4:
                    item.lockSession();
                    break;
                case 6:
                    item.resetCache();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Allowed only in AppletNotExist or NeedPerso. The backend reports through the listener, and
     * the handler is reset afterwards on the work thread.
     */
    void installWallet(@NonNull WalletStateListener listener) {
        requireState(AppletStatus.AppletNotExist, AppletStatus.NeedPerso);
        synchronized (workQueue) {
            requireNotLocked("se-install-wallet");
            workQueue.submitTask("se-install-wallet", new Step() {
                @Override
                void runStep() {
                    walletHandler.backend.onError(listener);
                    walletHandler.reset();
                }
            }, new SerialTaskQueue2.ErrorHandler() {
                @Override
                public void onError(@NonNull Throwable e) {
                    listener.onFailure(new ErrorEvent(SeWallet.this, SeWallet.this, (byte) 8, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
                }
            });
        }
    }

    /**
     * Returns the auth token from clientInfo once the session check passes.
     */
    String getAppletData(@NonNull String appletName) {
        ensureLoggedIn();
        return clientInfo.fetchAuthToken();
    }

    @Override
    public final byte getType() {
        return 1;
    }

    @Override
    public byte getOwnerId() {
        return 0;
    }

    @Override
    @NonNull
    public String describe() {
        // Gives "wm:" plus the short id, or "wm:missing" when seService is null.
        return "wm:" + (null == seService ? "missing" : seService.getShortId());
    }

    boolean containsApplet(@NonNull SecureElementCallback wm) {
        requireState(AppletStatus.Normal);
        // True when no handler exists; otherwise the handler decides. The argument must be a
        // WalletBundle.
        return walletHandler == null || walletHandler.contains((WalletBundle) wm);
    }

    /**
     * For session id "S" and token "T" this builds ".ASPXAUTH=S; clientResponse=T"; sendRequest
     * logs the same two values by name.
     */
    public String getCookieHeader() {
        ensureLoggedIn();
        String cookie = ".ASPXAUTH=" + session.sessionId;
        cookie += "; clientResponse=" + session.sessionToken;
        return cookie;
    }

    /**
     * A plain task wrapper that leaves lastResult untouched, so register, login and install read
     * whatever their own calls set.
     */
    abstract class Step implements Runnable {
        @Override
        public void run() {
            runStep();
        }

        abstract void runStep();
    }

    /**
     * Resets lastResult to a default ErrorEvent, then replaces it with an ERROR_INVALID_SERVICE
     * event (group 9) when not logged in. runBody always runs, so each body checks lastResult
     * first.
     */
    abstract class SyncTask implements Runnable {
        @Override
        public void run() {
            setLastResult(new ErrorEvent());
            if (!isLoggedIn()) {
                setLastResult(new ErrorEvent(SeWallet.this, SeWallet.this, (byte) 9, ErrorCode3.ERROR_INVALID_SERVICE, ""));
            }
            runBody();
        }

        abstract void runBody();
    }

    /**
     * Entries that reportStatus and the constructor add to statusLog.
     */
    enum SupportStatus {
        NO_SUPPORT,
        NO_P2_SUPPORT,
        MULTIPLE_SLOT,
        OK
    }
    /**
     * SIM entries that reportStatus logs, with NO_PERMISSION used when READ_PHONE_STATE is not
     * granted.
     */
    enum SimStatus {
        NO_PERMISSION,
        NO_SIM,
        MULTIPLE_SIM,
        SINGLE_SIM
    }
}
