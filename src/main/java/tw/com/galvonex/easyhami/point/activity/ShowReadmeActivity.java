/*
 * Shows a web page whose URL and toolbar title arrive as extras on the launching intent. onCreate
 * inflates the layout, binds views, and looks up both extras under keys built by decodeString. It
 * then hands the title to setToolbarTitle and loads the URL into a WebView with JavaScript and
 * zoom on. The back arrow finishes the activity, and onDestroy dismisses the DialogManager's
 * dialog before the superclass teardown. The lifecycle methods and decodeString also step the
 * static stateIndex and stateCounter, kept in 0..127 by modulo 128, and branch on their parity.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class ShowReadmeActivity extends BaseActivity2 {
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    @BindView(R.id.pointTextName)
    TextView pointTextName;
    @BindView(R.id.pointTextView)
    TextView pointTextView;

    /**
     * Created in the constructor and used only in onDestroy, where its dialog is dismissed.
     */
    private DialogManager lifecycleHelper;
    /**
     * Supplies the white back-arrow drawable that setToolbarTitle puts on the toolbar.
     */
    private ToolbarUtils iconProvider;
    /**
     * Static, so this field and stateCounter are shared by every instance and by decodeString, not
     * reset per activity.
     */
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    /**
     * No line in this class assigns this array, so decodeString takes its encodedBytes path
     * whenever that array is non-null.
     */
    private static short[] encodedShorts;
    /**
     * keyOffset and keyBase are added to every table index and length that decodeString computes.
     */
    private static int keyOffset = -137224895;
    private static byte[] encodedBytes = {95, 88, 67, 94, -96, -83, -11, 1, -2, 4, -12, -11, 6, -8, 0, 0};
    private static int keyBase = 122;
    private static int charKey = -961193831;

    /**
     * Each activity instance gets its own helper objects.
     */
    public ShowReadmeActivity() {
        this.iconProvider = new ToolbarUtils();
        this.lifecycleHelper = new DialogManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // (a & 81) + (a | 81) equals a + 81. On a first call with stateCounter 0, step is 81,
        // which is odd, so the else branch runs and stateIndex becomes 81.
        int step = (stateCounter & 81) + (stateCounter | 81);
        stateIndex = step % 128;
        Bundle bundle;
        if (step % 2 == 0) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_point_itemdo);
            ButterKnife.bind(this);
            // The extras bundle is the source of both the URL and the title.
            bundle = getIntent().getExtras();
            int crash = 99 / 0;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_point_itemdo);
            ButterKnife.bind(this);
            bundle = getIntent().getExtras();
        }
        // The extra keys are decoded with values taken from the running app and its resources
        byte urlKey = (byte) (getApplicationInfo().targetSdkVersion - 117);
        int urlCharDelta = getPackageName().codePointAt(1) + 0x394aa757;
        Resources resources = getResources();
        stateCounter = (stateIndex + 55) % 128;
        // & ~3 clears the two low bits of the resource value, for example 10 becomes 8, so the
        // decode arguments depend on that resource.
        int urlIndexOffset = 137224891 + (resources.getInteger(R.integer.viewfinder_border_width) & ~3);
        int urlBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The decoded key is interned and looked up; getString returns null when the bundle has no
        // such key.
        String url = bundle.getString(decodeString(urlKey, urlCharDelta, (short) 0, urlIndexOffset, urlBorder - 119).intern());

        int titleBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        byte titleKey = (byte) (titleBorder + 9);
        ApplicationInfo applicationInfo = getApplicationInfo();
        int titleStep = stateCounter + 73;
        stateIndex = titleStep % 128;
        int titleCharDelta;
        int titleIndexOffset;
        int lengthBase;
        int borderWidth;
        int borderMask;
        // The parity of titleStep picks one of two argument sets. The first adds targetSdkVersion
        // and the package-name length; the second multiplies and divides by them and uses a
        // different mask and length base.
        if (titleStep % 2 != 0) {
            titleCharDelta = 961193921 + applicationInfo.targetSdkVersion;
            titleIndexOffset = getPackageName().length() + 137224882;
            lengthBase = -117;
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            borderMask = -4;
        } else {
            titleCharDelta = applicationInfo.targetSdkVersion * 961193921;
            titleIndexOffset = 137224882 / getPackageName().length();
            lengthBase = 30;
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            borderMask = 117;
        }
        // The title is fetched like the URL and passed to setToolbarTitle, which also wires the
        // back arrow.
        setToolbarTitle(bundle.getString(decodeString(titleKey, titleCharDelta, (short) 0, titleIndexOffset, lengthBase + (borderWidth & borderMask)).intern()));
        WebView webView = findViewById(R.id.itemDoWebView);
        stateIndex = (stateCounter + 13) % 128;
        // JavaScript and built-in zoom controls are enabled before the page loads so they apply to
        // it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // With a WebViewClient set, links clicked in the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new ReadmeWebViewClient());
        webView.loadUrl(url);
        int endStep = stateCounter + 87;
        stateIndex = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the activity is still alive.
        stateIndex = (stateCounter + 41) % 128;
        this.lifecycleHelper.dismissDialog();
        super.onDestroy();
        int step = stateCounter + 89;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            ((ShowReadmeActivity) null).superHashCode();
        }
    }

    /**
     * Clears the toolbar menu, sets the back arrow and its listener, shows the title, and empties
     * pointTextName.
     */
    private void setToolbarTitle(String title) {
        int step = stateIndex + 15;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            this.toolbar.getMenu().clear();
            int crash = 22 / 0;
        } else {
            this.toolbar.getMenu().clear();
        }
        int iconStep = stateCounter + 113;
        stateIndex = iconStep % 128;
        AppToolbar iconToolbar = this.toolbar;
        // The back icon is fetched before the parity check, and the navigation icon is set after
        // it.
        Drawable backIcon = this.iconProvider.getBackArrowWhite();
        if (iconStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        iconToolbar.setNavigationIcon(backIcon);
        AppToolbar appToolbar = this.toolbar;
        // The listener keeps a reference to this activity so a click can call finish on it.
        BackClickListener backClickListener = new BackClickListener(this);
        stateIndex = (stateCounter + 67) % 128;
        appToolbar.setNavigationOnClickListener(backClickListener);
        this.toolbarTitleTextView.setText(title);
        stateIndex = (stateCounter + 115) % 128;
        // The passed title goes only to toolbarTitleTextView; pointTextName is always set to empty
        // text.
        this.pointTextName.setText("");
        int endStep = stateCounter + 125;
        stateIndex = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Finishes the held activity when the navigation icon is clicked. Its static counters are
     * separate from the outer class's fields of the same names.
     */
    private static class BackClickListener implements View.OnClickListener {
        private static int stateCounter = 0;
        private static int stateIndex = 1;
        final ShowReadmeActivity activity;

        BackClickListener(ShowReadmeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            stateCounter = (stateIndex + 59) % 128;
            activity.finish();
            int step = stateCounter + 77;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * Overrides only onPageFinished, and that only updates its own counter; every other callback
     * keeps the WebViewClient default.
     */
    private static class ReadmeWebViewClient extends WebViewClient {
        private static int stateCounter = 0;
        private static int stateIndex = 1;

        @Override
        public void onPageFinished(WebView webView, String url) {
            stateIndex = (stateCounter + 25) % 128;
        }
    }

    // Decodes a string from the encoded table; each character is derived from the previous one
    private static String decodeString(byte xorKey, int firstCharDelta, short byteDelta, int indexOffset, int lengthDelta) {
        StringBuilder builder = new StringBuilder();
        // The length starts as keyBase plus lengthDelta. Only when that sum is -1 and the parity
        // check passes is the length read instead from the table at keyOffset + indexOffset, with
        // keyBase added.
        int length = keyBase + lengthDelta;
        boolean lengthFromTable;
        if (length == -1) {
            int step = stateCounter + 5;
            stateIndex = step % 128;
            lengthFromTable = step % 2 != 0;
        } else {
            lengthFromTable = false;
        }
        if (lengthFromTable) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[keyOffset + indexOffset] + keyBase);
            } else {
                length = (short) (encodedShorts[keyOffset + indexOffset] + keyBase);
            }
        }
        // A length of zero or less skips decoding and returns an empty string.
        if (length > 0) {
            stateCounter = (stateIndex + 33) % 128;
            // index starts at the far end of the encoded run, moving one further when the length
            // came from the table.
            int index = indexOffset + length - 2 + keyOffset + (lengthFromTable ? 1 : 0);
            // The first character is charKey + firstCharDelta truncated to 16 bits. Each later
            // character adds one table entry, shifted by byteDelta and XORed with xorKey, to the
            // previous character, so the string is a running sum.
            char delta = (char) (charKey + firstCharDelta);
            builder.append(delta);
            for (int n = 1; n < length; n++) {
                if (encodedBytes != null) {
                    int step = stateCounter + 1;
                    stateIndex = step % 128;
                    // On odd steps the entry is read and index moves back by one; on even steps
                    // byteDelta is subtracted instead and index jumps ahead by 30.
                    if (step % 2 != 0) {
                        delta = (char) (((byte) (encodedBytes[index--] + byteDelta) ^ xorKey) + delta);
                    } else {
                        delta = (char) (((byte) (encodedBytes[index] - byteDelta) ^ xorKey) + delta);
                        index += 30;
                    }
                } else {
                    // The short-table path always adds byteDelta and always walks index backwards.
                    delta = (char) (((short) (encodedShorts[index--] + byteDelta) ^ xorKey) + delta);
                    stateCounter = (stateIndex + 27) % 128;
                }
                builder.append(delta);
            }
        }
        // The built characters become the returned string; the counters are stepped once more
        // before the return.
        String result = builder.toString();
        int endStep = stateIndex + 87;
        stateCounter = endStep % 128;
        if (endStep % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
        return result;
    }

}
