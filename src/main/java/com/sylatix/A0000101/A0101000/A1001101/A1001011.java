package com.sylatix.A0000101.A0101000.A1001101;

/**
 * Data that a card operation hands to its callback.
 */
public interface A1001011 {
}
