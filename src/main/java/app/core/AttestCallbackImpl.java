/*
 * Receives the service's attestation reply and completes the owning AttestCall with a result built
 * from it; every other callback inherited from DefaultSafetyNetCallbacks still throws.
 */
package app.core;

import com.google.android.gms.common.api.Status;

final class AttestCallbackImpl extends DefaultSafetyNetCallbacks {

    private final SafetyNetApiImpl.AttestCall attestCall;

    AttestCallbackImpl(SafetyNetApiImpl.AttestCall attestCall) {
        super();
        this.attestCall = attestCall;
    }

    @Override
    public final void onAttestResult(Status status, AttestationPayload attestationData) {
        SafetyNetApiImpl.AttestResult result = new SafetyNetApiImpl.AttestResult(status, attestationData);
        attestCall.setResult(result);
    }

}
