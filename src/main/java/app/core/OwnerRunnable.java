/*
 * Runnable bound to one PointLoadTask; each run calls the static PointLoadTask.access$2300 with
 * that task.
 */
package app.core;

/**
 * 執行時轉呼 PointLoadTask 的 access$2300。
 */
class OwnerRunnable implements Runnable {
    private final PointLoadTask owner;

    public OwnerRunnable(PointLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PointLoadTask.access$2300(owner);
    }
}
