/*
 * Displays a list of SpayRecord payment entries in a RecyclerView. onCreateViewHolder inflates
 * each row through inflateViewHolder, and onBindViewHolder hands each row to bindItem. bindItem
 * Base64-decodes a JSON payload from the record, reads a title and a type from it, maps the type
 * to an icon index and then to a drawable, and fills in the date and a status line that shows
 * either the amount or a failure text. Two static counters, lastSeq and currentSeq, are shared by
 * every instance and updated in most methods, and decodeString builds the lookup keys and labels
 * from a static char table. setItems has to be called before rows can be bound; until then
 * getItemCount reports zero.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The adapter is declared without a holder type parameter, so onBindViewHolder must cast the
 * holder it receives to SpayHistoryViewHolder.
 */
public class SpayHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Set only by setItems and null until then; getItemCount treats null as an empty list, while
     * bindItem and getItem call items.get directly and throw NullPointerException in that state.
     */
    private List<SpayRecord> items;

    /**
     * Source characters for decodeString, read at indices offset through offset+length-1 for each
     * call.
     */
    private static char[] stringTable = {};
    /**
     * decodeString multiplies this by each character's index; the product is computed as a long
     * and cut to its low 16 bits by the char cast.
     */
    private static long xorKey = 5499627559189505013L;

    /**
     * Static, so it is shared by every adapter instance. It is always set to a non-negative sum
     * taken mod 128, which keeps it in the range 0 to 127.
     */
    private static int lastSeq = 0;

    /**
     * Shares lastSeq's range and update pattern; the two counters feed each other's next value
     * throughout the class.
     */
    private static int currentSeq = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int seqLocal = 2 % 2;
        int i = lastSeq;
        // ((i | b) << 1) - (i ^ b) equals i + b, because i | b is (i ^ b) + (i & b). For example,
        // lastSeq 0 gives 113, so currentSeq becomes 113.
        int seqTemp = ((i | 113) << 1) - (i ^ 113);
        currentSeq = seqTemp % 128;
        if (seqTemp % 2 == 0) {

        }
        // The cast succeeds because onCreateViewHolder only ever returns SpayHistoryViewHolder. A
        // holder created anywhere else would raise ClassCastException here.
        bindItem((SpayHistoryViewHolder) holder, position);
        int seqLocal2 = lastSeq;
        // (a ^ 3) + ((a & 3) << 1) is the carry form of a + 3. For example, lastSeq 10 gives 13.
        int seqTemp2 = (seqLocal2 ^ 3) + ((seqLocal2 & 3) << 1);
        currentSeq = seqTemp2 % 128;
        if (seqTemp2 % 2 == 0) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int seqLocal = 2 % 2;
        int i = lastSeq;
        // Equals lastSeq + 93, by the same identity as in onBindViewHolder.
        int seqTemp = ((i | 93) << 1) - (i ^ 93);
        currentSeq = seqTemp % 128;
        if (seqTemp % 2 == 0) {

        }
        // Inflation is kept in inflateViewHolder so it can also be called directly.
        SpayHistoryViewHolder viewHolder = inflateViewHolder(parent, viewType);
        int i2 = lastSeq;
        // Equals lastSeq + 77; its parity picks the switch branch below.
        int seqTemp2 = (i2 ^ 77) + ((i2 & 77) << 1);
        currentSeq = seqTemp2 % 128;
        switch (seqTemp2 % 2 == 0 ? 'K' : '+') {
            case '+':
                return viewHolder;
            default:
                // always throws ArithmeticException
                int crash = 5 / 0;
                return viewHolder;
        }
    }

    public SpayHistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int seqLocal = 2 % 2;
        // attachToRoot is false because the RecyclerView adds the row view itself. Passing parent
        // still lets the layout's parameters resolve against it. The holder receives viewType but
        // does not read it.
        SpayHistoryViewHolder viewHolder = new SpayHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(tw.com.galvonex.easyhami.R.layout.view_spay_history_item, parent, false), viewType);
        // Equals lastSeq + 75.
        int seqTemp = (lastSeq + 76) - 1;
        currentSeq = seqTemp % 128;
        switch (seqTemp % 2 == 0 ? '0' : ' ') {
            case '0':
                // always throws NullPointerException
                ((SpayHistoryAdapter) null).superHashCode();
                return viewHolder;
            default:
                return viewHolder;
        }
    }

    /**
     * Binds one row. items.get is outside the try, so a bad position or a null list throws to the
     * caller. Any Exception inside the try instead ends in the catch block, which leaves the row
     * in a neutral fallback state.
     */
    public void bindItem(SpayHistoryViewHolder holder, int position) {
        int seqLocal = 2 % 2;
        SpayRecord item = items.get(position);
        try {
            String receipt = item.ExtendedForSpayReceipt;
            int i = lastSeq;
            // (i & b) + (i | b) equals i + b, so this is lastSeq + 81.
            int seqTemp = (i & 81) + (i | 81);
            currentSeq = seqTemp % 128;
            boolean empty;
            if (seqTemp % 2 == 0) {
                // TextUtils.isEmpty is true for both null and "", so a missing receipt and a blank
                // receipt are handled the same way.
                empty = TextUtils.isEmpty(receipt);
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            } else {
                empty = TextUtils.isEmpty(receipt);
            }
            String msgInfo;
            if (empty) {
                // The memo field is the fallback payload when there is no receipt. Flag 0 is
                // Base64.DEFAULT. Malformed Base64 raises IllegalArgumentException and a null memo
                // raises NullPointerException; the catch block handles both. The bytes are turned
                // into a String with the platform default charset.
                msgInfo = new String(Base64.decode(item.memo.getBytes(), 0));
            } else {
                msgInfo = new String(Base64.decode(item.ExtendedForSpayReceipt.getBytes(), 0));
                int seqLocal2 = 2 % 2;
            }
            // Malformed JSON makes the parser throw, and valid JSON that is not an object makes
            // getAsJsonObject throw IllegalStateException; either way the catch block runs.
            JsonObject jMsgInfo = new JsonParser().parse(msgInfo).getAsJsonObject();
            holder.titleView.setText(JsonHelper.getString(jMsgInfo, decodeString(5, '\0', 0).intern()));
            // The type is lowercased before matching, so the JSON value's letter case does not
            // matter. If getString yields null, toLowerCase throws and the row takes the fallback
            // path.
            String type = JsonHelper.getString(jMsgInfo, decodeString(8, '\ud131', 5).intern()).toLowerCase();
            int iconType = -1;
            // The switch first selects a candidate by String.hashCode, which the language
            // specifies and so can be used as constants. Each case then confirms with equals, so a
            // different string with the same hash leaves iconType at -1.
            switch (type.hashCode()) {
                case -1856348232:
                    if (type.equals(decodeString(10, '\0', 13).intern())) {
                        int seqTemp2 = lastSeq + 124 - 1;
                        currentSeq = seqTemp2 % 128;
                        // lastSeq + 123 decides between 1 and 0, and the second switch maps both
                        // to the same drawable, so the icon shown here does not depend on the
                        // counter.
                        iconType = seqTemp2 % 2 == 0 ? 1 : 0;
                    }
                    break;
                case -1429363305: {
                    String typeName = decodeString(7, '\0', 58);
                    int seqLocal2 = currentSeq;
                    // Equals currentSeq + 33, and the result is stored in lastSeq rather than
                    // currentSeq.
                    int seqTemp2 = (seqLocal2 ^ 33) + ((seqLocal2 & 33) << 1);
                    lastSeq = seqTemp2 % 128;
                    boolean equals = type.equals(typeName.intern());
                    if (seqTemp2 % 2 != 0) {
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    if (equals) {
                        // Index 6 selects the telephone icon below.
                        iconType = 6;
                        int seqLocal3 = 2 % 2;
                    }
                    break;
                }
                case -973614820:
                    if (type.equals(decodeString(7, '\u7cf2', 104).intern())) {
                        // Index 13 selects the tuition icon.
                        iconType = 13;
                    }
                    break;
                case -793201736:
                    if (type.equals(decodeString(7, '\0', 46).intern())) {
                        int seqTemp2 = lastSeq + 71;
                        currentSeq = seqTemp2 % 128;
                        int seqLocal2 = seqTemp2 % 2;
                        // Index 4 selects the parking icon.
                        iconType = 4;
                    }
                    break;
                case -563871351:
                    if (type.equals(decodeString(10, '\0', 65).intern())) {
                        int seqLocal2 = currentSeq;
                        int seqTemp2 = (seqLocal2 & 105) + (seqLocal2 | 105);
                        lastSeq = seqTemp2 % 128;
                        iconType = seqTemp2 % 2 != 0 ? 14 : 7;
                    }
                    break;
                case -517686731: {
                    String typeName = decodeString(7, '\u2107', 75).intern();
                    int seqLocal2 = currentSeq;
                    // Equals currentSeq + 15.
                    int seqTemp2 = (seqLocal2 & 15) + (seqLocal2 | 15);
                    lastSeq = seqTemp2 % 128;
                    boolean equals = type.equals(typeName);
                    if (seqTemp2 % 2 != 0) {
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    if (equals) {
                        // Index 8 selects the fuel-tax icon.
                        iconType = 8;
                    }
                    break;
                }
                case -318452137: {
                    String typeName = decodeString(7, '\0', 97).intern();
                    int seqLocal2 = lastSeq;
                    // Equals lastSeq + 51.
                    int seqTemp2 = ((seqLocal2 | 51) << 1) - (seqLocal2 ^ 51);
                    currentSeq = seqTemp2 % 128;
                    if (seqTemp2 % 2 == 0) {

                    }
                    if (type.equals(typeName)) {
                        // Index 12 selects the ski icon.
                        iconType = 12;
                        int seqLocal3 = 2 % 2;
                    }
                    break;
                }
                case 102105:
                    if (type.equals(decodeString(3, '\u79fb', 94).intern())) {
                        int seqTemp2 = lastSeq + 109;
                        currentSeq = seqTemp2 % 128;
                        iconType = seqTemp2 % 2 == 0 ? 28 : 11;
                        int seqLocal2 = currentSeq;
                        int seqTemp3 = (seqLocal2 & 93) + (seqLocal2 | 93);
                        lastSeq = seqTemp3 % 128;
                        if (seqTemp3 % 2 == 0) {
                            int seqLocal3 = 2 % 2;
                        }
                    }
                    break;
                case 3123477:
                    if (type.equals(decodeString(4, '\ueeb9', 32).intern())) {
                        int seqTemp2 = lastSeq + 78 - 1;
                        currentSeq = seqTemp2 % 128;
                        if (seqTemp2 % 2 == 0) {

                        }
                        // Index 2 selects the e-tag icon.
                        iconType = 2;
                    }
                    break;
                case 96593295: {
                    String typeName = decodeString(5, '\0', 89).intern();
                    int seqLocal2 = currentSeq;
                    int seqTemp2 = (seqLocal2 ^ 105) + ((seqLocal2 & 105) << 1);
                    lastSeq = seqTemp2 % 128;
                    if (seqTemp2 % 2 != 0) {

                    }
                    if (type.equals(typeName)) {
                        int seqLocal3 = currentSeq;
                        int seqTemp3 = (seqLocal3 & 43) + (seqLocal3 | 43);
                        lastSeq = seqTemp3 % 128;
                        iconType = seqTemp3 % 2 != 0 ? 60 : 10;
                    }
                    break;
                }
                case 112903447: {
                    String typeName = decodeString(5, '\0', 53).intern();
                    int seqTemp2 = lastSeq + 122 - 1;
                    currentSeq = seqTemp2 % 128;
                    boolean equals = type.equals(typeName);
                    if (seqTemp2 % 2 == 0) {
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    if (equals) {
                        // Index 5 selects the drop icon.
                        iconType = 5;
                    }
                    break;
                }
                case 785446459: {
                    String typeName = decodeString(7, '\uaae8', 82);
                    int seqLocal2 = currentSeq;
                    int seqTemp2 = ((seqLocal2 | 109) << 1) - (seqLocal2 ^ 109);
                    lastSeq = seqTemp2 % 128;
                    if (seqTemp2 % 2 != 0) {

                    }
                    if (type.equals(typeName.intern())) {
                        int seqLocal3 = currentSeq;
                        int seqTemp3 = (seqLocal3 ^ 93) + ((seqLocal3 & 93) << 1);
                        lastSeq = seqTemp3 % 128;
                        iconType = seqTemp3 % 2 != 0 ? 28 : 9;
                    }
                    break;
                }
                case 850337733: {
                    String typeName = decodeString(9, '\u4d24', 23).intern();
                    int seqLocal2 = currentSeq;
                    int seqTemp2 = (seqLocal2 & 1) + (seqLocal2 | 1);
                    lastSeq = seqTemp2 % 128;
                    if (seqTemp2 % 2 != 0) {

                    }
                    if (type.equals(typeName)) {
                        // Index 1 shares its drawable with index 0.
                        iconType = 1;
                    }
                    break;
                }
                case 1110481778:
                    if (type.equals(decodeString(10, '\0', 36).intern())) {
                        int seqLocal2 = lastSeq;
                        int seqTemp2 = (seqLocal2 & 55) + (seqLocal2 | 55);
                        currentSeq = seqTemp2 % 128;
                        // lastSeq + 55 decides the index. For example, lastSeq 0 gives 55, which
                        // is odd and yields 3 (the healthy icon); lastSeq 1 gives 56, which is
                        // even and yields 2 (the e-tag icon).
                        iconType = seqTemp2 % 2 == 0 ? 2 : 3;
                    }
                    break;
                default:
                    break;
            }
            // Maps the icon index to a drawable. For -1 or any index without a case,
            // setImageResource is not called, so a recycled row keeps whatever image it showed
            // before.
            switch (iconType) {
                case 0:
                case 1:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_cht);
                    break;
                case 2:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_etag_tr);
                    break;
                case 3: {
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_healthy_tr);
                    int seqTemp2 = lastSeq + 89;
                    currentSeq = seqTemp2 % 128;
                    if (seqTemp2 % 2 == 0) {

                    }
                    int seqLocal2 = 2 % 2;
                    break;
                }
                case 4:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_parking_tr);
                    break;
                case 5:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_drop_tr);
                    break;
                case 6: {
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_tel_tr);
                    int seqLocal2 = lastSeq;
                    int seqTemp2 = ((seqLocal2 | 109) << 1) - (seqLocal2 ^ 109);
                    currentSeq = seqTemp2 % 128;
                    if (seqTemp2 % 2 == 0) {

                    }
                    int seqLocal3 = 2 % 2;
                    break;
                }
                case 7: {
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_creditcard_tr);
                    int seqLocal2 = 2 % 2;
                    break;
                }
                case 8:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ico_page_fueltax);
                    break;
                case 9:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ic_item_pay_big);
                    break;
                case 10:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ic_item_thunder_big);
                    break;
                case 11:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ic_item_fire_big);
                    break;
                case 12:
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ic_item_ski_big);
                    break;
                case 13: {
                    holder.iconView.setImageResource(tw.com.galvonex.easyhami.R.drawable.ic_item_tuition_big);
                    int seqLocal2 = 2 % 2;
                    break;
                }
                default:
                    break;
            }
            // String.replace removes every literal occurrence of the decoded text; it does not
            // treat the text as a regular expression. A null TranxTime throws here and sends the
            // row to the catch block.
            holder.dateView.setText(item.TranxTime.replace(decodeString(2, '\uf36f', 111).intern(), ""));
            // A null PayStatus throws here as well. A match shows the amount in the action colour,
            // and anything else shows the failure text in red.
            if (item.PayStatus.equals(decodeString(2, '\ua69c', 113).intern())) {
                TextView textView = holder.statusView;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                int seqLocal2 = lastSeq;
                int seqTemp2 = (seqLocal2 & 15) + (seqLocal2 | 15);
                currentSeq = seqTemp2 % 128;
                // Appending after "" converts the number to text. The (int) cast drops any
                // fractional part; for a floating-point amount, 12.9 would show as 12.
                sb.append((int) item.TranxAmount);
                String amount = sb.toString();
                // The format passed to ConfigState.formatAmount is one of two decoded strings,
                // chosen by the parity of lastSeq + 15.
                String format = seqTemp2 % 2 == 0 ? decodeString(5, '\0', 72) : decodeString(2, '\0', 115);
                textView.setText(ConfigState.formatAmount(amount, format.intern()));
                TextView textView2 = holder.statusView;
                int seqTemp3 = currentSeq + 110 - 1;
                lastSeq = seqTemp3 % 128;
                if (seqTemp3 % 2 != 0) {

                }
                // The colour is resolved through the application's context, so the adapter does
                // not need to hold a Context of its own.
                textView2.setTextColor(MainApplication.getInstance().getApplicationContext().getResources().getColor(tw.com.galvonex.easyhami.R.color.actionButtonNormal));
            } else {
                TextView textView = holder.statusView;
                String failedText = decodeString(4, '\u91d9', 117);
                int seqTemp2 = currentSeq + 15;
                // Equals currentSeq + 15, stored in lastSeq.
                lastSeq = seqTemp2 % 128;
                textView.setText(failedText.intern());
                TextView textView2 = holder.statusView;
                MainApplication application = MainApplication.getInstance();
                if (seqTemp2 % 2 != 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                int seqLocal3 = currentSeq;
                // Equals currentSeq + 53.
                int seqTemp3 = ((seqLocal3 | 53) << 1) - (seqLocal3 ^ 53);
                lastSeq = seqTemp3 % 128;
                textView2.setTextColor(application.getApplicationContext().getResources().getColor(tw.com.galvonex.easyhami.R.color.color_red_failed));
                if (seqTemp3 % 2 != 0) {
                    // always throws ArithmeticException
                    int crash = 92 / 0;
                }
            }
            int seqTemp4 = lastSeq + 5;
            currentSeq = seqTemp4 % 128;
            if (seqTemp4 % 2 == 0) {

            }
            int seqLocal4 = 2 % 2;
        } catch (Exception e) {
            // The fallback clears the icon with a transparent colour resource, shows a decoded
            // gray status text, and blanks the title and date, so a recycled row does not keep
            // text from an earlier item.
            e.printStackTrace();
            holder.iconView.setImageResource(android.R.color.transparent);
            holder.statusView.setText(decodeString(4, '\u1b38', 121).intern());
            holder.statusView.setTextColor(MainApplication.getInstance().getApplicationContext().getResources().getColor(tw.com.galvonex.easyhami.R.color.gray));
            holder.titleView.setText("");
            holder.dateView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        int seqLocal = 2 % 2;
        // Equals lastSeq + 55.
        int seqTemp = lastSeq + 55;
        currentSeq = seqTemp % 128;
        if (seqTemp % 2 == 0) {

        }
        int size;
        // Returning 0 for a null list lets the RecyclerView show an empty list before setItems is
        // called.
        if (items != null) {
            size = items.size();
        } else {
            int seqTemp2 = currentSeq + 8 - 1;
            lastSeq = seqTemp2 % 128;
            if (seqTemp2 % 2 != 0) {

            }
            size = 0;
            int seqTemp3 = lastSeq + 58 - 1;
            currentSeq = seqTemp3 % 128;
            if (seqTemp3 % 2 != 0) {
                int seqLocal2 = 2 % 2;
            }
        }
        int seqLocal3 = lastSeq;
        // Equals lastSeq + 59.
        int seqTemp4 = ((seqLocal3 | 59) << 1) - (seqLocal3 ^ 59);
        currentSeq = seqTemp4 % 128;
        if (seqTemp4 % 2 == 0) {
            // always throws ArithmeticException
            int crash = 32 / 0;
        }
        return size;
    }

    /**
     * Stores the caller's list reference directly. Nothing here notifies the RecyclerView, so the
     * caller must trigger a refresh after replacing the list, and later changes to the list itself
     * show up on the next bind.
     */
    public void setItems(List<SpayRecord> list) {
        int seqLocal = 2 % 2;
        int i = lastSeq;
        // Equals lastSeq + 101.
        int seqTemp = ((i | 101) << 1) - (i ^ 101);
        currentSeq = seqTemp % 128;
        if (seqTemp % 2 == 0) {

        }
        this.items = list;
        int seqLocal2 = currentSeq;
        // (a | b) + (a & b) equals a + b, so this is currentSeq + 35. The result becomes the new
        // lastSeq.
        int seqTemp2 = (seqLocal2 | 35) + (seqLocal2 & 35);
        int i2 = seqTemp2 % 128;
        lastSeq = i2;
        switch (seqTemp2 % 2 != 0 ? '0' : 'A') {
            case 'A':
                return;
            default:
                // always throws ArithmeticException
                int i3 = 86 / 0;
                return;
        }
    }

    /**
     * Performs no bounds check: an out-of-range position throws IndexOutOfBoundsException, and a
     * null list throws NullPointerException.
     */
    public SpayRecord getItem(int position) {
        int seqLocal = 2 % 2;
        int i = lastSeq;
        // Equals lastSeq + 67.
        int seqTemp = (i ^ 67) + ((i & 67) << 1);
        currentSeq = seqTemp % 128;
        if (seqTemp % 2 == 0) {

        }
        SpayRecord item = items.get(position);
        int seqLocal2 = currentSeq;
        // currentSeq + 7 becomes lastSeq.
        int seqTemp2 = seqLocal2 + 7;
        lastSeq = seqTemp2 % 128;
        switch (seqTemp2 % 2 != 0 ? 'K' : '-') {
            case '-':
                return item;
            default:
                // always throws ArithmeticException
                int i2 = 94 / 0;
                return item;
        }
    }

    // Decodes a slice of the string table with the given mask
    private static String decodeString(int length, char initialMask, int offset) {
        // Character i of the result is stringTable[offset + i] XOR (i * xorKey) XOR initialMask.
        // Multiplication binds tighter than XOR, and the whole expression is evaluated as a long
        // before the char cast keeps its low 16 bits. For i = 0 the product is zero, so only
        // initialMask applies to the first character. A table shorter than offset + length raises
        // ArrayIndexOutOfBoundsException.
        int seq = 2 % 2;
        char[] result = new char[length];
        int seq2 = 2 % 2;
        for (int i = 0; i < length; i++) {
            int seq3 = lastSeq;
            // Equals lastSeq + 17.
            int seq4 = (seq3 & 17) + (seq3 | 17);
            currentSeq = seq4 % 128;
            int seq5 = seq4 % 2;
            result[i] = (char) (stringTable[offset + i] ^ i * xorKey ^ initialMask);
            // Also derived from lastSeq, so both counter updates in each iteration start from the
            // same value.
            int seq6 = lastSeq + 31;
            currentSeq = seq6 % 128;
            if (seq6 % 2 != 0) {
                int seq7 = 2 % 2;
            }
        }
        return new String(result);
    }

    /**
     * Looks up the four row views once, when the holder is created, so bindItem can reuse them on
     * every bind without calling findViewById.
     */
    public static class SpayHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView statusView;
        public ImageView iconView;

        public SpayHistoryViewHolder(View itemView, int viewType) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.titleText);
            this.dateView = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.dateText);
            this.statusView = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.statusText);
            // The icon id comes from a different package's R class than the other three ids. If
            // the inflated layout has no view with that id, iconView is null and bindItem's
            // setImageResource calls throw inside its try block.
            this.iconView = (ImageView) itemView.findViewById(io.card.payment.R.id.icon);
        }
    }

    /**
     * Returns the superclass's hashCode through super, so any hashCode override declared in this
     * class would be skipped; this class declares none.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
