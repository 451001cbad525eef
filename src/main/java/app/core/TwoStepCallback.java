/*
 * Two hooks, onStart and onFinish, each given an ItemBundle; independent of BaseCallback.
 */
package app.core;

public interface TwoStepCallback {
    void onFinish(ItemBundle itemBundle);

    void onStart(ItemBundle itemBundle);
}
