/*
 * Builds a device profile once: screen form factor, manufacturer and model, serial, OS name and
 * release, and NFC availability. It derives byte fingerprints from that profile. Each static entry
 * point creates the shared instance on first use, then calls a builder that reads a device id,
 * reconciles it with a value kept in a PrefStore, joins it to the profile, and runs the text
 * through SignatureVerifier.transformAll. The id must be synced before concatenation, because a
 * missing id can be replaced by the stored one. Literal strings come from decode, which reads the
 * static character table.
 */
package tw.com.norvato.lib.token.wallet.utils.oshelper.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.apkintegrity.PackageVerifier;
import tw.com.norvato.lib.token.utils.apkintegrity.PhoneInfo;
import tw.com.norvato.lib.token.utils.apkintegrity.PrefStore;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;

public final class DeviceFingerprint {
    // Encoded character table and key used by decode()
    private static char[] cipherChars = {};
    private static long cipherKey = 769081757565217646L;

    /**
     * Lazily created and shared by all static entry points, so the profile fields are read from
     * the device once per process.
     */
    private static DeviceFingerprint instance = null;

    /**
     * Always the empty string; no code path assigns it.
     */
    @NotNull
    @FieldName(name = "msisdn") private final String msisdn = "";

    @NotNull
    @FieldName(name = "serialNumber") private final String serialNumber;

    @NotNull
    @FieldName(name = "formFactor") private final String formFactor;

    @NotNull
    @FieldName(name = "storageTechnology") private final String storageTechnology;

    @NotNull
    @FieldName(name = "osName") private final String osName;

    @NotNull
    @FieldName(name = "osVersion") private final String osVersion;

    @NotNull
    @FieldName(name = "deviceName") private final String deviceName;

    @NotNull
    @FieldName(name = "nfcCapable") private final boolean nfcCapable;

    private DeviceFingerprint() {
        // formFactor
        Context context = (Context) ContextHolder.getContext();
        // getRealSize reports the full display in pixels, which is then turned into a physical
        // diagonal.
        WindowManager windowManager = (WindowManager)context.getSystemService(decode('\0', 20, 6).intern());
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        int width = point.x;
        int height = point.y;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by dots per inch gives inches. For example, 1080x1920 at 420 dpi gives
        // about 2.57 by 4.57, so the diagonal is about 5.24 and the second form factor is chosen.
        double dpi_x = (double) width / metrics.xdpi;
        double dpi_y = (double) height / metrics.ydpi;
        double screenSize = Math.sqrt(dpi_x * dpi_x + dpi_y * dpi_y);
        if (screenSize >= 7.9) {
            this.formFactor = decode('\u2568', 78, 17).intern();
        } else {
            this.formFactor = decode('\u56ad', 95, 5).intern();
        }
        // deviceName
        String manufacturer = Build.MANUFACTURER;
        // Capitalises only the first letter of the manufacturer, so "samsung" becomes "Samsung".
        // An empty manufacturer makes substring(0, 1) throw.
        this.deviceName = manufacturer.substring(0, 1).toUpperCase(Locale.ENGLISH) + manufacturer.substring(1)
                + decode('\0', 100, 1).intern() + Build.MODEL;
        this.serialNumber = Build.SERIAL;
        this.storageTechnology = decode('\0', 0, 13).intern();
        this.osName = decode('\u389a', 13, 7).intern();
        this.osVersion = Build.VERSION.RELEASE;
        // Captured once here, so later changes in NFC availability are not seen by the
        // fingerprints.
        this.nfcCapable = ContextHolder.isNfcAvailable();
    }

    public static DeviceFingerprint getInstance() {
        if (instance == null)
            instance = new DeviceFingerprint();
        return instance;
    }

    public static byte[] getFingerprint() {
        if (instance == null)
            instance = new DeviceFingerprint();
        return instance.buildFingerprint();
    }

    public static byte[] getFingerprintWithSuffix() {
        if (instance == null)
            instance = new DeviceFingerprint();
        return instance.buildFingerprintWithSuffix();
    }

    public static byte[] getDoubledFingerprint() {
        if (instance == null)
            instance = new DeviceFingerprint();
        return instance.buildDoubledFingerprint();
    }

