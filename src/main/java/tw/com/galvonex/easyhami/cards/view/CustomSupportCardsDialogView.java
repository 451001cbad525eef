/*
 * A dialog view inflates a layout with a next button and three recycler views and binds them in
 * init. setAdapter and setNextButton configure the bound views. Both depend on init having run in
 * the constructor, since bind assigns the fields they use.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.CardListAdapter3;

import tw.com.galvonex.easyhami.R;

public class CustomSupportCardsDialogView extends LinearLayout {
    @BindView(R.id.nextButton)
    TextView nextButton;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    public CustomSupportCardsDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_cards_dialog_support_cards, this);
        ButterKnife.bind(this);
    }

    /**
     * The adapter is given only to recyclerView1, and nothing in this class sets adapters on the
     * other two lists.
     */
    public void setAdapter(CardListAdapter3 adapter) {
        this.recyclerView1.setAdapter(adapter);
    }

    /**
     * A view keeps one click listener, so each call replaces the previous listener.
     */
    public void setNextButton(View.OnClickListener listener) {
        this.nextButton.setOnClickListener(listener);
    }
}
