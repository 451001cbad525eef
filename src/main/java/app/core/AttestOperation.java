/*
 * Runs one attestation request by choosing the key and handing the content to the bound service,
 * along with the inherited callbacks, so that the service's reply later completes this call.
 */
package app.core;

import android.text.TextUtils;

final class AttestOperation extends SafetyNetApiImpl.AttestCall {

    private final byte[] content;

    private final String appKey;

    AttestOperation(ApiClient googleApiClient, byte[] content, String appKey) {
        super(googleApiClient);
        this.content = content;
        this.appKey = appKey;
    }

    @Override
    protected final void doExecute(ApiDefinition.ClientHandle clientHandle) {
        SafetyNetConnection client = (SafetyNetConnection) clientHandle;

        String key = appKey;

        // A null or empty appKey falls back to the manifest meta-data entry, and that lookup can
        // itself yield null.
        if(TextUtils.isEmpty(key)) {
            key = client.getMetaDataValue("com.google.android.safetynet.ATTEST_API_KEY");
        } else {
            key = appKey;
        }

        ((SafetyNetService) client.getService()).attest(callbacks, content, key);
    }
}
