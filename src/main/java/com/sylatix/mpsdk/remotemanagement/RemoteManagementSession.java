/*
 * Holds the session keys and optional session details that RemoteManagementHandler.createSession
 * produced, and hands them back through the ComponentSession getters.
 */
package com.sylatix.mpsdk.remotemanagement;

import com.sylatix.mpsdk.componentinterface.rsakeys.ExponentBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrimeBytes;
import com.sylatix.mpsdk.componentinterface.session.ComponentSession;

final class RemoteManagementSession implements ComponentSession {
    /**
     * Static counters shared by all sessions; each getter advances one modulo 128, and its parity
     * picks the branch.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    private RemoteManagementHandler handler;
    private PrimeBytes sessionKeys;
    private ExponentBytes sessionDetails;

    RemoteManagementSession(RemoteManagementHandler remoteManagementHandler, PrimeBytes primeBytes,
            ExponentBytes exponentBytes) {
        handler = remoteManagementHandler;
        sessionKeys = primeBytes;
        sessionDetails = exponentBytes;
    }

    @Override
    public final PrimeBytes getSessionKeys() {
        int i = indexA + 37;
        indexB = i % 128;
        if (i % 2 == 0) {}
        PrimeBytes keys = sessionKeys;
        int j = indexA + 3;
        indexB = j % 128;
        if (j % 2 == 0) {}
        return keys;
    }

    @Override
    public final ExponentBytes getSessionDetails() {
        // Details are null when createSession had no channel; the method then returns null rather
        // than throwing.
        switch (sessionDetails == null ? 0 : 1) {
            case 1:
                {
                    ExponentBytes details = sessionDetails;
                    int i = indexA + 59;
                    indexB = i % 128;
                    switch (i % 2 == 0 ? 89 : 6) {
                        case 6:
                            return details;
                        default:
                            try {
                                ((RemoteManagementSession) null).superHashCode();
                                return details;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                {
                    int i = indexB + 15;
                    indexA = i % 128;
                    if (i % 2 != 0) {}
                    return null;
                }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
