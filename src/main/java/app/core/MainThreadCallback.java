/*
 * Wraps a WalletStateListener so that progress, percent, step and failure events are posted to the
 * UI thread through UiThreadRunner. onComplete is forwarded directly on whichever thread calls it.
 */
package app.core;

final class MainThreadCallback implements WalletStateListener
{
    private final WalletStateListener delegate;
    private final String id;

    MainThreadCallback(WalletStateListener delegate, String id)
    {
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public void onComplete()
    {
        // Not posted, so the delegate's onComplete can run before progress or failure callbacks
        // that were posted earlier have been delivered.
        delegate.onComplete();
    }

    @Override
    public void onProgress(final int percent)
    {
        // The final parameter is captured by the Runnable and read only when it runs on the UI
        // thread.
        UiThreadRunner.postToUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                delegate.onProgress(percent);
            }
        });
    }

    @Override
    public void onPercent(final int percent)
    {
        UiThreadRunner.postToUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                delegate.onPercent(percent);
            }
        });
    }

    @Override
    public void onStepChanged(final ProcessStep step)
    {
        UiThreadRunner.postToUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                delegate.onStepChanged(step);
            }
        });
    }

    @Override
    public void onFailure(final WalletResult failure)
    {
        UiThreadRunner.postToUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                delegate.onFailure(failure);
            }
        });
    }
}
