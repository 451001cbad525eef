/*
 * Builds a string-keyed lookup table once, when the class loads: initData fills the character
 * array and the long key, then decode turns consecutive slices of that array into key and value
 * strings, which are interned and stored in a HashMap. getKeys and lookup only read that map. Both
 * also update the phase and step counters, but no returned value depends on them.
 */
package tw.com.norvato.lib.token.wallet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Static table of encoded license entries.
 */
@PublicAPI
public final class License {

	/** encoded data. */
	private static char[] dataof0;

	/** decoding key. */
	private static long dataof1;

	/** data table. */
	private static final Map<String, String> table;

	/** call counter; does not affect results. */
	private static int phase = 0;

	/** call counter; does not affect results. */
	private static int step = 1;

	static {
		// This must run before any decode call, because decode reads dataof0 and dataof1 and
		// neither field is set at its declaration.
		initData();
		table = new HashMap<>();
		// The slices follow one another: each offset is the previous offset plus its length, from
		// 0 up to 421. Some values are shared: the slice at 50 serves two keys and the slice at
		// 130 serves three.
		table.put(decode((char) 52755, 0, 50).intern(),
			decode((char) 26723, 50, 50).intern());
		table.put(decode((char) 0, 100, 22).intern(),
			decode((char) 26723, 50, 50).intern());
		table.put(decode((char) 0, 122, 8).intern(),
			decode((char) 0, 130, 46).intern());
		table.put(decode((char) 28146, 176, 11).intern(),
			decode((char) 0, 130, 46).intern());
		table.put(decode((char) 477, 187, 13).intern(),
			decode((char) 0, 200, 40).intern());
		table.put(decode((char) 18038, 240, 16).intern(),
			decode((char) 0, 130, 46).intern());
		table.put(decode((char) 0, 256, 13).intern(),
			decode((char) 0, 269, 34).intern());
		table.put(decode((char) 0, 303, 29).intern(),
			decode((char) 0, 332, 42).intern());
		table.put(decode((char) 19742, 374, 8).intern(),
			decode((char) 60163, 382, 39).intern());
		int tmp = phase + 75;
		step = tmp % 128;
		if (tmp % 2 == 0) {

		}
	}

	/**
	 * Return keys stored
	 */
	public static Set<String> getKeys() {
		Set<String> set;
		int tmp = step + 73;
		phase = tmp % 128;
		if (tmp % 2 != 0) {

		}
		// HashMap.keySet returns a view backed by the map, not a snapshot.
		set = table.keySet();
		int tmp2 = step + 53;
		phase = tmp2 % 128;
		if (tmp2 % 2 != 0) {

		}
		return set;
	}

	/**
	 * Return the value stored under the given key. The result is null if not found.
	 */
	public static String lookup(final String s) {
		String s2;
		int tmp = step + 97;
		phase = tmp % 128;
		if (tmp % 2 != 0) {

		}
		// HashMap.get returns null for an absent key, and also for a null key, since only decoded
		// non-null keys are stored.
		s2 = table.get(s);
		int tmp2 = phase + 5;
		step = tmp2 % 128;
		if (tmp2 % 2 == 0) {

		}
		return s2;
	}

	/**
	 * Character i of the result is dataof0[offset+i] XOR the low bits of i*dataof1 XOR seed; at
	 * i=0 the middle term is 0, so the first character is dataof0[offset]^seed. The value
	 * offset+len must not exceed dataof0.length.
	 */
	private static String decode(final char seed, final int offset, final int len) {
		int i = 0;
		final char[] subStr = new char[len];
		int tmp = phase + 17;
		step = tmp % 128;
		if (tmp % 2 == 0) {

		}
		while(i < len) {
			int tmp2 = phase + 25;
			step = tmp2 % 128;
			if (tmp2 % 2 == 0) {

			}
			subStr[i] = (char)((int)dataof0[offset + i] ^ (int)(i * dataof1) ^ (int)seed);
			i++;
		}
		return new String(subStr);
	}

	/**
	 * Initialize data
	 */
	static void initData() {
		dataof0 = new char[]{

		};
		// In decode, i times this value overflows a long and is then narrowed to int and char, so
		// only its low 16 bits affect each character.
		dataof1 = 7517410964580935868L;
	}

}
