/*
 * Watches focus on the CVV field of its owning view. Each focus change is logged through HceHelper
 * with strings built by decode, and losing focus runs the owner's isValid length check.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;

import app.core.HceHelper;
import app.core.CharCipher;

class CreditCardCvvFocusListener implements View.OnFocusChangeListener {

	private static long decodeKey = 8745489341422315180L;
	final CreditCardCvvInputItemView owner;

	CreditCardCvvFocusListener(CreditCardCvvInputItemView view) {
		owner = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String first = decode(new char[] {}).intern();
		String second = decode(new char[] {}).intern();
		String third = decode(new char[] {}).intern() + hasFocus;
		HceHelper.logDebug(first, second, third);
		// Only losing focus validates, and the boolean from isValid is not used here.
		if (!hasFocus) {
			owner.isValid();
		}
	}

	// The first four characters only seed the decoding of the rest
	private static String decode(char[] buffer) {
		char[] chars = CharCipher.decode(decodeKey, buffer);
		for (int i = 4; i < chars.length; i++) {
			// From index 4 on, each char is XORed with one of the first four, chosen by i % 4, and
			// with the low 16 bits of (i - 4) * decodeKey.
			chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
		}
		return new String(chars, 4, chars.length - 4);
	}
}
