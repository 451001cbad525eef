/*
 * Extends the OTP token info with the last four digits of the card number, mapped to the name
 * panLast4 through the FieldName annotation.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.dom.FieldName;

class CardInfo extends OtpTokenInfo {
    CardInfo(String token,
             StringBuffer prn) {
        super(token, prn);
    }

    /**
     * 卡號末4碼
     */
    @FieldName(name = "panLast4")
    String panLast42;
}
