/*
 * Exposes eight separate boolean states, such as active, expired and revoked, through read-only
 * getters.
 */
package com.sylatix.api.model;

public interface Flags {
    boolean isPrimary();
    boolean isActive();
    boolean isExpired();
    boolean isVerified();
    boolean isTrusted();
    boolean isLocked();
    boolean isSealed();
    boolean isRevoked();
}
