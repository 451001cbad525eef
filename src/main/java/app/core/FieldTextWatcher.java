/*
 * Watches one input field of a SpayQueryAdapter row: on every text change it shrinks the field's
 * font until the text fits on one line, moves focus and the soft keyboard to the next input field,
 * and may update a hint label. It reads shared state owned by the adapter (config.count,
 * itemViews, queryName, requestParams). The helper decodeString rebuilds strings from char arrays
 * using GridCipher arithmetic and the static fields k and s.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;
import android.support.design.widget.TextInputLayout;

/**
 * Fits the entered text into its field and moves focus to the next input field.
 */
class FieldTextWatcher implements TextWatcher {
    final SpayQueryAdapter adapter;
    final DropdownSpinner label;
    final Activity activity;
    final SpayQueryAdapter.ItemHolder holder;
    /**
     * Index of this field in adapter.itemViews; the next field is looked up at position + 1.
     */
    final int position;

    FieldTextWatcher(final SpayQueryAdapter adapter, final DropdownSpinner label, final Activity activity, final SpayQueryAdapter.ItemHolder holder, final int position) {
        this.adapter = adapter;
        this.label = label;
        this.activity = activity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // 調整新字串後的字體大小
        // 所以塞進去的字串需要先判斷是否超過框框
        // 設定 TextPaint 使用的大小，對的字串，下一步就可以知道如果用這個大小要如何換行
        label.setTextColor(activity.getResources().getColor(R.color.black));

        // Usable width in pixels, e.g. width 400 with 16 padding on each side gives 400 - 32 - 63
        // - 1 = 304.
        final float maxWidth = holder.spinner.getWidth() - holder.spinner.getPaddingStart() - holder.spinner.getPaddingEnd() - 63 - 1;

        Rect rect = new Rect();
        // Font size starts at 27 on each change and only steps down, so shorter text grows back to
        // 27.
        float size = 27f;

        holder.spinner.setTextSize(size);
        holder.spinner.getPaint().getTextBounds(s.toString(), 0, s.toString().length(), rect);

        // Shrinks by 1 per pass until the measured bounds fit and the field reports a single line.
        while (rect.width() > maxWidth || holder.spinner.getLineCount() > 1) {
            size = size - 1f;
            holder.spinner.setTextSize(size);
            holder.spinner.getPaint().getTextBounds(s.toString(), 0, s.toString().length(), rect);
        }

        if (rect.width() > maxWidth) {
            holder.spinner.setTextSize(size - 1f);
        }

        // The first test also keeps position + 1 inside itemViews; e.g. with count 5, position 4
        // stops here.
        if (position >= adapter.config.count - 1
                // the last field, or the next view is not an input field
                || !(adapter.itemViews[position + 1] instanceof TextInputLayout)) {
            // nothing to focus
        } else {
            // move focus to the next field and show the soft keyboard
            ((TextInputLayout) adapter.itemViews[position + 1]).requestFocus();
            // The service name passed to getSystemService is produced by decodeString at run time.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(decodeString((byte) 67, 12,
                    new char[]{}).intern());
            // Uses the next field's window token so the keyboard is shown for that window after
            // focus moves.
            imm.toggleSoftInputFromWindow(((TextInputLayout) adapter.itemViews[position + 1]).getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // show or hide the hint label for the entered value
        if (decodeString((byte) 4, 10, new char[]{}).intern().equals(adapter.queryName)) {
            // This local label shadows the label field; itemViews[2] must be a TextView or the
            // cast throws.
            TextView label = (TextView) adapter.itemViews[2];
            // Looks up the current spinner text in requestParams; an empty or null result hides
            // the label.
            final String text = ConfigReader.getString(adapter.requestParams, holder.spinner.getText().toString());
            if (TextUtils.isEmpty(text)) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(text);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Shared by every decodeString call: k is passed to each GridCipher call and s is the table
     * the output chars are picked from.
     */
    private static char k = 4;
    private static char[] s = {};

    /**
     * Builds len chars from den and x; pairs of equal chars are only shifted by x, other pairs go
     * through GridCipher with k and index into s.
     */
    private static String decodeString(byte x, int len, char[] den) {
        char k = FieldTextWatcher.k;
        char[] cs = FieldTextWatcher.s;
        char[] newChars = new char[len];

        // odd length: the last char is only shifted
        if (len % 2 != 0) newChars[--len] = (char) (den[len] - x);

        // the rest is decoded in pairs
        if (len > 1) {
            for (int i = 0; i < len; i+=2) {
                final char den1 = den[i];
                final char den2 = den[i+1];
                if (den1 == den2) {
                    newChars[i] = (char) (den[i] - x);
                    newChars[i+1] = (char) (den[i+1] - x);
                } else {
                    final int q1 = GridCipher.divide(den1, k);
                    final int m1 = GridCipher.remainder(den1, k);
                    final int q2 = GridCipher.divide(den2, k);
                    final int m2 = GridCipher.remainder(den2, k);

                    // Equal remainders: each quotient is replaced by GridCipher.previousIndex
                    // before recombining.
                    if (m1 == m2) {

                        int r1 =  GridCipher.previousIndex(q1, k);
                        int r2 =  GridCipher.previousIndex(q2, k);
                        r1 = GridCipher.multiplyAdd(r1, m1, k);
                        r2 = GridCipher.multiplyAdd(r2, m2, k);

                        newChars[i] = cs[r1];
                        newChars[i+1] = cs[r2];

                    } else if (q1 == q2) {

                        int r1 = GridCipher.previousIndex(m1, k);
                        int r2 = GridCipher.previousIndex(m2, k);
                        r1 = GridCipher.multiplyAdd(q1, r1, k);
                        r2 = GridCipher.multiplyAdd(q2, r2, k);

                        newChars[i] = cs[r1];
                        newChars[i+1] = cs[r2];

                    } else {
                        // Neither matches, so the two remainders are swapped between the chars.
                        int r1 = GridCipher.multiplyAdd(q1, m2, k);
                        int r2 = GridCipher.multiplyAdd(q2, m1, k);

                        newChars[i] = cs[r1];
                        newChars[i+1] = cs[r2];
                    }
                }
            }
        }

        return new String(newChars);
    }
}
