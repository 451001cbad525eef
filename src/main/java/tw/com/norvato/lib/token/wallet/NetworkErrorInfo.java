/*
 * Wraps a Throwable from network access and, at construction, captures a message string by
 * reflectively calling a no-argument public Throwable method whose name decode builds from
 * encodedBytes. getThrowable returns the stored throwable and bumps counterA without changing the
 * result.
 */
package tw.com.norvato.lib.token.wallet;

import lombok.Lombok;

/**
 * Represents additional error information returned from network access.
 */
@PublicAPI
public final class NetworkErrorInfo extends AdditionalErrorInfo {

	/** The message. */
	private final String message;

	/**
	 * Constructs instance with {@code Throwable} would report network error.
	 */
	NetworkErrorInfo(final Throwable throwable) {
		super();
		try {
			this.message = (String) Throwable.class
				.getMethod(decode((short) 0, 0, (short) 0))
				.invoke(throwable);
			this.throwable = throwable;
		} catch(final Throwable t) {
			// For an InvocationTargetException, getCause is the exception thrown by the invoked
			// method. sneakyThrow rethrows it without a checked declaration.
			throw Lombok.sneakyThrow(t.getCause() == null ? t : t.getCause());
		}
	}

	/**
	 * Returns the throwable in error info.
	 */
	public Throwable getThrowable() {
		int tmp = 57 + counterB;
		counterA = tmp % 128;
		// With counterB at its initial 1, tmp is 58, which is even. Both branches simply break.
		switch (tmp % 2 != 0 ? 99 : 17) {
		case 99:
break;
default:
		break;
	}
		return throwable;
	}

	/** string decoder. **/
	private static String decode(final short group, final int depth, final short seed) {
		int i = 0;

		short j = seed;
		final int dataOffset = depth;
		int len = group;
		byte[] buf = encodedBytes;
		int keyIng = j * 3 + 103;
		int loadIng = dataOffset * 2 + 4;
		len = len * 4;
		len += 10;

		byte[] output = new byte[len];
		if (buf == null) {

			keyIng += loadIng++ - 7;
		}
		do {
			output[i++] = (byte) keyIng;
			if (i == len) break;
			keyIng += buf[loadIng++] - 7;
		} while (true);

		// This two-argument constructor builds each char from one byte, with its high byte set to
		// 0.
		return new String(output, 0);
	}

	private static int counterA = 0;

	private static int counterB = 1;

	/**
	 * Encoded string bytes.
	 */
	private static final byte[] encodedBytes = new byte[]{};

	private static int counterC = 96;

	/**
	 * Transient, so Java serialization skips it.
	 */
	private final transient Throwable throwable;

}
