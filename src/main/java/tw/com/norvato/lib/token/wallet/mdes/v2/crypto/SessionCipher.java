/*
 * Encrypts and decrypts payloads with AES in SIC (counter) mode under a per-instance session key.
 * The constructor derives that key from the owner's key and the token's session code with
 * HMAC-SHA256. Each encrypt or decrypt call builds a 16-byte IV from a message counter and a
 * direction byte, runs cipherCore, then zeroes the IV. Crypto failures are reported through
 * ReportUtils with their stack trace and replaced by a reflectively created throwable. The counter
 * fields keep the same parity rule as in ByteUtils.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1000111;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.SICBlockCipher;
import org.bouncycastle.crypto.digests.SHA256Digest;
import app.core.BlockCipher;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.macs.HMac;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class SessionCipher {

	// Branch counters: counterA always stays even and counterB odd, so every parity check takes a fixed branch.
	private static int counterA = 0;
	private static int counterB = 1;

	private static int magic;
	private static final byte[] encodedData;
	private static int[] keyTable;

	/**
	 * 16-byte AES key produced by deriveKey, held per instance and zeroed by clearSessionKey.
	 */
	private byte[] sessionKey;
	static {
		// keyTable and encodedData are both set in this block, so the two decoders can read them
		// from the first call on.
		initKeyTable();
		encodedData = new byte[]{
				68, 51, -87, 58, 6, -24, 18, 48, -72, 11, -1, -21,
				0, 6, -14, -8, 72, -28, -33, -12, 6, -16, 14, -14,
				22, -21, -1, -21, 0, 6, -14, -8, 49, -54, 18, -5,
				-14, -7, 8, -9, -2, -5, 6, -8, -9, 30, -36, 16,
				-5, -11, 20, -33, 14, -5, -5
		};
		magic = 167;
		int sh = counterB + 89;
		counterA = sh % 128;
	}

	/**
	 * Computes HMAC-SHA256 of data keyed by key and returns its first length bytes; asking for
	 * more than the 32-byte MAC throws. With length 16, written is 32, so the bytes go into a
	 * fresh 16-byte array and the full MAC buffer is zeroed.
	 */
	private static byte[] decryptWithKey(byte[] data, byte[] key, int length) {
		HMac mac = new HMac(new SHA256Digest());
		if (mac.getMacSize() < length) {
			int state = counterA + 9;
			counterB = state % 128;
			state = counterB + 41;
			counterA = state % 128;
			try {
				// Anything thrown in this try, including the created throwable itself, reaches the
				// catch, which rethrows its cause when there is one and otherwise the throwable
				// unchanged; the same pattern repeats below.
				throw (Throwable) Class.forName(
						decodeString((byte) -encodedData[10], (byte) encodedData[12], (byte) -encodedData[10])
				).getDeclaredConstructor(String.class).newInstance("");
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(thrown);
			}
		}

		byte[] output = null;
		try {
			mac.init(new KeyParameter(key));
			mac.update(data, 0, data.length);
			int size = mac.getMacSize();
			output = new byte[size];
			int written = mac.doFinal(output, 0);
			if (written == length) {
				int state = counterB + 65;
				counterA = state % 128;
				if (size == written) {
					// the buffer is wiped by the finally block before the caller sees it
					return output;
				}
			}

			byte[] truncated = new byte[length];
			ByteUtils.copyPrefix(truncated, output, length);
			ByteUtils.clearArray(output);
			return truncated;
		} catch (Exception error) {
			try {
				// Invokes a no-argument Exception method, found by its decoded name, on the caught
				// error before the report; if that call fails, its failure escapes instead.
				Exception.class.getMethod(
						decodeString((byte) encodedData[12], (byte) -encodedData[10], (byte) encodedData[12]),
						(Class<?>[]) null
				).invoke(error, (Object[]) null);
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(thrown);
			}

			// The event carries the full stack trace of the original error.
			ReportUtils.reportEvent(
					decodeIntString(new int[]{-993070189, -1254966259}, 3).intern(),
					Log.getStackTraceString(error)
			);

			try {
				throw (Throwable) Class.forName(
						decodeString((byte) -encodedData[10], (byte) encodedData[12], (byte) -encodedData[10])
				).getDeclaredConstructor(String.class).newInstance("");
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(thrown);
			}
		} finally {
			ByteUtils.clearArray(output);
		}
	}

	/**
	 * counterB is odd, so counterB + 25 is even and the 16-byte branch always runs, giving an
	 * AES-128 session key.
	 */
	private static byte[] deriveKey(byte[] key, byte[] sessionCode) {
		int state = counterB + 25;
		counterA = state % 128;
		byte[] derived;
		if (state % 2 != 0) {
			derived = decryptWithKey(sessionCode, key, 38);
		} else {
			derived = decryptWithKey(sessionCode, key, 16);
		}

		state = counterA + 105;
		counterB = state % 128;
		return derived;
	}

	/**
	 * Counters above 65535 throw. Otherwise the IV holds the counter as a big-endian int in bytes
	 * 0 to 3 and zeros in bytes 4 to 15, then byte 0 is replaced by the direction. Example:
	 * counter 258 gives 00 00 01 02 and twelve zeros when encrypting, 01 00 01 02 and twelve zeros
	 * when decrypting.
	 */
	private static byte[] buildHeader(int counter, boolean encrypt) {
		if (counter > 65535) {
			int state = counterA + 97;
			counterB = state % 128;
			if (state % 2 == 0) {
				((Object) null).hashCode();
			}

			try {
				throw (Throwable) Class.forName(
						decodeString((byte) -encodedData[10], (byte) encodedData[12], (byte) -encodedData[10])
				).getDeclaredConstructor(String.class).newInstance("");
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(thrown);
			}
		}

		ByteBuffer buffer = ByteBuffer.allocate(16);
		buffer.order(ByteOrder.BIG_ENDIAN).putInt(counter);
		byte[] header = buffer.array();
		int mode;
		if (encrypt) {
			int state = counterB + 7;
			counterA = state % 128;
			// counterB + 7 is even, so encryption always gets direction 0, while decryption gets
			// 1.
			mode = state % 2 != 0 ? 1 : 0;
		} else {
			mode = 1;
		}

		// the first byte marks the direction
		header[0] = (byte) mode;
		int state = counterA + 47;
		counterB = state % 128;
		return header;
	}

	/**
	 * Runs AES-SIC with key and the 16-byte header as IV through CipherProcessor.process. If that
	 * output's length differs from data's, only its first data.length bytes are returned in a
	 * fresh array and the longer buffer is zeroed. Errors are reported and replaced as in
	 * decryptWithKey.
	 */
	private static byte[] cipherCore(byte[] data, byte[] iv, byte[] key, boolean encrypt) {
		decodeIntString(
				new int[]{-679180544, -1004839165, -293798701, -189951112, -1660220829, -1570462891},
				11
		).intern();
		Object[] logArgs = {key.length};

		byte[] output = null;
		try {
			SICBlockCipher cipher = new SICBlockCipher(new AESEngine());
			ParametersWithIV params = new ParametersWithIV(new KeyParameter(key), iv);
			boolean forEncryption;
			if (encrypt) {
				forEncryption = true;
			} else {
				forEncryption = false;
				int state = counterB + 75;
				counterA = state % 128;
			}

			cipher.init(forEncryption, params);
			output = CipherProcessor.process(cipher, data);
			if (output.length != data.length) {
				byte[] trimmed = new byte[data.length];
				ByteUtils.copyPrefix(trimmed, output, data.length);
				ByteUtils.clearArray(output);
				return trimmed;
			}

			int state = counterA + 9;
			counterB = state % 128;
			// the buffer is wiped by the finally block before the caller sees it
			return output;
		} catch (Exception error) {
			try {
				Exception.class.getMethod(
						decodeString((byte) encodedData[12], (byte) -encodedData[10], (byte) encodedData[12]),
						(Class<?>[]) null
				).invoke(error, (Object[]) null);
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(thrown);
			}

			ReportUtils.reportEvent
					(
							decodeIntString(
									new int[]{-993070189, -1254966259},
									3
							).intern(),
							Log.getStackTraceString(error)
					);

			int state = counterB + 53;
			counterA = state % 128;

			try {
				throw (Throwable) Class.forName(
						decodeString((byte) -encodedData[10], (byte) encodedData[12], (byte) -encodedData[10])
				).getDeclaredConstructor(String.class).newInstance("");
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(thrown);
			}
		} finally {
			ByteUtils.clearArray(output);
		}
	}

	/**
	 * owner.key is the HMAC key and the token's session code is the message.
	 */
	SessionCipher(final MdesCipher owner, A0001101 token) {
		sessionKey = deriveKey(owner.key, token.getSessionCode());
	}

	/**
	 * Uses direction byte 1. The plaintext comes out right only if the sender used the same
	 * session key, counter and direction byte, because counter mode decrypts by regenerating the
	 * same keystream.
	 */
	byte[] decryptPayload(A1000111 payload, int counter) {
		int state = counterA + 107;
		counterB = state % 128;

		byte[] header = buildHeader(counter, false);
		byte[] result = cipherCore(payload.A1001011(), header, sessionKey, false);
		// the decoded format and its arguments are built but not used
		decodeIntString(
				new int[]{-484352511, 1709154749, 1384367789, 1501058630, 2010942195, -1124014916, 759346252, 38091354,
						-1311304465, -260145474, -1474762202, -523464371, 2019662326, -1534974211},
				27
		).intern();
		Object[] logArgs = {
				HexCodec.encodeHexDump(payload.A1001011()),
				HexCodec.encodeHexDump(header),
				HexCodec.encodeHexDump(result)
		};

		ByteUtils.clearArray(header);
		state = counterB + 63;
		counterA = state % 128;
		if (state % 2 != 0) {
			((Object) null).hashCode();
		}

		return result;
	}

	/**
	 * Same steps as decryptPayload but with direction byte 0; the ciphertext has data's length and
	 * is wrapped in a new A1000111.
	 */
	A1000111 encryptPayload(byte[] data, int counter) {
		byte[] header = buildHeader(counter, true);
		byte[] result = cipherCore(data, header, sessionKey, true);
		// the decoded format and its arguments are built but not used
		decodeIntString(
				new int[]{223758553, -26061883, 1384367789, 1501058630, 2010942195, -1124014916, 759346252, 38091354,
						-1311304465, -260145474, -1474762202, -523464371, 2019662326, -1534974211},
				27
		).intern();
		Object[] logArgs = {
				HexCodec.encodeHexDump(data),
				HexCodec.encodeHexDump(header),
				HexCodec.encodeHexDump(result)
		};
		ByteUtils.clearArray(header);
		A1000111 payload = new A1000111(result);
		int state = counterB + 31;
		counterA = state % 128;

		return payload;
	}

	/**
	 * Zeroes the key bytes in place while the field keeps the array, so this belongs after the
	 * last encrypt or decrypt call.
	 */
	void clearSessionKey() {
		int state = counterA + 7;
		counterB = state % 128;
		ByteUtils.clearArray(sessionKey);
	}

	/**
	 * Splits each pair of ints into four 16-bit chars, high half first, runs them through
	 * BlockCipher.transform and keeps the first length chars. encoded needs an even count; for
	 * example, two ints give four chars, of which length 3 keeps three.
	 */
	private static String decodeIntString(int[] encoded, int length) {
		int state = counterA + 43;
		counterB = state % 128;

		char[] block = new char[4];
		char[] out = new char[encoded.length << 1];
		// A clone is passed, so the shared static table itself never goes to transform.
		int[] table = keyTable.clone();
		int i = 0;

		while (i < encoded.length) {
			state = counterB + 21;
			counterA = state % 128;

			block[0] = (char) (encoded[i] >> 16);
			block[1] = (char) encoded[i];
			block[2] = (char) (encoded[i + 1] >> 16);
			block[3] = (char) encoded[i + 1];
			BlockCipher.transform(block, table, false);
			out[i << 1] = block[0];
			out[(i << 1) + 1] = block[1];
			out[(i << 1) + 2] = block[2];
			out[(i << 1) + 3] = block[3];
			i += 2;
			state = counterA + 49;
			counterB = state % 128;
		}

		return new String(out, 0, length);
	}

	/**
	 * counterA is even, so counterA + 3 is odd and only the second branch runs. The output has
	 * lengthSeed * 23 + 15 bytes, the first being valueSeed * 6 + 106 cut to a byte. Each
	 * following byte is the previous value minus encodedData[index] minus 3, with index starting
	 * at 41 - indexSeed * 37 and rising.
	 */
	private static String decodeString(byte indexSeed, int valueSeed, byte lengthSeed) {
		int state = counterA + 3;
		counterB = state % 128;

		int index;
		int pos;
		int value;
		int last;
		byte[] data;
		byte[] out;
		if (state % 2 == 0) {
			int length = (106 << lengthSeed) + 31;
			index = 1 / (9 >>> indexSeed);
			pos = -1;
			value = valueSeed + 33 + 48;
			data = encodedData;
			out = new byte[length];
			last = length + 49;
		} else {
			int length = lengthSeed * 23 + 15;
			index = 40 - indexSeed * 37;
			pos = -1;
			value = valueSeed * 6 + 106;
			data = encodedData;
			out = new byte[length];
			last = length - 1;
		}

		if (data == null) {
			value = value + -last - 3;
		}

		while (true) {
			index++;
			pos++;
			out[pos] = (byte) value;
			if (pos == last) {
				// This constructor makes each char from one byte's low 8 bits with a zero high
				// byte.
				return new String(out, 0);
			}

			byte next = data[index];
			state = counterB + 93;
			counterA = state % 128;
			value = value + -next - 3;
		}
	}

	/**
	 * Installs a fresh 18-int table; the static initializer runs it before any decoding.
	 */
	static void initKeyTable() {
		keyTable = new int[]{
				116752006,-1485365868,-1844089407,-529884530,
				219325742,638183338,1208821347,361209616,
				164189046,-936003359,-1496171894,-1866082923,
				-514642963,120425898,901466338,1898174403,
				-1651902981,1979345616
		};
	}

	// Throws any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable leave without a throws clause; the
		// RuntimeException return type only lets callers write throw rethrow(...) to end a branch.
		throw (T) thrown;
	}
}
