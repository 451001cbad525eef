/*
 * Adapts a parsed track-construction JSON object to the TrackConstructionData interface,
 * converting each hex-string field to bytes with ByteBuffer2.ofHex on every call. The getters also
 * advance two static counters shared by all instances, modulo 128; these pick switch branches, and
 * the conversion itself is the same whichever branch runs.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.card.profile.v2.TrackConstructionDataV2Json;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;

/**
 * Domain representation of track construction data, backed by its JSON form
 */
final class DomainProfileBuilderV2$3 implements TrackConstructionData {

    // Counters stepped on every call
    private static int guardSeed = 0;
    /**
     * Static, so every instance shares and rewrites this pair; values stay within 0 to 127 because
     * each update takes a modulo 128 of a small positive sum.
     */
    private static int guardCounter = 1;
    /**
     * Each getter reads one field of this object; if it is null, every getter throws
     * NullPointerException.
     */
    final TrackConstructionDataV2Json trackConstructionDataJson;

    DomainProfileBuilderV2$3(final TrackConstructionDataV2Json trackConstructionDataJson) {
        this.trackConstructionDataJson = trackConstructionDataJson;
    }

    @Override
    public final byte[] getPCvc3() {
        // Worked step: with guardSeed at 0, i is 51 and guardCounter becomes 51; then i1 is 118
        // and guardSeed becomes 118.
        int i = guardSeed + 51;
        guardCounter = i % 128;
        if (i % 2 == 0) {}
        // The hex string is parsed afresh per call, so a malformed value fails at read time, not
        // at construction.
        byte[] pCvc3 = ByteBuffer2.ofHex(trackConstructionDataJson.pCvc3).getBytes();
        int i1 = guardCounter + 67;
        guardSeed = i1 % 128;
        if (i1 % 2 != 0) {}
        return pCvc3;
    }

    @Override
    public final byte[] getPUnAtc() {
        // Only guardCounter is written here; guardSeed keeps its value, so the next call starts
        // from the same seed.
        int i = guardSeed + 93;
        guardCounter = i % 128;
        byte[] pUnAtc;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                pUnAtc = ByteBuffer2.ofHex(trackConstructionDataJson.pUnAtc).getBytes();
                break;
            default:
                pUnAtc = ByteBuffer2.ofHex(trackConstructionDataJson.pUnAtc).getBytes();
                break;
        }
        return pUnAtc;
    }

    @Override
    public final byte[] getNAtc() {
        // Both steps read guardSeed, so guardCounter is written twice while guardSeed is left
        // unchanged.
        int i = guardSeed + 37;
        guardCounter = i % 128;
        byte[] nAtc;
        switch (i % 2 == 0 ? 11 : 16) {
            case 11:
                nAtc = ByteBuffer2.ofHex(trackConstructionDataJson.nAtc).getBytes();
                break;
            default:
                nAtc = ByteBuffer2.ofHex(trackConstructionDataJson.nAtc).getBytes();
                break;
        }
        int i1 = guardSeed + 125;
        guardCounter = i1 % 128;
        switch (i1 % 2 == 0 ? 92 : 44) {
            case 44:
                return nAtc;
            default:
                return nAtc;
        }
    }

    @Override
    public final byte[] getTrackData() {
        int i = guardSeed + 75;
        guardCounter = i % 128;
        if (i % 2 == 0) {}
        // Conversion happens before the counter switch, so the array is already built when either
        // return branch runs.
        byte[] trackData = ByteBuffer2.ofHex(trackConstructionDataJson.trackData).getBytes();
        int i1 = guardCounter + 107;
        guardSeed = i1 % 128;
        switch (i1 % 2 != 0 ? 63 : 47) {
            case 63:
                try {
                    // Called on null, so this path throws a NullPointerException
                    ((DomainProfileBuilderV2$3) null).super$hashCode();
                    return trackData;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return trackData;
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }

}
