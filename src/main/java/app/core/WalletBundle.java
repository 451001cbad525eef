/*
 * Wraps one service package, either a zip archive whose config.json becomes a WalletService or a
 * WalletService supplied directly, and answers the wallet's queries from that config. Resource
 * requests are served from the archive, but only within a reopen window approved by the host, and
 * only for origins the config allows. Script modules per WalletCategory load lazily on first use.
 * Lifecycle callbacks go to an OtaSession that is built from the stored appId. Card, M4M and CRS
 * operations pass straight to handlers on host.seService, and setResult records the last result
 * for the bundle.
 */
package app.core;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

final class WalletBundle extends SecureElementCallback implements ErrorEvent.Identifiable, WalletCapabilities {
    /**
     * Shared by every bundle: setResult overwrites it with the message of any failed result, and
     * nothing here resets it.
     */
    static String cachedSessionId = null;
    /**
     * Consumed by createSession, which nulls it, so one value feeds at most one session.
     */
    String appId;
    PackageFile archive;
    WalletResult callback;
    WalletService config;
    SeWallet host;
    private OtaSession session = null;

    /**
     * Start of the current 60 s window in elapsedRealtime milliseconds; 0 means no reopen has been
     * approved yet.
     */
    private long lastOpenTime = 0;

    /**
     * Null until loadServices runs; keyed by WalletCategory ordinal.
     */
    private LongKeyMap<Script> services = null;

    private WalletBundle(SeWallet host, PackageFile archive) {
        this.host = host;
        this.archive = archive;
    }

    /**
     * Needs a non-null archive, because with a null archive service stays null and the else branch
     * throws. A config.json that parses to null or reports itself invalid, or entries that fail
     * entriesValid, also ends in an IOException with an empty message.
     */
    WalletBundle(SeWallet host, PackageFile archive, String appId) throws IOException {
        this(host, archive);
        this.appId = appId;
        ServiceInfo service = null;

        if (archive != null) {
            ZipFile entryFile = new ZipFile(archive.getPackagePath());
            String json = FileUtils.readZipEntry(entryFile, "config.json");
            service = ServiceInfoParser.parse(json);
            try {
                entryFile.close();
            } catch (IOException ignored) {
            }
        }
        if (service != null && service.isValid()) {
            config = new WalletService(service);
            if (!entriesValid()) {
                throw new IOException("");
            }
        } else {
            throw new IOException("");
        }
    }

    WalletBundle(SeWallet host, WalletService walletService) {
        this(host, (PackageFile) null);
        config = walletService;
    }

