/*
 * Callback for registration results: setReady flags readiness, and deliverMessage receives an
 * ApiError.
 */
package app.core;

public abstract interface ResultHandler2
{
    public abstract void deliverMessage(ApiError paramApiError);

    public abstract void setReady(boolean paramBoolean);
}
