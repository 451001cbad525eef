package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity extends BaseActivity2 {
    // Counters advanced on every call; their parity picks the branch taken.
    static int cursor = 0;
    static int cursorB = 1;
    RadioButton radioButton;
    String expectedCode;

    /**
     * Builds the webview intent and adds one string extra whose name and value are both decoded at
     * run time, so the receiving activity must read the extra under the same decoded name.
     */
    private void openSpayWebview(View view) {
        int i = 2 % 2;
        int counter = cursorB;
        // (a & b) + (a | b) equals a + b, so this is cursorB + 13; cursorB = 1 gives 14.
        int next = (counter & 0xd) + (counter | 0xd);
        cursor = next % 128;
        Intent intent;
        int length;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                intent = SpayWebviewActivity.createIntent(this);
                length = getPackageName().length();
                break;
            default:
                intent = SpayWebviewActivity.createIntent(this);
                length = getPackageName().length();
                int trap = 35 / 0;
                break;
        }
        int nameKey = (length | 0xfffffff4) + (length & ~0xb);
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        int spacebarCounter = cursorB;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is cursorB + 49.
        int spacebarNext = ((spacebarCounter | 0x31) << 1) - (spacebarCounter ^ 0x31);
        cursor = spacebarNext % 128;
        if (spacebarNext % 2 != 0) { }
        // Throws StringIndexOutOfBoundsException if the spacebar string is shorter than 11
        // characters.
        String prefix = spacebar.substring(0, 11);
        int negLength = -prefix.length();
        char nameChar = (char) (((-negLength | 0xfffffff5) << 1) - (-negLength ^ 0xfffffff5));
        int nameCounter = cursor;
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is cursor + 39.
        int nameNext = (nameCounter ^ 0x27) + ((nameCounter & 0x27) << 1);
        cursorB = nameNext % 128;
        String extraName;
        switch (nameNext % 2 == 0 ? 77 : 4) {
            case 77:
                extraName = decryptString(nameKey, nameChar, 376 / getApplicationInfo().targetSdkVersion).intern();
                break;
            default:
                extraName = decryptString(nameKey, nameChar, getApplicationInfo().targetSdkVersion + 376).intern();
                break;
        }
        Resources resources = getResources();
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width);
        // Clearing the low two bits makes masked >> 2 equal borderWidth / 4 for a non-negative
        // width; a width of 10 gives 8, then 2.
        int masked = borderWidth & ~3;
        int valueCounter = cursorB + 42 - 1;
        cursor = valueCounter % 128;
        int valueKey;
        int codePoint;
        switch (valueCounter % 2 != 0 ? 0 : 1) {
            case 0:
                valueKey = masked >> 2;
                // The package name must have at least two characters, or codePointAt throws.
                codePoint = getPackageName().codePointAt(1);
                break;
            default:
                // ((m & 2) << 1) + (m ^ 2) equals m + 2.
                valueKey = ((masked & 2) << 1) + (masked ^ 2);
                codePoint = getPackageName().codePointAt(1);
                break;
        }
        int decryptCounter = cursor;
        int decryptNext = (decryptCounter & 0x67) + (decryptCounter | 0x67);
        cursorB = decryptNext % 128;
        String extraValue;
        switch (decryptNext % 2 == 0 ? 0 : 1) {
            case 0:
                extraValue = decryptString(valueKey, (char) (codePoint << 40144), 1253 / getApplicationInfo().targetSdkVersion);
                break;
            default:
                char valueChar = (char) (codePoint + 40144);
                int negSdk = -getApplicationInfo().targetSdkVersion;
                extraValue = decryptString(valueKey, valueChar, ((-negSdk | 0x17f) << 1) - (-negSdk ^ 0x17f));
                break;
        }
        startActivity(intent.putExtra(extraName, extraValue.intern()));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            int i = 2 % 2;
            int startCounter = cursor + 100 - 1;
            cursorB = startCounter % 128;
            int codePoint;
            int shift;
            switch (startCounter % 2 == 0 ? 52 : 59) {
                case 52:
                    // The package name must have at least 14 characters, or codePointAt throws.
                    codePoint = getPackageName().codePointAt(13);
                    shift = 127;
                    break;
                default:
                    codePoint = getPackageName().codePointAt(13);
                    shift = -107;
                    break;
            }
            int keyCounter = cursor + 45;
            cursorB = keyCounter % 128;
            int stateKeyLength;
            int charBase;
            int borderWidth;
            switch (keyCounter % 2 == 0 ? 90 : 24) {
                case 90:
                    stateKeyLength = codePoint >>> shift;
                    charBase = 25698;
                    borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    break;
                default:
                    stateKeyLength = ((codePoint & shift) << 1) + (codePoint ^ shift);
                    charBase = 5428;
                    borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                    break;
            }
            // Negated here and negated again below, so the key char is charBase plus borderWidth
            // with its low two bits cleared.
            int negMasked = -(borderWidth & ~3);
            // (a | b) + (b & a) equals a + b.
            char keyChar = (char) ((charBase | -negMasked) + (-negMasked & charBase));
            Resources resources = getResources();
            int charCounter = cursorB;
            int charNext = (charCounter & 3) + (charCounter | 3);
            cursor = charNext % 128;
            if (charNext % 2 != 0) { }
            String stateKey = decryptString(stateKeyLength, keyChar,
                    -11 - ~-(-resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length())
                    - 1);
            int putCounter = cursorB;
            int putNext = (putCounter ^ 0x59) + ((putCounter & 0x59) << 1);
            cursor = putNext % 128;
            switch (putNext % 2 != 0 ? 88 : 85) {
                case 85:
                    // The key is interned before use; the bundle itself matches keys with equals.
                    bundle.putString(stateKey.intern(), expectedCode);
                    super.onSaveInstanceState(bundle);
                    break;
                default:
                    bundle.putString(stateKey.intern(), expectedCode);
                    super.onSaveInstanceState(bundle);
                    ((SpayQueryActivity) null).super$hashCode();
                    break;
            }
            int endCounter = cursorB;
            int endNext = endCounter + 74 - 1;
            cursor = endNext % 128;
            int parity = endNext % 2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int startCounter = cursorB + 83;
        cursor = startCounter % 128;
        int parity = startCounter % 2;
        // updateDisplay runs before super.onDestroy, while the activity is still being torn down
        // rather than already destroyed.
        updateDisplay();
        super.onDestroy();
        int endCounter = cursor;
        int endNext = (endCounter ^ 0x21) + ((endCounter & 0x21) << 1);
        cursorB = endNext % 128;
        switch (endNext % 2 == 0 ? 56 : 40) {
            case 40:
                return;
            default:
                int length = ((Object[]) null).length;
                return;
        }
    }
}
