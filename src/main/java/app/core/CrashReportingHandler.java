/*
 * Handles uncaught exceptions by writing the crash and its stack trace to CrashLogger, then either
 * passing the crash on to the handler that was the default beforehand or, off the main thread,
 * reporting it to Crashlytics instead. Message texts are stored as packed int arrays and turned
 * back into strings by decodeString, which runs them through BlockCipher with a copy of the key
 * table.
 */
package app.core;

import android.os.Looper;

import com.crashlytics.android.Crashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    
	/**
	 * Holds the handler that was the default when this object was built; only the main-thread path
	 * forwards to it.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private String tag;
	
    // Key used to decode the encoded strings
    private static int[] keyTable = { 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0 };
    
	
	public CrashReportingHandler(String applicationTag) {
	    tag = applicationTag;
		// The handler is read at construction, so an instance must be created before it is set as
		// the default, or it would forward to itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	/*
	 * Logs the crash. On the main thread the previous default handler
	 * is called afterwards, on other threads the crash is reported
	 * to Crashlytics.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
	    // Threads without a looper get null here and so take this non-main-thread branch.
	    if(Looper.myLooper() != Looper.getMainLooper()) {
	    	CrashLogger.logError(tag + decodeString(2,new int[]{-1429706203,-759764087} ).intern() + stackTraceToString(throwable));
	    	CrashLogger.logError(tag + decodeString(39,new int[]{-1324831539,-1332737034,-764254105,1391008697,-358821774,-1872701165,-473114807,-433333093,-1232755168,-1681650634,1770228183,-813162449,-1239761321,1238250200,1372424232,-1814648623,-1682191807,-1294759066,518968295,-499487368} ).intern());
	    	Crashlytics.logException(new Exception(decodeString(17,new int[]{-984726619,-1177079611,815575675,-572804245,-1682191807,-1294759066,1151607569,-296651610,1654705254,652987644} ).intern() + tag
	        				+ decodeString(3,new int[]{1865827301,-1276907088} ).intern() + stackTraceToString(throwable) ));
	    } else { 
	    	CrashLogger.logError(tag + decodeString(2,new int[]{-1429706203,-759764087} ).intern() + stackTraceToString(throwable));
	    	CrashLogger.logError(tag + decodeString(35,new int[]{-1324831539,-1332737034,-764254105,1391008697,-358821774,-1872701165,-473114807,-433333093,-1232755168,-1681650634,-1239761321,1238250200,1372424232,-1814648623,-1682191807,-1294759066,518968295,-499487368} ).intern());
	    	defaultHandler.uncaughtException(thread, throwable);
	    }
	}
	
	private static String stackTraceToString(Throwable throwable) {

	    StringWriter writer = new StringWriter();
	    PrintWriter printWriter = new PrintWriter(writer);
	    // Captures the full trace text, including any causes, in the StringWriter.
	    throwable.printStackTrace(printWriter);

	    return writer.toString();

	}

    // Each int holds two chars; blocks of four chars are deciphered with a copy of the key table.
    private static String decodeString(int length, int[] encoded) {
        char[] block, output;
        int[] key;
        block = new char[4];
        // Each int holds two chars, so length must not exceed twice encoded.length, and
        // encoded.length must be even because each pass reads index + 1.
        output = new char[encoded.length << 1];
        // A fresh copy per call makes each string start from the same key contents.
        key = keyTable.clone();
        for (int index = 0; index < encoded.length; index += 2) {
            // The high 16 bits of an int give its first char, and the char cast keeps the low 16
            // bits as the second.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            block[1 + 1] = (char) (encoded[index + 1] >> 16);
            block[2 + 1] = (char) encoded[index + 1];
            BlockCipher.crypt(block, key, false);
            output[index << 1] = block[0];
            output[(index << 1) + 1] = block[1];
            output[(index << 1) + 2] = block[1 + 1];
            output[(index << 1) + 3] = block[2 + 1];
        }
        // This drops trailing padding: for example, two ints yield four chars, and a length of 2
        // keeps only the first two.
        return new String(output, 0, length);
    }
}
