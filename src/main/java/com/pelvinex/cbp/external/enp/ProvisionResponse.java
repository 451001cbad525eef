/*
 * A plain data holder for a provisioning answer with four independent fields: the token id, its
 * TokenInfo, the PaymentInstrument and its ODAData. The token's own last digits and expiry are
 * held in TokenInfo, while the card's are held in PaymentInstrument. Nothing is validated here,
 * and each field stays null until its setter runs.
 */
package com.pelvinex.cbp.external.enp;

import com.pelvinex.cbp.external.common.ODAData;
import com.pelvinex.cbp.external.common.PaymentInstrument;
import com.pelvinex.cbp.external.common.TokenInfo;

/**
 * The server's answer to a provisioning request: the new token's ids, its info and the card
 * behind it.
 */
public class ProvisionResponse {

    private String vProvisionedTokenID;
    private TokenInfo tokenInfo;
    private PaymentInstrument paymentInstrument;
    private ODAData odaData;

    public String getVProvisionedTokenID() {
        return vProvisionedTokenID;
    }

    public void setVProvisionedTokenID(String vProvisionedTokenID) {
        this.vProvisionedTokenID = vProvisionedTokenID;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public ODAData getOdaData() {
        return odaData;
    }

    public void setOdaData(ODAData odaData) {
        this.odaData = odaData;
    }
}
