/*
 * Checked exception that adds nothing to Exception beyond its implicit no-argument constructor.
 */
package com.sylatix.faults;

public final class ValidationException extends Exception {
}
