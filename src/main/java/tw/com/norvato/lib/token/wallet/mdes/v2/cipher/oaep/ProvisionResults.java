package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

/**
 * The results of a provisioning request.
 */
public final class ProvisionResults {

    /** The issuer's decision on a tokenization request. */
    public enum Decision {
        APPROVED,
        DECLINED,
        REQUIRE_ADDITIONAL_AUTHENTICATION
    }

    private ProvisionResults() {
    }
}
