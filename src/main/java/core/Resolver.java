package core;

/**
 * Resolves the keys a wallet service works with.
 */
public interface Resolver {
}
