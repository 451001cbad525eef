package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * The RsaKeyComponents interface represents all RSA key components
 */
public interface RsaKeyComponents {
    /**
     * The modulus data component
     * @return bytes of data
     */
    ModulusBytes getModulus();
    /**
     * The public exponent data component
     * @return bytes of data
     */
    ModulusBytes getPublicExponent();
    /**
     * The private exponent data component
     * @return bytes of data
     */
    ModulusBytes getPrivateExponent();
    /**
     * The type of the RSA key
     * @return String containing the type
     */
    String getKeyType();
}
