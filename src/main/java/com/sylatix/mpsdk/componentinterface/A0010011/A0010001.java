/*
 * A marker interface with no members, so implementing it adds no methods.
 */
package com.sylatix.mpsdk.componentinterface.A0010011;

public interface A0010001 {
}
