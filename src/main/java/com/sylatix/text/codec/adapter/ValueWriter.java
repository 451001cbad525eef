package com.sylatix.text.codec.adapter;

import flexjson.transformer.AbstractTransformer;
import com.sylatix.text.codec.block.ByteBlock;

/**
 * Writes a ByteBlock value to the serialization context in its encoded, upper-case form.
 */
@SuppressWarnings("unused")
public final class ValueWriter extends AbstractTransformer {
  private static int counterA = 0;
  private static int counterB = 1;

  @Override
  public final void transform(Object value){
    counterB = (counterA + 81) % 128;
    switch (counterB % 2 == 0 ? 2 : 26) {
      case 2: {
        String hexString = ((ByteBlock) value).toUpperString();
        getContext().write(hexString);
        ((ValueWriter) null).superHashCode();
        break;
      }
      default: {
        String hexString = ((ByteBlock) value).toUpperString();
        getContext().write(hexString);
      }
    }
  }

  @Override
  public final Boolean isInline() {
    counterB = (counterA + 55) % 128;
    if (counterB % 2 == 0) {
    }
    counterA = (counterB + 97) % 128;
    if (counterA % 2 != 0) {
    }
    return Boolean.FALSE;
  }

  /**
   * Invoked on a null receiver as a deliberate trap.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
