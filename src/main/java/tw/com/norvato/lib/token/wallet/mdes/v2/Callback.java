package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Receives the outcome of one token operation (verify, suspend, resume, delete, submit):
 * {@link #onSuccess} when it went through, {@link #onResult} with the failure otherwise, and the
 * steps it passes through on the way.
 */
@PublicAPI
public interface Callback {

    /** The steps of an operation that runs in two stages. */
    enum State {
        ONE,
        TWO
    }

    void onSuccess();

    void onResult(Result result);

    void setState(State state);
}
