package com.sylatix.checkout.flow;

/**
 * The secondary key of a transaction, held beside its handler by
 * {@link com.sylatix.codec.CryptoContext}.
 */
public class SecondaryKey {
}
