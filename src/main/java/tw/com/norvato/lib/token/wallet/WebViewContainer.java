package tw.com.norvato.lib.token.wallet;

@PublicAPI
public abstract class WebViewContainer {
}
