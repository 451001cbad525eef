/*
 * Turns a list of SelectionItem objects into Epoxy ListCardModel rows for a card list. Each item's
 * getCount() sorts it into one of three branches: a point or stored-value card (1), a credit card
 * (2) or a co-branded card (3). Each branch has its own add method that builds one row. Labels and
 * ConfigEntry data come from a ConfigStore created fresh for each build, and labels are cached by
 * index for that build. The add methods attach listener objects that carry this controller; the
 * static dispatch methods forward into the private click handlers. Those handlers share one
 * last-click timestamp and either register a WalletState code or start a HandlerThread and post a
 * delayed runnable.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import app.core.ApiError;
import app.core.AppSession;
import app.core.CardTracker;
import app.core.CardUpdateTask;
import app.core.AsyncRequestTask;
import app.core.ConfigEntry;
import app.core.ConfigStore;
import app.core.CrashLogger;
import app.core.ColorResolver;
import app.core.MainApplication;
import app.core.SelectionItem;
import app.core.SessionHolder;
import app.core.CardListItemClickListener;
import app.core.CardListStateClickListener;
import app.core.CardListPositionClickListener;
import app.core.CardListCoBrandedPointClickListener;
import app.core.CardListThreadRunnable;
import app.core.CardListTextClickListener;
import app.core.CardListPositionThreadRunnable;
import app.core.CardListFlagTextClickListener;
import app.core.ListCardModel;
import app.core.WalletState;

import tw.com.galvonex.easyhami.R;

/**
 * The typed data is the whole list to render; with TypedEpoxyController, setData requests a
 * rebuild, and Epoxy then calls buildModels with that list.
 */
public class CardListController extends TypedEpoxyController<List<SelectionItem>> {


	/**
	 * Shared by all five click handlers and measured in SystemClock.elapsedRealtime milliseconds,
	 * so a tap on one row also blocks taps on every other row for one second.
	 */
	private long mLastClickTime = 0;
	private static final String QUERY_HANDLER_THREAD = "queryHandlerThread";
	/**
	 * Used to resolve every card drawable.
	 */
	private Context mContext;
	/**
	 * flag to check nfc is unavailable or not
	 */
	private boolean isNfcStatusUnavailable;
	/**
	 * Simple name of the class loaded in the constructor; the two record methods use it as the key
	 * when they store a label.
	 */
	private String mClassName;

	/**
	 * Character table and key read by decryptString.
	 */
	private static char[] sCipherText = {};
	private static long sCipherKey = -5825620386266442955L;

	/**
	 * The NFC flag is fixed for the life of this controller and is copied into every point-card
	 * listener, so a change in NFC state needs a new controller or a rebuild with a new one.
	 */
	public CardListController(Context context, boolean isNfcStatusUnavailable) {
		this.mContext = context;
		try {
			// A ClassNotFoundException is rethrown unchanged through rethrow, so construction
			// fails instead of leaving mClassName null.
			mClassName = Class.forName(decryptString(47, '\0', 0).intern()).getSimpleName();
		} catch (ClassNotFoundException e) {
			throw rethrow(e);
		}
		this.isNfcStatusUnavailable = isNfcStatusUnavailable;
	}


