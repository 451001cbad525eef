package app.core;
import android.content.res.Resources;
import android.widget.ImageView;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;
import tw.com.galvonex.easyhami.R;

public class EInvoiceActivity extends AppActivity {

    private ImageView iconView;
    private AppToolbar loader;
    private InvoiceDatabase adapterHelper;

    static int cycleIndex = 0;
    static int cycleLimit = 1;


    /**
     * Walks every key of json and, for each key that passes one of the name rules with a matching
     * value, reads an int code from json and passes it to showErrorMessage along with prefix,
     * first, second and tag. Only the first rule that matches a key is used for that key.
     */
    public void parseKeys(String tag, JSONObject json, String prefix, String first, String second) {
        int step;
        // This runs before the try, so a null prefix or one shorter than 2 characters throws to
        // the caller instead of being logged. A null json at the next line does the same.
        String type = prefix.substring(2, prefix.length());
        Iterator<String> iterator = json.keys();
        try {
            // Returns before any static counter changes, so a missing helper leaves cycleIndex and
            // cycleLimit untouched.
            if (adapterHelper == null) {
                return;
            }
            String[] args = new String[]{prefix, first, second, tag};
            // The static counters are always reduced with % 128, so they stay in 0..127. They are
            // shared by every instance, and only their parity picks between branch pairs below.
            step = cycleIndex + 0x57;
            cycleLimit = step % 128;
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values that are empty strings are skipped. A key that matches the name but holds
                // a different value falls to the continue below and is not tried against the later
                // rules.
                if (key.contains(decodeString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8, (char) (this.getApplicationInfo().targetSdkVersion + 0xb5a4), this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 0x172).intern())
                        && !json.getString(key).equals("")) {
                    if (!type.equals(json.getString(key))) {
                        continue;
                    }
                    int start = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9;
                    int width = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    step = cycleLimit + 17;
                    cycleIndex = step % 128;
                    char seed;
                    int base;
                    if (step % 2 != 0) {
                        seed = (char) (width - 0x6112);
                        base = 8529;
                    } else {
                        seed = (char) (width + 0x6112);
                        base = 451;
                    }
                    int version = this.getApplicationInfo().targetSdkVersion;
                    step = cycleLimit + 0x69;
                    cycleIndex = step % 128;
                    // getInt throws JSONException if the looked-up field is absent or not numeric.
                    // The catch below then ends the whole loop, so any remaining keys are not
                    // processed.
                    this.showErrorMessage(json.getInt(decodeString(start, seed, base + version).intern()), args);
                    continue;
                }

                // codePointAt(9) throws unless the package name has at least 10 characters. That
                // exception is caught by the generic handler and stops the loop.
                int codePoint = this.getPackageName().codePointAt(9);
                step = cycleLimit + 101;
                cycleIndex = step % 128;
                if (step % 2 != 0) {
                    codePoint -= 112;
                } else {
                    codePoint -= 106;
                }
                String pattern = this.getResources().getString(R.string.secure_keyboard_spacebar);
                int patternLength = pattern.substring(0, 11).length();
                if (key.contains(decodeString(codePoint, (char) (patternLength - 11), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x1e6).intern())
                        && !json.getString(key).equals("")) {
                    if (!type.equals(json.getString(key))) {
                        continue;
                    }
                    step = cycleIndex + 0x47;
                    cycleLimit = step % 128;
                    int start = this.getApplicationInfo().targetSdkVersion - 15;
                    Resources resources = this.getResources();
                    step = cycleIndex + 0x65;
                    cycleLimit = step % 128;
                    int length;
                    int shift;
                    if (step % 2 == 0) {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 53).length();
                        shift = 46;
                    } else {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                        shift = -11;
                    }
                    this.showErrorMessage(json.getInt(decodeString(start, (char) (length + shift), this.getPackageName().length() + 481).intern()), args);
                    continue;
                }

