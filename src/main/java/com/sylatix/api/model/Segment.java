/*
 * One segment: a tag byte, a flag byte and its data bytes.
 */
package com.sylatix.api.model;

public interface Segment {
    byte getTag();
    byte getFlag();
    byte[] getData();
}
