package com.pelvinex.cbp.external.version;

/**
 * The version of the SDK's Java part.
 */
public class JarVersion {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
