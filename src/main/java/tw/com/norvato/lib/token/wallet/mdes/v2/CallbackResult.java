/*
 * Represents one MDES token card in the wallet, identified by its token unique reference and
 * holding its card record, token status and the result of its last operation. Each operation runs
 * as a Task: it calls execute, then reads the card's result to decide which callback method is
 * posted through DelayedExecutor. The after* and mark* methods move the token status, while
 * saveRecord and afterDelete keep the engine's entry map in step with the card. Many display
 * getters return null or empty values because this card holds no package resources.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.InputStream;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.data.local.entity.CardRecord;

/**
 * A token card of the MDES wallet: its record, the state of its token and the result of its last
 * operation (verify, suspend, resume, delete, submit), each of which runs as a {@link Task}.
 */
public class CallbackResult extends CacheEntry implements WalletResult.ErrorSource {

    /**
     * One operation on the card. It runs {@link #execute} and then tells its callback of the
     * outcome: success when the card's result is empty or successful, the result otherwise.
     */
    abstract class Task implements Runnable {
        final Callback callback;

        Task(Callback callback) {
            this.callback = callback;
        }

        abstract void execute();

        @Override
        public void run() {
            // execute must finish setting the card's result before it is read below, because only
            // that field decides between success and failure; a null result counts as success.
            execute();
            // Kept in a final local so the posted runnable reports the result as it is now, even
            // if the field changes before the post runs.
            final WalletResult outcome = getResult();
            if (outcome == null || outcome.isSuccess()) {
                DelayedExecutor.post(new CallbackResultSuccess(CallbackResult.this, callback));
            } else {
                DelayedExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(outcome);
                    }
                });
            }
        }
    }

    final WalletContext engine;
    private final String tokenUniqueReference;
    CardRecord cardRecord;
    /**
     * Null means no failure is pending; markCompleted clears it and the error setters replace it.
     */
    WalletResult result;
    /**
     * Stays PENDING until an after* or mark* method moves it.
     */
    private TokenStatusCode tokenStatus = TokenStatusCode.PENDING;

    CallbackResult(WalletContext engine, String tokenUniqueReference, CardRecord cardRecord) {
        this.engine = engine;
        this.tokenUniqueReference = tokenUniqueReference;
        this.cardRecord = cardRecord;
    }

    void setResult(WalletResult result) {
        this.result = result;
    }

    WalletResult getResult() {
        return result;
    }

    /** Keeps the card's record and the card in its wallet. */
    void saveRecord(CardRecord record) {
        this.cardRecord = record;
        // Stored under getId, which CacheEntry takes from getReference, here the token unique
        // reference; afterDelete removes the same key.
        engine.getEntries().put(getId(), this);
    }

    void afterResume() {
        tokenStatus = TokenStatusCode.ACTIVE;
    }

    void afterSuspend() {
        tokenStatus = TokenStatusCode.SUSPENDED;
    }

    /** The token was deleted: the card leaves its wallet. */
    void afterDelete() {
        tokenStatus = TokenStatusCode.DELETED;
        engine.getEntries().remove(getId());
    }

    /** The pending operation on the card went through. */
    void markCompleted() {
        // Clearing the result makes a Task that reads it afterwards report success.
        setResult(null);
        tokenStatus = TokenStatusCode.ACTIVE;
    }

    /** The card was removed from the payment SDK. */
    void markRemoved() {
        tokenStatus = TokenStatusCode.DELETED;
    }

    void setRequestError(String requestName, String reason, Exception e) {
        // Both error setters wrap the name, reason, exception and token unique reference, and
        // differ only in the code byte and WalletErrorCode.
        setResult(new WalletResult(engine, this, (byte) 12, WalletErrorCode.REQUEST_ERROR, new MdesErrorInfo2(requestName, reason, e, tokenUniqueReference)));
    }

    void setUpdateError(String actionName, String reason, Exception e) {
        setResult(new WalletResult(engine, this, (byte) 13, WalletErrorCode.REQUEST_FAILED, new MdesErrorInfo2(actionName, reason, e, tokenUniqueReference)));
    }

    @Override
    public byte getSourceId() {
        return 6;
    }

    @Override
    public String getSourceName() {
        return "CallbackResult";
    }

    @Override
    public String getReference() {
        return tokenUniqueReference;
    }

    @Override
    public StatusType getAccessMode() {
        return StatusType.NORMAL;
    }

    @Override
    public String getDisplayRef() {
        return tokenUniqueReference;
    }

    @Override
    public String getTokenNumber() {
        return null;
    }

    @Override
    public String getTokenAlias() {
        return null;
    }

    @Override
    public String getTokenDetail() {
        return null;
    }

    @Override
    public String getTokenValue(String key) {
        return null;
    }

    @Override
    public String getSessionState() {
        // Null until a record is given.
        return cardRecord == null ? null : cardRecord.status.name();
    }

    @Override
    public String[] getEntryNames() {
        return new String[0];
    }

    @Override
    public InputStream openEntryStream(String resourcePath) {
        return null;
    }

    @Override
    public InputStream openResource(String name) {
        return null;
    }

    @Override
    public String getPackageRef() {
        return tokenUniqueReference;
    }

    @Override
    public String getSourceHost() {
        return null;
    }

    @Override
    public String getTokenTail() {
        // Last four characters, e.g. "ABCD1234" gives "1234"; null, or a reference under four
        // characters such as "12", is returned as is.
        return tokenUniqueReference == null || tokenUniqueReference.length() < 4 ? tokenUniqueReference : tokenUniqueReference.substring(tokenUniqueReference.length() - 4);
    }

    @Override
    public TokenStatusCode getTokenStatusCode() {
        return tokenStatus;
    }

    @Override
    public int getSchemeId() {
        return 0;
    }

    @Override
    public String getPinHint() {
        return null;
    }

    @Override
    public void onIdChanged(String tokenId) {
    }

    @Override
    public PackageInfo.PackageType[] getPackageTypes() {
        // A new array on each call, so a caller that changes it can't affect later calls.
        return new PackageInfo.PackageType[] {PackageInfo.PackageType.MDES};
    }
}
