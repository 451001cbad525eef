package app.core;

import tw.com.galvonex.easyhami.R;

/**
 * Holds the point-balance card state (header, bitmap, title, number, label and
 * card type) and maps card types to their card layouts and back.
 * <p>
 * Every accessor steps the shared counters {@code cursorA} and {@code cursorB};
 * in some counter states an accessor ends in a deliberate runtime exception.
 */
public class PointCardController {

	java.lang.String cardTitle;
	java.lang.String cardNumber;
	private java.lang.String cardLabel;
	private java.lang.String cardName;
	java.lang.Integer cardType;
	private android.graphics.Bitmap cardBitmap;
	/**
	 * Both counters are static, so every instance shares them and each accessor call changes which
	 * branch the next call on any instance takes.
	 */
	static int cursorA = 0;
	/**
	 * The counters start at 0 and 1, and each update keeps them in the range 0 to 127 through the
	 * modulo by 128.
	 */
	static int cursorB = 1;
	tw.com.galvonex.easyhami.point.view.PointBalanceHeader header;
	android.os.Handler handler;
	AlertUtil database;
	android.content.Context context;
	private android.content.res.Resources resources;
	private java.lang.Integer defaultCardType;

	public void setCardType(java.lang.Integer cardType) {
		int ignored = 2 % 2;
		// With the starting counters, step is 0 + 79 = 79, which is odd, so the field is assigned
		// through the else branch and cursorB becomes 79.
		int step = cursorA + 79;
		cursorB = step % 128;
		if (step % 2 == 0) {
			// Both branches store the argument, so the field is written whichever way the parity
			// goes.
			this.cardType = cardType;
			int quotient = 70 / 0;
		} else {
			this.cardType = cardType;
		}
		// This reads cursorA again rather than the step just computed, so with cursorA at 0 this
		// is 5, which is odd.
		step = cursorA + 5;
		cursorB = step % 128;
		if (step % 2 == 0) {
			((PointCardController) null).hashCode();
		}
	}

	public java.lang.Integer getCardType() {
		int ignored = 2 % 2;
		// With cursorB at 1, step is 38, so cursorA becomes 38, and the second step is 43, which
		// is odd, so the value is returned.
		int step = cursorB + 37;
		cursorA = step % 128;
		// The field is read before the second counter update, so the returned value does not
		// depend on the branch taken.
		java.lang.Integer value = this.cardType;
		step = cursorA + 5;
		cursorB = step % 128;
		if (step % 2 != 0) {
			return value;
		}
		int length = ((Object[]) null).length;
		return value;
	}

	public java.lang.Integer getDefaultCardType() {
		int ignored = 2 % 2;
		int step = cursorB + 109;
		cursorA = step % 128;
		java.lang.Integer value = this.defaultCardType;
		step = cursorA + 125;
		cursorB = step % 128;
		if (step % 2 != 0) {
			return value;
		} else {
			int quotient = 99 / 0;
			return value;
		}
	}

	public void setCardTitle(java.lang.String cardTitle) {
		int ignored = 2 % 2;
		int step = cursorA + 119;
		cursorB = step % 128;
		if (step % 2 == 0) {
			this.cardTitle = cardTitle;
			int quotient = 95 / 0;
		} else {
			this.cardTitle = cardTitle;
		}
		step = cursorA + 111;
		cursorB = step % 128;
	}

	public java.lang.String getCardTitle() {
		int ignored = 2 % 2;
		int step = cursorB + 97;
		cursorA = step % 128;
		java.lang.String value;
		if (step % 2 != 0) {
			value = this.cardTitle;
			int length = ((Object[]) null).length;
		} else {
			value = this.cardTitle;
		}
		step = cursorA + 59;
		cursorB = step % 128;
		return value;
	}

	public void setBitmap(android.graphics.Bitmap cardBitmap) {
		int ignored = 2 % 2;
		int step = cursorB + 37;
		cursorA = step % 128;
		// The bitmap is stored before the parity check, so it is kept even when the later branch
		// is taken.
		this.cardBitmap = cardBitmap;
		// This repeats the first computation from the unchanged cursorB, so both updates give
		// cursorA the same value.
		step = cursorB + 37;
		cursorA = step % 128;
		if (step % 2 != 0) {
			int quotient = 58 / 0;
		}
	}

