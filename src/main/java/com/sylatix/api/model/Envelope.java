/*
 * Read-only view of an envelope's fields as byte arrays, plus its Segment array, Header and
 * Footer.
 */
package com.sylatix.api.model;

public interface Envelope {
    byte[] getHeaderBytes();
    byte[] getNonce();
    byte[] getCipherText();
    byte[] getIv();
    byte[] getMacTag();
    byte[] getKeyMaterial();
    byte[] getPadding();
    Segment[] getSegments();
    byte[] getChecksum();
    Footer getFooter();
    Header getHeader();
    byte[] getAad();

    byte[] getPayloadBytes();
}
