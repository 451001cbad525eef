/*
 * Android service that checks a device and ties a certificate to it, then uses that certificate
 * for later signed exchanges. verifyCertificate checks a submitted certificate against the root
 * certificate loaded in onCreate. It answers from the stored copy when the subject is already
 * registered. Otherwise it connects to the shared cert store, and CertCallback, KeyCallback,
 * startFetch and deliverSession then carry the request on until the subject is marked registered
 * and its certificate is stored. verifySignedResponse works from that stored certificate. Results
 * go to a Configurable listener, and decodeString rebuilds text constants from a static table.
 */
package app.core;

import android.support.v4.content.PermissionChecker;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Messenger;
import android.telephony.TelephonyManager;
import android.util.ArrayMap;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and does not implement Service.onBind, so a concrete subclass must supply it.
 */
public abstract class SecureService extends Service {

    /**
     * Set by initTables in the static initializer and read only by decodeString; every decoded
     * constant depends on both values.
     */
    private static char[] decodeTable;
    private static long decodeSeed;

    // control-flow counters: evenCounter always stays even, oddCounter always stays odd
    static int evenCounter;
    static int oddCounter;

    /**
     * Shared by every instance in the process. It stays null until setCertStore is called, and
     * while it is null verifyCertificate reports CERTSTORE_UNABLE instead of connecting.
     */
    static AbstractSessionProvider certStore;

    /**
     * Loaded from an asset in onCreate and left null if loading fails; verifyCertificate then
     * reports CERT_UNVERIFIED for every certificate.
     */
    public X509Certificate rootCert = null;

    /**
     * Incoming messages go to a ServiceMessageHandler that holds this service.
     */
    protected final Messenger messenger = new Messenger(new ServiceMessageHandler(this));

    /**
     * client 對 server 的狀態快取
     */
    KeyGuard cache = null;

    /**
     * 目前這次授權呼叫的狀態
     */
    RequestOptions session = null;

    /**
     * 依憑證主體記錄每次授權呼叫的狀態
     */
    private ArrayMap<String, RequestOptions> sessions = null;

    /**
     * Error code to description map handed to listener.onValues. Entries are only ever added in
     * this class, so the map also carries codes put by earlier calls on the same instance.
     */
    HashMap<Integer, String> resultParams = new HashMap<>();

    static {
        evenCounter = 0;
        oddCounter = 1;
        // initTables must run before any decodeString call; running it in the static initializer
        // ensures this before any other code of the class runs.
        initTables();
        if (!SecureService.class.desiredAssertionStatus()) {
            evenCounter = (oddCounter + 65) % 128;
            oddCounter = (evenCounter + 121) % 128;
        }
        // No store yet; setCertStore provides one.
        certStore = null;
        evenCounter = (oddCounter + 55) % 128;
        if (evenCounter % 2 != 0) {
            ((SecureService) null).superHashCode();
        }
    }

