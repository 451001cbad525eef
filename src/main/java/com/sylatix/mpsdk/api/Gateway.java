package com.sylatix.mpsdk.api;

/**
 * Gateway interface extends the Provider interface without adding members.
 *
 * @see Provider
 */
public interface Gateway extends Provider {
}
