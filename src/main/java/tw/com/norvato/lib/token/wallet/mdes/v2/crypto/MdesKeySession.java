/*
 * Builds an RSA private-key cipher from one byte array holding five equal-length number parts, and
 * runs single blocks through it. The constructor splits the array, turns each part into a number,
 * derives the modulus and both exponents through reflected calls, and hands all eight values to a
 * BouncyCastle RSAEngine. transform then processes one block with that engine, and clear drops it.
 * Class names, method names and report tags are rebuilt at run time by lookupName, unscramble and
 * xorDecode from static tables. The static counters stateA to stateD are read and rewritten by
 * nearly every method, are shared by all instances, and choose which branch those helpers take.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import java.math.BigInteger;

import app.core.ArrayMixer;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import tw.com.norvato.lib.token.utils.ReportUtils;

import tw.com.norvato.lib.token.utils.HexCodec;
/**
 * Builds a cipher from five equally sized key parts packed into one byte array.
 */
final class MdesKeySession
{
	/**
	 * Character source for unscramble, indexed from its operation argument; it is set only by
	 * initCharTable.
	 */
	private static char[] charTable;
	private static int keyOffset;
	/**
	 * XORed into every output character by xorDecode; only its low 16 bits survive the final cast
	 * to char.
	 */
	private static long keyMask;
	/**
	 * Used by unscramble as the long product i * multiplier before the result is cut down to a
	 * char.
	 */
	private static long multiplier;
	private static char keyChar;

	/**
	 * These four counters are shared by every instance and static helper. Most updates store
	 * (other + k) % 128, and the parity of the sum picks a branch, so the order of calls anywhere
	 * in the class changes which branches later calls take.
	 */
	private static int stateA;
	private static int stateB;
	private static int stateC;
	private static int stateD;

	/**
	 * Byte table that lookupName steps through, and that callers index to pick lookupName's
	 * arguments.
	 */
	private static final byte[] emptyBytes;

	/**
	 * Only used ORed with 0x2a, giving 106, or with 0x20, giving 96, as a lookupName argument.
	 */
	private static int BlockSize;

	/**
	 * Runs once when the class loads. initCharTable runs before anything can reach unscramble.
	 * initKeyMask reads stateB while it is 1: 1 + 7 = 8 is even, so its default case runs, and 1 +
	 * 123 = 124 is also even. The lines after it leave stateA at (1 + 25) % 128 = 26, stateB at 1,
	 * stateC at (1 + 17) % 128 = 18 and stateD at 1.
	 */
	static
	{
		stateA = 0;
		stateB = 1;
		initCharTable();
		stateC = 0;
		stateD = 1;
		initKeyMask();
		emptyBytes = new byte[]{};
		BlockSize = 64;
		int tmp = stateB + 63;
		stateA = tmp % 128;
		tmp = stateB + 25;
		stateA = tmp % 128;
		tmp = stateD + 17;
		stateC = tmp % 128;
	}

	/**
	 * Holds the initialized RSAEngine as an AsymmetricBlockCipher. It is null until initCipher
	 * succeeds, and null again after clear.
	 */
	private Object cipher;

	/**
	 * Set by the constructor from an int read off the modulus, shifted right by 3; clear resets it
	 * to 0.
	 */
	private int value;

