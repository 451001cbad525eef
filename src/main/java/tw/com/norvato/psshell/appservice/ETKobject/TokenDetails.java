package tw.com.norvato.psshell.appservice.ETKobject;

/**
 * Plain holder for ticket, card, bank, serial and expiry values. Unlike its neighbours it has no
 * SerializedName annotations, so if Gson maps it, the Java field names themselves become the JSON
 * keys.
 */
public class TokenDetails {
    /**
     * Because the names are the keys, renaming any field here would change that JSON.
     */
    private String ticketId;
    private String cardNumber;
    private String bankCode;
    private String serialNumber;
    /**
     * The expiry is kept as free text, and no format is enforced.
     */
    private String expiry;

    public String getBankCode() {
        return bankCode;
    }
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }
    public void setCardNumber(String number) {
        this.cardNumber = number;
    }

    public String getTicketId() {
        return ticketId;
    }
    public void setTicketId(String id) {
        this.ticketId = id;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }
    public void setSerialNumber(String number) {
        this.serialNumber = number;
    }

    public String getExpiry() {
        return expiry;
    }
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
