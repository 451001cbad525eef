/*
 * Callback for a process: onProgress reports an int, and onDone reports completion.
 */
package app.core;

public abstract interface StatusListener2
{
    public abstract void onDone();

    public abstract void onProgress(int paramInt);
}
