/*
 * Turns the outcome of a request into one notifyChange or populate call on the owning reporter's
 * StoreListener. For a successful response that carries an error, ConfigState looks the error
 * message up against the reporter's request. A matching JSON form either passes a handle to
 * populate or is relayed as a title, text and image value. No match gives a fixed-code notice.
 * Other responses get a generic notice built from a string resource and the response body, and I/O
 * failures get another resource-based notice. Fixed codes and keys come from decodeString, and
 * each path advances the shared static counters lastSlot and nextSlot.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import tw.com.galvonex.easyhami.R;
import com.google.gson.JsonObject;

class ErrorResponseHandler implements Callback {
	static {
		xorKey = -8309379827840117392L;
		lastSlot = 0;
		nextSlot = 1;
		encodedChars = new char[] {};
	}

	final ErrorReporter outer;
	private static long xorKey;
	private static int nextSlot;
	private static int lastSlot;
	private static char[] encodedChars;
	/**
	 * Builds a string of _length chars in which char i is encodedChars[offset + i] XOR (i *
	 * xorKey) XOR key. At i = 0 the product is zero, so the result is just the table value XOR
	 * key.
	 */
	private static String decodeString(int _length, char key, int offset) {
		int slot = (lastSlot + 15) % 128;
		nextSlot = slot;
		boolean _flag = (slot % 2 == 0);
		char[] _chars;
		if (_flag) {
			_chars = new char[_length];
		} else {
			_chars = new char[_length];
		}
		for (int _i = 0; (_i < _length); _i++) {
			// The multiplication binds tighter than the XORs, so i * xorKey is a long product and
			// the char cast keeps only its low 16 bits.
			_chars[_i] = (char)(encodedChars[offset + _i] ^ _i * xorKey ^ key);
		}
		String _ret = new String(_chars);
		slot = (lastSlot + 35) % 128;
		nextSlot = slot;
		boolean _flag2 = (slot % 2 == 0);
		if (_flag2) {
			// deliberate fault on this counter parity
			int length = ((Object[]) null).length;
			return _ret;
		}
		return _ret;
	}

	ErrorResponseHandler(final ErrorReporter reporter) {
		outer = reporter;
	}
	/**
	 * Only a successful response with a non-null error takes the lookup path; a failed response,
	 * or a successful one without an error, falls through to the generic notice at the end.
	 */
	@Override
	public void handleResponse(final Response response) {
		boolean _integer = response.isSuccessful();
		if (_integer) {
			int slot = lastSlot + 37;
			nextSlot = slot % 128;
			if (response.getError() != null) {
				String trackURI = response.getError().getMessage();
				JsonObject form = (ConfigState.access$3300(
			outer.request, trackURI));
				// A null form means ConfigState found no mapping for the message, so the listener
				// gets a fixed code, a fixed title and a prefix followed by the raw message.
				if ((form == null)) {
					slot = lastSlot + 9;
					nextSlot = slot % 128;
					StoreListener listener = outer.listener;
					String code = decodeString( 3 ,  (char) 0 , 0).intern();
					String title = decodeString( 8 ,  (char) 0 , 3).intern();
					StringBuilder builder = new StringBuilder();
					slot = lastSlot + 11;
					nextSlot = slot % 128;
					// The prefix depends on the parity of the counter sum, so either 2 chars from
					// offset 110 or 28 chars from offset 11 are decoded.
					if (slot % 2 == 0) {
						builder.append(decodeString( 2 ,  (char) 0 , 110).intern());
					} else {
						builder.append(decodeString( 28 ,  (char) 0 , 11).intern());
					}
					listener.notifyChange(code, title, builder.append(trackURI).toString());
					return;
				}
				String mimeType = (ConfigReader.getString(form,
						decodeString( 2 ,  '\ua8bc' , 39).intern()));
				String trackTitle =ConfigReader.getString(form,
						  (decodeString( 10 ,  '\u862b' , 41).intern()));
				// One fixed title value sends a handle read from the form to populate; any other
				// title is shown as a notice.
				if ((decodeString( 4 ,  (char) 0 , 51).intern().equals(trackTitle))) {
					slot = lastSlot + 61;
					nextSlot = slot % 128;
					Request cmd = (ConfigReader.getHandle(form,
							  (decodeString( 6 ,  (char) 0 , 55).intern())));
					outer.listener.populate(mimeType, cmd);
				} else {
					String imageKey = decodeString( 9 ,  '\ueb16' , 61).intern();
					slot = nextSlot + 43;
					lastSlot = slot % 128;
					String imageURI = ConfigReader.getString(form, imageKey);
					// If the form holds no image value, ConfigState derives one from the
					// reporter's request and the title.
					if (TextUtils.isEmpty(imageURI)) {
						slot = lastSlot + 71;
						nextSlot = slot % 128;
						imageURI = ConfigState.access$3500(
								outer.request, trackTitle);
						if (slot % 2 == 0) {
							// deliberate fault on this counter parity
							int fault = 2 / 0;
						}
						slot = lastSlot + 105;
						nextSlot = slot % 128;
						slot = lastSlot + 39;
						nextSlot = slot % 128;
					}
					StoreListener listener = outer.listener;
					slot = nextSlot + 113;
					lastSlot = slot % 128;
					listener.notifyChange(trackTitle,
							ConfigReader.getString(form, decodeString( 9 ,  (char) 0 , 70).intern()),
							imageURI);
				}
				// Both form branches return here, so a handled error never also produces the
				// generic notice.
				slot = nextSlot + 83;
				lastSlot = slot % 128;
				return;
			}
		}
		// The detail text is a fixed prefix followed by the response body.
		StoreListener listener = outer.listener;
		String code = decodeString( 3 ,  (char) 0 , 0).intern();
		String message = MainApplication.getInstance().getApplicationContext()
				.getString(R.string.sp_error_443_default_message);
		StringBuilder builder = new StringBuilder();
		String prefix = decodeString( 8 ,  '\u4f3f' , 79).intern();
		int slot = lastSlot + 47;
		nextSlot = slot % 128;
		String detail = builder.append(prefix).append(response.getBody()).toString();
		slot = nextSlot + 95;
		lastSlot = slot % 128;
		listener.notifyChange(code, message, detail);
		if (slot % 2 != 0) {
			// deliberate fault on this counter parity
			int fault = 23 / 0;
		}
		slot = lastSlot + 65;
		nextSlot = slot % 128;
	}

	/**
	 * Reports a fixed code, a resource message and fixed detail text. The table offset for the
	 * code is 122 or 87, depending on counter parity.
	 */
	@Override
	public void handleIoError(final IOException e) {
		// (a ^ b) + ((a & b) << 1) equals a + b, so slot is nextSlot + 71; for example, nextSlot 1
		// gives 72.
		int slot = (nextSlot ^ 71) + ((nextSlot & 71) << 1);
		lastSlot = slot % 128;
		StoreListener modifiedListener = outer.listener;
		int offset = (slot % 2 != 0) ? 122 : 87;
		slot = lastSlot + 101;
		nextSlot = slot % 128;
		String uriUnavailable = decodeString( 3 ,  '\u0430' , offset).intern();
		Context context = MainApplication.getInstance().getApplicationContext();
		if (slot % 2 == 0) {
			// deliberate fault on this counter parity
			int length = ((Object[]) null).length;
		}
		String title = context.getString(R.string.sp_error_444_default_message);
		String imageURI = decodeString( 7 ,  (char) 0 , 90);
		slot = lastSlot + 78 - 1;
		nextSlot = slot % 128;
		modifiedListener.notifyChange(uriUnavailable, title, imageURI.intern());
		if (slot % 2 == 0) {
			((ErrorResponseHandler) null).baseHashCode();
		}
		slot = (nextSlot ^ 113) + ((nextSlot & 113) << 1);
		lastSlot = slot % 128;
		if (slot % 2 != 0) {
			((ErrorResponseHandler) null).baseHashCode();
		}
	}

	/**
	 * Returns Object's hash code for this instance and ignores any override.
	 */
	private int baseHashCode() {
		return super.hashCode();
	}
}
