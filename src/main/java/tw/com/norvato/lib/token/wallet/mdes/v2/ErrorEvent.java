package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.IOException;
import java.io.InputStream;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.api.provision.results.Phase;
import tw.com.norvato.lib.token.wallet.utils.FileTask;

/**
 * A token event of the wallet, kept in its package file: the steps it runs through the wallet's
 * session (secondary step, execute, finalize), the state it has reached and the last result of a
 * step. The card data it shows come from the token resources that it is linked to.
 */
public class ErrorEvent extends CacheEntry implements WalletResult.ErrorSource {

    /** What the event's flow has reached. */
    static final class State {
        boolean done;
        Phase.Code phase = Phase.Code.IDLE;
        String tokenRef;
        String cardRef;
        String replyRef;
        String extraRef;
    }

    /** One step of the event's flow; it reports to the listener of the flow. */
    abstract class EventTask implements Runnable {
        final TokenListener listener;

        EventTask(TokenListener listener) {
            this.listener = listener;
            ErrorEvent.this.listener = listener;
        }
    }

    final WalletContext context;
    private FileTask source;
    /** The event's own id: the name of its package file. */
    final String id;
    /** The id of the token that the event belongs to. */
    String eventId;
    private Object tokenData;
    private byte[] data;
    String detail;
    Object error;
    WalletTokenResources linkedToken;
    State state = new State();
    private WalletResult lastResult = new WalletResult();
    private TokenListener listener;

    ErrorEvent(WalletContext context, FileTask source) throws IOException {
        if (source == null) {
            throw new IOException("no package");
        }
        this.context = context;
        this.source = source;
        this.id = source.getFileName();
    }

    /** Takes the stored token data that the event's package belongs to. */
    void apply(Object tokenData) {
        this.tokenData = tokenData;
    }

    /** Drops the event's package file, which belongs to another id. */
    void release() {
        source = null;
    }

    /** Loads the event's package content, which {@link #getData} hands on. */
    void prepare() {
        data = source == null ? null : source.loadContent();
    }

    byte[] getData() {
        return data;
    }

    /** Records the result of the last step. */
    void reportResult(WalletResult result) {
        this.lastResult = result;
    }

    WalletResult lastResult() {
        return lastResult;
    }

    /** Runs the execute step after the secondary step. */
    void runNext() {
        MdesCore.taskQueue.add(id, new ExecuteTask(this, listener), new TokenErrorCallback(this, listener));
    }

    /** Runs the finalize step after the execute step. */
    void runFinal() {
        MdesCore.taskQueue.add(id, new FinalizeTask(this, listener), new DispatchErrorCallback(this, listener));
    }

    /** Ends the flow once the last step went through. */
    void runCleanup() {
        state.done = true;
        state.phase = Phase.Code.IDLE;
        complete(state);
    }

    /** Keeps the state that the flow reached and tells its listener that it finished. */
    void complete(State reached) {
        this.state = reached;
        if (listener != null) {
            DelayedExecutor.post(new CompletionRunnable(this, listener));
        }
    }

    @Override
    public byte getSourceId() {
        return 4;
    }

    @Override
    public String getSourceName() {
        return "ErrorEvent";
    }

    @Override
    public String getReference() {
        return id;
    }

    @Override
    public StatusType getAccessMode() {
        return StatusType.NORMAL;
    }

    @Override
    public String getDisplayRef() {
        return linkedToken == null ? id : linkedToken.getDisplayRef();
    }

    @Override
    public String getTokenNumber() {
        return linkedToken == null ? null : linkedToken.getTokenNumber();
    }

    @Override
    public String getTokenAlias() {
        return linkedToken == null ? null : linkedToken.getTokenAlias();
    }

    @Override
    public String getTokenDetail() {
        return detail;
    }

    @Override
    public String getTokenValue(String key) {
        return linkedToken == null ? null : linkedToken.getTokenValue(key);
    }

    @Override
    public String getSessionState() {
        return linkedToken == null ? null : linkedToken.getSessionState();
    }

    @Override
    public String[] getEntryNames() {
        return linkedToken == null ? new String[0] : linkedToken.getEntryNames();
    }

    @Override
    public InputStream openEntryStream(String resourcePath) {
        return linkedToken == null ? null : linkedToken.openEntryStream(resourcePath);
    }

    @Override
    public InputStream openResource(String name) {
        return linkedToken == null ? null : linkedToken.openResource(name);
    }

    @Override
    public String getPackageRef() {
        return linkedToken == null ? null : linkedToken.getPackageRef();
    }

    @Override
    public String getSourceHost() {
        return linkedToken == null ? null : linkedToken.getSourceHost();
    }

    @Override
    public String getTokenTail() {
        return linkedToken == null ? null : linkedToken.getTokenTail();
    }

    @Override
    public TokenStatusCode getTokenStatusCode() {
        return linkedToken == null ? TokenStatusCode.UNKNOWN : linkedToken.getTokenStatusCode();
    }

    @Override
    public int getSchemeId() {
        return linkedToken == null ? 0 : linkedToken.getSchemeId();
    }

    @Override
    public String getPinHint() {
        return linkedToken == null ? null : linkedToken.getPinHint();
    }

    @Override
    public void onIdChanged(String tokenId) {
        state.tokenRef = tokenId;
    }

    @Override
    public PackageInfo.PackageType[] getPackageTypes() {
        return new PackageInfo.PackageType[] {PackageInfo.PackageType.MDES};
    }
}
