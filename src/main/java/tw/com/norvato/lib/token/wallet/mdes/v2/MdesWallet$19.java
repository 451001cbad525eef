/*
 * Adapts a BaseStore to the A1001100 interface. Two methods return the store's key text and IV
 * text as bytes, returning null when the store's text is null. The third wraps the store's IV
 * value in an A1110000.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001100;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import tw.com.norvato.lib.token.wallet.mdes.v2.storage.BaseStore;

final class MdesWallet$19
  implements A1001100
{
  final BaseStore val$store;

  MdesWallet$19(BaseStore store)
  {
    this.val$store = store;
  }

  @Override
  public byte[] A0111100()
  {
    String text = this.val$store.getKeyText();
    byte[] arrayOfByte1;
    if (text == null) {
      arrayOfByte1 = null;
    } else {
      // getBytes with no charset uses the platform default encoding, so for non-ASCII text the
      // bytes depend on that default; the same holds for the IV text below.
      arrayOfByte1 = text.getBytes();
    }
    return arrayOfByte1;
  }

  @Override
  public byte[] A1110011()
  {
    String text = this.val$store.getIvText();
    byte[] arrayOfByte2;
    if (text == null) {
      arrayOfByte2 = null;
    } else {
      arrayOfByte2 = text.getBytes();
    }
    return arrayOfByte2;
  }

  @Override
  public A1110000 A1001011()
  {
    return new A1110000(this.val$store.getIvValue());
  }
}
