package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

/**
 * The stage a secure channel or session key is stored for; its ordinal less one is the key of
 * its stored entry, so PRIMARY shares the default entry "0".
 */
public enum ChannelMode {
    IDLE,
    PRIMARY,
    REPORT
}
