/*
 * Migrates stored channel records: upgrade reads every row through a cursor, slices each row's
 * blob at fixed offsets into SecureChannelConfig objects kept in a list, runs the same two
 * statements the empty branch uses to recreate the table, then inserts each config again with a
 * repacked blob. The rows live only in that list once the statements run, so the reading loop and
 * cursor close must come first. The static helpers rebuild the SQL and marker text from int or
 * char arrays, using keys set in the static initializer.
 */
package com.sylatix.cardstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.secure.keystore.SecureChannelConfig;
import com.sylatix.text.codec.StringCodec;
import com.sylatix.mpsdk.componentinterface.ComponentMarker;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;
import com.sylatix.mpsdk.session.store.ComponentHolder;
import com.sylatix.crypto.session.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.CharPairCipher;
import app.core.BlockCipher;

public final class CardStore implements DatabaseUpgrade {

	private final ComponentMarker component;

	public CardStore() {
		component = ComponentHolder.getComponent();
	}
	
	@Override
	public void upgrade(final SQLiteDatabase database, final Context context, final CryptoProvider cryptoProvider)
	{
		final List<SecureChannelConfig> configs = new ArrayList<SecureChannelConfig>();
		byte[] publicKeyEncoding;
		String description;
		byte keyIndex;
		byte[] sharedSecret;
		boolean strict;
		boolean enabled;
		byte[] nonce;
		byte[] trailer;
		byte[] salt;
		byte[] validity;
		// With no rows the cursor is closed, the table statements run and the method returns
		// without inserting anything.
		final Cursor cursor = database.rawQuery(decodeToString(new int[] {}, 64).intern(), null);
		if (!cursor.moveToFirst()) {
			// Nothing to migrate: only recreate the table
			cursor.close();
			decodeToString(new int[] {}, 40).intern();
			database.execSQL(decodeToString(new int[] {}, 42).intern());
			database.execSQL(decodeToString(new int[] {}, 195).intern());
			return;
		}
		// Column indexes are looked up once and reused for every row.
		final int columnIndex = cursor.getColumnIndex(decodeToString(new int[] {}, 9).intern());
		final int columnIndex2 = cursor.getColumnIndex(decodeToString(new int[] {}, 10).intern());
		do {
			// Blob layout: bytes 0–16 form the name, 17–20 and 21–22 two short fields, 23 the key
			// index, 24–31 the shared secret, 32 and 33 flags, 34–36 the nonce, 37–42 the trailer,
			// 43–44 the salt. The blob needs at least 43 bytes so every slice starts inside it;
			// copyOfRange zero-pads slices that run past the end.
			publicKeyEncoding = cursor.getBlob(columnIndex);
			description = cursor.getString(columnIndex2);
			keyIndex = publicKeyEncoding[23];
			sharedSecret = Arrays.copyOfRange(publicKeyEncoding, 24, 32);
			// Only a byte equal to exactly 1 counts as true; 2 or 0xFF gives false.
			strict = (publicKeyEncoding[32] == 1);
			enabled = (publicKeyEncoding[33] == 1);
			nonce = Arrays.copyOfRange(publicKeyEncoding, 34, 37);
			trailer = Arrays.copyOfRange(publicKeyEncoding, 37, 43);
			salt = Arrays.copyOfRange(publicKeyEncoding, 43, 45);
			validity = Arrays.copyOfRange(publicKeyEncoding, 0, 17);
			// The first 17 bytes become the channel name as encoded, upper-cased text.
			configs.add(new SecureChannelConfig(StringCodec.toEncodedString(validity).toUpperCase(), Arrays.copyOfRange(publicKeyEncoding, 17, 21),
					Arrays.copyOfRange(publicKeyEncoding, 21, 23), keyIndex, sharedSecret, strict, enabled, nonce, trailer, salt, description));
		} while (cursor.moveToNext());
		// The cursor is closed before the table statements run.
		cursor.close();
		decodeToString(new int[] {}, 28).intern();
		database.execSQL(decodeToString(new int[] {}, 42).intern());
		database.execSQL(decodeToString(new int[] {}, 195).intern());
		for (final SecureChannelConfig secureChannelConfig2 : configs) {
			// The statement is compiled for each config, and its bindings are cleared after the
			// insert.
			final SQLiteStatement compileStatement = database.compileStatement(decodeToString(new int[] {}, 129).intern());
			compileStatement.bindString(1, secureChannelConfig2.getChannelName());
			compileStatement.bindString(2, secureChannelConfig2.getDescription());
			compileStatement.bindString(3, StringCodec.toEncodedString(secureChannelConfig2.getSharedSecret()).toUpperCase());
			compileStatement.bindString(4, StringCodec.toEncodedString(secureChannelConfig2.getHeader()).toUpperCase());
			// Column 5 always gets an empty blob.
			compileStatement.bindBlob(5, new byte[0]);
			String channelName = secureChannelConfig2.getChannelName();
			final List<byte[]> attributes = new ArrayList<byte[]>();
			byte[] channelId;
			// A missing name, or one equal to the marker string, gives no id bytes; a leading marker is cut off before decoding
			if (channelName == null || channelName.isEmpty()
					|| channelName.equals(unscrambleString(transformChars(4, true, 4, new char[] {}, 38776).intern()).intern())) {
				channelId = new byte[0];
			} else {
				// substring(2) drops the first two chars of the name before decoding.
				if (channelName.startsWith(unscrambleString(transformChars(4, true, 4, new char[] {}, 38776).intern()).intern())) {
					channelName = channelName.substring(2);
				}
				channelId = StringCodec.decodeAlphabet(channelName);
			}
			attributes.add(channelId);
			// Null fields are replaced by zero arrays of fixed size: 4 bytes for the nonce, 6 for
			// the trailer, 2 for the salt.
			attributes.add(secureChannelConfig2.getNonce() == null ? new byte[4] : secureChannelConfig2.getNonce());
			attributes.add(new byte[] {secureChannelConfig2.getMode()});
			attributes.add(secureChannelConfig2.isStrict() ? new byte[] {1} : new byte[] {0});
			attributes.add(secureChannelConfig2.isEnabled() ? new byte[] {1} : new byte[] {0});
			attributes.add(secureChannelConfig2.getTrailer() == null ? new byte[6] : secureChannelConfig2.getTrailer());
			attributes.add(secureChannelConfig2.getSalt() == null ? new byte[2] : secureChannelConfig2.getSalt());
			// The new blob is id bytes, nonce, mode byte, strict byte, enabled byte, trailer and
			// salt, so its size follows the id length: an 8-byte id with a 3-byte nonce gives
			// 8+3+1+1+1+6+2 = 22 bytes.
			compileStatement.bindBlob(6, SessionManager.concatBytes(attributes));
			final long executeInsert = compileStatement.executeInsert();
			compileStatement.clearBindings();
			// executeInsert returns -1 when the row is not inserted, which aborts the migration
			// with a ServiceException.
			if (executeInsert == -1L) {
				throw new ServiceException(decodeToString(new int[] {}, 29).intern());
			}
		}
	}

