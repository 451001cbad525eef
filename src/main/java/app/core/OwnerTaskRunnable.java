/*
 * Runnable bound to one PointLoadTask, like OwnerRunnable, but each run calls
 * PointLoadTask.access$3700 instead.
 */
package app.core;

/**
 * 執行時轉呼 PointLoadTask 的 access$3700。
 */
class OwnerTaskRunnable implements Runnable {
    private final PointLoadTask owner;

    public OwnerTaskRunnable(PointLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PointLoadTask.access$3700(owner);
    }
}
