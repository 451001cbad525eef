/*
 * Sends log messages to Crashlytics, and for some methods also to Android's logcat, most of them
 * with the current process and thread IDs appended. Separators, tags and format strings are kept
 * as char arrays and turned into text on each call by decodeString, which passes each pair of
 * chars through CipherUtil.teaDecrypt with the four static key chars.
 */
package app.core;

import android.os.SystemClock;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashLogger {
	/**
	 * These keys reach teaDecrypt in the order keyFour, keyOne, keyThree, keyTwo, not in the order
	 * they are declared.
	 */
	private static char keyOne = (char) 18679;
	private static char keyTwo = (char) 62514;
	private static char keyThree = (char) 42714;
	private static char keyFour = (char) 33009;

	
	public static void logCrash(final String message) {
		Crashlytics.log(new StringBuilder().append(message).append(decodeString(new char[] {(char) 30877, (char) 9123}).intern()).append(processIds()).toString());
	}
	
	public static void logError(final String message) {
		Log.e(decodeString(new char[] {}).intern(), message);
		
		Crashlytics.log(new StringBuilder().append(message).append(decodeString(new char[] {(char) 30877, (char) 9123}).intern()).append(processIds()).toString());
	}
	
	public static void logCrashWithIds(final String message) {
		Crashlytics.log(new StringBuilder().append(message).append(decodeString(new char[] {}).intern()).append(processIds()).toString());
	}
	
	public static void logInfo(String message) {
		Log.i(decodeString(new char[] {}).intern(), message);
		StringBuilder sb = new StringBuilder();
		sb.append(message).append(decodeString(new char[] {}).intern()).append(processIds());
		Crashlytics.log(sb.toString());
	}
	
	/** Writes the message to the crash log. */
	public static void log(String message) {
		Crashlytics.log(message);
	}

	public static void logDebug(String message) {
		Log.d(CrashLogger.class.getSimpleName(), message);
		Crashlytics.log(message);
	}
	
	static public String formatElapsed(String message, long startTime) {
		// The elapsed value is milliseconds from the elapsedRealtime clock, so startTime must come
		// from that same clock.
		return String.format(decodeString(new char[] {}).intern(), message, SystemClock.elapsedRealtime() - startTime);
	}
	
	private static String processIds() {
		final StringBuilder temp = new StringBuilder();
		// Gives the process ID, then a decoded separator, then the calling thread's ID.
		temp.append(android.os.Process.myPid()).append(decodeString(new char[] {}).intern()).append(android.os.Process.myTid());
		
		return temp.toString();
	}

	// Deciphers the chars two at a time; the first decoded char holds the string length
	private static String decodeString(char[] encodedStr)  {
	    char[] retStr = new char[encodedStr.length];
	    char[] tmp = new char[2];
	    int i = 0;
	    // Input is read two chars at a time, so its length must be even, or encodedStr[i + 1] runs
	    // past the end.
	    while (i < encodedStr.length){
	    	tmp[0] = encodedStr[i];
	    	tmp[1] = encodedStr[i +1];
	    	CipherUtil.teaDecrypt(tmp, keyFour, keyOne, keyThree, keyTwo);
	        retStr[i] = tmp[0];
	        retStr[i+1] = tmp[1];
           	i +=2;
	    }
	    // The first decoded char counts the chars that follow it; for example, if it decodes to 3,
	    // chars 1 to 3 are returned.
	    int numSlots = retStr[0];
	    String  ret = new String(retStr, 1, numSlots);
	    return ret;
	 }

}
