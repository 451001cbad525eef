/*
 * Shows the user's coupons in three lists, each with a filter tab, a RecyclerView and an
 * empty-state panel. onInitViews builds the lists and adapters, caches views, sets texts and binds
 * tab listeners. onResume shows a wait toast and starts CouponListResultCallback2 asynchronously.
 * Parsed JSON reaches parseCoupons, which sorts each entry by its state field into one of the
 * lists and toggles the panels. applyFilter shows one section at a time. Keys, log texts and
 * messages come from decode at runtime, and setDialogTitle posts messages to the UI thread.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.core.AppToolbar;
import app.core.AppUtils2;
import app.core.ColorResolver;
import app.core.ContentItem2;
import app.core.CouponListClickListener;
import app.core.CouponListClickListener2;
import app.core.CouponListClickListener3;
import app.core.CouponListJsonTask;
import app.core.CouponListMessageTask;
import app.core.CouponListRefreshClickListener;
import app.core.CouponListResultCallback2;
import app.core.CrashLogger;
import app.core.OrderListScreen;
import app.core.PaymentClient;
import app.core.PointActivity;
import app.core.PrefsManager;
import app.core.StringCallback3;
import app.core.TaskQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

/**
 * Overrides the PointActivity hooks onInitViews, onReleaseResources and getLayoutId. The inherited
 * markFinished/isFinished pair lets parseCoupons and applyFilter ignore calls that arrive after
 * release.
 */
public class MyCouponListActivity extends PointActivity {
    /**
     * XOR key used by decode, multiplied by the character index so each position in a decoded
     * string gets a different mask.
     */
    private static long decodeKey = -6382970753588814477L;
    /**
     * Source characters for decode; each call reads the slice from offset to offset + length - 1.
     */
    private static char[] decodeTable = {};

    private RecyclerView byeRecycler;
    /**
     * The same list instance is handed to byeAdapter in initData, so it must be cleared and
     * refilled in place, never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<ContentItem2> byeCoupons;
    private LinearLayout noByeCouponLayout;
    private TextView byeText;
    private OrderListScreen byeAdapter;
    private RelativeLayout byeLayout;

    private RecyclerView usedRecycler;
    private ArrayList<ContentItem2> usedCoupons;
    private LinearLayout noUsedCouponLayout;
    private TextView usedText;
    private OrderListScreen usedAdapter;
    private RelativeLayout usedLayout;

    private RecyclerView unusedRecycler;
    private ArrayList<ContentItem2> unusedCoupons;
    private LinearLayout noUnusedCouponLayout;
    private TextView unusedText;
    private OrderListScreen unusedAdapter;
    private RelativeLayout unusedLayout;

    private LinearLayout gotCouponLayout;
    private LinearLayout noCouponLayout;
    private TextView noUnusedCouponText;
    private TextView noUsedCouponText;
    private TextView noByeCouponText;
    private AppToolbar toolbar;
    TextView abLabel;
    /**
     * Gets refreshListener registered in initData, saveState in onResume and submitRestore in
     * onReleaseResources.
     */
    private PrefsManager listController;
    /**
     * Created in initData; onReleaseResources checks for null before using it in case
     * initialisation did not run.
     */
    PaymentClient couponRequest;
    private StringCallback3 refreshListener;
    /**
     * Filled in the constructor and inserted into the toolbar label text by setupTexts.
     */
    String pointValue;
    String title;

    /**
     * Runs before onInitViews, so pointValue is ready when setupTexts formats it. refreshListener
     * has no overrides, and the one instance is both registered and later passed to submitRestore.
     */
    public MyCouponListActivity() {
        this.pointValue = decode(2, '\u6804', 0).intern();
        this.refreshListener = new StringCallback3() {
        };
    }

    @Override
    public void onInitViews(Bundle bundle) {
        // Clearing the two low bits rounds the resource integer down to a multiple of 4; for
        // example, 7 & ~3 is 4, so length would be 25.
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        int length = (integer & ~3) + 21;
        char c = (char) (getPackageName().codePointAt(4) + 52819);
        // substring(0, 11) throws if the resource string is shorter than 11 characters, and when
        // it succeeds its length is always 11. The same rule holds for every other use of this
        // resource below.
        String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        CrashLogger.logCrashWithIds(decode(length, c, substring.codePointAt(1) - 93).intern());
        // Order matters: initData creates the lists and adapters that setupTexts attaches, and
        // dismissDialog caches the views that setupTexts and bindClickListeners dereference, so
        // both must run first.
        initData();
        dismissDialog();
        setupTexts();
        bindClickListeners();
    }

