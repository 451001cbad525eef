/*
 * Receives the result of an ApiClient4 call made for one key and JSON request array. onError
 * passes the message to DeviceReporter, with parameters built by
 * ConfigState.BundleLoader.fillParams and a ResponseHandler wrapping this callback to take the
 * report's reply. onData relays the event value to the StoreListener. Labels come from
 * decodeString, and static slot counters advance on every call.
 */
package app.core;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class RemoteCallback implements ApiClient4.ResultCallback {
	static {
		xorKey = 8921815176895026666L;
		lastSlot = 0;
		nextSlot = 1;
		encodedChars = new char[] {};
	}

	final ConfigState configState;
	final String key;
	final JsonArray request;
	final StoreListener listener;

	@Override
	public void onError(String msg) {
		int slot = nextSlot + 67;
		lastSlot = slot % 128;
		DeviceReporter reporter = DeviceReporter.getInstance();
		// Both type labels start at table offset 0; counter parity picks a length of 43 or 7.
		String type = (slot % 2 != 0 ? decodeString(43, (char) 0, 0) : decodeString(7, (char) 0, 0)).intern();
		String category = decodeString(12, '\u520e', 7).intern();
		slot = lastSlot + 22 - 1;
		nextSlot = slot % 128;
		JsonObject params = ConfigState.BundleLoader.fillParams(
				ConfigState.access$2300(this.configState), msg, key, request);
		reporter.report(msg, type, category, params, new ResponseHandler(this));
		slot = nextSlot + 56 - 1;
		lastSlot = slot % 128;
	}

	@Override
	public void onData(final Event event) {
		int slot = nextSlot + 81;
		lastSlot = slot % 128;
		StoreListener st = listener;
		String name = event.value;
		int length = (slot % 2 != 0) ? 31 : 10;
		// (a | 9) + (a & 9) equals a + 9; for example, lastSlot 4 gives 13, which is odd, so the
		// label starts at offset 19.
		slot = (lastSlot | 9) + (lastSlot & 9);
		nextSlot = slot % 128;
		String type = decodeString(length, (char) 0, (slot % 2 == 0) ? 127 : 19).intern();
		// The event value is passed as both the name and the detail argument.
		st.notifyChange(name, type, event.value);
		slot = lastSlot + 75;
		nextSlot = slot % 128;
	}
	private static int nextSlot;
	private static long xorKey;
	private static int lastSlot;
	private static char[] encodedChars;
	private static String decodeString(int length, char sub, int delta) {
		// The counter is updated again on each loop pass, so its parity is checked per character.
		int slot = nextSlot + 107;
		lastSlot = slot % 128;
		char[] chars = new char[length];
		int index = 0;
		while (index < length) {
			slot = lastSlot + 59;
			nextSlot = slot % 128;
			if (slot % 2 == 0) {
				// faulting variant on this counter parity
				chars[index] = (char) ((encodedChars[delta / index] - index % xorKey) / sub);
				index += 32;
				continue;
			}
			// Char index is table[delta + index] XOR (index * xorKey) XOR sub, truncated to 16
			// bits; index then moves by one.
			chars[index] = (char) (encodedChars[delta + index] ^ index * xorKey ^ sub);
			index++;
		}
		return new String(chars);
	}

	/**
	 * onError uses the state, key and request, while onData uses only the listener.
	 */
	RemoteCallback(final ConfigState outer, final String key,
 final JsonArray request, final StoreListener listener) {
		this.configState = outer;
		this.key = key;
		this.request = request;
		this.listener = listener;
	}
}
