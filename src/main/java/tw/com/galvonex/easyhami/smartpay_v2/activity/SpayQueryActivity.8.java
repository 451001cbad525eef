package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.FormBuilder;
import app.core.FormFields;
import app.core.QueryService;
import app.core.SpayQueryAdapter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.galvonex.easyhami.R;

/**
 * Activity for the query screen. The two static counters are shared by every instance and change
 * on each call, so the branch a call takes depends on earlier calls.
 */
public class SpayQueryActivity extends BaseActivity2 {

    // Shared counters whose parity selects the branches taken below
    static int branchState = 0;
    static int branchSeed = 1;
    private boolean queryPending;
    ImageView logoImage;
    SpayQueryAdapter queryAdapter;
    RadioButton radioButton;
    String expectedCode;
    private DialogManager dialogHelper;

    // Checks the input against three decoded patterns in turn
    private boolean isValidInput(String input) {
        try {
            int zero = 2 % 2;
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            int step = branchState + 8 - 1;
            branchSeed = step % 128;
            int offset;
            int keyBase;
            ApplicationInfo applicationInfo;
            if (step % 2 == 0) {
                // The offset depends on a resource integer, so a change to viewfinder_border_width
                // also changes the decoded pattern.
                offset = (borderWidth & 0x44 | borderWidth ^ 0x44) - 118;
                keyBase = 9870;
                applicationInfo = getApplicationInfo();
            } else {
                offset = (borderWidth & ~3) + 11;
                keyBase = 15431;
                applicationInfo = getApplicationInfo();
            }
            int negatedSdk = -applicationInfo.targetSdkVersion;
            // This is keyBase plus targetSdkVersion, computed as (a & b) * 2 + (a ^ b), truncated
            // to a char. Raising targetSdkVersion changes the key.
            char key = (char) (((keyBase & -negatedSdk) << 1) + (-negatedSdk ^ keyBase));
            int packageLength = getPackageName().length();
            // This is packageLength + 0x111. A 20-character package name gives 20 + 273 = 293.
            int length = ((packageLength & 0x111) << 1) + (packageLength ^ 0x111);
            // The pattern text depends on the package name and targetSdkVersion, so renaming the
            // package or changing the SDK target changes what is accepted.
            Pattern pattern = Pattern.compile(decryptString(offset, key, length).intern());
            int current = branchState;
            // This equals current + 0x51. From 0, it gives 81.
            step = (current ^ 0x51) + ((current & 0x51) << 1);
            branchSeed = step % 128;
            boolean matched;
            if (step % 2 == 0) {
                // matches() requires the whole input to match, not a substring.
                boolean matches = pattern.matcher(input).matches();
                int trap = 64 / 0;
                matched = matches;
            } else {
                matched = pattern.matcher(input).matches();
            }
            if (matched) {
                step = branchState + 31;
                branchSeed = step % 128;
                if (step % 2 == 0) {}
                return true;
            }

            int negatedLength = -getPackageName().length();
            // The length is first negated and then negated back, so only the package name length
            // is used here.
            int secondOffset = ((-negatedLength | 0xfffffffc) << 1) - (-negatedLength ^ 0xfffffffc);
            current = branchSeed;
            step = ((current | 0x57) << 1) - (current ^ 0x57);
            branchState = step % 128;
            String spacebar;
            if (step % 2 != 0) {
                Resources resources = getResources();
                String string = resources.getString(R.string.secure_keyboard_spacebar);
                // Taking the substring needs the secure_keyboard_spacebar string to be at least 53
                // characters long on this branch, and 11 on the other. A shorter translation
                // throws, and the exception propagates out of the method.
                spacebar = string.substring(1, 53);
            } else {
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            // The key is the second character of the resource plus 44591, wrapped to a char.
            Pattern secondPattern = Pattern.compile(decryptString(secondOffset, (char) (spacebar.codePointAt(1) + 44591),
                    getPackageName().length() + 288).intern());
            step = branchSeed + 76 - 1;
            branchState = step % 128;
            if (step % 2 == 0) {
                if (secondPattern.matcher(input).matches()) {
                    return true;
                }
            } else {
                Matcher matcher = secondPattern.matcher(input);
                boolean matches = matcher.matches();
                int trap = ((Object[]) null).length;
                if (matches) {
                    return true;
                }
            }

            int targetSdk = getApplicationInfo().targetSdkVersion;
            int thirdOffset = (targetSdk ^ 0xfffffff9) + ((targetSdk & ~6) << 1);
            ApplicationInfo keyInfo = getApplicationInfo();
            int keySdk = keyInfo.targetSdkVersion;
            char thirdKey = (char) (((keySdk | 0x7c57) << 1) - (keySdk ^ 0x7c57));
            current = branchState;
            step = ((current | 0x79) << 1) - (current ^ 0x79);
            branchSeed = step % 128;
            if (step % 2 == 0) {}
            int lengthSdk = getApplicationInfo().targetSdkVersion;
            // The length is targetSdkVersion + 0x128.
            Pattern thirdPattern = Pattern.compile(decryptString(thirdOffset, thirdKey,
                    ((lengthSdk | 0x128) << 1) - (lengthSdk ^ 0x128)).intern());
            step = branchSeed + 81;
            branchState = step % 128;
            if (step % 2 != 0) {
                boolean matches = thirdPattern.matcher(input).matches();
                ((SpayQueryActivity) null).superHashCode();
                if (matches) {
                    return true;
                }
            } else if (thirdPattern.matcher(input).matches()) {
                return true;
            }

            current = branchSeed;
            step = ((current | 0x1f) << 1) - (current ^ 0x1f);
            branchState = step % 128;
            if (step % 2 != 0) {
                int trap = 5 / 0;
            }
            // Returned only when none of the three patterns matched.
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds and sends the query for expectedCode. A progress dialog is shown first and the
     * callback receives the same builder.
     */
    private void startQuery(FormBuilder builder) {
        int zero = 2 % 2;
        int current = branchState;
        int step = (current ^ 0x7d) + ((current & 0x7d) << 1);
        branchSeed = step % 128;
        if (step % 2 == 0) {}
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        current = branchSeed;
        step = ((current | 0x53) << 1) - (current ^ 0x53);
        branchState = step % 128;
        int parity = step % 2;
        // Needs the first 11 characters of secure_keyboard_spacebar. The offset is that code point
        // minus 85, because 0xffffffab is -85.
        int codePoint = spacebar.substring(0, 11).codePointAt(6);
        int offset = ((codePoint | 0xffffffab) << 1) - (codePoint ^ 0xffffffab);
        String packageName = getPackageName();
        current = branchSeed;
        step = ((current | 0x75) << 1) - (current ^ 0x75);
        branchState = step % 128;
        char key;
        int lengthBase;
        Resources resources;
        if (step % 2 != 0) {
            key = (char) (packageName.codePointAt(3) >> 42629);
            lengthBase = 85;
            resources = getResources();
        } else {
            // The key is the fourth character of the package name plus 42629, as a char.
            key = (char) (packageName.codePointAt(3) + 42629);
            lengthBase = 11;
            resources = getResources();
        }
        // The decoded string is compared with expectedCode. A null expectedCode makes the
        // comparison false rather than throwing.
        String code = decryptString(offset, key,
                lengthBase + (resources.getInteger(R.integer.viewfinder_border_width) & ~3)).intern();
        current = branchSeed;
        step = ((current | 0x6d) << 1) - (current ^ 0x6d);
        branchState = step % 128;
        boolean matchesCode;
        if (step % 2 != 0) {
            boolean equals = code.equals(expectedCode);
            ((SpayQueryActivity) null).superHashCode();
            matchesCode = equals;
        } else {
            matchesCode = code.equals(expectedCode);
        }

        // Only for the matching code an extra field is added to the request
        if (matchesCode) {
            current = branchSeed;
            step = (current & 0x2b) + (current | 0x2b);
            branchState = step % 128;
            int fieldOffset;
            if (step % 2 != 0) {
                String offsetPackageName = getPackageName();
                fieldOffset = offsetPackageName.codePointAt(4) >>> 69;
            } else {
                int packageCodePoint = getPackageName().codePointAt(4);
                // This equals the fifth package-name character minus 101 (0xffffff9b).
                fieldOffset = ((packageCodePoint | 0xffffff9b) << 1) - (packageCodePoint ^ 0xffffff9b);
            }
            String keyPackageName = getPackageName();
            int packageLength = keyPackageName.length();
            // This is the package length plus 0xa6d5.
            char fieldKey = (char) ((0xa6d5 & packageLength) + (0xa6d5 | packageLength));
            Resources fieldResources = getResources();
            String fieldSpacebar = fieldResources.getString(R.string.secure_keyboard_spacebar);
            step = branchState + 73;
            branchSeed = step % 128;
            String rawFieldName;
            if (step % 2 == 0) {
                int spacebarCodePoint = fieldSpacebar.substring(1, 99).codePointAt(7);
                rawFieldName = decryptString(fieldOffset, fieldKey,
                        (spacebarCodePoint & ~0x76) + (spacebarCodePoint | 0xffffff89));
            } else {
                rawFieldName = decryptString(fieldOffset, fieldKey, fieldSpacebar.substring(0, 11).codePointAt(7) - 80);
            }
            current = branchSeed;
            step = (current & 0x27) + (current | 0x27);
            branchState = step % 128;
            if (step % 2 != 0) {}
            String fieldName = rawFieldName.intern();
            String valueSpacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            current = branchSeed;
            step = (current & 0xf) + (current | 0xf);
            branchState = step % 128;
            if (step % 2 != 0) {}
            int valueCodePoint = valueSpacebar.substring(0, 11).codePointAt(1);
            // This is the second spacebar character minus 87 (0xffffffa9).
            int valueOffset = ((valueCodePoint | 0xffffffa9) << 1) - (valueCodePoint ^ 0xffffffa9);
            String valuePackageName = getPackageName();
            current = branchSeed;
            step = (current & 0xd) + (current | 0xd);
            branchState = step % 128;
            if (step % 2 != 0) {}
            int negatedCodePoint = -valuePackageName.codePointAt(3);
            int lengthCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(8);
            String sourceName = decryptString(valueOffset,
                    (char) ((-negatedCodePoint & ~0x62) + (-negatedCodePoint | 0xffffff9d)),
                    ((lengthCodePoint | 0xffffffef) << 1) - (lengthCodePoint ^ 0xffffffef));
            current = branchSeed;
            step = ((current | 0x1d) << 1) - (current ^ 0x1d);
            branchState = step % 128;
            if (step % 2 == 0) {
                // The field is added to the builder before the query is sent, so the request
                // carries it.
                builder.put(fieldName, FormFields.valueOf(builder, sourceName.intern()));
            } else {
                builder.put(fieldName, FormFields.valueOf(builder, sourceName.intern()));
                int trap = 26 / 0;
            }
            int ignored = 2 % 2;
        }
        // dialogHelper must already be set before a query is started.
        dialogHelper.showProgress(getString(R.string.sp_querying_please_wait));
        // The callback keeps references to this activity and to the builder until the query
        // returns.
        QueryService.getInstance().query(expectedCode, builder, new SpayQueryActivity$1(this, builder));
    }

    /**
     * Hide keyboard
     */
    public void hideSoftKeyboard(EditText editText) {
        try {
            int zero = 2 % 2;
            int current = branchSeed;
            int step = ((current | 0xd) << 1) - (current ^ 0xd);
            branchState = step % 128;
            View focusedView;
            if (step % 2 != 0) {
                focusedView = getCurrentFocus();
                int trap = 18 / 0;
            } else {
                focusedView = getCurrentFocus();
            }
            // Fall back to the given field when nothing has focus
            if (focusedView == null) {
                focusedView = editText;
                int ignored = 2 % 2;
            }
            // This is still null only when both the current focus and the argument are null. In
            // that case nothing is hidden.
            if (focusedView != null) {
                step = branchState + 27;
                branchSeed = step % 128;
                int offset;
                int keyBase;
                if (step % 2 == 0) {
                    offset = 12 >> getApplicationInfo().targetSdkVersion;
                    keyBase = 57;
                } else {
                    ApplicationInfo applicationInfo = getApplicationInfo();
                    int negatedSdk = -applicationInfo.targetSdkVersion;
                    offset = (-negatedSdk & ~0xd) + (-negatedSdk | 0xfffffff2);
                    keyBase = -99;
                }
                int codePoint = getPackageName().codePointAt(3);
                char key = (char) (((keyBase | codePoint) << 1) - (keyBase ^ codePoint));
                current = branchState;
                step = ((current | 0x71) << 1) - (current ^ 0x71);
                branchSeed = step % 128;
                String spacebar;
                int prefixLength;
                if (step % 2 != 0) {
                    spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                    prefixLength = 11;
                } else {
                    Resources resources = getResources();
                    spacebar = resources.getString(R.string.secure_keyboard_spacebar);
                    prefixLength = 118;
                }
                // The service name is decoded at runtime. The result is cast to InputMethodManager
                // below, so it must name that service.
                Object systemService = getSystemService(decryptString(offset, key,
                        330 - ~-(-spacebar.substring(0, prefixLength).length()) - 1).intern());
                current = branchState;
                step = (current ^ 0x39) + ((current & 0x39) << 1);
                branchSeed = step % 128;
                if (step % 2 == 0) {}
                InputMethodManager manager = (InputMethodManager) systemService;
                // getSystemService can return null, and in that case the keyboard is left as it
                // is.
                if (manager != null) {
                    current = branchSeed;
                    step = (current ^ 0x21) + ((current & 0x21) << 1);
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        // Uses the focused view's window token. Passing 0 as flags means no
                        // special hide behaviour.
                        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    } else {
                        manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
            step = branchState + 100 - 1;
            branchSeed = step % 128;
            if (step % 2 == 0) {}
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
