/*
 * Shows one product from a points shop and decides what a tap on its buy or send text leads to.
 * onInitViews runs the setup in a fixed order: it reads the Intent extras, finds the views, sets
 * up the toolbar and then attaches listeners. readIntentExtras also creates the request helpers
 * and registers updateListener. Fresh product data later arrives as a JSONArray through the static
 * access methods at the end; parseProductJson overwrites the same fields and redraws through
 * showProductInfo. handlePurchase combines a status string, pointType, the credit card check and
 * the point balance to either open a target screen, filled by putExtras, or show an alert.
 */
package app.core;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

/**
 * Supplies the layout id and the init and release hooks that PointActivity declares, plus onResume
 * and onPause overrides.
 */
public class PointProductInfoActivity extends PointActivity {

    // UI Elements
    TextView pointInfoText;
    private ImageView productImage;
    private TextView productNameText;
    private TextView productPriceText;
    private TextView originalPriceText;
    private RelativeLayout noticeLayout;
    /**
     * Holds sendText and buyText, so hiding this container hides both purchase actions at once;
     * showProductInfo shows either it or soldOutView.
     */
    private View functionView;
    private TextView buyText;
    private View soldOutView;
    private TextView sendText;

    /**
     * Created in readIntentExtras. onReleaseResources cancels it by tag, but only if it is
     * non-null.
     */
    ApiClient6 dialogHelper;

    /**
     * Created in readIntentExtras, which must run before onReleaseResources, because that method
     * calls cancelRestore on it without a null check. onResume calls saveState on it.
     */
    private PrefsManager pointRequest;
    private AppToolbar toolbar;

    // ========================================================================
    // Intent Extras & Dynamic Fields
    // ========================================================================
    private String extraId = "";
    /**
     * The user's point balance as text. Instance initializers run after static fields are set, so
     * sKeyMask and sEncodedChars are already in place when decryptString runs here. access$3800
     * replaces this value later. hasEnoughPoint parses it, and setupToolbar and putExtras use it.
     */
    String point = decryptString(2, '\uaedf', 0).intern();
    /**
     * Read from the Intent, overwritten by parseProductJson and forwarded by putExtras. No view in
     * this class displays it.
     */
    String productName = "";
    private String extraPrice = "";
    /**
     * Despite its name, holds the status string that showProductInfo and handlePurchase compare to
     * choose visibility and the purchase path.
     */
    private String extraImageUrl = "";
    /**
     * This is the text that productNameText displays.
     */
    private String extraDescription = "";
    /**
     * Passed to Glide as the image source for productImage.
     */
    private String extraCategory = "";
    /**
     * Shown struck through, and only when it parses to a larger number than pointPrice.
     */
    private String originalPrice = "";
    /**
     * The price in the current scheme. hasEnoughPoint compares it with point, and the pointType
     * branch chooses its format.
     */
    private String pointPrice = "";
    /**
     * Selects the price format in showProductInfo and the checks applied in handlePurchase.
     */
    private String pointType = "";
    /**
     * Used as the message body of the notice alert.
     */
    private String extraUrl = "";

    // Dynamic labels
    String pageTitle;

    /**
     * Built in the constructor because it needs this activity. The same instance goes to
     * submitRestore and cancelRestore, so registration and removal match.
     */
    private StringCallback3 updateListener;
    /**
     * Starts true. showDialog clears it when a load fails, and parseProductJson sets it again
     * after a successful parse. While it is false, onPause closes the screen.
     */
    boolean noticeShown = true;

