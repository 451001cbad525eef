/*
 * Handles callbacks for the controller. onText hides the progress bar, then either posts to a URL
 * built from the JSON text when the controller reports ready, or otherwise loads the start URL.
 * onReady hides the bar and loads the home URL. Both methods advance the static counters kV and
 * kV2 and use their parity to choose between branches.
 */
package app.core;

import android.view.View;
import android.webkit.WebView;

// 匿名内部类：回调中根据状态以 POST 方式提交或加载起始页
class Redeem4gController$2 implements SimpleCallback {

    // --- 状态机补丁字段 ---
    private static int kV = 0;
    private static int kV2 = 1;
    // --------------------

    final Redeem4gController controller;

    /**
     * Holds the controller whose progress bar, WebView and URLs both callbacks read through its
     * static accessors.
     */
    Redeem4gController$2(Redeem4gController q) {
        this.controller = q;
    }

    @Override
    public void onText(String json) {
        int ad1 = 2 % 2;
        int a = kV;
        int a2 = (a & 125) + (a | 125);
        kV2 = a2 % 128;
        int ad2 = a2 % 2;

        // The bar is hidden before the branch, so it is hidden whether the page is posted or the
        // start URL is loaded.
        Redeem4gController.getProgressBar(controller).setVisibility(View.INVISIBLE);

        switch (Redeem4gController.isReady(controller) ? 1 : 0) {
            case 1:
                int ans = (kV2 & 85) + (kV2 | 85);
                kV = ans % 128;
                WebView webView = Redeem4gController.getWebView(controller);
                int ans2 = (kV & 113) + (kV | 113);
                kV2 = ans2 % 128;
                // 已就绪时以 POST 方式提交
                switch (ans2 % 2 == 0 ? 1 : 0) {
                    case 0:
                        // The JSON reaches the request only through buildPostUrl; the post body
                        // argument is null.
                        webView.postUrl(Redeem4gController.buildPostUrl(controller, json), null);
                        break;
                    default:
                        webView.postUrl(Redeem4gController.buildPostUrl(controller, json), null);
                        // 偶数状态：除零，抛出 ArithmeticException
                        int len = 93 / 0;
                        break;
                }
                int ans3 = (kV & 63) + (kV | 63);
                kV2 = ans3 % 128;
                break;
            default:
                // 未就绪时直接在当前页加载起始地址
                WebView view = Redeem4gController.getWebView(controller);
                // The start URL is read from the controller on each call, so a change there takes
                // effect on the next callback.
                String startUrl = Redeem4gController.getStartUrl(controller);
                int b = kV2 + 117;
                kV = b % 128;
                view.loadUrl(startUrl);
                int b2 = (kV & 15) + (kV | 15);
                kV2 = b2 % 128;
                break;
        }

        int a4 = kV;
        int b3 = ((a4 | 97) << 1) - (a4 ^ 97);
        kV2 = b3 % 128;
        int ad5 = b3 % 2;
    }

    @Override
    public void onReady() {
        int ad1 = 2 % 2;
        int a = kV2;
        // Steps by 109; from kV2 = 1 this gives 110, so ad2 is 0 and the default branch sets
        // INVISIBLE.
        int b = a + 110 - 1;
        kV = b % 128;
        int ad2 = b % 2;

        switch (ad2) {
            case 1:
                Redeem4gController.getProgressBar(controller).setVisibility(5);
                break;
            default:
                Redeem4gController.getProgressBar(controller).setVisibility(View.INVISIBLE);
                break;
        }
        WebView webView = Redeem4gController.getWebView(controller);
        String homeUrl = Redeem4gController.getHomeUrl(controller);

        int a2 = kV2;
        int b2 = (a2 ^ 83) + ((a2 & 83) << 1);
        kV = b2 % 128;
        int ad3 = b2 % 2;

        // The home URL loads whichever visibility branch ran.
        webView.loadUrl(homeUrl);

        int a3 = kV2;
        b = (a3 ^ 41) + ((a3 & 41) << 1);
        kV = b % 128;
        int ad4 = b % 2;
    }
}
