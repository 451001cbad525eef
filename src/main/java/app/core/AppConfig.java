package app.core;

/** The configuration a PageController is set up with; the controller only keeps and prints it. */
public interface AppConfig {
}
