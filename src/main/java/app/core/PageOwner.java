package app.core;

/** The owner a PageInfo is tagged with; PageInfo only keeps and hands it out. */
public interface PageOwner {
}
