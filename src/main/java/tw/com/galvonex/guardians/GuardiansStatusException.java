/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package tw.com.galvonex.guardians;

public class GuardiansStatusException extends Exception {
}
