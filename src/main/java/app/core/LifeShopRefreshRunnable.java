package app.core;

/**
 * Calls access$2300 on the held activity when run.
 */
class LifeShopRefreshRunnable implements Runnable {

    private final LifeshopResultActivity shop;

    public LifeShopRefreshRunnable(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void run() {
        LifeshopResultActivity.access$2300(shop);
    }

}