    @Override
    public void onReleaseResources() {
        // The log line is written before markFinished, so it appears even though later callbacks
        // are then ignored.
        int length = getPackageName().length() + 7;
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        char c = (char) ((integer & ~3) - 4);
        int keyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        CrashLogger.logCrashWithIds(decode(length, c, keyLength + 16).intern());
        // Marking finished first makes any parseCoupons or applyFilter call that is still queued
        // return without touching views.
        markFinished();
        if (this.couponRequest != null) {
            PaymentClient paymentClient = this.couponRequest;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            char c2 = (char) (getApplicationInfo().targetSdkVersion - 26);
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            // The length and key expressions match the ones initData uses to build couponRequest.
            String decode = decode(targetSdkVersion - 12, c2, -42 + string.substring(0, 11).codePointAt(5));
            paymentClient.broadcast(decode.intern());
        }
        this.listController.submitRestore(this.refreshListener);
    }

    @Override
    public void onResume() {
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        // The substring length is always 11, so length is 25 here.
        int length = string.substring(0, 11).length() + 14;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        String s = decode(length, (char) (62795 + targetSdkVersion),
                getApplicationInfo().targetSdkVersion + 41).intern();
        CrashLogger.logCrashWithIds(s);
        super.onResume();
        // Starts the asynchronous load each time the screen resumes, so the lists are rebuilt on
        // every return to it.
        showLoading();
        this.listController.saveState();
    }

    @Override
    public void onPause() {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion - 2;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char c = (char) (borderWidth - 4);
        int offset = 66 + getApplicationInfo().targetSdkVersion;
        CrashLogger.logCrashWithIds(decode(targetSdkVersion, c, offset).intern());
        super.onPause();
        // Makes the same call that loadCouponList makes when it receives an empty id.
        dispatchUiTask();
    }

    private void initData() {
        this.title = getString(R.string.str_point_mycoupon);
        this.unusedCoupons = new ArrayList<>();
        this.usedCoupons = new ArrayList<>();
        this.byeCoupons = new ArrayList<>();
        // Each adapter wraps its own list, so the lists have to exist before this line.
        this.unusedAdapter = new OrderListScreen(this.unusedCoupons);
        this.usedAdapter = new OrderListScreen(this.usedCoupons);
        this.byeAdapter = new OrderListScreen(this.byeCoupons);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        this.couponRequest = new PaymentClient(decode(targetSdkVersion - 12,
                (char) (getApplicationInfo().targetSdkVersion - 26),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 42)
                .intern());
        this.listController = new PrefsManager();
        this.listController.registerCallback(this.refreshListener);
    }

    /**
     * Only looks up and caches views; the name aside, no dialog is involved.
     */
    private void dismissDialog() {
        this.toolbar = (AppToolbar) findViewById(R.id.toolbar);
        this.abLabel = (TextView) findViewById(R.id.ab_label);
        this.unusedText = (TextView) findViewById(R.id.unusedText);
        this.usedText = (TextView) findViewById(R.id.usedText);
        this.byeText = (TextView) findViewById(R.id.byeText);
        this.gotCouponLayout = (LinearLayout) findViewById(R.id.gotCouponLayout);
        this.unusedLayout = (RelativeLayout) findViewById(R.id.unusedLayout);
        this.usedLayout = (RelativeLayout) findViewById(R.id.usedLayout);
        this.byeLayout = (RelativeLayout) findViewById(R.id.byeLayout);
        this.unusedRecycler = (RecyclerView) findViewById(R.id.unusedRecycler);
        this.usedRecycler = (RecyclerView) findViewById(R.id.usedRecycler);
        this.byeRecycler = (RecyclerView) findViewById(R.id.byeRecycler);
        this.noUnusedCouponLayout = (LinearLayout) findViewById(R.id.noUnusedCouponLayout);
        this.noUsedCouponLayout = (LinearLayout) findViewById(R.id.noUsedCouponLayout);
        this.noByeCouponLayout = (LinearLayout) findViewById(R.id.noByeCouponLayout);
        // The three empty panels reuse the id noCouponText, so each text is searched inside its
        // own panel; a search from the activity would return the same first match for all three.
        this.noUnusedCouponText = (TextView) this.noUnusedCouponLayout.findViewById(R.id.noCouponText);
        this.noUsedCouponText = (TextView) this.noUsedCouponLayout.findViewById(R.id.noCouponText);
        this.noByeCouponText = (TextView) this.noByeCouponLayout.findViewById(R.id.noCouponText);
        this.noCouponLayout = (LinearLayout) findViewById(R.id.noCouponLayout);
    }

