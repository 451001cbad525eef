/*
 * Navigator contract handed out by PresenterHost2.createPresenter, so ScriptPresenter must
 * implement it.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface Navigator {

    boolean isDefault();

    void delete();
}
