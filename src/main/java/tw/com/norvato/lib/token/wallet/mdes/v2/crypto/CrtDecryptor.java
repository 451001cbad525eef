/*
 * Decrypts five values with AES under the key given at construction and joins them into one array
 * in the order getU, getP, getQ, getDp, getDq. Each value goes through cipherPadded in decrypt
 * mode, which runs runCipher (a Bouncy Castle AESEngine driven by CipherUtil.process) and then
 * CipherUtil.finish. Intermediate arrays are zeroed with ByteUtils.clearArray as soon as they have
 * been joined, and clearKey zeroes the stored key, so every decrypt call must come before
 * clearKey. Cipher errors are sent to ReportUtils.reportEvent and rethrown unchecked.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0100001;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class CrtDecryptor {
	/**
	 * Holds the caller's array itself, not a copy, so clearKey also zeroes the array the caller
	 * passed in.
	 */
	private byte[] keyBytes;

	CrtDecryptor(byte[] bytes) {
		this.keyBytes = bytes;
	}

	/**
	 * The concatenation order fixes the output layout. The result's length is the sum of the five
	 * decrypted lengths.
	 */
	byte[] decrypt(A0100001 parts) {
		byte[] qInvBytes = parts.getU().A1001011();
		byte[] qInvBytesEnc = cipherPadded(qInvBytes, this.keyBytes, false);

		byte[] pBytes = parts.getP().A1001011();
		byte[] pBytesEnc = cipherPadded(pBytes, this.keyBytes, false);

		byte[] qInvPConcat = ByteUtils.concatArrays(qInvBytesEnc, pBytesEnc);

		// The "Enc" buffers hold decrypted bytes, so each one is zeroed as soon as it is part of
		// the joined array.
		ByteUtils.clearArray(qInvBytesEnc);

		ByteUtils.clearArray(pBytesEnc);

		byte[] qBytes = parts.getQ().A1001011();
		byte[] qBytesEnc = cipherPadded(qBytes, this.keyBytes, false);

		byte[] qInvPQConcat = HexCodec.concat(qInvPConcat, qBytesEnc);

		ByteUtils.clearArray(qInvPConcat);

		ByteUtils.clearArray(qBytesEnc);

		byte[] dpBytes = parts.getDp().A1001011();
		byte[] dpBytesEnc = cipherPadded(dpBytes, this.keyBytes, false);

		byte[] qInvPQDPConcat = HexCodec.concat(qInvPQConcat, dpBytesEnc);

		ByteUtils.clearArray(qInvPQConcat);

		ByteUtils.clearArray(dpBytesEnc);

		byte[] dqBytes = parts.getDq().A1001011();
		byte[] dqBytesEnc = cipherPadded(dqBytes, this.keyBytes, false);

		byte[] qInvPQDPDQConcat = HexCodec.concat(qInvPQDPConcat, dqBytesEnc);
		Object[] logArgs = new Object[1];
		decodeChars(null, null, 127, decodeText(6, true, 29, new char[]{}, 143).intern()).intern();
		logArgs[0] = HexCodec.encodeHexDump(qInvPQDPDQConcat);

		ByteUtils.clearArray(qInvPQDPConcat);

		ByteUtils.clearArray(dqBytesEnc);

		// The returned array is not cleared here; the caller owns it and is responsible for
		// zeroing it.
		return qInvPQDPDQConcat;
	}

	void clearKey() {
		ByteUtils.clearArray(this.keyBytes);
	}

	/**
	 * In the encrypt branch, data goes through CipherUtil.prepare and then AES. In the decrypt
	 * branch, AES runs first and then CipherUtil.finish. Each branch's finally zeroes its
	 * intermediate buffer, even when an exception is thrown.
	 */
	private static byte[] cipherPadded(byte[] data, byte[] key, boolean encrypt) {
		if (encrypt) {
			byte[] padded = null;
			try {
				padded = CipherUtil.prepare(data);
				return runCipher(padded, key, true);
			} catch (GeneralSecurityException error) {
				try {
					// Calls, through reflection, a method found by a decoded name on the caught
					// exception. If that call fails, its cause is rethrown, or the failure itself
					// when there is no cause.
					Class.forName(decodeLookup((byte) lookupBytes[10], (byte) lookupBytes[12], (byte) -lookupBytes[10]))
							.getMethod(decodeLookup((byte) -lookupBytes[46], (byte) -lookupBytes[10], (byte) lookupBytes[12]))
							.invoke(error);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(ex);
				}
				ReportUtils.reportEvent(decodeChars(null, null, 127,
						decodeText(3, true, 3,
								new char[]{}, 134)
								.intern())
						.intern(), Log.getStackTraceString(error));
				// Rethrown unchecked, so the method does not need to declare
				// GeneralSecurityException.
				throw rethrow(error);
			} finally {
				ByteUtils.clearArray(padded);
			}
		} else {
			byte[] cipherBytes = null;
			try {
				cipherBytes = runCipher(data, key, false);
				return CipherUtil.finish(cipherBytes);
			} catch (GeneralSecurityException error) {
				try {
					Class.forName(decodeLookup((byte) lookupBytes[10], (byte) lookupBytes[12], (byte) -lookupBytes[10]))
							.getMethod(decodeLookup((byte) -lookupBytes[46], (byte) -lookupBytes[10], (byte) lookupBytes[12]))
							.invoke(error);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(ex);
				}
				ReportUtils.reportEvent(decodeChars(null, null, 127,
						decodeText(3, true, 3,
								new char[]{}, 134)
								.intern())
						.intern(), Log.getStackTraceString(error));
				throw rethrow(error);
			} finally {
				ByteUtils.clearArray(cipherBytes);
			}
		}
	}

	/**
	 * A new AESEngine is created on every call, so no cipher state is shared between calls or
	 * threads. The encrypt flag selects the direction passed to init.
	 */
	private static byte[] runCipher(byte[] data, byte[] key, boolean encrypt) throws GeneralSecurityException {
		AESEngine blockCipher = new AESEngine();
		try {
			blockCipher.init(encrypt, new KeyParameter(key));
			return CipherUtil.process(blockCipher, data);
		} catch (Exception ex) {
			try {
				Exception.class.getMethod(decodeLookup((byte) -lookupBytes[46], (byte) -lookupBytes[10], (byte) lookupBytes[12]))
						.invoke(ex);
			} catch (Throwable thrown) {
				Throwable thrownCause = thrown.getCause();
				if (thrownCause != null) {
					throw rethrow(thrownCause);
				}
				throw rethrow(thrown);
			}
			ReportUtils.reportEvent(decodeChars(null, null, 127,
					decodeText(3, true, 3,
							new char[]{}, 134)
							.intern())
					.intern(), Log.getStackTraceString(ex));
			try {
				// Builds a throwable by reflection from a class named by a decoded string, with an
				// empty message. The throw lands in the catch below, which rethrows it, or
				// rethrows its cause if it has one.
				throw (Throwable)Class.forName(decodeLookup((byte) lookupBytes[10], (byte) lookupBytes[12], (byte) -lookupBytes[10]))
						.getDeclaredConstructor(String.class).newInstance("");
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(throwable);
			}
		}
	}

	private static int shift;
	private static final byte[] lookupBytes;
	private static char[] alphabet;
	private static int alphabetOffset;
	private static boolean flagReady;
	private static boolean flagAlt;
	private static int code;
	static {
		// Must run before initTables and before any decodeText call, because decodeText subtracts
		// shift from every character.
		initShift();
		lookupBytes = new byte[]{};
		code = 102;
		initTables();
	}
	
	static void initTables() {
		flagAlt = true;
		alphabetOffset = 269;
		flagReady = true;
		alphabet = new char[]{};
	}

	static void initShift() {
		shift = 4;
	}

	/**
	 * Only the first branch runs while flagReady is true, which initTables sets. That branch reads
	 * bytesStr's bytes from last to first, uses each byte plus indexShift as an index into
	 * alphabet, and subtracts alphabetOffset from the looked-up value.
	 */
	private static String decodeChars(String text, int[] textMap, int indexShift, String bytesStr) {
		byte[] bytes = null;
		if (bytesStr != null) {
			try {
				bytes = bytesStr.getBytes(decodeText(7, false, 10,
						new char[]{}, 63)
						.intern());
			} catch (UnsupportedEncodingException error) {
				throw rethrow(error);
			}
		}
		char[] chars = (text != null) ? text.toCharArray() : null;
		char[] alpha = alphabet;
		int offsetBase = alphabetOffset;
		if (flagReady) {
			char[] out = new char[bytes.length];
			for (int i = 0; i < bytes.length; i++) {
				int idx = bytes[bytes.length - 1 - i];
				int val = alpha[idx + indexShift];
				out[i] = (char) (val - offsetBase);
			}
			return new String(out);
		}
		if (flagAlt) {
			char[] out = new char[chars.length];
			for (int j = 0; j < chars.length; j++) {
				int idx = chars[chars.length - 1 - j];
				int val = alpha[idx - indexShift];
				out[j] = (char) (val - offsetBase);
			}
			return new String(out);
		}
		char[] out = new char[textMap.length];
		for (int i = 0; i < textMap.length; i++) {
			int idx = textMap[textMap.length - 1 - i];
			int val = alpha[idx - indexShift];
			out[i] = (char) (val - offsetBase);
		}
		return new String(out);
	}

	/**
	 * Each output character is key + arr[i] - shift. This requires arr to hold at least len
	 * characters and shiftAmt to be no greater than len.
	 */
	private static String decodeText(int shiftAmt, boolean reverse, int len, char[] arr, int key) {
		char[] buf = new char[len];
		for (int i = 0; i < len; i++) {
			buf[i] = (char) (key + arr[i]);
			buf[i] -= shift;
		}
		// Rotates left by shiftAmt. For len 5, "abcde" with shiftAmt 2 becomes "cdeab", and
		// reverse then turns it into "baedc".
		if (shiftAmt > 0) {
			char[] tmp = new char[len];
			System.arraycopy(buf, 0, tmp, 0, len);
			System.arraycopy(tmp, 0, buf, len - shiftAmt, shiftAmt);
			System.arraycopy(tmp, shiftAmt, buf, 0, len - shiftAmt);
		}
		if (reverse) {
			char[] rev = new char[len];
			for (int i = 0; i < len; i++) {
				rev[i] = buf[len - i - 1];
			}
			buf = rev;
		}
		return new String(buf);
	}

	/**
	 * Produces lengthFactor*23+15 bytes, so a lengthFactor of 0 gives 15. The first byte is
	 * seed*6+106. Each following byte is the previous one minus (lookupBytes[p] + 3), with p
	 * starting at op+5.
	 */
	private static String decodeLookup(int op, byte seed, int lengthFactor) {
		int p = op + 4;
		byte[] src = lookupBytes;
		int pos = -1;
		int offset = seed * 6 + 106;
		int length = lengthFactor * 23 + 15;
		byte[] tmp = new byte[length];
		int last = length - 1;
		if (src == null) {
			offset = offset + -p - 3;
		}
		while (true) {
			pos++;
			tmp[pos] = (byte) offset;
			p++;
			if (pos == last) {
				// The hibyte constructor with 0 turns each byte into the char holding its unsigned
				// value, from 0 to 255.
				return new String(tmp, 0);
			}
			byte b = src[p];
			offset = offset + -b - 3;
		}
	}

	// Throws any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged. The
		// RuntimeException return type lets callers write "throw rethrow(x)" so the compiler
		// treats that path as ending.
		throw (T) thrown;
	}
}
