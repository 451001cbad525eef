package tw.com.norvato.lib.token.wallet.mdes.v2;

/**
 * The MDES interface of the wallet: the kinds of request it serves.
 */
public final class MdesApi {

    /** A kind of MDES request, in the order their switch cases are numbered. */
    public enum Type {
        FIRST,
        SECOND,
        THIRD,
        FOURTH,
        FIFTH
    }

    private MdesApi() {
    }
}