	/**
	 * decodeToString works on a clone, so this table keeps its static-block value whatever the
	 * cipher does to its copy.
	 */
	private static int[] keyTable;

	/**
	 * The four keys go to CharPairCipher in the order D, A, C, B.
	 */
	private static char charKeyA;
	private static char charKeyB;
	private static char charKeyC;
	private static char charKeyD;
	private static int shiftAmount;

	static {
		initShift();
		initKeys();
		keyTable = new int[] {};
	}

	/**
	 * Each of the first length chars is offset and then reduced by shiftAmount, wrapping modulo
	 * 65536. It is then rotated left by rotation and reversed if asked. With length 4 and rotation
	 * 1, "abcd" becomes "bcda", and reversing gives "adcb". rotation must not exceed length.
	 */
	private static String transformChars(final int rotation, final boolean reverse, final int length,
			final char[] source, final int offset) {
		char[] chars = new char[length];
		int index = 0;
		while (index < length) {
			chars[index] = (char) (offset + source[index]);
			chars[index] -= shiftAmount;
			++index;
		}
		if (rotation > 0) {
			char[] copy = new char[length];
			System.arraycopy(chars, 0, copy, 0, length);
			System.arraycopy(copy, 0, chars, length - rotation, rotation);
			System.arraycopy(copy, rotation, chars, 0, length - rotation);
		}
		if (reverse) {
			char[] reversed = new char[length];
			int position = 0;
			while (position < length) {
				reversed[position] = chars[length - position - 1];
				++position;
			}
			chars = reversed;
		}
		return new String(chars);
	}

	static void initKeys() {
		charKeyB = '\u6485';
		charKeyC = '\u43e5';
		charKeyA = '\u88a6';
		charKeyD = '\u5c10';
	}

	static void initShift() {
		shiftAmount = 173;
	}

	/**
	 * Each pair of ints yields four chars, taken from their high and low halves. encoded must have
	 * an even count, and length may not exceed twice that count.
	 */
	private static String decodeToString(final int[] encoded, final int length) {
		char[] block = new char[4];
		char[] decoded = new char[encoded.length << 1];
		int[] key = keyTable.clone();
		int index = 0;
		// Each pair of ints holds four chars that are decoded as one block
		while (index < encoded.length) {
			block[0] = (char) (encoded[index] >> 16);
			block[1] = (char) encoded[index];
			block[2] = (char) (encoded[index + 1] >> 16);
			block[3] = (char) encoded[index + 1];
			BlockCipher.xorChars(block, key, false);
			decoded[index << 1] = block[0];
			decoded[(index << 1) + 1] = block[1];
			decoded[(index << 1) + 2] = block[2];
			decoded[(index << 1) + 3] = block[3];
			index += 2;
		}
		return new String(decoded, 0, length);
	}

	/**
	 * Chars are decoded two at a time, so the input length must be even.
	 */
	private static String unscrambleString(final String value) {
		char[] source = value.toCharArray();
		int index = 0;
		char[] result = new char[source.length];
		char[] pair = new char[2];
		while (index < source.length) {
			pair[0] = source[index];
			pair[1] = source[index + 1];
			CharPairCipher.xorChars(pair, charKeyD, charKeyA, charKeyC, charKeyB);
			result[index] = pair[0];
			result[index + 1] = pair[1];
			index += 2;
		}
		// The first decoded char holds the length of the text that follows
		return new String(result, 1, (int) result[0]);
	}
}
