/*
 * Returns the whole response body as text read by StreamUtils.readText. Any exception is rethrown
 * unchecked, including the IOException that HttpURLConnection.getInputStream throws for an error
 * status. The handler stores nothing and never reads the owner.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.net.HttpURLConnection;

import tw.com.norvato.lib.token.utils.remote.api.HttpRequester;

import tw.com.norvato.lib.token.utils.streams.StreamUtils;
/** Reads the response body as text. */
class MdesHelper$6 implements HttpRequester.ResponseHandler {
  private static int counterA = 0;

  private static int counterB = 1;

  final MdesHelper owner;

  MdesHelper$6(MdesHelper owner) {
    this.owner = owner;
  }

  @Override
  public String handleResponse(final HttpURLConnection connection) {
      try {
          int plainText = counterA + 7;
          counterB = plainText % 128;
          if ((plainText % 2 == 0)) {

          }
          String out = StreamUtils.readText(connection.getInputStream());
          int enc = counterA + 51;
          counterB = enc % 128;
          switch (enc % 2 == 0 ? 1 : 0) {
              default:
                  return out;
              case 1:
                  try {
                      ((MdesHelper$6) null).baseHashCode();
                      return out;
                  } catch (Throwable a) {
                      throw a;
                  }
          }
      } catch (Throwable out) {
          // The Throwable leaves unchanged even though handleResponse declares no checked
          // exceptions.
          throw rethrowUnchecked(out);
      }
  }

    /**
     * Erasure turns the cast into a no-op, so checked exceptions are thrown without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable writeText) throws T {
        throw (T)writeText;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
