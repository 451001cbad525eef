/*
 * A lazily created singleton on top of LicenseManager that tracks licensing state and reports it
 * to callers. start stores a static Handler2 that getLicense later returns, and it registers
 * MessageSender's instance as the SecureService certificate store. refresh begins initialization
 * through the inherited initialize when no context is held yet. describeState and hasContext read
 * the inherited context and license state, and getStore and getConfig expose inherited fields.
 * Most methods also update the shared static counters opaqueSeed and opaqueStep, and decodeString
 * depends on keyShift, which the static initializer sets first.
 */
package app.core;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionManager extends LicenseManager
{
	// Subtracted from every character by decodeString.
	private static int keyShift;

	// Control-flow counters; on some parities the code below deliberately dereferences null.
	private static int opaqueSeed;
	private static int opaqueStep;
    static private SessionManager instance;
	static private Handler2 listener;

	/**
	 * initXorKey runs before anything else in the class, so every later decodeString call sees the
	 * final keyShift; any exception from it is rethrown unchanged.
	 */
	static
	{
		try {
			opaqueSeed = 0;
			opaqueStep = 1;
			initXorKey();
		}
        catch (Exception exception) {
            throw exception;
        }
		instance = null;
		listener = null;
		// With opaqueSeed just reset to 0, s is 47, so opaqueStep becomes 47 and the even branch
		// is not taken.
		int s = opaqueSeed + 47;
		opaqueStep = s % 128;
		if (s % 2 == 0) {
			int quotient = 44 / 0;
		}
	}
	
	private SessionManager()
	{
		super();
	}

	public static SessionManager getInstance()
	{
        // The parity of opaqueSeed + 25 picks the branch; with opaqueSeed still 0, s is 25 and the
        // plain null check in the else branch runs.
        int s = opaqueSeed + 25;
        opaqueStep = s % 128;
        if (s % 2 == 0) {
            SessionManager current = instance;
            int length = ((Object[]) null).length;
            if (current != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        // Reached only when no instance exists yet; every later call returns this same object.
        instance = new SessionManager();
        s = opaqueSeed + 101;
        opaqueStep = s % 128;
        return instance;
	}
	
	/**
	 * The context parameter is not read; the handler is kept in a static field, so it is shared by
	 * the whole process rather than by one instance.
	 */
	public static void start(final Context context, final Handler2 handlerResult)
	{
            listener = handlerResult;
            SecureService.setCertStore(MessageSender.getInstance());
            final String tag = decodeString(9, false, 10, new char[]{}, 260).intern();
            final StringBuilder message = new StringBuilder().append(decodeString(5, true, 8, new char[]{}, 231).intern());
            // Logged as the literal true or false after the decoded prefix.
            final boolean hasHandler = handlerResult != null;
            int s;
            if (hasHandler) {
                s = opaqueStep + 103;
            } else {
                s = opaqueStep + 31;
            }
            opaqueSeed = s % 128;
            Logging.Log.log(tag, message.append(hasHandler).toString());
	}

	/**
	 * The result begins with a decoded base string and gets one suffix chosen by whether a context
	 * exists and which license state is current.
	 */
	public String describeState() {
        int s = opaqueStep + 95;
        opaqueSeed = s % 128;
        String state = decodeString(4, false, 5, new char[]{}, 210).intern();

        if (hasContext() == true) {
            s = opaqueSeed + 121;
            opaqueStep = s % 128;
            if (getLicenseType().getState() == LicenseType.State.ACTIVE) {

                final String pattern = decodeString(7, true, 10, new char[]{}, 263).intern();
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // The formatted date is this fixed instant, not the current time.
                final Date date = new Date(1558061279054L);
                state = state + decodeString(1, false, 4, new char[]{}, 237).intern() + sdf.format (date.getTime());
            }
            // Checked separately from ACTIVE, but a license holds only one state, so at most one
            // of these two suffixes is added.
            if (getLicenseType().getState() == LicenseType.State.REQUESTED) {

                state = state + decodeString(1, false, 3, new char[]{}, 248).intern();
            }
        }
        else {

            // Appended only when hasContext reports no context.
            state = state + decodeString(3, false, 6, new char[]{}, 229).intern();
        }
        return state;
    }

	public void refresh(Context context, ResultListener3 result)
	{
        int s = opaqueStep + 109;
        opaqueSeed = s % 128;
        if (hasContext() == true) result.onResult(new TagBuilder(ErrorCode.ALREADY_INITIALIZED, ""));
        else {
            // Set before the arguments are checked, so a call rejected with INVALID_ARGUMENT still
            // leaves the license REQUESTED.
            licenseType = new LicenseType(LicenseType.State.REQUESTED);
            if (context != null && result != null) {
                s = opaqueStep + 61;
                opaqueSeed = s % 128;
                initialize(context, ConnectionType.DEFAULT, result);
                if (s % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
			// A null result means the invalid-argument case is reported to nobody.
			if (result != null) result.onResult(new TagBuilder(ErrorCode.INVALID_ARGUMENT, ""));
		}
	}

	/**
	 * Returns the handler most recently passed to start; it stays null if start was never called
	 * or was given null.
	 */
	public static Handler2 getLicense() {
        int s = opaqueStep + 87;
        opaqueSeed = s % 128;
        Handler2 listener = SessionManager.listener;
        s = opaqueStep + 119;
        opaqueSeed = s % 128;
        return listener;
    }

	/**
	 * Returns the inherited settings field as it is, with no copy.
	 */
	public RecordLoader getStore() {
        int s = opaqueSeed + 45;
        opaqueStep = s % 128;
        RecordLoader localSettingsStore = this.settings;
        if (s % 2 == 0) {
            ((SessionManager) null).superHashCode();
        }
        return localSettingsStore;
    }

	public WebClientManager getConfig() {
        int s = opaqueSeed + 121;
        opaqueStep = s % 128;
        WebClientManager webClientManager = this.storage;
        if (s % 2 == 0) {
            ((SessionManager) null).superHashCode();
        }
        return webClientManager;
    }

    /**
     * True exactly when the inherited context field is non-null; refresh and describeState branch
     * on this.
     */
    public boolean hasContext() {
        int s = opaqueSeed + 15;
        opaqueStep = s % 128;
        if (s % 2 != 0) {
            if (this.context == null) {
                return false;
            }
        } else {
            Context current = this.context;
            ((SessionManager) null).superHashCode();
            if (current == null) {
                return false;
            }
        }
        s = opaqueStep + 67;
        opaqueSeed = s % 128;
        if (s % 2 != 0) {
            ((SessionManager) null).superHashCode();
        }
        return true;
    }

	/**
	 * Reads the stored license for the given context; returns the empty string when none is
	 * stored, otherwise the record's pin field as it is.
	 */
	public static String getToken(Context context) 
	{
        int s = opaqueSeed + 21;
        opaqueStep = s % 128;
        final UserInfo userInfo = loadStoredLicense(context);
        if (s % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (userInfo == null) {
            return "";
        }
        final String pin = userInfo.pin;
        s = opaqueStep + 67;
        opaqueSeed = s % 128;
        return pin;
    }

	/**
	 * Shifts each character by {@code intValue - keyShift}, rotates the result left by
	 * {@code integer} positions and reverses it when {@code reverse} is set.
	 */
	private static String decodeString(final int integer, final boolean reverse, final int intLength,
                                final char[] array, final int intValue) {
        int s = opaqueStep + 97;
        opaqueSeed = s % 128;
        char[] stringCharsSwapped = new char[intLength];
		int i = 0;
		while (i < intLength)
		{
		    // The sum is cast to char, and the compound subtraction below narrows back to char, so
		    // results wrap modulo 65536.
		    stringCharsSwapped[i] = (char) (intValue + array[i]);
            stringCharsSwapped[i] -= keyShift;
            i++;
        }

        // A zero or negative integer skips the rotation; a value above intLength would give
        // arraycopy a negative length and throw.
        if (integer > 0) {
            int intOffset = 0;

            final char[] buffer = new char[intLength];

            System.arraycopy(stringCharsSwapped, 0, buffer, 0, intLength);

            // Example: intLength 5, integer 2, chars abcde; buffer[0..1] lands at positions 3–4
            // and buffer[2..4] at 0–2, giving cdeab.
            final int intSegmentOneLength = intLength - integer;

            System.arraycopy(buffer, 0, stringCharsSwapped, intSegmentOneLength, integer);

            final int intSegmentTwoLength = intLength - integer;

            System.arraycopy(buffer, integer, stringCharsSwapped, intOffset, intSegmentTwoLength);
        }

        // Reversal happens after rotation, and the order matters: abcde rotated by 2 then reversed
        // is baedc, while reversing first would give cbaed.
        if (reverse) {
            s = opaqueSeed + 81;
            opaqueStep = s % 128;
            final char[] swapBuffer = new char[intLength];
            s = opaqueSeed + 81;
            opaqueStep = s % 128;
            for (int intCounter = 0; intCounter < intLength; intCounter++) {
                swapBuffer[intCounter] = stringCharsSwapped[intLength - intCounter - 1];
            }
            stringCharsSwapped = swapBuffer;
        }

        return new String(stringCharsSwapped);
    }

    /**
     * Called from the static initializer, so keyShift is set before any method can run.
     */
    static void initXorKey() {
        keyShift = 162;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
