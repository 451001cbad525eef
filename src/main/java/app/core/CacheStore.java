/*
 * Keeps a JSON file of ErrorReporter entries in the app's private files directory and controls
 * access to it with a single-permit fair semaphore. add loads the list, appends a reporter unless
 * one with the same uuid is already stored, and rewrites the file. uploadAll loads the list and
 * starts uploads for up to five entries, giving each a SyncTask. loadEntries and saveEntries do
 * the Gson reading and writing through the two TypeToken subclasses, and both build the file name
 * from the same decode arguments. Progress and failures go to CrashLogger and Crashlytics.
 */
package app.core;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.Gson;

public class CacheStore {

	/**
	 * One permit with fairness on, so callers of acquireLock get the file in arrival order and at
	 * most one holds it at a time.
	 */
	final private Semaphore lock;
	/**
	 * volatile so that the unsynchronized read in getInstance sees a fully constructed store.
	 */
	private static volatile CacheStore instance;
	/**
	 * Replaced with a fresh zero counter by each uploadAll call that finds entries; not read in
	 * this class.
	 */
	AtomicInteger counter;

	/**
	 * Character table and multiplier used by decode; every log text and the cache file name are
	 * built from slices of this table.
	 */
	private static char[] encoded = {};
    private static long keyFactor = -7811162466693554599L;

    /**
     * The outer check skips the monitor once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static CacheStore getInstance() {
		if (instance == null) {
			synchronized (CacheStore.class) {
				if (instance == null) {
					instance = new CacheStore();
				}
			}
		}
		return instance;
	}

	public CacheStore() {
		lock = new Semaphore(1, true);
	}

	// Mutual exclusion
	private void acquireLock() {
		String str1 = decode(38, '\u3f0f', 0).intern();
		CrashLogger.logCrashWithIds(str1);
		// On interrupt the interrupt flag is set again and the method returns without having taken
		// a permit.
		try {
			lock.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		String str2 = decode(36, '\u6ed4', 38).intern();
		CrashLogger.logCrashWithIds(str2);
	}

	/**
	 * Gives back the single permit; each call is meant to pair with one acquireLock.
	 */
	final void unlock() {
		String str1 = decode(38, '\u66c5', 74).intern();
		CrashLogger.logCrashWithIds(str1);
		lock.release();
		String str2 = decode(36, '\0', 112).intern();
		CrashLogger.logCrashWithIds(str2);
	}

	/**
	 * A reporter with no uuid is only logged to Crashlytics as an exception built from its key,
	 * first letter and request URL; otherwise DeferredRunner handles it on a new thread, so this
	 * call returns at once.
	 */
	void reportFailure(ErrorReporter reporter) {
		if (reporter == null) {
			return;
		}
		if (reporter.getUuid() == null) {
            StringBuilder logMesage = new StringBuilder(decode(11, '\u6375', 148).intern() + reporter.buildKey());
			logMesage.append(decode(10, '\0', 159).intern()).append(reporter.getFirstLetter());
			logMesage.append(decode(6, '\ufb58', 169).intern()).append(reporter.buildRequestUrl());
			Exception e1 = new Exception(decode(14, '\ucbcd', 175).intern() + logMesage.toString());
			Crashlytics.logException(e1);
		} else {
			Thread thread = new Thread(new DeferredRunner(this, reporter));
			thread.start();

		}
	}

	final void add(ErrorReporter reporter) {
		try {
			// Lock the cache file
			acquireLock();

			List<ErrorReporter> entries = loadEntries();
			if (CollectionUtil.isEmpty(entries)) {
                entries = new ArrayList<>();
			}

			// Matching is by uuid only: if the stored list already has the same uuid, the file is
			// not rewritten and only the list size is logged. For example, stored uuids a and b
			// plus a new c gives three entries saved.
			boolean exists = false;
			for (int i = 0; i < entries.size(); i++) {
                ErrorReporter existingReporter = entries.get(i);
				if (existingReporter != null && reporter != null) {
					if (reporter.getUuid().equals(existingReporter.getUuid())) {
						exists = true;
						break;
					}
				}
			}
			if (!exists) {
				entries.add(reporter);
                StringBuilder logMesage = new StringBuilder(decode(31, '\uda6c', 639).intern()).append(entries.size());
                CrashLogger.logCrashWithIds(logMesage.toString());
				saveEntries(entries);
			}
			else{
                StringBuilder logMesage = new StringBuilder(decode(28, '\ueee9', 670).intern()).append(entries.size());
                CrashLogger.logCrashWithIds(logMesage.toString());
            }

			unlock();
		} catch (Exception e) {
			// The failure path also releases the permit so that later callers are not left
			// blocked.
			unlock();
			Crashlytics.logException(e);
			e.printStackTrace();
			return;
		}

	}

