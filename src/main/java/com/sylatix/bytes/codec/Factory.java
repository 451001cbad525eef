package com.sylatix.bytes.codec;

public interface Factory <T> {
    BaseHolder<T> createHolder();
}
