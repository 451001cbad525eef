/*
 * Callback for error codes, progress counts and the completion of an AbstractOperation, with a
 * canceled flag on completion.
 */
package app.core;

public interface OperationListener {

    /**
     * These constants hold enum ordinals, so reordering SecureElementListener.ErrorCode changes
     * the values passed as codes.
     */
    int errorFindingReader = SecureElementListener.ErrorCode.ERROR_FINDING_READER.ordinal();
    int errorQuerySecureElement = SecureElementListener.ErrorCode.ERROR_QUERY_SECURE_ELEMENT.ordinal();
    int errorStartingService = SecureElementListener.ErrorCode.ERROR_STARTING_SERVICE.ordinal();

    void onError(int type, int code);
    void onProgress(int current, int total);
    void onComplete(AbstractOperation op, boolean canceled);
}
