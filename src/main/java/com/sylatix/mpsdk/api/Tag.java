package com.sylatix.mpsdk.api;

/**
 * Marker interface without members.
 */
public interface Tag {
}