                // This rule compares the value with ever shorter suffixes of type, dropping 0 to 5
                // leading characters. The longest suffix that matches decides the branch.
                if (key.contains(decodeString(this.getPackageName().codePointAt(14) - 109, (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x1fb).intern())
                        && !json.getString(key).equals("")) {
                    String message = json.getString(key);
                    if (type.equals(message)) {
                        step = cycleLimit + 0x43;
                        cycleIndex = step % 128;
                        int start = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9;
                        int rawWidth = this.getResources().getInteger(R.integer.viewfinder_border_width);
                        step = cycleLimit + 0x7b;
                        cycleIndex = step % 128;
                        char seed;
                        int base;
                        if (step % 2 != 0) {
                            // Java masks an int shift distance to 5 bits, so >>> 113 shifts by 113
                            // & 31 = 17.
                            seed = (char) ((rawWidth | 0xfffffffc) >>> 113);
                            base = 836;
                        } else {
                            seed = (char) ((rawWidth & ~3) - 4);
                            base = 418;
                        }
                        this.showErrorMessage(json.getInt(decodeString(start, seed, base + this.getPackageName().codePointAt(18)).intern()), args);
                    } else if (type.substring(1, type.length()).equals(message.substring(1, message.length()))) {
                        step = cycleIndex + 19;
                        cycleLimit = step % 128;
                        int rawWidth = this.getResources().getInteger(R.integer.viewfinder_border_width);
                        step = cycleIndex + 0x31;
                        cycleLimit = step % 128;
                        int start = (rawWidth & ~3) + 10;
                        Resources resources = this.getResources();
                        step = cycleLimit + 0x1f;
                        cycleIndex = step % 128;
                        char seed;
                        int base;
                        if (step % 2 != 0) {
                            // The shift distance is the resource value masked with 0x74, then
                            // reduced to 5 bits. For example, a width of 4 gives 4 & 0x74 = 4, so
                            // the shift is 19010 >> 4 = 1188.
                            seed = (char) (19010 >> (resources.getInteger(R.integer.viewfinder_border_width) & 0x74));
                            base = 3750;
                        } else {
                            seed = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 0x4a42);
                            base = 525;
                        }
                        String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                        step = cycleIndex + 89;
                        cycleLimit = step % 128;
                        this.showErrorMessage(json.getInt(decodeString(start, seed, base + spacebar.substring(0, 11).length()).intern()), args);
                    } else if (type.substring(2, type.length()).equals(message.substring(2, message.length()))) {
                        step = cycleLimit + 59;
                        cycleIndex = step % 128;
                        this.showErrorMessage(json.getInt(decodeString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9, (char) (this.getPackageName().codePointAt(5) - 109), this.getPackageName().codePointAt(3) + 451).intern()), args);
                    } else if (type.substring(3, type.length()).equals(message.substring(3, message.length()))) {
                        String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                        step = cycleLimit + 0x67;
                        cycleIndex = step % 128;
                        int start;
                        if (step % 2 != 0) {
                            // substring(0, 92) needs the string resource to be at least 92
                            // characters long, otherwise it throws.
                            start = spacebar.substring(0, 92).codePointAt(5) * -81;
                        } else {
                            start = spacebar.substring(0, 11).codePointAt(5) - 81;
                        }
                        int seedCode = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2);
                        this.showErrorMessage(json.getInt(decodeString(start, (char) (seedCode + 0xac79), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 559).intern()), args);
                    } else if (type.substring(4, type.length()).equals(message.substring(4, message.length()))) {
                        int start = this.getPackageName().length() - 6;
                        char seed = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 0xa172);
                        step = cycleIndex + 0x57;
                        cycleLimit = step % 128;
                        int base = this.getPackageName().codePointAt(4) + 0x1d2;
                        step = cycleLimit + 7;
                        cycleIndex = step % 128;
                        int code = json.getInt(decodeString(start, seed, base).intern());
                        step = cycleLimit + 0x3f;
                        cycleIndex = step % 128;
                        this.showErrorMessage(code, args);
                        if (step % 2 != 0) {
                            // always fails; reported through the generic handler below
                            int length = ((Object[]) null).length;
                        }
                    } else if (type.substring(5, type.length()).equals(message.substring(5, message.length()))) {
                        step = cycleLimit + 73;
                        cycleIndex = step % 128;
                        int adjust = step % 2 != 0 ? 14 : -13;
                        int version = this.getApplicationInfo().targetSdkVersion;
                        step = cycleLimit + 3;
                        cycleIndex = step % 128;
                        int start = version + adjust;
                        int codePoint8 = this.getPackageName().codePointAt(8);
                        step = cycleIndex + 0x49;
                        cycleLimit = step % 128;
                        char seed;
                        int base;
                        if (step % 2 == 0) {
                            // << 113 is a shift by 17 on an int. Casting the result to char keeps
                            // only the low 16 bits, so seed is always 0 on this branch.
                            seed = (char) (codePoint8 << 113);
                            base = 25303;
                        } else {
                            seed = (char) (codePoint8 + 0x617d);
                            base = 586;
                        }
                        this.showErrorMessage(json.getInt(decodeString(start, seed, base + (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern()), args);
                    }
                    continue;
                }

                int start = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8;
                String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                step = cycleLimit + 0x47;
                cycleIndex = step % 128;
                char seed;
                if (step % 2 != 0) {
                    // -92 & 31 = 28, so this is a right shift by 28. Any length below 2^28 gives a
                    // seed of 0.
                    seed = (char) (spacebar.substring(1, 33).length() >> -92);
                } else {
                    seed = (char) (spacebar.substring(0, 11).length() + 13554);
                }
                if (!key.contains(decodeString(start, seed, this.getApplicationInfo().targetSdkVersion + 0x241).intern())) {
                    continue;
                }
                step = cycleIndex + 101;
                cycleLimit = step % 128;
                if (json.getString(key).equals("")) {
                    continue;
                }
                step = cycleIndex + 0x53;
                cycleLimit = step % 128;
                // Unlike the rules above, this compares the value with the suffix of type after
                // its first 5 characters, not with type itself.
                if (!type.substring(5, type.length()).equals(json.getString(key))) {
                    continue;
                }
                step = cycleLimit + 1;
                cycleIndex = step % 128;
                int index;
                int base;
                if (step % 2 != 0) {
                    // << 80 shifts by 80 & 31 = 16.
                    index = this.getApplicationInfo().targetSdkVersion << 80;
                    base = 30271;
                } else {
                    index = this.getApplicationInfo().targetSdkVersion - 13;
                    base = 25035;
                }
                char marker = (char) (base + this.getApplicationInfo().targetSdkVersion);
                step = cycleIndex + 0x4f;
                cycleLimit = step % 128;
                this.showErrorMessage(json.getInt(decodeString(index, marker, this.getApplicationInfo().targetSdkVersion + 564).intern()), args);
            }
        } catch (JSONException e) {
            ErrorReporter.log(decodeString(this.getPackageName().codePointAt(16) - 94, (char) (63001 + this.getPackageName().codePointAt(5)), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 160).intern(), decodeString(this.getPackageName().length() - 9, (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x533d), this.getPackageName().length() + 596).intern(), e.getMessage());
        } catch (Exception e) {
            ErrorReporter.log(decodeString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1, (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xf67b), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 160).intern(), decodeString(this.getPackageName().codePointAt(6) - 37, (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 621).intern(), e.getMessage());
        }
    }

}
