/*
 * Mirrors WebView load progress into the controller's progress bar. The bar is shown at 0 and
 * hidden at 100, and setProgress receives every value. The static counters kV and kV2 are advanced
 * on each call, and their parity chooses the branches.
 */
package app.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// 匿名内部类：WebChromeClient，处理加载进度
class Redeem4gController$3 extends WebChromeClient {

    // --- 状态机补丁字段 ---
    private static int kV = 0;
    private static int kV2 = 1;
    // --------------------

    final Redeem4gController controller;

    Redeem4gController$3(Redeem4gController q) {
        super();
        this.controller = q;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        int ad1 = 2 % 2;
        int a = kV;
        // Steps by 65; from kV = 0 this gives 65, which is odd, so case 1 runs the check for
        // progress 0.
        int b = a + 65;
        kV2 = b % 128;
        int ad2 = b % 2;

        switch (ad2) {
            case 1:
                // 进度为 0 时显示进度条
                if (newProgress == 0) {
                    int a2 = kV2;
                    // Adds 96 and subtracts 1, stepping the counter by 95; the parity picks which
                    // visibility call shows the bar.
                    int b2 = a2 + 96 - 1;
                    kV = b2 % 128;
                    switch (b2 % 2 != 0 ? 0 : 1) {
                        case 0:
                            Redeem4gController.getProgressBar(controller).setVisibility(1);
                            break;
                        default:
                            Redeem4gController.getProgressBar(controller).setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;

            default:
                // 偶数状态：除零，抛出 ArithmeticException
                try {
                    int temp = 63 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                break;
        }

        // 进度为 100 时隐藏进度条
        if (newProgress == 100) {
            // This check sits outside the first switch, so it runs on any path that reaches it,
            // not only the case 1 path.
            int a5 = kV2;
            int b5 = (a5 & 111) + (a5 | 111);
            kV = b5 % 128;
            switch (b5 % 2 != 0 ? 1 : 0) {
                case 1:
                    Redeem4gController.getProgressBar(controller).setVisibility(2);
                    break;
                default:
                    Redeem4gController.getProgressBar(controller).setVisibility(View.INVISIBLE);
                    break;
            }
        }

        // Runs on every callback, including 0 and 100, after any visibility change.
        Redeem4gController.getProgressBar(controller).setProgress(newProgress);

        int a8 = kV;
        // This is kV + 79; its parity selects the return path.
        int b8 = (a8 ^ 79) + ((a8 & 79) << 1);
        kV2 = b8 % 128;
        switch (b8 % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                // 空数组引用，抛出 NullPointerException
                Object[] faultObj = null;
                int len = faultObj.length;
                return;
        }
    }
}
