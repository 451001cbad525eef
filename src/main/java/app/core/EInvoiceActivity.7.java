package app.core;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EInvoiceActivity extends AppActivity {
    // Rolling counters that are stepped on every call.
    static int cycleIndex;
    static int cycleLimit;
    private static long decodeKey = 7409975318984638697L;
    private TextView dateLabel;
    private AppToolbar toolbar;
    private TextView amount02Text;
    private LinearLayout actionRow;
    private ImageView iconView;
    private TextView buttonLabel;
    private LinearLayout contentRow;

    static {
        cycleLimit = 1;
        cycleIndex = 0;
    }

    @Override
    public void onStart() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleLimit;
        // (v ^ 0x71) + ((v & 0x71) << 1) equals v + 0x71. With the initial cycleLimit of 1 this
        // gives 114, so cycleIndex becomes 114 and the even branch runs.
        int v2 = (v1 ^ 0x71) + ((v1 & 0x71) << 1);
        EInvoiceActivity.cycleIndex = v2 % 128;
        int length;
        int keyBase;
        if (v2 % 2 != 0) {
            length = getApplicationInfo().targetSdkVersion * 24;
            keyBase = 8525;
        } else {
            length = getApplicationInfo().targetSdkVersion - 9;
            keyBase = 31644;
        }

        int v3 = EInvoiceActivity.cycleLimit + 99;
        EInvoiceActivity.cycleIndex = v3 % 128;
        int sdk = getApplicationInfo().targetSdkVersion;
        // This sum equals keyBase + sdk, cut to 16 bits by the char cast. For example, 31644 + 34
        // gives 31678.
        char key = (char) (((keyBase & sdk) << 1) + (keyBase ^ sdk));
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int v4 = EInvoiceActivity.cycleIndex;
        int v5 = (v4 & 0x65) + (v4 | 0x65);
        EInvoiceActivity.cycleLimit = v5 % 128;
        if (v5 % 2 == 0) {
            // Java uses only the low 5 bits of an int shift count, so a shift by -28 is a shift
            // right by 4.
            int offset = targetSdkVersion >> -28;
            String s = EInvoiceActivity.decodeString(length, key, offset).intern();
            CrashLogger.logCrashWithIds(s);
        } else {
            targetSdkVersion += 619;
            String s = EInvoiceActivity.decodeString(length, key, targetSdkVersion);
            CrashLogger.logCrashWithIds(s.intern());
        }
        // The listener is registered after super.onStart() and removed in onStop() before
        // super.onStop(), so registrations stay paired across each start and stop.
        super.onStart();
        this.registerListener();
        int v6 = EInvoiceActivity.cycleIndex + 106 - 1;
        EInvoiceActivity.cycleLimit = v6 % 128;
        if (v6 % 2 == 0) {
            int v7 = ((Object[]) null).length;
        }
    }

    @Override
    public void onStop() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleIndex;
        int v2 = (v1 ^ 0x31) + ((v1 & 0x31) << 1);
        EInvoiceActivity.cycleLimit = v2 % 128;
        int base;
        int borderWidth;
        if (v2 % 2 == 0) {
            base = 81;
            borderWidth = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
        } else {
            base = 12;
            borderWidth = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
        }

        int v3 = EInvoiceActivity.cycleIndex + 51;
        EInvoiceActivity.cycleLimit = v3 % 128;
        // For a non-negative width, this rounds it down to a multiple of 4 and negates it. A width
        // of 7 gives -4.
        int v4 = -(borderWidth & ~3);
        // (a | b) + (a & b) equals a + b, so length is base plus the rounded width. With base 12
        // and width 7, length is 16.
        int length = (base | -v4) + (-v4 & base);
        String spacebar = getResources().getString(tw.com.galvonex.easyhami.R.string.secure_keyboard_spacebar);
        int v5 = EInvoiceActivity.cycleLimit + 86 - 1;
        EInvoiceActivity.cycleIndex = v5 % 128;
        // This is 0 whenever the spacebar text has at least 11 characters. A shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        int v6 = spacebar.substring(0, 11).length() - 11;
        int v7 = EInvoiceActivity.cycleLimit;
        int v8 = (v7 ^ 0xb) + ((v7 & 0xb) << 1);
        EInvoiceActivity.cycleIndex = v8 % 128;
        char key = (char) v6;
        int borderWidth1 = getResources().getInteger(tw.com.galvonex.easyhami.R.integer.viewfinder_border_width);
        int mask;
        if (v8 % 2 != 0) {
            mask = 108;
        } else {
            mask = -4;
        }

        int v9 = EInvoiceActivity.cycleLimit;
        int v10 = ((v9 | 0x6d) << 1) - (v9 ^ 0x6d);
        EInvoiceActivity.cycleIndex = v10 % 128;
        if (v10 % 2 != 0) {
            // (a & m) | (a ^ m) equals a | m. The shift count 72 acts as 8, because only its low 5
            // bits are used.
            CrashLogger.logCrashWithIds(EInvoiceActivity.decodeString(length, key, (borderWidth1 & mask | borderWidth1 ^ mask) >>> 72).intern());
        } else {
            int v11 = mask & borderWidth1;
            // ((a | b) << 1) - (a ^ b) equals a + b, so the offset here is v11 + 0x292.
            CrashLogger.logCrashWithIds(EInvoiceActivity.decodeString(length, key, ((v11 | 0x292) << 1) - (v11 ^ 0x292)).intern());
        }

        this.findHandlers();
        super.onStop();
        int v12 = EInvoiceActivity.cycleLimit;
        int v13 = (v12 & 0x11) + (v12 | 0x11);
        EInvoiceActivity.cycleIndex = v13 % 128;
        if (v13 % 2 != 0) {
            int v14 = ((Object[]) null).length;
        }
    }

    private void registerListener() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleLimit;
        int v2 = (v1 ^ 0x6d) + ((v1 & 0x6d) << 1);
        EInvoiceActivity.cycleIndex = v2 % 128;
        // This must stay paired with the unregister call in findHandlers().
        Dispatcher2.getInstance().register(this);
        int v3 = EInvoiceActivity.cycleLimit + 33;
        EInvoiceActivity.cycleIndex = v3 % 128;
    }

    private void findHandlers() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleLimit + 45;
        EInvoiceActivity.cycleIndex = v1 % 128;
        Dispatcher2.getInstance().unregister(this);
        int v2 = EInvoiceActivity.cycleIndex + 118 - 1;
        EInvoiceActivity.cycleLimit = v2 % 128;
    }

    // Builds a string from the shared character table, starting at the given offset.
    private static String decodeString(int length, char key, int offset) {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleIndex + 91;
        EInvoiceActivity.cycleLimit = v1 % 128;
        // A negative length throws NegativeArraySizeException. Every offset + index read must fall
        // inside emptyChars.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int v2 = EInvoiceActivity.cycleLimit + 73;
            EInvoiceActivity.cycleIndex = v2 % 128;
            if (v2 % 2 != 0) {
                chars[index] = (char) (int) (EInvoiceActivity.emptyChars[offset + index] * (index | EInvoiceActivity.decodeKey) + key);
                // This branch skips ahead 94 positions, so the slots it passes over keep the char
                // value 0.
                index += 94;
            } else {
                chars[index] = (char) (int) (EInvoiceActivity.emptyChars[offset + index] ^ index * EInvoiceActivity.decodeKey ^ key);
                index++;
            }
        }
        // Only the first length chars are kept, even though index may overshoot the array.
        return new String(chars);
    }

    @Override
    protected int getLayoutId() {
        int v0 = 2 % 2;
        int v1 = EInvoiceActivity.cycleIndex + 34 - 1;
        EInvoiceActivity.cycleLimit = v1 % 128;
        int v2 = EInvoiceActivity.cycleLimit + 96 - 1;
        EInvoiceActivity.cycleIndex = v2 % 128;
        if (v2 % 2 != 0) {
            int v3 = ((Object[]) null).length;
        }
        return tw.com.galvonex.easyhami.R.layout.activity_einvoice_info;
    }

}
