/*
 * Wraps a root-cause Throwable and, at construction, captures a message string by reflectively
 * calling a no-argument public Throwable method whose name decode builds from encodedBytes.
 * Failures are rethrown unwrapped through Lombok.sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet;

import lombok.Lombok;

/**
 * Represents additional error information wrapping a root cause
 * {@code Throwable}.
 */
@PublicAPI
public final class VISARootErrorInfo extends AdditionalErrorInfo {

	/** The throwable */
	private final transient Throwable throwable;

	/** The message. */
	private final String message;

	/** Constructs instance with the root cause. */
	public VISARootErrorInfo(final Throwable throwable) {
		super();
		try {
			this.message = (String) Throwable.class
				.getMethod(decode(0, 0, 0))
				.invoke(throwable);
			this.throwable = throwable;
		} catch(final Throwable t) {
			// For an InvocationTargetException, getCause is what the invoked method threw.
			throw Lombok.sneakyThrow(t.getCause() == null ? t : t.getCause());
		}
	}

	/**
	 * Returns the throwable in error info.
	 */
	public Throwable getThrowable() {
		Throwable throwable2;
		int tmp = 93 + counterB;
		counterA = tmp % 128;
		// With counterB at its initial 1, tmp is 94, which is even, so the default branch runs.
		// Case 1 is reached only when the sum is odd.
		switch (tmp % 2 != 0 ? 1 : 0) {
		case 1:

			throwable2 = throwable;
			// deliberately dereferences null
			((Object) null).hashCode();
break;
default:

			throwable2 = throwable;
			break;
	}
		return throwable2;
	}

	/** Decodes string.*/
	private static String decode(final int group, final int depth, final int seed) {
		int i = 0;

		int j = seed;
		final int dataOffset = group;
		int i2 = depth;
		int keyIng = j * 3 + 103;
		byte[] buf = encodedBytes;
		int loadIng = dataOffset * 3 + 4;
		int len = 10 - (i2 * 4);

		byte[] output = new byte[len];
		// i2 now marks the last index, so the loop writes exactly len bytes. For (0,0,0) it reads
		// buf[4] through buf[12].
		i2 = len - 1;
		if (buf == null) {

			loadIng++;
			keyIng += i2 - 7;
		}

		do {
			output[i] = (byte) keyIng;
			if (i == i2) break;
			keyIng += buf[loadIng++] - 7;
			i++;
		} while (true);

		// Each byte becomes a char whose high byte is 0.
		return new String(output, 0);
	}

	private static int counterA = 0;

	private static int counterB = 1;

	private static final byte[] encodedBytes = new byte[]{};

	private static int counterC = 203;

}