	@Override
	protected void buildModels(List<SelectionItem> albums) {
		decryptString(11, '\0', 47).intern();
		// One ErrorDetail is shared by the validate and isValid calls of every credit and
		// co-branded item in this build.
		ApiError.ErrorDetail et = new ApiError.ErrorDetail(decryptString(18, '\uf8f4', 58).intern(),
				decryptString(11, '\0', 47).intern());
		CrashLogger.logCrashWithIds(decryptString(18, '\udd5a', 76).intern() + albums.size());
		// A new store per build, so the point-card listeners created below keep the store from the
		// build that made them.
		ConfigStore cs = new ConfigStore();
		// Caches labels by tag index so repeated indexes query the store once per build; a null
		// label is cached as null, which reads back as a miss and is looked up again.
		HashMap<Integer, String> nameMap = new HashMap<>();

		SessionHolder.getInstance().close();
		for (SelectionItem album : albums) {
			// Starts true for each item; in the point-card branch only a ConfigEntry count of
			// exactly 4 turns it false.
			boolean visible = true;
			// Values other than 1, 2 and 3 fall to the default case and add no row.
			int type = album.getCount();
			CrashLogger.logCrashWithIds(decryptString(26, '\udd7f', 94).intern() + type);
			SessionHolder.getInstance().close();
			switch (type) {
				case 1: {
					CrashLogger.logCrashWithIds(decryptString(10, '\uee8c', 131).intern());
					int tagIndex = album.getSelectedIndex();
					CrashLogger.logCrashWithIds(decryptString(14, '\u5923', 141).intern() + tagIndex);
					// Default artwork kept when the index matches none of the inner cases.
					Drawable imageDrawable = ColorResolver.getDrawable(mContext, R.drawable.im_logo_cht);
					String cardNumber = "";
					SessionHolder.getInstance().close();
					String label = nameMap.get(tagIndex);
					if (label == null) {
						label = cs.getLabel(tagIndex);
						nameMap.put(tagIndex, label);
					}

					SessionHolder.getInstance().send(decryptString(27, '\ubca5', 155).intern() + label);
					// TextUtils.isEmpty is true for null and for an empty string; only then is a
					// row built here, while a non-empty label is only logged.
					if (TextUtils.isEmpty(label)) {
						ConfigEntry entry = cs.getEntry(tagIndex);
						String cardName = entry.getName();
						String description = entry.getSubtitle();
						CrashLogger.logCrashWithIds(decryptString(9, '\ue506', 182).intern() + description);
						boolean validate = entry.isVisible();
						String accountType = entry.getPrefix();
						boolean isIdWarning = false;
						// Each artwork has an _n variant used while NFC is unavailable; indexes 4
						// and 5 also take their card number from the entry URL.
						switch (tagIndex) {
							case 1:
								if (!StringUtils.isEmpty(accountType)
										&& accountType.equals(decryptString(2, '\ue035', 191).intern())) {
									visible = true;
								}
								imageDrawable = ColorResolver.getDrawable(mContext,
										isNfcStatusUnavailable ? R.drawable.im_icash_n : R.drawable.im_icash);
								break;
							case 2:
								if (!TextUtils.isEmpty(accountType)
										&& accountType.equals(decryptString(2, '\0', 193).intern())) {
									visible = true;
								}
								// Page sizes 21 and 22 select the tygov artwork, 23 selects tngov,
								// and any other size selects ipass.
								switch (cs.getPageSize(tagIndex)) {
									case 21:
									case 22:
										imageDrawable = ColorResolver.getDrawable(mContext,
												isNfcStatusUnavailable ? R.drawable.im_tygov_1_n : R.drawable.im_tygov_1);
										break;
									case 23:
										imageDrawable = ColorResolver.getDrawable(mContext,
												isNfcStatusUnavailable ? R.drawable.im_tngov_1_n : R.drawable.im_tngov_1);
										break;
									default:
										imageDrawable = ColorResolver.getDrawable(mContext,
												isNfcStatusUnavailable ? R.drawable.im_ipass_n : R.drawable.im_ipass);
										break;
								}
								break;
							case 3: {
								boolean isLocked = entry.isLocked();
								// Read from SharedPreferences with false as the default, then
								// passed on to both listeners of this row.
								isIdWarning = SPUtils.getInstance().getBoolean(decryptString(25, '\0', 195).intern(), false);
								// the greyed-out icon is used while the ID warning is set or NFC is unavailable
								boolean useDisabledIcon = isIdWarning || isNfcStatusUnavailable;
								// Unlocked entries get the easy artwork; locked ones choose
								// between kmgov and tygov by whether getIndex() is non-zero.
								if (!isLocked) {
									imageDrawable = ColorResolver.getDrawable(mContext,
											useDisabledIcon ? R.drawable.im_easy_n : R.drawable.im_easy);
								} else if (entry.getIndex() != 0) {
									imageDrawable = ColorResolver.getDrawable(mContext,
											useDisabledIcon ? R.drawable.im_kmgov_1_n : R.drawable.im_kmgov_1);
								} else {
									imageDrawable = ColorResolver.getDrawable(mContext,
											useDisabledIcon ? R.drawable.im_tygov_1_n : R.drawable.im_tygov_1);
								}
								break;
							}
							case 4:
								imageDrawable = ColorResolver.getDrawable(mContext,
										isNfcStatusUnavailable ? R.drawable.im_card_bg : R.drawable.im_cht_small);
								cardNumber = entry.getUrl();
								// An empty URL falls back to the same constant that the tag check
								// below compares against.
								if (StringUtils.isEmpty(cardNumber)) {
									cardNumber = decryptString(1, '\uaf49', 220).intern();
								}
								break;
							case 5:
								imageDrawable = ColorResolver.getDrawable(mContext, R.drawable.im_fp_small);
								cardNumber = entry.getUrl();
								if (StringUtils.isEmpty(cardNumber)) {
									cardNumber = decryptString(1, '\uaf49', 220).intern();
								}
								break;
							default:
								break;
						}
						// Count 4 adds the row with visible false, counts above 4 add it with
						// visible true, and counts below 4 add no row at all; for example, count 3
						// skips this card.
						int count = entry.getCount2();
						if (count == 4) {
							visible = false;
						}
						// A tag equal to the card-number fallback constant is swapped for a second
						// constant before it is shown as the point text.
						String pointName = entry.getTag();
						if (pointName.equals(decryptString(1, '\uaf49', 220).intern())) {
							pointName = decryptString(1, '\0', 221).intern();
						}
						// Passing false for the card-data flag means the result is
						// processing_credit_card when visible, default_point_card when only
						// validate is true, and otherwise 0 (no title).
						final int defaultTitleType = getDefaultTitleType(visible, false, validate);
						if (count >= 4) {
							addListCardViewModelForPointCard(cardName, description, imageDrawable, visible,
									defaultTitleType, tagIndex, cardNumber, pointName, cs, isNfcStatusUnavailable,
									validate, isIdWarning);
						}
					} else {
						CrashLogger.logCrashWithIds(decryptString(8, '\0', 222).intern() + label);
					}
				}
				break;
				case 2: {
					CrashLogger.logCrashWithIds(decryptString(11, '\u665e', 120).intern());
					// Items with count 2 must be AsyncRequestTask instances or this cast throws
					// ClassCastException.
					final AsyncRequestTask creditCardTask = (AsyncRequestTask) album;
					final String title = creditCardTask.getTitle();
					final String subtitle = creditCardTask.getSubtitle();
					final String fullText = creditCardTask.getFullText();
					final Drawable logoIcon = creditCardTask.getIcon();
					final boolean hasStoredCard = creditCardTask.hasStoredCard();
					final boolean isValidated = creditCardTask.validate(et);
					final boolean isNotExpired = creditCardTask.isValid(et);
					// The title becomes the row id and the listener's name argument, and the
					// subtitle becomes the displayed card name.
					addListCardViewModelWithForCreditCard(title,
							subtitle,
							getDefaultTitleType(isValidated, hasStoredCard, false),
							fullText,
							logoIcon,
							isValidated,
							isNotExpired);
				}
				break;

				case 3: {
					CrashLogger.logCrashWithIds(decryptString(14, '\0', 230).intern());
					// Items with count 3 must be CardUpdateTask instances or this cast throws.
					final CardUpdateTask creditCardTask = (CardUpdateTask) album;
					final Drawable iconDrawable = creditCardTask.getIcon();
					final String desc = creditCardTask.getSubtitle();
					final String fullText = creditCardTask.getFullText();
					final boolean hasStoredCard = creditCardTask.hasStoredCard();
					final boolean isValidated = creditCardTask.validate(et);
					final boolean isNotExpired = creditCardTask.isValid(et);
					int tagIndex = creditCardTask.getSelectedIndex();
					String label = nameMap.get(tagIndex);
					if (label == null) {
						label = cs.getLabel(tagIndex);
						nameMap.put(tagIndex, label);
					}
					ConfigEntry entry = null;
					// Unlike branch 1, a non-empty label is what makes the entry available here,
					// and a present entry selects the layout with a point view.
					if (!TextUtils.isEmpty(label)) {
						entry = cs.getEntry(tagIndex);
					}

					if (entry != null) {
						// Here the entry's visibility feeds the third flag, so a stored card with
						// a visible entry can get default_creadit_point_card.
						int defaultTitleType = getDefaultTitleType(isValidated, hasStoredCard, entry.isVisible());
						String pointName = entry.getTag();
						if (pointName.equals(decryptString(1, '\uaf49', 220).intern())) {
							pointName = decryptString(1, '\0', 221).intern();
						}
						addListCardViewModelForCoBrandedCardWithPointCard(
								label,
								desc,
								fullText,
								iconDrawable,
								isValidated,
								isNotExpired,
								defaultTitleType,
								tagIndex,
								pointName);
					} else {
						addListCardViewModelForCoBrandedCardWithoutPointCard(
								label,
								desc,
								fullText,
								iconDrawable,
								isValidated,
								isNotExpired,
								getDefaultTitleType(isValidated, hasStoredCard, false)
						);
					}
				}
				break;
				default:
					break;
			}
			SessionHolder.getInstance().send(decryptString(9, '\uf51c', 244).intern());
		}

		SessionHolder.getInstance().send(decryptString(10, '\0', 253).intern());
	}

