/*
 * Adapts a CardAlternateContactlessPaymentDataJson read back from the profile JSON to the
 * ApplicationInfo2 interface. Through it, the alternate AID, payment FCI, GPO response, CVR mask
 * and CIAC decline can be read. Each getter passes the matching field through ArrayUtils.copy and
 * returns the result. Each getter also moves the two static counters, which all instances share,
 * and picks a branch by the parity of the new value. In every getter both branches return the same
 * thing, so the counters never change what is returned.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;

class DigitizedCardJson$1$2$1
implements ApplicationInfo2 {
    // Counters that only steer the redundant branches of this class
    private static int controlCounter = 0;
    private static int controlIndex = 1;
    final DigitizedCardJson$1$2 this$2;
    /**
     * The captured alternate data. Every getter dereferences it, so it must be non-null before any
     * getter is called.
     */
    final CardAlternateContactlessPaymentDataJson val$alternateContactlessPaymentData;

    /**
     * Stores the enclosing DigitizedCardJson$1$2 and the alternate data as given. Neither argument
     * is checked for null.
     */
    DigitizedCardJson$1$2$1(DigitizedCardJson$1$2 outer, CardAlternateContactlessPaymentDataJson alternateData) {
        this.this$2 = outer;
        this.val$alternateContactlessPaymentData = alternateData;
    }

    @Override
    public byte[] getAid() {
        // Worked example: with controlCounter at 0 the step is 103, so controlIndex becomes 103.
        // 103 is odd, so case 37 runs. The default case would return the same aid, so the parity
        // only moves the counter.
        int step = controlCounter + 103;
        controlIndex = step % 128;
        byte[] aid;
        switch (step % 2 == 0 ? 61 : 37) {
            case 37:
                aid = ArrayUtils.copy(this.val$alternateContactlessPaymentData.aid);
                break;
            default:
                aid = ArrayUtils.copy(this.val$alternateContactlessPaymentData.aid);
                break;
        }
        return aid;
    }

    @Override
    public byte[] getPaymentFci() {
        int step = controlCounter + 5;
        controlIndex = step % 128;
        byte[] paymentFci;
        switch (step % 2 == 0 ? 59 : 98) {
            case 98:
                paymentFci = ArrayUtils.copy(this.val$alternateContactlessPaymentData.paymentFci);
                break;
            default:
                paymentFci = ArrayUtils.copy(this.val$alternateContactlessPaymentData.paymentFci);
                break;
        }
        int endStep = controlCounter + 47;
        controlIndex = endStep % 128;
        switch (endStep % 2 == 0 ? 0 : 1) {
            case 0:
                return paymentFci;
            default:
                return paymentFci;
        }
    }

    @Override
    public byte[] getgpoResponse() {
        // This getter reads controlIndex and writes controlCounter, the reverse of getAid. Calling
        // it therefore changes the step that getAid, getPaymentFci and getCvrMaskAnd compute next.
        int step = controlIndex + 99;
        controlCounter = step % 128;
        byte[] gpoResponse;
        switch (step % 2 != 0 ? 89 : 8) {
            case 89:
                gpoResponse = ArrayUtils.copy(this.val$alternateContactlessPaymentData.gpoResponse);
                break;
            default:
                gpoResponse = ArrayUtils.copy(this.val$alternateContactlessPaymentData.gpoResponse);
                break;
        }
        return gpoResponse;
    }

    @Override
    public byte[] getCvrMaskAnd() {
        int step = controlCounter + 123;
        controlIndex = step % 128;
        byte[] cvrMaskAnd;
        switch (step % 2 == 0 ? 1 : 0) {
            case 1:
                cvrMaskAnd = ArrayUtils.copy(this.val$alternateContactlessPaymentData.cvrMaskAnd);
                break;
            default:
                cvrMaskAnd = ArrayUtils.copy(this.val$alternateContactlessPaymentData.cvrMaskAnd);
                break;
        }
        return cvrMaskAnd;
    }

    @Override
    public byte[] getCiacDecline() {
        // Unlike the other getters, this one tests the field for null first and returns null
        // directly instead of handing a null field to ArrayUtils.copy.
        switch (this.val$alternateContactlessPaymentData.ciacDecline == null ? 0 : 1) {
            case 1: {
                byte[] ciacDecline = ArrayUtils.copy(this.val$alternateContactlessPaymentData.ciacDecline);
                int step = controlIndex + 45;
                controlCounter = step % 128;
                switch (step % 2 != 0 ? 11 : 93) {
                    case 93:
                        return ciacDecline;
                    default:
                        return ciacDecline;
                }
            }
            default: {
                int step = controlCounter + 57;
                controlIndex = step % 128;
                if (step % 2 == 0) {
                }
                return null;
            }
        }
    }
}
