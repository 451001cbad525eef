/*
 * Creates a new MdesTokenService for the given string and returns it as a ResultListener, so each
 * call gets a fresh instance.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

public final class TokenFactory {

  private static int index = 0;
  private static int lastIndex = 1;

  public static ResultListener createToken(String arg) {
    ResultListener ret;
    ret = new MdesTokenService(arg);
    index = (lastIndex + 13) % 128;
    return ret;
  }

}
