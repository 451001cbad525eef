/*
 * Formats one list item's input as the user types. It enlarges the text once the field is
 * non-empty, caps the length and adds a separator at fixed offsets, choosing the rule by which
 * decoded literal the label in ParamsHolder matches. onTextChanged makes every edit through the
 * EditText inside the holder's TextInputLayout, and decodeLiteral supplies each literal it
 * compares against or inserts.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

// Adjusts the text size of the item's input and inserts separators while the user types.
class CardNumberWatcher implements TextWatcher {
  /**
   * Supplies the label that decides which formatting rule applies.
   */
  final ParamsHolder params;
  final SpayQueryAdapter.ItemHolder itemHolder;
  final SpayQueryAdapter outer;
  private static char xorKeyChar = 19318;
  private static long xorKeyLong = 0L;
  private static int xorKeyInt = 0;
  CardNumberWatcher(SpayQueryAdapter adapter, SpayQueryAdapter.ItemHolder holder, ParamsHolder paramsHolder) {
    outer = adapter;
    itemHolder = holder;
    params = paramsHolder;
  }
  @Override
  //after changing text
  public void afterTextChanged(Editable s) {
  }
  @Override
  //before changing text
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
  @Override
  //while changing text
  public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Unit 1 is density-independent pixels, so an empty field shows 18 dp text and any typed
      // text grows to 27 dp.
      int nLength = s.length();
      if (nLength == 0) {
        itemHolder.textInputLayout.getEditText()
                .setTextSize(1, 18.0f);
      } else {
        itemHolder.textInputLayout.getEditText()
                .setTextSize(1, 27.0f);
      }

      // For this label only, an edit starting at offset 16 or beyond cuts the text to its first 16
      // characters and moves the cursor to the end.
      if (params.label.equals(decodeLiteral(0, new char[]{}, '\u5afa', new char[]{}, new char[]{}).intern())) {
        switch (start < 16 ? 0 : 1) {
          case 1:
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString().substring(0, 16));
            itemHolder.textInputLayout.getEditText()
                    .setSelection(itemHolder.textInputLayout.getEditText()
                            .getText()
                            .length());
            break;
        }
      }

      // Only the two labels below get separator handling, and any other label stops here.
      if (!params.label.equals(decodeLiteral(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern())
              && !params.label.equals(decodeLiteral(611435221, new char[]{}, '\0', new char[]{}, new char[]{}).intern())) {
        return;
      }

      // a single character was typed
      if (count == 1 && before == 0) {
        if (params.label.equals(decodeLiteral(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern())) {
          // The cap is applied first, but the separator checks that follow still read the original
          // s, not the cut text.
          if (start >= 19) {
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString().substring(0, 19));
          }

          // The offsets 4, 9 and 14 lie five apart. Typing the fourth digit gives length 4, so the
          // separator is appended, and the 19 cap then leaves four groups of four.
          if (s.length() == 4 || s.length() == 9 || s.length() == 14) {
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString() + decodeLiteral(-833428920, new char[]{}, '\u102a', new char[]{}, new char[]{}).intern());
          } else if (start == 4 || start == 9 || start == 14) {
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString().substring(0, start) + decodeLiteral(-833428920, new char[]{}, '\u102a', new char[]{}, new char[]{}).intern() + s.toString().substring(start));
          }

          // The cursor is moved to the end even when nothing was rewritten.
          itemHolder.textInputLayout.getEditText()
                  .setSelection(itemHolder.textInputLayout.getEditText()
                          .getText()
                          .length());
        }

        if (params.label.equals(decodeLiteral(611435221, new char[]{}, '\0', new char[]{}, new char[]{}).intern())) {
          // This label caps at 13 and breaks at 1, 4 and 11. With one separator character at each
          // break, that leaves groups of one, two, six and one character.
          if (start >= 13) {
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString().substring(0, 13));
          } else if (s.length() == 1 || s.length() == 4 || s.length() == 11) {
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString() + decodeLiteral(-833428920, new char[]{}, '\u102a', new char[]{}, new char[]{}).intern());
          } else if (start == 1 || start == 4 || start == 11) {
            itemHolder.textInputLayout.getEditText()
                    .setText(s.toString().substring(0, start) + decodeLiteral(-833428920, new char[]{}, '\u102a', new char[]{}, new char[]{}).intern() + s.toString().substring(start));
          }

          itemHolder.textInputLayout.getEditText()
                  .setSelection(itemHolder.textInputLayout.getEditText()
                          .getText()
                          .length());
        }
      }

      // a single character was deleted: drop a trailing '-'
      if (before == 1 && count == 0 && s.length() > 0) {
        // Only the last character is checked, wherever the deletion happened. Deleting the 5 from
        // 1234-5 leaves 1234-, which is cut to 1234.
        if (s.charAt(s.length() - 1) == '-') {
          itemHolder.textInputLayout.getEditText().setText(s.toString().substring(0, s.length() - 1));
          itemHolder.textInputLayout.getEditText().setSelection(itemHolder.textInputLayout.getEditText().getText().length());
        }
      }
  }

  /**
   * Works on clones of key and seed, so the caller's arrays stay unchanged. Character i is data[i]
   * XORed with key0[(i+3)%4] after mix advances both key arrays, and then with the three static
   * fields.
   */
  private static String decodeLiteral(int offset, char[] seed, char mask, char[] data, char[] key) {
    char[] key0 = (char[])key.clone();
    char[] key1 = (char[])seed.clone();
    key0[0] = (char)(key0[0] ^ mask);
    key1[2] = (char)(key1[2] + (char) offset);
    char[] decoded = new char[data.length];

    for (int i = 0; i < data.length ; i++) {
      // advance the key state before decoding position i
      CharXorKeyGenerator.mix(key0, key1, i);

      // XOR with the long field widens the expression to long, and the cast keeps its low 16 bits.
      decoded[i] = (char)(data[i] ^ key0[(i+3)%4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
    }

    return new String(decoded);
  }
}
