/*
 * Sets up AES in CBC mode with block padding through BouncyCastle, and runs data through it either
 * as a stream or in one call. Callers get the cipher back as a plain Object and pass it to
 * wrapStream or doFinal, which do nothing and return null for any other object. On failure, each
 * method first makes a reflective call on the caught exception, using names built at run time from
 * the static tables. It then rethrows, so callers see either the original exception or whatever
 * that reflective call raised. All table fields are filled once, in the static initializer, before
 * any method runs.
 */
package tw.com.norvato.lib.token.utils.signature;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.DataLengthException;

import java.io.InputStream;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import app.core.CharTransform;
import org.bouncycastle.crypto.io.CipherInputStream;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.KeyParameter;
import tw.com.norvato.lib.token.utils.HexCodec;

public final class CipherHelper {

	private static int charBase;
	private static int keyShift;
	private static byte[] tableBytes;
	private static short[] tableShorts;
	private static int keyOffset;
	
	private static long keyMultiplier;

	static {
		// initTables must run before buildString reads its fields. seedBytes is assigned after
		// this block in textual order, but this block never reads it.
		initTables();
		initConstants();
	}

	/**
	 * Invalid parameters make init throw IllegalArgumentException, for example a key that is not
	 * 16, 24 or 32 bytes, or an IV that is not 16 bytes.
	 */
	public static Object createCipher(boolean forEncryption, byte[] key, byte[] iv) {
		final PaddedBufferedBlockCipher cipher;
		try {
			cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
			cipher.init(forEncryption, new ParametersWithIV(new KeyParameter(key), iv));
		} catch (IllegalArgumentException e) {
			try {
				Class.forName(stringFromBytes(
						seedBytes[17],
						(byte) (seedBytes[17] | 43),
						(byte) ((seedBytes[17] | 43) & 5)
				)).getMethod(stringFromBytes(
						seedBytes[45],
						(byte) 29,
						seedBytes[17]
				)).invoke(e);
			} catch (Throwable e1) {
				// When the reflective call itself throws, its exception arrives wrapped as the
				// cause of an InvocationTargetException, so the cause is rethrown rather than the
				// wrapper.
				Throwable cause = e1.getCause();
				if (cause != null)
					throw sneakyThrow(cause);
				else throw sneakyThrow(e1);
			}
			// Only reached when the reflective call returns normally.
			throw e;
		}
		return cipher;
	}

	/**
	 * The returned stream pulls bytes through the cipher as it is read, so the cipher should not
	 * be used elsewhere while the stream is open.
	 */
	public static InputStream wrapStream(Object o, InputStream inputStream) {
		InputStream stream = null;
		if (o instanceof PaddedBufferedBlockCipher) {
			stream = new CipherInputStream(
					inputStream,
					(PaddedBufferedBlockCipher) o
			);
		}
		return stream;
	}

	public static byte[] doFinal(Object o, byte[] input) {
		if (o instanceof PaddedBufferedBlockCipher) {
			try {
				PaddedBufferedBlockCipher cipher = (PaddedBufferedBlockCipher) o;
				int offset = 0, finalLen = 0;

				// This is an upper bound; when decrypting it still counts the padding bytes. So a
				// 32-byte ciphertext whose last block carries 5 padding bytes gets a 32-byte
				// buffer but yields only 27 bytes.
				int outputSize = cipher.getOutputSize(input.length);
				// the decoded text and the argument array are never used
				decodeChars(buildString((byte) 0, -1756279972, (short) 0, -591832725, -30716).intern()).intern();
				(new Object[1])[0] = outputSize;
				byte[] decipherResult = new byte[outputSize];

				// When decrypting, the padded cipher holds back the last block here so doFinal can
				// strip its padding.
				offset = cipher.processBytes(input, 0, input.length, decipherResult, 0);
				try {
					finalLen = cipher.doFinal(decipherResult, offset);
				} catch (DataLengthException | IllegalStateException | InvalidCipherTextException e) {
					try {
						Exception.class.getMethod(
								stringFromBytes(
										seedBytes[45],
										(byte) 29,
										seedBytes[17]
								)
						).invoke(e);
					} catch (Throwable e1) {
						Throwable cause = e1.getCause();
						if (cause != null)
							throw sneakyThrow(cause);
						else throw sneakyThrow(e1);
					}
					// Resetting before the throw leaves the cipher fit for reuse.
					cipher.reset();
					// creates and throws an exception of the decoded class, handled by the outer catch
					try {
						throw (Throwable) Class.forName(stringFromBytes(
								seedBytes[2],
								(byte) (seedBytes[2] - 4),
								(byte) -(byte) (seedBytes[2] - 4)
						)).getDeclaredConstructor(String.class).newInstance("");
					} catch (Throwable e1) {
						Throwable cause = e1.getCause();
						if (cause != null)
							throw sneakyThrow(cause);
						else throw sneakyThrow(e1);
					}
				}
				// Clears the buffered state so the same cipher object can process the next
				// message.
				cipher.reset();
				// offset + finalLen is the true count of bytes written, which can be less than
				// outputSize.
				return HexCodec.truncate(decipherResult, offset + finalLen);
			} catch (IllegalStateException ie) {
				try {
					Class.forName(stringFromBytes(
							seedBytes[2],
							(byte) (seedBytes[2] - 4),
							(byte) -(byte) (seedBytes[2] - 4)
					)).getMethod(stringFromBytes(
							seedBytes[45],
							(byte) 29,
							seedBytes[17]
					)).invoke(ie);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null)
						throw sneakyThrow(cause);
					else throw sneakyThrow(e);
				}
				throw ie;
			}
		}

