package tw.com.galvonex.easyhami.point.activity;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.view.View;
import app.core.DialogBuilder;
import app.core.ClientResponse;
import app.core.DialogManager;
import app.core.PaymentClient;
import app.core.BaseActivity2;
import app.core.Response;

public class PointSerialNoActivity extends BaseActivity2 {
    /**
     * Both counters are shared by every instance and every thread. Each forwarding call updates
     * them, so whether a later call throws depends on the whole history of calls.
     */
    static int stateIndex = 0;
    static int currentIndex = 1;

    private DialogManager dialogHelper;
    private boolean busy2;
    PaymentClient captchaModel;
    String captchaCode;
    int retryCount;
    boolean inputLocked;

    private String serialNo;
    private String captcha;

    private static long decodeKey = 6622364674917819826L;

    // Builds a string from the shared character table, mixed with the given key.
    private static String decode(final int count, final char key, final int offset) {
        int u = 2 % 2;
        int p = 0;
        char[] ca = new char[count];
        currentIndex = (stateIndex + 85) % 128;
        while (p < count) {
            int step = stateIndex + 103;
            currentIndex = step % 128;
            // In the even branch p advances by 21, so count positions are not all written. The
            // index also becomes offset >>> p.
            if (step % 2 == 0) {
                ca[p] = (char) (int) ((encodedChars[offset >>> p] ^ p & decodeKey) & key);
                p += 21;
            } else {
                ca[p] = (char) (int) (encodedChars[offset + p] ^ p * decodeKey ^ key);
                p++;
            }
        }
        return new String(ca);
    }

    @Override
    public void onDestroy() {
        int x = 2 % 2;
        currentIndex = (stateIndex + 89) % 128;
        // busy2 is recomputed from the counter's parity, not from any work in progress.
        busy2 = currentIndex % 2 != 0;
        if (captchaModel != null) {
            currentIndex = (stateIndex + 123) % 128;
            int length;
            // The length of the broadcast string depends on both the counter parity and
            // targetSdkVersion. For example, with stateIndex 0 the counter is 123, which is odd,
            // so targetSdkVersion 33 gives a length of 28.
            if (currentIndex % 2 != 0) {
                length = getApplicationInfo().targetSdkVersion - 5;
            } else {
                length = getApplicationInfo().targetSdkVersion + 25;
            }
            // The key is targetSdkVersion offset by 36181. For example, 33 gives 36214, which fits
            // in a char.
            char key = (char) (getApplicationInfo().targetSdkVersion + 36181);
            ApplicationInfo applicationInfo = getApplicationInfo();
            currentIndex = (stateIndex + 39) % 128;
            if (currentIndex % 2 == 0) {
                captchaModel.broadcast(decode(length, key, applicationInfo.targetSdkVersion % 93).intern());
            } else {
                captchaModel.broadcast(decode(length, key, applicationInfo.targetSdkVersion - 24).intern());
            }
            stateIndex = (currentIndex + 13) % 128;
        }
        // This runs whether or not captchaModel was set, so dialogHelper must be non-null before
        // onDestroy.
        dialogHelper.dismissDialog();
        super.onDestroy();
        currentIndex = (stateIndex + 97) % 128;
    }

    public static void resetState(PointSerialNoActivity instance) {
        int p = 2 % 2;
        // When the new stateIndex is odd, the wrapper throws a NullPointerException after
        // prepareSerial has already run. Callers must expect this method to fail after its side
        // effect.
        stateIndex = (currentIndex + 15) % 128;
        boolean f = stateIndex % 2 != 0;
        instance.prepareSerial();
        if (f) {
            // This counter branch dereferences null on purpose.
            ((Object) null).hashCode();
        }
    }

    public static void forwardViewEvent(PointSerialNoActivity instance, android.view.View view) {
        int q = 2 % 2;
        // With stateIndex 0, currentIndex becomes 105, which is odd, so no division by zero
        // happens. Any even result throws an ArithmeticException after onBackClicked has run.
        currentIndex = (stateIndex + 113) % 128;
        instance.onBackClicked(view);
        currentIndex = (stateIndex + 105) % 128;
        int t = 0;
        if (currentIndex % 2 == 0) {
            int ta = 93 / t;
        }
    }

    public static void forwardText(PointSerialNoActivity instance, String data) {
        int r = 2 % 2;
        currentIndex = (stateIndex + 39) % 128;
        instance.fillSerialFields(data);
        currentIndex = (stateIndex + 101) % 128;
        int n = 0;
        if (currentIndex % 2 == 0) {
            int na = 54 / n;
        }
    }

    public static void forwardResult(PointSerialNoActivity instance, DialogBuilder builder, ClientResponse response) {
        int q = 2 % 2;
        currentIndex = (stateIndex + 11) % 128;
        instance.goBack(builder, response);
        currentIndex = (stateIndex + 15) % 128;
        int p = 0;
        if (currentIndex % 2 == 0) {
            int pa = 98 / p;
        }
    }

    public static void forwardStatus(PointSerialNoActivity instance, int code, String message) {
        int q = 2 % 2;
        currentIndex = (stateIndex + 23) % 128;
        // The parity is captured before the delegate runs. If it is even, a NullPointerException
        // follows the successful handleStatus call.
        boolean f = currentIndex % 2 == 0;
        instance.handleStatus(code, message);
        if (f) {
            ((Object) null).hashCode();
        }
        currentIndex = (stateIndex + 13) % 128;
    }

    public static void forwardAction(PointSerialNoActivity instance, View view) {
        int q = 2 % 2;
        stateIndex = (currentIndex + 19) % 128;
        boolean f = stateIndex % 2 != 0;
        instance.onActionClicked(view);
        if (f) {
            ((Object) null).hashCode();
        }
    }

