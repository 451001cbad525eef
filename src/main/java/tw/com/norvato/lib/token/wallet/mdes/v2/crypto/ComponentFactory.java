/*
 * Keeps one shared component factory, created on first request as a RequestFactory, and hands it
 * out to callers. Subclasses supply sessions and channels, each built from a string. The counter
 * fields only take modular arithmetic and never change what is returned.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

public abstract class ComponentFactory {

  /**
   * 用來儲存目前的元件Factory
   */
  private static ComponentFactory instance = null;

  /**
   * Only ever used in additions taken modulo 128, and nothing here reads lastIndex back, so
   * neither value affects the factory that is returned.
   */
  private static int counter = 0;
  private static int lastIndex = 1;

  static {
    lastIndex = (counter + 33) % 128;
  }

  /**
   * 取得目前的元件 Factory，尚未建立時先建立
   *
   * @return 目前的元件 Factory
   */
  static ComponentFactory getInstance() {
    lastIndex = (counter + 115) % 128;

    // The RequestFactory is built on the first call only, and every later call returns that same
    // object.
    if (!(instance != null)) {
      instance = new tw.com.norvato.lib.token.wallet.mdes.v2.keystore.RequestFactory();
    }

    int step = counter + 121;
    lastIndex = step % 128;
    ComponentFactory unKey;
    // Both branches pick the same stored instance, so the parity of step never changes the result.
    switch (step % 2 != 0 ? 3 : 72) {
      case 72:
        unKey = instance;
        break;
      default:
        unKey = instance;
    }
    return unKey;
  }

  protected abstract SecureSession createSession(String resultString);

  protected abstract SecureChannel createRegistry(String resultString);
}
