package com.pelvinex.cbp.sdk.data.storage.model;

/**
 * A snapshot of the stored credential record, as CredentialStore.copy() hands it out.
 */
public interface CredentialData {

    String getRequestId();

    String getSessionToken();

    String getDeviceId();
}
