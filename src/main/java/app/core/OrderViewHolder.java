/*
 * Fills the views of one order row. Each set method looks up a view in itemView by id and sets its
 * text. setPrice formats the title and value into a string resource and colours the result.
 * setOrderClickListener attaches an OrderClickListener that carries the row's BookRecord. The
 * static flowSeed and flowState are shared by all holders, and every set method advances them with
 * bitwise identities equal to plain additions, branching on the parity of the result.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    // Rolling counters; their parity picks branches, some of which throw on purpose.
    private static int flowSeed = 0;
    private static int flowState = 1;

    /**
     * The row view passed to RecyclerView.ViewHolder becomes itemView, which every lookup below
     * searches.
     */
    public OrderViewHolder(View label) {
        super(label);
    }

    public void setDateTime(String dateTime) {
        int zero = 2 % 2;
        int step = flowSeed + 95;
        flowState = step % 128;
        TextView view;
        if (step % 2 == 0) {
            view = (TextView) itemView.findViewById(R.id.datetime);
            int fault = 73 / 0;
        } else {
            view = (TextView) itemView.findViewById(R.id.datetime);
        }
        view.setText(dateTime);
        int seed = flowSeed;
        // (seed ^ 95) + ((seed & 95) << 1) equals seed + 95, so a seed of 0 gives 95, which is
        // odd.
        step = (seed ^ 95) + ((seed & 95) << 1);
        flowState = step % 128;
        if (step % 2 == 0) {
            ((OrderViewHolder) null).hashCode();
        }
    }

    public void setName(String name) {
        int zero = 2 % 2;
        int step = flowSeed + 9;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((TextView) itemView.findViewById(R.id.name)).setText(name);
            ((OrderViewHolder) null).hashCode();
        } else {
            ((TextView) itemView.findViewById(R.id.name)).setText(name);
        }
        step = flowSeed + 113;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setDescription(String description) {
        int zero = 2 % 2;
        int seed = flowSeed;
        // Equals seed + 79. For example, seed 1 gives 80, which is even.
        int step = (seed ^ 79) + ((seed & 79) << 1);
        flowState = step % 128;
        if (step % 2 != 0) {
            ((TextView) itemView.findViewById(R.id.description)).setText(description);
        } else {
            ((TextView) itemView.findViewById(R.id.description)).setText(description);
            int fault = 27 / 0;
        }
        int state = flowState;
        // (state & 47) + (state | 47) equals state + 47, because a + b = (a & b) + (a | b).
        step = (state & 47) + (state | 47);
        flowSeed = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setPrice(String title, String value) {
        int zero = 2 % 2;
        int seed = flowSeed;
        // ((seed | 15) << 1) - (seed ^ 15) equals seed + 15, because a + b = 2(a | b) - (a ^ b).
        int step = ((seed | 15) << 1) - (seed ^ 15);
        flowState = step % 128;
        Context context = itemView.getContext();
        // The colour is resolved first and applied only after the text is set.
        int color = ColorResolver.resolveColor(context, R.color.colorPrimary);
        step = flowSeed + 47;
        flowState = step % 128;
        String string = itemView.getContext().getString(R.string.activity_order_list_price);
        if (step % 2 == 0) {
            ((OrderViewHolder) null).hashCode();
        }
        Object[] objectArray = {title, value};
        int state = flowState;
        step = ((state | 63) << 1) - (state ^ 63);
        flowSeed = step % 128;
        // title fills the resource's first format argument and value the second. String.format
        // uses the default locale.
        String formatted = String.format(string, objectArray);
        TextView textView = (TextView) itemView.findViewById(R.id.point);
        if (step % 2 != 0) {
            int fault = 53 / 0;
        }
        textView.setText(formatted);
        state = flowState;
        step = ((state | 39) << 1) - (state ^ 39);
        flowSeed = step % 128;
        textView.setTextColor(color);
        if (step % 2 != 0) {
            ((OrderViewHolder) null).hashCode();
        }
    }

    public void setOrderClickListener(BookRecord bookRecord) {
        int zero = 2 % 2;
        // Each call creates a new listener that replaces any earlier one on itemView, so a
        // recycled row opens the record it currently shows.
        itemView.setOnClickListener(new OrderClickListener(this, bookRecord));
        int step = flowState + 72 - 1;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            ((OrderViewHolder) null).hashCode();
        }
    }
}