		return null;
	}

	/* Rebuilds a string from the running differences stored in seedBytes */
	private static String stringFromBytes(int lengthSeed, byte indexSeed, byte charSeed) {
		// The output has 34 - lengthSeed chars. The first is 112 - 6 * charSeed, and each later
		// one is the previous value minus the next table entry plus 2, with reading starting at
		// index indexSeed + 5.
		byte[] table = seedBytes;
		byte[] mingled;
		int i, j, k;
		int m = indexSeed + 4;
		i = 0;
		j = 112 - charSeed * 6;
		k = 34 - lengthSeed;
		mingled = new byte[k];
		if (table == null) {
			j = j - m + 2;
		}
		while (true) {
			mingled[i++] = (byte) j;
			if (i == k) {
				// This String constructor makes each char from one byte with a zero high byte.
				return new String(mingled, 0);
			}
			m++;
			j = j - table[m] + 2;
		}
	}

	/* The first four chars act as the key for the remaining ones */
	private static String decodeChars(String encoded) {
		// If fewer than four chars come back, the loop is skipped and the String constructor
		// throws for a negative count.
		char[] keyMatrix = encoded != null ? encoded.toCharArray() : null;
		char[] decoded = CharTransform.transform(keyMultiplier, keyMatrix);

		int keyLength = 4;
		for (int i = keyLength; i < decoded.length; ++i) {
			// The long result of the XOR is narrowed back to char, so only its low 16 bits take
			// effect.
			decoded[i] ^= decoded[i % keyLength] ^ ((i - keyLength) * keyMultiplier);
		}
		return new String(decoded, keyLength, decoded.length - keyLength);
	}

	static void initTables() {
		keyShift = 591832725;
		keyOffset = 30715;
		tableShorts = new short[]{-30697, 21440, 20495, 7796, -6317, 28974, -8046, 23608, -5310, 17216, -22647, 19212, 18625, 11564, 21526, 9509, 25652, -25719};
		charBase = 1756301181;
	}

	static void initConstants() {
		keyMultiplier = 3350814317065836972L;
	}

	/* Each char is derived from the previous one and a table entry */
	private static String buildString(byte mask, int firstCharOffset, short addend, int index, int lengthSeed) {
		StringBuilder obsalbeStrBld = new StringBuilder();
		int countDown, recursivePosition, iterator;
		char derivedChar;
		// The string length is lengthSeed + keyOffset. Only when that sum is -1 is the length read
		// from the table instead.
		boolean lengthFromTable = (countDown = lengthSeed + keyOffset) == -1;
		if (lengthFromTable) countDown = tableBytes != null ? (byte) (tableBytes[keyShift + index] + keyOffset) : (short) (tableShorts[keyShift + index] + keyOffset);
		if (countDown > 0) {
			// Entries are read backward from here. When the length came from the table, the extra
			// 1 keeps the slot that held the length from also being read as a char.
			recursivePosition = index + countDown - 2 + keyShift + (lengthFromTable ? 1 : 0); 				/* Derive the starting index to read from the table */
			derivedChar = (char) (charBase + firstCharOffset);
			obsalbeStrBld.append(derivedChar);
			iterator = 1;
			while (iterator < countDown) {
				// Each char adds the masked entry to the previous char, and the cast to char wraps
				// the sum modulo 65536.
				derivedChar = (tableBytes != null) 
						? (char) (((byte) (tableBytes[recursivePosition--] + addend) ^ mask) + derivedChar)
						: (char) (((short) (tableShorts[recursivePosition--] + addend) ^ mask) + derivedChar);  		/* consume decoding table  */
				obsalbeStrBld.append(derivedChar);
				iterator++;
			}
		}
		return obsalbeStrBld.toString();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final byte[] seedBytes = {38, 72, 3, 4, 11, -19, 23, 53, -60, 13, -11, 9, 59, -25, -33, 2, 9, 0, 8, -9, 27, -31, 21, -17, 17, 34, -49, 23, 0, -9, -2, 13, -4, 3, 0, 11, -3, -4, 35, -31, 21, 0, -6, 25, -28, 19, 0, 0, 11, -19, 23, 53, -60, 13, -11, 9, 59, -25, -33, 2, 9, 0, 8, -9, 45, -47, 13, -12, 10, 10, -7, -4, 49, -49, 23, 0, -9, -2, 13, -4, 3};
	private static int seedValue = 232;

}
