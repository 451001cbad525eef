/*
 * Carries a request code fixed at construction, plus an offset, a SessionManager2 and an ApiError
 * handler that callers attach afterward; each setter returns this, so calls chain, e.g. new
 * WalletRequest2(3).setOffset(10).setHandler(h).
 */
package app.core;

public class WalletRequest2 {
    public WalletRequest2(final int i) {
        code = i;
    }

    public int getCode() {
        return code;
    }

    public WalletRequest2 setDetails(final SessionManager2 sessionManager) {
        this.details = sessionManager;
        return this;
    }

    public SessionManager2 getDetails() {
        return this.details;
    }

    public int getOffset() {
        return this.offset;
    }

    public WalletRequest2 setOffset(final int paramOffset) {
        this.offset = paramOffset;
        return this;
    }

    public ApiError getHandler() {
        return this.handler;
    }

    public WalletRequest2 setHandler(final ApiError apiError) {
        this.handler = apiError;
        return this;
    }

    /**
     * Final, so the code cannot change after construction; offset stays 0 and details and handler
     * stay null until their setters run.
     */
    private final int code;
    private int offset;
    private SessionManager2 details;
    private ApiError handler;
}
