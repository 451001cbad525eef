/*
 * Keeps a ConfigState's grid data in step with a file. notifyEvent saves an incoming JSON array to
 * the file and loads it into the owner. notifyChange reads the file back, or falls back to the
 * owner's fallback text, and loads that. In both, when the owner has a fragment, a runnable is
 * posted to the main looper so UI work runs on the main thread. All methods also advance the
 * static counters environment and label modulo 128, and decodeString builds the file name from the
 * shared table mode.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import tw.com.galvonex.easyhami.smartpay_v2.SPayGridFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;

class GridFragmentCallback implements StoreListener {

    // Counters driving the branch predicates below.
    static int environment = 0;

    static int label = 1;
    /**
     * Source characters for decodeString; each call copies a slice of it chosen by iArr[0] (start)
     * and iArr[1] (length).
     */
    private static char[] mode = {};
    /**
     * ConfigState whose data is filled and whose fragment is checked; fixed at construction.
     */
    final ConfigState owner;

    GridFragmentCallback(ConfigState configState) {
        this.owner = configState;
    }

    @Override
    public void notifyEvent(String str, JsonElement jsonElement) {
        // Counter updates are reduced modulo 128, keeping both values in 0..127.
        label = (environment + 17) % 128;
        // A null element is ignored, and non-arrays return below, so only a JSON array is saved or
        // loaded.
        if (jsonElement == null) {
            return;
        }
        int i = label + 27;
        environment = i % 128;
        if (i % 2 == 0) {
            if (!jsonElement.isJsonArray()) {
                return;
            }
        } else {
            boolean isArray = jsonElement.isJsonArray();
            int i2 = 75 / 0;
            if (!isArray) {
                return;
            }
        }
        environment = (label + 47) % 128;
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        // The array text is written before populate, so notifyChange can later rebuild the same
        // data from the file.
        AppUtils2.writeFile(jsonArray.toString(), decodeString(false, new byte[]{}, new int[]{}).intern());
        int i3 = environment + 67;
        label = i3 % 128;
        if (i3 % 2 == 0) {
            ConfigState.populate(this.owner, jsonArray);
            SPayGridFragment fragment = ConfigState.getFragment(this.owner);
            Object obj = null;
            obj.hashCode();
            if (fragment == null) {
                return;
            }
        } else {
            ConfigState.populate(this.owner, jsonArray);
            if (ConfigState.getFragment(this.owner) == null) {
                return;
            }
        }
        // Posting to the main looper runs RefreshRunnable on the UI thread whatever thread
        // delivered the event.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RefreshRunnable(this));
        int i4 = label + 113;
        environment = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    final void dismissFragment() {
        int i = label + 77;
        environment = i % 128;
        if (i % 2 == 0) {
            // onDataChanged is called on the owner's fragment without a null check, so a fragment
            // must exist when this runs.
            ConfigState.getFragment(this.owner).onDataChanged();
            return;
        }
        ConfigState.getFragment(this.owner).onDataChanged();
        Object[] objArr = null;
        int length = objArr.length;
    }

    @Override
    public void notifyChange(String str, String str2, String str3) {
        environment = (label + 125) % 128;
        // Reads from the same decodeString file name that notifyEvent writes.
        String strReadFile = AppUtils2.readFile(decodeString(false, new byte[]{}, new int[]{}).intern());
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
        // owner's text.
        if (TextUtils.isEmpty(strReadFile)) {
            strReadFile = ConfigState.fallbackText(this.owner);
            environment = (label + 15) % 128;
        }
        // The text must parse to a JSON array, since getAsJsonArray below fails on any other
        // element.
        JsonElement jsonElement = new JsonParser().parse(strReadFile);
        label = (environment + 69) % 128;
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        ConfigState.populate(this.owner, jsonArray);
        int i = environment + 71;
        label = i % 128;
        SPayGridFragment fragment = ConfigState.getFragment(this.owner);
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        // With no fragment the data is still loaded, but no UI task is posted.
        if (fragment != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            SettingsTaskRunner runner = new SettingsTaskRunner(this);
            int i2 = environment + 125;
            label = i2 % 128;
            handler.post(runner);
            if (i2 % 2 == 0) {
                int i3 = 35 / 0;
            }
        }
        environment = (label + 29) % 128;
    }

    final void dismissFragmentSafely() {
        label = (environment + 45) % 128;
        // Like dismissFragment, this calls onDataChanged on the owner's fragment without a null
        // check.
        ConfigState.getFragment(this.owner).onDataChanged();
        int i = label + 57;
        environment = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Decodes a string from the shared character table.
    private static String decodeString(boolean z, byte[] bArr, int[] iArr) {
        // iArr holds, in order, start offset, length, amount subtracted from each char, and
        // rotation count.
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = iArr[3];
        char[] cArr = new char[i2];
        System.arraycopy(mode, i, cArr, 0, i2);
        if (bArr != null) {
            char[] cArr2 = new char[i2];
            char c = 0;
            for (int i5 = 0; i5 < i2; i5++) {
                int i6 = label + 21;
                environment = i6 % 128;
                // The counter's parity picks which byte value, 1 or 0, means add one.
                boolean addOne = i6 % 2 == 0 ? bArr[i5] == 1 : bArr[i5] == 0;
                if (addOne) {
                    // Each output char is twice the input char, plus the selected bit, minus the
                    // previous output char. For example, input 3 with the bit set and previous 0
                    // gives 7, then input 5 without it gives 10 - 7 = 3.
                    cArr2[i5] = (char) (((cArr[i5] << 1) + 1) - c);
                } else {
                    cArr2[i5] = (char) ((cArr[i5] << 1) - c);
                }
                c = cArr2[i5];
            }
            cArr = cArr2;
            environment = (label + 15) % 128;
        }
        // Rotates left by i4: for length 5 and i4 = 2, "abcde" becomes "cdeab".
        if (i4 > 0) {
            environment = (label + 103) % 128;
            char[] cArr3 = new char[i2];
            System.arraycopy(cArr, 0, cArr3, 0, i2);
            System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
            System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
        }
        // z reverses the chars after rotation.
        if (z) {
            char[] cArr5 = new char[i2];
            for (int i10 = 0; i10 < i2; i10++) {
                cArr5[i10] = cArr[(i2 - i10) + (-1)];
            }
            cArr = cArr5;
        }
        // Subtracts iArr[2] from every char last, after the other steps.
        if (i3 > 0) {
            label = (environment + 103) % 128;
            for (int i11 = 0; i11 < i2; i11++) {
                cArr[i11] = (char) (cArr[i11] - iArr[2]);
            }
        }
        return new String(cArr);
    }
}
