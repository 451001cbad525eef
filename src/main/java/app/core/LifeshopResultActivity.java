/*
 * Shows the outcome of a shop purchase: it reads barcode, name, price and URL strings from the
 * launching intent, parses the price string as a JSON response, and turns it into a success or
 * failure screen. onInitViews fixes the order: extras are loaded, then views are bound, then
 * setupToolbar parses the response through showDialogAsync, and only then are the listeners
 * attached. A message containing a marker leads to showSuccess and showResultData; any other
 * message leads to postFailure and showFailure. Both paths call bindResultFields, which fills the
 * product fields that addProductExtras later forwards, and every JSONException ends in
 * showResultDialog. Every extra and JSON key is built at run time by decodeString.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

/**
 * Fills the layout and lifecycle hooks of PointActivity and uses its inherited helpers for
 * loading, dialogs and failure reports.
 */
public class LifeshopResultActivity extends PointActivity {

    /**
     * Multiplier in decodeString; each character index is multiplied by it before the XOR.
     */
    private static long serialSeed = 3761580126320640823L;
    /**
     * Table read by decodeString from index offset up to offset + length - 1.
     */
    private static char[] keyChars = {};

    // Views — bind to @layout/activity_point_lifeshop_product_result
    private AppToolbar toolbar;

    // Result header
    private ImageView resultImage;
    /**
     * Turns green on success and red on failure.
     */
    private TextView resultText;

    // Product info card
    private android.widget.ImageView productImage;
    /**
     * Shows the JSON value whose key maps to field index 8.
     */
    private TextView productNameText;

    // Next steps card
    private TextView nextText;

    // Rows with the result details
    private LinearLayout resultInfoLayout;

    // Result content and the "later" notice
    private ScrollView resultScroll;
    /**
     * laterLayout and resultScroll are always switched in opposite directions; showLaterLayout
     * shows the first and the result methods show the second.
     */
    private LinearLayout laterLayout;
    /**
     * Underlined in setupToolbar; its clicks go to LifeShopClickListener.
     */
    private TextView noticeText;
    /**
     * Hidden only on the failure path.
     */
    private LinearLayout noticeLayout;

