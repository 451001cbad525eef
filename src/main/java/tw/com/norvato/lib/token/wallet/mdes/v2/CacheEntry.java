package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.InputStream;

import tw.com.norvato.lib.token.wallet.IllegalWalletByteStateException;
import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.presenter.Navigator;

/**
 * A token card kept in the wallet: its reference and display data, the resources of its card
 * package and the state of its token. The entry's id is its token reference.
 */
@PublicAPI
public abstract class CacheEntry extends PackageInfo implements ReferenceProvider {

    /** How the entry's data may be accessed. */
    public enum StatusType {
        NORMAL
    }

    /** The state of the entry's token. */
    public enum TokenStatusCode {
        PENDING,
        ACTIVE,
        SUSPENDED,
        DELETED,
        UNKNOWN
    }

    /** The entry's id: its token reference. */
    public String getId() {
        return getReference();
    }

    /** The entry as the wallet's logs name it: its display reference. */
    public String describe() {
        return getDisplayRef();
    }

    public abstract StatusType getAccessMode();

    public abstract String getDisplayRef();

    public abstract String getTokenNumber();

    public abstract String getTokenAlias();

    public abstract String getTokenDetail();

    public abstract String getTokenValue(String key);

    public abstract String getSessionState();

    public abstract String[] getEntryNames();

    public abstract InputStream openEntryStream(String resourcePath);

    public abstract String getPackageRef();

    public abstract String getSourceHost();

    public abstract String getTokenTail();

    public abstract TokenStatusCode getTokenStatusCode();

    public abstract int getSchemeId();

    public abstract String getPinHint();

    public abstract void onIdChanged(String tokenId);

    /** The tokens the entry holds; an entry without a card package holds none. */
    public MdesToken[] getTokenItems() {
        return new MdesToken[0];
    }

    /** Hears an OTP sent for the entry's token. */
    void handleEvent(OtpTokenInfo tokenEntry) {
    }

    public synchronized boolean matchesType(TypeFilter categoryFilter) {
        return categoryFilter == TypeFilter.ANY;
    }

    /** The presenter that shows the given kind of content, or null when the entry shows none. */
    public Navigator getPresenter(PackageInfo.PackageType type) {
        return null;
    }

    // Operations on the token; an entry that has no token of its own refuses them.
    public synchronized void updateToken(MdesToken updateToken, TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 53);
    }

    public synchronized void setTokenLabel(String label, TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 54);
    }

    public synchronized void deleteToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 37);
    }

    public synchronized void suspendToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 38);
    }

    public synchronized void resumeToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 39);
    }

    public synchronized void activateToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 40);
    }
}
