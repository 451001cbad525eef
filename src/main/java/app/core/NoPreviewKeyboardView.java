/*
 * Shows a keyboard with key previews turned off and marks one of its keys as pressed. The key is
 * chosen by matching the label of a key passed in from elsewhere. applyKeyboard must run first: it
 * installs the keyboard and stores that key in pendingKey, and highlightKey needs both.
 * highlightKey records the chosen position in pressedIndex, which dispatchPressedKey later reports
 * to the action listener. onDetachedFromWindow clears every pressed flag and applies the highlight
 * again from pendingKey.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.Iterator;
import java.util.List;

@SuppressLint("Instantiatable")
class NoPreviewKeyboardView extends KeyboardView {

    /**
     * Shared table filled once by initDecodeTable; decode works on a clone, so the shared array
     * stays as it was initialized.
     */
    private static int[] decodeTable;
    /**
     * Key given to applyKeyboard, kept so onDetachedFromWindow can highlight it again.
     */
    private Keyboard.Key pendingKey;
    /**
     * Position in the current key list of the key marked pressed; dispatchPressedKey reads it.
     */
    int pressedIndex;

    static {
        // Fills the table when the class loads, before highlightKey can call decode.
        initDecodeTable();
    }

    public NoPreviewKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreviewEnabled(false);
    }

    /**
     * The keyboard is set before highlighting because highlightKey reads it through getKeyboard().
     */
    final void applyKeyboard(KeyPopupContent keyPopupContent, Keyboard.Key key) {
        super.setKeyboard(keyPopupContent);
        this.pendingKey = key;
        highlightKey(key);
    }

    // Presses the key matching the given key's label and remembers its index for dispatchPressedKey().
    private void highlightKey(Keyboard.Key key) {
        int size = getKeyboard().getKeys().size();
        // pressedIndex is not updated here, so it keeps any earlier value (0 on a new view).
        if (size == 1) {
            getKeyboard().getKeys().get(0).pressed = true;
            return;
        }

        String label = key.label.toString();
        int labelIndex = -1;
        // The hash only narrows the candidates and equals confirms the match; labelIndex stays -1
        // when nothing matches.
        switch (label.hashCode()) {
            case 46:
                if (label.equals(decode(1, new int[]{-831828173, 1521380398}).intern())) {
                    labelIndex = 5;
                }
                break;
            case 97:
                if (label.equals(decode(1, new int[]{-2088253957, -316504108}).intern())) {
                    labelIndex = 4;
                }
                break;
            case 101:
                if (label.equals(decode(1, new int[]{260120909, 114227086}).intern())) {
                    labelIndex = 0;
                }
                break;
            case 105:
                if (label.equals(decode(1, new int[]{-574499737, 1859293802}).intern())) {
                    labelIndex = 2;
                }
                break;
            case 111:
                if (label.equals(decode(1, new int[]{896515252, -1849617242}).intern())) {
                    labelIndex = 3;
                }
                break;
            case 117:
                if (label.equals(decode(1, new int[]{-1896305489, 1078723239}).intern())) {
                    labelIndex = 1;
                }
                break;
            default:
                break;
        }

        // Label indexes 0 to 2 all select key 1, and index 5 needs at least 15 keys; the default
        // takes the middle key, for example size 9 gives 9 / 2 = 4.
        switch (labelIndex) {
            case 0:
            case 1:
            case 2:
                getKeyboard().getKeys().get(1).pressed = true;
                pressedIndex = 1;
                return;
            case 3:
                getKeyboard().getKeys().get(2).pressed = true;
                pressedIndex = 2;
                return;
            case 4:
                getKeyboard().getKeys().get(4).pressed = true;
                pressedIndex = 4;
                return;
            case 5:
                getKeyboard().getKeys().get(14).pressed = true;
                pressedIndex = 14;
                return;
            default:
                getKeyboard().getKeys().get(size / 2).pressed = true;
                pressedIndex = size / 2;
                return;
        }
    }

    final void dispatchPressedKey() {
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        int[] codes = keys.get(pressedIndex).codes;
        // Sends codes[0] as the primary code together with the full array, so the key needs at
        // least one code and a listener must be set.
        getOnKeyboardActionListener().onKey(codes[0], codes);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears every flag so that only the key chosen next stays pressed.
        Iterator<Keyboard.Key> iterator = getKeyboard().getKeys().iterator();
        while (iterator.hasNext()) {
            iterator.next().pressed = false;
        }
        highlightKey(pendingKey);
        super.onDetachedFromWindow();
    }

    /**
     * Each pair of ints gives four chars, the high and low 16 bits of each int, processed in place
     * as one block; two ints give four chars, and length keeps the first length of them.
     */
    private static String decode(int length, int[] encoded) {
        char[] block = new char[4];
        char[] out = new char[encoded.length << 1];
        int[] table = decodeTable.clone();
        for (int i = 0; i < encoded.length; i += 2) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            BlockCipher.process(block, table, false);
            out[i << 1] = block[0];
            out[(i << 1) + 1] = block[1];
            out[(i << 1) + 2] = block[2];
            out[(i << 1) + 3] = block[3];
        }
        return new String(out, 0, length);
    }

    /**
     * Package-private, so a call can restore the table to these values.
     */
    static void initDecodeTable() {
        decodeTable = new int[]{1986630788, -1491306754, -1359925762, -1837233557, 531213811, -580379551, 1196658516,
                -289589608, -1907156302, -1763712050, 1384086225, 2146877911, -1369229417, -2006837174, 1303063968,
                -1201698760, -331875117, 1243161849};
    }
}
