package app.core;

/** An API failure posted on the bus: its result code and the error. */
public class ApiErrorEvent {

    private final int limit;
    private final ApiError options;

    public ApiErrorEvent(int limit, ApiError options) {
        this.limit = limit;
        this.options = options;
    }

    /** The result code of the failed call. */
    public int getLimit() {
        return limit;
    }

    /** The error the call ended in. */
    public ApiError getOptions() {
        return options;
    }
}