	public android.graphics.Bitmap getBitmap() {
		int ignored = 2 % 2;
		int step = cursorA + 89;
		cursorB = step % 128;
		android.graphics.Bitmap value;
		if (step % 2 == 0) {
			value = this.cardBitmap;
			int quotient = 90 / 0;
		} else {
			value = this.cardBitmap;
		}
		step = cursorA + 7;
		cursorB = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}

	public void setHeader(tw.com.galvonex.easyhami.point.view.PointBalanceHeader header) {
		int ignored = 2 % 2;
		int step = cursorA + 79;
		cursorB = step % 128;
		if (step % 2 == 0) {
			this.header = header;
			int length = ((Object[]) null).length;
		} else {
			this.header = header;
		}
	}

	public tw.com.galvonex.easyhami.point.view.PointBalanceHeader getHeader() {
		int ignored = 2 % 2;
		int step = cursorA + 73;
		cursorB = step % 128;
		tw.com.galvonex.easyhami.point.view.PointBalanceHeader value;
		if (step % 2 == 0) {
			value = this.header;
			int quotient = 88 / 0;
		} else {
			value = this.header;
		}
		step = cursorA + 119;
		cursorB = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}

	public void setCardNumber(java.lang.String cardNumber) {
		int ignored = 2 % 2;
		int step = cursorA + 13;
		cursorB = step % 128;
		this.cardNumber = cardNumber;
		step = cursorA + 49;
		cursorB = step % 128;
	}

	public java.lang.String getCardNumber() {
		int ignored = 2 % 2;
		int step = cursorB + 105;
		cursorA = step % 128;
		if (step % 2 != 0) {
			java.lang.String value = this.cardNumber;
			int quotient = 38 / 0;
			return value;
		}
		// Both paths read the same field, so only the counter parity decides which one runs.
		return this.cardNumber;
	}

	public java.lang.String getCardLabel() {
		int ignored = 2 % 2;
		int step = cursorB + 61;
		cursorA = step % 128;
		if (step % 2 != 0) {
			java.lang.String value = this.cardLabel;
			int length = ((Object[]) null).length;
			return value;
		}
		return this.cardLabel;
	}

	final void showCard(java.lang.String content, android.widget.RelativeLayout layout, android.view.View mErrorView, android.view.View mLoadingView) {
		int ignored = 2 % 2;
		int step = cursorB + 92 - 1;
		cursorA = step % 128;
		// The content is shown through this controller's stored context, with -1 as the final
		// argument.
		updatePointDisplay(this.context, content, layout, mErrorView, -1);
		step = cursorA + 119;
		cursorB = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	/** Maps a card layout to its card type: CIS 0, custom 1, 12 2; unknown layouts give 0. */
	public int kindOf(int layout) {
		int ignored = 2 % 2;
		int step = cursorB + 2 - 1;
		cursorA = step % 128;
		if (step % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		switch (layout) {
			// Only the layout for type 2 advances cursorA before returning.
			case R.layout.view_point_card_12:
				step = cursorB + 31;
				cursorA = step % 128;
				return 2;
			case R.layout.view_point_card_cis:
				return 0;
			case R.layout.view_point_card_custom:
				return 1;
			default:
				step = cursorA + 117;
				cursorB = step % 128;
				if (step % 2 == 0) {
					((PointCardController) null).hashCode();
				}
				// Any layout not listed here falls back to type 0, the same type as the CIS
				// layout.
				return 0;
		}
	}

	/** Maps a card type to its card layout; unknown types give the CIS layout. */
	public int layoutForKind(int kind) {
		int ignored = 2 % 2;
		int step = cursorB + 29;
		cursorA = step % 128;
		switch (kind) {
			case 0:
				step = cursorB + 23;
				cursorA = step % 128;
				if (step % 2 != 0) {
					((PointCardController) null).hashCode();
				}
				return R.layout.view_point_card_cis;
			case 1:
				step = cursorB + 69;
				cursorA = step % 128;
				return R.layout.view_point_card_custom;
			case 2:
				step = cursorA + 51;
				cursorB = step % 128;
				if (step % 2 == 0) {
					((PointCardController) null).hashCode();
				}
				return R.layout.view_point_card_12;
			// Unknown types fall back to the CIS layout without touching the counters, unlike case
			// 0.
			default:
				return R.layout.view_point_card_cis;
		}
	}

}
