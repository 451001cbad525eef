/*
 * Shows the user's stored cards in a list, lets the user pick one, and returns that card's details
 * to the caller as string extras with RESULT_OK. onInitViews starts the shared Dispatcher2 flow if
 * it is not active, wires the toolbar and list, loads cards that pass the ˎ(2) check, and attaches
 * a CardRequest of type 14 to WalletResult. Type-14 WalletRequest2 events arrive through onEvent.
 * They are either handled by that request or, on status 1, reload the list or show an alert.
 * onReleaseResources stops the flow again.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;
import org.greenrobot.eventbus.Subscribe;

public class CreditCardChangeActivity extends PointActivity {

	/**
	 * Set in the static initializer and used as the tag for every HceHelper log call.
	 */
	private static String className;

	private AppToolbar toolbar;
	private RecyclerView recyclerView;
	private String title;

	/**
	 * Holds the wallet result from the last status-1 event; a null value makes onEvent show an
	 * error alert instead of reloading.
	 */
	private WalletResult selectedCard = null;
	/**
	 * Shared singleton flow, started in startFlow and stopped in proceedToCheckout only while it
	 * is active for this activity.
	 */
	private Dispatcher2 creditFlow = null;
	/**
	 * Created at the end of loadCards; onEvent calls it for every type-14 event, so it must exist
	 * before such events arrive.
	 */
	private CardRequest cardRequest;
	private CardRepository cardRepository=null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_point_lifeshop_product_change_credit_card;
	}

	@Override
	protected void onInitViews(Bundle paramBundle) {
		// Length and offset derive from a resource integer rounded down to a multiple of 4 by &
		// ~3; for example 7 gives 4, so 27 characters are read starting at offset 0.
		CrashLogger.logError(decodeString(23 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3),
				(char) (getPackageName().length() + 32932),
				(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4).intern());
		title = getString(R.string.str_point_lifeshop_checkout_credit_card_change_title);
		// Order matters: bindViews must precede setupToolbar, setupNavigation and loadCards, which
		// all dereference the views it assigns.
		startFlow();
		bindViews();
		setupToolbar();
		setupNavigation();
		loadCards();
	}

	@Override
	protected void onReleaseResources() {
		CrashLogger.logError(decodeString(getPackageName().codePointAt(14) - 93,
				(char) (getPackageName().length() - 19),
				16 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()).intern());
		// Releasing the screen ends the flow begun in startFlow.
		proceedToCheckout();
	}


	private void bindViews() {
		toolbar = (AppToolbar) findViewById(R.id.toolbar);
		recyclerView = (RecyclerView) findViewById(R.id.creditCardRecycler);
	}

	private void setupToolbar() {
		toolbar.setNavigationIcon(R.drawable.ic_nav_back);
		toolbar.setTitle(title);
	}

	private void setupNavigation() {
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackClick(v);
			}
		});
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	/**
	 * If the repository is null, no adapter is set, but the request is still created and attached.
	 */
	private void loadCards() {
		cardRepository = CardRepository.ˊ();
		if (cardRepository != null) {
			List<CardItem> items = new ArrayList<>();
			CardRepository itemRepo = cardRepository;
			List<StoredCard> itemList = itemRepo.ˎ();
			for (StoredCard storedCard : itemList) {
				// Keeps only cards for which ˎ(2) is true; the rest are not shown.
				if (storedCard.ˎ(Integer.valueOf(2))) {
					items.add(storedCard);
				}
			}
			updateCardList(items);
		}
		cardRequest = new CardRequest(14);
		WalletResult.attach(cardRequest);
	}

	private void updateCardList(List<CardItem> items) {
		// Lets onEvent refresh the list even when it is called off the main thread, since
		// RecyclerView must be touched on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setupRecycler(items);
			}
		});
	}

	/**
	 * Every call builds a new layout manager and adapter, replacing whatever list was shown
	 * before.
	 */
	private void setupRecycler(List<CardItem> items) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		CardListAdapter2 listAdapter = new CardListAdapter2(items, adapterListener);
		recyclerView.setAdapter(listAdapter);
	}

	private CreditDetectSelectionActivity.OnCardSelectedListener adapterListener = new CreditDetectSelectionActivity.OnCardSelectedListener() {
		@Override
		public void onCardSelected(CardItem source) {
			returnResult(source);
		}
	};

	private void returnResult(CardItem source) {
		String prefix = decodeString(getPackageName().codePointAt(12) - 84,
				(char) (0xbd06 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)),
				(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 100).intern();
		String message;

		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		// A null source still returns RESULT_OK, but with three empty-string extras; otherwise the
		// three extras carry the card's ʽॱ, ˋˊ and ˊᐝ values.
		if (source == null) {
			message = prefix + decodeString(getApplicationInfo().targetSdkVersion - 22,
					(char) (0xe3a2 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)),
					(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 135).intern();
			bundle.putString(decodeString(getPackageName().length() - 13,
					(char) (0xf80d + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)),
					(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 114).intern(), "");
			bundle.putString(decodeString(getApplicationInfo().targetSdkVersion - 18,
					(char) (getPackageName().codePointAt(12) - 97),
					120 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern(), "");
			bundle.putString(decodeString(3 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3),
					(char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9111),
					(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 128).intern(), "");
		} else {
			message = prefix + source.ʽॱ()
					+ decodeString(getApplicationInfo().targetSdkVersion - 25,
							(char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x6369),
							(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 113).intern()
					+ source.ˋˊ();
			bundle.putString(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2,
					(char) (getApplicationInfo().targetSdkVersion + 63479),
					getApplicationInfo().targetSdkVersion + 92).intern(), source.ʽॱ());
			bundle.putString(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4,
					(char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
					getPackageName().codePointAt(6) + 78).intern(), source.ˋˊ());
			bundle.putString(decodeString(getPackageName().codePointAt(16) - 90,
					(char) (getPackageName().length() + 0x2388),
					getPackageName().length() + 113).intern(), source.ˊᐝ());
		}

		// The assembled message is only logged; it is not put into the result.
		HceHelper.logNotice(className, decodeString(getApplicationInfo().targetSdkVersion - 14,
				(char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
				getPackageName().codePointAt(3) + 44).intern(), message);
		intent.putExtras(bundle);
		// The result must be set before finish so the caller receives these extras.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Subscribe
	public void onEvent(WalletRequest2 result) {
		// Only type-14 events are acted on; any other type falls through untouched.
		switch (result.ˋ()) {
			case 14:
				// the request handled the response itself (e.g. showed an error)
				if (cardRequest.dispatchRequest(getDialogController(), this)) {
					return;
				}
				// Only status 1 is acted on; other statuses do nothing.
				switch (result.ˎ()) {
					case 1:
						HceHelper.logDebug(className, decodeString(getPackageName().codePointAt(1) - 76,
								(char) (getApplicationInfo().targetSdkVersion - 26),
								getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
										.codePointAt(8) - 40).intern(), "");
						selectedCard = result.ॱ();
						if (selectedCard == null) {
							showAlert(true, decodeString(
									getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
											.codePointAt(0) - 89,
									(char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x44fa),
									getPackageName().codePointAt(1) - 21).intern(),
									getString(R.string.str_dialog_error_title_default),
									getString(R.string.str_dialog_c_512_reg), true, "");
						} else {
							cardRepository = CardRepository.ˊ();
							if (cardRepository != null) {
								// Unlike loadCards, this reload applies no ˎ(2) filter; it takes
								// the ॱ(2) list directly.
								List<CardItem> items = toCardItems(cardRepository.ॱ(2));
								updateCardList(items);
							}
						}
						break;

				}
				break;
		}
	}

	/**
	 * Widens StoredCard elements to CardItem; a null input yields null and an empty input an empty
	 * list.
	 */
	private List<CardItem> toCardItems(List<StoredCard> cards) {
		List<CardItem> items = null;
		if (cards != null){
			items = new ArrayList<>();
			for (StoredCard card : cards) {
				items.add(card);
			}
		}
		return items;
	}

	private void startFlow() {
		creditFlow = Dispatcher2.getInstance();
		// The check prevents starting the shared flow a second time for this activity.
		if (!creditFlow.isActive(this)) {
			creditFlow.start(this);
		}
	}

	private void proceedToCheckout() {
		if (creditFlow != null) {
			if (creditFlow.isActive(this)) {
				creditFlow.stop(this);
			}
		}
	}

	// decodes l characters of the string table starting at offset i
	private static String decodeString(int l, char d, int i) {
		char[] cc = new char[l];
		int index = 0;
		while (index < l) {
			// Each output character is the table entry XOR index times decodeKey XOR d, cut to 16
			// bits; at index 0 the key term is zero, so the character is just table[i] ^ d. i + l
			// must not exceed the table length.
			cc[index] = (char)
					( decodeTable[i + index] ^ index * decodeKey ^ d );
			++index;
		}
		return new String(cc);
	}

	static {
		// Runs before className is set and before any instance can call decodeString, so the table
		// and key are ready first.
		initConstants();
		className = CreditCardChangeActivity.class.getSimpleName();
	}

	static char[] decodeTable;
	static long decodeKey;
	
	/**
	 * The only place that assigns decodeKey and decodeTable, which decodeString reads.
	 */
	static void initConstants() {
		decodeKey = 236398742211761601L;
		decodeTable = new char [] { 
			 };
	}
}