    /**
     * Checks the parsed config against the zip. Every property value must name an existing
     * non-directory entry, and every key-value must be non-null with a key naming an existing
     * non-directory entry. Empty maps pass, and any IOException fails the check.
     */
    private boolean entriesValid() {
        ZipFile entryFile = null;
        try {
            entryFile = new ZipFile(archive.getPackagePath());
            Iterator<String> it = config.getProperties().keySet().iterator();
            while (it.hasNext()) {
                String id = it.next();
                ZipEntry entry = entryFile.getEntry((String) config.getProperties().get(id));
                if (entry == null || entry.isDirectory()) {
                    return false;
                }
            }
            Iterator<String> keys = config.getKeyValues().keySet().iterator();
            ZipEntry entry1;
            // The loop repeats while the entry is a file. A directory entry leaves the loop and
            // falls through to return false, and running out of keys returns true.
            do {
                if (!keys.hasNext()) {
                    return true;
                }
                String key = keys.next();
                KeyValue keyValue = config.getKeyValues().get(key);
                if (keyValue == null) {
                    return false;
                }
                entry1 = entryFile.getEntry(keyValue.getKey());
                if (entry1 == null) {
                    return false;
                }
            } while (!entry1.isDirectory());
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            if (entryFile != null) {
                try {
                    entryFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Opens a fresh ZipFile that the caller must close. Opening needs either an approval within
     * the last 60 s or a new approval from walletHandler.canReopen, which restarts the window.
     * Because lastOpenTime starts at 0, the first call normally asks canReopen unless the device
     * has been up for under 60 s.
     */
    private ZipFile openArchive() throws IOException {
        boolean canOpen = false;

        if (SystemClock.elapsedRealtime() - lastOpenTime < 60 * 1000) {
            canOpen = true;
        }
        if (!canOpen) {
            if (host.walletHandler.canReopen(archive)) {
                lastOpenTime = SystemClock.elapsedRealtime();
                canOpen = true;
            }
        }
        // A released or missing archive throws FileNotFoundException even inside an approved
        // window.
        if (!canOpen || archive == null) {
            throw new FileNotFoundException();
        }
        return new ZipFile(archive.getPackagePath());
    }

    /**
     * After this, openStream returns null, openResource returns NO_STREAM and readPackageFile
     * returns null.
     */
    void releaseArchive() {
        if (archive == null)
            return;
        archive.deleteFiles();
        archive = null;
    }

    @Override
    public String getCud() {
        return config.getCud();
    }

    @Override
    public String getDeviceId() {
        return config.getDeviceId();
    }

    @Override
    public String getAppName() {
        return config.getAppName();
    }

    @Override
    public String getAppLabel() {
        return config.getAppLabel();
    }

    @Override
    public String getProperty(String key) {
        return config.getData(key);
    }

    int getAppVersion() {
        return config.getWidgetId();
    }

    private String getSdkLevel() {
        return config.getSdkLevel();
    }

    boolean isSandboxed() {
        return config.isSandboxed();
    }

    @Override
    public String getImsi() {
        return host.walletHandler.describe(this);
    }

    /**
     * These keys are the names that openStream accepts.
     */
    @Override
    public String[] getCertificates() {
        return config.getProperties().keySet().toArray(new String[0]);
    }

    /**
     * Maps a property key to its entry path and serves it as a localhost URL, so the origin check
     * in openResource is skipped. A key missing from the properties records format error code 1
     * through setResult and returns null.
     */
    @Override
    public InputStream openStream(String prefix) {
        if (archive == null) {
            (new Object[1])[0] = getAppVersion();
            return null;
        }

        String resource = config.getProperties().get(prefix);

        if (resource == null) {
            setResult(new ErrorEvent(host, this, (byte) 1, ErrorCode3.ERROR_FORMAT_ERROR, ""));
            return null;
        }

        return openResource("http://localhost/" + resource);
    }

    boolean isAllowed(String hex) {
        return config.verifySignature(ByteUtils.parseHex(hex));
    }

    /**
     * Reads one archive entry fully into memory and returns it only if the URL's origin is
     * allowed. Rejections return NO_STREAM, while I/O failures are rethrown unchecked through
     * sneakyThrow.
     */
    @Override
    public InputStream openResource(String url) {
        ZipFile zipFile;
        URL component = null;
        boolean matched = false;

        try {
            if (StringUtils2.isEmpty(url))
                return NO_STREAM;

            if (archive == null)
                return NO_STREAM;
            try {
                component = new URL(url);
            } catch (Exception ignored) {
            }

            if (component == null)
                return NO_STREAM;
            (new Object[1])[0] = component;
            String path = component.getPath();
            if (StringUtils2.isEmpty(path))
                return NO_STREAM;

            // Local file URLs parse fine with java.net.URL, so they are turned away by prefix
            // after parsing.
            if (url.startsWith("file:")) {
                LogHelper.logError("Blocked.");
                return NO_STREAM;
            }

            if (url.startsWith("jar:file:")) {
                LogHelper.logError("Block by sandbox.");
                return NO_STREAM;
            }

            String domain = url.substring(0, url.indexOf(path));
            while (true) {
                if (!domain.endsWith("/")) {
                    break;
                }
                domain = domain.substring(0, domain.length() - 1);
            }
            // Zip entry names have no leading slash, so "/js/app.js" must become "js/app.js"
            // before the lookup.
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            (new Object[1])[0] = path;

            // Outside an approved window this throws FileNotFoundException, which propagates to
            // the caller as an unchecked exception.
            zipFile = openArchive();

            if (zipFile.getEntry(path) == null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
                return NO_STREAM;
            }

            InputStream inputStream;
            try {
                inputStream = zipFile.getInputStream(zipFile.getEntry(path));
            } catch (IOException e) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            // The entry is copied in 512-byte chunks until read returns -1, and both the stream
            // and the zip are closed before the origin check.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[512];
            int read;
            do {
                try {
                    read = inputStream.read(chunk);
                } catch (IOException e) {
                    try {
                        zipFile.close();
                    } catch (IOException ignored) {
                    }
                    throw e;
                }
                if (read > 0) {
                    buffer.write(chunk, 0, read);
                }
            } while (read > 0);
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
            InputStream result = StreamUtils.toStream(buffer.toByteArray());
            try {
                buffer.close();
            } catch (IOException ignored) {
            }
            if (!"http://localhost".equals(domain))
                for (KeyValue keyValue : config.getKeyValues().values()) {
                    if (path.equals(keyValue.getKey())) {
                        String host = keyValue.getValue();
                        if (host == null)
                            continue;
                        while (true) {
                            if (!host.endsWith("/")) {
                                break;
                            }
                            host = host.substring(0, host.length() - 1);
                        }
                        if (domain.equals(host)) {
                            matched = true;
                            break;
                        }
                    }
                }
            else
                matched = true;
            // If no key-value matched, the bytes already read are dropped.
            return matched ? result : NO_STREAM;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Tries each category in a fixed order and stores every module that loads under its ordinal. A
     * ScriptErrorException silently leaves that category out.
     */
    private void loadServices() {
        // The map is assigned before any load, so a bundle whose modules all fail still has a
        // non-null empty map and is never loaded again.
        services = new LongKeyMap();
        if (host.config.hasModule(this, WalletCategory.Transport)) {
            try {
                (new Object[1])[0] = WalletCategory.Transport;
                ScriptModule service = host.config.loadModule(this, WalletCategory.Transport);
                services.put(WalletCategory.Transport.ordinal(), service);
            } catch (ScriptErrorException ignored) {
            }
        }
        if (host.config.hasModule(this, WalletCategory.Financial)) {
            try {
                (new Object[1])[0] = WalletCategory.Financial;
                ScriptModule service = host.config.loadModule(this, WalletCategory.Financial);
                services.put(WalletCategory.Financial.ordinal(), service);
            } catch (ScriptErrorException ignored) {
            }
        }
        if (host.config.hasModule(this, WalletCategory.Identification)) {
            try {
                (new Object[1])[0] = WalletCategory.Identification;
                ScriptModule service = host.config.loadModule(this, WalletCategory.Identification);
                services.put(WalletCategory.Identification.ordinal(), service);
            } catch (ScriptErrorException ignored) {
            }
        }
        if (host.config.hasModule(this, WalletCategory.M4M)) {
            try {
                (new Object[1])[0] = WalletCategory.M4M;
                ScriptModule service = host.config.loadModule(this, WalletCategory.M4M);
                services.put(WalletCategory.M4M.ordinal(), service);
                // The M4M module is cast to M4mScript so its data loader's AID can be reported to
                // the listener right after it loads.
                if (host.seService.m4mAidListener != null) {
                    host.seService.m4mAidListener.onSetM4mAid(((M4mScript) service).getDataLoader().aid);
                }
            } catch (ScriptErrorException ignored) {
            }
        }
        if (host.config.hasModule(this, WalletCategory.M4Mv2)) {
            try {
                (new Object[1])[0] = WalletCategory.M4Mv2;
                ScriptModule service = host.config.loadModule(this, WalletCategory.M4Mv2);
                services.put(WalletCategory.M4Mv2.ordinal(), service);
            } catch (ScriptErrorException ignored) {
            }
        }
        if (host.config.hasModule(this, WalletCategory.CRS)) {
            try {
                (new Object[1])[0] = WalletCategory.CRS;
                ScriptModule service = host.config.loadModule(this, WalletCategory.CRS);
                services.put(WalletCategory.CRS.ordinal(), service);
            } catch (ScriptErrorException ignored) {
            }
        }
    }

    /**
     * Converts stored ordinals back through WalletCategory.values(), in the map's keyAt order. An
     * empty map returns the shared EMPTY_CATEGORIES array.
     */
    @Override
    public WalletCategory[] getCategories() {
        if (services == null) {
            loadServices();
        }
        if (services.size() == 0)
            return EMPTY_CATEGORIES;
        WalletCategory[] result = new WalletCategory[services.size()];
        for (int i = 0; i < services.size(); i++) {
            result[i] = WalletCategory.values()[(int) services.keyAt(i)];
        }
        return result;
    }

    @Override
    public Script createScript(WalletCategory service) {
        if (services == null) {
            loadServices();
        }
        return services.get(((WalletCategory) service).ordinal());
    }

    @Override
    public String getResumeName() {
        return config.getResumeName();
    }

    @Override
    public String getStopName() {
        return config.getStopName();
    }

    @Override
    public String getName() {
        return config.getName();
    }

    @Override
    public String getStartName() {
        return config.getStartName();
    }

    @Override
    public String getErrorName() {
        return config.getErrorName();
    }

    @Override
    public String getErrorDetail() {
        return config.getErrorDetail();
    }

    /**
     * The config is replaced only when bindTo accepts the current one; otherwise the old config
     * stays.
     */
    void updateConfig(WalletService newService) {
        if (newService.bindTo(config)) {
            config = newService;
        }
    }

    /**
     * The checks run in precedence order and the first match wins. The SPCP update check comes
     * before every state flag, and a state that is both blocked and locked yields
     * SHOW_CONTACT_COSTUMER_SERVICE.
     */
    @Override
    public UiAction getUiAction() {
        if (config.isSpcpUpdateNeeded()) {
            return UiAction.UPDATE_SPCP;
        }
        SecureElementState state = config;
        if (state.isBlocked()) {
            return UiAction.SHOW_CONTACT_COSTUMER_SERVICE;
        }
        if (state.isLocked()) {
            return UiAction.UPGRADE_SERVICE;
        }
        if (state.isPersonalized()) {
            return UiAction.UPDATE_SERVICE;
        }
        if (state.isReady()) {
            return UiAction.LOCK_SERVICE;
        }
        if (state.isEnabled()) {
            return UiAction.RESUME_SERVICE;
        }
        if (state.isActivated()) {
            return UiAction.SHOW_TERMINATABLE;
        }
        if (state.isSupported()) {
            return UiAction.INSTALL_SERVICE;
        }
        if (state.isSuspended()) {
            return UiAction.SHOW_TERMINATED;
        }
        if (state.isRegistered()) {
            return UiAction.SHOW_LOCKED;
        }
        return UiAction.None;
    }

    void clearResources() {
        config.clearResourceBits();
    }

    void applyAction(int action) {
        config.applyAction(action);
    }

    void resetCache() {
        config.markLocked();
    }

    void lockSession() {
        config.markSuspended();
    }

    /**
     * Builds an OtaSession from the config payload, the stored appId and the host's session
     * loader. A null payload returns null without an error event, an unmarked payload records code
     * 2, and a MalformedURLException records code 3.
     */
    private OtaSession createSession() {
        String payload = getRawPayload();
        String tempApp = appId;
        // appId is cleared before any check, so it is gone even when session creation fails.
        appId = null;
        OtaSession result = null;

        String url;
        if (payload == null) {
            return null;
        }
        if (!PrefixChecker.isMarked(payload)) {
            setResult(new ErrorEvent(host, this, (byte) 2, ErrorCode3.ERROR_FORMAT_ERROR, ""));
            return null;
        }
        try {
            // The SDK level string is passed as the session URL, which is why a malformed value
            // surfaces here.
            url = getSdkLevel();
            result = new OtaSession(this, url, getStartName(), tempApp, config.getSessionToken(), payload, host.seService.sessionLoader, host);
        } catch (MalformedURLException e) {
            setResult(new ErrorEvent(host, this, (byte) 3, ErrorCode3.ERROR_FORMAT_ERROR, e));
            return null;
        }
        return result;
    }

    private String getRawPayload() {
        return config.getRawPayload();
    }

    /**
     * Always replaces any existing session with a new one built from these parameters, and failure
     * throws code 25.
     */
    @Override
    public void setParameters(@NonNull Map<String, String> params) {
        appId = new Document2(params).toString();
        session = createSession();
        if (session == null) {
            throw new ServiceErrorWalletException((byte) 1, 25);
        }
    }

    /**
     * Reuses an existing session. Otherwise it builds one from whatever appId remains, which is
     * null once a previous creation consumed it, and failure throws code 26.
     */
    private void ensureSession() {
        if (session == null) {
            session = createSession();
            if (session == null) {
                throw new ServiceErrorWalletException((byte) 1, 26);
            }
        }
    }

    /**
     * Each callback drives a different session phase: error to prepare, pause to check, resume to
     * ack, stop to sync, start to verify, finish to release.
     */
    @Override
    public void onError(@NonNull WalletStateListener listener) {
        ensureSession();
        session.startPrepare(listener);
    }

    @Override
    public void onPause(@NonNull WalletStateListener listener) {
        ensureSession();
        session.startCheck(listener);
    }

    @Override
    public void onResume(@NonNull WalletStateListener listener) {
        ensureSession();
        session.startAck(listener);
    }

    @Override
    public void onStop(@NonNull WalletStateListener listener) {
        ensureSession();
        session.startSync(listener);
    }

    @Override
    public void onStart(@NonNull WalletStateListener listener) {
        ensureSession();
        session.startVerify(listener);
    }

    @Override
    public void onFinish(@NonNull WalletStateListener listener) {
        ensureSession();
        session.startRelease(listener);
    }

    @Override
    public WalletParameters findParams(String id, String... name) {
        return config.getParameter(id, name);
    }

    /**
     * Splits the entry name on "@". Exactly two parts give a signature from the hex after the "@",
     * while a null entry, "name" alone or "a@b@c" gives null.
     */
    private byte[] decodeEntry(WalletParameters entry) {
        byte[] sig = null;

        if (entry != null) {
            String[] parsed = entry.getName2().split("@");
            String version = parsed[0];
            if (parsed.length == 2) {
                sig = ByteUtils.parseHex(parsed[1]);
            }
            if (sig != null) {
                (new Object[2])[0] = version;
                (new Object[2])[1] = ByteUtils.toEncodedString(sig);
            }
        }
        return sig;
    }

    /**
     * The sandboxed branch reads entry's name directly, so entry must be non-null there;
     * decodeEntry alone tolerates null.
     */
    @Override
    public AbstractTask createView(WalletParameters entry) {
        byte[] sig = decodeEntry(entry);

        // Sandboxed M4M entries get a DataLoader without a signature, and support entries get a
        // SecureElementSession. Any other entry gets a DataLoader with the decoded signature,
        // which may be null.
        if (isSandboxed()) {
            if (entry.getName2().startsWith("ChtWalletM4M@")) {
                return new DataLoader(this);
            } else if (entry.getName2().startsWith("ChtWalletSupport")) {
                return new SecureElementSession(this);
            } else {
                return new DataLoader(this, sig);
            }
        }
        // Outside the sandbox, an entry without a signature gets a NoOpSession.
        if (sig == null) {
            return new NoOpSession(this);
        }
        return new SecureElementSession3(this, sig);
    }

    /**
     * Returns null when there is no archive or when openArchive refuses, for example outside the
     * window without a new approval.
     */
    @Override
    public String readPackageFile(String name) {
        if (archive != null) {
            ZipFile zipFile;
            try {
                zipFile = openArchive();
            } catch (IOException e) {
                return null;
            }
            String text = FileUtils.readZipEntry(zipFile, name);
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
            return text;
        }
        return null;
    }

    @Override
    public boolean hasTransport() {
        return host.seService.cardInfoProvider != null;
    }

    @Override
    public boolean hasFinancial() {
        return host.seService.m4mv2Service != null;
    }

    @Override
    public List<byte[]> getCertificates2() {
        return config.getCertificates();
    }

    /**
     * Calls cardInfoProvider without a null check; hasTransport reports whether it exists. The
     * same holds for getCardToken and getCardStatus.
     */
    @Override
    public boolean setCardEnabled(M4mScript card, boolean enabled) {
        return host.seService.cardInfoProvider.applyCard(card, enabled);
    }

    @Override
    public boolean setM4MEnabled(M4mV2Script entry, boolean enabled) {
        // The guard tests m4mAidListener, then short-circuits to false; m4mv2Service itself is
        // called unchecked and is what hasFinancial reports.
        return host.seService.m4mAidListener != null && host.seService.m4mv2Service.activateM4Mv2(entry, enabled);
    }

    @Override
    public String getCardToken(M4mScript card) {
        return host.seService.cardInfoProvider.fetchToken(card);
    }

    @Override
    public String getCardStatus(M4mScript card) {
        return host.seService.cardInfoProvider.fetchStatus(card);
    }

    @Override
    public boolean isFlagSet(String id) {
        // These two calls dereference cardSwitchHandler directly; isInitialized reports whether it
        // exists.
        return host.seService.cardSwitchHandler.queryCrsStatus(id);
    }

    @Override
    public boolean setFlag(String id, boolean enabled) {
        return host.seService.cardSwitchHandler.switchCard(this, id, enabled);
    }

    @Override
    public boolean isInitialized() {
        return host.seService.cardSwitchHandler != null;
    }

    /**
     * Collects signatures in a fixed order (Financial, Identification, Transport), skipping
     * entries whose name yields no signature.
     */
    @Override
    public List<byte[]> collectSignatures() {
        List<byte[]> result = new ArrayList<>();
        byte[] entry1Sig = decodeEntry(config.getParameter("ChtWalletFinancial", new String[0]));
        if (entry1Sig != null) {
            result.add(entry1Sig);
        }
        byte[] entry2Sig = decodeEntry(config.getParameter("ChtWalletIdentification", new String[0]));
        if (entry2Sig != null) {
            result.add(entry2Sig);
        }
        byte[] entry3Sig = decodeEntry(config.getParameter("ChtWalletTransport", new String[0]));
        if (entry3Sig != null) {
            result.add(entry3Sig);
        }
        return result;
    }

    int getVersionCode() {
        return getAppVersion();
    }

    String getSessionToken() {
        return config.getSessionToken();
    }

    @Override
    public byte getType() {
        return (byte) 0x81;
    }

    @Override
    @NonNull
    public String describe() {
        // Example: library version "x" and app version 7 give "package:x/7".
        return "package:" + host.seService.getLibraryVersion() + "/" + getAppVersion();
    }

    /**
     * A null or successful result never touches cachedSessionId.
     */
    @Override
    public void setResult(WalletResult block) {
        callback = block;
        if (block != null && !block.isSuccess()) {
            cachedSessionId = block.getMessage();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
