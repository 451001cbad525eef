/*
 * Supplies TokenService holders through the Factory interface: each createHolder call builds one
 * with the package-private byte constructor and moves a static counter kept between 0 and 127.
 */
package com.sylatix.core.storage.holders.codec;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.codec.BaseHolder;
import com.sylatix.bytes.codec.Factory;

final class TokenService$1 implements Factory<ByteSequence> {
    private static int flowIndex = 0;
    private static int flowStep = 1;

    @Override
    public final BaseHolder<ByteSequence> createHolder() {
        TokenService tokenService = new TokenService((byte) 0);
        int step = flowStep + 59;
        flowIndex = step % 128;
        return tokenService;
    }
}
