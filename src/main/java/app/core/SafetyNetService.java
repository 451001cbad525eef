/*
 * Service interface with a single call, attest, which takes the callbacks that receive its reply,
 * the content bytes and a key.
 */
package app.core;

import android.os.IInterface;

public interface SafetyNetService extends IInterface {

    void attest(SafetyNetCallbacks cb, byte[] content, String appKey);
}
