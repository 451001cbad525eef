/*
 * Watches edits to the card number field of CreditCardNoInputItemView and starts background checks
 * as the number grows. onTextChanged copies the text into the view's inputData, then compares its
 * first six digits with the view's cardNumber field, which holds the last prefix seen. That
 * comparison decides whether a partial entry starts a prefix check and which check a full-length
 * entry gets. The runnables receive this watcher, and the static ...OfHolder methods give outside
 * callers a way into the private check helpers. afterTextChanged clears the layout's error once
 * the field holds text.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;

import app.core.CardNumberSequenceRunnable;
import app.core.CardNumberTagRunnable;
import app.core.CardNumberTextRunnable;
import app.core.CharCipher;

public class CreditCardNoInputItemView$3 implements TextWatcher {
    final CreditCardNoInputItemView this$0;

    CreditCardNoInputItemView$3(CreditCardNoInputItemView view) {
        this$0 = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including one that empties the field, so inputData must already be
        // set through setData.
        this$0.inputData.setPrefix(new StringBuffer(s));

        int length = StringUtils.length(s);
        // Emptying the field shows an error and resets cardNumber, so the next six digits typed
        // count as a new prefix.
        if (length == 0) {
            this$0.setError(decodeChars((byte) 125, 5, new char[] {}).intern());
            this$0.cardNumber = "";
        }

        // For 6 to 15 digits a lookup starts only when the six-digit prefix differs from the last
        // one; typing a seventh digit after 123456 keeps the prefix and starts nothing.
        if (length >= 6) {
            if (length < this$0.maxLength) {
                String textCheck = s.subSequence(0, 6).toString();
                if (!this$0.cardNumber.equals(textCheck)) {
                    this$0.cardNumber = textCheck;
                    new Thread(new CardNumberTagRunnable(this, textCheck)).start();
                }
            }
        }
        // length == maxLength, 16
        if (length == this$0.maxLength) {
            String check = s.subSequence(0, 6).toString();

            // True when the prefix changed, as when all 16 digits are pasted at once. The prefix
            // is then recorded and checked with the full text; otherwise it was already checked
            // while typing and only the sequence check runs.
            boolean equals = !this$0.cardNumber.equals(check);
            if (equals) {
                this$0.cardNumber = check;
                new Thread(new CardNumberTextRunnable(this, s)).start();
            } else {
                new Thread(new CardNumberSequenceRunnable(this, s)).start();
            }
        }
    }

    /**
     * Checks a six-digit prefix through the view's checkCardNumber, which reports a failure
     * itself.
     */
    private void checkText(String text) {
        this$0.checkCardNumber(text);
    }

    private void checkSequence(CharSequence prefix) {
        // Copies the text because validate empties its buffer in the finally block when clear is
        // true.
        StringBuffer sb = new StringBuffer(prefix);

        this$0.validate(true, sb, true);
    }

    private void checkSequenceLoose(CharSequence prefix) {
        StringBuffer sb = new StringBuffer(prefix);
        // Same as checkSequence but with checkLuhn false, so validate skips the stored-prefix
        // lookup.
        this$0.validate(false, sb, true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s; the null check skips clearing when no layout is
        // bound.
        if (this$0.editText.getText().length() > 0) {
            if (this$0.textInputLayout != null) {
                this$0.textInputLayout.setError(null);
                this$0.textInputLayout.setErrorEnabled(false);
            }
        }
    }

    // Decodes an obfuscated string: equal pairs are shifted back, other pairs go through a grid cipher.
    private static String decodeChars(byte shift, int length, char[] input) {
        char[] table = decodeTable;
        char key = decodeKey3;
        char[] output = new char[length];
        // With an odd length the last char is only shifted back by shift, and the pair loop covers
        // the even part.
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                char second = input[i + 1];
                // Identical pairs are each shifted back by shift. Other pairs are placed by row
                // and column under key: a shared column moves both to the next row, a shared row
                // moves both to the next column, otherwise each takes the other's column.
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[i + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = CharCipher.rowOf(first, key);
                int firstColumn = CharCipher.columnOf(first, key);
                int secondRow = CharCipher.rowOf(second, key);
                int secondColumn = CharCipher.columnOf(second, key);
                if (firstColumn == secondColumn) {
                    int firstNext = CharCipher.next(firstRow, key);
                    int secondNext = CharCipher.next(secondRow, key);
                    output[i] = table[CharCipher.cellIndex(firstNext, firstColumn, key)];
                    output[i + 1] = table[CharCipher.cellIndex(secondNext, secondColumn, key)];
                } else if (firstRow == secondRow) {
                    int firstNext = CharCipher.next(firstColumn, key);
                    int secondNext = CharCipher.next(secondColumn, key);
                    output[i] = table[CharCipher.cellIndex(firstRow, firstNext, key)];
                    output[i + 1] = table[CharCipher.cellIndex(secondRow, secondNext, key)];
                } else {
                    output[i] = table[CharCipher.cellIndex(firstRow, secondColumn, key)];
                    output[i + 1] = table[CharCipher.cellIndex(secondRow, firstColumn, key)];
                }
            }
        }
        return new String(output);
    }

    /**
     * Static entry points that let callers outside this class run the private checks on a given
     * watcher.
     */
    public static void checkTextOfHolder(CreditCardNoInputItemView$3 watcher, String s) {
        watcher.checkText(s);
    }

    public static void checkSequenceLooseOfHolder(CreditCardNoInputItemView$3 watcher, CharSequence s) {
        watcher.checkSequenceLoose(s);
    }

    public static void checkSequenceOfHolder(CreditCardNoInputItemView$3 watcher, CharSequence s) {
        watcher.checkSequence(s);
    }

    private static char[] decodeTable = {};

    private static char decodeKey3 = 2;

}
