package app.core;

/** The handler a PageController is set up with; the controller only keeps and prints it. */
public interface PageHandler {
}
