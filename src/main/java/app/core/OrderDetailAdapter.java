/*
 * Shows ParcelItem label and value pairs as order-detail rows, inflating item_order_detail into a
 * DiscountItemHolder. The constructor resolves three keyword strings from resources once. During
 * binding, formatPaymentMethod tests each row's title against them in order (payment method, cash,
 * credit card), and the first match decides how the value is rewritten. A payment-method value is
 * parsed as an integer code and mapped to a pay-by label, a cash value goes into the cash format,
 * and a credit-card value goes into the point-unit format. Anything else is shown unchanged.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tw.com.galvonex.easyhami.R;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    // Rolling values checked for parity in every method; some parities end in a
    // null dereference or a division by zero.
    private static int controlState = 0;
    private static int controlSeed = 1;
    private String cashKeyword;
    private String creditCardKeyword;
    private ArrayList<ParcelItem> items;
    private String paymentMethodKeyword;
    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear once the
     * adapter is notified; the keywords looked up here are used for every row.
     */
    public OrderDetailAdapter(Context context, ArrayList<ParcelItem> items) {
        this.context = context;
        this.items = items;
        String paymentMethod = context.getString(R.string.activity_order_detail_item_keyword_payment_method);
        this.paymentMethodKeyword = paymentMethod;
        String cash = context.getString(R.string.activity_order_detail_item_keyword_cash);
        this.cashKeyword = cash;
        this.creditCardKeyword = context.getString(R.string.activity_order_detail_item_keyword_credit_card);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int i = 2 % 2;
        DiscountItemHolder discountItemHolder = new DiscountItemHolder(View.inflate(viewGroup.getContext(), R.layout.item_order_detail, null));
        int next = (controlSeed ^ 35) + ((controlSeed & 35) << 1);
        controlState = next % 128;
        switch (next % 2 != 0 ? '7' : 'O') {
            case 'O':
                return discountItemHolder;
            default:
                int length = ((Object[]) null).length;
                return discountItemHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscountItemHolder discountItemHolder;
        ParcelItem parcelItem;
        int i = 2 % 2;
        // controlState + 26 - 1 is simply controlState + 25; from a state of 0 it gives 25.
        int next = controlState + 26 - 1;
        controlSeed = next % 128;
        switch (next % 2 == 0 ? '*' : '6') {
            case '6':
                discountItemHolder = (DiscountItemHolder) viewHolder;
                // position must be a valid index into items; the cast holds because
                // onCreateViewHolder returns only DiscountItemHolder.
                parcelItem = this.items.get(position);
                break;
            default:
                discountItemHolder = (DiscountItemHolder) viewHolder;
                parcelItem = this.items.get(position);
                int length = ((Object[]) null).length;
                break;
        }
        next = controlState + 45;
        controlSeed = next % 128;
        discountItemHolder.setFieldName(parcelItem.title);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        String title = parcelItem.title;
        next = controlSeed + 88 - 1;
        controlState = next % 128;
        // The title doubles as the label that picks the formatting, and the url field carries the
        // raw value: a title containing the cash keyword with url "100" ends up as the cash format
        // applied to "100".
        String formatPaymentMethod = formatPaymentMethod(title, parcelItem.url);
        discountItemHolder.setFieldContent(title, formatPaymentMethod);
        if (next % 2 != 0) {
            int quotient = 27 / 0;
        }
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        int next = (controlState ^ 41) + ((controlState & 41) << 1);
        controlSeed = next % 128;
        if (next % 2 == 0) {
        }
        int size = this.items.size();
        next = (controlState & 3) + (controlState | 3);
        controlSeed = next % 128;
        switch (next % 2 == 0 ? 15 : 61) {
            case 61:
                return size;
            default:
                int length = ((Object[]) null).length;
                return size;
        }
    }

    /**
     * Checks the label against the keywords in a fixed order and returns on the first hit, so a
     * label containing both the payment-method and cash keywords gets payment-method handling;
     * label must be non-null because contains is called on it.
     */
    private String formatPaymentMethod(String label, String value) {
        int i = 2 % 2;
        if (label.contains(this.paymentMethodKeyword)) {
            int next = controlState + 48 - 1;
            controlSeed = next % 128;
            int paymentType;
            try {
                // A value that is not a plain integer, such as "abc" or null, makes
                // Integer.valueOf throw NumberFormatException, and the raw value is then returned
                // unchanged.
                paymentType = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                return value;
            }
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            String result;
            // Code 0 maps to the point label and 1 to the cash label; 2 and every other number,
            // for example 3 or -1, get the point-and-cash label.
            switch (paymentType) {
                case 0:
                    result = this.context.getString(R.string.activity_order_list_pay_by_point_label);
                    next = controlState + 48 - 1;
                    controlSeed = next % 128;
                    if (next % 2 == 0) {
                        int quotient = 70 / 0;
                    }
                    return result;
                case 1:
                    result = this.context.getString(R.string.activity_order_list_pay_by_cash_label);
                    next = controlState + 57;
                    controlSeed = next % 128;
                    if (next % 2 == 0) {
                    }
                    return result;
                case 2:
                    return this.context.getString(R.string.activity_order_list_pay_by_point_and_cash_label);
                default:
                    result = this.context.getString(R.string.activity_order_list_pay_by_point_and_cash_label);
                    next = (controlSeed & 63) + (controlSeed | 63);
                    controlState = next % 128;
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return result;
            }
        }
        if (label.contains(this.cashKeyword)) {
            int next = (controlState ^ 1) + ((controlState & 1) << 1);
            controlSeed = next % 128;
            if (next % 2 == 0) {
            }
            String format = this.context.getString(R.string.activity_order_detail_item_cash_format);
            Object[] args = new Object[1];
            next = (controlSeed ^ 35) + ((controlSeed & 35) << 1);
            controlState = next % 128;
            args[0] = value;
            // The value is passed unparsed as the only format argument, so the format's
            // placeholder receives it as a String.
            String formatted = String.format(format, args);
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return formatted;
        }
        if (label.contains(this.creditCardKeyword)) {
            int next = (controlSeed & 41) + (controlSeed | 41);
            controlState = next % 128;
            // A credit-card label formats the value with the point-unit postfix string.
            String format = this.context.getString(R.string.postfix_point_unit_label);
            Object[] args = new Object[1];
            next = controlSeed + 62 - 1;
            controlState = next % 128;
            args[0] = value;
            return String.format(format, args);
        }
        // Labels matching none of the three keywords show the value as given.
        return value;
    }
}
