package com.pelvinex.cbp.external.version;

/**
 * The version of the SDK's native library.
 */
public class SharedLibraryVersion {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
