package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.InputStream;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;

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
}
