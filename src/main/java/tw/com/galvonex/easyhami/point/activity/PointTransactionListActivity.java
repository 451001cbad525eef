/*
 * Two-tab list screen that restores data through a PrefsManager, whose results reach the $3
 * listener and end up as a formatted unit label in the toolbar. On creation it may show a notice
 * dialog gated by a stored preference flag, and a data URI path from the launching intent can pick
 * the starting tab. When onEvent2 delivers a StringHolder, it is kept and a ViewStub is inflated
 * into a WebView that onInflate fills from that holder. The static branchState and branchIndex
 * counters are advanced throughout by additions written with bitwise operators, and decryptString
 * maps arrays through cipherTable into strings.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import app.core.DataListFragment;
import app.core.DialogBuilder;
import app.core.StringCallback3;
import app.core.PrefsManager;
import app.core.StringHolder;
import app.core.TabViewPagerActivity;
import app.core.TitledFragmentAdapter;
import app.core.BannerLifecycle;
import app.core.BannerEventListener;

import tw.com.galvonex.easyhami.R;

public class PointTransactionListActivity extends TabViewPagerActivity implements ViewStub.OnInflateListener, BannerEventListener, BannerLifecycle {
    /**
     * Holds the last StringHolder from onEvent2; onInflate reads its value, name and tag, so it
     * must be set before the stub is inflated.
     */
    private StringHolder mPageData;
    /**
     * Created in onCreate; onResume, prepare and onDestroy dereference it, so they rely on
     * onCreate having already run.
     */
    private PrefsManager mPresenter;
    /**
     * Built once in the constructor, so the instance given to submitRestore is the same one later
     * passed to cancelRestore.
     */
    private StringCallback3 mListener;
    /**
     * Lookup table for decryptString: each input element, adjusted by the offset, is used as an
     * index into it.
     */
    private static char[] cipherTable = {};
    /**
     * decodeBytes selects the byte-array path in decryptString; only when it is false does
     * decodeChars choose between the char and int arrays.
     */
    private static boolean decodeChars = true;
    /**
     * Subtracted from every looked-up table entry to form each output character.
     */
    private static int cipherShift = 214;
    private static boolean decodeBytes = true;
    // Counters that pick between code paths; some of the paths throw on purpose
    static int branchState = 0;
    static int branchIndex = 1;

    public PointTransactionListActivity() {
        this.mListener = new PointTransactionListActivity$3(this);
    }

    /**
     * Static bridge that lets the $3 listener reach the private showPostfixUnitLabel.
     */
    static void access$2300(PointTransactionListActivity activity, String s) {
        int i = 2%2;
        int i2 = branchIndex;
        // XOR plus the shifted AND is an addition: from 1, 92 + 2 gives 94, which is branchIndex +
        // 93.
        int i3 = (i2^93)+((i2&93)<<1);
        branchState = i3%128;
        activity.showPostfixUnitLabel(s);
        int i4 = branchState;
        int i5 = ((i4|55)<<1)-(i4^55);
        branchIndex = i5%128;
        if (i5%2 != 0) {
            return;
        }
        int i6 = 58 / 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2%2;
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.point_trans_action_bar_title);
        // The presenter is stored and handed mListener before the pager and toolbar are set up, so
        // restored values reach the $3 listener from this point on.
        PrefsManager presenter = new PrefsManager();
        int i2 = ((branchState|105)<<1)-(branchState^105);
        branchIndex = i2%128;
        if (!(i2%2 == 0)) {
            this.mPresenter = presenter;
            this.mPresenter.submitRestore(this.mListener);
        } else {
            this.mPresenter = presenter;
            this.mPresenter.submitRestore(this.mListener);
            Object obj = null;
            obj.hashCode();
        }
        // Tab titles come from R.array.exchange_list_tabs in order; the first page is
        // DataListFragment.newInstance(1) and the second is newInstance(0).
        setupViewPager(new TitledFragmentAdapter(getPagerFragmentManager(), getResources().getStringArray(R.array.exchange_list_tabs), new Fragment[]{DataListFragment.newInstance(1), DataListFragment.newInstance(0)}));
        // May show the notice dialog, unless the preference flag checked in setupToolbar is
        // already true.
        setupToolbar();
        // Both the intent and its data URI are checked for null before the path is read, and an
        // empty path skips tab selection.
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                int i3 = branchState;
                int i4 = (i3^71)+((i3&71)<<1);
                branchIndex = i4%128;
                Intent intent = getIntent();
                Uri uri = intent.getData();
                String path = uri.getPath();
                int i5 = branchIndex+29;
                branchState = i5%128;
                if (!TextUtils.isEmpty(path)) {
                    int i7 = branchIndex;
                    int i8 = (i7^13)+((i7&13)<<1);
                    branchState = i8%128;
                    // The substring to look for comes from decryptString, with offset 97 or 127
                    // depending on the parity of the counter.
                    String decoded = i8%2 != 0 ? decryptString(97, new byte[]{}, null, null).intern() : decryptString(127, new byte[]{}, null, null).intern();
                    int i10 = branchIndex+70-1;
                    branchState = i10%128;
                    boolean contains = path.contains(decoded);
                    if (i10%2 != 0) {
                        Object obj = null;
                        obj.hashCode();
                    }
                    // If the path contains that substring, the parity of branchState + 25 selects
                    // tab 0 or tab 1; otherwise the default tab is left as it is.
                    if (contains) {
                        int i11 = branchState;
                        int i12 = ((i11|25)<<1)-(i11^25);
                        branchIndex = i12%128;
                        if (i12%2 == 0) {
                            selectTab(0);
                        } else {
                            selectTab(1);
                        }
                    }
                }
            }
        }
        int i13 = branchState;
        int i14 = ((i13|27)<<1)-(i13^27);
        branchIndex = i14%128;
    }

    @Override
    public void onResume() {
        int i = 2%2;
        int i2 = branchIndex;
        int i3 = (i2^13)+((i2&13)<<1);
        branchState = i3%128;
        int i4 = i3%2;
        super.onResume();
        // saveState runs on every resume; prepare makes the same call.
        this.mPresenter.saveState();
        int i5 = branchIndex;
        int i6 = (i5^89)+((i5&89)<<1);
        branchState = i6%128;
        int i7 = i6%2;
    }

    @Override
    public void onDestroy() {
        int i = 2%2;
        int i2 = (branchIndex+44)-1;
        branchState = i2%128;
        int i3 = i2%2;
        super.onDestroy();
        // cancelRestore receives the same listener instance that submitRestore received in
        // onCreate.
        this.mPresenter.cancelRestore(this.mListener);
        int i4 = (branchState+104)-1;
        branchIndex = i4%128;
        int i5 = i4%2;
        // The WebView exists only after onEvent2 has inflated the stub, so this lookup can return
        // null and is checked before destroy.
        WebView webView = (WebView) findViewById(R.id.webview);
        if (!(webView == null)) {
            int i6 = branchState+45;
            branchIndex = i6%128;
            if (i6%2 != 0) {
                webView.destroy();
            } else {
                webView.destroy();
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
        int i7 = branchIndex;
        int i8 = (i7&43)+(i7|43);
        branchState = i8%128;
        if (i8%2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    private void showPostfixUnitLabel(String postfix) {
        int i = 2%2;
        int i2 = branchIndex;
        int i3 = ((i2|87)<<1)-(i2^87);
        branchState = i3%128;
        // postfix is passed as the only format argument to the unit-label string resource.
        String s = String.format(getString(R.string.postfix_point_unit_label), new Object[]{postfix});
        int i5 = branchIndex;
        int i6 = (i5&63)+(i5|63);
        branchState = i6%128;
        ((TextView) findViewById(R.id.ab_label)).setText(s);
        int i8 = branchIndex+45;
        branchState = i8%128;
        // 0 is View.VISIBLE, so the label is shown only after its text has been set.
        findViewById(R.id.ab_label).setVisibility(0);
        int i11 = branchIndex+69;
        branchState = i11%128;
        if (i11%2 == 0) {
            return;
        }
        int i12 = 99 / 0;
    }

    private void setupToolbar() {
        int i = 2%2;
        // The preference key is the class's simple name plus a decrypted suffix; the $5 callback
        // writes its flag to this same key.
        String key = PointTransactionListActivity.class.getSimpleName() + decryptString(127, new byte[]{}, null, null).intern();
        int i2 = branchState;
        int i3 = (i2&11)+(i2|11);
        branchIndex = i3%128;
        SPUtils prefs = SPUtils.getInstance();
        if (i3%2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i4 = branchIndex+15;
        branchState = i4%128;
        // A stored true skips the notice, and the default of false means the dialog is built on
        // first launch.
        if (prefs.getBoolean(key, false)) {
            int i5 = branchState+85;
            branchIndex = i5%128;
            if (i5%2 == 0) {
                int i6 = 26 / 0;
            }
            return;
        }
        // The chain gives the dialog a title and message, an OK button whose $1 callback only
        // dismisses, and a secondary button whose $5 callback stores the flag under key and then
        // dismisses.
        DialogBuilder.Builder titled = new DialogBuilder.Builder(this).title(R.string.point_trans_dialog_title_usage_notice);
        int i7 = branchIndex+19;
        branchState = i7%128;
        DialogBuilder.Builder content = titled.content(R.string.point_trans_dialog_msg_usage_notice).positiveText(R.string.ok);
        Resources resources = getResources();
        if (i7%2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        DialogBuilder.Builder colored = content.positiveColor(resources.getColor(R.color.colorPrimary));
        PointTransactionListActivity$1 confirmCallback = new PointTransactionListActivity$1(this);
        int i8 = (branchIndex+2)-1;
        branchState = i8%128;
        DialogBuilder.Builder withOptOut = colored.onPositive(confirmCallback).secondaryText(R.string.str_application_view_dialog_info_checkbox_only_display_once).secondaryColor(getResources().getColor(R.color.dialog_content_color));
        PointTransactionListActivity$5 optOutCallback = new PointTransactionListActivity$5(this, key);
        int i9 = branchState+59;
        branchIndex = i9%128;
        // The dialog is built non-cancelable and shown immediately.
        withOptOut.onSecondary(optOutCallback).cancelable(false).build().show();
    }

    @Override
    public void onEvent2(StringHolder data) {
        int i = 2%2;
        int i2 = ((branchState|71)<<1)-(branchState^71);
        branchIndex = i2%128;
        // The holder is stored before inflation, because ViewStub.inflate() calls onInflate, and
        // onInflate reads mPageData.
        this.mPageData = data;
        ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub_cover);
        if (i2%2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i3 = branchIndex+103;
        branchState = i3%128;
        if (i3%2 != 0) {
            int i4 = 20 / 0;
        }
        // After the first inflate the stub is removed from the hierarchy, so later calls find null
        // here and only update mPageData.
        if (!(viewStub == null)) {
            // The listener and layout resource must both be set before inflate() so that onInflate
            // receives the WebView layout.
            viewStub.setOnInflateListener(this);
            viewStub.setLayoutResource(R.layout.viewstub_webview);
            viewStub.inflate();
            int i5 = branchIndex;
            int i6 = (i5&65)+(i5|65);
            branchState = i6%128;
            if (i6%2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
        int i7 = (branchState+80)-1;
        branchIndex = i7%128;
        if (i7%2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        int i = 2%2;
        int i2 = branchState;
        int i3 = (i2&27)+(i2|27);
        branchIndex = i3%128;
        // Work happens only when the inflated root is the webview; any other inflation just steps
        // the counter.
        if (inflated.getId() == R.id.webview) {
            int i4 = branchIndex+13;
            branchState = i4%128;
            WebView webView = (WebView) inflated.findViewById(R.id.webview);
            WebSettings settings = webView.getSettings();
            int i5 = (branchState+64)-1;
            branchIndex = i5%128;
            // JavaScript is enabled before loading, so scripts in the supplied content can run.
            settings.setJavaScriptEnabled(true);
            String dataString = mPageData.value;
            StringHolder pageData = mPageData;
            if (i5%2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i6 = branchState;
            int i7 = (i6&3)+(i6|3);
            branchIndex = i7%128;
            // WebView.loadData takes the data, then the MIME type, then the encoding, so the
            // holder's name serves as the MIME type and its tag as the encoding.
            webView.loadData(dataString, pageData.name, mPageData.tag);
            if (i7%2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i8 = branchState;
            int i9 = (i8&119)+(i8|119);
            branchIndex = i9%128;
        }
        int i10 = branchState;
        int i11 = (i10^63)+((i10&63)<<1);
        branchIndex = i11%128;
        if (i11%2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void prepare() {
        int i = 2%2;
        int i2 = (branchState+4)-1;
        branchIndex = i2%128;
        int i3 = i2%2;
        // This hook triggers the same presenter saveState call as onResume.
        this.mPresenter.saveState();
        int i4 = branchState;
        int i5 = (i4&47)+(i4|47);
        branchIndex = i5%128;
        int i6 = i5%2;
    }

    // Decodes the input in reverse order through the cipher table
    private static String decryptString(int offset, byte[] bArr, char[] cArr, int[] iArr) {
        // Output length equals input length, and position i takes the input element at length-1-i,
        // so for a two-element input the first character comes from the second element. The byte
        // path adds offset to the index, while the char and int paths subtract it, and cipherShift
        // is subtracted from every looked-up entry. Only the array for the chosen path is read, so
        // the other two can be null, as every caller here passes them.
        int i2 = 2%2;
        char[] table = cipherTable;
        int shift = cipherShift;
        if (!decodeBytes) {
            if (decodeChars) {
                int length = cArr.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[cArr[(length - 1) - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = iArr.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[iArr[(length - 1) - i] - offset] - shift);
            }
            String str = new String(result);
            int i5 = branchState+93;
            branchIndex = i5%128;
            return str;
        }
        int i4 = branchState+119;
        branchIndex = i4%128;
        int length = bArr.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[bArr[(length - 1) - i] + offset] - shift);
        }
        return new String(result);
    }
}
