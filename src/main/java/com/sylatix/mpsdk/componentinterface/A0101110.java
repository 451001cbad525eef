/*
 * A single-constant enum that A1101010's A0111100 method returns.
 */
package com.sylatix.mpsdk.componentinterface;

public enum A0101110 {
    A0000010
}
