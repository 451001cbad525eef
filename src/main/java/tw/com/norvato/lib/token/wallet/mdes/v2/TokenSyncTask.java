/*
 * Runs one file task as a Callable: it reads the task's path and, against the loader reached
 * through parent.owner, builds one of three result objects (TokenLoadResult for paths with a given
 * prefix, WalletTokenResources when no token entry exists for the path, ErrorEvent otherwise). The
 * result is cached in the loader's map under its own key, but only when that key equals the task
 * path; a mismatch is reported and the result released. A failed stream check or an IOException is
 * reported and ends with task.complete(). The string values come from the static decoding helpers,
 * whose tables are set in the static initializer before any instance runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001011;
import com.pelvinex.cbp.sdk.facade.data.TokenData;

import java.io.IOException;
import java.util.concurrent.Callable;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.WalletWrapperException;
import tw.com.norvato.lib.token.wallet.utils.FileTask;

import tw.com.norvato.lib.token.utils.device.ErrorReporter;
class TokenSyncTask implements Callable<Object> {
	/**
	 * Only parent.owner.loader is read from this callback, once at the start of sync().
	 */
	final FileCleanupCallback parent;
	final FileTask task;
	
	TokenSyncTask(final FileCleanupCallback revoke, final FileTask command) {
		parent = revoke;
		task = command;
	}

	public Void sync() {
        final CachedPageLoader loader = parent.owner.loader;
        // Used as the tag for every ReportUtils event raised in this method.
        final String tag = decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern();
        decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern();
        task.getPath();
        final String path = task.getPath();
        decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern();
        // Paths with this prefix go down the TokenLoadResult branch and never reach the getEntry
        // lookup below.
        if (path.startsWith(decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern())) {
        	if (!loader.verifyStream(task)) {
                decodeBufferA(decodeText(127, new byte[]{
        	     }, null, null).intern()).intern();
                ReportUtils.reportEvent(tag, decodeBufferA(decodeText(127, new byte[]{
        	     }, null, null).intern()).intern());
	    		// On a failed stream check the task is completed here, because no result object
	    		// will be built to take it over.
	    		task.complete();
	    		return null;
        	}
        	TokenLoadResult result;
        	try {
        		result = new TokenLoadResult(CachedPageLoader.access$2300(loader), task);
        	} catch (IOException wwe) {
        		// reflective call on the caught exception, with decoded class and method names
        		try {
        			// With reflectKey set to 7, the shift gives 1, so buildName reads with key,
        			// shift and error all equal to 1.
        			byte nameKey = (byte) (reflectKey >>> 2);
        			Class.forName(buildName(nameKey, nameKey, nameKey))
        					.getMethod(buildName((short) 0, (short) 0, (byte) 0), (Class<?>[]) null)
        					.invoke(wwe, (Object[]) null);
        		} catch (Throwable t) {
        			// Method.invoke wraps an exception thrown by the target in
        			// InvocationTargetException, so its cause is rethrown in preference to the
        			// wrapper. Either rethrow skips the reporting and task.complete() below.
        			Throwable cause = t.getCause();
        			if (cause != null) {
        				throw rethrow(cause);
        			}
        			throw rethrow(t);
        		}
        		ReportUtils.reportEvent(tag, Log.getStackTraceString(wwe));
        		ErrorReporter.report(decodeBufferA(decodeText(127, new byte[]{
	    	     }, null, null).intern()).intern());
        		task.complete();
        		return null;
        	}
        	// The result is kept only if its key matches the task path; otherwise it is released
        	// and the method returns without calling task.complete().
        	if (!result.success.equals(path)) {
	    		ErrorReporter.report(decodeBufferA(decodeText(127, new byte[]{
	    	     }, null, null).intern()).intern());
	    		result.release();
	    		return null;
        	}
        	// The result is cached only when the loader can supply a page for its key; that page
        	// is handed to finishSession first.
        	A1001011 session = CachedPageLoader.access$2300(loader).lookupPage(result.success);
        	if (session != null) {
        		result.finishSession(session);
        		CachedPageLoader.access$3300(loader).put(result.success, result);
        	} else {
        		result.release();
        	}
        	return null;
        }
    	if (!loader.verifyStream(task)) {
            decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern();
            ReportUtils.reportEvent(tag, decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern());
    		task.complete();
    		return null;
    	}
    	TokenData vt = null;
    	try {
    		vt = CachedPageLoader.access$2300(loader).getEntry(path);
    	} catch (WalletWrapperException ignore) {  }
    	if (vt == null) {
	    	WalletTokenResources res;
	    	try {
	    		res = new WalletTokenResources(CachedPageLoader.access$2300(loader), task);
	    	} catch (IOException wwe) {
	    		// reflective call on the caught exception, with decoded class and method names
	    		try {
	    			byte nameKey = (byte) (reflectKey >>> 2);
	    			Class.forName(buildName(nameKey, nameKey, nameKey))
	    					.getMethod(buildName((short) 0, (short) 0, (byte) 0), (Class<?>[]) null)
	    					.invoke(wwe, (Object[]) null);
	    		} catch (Throwable t) {
	    			Throwable cause = t.getCause();
	    			if (cause != null) {
	    				throw rethrow(cause);
	    			}
	    			throw rethrow(t);
	    		}
	    		ReportUtils.reportEvent(tag, Log.getStackTraceString(wwe));
	    		ErrorReporter.report(decodeBufferA(decodeText(127, new byte[]{
	    	     }, null, null).intern()).intern());
				task.complete();
		    	return null;
		    }
			if (!res.tokenRef.equals(path)) {
	    		ErrorReporter.report(decodeBufferA(decodeText(127, new byte[]{
	    	     }, null, null).intern()).intern());
	    		res.releaseSource();
	    		return null;
			}
			// Cached under tokenRef, which the check above has made equal to path.
			CachedPageLoader.access$3300(loader).put(res.tokenRef, res);
    		return null;
    	}

		ErrorEvent event;
    	try {
    		event = new ErrorEvent(CachedPageLoader.access$2300(loader), task);
    	} catch (IOException wwe) {
    		// reflective call on the caught exception, with decoded class and method names
    		try {
    			byte nameKey = (byte) (reflectKey >>> 2);
    			Class.forName(buildName(nameKey, nameKey, nameKey))
    					.getMethod(buildName((short) 0, (short) 0, (byte) 0), (Class<?>[]) null)
    					.invoke(wwe, (Object[]) null);
    		} catch (Throwable t) {
    			Throwable cause = t.getCause();
    			if (cause == null) {
    				throw rethrow(t);
    			}
    			throw rethrow(cause);
    		}
    		ReportUtils.reportEvent(tag, Log.getStackTraceString(wwe));
    		ErrorReporter.report(decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern());
    		task.complete();
    		return null;
    	}
		if (!event.id.equals(path)) {
    		ErrorReporter.report(decodeBufferA(decodeText(127, new byte[]{
    	     }, null, null).intern()).intern());
			event.release();
    		return null;
		}
    	// Unlike the two other branches, the ErrorEvent receives the TokenData that getEntry found
    	// before it is cached.
    	event.apply(vt);
    	CachedPageLoader.access$3300(loader).put(event.id, event);
    	return null;
    }

    @Override
	public Object call() {
		// sync() always returns null, so the Future of this task yields null on every path that
		// does not throw.
		return sync();
	}
	
	private static long seed;
	private static int tableSize;
	private static boolean useTable, flipped;
	private static char[] charTable;
	private static final byte[] byteTable;
	private static int reflectKey;
	
	static {
		// initTables and initOffsets run before any decode call, so seed, charTable and the table
		// flags are set by the time sync() uses them.
		initTables();
		initOffsets();
		byteTable = new byte[]{};
		reflectKey = 7;
	}

	// Decodes a string constant: every char after the first is XORed with its index times the first char and the seed
	private static String decodeBufferA(String a) {
        char[] data = a.toCharArray();
        char first = data[0];
        int dataLen = data.length;
        int outputLen = dataLen - 1;

        char[] output = new char [outputLen];
        for (int i = 1; i < dataLen; i++) {
            long k = i*first;
            k ^= seed;
            output[i-1] = (char) (data[i] ^ (char)k); // xor with key
        }

	    return new String(output);
    }

    // Decodes a string constant by reversed look-up in the char table
    private static String decodeText(int key, byte[] source, char[] srcAlt, int[] intAlt) {
        char[] constant = charTable;
        int mask = tableSize;
        
        // initTables sets useTable to true, so with the values set here only the source branch at
        // the end runs and srcAlt and intAlt may be null, as in every call in sync().
        if (!useTable) {
	        if (flipped) {
	        	char[] outBuffer = new char[srcAlt.length];
	            for (int i = 0; i < outBuffer.length; i++) {
	            	outBuffer[i] = (char) (constant[srcAlt[srcAlt.length - 1 - i] - key] - mask);
	            }
	            
	            return new String(outBuffer);
	        } else {
	        	char[] outBuffer = new char[intAlt.length];
	            for (int i = 0; i < outBuffer.length; i++) {
	            	outBuffer[i] = (char) (constant[intAlt[intAlt.length - 1 - i] - key] - mask);
	            }
	            
	            return new String(outBuffer);
	        }
        } else {
        	char[] outBuffer = new char[source.length];
            for (int i = 0; i < source.length; i++) {
	            	// Source bytes are read from last to first; each byte plus key indexes
	            	// charTable, and tableSize (26 here) is subtracted from the char found.
	            	outBuffer[i] = (char) (constant[source[source.length - 1 - i] + key] - mask);
            }

            return new String(outBuffer);
        }
	}

	// Builds a name from running sums over the byte table
	private static String buildName(short key, short shift, byte error) {
		int index = 0;
		// For arguments (1, 1, 1) this gives 19 bytes, a first byte of 106 and table reads
		// starting at index 18; for (0, 0, 0) it gives 15 bytes, a first byte of 112 and reads
		// starting at index 4.
		int length = error * 4 + 15;
		int current = 112 - shift * 6;
		int position = key * 14 + 4;
		byte[] table = byteTable;
		byte[] output = new byte[length];
		int last = length - 1;
		if (table == null) {
			position++;
			current = last + current - 3;
		}
		while (true) {
			output[index] = (byte) current;
			if (index == last) {
				// This String constructor sets each char's high byte to 0 and its low byte to the
				// stored byte, read without sign.
				return new String(output, 0);
			}
			index++;
			byte next = table[position];
			position++;
			// Each byte after the first is the previous byte plus the next table entry minus 3.
			current = current + next - 3;
		}
	}

    static void initTables() {
    	charTable = new char[] {};
    	flipped = true;
    	useTable = true;
    	tableSize = 26;
    }

    static void initOffsets() {
        seed = 2162663296240941813L;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable leave a method that does not declare it; the
		// declared RuntimeException return lets callers write throw rethrow(t) so the compiler
		// sees that the branch ends.
		throw (T) thrown;
	}
}
