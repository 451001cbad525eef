package app.core;

/** Shows the screen-lock notice dialog over the task's activity when run. */
class ActivityDialogTask4 implements Runnable {
    private final ActivityDialogTask task;
    private final DialogManager dialogManager;

    ActivityDialogTask4(ActivityDialogTask task, DialogManager dialogManager) {
        this.task = task;
        this.dialogManager = dialogManager;
    }

    @Override
    public void run() {
        ActivityDialogTask.showNoticeDialog(this.dialogManager, this.task.activity);
    }
}
