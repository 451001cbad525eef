/*
 * Defines an empty checked exception type with no fields, constructors or extra behaviour.
 */
package com.sylatix.faults;

public final class DecodeException extends Exception {
}
