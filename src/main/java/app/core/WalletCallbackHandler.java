package app.core;

/**
 * Runs the optional command, then hands the error (or the release) over to {@link CardValidator}.
 */
final class WalletCallbackHandler implements Callback5
{
    WalletCallbackHandler(final Command actionCallback)
    {
        this.command = actionCallback;
    }

    @Override
    public void deliver(final ApiError error)
    {
        if (this.command != null)
        {
            this.command.execute();
        }
        CardValidator.access$3700(error, this.command);
    }

    @Override
    public void release()
    {
        if (this.command != null)
        {
            this.command.execute();
        }
        CardValidator.onCallbackReleased();
    }

    final Command command;

}
