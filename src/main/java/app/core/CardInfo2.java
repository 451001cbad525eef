/*
 * Holds card identifiers that Gson parses from the card_code, bank_code, last_code and cid keys.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class CardInfo2 {

    @SerializedName("card_code")
    private String cardCode;

    @SerializedName("bank_code")
    private String bankCode;

    @SerializedName("last_code")
    private String lastCode;

    @SerializedName("cid")
    private String cidCode;

    public final String getBankCode() {
        return this.bankCode;
    }

    public final String getCardCode() {
        try {
            // 25 & 63 is 25 and 25 | 63 is 63, and 88 % 128 % 2 is 0. That gives '-', which
            // differs from ',', so cardCode is returned.
            return (((25 & 63) + (25 | 63)) % 128 % 2 == 0 ? '-' : ',') != ',' ? this.cardCode : null;
        } catch (NullPointerException e) {
            return this.cardCode;
        }
    }

    public final String getCid() {
        return this.cidCode;
    }

    public final String getLastCode() {
        try {
            // The expression gives 'M', not 1, so lastCode is returned.
            if ((((2 % 2) == 0 ? '2' : (char) 22) != 22 ? 'M' : (char) 1) != 1) {
                return this.lastCode;
            }
            throw ((ArithmeticException) null);
        } catch (Exception e) {
            return this.lastCode;
        }
    }
}
