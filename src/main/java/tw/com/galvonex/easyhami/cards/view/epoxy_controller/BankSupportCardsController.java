/*
 * Builds one BankSupportCardModel per CardType in a list and adds each to this Epoxy controller.
 * The untyped buildModels entry point casts its argument to a List and hands it to the typed
 * overload, which does the work. Each card's name becomes the model id, its icon the bank image,
 * and six of its boolean predicates become support flags. A null or empty list adds no models.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.Iterator;
import java.util.List;

import app.core.BankSupportCardModel;
import app.core.CardType;

public class BankSupportCardsController extends TypedEpoxyController {
    // Guard counters stepped along the control flow of both buildModels methods
    private static int sequence = 0;
    private static int parity = 1;

    @Override
    public void buildModels(Object data) {
        int step = (sequence ^ 0x7b) + ((sequence & 0x7b) << 1);
        parity = step % 128;
        // Unchecked cast: a non-List argument throws ClassCastException here, before any model is
        // added.
        buildModels((List) data);
        if (step % 2 == 0) {
            int i = 35 / 0;
        }
        step = parity + 125;
        sequence = step % 128;
        if (step % 2 != 0) {
            int i = 45 / 0;
        }
    }

    protected void buildModels(List<CardType> data) {
        int step = (parity & 0x2d) + (parity | 0x2d);
        sequence = step % 128;
        if (data != null) {
            step = sequence + 61;
            parity = step % 128;
            // An empty list returns before the iterator is created, so the counter update after
            // the loop is skipped.
            if (data.isEmpty()) {
                return;
            }
            Iterator<CardType> iterator = data.iterator();
            step = (parity ^ 0x57) + ((parity & 0x57) << 1);
            sequence = step % 128;
            while (iterator.hasNext()) {
                CardType cardType = iterator.next();
                // A fresh model per element; two cards with the same name give models with equal
                // id strings.
                BankSupportCardModel model = new BankSupportCardModel();
                step = (parity ^ 0x11) + ((parity & 0x11) << 1);
                sequence = step % 128;
                BankSupportCardModel partial = model
                        .setIdString(cardType.getName())
                        .setBankImage(cardType.getIcon());
                // Pairing of predicates to flags is fixed: isValid to Mastercard, isExpandable to
                // Visa, isRequired to debit, isFormatted to iCash, isCompleted to iPass,
                // isRestricted to Easy.
                boolean supportMastercard = cardType.isValid();
                if (step % 2 != 0) {
                    ((BankSupportCardsController) null).superHashCode();
                }
                BankSupportCardModel built = partial
                        .setSupportMastercard(supportMastercard)
                        .setSupportVisa(cardType.isExpandable())
                        .setSupportDebit(cardType.isRequired())
                        .setSupportCobrandedIcash(cardType.isFormatted())
                        .setSupportCobrandedIpass(cardType.isCompleted());
                boolean supportCobrandedEasy = cardType.isRestricted();
                step = sequence + 124 - 1;
                parity = step % 128;
                // Models are added in the list's iteration order, which sets their display order.
                add(built.setSupportCobrandedEasy(supportCobrandedEasy));
                step = (sequence & 0x1b) + (sequence | 0x1b);
                parity = step % 128;
            }
            step = parity + 82 - 1;
            sequence = step % 128;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
