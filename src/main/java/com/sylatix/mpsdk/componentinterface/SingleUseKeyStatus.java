package com.sylatix.mpsdk.componentinterface;

/**
 * Status of one single-use key (transaction credential) as reported to the remote management
 * server: its state, its ATC and when it was last used.
 */
public interface SingleUseKeyStatus {

    String getStatus();

    int getAtc();

    String getTimestamp();

    /** The states of a stored key with the codes under which the key store keeps them. */
    enum KeyState {
        AVAILABLE(0),
        CONSUMED(1),
        RETAINED(2),
        INVALIDATED(3),
        DELETED(4);

        private final int code;

        KeyState(final int code) {
            this.code = code;
        }

        public int value() {
            return code;
        }

        public static KeyState fromValue(final int code) {
            for (KeyState state : values()) {
                if (state.code == code) {
                    return state;
                }
            }
            throw new IllegalArgumentException("Unknown key state " + code);
        }
    }

    /** The same states, as named by the payment flow. */
    enum State {
        AVAILABLE(KeyState.AVAILABLE),
        CONSUMED(KeyState.CONSUMED),
        RETAINED(KeyState.RETAINED),
        INVALIDATED(KeyState.INVALIDATED),
        DELETED(KeyState.DELETED);

        private final KeyState keyState;

        State(final KeyState keyState) {
            this.keyState = keyState;
        }

        public int getCode() {
            return keyState.value();
        }

        public static State fromCode(final int code) {
            return values()[KeyState.fromValue(code).ordinal()];
        }
    }

    /** The states as named by the key store. */
    enum Status {
        UNUSED(KeyState.AVAILABLE),
        USED(KeyState.CONSUMED),
        DELETED(KeyState.DELETED);

        private final KeyState keyState;

        Status(final KeyState keyState) {
            this.keyState = keyState;
        }

        public int getValue() {
            return keyState.value();
        }
    }

    /** The store's status codes in the order of the key record states; A0111011 is the default. */
    enum A1111000 {
        A0111011(KeyState.AVAILABLE),
        A0111100(KeyState.CONSUMED),
        A1110011(KeyState.RETAINED),
        A1001011(KeyState.INVALIDATED),
        A0000010(KeyState.DELETED);

        private final KeyState keyState;

        A1111000(final KeyState keyState) {
            this.keyState = keyState;
        }

        public int A1110011() {
            return keyState.value();
        }
    }
}
