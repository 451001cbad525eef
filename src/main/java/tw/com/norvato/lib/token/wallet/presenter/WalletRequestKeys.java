/*
 * Declares String constants for card fields, wallet services and operations. Interface fields are
 * implicitly public static final. Implementers supply resolveKey, which takes and returns a
 * String, and getServiceName.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface WalletRequestKeys {
    String cardType = "CardType";
    String creditCardExpDate = "CreditCardExpDate";
    String creditCardId = "CreditCardID";
    String chtWalletFinancial = "ChtWalletFinancial";
    String chtWalletTransport = "ChtWalletTransport";
    String webService = "WebService";
    String getInfo = "GetInfo";
    String chtWalletIdentification = "ChtWalletIdentification";
    String atSign = "@";
    String getBalance = "GetBalance";

    String resolveKey(String cipherKey);

    String getServiceName();
}
