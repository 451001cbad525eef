/*
 * Callback that receives either a delivered object or failure progress information.
 */
package app.core;

public interface Listener {
    void deliver(Object obj);

    void fail(ProgressInfo info);
}