    public PointProductInfoActivity() {
        updateListener = new PointsViewCallback(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_lifeshop_product_info;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // codePointAt(16) needs a package name of at least 17 chars; a shorter one throws
        // StringIndexOutOfBoundsException.
        int length = getPackageName().codePointAt(16) - 72;
        // substring(0, 11) throws if the resource text is shorter than 11 chars. When it succeeds,
        // spacebar.length() is always 11, so every expression built from that length is a fixed
        // number.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);

        String logTag = decryptString(
                length,
                (char) (spacebar.length() - 11),
                spacebar.codePointAt(6) - 93
        ).intern();
        CrashLogger.logCrashWithIds(logTag);
        // readIntentExtras must come before setupToolbar, which uses extraId as the title.
        // initViews must come before setupToolbar and setupListeners, which dereference the views
        // it finds.
        readIntentExtras();
        initViews();
        setupToolbar();
        setupListeners();
    }

    @Override
    protected void onReleaseResources() {
        int spacebarPoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(3);
        int packageLength = getPackageName().length();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;

        String logTag = decryptString(
                spacebarPoint - 69,
                (char) (packageLength - 19),
                borderWidth + 23
        ).intern();
        CrashLogger.logCrashWithIds(logTag);
        // Called before the helpers are cancelled and updateListener is deregistered.
        processIds();

        if (dialogHelper != null) {
            ApiClient6 helper = dialogHelper;
            int targetSdk = getApplicationInfo().targetSdkVersion;

            String tag = decryptString(
                    targetSdk - 9,
                    (char) (borderWidth - 4),
                    targetSdk + 27
            ).intern();
            // The tag is computed from targetSdkVersion and the resource integer, so it is the
            // same on every release of the same build.
            helper.cancel(tag);
        }
        // Removes the listener that readIntentExtras registered through submitRestore.
        pointRequest.cancelRestore(updateListener);
    }

    @Override
    public void onResume() {
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);

        String logTag = decryptString(
                spacebar.length() + 14,
                (char) (spacebar.codePointAt(1) - 95),
                getApplicationInfo().targetSdkVersion + 44
        ).intern();
        CrashLogger.logCrashWithIds(logTag);
        // The base resume runs before the wait toast and the saveState call.
        super.onResume();

        showToast(getString(R.string.str_point_lifeshop_please_wait));
        pointRequest.saveState();
    }

    @Override
    public void onPause() {

        super.onPause();

        // After a failed update, showDialog has left noticeShown false, so leaving the screen
        // finishes the activity instead of keeping it in the back stack.
        if (!noticeShown) {
            finish();
        }
    }

    /**
     * getStringExtra returns null for an absent key. The key strings are built by decryptString
     * from arguments computed at run time from targetSdkVersion, the package name and resource
     * values.
     */
    private void readIntentExtras() {
        pageTitle = getString(R.string.str_point_lifeshop_product_info);

        Intent intent = getIntent();

        // These inputs are read once and reused for all the key computations below.
        int targetSdk = getApplicationInfo().targetSdkVersion;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String packageName = getPackageName();

        extraId = intent.getStringExtra(decryptString(
                targetSdk - 16,
                (char) (spacebar.codePointAt(4) - 95),
                borderWidth + 91
        ).intern());

        productName = intent.getStringExtra(decryptString(
                targetSdk - 24,
                (char) (borderWidth - 4),
                spacebar.length() + 94
        ).intern());

        extraPrice = intent.getStringExtra(decryptString(
                borderWidth + 6,
                (char) (targetSdk - 26),
                packageName.codePointAt(9) - 9
        ).intern());

        extraImageUrl = intent.getStringExtra(decryptString(
                packageName.length() - 13,
                (char) (packageName.length() + 0x88f),
                packageName.codePointAt(9) + 1
        ).intern());

        extraDescription = intent.getStringExtra(decryptString(
                targetSdk - 22,
                (char) (packageName.codePointAt(4) + 0x464f),
                packageName.length() + 104
        ).intern());

        extraCategory = intent.getStringExtra(decryptString(
                packageName.length() - 14,
                (char) (spacebar.codePointAt(5) - 95),
                packageName.codePointAt(11) + 26
        ).intern());

        originalPrice = intent.getStringExtra(decryptString(
                spacebar.length() - 6,
                (char) (spacebar.length() - 11),
                targetSdk + 106
        ).intern());

        pointPrice = intent.getStringExtra(decryptString(
                borderWidth + 6,
                (char) (borderWidth - 4),
                targetSdk + 111
        ).intern());

        pointType = intent.getStringExtra(decryptString(
                targetSdk - 15,
                (char) (spacebar.codePointAt(4) - 95),
                targetSdk + 121
        ).intern());

        extraUrl = intent.getStringExtra(decryptString(
                borderWidth + 7,
                (char) (spacebar.codePointAt(9) - 95),
                targetSdk + 132
        ).intern());

        // TextUtils.isEmpty is true for both null and "", so every field ends up non-null. Later
        // hashCode and equals calls on pointType and extraImageUrl depend on this.
        if (TextUtils.isEmpty(extraId)) {
            extraId = "";
        }
        if (TextUtils.isEmpty(productName)) {
            productName = "";
        }
        if (TextUtils.isEmpty(extraPrice)) {
            extraPrice = "";
        }
        if (TextUtils.isEmpty(extraImageUrl)) {
            extraImageUrl = "";
        }
        if (TextUtils.isEmpty(extraDescription)) {
            extraDescription = "";
        }
        if (TextUtils.isEmpty(extraCategory)) {
            extraCategory = "";
        }
        if (TextUtils.isEmpty(originalPrice)) {
            originalPrice = "";
        }
        if (TextUtils.isEmpty(pointPrice)) {
            pointPrice = "";
        }
        if (TextUtils.isEmpty(pointType)) {
            pointType = "";
        }
        if (TextUtils.isEmpty(extraUrl)) {
            extraUrl = "";
        }

        // The helpers are created here and not in initViews, so release depends on this method
        // having run.
        dialogHelper = new ApiClient6();
        PrefsManager manager = new PrefsManager();
        pointRequest = manager;
        pointRequest.submitRestore(updateListener);

    }

