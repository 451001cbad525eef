package com.sylatix.bytes.codec;

/**
 * Implementation of a provider handle factory for Byte types.
 */
final class ByteValueProviderFactory implements Factory<Byte> {

    /**
     * {@inheritDoc}
     */
    @Override
    public final BaseHolder<Byte> createHolder() {
        return new ByteValueProvider((byte) 0);
    }

}
