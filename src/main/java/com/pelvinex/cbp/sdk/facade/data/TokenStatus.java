package com.pelvinex.cbp.sdk.facade.data;

/**
 * Life-cycle state of a provisioned token; the server and the stored policy name it by its
 * constant's name.
 */
public enum TokenStatus {
    ACTIVE,
    SUSPENDED,
    DELETED;

    public String getValue() {
        return name();
    }
}
