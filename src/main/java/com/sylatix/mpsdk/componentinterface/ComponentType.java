package com.sylatix.mpsdk.componentinterface;

/**
 * Kinds of card components that a component factory creates.
 */
public enum ComponentType {
    SINGLE_USE_CARD
}
