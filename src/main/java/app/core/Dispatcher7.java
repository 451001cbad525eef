/*
 * Turns a KeyStore2 and a Response into a Request; defaultInstance is the shared
 * DefaultDispatcher.
 */
package app.core;

public interface Dispatcher7
{
 Request respond(KeyStore2 keystore, Response res);

    public Dispatcher7 defaultInstance = DefaultDispatcher.instance;

}
