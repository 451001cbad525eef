/*
 * Base request whose ver field is set from AesCipher.randomString(6) anew for each instance.
 */
package app.core;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public class VersionedRequest {
    @FieldName(name = "ver")
    private String version;

    public VersionedRequest() {
        this.version = AesCipher.randomString(6);
    }
}
