/*
 * Byte-array form of track construction data: the track data plus three companion values.
 */
package com.sylatix.mpsdk.componentinterface;

public interface TrackConstructionData {
    byte [] getTrackData();
    byte [] getPUnAtc();
    byte [] getNAtc();
    byte [] getPCvc3();
}