    public static void forwardError(PointSerialNoActivity instance, String tag, Exception e) {
        int w = 2 % 2;
        stateIndex = (currentIndex + 117) % 128;
        instance.logError(tag, e);
        stateIndex = (currentIndex + 93) % 128;
        boolean t = stateIndex % 2 != 0;
        if (t) {
            ((Object) null).hashCode();
        }
    }

    public static void forwardThreeParts(PointSerialNoActivity instance, String compositeData, String label, String num) {
        int x = 2 % 2;
        currentIndex = (stateIndex + 99) % 128;
        instance.verifySerialNo(compositeData, label, num);
        currentIndex = (stateIndex + 21) % 128;
        // An even counter dereferences a null array and throws a NullPointerException after
        // verifySerialNo completes.
        if (currentIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void forwardWa(PointSerialNoActivity instance, Response response) {
        int r = 2 % 2;
        // This wrapper and forwardDisplay and forwardLabel only advance the counters and never
        // throw on their own. They still change the outcome of the next wrapper call.
        stateIndex = (currentIndex + 25) % 128;
        instance.handleCaptchaResult(response);
        currentIndex = (stateIndex + 99) % 128;
    }

    public static void forwardDisplay(PointSerialNoActivity instance, View detailView) {
        int x = 2 % 2;
        currentIndex = (stateIndex + 79) % 128;
        instance.showAlertDialog(detailView);
        stateIndex = (currentIndex + 63) % 128;
    }

    public static void forwardLabel(PointSerialNoActivity instance, String data) {
        int q = 2 % 2;
        stateIndex = (currentIndex + 73) % 128;
        instance.sendSerial(data);
        currentIndex = (stateIndex + 99) % 128;
    }

    public static void forwardFiveParts(PointSerialNoActivity instance, String p1, String p2, String p3, String p4, String p5) {
        int h = 2 % 2;
        currentIndex = (stateIndex + 55) % 128;
        boolean vc = currentIndex % 2 == 0;
        instance.requestSerialValidation(p1, p2, p3, p4, p5);
        if (vc) {
            int l1 = 0;
            int d = 57 / l1;
        }
        currentIndex = (stateIndex + 41) % 128;
    }

    public static boolean forwardKey(PointSerialNoActivity instance, android.view.View view, int keyCode, KeyEvent event) {
        int x = 2 % 2;
        stateIndex = (currentIndex + 93) % 128;
        boolean p1 = stateIndex % 2 != 0;
        // This wrapper has two independent parity checks, and either one can throw. When it
        // throws, the delegate's return value is lost even though the key was handled.
        boolean r = instance.handleDeleteKeyOnSerial3(view, keyCode, event);
        if (p1) {
            ((Object) null).hashCode();
        }
        stateIndex = (currentIndex + 55) % 128;
        if (stateIndex % 2 != 0) {
            ((Object) null).hashCode();
        }
        return r;
    }

    public static void forwardIndex(PointSerialNoActivity instance, int index) {
        int j = 2 % 2;
        currentIndex = (stateIndex + 35) % 128;
        boolean w = currentIndex % 2 == 0;
        instance.updateCaptcha(index);
        if (w) {
            int g = ((Object[]) null).length;
        }
    }

    public static void forwardHide(PointSerialNoActivity instance, android.view.View v) {
        int x = 2 % 2;
        currentIndex = (stateIndex + 73) % 128;
        instance.showRuleDetail(v);
        stateIndex = (currentIndex + 67) % 128;
        boolean ap = stateIndex % 2 != 0;
        if (ap) {
            ((Object) null).hashCode();
        }
    }

    public static boolean forwardKeyAlt(PointSerialNoActivity instance, android.view.View v, int keyCode, KeyEvent event) {
        int q2 = 2 % 2;
        // The parity comes from r itself, before the reduction modulo 128. Because 128 is even,
        // this parity matches s.
        int r = stateIndex + 125;
        int s = r % 128;
        currentIndex = s;
        int u = r % 2;
        int u1 = 0;
        boolean det = u == 0;
        boolean y = instance.handleDeleteKeyOnSerial2(v, keyCode, event);
        if (det) {
            int r32 = 26 / u1;
        }
        return y;
    }

    public static void forwardUpdate(PointSerialNoActivity instance, android.view.View actionView) {
        int sv = 2 % 2;
        int xn = 0;
        currentIndex = (stateIndex + 85) % 128;
        // The parity is fixed before submitSerial runs. If it is 0, an ArithmeticException follows
        // the submission, and currentIndex is then left unchanged by the last assignment.
        int x = currentIndex % 2;
        instance.submitSerial(actionView);
        if (x == 0) {
            int u = 95 / xn;
        }
        currentIndex = (stateIndex + 67) % 128;
    }

    public static void forwardMessage(PointSerialNoActivity instance, String data) {
        int xn = 2 % 2;
        currentIndex = (stateIndex + 79) % 128;
        boolean x = currentIndex % 2 == 0;
        instance.submitSerialNo(data);
        if (x) {
            ((Object) null).hashCode();
        }
        // This check uses the freshly set currentIndex. A second throw is therefore possible even
        // when the first parity check passed.
        stateIndex = (currentIndex + 95) % 128;
        if (stateIndex % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public static void forwardPair(PointSerialNoActivity instance, DialogBuilder builder, ClientResponse response) {
        int xf = 2 % 2;
        currentIndex = (stateIndex + 77) % 128;
        instance.onCaptchaRetry(builder, response);
        stateIndex = (currentIndex + 9) % 128;
        boolean t = stateIndex % 2 != 0;
        if (t) {
            ((Object) null).hashCode();
        }
    }
}
