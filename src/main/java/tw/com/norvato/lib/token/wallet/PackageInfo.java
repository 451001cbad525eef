package tw.com.norvato.lib.token.wallet;

import java.io.InputStream;

/**
 * A package installed in the wallet: a card or token with the kinds of content it serves and the
 * resources (pages, images, scripts) it holds.
 */
@PublicAPI
public abstract class PackageInfo {

    /** The kind of content a package serves, which picks the presenter that shows it. */
    public enum PackageType {
        DEFAULT,
        LEGACY,
        MDES,
        WALLET,
        WALLET_QUERY
    }

    /** The kinds of content this package serves. */
    public abstract PackageType[] getPackageTypes();

    /** The resource of this package at the given path, or null when it has none. */
    public abstract InputStream openResource(String name);
}
