package com.sylatix.mpsdk.api;

/**
 * RequestFactory interface hands out request builders.
 */
public interface RequestFactory {
    /**
     * Returns a RequestBuilder.
     *
     * @return A RequestBuilder instance.
     */
    RequestBuilder newBuilder();
}
