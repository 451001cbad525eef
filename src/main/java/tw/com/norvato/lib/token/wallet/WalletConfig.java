package tw.com.norvato.lib.token.wallet;

/**
 * The Wallet config class
 */
@PublicAPI
public class WalletConfig {
}
