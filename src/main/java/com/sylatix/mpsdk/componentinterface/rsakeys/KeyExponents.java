package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * The public and private exponents themselves
 */
public interface KeyExponents {
    /**
     * Accessor for the primary exponent data.
     * @return the exponent data, as a byte array
     */
    ExponentBytes getPrimary();
    /**
     * Accessor for the secondary exponent data.
     * @return the exponent data, as a byte array
     */
    ExponentBytes getSecondary();
    /**
     * Accessor for the tertiary exponent data.
     * @return the exponent data, as a byte array
     */
    ExponentBytes getTertiary();
    /**
     * The type specification of the key
     * @return String containing the type
     */
    String getAlgorithm();
}
