/*
 * Runnable holding a PointRequestManager with title, body and footer strings. run forwards them
 * unchanged, in that order, to the static PointRequestManager.publishBanner on whatever thread
 * executes it.
 */
package app.core;

class PublishBannerTask implements Runnable {
    private final PointRequestManager owner;
    private final String titleText;
    private final String bodyText;
    private final String footerText;

    public PublishBannerTask(PointRequestManager owner, String titleText, String bodyText, String footerText) {
        this.owner = owner;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    public void run() {
        PointRequestManager.publishBanner(this.owner, this.titleText, this.bodyText, this.footerText);
    }
}
