/*
 * An empty interface that A1111000 accepts as its tag mask setter argument.
 */
package com.sylatix.mpsdk.componentinterface;

public interface A1111001 {
}
