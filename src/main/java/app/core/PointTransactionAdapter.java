/*
 * Binds a list of point transactions to RecyclerView rows, inflating one row layout per holder and
 * pushing each transaction's points, title, date, time, description and link into it. The viewType
 * given to the constructor is applied to every holder on bind. Binding also fills a Bundle whose
 * keys come from decode, which runs CharCipher.transform and then an XOR pass, and hands that
 * bundle with an action code to the holder's click action. sStateA and sStateB are static, so
 * every instance shares them, and each method except the constructor rewrites them.
 */
package app.core;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class PointTransactionAdapter extends RecyclerView.Adapter {
    // Counters driving the opaque branch conditions below.
    private static int sStateA = 0;
    private static int sStateB = 1;
    /**
     * Passed to CharCipher.transform and mixed into each char from index 4 on in decode.
     */
    private static long cipherKey = 2431015402975739690L;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private ArrayList<Detail.Transaction> items;
    private int viewType;

    /**
     * i is the row variant that onBindViewHolder hands to every holder through setViewType, the
     * same for all items.
     */
    public PointTransactionAdapter(int i) {
        this.items = new ArrayList<>();
        this.viewType = i;
    }

    public void setItems(ArrayList<Detail.Transaction> arrayList) {
        int i = 2 % 2;
        // (a & 103) + (a | 103) equals a + 103, so with sStateA at 0 this is 103 and sStateB
        // becomes 103.
        int i2 = (sStateA & 103) + (sStateA | 103);
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        this.items = arrayList;
        // Needed so the RecyclerView rebinds every row after the list is replaced.
        notifyDataSetChanged();
        int i4 = (sStateA & 81) + (sStateA | 81);
        sStateB = i4 % 128;
        switch (i4 % 2 == 0 ? 1 : 0) {
            case 1:
                int i5 = 90 / 0;
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = 2 % 2;
        int i3 = sStateA + 118 - 1;
        sStateB = i3 % 128;
        View view;
        switch (i3 % 2 == 0 ? 57 : 10) {
            case 57:
                // Inflated with the parent but attachToRoot false, so the parent's layout params
                // apply while RecyclerView does the attaching itself.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(tw.com.galvonex.easyhami.R.layout.item_point_transaction, viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(tw.com.galvonex.easyhami.R.layout.item_point_transaction, viewGroup, false);
                break;
        }
        PointTransactionViewHolder pointTransactionViewHolder = new PointTransactionViewHolder(view);
        // (a ^ b) + ((a & b) << 1) equals a + b, so with sStateB at 5 this gives 112 and sStateA
        // becomes 112.
        int i4 = (sStateB ^ 107) + ((sStateB & 107) << 1);
        sStateA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return pointTransactionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = 2 % 2;
        int i3 = (sStateA ^ 79) + ((sStateA & 79) << 1);
        sStateB = i3 % 128;
        if (i3 % 2 == 0) {
        }
        PointTransactionViewHolder holder = (PointTransactionViewHolder) viewHolder;
        // Throws IndexOutOfBoundsException if the position is outside the list; RecyclerView
        // bounds it by getItemCount.
        Detail.Transaction transaction = this.items.get(i);
        int i4 = sStateB + 62 - 1;
        sStateA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        holder.setViewType(this.viewType);
        holder.setPoints(transaction.points, transaction.pointType);
        holder.setTitle(transaction.title);
        String date = transaction.date;
        String time = transaction.time;
        // ((a | b) << 1) - (a ^ b) also equals a + b, so sStateB at 0 yields 113.
        int i5 = ((sStateB | 113) << 1) - (sStateB ^ 113);
        sStateA = i5 % 128;
        String linkText;
        switch (i5 % 2 != 0 ? 43 : 17) {
            case 43:
                holder.setDateTime(date, time);
                holder.setDescription(transaction.description);
                linkText = transaction.linkText;
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                holder.setDateTime(date, time);
                holder.setDescription(transaction.description);
                linkText = transaction.linkText;
                break;
        }
        holder.setLink(linkText, transaction.linkUrl);
        // Collects the transaction fields the holder's click action receives; title and
        // description go in for both kinds of transaction.
        Bundle bundle = new Bundle();
        char[] cArr = {};
        int i6 = sStateA + 34 - 1;
        sStateB = i6 % 128;
        if (i6 % 2 == 0) {
        }
        // Decoded keys are interned, so equal keys share one String instance.
        bundle.putString(decode(cArr).intern(), transaction.title);
        bundle.putString(decode(new char[]{}).intern(), transaction.description);
        String type = transaction.type;
        String key = decode(new char[]{});
        int i7 = (sStateB ^ 125) + ((sStateB & 125) << 1);
        sStateA = i7 % 128;
        if (i7 % 2 != 0) {
        }
        // A type equal to the decoded key gets the full detail bundle with action code 1; any
        // other type gets only the reference id and the action from getActionType.
        switch (type.equals(key.intern()) ? 1 : 0) {
            case 0:
                bundle.putString(decode(new char[]{}).intern(), transaction.referenceId);
                holder.setClickAction(transaction.getActionType(), bundle);
                return;
            default:
                // Date, time, points and both link fields are copied so the click target can show
                // the whole transaction.
                bundle.putString(decode(new char[]{}).intern(), transaction.date);
                String timeKey = decode(new char[]{}).intern();
                int i8 = ((sStateA | 27) << 1) - (sStateA ^ 27);
                sStateB = i8 % 128;
                if (i8 % 2 == 0) {
                }
                bundle.putString(timeKey, transaction.time);
                String pointsKey = decode(new char[]{}).intern();
                int i9 = sStateA + 12 - 1;
                sStateB = i9 % 128;
                String linkTextKey;
                switch (i9 % 2 == 0 ? 71 : 74) {
                    case 74:
                        bundle.putString(pointsKey, transaction.points);
                        linkTextKey = decode(new char[]{});
                        break;
                    default:
                        bundle.putString(pointsKey, transaction.points);
                        linkTextKey = decode(new char[]{});
                        Object[] objArr2 = null;
                        int length2 = objArr2.length;
                        break;
                }
                bundle.putString(linkTextKey.intern(), transaction.linkText);
                bundle.putString(decode(new char[]{}).intern(), transaction.linkUrl);
                // The action code is fixed at 1 here, regardless of getActionType.
                holder.setClickAction(1, bundle);
                return;
        }
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        // Returns the current list's size; the counter update does not change it.
        int i2 = (sStateA ^ 43) + ((sStateA & 43) << 1);
        sStateB = i2 % 128;
        int size;
        switch (i2 % 2 == 0 ? 1 : 46) {
            case 46:
                size = this.items.size();
                break;
            default:
                size = this.items.size();
                int i3 = 53 / 0;
                break;
        }
        int i4 = sStateB + 54 - 1;
        sStateA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return size;
    }

    /** The first four chars of the transformed array seed the XOR key for the rest. */
    private static String decode(char[] cArr) {
        int i = 2 % 2;
        int i2 = sStateB + 79;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // The transformed array is then changed in place by the loop below.
        char[] decoded = CharCipher.transform(cipherKey, cArr);
        int i3 = 4;
        int i4 = sStateA + 61;
        sStateB = i4 % 128;
        switch (i4 % 2 == 0 ? 0 : 1) {
            case 0: {
                int i5 = 4 % 5;
                break;
            }
            default: {
                int i5 = 2 % 2;
                break;
            }
        }
        // Each char from index 4 is XORed with one of the first four chars, cycling by i % 4, and
        // with (i - 4) * cipherKey cut to 16 bits by the char cast; index 6, for example, uses
        // decoded[2] and 2 * cipherKey.
        while (i3 < decoded.length) {
            decoded[i3] = (char) (decoded[i3] ^ decoded[i3 % 4] ^ (i3 - 4) * cipherKey);
            i3++;
        }
        // The first four chars are dropped; the transformed array must hold at least four chars or
        // this constructor throws StringIndexOutOfBoundsException.
        return new String(decoded, 4, decoded.length - 4);
    }
}
