/*
 * Carries card number, CVV, expiry year and month and cid, each tagged with a wire name through
 * FieldName, on top of the uid, partner and ver fields set by its superclasses.
 */
package app.core;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public class CardRequest extends UserRequest {
    @FieldName(name = "card_no")
    private StringBuffer cardNumber;
    @FieldName(name = "cvv")
    private StringBuffer cvv;
    @FieldName(name = "valid_year")
    private StringBuffer validYear;
    @FieldName(name = "valid_month")
    private StringBuffer validMonth;
    @FieldName(name = "cid")
    private String cid;

    /**
     * The StringBuffer arguments are kept by reference, so later edits to them show through in
     * this request.
     */
    public CardRequest(String userId, StringBuffer cardNumber, StringBuffer cvv, StringBuffer validYear, StringBuffer validMonth, String cid) {
        super(userId);
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.validYear= validYear;
        this.validMonth = validMonth;
        this.cid = cid;
    }
}
