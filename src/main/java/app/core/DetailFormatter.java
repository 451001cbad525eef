package app.core;

/** Writes an error detail (source and action) for the trace logs. */
final class DetailFormatter {
    private DetailFormatter() {
    }

    static String describe(ApiError.ErrorDetail detail) {
        return String.valueOf(detail);
    }
}
