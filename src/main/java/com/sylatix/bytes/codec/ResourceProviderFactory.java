package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;

final class ResourceProviderFactory implements Factory<ByteSequence> {
    private static int index = 0;
    private static int phase = 1;

    @Override
    public final BaseHolder<ByteSequence> createHolder() {
        ResourceProvider provider = new ResourceProvider((byte) 0);
        int i = phase + 7;
        index = i % 128;
        return provider;
    }
}