    private void setupTexts() {
        this.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        this.toolbar.setTitle(getString(R.string.str_point_mycoupon));
        this.abLabel.setText(String.format(getString(R.string.str_point_mycoupon_point_info), new Object[]{this.pointValue}));
        // 0 is View.VISIBLE; elsewhere 8 is View.GONE.
        this.abLabel.setVisibility(0);
        // Each RecyclerView gets a new LinearLayoutManager, because one manager cannot be attached
        // to two RecyclerViews.
        this.unusedRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.unusedRecycler.setAdapter(this.unusedAdapter);
        this.usedRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.usedRecycler.setAdapter(this.usedAdapter);
        this.byeRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.byeRecycler.setAdapter(this.byeAdapter);
        // The unused-coupon message is formatted with no arguments, while the used and bye
        // messages share one template filled with the label of their filter.
        this.noUnusedCouponText.setText(String.format(getString(R.string.str_point_mycoupon_no_unused_coupon), new Object[0]));
        this.noUsedCouponText.setText(String.format(getString(R.string.str_point_mycoupon_no_coupon), getString(R.string.str_point_mycoupon_filter_used)));
        TextView textView = this.noByeCouponText;
        String string = getString(R.string.str_point_mycoupon_no_coupon);
        textView.setText(String.format(string, getString(R.string.str_point_mycoupon_filter_bye)));
    }

    private void bindClickListeners() {
        // Each listener receives this activity. The static dispatch methods at the end of the
        // class are the way outside classes can reach the private handlers.
        this.toolbar.setNavigationOnClickListener(new CouponListClickListener2(this));
        this.unusedText.setOnClickListener(new CouponListRefreshClickListener(this));
        this.usedText.setOnClickListener(new CouponListClickListener(this));
        this.byeText.setOnClickListener(new CouponListClickListener3(this));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onHelpClick(View view) {
        // All three click handlers only build decode arguments from the package name, target SDK
        // or string resource and show the result through setDialogTitle.
        int length = getPackageName().length() - 18;
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        char c = (char) (string.substring(0, 11).length() + 12318);
        int offset = getPackageName().length() + 204;
        setDialogTitle(decode(length, c, offset).intern());
    }

    private void onShareClick(View view) {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion - 25;
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        char c = (char) (string.substring(0, 11).codePointAt(4) + 5065);
        String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        setDialogTitle(decode(targetSdkVersion, c, substring.length() + 213).intern());
    }

    private void onRetryClick(View view) {
        int length = getApplicationInfo().targetSdkVersion - 24;
        char c = (char) (getPackageName().length() - 19);
        String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int codePointAt = substring.codePointAt(8);
        setDialogTitle(decode(length, c, codePointAt + 130).intern());
    }

    /**
     * runOnUiThread runs the task at once when called on the UI thread and otherwise posts it, so
     * callers on other threads can use this too.
     */
    final void setDialogTitle(String str) {
        runOnUiThread(new CouponListMessageTask(this, str));
    }

    private void applyFilter(String str) {
        // Skips all view work once onReleaseResources has marked the activity finished.
        if (isFinished()) {
            return;
        }
        // Resetting first leaves at most one tab highlighted and at most one section visible after
        // the switch below.
        resetFilterColors();
        int index = -1;
        // The hash picks a candidate case and equals confirms it, since different strings can
        // share a hash; a hash match with unequal text leaves index at -1.
        switch (str.hashCode()) {
            case 49: {
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int length = substring.codePointAt(8) - 94;
                char c = (char) (getPackageName().codePointAt(5) + 12220);
                String decode = decode(length, c, getPackageName().length() + 204).intern();
                if (str.equals(decode)) {
                    index = 0;
                }
                break;
            }
            case 50: {
                int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10;
                char c = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5156);
                int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 220;
                if (str.equals(decode(length, c, offset).intern())) {
                    index = 1;
                }
                break;
            }
            case 1444: {
                int length = getApplicationInfo().targetSdkVersion - 24;
                String decode = decode(length, (char) (getPackageName().codePointAt(8) - 104),
                        206 + getPackageName().length()).intern();
                if (str.equals(decode)) {
                    index = 2;
                }
                break;
            }
            default:
                break;
        }
        // Index 0, 1 or 2 highlights that tab with text colour -1 and shows its section. Any other
        // filter hides the whole coupon area and shows noCouponLayout instead.
        switch (index) {
            case 0:
                setFilterStyle(this.unusedText, R.drawable.filter_green_line_left_yes, -1);
                this.unusedLayout.setVisibility(0);
                break;
            case 1:
                setFilterStyle(this.usedText, R.drawable.filter_green_line_center_yes, -1);
                this.usedLayout.setVisibility(0);
                break;
            case 2:
                setFilterStyle(this.byeText, R.drawable.filter_green_line_right_yes, -1);
                this.byeLayout.setVisibility(0);
                break;
            default:
                this.gotCouponLayout.setVisibility(8);
                this.noCouponLayout.setVisibility(0);
                break;
        }
    }

