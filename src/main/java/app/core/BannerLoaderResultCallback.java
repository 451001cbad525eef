/*
 * Adapts AppUtils2.ResultCallback to a FetchTask. It captures three strings when built, and when
 * onMessage delivers text it calls owner.sendRequest with those strings followed by that text.
 */
package app.core;

class BannerLoaderResultCallback implements AppUtils2.ResultCallback {
    private final FetchTask owner;
    private final String title;
    private final String subtitle;
    private final String footer;

    public BannerLoaderResultCallback(FetchTask owner, String title, String subtitle, String footer) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public void onMessage(String text) {
        this.owner.sendRequest(this.title, this.subtitle, this.footer, text);
    }
}
