/*
 * Adds no members of its own and only inherits WalletRequestKeys.
 */
package tw.com.norvato.lib.token.wallet.card.model;

import tw.com.norvato.lib.token.wallet.presenter.WalletRequestKeys;

public interface CardPresenter extends WalletRequestKeys {
}
