package com.pelvinex.cbp.external.common;

/**
 * Whether the device keeps keys in a hardware-backed key store; the value is what the
 * preference that records it holds.
 */
public enum HardwareKeyStoreState {
    NO_HARDWARE_KEY_STORE(0),
    HAS_HARDWARE_KEY_STORE(1),
    UNKNOWN(-1);

    private final int value;

    HardwareKeyStoreState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
