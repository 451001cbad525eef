package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import android.os.Bundle;

import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.ModuleRegistry2;
import app.core.SelectionItem;

import tw.com.galvonex.easyhami.R;

/**
 * Activity that keeps a page index, a card id and a card index across recreation, and refreshes
 * its card data from ModuleRegistry2 each time it resumes.
 */
public class FPIDCardDetailActivity extends BaseActivity2 {

    // Rolling counters whose parity selects which branch each lifecycle method takes.
    private static int keyLength = 0;
    /**
     * Both counters are only ever set to a value modulo 128, so they stay in 0..127; each
     * lifecycle step advances one from the other, which makes later branch choices depend on the
     * order in which lifecycle methods have run.
     */
    private static int emptyBytes = 1;

    private SelectionItem cardData;

    private String cardId;

    private int pageIndex;

    private int cardIndex;

    @Override
    public void onStart() {
        try {
            // The parity of this sum picks the offset below; keyLength is refreshed before
            // super.onStart() so the next method sees the new value.
            int counter = emptyBytes + 107;
            keyLength = counter % 128;
            super.onStart();
            int offset = counter % 2 != 0 ? 6 : -86;
            Resources resources = getResources();

            counter = keyLength + 0x79;
            emptyBytes = counter % 128;
            int codePoint;
            if (counter % 2 == 0) {
                // Both branches read the fourth code point of the spacebar string resource, so
                // that string must be long enough for the substring bounds used here or this
                // throws.
                codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 109).codePointAt(3);
            } else {
                codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3);
            }
            int decipherOffset = codePoint + offset;

            // Clearing the low two bits rounds the border width down to a multiple of 4, so 13
            // becomes 12.
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            counter = keyLength + 65;
            emptyBytes = counter % 128;
            char key;
            int keyOffset;
            int borderWidth1;
            if (counter % 2 != 0) {
                borderWidth -= 4;
                key = (char) borderWidth;
                keyOffset = 23;
                borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
            } else {
                key = (char) (borderWidth % 80);
                keyOffset = 105;
                borderWidth1 = getResources().getInteger(R.integer.viewfinder_border_width);
            }

            counter = keyLength + 121;
            emptyBytes = counter % 128;
            if (counter % 2 == 0) {
                // The crash logger receives an interned decoded string; which key offset is used
                // depends on the counter parity just computed.
                CrashLogger.logCrashWithIds(decryptString(decipherOffset, key, keyOffset - (borderWidth1 ^ 0x2a)).intern());
            } else {
                CrashLogger.logCrashWithIds(decryptString(decipherOffset, key, keyOffset + (borderWidth1 & ~3)).intern());
            }

            // The card manager is started only after the logging above has succeeded; any failure
            // jumps to the catch and the manager is not started.
            startCardManager();

