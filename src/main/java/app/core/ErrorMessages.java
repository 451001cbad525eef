/*
 * Turns SDK error tags and API error codes into user-facing text, mostly taken from the
 * application's string resources. Each public lookup switches on a mode or code and passes the
 * chosen resource id to getResourceString, which formats it with one argument. decryptString
 * rebuilds short strings from encodedTable, seed, and a per-call length, key and offset, and
 * nearly all inline text here comes from it. getFormattedMessage and getLocalizedString instead
 * resolve resource ids by name at runtime, through reflection and getPackageResources, and fall
 * back to default strings when that lookup fails.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.blankj.utilcode.util.StringUtils;
import com.crashlytics.android.Crashlytics;

import tw.com.galvonex.easyhami.R;

/**
 * Maps SDK error categories and API error codes to string resources.
 */
public class ErrorMessages
{
	/**
	 * Returns false for the ten modes listed, OTHER among them, and true for every other mode,
	 * including RAW_TEXT and modes that getErrorMessage has no dedicated case for.
	 */
	public static boolean isKnownCategory(TagBuilder tag) {
		switch (tag.mode) {
            case R001:
			case R003:
			case R004:
			case R005:
			case R006:
			case R010:
			case R011:
			case OTHER:
			case R021:
			case R031:
                return false;
            default:
                return true;
		}
	}
	
	/**
	 * Most named modes map straight to their own resource string. R031 also reports to Crashlytics
	 * before returning, and R034 only gets its own string for one context. RAW_TEXT and unlisted
	 * modes use the tag's text instead of a resource.
	 */
	public static String getErrorMessage(TagBuilder tag)
	{
        switch (tag.mode) {
            case R001:
            return getResourceString(R.string.error_sdk_r001);
            case R003:
            return getResourceString(R.string.error_sdk_r003);
            case R004:
            return getResourceString(R.string.error_sdk_r004);
            case R005:
            return getResourceString(R.string.error_sdk_r005);
            case R006:
            return getResourceString(R.string.error_sdk_r006);
            case R010:
            return getResourceString(R.string.error_sdk_r010);
            case R011:
            return getResourceString(R.string.error_sdk_r011);
            case R021:
            return getResourceString(R.string.error_sdk_r021);
            case R031:
            // The exception message is a decoded 17-char prefix followed by tag.render(), so
            // Crashlytics records the full tag; the returned message is unaffected.
            Exception exception = new Exception(decryptString(17, '\u44b0', 0).intern() + tag.render());
            Crashlytics.logException(exception);
            return getResourceString(R.string.error_sdk_r031);
            case R008:
            return getResourceString(R.string.error_sdk_r008);
            case R009:
            return getResourceString(R.string.error_sdk_r009);
            case R013:
            return getResourceString(R.string.error_sdk_r013);
            case R019:
            return getResourceString(R.string.error_sdk_r019);
            case R020:
            return getResourceString(R.string.error_sdk_r020);
            case R025:
            return getResourceString(R.string.error_sdk_r025);
            case R026:
            return getResourceString(R.string.error_sdk_r026);
            case R027:
            return getResourceString(R.string.error_sdk_r027);
            case R029:
            return getResourceString(R.string.error_sdk_r029);
            case R032:
            return getResourceString(R.string.error_sdk_r032);
            case R033:
            return getResourceString(R.string.error_sdk_r033);
            case R034:
            // Any context other than EC228 falls through to the generic default string, not an
            // R034-specific one.
            if (tag.getContext() == ErrorCode.EC228) {
                return getResourceString(R.string.error_sdk_r034_ec228);
            }
            return getResourceString(R.string.system_error_sdk_error_no_category_default);
            case R035:
            return getResourceString(R.string.error_sdk_r035);
            case R037:
            return getResourceString(R.string.error_sdk_r037);
            case RAW_TEXT:
            return tag.getText();
            default:
            // StringUtils.isEmpty is true for both null and "", so either gives the default string
            // rather than a null or blank message.
            if (StringUtils.isEmpty(tag.getText())) {
                return getResourceString(R.string.system_error_sdk_error_no_category_default);
            }
            return tag.getText();
        }
	}

