package com.sylatix.mpsdk.card.profile;

import core.JsonFieldName;

/**
 * Encapsulates information about an ICC private key.
 */

public class IccPrivateKeyCrtComponentsJson {
    /** p. In RSA, this is the first factor of n. */
    @JsonFieldName("p")
    public String p;

    /** q. In RSA, this is the second factor of n. */
    @JsonFieldName("q")
    public String q;

    /** dp. The first CRT exponent in RSA. */
    @JsonFieldName("dp")
    public String dp;

    /** dq. The second CRT exponent in RSA. */
    @JsonFieldName("dq")
    public String dq;

    /** u. The CRT coefficient. */
    @JsonFieldName("u")
    public String u;
}
