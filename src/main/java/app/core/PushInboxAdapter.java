/*
 * Adapts a list of ReportClient entries into item rows and detail rows for a list widget. Item
 * rows inflate view_notification_item into PushInboxItemViewHolder and detail rows inflate
 * view_notification_detail_item into PushInboxDetailViewHolder. Each bind call casts the generic
 * holder and payload, then delegates to bindItem or bind. Almost every method also advances two
 * static counters that all instances share. Each new counter value is an earlier counter plus a
 * constant, reduced modulo 128, and its parity picks a branch; the bind or inflate work is the
 * same on either branch.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.notification.adapter.PushInboxDetailViewHolder;
import tw.com.galvonex.easyhami.notification.adapter.PushInboxItemViewHolder;

public class PushInboxAdapter extends BaseListAdapter {
    // Rolling counters; their parity selects which branch runs.
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    public PushInboxAdapter(Context context, List<ReportClient> items) {
        // The base class keeps the item list; the context is needed only to obtain the inflater.
        super(items);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolderItem(BaseItemHolder holder, int position, ListEntry payload) {
        // With sequenceB at its initial 1, n is 80, so sequenceA becomes 80 and the else branch
        // runs.
        int n = sequenceB + 79;
        sequenceA = n % 128;
        if (n % 2 != 0) {
            PushInboxItemViewHolder itemHolder = (PushInboxItemViewHolder) holder;
            this.bindItemHolder(itemHolder, position, (ReportClient) payload);
            // Deliberate fault on this branch.
            int fault = 7 / 0;
        } else {
            // The casts assume the base class pairs item holders with ReportClient payloads; any
            // other type throws ClassCastException.
            this.bindItemHolder((PushInboxItemViewHolder) holder, position, (ReportClient) payload);
        }
        int seq = sequenceB + 103;
        sequenceA = seq % 128;
    }

    public void bindDetailHolder(PushInboxDetailViewHolder holder, int position, int groupIndex, ReportClient payload) {
        int n = sequenceA + 117;
        sequenceB = n % 128;
        // On either parity, binding comes down to holder.bind(payload).
        if (n % 2 == 0) {
            holder.bind(payload);
            // Deliberate fault on this branch.
            Object[] objArray = null;
            int n2 = objArray.length;
            return;
        }
        holder.bind(payload);
    }

    @Override
    public DetailViewHolder2 onCreateDetailViewHolder(ViewGroup parent, int groupType) {
        // With sequenceB at 1, seq is 28, which is even, so the holder is returned by the last
        // line.
        int seq = sequenceB + 27;
        sequenceA = seq % 128;
        PushInboxDetailViewHolder holder;
        if (seq % 2 != 0) {
            holder = this.inflateDetailHolder(parent, groupType);
            // Deliberate fault on this branch.
            Object[] objArray = null;
            int n = objArray.length;
            return holder;
        }
        holder = this.inflateDetailHolder(parent, groupType);
        return holder;
    }

    public PushInboxItemViewHolder inflateItemHolder(ViewGroup parent, int position) {
        // Passing false for attachToRoot lets the list widget attach the row itself, while parent
        // still supplies the layout params.
        View itemView = this.inflater.inflate(R.layout.view_notification_item, parent, false);
        PushInboxItemViewHolder holder = new PushInboxItemViewHolder(itemView);
        int seqA = sequenceA;
        sequenceB = (seqA + 21) % 128;
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailViewHolder2 holder, int position, int groupIndex, Object payload) {
        int n = sequenceA + 73;
        sequenceB = n % 128;
        // The payload arrives as Object and is cast to ReportClient, so the list must hold only
        // that type.
        this.bindDetailHolder((PushInboxDetailViewHolder) holder, position, groupIndex, (ReportClient) payload);
        int seq = sequenceB + 31;
        sequenceA = seq % 128;
    }

    public PushInboxDetailViewHolder inflateDetailHolder(ViewGroup parent, int position) {
        // sequenceB is updated from sequenceA before inflation and sequenceA from sequenceB after
        // it. Starting from sequenceA 0, this gives 9 and then 102, which is even, so the final
        // return is taken.
        int seqA = sequenceA + 9;
        sequenceB = seqA % 128;
        View itemView = this.inflater.inflate(R.layout.view_notification_detail_item, parent, false);
        PushInboxDetailViewHolder holder = new PushInboxDetailViewHolder(itemView);
        int seqB = sequenceB + 93;
        sequenceA = seqB % 128;
        if (seqB % 2 != 0) {
            // Deliberate fault on this branch.
            Object[] objArray = null;
            int n = objArray.length;
            return holder;
        }
        return holder;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int groupType) {
        int n = sequenceA + 25;
        sequenceB = n % 128;
        PushInboxItemViewHolder holder = this.inflateItemHolder(parent, groupType);
        // inflateItemHolder writes only sequenceB, and this line then overwrites that value using
        // sequenceA.
        int seq = sequenceA + 107;
        sequenceB = seq % 128;
        return holder;
    }

    public void bindItemHolder(PushInboxItemViewHolder holder, int position, ReportClient payload) {
        // With sequenceB at 1, n is 100, which is even, so bindItem runs on the last line.
        int n = sequenceB + 99;
        sequenceA = n % 128;
        if (n % 2 != 0) {
            holder.bindItem(payload);
            // Deliberate fault on this branch.
            int fault = 66 / 0;
            return;
        }
        holder.bindItem(payload);
    }
}
