package app.core;

/**
 * Shows the "later" layout of the held activity when run.
 */
class LifeShopRefreshRunnable implements Runnable {

    private final LifeshopResultActivity shop;

    public LifeShopRefreshRunnable(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void run() {
        LifeshopResultActivity.dispatchShowLaterLayout(shop);
    }

}
