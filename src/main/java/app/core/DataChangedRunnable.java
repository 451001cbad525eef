package app.core;

/** Tells the held BankAccountAdapter that its data changed, on the thread that runs it. */
class DataChangedRunnable implements Runnable {

    private final BankAccountAdapter adapter;

    DataChangedRunnable(BankAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyChanged();
    }
}
