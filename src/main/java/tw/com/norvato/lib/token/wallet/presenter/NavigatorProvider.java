/*
 * Supplies a Navigator per package type. PresenterHost2 casts these providers to PresenterHost.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface NavigatorProvider {

    Navigator getNavigator(PackageInfo.PackageType packageType);
}
