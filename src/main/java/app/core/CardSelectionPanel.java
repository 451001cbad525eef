/*
 * Builds two card entries in the inherited config list and routes clicks on them to one
 * CardListener. addTnCard puts the TN card at position 0 and addKmCard puts the KM card at
 * position 1. In each, a boolean picks one of two drawables for the entry. Each entry gets its own
 * click listener, which reads the panel's listener through getListener and calls onSecondaryAction
 * for TN or onPrimaryAction for KM. Clicks do nothing until setListener has stored a non-null
 * listener.
 */
package app.core;

import android.content.Context;

import tw.com.galvonex.easyhami.R;

public class CardSelectionPanel extends BaseCardAdapter2
{
    /**
     * Both counters are static, so every panel shares them. Each update reduces its value modulo
     * 128, and the values feed only each other.
     */
    static int sequence = 0;
    static int phase = 1;
    /**
     * This is null until setListener runs. The click listeners check it for null before each call.
     */
    CardSelectionPanel.CardListener listener;

    private Context context;
    private AddCardItemModel kmCardItem;
    private AddCardItemModel tnCardItem;

    // Reads the listener for the click handlers while stepping the check counters.
    static CardSelectionPanel.CardListener getListener(CardSelectionPanel panel)
    {
        int i = sequence;
        // (i | 0x57) << 1 minus (i ^ 0x57) equals i + 0x57, so with sequence at 0 phase becomes
        // 87.
        int j = ((i | 0x57) << 1) - (i ^ 0x57);
        phase = j % 128;
        // The returned value is read straight from the field, whatever the counters hold.
        CardSelectionPanel.CardListener result = panel.listener;
        if (j % 2 == 0)
        {
            int n = 40 / 0;
        }
        int k = sequence + 37;
        phase = k % 128;
        if (k % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * The array must hold at least two flags: index 0 sets the TN card and index 1 the KM card.
     */
    public CardSelectionPanel(Context paramContext, boolean[] paramArrayOfBoolean)
    {
        this.context = paramContext;
        // The TN card goes in first so that position 0 is filled before the KM card is inserted at
        // position 1.
        addTnCard(paramArrayOfBoolean[0]);
        addKmCard(paramArrayOfBoolean[1]);
    }

    public void addKmCard(boolean paramBoolean)
    {
        int j = 2 % 2;

        AddCardListItemModel localAddCardListItemModel = new AddCardListItemModel();
        Context localContext = this.context;
        int i = phase + 71;
        sequence = i % 128;
        AddCardListItemModel cardNumberItem;
        if (i % 2 != 0)
        {
            String str = localContext.getString(R.string.gov_km_card);
            cardNumberItem = localAddCardListItemModel.setCardNumber(str);
            int length = ((Object[]) null).length;
        }
        else
        {
            cardNumberItem = localAddCardListItemModel.setCardNumber(localContext.getString(R.string.gov_km_card));
        }

        int k;
        // true picks im_kmgov_1, and false picks im_kmgov_1_n.
        if (paramBoolean)
        {
            int n = ((phase | 0x45) << 1) - (phase ^ 0x45);
            sequence = n % 128;
            k = R.drawable.im_kmgov_1;
        }
        else
        {
            k = R.drawable.im_kmgov_1_n;
            int n = sequence + 112 - 1;
            phase = n % 128;
        }
        // The item keeps this listener, which holds this panel, so clicks follow whatever listener
        // is set later.
        kmCardItem = cardNumberItem.setPosition(k).setOnClickListener(new KmCardClickListener(this));
        i = (sequence ^ 0x11) + ((sequence & 0x11) << 1);
        phase = i % 128;
        config.add(1, kmCardItem);
        i = (phase ^ 0xB) + ((phase & 0xB) << 1);
        sequence = i % 128;
    }

    public void addTnCard(boolean paramBoolean)
    {
        int j = 2 % 2;

        AddCardListItemModel localAddCardListItemModel = new AddCardListItemModel();
        Context localContext = this.context;
        int i = (sequence | 0x33) + (sequence & 0x33);
        phase = i % 128;
        // The label comes from a string resource, so context must be non-null here.
        AddCardListItemModel cardNumberItem = localAddCardListItemModel.setCardNumber(localContext.getString(R.string.str_cards_adapter_new_gov_tn_card));

        int k;
        // false picks im_tngov_1_n, and true picks im_tngov_1.
        if (!paramBoolean)
        {
            k = R.drawable.im_tngov_1_n;
        }
        else
        {
            int n = sequence + 57;
            phase = n % 128;
            k = R.drawable.im_tngov_1;
            n = phase + 93;
            sequence = n % 128;
        }
        AddCardListItemModel cardItem = cardNumberItem.setPosition(k)
                .setOnClickListener(new TnCardClickListener(this));
        i = (sequence ^ 0x2D) + ((sequence & 0x2D) << 1);
        phase = i % 128;

        tnCardItem = cardItem;
        // Position 0 puts the TN card ahead of any entry already in config.
        config.add(0, tnCardItem);
        i = ((phase | 0x31) << 1) - (phase ^ 0x31);
        sequence = i % 128;
        if (i % 2 != 0)
        {
            int n = 53 / 0;
        }
    }

    /**
     * Both branches store the same listener. The later click checks in both card listeners read
     * this field.
     */
    public void setListener(CardSelectionPanel.CardListener paramCardListener)
    {
        int j = 2 % 2;

        int i = sequence + 31;
        phase = i % 128;
        if (i % 2 != 0)
        {
            listener = paramCardListener;
            return;
        }
        else
        {
            listener = paramCardListener;
            ((CardSelectionPanel) null).hashCode();
        }
    }

    /**
     * Only KM card clicks call onPrimaryAction, and only TN card clicks call onSecondaryAction.
     */
    public static abstract interface CardListener
    {
        public abstract void onPrimaryAction();

        public abstract void onSecondaryAction();
    }
}
