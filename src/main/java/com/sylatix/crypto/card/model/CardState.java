package com.sylatix.crypto.card.model;

/**
 * Life-cycle state of a digitized card, with the code under which the card store keeps it.
 */
public enum CardState {
    ACTIVE(0),
    SUSPENDED(1),
    INACTIVE(2),
    DELETED(3),
    SAVED(4);

    private final int code;

    CardState(final int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
