package tw.com.norvato.lib.token.wallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Indicates a type is part of public API set.
 */
@Target(value = ElementType.TYPE)
public @interface PublicAPI {
	// as a marker
}
