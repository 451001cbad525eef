package tw.com.norvato.lib.token.wallet;

@PublicAPI
public abstract class WebViewContainer {

    /** Makes handler reachable from the page's scripts under handleName. */
    public abstract void bindJsInterface(Object handler, String handleName);

    /** Shows html text as the page of domain. */
    public abstract void loadHtmlData(String domain, String valSet, String charSet);

    /** Sets a cookie of domain for the page. */
    public abstract void setCookieValue(String cookieKey, String cookieValue, String domain);

    /** Loads url with the wallet's marks added to the user agent. */
    public abstract void loadUrlWithAgent(String url);
}