	/**
	 * Expects keyBytes to hold five parts of keyBytes.length / 5 bytes each. Any checked or
	 * unchecked failure in the reflected steps leaves through rethrow without being declared.
	 */
	MdesKeySession(byte[] keyBytes)
	{
		try
		{
			String seed = unscramble(4, '\0', 0).intern();
			this.cipher = null;
			// This is integer division: a 642-byte array gives 128-byte parts and its last 2 bytes
			// are never read, and fewer than 5 bytes gives zero-length ranges.
			int length = keyBytes.length/5;

			int startIndex = 0;
			int endIndex = length;
			byte[] _1 = HexCodec.copyRange(keyBytes, startIndex, endIndex);

			// Start and end both move by length, so the five parts come from consecutive offsets
			// 0, L, 2L, 3L and 4L.
			startIndex += length;
			endIndex += length;
			byte[] _2 = HexCodec.copyRange(keyBytes, startIndex, endIndex);

			startIndex += length;
			endIndex += length;
			byte[] _3 = HexCodec.copyRange(keyBytes, startIndex, endIndex);

			startIndex += length;
			endIndex += length;
			byte[] _4 = HexCodec.copyRange(keyBytes, startIndex, endIndex);

			startIndex += length;
			endIndex += length;
			byte[] _5 = HexCodec.copyRange(keyBytes, startIndex, endIndex);

			int step = stateB + 29;
			stateA = step % 128;

			// Each part is turned into a number through a class looked up by name
			BigInteger n;
			try {
				Object[] args = new Object[2];
				args[1] = _1;
				// The int 1 goes first and the part bytes second, matching the (int, byte[])
				// constructor requested below. The result is cast to BigInteger, so the looked-up
				// class must produce one.
				args[0] = 1;
				byte nameStart = (byte) (emptyBytes[10] + 1);
				n = (BigInteger) Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getDeclaredConstructor(int.class, byte[].class).newInstance(args);
			} catch (Throwable e1) {
				// Reflection wraps an exception thrown by the invoked constructor, so a non-null
				// cause is unwrapped and thrown. Exceptions without a cause are rethrown
				// unchanged. Every reflected block in this class follows this pattern.
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				int next = stateB + 9;
				stateA = next % 128;
				if (next % 2 != 0) {
					int nullLength = ((Object[]) null).length;
				}
				throw e1;
			}

			// a, b, c and d repeat the same conversion for parts two to five. Their order matters
			// because each variable fills a fixed slot of the key parameters built at the end.
			BigInteger a;
			try {
				Object[] args = new Object[2];
				args[1] = _2;
				args[0] = 1;
				byte nameStart = (byte) (emptyBytes[10] + 1);
				a = (BigInteger) Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getDeclaredConstructor(int.class, byte[].class).newInstance(args);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				int next = stateA + 15;
				stateB = next % 128;
				throw e1;
			}

			BigInteger b;
			try {
				Object[] args = new Object[2];
				args[1] = _3;
				args[0] = 1;
				byte nameStart = (byte) (emptyBytes[10] + 1);
				b = (BigInteger) Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getDeclaredConstructor(int.class, byte[].class).newInstance(args);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			BigInteger c;
			try {
				Object[] args = new Object[2];
				args[1] = _4;
				args[0] = 1;
				byte nameStart = (byte) (emptyBytes[10] + 1);
				c = (BigInteger) Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getDeclaredConstructor(int.class, byte[].class).newInstance(args);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			BigInteger d;
			try {
				Object[] args = new Object[2];
				args[1] = _5;
				args[0] = 1;
				byte nameStart = (byte) (emptyBytes[10] + 1);
				d = (BigInteger) Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getDeclaredConstructor(int.class, byte[].class).newInstance(args);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				int next = stateA + 61;
				stateB = next % 128;
				throw e1;
			}

			// Runs only after all five numbers have been built, since building them reads the part
			// arrays; the parts are not read again afterwards.
			ByteUtils.clearArray(_1);
			ByteUtils.clearArray(_2);
			ByteUtils.clearArray(_3);
			ByteUtils.clearArray(_4);
			ByteUtils.clearArray(_5);

			// From here, five blocks in turn invoke a reflected method that takes one int, with
			// the argument 16, on n, a, b, c and d. Each result is stored in its own one-element
			// array.
			xorDecode(0, seed, '\u5aa3', unscramble(4, '\ue755', 11).intern(), unscramble(4, '\ue23c', 15).intern()).intern();
			Object[] nResults = new Object[1];
			Object nResult;
			try {
				Object[] callArgs = {16};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				nResult = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getMethod(lookupName((byte) emptyBytes[45], (byte) emptyBytes[47], (byte) emptyBytes[22]), int.class).invoke(n, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}
			nResults[0] = nResult;

			xorDecode(0, seed, '\ubd29', unscramble(4, '\u57c0', 19).intern(), unscramble(4, '\0', 23).intern()).intern();
			Object[] aResults = new Object[1];
			Object aResult;
			try {
				Object[] callArgs = {16};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				aResult = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getMethod(lookupName((byte) emptyBytes[45], (byte) emptyBytes[47], (byte) emptyBytes[22]), int.class).invoke(a, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause == null) {
					throw e1;
				}
				int next = stateB + 69;
				stateA = next % 128;
				throw cause;
			}
			aResults[0] = aResult;

			xorDecode(0, seed, '\uda84', unscramble(4, '\0', 27).intern(), unscramble(4, '\0', 31).intern()).intern();
			Object[] bResults = new Object[1];
			Object bResult;
			try {
				Object[] callArgs = {16};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				bResult = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getMethod(lookupName((byte) emptyBytes[45], (byte) emptyBytes[47], (byte) emptyBytes[22]), int.class).invoke(b, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}
			bResults[0] = bResult;

			xorDecode(153438013, seed, '\u97c2', unscramble(5, '\0', 35).intern(), unscramble(4, '\0', 40).intern()).intern();
			Object[] cResults = new Object[1];
			Object cResult;
			try {
				Object[] callArgs = {16};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				cResult = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getMethod(lookupName((byte) emptyBytes[45], (byte) emptyBytes[47], (byte) emptyBytes[22]), int.class).invoke(c, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				int next = stateB + 81;
				stateA = next % 128;
				throw e1;
			}
			cResults[0] = cResult;

			xorDecode(459345283, seed, '\ud5a0', unscramble(5, '\0', 44).intern(), unscramble(4, '\0', 49).intern()).intern();
			Object[] dResults = new Object[1];
			Object dResult;
			try {
				Object[] callArgs = {16};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				dResult = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getMethod(lookupName((byte) emptyBytes[45], (byte) emptyBytes[47], (byte) emptyBytes[22]), int.class).invoke(d, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}
			dResults[0] = dResult;

			// Invokes a reflected method on a with b as its single argument. The parameter type is
			// looked up the same way as the number class. The result fills the modulus slot of
			// RSAPrivateCrtKeyParameters and is also the source of value.
			BigInteger combined;
			try {
				Object[] callArgs = {b};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) (emptyBytes[87] - 1), (byte) emptyBytes[47]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				combined = (BigInteger) targetClass.getMethod(methodName, paramTypes).invoke(a, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			// Calls a reflected one-argument method on a with BigInteger.ONE; the result is only
			// passed on to the next step, which works on c.
			Object aAdjusted;
			try {
				Object[] callArgs = {BigInteger.ONE};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) emptyBytes[5], (byte) emptyBytes[20]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				aAdjusted = targetClass.getMethod(methodName, paramTypes).invoke(a, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			// Invokes a method on c with aAdjusted. cDerived fills the public exponent slot of the
			// key parameters, and it is the receiver of the later private-exponent step.
			BigInteger cDerived;
			try {
				Object[] callArgs = {aAdjusted};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[47], (byte) emptyBytes[22], (byte) emptyBytes[47]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				cDerived = (BigInteger) targetClass.getMethod(methodName, paramTypes).invoke(c, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			// aAdjusted2, bAdjusted, aAdjusted3 and bAdjusted2 repeat the BigInteger.ONE call on a
			// and b with the same table indices as aAdjusted. They feed the two pairwise steps
			// that follow.
			Object aAdjusted2;
			try {
				Object[] callArgs = {BigInteger.ONE};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) emptyBytes[5], (byte) emptyBytes[20]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				aAdjusted2 = targetClass.getMethod(methodName, paramTypes).invoke(a, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				int next = stateA + 33;
				stateB = next % 128;
				if (next % 2 != 0) {
					throw e1;
				}
				int quotient = 1 / 0;
				throw e1;
			}

			Object bAdjusted;
			try {
				Object[] callArgs = {BigInteger.ONE};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) emptyBytes[5], (byte) emptyBytes[20]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				bAdjusted = targetClass.getMethod(methodName, paramTypes).invoke(b, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause == null) {
					throw e1;
				}
				int next = stateB + 11;
				stateA = next % 128;
				throw cause;
			}

			// Combines aAdjusted2 with bAdjusted, using a method name built from the same table
			// indices as the step that produced combined.
			Object adjustedAB;
			try {
				Object[] callArgs = {bAdjusted};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) (emptyBytes[87] - 1), (byte) emptyBytes[47]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				adjustedAB = targetClass.getMethod(methodName, paramTypes).invoke(aAdjusted2, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			Object aAdjusted3;
			try {
				Object[] callArgs = {BigInteger.ONE};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) emptyBytes[5], (byte) emptyBytes[20]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				aAdjusted3 = targetClass.getMethod(methodName, paramTypes).invoke(a, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			Object bAdjusted2;
			try {
				Object[] callArgs = {BigInteger.ONE};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[45], (byte) emptyBytes[5], (byte) emptyBytes[20]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				bAdjusted2 = targetClass.getMethod(methodName, paramTypes).invoke(b, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause == null) {
					throw e1;
				}
				int next = stateB + 13;
				stateA = next % 128;
				if (next % 2 == 0) {
					throw cause;
				}
				int quotient = 19 / 0;
				throw cause;
			}

			// Combines aAdjusted3 with bAdjusted2 through a method name built from other indices;
			// adjustedResult then merges the two pairwise results.
			Object adjustedPair;
			try {
				Object[] callArgs = {bAdjusted2};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				byte methodNameStart = (byte) emptyBytes[22];
				String methodName = lookupName(methodNameStart, (byte) (methodNameStart | 0x62), (byte) (emptyBytes[5] - 1));
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				adjustedPair = targetClass.getMethod(methodName, paramTypes).invoke(aAdjusted3, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			Object adjustedResult;
			try {
				Object[] callArgs = {adjustedPair};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) (emptyBytes[13] - 1), (byte) emptyBytes[64], (byte) emptyBytes[10]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				adjustedResult = targetClass.getMethod(methodName, paramTypes).invoke(adjustedAB, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			// Uses the same name indices as cDerived, called on cDerived with adjustedResult; this
			// value fills the private exponent slot.
			BigInteger cDerived2;
			try {
				Object[] callArgs = {adjustedResult};
				byte nameStart = (byte) (emptyBytes[10] + 1);
				Class<?> targetClass = Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]));
				String methodName = lookupName((byte) emptyBytes[47], (byte) emptyBytes[22], (byte) emptyBytes[47]);
				Class<?>[] paramTypes = new Class<?>[1];
				byte paramNameStart = (byte) (emptyBytes[10] + 1);
				paramTypes[0] = Class.forName(lookupName(paramNameStart, (byte) (paramNameStart | 0x2a), (byte) emptyBytes[4]));
				cDerived2 = (BigInteger) targetClass.getMethod(methodName, paramTypes).invoke(cDerived, callArgs);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e1;
			}

			// Invokes a reflected method with no arguments on combined; its result is cast to
			// Integer and unboxed.
			int intValue;
			try {
				byte nameStart = (byte) (emptyBytes[10] + 1);
				intValue = (Integer) Class.forName(lookupName(nameStart, (byte) (nameStart | 0x2a), (byte) emptyBytes[4]))
						.getMethod(lookupName((byte) -emptyBytes[14], (byte) (BlockSize | 0x2a), (byte) -emptyBytes[16]), (Class<?>[]) null)
						.invoke(combined, (Object[]) null);
			} catch (Throwable e1) {
				Throwable cause = e1.getCause();
				if (cause == null) {
					throw e1;
				}
				int next = stateA + 25;
				stateB = next % 128;
				throw cause;
			}

			// Shifting right by 3 divides by 8 and rounds down, so 2048 gives 256 and 2047 gives
			// 255.
			this.value = intValue >> 3;

			// BouncyCastle takes the values in the order modulus, public exponent, private
			// exponent, p, q, dP, dQ, qInv. So a and b are the primes, c and d the CRT exponents,
			// and n the CRT coefficient.
			initCipher(new RSAPrivateCrtKeyParameters(combined, cDerived, cDerived2, a, b, c, d, n));
		}
		catch (Throwable thrown)
		{
			// Lets checked throwables from reflection escape the constructor without a throws
			// clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * Initializes an RSAEngine with the private CRT parameters and keeps it in cipher. On failure
	 * it reports the error and throws a newly built exception in place of the original.
	 */
	private void initCipher(RSAPrivateCrtKeyParameters params)
	{
		try
		{
			AsymmetricBlockCipher engine = new RSAEngine();
			try
			{
				// true selects encryption mode, which pads processBlock output to the full modulus
				// length. With CRT private parameters, the engine applies the private-key
				// operation.
				engine.init(true, params);
				// Assigned only after init succeeds, so cipher never holds an engine that has not
				// been initialized.
				cipher = engine;
			}
			catch (Exception e)
			{
				try
				{
					// Calls a reflected no-argument method of Exception on the caught exception
					// before it is reported; a wrapped failure of that call is unwrapped as
					// elsewhere.
					Exception.class.getMethod(lookupName((byte) emptyBytes[8], (byte) emptyBytes[7], (byte) emptyBytes[13]), (Class<?>[]) null)
							.invoke(e, (Object[]) null);
				}
				catch (Throwable e1)
				{
					Throwable cause = e1.getCause();
					if (cause == null)
					{
						throw e1;
					}
					int next = stateB + 83;
					stateA = next % 128;
					throw cause;
				}
				// Reports a decoded tag together with the stack trace text from
				// Log.getStackTraceString.
				ReportUtils.reportEvent(xorDecode(277870149, unscramble(4, '\0', 0).intern(), '\u88c0',
						unscramble(3, '\udd0e', 4).intern(), unscramble(4, '\ude24', 7).intern()).intern(),
						Log.getStackTraceString(e));
				int tmp = stateA + 77;
				stateB = tmp % 128;
				tmp = stateC + 47;
				stateD = tmp % 128;
				tmp = stateC + 119;
				stateD = tmp % 128;
				try
				{
					Object[] args = {""};
					// The new throwable, made with an empty message, is thrown inside this try and
					// caught just below. It has no cause, so it is rethrown as e2, and callers see
					// it rather than the engine's exception.
					throw (Throwable) Class.forName(lookupName((byte) (emptyBytes[87] - 1), (byte) (BlockSize | 0x20), (byte) emptyBytes[4]))
							.getDeclaredConstructor(String.class).newInstance(args);
				}
				catch (Throwable e2)
				{
					Throwable cause = e2.getCause();
					if (cause != null)
					{
						throw cause;
					}
					tmp = stateA + 41;
					stateB = tmp % 128;
					switch (tmp % 2 == 0 ? 8 : 92)
					{
					case 92:
						throw e2;
					default:
					{
						int nullLength = ((Object[]) null).length;
						throw e2;
					}
					}
				}
			}

			// Reached only when init succeeds; the rest of the method only advances the shared
			// counters.
			int tmp = stateC + 33;
			stateD = tmp % 128;
			if (tmp % 2 == 0)
			{
				int next = stateA + 63;
				stateB = next % 128;
			}
			else
			{
				int next = stateB + 57;
				stateA = next % 128;
				next = stateA + 97;
				stateB = next % 128;
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * @return value
	 */
	int getValue()
	{
		int _tmp = stateC + 99;
		stateD = _tmp % 128;
		if (_tmp % 2 == 0)
		{
			int next = stateA + 97;
			stateB = next % 128;
		}
		// Every path returns this result, read from value before the branches; the other lines
		// only update the counters.
		int result = value;
		_tmp = stateA + 101;
		stateB = _tmp % 128;
		switch (_tmp % 2 == 0 ? 3 : 43)
		{
		case 43:
		{
			int next = stateD + 15;
			stateC = next % 128;
			if (next % 2 != 0)
			{
				return result;
			}
			break;
		}
		default:
		{
			int next = stateD % 124;
			// A negative shift count uses only its low five bits, so << -19 acts as << 13.
			stateC = next << -19;
			if (next + 2 != 0)
			{
				return result;
			}
			break;
		}
		}
		_tmp = stateA + 83;
		stateB = _tmp % 128;
		return result;
	}

	/**
	 * Runs the data through the cipher.
	 *
	 * @return processed data
	 */
	byte[] transform(byte[] in) throws java.security.GeneralSecurityException
	{
		// Runs in through cipher as one RSA block. After clear, or after a failed init, cipher is
		// null and the call throws a NullPointerException, which the handler below reports like
		// any other Exception.
		try
		{
			int tmp = stateA + 107;
			stateB = tmp % 128;
			tmp = stateA + 47;
			stateB = tmp % 128;
			tmp = stateC + 39;
			stateD = tmp % 128;
			byte[] _return;
			try
			{
				// Processes the whole array from offset 0 as a single block. The engine rejects
				// input too long for one block, and that rejection lands in the handler below.
				_return = ((AsymmetricBlockCipher) cipher).processBlock(in, 0, in.length);
				xorDecode(0, unscramble(4, '\0', 0).intern(), '\u8eee', unscramble(16, '\0', 53).intern(), unscramble(4, '\u714a', 69).intern())
						.intern();
				Object[] dumpArgs = {HexCodec.encodeHexDump(in), HexCodec.encodeHexDump(_return)};
			}
			catch (Exception e1)
			{
				try
				{
					Exception.class.getMethod(lookupName((byte) emptyBytes[8], (byte) emptyBytes[7], (byte) emptyBytes[13]), (Class<?>[]) null)
							.invoke(e1, (Object[]) null);
				}
				catch (Throwable e2)
				{
					Throwable cause = e2.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e2;
				}
				// Reports the same way as initCipher: the decoded tag, then the stack trace text.
				ReportUtils.reportEvent(xorDecode(277870149, unscramble(4, '\0', 0).intern(), '\u88c0',
						unscramble(3, '\udd0e', 4).intern(), unscramble(4, '\ude24', 7).intern()).intern(),
						Log.getStackTraceString(e1));
				tmp = stateA + 71;
				stateB = tmp % 128;
				try
				{
					Object[] args = {""};
					// As in initCipher, a newly built throwable with an empty message replaces the
					// caught one, which survives only in the report.
					throw (Throwable) Class.forName(lookupName((byte) (emptyBytes[87] - 1), (byte) (BlockSize | 0x20), (byte) emptyBytes[4]))
							.getDeclaredConstructor(String.class).newInstance(args);
				}
				catch (Throwable e2)
				{
					Throwable cause = e2.getCause();
					if (cause != null)
					{
						throw cause;
					}
					tmp = stateA + 43;
					stateB = tmp % 128;
					switch (tmp % 2 == 0 ? 1 : 0)
					{
					case 1:
					{
						int quotient = 85 / 0;
						throw e2;
					}
					default:
						throw e2;
					}
				}
			}
			// Only the success path reaches this point, and it returns the engine's output array.
			tmp = stateC + 101;
			stateD = tmp % 128;
			return _return;
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Drops the cipher and resets the value.
	 */
	void clear()
	{
		int tmp = stateC + 47;
		stateD = tmp % 128;
		if (tmp % 2 == 0)
		{
			int next = stateB + 93;
			stateA = next % 128;
		}
		// Both fields are reset before the trailing branches, so they stay cleared even if a later
		// step throws. A later transform then fails through its own handler.
		cipher = null;
		value = 0;
		tmp = stateA + 37;
		stateB = tmp % 128;
		tmp = stateD + 51;
		stateC = tmp % 128;
		int mode;
		if (tmp % 2 != 0)
		{
			int next = stateA + 59;
			stateB = next % 128;
			mode = 1;
		}
		else
		{
			int next = stateA + 43;
			stateB = next % 128;
			switch (next % 2 == 0 ? 12 : 98)
			{
			case 98:
				mode = 0;
				break;
			default:
				mode = 1;
				break;
			}
		}
		switch (mode)
		{
		case 1:
			((MdesKeySession) null).superHashCode();
			return;
		default:
			return;
		}
	}

	/**
	 * Decodes a string by mixing the key characters with the state characters.
	 */
	private static String xorDecode(int inih, String inita, char b, String initb, String initc)
	{
		// initc and inita must be non-null by the time they are cloned below, and initb must be
		// non-null for its length.
		int tmp = stateB + 59;
		stateA = tmp % 128;
		char[] S0 = null;
		if (initc != null)
		{
			int next = stateB + 51;
			stateA = next % 128;
			boolean skip;
			if (next % 2 != 0)
			{
				int quotient = stateC / 99;
				stateD = quotient / 71;
				skip = quotient % 3 == 0;
			}
			else
			{
				int sum = stateC + 35;
				stateD = sum % 128;
				skip = sum % 2 == 0;
			}
			if (!skip)
			{
				int after = stateA + 47;
				stateB = after % 128;
			}
			S0 = initc.toCharArray();
		}
		char[] S1 = null;
		if (initb != null)
		{
			S1 = initb.toCharArray();
		}
		else
		{
			int next = stateA + 91;
			stateB = next % 128;
			next = stateB + 77;
			stateA = next % 128;
		}
		char[] E = null;
		if (inita != null)
		{
			int next = stateB + 25;
			stateA = next % 128;
			if (next % 2 != 0)
			{
				int diff = stateC - 22;
				stateD = diff * 2492;
			}
			else
			{
				int sum = stateC + 81;
				stateD = sum % 128;
			}
			E = inita.toCharArray();
		}
		// Works on copies. initc needs at least 4 chars for the index (i + 3) % 4, and inita needs
		// at least 3 for E[2].
		S0 = S0.clone();
		E = E.clone();
		// Seeds the state: b flips bits in the first S0 char, and inih, cut to a char, is added to
		// the third E char with wraparound modulo 65536.
		S0[0] ^= b;
		E[2] += (char) inih;
		// The result has one char for each char of initb.
		int length = S1.length;
		char[] _return = new char[length];
		for (int i = 0; i < length; i++)
		{
			// mix(S0, E, i) runs before S0 is read at each step. Output char i is S1[i] XOR S0[(i
			// + 3) % 4] XOR the constants, so i = 2 reads S0[1] and i = 5 reads S0[0].
			ArrayMixer.mix(S0, E, i);
			long mixed = S1[i] ^ S0[(i + 3) % 4];
			long masked = mixed ^ keyMask;
			// The cast keeps only the low 16 bits of the long.
			_return[i] = (char) (int) (masked ^ keyOffset ^ keyChar);
			int next = stateC + 29;
			stateD = next % 128;
		}
		tmp = stateA + 95;
		stateB = tmp % 128;
		return new String(_return);
	}

	/**
	 * Reads characters from the character table.
	 */
	private static String unscramble(int bytes, char blockIndex, int operation)
	{
		int tmp = stateB + 55;
		stateA = tmp % 128;
		char[] r = new char[bytes];
		int i = 0;
		while (i < bytes)
		{
			// stateB doesn't change inside this loop, so every iteration takes the same branch as
			// the first.
			int next = stateB + 121;
			stateA = next % 128;
			if (next % 2 == 0)
			{
				// In the even branch, i advances by 1, so a call reads charTable from operation
				// through operation + bytes - 1; these indices must lie inside the table.
				r[i] = (char) (int) (charTable[operation + i] ^ i * multiplier ^ blockIndex);
				i++;
			}
			else
			{
				r[i] = (char) (int) ((charTable[operation >>> i] & i - multiplier) % blockIndex);
				// In the odd branch, i jumps by 127, so for bytes up to 128 the loop ends after
				// one char and the remaining chars stay '\0'.
				i += 127;
			}
		}
		return new String(r);
	}

	/**
	 * Builds a name from the byte table.
	 */
	private static String lookupName(byte offset, byte ops, short endianness)
	{
		int tmp = stateB + 25;
		stateA = tmp % 128;
		boolean matched;
		if (tmp % 2 != 0)
		{
			// An int shift count uses its low five bits, so >> 69 acts as >> 5.
			int shifted = stateC >> 69;
			stateD = shifted % 25040;
			matched = shifted >> 5 == 0;
		}
		else
		{
			int sum = stateC + 123;
			stateD = sum % 128;
			matched = sum % 2 == 0;
		}
		// mode comes only from the counters: the parity of tmp picks how matched is computed, and
		// matched together with the next parity picks the mode.
		int mode;
		if (matched)
		{
			int next = stateA + 47;
			stateB = next % 128;
			mode = next % 2 == 0 ? 1 : 0;
		}
		else
		{
			int next = stateA + 97;
			stateB = next % 128;
			mode = next % 2 == 0 ? 0 : 1;
		}
		int length;
		int index;
		byte[] _length;
		int i;
		int val;
		byte[] _URI;
		// Mode 0 builds offset + 125 bytes, writing from position 1 and starting at 1 /
		// endianness, so position 0 stays 0. Mode 1 builds offset + 3 bytes from position 0,
		// starting at 116 - endianness.
		if (mode == 0)
		{
			length = offset + 125;
			index = 21 >>> ops;
			_length = emptyBytes;
			i = 1;
			val = 1 / endianness;
			_URI = new byte[length];
			if (_length != null)
			{
				int next = stateA + 23;
				stateB = next % 128;
			}
		}
		else
		{
			length = offset + 3;
			index = 109 - ops;
			_length = emptyBytes;
			i = 0;
			val = 116 - endianness;
			_URI = new byte[length];
		}
		if (_length == null)
		{
			val = length + index - 3;
		}
		// Each byte is the previous one plus the table entry at the advanced index, minus 3. For
		// example, val 100 with entry 5 gives a next byte of 102. The loop ends once i reaches
		// length.
		while (true)
		{
			_URI[i++] = (byte) val;
			index++;
			if (i == length)
			{
				// The String(byte[], int) constructor with high byte 0 turns each byte b into the
				// char b & 0xff.
				return new String(_URI, 0);
			}
			int next = stateB + 87;
			stateA = next % 128;
			byte v = _length[index];
			next = stateB + 29;
			stateA = next % 128;
			next = stateC + 59;
			stateD = next % 128;
			val = val + v - 3;
		}
	}

	static void initKeyMask()
	{
		// Both cases assign identical constants, so the outcome doesn't depend on stateB.
		int tmp = stateB + 7;
		stateA = tmp % 128;
		switch (tmp % 2 != 0 ? 53 : 41)
		{
		case 53:
			keyOffset = 0;
			keyMask = -7281621656530273026L;
			keyChar = '\0';
			break;
		default:
			keyOffset = 0;
			keyMask = -7281621656530273026L;
			keyChar = '\0';
			break;
		}
		tmp = stateB + 123;
		stateA = tmp % 128;
		if (tmp % 2 != 0)
		{
			int nullLength = ((Object[]) null).length;
		}
	}

	static void initCharTable()
	{
		// Sets the table and multiplier that unscramble reads; the static block calls this before
		// anything that could reach unscramble.
		multiplier = 7421564429493034029L;
		charTable = new char[]{};
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased, so the cast performs no check and the original throwable is thrown
		// unchanged. Callers write throw rethrow(x) so the compiler treats that path as ending,
		// and no value is ever returned.
		throw (T) thrown;
	}

	private int superHashCode()
	{
		// Returns Object's hashCode for this instance, bypassing any override.
		return super.hashCode();
	}
}
