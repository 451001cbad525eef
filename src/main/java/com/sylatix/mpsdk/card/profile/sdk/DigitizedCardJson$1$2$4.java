/*
 * Exposes a track-2 construction JSON object through TrackConstructionData by converting its
 * pCvc3, pUnAtc, nAtc and trackData fields with ArrayUtils.toBytes on every call, with nothing
 * cached. The two static counters are shared by all instances and only stepped modulo 128, and
 * they never change a returned array.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;

class DigitizedCardJson$1$2$4 implements TrackConstructionData {

    // control-flow counters updated on every call
    private static int branchLow = 0;

    private static int branchHigh = 1;

    final DigitizedCardJson$1$2 owner;

    /**
     * Every getter reads this object again on each call, so a change to one of its fields appears
     * in the next result.
     */
    final CardTrackConstructionDataJson track2ConstructionData;

    DigitizedCardJson$1$2$4(DigitizedCardJson$1$2 owner, CardTrackConstructionDataJson track2ConstructionData) {
        this.owner = owner;
        this.track2ConstructionData = track2ConstructionData;
    }

    @Override
    public byte[] getPCvc3() {
        int step = branchLow + 71;
        branchHigh = step % 128;
        byte[] bytes = ArrayUtils.toBytes(track2ConstructionData.pCvc3);
        int next = branchLow + 119;
        branchHigh = next % 128;
        return bytes;
    }

    @Override
    public byte[] getPUnAtc() {
        int step = branchLow + 15;
        branchHigh = step % 128;
        return ArrayUtils.toBytes(this.track2ConstructionData.pUnAtc);
    }

    @Override
    public byte[] getNAtc() {
        int step = branchLow + 9;
        branchHigh = step % 128;
        byte[] bytes = ArrayUtils.toBytes(track2ConstructionData.nAtc);
        int next = branchLow + 103;
        branchHigh = next % 128;
        return bytes;
    }

    @Override
    public byte[] getTrackData() {
        int step = branchLow + 109;
        branchHigh = step % 128;
        byte[] bytes = ArrayUtils.toBytes(track2ConstructionData.trackData);
        // With branchLow fixed at 0, step is 109, which is odd, so this block is not entered.
        if (step % 2 == 0) {
            // always throws NullPointerException
            ((DigitizedCardJson$1$2$4) null).superHashCode();
        }
        int next = branchLow + 91;
        branchHigh = next % 128;
        return bytes;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
