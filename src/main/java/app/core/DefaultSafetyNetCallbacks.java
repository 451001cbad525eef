/*
 * Callback base in which every callback throws UnsupportedOperationException, so a subclass
 * overrides only the replies it expects, and any other reply dispatched by the stub fails with
 * that exception. Three of the methods are final and cannot be overridden at all, so their replies
 * always throw.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public class DefaultSafetyNetCallbacks extends SafetyNetCallbacksStub {

    public DefaultSafetyNetCallbacks() {
        super();
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Because this is final, a dispatch of code 10 by the stub ends in
     * UnsupportedOperationException for every subclass.
     */
    @Override
    public final void onStatusWithFlag(Status status, boolean success) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onApkDataResult(Status status, ApkData apkData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSafeBrowsingResult(Status status, SafeBrowsingPayload safeBrowsingData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onHarmfulAppsResult(Status status, HarmfulAppsPayload harmfulAppsData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onPackageDataResult(Status status, PackageData packageData) {
        throw new UnsupportedOperationException();
    }

    /**
     * AttestCallbackImpl overrides this to turn the reply into an AttestResult.
     */
    @Override
    public void onAttestResult(Status status, AttestationPayload attestationData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onString(String content) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatusFlagAlt(Status status, boolean nope) {
        throw new UnsupportedOperationException();
    }
}
