/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.sylatix.mpsdk.componentinterface;

public interface ComponentMarker {
}
