/*
 * ListCallback fixed to Catalog.CatalogCategory, so loaded items arrive as that type.
 */
package app.core;

public interface RecordListCallback extends ListCallback<Catalog.CatalogCategory> {
}
