package tw.com.norvato.lib.token.wallet.mdes.v2.model.token.request.payload;

/**
 * The configuration part of a token record; the record only keeps it.
 */
public final class TokenConfig {
}
