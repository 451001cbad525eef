/*
 * Runs one numbered request on a background thread and delivers its TaskResult to a weakly held
 * StepNavigator, so a pending task does not keep the navigator alive. On the main thread it
 * unregisters itself from TaskManager, then calls setSize with the error code on failure or
 * setStep on success.
 */
package app.core;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public final class RequestTask extends AsyncTask {

    private WeakReference<StepNavigator> callbackRef;
    private int requestId;
    private boolean attached = true;

    public RequestTask(int id, StepNavigator nav) {
        this.callbackRef = new WeakReference<StepNavigator>(nav);
        this.requestId = id;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        NetworkApi api;

        if (callbackRef.get() != null) {
            api = ActionRegistry.getInstance();
            // Returns error code 1 without calling getStepView when the network check fails.
            if (this.attached && !api.isNetworkAvailable()) {
                // Не выполняем работу, если сети нет
                TaskResult errorResult = new TaskResult();
                errorResult.setErrorCode(1);
                return errorResult;
            }

            return callbackRef.get().getStepView(requestId);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        TaskResult jtrResult = (TaskResult) result;
        super.onPostExecute(jtrResult);

        TaskManager.getInstance().removeTask(this);
        // Null comes from a cleared navigator reference, and the task is already unregistered by
        // this point.
        if (jtrResult == null) {
            return;
        }
        if (!jtrResult.isSuccess()) {
            if (callbackRef.get() != null) {
                callbackRef.get().setSize(requestId, jtrResult.getErrorCode());
            }
            return;
        }
        if (callbackRef.get() != null) {
            callbackRef.get().setStep(requestId);
        }
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        TaskManager.getInstance().removeTask(this);
    }
}
