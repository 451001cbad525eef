package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.TokenReference;

/** The issuer's answer on which card kinds a user may add, and the agreement the user gave. */
public class Agreement {

    /** What the user agreed to. */
    public enum AgreementType {
        AGREE_NONE, AGREE_PURE_CREDIT_CARD, AGREE_COBRANDED_CARD, AGREE_COBRANDED_CARD_ONLY_CREDIT_CARD,
        AGREE_COBRANDED_CARD_UPGRADE
    }

    /** Which card kinds the issuer allows, and why a co-branded card is limited. */
    public enum AllowanceStatus {
        NOT_DEFINED,
        PURE_CREDIT_CARD_ALLOWD,
        PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD,
        PURE_CREDIT_CARD_ALLOWED_OTHER_REASON,
        COBRANDED_CARD_ALLOWED,
        COBRANDED_CARD_UPGRADE_ALLOWED,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_INSTALLABLE,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_CONTACT_COSTOMER_SERVICE,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_LOCK,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_RESUME,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPDATE_SERVICE,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPGRAD_SERVICE,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_STILL_EXIST,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_TERMINATABLE
    }

    public AllowanceStatus status = AllowanceStatus.NOT_DEFINED;
    /** What the user agreed to for this answer. */
    public AgreementType agreementType = AgreementType.AGREE_NONE;
    /** The token the answer was given for; null before a token is issued. */
    public TokenReference tokenReference;
    /** The reason code the issuer gave with the status, or null. */
    public String statusCode;
    public String issuerBank;
    public String eTicketIssuer;
    /** The kind of co-branded card the answer is about, or null. */
    public String subtype;
    public String agreementId;
    public String agreementData;

    /** Sets the allowance status together with the issuer's reason code (null when there is none). */
    public void setStatus(AllowanceStatus status, String statusCode) {
        this.status = status;
        this.statusCode = statusCode;
    }

    public AllowanceStatus getStatus() {
        return status;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getAgreementData() {
        return agreementData;
    }
}
