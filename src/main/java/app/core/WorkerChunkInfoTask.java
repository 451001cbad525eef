package app.core;

class WorkerChunkInfoTask implements Runnable {
    private final PackageResponse chunkInfo;
    private final AppSession.TransferWorker worker;

    public WorkerChunkInfoTask(AppSession.TransferWorker b1, PackageResponse fm) {
        this.worker = b1;
        this.chunkInfo = fm;
    }

    @Override
    public void run() {
        AppSession.TransferWorker.access$3300(this.worker, this.chunkInfo);
    }
}
