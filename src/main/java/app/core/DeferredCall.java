/*
 * Captures a request's URL, method, header, token, callback and tag when it is built, so the
 * owner's request can be sent later by whatever code invokes run.
 */
package app.core;

/**
 * Deferred call that passes its stored arguments on to the owner's request method.
 */
class DeferredCall implements Runnable {

  private final String url;
  private final String method;
  private final String header;
  private final String token;
  private final WebClientManager callback;
  private final String tag;
  private final CitizenDataLoader owner;

  public DeferredCall(CitizenDataLoader owner, String url, String method, String header,
                      String token, WebClientManager cb, String tag) {
    this.owner = owner;
    this.url = url;
    this.method = method;
    this.header = header;
    this.token = token;
    this.callback = cb;
    this.tag = tag;
  }

  @Override
  public void run() {
        // All seven fields are final and set once in the constructor, so each run sends the same
        // request; calling run twice sends it twice.
        owner.sendRequest(url, method, header, token, callback, tag);
  }
}
