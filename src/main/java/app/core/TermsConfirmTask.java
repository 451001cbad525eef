/*
 * Package-private task that freezes three strings and a boolean, and on run() hands them to
 * CardScanActivity.access$3500 with the presenter.
 */
package app.core;

/**
 * Passes three strings and a flag to the activity through its accessor.
 */
class TermsConfirmTask implements Runnable {
    private final CardScanActivity presenter;
    private final String first;
    private final String second;
    private final String third;
    private final boolean flag;

    public TermsConfirmTask(CardScanActivity presenter,
                            String first,
                            String second,
                            String third,
                            boolean flag) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
        this.third = third;
        // Values are fixed at construction, so later changes to the caller's flag or strings do
        // not reach the call.
        this.flag = flag;
    }

    @Override
    public void run() {
        // Order is first, second, third, flag. The strings share one type, so swapping them would
        // compile without error.
        CardScanActivity.access$3500(presenter, first, second, third, flag);
    }
}
