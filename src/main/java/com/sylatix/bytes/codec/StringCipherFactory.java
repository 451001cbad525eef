package com.sylatix.bytes.codec;

final class StringCipherFactory implements Factory<String> {
    
    @Override
    public BaseHolder<String> createHolder() {
        return new StringCipher((byte) 0);
    }
}
