package tw.com.norvato.lib.token.wallet.mdes.v2;

public abstract class MdesToken {
}
