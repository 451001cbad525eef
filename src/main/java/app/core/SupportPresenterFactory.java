/*
 * Chooses a script for a wallet category and card type. Anything it does not handle goes to
 * WalletFactory's choice, including every Financial request.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public class SupportPresenterFactory extends WalletFactory {
    private final String presenterName = "SupportPresenterFactory";

    @Override
    public Script createScript(ScriptHost host, WalletCategory category, ScriptParams params) throws ScriptErrorException {
        // For Transport, the type comes from CardType, or from TransportCardType when CardType is
        // absent, and is matched case-sensitively. TransportCardType IPass with no CardType gives
        // an IPassPresenter, while ipass falls through to the superclass.
        String cardType = params.getValue("CardType");
        if (category != WalletCategory.Financial) {
            if (category == WalletCategory.Transport) {
                if (cardType == null) {
                    cardType = params.getValue("TransportCardType");
                }

                if ("EasyCard".equals(cardType)) {
                    return new EasyCardScript(host, params);
                }

                if ("IPass".equals(cardType)) {
                    return new IPassPresenter(host, params);
                }

                if ("ICash".equals(cardType)) {
                    return new ICashPresenter(host, params);
                }

                if ("HappyCash".equals(cardType)) {
                    return new HappyCashPresenter(host, params);
                }
            } else if (category == WalletCategory.Identification && cardType != null) {
                if (cardType.equalsIgnoreCase("CHTIdCard")) {
                    return new IdCardQuery(host, params);
                }

                if (cardType.equalsIgnoreCase("FPIdCard")) {
                    return new AffiliationScript(host, params);
                }
            }
        }

        return super.createScript(host, category, params);
    }
}
