/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package com.sylatix.sdk;

public interface Marker {

}
