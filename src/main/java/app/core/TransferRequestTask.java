package app.core;

class TransferRequestTask implements Runnable {
    private final TagBuilder request;
    private final Listener2 listener;
    private final WebClientManager options;
    private final long offset;
    private final TransferTask owner;

    public TransferRequestTask(TransferTask o1, long l, TagBuilder en, WebClientManager ev, Listener2 fa) {
        this.owner = o1;
        this.offset = l;
        this.request = en;
        this.options = ev;
        this.listener = fa;
    }

    @Override
    public void run() {
        TransferTask.access$3300(this.owner, this.offset, this.request, this.options, this.listener);
    }
}
