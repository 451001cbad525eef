/*
 * Shows a readme screen whose WebView source is chosen by a boolean intent extra. When the flag is
 * set, the activity titles the toolbar, adds a back button and loads a URL extra with JavaScript
 * and zoom enabled. Otherwise it renders a string extra inline, using the MIME type and encoding
 * built in the constructor. The extra keys and both of those values come from decryptString.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.BaseActivity2;
import app.core.AppToolbar;

import tw.com.galvonex.easyhami.R;

public class RedeemModReadmeActivity extends BaseActivity2 {


    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.toolbar_title_textview)
    TextView toolbarTitleTextView;

    @BindView(R.id.point_text_name)
    TextView pointTextName;
    @BindView(R.id.point_textview)
    TextView pointTextView;
    private String encoding;
    private String mimeType;

    private DialogManager presenter;
    private ToolbarUtils iconProvider;

    public RedeemModReadmeActivity() {
        this.iconProvider = new ToolbarUtils();
        this.presenter = new DialogManager();
        // These are adjacent slices of cipherData: five chars from offset 0 for encoding, then
        // nine from offset 5 for mimeType. Only the content-mode load uses them.
        String encoding = decryptString(5, '\u7e5a', 0).intern();
        this.encoding = encoding;
        String mimeType = decryptString(9, '\u0613', 5).intern();
        this.mimeType = mimeType;
    }

    // Flow counters: evenCounter always stays even, oddCounter always stays odd
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    private static long cipherKey = -331845927945209707L;
    private static char[] cipherData = new char[]{};

    // Decodes a string of the given length from cipherData, starting at offset
    private static String decryptString(int length, char seed, int offset) {
        oddCounter = (evenCounter + 105) % 128;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            evenCounter = (oddCounter + 49) % 128;
            // Each char is cipherData[offset + i] XOR (i * cipherKey) XOR seed, narrowed to 16
            // bits. At i = 0 the key term is zero, so the first char is just cipherData[offset] ^
            // seed.
            chars[i] = (char) (int) (cipherData[offset + i] ^ i * cipherKey ^ seed);
        }
        return new String(chars);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        oddCounter = (evenCounter + 71) % 128;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_mod_readme);

        evenCounter = (oddCounter + 17) % 128;
        ButterKnife.bind(this);


        final WebView howToWebView = (WebView) findViewById(R.id.itemDoWebView);

        Bundle extras = getIntent().getExtras();

        oddCounter = (evenCounter + 9) % 128;
        // (integer & ~3) + 4 rounds the resource down to a multiple of four and adds four, so 5
        // gives 8. The offset reads index 8 of the first 11 chars, so the resource string needs at
        // least 11 chars.
        String urlModeKey = decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4, (char) (getApplicationInfo().targetSdkVersion + 0x526a), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 81).intern();
        oddCounter = (evenCounter + 75) % 128;

        // A null extras bundle throws here. A missing or false flag falls through to default.
        switch (extras.getBoolean(urlModeKey) ? 1 : 0) {
            case 1:
                evenCounter = (oddCounter + 75) % 128;

                // Length and offset follow targetSdkVersion, so target 28 reads 9 chars from
                // offset 24.
                String url = extras.getString(decryptString(getApplicationInfo().targetSdkVersion - 19, (char) (getApplicationInfo().targetSdkVersion + 0xca2f), getApplicationInfo().targetSdkVersion - 4).intern());
                String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                oddCounter = (evenCounter + 125) % 128;

                String title = extras.getString(decryptString(spacebarPrefix.codePointAt(1) - 86, (char) (getPackageName().length() - 19), getApplicationInfo().targetSdkVersion + 3).intern());
                evenCounter = (oddCounter + 119) % 128;

                // Only this branch sets up the toolbar; content mode leaves it untouched.
                setupToolbar(title);

                howToWebView.getSettings().setJavaScriptEnabled(true);
                howToWebView.getSettings().setSupportZoom(true);
                howToWebView.getSettings().setBuiltInZoomControls(true);

                // Set before loadUrl so that the first page's finish reaches PageWebViewClient,
                // which passes a message to CrashLogger.
                howToWebView.setWebViewClient(new PageWebViewClient(this));
                howToWebView.loadUrl(url);

                return;
            default:
                // Uses the same length as the URL key but reads from targetSdkVersion + 12. The
                // seed is always 11 + 0xb8d = 0xb98, because substring(0, 11) either has length 11
                // or throws.
                int contentKeyLength = getApplicationInfo().targetSdkVersion - 19;
                char contentKeySeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xb8d);
                oddCounter = (evenCounter + 49) % 128;

                String content = extras.getString(decryptString(contentKeyLength, contentKeySeed, getApplicationInfo().targetSdkVersion + 12).intern());
                evenCounter = (oddCounter + 107) % 128;

                howToWebView.loadDataWithBaseURL("", content, mimeType, encoding, "");

                this.pointTextName.setText("");
                oddCounter = (evenCounter + 95) % 128;
        }
    }

    @Override
    public void onDestroy() {
        oddCounter = (evenCounter + 93) % 128;
        // Dismisses the DialogManager's dialog before the superclass teardown.
        presenter.dismissDialog();
        super.onDestroy();
        oddCounter = (evenCounter + 15) % 128;
    }

    /**
     * Clears the menu and shows a white back arrow whose listener finishes this activity. It then
     * sets the title and blanks pointTextName.
     */
    private void setupToolbar(String title) {
        evenCounter = (oddCounter + 93) % 128;

        toolbar.getMenu().clear();
        toolbar.setNavigationIcon(this.iconProvider.getBackArrowWhite());
        evenCounter = (oddCounter + 89) % 128;
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        this.toolbarTitleTextView.setText(title);
        evenCounter = (oddCounter + 47) % 128;
        this.pointTextName.setText("");
        evenCounter = (oddCounter + 49) % 128;
    }

}
