/*
 * Routes WebView navigation for the controller. Both shouldOverrideUrlLoading overloads pass the
 * URL string to handleUrl. handleUrl checks the controller's URL list: a listed URL starts an
 * Activity through an Intent built from it, and any other URL goes to openExternal. openExternal
 * tests the URL against two decoded prefixes; on a match it stops loading, steps the WebView back
 * and hands the URL to the controller's startActivity. Each method first advances the shared
 * static counters kV and kV2 by a constant and uses the parity of the result to choose a branch.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Iterator;

// 匿名内部类：控制 WebView 导航，特定链接交给其他 Activity 处理
class Redeem4gController$1 extends WebViewClient {

    // --- 状态机补丁字段 ---
    private static int kV = 0;
    /**
     * kV and kV2 are static, so every instance of this client advances the same pair; starting
     * non-negative and adding positive constants before % 128 keeps each value in 0..127.
     */
    private static int kV2 = 1;
    /**
     * Mixed into each character that decodeChars produces; on the XOR path only its low 32 bits
     * count, through the (int) cast.
     */
    private static long kV3 = -1030764274912605728L;
    // --------------------

    final Redeem4gController controller;

    /**
     * Keeps the controller so handleUrl, containsUrl and openExternal can read its URL list and
     * call its startActivity.
     */
    Redeem4gController$1(Redeem4gController q) {
        super();
        this.controller = q;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int ad1 = 2 % 2;
        int a = kV;
        // (a ^ 59) + ((a & 59) << 1) equals a + 59, because XOR adds without carries and the
        // shifted AND supplies the carries; from kV = 0 this gives 59.
        int a2 = (a ^ 59) + ((a & 59) << 1);
        kV2 = a2 % 128;
        int ad2 = a2 % 2;

        // The deprecated String overload uses the same handleUrl as the request overload, so both
        // callback paths make one decision; true tells the WebView not to load the URL itself.
        boolean e = handleUrl(view, url);

        int a3 = kV;
        int b2 = (a3 ^ 57) + ((a3 & 57) << 1);
        kV2 = b2 % 128;

        // The parity of kV + 57 picks the return path; kV is read again here because handleUrl has
        // rewritten it.
        switch (b2 % 2 == 0 ? 0 : 1) {
            case 1:
                return e;
            default:
                // 空数组引用，抛出 NullPointerException
                Object[] obj = null;
                int len = obj.length;
                return e;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int ad1 = 2 % 2;
        int a = kV2;
        // (a & 11) + (a | 11) equals a + 11; with kV2 = 1 this is 12, which is even, so case 1
        // calls handleUrl directly.
        int a2 = (a & 11) + (a | 11);
        kV = a2 % 128;
        int ad2 = a2 % 2;

        switch (a2 % 2 != 0 ? 0 : 1) {
            case 1:
                // getUrl returns a Uri; toString gives the string form that handleUrl compares
                // exactly against the list.
                return handleUrl(view, request.getUrl().toString());
            default:
                boolean res = handleUrl(view, request.getUrl().toString());
                // 空引用调用，抛出 NullPointerException
                Object obj = null;
                obj.hashCode();
                return res;
        }
    }

    private void openExternal(WebView view, String url) {
        int ad1 = 2 % 2;
        int a = kV;
        int a2 = a + 93;
        kV2 = a2 % 128;
        int ad2 = a2 % 2;

        // The two prefix checks do not exclude each other, so a URL matching both is handed to
        // startActivity twice.
        if (url.startsWith(decodeChars(new char[]{}).intern())) {
            // Stopping the load and going back leaves the WebView on the previous page while
            // another Activity takes the URL.
            view.stopLoading();
            view.goBack();

            Intent intent = new Intent(decodeChars(new char[]{}).intern(), Uri.parse(url));

            int a3 = kV;
            int b2 = (a3 & 89) + (a3 | 89);
            kV2 = b2 % 128;
            int ad3 = b2 % 2;

            controller.startActivity(intent);

            int c = kV;
            // Adding 30 and subtracting 1 steps the counter by 29.
            c = c + 30;
            int c2 = c - 1;
            kV2 = c2 % 128;
            switch (c2 % 2 != 0 ? 69 : 38) {
                case 69:
                    int ad4 = 2 % 2;
                    break;
                default:
                    break;
            }
        }

        if (url.startsWith(decodeChars(new char[]{}).intern())) {
            view.stopLoading();
            view.goBack();

            Intent intent = new Intent(decodeChars(new char[]{}).intern(), Uri.parse(url));

            int c2 = kV;
            c2 = c2 + 90;
            int c3 = c2 - 1;
            kV2 = c3 % 128;
            switch (c3 % 2 == 0 ? 76 : 23) {
                case 76:
                    controller.startActivity(intent);
                    // 偶数状态：启动后除零，抛出 ArithmeticException
                    int ad6 = 82 / 0;
                    break;
                default:
                    controller.startActivity(intent);
                    break;
            }
        }

        // Runs whether or not a prefix matched; it sets kV to kV2 + 35, reduced mod 128.
        int c3 = kV2;
        c3 = c3 + 36;
        int c4 = c3 - 1;
        kV = c4 % 128;

        switch (c4 % 2 != 0 ? 17 : 46) {
            case 17:
                // 奇数状态：除零，抛出 ArithmeticException
                int ad7 = 55 / 0;
                break;
            default:
                break;
        }
    }

    /**
     * Returns false when the list is null or the URL goes to openExternal, so the WebView keeps
     * control; for a listed URL the result depends on the parity of kV2 + 51.
     */
    private boolean handleUrl(WebView view, String url) {
        int ad1 = 2 % 2;
        int a = kV2;
        // Steps by 117; from kV2 = 1 this gives 118, which is even, so the default branch runs the
        // null check.
        int a2 = a + 118 - 1;
        kV = a2 % 128;
        int ad2 = a2 % 2;

        switch (a2 % 2 != 0 ? 0 : 1) {
            case 0:
                ArrayList list = Redeem4gController.getUrlList(controller);
                // 空引用调用，抛出 NullPointerException
                Object obj = null;
                obj.hashCode();
                if (list == null) {
                    openExternal(view, url);
                    return false;
                }
                break;
            default:
                // A null list sends the URL straight to openExternal, so containsUrl never calls
                // iterator on a null list.
                if (Redeem4gController.getUrlList(controller) == null) {
                    openExternal(view, url);
                    return false;
                }
                break;
        }

        int a3 = kV2;
        int b2 = (a3 & 31) + (a3 | 31);
        kV = b2 % 128;
        int ad3 = b2 % 2;

        // URL 在列表中时直接用 Intent 启动对应 Activity
        if (containsUrl(url)) {
            // A listed URL goes to startActivity without stopLoading or goBack, unlike the prefix
            // path in openExternal.
            Intent intent = new Intent(decodeChars(new char[]{}).intern(), Uri.parse(url));
            int a4 = kV2;
            a4 = a4 + 52;
            int b3 = a4 - 1;
            kV = b3 % 128;
            // Worked example: kV2 = 0 gives 51, which is odd, so the method returns false; kV2 = 1
            // gives 52, which is even, so it returns true.
            switch (b3 % 2 != 0 ? 0 : 1) {
                case 0:
                    controller.startActivity(intent);
                    return false;
                default:
                    controller.startActivity(intent);
                    return true;
            }
        } else {
            // 其余 URL 按前缀交给 openExternal 处理
            openExternal(view, url);
            return false;
        }
    }

    /**
     * A linear scan with String.equals, so matching is exact and case-sensitive; the first match
     * returns true, duplicates make no difference and an empty list returns false.
     */
    private boolean containsUrl(String url) {
        int ad1 = 2 % 2;
        int a = kV2;
        int a2 = (a & 31) + (a | 31);
        kV = a2 % 128;
        int ad2 = a2 % 2;

        Iterator it;
        switch (a2 % 2 != 0 ? 1 : 0) {
            case 1:
                it = Redeem4gController.getUrlList(controller).iterator();
                try {
                    Object[] obj = null;
                    int len = obj.length; // 空数组引用，抛出 NullPointerException
                } catch (Throwable th) {
                    throw th;
                }
                break;
            default:
                it = Redeem4gController.getUrlList(controller).iterator();
                break;
        }

        while (true) {
            int ad3 = 2 % 2;
            // The loop ends only through the return statements: true on a match, false once the
            // iterator runs out.
            switch (it.hasNext() ? 56 : 99) {
                case 56:
                    int a3 = kV2 + 119;
                    kV = a3 % 128;
                    String shouldApply = null;

                    switch (a3 % 2 != 0 ? 1 : 0) {
                        case 0:
                            Object ins = it.next();
                            // Each element is cast to String; an element of another type would
                            // throw ClassCastException.
                            shouldApply = (String) ins;
                            break;
                        default:
                            shouldApply = (String) it.next();
                            try {
                                int len = 71 / 0; // 除零，抛出 ArithmeticException
                            } catch (Throwable th) {
                                throw th;
                            }
                            break;
                    }

                    switch (url.equals(shouldApply) ? 88 : 46) {
                        case 46:
                            int a4 = kV;
                            // ((a | 105) << 1) - (a ^ 105) equals a + 105, since the doubled OR
                            // counts the shared bits twice and subtracting the XOR leaves twice
                            // the AND plus the XOR.
                            int b2 = ((a4 | 105) << 1) - (a4 ^ 105);
                            kV2 = b2 % 128;
                            switch (b2 % 2 == 0 ? 73 : 97) {
                                case 73:
                                    // 不匹配，继续循环
                                    break;
                                default:
                                    int ad6 = 2 % 2;
                                    break;
                            }
                            break;
                        default:
                            // 匹配成功，返回 true
                            int c = kV;
                            c = c + 29;
                            kV2 = c % 128;
                            int ad7 = c % 2;
                            return true;
                    }
                    break;
                default:
                    // 迭代完毕仍未匹配，返回 false
                    int a5 = kV2;
                    int b3 = (a5 ^ 123) + ((a5 & 123) << 1);
                    kV = b3 % 128;
                    return false;
            }
        }
    }

    /**
     * On the odd branch, for example kV = 0 giving 65, the first char is the key p; each later
     * char at index i becomes (i * p) ^ cs[i] ^ (int) kV3 and lands at index i - 1, so the output
     * is one char shorter than the input.
     */
    private static String decodeChars(char[] cs) {
        int ad1 = 2 % 2;
        int a = kV;
        kV2 = (a + 65) % 128;

        char p;
        char[] cArr;
        int i;

        switch ((a + 65) % 2 == 0 ? 0 : 13) {
            case 0:
                p = (char) (cs[1]);
                cArr = new char[cs.length % 0];
                i = 0;
                break;
            default:
                p = (char) (cs[0]);
                cArr = new char[cs.length - 1];
                i = 1;
                break;
        }

        int ad2;
        try {
            // Steps kV by 79 into kV2; this write has no effect on the decoded result.
            int a2 = kV + 79;
            kV2 = a2 % 128;
            ad2 = a2 % 2;
        } catch (Exception e) {
            throw e;
        }

        if (ad2 != 0) {
            int len = 2 % 2;
        }

        // On the odd path, i runs from 1 to cs.length - 1, so each input char after the key is
        // decoded once.
        while (i < cs.length) {
            int a3 = kV + 115;
            kV2 = a3 % 128;
            switch (a3 % 2 == 0 ? 47 : 62) {
                case 47:
                    cArr[i * 0] = (char) ((cs[i] | (i + p)) / kV3);
                    i += 78;
                    break;
                default:
                    cArr[i - 1] = (char) ((i * p) ^ cs[i] ^ (int) kV3);
                    i++;
                    break;
            }
        }

        // Callers call intern() on this result, so equal decoded prefixes and actions share one
        // String instance.
        String r = new String(cArr);
        // This is kV + 67 by the same XOR-plus-carry identity; its parity chooses the return path.
        int b2 = (kV ^ 67) + ((kV & 67) << 1);
        kV2 = b2 % 128;

        switch (b2 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    // 空引用调用，抛出 NullPointerException
                    Object o = null;
                    o.hashCode();
                    return r;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return r;
        }
    }
}
