/*
 * Looks up the stored token for the reference's tokenUniqueReference in the manager's token store,
 * then passes the result to the manager's listener through onTokenChanged. When no listener is
 * set, the lookup still happens but nobody is notified.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.request.TokenReference;

/** Looks up the token for the given reference and hands it to the registered listener, if any. */
class MdesHelper$7 implements Runnable {
  private static int counterA = 0;

  private static int counterB = 1;

  final MdesHelper owner;

  final TokenReference reference;

  MdesHelper$7(MdesHelper owner, final TokenReference reference) {
    this.owner = owner;
    this.reference = reference;
  }

  @Override // java.lang.Runnable
  public void run() {
      int turn = counterA + 77;
      counterB = turn % 128;
      TokenData out;
      if (turn % 2 == 0) {
          // Both parity branches do the same lookup before checking the listener.
          out = MdesHelper.access$3300(owner).manager.tokenStore.find(reference.tokenUniqueReference);
          TokenListener listener = MdesHelper.access$3300(owner).manager.listener;
          int state;
          try {
              ((MdesHelper$7) null).baseHashCode();
              state = listener != null ? 89 : 44;
          } catch (Throwable a) {
              throw a;
          }
          switch (state) {
              case 89:
                  break;
              default:
                  return;
          }
      } else {
          out = MdesHelper.access$3300(owner).manager.tokenStore.find(reference.tokenUniqueReference);
          if (!(MdesHelper.access$3300(owner).manager.listener != null)) {
              return;
          }
      }
      // The listener is fetched from the manager again here, and out is passed exactly as find
      // returned it.
      MdesHelper.access$3300(owner).manager.listener.onTokenChanged(out);
      int enc = counterB + 31;
      counterA = enc % 128;
      switch (enc % 2 == 0 ? 1 : 0) {
          default:
          case 1:
      }
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