	/**
	 * Returns decoded text per code rather than a resource string. Each code reads its own 4-char
	 * slice of encodedTable, at offsets 17 through 101 in steps of 4.
	 */
	public static String getApiErrorMessage(Event.ApiErrorCode apiErrorCode) {
        String string;
        switch (apiErrorCode) {
        case ApiError_456:
            string = decryptString(4, '\0', 17).intern();
            break;
        case ApiError_465:
            string = decryptString(4, '\ue967', 21).intern();
            break;
        case ApiError_464:
            string = decryptString(4, '\0', 25).intern();
            break;
        case ApiError_711:
            string = decryptString(4, '\0', 29).intern();
            break;
        case ApiError_504:
            string = decryptString(4, '\0', 33).intern();
            break;
        case ApiError_467:
            string = decryptString(4, '\0', 37).intern();
            break;
        case ApiError_462:
            string = decryptString(4, '\0', 41).intern();
            break;
        case ApiError_468:
            string = decryptString(4, '\0', 45).intern();
            break;
        case ApiError_718:
            string = decryptString(4, '\ua9f0', 49).intern();
            break;
        case ApiError_717:
            string = decryptString(4, '\u60b4', 53).intern();
            break;
        case ApiError_715:
            string = decryptString(4, '\ue76f', 57).intern();
            break;
        case ApiError_461:
            string = decryptString(4, '\u3d05', 61).intern();
            break;
        case ApiError_460:
            string = decryptString(4, '\0', 65).intern();
            break;
        case ApiError_458:
            string = decryptString(4, '\uc14e', 69).intern();
            break;
        case ApiError_470:
            string = decryptString(4, '\0', 73).intern();
            break;
        case ApiError_712:
            string = decryptString(4, '\0', 77).intern();
            break;
        case ApiError_506:
            string = decryptString(4, '\u8cc4', 81).intern();
            break;
        case ApiError_507:
            string = decryptString(4, '\u28b3', 85).intern();
            break;
        case ApiError_471:
            string = decryptString(4, '\u9b8c', 89).intern();
            break;
        case ApiError_509:
            string = decryptString(4, '\0', 93).intern();
            break;
        case ApiError_457:
            string = decryptString(4, '\u3fa2', 97).intern();
            break;
        case ApiError_459:
            string = decryptString(4, '\0', 101).intern();
            break;
        default:
            // Uses the same length, key and offset as ApiError_509, so an unlisted code yields
            // exactly the ApiError_509 text.
            string = decryptString(4, '\0', 93).intern();
            break;
        }
        return string;
	}
	
	/**
	 * Resource-based counterpart of getApiErrorMessage. ApiError_457 and ApiError_459 share the
	 * get-token message, and ApiError_509 and any unlisted code both give error_hwuc_unknown.
	 */
	public static String getHwucErrorMessage(Event.ApiErrorCode apiErrorCode)
	{
        switch (apiErrorCode) {
            case ApiError_456:
            return getResourceString(R.string.error_hwuc_not_well_formed);
            case ApiError_457:
            case ApiError_459:
            return getResourceString(R.string.error_hwuc_get_token_error);
            case ApiError_458:
            return getResourceString(R.string.error_hwuc_token_incorrect);
            case ApiError_460:
            return getResourceString(R.string.error_hwuc_digest_incorrect);
            case ApiError_461:
            return getResourceString(R.string.error_hwuc_register_failed);
            case ApiError_462:
            return getResourceString(R.string.error_hwuc_captcha_incorrect);
            case ApiError_464:
            return getResourceString(R.string.error_hwuc_member_id_not_enabled);
            case ApiError_465:
            return getResourceString(R.string.error_hwuc_not_valid_member_id);
            case ApiError_467:
            return getResourceString(R.string.error_hwuc_iccid_incorrect);
            case ApiError_468:
            return getResourceString(R.string.error_hwuc_otp_incorrect);
            case ApiError_470:
            return getResourceString(R.string.error_hwuc_token_timeout);
            case ApiError_471:
            return getResourceString(R.string.error_hwuc_json_format_error);
            case ApiError_504:
            return getResourceString(R.string.error_hwuc_mno_id_not_support);
            case ApiError_506:
            return getResourceString(R.string.error_hwuc_http_status_not_ok);
            case ApiError_507:
            return getResourceString(R.string.error_hwuc_json_parse_error);
            case ApiError_509:
            return getResourceString(R.string.error_hwuc_unknown);
            case ApiError_711:
            return getResourceString(R.string.error_hwuc_member_id_disabled);
            case ApiError_712:
            return getResourceString(R.string.error_hwuc_connection_failed);
            case ApiError_715:
            return getResourceString(R.string.error_hwuc_otp_service_error);
            case ApiError_717:
            return getResourceString(R.string.error_hwuc_otp_time_out);
            case ApiError_718:
            return getResourceString(R.string.error_hwuc_otp_out_of_limit);
            default:
            return getResourceString(R.string.error_hwuc_unknown);
        }
	}
	
