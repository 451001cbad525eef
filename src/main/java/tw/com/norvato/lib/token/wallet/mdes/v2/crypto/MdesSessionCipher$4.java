/*
 * Defers encoding a public key to a later call, so it can run as a task, for example on an
 * executor. The cipher and key are captured at construction, and call hands off to loadBytes,
 * which fetches the cipher's codec through MdesSessionCipher.getCodec and returns what it makes of
 * the key. The counter fields only take modular arithmetic.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;

import java.util.concurrent.Callable;

class MdesSessionCipher$4 implements Callable<byte[]> {

  /**
   * Both are fixed at construction, so each task encodes exactly the key it was created with.
   */
  final MdesSessionCipher sessionCipher;
  final A0001101 publicKey;

  private static int counter = 0;
  private static int lastIndex = 1;

  MdesSessionCipher$4(MdesSessionCipher sessionCipher, A0001101 publicKey) {
    this.sessionCipher = sessionCipher;
    this.publicKey = publicKey;
  }

  @Override
  public byte[] call() {
    final int step = counter + 87;
    lastIndex = step % 128;

    final byte[] result;
    // Either branch calls loadBytes, so the task's result does not depend on step.
    switch (step % 2 != 0 ? 73 : 72) {
      case 72:
        result = loadBytes();
        break;
      default:
        result = loadBytes();
        break;
    }
    return result;
  }

  public byte[] loadBytes() {
    int step = counter + 39;
    lastIndex = step % 128;
    final byte[] byte1;
    switch (step % 2 != 0 ? 64 : 51) {
      case 51:
        // The codec is looked up on each call through the static accessor rather than cached, so
        // the task uses whatever codec the cipher holds when it runs.
        byte1 = MdesSessionCipher.getCodec(sessionCipher).encode(publicKey);
        break;
      default:
        byte1 = MdesSessionCipher.getCodec(sessionCipher).encode(publicKey);
    }
    step = lastIndex + 21;
    counter = step % 128;
    byte[] result;
    switch (step % 2 != 0 ? 29 : 75) {
      case 75:
        result = byte1;
        break;
      default:
        ((MdesSessionCipher$4) null).hashCode();
        result = byte1;
    }
    return result;
  }
}