    /**
     * Static accessor for KeyCallback and the fetch callbacks. It returns the field as it is at
     * call time, so if a later verifyCertificate replaces session, these callers see the new
     * object.
     */
    static RequestOptions getSession(SecureService service) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 107) % 128;
        if (evenCounter % 2 != 0) {
        }
        RequestOptions current = service.session;
        evenCounter = (oddCounter + 39) % 128;
        if (evenCounter % 2 != 0) {
            ((SecureService) null).superHashCode();
        }
        return current;
    }

    /**
     * Returns the provider last given to setCertStore; CertCallback registers the subject through
     * it.
     */
    static AbstractSessionProvider getCertStore() {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 69) % 128;
        if (evenCounter % 2 != 0) {
        }
        AbstractSessionProvider provider = certStore;
        oddCounter = (evenCounter + 93) % 128;
        if (oddCounter % 2 == 0) {
        }
        return provider;
    }

    /**
     * Returns buildCacheKey(pkg). CertCallback passes the certificate subject as pkg, and
     * getAppLabel then looks up that value as a package name.
     */
    static String getAppLabelFor(SecureService service, String pkg) {
        int zero = 2 % 2;
        int step = evenCounter + 125;
        oddCounter = step % 128;
        String label = service.buildCacheKey(pkg);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        evenCounter = (oddCounter + 53) % 128;
        if (evenCounter % 2 != 0) {
        }
        return label;
    }

    /**
     * Static entry point so KeyCallback can start the fetch; the arguments reach startFetch in the
     * same order.
     */
    static void callStartFetch(SecureService service, Context ctx, String name, String alias,
            ArrayMap<String, String> result, String str, Configurable listener) {
        int zero = 2 % 2;
        int step = oddCounter + 93;
        evenCounter = step % 128;
        service.startFetch(ctx, name, alias, result, str, listener);
        if (step % 2 != 0) {
            ((SecureService) null).superHashCode();
        }
    }

    /**
     * Static entry point so the fetch callbacks can reach the private deliverSession; the
     * arguments pass through unchanged.
     */
    static void callDeliverSession(SecureService service, Context ctx, String gid, String sid, String subjectName,
            RequestOptions state, Configurable listener) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 109) % 128;
        if (evenCounter % 2 != 0) {
        }
        service.deliverSession(ctx, gid, sid, subjectName, state, listener);
        evenCounter = (oddCounter + 69) % 128;
        if (evenCounter % 2 != 0) {
            int fault = 97 / 0;
        }
    }

    /**
     * Must be called before verifyCertificate for the connect path to run. The provider is static,
     * so one call serves every instance.
     */
    public static void setCertStore(AbstractSessionProvider provider) {
        int zero = 2 % 2;
        oddCounter = (evenCounter + 13) % 128;
        if (oddCounter % 2 == 0) {
        }
        certStore = provider;
        evenCounter = (oddCounter + 27) % 128;
        if (evenCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onCreate() {
        int zero = 2 % 2;
        super.onCreate();

        // cache, sessions and rootCert are set together and reset to null together on IOException
        // or CertificateException. A failed load therefore leaves the service without a cache, a
        // session map or a root certificate.
        try {
            cache = new KeyGuard(getApplicationContext());
            sessions = new ArrayMap<>();
            InputStream is = getAssets().open("");
            rootCert = X509Certificate.getInstance(is);
            // The same root certificate is later given to LicenseCheckTask in startFetch, and its
            // key to SessionKey.create in verifySignedResponse.
            LicenseManager.setLicenseKey(rootCert.getPublicKey());
            is.close();
        } catch (IOException | CertificateException e) {
            e.printStackTrace();
            cache = null;
            sessions = null;
            rootCert = null;
        }

        evenCounter = (oddCounter + 49) % 128;
        if (evenCounter % 2 != 0) {
            int fault = 33 / 0;
        }
    }

    @SuppressLint("Assert")
    public void validateDevice(String checkMode, String androidId, Configurable listener) {
        // Holds this instance's monitor for the whole check, so validateDevice and the
        // synchronized verifyCertificate never overlap on one service.
        synchronized (this) {
            int zero = 2 % 2;
            oddCounter = (evenCounter + 41) % 128;
            if (oddCounter % 2 == 0) {
            }
            // checkPermissions returns nothing. A denial is reported through listener.onValues and
            // this method carries on regardless.
            checkPermissions(listener);
            // secure_keyboard_spacebar must be at least 11 characters long, or substring(0, 11)
            // throws StringIndexOutOfBoundsException; every use below relies on this. The decoded
            // service name depends on these resource values, so changing them changes which
            // service is requested.
            TelephonyManager tm = (TelephonyManager) getSystemService(decodeString(
                    (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 1,
                    (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() + 14392),
                    getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(5) - 95).intern());
            assert tm != null;
            String operator = tm.getNetworkOperator();
            // When checkMode differs from a decoded constant, the network operator code must equal
            // another decoded constant, or SIM_CHECK_FAIL is reported and the method stops. With
            // the matching mode the operator is not checked.
            if (!checkMode.equals(decodeString(
                    (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 1,
                    (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() - 11),
                    getApplicationInfo().targetSdkVersion - 21).intern())) {
                evenCounter = (oddCounter + 113) % 128;
                if (evenCounter % 2 != 0) {
                }
                if (!operator.equals(decodeString(getApplicationInfo().targetSdkVersion - 21,
                        (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length() - 11),
                        (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 1)
                        .intern())) {
                    resultParams.put(ErrorCode.SIM_CHECK_FAIL.值(), ErrorCode.SIM_CHECK_FAIL.描述());
                    listener.onValues(resultParams);
                    return;
                }
            }
            String currentAndroidId = AndroidIdUtil.getAndroidId(getApplicationContext());
            // equalsIgnoreCase("") only tests for emptiness. An empty androidId gives
            // LOST_ANDROID_ID, one equal to this device's id gives success with a decoded message,
            // and any other value gives FAKE_ANDROID_ID.
            if (!androidId.equalsIgnoreCase("") && currentAndroidId.equals(androidId)) {
                listener.configure(true, decodeString(
                        (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 0,
                        (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(4) - 95),
                        (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 6)
                        .intern());
            } else if (androidId.equalsIgnoreCase("")) {
                resultParams.put(ErrorCode.LOST_ANDROID_ID.值(), ErrorCode.LOST_ANDROID_ID.描述());
                listener.onValues(resultParams);
                return;
            } else {
                int step = oddCounter + 45;
                evenCounter = step % 128;
                resultParams.put(ErrorCode.FAKE_ANDROID_ID.值(), ErrorCode.FAKE_ANDROID_ID.描述());
                listener.onValues(resultParams);
                if (step % 2 != 0) {
                    ((SecureService) null).superHashCode();
                }
                return;
            }
            int step = oddCounter + 123;
            evenCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * s is the server id kept in a new session, r is the second part of the cache key, and s1 is
     * the Base64 certificate. Results reach listener either directly or later from the cert store
     * callbacks.
     */
    public synchronized void verifyCertificate(String s, final String r, String s1, final Configurable listener) {
        int zero = 2 % 2;
        String gid;
        try {
            X509Certificate cert = X509Certificate.getInstance(KeystoreCipher.fromBase64(s1));
            // gid, taken from the certificate subject, is both the registration key and the first
            // part of the cache key.
            gid = extractCommonName(cert.getSubjectDN());
            // A null root means onCreate could not load it, reported as CERT_UNVERIFIED; a root
            // that did not sign cert gives INVALID_CERT.
            if (rootCert == null || !verifyIssuer(cert, rootCert)) {
                if (rootCert == null) {
                    listener.onRecord(ErrorCode2.from(ErrorCode.CERT_UNVERIFIED));
                } else {
                    listener.onRecord(ErrorCode2.from(ErrorCode.INVALID_CERT));
                }
                return;
            }
        } catch (CertificateException e) {
            e.printStackTrace();
            listener.onRecord(ErrorCode2.from(ErrorCode.INTERNAL_ERROR));
            return;
        }

        int step = evenCounter + 11;
        oddCounter = step % 128;
        // Fast path: if gid is marked registered and a non-empty certificate is stored under gid
        // and r, the answer comes at once without the cert store. The stored certificate, not s1,
        // supplies the public key. An empty stored value falls through to full registration.
        boolean cached = RegistrationStore.isRegistered(this, gid);
        StringBuffer leaf = readCache(gid, r);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (cached && leaf != null) {
            oddCounter = (evenCounter + 9) % 128;
            if (leaf.length() != 0) {
                try {
                    X509Certificate issue = X509Certificate.getInstance(KeystoreCipher.fromBase64(leaf.toString()));
                    String b64 = KeystoreCipher.createOrLoadKey(this, gid);
                    // createOrLoadKey returns the Base64 key for gid. SignatureDecoder encrypts it
                    // with the stored certificate's public key, and that text is the success
                    // value.
                    listener.configure(true, new SignatureDecoder(new StringBuffer(b64), issue.getPublicKey()).encrypt());
                } catch (CertificateException e) {
                    e.printStackTrace();
                    listener.onRecord(ErrorCode2.from(ErrorCode.INVALID_CERT));
                }
                return;
            }
        }

        // Full path: a fresh session replaces the current one, which KeyCallback and the fetch
        // callbacks read later, and is also filed under gid.
        session = new RequestOptions();
        session.serverId = s;
        sessions.put(gid, session);
        // result starts empty; KeyCallback fills it before it is handed to LicenseCheckTask.
        ArrayMap<String, String> result = new ArrayMap<>();
        if (certStore != null) {
            // From here: connect, then CertCallback.onStringResult, then register, then
            // KeyCallback.onObjectResult, then startFetch and LicenseCheckTask, then
            // deliverSession. On success, deliverSession marks gid registered and stores s1 under
            // gid and r.
            certStore.connect(getApplicationContext(), new Handler(getMainLooper()),
                    new CertCallback(this, gid, result, s1, r, listener));
        } else {
            listener.onRecord(ErrorCode2.from(ErrorCode.CERTSTORE_UNABLE));
        }
    }

    /**
     * Runs LicenseCheckTask on AsyncTask's serial executor, so fetches from several requests run
     * one after another. name is the certificate subject, alias is the second cache-key part and
     * str is the Base64 certificate, as KeyCallback passes them. Only onRecord and onMessage lead
     * on to deliverSession.
     */
    final void startFetch(final Context ctx, final String name, final String alias, ArrayMap<String, String> result,
            final String str, final Configurable listener) {
        int zero = 2 % 2;
        new LicenseCheckTask(ctx, decodeString(
                getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(2) - 37,
                (char) (getPackageName().length() - 19),
                getPackageName().codePointAt(9) - 102).intern(), result, rootCert, new ErrorListener2() {
            @Override
            public void onRecord(ErrorCode2 record) {
                // Marks the session enabled and holding this error, so deliverSession reports it;
                // onMessage below does the same for the success message.
                getSession(SecureService.this).isEnabled = true;
                getSession(SecureService.this).hasError = true;
                getSession(SecureService.this).mode = record;
                callDeliverSession(SecureService.this, ctx, name, alias, str, getSession(SecureService.this), listener);
            }

            @Override
            public void onValues(HashMap<Integer, String> responseParams) {
            }

            @Override
            public void onMessage(String text) {
                getSession(SecureService.this).isEnabled = true;
                getSession(SecureService.this).hasError = false;
                getSession(SecureService.this).message = text;
                callDeliverSession(SecureService.this, ctx, name, alias, str, getSession(SecureService.this), listener);
            }
        }).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[0]);

        oddCounter = (evenCounter + 3) % 128;
        if (oddCounter % 2 == 0) {
            int fault = 34 / 0;
        }
    }

    /**
     * Stores leaf under serverId + StoreKeys.SEPARATOR + subjectName, the same key readCache
     * builds. For example, serverId "g" and subjectName "r" give "g", then SEPARATOR, then "r". An
     * exception from savePreference is printed and not passed on, and deliverSession still reports
     * success afterwards.
     */
    private void putCache(String serverId, String subjectName, String leaf) {
        int zero = 2 % 2;
        oddCounter = (evenCounter + 59) % 128;
        if (oddCounter % 2 == 0) {
        }

        try {
            cache.savePreference(serverId.concat(StoreKeys.SEPARATOR).concat(subjectName), leaf);
        } catch (Exception e) {
            e.printStackTrace();
        }

        evenCounter = (oddCounter + 89) % 128;
        if (evenCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Requires cache from onCreate to be non-null. The stored string is wrapped in a new
     * StringBuffer, so a caller that clears it changes only its own copy.
     */
    private StringBuffer readCache(String serverId, String subjectName) {
        int zero = 2 % 2;
        StringBuffer leaf = new StringBuffer(cache.loadPreference(serverId.concat(StoreKeys.SEPARATOR).concat(subjectName)));
        evenCounter = (oddCounter + 1) % 128;
        if (evenCounter % 2 != 0) {
        }
        return leaf;
    }

    /**
     * Works from the certificate stored by a successful verifyCertificate: pkg and subject take
     * the places of gid and r in that cache key. An empty value means nothing is stored and gives
     * MISSING_SIGNATURE.
     */
    public void verifySignedResponse(final String pkg, String subject, String data, String sign,
            final Configurable listener) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 17) % 128;
        final StringBuffer leaf = readCache(pkg, subject);
        if (leaf == null || leaf.toString().equalsIgnoreCase("")) {
            listener.onRecord(ErrorCode2.from(ErrorCode.MISSING_SIGNATURE));
            return;
        }
        oddCounter = (evenCounter + 117) % 128;
        if (oddCounter % 2 == 0) {
        }
        try {
            final X509Certificate cert = X509Certificate.getInstance(KeystoreCipher.fromBase64(leaf.toString()));
            // data and sign are Base64. The signature over data must verify with the stored
            // certificate's key, and a missing root certificate is also reported as
            // INVALID_SIGNATURE.
            if (!KeystoreCipher.verify(KeystoreCipher.fromBase64(data), KeystoreCipher.fromBase64(sign), cert.getPublicKey())
                    || rootCert == null) {
                listener.onRecord(ErrorCode2.from(ErrorCode.INVALID_SIGNATURE));
                return;
            }
            // data is run through SignatureDecoder in ENCODE mode with pkg, then passed to
            // certStore.request with a SessionKey built from the root public key.
            String decoded = new SignatureDecoder(new StringBuffer(data), SignatureDecoder.Kind.ENCODE, pkg)
                    .process().toString();
            SessionKey sessionKey = SessionKey.create(getApplicationContext(), rootCert.getPublicKey());
            certStore.request(pkg, sessionKey, decoded, new ObjectCallback() {
                @Override
                public void onObjectResult(Object parm) {
                    SignedResponse response = (SignedResponse) parm;
                    try {
                        // The response body must be JSON. It is re-serialised, encrypted with the
                        // stored certificate's public key and signed with the key under alias pkg,
                        // and the listener gets both strings.
                        JSONObject obj = new JSONObject(response.getBody());
                        String text = new SignatureDecoder(new StringBuffer(obj.toString()), cert.getPublicKey())
                                .encrypt();
                        // Clears only this request's buffer; the stored preference is untouched
                        // because readCache returned a new StringBuffer.
                        leaf.delete(0, leaf.length());
                        String signed = KeystoreCipher.signWithAlias(pkg, KeystoreCipher.fromBase64(text));
                        listener.configure(true, text, signed);
                    } catch (InvalidKeyException | SignatureException | NoSuchAlgorithmException
                            | java.security.cert.CertificateException | KeyStoreException
                            | UnrecoverableEntryException | IOException e) {
                        listener.onRecord(ErrorCode2.from(ErrorCode.INVALID_SIGNATURE));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onRecord(ErrorCode2.from(ErrorCode.INVALID_JSON));
                    }
                }

                @Override
                public void onResponse(ErrorCode response) {
                    listener.onRecord(ErrorCode2.from(response));
                }
            });
        } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            e.printStackTrace();
            listener.onRecord(ErrorCode2.from(ErrorCode.INVALID_SIGNATURE));
            return;
        }
        // Runs right after the request is issued, before its callback fires.
        evenCounter = (oddCounter + 81) % 128;
    }

    /**
     * Succeeds with a decoded message when name starts with a decoded prefix; otherwise it reports
     * PKG_MISMATCH. Both strings depend on the package name and on resource values.
     */
    public void checkPackagePrefix(String name, Configurable listener) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 49) % 128;
        if (evenCounter % 2 != 0) {
        }
        if (name.startsWith(decodeString(
                getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(6) - 83,
                (char) (getPackageName().codePointAt(6) + 47337),
                (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 68)
                .intern())) {
            oddCounter = (evenCounter + 93) % 128;
            if (oddCounter % 2 == 0) {
            }
            listener.configure(true, decodeString(getPackageName().length() - 2,
                    (char) (getPackageName().codePointAt(5) + 29010),
                    (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 80)
                    .intern());
            oddCounter = (evenCounter + 5) % 128;
            if (oddCounter % 2 == 0) {
            }
        } else {
            listener.onRecord(ErrorCode2.from(ErrorCode.PKG_MISMATCH));
        }
    }

    /**
     * Splits the principal name on a decoded separator and returns the first piece that contains a
     * decoded marker, trimmed and with a decoded substring removed. If no piece matches, it
     * returns "", and verifyCertificate then uses the empty string as gid.
     */
    private String extractCommonName(Principal principal) {
        int zero = 2 % 2;
        String[] params = principal.getName().split(decodeString(getPackageName().length() - 18,
                (char) ((getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) - 4),
                getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(7) + 6).intern());
        for (String param : params) {
            if (param.contains(decodeString(
                    (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) - 1,
                    (char) ((getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) - 4),
                    (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 98)
                    .intern())) {
                evenCounter = (oddCounter + 95) % 128;
                if (evenCounter % 2 != 0) {
                }
                return param.trim().replace(decodeString(
                        (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) - 1,
                        (char) (getPackageName().codePointAt(2) - 46),
                        getPackageName().codePointAt(9) - 14).intern(), "");
            }
            oddCounter = (evenCounter + 111) % 128;
        }
        return "";
    }

    /**
     * Returns true only when child.verify accepts the parent's public key. Each listed checked
     * exception is printed and gives false; other exceptions propagate.
     */
    public static boolean verifyIssuer(X509Certificate child, X509Certificate parent) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 99) % 128;
        if (evenCounter % 2 != 0) {
        }
        child.getSubjectDN();
        child.getIssuerDN();
        parent.getSubjectDN();
        PublicKey publicKey = parent.getPublicKey();
        try {
            child.verify(publicKey);
        } catch (InvalidKeyException | CertificateException | NoSuchAlgorithmException | NoSuchProviderException
                | SignatureException e) {
            e.printStackTrace();
            return false;
        }
        evenCounter = (oddCounter + 55) % 128;
        if (evenCounter % 2 != 0) {
            int fault = 11 / 0;
        }
        return true;
    }

    /**
     * Joins a decoded prefix, getAppLabel(pkg) and a decoded suffix. The prefix length is
     * targetSdkVersion - 19 and its key char is targetSdkVersion - 26, so with targetSdkVersion 28
     * the prefix has 9 characters decoded with key 2.
     */
    final String buildCacheKey(String pkg) {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int count = getApplicationInfo().targetSdkVersion - 19;
        ApplicationInfo applicationInfo = getApplicationInfo();
        char key = (char) (applicationInfo.targetSdkVersion - 26);
        String bu = builder.append(decodeString(count, key, getPackageName().length() + 86).intern())
                .append(getAppLabel(pkg))
                .append(decodeString(
                        getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(4) - 76,
                        (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(1) + 24833),
                        getPackageName().length() + 93).intern())
                .toString();
        oddCounter = (evenCounter + 1) % 128;
        if (oddCounter % 2 == 0) {
        }
        return bu;
    }

    /**
     * Gets the PackageManager by reflectively calling a no-argument Context method whose name is
     * decoded. It then returns the label of targetPkg, or a decoded fallback when
     * getApplicationInfo throws NameNotFoundException.
     */
    private String getAppLabel(String targetPkg) {
        int zero = 2 % 2;
        oddCounter = (evenCounter + 29) % 128;
        if (oddCounter % 2 == 0) {
        }
        Context applicationContext = getApplicationContext();
        oddCounter = (evenCounter + 5) % 128;
        if (oddCounter % 2 == 0) {
        }
        PackageManager pm;
        ApplicationInfo target = null;
        try {
            pm = (PackageManager) Context.class.getMethod(decodeString(
                    getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(2) - 78,
                    (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(1) + 50669),
                    getApplicationInfo().targetSdkVersion + 105).intern(), (Class<?>[]) null)
                    .invoke(applicationContext, (Object[]) null);
        } catch (Throwable e) {
            // Exceptions thrown by an invoked method arrive wrapped in InvocationTargetException,
            // so the cause is rethrown when present; rethrow lets checked exceptions leave without
            // a throws clause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        try {
            target = pm.getApplicationInfo(targetPkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        CharSequence seq;
        if (target == null) {
            seq = decodeString(getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() - 5,
                    (char) ((getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3)
                            + 25933),
                    getPackageName().length() + 129).intern();
        } else {
            evenCounter = (oddCounter + 83) % 128;
            seq = pm.getApplicationLabel(target);
            if (evenCounter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // getApplicationLabel returns a CharSequence; the cast requires it to be a String at run
        // time.
        return (String) seq;
    }

    /**
     * Final step of a registration. Success needs isPending from KeyCallback, isEnabled from a
     * fetch callback and no error; then gid is marked registered, the certificate subjectName is
     * stored under gid and sid, and the listener gets the message. A recorded error is passed on
     * unchanged, and a session not both pending and enabled gives KEYGUARD_NOT_ENABLE.
     */
    private void deliverSession(final Context ctx, final String gid, final String sid, final String subjectName,
            final RequestOptions state, final Configurable listener) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 107) % 128;
        if (evenCounter % 2 != 0) {
            ((SecureService) null).superHashCode();
        }
        if (state.isPending && state.isEnabled) {
            if (!state.hasError) {
                // The fast path in verifyCertificate needs both the registered flag and the stored
                // certificate, so both are written before success is reported.
                RegistrationStore.setRegistered(ctx, gid, true);
                putCache(gid, sid, subjectName);
                listener.configure(true, new String[]{state.message});
            } else {
                listener.onRecord(state.mode);
                oddCounter = (evenCounter + 105) % 128;
                if (oddCounter % 2 == 0) {
                }
            }
        } else {
            listener.onRecord(ErrorCode2.from(ErrorCode.KEYGUARD_NOT_ENABLE));
        }
        oddCounter = (evenCounter + 75) % 128;
        if (oddCounter % 2 == 0) {
            ((SecureService) null).superHashCode();
        }
    }

    /**
     * Below API 23 this uses PermissionChecker, and from API 23 on it uses
     * ColorResolver.checkSelfPermission. Any result other than 0, which is
     * PackageManager.PERMISSION_GRANTED, adds PERMISSION_DENY to resultParams and sends the map
     * through onValues.
     */
    private void checkPermissions(Configurable listener) {
        int zero = 2 % 2;
        evenCounter = (oddCounter + 69) % 128;
        if (evenCounter % 2 != 0) {
        }
        if (Build.VERSION.SDK_INT < 23) {
            if (PermissionChecker.checkSelfPermission(this, decodeString(
                    getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(9) - 60,
                    (char) (getPackageName().codePointAt(7) - 99),
                    (getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width) & ~3) + 150)
                    .intern()) != 0) {
                resultParams.put(ErrorCode.PERMISSION_DENY.值(), ErrorCode.PERMISSION_DENY.描述());
                listener.onValues(resultParams);
                return;
            }
        } else {
            evenCounter = (oddCounter + 67) % 128;
            if (evenCounter % 2 != 0) {
            }
            int checkResult = ColorResolver.checkSelfPermission(this, decodeString(
                    getApplicationInfo().targetSdkVersion + 9,
                    (char) (getApplicationInfo().targetSdkVersion - 26),
                    getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(6) + 59).intern());
            // Writes a decoded tag and message to the debug log on every check from API 23 on.
            Log.d(decodeString(getPackageName().codePointAt(0) - 102,
                            (char) (getApplicationInfo().targetSdkVersion - 26),
                            getPackageName().codePointAt(11) + 88).intern(),
                    decodeString(getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length() + 5,
                            (char) (getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length() - 11),
                            getPackageName().length() + 184).intern());
            if (checkResult != 0) {
                oddCounter = (evenCounter + 51) % 128;
                resultParams.put(ErrorCode.PERMISSION_DENY.值(), ErrorCode.PERMISSION_DENY.描述());
                listener.onValues(resultParams);
                return;
            }
            oddCounter = (evenCounter + 9) % 128;
        }
    }

    /**
     * Builds count characters from decodeTable starting at offset, combining each entry with its
     * index times decodeSeed and with key. Call sites derive all three arguments from resources,
     * the package name or targetSdkVersion, so changing any of these changes the decoded text.
     * Example of that arithmetic: a width of 14 gives 14 & ~3 = 12, so (width & ~3) + 1 passes
     * count 13.
     */
    private static String decodeString(int count, char key, int offset) {
        int zero = 2 % 2;
        int step = oddCounter + 103;
        evenCounter = step % 128;
        char[] out = new char[count];
        int index = step % 2 != 0 ? 1 : 0;
        while (index < count) {
            evenCounter = (oddCounter + 89) % 128;
            if (evenCounter % 2 == 0) {
                out[index] = (char) (decodeTable[offset + index] ^ index * decodeSeed ^ key);
                index++;
            } else {
                out[index] = (char) (decodeTable[offset - index] * (index % decodeSeed) & key);
                index += 12;
            }
        }
        return new String(out);
    }

    /**
     * Sets the seed and table that decodeString reads; the static initializer calls it.
     */
    static void initTables() {
        decodeSeed = 1256128017051753098L;
        decodeTable = new char[]{};
    }

    /**
     * The unchecked cast to T lets any Throwable escape as if it were unchecked. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * that path as ended, although the method always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
