/*
 * Binds the bill-history activity's views from a root view. The constructor looks up each view by
 * R.id, checks it against the expected widget class, stores it in the activity's field and
 * attaches the check button's click listener. unbind clears those fields, and a second call throws
 * IllegalStateException. Description strings are decoded from encodedChars at run time, and any
 * exception from a lookup reaches the caller unchanged through rethrow$.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayBillHistoryItemActivity_ViewBinding implements Unbinder {
	// Counters that drive the opaque branch selection
	private static int branchSeed = 0;
	private static int branchState = 1;
	/**
	 * Used by decodeString, which multiplies it by the character index and XORs it into each
	 * character.
	 */
	private static long decodeKey = 4030994204692184669L;
	private static char[] encodedChars = {};
	/**
	 * The plain check-button view that received the click listener.
	 */
	private View checkButtonView;
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private SpayBillHistoryItemActivity target;

	/**
	 * Every lookup passes the root view, an id, a decoded description string and, where typed, the
	 * expected class. Fields assigned before a failing lookup stay set.
	 */
	public SpayBillHistoryItemActivity_ViewBinding(SpayBillHistoryItemActivity paramSpayBillHistoryItemActivity, View paramView) {
		try {
			Exception failure;
			outer: {
				try {
					this.target = paramSpayBillHistoryItemActivity;
				} catch (Exception caught) {
					failure = caught;
					break outer;
				}
				RuntimeException innerFailure;
				inner: {
					String rawDescription;
					try {
						rawDescription = decodeString(15, '\0', 0);
					} catch (ClassCastException caught) {
						innerFailure = caught;
						break inner;
					} catch (IllegalArgumentException caught) {
						failure = caught;
						break outer;
					}
					String description;
					try {
						try {
							description = rawDescription.intern();
						} catch (ClassCastException caught) {
							innerFailure = caught;
							break inner;
						} catch (IllegalArgumentException caught) {
							failure = caught;
							break outer;
						}
					} catch (RuntimeException caught) {
						failure = caught;
						break outer;
					}
					try {
						try {
							try {
								paramSpayBillHistoryItemActivity.toolbar = ViewFinder.findViewAsType(paramView, R.id.toolbar, description, AppToolbar.class);
							} catch (ClassCastException caught) {
								innerFailure = caught;
								break inner;
							} catch (IllegalArgumentException caught) {
								failure = caught;
								break outer;
							}
						} catch (RuntimeException caught) {
							failure = caught;
							break outer;
						}
					} catch (NullPointerException caught) {
						innerFailure = caught;
						break inner;
					}
					try {
						try {
							try {
								try {
									paramSpayBillHistoryItemActivity.TV_BillAmount = ViewFinder.findViewAsType(paramView, R.id.TV_BillAmount,
											decodeString(21, '\u4f91', 15).intern(), TextView.class);
									paramSpayBillHistoryItemActivity.TV_Time = ViewFinder.findViewAsType(paramView, R.id.TV_Time,
											decodeString(15, '\0', 36).intern(), TextView.class);
									paramSpayBillHistoryItemActivity.TV_Status = ViewFinder.findViewAsType(paramView, R.id.TV_Status,
											decodeString(17, '\uf9e7', 51).intern(), TextView.class);
									paramSpayBillHistoryItemActivity.LL_Bill_Bank = ViewFinder.findViewAsType(paramView, R.id.LL_Bill_Bank,
											decodeString(20, '\u816c', 68).intern(), LinearLayout.class);
									paramSpayBillHistoryItemActivity.TV_Mode = ViewFinder.findViewAsType(paramView, R.id.TV_Mode,
											decodeString(15, '\0', 88).intern(), TextView.class);
									paramSpayBillHistoryItemActivity.LL_Info = ViewFinder.findViewAsType(paramView, R.id.LL_Info,
											decodeString(15, '\0', 103).intern(), LinearLayout.class);
									paramSpayBillHistoryItemActivity.LL_EBill = ViewFinder.findViewAsType(paramView, R.id.LL_EBill,
											decodeString(16, '\ubb77', 118).intern(), LinearLayout.class);
									paramSpayBillHistoryItemActivity.ET_Email = ViewFinder.findViewAsType(paramView, R.id.ET_Email,
											decodeString(16, '\0', 134).intern(), EditText.class);
									// The check button is first fetched as a plain View so the
									// same object can get the click listener; castView then stores
									// it as a Button.
									View checkView = ViewFinder.findView(paramView, R.id.B_Check, decodeString(42, '\0', 150).intern());
									paramSpayBillHistoryItemActivity.B_Check = ViewFinder.castView(checkView, R.id.B_Check,
											decodeString(15, '\0', 192).intern(), Button.class);
									this.checkButtonView = checkView;
									// The listener keeps both this binding and the activity.
									this.checkButtonView.setOnClickListener(new SpayBillHistoryItemActivity_ViewBinding$1(this, paramSpayBillHistoryItemActivity));
									paramSpayBillHistoryItemActivity.billTypeText = ViewFinder.findViewAsType(paramView, R.id.TV_BillType,
											decodeString(20, '\uc7fb', 207).intern(), TextView.class);
									return;
								} catch (ClassCastException caught) {
									innerFailure = caught;
								} catch (IllegalArgumentException caught) {
									failure = caught;
									break outer;
								}
							} catch (RuntimeException caught) {
								failure = caught;
								break outer;
							}
						} catch (NullPointerException caught) {
							innerFailure = caught;
						}
					} catch (Exception caught) {
						failure = caught;
						break outer;
					}
				}
				throw innerFailure;
			}
			throw failure;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// Decodes an obfuscated string from the encoded character table
	private static String decodeString(int length, char mask, int offset) {
		// branchState starts at 1, and each write below keeps it odd, since odd plus 31 is even
		// and even plus 25 is odd modulo 128. So state is always even, each character comes from
		// the XOR formula, index advances by one, and the exit path returns directly.
		int zero = 2 % 2;
		char[] arrayOfChar = new char[length];
		int index = 0;
		while (true) {
			switch (index < length ? 1 : 0) {
				case 1:
					{
						int state = branchState + 31;
						branchSeed = state % 128;
						if (state % 2 != 0) {
							arrayOfChar[index] = (char) (int) ((encodedChars[offset - index] & index / decodeKey) - mask);
							index += 53;
						} else {
							arrayOfChar[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
							index++;
						}
						int seed = branchSeed + 25;
						branchState = seed % 128;
						if (seed % 2 == 0) {
							continue;
						}
						int loopZero = 2 % 2;
						continue;
					}
				default:
					{
						String decoded = new String(arrayOfChar);
						int nextState = branchState + 65;
						branchSeed = nextState % 128;
						switch (nextState % 2 != 0 ? 57 : 91) {
							case 91:
								return decoded;
							default:
								try {
									int quotient = 4 / 0;
									return decoded;
								} catch (Throwable caught) {
									throw caught;
								}
						}
					}
			}
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable be thrown without a throws clause; the
		// method never returns normally.
		throw (T) thrown;
	}

	@Override
	public void unbind() {
		// Copying target before clearing it lets the fields be nulled through the local variable
		// after the binding is marked cleared.
		SpayBillHistoryItemActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.toolbar = null;
		target.TV_BillAmount = null;
		target.TV_Time = null;
		target.TV_Status = null;
		target.LL_Bill_Bank = null;
		target.TV_Mode = null;
		target.LL_Info = null;
		target.LL_EBill = null;
		target.ET_Email = null;
		target.B_Check = null;
		target.billTypeText = null;
	}
}
