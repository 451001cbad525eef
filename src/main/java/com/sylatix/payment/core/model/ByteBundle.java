/*
 * Six getters, each returning one named byte-array section; the interface declares no sizes and no
 * order.
 */
package com.sylatix.payment.core.model;

public interface ByteBundle {
    byte[] getHeader();
    byte[] getBodyBytes();
    byte[] getFooter();
    byte[] getSection();
    byte[] getPadding();
    byte[] getTrailer();
}
