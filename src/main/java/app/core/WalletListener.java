package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.CardEntry;

/**
 * 業務代理人操作回呼介面。
 */
public interface WalletListener {

    /**
     * Callbacks for each stage of a card operation. The failure variants carry an error code and
     * the exception that caused them.
     */
    void onInitialized(CardData data);

    void onPrepared(CardData data);

    void onStarted(CardData data);

    /**
     * The argument is a resource ID for the status text, not a status code.
     */
    void onProgress(int getStatusCodeResourceId);

    void onResumed(CardData data);

    void onSettled(CardData data);

    void onClosed(CardData data);

    void onReset();

    void onCancelled();

    void onStartFailed(CardData data, CardErrorCode code, Exception e);

    void onProgressFailed(CardData data, CardErrorCode code, Exception e);

    void onResumeFailed(CardData data, CardErrorCode code, Exception e);

    void onVerified(CardData data);

    void onAborted(CardData data);

    void onCompleted(CardData data);

    void onTimeout(CardData data);

    /**
     * Reports a state change together with a numeric code for that state.
     */
    void onStatusChanged(CardData.PackageState status, int code);

    void onCompletedFailed(CardData data, CardErrorCode code, Exception exception);

    void onResultReceived(PackageResponse response);

    void onFault(PackageResponse response);

    void onNotice(PackageResponse response);

    void onFinishFailed(CardData data, CardErrorCode code, Exception exception);

    void onSyncFailed(CardData data, CardErrorCode code, Exception exception);

    void onAuthenticated(CardData data, CardEntry entry);

    void onRequested(CardData data);

    void onReply(PackageResponse response);

    void onRejected(CardData data, CardAction2 action);

    /** The token wallet is ready, with the result of getting it ready. */
    void onReadyResult(PackageResponse response);

    void onComplete();

    /** A card's token entry changed, or a card unknown to the wallet came with one. */
    void onCardChanged(CardData data);

    /** A co-branded card's addition was decided; the action says how. */
    void onResult(CardData data, CardAction2 action);
}
