package com.sylatix.text.codec.adapter;

import flexjson.transformer.AbstractTransformer;

/**
 * Transformer that writes nothing and reports itself as inline.
 */
@SuppressWarnings("unused")
public final class InlineTrue extends AbstractTransformer {
  private static int counterA = 0;
  private static int counterB = 1;

  @Override
  public final void transform(Object value) {
    counterB = (counterA + 71) % 128;
    switch (counterB % 2 == 0 ? 1 : 0) {
      case 0:
        return;
    }
    return;
  }

  @Override
  public final Boolean isInline() {
    counterB = (counterA + 39) % 128;
    if (counterB % 2 == 0) {
    }
    counterB = (counterA + 119) % 128;
    switch (counterB % 2 == 0 ? 1 : 0) {
      case 0:
        return Boolean.TRUE;
      default:
        ((InlineTrue) null).superHashCode();
        return Boolean.TRUE;
    }
  }

  /**
   * Invoked on a null receiver as a deliberate trap.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
