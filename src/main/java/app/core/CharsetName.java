package app.core;

/** The listener a PageController is set up with; the controller only keeps and prints it. */
public interface CharsetName {
}