            counter = keyLength + 0x11;
            emptyBytes = counter % 128;
            if (counter % 2 == 0) {
                ((FPIDCardDetailActivity) null).superHashCode();
            }
        }
        catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onStart as an unchecked throw, so callers see
            // no checked exception.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void onStop() {
        int counter = keyLength + 0x5d;
        emptyBytes = counter % 128;
        // The card manager is stopped before super.onStop(), which mirrors the start order in
        // onStart.
        stopCardManager();
        super.onStop();
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The counter is advanced from emptyBytes after stopping, so the next lifecycle method
        // branches on this updated value.
        counter = emptyBytes + 0x65;
        keyLength = counter % 128;
    }

    @Override
    public void onResume() {
        Resources resources = getResources();
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
        // substring(0, 11) always has length 11 when it succeeds, so this offset is always 8.
        int decipherOffset = spacebar.substring(0, 11).length() - 3;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int counter = keyLength + 0x39;
        emptyBytes = counter % 128;
        // The key depends on the app's targetSdkVersion, so a different target SDK gives a
        // different decoded log text.
        char key = (char) (targetSdkVersion - 26);
        String spacebar1 = getResources().getString(R.string.secure_keyboard_spacebar);
        counter = keyLength + 0x73;
        emptyBytes = counter % 128;
        String prefix = spacebar1.substring(0, 11);
        // prefix has length 11, so the key offset passed here is 11 + 25 = 36.
        String retrievedValue = decryptString(decipherOffset, key, prefix.length() + 0x19).intern();
        counter = emptyBytes + 0x33;
        keyLength = counter % 128;
        CrashLogger.logInfo(retrievedValue);

        // super.onResume() runs before cardData is looked up, and setUpViews() runs only after
        // cardData is assigned, so views are built from the current registry entry.
        super.onResume();
        ModuleRegistry2 registry = ModuleRegistry2.getInstance();
        int index = cardIndex;
        counter = emptyBytes + 0x4f;
        keyLength = counter % 128;
        // cardIndex comes from restored state when the activity was recreated, otherwise it keeps
        // its default of 0.
        cardData = registry.findFirstByType(index);
        setUpViews();
        counter = keyLength + 0x7d;
        emptyBytes = counter % 128;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        try {
            int counter = keyLength + 0x63;
            emptyBytes = counter % 128;
            int decipherOffset;
            int keyBase;
            int packageLength;
            if (counter % 2 == 0) {
                // The Bundle keys are decoded at runtime; onRestoreInstanceState must decode the
                // same three keys for the saved values to be found again.
                decipherOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & 0x73) / 5;
                keyBase = 76;
                packageLength = getPackageName().length();
            } else {
                decipherOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
                keyBase = -19;
                packageLength = getPackageName().length();
            }
            String decipheredValue = decryptString(
                    decipherOffset,
                    (char) (keyBase + packageLength),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11
            );

            String retrievedValue = decipheredValue.intern();

            // pageIndex is written first; the read side reads the values under their keys, so the
            // write order itself does not matter.
            outState.putInt(retrievedValue, pageIndex);

            decipherOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            counter = keyLength + 0x2b;
            emptyBytes = counter % 128;
            char key;
            int keyOffset;
            String spacebar;
            if (counter % 2 != 0) {
                decipherOffset += 2;
                key = (char) (getApplicationInfo().targetSdkVersion + 0x75d9);
                keyOffset = -87;
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            } else {
                decipherOffset = 2 << decipherOffset;
                key = (char) (getApplicationInfo().targetSdkVersion * 3397);
                keyOffset = 116;
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            }
            int codePoint = spacebar.substring(0, 11).codePointAt(2);
            // cardId may be null; Bundle stores the null and getString returns it on restore.
            outState.putString(decryptString(decipherOffset, key, keyOffset + codePoint).intern(), cardId);
            counter = emptyBytes + 0x19;
            keyLength = counter % 128;

            int recoveredOffset = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11)
                    .codePointAt(1);
            counter = emptyBytes + 0x25;
            keyLength = counter % 128;
            recoveredOffset -= 82;
            char recoveredKey = (char) (getApplicationInfo().targetSdkVersion + 26848);
            int recoveredKeyOffset = getPackageName().codePointAt(8);
            counter = keyLength + 15;
            emptyBytes = counter % 128;
            recoveredKeyOffset -= 90;
            String deciphered = decryptString(recoveredOffset, recoveredKey, recoveredKeyOffset).intern();

            outState.putInt(deciphered, cardIndex);

            // super.onSaveInstanceState runs last, after the three fields are stored in the same
            // Bundle.
            super.onSaveInstanceState(outState);
            counter = emptyBytes + 0xd;
            keyLength = counter % 128;
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        int counter = emptyBytes + 35;
        keyLength = counter % 128;
        // The superclass restores its own state first; the three fields are then read back from
        // inState.
        super.onRestoreInstanceState(inState);

        int result = getPackageName().codePointAt(8) - 96;
        Resources resources = getResources();
        counter = emptyBytes + 0x77;
        keyLength = counter % 128;
        char key = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 95);
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        counter = keyLength + 123;
        emptyBytes = counter % 128;
        String spacebar;
        int start;
        if (counter % 2 != 0) {
            // getInt returns 0 when the key is absent, so a missing entry resets pageIndex to 0.
            pageIndex = inState.getInt(decryptString(result, key, prefix.length() - 11).intern());
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 0;
        } else {
            pageIndex = inState.getInt(decryptString(result, key, prefix.length() >> 59).intern());
            spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            start = 1;
        }

        result = spacebar.substring(start, 11).codePointAt(8) - 89;
        String prefix1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        counter = keyLength + 5;
        emptyBytes = counter % 128;
        char key1;
        int codePoint;
        int keyOffset;
        if (counter % 2 != 0) {
            key1 = (char) (prefix1.codePointAt(4) + 30101 - 1);
            codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(10);
            keyOffset = -87;
        } else {
            key1 = (char) (prefix1.codePointAt(4) - 8055);
            codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 54)
                    .codePointAt(10);
            keyOffset = 25;
        }

        String retrievedValue = decryptString(result, key1, codePoint + keyOffset).intern();
        // getString returns null for a missing key, so cardId can be null after restore.
        cardId = inState.getString(retrievedValue);

        result = getPackageName().length() - 6;
        Resources resources2 = getResources();
        counter = emptyBytes + 0x2d;
        keyLength = counter % 128;
        char key2;
        int borderWidth;
        int mask;
        if (counter % 2 != 0) {
            key2 = (char) (resources2.getString(R.string.secure_keyboard_spacebar).substring(0, 27)
                    .codePointAt(9) % 30764);
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = 66;
        } else {
            key2 = (char) (resources2.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(9) + 0x689b);
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = -4;
        }

        // mask & borderWidth keeps only the bits of the border width selected by the branch, and
        // 10 is added before decoding the key.
        retrievedValue = decryptString(result, key2, (mask & borderWidth) + 0xa).intern();
        // cardIndex falls back to 0 when the key is absent, and onResume then looks up the card
        // with that index.
        cardIndex = inState.getInt(retrievedValue);
        counter = keyLength + 53;
        emptyBytes = counter % 128;
    }
}