    /**
     * Reconciles the current id with the stored one. If they differ, it reports the mismatch and
     * stores the new id. On the first run it stores the id. With no current id, it falls back to
     * the stored id, or returns null after reporting.
     */
    private String syncStoredId(String deviceId) {
        // The preferences name and the key inside it are decoded from the same table slice, so
        // they are equal.
        PrefStore prefStore = new PrefStore(decode('\udd9f', 110, 4).intern());
        final String cachedKey = prefStore.getString(decode('\udd9f', 110, 4).intern());
        if (deviceId != null) {
            if (cachedKey != null) {
                if (!deviceId.equals(cachedKey)) {
                    String report_text = decode('\u8c6d', 209, 35).intern() + deviceId
                            + decode('\u1736', 244, 4).intern() + cachedKey + decode('\0', 248, 1).intern();
                    ReportUtils.reportEvent(decode('\ud851', 153, 3).intern(), report_text);
                    prefStore.putString(decode('\udd9f', 110, 4).intern(), deviceId);
                }
            } else {
                // first time write cached key
                prefStore.putString(decode('\udd9f', 110, 4).intern(), deviceId);
            }
        } else {
            // Here a null id is replaced by the cached id, so the fingerprint stays the same
            // across a failed read.
            if (cachedKey != null) {
                String report_text = decode('\0', 181, 28).intern() + cachedKey;
                ReportUtils.reportEvent(decode('\ud851', 153, 3).intern(), report_text);
                deviceId = cachedKey;
            } else {
                ReportUtils.reportEvent(decode('\ud851', 153, 3).intern(), decode('\u6f92', 126, 27).intern());
                deviceId = null;
            }
        }
        return deviceId;
    }

    private byte[] buildFingerprint() {
        // readStoredId returns null only when PhoneInfo returns null, so one retry is made before
        // syncing.
        String deviceId = readStoredId();
        if (deviceId == null) {
            deviceId = readStoredId();
        }
        deviceId = syncStoredId(deviceId);
        StringBuilder sb = new StringBuilder();
        // StringBuilder writes the boolean as "true" or "false" and a null deviceId as "null", so
        // a null id still yields a fingerprint.
        sb.append(deviceName)
                .append(serialNumber)
                .append(formFactor)
                .append(this.osName)
                .append(this.nfcCapable)
                .append(deviceId);
        String idStripped = sb.toString();
        // getBytes uses the platform default charset. The transformed bytes are hex-encoded and
        // then decoded back into a byte array.
        String hexudid = HexCodec.encodeHex(SignatureVerifier.transformAll(idStripped.getBytes()));
        return HexCodec.decodeBytes(hexudid);
    }

    private byte[] buildFingerprintWithSuffix() {
        String deviceId = readStoredId();
        if (deviceId == null) {
            deviceId = readStoredId();
        }
        deviceId = syncStoredId(deviceId);
        StringBuilder sb = new StringBuilder();
        sb.append(deviceName)
                .append(serialNumber)
                .append(formFactor)
                .append(this.osName)
                .append(this.nfcCapable)
                .append(deviceId)
                .append(ContextHolder.canonForm);
        String idStripped = sb.toString();
        String hexudid = HexCodec.encodeHex(SignatureVerifier.transformAll(idStripped.getBytes()));
        return HexCodec.decodeBytes(hexudid);
    }

    private byte[] buildDoubledFingerprint() {
        String deviceId = readStoredId();
        final String TAG = decode('\ud851', 153, 3).intern();
        // Reports the first read before the retry and sync, so the log shows the raw value.
        ReportUtils.reportEvent(TAG, decode('\u178a', 258, 31).intern() + deviceId);
        if (deviceId == null) {
            deviceId = readStoredId();
        }
        deviceId = syncStoredId(deviceId);
        StringBuilder sb = new StringBuilder();
        sb.append(deviceName)
                .append(serialNumber)
                .append(formFactor)
                .append(this.osName)
                .append(this.nfcCapable)
                .append(deviceId)
                .append(ContextHolder.canonForm);
        String idStripped = sb.toString();
        // The whole profile string is repeated, so "AB" becomes "ABAB" before the transform.
        idStripped = idStripped + idStripped;
        String hexudid = HexCodec.encodeHex(SignatureVerifier.transformAll(idStripped.getBytes()));
        String report_udid = decode('\0', 307, 26).intern() + hexudid;
        // Reports the derived hex value under the same tag as the earlier event.
        ReportUtils.reportEvent(TAG, report_udid);
        byte[] digest = HexCodec.decodeBytes(hexudid);
        return digest;
    }

    private String readStoredId() {
        final String perm = decode('\ue4ba', 333, 35).intern();
        // Without the permission, a fixed decoded string is used as the id, so this method never
        // returns null in that branch.
        if (PackageVerifier.hasPermission(perm)) {
            return PhoneInfo.deviceIdFor(0);
        } else {
            return decode('\0', 368, 11).intern();
        }
    }

    @Override
    public String toString() {
        // Serialises this instance with JsonBinder, which works from the annotated fields.
        return JsonBinder.toJson(this).toString();
    }

    // Restores an obfuscated string from the encoded character table
    private static String decode(char mask, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The index times the key is computed in long arithmetic and XORed with the mask. The
            // cast to char keeps only the low 16 bits.
            chars[i] = (char) (cipherChars[offset + i] ^ i * cipherKey ^ mask);
        }
        return new String(chars);
    }
}