	/**
	 * Checks run in priority order: the first flag wins outright; otherwise, for example, (false,
	 * true, true) gives default_creadit_point_card, (false, true, false) gives
	 * default_credit_card, and (false, false, false) gives 0. The add methods hide the title and
	 * icon when the result is 0.
	 */
	private int getDefaultTitleType(boolean isDefaultVisible, boolean isDefaultCardDataType, boolean isUserVisible) {
		int titleRes = 0;
		if (isDefaultVisible) {
			titleRes = R.string.processing_credit_card;
		} else if (isDefaultCardDataType && isUserVisible) {
			titleRes = R.string.default_creadit_point_card;
		} else if (isDefaultCardDataType) {
			titleRes = R.string.default_credit_card;
		} else if (isUserVisible) {
			titleRes = R.string.default_point_card;
		}
		return titleRes;
	}

	private void addListCardViewModelWithForCreditCard(String stateMessage,
											 String cardName,
											 int cardTitleType,
											 String fullCardNumber,
											 Drawable logoIcon,
											 boolean validateOk,
											 boolean isNotExpired) {
		// The state message doubles as the Epoxy model id, so Epoxy uses it to match this row
		// across rebuilds.
		ListCardModel model = new ListCardModel().setId(stateMessage);
		Drawable imageDrawable;
		if (logoIcon != null) {
			imageDrawable = logoIcon;
		} else {
			imageDrawable = ColorResolver.getDrawable(mContext, R.drawable.im_cloud_bg_m_1);
		}
		model = model.setImageDrawable(imageDrawable).setCardTypeTitle(cardTitleType);

		Drawable rightIcon;
		// A true validateOk shows the warning icon; otherwise the default icon is used.
		if (validateOk) {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_warning);
		} else {
			rightIcon = ColorResolver.getDrawable(MainApplication.getInstance(), R.drawable.ic_default);
		}
		model = model.setRightIconImage(rightIcon)
				.setShowTitleAndIcon(cardTitleType != 0)
				.setCardName(cardName)
				.setCardNumber(fullCardNumber)
				.setShowCardNumberView(true)
				.setShowPointView(false);
		CardListItemClickListener clickListener = new CardListItemClickListener(this, isNotExpired, stateMessage);
		model.setCardInfoClickListener(clickListener).bindModel(this);
	}

	/**
	 * Inside the one-second window the tap is dropped without updating the timestamp. A true flag
	 * registers state 992; otherwise state 12 is registered with page count 2, the item name and
	 * slot 0.
	 */
	private void onCreditCardClick(boolean isValidated, String albumName, View v) {
		// ignore clicks within one second of the previous one
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		if (isValidated) {
			new WalletState(992).register();
			return;
		}
		new WalletState(12)
				.setPageCount(2)
				.setName(albumName)
				.setSlotIndex(0)
				.register();
	}

	/**
	 * isEasyCard receives the visible flag from buildModels, and cardType receives the tag index.
	 */
	private void addListCardViewModelForPointCard(String cardName,
										String cardDescription,
										Drawable logoDrawable,
										boolean isEasyCard,
										int cardTypeTitle,
										int cardType,
										String fullCardNumber,
										String nfcEnrollTag,
										ConfigStore configStore,
										boolean isNfcStatusUnavailable,
										boolean isAccountActive,
										boolean isIDWarning) {
		// card types 4 and 5 show their card number instead of the point view
		boolean hasViewShowAccountAddButton = cardType == 4 || cardType == 5;

		ListCardModel model = new ListCardModel().setId(cardName)
				.setImageDrawable(logoDrawable)
				.setCardTypeTitle(cardTypeTitle);

		Drawable rightIcon;
		if (isEasyCard) {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_warning);
		} else {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_default);
		}
		// Non-4/5 types get the fallback constant, though their number view is hidden.
		String cardNumber = hasViewShowAccountAddButton ? fullCardNumber : decryptString(1, '\uaf49', 220).intern();
		model = model.setRightIconImage(rightIcon)
				.setShowTitleAndIcon(cardTypeTitle != 0)
				.setCardName(cardDescription)
				.setCardNumber(cardNumber)
				.setShowCardNumberView(hasViewShowAccountAddButton)
				.setShowPointView(!hasViewShowAccountAddButton)
				.setShowPointTypeView(false)
				.setPointTypeForImageView(cardType)
				.setPoint(nfcEnrollTag);

		// The refresh listener keeps the build's ConfigStore for the background path in
		// onPointCardClick; the card-info listener gets no store.
		CardListStateClickListener cardPointListener = new CardListStateClickListener(this,
				isNfcStatusUnavailable,
				isIDWarning,
				isEasyCard,
				configStore,
				cardType,
				isAccountActive);
		model.setRefreshPointViewClickListener(cardPointListener)
				.setCardInfoClickListener(new CardListPositionClickListener(this,
						isNfcStatusUnavailable,
						isIDWarning,
						isEasyCard,
						cardType,
						isAccountActive))
				.bindModel(this);
	}

	private void addListCardViewModelForCoBrandedCardWithPointCard(String stateMessage,
														 String cardName,
														 String fullCardNumber,
														 Drawable logoIcon,
														 boolean validateOk,
														 boolean isNotExpired,
														 int cardTitleType,
														 int cardType,
														 String pointName
	) {
		ListCardModel model = new ListCardModel().setId(stateMessage);
		Drawable imageDrawable;
		if (logoIcon != null) {
			imageDrawable = logoIcon;
		} else {
			imageDrawable = ColorResolver.getDrawable(mContext, R.drawable.im_cloud_bg_m_1);
		}
		model = model.setImageDrawable(imageDrawable).setCardTypeTitle(cardTitleType);

		Drawable rightIcon;
		// The default icon is used only when the card is not validated and NFC is available; any
		// other combination shows the warning icon.
		if (!validateOk && !isNfcStatusUnavailable) {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_default);
		} else {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_warning);
		}
		// This layout shows the number, point and point-type views together, keyed by the tag
		// index.
		model = model.setRightIconImage(rightIcon)
				.setShowTitleAndIcon(cardTitleType != 0)
				.setCardName(cardName)
				.setCardNumber(fullCardNumber)
				.setShowCardNumberView(true)
				.setShowPointView(true)
				.setPointTypeForImageView(cardType)
				.setShowPointTypeView(true)
				.setPoint(pointName);
		CardListCoBrandedPointClickListener pointClickListener = new CardListCoBrandedPointClickListener(this,
				validateOk, cardType);
		model.setRefreshPointViewClickListener(pointClickListener)
				.setCardInfoClickListener(new CardListFlagTextClickListener(this, isNotExpired, stateMessage))
				.bindModel(this);
	}

	/**
	 * With NFC available and no ID warning, a non-visible card with no active session takes the
	 * background path; otherwise state 995 is registered. With NFC unavailable or an ID warning,
	 * the code is 14 or 15 by account state when NFC is off, and 16 otherwise.
	 */
	private void onPointCardClick(boolean isNfcStatusUnavailable, boolean isIDWarning, boolean isEasyCard,
			ConfigStore configStore, int cardType, boolean isAccountActive, View v) {
		// ignore clicks within one second of the previous one
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		if (!isNfcStatusUnavailable && !isIDWarning) {
			boolean isSessionActive = AppSession.getInstance().isSessionActive();
			if (!isEasyCard && !isSessionActive) {
				new WalletState(7).register();
				String handlerThreadId = decryptString(18, '\u8ccb', 263).intern();
				// Each tap that reaches this path starts a new thread; it is stopped only when
				// recordAndQuit is handed this thread.
				final HandlerThread myHandlerThread = new HandlerThread(handlerThreadId);
				myHandlerThread.start();
				// getLooper blocks until the started thread has prepared its looper, so it must
				// come after start().
				Looper looper = myHandlerThread.getLooper();
				Handler handler = new Handler(looper);

				Runnable myRunnable = new CardListThreadRunnable(this, configStore, cardType, myHandlerThread);
				// The runnable runs on the background thread 500 ms later and holds this
				// controller, the store, the card type and the thread.
				handler.postDelayed(myRunnable, 500L);
				// Event code 1 marks a point-card tap; the co-branded path sends 3.
				CardTracker.sendCardStatusEvent(1, cardType);
				return;
			}
			new WalletState(995).register();
			return;
		}

		if (isAccountActive) {
			new WalletState(isNfcStatusUnavailable ? 14 : 16).register();
		} else {
			new WalletState(isNfcStatusUnavailable ? 15 : 16).register();
		}
	}


	/**
	 * Writes the type under the class-name key into the given store, then quitSafely lets messages
	 * already due finish before the looper stops.
	 */
	private void recordAndQuit(ConfigStore configStore, int type, HandlerThread myHandlerThread) {
		configStore.setLabel(mClassName, type);
		// quit the background thread
		myHandlerThread.quitSafely();
	}

	/**
	 * Same gating as onPointCardClick, but a non-visible card registers state 12 with page count
	 * 1, an empty name and the card type as slot, and a visible one registers 991.
	 */
	private void onPointCardAltClick(boolean isNfcStatusUnavailable, boolean isIDWarning, boolean isEasyCard,
			int cardType, boolean isAccountActive, View v) {
		// ignore clicks within one second of the previous one
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		if (!isNfcStatusUnavailable && !isIDWarning) {
			if (!isEasyCard) {
				new WalletState(12).setPageCount(1)
						.setName("").setSlotIndex(cardType).register();
				return;
			}
			new WalletState(991).register();
			return;
		}

		// Given the gate above, reaching here means NFC is unavailable or the ID warning is set;
		// for example, NFC available with the warning set maps to 16 in both branches.
		if (isAccountActive) {
			new WalletState(isNfcStatusUnavailable ? 14 : 16).register();
		} else {
			new WalletState(isNfcStatusUnavailable ? 15 : 16).register();
		}
	}

	/**
	 * Only the validation flag and session state are checked here; the NFC and ID-warning flags
	 * play no part.
	 */
	private void onCoBrandedCardPointClick(boolean isValidated, int cardType, View v) {
		// ignore clicks within one second of the previous one
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		boolean isSessionActive = AppSession.getInstance().isSessionActive();
		if (!isValidated && !isSessionActive) {
			new WalletState(7).register();
			final HandlerThread myHandlerThread = new HandlerThread(decryptString(18, '\u8ccb', 263).intern());
			myHandlerThread.start();
			Handler handler = new Handler(myHandlerThread.getLooper());
			Runnable myRunnable = new CardListPositionThreadRunnable(this, cardType, myHandlerThread);
			handler.postDelayed(myRunnable, 500L);
			CardTracker.sendCardStatusEvent(3, cardType);
			return;
		}
		new WalletState(995).register();
	}

	/**
	 * Builds its own ConfigStore because the co-branded runnable is given none.
	 */
	private void recordLabelAndQuit(int type, HandlerThread myHandlerThread) {
		ConfigStore configStore = new ConfigStore();
		configStore.setLabel(mClassName, type);
		// quit the background thread
		myHandlerThread.quitSafely();
	}

	/**
	 * A non-expired card registers state 992; otherwise state 13 is registered with page count 3
	 * and the item name.
	 */
	private void onCoBrandedCardInfoClick(boolean isNotExpired, String albumName, View v) {
		// ignore clicks within one second of the previous one
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		if (isNotExpired) {
			new WalletState(992).register();
			return;
		}
		new WalletState(13).setPageCount(3).setName(albumName).register();
	}


	private void addListCardViewModelForCoBrandedCardWithoutPointCard(String stateMessage,
	                                                        String cardName,
	                                                        String fullCardNumber,
	                                                        Drawable logoIcon,
	                                                        boolean validateOk,
	                                                        boolean isNotExpired,
	                                                        int cardTitleType) {
		ListCardModel model = new ListCardModel().setId(stateMessage);
		Drawable imageDrawable;
		// A null logo falls back to the cloud background.
		if (logoIcon == null) {
			imageDrawable = ColorResolver.getDrawable(mContext, R.drawable.im_cloud_bg_m_1);
		} else {
			imageDrawable = logoIcon;
		}
		model = model.setImageDrawable(imageDrawable).setCardTypeTitle(cardTitleType);

		Drawable rightIcon;
		if (validateOk) {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_warning);
		} else {
			rightIcon = ColorResolver.getDrawable(mContext, R.drawable.ic_default);
		}
		model = model.setRightIconImage(rightIcon)
				.setShowTitleAndIcon(cardTitleType != 0)
				.setCardName(cardName)
				.setCardNumber(fullCardNumber)
				.setShowCardNumberView(true)
				.setShowPointView(false);
		// Uses the text listener, so taps on this row's info reach the co-branded card handlers.
		CardListTextClickListener clickListener = new CardListTextClickListener(this, isNotExpired, stateMessage);
		model.setCardInfoClickListener(clickListener).bindModel(this);
	}

	/**
	 * Same outcomes as onCoBrandedCardInfoClick with the test inverted; the elapsed time is
	 * computed once before the check.
	 */
	private void onCoBrandedCardClick(boolean isNotExpired, String albumName, View v) {
		long elapsed = SystemClock.elapsedRealtime() - mLastClickTime;
		// ignore clicks within one second of the previous one
		if (elapsed < 1000L) {
			return;
		}

		mLastClickTime = SystemClock.elapsedRealtime();
		if (!isNotExpired) {
			new WalletState(13).setPageCount(3).setName(albumName).register();
			return;
		}
		new WalletState(992).register();
	}

	/**
	 * Reads length characters from the table starting at offset, so offset plus length must stay
	 * within the table; each character is XORed with i times the long key, truncated to a char,
	 * and with the per-call key.
	 */
	private static String decryptString(int length, char key, int offset) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (sCipherText[offset + i] ^ i * sCipherKey ^ key);
		}
		return new String(chars);
	}

	/**
	 * The static dispatch methods forward their arguments unchanged to the matching private
	 * handler, so listener classes outside this file can reach them.
	 */
	public static void dispatchCoBrandedCardClick(CardListController controller, boolean isNotExpired,
			String albumName, View view) {
		controller.onCoBrandedCardClick(isNotExpired, albumName, view);
	}

	public static void dispatchPointCardClick(CardListController controller, boolean isNfcStatusUnavailable,
			boolean isIDWarning, boolean isEasyCard, ConfigStore configStore, int cardType, boolean isAccountActive,
			View view) {
		controller.onPointCardClick(isNfcStatusUnavailable, isIDWarning, isEasyCard, configStore, cardType,
				isAccountActive, view);
	}

	/**
	 * Used for the co-branded background path, where the runnable holds no store.
	 */
	public static void dispatchRecordLabelAndQuit(CardListController controller, int type, HandlerThread thread) {
		controller.recordLabelAndQuit(type, thread);
	}

	/**
	 * Used for the point-card background path with the store captured at build time.
	 */
	public static void dispatchRecordAndQuit(CardListController controller, ConfigStore configStore, int type,
			HandlerThread thread) {
		controller.recordAndQuit(configStore, type, thread);
	}

	public static void dispatchCreditCardClick(CardListController controller, boolean isValidated, String albumName,
			View view) {
		controller.onCreditCardClick(isValidated, albumName, view);
	}

	public static void dispatchCoBrandedCardPointClick(CardListController controller, boolean isValidated,
			int cardType, View view) {
		controller.onCoBrandedCardPointClick(isValidated, cardType, view);
	}

	public static void dispatchCoBrandedCardInfoClick(CardListController controller, boolean isNotExpired,
			String albumName, View view) {
		controller.onCoBrandedCardInfoClick(isNotExpired, albumName, view);
	}

	public static void dispatchPointCardAltClick(CardListController controller, boolean isNfcStatusUnavailable,
			boolean isIDWarning, boolean isEasyCard, int cardType, boolean isAccountActive, View view) {
		controller.onPointCardAltClick(isNfcStatusUnavailable, isIDWarning, isEasyCard, cardType, isAccountActive,
				view);
	}

	// rethrows a checked exception without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the checked exception leaves unchanged; the RuntimeException
		// return type lets callers write throw rethrow(e), though the method never returns.
		throw (T) thrown;
	}

}
