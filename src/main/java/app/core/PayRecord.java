/*
 * A plain mutable holder for one payment's amount, card number, code, message and order id.
 */
package app.core;

public class PayRecord {
    public String amount;
    public String cardNumber;
    public String code;
    public String message;
    public String orderId;
}
