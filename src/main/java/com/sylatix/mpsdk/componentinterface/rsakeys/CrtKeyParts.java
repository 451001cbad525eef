package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * A set of byte arrays, one each for P, Q, U, and the two DP/DQ
 */
public interface CrtKeyParts {
    /**
     * Accessor for the "P" key part.
     *
     * @return the key part data, as a byte array
     */
    CrtBytes getP();

    /**
     * Accessor for the "Q" key part.
     *
     * @return the key part data, as a byte array
     */
    CrtBytes getQ();

    /**
     * Accessor for the "U" key part.
     *
     * @return the key part data, as a byte array
     */
    CrtBytes getU();

    /**
     * Accessor for the "DP" key part.
     *
     * @return the key part data, as a byte array
     */
    CrtBytes getDp();

    /**
     * Accessor for the "DQ" key part.
     *
     * @return the key part data, as a byte array
     */
    CrtBytes getDq();
}
