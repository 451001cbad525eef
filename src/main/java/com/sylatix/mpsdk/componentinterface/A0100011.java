/*
 * An empty interface with no members, so implementing it adds no methods.
 */
package com.sylatix.mpsdk.componentinterface;

public interface A0100011 {
}
