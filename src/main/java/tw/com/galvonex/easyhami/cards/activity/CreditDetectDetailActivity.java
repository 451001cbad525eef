/*
 * Shows one card transaction in a list, with the card's name and image in the toolbar and a
 * half-screen sliding panel, and closes on request. Callers build the launch Intent with a
 * createIntent overload. onCreate and onNewIntent read those extras into an EntryRecord and post
 * UI tasks. A WalletRequest2 event arriving through Dispatcher2 is matched against that record's
 * id, and its name, image and status drive the header and a possible finish task. The public
 * static invoke methods let the task and listener classes reach the private steps. Bundle keys
 * come from decodeString, so writer and reader must produce identical seeds.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.Date;

import app.core.AppSession;
import app.core.ApiError;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.CreditDetailCloseTask;
import app.core.CreditDetailRefreshTask;
import app.core.CreditDetailDismissTask;
import app.core.CreditDetailLoadTask;
import app.core.CreditDetailShowTask;
import app.core.CreditDetailFinishTask;
import app.core.CreditDetailItemTask;
import app.core.CreditDetailTextTask;
import app.core.CreditDetailImageTask;
import app.core.CreditDetailClickListener;
import app.core.AsyncRequestTask;
import app.core.SessionManager2;
import app.core.TransactionRecord;
import app.core.HceHelper;
import app.core.EntryRecord;
import app.core.PanelController;
import app.core.WalletRequest2;
import app.core.TaggedItem;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.Dispatcher2;
import app.core.EventConstants;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppToolbar;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardTradDetailController;

public class CreditDetectDetailActivity extends BaseActivity2 {

    @BindView(R.id.slidingLayout)
    EventConstants slidingLayout;

    @BindView(R.id.creditCardImageView)
    ImageView creditCardImageView;

    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.dragView)
    LinearLayout dragView;

    /**
     * Panel controller created by setupDragView; it stays null until that runs, which is why
     * onDestroy and onBackPressed check it first.
     */
    private PanelController seenBlocks;

    private Context environment;
    private ToolbarUtils mode = new ToolbarUtils();
    /**
     * Transaction record built by readIntentExtras. It is the data for the list controller and the
     * id that session tasks are matched against.
     */
    private EntryRecord decodedResult;

    private DialogManager label = new DialogManager();
    /**
     * Created lazily by cardActionPresenter(). onEvent(WalletRequest2) uses the field directly, so
     * it depends on onCreate or onNewIntent having called cardActionPresenter() before an event
     * arrives.
     */
    private CardActionPresenter payload;
    private Dispatcher2 config = null;

    private CardTradDetailController cache;

    /**
     * Packs the transaction into extras. type goes straight onto the Intent, and the other six
     * values go into one Bundle whose keys readIntentExtras must decode identically. getCurrency()
     * must return a non-null currency, because its code is read here.
     */
    public static Intent createIntent(Context context, int type, String id,
                                      TransactionRecord details) {
        Intent intent = new Intent(context, CreditDetectDetailActivity.class);
        // The only extra stored outside the Bundle; the second overload does not set it.
        String key = decodeString(10, '\ubf88', 0).intern();
        intent.putExtra(key, type);
        Bundle bundle = new Bundle();
        String key1 = decodeString(33, '\0', 10).intern();
        bundle.putString(key1, id);
        String key2 = decodeString(33, '\u5395', 43).intern();
        bundle.putDouble(key2, details.getAmount());
        String key3 = decodeString(33, '\0', 76).intern();
        bundle.putString(key3, details.getMerchantName());
        String key4 = decodeString(39, '\0', 109).intern();
        bundle.putString(key4, details.getDescription());
        String key5 = decodeString(31, '\uf48f', 148).intern();
        // The date travels as a Serializable, and readIntentExtras casts it back to Date.
        bundle.putSerializable(key5, details.getDate());
        String key6 = decodeString(41, '\0', 179).intern();
        bundle.putString(key6, details.getCurrency().getCurrencyCode());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same Bundle layout as the first overload, with the key seeds given in the same order, but
     * without the type extra and with the currency already reduced to its code.
     */
    public static Intent createIntent(Context context, String id, double amount,
                                      String merchantName, String desc, Date date, String currencyCode) {
        Intent intent = new Intent(context, CreditDetectDetailActivity.class); String key8 = decodeString(33, '\0', 10).intern();
        Bundle bundle = new Bundle(); String key10 = decodeString(33, '\u5395', 43).intern();
        bundle.putString(key8, id);
        String key12 = decodeString(33, '\0', 76).intern();
        bundle.putDouble(key10, amount);
        String key14 = decodeString(39, '\0', 109).intern();
        bundle.putString(key12, merchantName);
        String key16 = decodeString(31, '\uf48f', 148).intern();
        bundle.putString(key14, desc);
        String key18 = decodeString(41, '\0', 179).intern();
        bundle.putSerializable(key16, date);
        bundle.putString(key18, currencyCode);
        intent.putExtras(bundle);
        return intent;
    }

    public CreditDetectDetailActivity() {
    }

    /**
     * Locking on the class object makes the null check and creation one step, so concurrent
     * callers share a single presenter. The constructor argument 9 equals the group id that
     * onEvent(WalletRequest2) accepts.
     */
    private CardActionPresenter cardActionPresenter() {
        synchronized (CreditDetectDetailActivity.class) {
            if (payload == null) {
                payload = new CardActionPresenter(9);
            }
        }
        return payload;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so that readIntentExtras, which calls getIntent(), sees the
        // new extras and not the ones from the first launch.
        setIntent(intent);
        // Decoding seeds are taken from the package name and resource values
        String packageName = getPackageName();
        // substring(0, 11) always yields 11 characters, or throws if the string is shorter, so
        // spacebar.length() is a fixed 11 wherever it appears in a seed.
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // Masking with ~3 clears the two low bits, so border is a multiple of four. For example, a
        // width of 6 becomes 4.
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int sdk = getApplicationInfo().targetSdkVersion;
        decodeString(packageName.length() - 8, (char) (packageName.length() + 0xde7c),
                packageName.length() + 201).intern();
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
                decodeString(spacebar.codePointAt(6) - 69, (char) (packageName.length() - 19), border + 227).intern(),
                decodeString(border + 7, (char) (spacebar.length() + 0xde84), sdk + 194).intern());
        HceHelper.logDetail(detail, "");
        AppSession.getInstance().report(detail);

        // Reloads the record, then repeats the same UI task sequence as onCreate, without
        // rebinding views or registering again.
        readIntentExtras();
        closeScreen();
        runDismissTask();
        runRefreshTask();
        SessionManager2.attach(cardActionPresenter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoding seeds are taken from the package name and resource values
        String packageName = getPackageName();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int sdk = getApplicationInfo().targetSdkVersion;
        decodeString(border + 4, (char) (spacebar.codePointAt(7) - 95), border + 253).intern();
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
                decodeString(packageName.length() + 7, (char) (spacebar.length() - 11), border + 227).intern(),
                decodeString(spacebar.codePointAt(7) - 87, (char) (border - 4), sdk + 231).intern());
        HceHelper.logDetail(detail, "");
        AppSession.getInstance().report(detail);

        // Views must be inflated and bound before any posted task or helper touches the @BindView
        // fields.
        setContentView(R.layout.activity_credit_detect_detail);
        ButterKnife.bind(this);
        // The activity is kept as its own Context for the layout manager and animation loading
        // done later.
        environment = this;

        // Registers for events before any UI task is posted, so a wallet result sent in response
        // is not missed.
        checkDispatcher();

        // Posts a show task with no details, which goes through bindCardDetails' null branch to
        // blank the title and request the rotating placeholder image.
        postCardDetails((AsyncRequestTask) null);
        readIntentExtras();
        closeScreen();
        runDismissTask();
        // On the UI thread, runOnUiThread runs each task at once, so these four steps happen in
        // the order written.
        runRefreshTask();

        SessionManager2.attach(cardActionPresenter());
    }

    @Override
    public void onDestroy() {
        // setupDragView may not have run, so the panel is released only if it exists.
        if (seenBlocks != null) {
            seenBlocks.releasePanel();
        }

        // finishActivity also calls this. The second call leaves the dispatcher alone because
        // isRegistered is then false.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first tries to collapse the sliding panel. The activity closes only when there is
        // no panel or tryCollapse returns false.
        if (seenBlocks == null || !seenBlocks.tryCollapse()) {
            super.onBackPressed();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extra keys are decoded with seeds taken from the package name and resource values
        String packageName = getPackageName();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int sdk = getApplicationInfo().targetSdkVersion;
        // Without extras the method logs a warning and returns, leaving decodedResult as it was:
        // null on a first launch, or the previous record after onNewIntent.
        if (bundle == null) {
            String tag = decodeString(packageName.length() + 7, (char) (sdk - 26), sdk + 205).intern();
            String message = decodeString(packageName.codePointAt(2) - 37, (char) (spacebar.codePointAt(8) - 95),
                    packageName.codePointAt(4) + 154).intern();
            HceHelper.logWarning(tag, message,
                    decodeString(packageName.length() - 6, (char) (sdk + 1715), spacebar.length() + 263).intern());
            return;
        }
        final String id = bundle.getString(
                decodeString(sdk + 7, (char) (border - 4), spacebar.length() - 1).intern());
        final double amount = bundle.getDouble(
                decodeString(sdk + 7, (char) (packageName.length() + 0x5382), packageName.length() + 24).intern());
        final String merchantName = bundle.getString(
                decodeString(sdk + 7, (char) (packageName.codePointAt(1) - 119), packageName.codePointAt(3) - 23)
                        .intern());
        final String description = bundle.getString(
                decodeString(sdk + 13, (char) (sdk - 26), packageName.codePointAt(1) - 10).intern());
        final Date date = (Date) bundle.getSerializable(
                decodeString(border + 27, (char) (62603 + border), sdk + 122).intern());
        final String currencyCode = bundle.getString(
                decodeString(sdk + 15, (char) (spacebar.length() - 11), border + 175).intern());
        String tag = decodeString(sdk, (char) (border - 4), packageName.codePointAt(17) + 122).intern();
        HceHelper.logInfo(tag,
                decodeString(packageName.length() - 10, (char) (spacebar.length() - 11),
                        packageName.length() + 246).intern(),
                decodeString(packageName.length() - 10, (char) (51535 + packageName.codePointAt(13)),
                        packageName.length() + 268).intern() + merchantName);
        // A new record replaces the old one, so later task matching and controller binding use the
        // latest extras.
        decodedResult = new EntryRecord(
                id, amount, merchantName, description, date, currencyCode);
    }

    private void closeScreen() {
        Runnable closeTask = new CreditDetailCloseTask(this);
        runOnUiThread(closeTask);
    }

    private void bindCardController() {
        // Bind detail controller
        cache = new CardTradDetailController();
        cache.setData(decodedResult);
    }

    private void runDismissTask() {
        Runnable dismissTask = new CreditDetailDismissTask(this);
        runOnUiThread(dismissTask);
    }

    private void setupRecyclerView() {
        // Uses the stored Context, so environment must be set first; onCreate does that before
        // posting any task.
        LinearLayoutManager environAccess = new LinearLayoutManager(environment);
        recyclerView.setLayoutManager(environAccess);
        // The adapter comes from the controller, so bindCardController must run before this.
        CardTradDetailController adapter = cache;
        recyclerView.setAdapter(adapter.getAdapter());
    }

    private void runRefreshTask() {
        Runnable task = new CreditDetailRefreshTask(this);
        runOnUiThread(task);
    }

    private void setupDragView() {
        // Make Drag view half of the screen size
        ViewGroup.LayoutParams params = dragView.getLayoutParams();
        // Takes half the full screen height with integer division: 1920 px gives 960, and 1081 px
        // gives 540.
        int half = ScreenUtils.getScreenHeight() / 2;
        params.height = half;
        dragView.setLayoutParams(params);

        seenBlocks = new PanelController(this, slidingLayout);       // Manage panel
        // The panel is set up after the drag view's height is applied, so it starts from the
        // half-screen size.
        seenBlocks.setUpPanel();
    }

    private void checkDispatcher() {
        config = Dispatcher2.getInstance();
        // The isRegistered check prevents a second registration of the same subscriber when the
        // method is reached again.
        if (!config.isRegistered(this))
            config.register(this);
    }

    private void releaseDispatcher() {
        // config stays null if onCreate never reached checkDispatcher, so the guard avoids
        // unregistering from nothing.
        if (config != null) {
            if (config.isRegistered(this))
                config.unregister(this);
        }
    }

    private void releaseResources() {
        releaseDispatcher();

        // After unregistering, a load task is still posted to the UI thread as the last cleanup
        // step.
        runOnUiThread(new CreditDetailLoadTask(this));
    }

    private void dismissProgress() {
        label.dismiss();
    }

    private void finishActivity() {
        // Unregisters before finish() so no event is delivered while the activity is closing.
        releaseResources();
        finish();
    }

    private void postCardDetails(AsyncRequestTask details) {
        runOnUiThread(new CreditDetailShowTask(this, details));
    }

    private void bindCardDetails(AsyncRequestTask details) {
        // No details means no card data yet: the title is cleared and a null image is posted,
        // which setCardImage turns into the spinner.
        if (details == null) {
            postTitle("");
            postCardImage((Drawable) null);
            return;
        }
        String name = details.getName();
        // An empty or null name leaves the current title unchanged instead of blanking it.
        if (!TextUtils.isEmpty(name))
            postTitle(details.getName());

        Drawable image;
        // Likewise, a missing image keeps whatever image or spinner is already shown.
        if ((image = details.getImage()) != null)
            postCardImage(details.getImage());
    }

    private void postTitle(String name) {
        Runnable textTask = new CreditDetailTextTask(this, name);
        runOnUiThread(textTask);
    }

    private void setupToolbar(String name) {
        toolbar.setTitle(name);
        toolbar.setNavigationIcon(mode.getNavigationIcon());
        AppToolbar tool = toolbar;
        // The navigation listener receives this activity, and invokeCloseClick gives it a way back
        // to onCloseClick.
        tool.setNavigationOnClickListener(new CreditDetailClickListener(this));
    }

    private void onCloseClick(View view) {
        finishActivity();
    }

    private void postCardImage(Drawable image) {
        Runnable imageTask = new CreditDetailImageTask(this, image);
        runOnUiThread(imageTask);
    }

    private void setCardImage(Drawable logo) {
        // A null logo means loading: the enlarged placeholder is shown with a clockwise animation
        // set to repeat forever.
        if (logo == null) {
            int resId = R.anim.clockwise_refresh;
            Animation rotating = AnimationUtils.loadAnimation(environment, resId);
            rotating.setRepeatCount(Animation.INFINITE);

            Bitmap loading = createLoadingBitmap();
            ImageView image = creditCardImageView;
            image.setImageBitmap(loading);
            image = creditCardImageView;
            image.setAnimation(rotating);
        } else {
            ImageView image = creditCardImageView;
            image.setImageDrawable(logo);
            image = creditCardImageView;
            image.setAnimation(null);
        }
    }

    private Bitmap createLoadingBitmap() {
        Matrix matrix = new Matrix();
        // Scales by two in each direction, so a 24 by 24 icon becomes 48 by 48.
        matrix.postScale(2, 2);
        Bitmap original = BitmapFactory.decodeResource(
                environment.getResources(), R.drawable.ic_dia_laoding);
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap scaled = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        // With a non-identity matrix, createBitmap returns a new bitmap, so the decoded source is
        // no longer needed and is recycled.
        original.recycle();
        return scaled;
    }

    @Subscribe
    public void onEvent(TaggedItem item) {
        String path = item.getAction();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(
                0, 11);
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String finishAction = decodeString(getApplicationInfo().targetSdkVersion - 2,
                (char) (spacebar.codePointAt(1) - 95), border + 292).intern();
        // Any action other than the one decoded string is ignored; a match closes the screen
        // through finishActivity.
        if (path.equals(finishAction)) {
            finishActivity();
        }
    }

    @Subscribe
    public void onEvent(WalletRequest2 task) {
        int groupId = task.getGroupId();
        final int MERCHANT_GROUP_ID = 9;
        // Only group 9, the id given to the presenter in cardActionPresenter(), is handled; other
        // groups return at once.
        if (groupId != MERCHANT_GROUP_ID) {
            return;
        }

        // When the presenter reports the event as handled, using the dialog manager and this
        // activity, no lookup takes place.
        if (payload.handle(label, this)) {
            return;
        }

        String packageName = getPackageName();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int sdk = getApplicationInfo().targetSdkVersion;
        decodeString(spacebar.length() + 32, (char) (spacebar.length() + 0xe79), spacebar.length() + 309).intern();
        // The error detail is built before the task id check and is used only when the session
        // turns out to be null.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
                decodeString(packageName.codePointAt(18) - 79, (char) (border - 4), border + 227).intern(),
                decodeString(spacebar.codePointAt(4) - 52, (char) (border + 0xe80),
                        packageName.codePointAt(15) + 216).intern());

        int taskId = task.getTaskId();
        final int MERCHANT_FILTER_ID = 1;
        // Only task id 1 continues; other tasks in group 9 are dropped after the detail has been
        // built.
        if (taskId != MERCHANT_FILTER_ID) {
            return;
        }

        SessionManager2 session = task.getSession();
        // A missing session clears the header and posts an error item built with code 200.
        if (session == null) {
            postCardDetails((AsyncRequestTask) null);
            ApiError error = new ApiError(detail, 200,
                    decodeString(sdk - 1, (char) (border + 0x9555), border + 359).intern());
            runOnUiThread(new CreditDetailItemTask(this, error));
            return;
        }
        Iterable<AsyncRequestTask> result = session.getTasks();
        for (AsyncRequestTask details: result) {

            // Check if the result filter is matched
            String patternId = details.getCardId();
            String targetId = decodedResult.getId();
            // Ids are compared ignoring case, so a card id of abc12 matches a record id of ABC12.
            // getCardId() must not be null.
            if (patternId.equalsIgnoreCase(targetId)) {
                postCardDetails(details);
                String tag = decodeString(spacebar.codePointAt(2) - 69, (char) (packageName.length() - 19),
                        border + 227).intern();
                String event = decodeString(border + 50, (char) (packageName.length() + 0x5bab),
                        border + 384).intern();
                HceHelper.logInfo(tag, event,
                        decodeString(packageName.codePointAt(3) - 81, (char) (spacebar.length() - 11),
                                packageName.length() + 423).intern() + details.getStatus());
                String expectedStatus = decodeString(border - 1, (char) (border - 4),
                        spacebar.codePointAt(3) + 365).intern();
                // A finish task is posted only when the status equals the decoded value, ignoring
                // case. Any other status leaves the screen showing the details.
                if (expectedStatus.equalsIgnoreCase(details.getStatus())) {
                    runOnUiThread(new CreditDetailFinishTask(this));
                }
                // The search stops at the first matching task, so later tasks with the same id are
                // never examined.
                return;

            }
        }
        // When no task matches, the header is reset to the loading state, just as with a null
        // session.
        postCardDetails((AsyncRequestTask) null);
    }

    private void showError(ApiError error) {
        String text1 = getResources().getString(R.string.secure_keyboard_spacebar);
        // The length seed is 11 + 13 = 24, because the substring is always 11 characters long.
        String key42 = decodeString(text1.substring(0, 11).length() + 13,
                (char) (getApplicationInfo().targetSdkVersion - 26), getPackageName().codePointAt(1) + 177).intern();
        String errorTitle = getResources().getString(R.string.str_dialog_error_title_default);
        String errorMsg = error.getMessage();
        label.showErrorDialog(key42, errorTitle, errorMsg, false, "");
    }

    private void showReplenishDialog() {
        String title = getResources().getString(R.string.str_application_view_dialog_info_need_replenish_title);
        String content = getResources().getString(R.string.str_application_view_dialog_info_need_replenish_content);
        label.showInfoDialog(134, 1, title, content, "");
    }

    // XOR-decodes a slice of the encoded character table
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index = index + 1) {
            chars[index] = (char)(finished[offset + index] ^ (long)(index * cipherHolder) ^ (long)key);
        }
        return new String(chars);
    }

    /**
     * Per-position multiplier for decodeString. Changing it changes every decoded key and breaks
     * the match between createIntent and readIntentExtras.
     */
    private static long cipherHolder = 3514240765400749758L;
    /**
     * Character table that decodeString reads slices from; every seed used in this class must
     * address a range inside it.
     */
    private static char[] finished = new char[]{};

    /**
     * These static entry points forward to private members, so classes outside the activity, such
     * as the posted tasks and the navigation listener, can run those steps on a given instance.
     */
    public static void invokeSetupDragView(CreditDetectDetailActivity activity) {
        activity.setupDragView();
    }

    public static void invokeBindDetails(CreditDetectDetailActivity activity, AsyncRequestTask details) {
        activity.bindCardDetails(details);
    }

    public static void invokeBindController(CreditDetectDetailActivity activity) {
        activity.bindCardController();
    }

    public static void invokeSetToolbarTitle(CreditDetectDetailActivity activity, String title) {
        activity.setupToolbar(title);
    }

    public static void invokeShowReplenish(CreditDetectDetailActivity activity) {
        activity.showReplenishDialog();
    }

    public static void invokeSetCardImage(CreditDetectDetailActivity activity, Drawable logo) {
        activity.setCardImage(logo);
    }

    public static void invokeCloseClick(CreditDetectDetailActivity activity, View view) {
        activity.onCloseClick(view);
    }

    public static void invokeShowError(CreditDetectDetailActivity activity, ApiError error) {
        activity.showError(error);
    }

    public static void invokeSetupRecycler(CreditDetectDetailActivity activity) {
        activity.setupRecyclerView();
    }

    public static void invokeDismissProgress(CreditDetectDetailActivity activity) {
        activity.dismissProgress();
    }

}
