package app.core;

class WorkerChunksTask implements Runnable {
    private final CardData[] chunks;
    private final AppSession.TransferWorker worker;

    public WorkerChunksTask(AppSession.TransferWorker b1, CardData[] fjs) {
        this.worker = b1;
        this.chunks = fjs;
    }

    @Override
    public void run() {
        AppSession.TransferWorker.access$2300(this.worker, this.chunks);
    }
}
