/*
 * An empty interface with no members, so implementing it adds no methods.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

public interface A1101001 {
}
