package app.core;

import android.content.Context;

import java.security.PublicKey;

/**
 * Keeps the app's licence: the manager is set up only when the licence stored on the phone
 * carries a signature that verifies against the licence certificate's key. Without that key or
 * with a licence that does not verify, set-up ends with NOT_LICENSED and nothing is opened.
 */
public abstract class LicenseManager {

    // The public key of the certificate that signs licences; handed on by the secure service.
    private static PublicKey licenseKey;

    protected Context context;
    protected RecordLoader settings;
    protected WebClientManager storage;
    protected LicenseType licenseType = new LicenseType(LicenseType.State.NONE);

    static synchronized void setLicenseKey(PublicKey key) {
        licenseKey = key;
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }

    /** The holder of the stored licence, or null when there is none whose signature verifies. */
    public static UserInfo loadStoredLicense(Context context) {
        PublicKey key;
        synchronized (LicenseManager.class) {
            key = licenseKey;
        }
        if (context == null || key == null) {
            return null;
        }
        return UserInfo.parse(LicenseCheckTask.readStoredLicense(context, key));
    }

    /** Checks the stored licence and, when it is in force, opens the manager's stores. */
    protected void initialize(Context context, ConnectionType type, ResultListener3 result) {
        UserInfo user = loadStoredLicense(context);
        if (user == null) {
            licenseType = new LicenseType(LicenseType.State.DENIED);
            result.onResult(new TagBuilder(ErrorCode.NOT_LICENSED, ""));
            return;
        }
        this.context = context.getApplicationContext();
        this.settings = new RecordLoader(this.context);
        this.storage = WebClientManager.getInstance();
        licenseType = new LicenseType(LicenseType.State.ACTIVE);
        result.onResult(new TagBuilder(ErrorCode.SUCCESS, ""));
    }
}
