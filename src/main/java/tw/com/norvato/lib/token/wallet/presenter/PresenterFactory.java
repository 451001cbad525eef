/*
 * PresenterHost2 forwards all its work here. createPresenter serves the normal path,
 * createFallbackPresenter serves resolvePresenter, and isSupported is passed through unchanged.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.WalletManager;

/**
 * 依 Package 類型建立對應 Presenter 的工廠
 */
public interface PresenterFactory {

    ScriptPresenter createPresenter(final WalletManager walletManager,
                             final PresenterHost presenterHost,
                             final PackageInfo.PackageType type,
                             final WalletRequestKeys requestKeys);

    /**
     * Receives the calling PresenterHost2 first. For WALLET, WALLET_QUERY and LEGACY, the result
     * must be the matching presenter subclass, or resolvePresenter throws.
     */
    ScriptPresenter createFallbackPresenter(final PresenterHost2 presenterHost, final PresenterHost host
            , final PackageInfo.PackageType packageType);

    boolean isSupported(final PresenterHost host, final PackageInfo.PackageType packageType);
}
