/*
 * Shows transaction records in two tabs under a pinned header that holds the point value, a banner
 * and, optionally, a cover web view. The constructor sets defaults and creates the URL callback.
 * onCreate then creates the presenter, hands it that callback and this activity, inflates the
 * header stub and builds the pager. Last, it reads a stored flag to decide whether to load events
 * or hide the banner. Results come back through onData, which updates the point and label, and
 * onCoverLoaded, which inflates the cover stub. Both stubs report to the shared onInflate, and
 * onDestroy passes the same callback and activity to the presenter again.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

import app.core.TabViewPagerActivity;
import app.core.DataCallback;
import app.core.UrlCallback;
import app.core.TitledFragmentAdapter;
import app.core.PrefsManager;
import app.core.StringTable5;
import app.core.StringHolder;
import app.core.ProfileSettings;
import app.core.TransRecordFragment;
import app.core.BannerLifecycle;
import app.core.BannerEventListener;

import tw.com.galvonex.easyhami.R;

public class TransactionRecordListActivity extends TabViewPagerActivity implements View.OnClickListener, ViewStub.OnInflateListener, DataCallback, BannerLifecycle, BannerEventListener {
    private TextView pointView;
    private View bannerView;
    private UrlCallback listener;
    private StringHolder coverData;
    private String pointValue;
    private boolean bannerEnabled;
    private PrefsManager presenter;
    private static long decryptKey = -2295087919828240587L;
    private static char[] decryptTable = new char[]{};

    /**
     * The banner is shown by default. pointValue holds a one-char decoded placeholder until onData
     * replaces it.
     */
    public TransactionRecordListActivity() {
        bannerEnabled = true;
        pointValue = decryptString(1, (char) 0, 0).intern();
        // The callback keeps a reference to this activity so it can hide the banner when its
        // string matches.
        listener = new TransactionRecordListActivity$4(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_trans_record_action_bar_title);
        presenter = new PrefsManager();
        presenter.submitQuery(listener);
        presenter.cancelMetric(this);
        final ViewStub pinnedHeaderView = (ViewStub) findViewById(R.id.viewstub_header);
        pinnedHeaderView.setLayoutResource(R.layout.transaction_record_pinned_header);
        pinnedHeaderView.setOnInflateListener(this);
        pinnedHeaderView.inflate();
        final TitledFragmentAdapter adapter = new TitledFragmentAdapter(fragmentManager(), this.getResources().getStringArray(R.array.transaction_record_tabs),
                new Fragment[]{TransRecordFragment.newInstance(0), TransRecordFragment.newInstance(1)});
        this.setupViewPager(adapter);
        // Masking with ~3 clears the two low bits, so a resource value of 7 becomes 4; the decode
        // arguments below depend on this exact result.
        final int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Takes the code point at index 6 of the first 11 chars, so the resource string must be at
        // least 11 chars long or substring throws.
        final int spacebarCode = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6);
        // The header was already inflated above with bannerEnabled still true. The flag defaults
        // to true when the key is absent, so only a stored false takes the hiding branch.
        switch (SPUtils.getInstance().getBoolean(decryptString(borderWidth + 24,
                (char) (spacebarCode - 95), getPackageName().length() - 18).intern(), true) ? 1 : 0) {
            case 1:
                presenter.loadEvents();
                break;
            default:
                bannerEnabled = false;
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadValues();
    }


    /**
     * bannerView is null until the header is inflated, and the callback is registered before that,
     * so the check guards early calls.
     */
    final void dismissProgressDialog() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the presenter the same callback and activity that onCreate gave it.
        presenter.runQuery(listener);
        presenter.submitMetric(this);
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Both stubs share this listener, so the inflated view's id tells header inflation from
        // cover inflation.
        if (inflated.getId() == R.id.viewstub_header) {
            final View view = inflated.findViewById(R.id.point_transition_banner);
            this.bannerView = view;
            // During onCreate this is always true, because the flag is only cleared after
            // inflation; the else branch covers a later inflation.
            if (bannerEnabled) {
                inflated.findViewById(R.id.point_not_found_label).setOnClickListener(this);
                inflated.findViewById(R.id.question_mark_icon).setOnClickListener(this);
                inflated.findViewById(R.id.point_migration_btn).setOnClickListener(this);
                final View ruler = this.findViewById(R.id.header_divider);
                ruler.setVisibility(View.VISIBLE);
            } else {
                this.dismissProgressDialog();
            }
            // Shows whatever pointValue holds now, which may be the placeholder or a value set
            // earlier by onData.
            this.pointView = (TextView) inflated.findViewById(R.id.point);
            this.pointView.setText(this.pointValue);

        }
        if (inflated.getId() == R.id.webview) {
            // Only onCoverLoaded sets coverData before inflating the cover stub, so a null here
            // means no cover to show.
            if (coverData != null) {
                // The cover replaces the header, so the header stub is hidden first.
                findViewById(R.id.viewstub_header).setVisibility(View.GONE);
                final WebView webView = (WebView) inflated.findViewById(R.id.webview);
                webView.getSettings().setJavaScriptEnabled(true);
                final String data = coverData.value;
                final String mimeType = coverData.name;
                final String encoding = coverData.tag;
                // StringHolder fields are mapped positionally: value as the page data, name as the
                // MIME type, tag as the encoding.
                webView.loadData(data, mimeType, encoding);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.point_not_found_label:
            // Both views open the same page: the intent action and the URL are decoded from
            // arguments built from resources, the package name and targetSdkVersion. Changing any
            // of those inputs changes the decoded text.
            case R.id.question_mark_icon: {
                final Resources resources = getResources();
                final String spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                final int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                // decoded value is not used
                decryptString(spacebar.codePointAt(8) - 22, (char) (spacebar.length() - 11), borderWidth + 25).intern();
                // The length comes from the code point at index 15 of the package name minus 35,
                // so the package name needs at least 16 chars.
                final String url = decryptString(getPackageName().codePointAt(15) - 35,
                        (char) (getApplicationInfo().targetSdkVersion - 26), spacebar.length() + 91).intern();
                final Intent browserIntent = new Intent(decryptString(getApplicationInfo().targetSdkVersion,
                        (char) (borderWidth + 19953), getPackageName().length() + 152).intern(), Uri.parse(url));
                startActivity(browserIntent);
                break;
            }
            case R.id.point_migration_btn: {
                final Intent migrationIntent;
                try {
                    migrationIntent = new Intent(getApplicationContext(), Class.forName(""));
                } catch (ClassNotFoundException e) {
                    // rethrow never returns; the throw only lets migrationIntent count as
                    // definitely assigned.
                    throw rethrow(e);
                }
                // The flag is set because the intent is built on the application context rather
                // than this activity.
                migrationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final Resources resources = getResources();
                final int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                final String spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                final String packageName = getPackageName();
                final int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                // Each extra key and value below is decoded from offsets derived from borderWidth,
                // the package name, targetSdkVersion and the spacebar string.
                migrationIntent.putExtra(decryptString(packageName.codePointAt(13) - 109 - 1
                        , (char) (packageName.codePointAt(7) + 38891), borderWidth + 193).intern(),
                        this.getString(R.string.activity_trans_record_action_bar_title));
                migrationIntent.putExtra(decryptString(borderWidth + 15
                        , (char) (packageName.codePointAt(9) + 39925),
                        borderWidth + 198).intern(), true);
                migrationIntent.putExtra(decryptString(targetSdkVersion - 10
                        , (char) (spacebar.codePointAt(5) + 338), packageName.codePointAt(3) + 122).intern(), true);
                // The list carries exactly one entry, StringTable5.suffix.
                final ArrayList<String> filter = new ArrayList<>();
                filter.add(StringTable5.suffix);
                migrationIntent.putStringArrayListExtra(decryptString(spacebar.codePointAt(0) - 75
                        , (char) (packageName.length() - 19), packageName.length() + 219 - 1).intern(), filter);
                // decoded value is not used
                decryptString(borderWidth + 79, (char) (spacebar.codePointAt(7) + 60080), borderWidth + 253).intern();
                final String extraValue = decryptString(targetSdkVersion + 53,
                        (char) (packageName.length() + 56236), borderWidth + 336).intern();
                migrationIntent.putExtra(decryptString(spacebar.length() - 8,
                        (char) (targetSdkVersion - 25 - 1), spacebar.codePointAt(7) + 324).intern(),
                        extraValue);
                startActivity(migrationIntent);
                break;
            }
        }
    }

    @Override
    public void onData(ProfileSettings settings) {
        // pointValue is stored even when the view is missing, so a later header inflation still
        // shows the newest value.
        pointValue = settings.digest;
        if (pointView == null) {
        } else {
            pointView.setText(pointValue);
        }
        final String unit = this.getString(R.string.postfix_point_unit_label);
        // The unit resource is a format string that receives settings.stamp; the result fills the
        // action-bar label, which is then made visible.
        final String version = String.format(unit, settings.stamp);
        final TextView labelView = (TextView) this.findViewById(R.id.ab_label);
        labelView.setText(version);
        this.findViewById(R.id.ab_label).setVisibility(View.VISIBLE);
    }

    @Override
    public void prepare() {
        // Reloads values the same way onResume does.
        final PrefsManager prefs = presenter;
        prefs.loadValues();
    }

    @Override
    public void onCoverLoaded(StringHolder value) {
        coverData = value;
        final View view = this.findViewById(R.id.viewstub_cover);
        final ViewStub stub = (ViewStub) view;
        // After inflation the stub leaves the layout, so a later call finds null and only replaces
        // coverData.
        if (stub != null) {
            stub.setOnInflateListener(this);
            // Inflating fires onInflate with the webview layout, which reads the coverData stored
            // just above.
            stub.setLayoutResource(R.layout.viewstub_webview);
            stub.inflate();
        }
    }

    @Override
    public void onDataChanged() {

    }

    private static String decryptString(int length, char key, int offset) {
        char[] builder = new char[length];
        for (int index = 0; index < length; index++) {
            builder[index] = (char) (decryptTable[offset + index] ^ index * decryptKey ^ key);
        }
        return new String(builder);
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; at the
     * call site T resolves to an unchecked type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
