/*
 * Flexjson transformer for which transform writes nothing and isInline always reports true.
 * TypedSerializer registers it for void.
 */
package com.sylatix.mpsdk.codec;

import flexjson.transformer.AbstractTransformer;

public class NoopInlineTransformer extends AbstractTransformer {
    private static int secondaryState = 1;
    private static int primaryState = 0;

    @Override
    public void transform(Object object) {
        int i = secondaryState + 115;
        primaryState = i % 128;
        if (i % 2 != 0) {
        }
    }

    @Override
    public Boolean isInline() {
        int i = primaryState + 57;
        secondaryState = i % 128;
        char c = i % 2 == 0 ? 'V' : '>';
        Boolean bool;
        // Both cases pick TRUE, so the counter parity never changes the answer.
        switch (c) {
            case 'V':
                bool = Boolean.TRUE;
                break;
            default:
                bool = Boolean.TRUE;
                break;
        }
        return bool;
    }
}
