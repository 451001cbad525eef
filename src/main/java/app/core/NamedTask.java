package app.core;

/** Saves an error record of the held ErrorLogSink on its own thread. */
class NamedTask implements Runnable {

    private final ErrorLogSink sink;
    private final String message;
    private final long sequence;
    private final ApiClient4.ResultCallback handler;

    NamedTask(ErrorLogSink sink, String message, long sequence, ApiClient4.ResultCallback handler) {
        this.sink = sink;
        this.message = message;
        this.sequence = sequence;
        this.handler = handler;
    }

    @Override
    public void run() {
        sink.saveRecord(message, sequence, handler);
    }
}
