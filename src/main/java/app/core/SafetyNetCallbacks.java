/*
 * Callback interface through which the remote service reports results; SafetyNetCallbacksStub
 * decodes incoming transactions into these calls, and most of them carry a Status together with a
 * payload or a flag.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SafetyNetCallbacks extends IInterface {

    void onStatus(Status status);
    void onStatusWithFlag(Status status, boolean success);
    void onApkDataResult(Status status, ApkData apkData);
    void onSafeBrowsingResult(Status status, SafeBrowsingPayload safeBrowsingData);
    void onHarmfulAppsResult(Status status, HarmfulAppsPayload harmfulAppsData);
    void onPackageDataResult(Status status, PackageData packageData);
    void onAttestResult(Status status, AttestationPayload attestationData);
    void onString(String content);
    void onStatusFlagAlt(Status status, boolean success);
}