    private void initViews() {
        toolbar = (AppToolbar) findViewById(R.id.toolbar);
        pointInfoText = (TextView) findViewById(R.id.ab_label);
        productImage = (ImageView) findViewById(R.id.productImage);
        productNameText = (TextView) findViewById(R.id.productNameText);
        productPriceText = (TextView) findViewById(R.id.productPriceText);
        originalPriceText = (TextView) findViewById(R.id.originalPriceText);
        noticeLayout = (RelativeLayout) findViewById(R.id.noticeLayout);

        functionView = findViewById(R.id.functionView);

        // Looked up inside functionView, not the whole window, so these are the copies that hide
        // with that container.
        sendText = (TextView) functionView.findViewById(R.id.sendText);
        buyText = (TextView) functionView.findViewById(R.id.buyText);

        soldOutView = findViewById(R.id.soldOutView);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);

        // The title is taken from extraId.
        toolbar.setTitle(extraId);
        pointInfoText.setText(String.format(getString(R.string.str_point_lifeshop_point_info), point));
        pointInfoText.setVisibility(View.VISIBLE);

        TextPaint p = originalPriceText.getPaint();
        // setFlags replaces the whole flag set, including anti-aliasing. That is why anti-aliasing
        // is switched back on on the next line.
        p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        p.setAntiAlias(true);

    }

    private void showProductInfo() {
        // Glide loads the URL or path in extraCategory asynchronously into productImage.
        Glide.with(this).load(extraCategory).into(productImage);
        productNameText.setText(extraDescription);

        int targetSdk = getApplicationInfo().targetSdkVersion;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;

        String type = pointType;
        int priceIndex = -1;
        // hashCode first narrows pointType to a candidate case, and equals then confirms it,
        // because different strings can share a hash. Any mismatch leaves priceIndex at -1.
        switch (type.hashCode()) {
            case 48: {
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                if (type.equals(decryptString(
                        spacebarLength - 10,
                        (char) (borderWidth - 4),
                        getPackageName().length() + 150
                ).intern())) {
                    priceIndex = 0;
                }
                break;
            }
            case 49: {
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                if (type.equals(decryptString(
                        spacebar.length() - 10,
                        (char) (getPackageName().codePointAt(4) - 111),
                        spacebar.codePointAt(8) + 75
                ).intern())) {
                    priceIndex = 1;
                }
                break;
            }
            case 50: {
                int spacebarPoint = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(3);
                if (type.equals(decryptString(
                        spacebarPoint - 94,
                        (char) (targetSdk + 0xec09),
                        borderWidth + 167
                ).intern())) {
                    priceIndex = 2;
                }
                break;
            }
            default:
                break;
        }
        // Indexes 0 and 1 format pointPrice as currency, and 2 formats it as points. When
        // priceIndex is -1, productPriceText keeps whatever text it had.
        switch (priceIndex) {
            case 0:
            case 1:
                productPriceText.setText(String.format(
                        getString(R.string.str_point_lifeshop_chinese_dollar), pointPrice));
                break;
            case 2:
                productPriceText.setText(String.format(
                        getString(R.string.str_point_lifeshop_point_info), pointPrice));
                break;
            default:
                break;
        }

        // The original price is only shown when it is higher than the current price
        if (parseIntSafe(originalPrice) > parseIntSafe(pointPrice)) {
            String originalType = pointType;
            int originalIndex = -1;
            // This repeats the pointType match so that the original price uses the same unit as
            // the current price.
            switch (originalType.hashCode()) {
                case 48: {
                    int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    if (originalType.equals(decryptString(
                            borderWidth - 3,
                            (char) (borderWidth - 4),
                            spacebarLength + 158
                    ).intern())) {
                        originalIndex = 0;
                    }
                    break;
                }
                case 49: {
                    if (originalType.equals(decryptString(
                            getPackageName().codePointAt(18) - 104,
                            (char) (targetSdk - 26),
                            borderWidth + 166
                    ).intern())) {
                        originalIndex = 1;
                    }
                    break;
                }
                case 50: {
                    int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    if (originalType.equals(decryptString(
                            spacebarLength - 10,
                            (char) (targetSdk + 0xec09),
                            borderWidth + 167
                    ).intern())) {
                        originalIndex = 2;
                    }
                    break;
                }
                default:
                    break;
            }
            switch (originalIndex) {
                case 0:
                case 1:
                    originalPriceText.setText(String.format(
                            getString(R.string.str_point_lifeshop_chinese_dollar), originalPrice));
                    break;
                case 2:
                    originalPriceText.setText(String.format(
                            getString(R.string.str_point_lifeshop_point_info), originalPrice));
                    break;
                default:
                    break;
            }
            originalPriceText.setVisibility(View.VISIBLE);
        }

        // extraImageUrl is compared as a status. A match hides functionView and shows soldOutView;
        // any other value does the reverse.
        if (decryptString(
                borderWidth - 3,
                (char) (targetSdk - 26),
                getPackageName().length() + 150
        ).intern().equals(extraImageUrl)) {
            functionView.setVisibility(View.GONE);
            soldOutView.setVisibility(View.VISIBLE);
        } else {
            functionView.setVisibility(View.VISIBLE);
            soldOutView.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        noticeLayout.setOnClickListener(v -> onNoticeClicked(v));
        // sendText and buyText go to separate handlers, but both end in handlePurchase the same
        // way.
        sendText.setOnClickListener(v -> onPurchaseClicked(v));
        buyText.setOnClickListener(v -> onBuyClicked(v));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onNoticeClicked(View view) {
        showAlert(R.string.str_point_lifeshop_notice, extraUrl, false);
    }

    private void onBuyClicked(View view) {
        try {
            // The target class is resolved by name. ClassNotFoundException is checked, so it is
            // rethrown unchecked through rethrow.
            handlePurchase(Class.forName(""));
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    private void onPurchaseClicked(View view) {
        try {
            handlePurchase(Class.forName(""));
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    /**
     * Status index 0 checks pointType: types 0 and 1 need a selected card, and type 2 always gets
     * the no-point alert. Index 1 gets the no-product alert. Index 2 also checks pointType: type 0
     * needs a card, type 1 accepts enough points or else a card, and type 2 needs enough points.
     * Index -1 does nothing.
     */
    private void handlePurchase(Class<?> target) {
        String status = extraImageUrl;
        int statusIndex = -1;
        // Same two-step match as in showProductInfo: a hash case, then an equals check. An empty
        // or unmatched status leaves statusIndex at -1.
        switch (status.hashCode()) {
            case 48: {
                int targetSdk = getApplicationInfo().targetSdkVersion;
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                if (status.equals(decryptString(
                        targetSdk - 25,
                        (char) (spacebarLength - 11),
                        targetSdk + 143
                ).intern())) {
                    statusIndex = 1;
                }
                break;
            }
            case 49: {
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                if (status.equals(decryptString(
                        spacebar.codePointAt(1) - 94,
                        (char) (spacebar.codePointAt(7) - 95),
                        getApplicationInfo().targetSdkVersion + 144
                ).intern())) {
                    statusIndex = 2;
                }
                break;
            }
            case 1444: {
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int spacebarPoint = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(3);
                if (status.equals(decryptString(
                        borderWidth - 2,
                        (char) (borderWidth - 4),
                        spacebarPoint + 77
                ).intern())) {
                    statusIndex = 0;
                }
                break;
            }
            default:
                break;
        }

        switch (statusIndex) {
            case 0: {
                String type = pointType;
                int typeIndex = -1;
                switch (type.hashCode()) {
                    case 48: {
                        int spacebarPoint = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(5);
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        if (type.equals(decryptString(
                                getPackageName().length() - 18,
                                (char) (spacebarPoint - 95),
                                165 + borderWidth
                        ).intern())) {
                            typeIndex = 0;
                        }
                        break;
                    }
                    case 49: {
                        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                        if (type.equals(decryptString(
                                spacebar.substring(0, 11).codePointAt(1) - 94,
                                (char) (getApplicationInfo().targetSdkVersion - 26),
                                getPackageName().codePointAt(9) + 54
                        ).intern())) {
                            typeIndex = 1;
                        }
                        break;
                    }
                    case 50: {
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        if (type.equals(decryptString(
                                borderWidth - 3,
                                (char) (getPackageName().length() + 0xec10),
                                getApplicationInfo().targetSdkVersion + 145
                        ).intern())) {
                            typeIndex = 2;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (typeIndex) {
                    case 0:
                    case 1:
                        // Opening the target needs a selected card here; the point balance is not
                        // consulted.
                        if (hasCreditCard()) {
                            openActivity(target);
                        } else {
                            // The final true flag is passed only together with the missing credit
                            // card message; the other alerts pass false.
                            showAlert(R.string.str_point_lifeshop_not_enough_point,
                                    getString(R.string.str_point_lifeshop_productlist_no_credit_card), true);
                        }
                        break;
                    case 2:
                        // For this type the alert appears without any balance check.
                        showAlert(R.string.str_point_lifeshop_not_enough_point,
                                getString(R.string.str_point_lifeshop_productlist_no_point), false);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1:
                showAlert(R.string.str_point_lifeshop_no_product,
                        getString(R.string.str_point_lifeshop_productlist_no_prodcut), false);
                break;
            case 2: {
                String type = pointType;
                int typeIndex = -1;
                switch (type.hashCode()) {
                    case 48: {
                        int targetSdk = getApplicationInfo().targetSdkVersion;
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        if (type.equals(decryptString(
                                targetSdk - 25,
                                (char) (targetSdk - 26),
                                borderWidth + 165
                        ).intern())) {
                            typeIndex = 0;
                        }
                        break;
                    }
                    case 49: {
                        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        if (type.equals(decryptString(
                                borderWidth - 3,
                                (char) (spacebarLength - 11),
                                getApplicationInfo().targetSdkVersion + 144
                        ).intern())) {
                            typeIndex = 1;
                        }
                        break;
                    }
                    case 50: {
                        int targetSdk = getApplicationInfo().targetSdkVersion;
                        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11);
                        if (type.equals(decryptString(
                                targetSdk - 25,
                                (char) (spacebar.codePointAt(3) + 0xebc4),
                                spacebar.length() + 160
                        ).intern())) {
                            typeIndex = 2;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        if (hasCreditCard()) {
                            openActivity(target);
                        } else {
                            showAlert(R.string.str_point_lifeshop_not_enough_point,
                                    getString(R.string.str_point_lifeshop_productlist_no_credit_card), true);
                        }
                        break;
                    case 1:
                        // hasEnoughPoint is tried first, so a card is checked only when points
                        // fall short or do not parse.
                        if (hasEnoughPoint()) {
                            openActivity(target);
                        } else if (hasCreditCard()) {
                            openActivity(target);
                        } else {
                            showAlert(R.string.str_point_lifeshop_not_enough_point,
                                    getString(R.string.str_point_lifeshop_productlist_no_credit_card), true);
                        }
                        break;
                    case 2:
                        if (hasEnoughPoint()) {
                            openActivity(target);
                        } else {
                            showAlert(R.string.str_point_lifeshop_not_enough_point,
                                    getString(R.string.str_point_lifeshop_productlist_no_point), false);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }


    // ========================================================================
    // Helper Methods
    // ========================================================================

    private int parseIntSafe(String s) {
        // Returns 0 for null, empty, non-numeric or out-of-range text. For example, "12a" gives 0,
        // "2147483648" overflows int and gives 0, and "-5" gives -5.
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean hasCreditCard() {

        // The registry singleton may be absent; in that case no card counts as selected.
        ModuleRegistry2 registry = ModuleRegistry2.getInstance();
        if (registry == null)
            return false;

        // The returned list is dereferenced directly, so getItems must not return null.
        List<SelectionItem> items = registry.getItems();
        if (!items.isEmpty()) {
            for (SelectionItem item : items) {
                if (item.isSelected(2))
                    return true;
            }
        }

        // Reached when getItems is empty or has no item selected under 2. The sorted list is then
        // searched the same way.
        for (SelectionItem item : registry.getSortedItems()) {
            if (item.isSelected(2))
                return true;
        }
        return false;
    }

    private boolean hasEnoughPoint() {
        try {
            // Unlike parseIntSafe, bad input here gives false rather than 0. For example, point
            // "1200" and pointPrice "1000" gives true, equal values also give true, and a null or
            // non-numeric value in either gives false.
            int uiUserPoint = Integer.parseInt(point);
            int productPoint = Integer.parseInt(pointPrice);

            if (uiUserPoint >= productPoint) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void openActivity(Class<?> cls) {
        // Builds an explicit Intent to the given class and adds the product fields before starting
        // it.
        Intent putExtra = putExtras(new Intent(this, cls));
        startActivity(putExtra);
    }

    /**
     * Adds eight extras: point, productName, extraPrice, extraDescription, extraCategory,
     * originalPrice, pointPrice and pointType. It does not forward extraId, extraImageUrl or
     * extraUrl.
     */
    private Intent putExtras(Intent intent) {
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String packageName = getPackageName();

        intent.putExtra(decryptString(
                spacebar.length() - 3,
                (char) (packageName.codePointAt(11) - 101),
                spacebar.codePointAt(1) + 79
        ).intern(), point);

        intent.putExtra(decryptString(
                targetSdk - 24,
                (char) (borderWidth - 4),
                spacebar.codePointAt(3) + 10
        ).intern(), productName);

        intent.putExtra(decryptString(
                packageName.codePointAt(1) - 109,
                (char) (targetSdk - 26),
                packageName.codePointAt(1) - 12
        ).intern(), extraPrice);

        intent.putExtra(decryptString(
                targetSdk - 14,
                (char) (targetSdk + 14386),
                targetSdk + 156
        ).intern(), extraDescription);

        intent.putExtra(decryptString(
                spacebar.codePointAt(1) - 82,
                (char) (borderWidth - 4),
                targetSdk + 168
        ).intern(), extraCategory);

        intent.putExtra(decryptString(
                packageName.length() - 6,
                (char) (targetSdk - 26),
                borderWidth + 203
        ).intern(), originalPrice);

        intent.putExtra(decryptString(
                packageName.length() - 1,
                (char) (spacebar.length() + 0xcd0a),
                targetSdk + 194
        ).intern(), pointPrice);

        intent.putExtra(decryptString(
                packageName.length() - 8,
                (char) (borderWidth - 4),
                packageName.codePointAt(11) + 46
        ).intern(), pointType);

        return intent;
    }

    final void subscribeUpdates() {
        // Passes a new PointsUpdateListener bound to this activity to AppUtils2.requestValue.
        AppUtils2.requestValue(new PointsUpdateListener(this));
    }

    private void showMessage(String message) {
        // Null or empty text goes to dispatchUiTask. Any other message is posted to the TaskQueue
        // singleton wrapped in a PointsLoadCallback.
        if (TextUtils.isEmpty(message)) {
            dispatchUiTask();
        } else {
            TaskQueue.getInstance().post(new PointsLoadCallback(this, message));
        }
    }

    private void handleResponse(JSONArray t) {
        // Apply the response on the UI thread
        PointsListUpdater handlePointUpdate = new PointsListUpdater(this, t);
        // Because the work goes through runOnUiThread, this may be called from a background
        // thread.
        runOnUiThread(handlePointUpdate);
    }

    private void parseProductJson(JSONArray jsonArray) {
        // The whole update is skipped while isAppProcessRunning() returns true.
        if (!isAppProcessRunning()) {
            try {
                // Only the first element is read. An empty array throws JSONException and leads to
                // the update-later dialog.
                JSONObject item = jsonArray.getJSONObject(0);

                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int targetSdk = getApplicationInfo().targetSdkVersion;
                String packageName = getPackageName();

                // getString throws JSONException for a missing key. Fields assigned before the
                // failing key keep their new values, while later ones keep their old ones.
                productName = item.getString(decryptString(
                        spacebar.length() - 9,
                        (char) (borderWidth - 4),
                        targetSdk + 79
                ).intern());

                extraPrice = item.getString(decryptString(
                        targetSdk - 16,
                        (char) (borderWidth - 4),
                        borderWidth + 103
                ).intern());

                extraImageUrl = item.getString(decryptString(
                        borderWidth + 2,
                        (char) (borderWidth + 2206),
                        113 + borderWidth
                ).intern());

                extraDescription = item.getString(decryptString(
                        packageName.codePointAt(9) - 112,
                        (char) (spacebar.length() + 0x46b3),
                        spacebar.codePointAt(8) + 28
                ).intern());

                extraCategory = item.getString(decryptString(
                        packageName.codePointAt(7) - 94,
                        (char) (borderWidth - 4),
                        packageName.length() + 108
                ).intern());

                originalPrice = item.getString(decryptString(
                        targetSdk - 21,
                        (char) (targetSdk - 26),
                        spacebar.length() + 121
                ).intern());

                pointPrice = item.getString(decryptString(
                        spacebar.length() - 1,
                        (char) (borderWidth - 4),
                        targetSdk + 111
                ).intern());

                pointType = item.getString(decryptString(
                        borderWidth + 7,
                        (char) (borderWidth - 4),
                        packageName.codePointAt(10) + 101
                ).intern());

                extraUrl = item.getString(decryptString(
                        packageName.length() - 8,
                        (char) (packageName.codePointAt(6) - 46),
                        packageName.length() + 139
                ).intern());

                // Set again after a full parse, so a later onPause no longer finishes the screen
                // after an earlier failure.
                noticeShown = true;

                showProductInfo();
            } catch (JSONException e) {
                showDialog(getString(R.string.str_point_lifeshop_info_update_later));
            }
        }
    }

    private void showDialog(String t) {
        // The flag is cleared before the alert is shown, so even an onPause triggered by the alert
        // sees it false.
        noticeShown = false;

        showAlert(
                R.string.str_point_lifeshop_info_update_title,
                t, false
        );
    }

    /**
     * Builds length chars. Char i is sEncodedChars[offset + i] XOR (i * sKeyMask) XOR key.
     * Multiplication binds tighter than XOR, the long product wraps on overflow, and the cast
     * keeps only the low 16 bits. offset + length must not exceed the table size, or indexing
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decryptString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (sEncodedChars[offset + i] ^ i * sKeyMask ^ key);
        }
        return new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original exception, checked or not, is thrown
        // as is. The RuntimeException return type lets callers write throw rethrow(e), which ends
        // the branch for flow analysis.
        throw (T) thrown;
    }

    /**
     * The multiplier applied to each char's index in decryptString.
     */
    private static long sKeyMask = -7499007874042259108L;

    /**
     * The table that decryptString reads from, starting at its offset argument.
     */
    private static char[] sEncodedChars = {};

    // Entry points for the callbacks that work on this screen.
    static PrefsManager access$3300(PointProductInfoActivity activity) {
        // Exposes pointRequest to the callback objects that work on this screen.
        return activity.pointRequest;
    }

    static String access$3400(PointProductInfoActivity activity) {
        return activity.point;
    }

    static TextView access$3700(PointProductInfoActivity activity) {
        return activity.pointInfoText;
    }

    static void access$3800(PointProductInfoActivity activity, String point) {
        // Replaces the balance that hasEnoughPoint and putExtras read afterwards. It does not
        // update pointInfoText itself.
        activity.point = point;
    }

    static void access$4000(PointProductInfoActivity activity, String message) {
        // Goes through showDialog, so it also clears noticeShown.
        activity.showDialog(message);
    }

    static void access$4300(PointProductInfoActivity activity, String message) {
        activity.showMessage(message);
    }

    static void access$4500(PointProductInfoActivity activity, JSONArray jsonArray) {
        // Runs the JSON refresh directly, without switching threads. handleResponse is the path
        // that moves it onto the UI thread.
        activity.parseProductJson(jsonArray);
    }
}
