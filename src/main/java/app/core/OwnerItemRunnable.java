/*
 * Package-private Runnable that captures an UploadCallback and an Event at construction, then on
 * each run passes both to UploadCallback.access$2300.
 */
package app.core;

/**
 * 執行時帶入 item 轉呼 UploadCallback 的 access$2300。
 */
class OwnerItemRunnable implements Runnable {
    private final UploadCallback owner;
    private final Event item;

    public OwnerItemRunnable(UploadCallback owner, Event item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        UploadCallback.access$2300(owner, item);
    }
}
