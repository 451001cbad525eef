package app.core;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Calendar;
import tw.com.galvonex.easyhami.R;

// Part of the EInvoiceActivity class. decodeString, rethrow$ and super$hashCode are declared in its other parts.
public class EInvoiceActivity extends AppActivity {
    /**
     * Shared step counters; every update takes the value mod 128, so they stay in 0..127 as long
     * as they start non-negative.
     */
    static int cycleIndex = 0;
    static int cycleLimit = 1;
    private PageController pageController;
    private TextView dateLabel;

    private ImageView iconView;
    private TextView detailLabel;


    /**
     * Sends the request only when the current time is at or after a cut-off built from s1: the
     * 25th of the month, 14:30, with seconds and milliseconds cleared.
     */
    public void submitIfNotExpired(String s, String s1, String s2, String s3, String s4) {
        int i = 2 % 2;
        Calendar instance = Calendar.getInstance();
        instance.set(14, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        int i1 = cycleLimit;
        // (x & k) + (x | k) equals x + k, so this is cycleLimit + 0x35.
        int i2 = (i1 & 0x35) + (i1 | 0x35);
        cycleIndex = i2 % 128;
        int i3 = i2 % 2;
        // AM_PM is set to PM before HOUR_OF_DAY is set to 14, so the hour stays at 14.
        instance.set(9, 1);
        instance.set(11, 14);
        int i4 = cycleIndex + 51;
        cycleLimit = i4 % 128;
        int i5 = i4 % 2;
        // The day is set before the month, so the 25th can still roll over only if the month is
        // too short, and no month is.
        instance.set(5, 25);
        // s1 holds an ROC year followed by a two-digit month
        instance.set(2, Integer.parseInt(s1.substring(s1.length() - 2, s1.length())));
        int i6 = cycleIndex + 106 - 1;
        cycleLimit = i6 % 128;
        int year;
        int yearOffset;
        switch (i6 % 2 == 0 ? 44 : 42) {
            case 42: {
                int length = s1.length();
                // For a five-character s1, (5 & ~1) + (5 | -2) = 4 - 1 = 3, so the year is the
                // first three characters.
                year = Integer.parseInt(s1.substring(0, (length & ~1) + (length | 0xfffffffe)));
                yearOffset = 1911;
                break;
            }
            default:
                year = Integer.parseInt(s1.substring(1, s1.length() % 3));
                yearOffset = 10255;
                break;
        }
        // year - ~offset - 1 equals year + offset; for "11305" this is 113 + 1911 = 2024.
        instance.set(1, year - ~yearOffset - 1);
        // Adds 30 minutes to 14:00; worked through for "11305", the cut-off is 25 June 2024,
        // 14:30.
        instance.add(12, 30);
        Calendar instance2 = Calendar.getInstance();
        int i7 = cycleLimit;
        int i8 = (i7 & 0x55) + (i7 | 0x55);
        cycleIndex = i8 % 128;
        boolean reached;
        switch (i8 % 2 != 0 ? 1 : 0) {
            case 1: {
                long timeInMillis = instance2.getTimeInMillis();
                long timeInMillis1 = instance.getTimeInMillis();
                int i9 = 34 / 0;
                reached = timeInMillis >= timeInMillis1;
                break;
            }
            default:
                reached = instance2.getTimeInMillis() >= instance.getTimeInMillis();
                break;
        }
        // Before the cut-off nothing is shown or sent.
        if (reached) {
            showMessage(getString(R.string.str_e_invoice_please_wait_msg));
            int i10 = cycleLimit + 51;
            cycleIndex = i10 % 128;
            switch (i10 % 2 != 0 ? 1 : 0) {
                case 0:
                    break;
                default:
                    ((EInvoiceActivity) null).super$hashCode();
                    break;
            }
            // Note the argument order: s1 is passed before s.
            ResultForwarder2 forwarder = new ResultForwarder2(this, s1, s, s2, s3, s4);
            int i11 = cycleLimit;
            int i12 = (i11 & 0x25) + (i11 | 0x25);
            cycleIndex = i12 % 128;
            switch (i12 % 2 != 0 ? 9 : 22) {
                case 22:
                    AppUtils2.requestValue(forwarder);
                    break;
                default:
                    AppUtils2.requestValue(forwarder);
                    int length = ((Object[]) null).length;
                    break;
            }
            int i13 = 2 % 2;
        }
        int i14 = cycleLimit;
        int i15 = (i14 & 0x3d) + (i14 | 0x3d);
        cycleIndex = i15 % 128;
        switch (i15 % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                ((EInvoiceActivity) null).super$hashCode();
                return;
        }
    }

    /**
     * An empty or null s5 posts a UI task and sends nothing; otherwise a listener carrying every
     * argument is queued.
     */
    final void queueSubmission(String s, String s1, String s2, String s3, String s4, String s5) {
        int i = 2 % 2;
        switch (TextUtils.isEmpty(s5) ? 1 : 0) {
            case 1: {
                int i1 = cycleIndex;
                int i2 = (i1 & 0xd) + (i1 | 0xd);
                cycleLimit = i2 % 128;
                if (i2 % 2 == 0) {
                }
                postUiTask();
                int i3 = cycleIndex + 81;
                cycleLimit = i3 % 128;
                if (i3 % 2 == 0) {
                }
                int i4 = 2 % 2;
                break;
            }
            default: {
                TaskQueue queue = TaskQueue.getInstance();
                InvoiceRequestListener listener = new InvoiceRequestListener(this, s, s5, s1, s2, s3, s4);
                int i1 = cycleIndex;
                // (x ^ k) + ((x & k) << 1) equals x + k.
                int i2 = (i1 ^ 0x5d) + ((i1 & 0x5d) << 1);
                cycleLimit = i2 % 128;
                if (i2 % 2 == 0) {
                }
                queue.enqueue(listener);
                int i3 = cycleIndex + 61;
                cycleLimit = i3 % 128;
                if (i3 % 2 == 0) {
                }
                int i4 = 2 % 2;
                break;
            }
        }
        int i5 = cycleLimit + 53;
        cycleIndex = i5 % 128;
        switch (i5 % 2 != 0 ? 73 : 72) {
            case 73:
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }

    /**
     * Builds a POST form request. All field keys, one value and the tag come from decodeString,
     * and its arguments are computed from the package name, targetSdkVersion, the
     * viewfinder_border_width integer and the first 11 characters of secure_keyboard_spacebar.
     * Changing any of these changes the keys.
     */
    Request buildSignedRequest(String s, String s2, String s3) {
        try {
            int i = 2 % 2;
            // The request URL is parsed from getDeviceId().
            Endpoint.Builder urlBuilder = Endpoint.parse(getDeviceId()).newBuilder();
            HttpRequest.Builder formBuilder = new HttpRequest.Builder();
            int length = getPackageName().length();
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            String firstKey = decodeString((length & ~0xc) + (length | 0xfffffff3),
                    (char) ((targetSdkVersion ^ 0x425e) + ((targetSdkVersion & 0x425e) << 1)),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 235)
                    .intern();
            ApplicationInfo applicationInfo = getApplicationInfo();
            int i1 = cycleIndex + 1;
            cycleLimit = i1 % 128;
            if (i1 % 2 == 0) {
            }
            int i2 = -12 - ~applicationInfo.targetSdkVersion - 1;
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            int length1 = getPackageName().length();
            HttpRequest.Builder formBuilder2 = formBuilder.add(firstKey,
                    decodeString(i2, (char) (((targetSdkVersion1 | 0xffffffe6) << 1) - (targetSdkVersion1 ^ 0xffffffe6)),
                    (length1 ^ 0x1a9) + ((length1 & 0x1a9) << 1)).intern());
            int i3 = getApplicationInfo().targetSdkVersion - 19;
            char c2 = (char) (-11 - ~getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length() - 1);
            int i4 = cycleIndex;
            int i5 = ((i4 | 0x23) << 1) - (i4 ^ 0x23);
            cycleLimit = i5 % 128;
            if (i5 % 2 == 0) {
            }
            // Reading code point 7 here, 2 and 16 below means the package name must be at least 17
            // characters long.
            HttpRequest.Builder formBuilder3 = formBuilder2.add(decodeString(i3, c2, getPackageName().codePointAt(7) + 359).intern(), s);
            int i6 = -42 - ~-(-getPackageName().codePointAt(2)) - 1;
            char c3 = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            int i7 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            HttpRequest.Builder formBuilder4 = formBuilder3.add(decodeString(i6, c3, ((i7 | 0x11a) << 1) - (i7 ^ 0x11a)).intern(),
                    MainApplication.getInstance().getDeviceId().toString());
            int codePointAt = getPackageName().codePointAt(9);
            HttpRequest.Builder formBuilder5 = formBuilder4.add(decodeString(((codePointAt | 0xffffff93) << 1) - (codePointAt ^ 0xffffff93),
                    (char) (getPackageName().codePointAt(16) - 97),
                    297 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1)
                    .intern(), s2);
            int i8 = cycleIndex + 36 - 1;
            cycleLimit = i8 % 128;
            if (i8 % 2 == 0) {
            }
            int length2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int length3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int codePointAt1 = getPackageName().codePointAt(6);
            String sixthKey = decodeString((length2 & ~4) + (length2 | 0xfffffffb),
                    (char) ((length3 & ~0xa) + (length3 | 0xfffffff5)),
                    (codePointAt1 ^ 0x106) + ((codePointAt1 & 0x106) << 1)).intern();
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i9 = cycleIndex;
            int i10 = (i9 & 0x75) + (i9 | 0x75);
            cycleLimit = i10 % 128;
            if (i10 % 2 == 0) {
            }
            String prefix = string.substring(0, 11);
            int i11 = -93 - ~prefix.codePointAt(6) - 1;
            String packageName = getPackageName();
            int length4 = packageName.length();
            char c4 = (char) (((length4 | 0xffffffed) << 1) - (length4 ^ 0xffffffed));
            Resources resources = getResources();
            int i12 = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
            HttpRequest.Builder formBuilder6 = formBuilder5.add(sixthKey,
                    decodeString(i11, c4, ((-i12 | 0x136) << 1) - (-i12 ^ 0x136)).intern());
            int i13 = getApplicationInfo().targetSdkVersion - 17 - 1;
            String string1 = getResources().getString(R.string.secure_keyboard_spacebar);
            int codePointAt2 = string1.substring(0, 11).codePointAt(6);
            HttpRequest formBody = formBuilder6.add(decodeString(i13, (char) ((codePointAt2 & 0x4782) + (codePointAt2 | 0x4782)),
                    getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length() + 306 - 1).intern(), s3).build();
            Request request = new Request.Builder()
                    .tag((Object) decodeString(getResources()
                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                    + 10, (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
                    getApplicationInfo().targetSdkVersion + 192).intern()).url(urlBuilder.toString()).post(formBody).build();
            int i14 = cycleIndex + 105;
            cycleLimit = i14 % 128;
            if (i14 % 2 == 0) {
            }
            return request;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
