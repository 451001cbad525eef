package app.core;

/**
 * Runnable that forwards its request and callback to CardValidator.deliverError.
 */
class RequestRunner implements Runnable
{
    private final ApiError.ErrorDetail request;
    private final Callback5 callback;

    public RequestRunner(ApiError.ErrorDetail request, Callback5 callback)
    {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        CardValidator.deliverError(request, callback);
    }
}
