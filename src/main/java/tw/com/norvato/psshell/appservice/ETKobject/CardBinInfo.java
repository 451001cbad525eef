package tw.com.norvato.psshell.appservice.ETKobject;

import app.core.JsonField;

/**
 * All flags are boxed Booleans, so a missing key gives null rather than false.
 */
public class CardBinInfo extends ErrorResult{
    @JsonField(value = "binNumber")
    private String binNumber;

    @JsonField(value = "binNumberInSystem")
    private Boolean binNumberInSystem;

    @JsonField(value = "isTheBinSupportCobrandCard")
    private Boolean isTheBinSupportCobrandCard;

    @JsonField(value = "cardType")
    private String cardType;

    @JsonField(value = "issuerBank")
    private String issuerBank;

    @JsonField(value = "paymentOrg")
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
     * Returns a boxed Boolean despite the "is" name; unboxing a null value throws.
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
