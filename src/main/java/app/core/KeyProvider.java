/*
 * Supplies a KeySet and a KeyStore2 to callers that need key material.
 */
package app.core;

public interface KeyProvider
{
	KeySet getKeySet();
	KeyStore2 getKeyStore();
}