	/**
	 * getString(id, args) formats the resource with one decoded 4-char argument, and a resource
	 * without a format specifier ignores it. Unlike getPackageResources, this assumes
	 * MainApplication.getInstance() is non-null.
	 */
	private static String getResourceString(int strId) {
        Resources resources = MainApplication.getInstance().getResources();
        return resources.getString(strId, new Object[]{decryptString(4, '\0', 105).intern()});
    }
	
	/*
	 * Looks up the formatted error string in the application's package resources,
	 * falling back to the default OTA error message.
	 */
    public static String getFormattedMessage(String errStringId, String renderedErrorMessage) {
        try {
            // The default is read first so that each early return below can hand it back.
            String str_error_default = MainApplication.getInstance().getString(R.string.tsm_ota_error_DEFAULT);
            MainApplication mainApplication = MainApplication.getInstance();
            String packageName;
            try {
                // The package name comes from a no-argument method invoked reflectively on the
                // application object, with the method name decoded from 14 chars.
                packageName = (String) Class.forName("").getMethod(decryptString(14, '\uec02', 109).intern(), (Class<?>[]) null)
                                    .invoke(mainApplication, (Object[]) null);
            } catch (Throwable th) {
                // Reflection wraps a failure of the invoked method in InvocationTargetException,
                // so its cause is rethrown to surface the real error; otherwise the throwable is
                // rethrown as is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            // Null means the package's resources could not be loaded, and the caller then gets the
            // default message.
            Resources res = getPackageResources(packageName);
            if (res == null) {
                return str_error_default;
            }
            // The resource name is built by formatting errStringId into a decoded 16-char pattern,
            // and it is logged before the lookup.
            String formattedErrStringId = String.format(decryptString(16, '\0', 123).intern(), new Object[]{errStringId});
            CrashLogger.logCrash(new StringBuilder().append(decryptString(13, '\0', 139).intern()).append(formattedErrStringId).toString());
            String type = decryptString(6, '\ue356', 152).intern();
            // getIdentifier returns 0 when no resource of that name and decoded type exists in the
            // package.
            int identifier = res.getIdentifier(formattedErrStringId, type, packageName);

            if (identifier == 0) {
               return str_error_default;
            }

            String errDesc = res.getString(identifier);
            // The resource text is itself a format string: renderedErrorMessage fills the first
            // specifier and a decoded 10-char value the second.
            String result = String.format(errDesc, new Object[]{renderedErrorMessage, decryptString(10, '\0', 158).intern()});
            return result;
        } catch (Throwable thrown) {
            // Reflection and resource failures propagate with their original type, and rethrow
            // avoids declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves a message to a string resource by reading a static int field through reflection. A
     * null message throws at toLowerCase, before the try block. For example, a message with five
     * parts p0 to p4 becomes the field name prefix + p0 + sep + p1 + sep + p2. A missing class or
     * field, a field value of 0, or any other Exception leads to str_dialog_desc_default.
     */
    public static String getLocalizedString(String message) {
        String engMessage = message.toLowerCase();
        String s = decryptString(1, '\0', 168).intern();
        String separator = decryptString(1, '\ucf77', 169).intern();
        // String.replace works literally on every occurrence, so each decoded character s becomes
        // the separator before splitting.
        engMessage = engMessage.replace(s, separator);

        CrashLogger.logCrash(new StringBuilder().append(decryptString(21, '\0', 170).intern()).append(engMessage).toString());
        Crashlytics.log(new StringBuilder().append(decryptString(21, '\0', 170).intern()).append(engMessage).toString());
        int length;
        try {
            Class cls = Class.forName(decryptString(28, '\uf7f5', 191).intern());
            String split = decryptString(1, '\ucf77', 169).intern();
            // String.split reads the separator as a regular expression and drops trailing empty
            // parts, so parts.length can be smaller than the number of separators plus one.
            String[] parts = engMessage.split(split);
            String fieldName;
            if (parts.length > 3) {
                // only the first three parts make up the field name
                String joined = new StringBuilder().append(parts[0]).append(decryptString(1, '\ucf77', 169).intern()).append(parts[1]).append(decryptString(1, '\ucf77', 169).intern()).append(parts[2]).toString();
                fieldName = decryptString(11, '\u98f0', 219).intern() + joined;
            } else {
                fieldName = decryptString(11, '\u98f0', 219).intern() + engMessage;
            }
            CrashLogger.logCrash(decryptString(21, '\0', 170).intern() + fieldName);
            // getField only finds public fields, and getInt(null) needs a static int field;
            // anything else throws and is caught below.
            length = cls.getField(fieldName).getInt(null);
            // A field holding 0 is treated like a missing one, since 0 is never a valid resource
            // id.
            if (length == 0) {
                length = R.string.str_dialog_desc_default;
            }
        } catch (Exception e) {
            CrashLogger.logError(decryptString(27, '\0', 230).intern());
            length = R.string.str_dialog_desc_default;
            Crashlytics.logException(new Exception(decryptString(21, '\0', 170).intern() + engMessage));
        }
        return MainApplication.getInstance().getResources().getString(length);
    }
	
	/**
	 * Returns null when there is no application instance or the package is not found, after
	 * logging the name. Any other failure is rethrown unchanged.
	 */
	private static Resources getPackageResources(String packageName) {
        try {
            Resources resources = null;
            if (MainApplication.getInstance() == null) {
                return null;
            }
            try {
                MainApplication mainApplication = MainApplication.getInstance();
                PackageManager packageManager;
                try {
                    // Same reflective pattern as in getFormattedMessage: a 17-char decoded method
                    // name, with the result cast to PackageManager.
                    packageManager = (PackageManager) Class.forName("").getMethod(decryptString(17, '\u81fe', 257).intern(), (Class<?>[]) null)
                            .invoke(mainApplication, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Throws NameNotFoundException for an unknown package, which is caught below and
                // leaves resources null.
                resources = packageManager.getResourcesForApplication(packageName);
                return resources;
            } catch (PackageManager.NameNotFoundException e) {
                CrashLogger.logCrash(packageName + decryptString(20, '\0', 274).intern());
                e.printStackTrace();
            }
            return resources;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shared source for all decoded strings. Each decryptString call reads length chars from
     * offset, so offset + length must stay within the array or the call throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedTable = {};

    /**
     * For position i the output char is table char XOR (i * seed) XOR key, cut to 16 bits. The
     * product is computed as a long, but the cast keeps only its low 16 bits. At i = 0 the seed
     * term is 0, so the first char is just table[offset] XOR key, and a key of '\0' leaves the
     * table value unchanged.
     */
    private static String decryptString(int length, char key, int offset) {
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            cArr[i] = (char) (int) (encodedTable[offset + i] ^ i * seed ^ key);
        }
        return new String(cArr);
    }

    /**
     * Read on every decryptString call, so changing it changes every decoded string in the class.
     */
    private static long seed = 5203088433588224265L;

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable escapes
        // unwrapped. The RuntimeException return type only lets callers write throw rethrow(t);
        // the method never returns normally.
        throw (T) thrown;
    }

}
