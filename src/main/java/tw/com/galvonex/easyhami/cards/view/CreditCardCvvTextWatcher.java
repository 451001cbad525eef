/*
 * Keeps the owner's YearRange suffix in step with the CVV text and manages the owner's error
 * display. An empty field gets an error from decode, and any nonempty text clears and disables the
 * error.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.core.YearRange;

class CreditCardCvvTextWatcher implements TextWatcher {

	private static int shiftKey = 194;
	final CreditCardCvvInputItemView owner;

	CreditCardCvvTextWatcher(CreditCardCvvInputItemView view) {
		owner = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		YearRange c = owner.cardInput;
		// Each change copies the full text into a new StringBuffer, so isValid reads the current
		// field. cardInput must be set through setData first, or this throws NullPointerException.
		c.setSuffix(new StringBuffer(s));
		if (s.length() == 0) {
			String decoded = decode(4, false, 4, new char[] {}, 23906).intern();
			owner.setError(decoded);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (owner.editText.getText().length() > 0 && owner.textInputLayout != null) {
			owner.textInputLayout.setError(null);
			owner.textInputLayout.setErrorEnabled(false);
		}
	}

	// Shifts each character, then optionally rotates left by rotation and reverses
	private static String decode(int rotation, boolean reverse, int length, char[] buffer, int offset) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (offset + buffer[i]);
			chars[i] = (char) (chars[i] - shiftKey);
		}

		if (rotation > 0) {
			char[] copy = new char[length];
			System.arraycopy(chars, 0, copy, 0, length);
			// Left rotation, for example length 4, rotation 1: "abcd" becomes "bcda", because the
			// first rotation chars move to the end and the rest shift to the front.
			System.arraycopy(copy, 0, chars, length - rotation, rotation);
			System.arraycopy(copy, rotation, chars, 0, length - rotation);
		}

		if (reverse) {
			char[] reversed = new char[length];
			for (int i = 0; i < length; i++) {
				reversed[i] = chars[length - i - 1];
			}
			chars = reversed;
		}

		return new String(chars);
	}
}
