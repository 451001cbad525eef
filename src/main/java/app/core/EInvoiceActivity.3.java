package app.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class EInvoiceActivity extends AppActivity {
    private ImageView iconView;
    private LinearLayout actionRow;
    private TextView amount01Text;
    private InvoiceDatabase adapterHelper;
    private String cachedText;

    static int cycleIndex;
    static int cycleLimit;
    static {
        cycleIndex = 0;
        cycleLimit = 1;
    }

    @Override
    protected void releaseResources() {
        // The cycleIndex/cycleLimit pair is a counter updated as (other + constant) % 128. Many
        // switches below branch only on the parity of that sum. Each expression of the form (a ^
        // b) + ((a & b) << 1), (a & b) + (a | b) or ((a | b) << 1) - (a ^ b) equals a + b.
        int i = 2 % 2;
        int i1 = cycleIndex;
        // Equals cycleIndex + 15. Starting from 0 this gives 15, so the odd branch is taken.
        int i2 = (i1 ^ 0xf) + ((i1 & 0xf) << 1);
        cycleLimit = i2 % 128;
        int i3;
        int length;
        switch (i2 % 2 == 0 ? 6 : 89) {
            case 6:
                i3 = 66;
                // substring(0, 9) throws StringIndexOutOfBoundsException if the resource string is
                // shorter than 9 characters. On success the length is always 9.
                length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 9).length();
                break;
            default:
                i3 = 8;
                length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                break;
        }
        // Equals i3 + length, for example 66 + 9 = 75 on the even branch or 8 + 11 = 19 on the odd
        // one.
        int i4 = ((i3 | length) << 1) - (i3 ^ length);
        int i5 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Because i5 already has its low two bits cleared, this equals i5 - 4, cast to char.
        char c1 = (char) ((i5 ^ 0xfffffffc) + ((i5 & ~3) << 1));
        String packageName = getPackageName();
        int i6 = cycleIndex + 19;
        cycleLimit = i6 % 128;
        if (i6 % 2 == 0) {}
        // Requires the package name to be at least 14 characters long, otherwise codePointAt
        // throws.
        int codePointAt = packageName.codePointAt(13);
        // The third argument equals codePointAt + 0x3d. The decoded string is logged before
        // markFinished() runs.
        CrashLogger.logCrashWithIds(decodeString(i4, c1, (codePointAt & 0x3d) + (codePointAt | 0x3d)).intern());
        markFinished();
        int i7 = getPackageName().codePointAt(1) - 96;
        char c2 = (char) (getPackageName().length() - 19);
        int i8 = cycleIndex;
        int i9 = (i8 ^ 0x4d) + ((i8 & 0x4d) << 1);
        cycleLimit = i9 % 128;
        switch (i9 % 2 == 0 ? 75 : 47) {
            case 75:
                {
                    int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                    notifyHandlers(decodeString(i7, c2, 191 << (integer ^ 0x61 | integer & 0x61)).intern());
                    break;
                }
            default:
                {
                    int i10 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    notifyHandlers(decodeString(i7, c2, (i10 & 0xbf) + (i10 | 0xbf)).intern());
                    break;
                }
        }
        // This message is sent on both branches, after the branch-specific one above.
        int i10 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char c3 = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
        int i11 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        notifyHandlers(decodeString(((i10 | 0x11) << 1) - (i10 ^ 0x11), c3, ((i11 | 0xd6) << 1) - (i11 ^ 0xd6)).intern());
        // The database is closed and the reference cleared only when it is set, so a second call
        // skips the close.
        switch (adapterHelper != null ? 1 : 0) {
            case 0:
                break;
            default:
                {
                    int i12 = cycleIndex;
                    int i13 = (i12 ^ 5) + ((i12 & 5) << 1);
                    cycleLimit = i13 % 128;
                    switch (i13 % 2 == 0 ? 0 : 1) {
                        case 0:
                            {
                                InvoiceDatabase.close();
                                adapterHelper = null;
                                int i14 = 59 / 0;
                                break;
                            }
                        default:
                            InvoiceDatabase.close();
                            adapterHelper = null;
                            break;
                    }
                    int i14 = 2 % 2;
                    break;
                }
        }
        // Equals cycleIndex + 89.
        int i12 = cycleIndex + 90 - 1;
        cycleLimit = i12 % 128;
        switch (i12 % 2 == 0 ? 11 : 40) {
            case 11:
                {
                    int i13 = 38 / 0;
                    return;
                }
            default:
                return;
        }
    }

    private void handleClick(View v) {
        int i = 2 % 2;
        // Reads cycleLimit and writes cycleIndex, the reverse of releaseResources. Equals
        // cycleLimit + 3.
        int i1 = cycleLimit;
        int i2 = (i1 ^ 3) + ((i1 & 3) << 1);
        cycleIndex = i2 % 128;
        int i3 = i2 % 2;
        onBackPressed();
        int i4 = cycleIndex;
        // Equals cycleIndex + 7.
        int i5 = ((i4 | 7) << 1) - (i4 ^ 7);
        cycleLimit = i5 % 128;
        if (i5 % 2 == 0) {}
    }

    final void handleIntent(String originalUrl, Intent intent, final String q, View v) {
        int i = 2 % 2;
        int i1 = cycleIndex + 59;
        cycleLimit = i1 % 128;
        if (i1 % 2 == 0) {}
        // Reads the cached field once. startRequest receives it as its first parameter, named
        // deal.
        String text = cachedText;
        // Needs the resource string to have at least 11 characters, and the index 2 character is
        // read from it.
        int i2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(2) - 89;
        Resources resources = getResources();
        int i3 = cycleLimit;
        // Equals cycleLimit + 0x2b.
        int i4 = (i3 & 0x2b) + (i3 | 0x2b);
        cycleIndex = i4 % 128;
        if (i4 % 2 != 0) {}
        int i5 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        int i6 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String invoiceNum = intent.getStringExtra(decodeString(i2, (char) (((i5 | 0xfffffffc) << 1) - (i5 ^ 0xfffffffc)),
                (i6 ^ 0x3b) + ((i6 & 0x3b) << 1)).intern());
        int length = getPackageName().length();
        int i7 = cycleLimit;
        // Equals cycleLimit + 0x45.
        int i8 = (i7 & 0x45) + (i7 | 0x45);
        cycleIndex = i8 % 128;
        String invoiceDate;
        switch (i8 % 2 != 0 ? 18 : 12) {
            case 18:
                {
                    char c1 = (char) (getPackageName().codePointAt(2) >> -59);
                    int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                    invoiceDate = intent.getStringExtra(decodeString(-12 << length, c1,
                            (integer & ~0x63 | ~integer & 0x63) >> 93).intern());
                    break;
                }
            default:
                invoiceDate = intent.getStringExtra(decodeString(-12 - ~-(-length) - 1,
                        (char) (getPackageName().codePointAt(2) + 20596 - 1),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 109).intern());
                break;
        }
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int i9 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The first argument equals targetSdkVersion - 17, and the third equals targetSdkVersion +
        // 78.
        String amountKey = decodeString((targetSdkVersion ^ 0xffffffef) + ((targetSdkVersion & ~0x10) << 1),
                (char) ((-i9 & ~0xa) + (-i9 | 0xfffffff5)), getApplicationInfo().targetSdkVersion + 78);
        int i10 = cycleLimit + 47;
        cycleIndex = i10 % 128;
        if (i10 % 2 != 0) {}
        String amount = intent.getStringExtra(amountKey.intern());
        // Requires the package name to be at least 18 characters long, because indices 16 and 17
        // are read.
        int i11 = getPackageName().codePointAt(16) - 86 - 1;
        int codePointAt = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
        String dealNum = intent.getStringExtra(decodeString(i11,
                (char) (((codePointAt & 0x151c) << 1) + (codePointAt ^ 0x151c)),
                getPackageName().codePointAt(17) + 11).intern());
        int i12 = getApplicationInfo().targetSdkVersion - 19;
        int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
        int i13 = cycleIndex;
        // Equals cycleIndex + 0x6b.
        int i14 = (i13 ^ 0x6b) + ((i13 & 0x6b) << 1);
        cycleLimit = i14 % 128;
        if (i14 % 2 == 0) {}
        // Equals targetSdkVersion - 26, cast to char.
        char c1 = (char) (((targetSdkVersion1 | 0xffffffe6) << 1) - (targetSdkVersion1 ^ 0xffffffe6));
        int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
        // Equals targetSdkVersion + 0x68.
        int i15 = (targetSdkVersion2 ^ 0x68) + ((targetSdkVersion2 & 0x68) << 1);
        String dealDate = intent.getStringExtra(decodeString(i12, c1, i15).intern());
        String packageName = getPackageName();
        int i16 = packageName.codePointAt(5) - 103;
        ApplicationInfo applicationInfo = getApplicationInfo();
        int i17 = cycleIndex + 89;
        cycleLimit = i17 % 128;
        // Both branches pass the same extras to startRequest. The int extra defaults to 0 when
        // absent.
        switch (i17 % 2 == 0 ? 3 : 82) {
            case 3:
                {
                    int targetSdkVersion3 = applicationInfo.targetSdkVersion;
                    // The argument order differs from the parameter names: the cached text goes in
                    // as deal and originalUrl goes in as q.
                    startRequest(text, originalUrl, invoiceNum, invoiceDate, amount, dealNum, dealDate,
                            intent.getIntExtra(decodeString(i16,
                            (char) ((0xac47 ^ targetSdkVersion3) + ((targetSdkVersion3 & 0xac47) << 1)),
                            getPackageName().length() >> 4).intern(), 0), q);
                    break;
                }
            default:
                {
                    int targetSdkVersion3 = applicationInfo.targetSdkVersion;
                    int length1 = getPackageName().length();
                    startRequest(text, originalUrl, invoiceNum, invoiceDate, amount, dealNum, dealDate,
                            intent.getIntExtra(decodeString(i16,
                            (char) ((0xac47 ^ targetSdkVersion3) + ((targetSdkVersion3 & 0xac47) << 1)),
                            ((length1 | 0x76) << 1) - (length1 ^ 0x76)).intern(), 0), q);
                    break;
                }
        }
    }

    /**
     * Shows a wait message, then builds a forwarder from the invoice fields and hands it to
     * UserFunctionsArray.execute.
     */
    public void startRequest(final String deal, String q, String invoiceNum, String invoiceDate, String amount, String dealNum, final String dealDate, final int eInvoiceSalePriceInput, final String category) {
        int i = 2 % 2;
        int i1 = cycleLimit;
        // Equals cycleLimit + 0x55.
        int i2 = (i1 ^ 0x55) + ((i1 & 0x55) << 1);
        cycleIndex = i2 % 128;
        switch (i2 % 2 != 0 ? 21 : 52) {
            case 21:
                {
                    showMessage(getString(R.string.str_e_invoice_please_wait_msg));
                    int length = ((Object[]) null).length;
                    break;
                }
            default:
                showMessage(getString(R.string.str_e_invoice_please_wait_msg));
                break;
        }
        // The constructor argument order is not the parameter order of this method. amount and
        // deal come after category.
        EInvoiceDataRequestParamsResultForwarder ContractPrivilege = new EInvoiceDataRequestParamsResultForwarder(this, q, invoiceNum, invoiceDate, dealNum, eInvoiceSalePriceInput, category, deal, amount, dealDate);
        int i3 = cycleIndex;
        // Equals cycleIndex + 0x11.
        int i4 = ((i3 | 0x11) << 1) - (i3 ^ 0x11);
        cycleLimit = i4 % 128;
        switch (i4 % 2 == 0 ? 0 : 1) {
            case 0:
                {
                    UserFunctionsArray.execute(ContractPrivilege);
                    int length = ((Object[]) null).length;
                    return;
                }
            default:
                UserFunctionsArray.execute(ContractPrivilege);
                return;
        }
    }
}
