/*
 * Wraps one PresenterFactory and forwards presenter creation and support checks to it. setFactory
 * must run before any other public method, because each one dereferences the factory field, which
 * is null until then. resolvePresenter also checks that the fallback presenter matches the
 * requested package type.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletManager;

@PublicAPI
public class PresenterHost2 {

    public final void setFactory(final PresenterFactory factory) {
        this.factory = factory;
    }

    public Navigator createPresenter(final WalletManager walletManager,
                                     final NavigatorProvider host,
                                     final PackageInfo.PackageType type,
                                     final WalletRequestKeys walletRequestKeys) {
        // The provider is cast to PresenterHost, so a NavigatorProvider of any other kind fails
        // here with ClassCastException.
        return factory.createPresenter(walletManager, (PresenterHost) host, type, walletRequestKeys);
    }

    public final ScriptPresenter resolvePresenter(final NavigatorProvider host, final PackageInfo.PackageType packageType) {
        try {
            ScriptPresenter scriptPresenter = factory.createFallbackPresenter(this, (PresenterHost) host, packageType);

            // A null presenter fails instanceof, so for these three types a missing presenter also
            // throws. Any other type, or a null type, returns the factory result unchecked.
            if (packageType == PackageInfo.PackageType.WALLET) {
                if (!(scriptPresenter instanceof WalletPresenter)) {
                    throw new ScriptErrorException("");
                }
            }

            if (packageType == PackageInfo.PackageType.WALLET_QUERY) {
                if (!(scriptPresenter instanceof WalletQueryPresenter)) {
                    throw new ScriptErrorException("");
                }
            }

            if (packageType == PackageInfo.PackageType.LEGACY) {
                if (!(scriptPresenter instanceof LegacyPresenter)) {
                    throw new ScriptErrorException("");
                }
            }

            return scriptPresenter;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isSupported(final PresenterHost host, final PackageInfo.PackageType packageType) {
        return factory.isSupported(host, packageType);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private PresenterFactory factory = null;
}
