/*
 * Delivers a finished card check's data and action to the sink's listener when posted.
 */
package app.core;

class ResultNotifier implements Runnable {
    final CardStateTask task;

    ResultNotifier(CardStateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.step.sink.listener.onResult(task.cardData, task.step.sink.cardAction);
    }
}
