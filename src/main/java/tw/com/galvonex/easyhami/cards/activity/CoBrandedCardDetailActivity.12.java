package tw.com.galvonex.easyhami.cards.activity;

import app.core.BaseActivity2;
import app.core.CardUpdateTask;
import app.core.DialogManager;

public class CoBrandedCardDetailActivity extends BaseActivity2
{
	private DialogManager actionHandler;
	private String cardNumber;
	private int cardStatus;
	private CardUpdateTask cardData;
	static void initStatics()
	{
		decodeSeed = 2633277625055355748L;
		charBuffer = new char[]{};
	}
	private static long decodeSeed;
	private static char[] charBuffer;

	// Shared counters stepped on every dispatch; their parity decides whether a call fails.
	static int callCounter;
	static int cursorA;

	public static void dispatchRefresh(CoBrandedCardDetailActivity cb) {
		int next = cursorA + 95;
		callCounter = next % 128;
		if (next % 2 != 0) {
			cb.clearDetailState();
			// Deliberately throws NullPointerException.
			((CoBrandedCardDetailActivity) null).superHashCode();
		} else {
			cb.clearDetailState();
		}
		int after = callCounter + 125;
		cursorA = after % 128;
		if (after % 2 == 0) {
			// Deliberately throws NullPointerException.
			((CoBrandedCardDetailActivity) null).superHashCode();
		}
	}

	public static void resetState2() {
		int next = cursorA + 107;
		callCounter = next % 128;
		startTask();
		int after = callCounter + 69;
		cursorA = after % 128;
		if (after % 2 == 0) {
			// Deliberately throws NullPointerException.
			int length = ((Object[]) null).length;
		}
	}

	public static void forwardUpdate(CoBrandedCardDetailActivity cb) {
		int next = cursorA + 3;
		callCounter = next % 128;
		cb.hideDragView();
		int after = callCounter + 73;
		cursorA = after % 128;
	}

	public static void forwardLoad(CoBrandedCardDetailActivity cb) {
		int next = cursorA + 107;
		callCounter = next % 128;
		cb.setupViewPager();
		int after = cursorA + 59;
		callCounter = after % 128;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
