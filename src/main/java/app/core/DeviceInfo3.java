/*
 * Device description model that serializes to a document and writes each field only when it is
 * non-null. The deprecated firmware, NFC and SeekForAndroid fields are still written whenever they
 * are set.
 */
package app.core;

public final class DeviceInfo3 extends ModelLoader.Loadable {
    @Deprecated
    public String firmwareVersion;
    @Deprecated
    public String nfcSupported;
    public String tac;
    @Deprecated
    public String seekForAndroidSupported;
    public String deviceFingerprint;

    public DeviceInfo3() {
    }

    @Override
    public Document2 newDocument() {
        Document2 m = new Document2();
        if (this.tac != null) {
            m.put("tac", this.tac);
        }

        if (this.firmwareVersion != null) {
            m.put("firmwareVersion", this.firmwareVersion);
        }

        if (this.nfcSupported != null) {
            // NFCSupported and SeekForAndroidSupported start with a capital letter, unlike the
            // other keys.
            m.put("NFCSupported", this.nfcSupported);
        }

        if (this.seekForAndroidSupported != null) {
            m.put("SeekForAndroidSupported", this.seekForAndroidSupported);
        }

        if (this.deviceFingerprint != null) {
            m.put("deviceFingerprint", this.deviceFingerprint);
        }

        return m;
    }
}
