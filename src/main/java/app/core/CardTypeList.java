package app.core;

import android.content.Context;
import android.view.View;

import tw.com.galvonex.easyhami.R;

/**
 * Builds the transport card entries (icash, iPASS, EasyCard) of the add-card screen and routes
 * their clicks to one CardListener.
 */
public class CardTypeList extends BaseCardAdapter2 {

    private final Context context;
    private CardListener listener;

    /**
     * Index 0, 1 and 2 tell whether the icash, iPASS and EasyCard entries show their available
     * image; false shows the unavailable one.
     */
    public CardTypeList(Context context, boolean[] available) {
        this.context = context;
        addCard(R.string.str_cards_icash, available[0] ? R.drawable.im_icash : R.drawable.im_icash_n,
                new ClickForwarderFirst(this));
        addCard(R.string.str_cards_ipass, available[1] ? R.drawable.im_ipass : R.drawable.im_ipass_n,
                new ClickForwarderSecond(this));
        addCard(R.string.str_cards_easy, available[2] ? R.drawable.im_easy : R.drawable.im_easy_n,
                new CardClickForwarder(this));
    }

    private void addCard(int nameRes, int imageRes, View.OnClickListener clickListener) {
        config.add(new AddCardListItemModel().setCardNumber(context.getString(nameRes))
                .setPosition(imageRes).setOnClickListener(clickListener));
    }

    /** The listener is read on every click, so one set after construction is still used. */
    public void setListener(CardListener listener) {
        this.listener = listener;
    }

    /** The icash entry. */
    static void handleFirstClick(CardTypeList list, View view) {
        if (list.listener != null) {
            list.listener.onCardReset();
        }
    }

    /** The iPASS entry. */
    static void handleSecondClick(CardTypeList list, View view) {
        if (list.listener != null) {
            list.listener.onCardHidden();
        }
    }

    /** The EasyCard entry. */
    static void access$3400(CardTypeList list, View view) {
        if (list.listener != null) {
            list.listener.onCardSelected();
        }
    }

    /** Hears the icash (onCardReset), iPASS (onCardHidden) and EasyCard (onCardSelected) entries. */
    public interface CardListener {
        void onCardReset();

        void onCardHidden();

        void onCardSelected();
    }
}
