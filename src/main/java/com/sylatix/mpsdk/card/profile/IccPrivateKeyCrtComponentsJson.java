package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

/**
 * Encapsulates information about an ICC private key.
 */

public class IccPrivateKeyCrtComponentsJson {
    /** p. In RSA, this is the first factor of n. */
    @JSON(name = "p")
    public String p;

    /** q. In RSA, this is the second factor of n. */
    @JSON(name = "q")
    public String q;

    /** dp. The first CRT exponent in RSA. */
    @JSON(name = "dp")
    public String dp;

    /** dq. The second CRT exponent in RSA. */
    @JSON(name = "dq")
    public String dq;

    /** u. The CRT coefficient. */
    @JSON(name = "u")
    public String u;
}
