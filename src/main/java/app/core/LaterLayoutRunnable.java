package app.core;

/** Shows the "later" layout of the held LifeshopResultActivity when run. */
class LaterLayoutRunnable implements Runnable {

    private final LifeshopResultActivity shop;

    LaterLayoutRunnable(LifeshopResultActivity shop) {
        this.shop = shop;
    }

    @Override
    public void run() {
        LifeshopResultActivity.dispatchShowLaterLayout(shop);
    }
}
