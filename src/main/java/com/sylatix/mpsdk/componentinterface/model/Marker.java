package com.sylatix.mpsdk.componentinterface.model;

/**
 * Marker interface.
 */
public interface Marker {
}