    /**
     * Puts all three tabs back to the unselected drawable and colour and hides every section while
     * showing gotCouponLayout. Each applyFilter call starts from this state.
     */
    private void resetFilterColors() {
        setFilterStyle(this.unusedText, R.drawable.filter_green_line_left_no, R.color.point_mycoupon_filter_primary_color);
        setFilterStyle(this.usedText, R.drawable.filter_green_line_center_no, R.color.point_mycoupon_filter_primary_color);
        setFilterStyle(this.byeText, R.drawable.filter_green_line_right_no, R.color.point_mycoupon_filter_primary_color);
        this.unusedLayout.setVisibility(8);
        this.usedLayout.setVisibility(8);
        this.byeLayout.setVisibility(8);
        this.gotCouponLayout.setVisibility(0);
        this.noCouponLayout.setVisibility(8);
    }

    /**
     * i2 is a colour resource id, except -1, which is applied directly as the colour value
     * 0xFFFFFFFF (opaque white). parseCoupons reads that exact value to tell whether a tab is
     * selected.
     */
    private void setFilterStyle(TextView textView, int i, int i2) {
        textView.setBackground(ColorResolver.getDrawable(this, i));
        if (i2 != -1) {
            textView.setTextColor(ColorResolver.getColor(this, i2));
        } else {
            textView.setTextColor(i2);
        }
        // Padding is set after setBackground, which can replace the view's padding with that of
        // the new drawable.
        textView.setPadding(0, 20, 0, 20);
    }

    /**
     * Shows the please-wait toast, then hands CouponListResultCallback2 to AppUtils2.runAsync. Its
     * result is not awaited here.
     */
    private void showLoading() {
        showToast(getString(R.string.str_point_mycoupon_please_wait));
        CouponListResultCallback2 couponListResultCallback2 = new CouponListResultCallback2(this);
        AppUtils2.runAsync(couponListResultCallback2);
    }

    private void loadCouponList(String id) {
        // TextUtils.isEmpty is true for both null and "", so either one ends the load with a
        // message and no queued work.
        if (TextUtils.isEmpty(id)) {
            dispatchUiTask();
            int length = getApplicationInfo().targetSdkVersion - 22;
            char c = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 36209);
            String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            setDialogTitle(decode(length, c, substring.length() + 105).intern());
            return;
        }
        TaskQueue.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void postCoupons(JSONObject jSONObject) {
        // Moves the JSON handling onto the UI thread, because CouponListJsonTask receives both
        // this activity and the response.
        runOnUiThread(new CouponListJsonTask(this, jSONObject));
    }

