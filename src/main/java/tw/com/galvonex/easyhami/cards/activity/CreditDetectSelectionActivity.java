/*
 * Shows a screen that lists the cards delivered by a wallet event and lets the user pick one.
 * onCreate binds the layout, asks the Dispatcher2 singleton for permissions when it reports it is
 * unavailable, sets up the toolbar and registers a CardActionPresenter built with 7. onEvent then
 * accepts only events whose code is 7, and for offset 1 it either posts an error task or posts the
 * card list to the UI thread. Selecting a card hands it to the dispatcher inside a TargetHolder
 * and closes the screen, and closing or destroying the screen releases permissions and posts a
 * refresh task. Two static counters are rewritten modulo 128 in nearly every method, and the
 * static call methods let other classes reach the private ones.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import app.core.ApiError;
import app.core.AppSession;
import app.core.AppToolbar;
import app.core.AsyncRequestTask;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.CardListAdapter2;
import app.core.CreditDetectSelectionListener;
import app.core.CreditSelectionClickListener;
import app.core.CreditSelectionItemTask;
import app.core.CreditSelectionListTask;
import app.core.CreditSelectionRefreshTask;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.HceHelper;
import app.core.SessionManager2;
import app.core.StringCipher;
import app.core.TargetHolder;
import app.core.ToolbarUtils;
import app.core.WalletRequest2;
import org.greenrobot.eventbus.Subscribe;

import tw.com.galvonex.easyhami.R;

public class CreditDetectSelectionActivity extends BaseActivity2 {

	// Control-flow counters; the branches that dereference null or divide by zero are part of the original flow
	private static int seenBlocks = 0;
	private static int decodedResult = 1;
	// Key for the encrypted string literals
	private static long finished = -913795554396748586L;

	@BindView(R.id.toolbar)
	AppToolbar	  toolbar;
	@BindView(R.id.recyclerView)
	RecyclerView  recyclerView;

	/**
	 * Holds the details of the last offset-1 event. It stays null until one arrives, and each
	 * later one overwrites it, possibly with null.
	 */
	private SessionManager2 cachedResult = null;
	private ToolbarUtils	  iconProvider = new ToolbarUtils();
	private DialogManager   dialogHelper = new DialogManager();
	/**
	 * Created in onCreate and registered with SessionManager2. onEvent asks it first whether it
	 * consumes the event, so it has to exist before events are handled.
	 */
	private CardActionPresenter cardFlow;
	/**
	 * Set to the Dispatcher2 singleton by requestPermissionsIfNeeded during onCreate.
	 * checkLoginAndRoute returns early while it is null, whereas handleCardSelected uses it
	 * directly.
	 */
	private Dispatcher2 permissionChecker = null;
	/**
	 * Set to this activity in onCreate and used as the layout manager's context in setupCardList.
	 */
	private Context context;


	public static Intent createIntent(Context context)
	{
		Intent create = new Intent(context, CreditDetectSelectionActivity.class);
		// The result stays in 0..127 for non-negative input; starting from seenBlocks 0,
		// decodedResult becomes 21.
		int counter = seenBlocks + 22 - 1;
		decodedResult = counter % 128;
		return create;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int counter = seenBlocks;
		// ((c | k) << 1) - (c ^ k) equals c + k, so from seenBlocks 0 this stores 79 (0x4f). The
		// other bitwise forms in this class, (c & k) + (c | k) and (c ^ k) + ((c & k) << 1), are
		// also plain sums.
		int next = ((counter | 0x4f) << 1) - (counter ^ 0x4f);
		decodedResult = next % 128;
		super.onCreate(savedInstanceState);
		decryptString(new char[]{}).intern();
		String intern = decryptString(new char[]{}).intern();
		final String intern1 = decryptString(new char[]{}).intern();
		// Both branches below hand this error detail to HceHelper and register it with the
		// AppSession singleton.
		ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(intern, intern1);

		counter = seenBlocks + 62 - 1;
		decodedResult = counter % 128;
		if (counter % 2 == 0)
		{
			HceHelper.notifyCardEvent(errorDetail, "");
			AppSession.getInstance().register(errorDetail);
			((Object) null).hashCode();
		}
		else
		{
			HceHelper.notifyCardEvent(errorDetail, "");
			AppSession.getInstance().register(errorDetail);
		}

		// Binding has to follow setContentView so that the toolbar and recycler view fields exist
		// before setupToolbar and setupCardList use them.
		setContentView(R.layout.activity_credit_detect_selection);
		ButterKnife.bind(this);

		counter = decodedResult + 113;
		seenBlocks = counter % 128;
		context = this;
		// The dispatcher stored by this call is reused later by checkLoginAndRoute and
		// handleCardSelected.
		requestPermissionsIfNeeded();
		setupToolbar();
		if (counter % 2 != 0)
		{
			((Object) null).hashCode();
		}

		// The 7 passed here matches the only event code that onEvent accepts.
		cardFlow = new CardActionPresenter(7);
		counter = decodedResult + 62 - 1;
		seenBlocks = counter % 128;
		SessionManager2.register(cardFlow);
		if (counter % 2 != 0)
		{
			int crash = 16 / 0;
		}

		counter = seenBlocks;
		next = (counter & 0x69) + (counter | 0x69);
		decodedResult = next % 128;
	}

	@Override
	public void onDestroy()
	{
		int counter = seenBlocks;
		int next = (counter ^ 0x39) + ((counter & 0x39) << 1);
		decodedResult = next % 128;
		// Permissions are released and the refresh task is queued before the superclass tears the
		// activity down.
		refreshOnUiThread();
		super.onDestroy();
		if (next % 2 == 0)
		{
			int crash = 81 / 0;
		}
	}

	private void onCancelClick(View view){
		int counter = decodedResult;
		int next = ((counter | 0xb) << 1) - (counter ^ 0xb);
		seenBlocks = next % 128;
		// Cancelling goes through closeScreen, so it also releases permissions and posts a refresh
		// before finishing.
		closeScreen();
		counter = seenBlocks + 31;
		decodedResult = counter % 128;
		if (counter % 2 == 0)
		{
			((Object) null).hashCode();
		}
	}

	private void setupToolbar(){
		int counter = decodedResult + 79;
		seenBlocks = counter % 128;
		toolbar.setTitle(R.string.str_cards_activity_credit_detect_selection_title);
		if (counter % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}

		counter = seenBlocks;
		int next = ((counter | 0x79) << 1) - (counter ^ 0x79);
		decodedResult = next % 128;
		toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
		// Navigation clicks go to a CreditSelectionClickListener that holds this activity.
		toolbar.setNavigationOnClickListener(new CreditSelectionClickListener(this));

		counter = seenBlocks;
		next = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
		decodedResult = next % 128;
		if (next % 2 == 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	private void requestPermissionsIfNeeded()
	{
		int counter = seenBlocks;
		int next = ((counter | 5) << 1) - (counter ^ 5);
		decodedResult = next % 128;
		permissionChecker = Dispatcher2.getInstance();
		// requestPermissions runs only when the dispatcher reports that it is not available for
		// this activity.
		boolean available = permissionChecker.isAvailable(this);
		if (next % 2 == 0)
		{
			int length = ((Object[]) null).length;
		}
		if (!available)
		{
			counter = seenBlocks + 8 - 1;
			decodedResult = counter % 128;
			permissionChecker.requestPermissions(this);
		}

		counter = decodedResult + 72 - 1;
		seenBlocks = counter % 128;
		if (counter % 2 != 0)
		{
			int crash = 45 / 0;
		}
	}

	private void checkLoginAndRoute()
	{
		int counter = decodedResult;
		int next = (counter ^ 0x6b) + ((counter & 0x6b) << 1);
		seenBlocks = next % 128;
		if (next % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
		// Returns without releasing when no dispatcher has been stored yet or when it reports it
		// is unavailable, so a release happens only in the available state.
		if (permissionChecker == null)
		{
			return;
		}
		if (!permissionChecker.isAvailable(this))
		{
			return;
		}

		counter = decodedResult;
		next = (counter & 0x4f) + (counter | 0x4f);
		seenBlocks = next % 128;
		permissionChecker.releasePermissions(this);
		counter = seenBlocks + 34 - 1;
		decodedResult = counter % 128;
	}

	private void  refreshOnUiThread() {
		// The permission check and release run synchronously, while the refresh task is only
		// queued on the UI thread.
		checkLoginAndRoute();
		CreditSelectionRefreshTask task = new CreditSelectionRefreshTask(this);
		int counter = decodedResult;
		int next = (counter & 0x3b) + (counter | 0x3b);
		seenBlocks = next % 128;
		runOnUiThread(task);
		if (next % 2 != 0) {
			int crash = 70 / 0;
		}
		counter = decodedResult;
		next = (counter ^ 5) + ((counter & 5) << 1);
		seenBlocks = next % 128;
	}

	private void hideDialog()
	{
		int counter = seenBlocks + 93;
		decodedResult = counter % 128;
		dialogHelper.dismissDialog();
		if (counter % 2 == 0)
		{
			((Object) null).hashCode();
		}
		counter = seenBlocks + 55;
		decodedResult = counter % 128;
	}

	private void closeScreen()
	{
		int counter = decodedResult + 1;
		seenBlocks = counter % 128;
		refreshOnUiThread();
		// closeScreen is reached from both cancel and card selection. Because finish later leads
		// to onDestroy, refreshOnUiThread runs again at that point.
		finish();
		counter = decodedResult;
		int next = ((counter | 0x7d) << 1) - (counter ^ 0x7d);
		seenBlocks = next % 128;
		if (next % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	private void showCards(List<AsyncRequestTask> items)
	{
		// The list task is posted to the UI thread because onEvent can be delivered on whichever
		// thread posted the event.
		runOnUiThread(new CreditSelectionListTask(this, items));
		int counter = decodedResult + 57;
		seenBlocks = counter % 128;
	}


	private void setupCardList(List list)
	{
		// Each call installs a new layout manager and adapter, replacing any earlier ones. Item
		// clicks reach a CreditDetectSelectionListener that holds this activity.
		recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
		CardListAdapter2 adapter = new CardListAdapter2(list, new CreditDetectSelectionListener(this));
		int counter = decodedResult;
		int next = (counter & 0x53) + (counter | 0x53);
		seenBlocks = next % 128;
		recyclerView.setAdapter(adapter);
		if (next % 2 != 0)
		{
			int crash = 57 / 0;
		}
	}


	private void handleCardSelected(final AsyncRequestTask item)
	{
		TargetHolder target = new TargetHolder();
		// The chosen item is wrapped and dispatched before closeScreen finishes the activity.
		target.setTarget(item);
		int counter = decodedResult;
		int next = (counter ^ 0xf) + ((counter & 0xf) << 1);
		seenBlocks = next % 128;
		permissionChecker.dispatch(target);
		closeScreen();
		if (next % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	@Subscribe
	public void onEvent(WalletRequest2 event)
	{
		int counter = decodedResult;
		int next = ((counter | 0xb) << 1) - (counter ^ 0xb);
		seenBlocks = next % 128;
		// Events with any other code are ignored, and processing also stops here when the
		// presenter reports that it handled the event.
		if (event.getCode() != 7) {
			return;
		}
		if (cardFlow.dispatchRequest(dialogHelper, this))
		{
			return;
		}

		decryptString(new char[]{}).intern();
		String intern = decryptString(new char[]{}).intern();
		String intern1 = decryptString(new char[]{}).intern();
		ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(intern, intern1);

		counter = decodedResult;
		next = ((counter | 0x29) << 1) - (counter ^ 0x29);
		seenBlocks = next % 128;
		// Only offset 1 carries card details; every other offset goes straight to the final
		// counter update.
		switch (event.getOffset()) {
			case 1:
				cachedResult = event.getDetails();
				// A null detail becomes an ApiError with status 200, built from the decrypted
				// detail and message, and is delivered on the UI thread through
				// CreditSelectionItemTask.
				if (cachedResult == null) {
					ApiError error = new ApiError(errorDetail, 200, decryptString(new char[]{}).intern());
					CreditSelectionItemTask task = new CreditSelectionItemTask(this, error);
					counter = seenBlocks + 52 - 1;
					decodedResult = counter % 128;
					runOnUiThread(task);
					if (counter % 2 == 0) {
						((Object) null).hashCode();
					}
					return;
				}
				showCards(cachedResult.getCards());
				break;
			default:
				break;
		}

		counter = decodedResult;
		next = (counter & 0x2d) + (counter | 0x2d);
		seenBlocks = next % 128;
	}

	private void showErrorDialog(final ApiError error)
	{
		int counter = seenBlocks;
		int next = ((counter | 0x4f) << 1) - (counter ^ 0x4f);
		decodedResult = next % 128;
		String tag = decryptString(new char[]{}).intern();
		counter = decodedResult;
		next = (counter & 0x7b) + (counter | 0x7b);
		seenBlocks = next % 128;
		// The failure dialog uses the default error title and the error's own message, with the
		// remaining arguments passed as false and empty.
		dialogHelper.showFailure(tag,
				getString(R.string.str_dialog_error_title_default), error.getMessage(), false, "");
		counter = decodedResult;
		next = (counter & 0x13) + (counter | 0x13);
		seenBlocks = next % 128;
	}

	// The first four decrypted chars are the key for the rest
	private static String decryptString(char[] secArray) {
		char[] chars = StringCipher.decrypt(CreditDetectSelectionActivity.finished, secArray);
		// Decoding starts at index 4 and cycles through the four key chars: index 5 mixes in
		// chars[1], and index 8 wraps back to chars[0]. The (i - 4) times key product is XORed in
		// as well, and the char cast keeps only its low 16 bits.
		for (int i = 4; i < chars.length; i++) {
			int counter = decodedResult + 115;
			seenBlocks = counter % 128;
			chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * CreditDetectSelectionActivity.finished);
			counter = seenBlocks + 49;
			decodedResult = counter % 128;
		}
		// The four key chars are dropped from the returned string.
		return new String(chars, 4, chars.length - 4);
	}

	/**
	 * These static helpers let other classes call the private methods, and each one also steps the
	 * counters.
	 */
	public static void callHideDialog(CreditDetectSelectionActivity activity)
	{
		int counter = decodedResult + 113;
		seenBlocks = counter % 128;
		activity.hideDialog();
		counter = decodedResult + 73;
		seenBlocks = counter % 128;
		if (counter % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	public static void callCancelClick(CreditDetectSelectionActivity activity, View view)
	{
		int counter = seenBlocks + 77;
		decodedResult = counter % 128;
		activity.onCancelClick(view);
		counter = seenBlocks + 7;
		decodedResult = counter % 128;
	}

	public static void callShowErrorDialog(CreditDetectSelectionActivity activity, ApiError error)
	{
		int counter = decodedResult + 107;
		seenBlocks = counter % 128;
		activity.showErrorDialog(error);
		counter = seenBlocks + 125;
		decodedResult = counter % 128;
	}

	public static void callSetupCardList(CreditDetectSelectionActivity activity, List list)
	{
		int counter = decodedResult + 27;
		seenBlocks = counter % 128;
		activity.setupCardList(list);
		counter = seenBlocks + 47;
		decodedResult = counter % 128;
	}

	public static void callHandleCardSelected(CreditDetectSelectionActivity activity, AsyncRequestTask item)
	{
		int counter = seenBlocks + 83;
		decodedResult = counter % 128;
		activity.handleCardSelected(item);
		if (counter % 2 == 0)
		{
			int crash = 69 / 0;
		}
	}

	/**
	 * Callback that receives the card item the user chose.
	 */
	public interface OnCardSelectedListener
	{
		void onCardSelected(AsyncRequestTask item);
	}
}