	void uploadAll() {
		// Lock the cache file
		acquireLock();
		List<ErrorReporter> entries = loadEntries();
		if (CollectionUtil.isEmpty(entries)) {
			CrashLogger.logCrashWithIds(decode(44, '\0', 189).intern());
			unlock();
		} else {
			// Null elements read from the JSON are dropped before the batch size is worked out.
			entries.removeAll(Collections.singleton(null));

			List<ErrorReporter> myList = new ArrayList<>(entries);


			// At most five uploads start per call: seven entries give 5, three entries give 3.
			int batchSize = entries.size() >= 5 ? (5) : (entries.size());
			counter = new AtomicInteger(0);

			// This branch does not release the lock; each SyncTask receives this store, the batch
			// size, the full list and its own entry.
			for (int i = 0; i < batchSize; i++) {
				// Upload data
				ErrorReporter entry = myList.get(i);
				entry.upload(new SyncTask(this, batchSize, entries, entry));
			}
		}
    }

	/**
	 * Returns null when the file is missing or cannot be read or parsed; callers check the result
	 * with CollectionUtil.isEmpty before using it.
	 */
	@SuppressWarnings("unchecked")
	private List<ErrorReporter> loadEntries() {
		List<ErrorReporter> output = null;
        FileInputStream fi = null;
		DataInputStream di = null;
        InputStreamReader isr = null;
        MainApplication instance = MainApplication.getInstance();
		// read file content
		File file = new File(instance.getApplicationContext().getFilesDir(), decode(11, '\0', 233).intern());

		if (file.exists()) {
			BufferedReader buffered_reader = null;
			try {
                fi = new FileInputStream(file);
				di = new DataInputStream(fi);
                isr = new InputStreamReader(di);
				buffered_reader = new BufferedReader(isr);
				Type listType = new LoadTypeToken(this).getType();
                // LoadTypeToken supplies the generic list type that Gson needs; the unchecked cast
                // is why the method suppresses warnings.
                output = (List<ErrorReporter>) new Gson().fromJson(buffered_reader, listType);
				buffered_reader.close();
				di.close();
                fi.close();
			} catch (Exception ex) {
				CrashLogger.logError(decode(24, '\0', 381).intern() + ex.toString());
                ErrorReporter.logException(decode(9, '\ua14a', 405).intern(), decode(27, '\ucd99', 414).intern(), decode(50, '\uecd2', 441).intern(), ex);
			} finally {
				// These closes also run when parsing throws, so a stream left open by the
				// exception still gets closed.
				if (buffered_reader != null) {
					try {
						buffered_reader.close();
					} catch (Exception ex) {
                        CrashLogger.logError(decode(45, '\ueb60', 244).intern() + ex.toString());
					}

				}
				if (di != null) {
					try {
						di.close();
					} catch (Exception ex) {
                        CrashLogger.logError(decode(46, '\u6614', 289).intern() + ex.toString());
					}

				}
				if (fi != null) {
					try {
						fi.close();
					} catch (Exception ex) {
                        CrashLogger.logError(decode(46, '\udf55', 335).intern() + ex.toString());
					}
				}
			}
		}
		return output;
	}

	/**
	 * Each failing step is logged and ends the method without throwing to the caller.
	 */
	final void saveEntries(List<ErrorReporter> entries) {
		Type listType = new SaveTypeToken(this).getType();
		Gson ser = null;
		String json = null;
        try {
            ser = new Gson();
        } catch (Exception ex) {
            ex.printStackTrace();
			ErrorReporter.logException(decode(9, '\ua14a', 405).intern(), decode(34, '\ud48c', 491).intern(), decode(43, '\0', 525).intern(), ex);
			return;
		}

		try {
            json = ser.toJson(entries, listType);
		} catch (Exception ex) {
			ex.printStackTrace();
			ErrorReporter.logException(decode(9, '\ua14a', 405).intern(), decode(34, '\ud48c', 491).intern(), decode(43, '\0', 525).intern(), ex);
			return;
		}

		FileOutputStream fop = null;
		try {
            Context context = MainApplication.getInstance().getApplicationContext();
			// MODE_PRIVATE replaces any earlier content and keeps the file private to this app;
			// the name comes from the same decode call as in loadEntries.
			fop = context.openFileOutput(decode(11, '\0', 233).intern(), Context.MODE_PRIVATE);

			// getBytes uses the platform default charset, matching the default-charset reader in
			// loadEntries.
			byte[] contentBytes = json.getBytes();

			fop.write(contentBytes);
			fop.close();

		} catch (Exception ex) {
			ex.printStackTrace();
			ErrorReporter.logException(decode(9, '\ua14a', 405).intern(), decode(29, '\ub7e6', 568).intern(), decode(42, '\0', 597).intern(), ex);
		} finally {
			if (fop != null) {
				try {
					fop.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Decodes a string stored in the encoded character table
	private static String decode(int length, char key, int iv) {
		char[] result = new char[length];
		int i = 0;
		while (true) {
			if (i >= length) break;
			// Each output char is the table char at iv + i XORed with the low 16 bits of i *
			// keyFactor and then with key, for length chars starting at iv.
			result[i] = (char) ((((encoded[iv + i]) ^ (i * keyFactor)) ^ key));
            i++;
		}
		return new String(result);
	}
}
