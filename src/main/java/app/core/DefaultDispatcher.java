/*
 * A shared Dispatcher7 whose respond hands both arguments to RequestUtils.access$2300, which
 * returns null.
 */
package app.core;

class DefaultDispatcher implements Dispatcher7 {
  public static final DefaultDispatcher instance = new DefaultDispatcher();

  public DefaultDispatcher() {
  }

  @Override public Request respond(KeyStore2 connectionPool, Response response) {
    return RequestUtils.access$2300(connectionPool, response);
  }
}
