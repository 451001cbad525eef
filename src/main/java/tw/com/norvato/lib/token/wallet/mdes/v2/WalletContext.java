package tw.com.norvato.lib.token.wallet.mdes.v2;

public class WalletContext {
    public enum SessionState { IDLE, ACTIVE }
    static SessionState state = SessionState.IDLE;
    static SessionState sessionState = SessionState.IDLE;
    interface Handler {}
    abstract class Task {}
    abstract class WalletTask {}
}
