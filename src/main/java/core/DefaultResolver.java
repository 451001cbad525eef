package core;

/**
 * The resolver used when none is given.
 */
public class DefaultResolver implements Resolver {
}
