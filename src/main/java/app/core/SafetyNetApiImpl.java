/*
 * Entry point for attestation: attest wraps its arguments in an AttestOperation and queues it on
 * the client. The queued call is later completed either by AttestCallbackImpl with the service's
 * reply or by createFailedResult when the call fails. AttestResult pairs a Status with optional
 * attestation data.
 */
package app.core;

import com.google.android.gms.common.api.Status;

@SuppressWarnings({"all"})
public class SafetyNetApiImpl implements AttestationApi {

    private static final String TAG = SafetyNetApiImpl.class.getSimpleName();
    public static ResultHandle<AttestationApi.SafetyNetResult> attest(ApiClient googleApiClient, byte[] content, String appKey) {
        return googleApiClient.enqueue(new AttestOperation(googleApiClient, content, appKey));
    }

    static final class AttestResult implements AttestationApi.SafetyNetResult {
        private final Status status;
        private final AttestationPayload attestation;

        public AttestResult(Status status, AttestationPayload attestation) {
            this.status = status;
            this.attestation = attestation;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        @Override
        public final String getJwsResult() {
            // Failed calls carry no attestation, so they yield a null JWS rather than an
            // exception.
            if (this.attestation == null) {
                return null;
            } else {
                return attestation.getJwsResult();
            }
        }

    }

    /**
     * Base for attestation calls; a failed call yields an {@link AttestResult} without attestation data.
     */
    static abstract class AttestCall extends SafetyNetCall {

        protected SafetyNetCallbacks callbacks;

        public AttestCall(ApiClient googleApiClient) {
            super(googleApiClient);
            // Each call owns its callback, and the callback's back-reference lets the service
            // reply complete exactly this call; AttestOperation passes this field to the service.
            callbacks = new AttestCallbackImpl(this);
        }

        @Override
        public Result2 createFailedResult(Status status) {
            return new AttestResult(status, null);
        }

    }


}
