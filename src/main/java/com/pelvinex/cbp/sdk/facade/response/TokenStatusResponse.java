/*
 * Mutable response carrying a TokenStatus and LcmParams, each with a getter and a setter that read
 * or write one field. Both fields stay null until their setters run. Each accessor also updates
 * two static counters that are shared by all instances, so a call on any instance changes them.
 */
package com.pelvinex.cbp.sdk.facade.response;

import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;

public class TokenStatusResponse {
    private static int statusStepPrimary = 0;
    private static int statusStepSecondary = 1;
    private LcmParams lcmParams;
    private TokenStatus tokenStatus;

    public TokenStatus getTokenStatus() {
        // From the initial counters, position is 0 + 61 = 61, which is odd, so the default arm
        // reads the field directly.
        int position = statusStepPrimary + 61;
        statusStepSecondary = position % 128;
        TokenStatus status;
        switch ((position % 2 == 0) ? 47 : 12) {
            case 47:
                status = this.tokenStatus;
                try {
                    ((TokenStatusResponse) null).superHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                status = this.tokenStatus;
                break;
        }
        return status;
    }

    public void setTokenStatus(TokenStatus tokenStatus) {
        int position = statusStepSecondary + 67;
        statusStepPrimary = position % 128;
        if (position % 2 != 0) {
        }
        // Stores the reference as given; a null argument is accepted and is what getTokenStatus
        // then returns.
        this.tokenStatus = tokenStatus;
        int position2 = statusStepSecondary + 39;
        statusStepPrimary = position2 % 128;
        if (position2 % 2 != 0) {
        }
    }

    public LcmParams getLcmParams() {
        int position = statusStepPrimary + 35;
        statusStepSecondary = position % 128;
        if (position % 2 == 0) {
        }
        // Reads the field between the two counter updates; neither parity check changes which
        // value is returned.
        LcmParams params = this.lcmParams;
        int position2 = statusStepSecondary + 87;
        statusStepPrimary = position2 % 128;
        if (position2 % 2 != 0) {
        }
        return params;
    }

    public void setLcmParams(LcmParams lcmParams) {
        int position = statusStepPrimary + 59;
        statusStepSecondary = position % 128;
        // Both switch arms store the same reference, so counter parity affects only the counters,
        // never the stored value.
        switch ((position % 2 == 0) ? '\'' : '3') {
            case '\'':
                this.lcmParams = lcmParams;
                break;
            default:
                this.lcmParams = lcmParams;
                break;
        }
        int position2 = statusStepSecondary + 63;
        statusStepPrimary = position2 % 128;
        // Both cases simply return, so the method ends the same way whatever the parity of
        // position2.
        switch ((position2 % 2 != 0) ? 1 : 0) {
            case 0:
                return;
            default:
                return;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
