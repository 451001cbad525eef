/*
 * Adapts a CardTrackConstructionDataJson parsed from the profile JSON to the TrackConstructionData
 * interface. Each getter passes one field (pCvc3, pUnAtc, nAtc or trackData) through
 * ArrayUtils.copy and returns the result. Around that copy, each getter updates the two static
 * counters, which all instances share, and branches on the parity of the new value. Where both
 * branches hold the same copy, the counters have no effect on what comes back.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;

class DigitizedCardJson$1$2$3
implements TrackConstructionData {
    // Counters that only steer the redundant branches of this class
    private static int controlCounter = 0;
    private static int controlIndex = 1;
    final DigitizedCardJson$1$2 this$2;
    /**
     * Named for track 1, but it holds whatever CardTrackConstructionDataJson the constructor
     * received. Every getter dereferences it, so it must be non-null.
     */
    final CardTrackConstructionDataJson val$track1ConstructionData;

    DigitizedCardJson$1$2$3(DigitizedCardJson$1$2 outer, CardTrackConstructionDataJson track1ConstructionData) {
        this.this$2 = outer;
        this.val$track1ConstructionData = track1ConstructionData;
    }

    @Override
    public byte[] getPCvc3() {
        // Worked example: with controlIndex at 1 the step is 80, so controlCounter becomes 80. 80
        // is even, so the default case runs, and it copies the same pCvc3 that case 14 would.
        int step = controlIndex + 79;
        controlCounter = step % 128;
        byte[] pCvc3;
        switch (step % 2 != 0 ? 14 : 31) {
            case 14:
                pCvc3 = ArrayUtils.copy(this.val$track1ConstructionData.pCvc3);
                break;
            default:
                pCvc3 = ArrayUtils.copy(this.val$track1ConstructionData.pCvc3);
                break;
        }
        // This method never writes controlIndex, so the end step reads the same value as before.
        // With controlIndex at 1 it is 50, which is even, so the default case returns pCvc3.
        int endStep = controlIndex + 49;
        controlCounter = endStep % 128;
        switch (endStep % 2 != 0 ? 73 : 87) {
            case 73:
                return pCvc3;
            default:
                return pCvc3;
        }
    }

    @Override
    public byte[] getPUnAtc() {
        int step = controlCounter + 125;
        controlIndex = step % 128;
        byte[] pUnAtc;
        switch (step % 2 == 0 ? 1 : 0) {
            case 1:
                pUnAtc = ArrayUtils.copy(this.val$track1ConstructionData.pUnAtc);
                break;
            default:
                pUnAtc = ArrayUtils.copy(this.val$track1ConstructionData.pUnAtc);
                break;
        }
        return pUnAtc;
    }

    @Override
    public byte[] getNAtc() {
        // Here an odd step maps to 1 and takes the default case, and an even step maps to case 0.
        // Both cases copy nAtc.
        int step = controlIndex + 119;
        controlCounter = step % 128;
        byte[] nAtc;
        switch (step % 2 != 0 ? 1 : 0) {
            case 0:
                nAtc = ArrayUtils.copy(this.val$track1ConstructionData.nAtc);
                break;
            default:
                nAtc = ArrayUtils.copy(this.val$track1ConstructionData.nAtc);
                break;
        }
        int endStep = controlIndex + 81;
        controlCounter = endStep % 128;
        if (endStep % 2 != 0) {
        }
        return nAtc;
    }

    @Override
    public byte[] getTrackData() {
        int step = controlIndex + 83;
        controlCounter = step % 128;
        byte[] trackData;
        switch (step % 2 != 0 ? 35 : 77) {
            case 77:
                trackData = ArrayUtils.copy(this.val$track1ConstructionData.trackData);
                break;
            default:
                trackData = ArrayUtils.copy(this.val$track1ConstructionData.trackData);
                try {
                    ((DigitizedCardJson$1$2$3) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
        // With controlIndex at 1 the end step is 100, which is even, so case 60 returns. The
        // default case returns the same trackData.
        int endStep = controlIndex + 99;
        controlCounter = endStep % 128;
        switch (endStep % 2 != 0 ? 86 : 60) {
            case 60:
                return trackData;
            default:
                return trackData;
        }
    }

    // Invoked on a null reference in branches that are never taken
    private int superHashCode() {
        return super.hashCode();
    }
}
