package app.core;

/**
 * Hears a wallet operation run by a ReplyHandler: its start, its progress as a rate from 0 to 1,
 * and its outcome.
 */
public interface RateListener {
    void onBegin();

    void onRate(double rate);

    void onData(TagBuilder status);

    void onResult(TagBuilder status);
}
