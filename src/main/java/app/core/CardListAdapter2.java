/*
 * Shows each card as a one-line row whose text is the card's display text. A tap on a row goes to
 * the selection listener, together with the card that was bound to that row.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

/** The list of cards to choose from: one row each, and a tap hands the card to the listener. */
public class CardListAdapter2 extends RecyclerView.Adapter<CardListAdapter2.CardHolder> {
    /**
     * The adapter keeps this reference and does not copy the list, so any change to the list must
     * be followed by a notify call before the rows are rebound.
     */
    private final List<AsyncRequestTask> cards;
    private final CreditDetectSelectionActivity.OnCardSelectedListener listener;

    public CardListAdapter2(List<AsyncRequestTask> cards, CreditDetectSelectionActivity.OnCardSelectedListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's one-line layout, whose TextView has the id text1 that the holder
        // looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        final AsyncRequestTask card = cards.get(position);
        holder.text.setText(card.getDisplayText());
        // Each bind makes a new listener that captures the card at this position, so a recycled
        // row reports the card it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null; a tap then does nothing.
                if (listener != null) {
                    listener.onCardSelected(card);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are ever bound.
        return cards == null ? 0 : cards.size();
    }

    static final class CardHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CardHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, not on each bind.
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
