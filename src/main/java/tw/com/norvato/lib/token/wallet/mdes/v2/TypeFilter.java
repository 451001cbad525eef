package tw.com.norvato.lib.token.wallet.mdes.v2;

/** The kinds of token entry a search asks for; ANY matches every entry. */
public enum TypeFilter {
    ANY
}
