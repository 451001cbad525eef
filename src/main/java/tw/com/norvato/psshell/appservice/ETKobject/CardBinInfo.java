package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Describes a card BIN lookup: whether the BIN is known, whether it supports co-branded cards, and
 * the card type, issuing bank and payment organization. It inherits the ErrorResult fields, so one
 * Gson parse gives both the lookup data and the error status.
 */
public class CardBinInfo extends ErrorResult{
    @SerializedName(value = "binNumber")
    private String binNumber;

    /**
     * These are Boolean wrappers, not primitives, so a missing key leaves null, and unboxing that
     * null into a boolean throws NullPointerException.
     */
    @SerializedName(value = "binNumberInSystem")
    private Boolean binNumberInSystem;

    @SerializedName(value = "isTheBinSupportCobrandCard")
    private Boolean isTheBinSupportCobrandCard;

    @SerializedName(value = "cardType")
    private String cardType;

    @SerializedName(value = "issuerBank")
    private String issuerBank;

    @SerializedName(value = "paymentOrg")
    private String paymentOrg;

    public String getBinNumber(){
        return this.binNumber;
    }
    public void setBinNumber(String bin){
        this.binNumber = bin;
    }

    public Boolean getBinNumberInSystem(){
        return this.binNumberInSystem;
    }
    public void setBinNumberInSystem(Boolean inSystem){
        this.binNumberInSystem = inSystem;
    }

    /**
     * The getter reuses the field's own name while the setter drops the "is", so bean-style tools
     * may not pair them; Gson reads fields directly, so JSON mapping is unaffected.
     */
    public Boolean isTheBinSupportCobrandCard(){
        return this.isTheBinSupportCobrandCard;
    }
    public void setTheBinSupportCobrandCard(Boolean result){
        this.isTheBinSupportCobrandCard = result;
    }

    public String getIssuerBank(){
        return this.issuerBank;
    }
    public void setIssuerBank(String bank){
        this.issuerBank = bank;
    }

    public String getPaymentOrg(){
        return this.paymentOrg;
    }
    public void setPaymentOrg(String org){
        this.paymentOrg = org;
    }

    public String getCardType(){
        return this.cardType;
    }
    public void setCardType(String type){
        this.cardType = type;
    }
}
