package tw.com.norvato.lib.token.wallet;

/**
 * Placeholder for the generated resource class.
 */
public final class R {

/**
 * Ensures the class cannot be constructed.
 */
private R() {

}

}
