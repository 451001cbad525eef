/*
 * Declares read access to cards as SelectionItem lists, single lookups by int or by string id, and
 * a count.
 */
package app.core;

import java.util.List;

public interface CardRepository {

    List<SelectionItem> getCards();
    List<SelectionItem> getCreditCards();
    List<SelectionItem> getOtherCards();
    int getCardCount();
    List<SelectionItem> getCardsByType(final int p0);
    SelectionItem getCard(final int p0);

    SelectionItem findCardById(final String cardId);
}
