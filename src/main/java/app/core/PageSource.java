package app.core;

/** Where a PageController's pages come from; the controller only keeps, hands out and prints it. */
public interface PageSource {
}
