/*
 * Closes its LandingActivity when a broadcast arrives whose action equals a decoded string;
 * intents without an action or with another action are ignored.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.StringCipher;

class LandingActivity$4 extends BroadcastReceiver {

	private static long cipherKey = -772732413696920313L;

	LandingActivity$4(LandingActivity landingactivity) {
		landingActivity = landingactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null && action.equals(decode(new char[]{}).intern())) {
			landingActivity.finish();
		}
	}

	final LandingActivity landingActivity;

	// Decodes an obfuscated string literal; the first four chars are the key block.
	private static String decode(char[] chars) {
		char[] buffer = StringCipher.unpack(cipherKey, chars);
		// Chars 0 to 3 act as a repeating key: each later char is XORed with char i % 4 and with
		// its offset times cipherKey, and only the part from index 4 is returned.
		for (int i = 4; i < buffer.length; i++) {
			long value = buffer[i] ^ buffer[i % 4];
			long offset = i - 4;
			buffer[i] = (char) (int) (value ^ offset * cipherKey);
		}
		return new String(buffer, 4, buffer.length - 4);
	}
}
