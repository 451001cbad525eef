/*
 * ListCallback fixed to BookRecord, so onItemsLoaded receives an ArrayList of BookRecord.
 */
package app.core;

public interface ItemListCallback extends ListCallback<BookRecord> {
}
