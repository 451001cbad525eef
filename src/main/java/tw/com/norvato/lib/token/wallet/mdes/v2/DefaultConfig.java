/*
 * Supplies fixed SDK settings through the A0001111 interface from one private-constructor
 * instance, INSTANCE. A1001011, A0000010 and A1110011 each return a single enum constant. A0111011
 * is the only getter whose answer depends on the static counters rotation and offset. Every getter
 * moves one counter based on the other, so the order of earlier calls decides what A0111011
 * returns.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.A0000101.A0101000.A0000101.A1000111;
import com.sylatix.A0000101.A0101000.A0000101.A1100000;
import com.sylatix.A0000101.A0101000.A0000101.A1101001;
import com.sylatix.mpsdk.A0010011.A0001111;

/** Fixed settings handed to the Mastercard payment SDK. */
final class DefaultConfig implements A0001111 {
  private static int rotation;

  private static int offset;

  static final DefaultConfig INSTANCE;

  static {
    rotation = 0;
    offset = 1;
    INSTANCE = new DefaultConfig();
    // Traced: offset is 1, so i is 126, and rotation starts at 126 before any getter runs.
    int i = offset + 125;
    rotation = i % 128;
    if (i % 2 != 0) {}
  }

  private DefaultConfig() {}

  @Override
  public A1101001 A1001011() {

    int i = offset + 105;
    rotation = i % 128;
    if ((i % 2 != 0)) {}
    A1101001 a = A1101001.A0111100;
    int b = rotation + 43;
    offset = b % 128;
    if ((b % 2 == 0)) {}
    return a;
  }

  @Override
  public A1000111 A0000010() {

    int mode1 = rotation + 81;
    offset = mode1 % 128;
    A1000111 mode2;
    // Both cases pick A1000111.A0000010, so the parity of mode1 never changes the result.
    switch (mode1 % 2 == 0 ? 0 : 1) {
      case 1:
        mode2 = A1000111.A0000010;
        break;
      default:
        mode2 = A1000111.A0000010;
        break;
    }
    return mode2;
  }

  @Override
  public A1100000 A1110011() {
    int mode = offset + 95;
    rotation = mode % 128;
    if ((mode % 2 != 0)) {}
    A1100000 mode2 = A1100000.A1110011;
    int mode3 = offset + 5;
    rotation = mode3 % 128;
    switch (mode3 % 2 != 0 ? 1 : 0) {
      case 0:
        break;
      default:
        try {
          ((DefaultConfig) null).baseHashCode();
          return mode2;
        } catch (Throwable b) {

          throw b;
        }
    }
    return mode2;
  }

  @Override
  public boolean A0111011() {
    boolean gm;
    int i = rotation + 73;
    offset = i % 128;
    // The result is true when rotation + 73 is odd. With rotation at its initial 126 the sum is
    // 199, so a call made before any other getter returns true and sets offset to 71.
    switch (i % 2 == 0 ? 0 : 1) {
      case 1:
        gm = true;
        break;
      default:
        gm = false;
        break;
    }
    int i1 = rotation + 63;
    offset = i1 % 128;
    if ((i1 % 2 == 0)) {}
    return gm;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
