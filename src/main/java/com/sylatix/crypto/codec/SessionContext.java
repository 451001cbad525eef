package com.sylatix.crypto.codec;

import com.sylatix.payment.core.model.ApiResult;
import com.sylatix.payment.core.model.AuthToken;
import com.sylatix.bytes.codec.BaseHolder;
import com.sylatix.crypto.data.error.CardException;
import com.sylatix.card.token.session.CardSessionImpl;
import com.sylatix.crypto.util.ByteConverter;

public final class SessionContext extends SessionBase {
	private static long keyMask;
	private static long seed;
	private static int counterA = 0, counterB, counterC, counterD;
	private static final byte[] encodedNames;
	private static int marker;
	private CardSessionImpl context3;

	static {
		counterB = 1;
		initSeed();
		counterC = 0;
		counterD = 1;
		determineFallbackStatus();
		encodedNames = new byte[] {};
		marker = 122;
		int step = counterA + 33;
		counterB = step % 128;
		boolean skipTail;
		if (step % 2 == 0) {
			int value = counterD + 84;
			counterC = value + 15362;
			skipTail = value - 2 != 0;
		} else {
			int value = counterD + 53;
			counterC = value % 128;
			skipTail = value % 2 != 0;
		}
		if (!skipTail) {
			counterB = (counterA + 65) % 128;
		}
	}

	public SessionContext(final CardSessionImpl cardSessionImpl) {
		super(cardSessionImpl);

		context3 = cardSessionImpl;

	}

	@Override
	public final ApiResult getAuthInfo() {
		try {
			int step = counterA + 39;
			counterB = step % 128;
			if (step % 2 == 0) {
				counterC = counterD * 80 << 33;
			} else {
				step = counterD + 53;
				counterC = step % 128;
			}
			if (context3.getAuthToken().getTokenValue() == null) {
				return ApiResult.NONE;
			}
			step = counterC + 99;
			counterD = step % 128;
			if (step % 2 != 0) {
				if (context3.getAuthToken().getTokenValue().length == 0) {
					counterA = (counterB + 113) % 128;
					return ApiResult.NONE;
				}
			} else if (context3.getAuthToken().getTokenValue().length == 0) {
				return ApiResult.NONE;
			}
			final BaseHolder baseHolder = context3.getCardData().getHolder();
			final long expected = ByteConverter.toLong(context3.getTerminal()
					.getStatusCode().getDetails().getTokenType());
			populateEnum(decodeChars(new char[] {}).intern()).intern();
			final Object[] args = new Object[] {
					baseHolder.getInfo(),
					expected
			};
			final Long value = (Long) baseHolder.getInfo();
			step = counterC + 87;
			counterD = step % 128;
			boolean firstName;
			if (step % 2 == 0) {
				counterA = (counterB + 107) % 128;
				firstName = false;
			} else {
				counterA = (counterB + 25) % 128;
				firstName = true;
			}
			boolean matches;
			try {
				// compares the value read back through reflection with the expected one
				if (firstName) {
					matches = ((Long) Number.class.getMethod(decryptString(0, (short) 0, 0), null)
							.invoke(value, null)).longValue() == expected;
				} else {
					matches = ((Long) Number.class.getMethod(decryptString(1, (short) 1, 1), null)
							.invoke(value, null)).longValue() == expected;
				}
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					step = counterB + 3;
					counterA = step % 128;
					if (step % 2 != 0) {
						// throws NullPointerException on this branch
						int length = ((Object[]) null).length;
					}
					throw cause;
				}
				counterA = (counterB + 55) % 128;
				throw error;
			}
			if (matches) {
				return ApiResult.VALID;
			}
			counterA = (counterB + 45) % 128;
			return ApiResult.INVALID;
		} catch (Throwable throwable) {
			if (throwable instanceof CardException) {
				return ApiResult.NONE;
			}
			throw rethrow(throwable);
		}
	}

	@Override
	public final AuthToken getOptions() {
		int step = counterC + 101;
		counterD = step % 128;
		if (step % 2 == 0) {
			counterB = (counterA + 49) % 128;
		}
		AuthToken opts = AuthToken.getDefault();
		step = counterC + 45;
		counterD = step % 128;
		if (step % 2 != 0) {
			counterB = (counterA + 125) % 128;
			return opts;
		}
		counterA = (counterB + 115) % 128;
		step = counterB + 19;
		counterA = step % 128;
		if (step % 2 != 0) {
			// throws ArithmeticException on this branch
			int quotient = 39 / 0;
		}
		return opts;
	}

	/**
	 * Decodes a string by XOR-ing each character after the first with the
	 * first character and the key mask.
	 */
	private static String populateEnum(String text) {
		int step = counterC + 19;
		counterD = step % 128;
		char[] chars = null;
		if (text != null) {
			step = counterD + 99;
			counterC = step % 128;
			chars = text.toCharArray();
			if (step % 2 != 0) {
				counterA = (counterB + 71) % 128;
			}
		}
		char key = chars[0];
		char[] decoded = new char[chars.length - 1];
		int index = 1;
		while (index < chars.length) {
			step = counterC + 29;
			counterD = step % 128;
			if (step % 2 == 0) {
				decoded[index >> 0] = (char) (chars[index] ^ index / key ^ keyMask);
				index += 78;
				continue;
			}
			counterA = (counterB + 27) % 128;
			decoded[index - 1] = (char) (chars[index] ^ index * key ^ keyMask);
			index++;
		}
		String result = new String(decoded);
		counterB = (counterA + 41) % 128;
		step = counterD + 29;
		counterC = step % 128;
		if (step % 2 != 0) {
			counterB = (counterA + 51) % 128;
		}
		return result;
	}

	/**
	 * Decodes a character array by XOR-ing each element with the key character
	 * and the seed.
	 */
	private static String decodeChars(char[] chars) {
		int step = counterB + 117;
		counterA = step % 128;
		char key;
		char[] decoded;
		if (step % 2 != 0) {
			key = chars[1];
			decoded = new char[chars.length << 1];
		} else {
			key = chars[0];
			decoded = new char[chars.length - 1];
		}
		counterB = (counterA + 107) % 128;
		for (int index = 1; index < chars.length; index++) {
			counterB = (counterA + 77) % 128;
			decoded[index - 1] = (char) (chars[index] ^ index * key ^ seed);
		}
		return new String(decoded);
	}

	/**
	 * Builds a string from the encoded name table, starting at the given
	 * offsets.
	 */
	private static String decryptString(int start, short size, int offset) {
		byte[] data = encodedNames;
		int value = start * 4 + 108;
		int length = size * 2 + 9;
		int index = 4 - offset * 4;
		int position = -1;
		byte[] decoded = new byte[length];
		int last = length - 1;
		if (data == null) {
			counterA = (counterB + 85) % 128;
			int step = counterC + 15;
			counterD = step % 128;
			if (step % 2 == 0) {
				counterB = (counterA + 103) % 128;
			}
			counterC = (counterD + 33) % 128;
			value = index + -value - 3;
			index++;
		} else {
			counterA = (counterB + 43) % 128;
		}
		while (true) {
			position++;
			decoded[position] = (byte) value;
			if (position == last) {
				return new String(decoded, 0);
			}
			value = value + -data[index] - 3;
			index++;
		}
	}

	static void initSeed() {
		seed = 7193742103403124305L;
	}

	static void determineFallbackStatus() {
		int step = counterB + 37;
		counterA = step % 128;
		keyMask = 2566703655782307242L;
		if (step % 2 != 0) {
			// throws NullPointerException on this branch
			int length = ((Object[]) null).length;
		}
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
