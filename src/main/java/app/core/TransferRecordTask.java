package app.core;

class TransferRecordTask implements Runnable {
    private final Listener2 listener;
    private final long offset;

    public TransferRecordTask(long l, Listener2 fa) {
        this.offset = l;
        this.listener = fa;
    }

    @Override
    public void run() {
        TransferTask.access$2300(this.offset, this.listener);
    }
}