    // Data from the intent and the result JSON
    private String barcode = "";
    private String productUrl = "";
    /**
     * Used as the prefix of the "later" dialog message and passed to reportFailure.
     */
    private String title;
    private String productName = "";
    /**
     * Unlike productName, which comes from the intent, this value comes from the JSON result and
     * is the one forwarded by addProductExtras.
     */
    private String productNameValue = "";
    /**
     * These fields keep "" until bindResultFields finds their keys, so forwarded extras are never
     * null.
     */
    private String productImageUrl = "";
    private String productPrice = "";
    private String productBrand = "";
    private String productCategory = "";
    private String productMemo = "";
    private String productDate = "";
    /**
     * Can also be filled by openProductUri when still empty.
     */
    private String productUri = "";
    private String productExpiry = "";
    private String productStock = "";
    private String productPoint = "";

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout, so the ids used in bindViews must exist in it.
        return R.layout.activity_point_lifeshop_product_result;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // substring(0, 11) throws if the string is shorter than 11 characters; otherwise its
        // length is always 11.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        // 16 + 11 gives a length of 27.
        int length = 16 + spacebar.substring(0, 11).length();
        // The char key is targetSdkVersion minus 26, so a target of 30 gives 4.
        char key = (char) (getApplicationInfo().targetSdkVersion - 26);
        CrashLogger.logCrashWithIds(decodeString(length, key, getPackageName().length() - 19).intern());
        // Order matters: setupToolbar parses productPrice and writes to noticeText, so the extras
        // and views must be ready before it runs.
        loadIntentExtras();
        bindViews();
        setupToolbar();
        setupListeners();
    }

    @Override
    protected void onReleaseResources() {
        // Here the length comes from the package name and the offset is 27, the same 16 + 11 sum
        // used as a length in onInitViews.
        int length = getPackageName().length() + 9;
        char key = (char) (getApplicationInfo().targetSdkVersion - 26);
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        CrashLogger.logCrashWithIds(decodeString(length, key, spacebar.substring(0, 11).length() + 16).intern());
        markFinished();
    }

    private void loadIntentExtras() {
        title = getString(R.string.str_point_lifeshop_product_result);
        Intent intent = getIntent();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // Masking with ~3 clears the two low bits, so 7 becomes 4 and 8 stays 8.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;

        // codePointAt(15) needs a package name of at least 16 characters, and the URL key below
        // needs at least 17, or StringIndexOutOfBoundsException is thrown.
        barcode = intent.getStringExtra(decodeString(spacebar.length() - 1,
                (char) (borderWidth + 21861),
                getPackageName().codePointAt(15) - 49).intern());

        productName = intent.getStringExtra(decodeString(borderWidth + 5,
                (char) (getApplicationInfo().targetSdkVersion + 38008),
                spacebar.length() + 54).intern());

        productPrice = intent.getStringExtra(decodeString(getPackageName().length() - 15,
                (char) (borderWidth - 4),
                getPackageName().codePointAt(9) - 42).intern());

        productUrl = intent.getStringExtra(decodeString(spacebar.length() - 2,
                (char) (borderWidth + 29539),
                getPackageName().codePointAt(16) - 19).intern());

        // TextUtils.isEmpty is true for both null and "", so each field ends up a real string. An
        // empty productPrice later makes new JSONObject("") throw, which leads to
        // showResultDialog.
        if (TextUtils.isEmpty(barcode)) {
            barcode = "";
        }
        if (TextUtils.isEmpty(productName)) {
            productName = "";
        }
        if (TextUtils.isEmpty(productPrice)) {
            productPrice = "";
        }
        if (TextUtils.isEmpty(productUrl)) {
            productUrl = "";
        }
    }

    /**
     * Every later method that touches a view depends on this running first; an id missing from the
     * layout leaves a null field.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);

        resultImage = findViewById(R.id.resultImage);
        resultText = findViewById(R.id.resultText);

        productImage = findViewById(R.id.productImage);
        productNameText = findViewById(R.id.productNameText);

        resultInfoLayout = findViewById(R.id.resultInfoLayout);

        nextText = findViewById(R.id.nextText);
        noticeLayout = findViewById(R.id.noticeLayout);
        noticeText = findViewById(R.id.noticeText);

        laterLayout = findViewById(R.id.laterLayout);
        resultScroll = findViewById(R.id.resultScroll);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        // The response is parsed here, after the title is set, so the result or dialog appears
        // over a toolbar that is already configured.
        toolbar.setTitle(getString(R.string.str_point_lifeshop_result_title));

        // Parse the result handed over by the caller
        showDialogAsync(productPrice, productUrl);

        // The span covers the whole text, index 0 to its length, with no flags.
        String text = getString(R.string.str_point_lifeshop_result_next_notice_after);
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        noticeText.setText(spannableString);
    }

    private void setupListeners() {
        // Neither listener touches nextText, whose listener comes from the result methods.
        toolbar.setNavigationOnClickListener(new LifeShopNavClickListener(this));
        noticeText.setOnClickListener(new LifeShopClickListener(this));
    }

    /**
     * Reached through dispatchCloseClicked.
     */
    private void onCloseClicked(View view) {
        finish();
    }

    private void openOrderList(View view) {
        Intent intent;
        try {
            // The activity is looked up by name at run time. sneakyThrow rethrows the checked
            // ClassNotFoundException unchecked, and the outer throw tells the compiler that intent
            // is assigned on every path that continues.
            intent = new Intent(this, Class.forName("tw.com.galvonex.easyhami.point.activity.OrderListActivity"));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        startActivity(intent);
    }

    /**
     * Loading is hidden first, the view update is posted to the UI thread with the data object,
     * and a success tracking event is then sent.
     */
    private void showSuccess(JSONObject result) {
        hideLoading();
        runOnUiThread(new ShopJsonRunnable(this, result));
        CardTracker.reportCardEvent(
                R.string.page_tracking_hamipoint_lifeshop_category_coupon,
                R.string.page_tracking_hamipoint_lifeshop_purchase_result_success);
    }

    /**
     * Must run on the UI thread because it changes views; ShopJsonRunnable is the one posted for
     * it.
     */
    private void showResultData(JSONObject result) {
        resultImage.setImageResource(R.drawable.ic_detect_done);
        resultText.setText(R.string.str_point_lifeshop_result_success);
        resultText.setTextColor(getResources().getColor(R.color.point_lifeshop_general_green));

        // A non-empty productName from the intent makes the next-step text the product variant and
        // makes it clickable; otherwise the barcode text is shown and no listener is set here.
        if (!productName.equals("")) {
            nextText.setText(R.string.str_point_lifeshop_result_next_product);
            nextText.setOnClickListener(new NodeSecondClickListener(this));
        } else {
            nextText.setText(R.string.str_point_lifeshop_result_next_barcode);
        }

        // Hides the "later" notice before the rows are added, so a later failure can show it again
        // through the dialog path.
        laterLayout.setVisibility(View.GONE);
        resultScroll.setVisibility(View.VISIBLE);
        // Rows added before a JSONException stay in place while showResultDialog runs.
        try {
            bindResultFields(result);
        } catch (JSONException e) {
            showResultDialog();
        }
    }

    private void onExitClicked(View view) {
        finish();
    }

    /**
     * Each key is handled on its own, so the order of keys() only affects the order of detail
     * rows. Keys that match no case leave field at -1 and are skipped.
     */
    private void bindResultFields(JSONObject result) throws JSONException {
        Iterator<String> keys = result.keys();
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            // These inputs are recomputed for each key and shared by all decodeString calls in
            // both switches.
            int targetSdk = getApplicationInfo().targetSdkVersion;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String packageName = getPackageName();
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);

            // Keys are matched against decoded names; the index selects the field to fill
            int field = -1;
            // Switching on hashCode narrows the choice, and equals confirms it, because different
            // strings can share a hash.
            switch (key.hashCode()) {
                case -1724546052:
                    if (key.equals(decodeString(targetSdk - 15, (char) (borderWidth + 0x25ee),
                            borderWidth + 0x9f).intern())) {
                        field = 12;
                    }
                    break;
                case -1039690024:
                    if (key.equals(decodeString(targetSdk - 20, (char) (spacebar.codePointAt(6) - 95),
                            packageName.length() + 192).intern())) {
                        field = 17;
                    }
                    break;
                case -951532658:
                    if (key.equals(decodeString(targetSdk - 20, (char) (packageName.length() + 0x5548),
                            borderWidth + 201).intern())) {
                        field = 16;
                    }
                    break;
                case -905839116:
                    if (key.equals(decodeString(targetSdk - 20, (char) (spacebar.length() + 0xae8c),
                            targetSdk + 148).intern())) {
                        field = 13;
                    }
                    break;
                case -450506855:
                    if (key.equals(decodeString(spacebar.codePointAt(2) - 85, (char) (targetSdk + 0x554f),
                            targetSdk + 29).intern())) {
                        field = 4;
                    }
                    break;
                case -313447338:
                    if (key.equals(decodeString(spacebar.codePointAt(5) - 81, (char) (targetSdk + 0xfb70),
                            targetSdk + 106).intern())) {
                        field = 7;
                    }
                    break;
                case -96663858:
                    if (key.equals(decodeString(borderWidth + 7, (char) (borderWidth - 4),
                            targetSdk + 154).intern())) {
                        field = 14;
                    }
                    break;
                case -60973840:
                    if (key.equals(decodeString(borderWidth + 10, (char) (packageName.length() - 19),
                            targetSdk + 165).intern())) {
                        field = 15;
                    }
                    break;
                case 3226745:
                    if (key.equals(decodeString(spacebar.length() - 7, (char) (spacebar.length() + 25756),
                            borderWidth + 151).intern())) {
                        field = 10;
                    }
                    break;
                case 3327403:
                    if (key.equals(decodeString(packageName.length() - 15,
                            (char) (packageName.codePointAt(15) + 0x4deb), borderWidth + 155).intern())) {
                        field = 11;
                    }
                    break;
                case 3373707:
                    if (key.equals(decodeString(borderWidth, (char) (targetSdk + 0xec30),
                            packageName.codePointAt(16) + 49).intern())) {
                        field = 8;
                    }
                    break;
                case 100313435:
                    if (key.equals(decodeString(targetSdk - 21, (char) (packageName.length() - 19),
                            packageName.codePointAt(15) + 46).intern())) {
                        field = 9;
                    }
                    break;
                case 106845584:
                    if (key.equals(decodeString(borderWidth + 1, (char) (packageName.length() - 19),
                            targetSdk + 96).intern())) {
                        field = 5;
                    }
                    break;
                case 106934601:
                    if (key.equals(decodeString(packageName.length() - 14, (char) (borderWidth - 4),
                            spacebar.length() + 116).intern())) {
                        field = 6;
                    }
                    break;
                case 553933994:
                    if (key.equals(decodeString(spacebar.codePointAt(5) - 88, (char) (spacebar.length() - 11),
                            borderWidth + 111).intern())) {
                        field = 3;
                    }
                    break;
                case 755925503:
                    if (key.equals(decodeString(packageName.codePointAt(13) - 105, (char) (53735 + targetSdk),
                            targetSdk + 69).intern())) {
                        field = 1;
                    }
                    break;
                case 756425099:
                    if (key.equals(decodeString(borderWidth + 6, (char) (borderWidth - 4),
                            borderWidth + 101).intern())) {
                        field = 2;
                    }
                    break;
                case 1234305106:
                    if (key.equals(decodeString(spacebar.length() - 3, (char) (borderWidth - 4),
                            borderWidth + 83).intern())) {
                        field = 0;
                    }
                    break;
                default:
                    break;
            }

            // Indices 0 to 7 each add a detail row, 8 and 9 update views, and 10 to 17 only store
            // strings for later extras.
            switch (field) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // getJSONObject throws JSONException when the value is not an object, which
                    // ends the loop and reaches the caller's catch.
                    addDetailRow(result.getJSONObject(key));
                    break;
                case 8:
                    productNameValue = result.getString(key);
                    productNameText.setText(productNameValue);
                    break;
                case 9:
                    productImageUrl = result.getString(key);
                    // Glide loads the image in the background and sets it on productImage when
                    // ready.
                    Glide.with(this).load(productImageUrl).into(productImage);
                    break;
                case 10:
                    productBrand = result.getString(key);
                    break;
                case 11:
                    productCategory = result.getString(key);
                    break;
                case 12:
                    productMemo = result.getString(key);
                    break;
                case 13:
                    productUri = result.getString(key);
                    break;
                case 14:
                    productDate = result.getString(key);
                    break;
                case 15:
                    productExpiry = result.getString(key);
                    // bindResultFields runs after showResultData and showFailure set their
                    // listeners, so this choice replaces the one they made. An expiry containing
                    // the decoded substring gets ShopClickListener with the whole result; any
                    // other value gets LifeShopDetailClickListener.
                    if (productExpiry.contains(decodeString(borderWidth + 10,
                            (char) (packageName.codePointAt(15) + 6087), borderWidth + 213).intern())) {
                        nextText.setOnClickListener(new ShopClickListener(this, result));
                    } else {
                        nextText.setOnClickListener(new LifeShopDetailClickListener(this));
                    }
                    break;
                case 16:
                    productStock = result.getString(key);
                    break;
                case 17:
                    productPoint = result.getString(key);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills productUri from the result only when it is still empty, then starts an activity whose
     * action is a decoded string, with productUri as its data. A JSON failure shows the dialog
     * instead.
     */
    private void openProductUri(JSONObject result, View view) {
        try {
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            String uriKey = decodeString(borderWidth + 2, (char) (targetSdk + 0xae7d), borderWidth + 170).intern();
            // A productUri already set by bindResultFields is kept.
            if (result.has(uriKey) && productUri.equals("")) {
                productUri = result.getString(decodeString(targetSdk - 20, (char) (targetSdk + 0xae7d),
                        borderWidth + 170).intern());
            }
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            startActivity(new Intent(decodeString(15 + spacebar.length(),
                    (char) (getPackageName().codePointAt(0) - 116),
                    targetSdk + 324).intern(), Uri.parse(productUri)));
        } catch (JSONException e) {
            showResultDialog();
        }
    }

    /**
     * Reached through dispatchOpenBarcodePage; the intent carries every product extra from
     * addProductExtras.
     */
    private void openBarcodePage(View view) {
        Intent intent;
        try {
            intent = new Intent(this, Class.forName(""));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        startActivity(addProductExtras(intent));
    }

    // Only the first entry of a detail object becomes a row
    private void addDetailRow(JSONObject detail) throws JSONException {
        // An empty detail object adds no row, and later entries are ignored, so {"A":"1","B":"2"}
        // adds one row for whichever key keys() yields first.
        Iterator<String> keys = detail.keys();
        if (!keys.hasNext()) {
            return;
        }
        String key = keys.next();
        String value = detail.getString(key);
        // With a null root the inflated row ignores the layout_ attributes of its top view; the
        // LinearLayout supplies default params when it is added.
        View view = getLayoutInflater().inflate(R.layout.item_point_lifeshop_result_detail, null);
        TextView tagText = (TextView) view.findViewById(R.id.receiptTagText);
        TextView detailText = (TextView) view.findViewById(R.id.receiptDetailText);
        tagText.setText(key);
        detailText.setText(value);
        resultInfoLayout.addView(view);
    }

    /**
     * Like showSuccess, loading is hidden on the calling thread and the view work is posted to the
     * UI thread.
     */
    private void postFailure(JSONObject result, String message, String detail) {
        hideLoading();
        runOnUiThread(new ShopInfoRunnable(this, message, result, detail));
    }

    /**
     * Runs on the UI thread through ShopInfoRunnable and shows the server message as a full-width
     * TextView above the detail rows.
     */
    private void showFailure(String message, JSONObject result, String detail) {
        resultImage.setImageResource(R.drawable.ic_detect_falied);
        resultText.setText(R.string.str_point_lifeshop_result_failure);
        resultText.setTextColor(getResources().getColor(R.color.md_red_A700));

        TextView messageView = new TextView(this);
        messageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Padding is 100 pixels on each side, and setTextSize(16.0F) is in scaled pixels.
        messageView.setPadding(100, 100, 100, 100);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(16.0F);
        messageView.setText(message);
        resultInfoLayout.addView(messageView);

        nextText.setText(R.string.str_point_lifeshop_result_next_product);
        noticeLayout.setVisibility(View.GONE);
        // The listener set here is replaced if bindResultFields meets an expiry key.
        nextText.setOnClickListener(new NodeClickListener(this));
        laterLayout.setVisibility(View.GONE);
        resultScroll.setVisibility(View.VISIBLE);
        // reportFailure runs only when every field binds; a JSONException goes straight to the
        // dialog.
        try {
            bindResultFields(result);
            reportFailure(title, message, detail);
        } catch (JSONException e) {
            showResultDialog();
        }
    }

    private void onFinishClicked(View view) {
        finish();
    }

    /**
     * Posts LifeShopRefreshRunnable to the UI thread, shows the title followed by the "later"
     * text, then sends the unsuccessful tracking event.
     */
    private void showResultDialog() {
        runOnUiThread(new LifeShopRefreshRunnable(this));
        showMessageDialog(R.string.str_point_lifeshop_msg_title,
                title + getString(R.string.str_point_lifeshop_later), false);
        CardTracker.reportCardEvent(
                R.string.page_tracking_hamipoint_lifeshop_category_coupon,
                R.string.page_tracking_hamipoint_lifeshop_purchase_result_unsuccess);
    }

    /**
     * Package-visible so dispatchShowLaterLayout can reach it.
     */
    final void showLaterLayout() {
        laterLayout.setVisibility(View.VISIBLE);
        resultScroll.setVisibility(View.GONE);
    }

    /**
     * Adds 13 string extras to the intent passed in and returns that same intent: two resource
     * labels, then barcode and the fields filled by bindResultFields. Fields that were never
     * filled go out as "".
     */
    private Intent addProductExtras(Intent intent) {
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String packageName = getPackageName();

        intent.putExtra(decodeString(spacebar.codePointAt(1) - 87, (char) (targetSdk - 26),
                spacebar.length() + 220).intern(), getString(R.string.str_point_lifeshop_product_barcode));
        intent.putExtra(decodeString(packageName.length() - 7, (char) (packageName.length() - 19),
                borderWidth + 235).intern(), getString(R.string.str_point_lifeshop_chinese_dollar));
        intent.putExtra(decodeString(borderWidth + 9, (char) (targetSdk + 0xe3e3),
                spacebar.codePointAt(5) + 156).intern(), barcode);
        intent.putExtra(decodeString(targetSdk - 14, (char) (spacebar.length() - 11),
                spacebar.length() + 253).intern(), productNameValue);
        intent.putExtra(decodeString(spacebar.length() + 2, (char) (packageName.length() + 43484),
                borderWidth + 272).intern(), productImageUrl);
        intent.putExtra(decodeString(packageName.codePointAt(2) - 34, (char) (packageName.length() + 0x6cc9),
                spacebar.length() + 278).intern(), productBrand);
        intent.putExtra(decodeString(packageName.codePointAt(3) - 87, (char) (borderWidth + 0x7d3e),
                packageName.codePointAt(6) + 255).intern(), productCategory);
        intent.putExtra(decodeString(borderWidth + 15, (char) (packageName.codePointAt(3) + 6205),
                borderWidth + 309).intern(), productMemo);
        intent.putExtra(decodeString(spacebar.length() - 5, (char) (packageName.length() + 0xae84),
                spacebar.length() + 163).intern(), productUri);
        intent.putExtra(decodeString(packageName.codePointAt(11) - 90, (char) (packageName.length() - 19),
                spacebar.codePointAt(5) + 85).intern(), productDate);
        intent.putExtra(decodeString(borderWidth + 10, (char) (packageName.length() - 19),
                borderWidth + 187).intern(), productExpiry);
        intent.putExtra(decodeString(borderWidth + 2, (char) (borderWidth + 0x5557),
                borderWidth + 201).intern(), productStock);
        intent.putExtra(decodeString(targetSdk - 20, (char) (spacebar.codePointAt(1) - 95),
                targetSdk + 185).intern(), productPoint);
        return intent;
    }

    /**
     * In spite of its name, it parses on the calling thread. The message field chooses the branch:
     * if it contains the marker, the data object goes to showSuccess; otherwise the data object,
     * the message and detail (productUrl here) go to postFailure.
     */
    private void showDialogAsync(String response, String detail) {
        hideLoading();
        try {
            JSONObject result = new JSONObject(response);
            int targetSdk = getApplicationInfo().targetSdkVersion;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String packageName = getPackageName();
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);

            // A missing message key throws JSONException, which ends in showResultDialog.
            String message = result.getString(decodeString(packageName.length() - 12, (char) (targetSdk - 26),
                    packageName.length() + 313).intern());
            // The marker is matched as a substring of the message, not as an exact value.
            String marker = decodeString(packageName.length() - 12, (char) (borderWidth - 4), borderWidth + 335);
            if (message.contains(marker.intern())) {
                // The data key is checked with has() first, so a missing key shows the dialog
                // without throwing.
                if (!result.has(decodeString(packageName.length() - 15, (char) (targetSdk + 0xaa9d),
                        packageName.codePointAt(5) + 237).intern())) {
                    showResultDialog();
                    return;
                }
                JSONObject data = result.getJSONObject(decodeString(spacebar.codePointAt(10) - 91,
                        (char) (targetSdk + 0xaa9d), borderWidth + 342).intern());
                if (data != null) {
                    showSuccess(data);
                } else {
                    showResultDialog();
                }
            } else {
                // The failure branch applies the same missing-key check to its own key.
                if (!result.has(decodeString(borderWidth, (char) (spacebar.codePointAt(3) + 43608),
                        targetSdk + 320).intern())) {
                    showResultDialog();
                    return;
                }
                JSONObject data = result.getJSONObject(decodeString(packageName.length() - 15,
                        (char) (spacebar.length() + 0xaaac), targetSdk + 320).intern());
                if (data == null) {
                    showResultDialog();
                } else {
                    // message and detail are passed on unchanged to ShopInfoRunnable.
                    postFailure(data, message, detail);
                }
            }
        } catch (JSONException e) {
            // Malformed input, including the "" that empty extras become, lands here.
            showResultDialog();
        }
    }

    /**
     * Each output character i is keyChars[offset + i] XOR the low bits of i * serialSeed XOR key.
     * The cast to char keeps the low 16 bits. At i = 0 the product is 0, so the first character is
     * just keyChars[offset] XOR key. Indexes past the end of keyChars throw
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The multiplication binds tighter than XOR, so i * serialSeed is computed as a long
            // before mixing.
            chars[i] = (char) (keyChars[offset + i] ^ i * serialSeed ^ key);
        }
        return new String(chars);
    }

    // Entry points used by the listener and runnable classes
    static void dispatchShowLaterLayout(LifeshopResultActivity activity) {
        // These static methods let classes in the same package call the private methods of a given
        // instance.
        activity.showLaterLayout();
    }

    static void dispatchCloseClicked(LifeshopResultActivity activity, View view) {
        // Closing, exiting and finishing are three entry points with the same effect: each calls
        // finish().
        activity.onCloseClicked(view);
    }

    static void dispatchShowResultData(LifeshopResultActivity activity, JSONObject result) {
        activity.showResultData(result);
    }

    static void dispatchOpenProductUri(LifeshopResultActivity activity, JSONObject result, View view) {
        // Forwards the result object the listener was built with, so openProductUri can read the
        // URI key from it.
        activity.openProductUri(result, view);
    }

    static void dispatchFinishClicked(LifeshopResultActivity activity, View view) {
        activity.onFinishClicked(view);
    }

    static void dispatchShowFailure(LifeshopResultActivity activity, String message, JSONObject result,
            String detail) {
        // Argument order is message, result, detail, which differs from postFailure's result,
        // message, detail.
        activity.showFailure(message, result, detail);
    }

    static void dispatchOpenBarcodePage(LifeshopResultActivity activity, View view) {
        activity.openBarcodePage(view);
    }

    static void dispatchExitClicked(LifeshopResultActivity activity, View view) {
        activity.onExitClicked(view);
    }

    static void dispatchOpenOrderList(LifeshopResultActivity activity, View view) {
        activity.openOrderList(view);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so a
        // checked exception escapes without being declared. The method never returns normally; its
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
