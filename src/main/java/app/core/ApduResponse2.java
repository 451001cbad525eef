/*
 * Response model that can only be built from a JSON string through fromJson, which gives the model
 * loader a new instance for parse to fill. Because the constructor is private, outside code cannot
 * create an empty instance.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ApduResponse2 extends ModelLoader.Loadable {
    public Integer protocolVersion;
    public String[] apdus;
    public String sir;
    public ErrorInfo error;
    public boolean keepSession = false;
    @Deprecated
    public String apdu;

    private ApduResponse2() {
    }

    public static ApduResponse2 fromJson(String data) {
        return (ApduResponse2)ModelLoader.loadFromString(data, new ApduResponse2());
    }

    @Override
    public void parse(@NonNull Document2 m) {
        this.protocolVersion = m.getInt("protocolVersion");
        this.sir = m.getString("sir");
        JsonArray j = m.getArray("apdus");
        // If the apdus array is missing, the field stays null rather than becoming an empty array.
        if (j != null) {
            this.apdus = new String[j.length()];

            for(int i = 0; i < j.length(); ++i) {
                this.apdus[i] = j.getString(i);
            }
        }

        // keepSession falls back to false when the key is absent.
        this.keepSession = m.getBoolean("keepSession", false);
        this.apdu = m.getString("apdu");
        // The error comes from the errorMessage key, not from a key named error.
        this.error = ErrorInfo.fromMap(m.getObject("errorMessage"));
    }
}
