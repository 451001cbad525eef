/*
 * Shows credit card terms in a WebView and returns the user's acceptance to the calling screen.
 * onCreate sets the layout, binds views, then loadExtras reads an int code and a string from the
 * launching intent into resultValue and url, which setupToolbar and setupWebView then rely on, so
 * that order must hold. Depending on the code, the string is handed to another activity, loaded as
 * an address, or rendered as page content. Accepting puts resultValue into the result intent,
 * while the toolbar back arrow finishes without setting one. Intent keys, the mime type, the
 * encoding and the log texts come from decryptString at run time, and most methods also step the
 * shared static guardIndex and guardCounter.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.HceHelper;
import app.core.CharMixer;
import app.core.CreditTermsClickListener;
import app.core.DialogManager;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class CreditCardTermsActivity extends BaseActivity2 {
    // Counters that only drive the parity checks of the obfuscated control flow.
    private static int guardIndex;
    private static int guardCounter;
    // Key parts used by decryptString.
    private static char xorKeyChar;
    private static long xorKeyLong;
    private static int xorKeyInt;
    @BindView(R.id.acceptButton)
    Button acceptButton;
    /**
     * Set to the activity itself in onCreate.
     */
    private Context context;
    /**
     * Supplies the white back arrow drawable for the toolbar.
     */
    private ToolbarUtils presenter = new ToolbarUtils();
    /**
     * In the default case of setupWebView this string is passed to loadData as page content, not
     * used as an address.
     */
    private String url;
    /**
     * Read with a default of 0, so a missing extra never leaves it null for the switch in
     * setupWebView; 0 falls to the default branch there.
     */
    private Integer resultValue;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    static {
        guardIndex = 0;
        guardCounter = 1;
        xorKeyChar = (char) 0;
        xorKeyLong = 0;
        xorKeyInt = 1283611634;
    }

    /**
     * No extras are put on this intent; loadExtras later reads an int and a string from whatever
     * the caller adds.
     */
    public static Intent createIntent(Context context) {
        int parity = 2 % 2;
        Intent intent = new Intent(context, CreditCardTermsActivity.class);
        // With guardIndex at its initial 0, next is 91, guardCounter becomes 91, and the odd value
        // skips the even-only branch.
        int next = guardIndex + 91;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 8 / 0;
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int parity = 2 % 2;
        guardCounter = (guardIndex + 45) % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_terms);
        int next = guardCounter + 21;
        guardIndex = next % 128;
        // The layout is set before binding so the toolbar and accept button views exist to be
        // bound.
        ButterKnife.bind(this);
        this.context = this;
        if (next % 2 != 0) {
            int trap = 43 / 0;
        }
        // loadExtras must run before setupWebView, because the WebView switch reads both
        // resultValue and url.
        loadExtras();
        setupToolbar();
        setupWebView();
        next = guardIndex + 19;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onDestroy() {
        int parity = 2 % 2;
        guardCounter = (guardIndex + 11) % 128;
        // Dismisses dialogs before the base class tears the activity down.
        initHelper();
        super.onDestroy();
        guardCounter = (guardIndex + 123) % 128;
    }

    /**
     * Reads the int and string extras under keys produced by decryptString, whose inputs come from
     * the package name and a string resource.
     */
    private void loadExtras() {
        int parity = 2 % 2;
        Intent intent = getIntent();
        int length = getPackageName().length();
        guardIndex = (guardCounter + 77) % 128;
        int eControl0 = length + 0x587a93c4;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        guardIndex = (guardCounter + 35) % 128;
        char keyChar = (char) (spacebar.substring(0, 11).length() - 11);
        guardCounter = (guardIndex + 85) % 128;
        // A missing int extra yields 0.
        Integer integer = intent.getIntExtra(decryptString(eControl0, new char[0], keyChar, new char[0], new char[0]).intern(), 0);
        guardIndex = (guardCounter + 115) % 128;
        this.resultValue = integer;
        Intent intent1 = getIntent();
        int packageLength = getPackageName().length();
        int next = guardCounter + 35;
        guardIndex = next % 128;
        int codePointOffset;
        // The parity of next picks the sign of the package-length shift and the offset added to a
        // package name code point; for example a length of 20 on the even branch gives shift 1 and
        // offset -46.
        if (next % 2 != 0) {
            eControl0 = -packageLength - 19;
            codePointOffset = 45;
        } else {
            eControl0 = packageLength - 19;
            codePointOffset = -46;
        }
        // codePointAt(10) needs a package name longer than ten characters.
        int codePoint = getPackageName().codePointAt(10);
        String stringExtra = intent1.getStringExtra(decryptString(eControl0, new char[0], (char) (codePoint + codePointOffset), new char[0], new char[0]).intern());
        next = guardIndex + 89;
        guardCounter = next % 128;
        this.url = stringExtra;
        if (next % 2 == 0) {
            int trap = 62 / 0;
        }
    }

    private void setupToolbar() {
        int parity = 2 % 2;
        guardIndex = (guardCounter + 33) % 128;
        this.toolbar.setTitle(R.string.str_cards_activity_credit_card_terms);
        Drawable navigationIcon = this.presenter.getBackArrowWhite();
        this.toolbar.setNavigationIcon(navigationIcon);
        // The listener is given this activity so the back arrow can act on it.
        CreditTermsClickListener listener = new CreditTermsClickListener(this);
        int next = guardCounter + 59;
        guardIndex = next % 128;
        this.toolbar.setNavigationOnClickListener(listener);
        if (next % 2 != 0) {
            int trap = 20 / 0;
        }
    }

    /**
     * Creates a fresh DialogManager and asks it to dismiss its dialog; called only from onDestroy.
     */
    private void initHelper() {
        int parity = 2 % 2;
        DialogManager dialogs = new DialogManager();
        dialogs.dismissDialog();
        int temp = guardCounter + 81;
        guardIndex = temp % 128;
        if (temp % 2 != 0) {
            int trap = 82 / 0;
        }
    }

    private void setupWebView() {
        int parity = 2 % 2;
        guardIndex = (guardCounter + 3) % 128;
        WebView webView = (WebView) findViewById(R.id.itemDoWebView);
        WebSettings settings = webView.getSettings();
        int next = guardIndex + 93;
        guardCounter = next % 128;
        // JavaScript is on or off by the parity of the counter sum; for example guardIndex 10
        // gives next 103, which is odd, so it is turned off.
        if (next % 2 == 0) {
            settings.setJavaScriptEnabled(true);
        } else {
            settings.setJavaScriptEnabled(false);
        }
        // Codes 31 and 41 to 43 treat url as an address; every other code, including the default
        // 0, renders url as content.
        switch (this.resultValue) {
            case 31:
            case 41:
            case 42:
            case 43: {
                // Lowercasing with Locale.ENGLISH keeps the suffix check independent of the device
                // locale.
                String lowerUrl = this.url.toLowerCase(Locale.ENGLISH);
                ApplicationInfo applicationInfo = getApplicationInfo();
                next = guardCounter + 77;
                guardIndex = next % 128;
                int eControl0;
                if (next % 2 == 0) {
                    eControl0 = applicationInfo.targetSdkVersion - 26;
                } else {
                    eControl0 = -26 >>> applicationInfo.targetSdkVersion;
                }
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // When the address ends with the decoded suffix, it goes to another activity
                // through an intent whose action is a second decoded string, and this screen
                // finishes without loading anything.
                if (lowerUrl.endsWith(decryptString(eControl0, new char[0], (char) (targetSdkVersion + 0xbbd7), new char[0], new char[0]).intern())) {
                    String decodeString = decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 95, new char[0], (char) (getPackageName().codePointAt(6) + 28531), new char[0], new char[0]).intern();
                    startActivity(new Intent(decodeString, Uri.parse(this.url)));
                    finish();
                    return;
                }
                webView.loadUrl(this.url);
                // Loads every requested URL back into the same view rather than leaving navigation
                // to the system; its two counters belong to each client instance and are separate
                // from the static ones.
                WebViewClient client = new WebViewClient() {
                    private int iterator = 0;
                    private int iteratorIndex = 1;

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        int parity = 2 % 2;
                        int step = iterator + 109;
                        iteratorIndex = step % 128;
                        boolean handled;
                        // Both branches load the same URL; parity only decides whether true or
                        // false is returned.
                        if (step % 2 == 0) {
                            view.loadUrl(request.getUrl().toString());
                            handled = false;
                        } else {
                            view.loadUrl(request.getUrl().toString());
                            handled = true;
                        }
                        step = iterator + 83;
                        iteratorIndex = step % 128;
                        if (step % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return handled;
                    }
                };
                guardIndex = (guardCounter + 57) % 128;
                webView.setWebViewClient(client);
                break;
            }
            default: {
                String data = this.url;
                // Masking with ~3 clears the two low bits, so a border width of 10 becomes 8 and
                // gives keyChar 4 below.
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                next = guardIndex + 79;
                guardCounter = next % 128;
                int eControl0;
                if (next % 2 == 0) {
                    eControl0 = -759627937 >>> (borderWidth & 0x7b);
                } else {
                    eControl0 = -759627937 + (borderWidth & ~3);
                }
                Resources resources = getResources();
                char keyChar = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                String decoded = decryptString(eControl0, new char[0], keyChar, new char[0], new char[0]);
                guardIndex = (guardCounter + 105) % 128;
                String mimeType = decoded.intern();
                // The shift and mask for the encoding argument of loadData come from the target
                // SDK version.
                int sdkOffset = getApplicationInfo().targetSdkVersion - 487442582;
                guardCounter = (guardIndex + 105) % 128;
                char sdkChar = (char) (getApplicationInfo().targetSdkVersion + 34273);
                // The mime type and encoding passed to loadData both come from decryptString.
                webView.loadData(data, mimeType, decryptString(sdkOffset, new char[0], sdkChar, new char[0], new char[0]).intern());
                break;
            }
        }
        guardIndex = (guardCounter + 119) % 128;
    }

    /**
     * Finishes without calling setResult, so the caller receives the default canceled result.
     */
    private void onCancelClicked(View v) {
        int parity = 2 % 2;
        int next = guardCounter + 113;
        guardIndex = next % 128;
        finish();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        next = guardIndex + 39;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 40 / 0;
        }
    }

    /**
     * Static entry that lets code outside the class reach the private cancel handler of a given
     * activity.
     */
    public static void cancelFromListener(CreditCardTermsActivity activity, View view) {
        int parity = 2 % 2;
        guardIndex = (guardCounter + 49) % 128;
        activity.onCancelClicked(view);
        int next = guardIndex + 29;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @OnClick
    public void onViewClicked() {
        int parity = 2 % 2;
        int eControl0;
        int eControl1;
        int next = guardCounter + 115;
        guardIndex = next % 128;
        // The accept button is enabled or disabled by parity, though the activity finishes at the
        // end of this method either way.
        if (next % 2 != 0) {
            this.acceptButton.setEnabled(true);
            eControl0 = -2107876840 << getPackageName().length();
            eControl1 = 55;
        } else {
            this.acceptButton.setEnabled(false);
            eControl0 = getPackageName().length() - 2107876840;
            eControl1 = -4;
        }
        Resources resources = getResources();
        int temp = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        String eString0 = decryptString(eControl0, new char[0], (char) (eControl1 + temp), new char[0], new char[0]).intern();
        temp = getPackageName().length();
        eControl0 = temp - 19;
        char keyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 23121);
        String eString1 = decryptString(eControl0, new char[0], keyChar, new char[0], new char[0]).intern();
        StringBuilder builder = new StringBuilder();
        guardIndex = (guardCounter + 15) % 128;
        int packageLength = getPackageName().length();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Logs the two decoded strings and a message of a decoded prefix followed by resultValue.
        HceHelper.logDebug(eString0, eString1, builder.append(decryptString(packageLength + 0x5403bbdc, new char[0], (char) (borderWidth + 0x6d0), new char[0], new char[0]).intern()).append(this.resultValue).toString());
        Intent intent = new Intent();
        next = guardCounter + 109;
        guardIndex = next % 128;
        int eControl2;
        if (next % 2 != 0) {
            eControl2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 98).codePointAt(2) << 1484428152;
        } else {
            eControl2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) + 1484428152;
        }
        // resultValue goes back to the caller under a decoded key; the -1 passed to setResult is
        // Activity.RESULT_OK.
        intent.putExtra(decryptString(eControl2, new char[0], (char) (getPackageName().codePointAt(5) - 109), new char[0], new char[0]).intern(), this.resultValue);
        next = guardCounter + 25;
        guardIndex = next % 128;
        setResult(-1, intent);
        finish();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int shift, char[] state, char mask, char[] encoded, char[] key) {
        // The mask is XORed into key slot 0 and the shift added to state slot 2 on clones, so the
        // arrays the caller passed stay unchanged. For each index CharMixer.mix updates the
        // copies, then the encoded char is XORed with key slot (index + 3) % 4, so index 0 uses
        // slot 3 and index 5 uses slot 0. The result is XORed with the three static key parts and
        // cast to char, keeping the low 16 bits, and the output has the same length as encoded.
        int parity = 2 % 2;
        guardIndex = (guardCounter + 97) % 128;
        char[] keyCopy = key.clone();
        char[] stateCopy = state.clone();
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) shift;
        int length = encoded.length;
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            CharMixer.mix(keyCopy, stateCopy, index);
            long mixed = encoded[index] ^ keyCopy[(index + 3) % 4];
            decoded[index] = (char) (int) (mixed ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
            index++;
        }
        String str = new String(decoded);
        guardIndex = (guardCounter + 57) % 128;
        return str;
    }
}
