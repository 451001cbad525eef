package com.sylatix.crypto.card.model;

/**
 * State of a transaction key of a card.
 */
public enum KeyState {
    AVAILABLE,
    USED
}
