package com.pelvinex.cbp.sdk.facade.data;

/**
 * Which cardholder verification a payment prefers: the on-device one (CDCVM) or the one the
 * terminal asks for (OCS, online/offline PIN or signature). Stored by its name.
 */
public enum CVMPriority {
    CDCVM,
    OCS;

    public String getValue() {
        return name();
    }
}