    private void parseCoupons(JSONObject jSONObject) {
        // Returns early after release, so the lists and adapters stay as they were.
        if (isFinished()) {
            return;
        }
        try {
            // The shared lists are emptied before parsing. New entries go into local lists first
            // and are copied in only after the whole array has been read.
            this.unusedCoupons.clear();
            this.usedCoupons.clear();
            this.byeCoupons.clear();
            int codePointAt = getPackageName().codePointAt(11) - 97;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // A missing or non-array key throws JSONException, which goes straight to
            // showExpiryNotice.
            JSONArray jSONArray = jSONObject.getJSONArray(decode(codePointAt, (char) (borderWidth - 4),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 109)
                    .intern());
            ArrayList<ContentItem2> arrayList = new ArrayList<>();
            ArrayList<ContentItem2> arrayList2 = new ArrayList<>();
            ArrayList<ContentItem2> arrayList3 = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                // All fourteen fields are read with getString, so one entry missing any of them
                // aborts the whole parse through the catch block. No partial result is copied into
                // the lists.
                String string = jSONArray.getJSONObject(i).getString(decode(
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 93,
                        (char) (getPackageName().length() + 56086),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 120).intern());
                String string2 = jSONArray.getJSONObject(i).getString(decode(getPackageName().length() - 5,
                        (char) (getApplicationInfo().targetSdkVersion + 25633),
                        getPackageName().length() + 107).intern());
                String string3 = jSONArray.getJSONObject(i).getString(decode(
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                        getPackageName().codePointAt(8) + 36).intern());
                String string4 = jSONArray.getJSONObject(i).getString(decode(getPackageName().codePointAt(16) - 92,
                        (char) (getApplicationInfo().targetSdkVersion - 26),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) + 49)
                        .intern());
                String string5 = jSONArray.getJSONObject(i).getString(decode(
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7,
                        (char) (getApplicationInfo().targetSdkVersion - 26),
                        130 + getPackageName().length()).intern());
                String string6 = jSONArray.getJSONObject(i).getString(decode(getPackageName().codePointAt(1) - 115,
                        (char) (getPackageName().length() - 19),
                        getApplicationInfo().targetSdkVersion + 127).intern());
                String string7 = jSONArray.getJSONObject(i).getString(decode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 7,
                        (char) (getApplicationInfo().targetSdkVersion - 26),
                        getApplicationInfo().targetSdkVersion + 131).intern());
                String string8 = jSONArray.getJSONObject(i).getString(decode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1,
                        (char) (getApplicationInfo().targetSdkVersion + 45165),
                        getApplicationInfo().targetSdkVersion + 142).intern());
                String string9 = jSONArray.getJSONObject(i).getString(decode(
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 5,
                        (char) (getApplicationInfo().targetSdkVersion + 29694),
                        154 + getPackageName().length()).intern());
                String string10 = jSONArray.getJSONObject(i).getString(decode(
                        7 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3),
                        (char) (getApplicationInfo().targetSdkVersion - 26),
                        getPackageName().length() + 160).intern());
                String state = jSONArray.getJSONObject(i).getString(decode(getPackageName().codePointAt(7) - 93,
                        (char) (getPackageName().codePointAt(16) + 2281),
                        getApplicationInfo().targetSdkVersion + 164).intern());
                String string11 = jSONArray.getJSONObject(i).getString(decode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3,
                        (char) (getPackageName().length() - 19),
                        getPackageName().codePointAt(1) + 77).intern());
                String string12 = jSONArray.getJSONObject(i).getString(decode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8790),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 192)
                        .intern());
                String string13 = jSONArray.getJSONObject(i).getString(decode(
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 52888),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 213).intern());
                // The state value is passed as the eleventh constructor argument and also decides
                // which list the item joins.
                ContentItem2 contentItem2 = new ContentItem2(string, string2, string3, string4, string5, string6,
                        string7, string8, string9, string10, state, string11, string12, string13);
                int index = -1;
                // Same hash-then-equals matching as applyFilter. A state that matches none of the
                // three cases leaves index at -1, and the entry is dropped.
                switch (state.hashCode()) {
                    case 49: {
                        String key = getResources().getString(R.string.secure_keyboard_spacebar);
                        int length = key.substring(0, 11).codePointAt(1) - 94;
                        char c = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12325);
                        if (state.equals(decode(length, c, getApplicationInfo().targetSdkVersion + 197).intern())) {
                            index = 0;
                        }
                        break;
                    }
                    case 50: {
                        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                        int length = (integer & ~3) - 3;
                        char c = (char) (getApplicationInfo().targetSdkVersion + 5134);
                        if (state.equals(decode(length, c, getPackageName().length() + 205).intern())) {
                            index = 1;
                        }
                        break;
                    }
                    case 1444: {
                        int length = getPackageName().codePointAt(16) - 95;
                        char c = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                        int offset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 221;
                        if (state.equals(decode(length, c, offset).intern())) {
                            index = 2;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Example: states matching cases 0, 0 and 2 give two unused items, no used items
                // and one bye item.
                switch (index) {
                    case 0:
                        arrayList.add(contentItem2);
                        break;
                    case 1:
                        arrayList2.add(contentItem2);
                        break;
                    case 2:
                        arrayList3.add(contentItem2);
                        break;
                    default:
                        break;
                }
            }
            this.unusedCoupons.addAll(arrayList);
            this.usedCoupons.addAll(arrayList2);
            this.byeCoupons.addAll(arrayList3);
            // The adapters are notified only after all three lists hold their new contents.
            this.unusedAdapter.notifyDataChanged();
            this.usedAdapter.notifyDataChanged();
            this.byeAdapter.notifyDataChanged();
            // With the example above, the used panel shows its empty message and hides its
            // recycler, while the other two sections show their lists.
            if (arrayList.size() != 0) {
                setSectionVisibility(this.noUnusedCouponLayout, 8, this.unusedRecycler, 0);
            } else {
                setSectionVisibility(this.noUnusedCouponLayout, 0, this.unusedRecycler, 8);
            }
            if (arrayList2.size() != 0) {
                setSectionVisibility(this.noUsedCouponLayout, 8, this.usedRecycler, 0);
            } else {
                setSectionVisibility(this.noUsedCouponLayout, 0, this.usedRecycler, 8);
            }
            if (arrayList3.size() != 0) {
                setSectionVisibility(this.noByeCouponLayout, 8, this.byeRecycler, 0);
            } else {
                setSectionVisibility(this.noByeCouponLayout, 0, this.byeRecycler, 8);
            }
            // No tab is highlighted yet: select the unused coupons tab.
            if (this.unusedText.getCurrentTextColor() != -1 && this.usedText.getCurrentTextColor() != -1
                    && this.byeText.getCurrentTextColor() != -1) {
                // performClick runs the listener set in bindClickListeners just like a tap. Once a
                // tab has colour -1, later refreshes leave the current selection alone.
                this.unusedText.performClick();
            }
        } catch (JSONException e) {
            showExpiryNotice();
        }
    }

    /**
     * i applies to the empty panel and i2 to the recycler; every caller passes opposite values, 0
     * and 8, so exactly one of the two is visible.
     */
    private void setSectionVisibility(LinearLayout linearLayout, int i, RecyclerView recyclerView, int i2) {
        linearLayout.setVisibility(i);
        recyclerView.setVisibility(i2);
    }

    final void showExpiryNotice() {
        // Appends the later string to the title saved in initData.
        String message = new StringBuilder().append(this.title).append(getString(R.string.str_point_mycoupon_later)).toString();
        showMessageDialog(R.string.str_point_mycoupon, message, false);
        int length = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char c = (char) (36209 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3));
        int codePointAt = getPackageName().codePointAt(12);
        // After the dialog, a second message is posted through setDialogTitle.
        // getPackageName().codePointAt(12) throws if the package name has fewer than 13
        // characters.
        setDialogTitle(decode(length, c, 19 + codePointAt).intern());
    }

    // Strings are stored encoded in decodeTable and decoded at runtime.
    private static String decode(int length, char key, int offset) {
        // Each character is decodeTable[offset + i] XOR (i * decodeKey) XOR key, worked out in
        // long arithmetic and cut to 16 bits by the int and char casts. For i = 0 the product is
        // 0, so the first character is just decodeTable[offset] XOR key. A length of 0 gives an
        // empty string, a negative length throws NegativeArraySizeException, and reading past the
        // end of the table throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ key);
            i++;
        }
        return new String(chars);
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in dismissDialog must exist in this layout, or findViewById returns
        // null and setupTexts fails.
        return R.layout.activity_point_mycoupont_list;
    }

    /**
     * Static entry points that take the target activity explicitly, so helper classes can call its
     * private handlers without holding a reference to the private methods.
     */
    public static void dispatchBackClick(MyCouponListActivity target, View view) {
        target.onBackClick(view);
    }

    public static void dispatchHelpClick(MyCouponListActivity target, View view) {
        target.onHelpClick(view);
    }

    public static void dispatchRetryClick(MyCouponListActivity target, View view) {
        target.onRetryClick(view);
    }

    public static void dispatchShareClick(MyCouponListActivity target, View view) {
        target.onShareClick(view);
    }

    /**
     * Calls parseCoupons directly on the calling thread; postCoupons is the route that switches to
     * the UI thread first.
     */
    public static void dispatchParseCoupons(MyCouponListActivity target, JSONObject response) {
        target.parseCoupons(response);
    }

    public static void dispatchApplyFilter(MyCouponListActivity target, String filter) {
        target.applyFilter(filter);
    }

    /**
     * loadCouponList runs on the calling thread; its empty-id branch posts its message with
     * setDialogTitle.
     */
    public static void dispatchLoadList(MyCouponListActivity target, String id) {
        target.loadCouponList(id);
    }
}
