package tw.com.norvato.lib.token.wallet.mdes.v2;

public class CallbackResult extends CacheEntry {
    abstract class Task {
        final Callback callback;
        Task(Callback callback) { this.callback = callback; }
        abstract void execute();
    }
}
