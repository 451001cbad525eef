/*
 * Callbacks for attaching to a SessionManager2, receiving an ApiError, and closing.
 */
package app.core;

public interface SessionCallback {
    void onAttach(SessionManager2 manager);

    void onResponse(ApiError error);

    void onClose();
}
