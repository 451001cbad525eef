/*
 * Formats a message with English locale rules, splits it into pieces and writes each to the
 * Android log under a tag produced by decodeChars. The static initializer sets the key decodeChars
 * mixes in, so it is ready before any logging call. The remaining helpers run their argument
 * directly or return null.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LogHelper {

	private static final Map<String, Long> cache;

	public static void log(int level, @NonNull final String format, @Nullable final Object... params) {
		// The level argument is not consulted; every piece is written at error priority.
		for (final String s : chunk(String.format(Locale.ENGLISH, format, params))) {
			Log.e(decodeChars(new char[]{}).intern(), s);
		}
	}

	public static void logError(@NonNull final String format, @Nullable final Object... params) {
		log(1, format, params);
	}

	public static void runSafely(@NonNull final Runnable runnable) {
		runnable.run();
	}

	@Nullable
	public static <V> V supply(@NonNull final Supplier<V> supplier) {
		return supplier.get();
	}

	@Nullable
	public static String resolveDefault() {
		return resolve(1);
	}

	@Nullable
	public static String resolve(final int priority) {
		return null;
	}

	// splits the text into pieces of at most 3000 characters
	@NonNull
	private static List<String> chunk(@NonNull final String s) {
		// An empty string yields no pieces, so nothing is logged; 7000 characters give 3000, 3000
		// and 1000.
		final List<String> result = new ArrayList<>();
		int start = 0;
		while (start < s.length()) {
			final int end = start + 3000 > s.length() ? s.length() : start + 3000;
			result.add(s.substring(start, end));
			start = end;
		}
		return result;
	}

	private static long key;

	static {
		initKey();
		cache = null;
	}

	// the first four decrypted chars mask the rest, which form the result
	private static String decodeChars(final char[] target) {
		final char[] buffer = StringCipher.decrypt(key, target);
		int cursor = 4;
		while (cursor < buffer.length) {
			buffer[cursor] = (char) (buffer[cursor] ^ buffer[cursor % 4] ^ (cursor - 4) * key);
			cursor++;
		}
		return new String(buffer, 4, buffer.length - 4);
	}

	static void initKey() {
		key = 4980645703523340031L;
	}

	public interface Supplier<V> {

		@Nullable
		V get();
	}
}
