package app.core;

/** How a fetch sends its body: as JSON, as a form post, or with no content type. */
public enum LoadMode {
    DEFAULT, STANDARD, POST, JSON
}
